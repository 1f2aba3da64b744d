/*
 * Checks that text is upper-cased toward the engine. Once printing is switched on, a value of 0.00
 * shows as blank, while other values pass through unchanged.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormateadorCadenaMayusculasTest {

  @Test
  public void mayusculasYCeroEnBlancoAlImprimir() {
    FormateadorCadenaMayusculas formateador = new FormateadorCadenaMayusculas();
    assertEquals("ABC", formateador.formatearHaciaMotor("abc"));
    assertEquals("0.00", formateador.formatearDesdeMotor("0.00"));
    formateador.setEstamosImprimiendo(true);
    assertEquals("", formateador.formatearDesdeMotor("0.00"));
    assertEquals("12", formateador.formatearDesdeMotor("12"));
  }
}
