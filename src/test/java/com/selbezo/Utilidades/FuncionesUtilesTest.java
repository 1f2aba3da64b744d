/*
 * Exercises the FuncionesUtiles helpers through their results: copying and deleting files, the
 * base directory of a class, read-only flags, a timer and output redirection, merging collections,
 * loading classes and resources from a jar, sealing files, resolving a field's data type from an
 * IF condition, NIF kinds, and small checks. Each test makes its own temporary files through
 * Ayuda. The class and resource test resets the shared loader of GeneradorDinamicoClases before
 * and after it runs.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Assume;
import org.junit.Test;

public class FuncionesUtilesTest {

  @Test
  public void ayudasDeFicheros() throws Exception {
    byte[] datos = new byte[2500];
    Arrays.fill(datos, (byte) 'x');
    File origen = Ayuda.fichero(datos);
    File dir = Files.createTempDirectory("utiles").toFile();
    File copia = new File(dir, "sub/copia.txt");
    new File(dir, "sub").mkdir();

    assertTrue(FuncionesUtiles.copyFile(origen.getPath(), copia.getPath()));
    assertArrayEquals(datos, Files.readAllBytes(copia.toPath()));
    assertFalse(FuncionesUtiles.copyFile("/no/existe", copia.getPath()));
    // The first read on a SequenceInputStream returns at most 100 bytes, so the stream copy must
    // keep reading to the end to get all 2500.
    SequenceInputStream enDosPartes = new SequenceInputStream(new ByteArrayInputStream(datos, 0, 100),
        new ByteArrayInputStream(datos, 100, 2400));
    assertTrue(FuncionesUtiles.copyFile(enDosPartes, copia));
    assertArrayEquals(datos, Files.readAllBytes(copia.toPath()));
    assertTrue(FuncionesUtiles.ficheroExiste(copia.getPath()));
    // The parent comes back with a trailing separator, and a directory that does not exist gives
    // null.
    assertEquals(copia.getParent() + File.separator, FuncionesUtiles.obtenerRutaDirectorioFichero(copia.getPath()));
    assertNull(FuncionesUtiles.obtenerRutaDirectorioFichero("/no/existe/x.txt"));
    assertFalse(FuncionesUtiles.esReadOnly(copia.getPath()));
    assertTrue(FuncionesUtiles.removeReadOnlyFlag(copia.getPath()));
    assertFalse(FuncionesUtiles.removeReadOnlyFlag("/no/existe"));
    // Only the directory of the path has to exist, not the file; a bare name with no directory
    // gives false.
    assertTrue(FuncionesUtiles.existeDirectorio(new File(dir, "nuevo.txt").getPath()));
    assertFalse(FuncionesUtiles.existeDirectorio("nombre_sin_directorio"));

    File escribible = new File(dir, "escribible.txt");
    assertTrue(FuncionesUtiles.ficheroEscribible(escribible.getPath()));
    // Probing a new path leaves no file behind, and probing an existing file keeps its bytes.
    assertFalse(escribible.exists());
    assertFalse(FuncionesUtiles.ficheroEscribible(new File(dir, "no/x.txt").getPath()));
    assertTrue(FuncionesUtiles.ficheroEscribible(copia.getPath()));
    assertArrayEquals(datos, Files.readAllBytes(copia.toPath()));

    File temporal = Ayuda.fichero("t");
    // The empty and null entries in the inner list do not stop the real path from being deleted.
    FuncionesUtiles.borraFicherosTemporalesExportacion(new ArrayList(Arrays.asList(
        new ArrayList(Arrays.asList(temporal.getPath(), "", null)))));
    assertFalse(temporal.exists());
    assertTrue(FuncionesUtiles.borraFichero(origen.getPath()));
    assertFalse(origen.exists());
    assertTrue(FuncionesUtiles.borraDirectorio(dir.getPath()));
    assertFalse(dir.exists());

    String base = FuncionesUtiles.obtenerDirectorioBaseDeClase(FuncionesUtiles.class);
    // For a class loaded from a folder, the result is the folder that holds its .class file.
    assertTrue(base, new File(base, "FuncionesUtiles.class").exists());
    File conEspacio = Files.createTempDirectory("con espacio").toFile();
    File jar = Files.copy(Ayuda.jarConSaludo().toPath(), new File(conEspacio, "saludo.jar").toPath()).toFile();
    try (URLClassLoader cargador = new URLClassLoader(new URL[] {jar.toURI().toURL()})) {
      // For a class loaded from a jar, the result is the jar's folder, with the space in its name
      // given as a space and not as %20.
      assertEquals(conEspacio.getPath(), FuncionesUtiles.obtenerDirectorioBaseDeClase(cargador.loadClass("prueba.Saludo")));
    }
    assertTrue(FuncionesUtiles.borraDirectorio(conEspacio.getPath()));
  }

  @Test
  public void quitaLaMarcaDeSoloLectura() throws Exception {
    File F = Ayuda.fichero("datos");
    F.setReadOnly();
    // A read-only flag does not stop root from writing, so the test is skipped there.
    Assume.assumeFalse("como root todo fichero es escribible", F.canWrite());
    assertTrue(FuncionesUtiles.esReadOnly(F.getPath()));
    assertTrue(FuncionesUtiles.removeReadOnlyFlag(F.getPath()));
    assertTrue(F.canWrite());
    assertEquals("datos", Ayuda.leer(F));
  }

  @Test
  public void contadorYRedireccionDeLaSalida() throws Exception {
    FuncionesUtiles.inicializarContadorMilisegundos();
    Thread.sleep(5);
    assertTrue(FuncionesUtiles.mostrarContadorMilisegundos() >= 5);
    // The text form is the count followed by " Milisegundos".
    assertTrue(FuncionesUtiles.mostrarContador(), FuncionesUtiles.mostrarContador().matches("\\d+ Milisegundos"));

    File F = Ayuda.fichero("");
    assertFalse(FuncionesUtiles.redirecciona_OUT_ERR_Restaurar());
    assertTrue(FuncionesUtiles.redirecciona_OUT_ERR_Fichero(F.getPath()));
    try {
      System.out.print("salida ");
      System.err.print("error");
    } finally {
      // Restoring in finally keeps System.out and System.err from staying on the file if a print
      // throws.
      assertTrue(FuncionesUtiles.redirecciona_OUT_ERR_Restaurar());
    }
    // Both streams end up in the one file, in the order they were written.
    assertEquals("salida error", Ayuda.leer(F));
  }

  @Test
  public void colecciones() {
    HashMap<String, Object> primero = new HashMap<>();
    primero.put("A", 1);
    primero.put("B", 2);
    HashMap<String, Object> segundo = new HashMap<>();
    segundo.put("B", 3);

    // Each entry becomes its key followed by its value as text, so the Integer 3 comes back as
    // "3".
    assertEquals(Arrays.asList("B", "3"), FuncionesUtiles.HashMap2ArrayList(segundo));
    assertNull(FuncionesUtiles.HashMap2ArrayList(null));
    assertEquals(Arrays.asList(1, 2, 3), FuncionesUtiles.concatenaArrayList(new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(3))));
    HashMap juntos = FuncionesUtiles.concatenaHashMap(primero, segundo);
    // On a duplicate key the second map wins, and the first map is left unchanged.
    assertEquals(3, juntos.get("B"));
    assertEquals(1, juntos.get("A"));
    assertEquals(2, primero.get("B"));
    assertNull(FuncionesUtiles.concatenaHashMap(null, null));
  }

  @Test
  public void claseYRecursoDelClassPathODeUnJar() throws Exception {
    // The loader is set through a static call, so resetting it before and after keeps other tests
    // from seeing the jar.
    GeneradorDinamicoClases.setClassLoader(null);
    File jar = Ayuda.jarConSaludo();
    // An empty jar path looks the class up on the class path and returns a new instance of it.
    assertTrue(FuncionesUtiles.getClase("java.util.ArrayList", "") instanceof ArrayList);
    assertEquals("hola", FuncionesUtiles.getClase("prueba.Saludo", jar.getAbsolutePath()).toString());
    assertNull(FuncionesUtiles.getClase("prueba.NoExiste", ""));

    // The entry is stored as recursos/datos.txt, yet the bare name finds it.
    assertEquals("DATOS", new String(FuncionesUtiles.getRecurso("datos.txt", jar.getAbsolutePath()).readAllBytes()));
    File F = Ayuda.fichero("EN DISCO");
    // A path to an existing file on disk is read from the disk; a name found in neither place
    // gives null.
    assertEquals("EN DISCO", new String(FuncionesUtiles.getRecurso(F.getPath(), jar.getAbsolutePath()).readAllBytes()));
    assertNull(FuncionesUtiles.getRecurso("otro.txt", jar.getAbsolutePath()));
    GeneradorDinamicoClases.setClassLoader(null);
  }

  /**
   * Overwrites one byte with '#' in place, keeping the file length, so that a seal breaks.
   */
  private static void cambiaByte(File F, int posicion) throws Exception {
    try (RandomAccessFile fichero = new RandomAccessFile(F, "rw")) {
      fichero.seek(posicion);
      fichero.write('#');
    }
  }

  @Test
  public void sellaYCompruebaElSello() throws Exception {
    byte[] datos = new byte[300];
    Arrays.fill(datos, (byte) 'A');
    File F = Ayuda.fichero(datos);
    String sello = FuncionesUtiles.sello(F.getPath(), 'X');
    // A seal is 12 uppercase hex digits followed by the filler character.
    assertTrue(sello, sello.matches("[0-9A-F]{12}X"));
    // In a 300-byte file the seal sits at offsets 237 to 249.
    assertEquals(sello, Ayuda.leer(F).substring(237, 250));
    assertTrue(FuncionesUtiles.compruebaSello(F.getPath()));
    // Byte 10 lies outside the seal, so changing it must change the digest.
    cambiaByte(F, 10);
    assertFalse(FuncionesUtiles.compruebaSello(F.getPath()));

    // The 13 spaces hold the 12 hex digits plus the filler; the +7 skips the text Sello=" itself.
    String xml = "<?xml version=\"1.0\"?><Declaracion Sello=\"             \">datos</Declaracion>";
    File X = Ayuda.fichero(xml);
    FuncionesUtiles.selloPos(X.getPath(), xml.indexOf("Sello=\"") + 7, '"');
    assertTrue(FuncionesUtiles.compruebaSelloXML(X.getPath()));
    cambiaByte(X, xml.indexOf("datos"));
    assertFalse(FuncionesUtiles.compruebaSelloXML(X.getPath()));
    assertFalse(FuncionesUtiles.compruebaSello(F.getPath() + ".no"));
    assertFalse(FuncionesUtiles.compruebaSelloXML(X.getPath() + ".no"));
    // Checking a missing file gives false and does not create the file.
    assertFalse(new File(F.getPath() + ".no").exists() || new File(X.getPath() + ".no").exists());
  }

  @Test
  public void tipoDeDatoDeUnCampoPorCondicion() throws Exception {
    GestorTraducciones gestor = Ayuda.gestorTraducciones();
    // The table is found even though the XML names it "Declarante". Field 1 is IMPORTE, whose
    // condition is IF(TIPO==50,AN,N13;48).
    HashMap importe = (HashMap) ((ArrayList) gestor.getTablaEntry("DECLARANTE").get(1)).get(1);

    // With no record, TIPO comes from the variable as "2". Its character code, 50, makes the
    // condition true, which gives AN and no substitution.
    HashMap tipo = FuncionesUtiles.traducirTipoCampo(importe, gestor);
    assertEquals("AN", tipo.get("TIPODATO"));
    assertEquals("", tipo.get("SUSTITUCION"));
    // The field's own properties stay unchanged, because the result is a separate map.
    assertEquals("N13", importe.get("TIPODATO"));

    HashMap registro = new HashMap();
    registro.put("TIPO", "3");
    // A record value wins over the variable. TIPO "3" is code 51, so the condition fails, and the
    // else branch N13;48 gives N13 with thirteen '0' characters (code 48) as the substitution.
    tipo = FuncionesUtiles.traducirTipoCampo(importe, gestor, registro);
    assertEquals("N13", tipo.get("TIPODATO"));
    assertEquals("0000000000000", tipo.get("SUSTITUCION"));

    // Each character becomes its code, joined by '-', and text not in that form decodes unchanged.
    assertEquals("50-48-48-48", FuncionesUtiles.codificaCadena("2000"));
    assertEquals("2000", FuncionesUtiles.desCodificaCadena("50-48-48-48"));
    assertEquals("N13", FuncionesUtiles.desCodificaCadena("N13"));
  }

  /**
   * Builds properties that hold only the condition, then returns the TIPODATO it resolves to.
   */
  private static String tipo(String condicion, GestorTraducciones gestor) {
    HashMap propiedades = new HashMap();
    propiedades.put("VALIDACIONTIPODATO", condicion);
    return FuncionesUtiles.traducirTipoCampo(propiedades, gestor).get("TIPODATO").toString();
  }

  @Test
  public void operadoresDeLaCondicion() throws Exception {
    GestorTraducciones gestor = Ayuda.gestorTraducciones();
    String dosMil = FuncionesUtiles.codificaCadena("2000");
    // EJERCICIO is 2024, and literals in the condition are written encoded, so 2000 is passed as
    // 50-48-48-48.
    assertEquals("SI", tipo("IF(EJERCICIO>" + dosMil + ",SI,NO)", gestor));
    assertEquals("NO", tipo("IF(EJERCICIO<" + dosMil + ",SI,NO)", gestor));
    assertEquals("SI", tipo("IF(EJERCICIO!=" + dosMil + ",SI,NO)", gestor));
    // Both sides are names, and each is translated first: 2 against 2024 gives NO.
    assertEquals("NO", tipo("IF(TIPO==EJERCICIO,SI,NO)", gestor));
    // With TIPO at 2, the expected NO means the comparison is numeric; as text, "2" would sort
    // after "10".
    assertEquals("NO", tipo("IF(TIPO>" + FuncionesUtiles.codificaCadena("10") + ",SI,NO)", gestor));
    // An IF can nest in a branch: TIPO matches, the inner EJERCICIO<2000 fails, and the result is
    // B.
    assertEquals("B", tipo("IF(TIPO==50,IF(EJERCICIO<" + dosMil + ",A,B),C)", gestor));
  }

  @Test
  public void tipoDeNif() {
    assertTrue(FuncionesUtiles.nifFisica("12345678Z"));
    // Leading spaces and lower case are accepted.
    assertTrue(FuncionesUtiles.nifFisica(" x1234567l"));
    assertFalse(FuncionesUtiles.nifFisica("B12345678"));
    assertTrue(FuncionesUtiles.nifJuridica("b12345678"));
    assertFalse(FuncionesUtiles.nifJuridica("12345678Z"));
    assertFalse(FuncionesUtiles.nifFisica(""));
    assertFalse(FuncionesUtiles.nifJuridica(null));
  }

  @Test
  public void comprobacionesPequenas() {
    assertEquals("O", FuncionesUtiles.versionSistemaOperativo());
    // String counts as equal to CharSequence, which it implements, and a null first class matches
    // Integer; unrelated classes do not match.
    assertTrue(FuncionesUtiles.clasesIguales(String.class, CharSequence.class));
    assertTrue(FuncionesUtiles.clasesIguales(null, Integer.class));
    assertFalse(FuncionesUtiles.clasesIguales(String.class, Integer.class));
    assertEquals("ab", FuncionesUtiles.limpiaCadenaDeCaracteresDeControl("a\r\n\tb"));
    String limpia = "ab";
    // A string with nothing to strip comes back as the same instance.
    assertSame(limpia, FuncionesUtiles.limpiaCadenaDeCaracteresDeControl(limpia));
    assertTrue(FuncionesUtiles.esNumerico("-1.5"));
    // A comma is not taken as a decimal separator.
    assertFalse(FuncionesUtiles.esNumerico("1,5"));
  }
}
