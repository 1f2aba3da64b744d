/*
 * Exercises GestorDatosXml, which reads tables of keyed Entrada elements from XML loaded from a
 * file, a jar resource, a stream or a DOM document. Table names and filter keys match without
 * regard to case, and a missing key gives an empty string. A source loaded with the flag false is
 * consulted before one loaded with true, table by table.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class GestorDatosXmlTest {

  /**
   * Table T lists keys 2, 1, 3 out of order, with 3 empty. RELACION_P_T links key X to T keys 3
   * and 1. OTRA exists only in this document, to test the fallback.
   */
  private static final String TABLAS = "<D><T><Entrada Clave=\"2\">DOS</Entrada><Entrada Clave=\"1\">UNO</Entrada>"
      + "<Entrada Clave=\"3\"></Entrada></T><RELACION_P_T><Entrada Clave=\"X\"><Relacionada>3</Relacionada>"
      + "<Relacionada>1</Relacionada></Entrada></RELACION_P_T><OTRA><Entrada Clave=\"A\">GEN</Entrada></OTRA></D>";

  @Test
  public void leeTablasDeUnFichero() throws Exception {
    GestorDatosXml gestor = new GestorDatosXml();
    assertTrue(gestor.setFichero(Ayuda.fichero(TABLAS).getPath()));
    assertEquals("UNO", gestor.getRegistro("t", "1"));
    assertEquals("", gestor.getRegistro("T", "3"));
    assertEquals("", gestor.getRegistro("T", "9"));
    // With false, getTabla keeps document order as flat key, value pairs. The one-argument form
    // sorts by key, giving 1, 2, 3.
    assertEquals(Arrays.asList("2", "DOS", "1", "UNO", "3", ""), gestor.getTabla("T", false));
    assertEquals(Arrays.asList("1", "UNO", "2", "DOS", "3", ""), gestor.getTabla("T"));
    // Filter key x matches X regardless of case, and its related keys 3 and 1 come back sorted as
    // 1 UNO then 3 empty.
    assertEquals(Arrays.asList("1", "UNO", "3", ""), gestor.getTablaFiltrada("P", "T", "x"));
    assertEquals(Arrays.asList(), gestor.getTablaFiltrada("P", "T", "Y"));
    assertFalse(gestor.setFichero("/no/existe.xml"));
  }

  @Test
  public void laFuenteEspecificaOcultaLaGenerica() throws Exception {
    GestorDatosXml gestor = new GestorDatosXml();
    assertTrue(gestor.setRecursoDeJar(Ayuda.jar("xml/tablas.xml", TABLAS).getPath(), "TABLAS.XML", true));
    String especifico = "<D><T><Entrada Clave=\"1\">ESP</Entrada></T></D>";
    assertTrue(gestor.setInputStream(new ByteArrayInputStream(especifico.getBytes()), false));
    assertEquals("ESP", gestor.getRegistro("T", "1"));
    // Key 2 exists only in the generic T, yet the answer is empty: a table present in the specific
    // source hides the whole generic table. OTRA, absent there, still resolves from the generic
    // source.
    assertEquals("", gestor.getRegistro("T", "2"));
    assertEquals(Arrays.asList("1", "ESP"), gestor.getTabla("T"));
    assertEquals("GEN", gestor.getRegistro("OTRA", "A"));

    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream("<D><T><Entrada Clave=\"1\">DOC</Entrada></T></D>".getBytes()));
    assertTrue(gestor.setDocument(doc, false));
    assertEquals("DOC", gestor.getRegistro("T", "1"));
  }
}
