/*
 * Builds the fixtures the tests share: a small definitions XML and a GestorTraducciones loaded
 * from it, temporary files written and read as ISO-8859-1, jars made from name and content pairs,
 * and a jar with a class compiled at run time that is not on the class path. The XML mixes the
 * case of element names (Tabla, TABLAAUXILIAR, campo) and of the name Declarante, so the case
 * folding in the loader gets exercised. Every file returned is marked for deletion when the JVM
 * exits.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertTrue;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

/** Ficheros, jars y definiciones temporales para las pruebas */
public class Ayuda {

  /** Las definiciones de un modelo pequeño, para GestorTraducciones */
  public static final String DEFINICIONES = "<Traducciones>"
      + "<Tabla Nombre=\"Declarante\" Longitud=\"250\"><Campo Nombre=\"NIF\" TipoDato=\"AN\" Longitud=\"9\"/>"
      + "<Campo Nombre=\"IMPORTE\" TipoDato=\"N13\" Longitud=\"13\" ValidacionTipoDato=\"IF(TIPO==50,AN,N13;48)\" ValorInicial=\"0\"/></Tabla>"
      + "<Tabla Nombre=\"PERCEPTOR\" Longitud=\"250\"><Campo Nombre=\"NIF\" TipoDato=\"AN\" Longitud=\"9\"/></Tabla>"
      + "<TABLAAUXILIAR Nombre=\"PROVINCIAS\"><campo Nombre=\"CODIGO\" TipoDato=\"N2\" Longitud=\"2\"/></TABLAAUXILIAR>"
      + "<Constante Nombre=\"EJERCICIO\" Valor=\"2024\"/><Variable Nombre=\"TIPO\" Valor=\"2\"/>"
      + "<ReglaFichero>regla 1</ReglaFichero><ReglaRegistro>regla 2</ReglaRegistro><Secuencia>secuencia 1</Secuencia>"
      + "</Traducciones>";

  /** Un GestorTraducciones cargado de un fichero con DEFINICIONES */
  public static GestorTraducciones gestorTraducciones() throws Exception {
    GestorTraducciones gestor = new GestorTraducciones();
    // setFichero reports whether the load worked, so a bad definitions file fails the test here
    // and not later.
    assertTrue(gestor.setFichero(fichero(DEFINICIONES).getPath()));
    return gestor;
  }

  /** Un fichero temporal con esos bytes */
  public static File fichero(byte[] datos) throws Exception {
    File F = File.createTempFile("prueba", ".tmp");
    F.deleteOnExit();
    Files.write(F.toPath(), datos);
    return F;
  }

  public static File fichero(String texto) throws Exception {
    // ISO-8859-1 gives one byte per character, and characters outside that charset become '?'.
    return fichero(texto.getBytes(StandardCharsets.ISO_8859_1));
  }

  public static String leer(File F) throws Exception {
    // Decoding with the same charset gives back exactly the characters that fichero(String) wrote.
    return new String(Files.readAllBytes(F.toPath()), StandardCharsets.ISO_8859_1);
  }

  /** Un jar temporal con entradas nombre, contenido, nombre, contenido... */
  public static File jar(Object... entradas) throws Exception {
    File F = File.createTempFile("prueba", ".jar");
    F.deleteOnExit();
    // try-with-resources closes the stream, which finishes the jar before it is returned.
    try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(F))) {
      // Entries come in name and content pairs, and an odd count throws on entradas[I + 1].
      for (int I = 0; I < entradas.length; I += 2) {
        jar.putNextEntry(new JarEntry((String) entradas[I]));
        Object contenido = entradas[I + 1];
        // A byte array goes in unchanged; any other value goes in as its toString text in
        // ISO-8859-1.
        jar.write(contenido instanceof byte[] ? (byte[]) contenido : contenido.toString().getBytes(StandardCharsets.ISO_8859_1));
      }
    }
    return F;
  }

  /**
   * Un jar con la clase prueba.Saludo, que no esta en el class path: su toString devuelve "hola",
   * o el texto dado a su constructor. Lleva tambien Clases.properties y datos.txt.
   */
  public static File jarConSaludo() throws Exception {
    File dir = Files.createTempDirectory("saludo").toFile();
    File fuente = new File(dir, "Saludo.java");
    Files.write(fuente.toPath(), ("package prueba; public class Saludo { private String texto = \"hola\";"
        + " public Saludo() {} public Saludo(String t) { texto = t; }"
        + " public String toString() { return texto; } }").getBytes(StandardCharsets.UTF_8));
    // Compiling needs a JDK, since getSystemJavaCompiler returns null on a plain runtime. The
    // result code is not checked, so a failed compile shows up as a read error on the class file
    // next.
    ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), fuente.getPath());
    File clase = new File(dir, "prueba/Saludo.class");
    File jar = jar("prueba/Saludo.class", Files.readAllBytes(clase.toPath()),
        "Clases.properties", "lista=java.util.ArrayList\n",
        "recursos/datos.txt", "DATOS");
    // The class bytes are already in the jar, so the build directory can go.
    FuncionesUtiles.borraDirectorio(dir.getPath());
    return jar;
  }
}
