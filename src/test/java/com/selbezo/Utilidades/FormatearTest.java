/*
 * Checks Formatear rounding for carries, for large values and for non-numeric input.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatearTest {

  @Test
  public void redondeaConAcarreoYExponente() {
    // Rounding 9.96 to one decimal carries into the units, which gives 10.0.
    assertEquals(10.0, Formatear.redondea(9.96, 1));
    assertEquals(130.0, Formatear.redondea(129.996, 2));
    assertEquals(2.35, Formatear.FormatoDoble(2.345, 2), 0);
    // Near 1E7 the expected result is plain decimal text, not the exponent form in which the
    // double prints.
    assertEquals("12345677.9", Formatear.redondea(1.234567789E7, 1));
    assertEquals("12345680.0", Formatear.redondea(1.234567996E7, 1));
    assertEquals(1234568.0, Formatear.FormatoDoble(1234567.891, 0), 0);
    assertEquals(130.0, Formatear.FormatoDoble(129.9999999, 0), 0);
  }

  @Test
  public void unValorNoNumericoVuelveSinCambios() {
    assertEquals("abc", Formatear.redondea("abc", 2));
  }
}
