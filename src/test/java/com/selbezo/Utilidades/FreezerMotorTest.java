/*
 * Checks FreezerMotor against a minimal engine whose cursor is a map of table positions. A plain
 * freeze keeps the positions, and freeze(true) also keeps a table's keys and data. unfreeze puts
 * them back and clears the frozen state, and a second freeze while frozen is refused.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selbezo.Motor.IMotorGestionFicheros;
import com.selbezo.Puente.PuenteOperacionesConDatos;
import com.selbezo.Puente.TablaMotor;

import java.util.HashMap;

import org.junit.Test;

public class FreezerMotorTest {

  /** El motor mas pequeño: dos tablas y la posicion de cada una */
  private static class Motor implements IMotorGestionFicheros {
    /**
     * The second argument names the states folder that getNombreTablaEstados reads back.
     */
    TablaMotor raiz = new TablaMotor("DECLARACION", "EST_DECLARACION");
    TablaMotor detalle = new TablaMotor("DETALLE", "EST_DETALLE");
    HashMap<String, Long> posiciones = new HashMap<>();
    PuenteOperacionesConDatos puente = new PuenteOperacionesConDatos();

    Motor() {
      // DETALLE sits under DECLARACION, which is both the tree and the main node, so a search from
      // the main node reaches it.
      raiz.appendHijo(detalle);
      posiciones.put("DECLARACION", 1L);
      posiciones.put("DETALLE", 5L);
    }

    public Object getPuenteDatos() { return puente; }
    public NodoArbol getArbolDatos() { return raiz; }
    public NodoArbol getNodoPrincipal() { return raiz; }
    /**
     * An unknown table name unboxes null and throws.
     */
    public long obtenerClaveActiva(String tabla) { return posiciones.get(tabla); }
    public boolean moveFirst(String tabla) { posiciones.put(tabla, 1L); return true; }
    public boolean move(String tabla, long cuantos) { posiciones.put(tabla, posiciones.get(tabla) + cuantos); return true; }
  }

  @Test
  public void congelaYRestauraLasPosiciones() {
    Motor motor = new Motor();
    FreezerMotor freezer = new FreezerMotor(motor);
    // The lookup ignores case, so "detalle" finds DETALLE; an unknown table gives "".
    assertEquals("EST_DETALLE", freezer.getNombreTablaEstados("detalle"));
    assertEquals("", freezer.getNombreTablaEstados("NO_EXISTE"));

    assertFalse(freezer.unfreeze());
    assertFalse(freezer.isFreezed());

    assertTrue(freezer.freeze());
    motor.posiciones.put("DETALLE", 9L);
    assertFalse(freezer.freeze());
    assertTrue(freezer.isFreezed());
    assertTrue(freezer.unfreeze());
    assertFalse(freezer.isFreezed());
    // The position, moved to 9 after the freeze, is back at the frozen 5.
    assertEquals(5L, (long) motor.posiciones.get("DETALLE"));
  }

  @Test
  public void laCongelacionCompletaRestauraClavesYDatos() {
    Motor motor = new Motor();
    HashMap<String, String> datos = new HashMap<>();
    datos.put("NIF", "12345678Z");
    motor.detalle.setClaveActiva(5);
    motor.detalle.setClaveSuperior(2);
    motor.detalle.setRsDatos(datos);
    FreezerMotor freezer = new FreezerMotor(motor);

    assertTrue(freezer.freeze(true));
    motor.detalle.setClaveActiva(8);
    motor.detalle.setClaveSuperior(3);
    // This changes in place the map that was given to setRsDatos. The restored data still reads
    // the frozen NIF, so that change does not reach the frozen state.
    datos.put("NIF", "B12345678");
    assertTrue(freezer.unfreeze());
    assertEquals(5, motor.detalle.getClaveActiva());
    assertEquals(2, motor.detalle.getClaveSuperior());
    assertEquals("12345678Z", motor.detalle.getRsDatos().get("NIF"));
    assertEquals(5L, (long) motor.posiciones.get("DETALLE"));
  }
}
