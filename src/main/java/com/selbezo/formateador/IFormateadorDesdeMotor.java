package com.selbezo.formateador;

/**
 * Convierte el dato que guarda el motor al formato que muestra la vista.
 */
public interface IFormateadorDesdeMotor {

	public Object formatearDesdeMotor(String cadena);
}
