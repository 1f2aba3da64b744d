/*
 * Checks that LectorFicherosPlanos reads lines only after abrirFichero, and accepts CRLF, bare LF
 * and a last line with no ending. lineaSiguiente returns null at end of file, after which isEOF is
 * true. getLineaFichero counts the lines read so far.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LectorFicherosPlanosTest {

  @Test
  public void leeLineasConCRLFOLF() throws Exception {
    LectorFicherosPlanos lector = new LectorFicherosPlanos(Ayuda.fichero("uno\r\ndos\ntres").getPath());
    try {
      lector.lineaSiguiente();
      fail("leer antes de abrir debe fallar");
    } catch (Exception Ex) {
    }
    assertTrue(lector.abrirFichero());
    assertEquals("uno", lector.lineaSiguiente());
    assertEquals("dos", lector.lineaSiguiente());
    assertEquals(2, lector.getLineaFichero());
    assertEquals("tres", lector.lineaSiguiente());
    assertNull(lector.lineaSiguiente());
    assertTrue(lector.isEOF());
    assertTrue(lector.cerrarFichero());
  }
}
