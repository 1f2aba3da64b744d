/*
 * Checks that GeneradorDinamicoClases builds objects from a jar or from the class path, and calls
 * constructors and methods by reflection. Whenever a class, constructor or method cannot be found,
 * it is expected to return null rather than throw. The loader set through setClassLoader is
 * static, so it is cleared before and after each test to keep one test's loader out of the next.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class GeneradorDinamicoClasesTest {

  @After
  public void olvidaElCargador() {
    GeneradorDinamicoClases.setClassLoader(null);
  }

  @Test
  public void creaClasesDinamicamente() throws Exception {
    GeneradorDinamicoClases.setClassLoader(null);
    File jar = Ayuda.jarConSaludo();
    // crearInstanciaClase maps a short name to a class: "lista" yields an ArrayList, while the
    // unknown name "otra" yields null.
    assertTrue(new GeneradorDinamicoClases(jar.getPath()).crearInstanciaClase("lista") instanceof ArrayList);
    assertNull(new GeneradorDinamicoClases(jar.getPath()).crearInstanciaClase("otra"));

    assertEquals("hola", GeneradorDinamicoClases.loadClassFromJarFile(jar.getAbsolutePath(), "prueba.Saludo").toString());
    assertEquals("adios", GeneradorDinamicoClases.loadClassFromJarFile(jar.getAbsolutePath(), "prueba.Saludo",
        new Object[] {"adios"}).toString());
    // No constructor of the loaded class takes two Integer arguments, so the call returns null
    // instead of throwing.
    assertNull(GeneradorDinamicoClases.loadClassFromJarFile(jar.getAbsolutePath(), "prueba.Saludo", new Object[] {1, 2}));
    assertNull(GeneradorDinamicoClases.loadClassFromJarFile("/no/existe.jar", "prueba.Saludo"));

    assertTrue(GeneradorDinamicoClases.loadClassFromPath("java.util.ArrayList") instanceof ArrayList);
    assertNull(GeneradorDinamicoClases.loadClassFromPath("prueba.NoExiste"));
  }

  @Test
  public void constructoresYMetodosPorReflexion() {
    Class[] tipos = GeneradorDinamicoClases.clasesConstructor(StringBuilder.class, new Object[] {"abc"});
    assertEquals(1, tipos.length);
    // clasesConstructor returns one parameter type per argument when a matching constructor
    // exists, and null when no constructor takes three arguments.
    assertNull(GeneradorDinamicoClases.clasesConstructor(StringBuilder.class, new Object[] {1, 2, 3}));

    StringBuilder sb = new StringBuilder("a");
    // After a successful call, the first element of the returned list is Boolean.TRUE. A method
    // that does not exist makes the whole call return null.
    ArrayList Res = GeneradorDinamicoClases.ejecutaMetodoDeClase(sb, "append", new Class[] {String.class}, new Object[] {"b"});
    assertEquals(Boolean.TRUE, Res.get(0));
    assertEquals("ab", sb.toString());
    assertNotNull(GeneradorDinamicoClases.ejecutaMetodoDeClase(sb, "setLength", new Class[] {int.class}, new Object[] {0}));
    assertNull(GeneradorDinamicoClases.ejecutaMetodoDeClase(sb, "noExiste", new Class[0], new Object[0]));
  }
}
