package com.selbezo.formateador;

import java.util.HashMap;

/**
 * Esta es una clase concreta de la interfaz formateador. Su función es rellenar
 * una cadena con ceros hasta la longitud establecida en su constructor. Los ceros
 * los rellena por delante de la cadena de forma que siempre queda justificada a la 
 * derecha.
 */

public class FormateadorCadenaConCeros extends FormateadorCadenaConCaracterDefinidoPorDelante{
	
	/**
	 * Constructor al cual se le da el número de ceros para rellenar una cadena
	 * @param tamañoCadena
	 */
	public FormateadorCadenaConCeros(int tamañoCadena){
		super('0',tamañoCadena);
	}

	public FormateadorCadenaConCeros() {
		super();
	}

	/**
	 * LONGITUD must hold an Integer. Another type throws ClassCastException, and a missing key
	 * throws NullPointerException on unboxing. The fill character is set to '0' here as well, so
	 * the no-argument constructor also works.
	 */
	public void constructor(HashMap parametros){
		Integer valor = (Integer)parametros.get("LONGITUD");
		tamañoCadena = valor;
		caracterRelleno = '0';
	}
}
