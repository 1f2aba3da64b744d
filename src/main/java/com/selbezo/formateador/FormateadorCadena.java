/*
 * Sends text to the engine in upper case, with blanks trimmed from both ends and each run of inner
 * spaces cut to one. A null text passes through unchanged.
 */
package com.selbezo.formateador;

import java.util.HashMap;

public class FormateadorCadena extends Formateador{

	public void constructor(HashMap parametros){
		
	}
	
	public Object formatearHaciaMotor(String text){
		if(text!=null)
		return ajustarNombre(text.toUpperCase());
		else
			return text;
	}

	private String ajustarNombre(String sCad){
		try {
			int i = 0;
			char[] carAux = sCad.trim().toCharArray();
			String sAux = "";
			for (i = 0; i < carAux.length; i++) {
				char caracter = carAux[i];
				// A space is kept only when the next character is not a space, so "A   B" gives "A
				// B".
				if (caracter != ' ') {
					sAux += caracter;
				} else if (i < (carAux.length - 1)) {
					//siguiente caracter diferente de espacio
					if (carAux[i + 1] != ' ') {
						sAux += caracter;
					}
				}
			}
			return sAux;
		} catch (Exception e) {
			System.out.print("Error en ajustarNombre debido a: " + e.toString());
			return null;
		}
	}
	
	
	
	
}
