/*
 * Checks the bytes that FileWriterAEAT writes.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileWriterAEATTest {

  @Test
  public void escribeEnIsoConFinDeLineaCRLF() throws Exception {
    File F = Ayuda.fichero("");
    FileWriterAEAT escritor = new FileWriterAEAT(F);
    escritor.write("AÑO");
    escritor.writeln();
    escritor.writeln("€");
    escritor.close();
    // Ñ becomes a single ISO-8859-1 byte, the euro sign (which that charset lacks) becomes '?',
    // and each writeln ends with CR LF.
    assertEquals("A\u00d1O\r\n?\r\n", Ayuda.leer(F));
  }
}
