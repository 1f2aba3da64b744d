/*
 * Checks that FormateadorFechas turns a displayed date into an eight-digit year, month, day engine
 * value and back. The default display is day/month/year with slashes; mask 2 puts the year first,
 * and setSeparadorFechas changes the separator. The all-zero engine date shows as blank.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormateadorFechasTest {

  @Test
  public void fechaDeLaVistaAlMotorYVuelta() {
    FormateadorFechas fechas = new FormateadorFechas();
    assertEquals("20240315", fechas.formatearHaciaMotor("15/03/2024"));
    assertEquals("15/03/2024", fechas.formatearDesdeMotor("20240315"));
    assertEquals("", fechas.formatearDesdeMotor("00000000"));

    fechas.setMascaraFechaEnControlVisualizacion(2);
    assertEquals("20240315", fechas.formatearHaciaMotor("2024/03/15"));
    assertEquals("2024/03/15", fechas.formatearDesdeMotor("20240315"));
  }

  @Test
  public void otroSeparadorYAniosDeDosCifras() {
    FormateadorFechas fechas = new FormateadorFechas();
    fechas.setSeparadorFechas(".");
    assertEquals("15.03.2024", fechas.formatearDesdeMotor("20240315"));
    assertEquals("20240315", fechas.formatearHaciaMotor("15.03.2024"));

    fechas.setSeparadorFechas("-");
    // Padded single digits are accepted. Two-digit years map 24 to 2024 and 99 to 1999. A date
    // missing its year becomes 00000000.
    assertEquals("20240102", fechas.formatearHaciaMotor(" 2- 1-24"));
    assertEquals("19990102", fechas.formatearHaciaMotor("02-01-99"));
    assertEquals("00000000", fechas.formatearHaciaMotor("02-01"));
  }
}
