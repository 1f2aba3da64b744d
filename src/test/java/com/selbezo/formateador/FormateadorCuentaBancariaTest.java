/*
 * Checks that the bank account formatter removes the spaces of the 4-4-2-10 grouping toward the
 * engine and restores them from a 20-digit value. A value too short to group gives an empty
 * string.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormateadorCuentaBancariaTest {

  @Test
  public void cuentaEnAmbosSentidos() {
    FormateadorCuentaBancaria formateador = new FormateadorCuentaBancaria();
    assertEquals("12345678901234567890", formateador.formatearHaciaMotor("1234 5678 90 1234567890"));
    assertEquals("1234 5678 90 1234567890", formateador.formatearDesdeMotor("12345678901234567890"));
    assertEquals("", formateador.formatearDesdeMotor("1234"));
  }
}
