/*
 * Checks that ManejadorGestorTraducciones, given a lambda returning a GestorTraducciones model,
 * exposes its tables, auxiliary tables, table properties, field maps, constants, variables, rules
 * and sequences. Table names match regardless of case, and an unknown table yields null. When the
 * lambda returns null, getTablas returns null instead of failing.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ManejadorGestorTraduccionesTest {

  @Test
  public void leeLasDefinicionesDelModelo() throws Exception {
    GestorTraducciones gestor = Ayuda.gestorTraducciones();
    ManejadorGestorTraducciones manejador = new ManejadorGestorTraducciones(() -> gestor);
    assertEquals(Arrays.asList("DECLARANTE", "PERCEPTOR"), manejador.getTablas());
    assertEquals(Arrays.asList("PROVINCIAS"), manejador.getTablasAuxiliares());
    assertEquals("250", manejador.getPropiedadesDeTabla("declarante").get("LONGITUD"));
    ArrayList<HashMap> campos = manejador.getCamposDeTabla("DECLARANTE");
    assertEquals("IMPORTE", campos.get(1).get("NOMBRE"));
    assertEquals("N2", ((HashMap) manejador.getCamposDeTablaAuxiliar("provincias").get(0)).get("TIPODATO"));
    // Only DECLARANTE appears in the initialisation map. Its list equals one holding the same
    // IMPORTE field map that getCamposDeTabla returns.
    HashMap inicializados = manejador.getCamposInicializacionTablas();
    assertEquals(1, inicializados.size());
    assertEquals(Arrays.asList(campos.get(1)), inicializados.get("DECLARANTE"));
    assertEquals("2024", manejador.getConstantes().get("EJERCICIO"));
    assertEquals("2", manejador.getVariables().get("TIPO"));
    assertEquals(Arrays.asList("regla 1"), manejador.getReglasFichero());
    assertEquals(Arrays.asList("regla 2"), manejador.getReglasRegistro());
    assertEquals(Arrays.asList("secuencia 1"), manejador.getSecuencias());
    assertNull(manejador.getCamposDeTabla("NO_EXISTE"));

    assertNull(new ManejadorGestorTraducciones(() -> null).getTablas());
  }
}
