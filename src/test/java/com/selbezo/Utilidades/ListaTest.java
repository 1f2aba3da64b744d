/*
 * Checks Lista through an empty anonymous subclass.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ListaTest {

  @Test
  public void listaGuardadaEnUnHashtable() {
    Lista lista = new Lista() {};
    lista.añadirElemento(0, "a");
    lista.añadirElemento(1, "b");
    // A second add at index 1 replaces b with c, so size is 2 while count is 3.
    lista.añadirElemento(1, "c");
    assertEquals(2, lista.size());
    assertEquals(3, lista.count());
    assertEquals(Arrays.asList("a", "c"), new ArrayList<Object>(lista));
    // An index with no element gives null rather than throwing.
    assertNull(lista.get(5));
    lista.clear();
    assertEquals(0, lista.size());
  }
}
