package com.selbezo.formateador;

/**
 * Convierte el dato que muestra la vista al formato que guarda el motor.
 */
public interface IFormateadorHaciaMotor {

	public Object formatearHaciaMotor(String text);
}
