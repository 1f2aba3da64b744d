package com.selbezo.formateador;

import java.util.HashMap;

/**
 * Left-pads the trimmed, uppercased text with caracterRelleno up to tamañoCadena: with 5 and '0',
 * " 42 " gives "00042". Longer text is not cut, and a tamañoCadena of 0 adds nothing.
 */
public abstract class FormateadorCadenaConCaracterDefinidoPorDelante extends Formateador{

	protected char caracterRelleno;

	/**
	 * Constructor
	 *
	 */
	public FormateadorCadenaConCaracterDefinidoPorDelante() {
		// caracterRelleno keeps the char default until constructor(HashMap) sets it.
		super();
	}
	
	/**
	 * Constructor 2 parametros
	 * @param CaracterRelleno caracter con el que se rellena
	 * @param tamañoCadena longitud final de la cadena
	 */
	public FormateadorCadenaConCaracterDefinidoPorDelante(char CaracterRelleno, int tamañoCadena){
		super(tamañoCadena);
		caracterRelleno = CaracterRelleno;
	}
	
	/**
	 * Con una cadena la formateamos hacia el motor
	 * @param text
	 * @return cadena rellenada
	 */
	public Object formatearHaciaMotor(String text){
		// null text throws NullPointerException.
		return rellenarCadenaConCaracterDefinido(text.toUpperCase());
	}

	/**
	 * Rellenar una cadena con un caracter por defecto pero con el suyo propio para la longitud a 
	 * establecer
	 * @param sCadena
	 * @return cadena rellenada por delante
	 */
	protected String rellenarCadenaConCaracterDefinido(String sCadena){
		sCadena = sCadena.trim();
		int rellenoCadena = tamañoCadena - sCadena.length();
		for (int i=0;i<rellenoCadena;i++){
				sCadena = caracterRelleno + sCadena;
		}
		return sCadena;
	}
	
	public abstract void constructor(HashMap parametros);
	
	/**
	 * Overrides the base, so zero values are not blanked when printing.
	 */
	public Object formatearDesdeMotor(String cadena){
		return cadena;
	}
	
}
