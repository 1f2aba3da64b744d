/*
 * Checks that put, get, containsKey and remove of HashmapEx agree for a String key: the value is
 * found under that key and is gone once remove returns it.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HashmapExTest {

  @Test
  public void envuelveLasClaves() {
    HashmapEx mapa = new HashmapEx();
    mapa.put("NIF", "12345678Z");
    assertEquals("12345678Z", mapa.get("NIF"));
    assertTrue(mapa.containsKey("NIF"));
    assertEquals("12345678Z", mapa.remove("NIF"));
    assertFalse(mapa.containsKey("NIF"));
  }
}
