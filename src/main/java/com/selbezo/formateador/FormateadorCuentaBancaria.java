/*
 * Strips spaces from account numbers sent to the engine and regroups 20-character values for
 * display.
 */
package com.selbezo.formateador;

import java.util.HashMap;

public class FormateadorCuentaBancaria extends Formateador{

	public Object formatearHaciaMotor(String text){
		// Only plain spaces are removed, so tabs stay, and a null text throws.
		return (text.replaceAll(" ",""));
	}
	
	public void constructor(HashMap parametros){

	}
	
	public Object formatearDesdeMotor(String cadena){
		// Only 20-character values are grouped 4-4-2-10: "12345678901234567890" gives "1234 5678
		// 90 1234567890". Other lengths, or twenty blanks, give "".
		String res="";
		if(!cadena.trim().equals("") && cadena.length()==20)
			res = cadena.substring(0,4) + " " + cadena.substring(4,8) + " " + cadena.substring(8,10) + " " + cadena.substring(10);
		return res;
	}
}
