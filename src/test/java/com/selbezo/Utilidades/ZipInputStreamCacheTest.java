/*
 * Checks that ZipInputStreamCache copies a stream's bytes unchanged, including a byte above 127.
 * It also checks that a jar stream can be read through the returned ZipInputStream.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import org.junit.Test;

public class ZipInputStreamCacheTest {

  @Test
  public void copiaLosStreamsEnMemoria() throws Exception {
    ZipInputStreamCache cache = new ZipInputStreamCache();
    byte[] datos = {1, 2, (byte) 255};
    assertArrayEquals(datos, cache.getClonedInputStream(new ByteArrayInputStream(datos)).readAllBytes());

    // A jar is a zip file, so the entry a.txt and its content AB read back directly.
    ZipInputStream zip = cache.getZipInputStream(new FileInputStream(Ayuda.jar("a.txt", "AB")));
    assertEquals("a.txt", zip.getNextEntry().getName());
    assertEquals("AB", new String(zip.readAllBytes()));
  }
}
