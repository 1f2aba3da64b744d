package com.selbezo.Motor;

import com.selbezo.Utilidades.NodoArbol;

/**
 * El motor que recorre las tablas de un fichero. Lo entrega quien usa la libreria, por ejemplo
 * a FreezerMotor.
 */
public interface IMotorGestionFicheros {

  /** El puente de operaciones con datos del motor (un PuenteOperacionesConDatos) */
  public Object getPuenteDatos();

  /** El arbol de las tablas del motor */
  public NodoArbol getArbolDatos();

  /** El nodo desde el que se buscan las tablas */
  public NodoArbol getNodoPrincipal();

  /** La clave activa (posicion, desde 1) de una tabla */
  public long obtenerClaveActiva(String NombreTabla);

  /** Se situa en el primer registro de una tabla */
  public boolean moveFirst(String NombreTabla);

  /** Avanza Desplazamiento registros en una tabla */
  public boolean move(String NombreTabla, long Desplazamiento);
}
