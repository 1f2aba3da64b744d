/*
 * Left-pads values with zeros to a length set by the constructor or by constructor().
 */
package com.selbezo.formateador;

import java.util.HashMap;

public class FormateadorCadenaConCerosPorDelante extends FormateadorCadenaConCaracterDefinidoPorDelante{

	public FormateadorCadenaConCerosPorDelante(int longitudCampo) {
		super('0',longitudCampo);
	}
	
	public FormateadorCadenaConCerosPorDelante() {
		super();
	}
	
	public void constructor(HashMap parametros){
		// Needs an Integer under "LONGITUD". Unboxing a missing one throws.
		Integer valor = (Integer)parametros.get("LONGITUD");
		tamañoCadena = valor;
		caracterRelleno = '0';
	}
	
}
