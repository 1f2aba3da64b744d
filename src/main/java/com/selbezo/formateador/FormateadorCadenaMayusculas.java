/*
 * Upper-cases text sent to the engine. Text from it follows the base rule that zero becomes blank
 * when printing.
 */
package com.selbezo.formateador;

import java.util.HashMap;

public class FormateadorCadenaMayusculas extends Formateador{
	
	public Object formatearHaciaMotor(String text){
		return (text.toUpperCase());
	}
	
	public void constructor(HashMap parametros){

	}
	
	public Object formatearDesdeMotor(String cadena){
		return super.formatearDesdeMotor(cadena);
	}
}
