/*
 * Checks that appendHijo returns the new number of children and sets each child's parent. getHijo
 * looks only among direct children, by name regardless of case or by index. buscaHijo searches the
 * whole subtree, including the node itself. Both return null when nothing matches.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NodoArbolTest {

  @Test
  public void arbolDeNodos() {
    NodoArbol raiz = new NodoArbol("RAIZ");
    assertEquals(1, raiz.appendHijo("A", "valor a"));
    assertEquals(2, raiz.appendHijo(new NodoArbol("B")));
    raiz.getHijo("a").appendHijo("NIETO");

    NodoArbol nieto = raiz.buscaHijo("nieto");
    assertEquals("NIETO", nieto.getNombreNodo());
    assertSame(raiz.get(0), nieto.getParent());
    assertSame(raiz, raiz.getHijo("B").getParent());
    assertEquals("valor a", raiz.getHijo(0).toString());
    assertSame(raiz, raiz.buscaHijo("raiz"));
    assertNull(raiz.getHijo("NIETO"));
    assertNull(raiz.buscaHijo("X"));
    assertNull(raiz.getHijo(7));
  }
}
