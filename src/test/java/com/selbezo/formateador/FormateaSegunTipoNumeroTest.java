/*
 * Checks Spanish-style number formatting, with a dot for thousands and a comma for decimals. By
 * default it rounds to no decimals, so 1234,56 becomes 1.235. With a given count it pads, so
 * 1234,5 with 2 becomes 1.234,50. Unparsable text yields an empty string.
 */
package com.selbezo.formateador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormateaSegunTipoNumeroTest {

  @Test
  public void formateaConSimbolosEspanoles() {
    assertEquals("1.234.567", FormateaSegunTipoNumero.formateaSegunTipoNumerico("1234567"));
    assertEquals("1.235", FormateaSegunTipoNumero.formateaSegunTipoNumerico("1234,56"));
    assertEquals("1.234,50", FormateaSegunTipoNumero.formateaSegunTipoNumerico("1234,5", 2));
    assertEquals("", FormateaSegunTipoNumero.formateaSegunTipoNumerico("abc"));
    assertEquals("", FormateaSegunTipoNumero.formateaSegunTipoNumerico("abc", 2));
  }
}
