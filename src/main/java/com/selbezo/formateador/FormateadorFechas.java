package com.selbezo.formateador;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * FormateadorFechas debe de implementar la interfaz abstracta Formateador que
 * tiene un metodo FormatearHaciaMotor y FormatearDesdeMotor
 * 
 * En el motor la fecha tiene el formato aaaammdd.
 * En la vista el formato depende de la mascara:
 * dd/mm/aaaa -> opcion 1, aaaa/mm/dd -> opcion 2
 * 
 * Con cualquier otra mascara la cadena se devuelve sin cambios.
 */

public class FormateadorFechas extends Formateador implements
		IFormateadorDesdeMotor {

	public FormateadorFechas() {
		// metemos valores por defecto
		super();
		// Defaults to day/month/year with "/" until the setters change them.
		mascaraFechaEnControlVisualizacion = 1;
		super.setSeparadorFechas("/");
	}

	/** Recibe una cadena para empezar a ser formateada */
	public Object formatearHaciaMotor(String text) {
		text = limpiarBarrasFecha(text);
		return text;
	}

	/** Recibe una cadena para formatear desde el motor a visualización */
	public Object formatearDesdeMotor(String text) {
		// Overrides the base, so the printing flag has no effect on dates.
		return formatearHaciaLaVista(text);
	}

	/**
	 * Recibe una cadena con una subcadena con una fecha a limpiar los espacios,
	 * 
	 * @param text
	 *            Recibe una cadena dd/mm/aaaa separada por '/'
	 * @return Un String de 8 car sin barras.
	 */
	private String limpiarBarrasFecha(String text) {
		// Spaces become zeros for day and month, so " 1/ 2/99" gives "01" and "02". The separator
		// is quoted, so it splits as plain text (a "." too).
		String[] fecha_Limpia = text.replace(' ', '0').split(
				Pattern.quote(super.getSeparadorFechas()));
		// The year is taken from the text without that replacement and trimmed later.
		String[] fecha_LimpiaAux = text.split(Pattern.quote(super.getSeparadorFechas()));

		String dd = "00";
		String mm = "00";
		String aaaa = "0000";

		switch (super.getMascaraFechaEnControlVisualizacion()) {
		case 1:
			// Unless the text splits into exactly three parts, the result is "00000000".
			if (fecha_Limpia.length == 3) {
				dd = fecha_Limpia[0];
				mm = fecha_Limpia[1];
				aaaa = formatearAnio4Posiciones(fecha_LimpiaAux[2]);
			}
			break;

		case 2:
			if (fecha_Limpia.length == 3) {
				dd = fecha_Limpia[2];
				mm = fecha_Limpia[1];
				aaaa = formatearAnio4Posiciones(fecha_LimpiaAux[0]);
			}
			break;

		default:
			// Other masks store the text as entered.
			return text;
		}

		// construimos mi fecha motor
		return aaaa + mm + dd;
	}

	/**
	 * Formatea el año a cuatro digitos
	 * 
	 * @param sCadAnio
	 * @return año con cuatro digitos, o "0000" si no es numerico
	 */
	private String formatearAnio4Posiciones(String sCadAnio) {
		String res = sCadAnio;
		try {
			Integer anio = new Integer(sCadAnio.trim());
			// Years under 100 get a century: 1-29 become 20xx, 30-99 become 19xx, and zero or
			// negative become "2000". Larger values are kept as typed, and non-numeric input gives
			// "0000".
			if (anio.intValue() < 100) {
				String cadAux = "";

				if (anio.intValue() < 30) {
					// año futuro
					cadAux = "20";
					// comprobamos si hay cero por delante
					if (anio.intValue() < 10) {
						if (anio.intValue() <= 0) {
							res = "2000";
							return res;
						}
						sCadAnio = "0" + anio;
					} else {
						sCadAnio = anio + "";
					}
				} else {
					// año pasado
					cadAux = "19";
					sCadAnio = anio + "";
				}
				res = cadAux.trim() + sCadAnio.trim();
			}
		} catch (Exception e) {
			res = "0000";
		}
		return res;
	}
	
	
	/**
	 *Formatea la cadena que recibe a un formato visual dependiente de la mascara establecida
	 */
	private String formatearHaciaLaVista(String text) {
		String fecha_motor = text;
		String dd = "";
		String mm = "";
		String aaaa = "";

		switch (super.getMascaraFechaEnControlVisualizacion()) {
		case 1:
			// The day is everything from position 6 on. Text shorter than 6 characters throws
			// StringIndexOutOfBoundsException, which is not caught here.
			dd = fecha_motor.substring(6);
			mm = fecha_motor.substring(4, 6);
			aaaa = fecha_motor.substring(0, 4);
			// An all-zero date such as "00000000" shows as empty. Otherwise "19990201" gives
			// "01/02/1999".
			if (esCero(aaaa + mm + dd)) {
				text = "";
			} else {
				text = dd + super.getSeparadorFechas() + mm + super.getSeparadorFechas() + aaaa;
			}
			break;
		case 2:
			aaaa = fecha_motor.substring(0, 4);
			mm = fecha_motor.substring(4, 6);
			// Needs at least 8 characters, otherwise StringIndexOutOfBoundsException.
			dd = fecha_motor.substring(6, 8);
			if (esCero(aaaa + mm + dd)) {
				text = "";
			} else {
				// "19990201" gives "1999/02/01".
				text = aaaa + super.getSeparadorFechas() + mm + super.getSeparadorFechas() + dd;
			}
			break;
		default:
			return text;
		}

		return text;
	}

	/**Evalua si el String es todo ceros o no
	 * @param s String revisado
	 * @return true String todo ceros, false de la otra manera
	 */
	private boolean esCero(String s) {
		boolean res = false;

		try {
			// Non-numeric text counts as not zero.
			int valor = Integer.parseInt(s);
			if (valor != 0) {
				return res;
			} else {
				return true;
			}
		} catch (Exception e) {
			return res;
		}
	}
	
	public void constructor(HashMap parametros){
	}

}
