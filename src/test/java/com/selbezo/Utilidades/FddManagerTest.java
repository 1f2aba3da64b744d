/*
 * Checks FddManager against a temporary directory: a write probe that leaves no file behind,
 * free-space readings, the space check, and emptying a directory.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FddManagerTest {

  @Test(timeout = 10000)
  public void compruebaElDisco() throws Exception {
    FddManager fdd = new FddManager();
    File dir = Files.createTempDirectory("fdd").toFile();
    File fichero = new File(dir, "prueba.txt");
    File noExiste = new File(dir, "no");

    assertTrue(fdd.discoEscribible(fichero.getPath()));
    assertFalse(fichero.exists());
    // Free space can change between the two readings, so a gap of up to 64 MiB (64L << 20 bytes)
    // is allowed.
    assertEquals(dir.getUsableSpace(), fdd.getDiskFreeSpace(dir.getPath()), 64L << 20);
    assertEquals(-1, fdd.getDiskFreeSpace(noExiste.getPath()));
    assertTrue(fdd.existeEspacioPara(fichero.getPath(), 1024));
    assertFalse(fichero.exists());
    // A request for 1 GiB more than the usable space must fail.
    assertFalse(fdd.existeEspacioPara(fichero.getPath(), dir.getUsableSpace() + (1L << 30)));
    assertFalse(fdd.existeEspacioPara(new File(noExiste, "x").getPath(), 1));

    new File(dir, "sub").mkdir();
    Files.write(new File(dir, "sub/a.txt").toPath(), new byte[] {1});
    Files.write(fichero.toPath(), new byte[] {1});
    assertTrue(fdd.limpiarDirectorio(dir.getPath()));
    // The files and the sub folder are removed, but the directory itself stays, as the empty
    // listing shows.
    assertEquals(0, dir.list().length);
    assertFalse(fdd.limpiarDirectorio(noExiste.getPath()));
    dir.delete();
  }
}
