/*
 * Checks the two zero-padding formatters, set up from a LONGITUD parameter map or from a
 * constructor length. Input is trimmed and left-padded, so " 42 " with 5 gives 00042. The
 * PorDelante variant also upper-cases, giving 0000A, and leaves longer input such as 123456 with
 * length 3 uncut.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class FormateadorCadenaConCerosTest {

  @Test
  public void rellenaConCerosPorDelante() {
    HashMap<String, Object> parametros = new HashMap<>();
    parametros.put("LONGITUD", 5);
    FormateadorCadenaConCeros conCeros = new FormateadorCadenaConCeros();
    conCeros.constructor(parametros);
    FormateadorCadenaConCerosPorDelante porDelante = new FormateadorCadenaConCerosPorDelante();
    porDelante.constructor(parametros);

    assertEquals("00042", conCeros.formatearHaciaMotor(" 42 "));
    assertEquals("0000A", porDelante.formatearHaciaMotor("a"));
    assertEquals("007", new FormateadorCadenaConCeros(3).formatearHaciaMotor("7"));
    assertEquals("123456", new FormateadorCadenaConCerosPorDelante(3).formatearHaciaMotor("123456"));
  }
}
