/*
 * Checks that GestorLog writes level-prefixed text to standard output until a java.util.logging
 * Logger is set. After that, messages go to the logger with the matching level and nothing more is
 * printed. Standard output is swapped for a buffer and restored in a finally block, so a failing
 * assertion cannot leave it redirected.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class GestorLogTest {

  @Test
  public void escribeEnLaSalidaHastaQueHayLogger() {
    PrintStream salida = System.out;
    ByteArrayOutputStream capturada = new ByteArrayOutputStream();
    ArrayList<LogRecord> registros = new ArrayList<>();
    try {
      System.setOut(new PrintStream(capturada, true));
      assertTrue(GestorLog.mostrarERROR("sin logger"));
      assertEquals("ERROR : sin logger", capturada.toString().trim());

      Logger logger = Logger.getLogger("GestorLogTest");
      // Parent handlers are turned off so records reach only the capturing handler and never the
      // console.
      logger.setUseParentHandlers(false);
      logger.addHandler(new Handler() {
        public void publish(LogRecord registro) { registros.add(registro); }
        public void flush() {}
        public void close() {}
      });
      assertTrue(GestorLog.setLogger(logger));
      GestorLog.mostrarWARNING("con logger");
    } finally {
      System.setOut(salida);
    }
    assertEquals("ERROR : sin logger", capturada.toString().trim());
    assertEquals(Level.WARNING, registros.get(registros.size() - 1).getLevel());
    assertEquals("con logger", registros.get(registros.size() - 1).getMessage());
  }
}
