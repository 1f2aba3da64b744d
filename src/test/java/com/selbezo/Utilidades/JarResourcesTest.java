/*
 * Checks that JarResources and LectorFicheroJar find the jar entry datos/Tablas.xml by file name
 * alone, ignoring case and the folder path. The expected raw bytes are the ISO-8859-1 encoding of
 * the text. Reading through getInputSource must decode the Ñ correctly in the XML parser.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class JarResourcesTest {

  @Test
  public void recursosSinMayusculasNiCarpeta() throws Exception {
    File jar = Ayuda.jar("datos/Tablas.xml", "<a>A\u00d1O</a>");
    JarResources recursos = new JarResources(jar.getPath());
    assertArrayEquals("<a>A\u00d1O</a>".getBytes(StandardCharsets.ISO_8859_1), recursos.getResource("TABLAS.XML"));
    // The stored name comes back with its original case and without the folder.
    assertEquals("Tablas.xml", recursos.getResourceNameWithoutCase("tablas.XML"));

    LectorFicheroJar lector = new LectorFicheroJar(jar.getPath());
    assertEquals('<', lector.getInputStream("tablas.xml").read());
    assertNull(lector.getInputStream("otro.xml"));
    String texto = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(lector.getInputSource("tablas.xml")).getDocumentElement().getTextContent();
    assertEquals("A\u00d1O", texto);
  }
}
