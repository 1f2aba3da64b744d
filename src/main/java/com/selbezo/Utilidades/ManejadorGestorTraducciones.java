package com.selbezo.Utilidades;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;
import com.selbezo.GestionFicheros.IGestorFicheros;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Esta clase permite un acceso sencillo al objeto GestorTraducciones
 */

public class ManejadorGestorTraducciones {

  private GestorTraducciones gt = null;

  public ManejadorGestorTraducciones(IGestorFicheros referencia_al_gestorDeFicheros) {
    // A null argument throws here, outside any catch. Another implementation fails the cast. A
    // null return leaves gt null.
    gt = (GestorTraducciones) referencia_al_gestorDeFicheros.getGestorTraducciones();
  }

  private void mostrarError(String Funcion, String Error) {
    GestorLog.mostrarERROR("ManejadorGestorTraducciones::"+Funcion+" : "+Error);
  }

  /**
   * Obtiene un ArrayList con todas las tablas del fichero xml
   */
  public ArrayList getTablas() {
    try {
      // The caller gets null both when the manager is missing and when the lookup fails. The cause
      // is only in the log.
      if (this.gt == null)
        throw new Exception("El gestor de traducciones no existe, imposible hacer nada");

      return this.gt.getTablas();
    }
    catch (Exception Ex) {
      mostrarError("getTablas",Ex.toString());
      //sacar el error al fichero log
      return null;
    }
  }
  
  /**
   * Obtiene un ArrayList con todas las tablas auxiliares del fichero xml
   */
  public ArrayList getTablasAuxiliares() {
    try {
      if (this.gt == null)
        throw new Exception("El gestor de traducciones no existe, imposible hacer nada");

      return this.gt.getTablasAuxiliares();
    }
    catch (Exception Ex) {
      mostrarError("getTablasAuxiliares",Ex.toString());
      //sacar el error al fichero log
      return null;
    }
  }

  /**
   * Obtiene un HashMap con las propiedades de una tabla del fichero xml
   */
  public HashMap getPropiedadesDeTabla(String NombreTabla) {
    try {
      if (this.gt == null)
        throw new Exception("El gestor de traducciones no existe, imposible hacer nada");

      return this.gt.getTabla(NombreTabla);
    }
    catch (Exception Ex) {
      mostrarError("getPropiedadesDeTabla",Ex.toString());
      return null;
    }
  }

  /** Obtiene la lista de campos propia de una tabla, que se guarda
   * en la posición 1 de su entrada
   */
  public ArrayList getCamposDeTabla(String NombreTabla) {
    try {
      if (this.gt == null)
        throw new Exception("El gestor de traducciones no existe, imposible hacer nada");

      // Any exception from the lookup, from get(1) or from the cast is logged and turned into
      // null.
      return (ArrayList)this.gt.getTablaEntry(NombreTabla).get(1);
    }
    catch (Exception Ex) {
      mostrarError("getCamposDeTabla",Ex.toString());
      return null;
    }
  }

  /** Obtiene la lista de campos propia de una tabla auxiliar, que se guarda
   * en la posición 1 de su entrada
   */
  public ArrayList getCamposDeTablaAuxiliar(String NombreTabla) {
    try {
      if (this.gt == null)
        throw new Exception("El gestor de traducciones no existe, imposible hacer nada");

      return (ArrayList)this.gt.getTablaAuxiliarEntry(NombreTabla).get(1);
    }
    catch (Exception Ex) {
      mostrarError("getCamposDeTablaAuxiliar",Ex.toString());
      return null;
    }
  }
  
  /** Obtiene los campos con la lista de campos inicializados */
  public HashMap getCamposInicializacionTablas() {
    try {
      // From here on gt is not checked. A null gt raises NullPointerException, which is logged,
      // and null is returned all the same.
      return this.gt.getCamposInicializacionTablas();
    }
    catch (Exception Ex) {
      mostrarError("getCamposInicializacionTablas",Ex.toString());
      return null;
    }
  }

  /** Obtiene la lista de constantes */
  public HashMap getConstantes() {
    try {
      return this.gt.getConstantes();
    }
    catch (Exception Ex) {
      mostrarError("getConstantes",Ex.toString());
      return null;
    }
  }

  /** Obtiene el hash de variables */
  public HashMap getVariables() {
    try {
      return this.gt.getVariables();
    }
    catch (Exception Ex) {
      mostrarError("getVariables",Ex.toString());
      return null;
    }
  }

  /**
   * Obtiene un ArrayList con todos las reglas del fichero xml
   */
  public ArrayList getReglasFichero() {
    try {
      return this.gt.getReglasFichero();
    }
    catch (Exception Ex) {
      mostrarError("getReglasFichero",Ex.toString());
      return null;
    }
  }
  
  /**
   * Obtiene un ArrayList con todos las reglas de registro del fichero xml
   */
  public ArrayList getReglasRegistro() {
    try {
      return this.gt.getReglasRegistro();
    }
    catch (Exception Ex) {
      mostrarError("getReglasRegistro",Ex.toString());
      return null;
    }
  }
  
  public ArrayList getSecuencias() {
    try {
      // Errors are logged and null is returned, like the other accessors.
      return this.gt.getSecuencias();
    }
    catch (Exception Ex) {
      mostrarError("getSecuencias", Ex.toString());
      return null;
    }
  }
}
