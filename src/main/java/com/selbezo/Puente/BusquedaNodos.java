package com.selbezo.Puente;

import com.selbezo.Utilidades.NodoArbol;

/**
 * Busca las tablas del motor en su arbol.
 */
public class BusquedaNodos {

  /**
   * Devuelve la tabla de ese nombre (sin distinguir mayusculas) bajo el nodo desde, o null si no
   * esta.
   */
  public TablaMotor buscarNodo(String Nombre, NodoArbol Desde) {
    return (TablaMotor) Desde.buscaHijo(Nombre);
  }
}
