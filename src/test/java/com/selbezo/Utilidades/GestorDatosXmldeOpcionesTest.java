/*
 * Loads option lists from an XML stream that starts with a comment. It checks that getOpcion
 * matches option names regardless of case, returns the valor elements in document order, and
 * returns an empty list for an unknown name.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

public class GestorDatosXmldeOpcionesTest {

  @Test
  public void opcionesSinDistinguirMayusculas() {
    GestorDatosXmldeOpciones opciones = new GestorDatosXmldeOpciones();
    String xml = "<!-- opciones --><opciones><opcion nombre=\"idiomas\"><valor>ES</valor><valor>EN</valor></opcion></opciones>";
    opciones.setInputStream(new ByteArrayInputStream(xml.getBytes()));
    assertEquals(Arrays.asList("ES", "EN"), opciones.getOpcion("idiomas"));
    assertEquals(Arrays.asList("ES", "EN"), opciones.getOpcion("IDIOMAS"));
    assertEquals(Arrays.asList(), opciones.getOpcion("otra"));
  }
}
