/*
 * Checks that HugeSerializer stores objects and reads them back forward with recuperaObjeto or
 * backward with recuperaObjetoInverso. The per-file record limit is accepted only when positive
 * and before anything is stored.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HugeSerializerTest {

  @Test
  public void guardaEnVariosFicherosYLeeEnAmbosSentidos() {
    HugeSerializer lista = new HugeSerializer();
    assertNull(lista.recuperaObjeto());
    assertFalse(lista.setmaxFileRecords(0));
    assertTrue(lista.setmaxFileRecords(2));
    for (int I = 1; I <= 5; I++)
      assertTrue(lista.guardaObjeto("objeto " + I));
    assertFalse(lista.setmaxFileRecords(3));

    for (int I = 1; I <= 5; I++)
      assertEquals("objeto " + I, lista.recuperaObjeto());
    assertNull(lista.recuperaObjeto());
    // A full forward pass does not use up the objects: a backward pass afterwards still returns
    // all five, from 5 down to 1.
    for (int I = 5; I >= 1; I--)
      assertEquals("objeto " + I, lista.recuperaObjetoInverso());
    assertNull(lista.recuperaObjetoInverso());
    assertTrue(lista.finalizaClase());

    HugeSerializer mezclada = new HugeSerializer();
    for (int I = 1; I <= 3; I++)
      mezclada.guardaObjeto("objeto " + I);
    // With three objects and mixed reads, forward takes 1, backward takes 3 and forward takes 2.
    // The next forward read is null, so 3 is not returned twice.
    assertEquals("objeto 1", mezclada.recuperaObjeto());
    assertEquals("objeto 3", mezclada.recuperaObjetoInverso());
    assertEquals("objeto 2", mezclada.recuperaObjeto());
    assertNull(mezclada.recuperaObjeto());
    mezclada.finalizaClase();
  }
}
