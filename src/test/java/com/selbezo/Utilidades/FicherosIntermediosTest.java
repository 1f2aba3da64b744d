/*
 * Checks that FicherosIntermedios works on a copy of the file. Lines written after opening replace
 * what the next open reads, the real file keeps its bytes, and eliminarFicheroVirtual drops the
 * copy.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FicherosIntermediosTest {

  @Test
  public void trabajaSobreCopiasYNoTocaElReal() throws Exception {
    File real = Ayuda.fichero("uno\r\ndos\r\n");
    FicherosIntermedios fi = new FicherosIntermedios();
    // A write is refused before any file has been opened.
    assertFalse(fi.nuevaLinea("antes de abrir", true));

    BufferedReader lector = new BufferedReader(fi.abrirFichero(real.getPath()));
    assertEquals("uno", lector.readLine());
    assertTrue(fi.nuevaLinea("UNO", true));
    assertTrue(fi.saltoDeLinea(false));
    assertTrue(fi.cerrarFichero());

    lector = new BufferedReader(fi.abrirFichero(real.getPath()));
    assertEquals("UNO", lector.readLine());
    // Only the written line remains; the unread line "dos" is not carried over.
    assertNull(lector.readLine());
    assertTrue(fi.cerrarFichero());
    assertEquals("uno\r\ndos\r\n", Ayuda.leer(real));

    assertTrue(fi.eliminarFicheroVirtual());
    lector = new BufferedReader(fi.abrirFichero(real.getPath()));
    // Once the copy is gone, reading starts again from the real file.
    assertEquals("uno", lector.readLine());
    fi.cerrarFichero();
    fi.eliminarFicheroVirtual();

    File nuevo = new File(real.getPath() + ".nuevo");
    // A file that does not exist yet opens as null.
    assertNull(fi.abrirFichero(nuevo.getPath()));
    Files.write(nuevo.toPath(), "tres\r\n".getBytes());
    assertEquals("tres", new BufferedReader(fi.abrirFichero(nuevo.getPath())).readLine());
    fi.cerrarFichero();
    fi.eliminarFicheroVirtual();
    nuevo.delete();
  }
}
