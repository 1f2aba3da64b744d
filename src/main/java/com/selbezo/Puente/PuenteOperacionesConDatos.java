package com.selbezo.Puente;

/**
 * Puente entre el motor y sus datos; da el buscador de las tablas del motor.
 */
public class PuenteOperacionesConDatos {

  private BusquedaNodos buscadorNodos = new BusquedaNodos();

  public BusquedaNodos getBuscadorNodos() {
    return buscadorNodos;
  }
}
