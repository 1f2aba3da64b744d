package com.selbezo.Puente;

import com.selbezo.Utilidades.NodoArbol;

import java.util.HashMap;

/**
 * Una tabla del motor: un nodo de su arbol de tablas con sus claves, sus datos y sus estados.
 */
public class TablaMotor extends NodoArbol {

  private String nombreEstados;
  private long ClaveActiva = 0;
  private long ClaveAccesoADatos = 0;
  private long ClaveSuperior = 0;
  private HashMap RsDatos = null;
  private HashMap RsEstados = null;

  /**
   * @param Nombre Nombre de la tabla
   * @param NombreEstados Nombre de la carpeta de estados de la tabla
   */
  public TablaMotor(String Nombre, String NombreEstados) {
    super(Nombre);
    nombreEstados = NombreEstados;
  }

  public String getNombreEstados() {
    return nombreEstados;
  }

  public long getClaveActiva() {
    return ClaveActiva;
  }

  public void setClaveActiva(long Clave) {
    ClaveActiva = Clave;
  }

  public long getClaveAccesoADatos() {
    return ClaveAccesoADatos;
  }

  public void setClaveAccesoADatos(long Clave) {
    ClaveAccesoADatos = Clave;
  }

  public long getClaveSuperior() {
    return ClaveSuperior;
  }

  public void setClaveSuperior(long Clave) {
    ClaveSuperior = Clave;
  }

  public HashMap getRsDatos() {
    return RsDatos;
  }

  public void setRsDatos(HashMap Datos) {
    RsDatos = Datos;
  }

  public HashMap getRsEstados() {
    return RsEstados;
  }

  public void setRsEstados(HashMap Estados) {
    RsEstados = Estados;
  }
}
