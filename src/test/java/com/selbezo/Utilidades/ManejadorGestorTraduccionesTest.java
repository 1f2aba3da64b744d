package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ManejadorGestorTraduccionesTest {

  static final String DEFINICIONES = "<Traducciones>"
      + "<Tabla Nombre=\"Declarante\" Longitud=\"250\"><Campo Nombre=\"NIF\" TipoDato=\"AN\" Longitud=\"9\"/>"
      + "<Campo Nombre=\"IMPORTE\" TipoDato=\"N13\" Longitud=\"13\" ValidacionTipoDato=\"IF(TIPO==50,AN,N13;48)\" ValorInicial=\"0\"/></Tabla>"
      + "<Tabla Nombre=\"PERCEPTOR\" Longitud=\"250\"><Campo Nombre=\"NIF\" TipoDato=\"AN\" Longitud=\"9\"/></Tabla>"
      + "<TABLAAUXILIAR Nombre=\"PROVINCIAS\"><campo Nombre=\"CODIGO\" TipoDato=\"N2\" Longitud=\"2\"/></TABLAAUXILIAR>"
      + "<Constante Nombre=\"EJERCICIO\" Valor=\"2024\"/><Variable Nombre=\"TIPO\" Valor=\"2\"/>"
      + "<ReglaFichero>regla 1</ReglaFichero><ReglaRegistro>regla 2</ReglaRegistro><Secuencia>secuencia 1</Secuencia>"
      + "</Traducciones>";

  static GestorTraducciones gestor() throws Exception {
    GestorTraducciones gestor = new GestorTraducciones();
    assertTrue(gestor.setFichero(Ayuda.fichero(DEFINICIONES).getPath()));
    return gestor;
  }

  @Test
  public void leeLasDefinicionesDelModelo() throws Exception {
    GestorTraducciones gestor = gestor();
    ManejadorGestorTraducciones manejador = new ManejadorGestorTraducciones(() -> gestor);
    assertEquals(Arrays.asList("DECLARANTE", "PERCEPTOR"), manejador.getTablas());
    assertEquals(Arrays.asList("PROVINCIAS"), manejador.getTablasAuxiliares());
    assertEquals("250", manejador.getPropiedadesDeTabla("declarante").get("LONGITUD"));
    ArrayList<HashMap> campos = manejador.getCamposDeTabla("DECLARANTE");
    assertEquals("IMPORTE", campos.get(1).get("NOMBRE"));
    assertEquals("N2", ((HashMap) manejador.getCamposDeTablaAuxiliar("provincias").get(0)).get("TIPODATO"));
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
