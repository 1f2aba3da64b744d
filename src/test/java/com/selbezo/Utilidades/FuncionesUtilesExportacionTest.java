/*
 * Checks the number that generaNumeroJustificante builds from three parameters, given either as an
 * array or as a map keyed 0 to 2.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.HashMap;

import org.junit.Test;

public class FuncionesUtilesExportacionTest {

  @Test
  public void numeroDeJustificante() {
    String numero = FuncionesUtilesExportacion.generaNumeroJustificante(new Object[] {"303", "12345678Z", "2024"});
    assertTrue(numero, numero.matches("3030\\d{9}"));
    BigInteger cuerpo = new BigInteger(numero.substring(0, 12));
    int control = numero.charAt(12) - '0';
    // The thirteenth digit makes the whole number divisible by 7: if the first 12 digits leave
    // remainder 3, that digit is 4.
    assertEquals(0, cuerpo.add(BigInteger.valueOf(control)).mod(BigInteger.valueOf(7)).intValue());

    HashMap<Integer, String> parametros = new HashMap<>();
    parametros.put(0, "303");
    parametros.put(1, "");
    parametros.put(2, "24");
    // An empty second parameter gives an empty result.
    assertEquals("", FuncionesUtilesExportacion.generaNumeroJustificante(parametros));
  }
}
