/*
 * Checks that text sent to the engine is trimmed, upper-cased and has runs of spaces collapsed to
 * one.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormateadorCadenaTest {

  @Test
  public void limpiaElTextoHaciaElMotor() {
    assertEquals("ANA DE LA", new FormateadorCadena().formatearHaciaMotor("  ana   de la "));
  }
}
