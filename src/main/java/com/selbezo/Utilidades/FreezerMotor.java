package com.selbezo.Utilidades;

import com.selbezo.Motor.IMotorGestionFicheros;
import com.selbezo.Puente.BusquedaNodos;
import com.selbezo.Puente.PuenteOperacionesConDatos;
import com.selbezo.Puente.TablaMotor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Guarda y restaura las posiciones (y opcionalmente los datos) de las tablas de un motor.
 */
public class FreezerMotor {

  protected IMotorGestionFicheros motor = null;
  protected BusquedaNodos buscadorDeNodosTablaMotor = null;
  protected boolean isfreezed = false;
  protected NodoArbol arbolMotor = null;
  // Por cada nodo guarda 6 entradas: nombre, clave activa, clave de acceso, clave superior, datos y estados
  protected ArrayList<Object> listaClaves = null;
  protected boolean congelacionCompleta = false;

  /**
   * Constructor, debe recibir siempre un motor a congelar
   *
   * @param Motor Object
   */
  public FreezerMotor(Object Motor) {
    // Motor must implement IMotorGestionFicheros and its getPuenteDatos must return a
    // PuenteOperacionesConDatos, or the constructor throws ClassCastException.
    motor = (IMotorGestionFicheros) Motor;
    buscadorDeNodosTablaMotor = ((PuenteOperacionesConDatos)motor.getPuenteDatos()).getBuscadorNodos();
    isfreezed = false;
    this.arbolMotor = motor.getArbolDatos();
    this.listaClaves = new ArrayList<Object>();
  }

  /**
   * Devuelve el nombre la carpeta de Estados para una tabla dada
   *
   * @param NombreTabla String
   * @return String El nombre de la carpeta de Estados
   */
  public String getNombreTablaEstados( String NombreTabla ) {
    try{
      TablaMotor Tabla = buscadorDeNodosTablaMotor.buscarNodo(NombreTabla, motor.getNodoPrincipal());
      return Tabla.getNombreEstados();
    }
    catch( Exception Ex ) {
      mostrarError("getNombreTablaEstados", Ex.toString());
      return "";
    }
  }

  /**
   * Congela de forma recursiva un nodo
   *
   * @param hoja NodoArbol
   * @return boolean Falso si se ha producido un error
   */
  protected boolean freezeNode( NodoArbol hoja ) {
    try {
      boolean Ret = true;
      // Entries are added in pre-order, parent before children, so unfreeze visits the tables in
      // the same order.
      long ClaveActiva = motor.obtenerClaveActiva( hoja.getNombreNodo() );
      listaClaves.add( hoja.getNombreNodo() );
      // In a full freeze, slot 1 holds the table's own active key, not the value from the motor.
      if( congelacionCompleta ) {
        TablaMotor Tabla = buscadorDeNodosTablaMotor.buscarNodo(hoja.getNombreNodo(), motor.getNodoPrincipal());
        this.listaClaves.add(new Long(Tabla.getClaveActiva()));
        this.listaClaves.add(new Long(Tabla.getClaveAccesoADatos()));
        this.listaClaves.add(new Long(Tabla.getClaveSuperior()));
        HashMap HM = null;
        if( Tabla.getRsDatos() != null )
          HM = (HashMap)Tabla.getRsDatos().clone();
        this.listaClaves.add(HM);
        HM = null;
        if( Tabla.getRsEstados() != null )
          HM = (HashMap)Tabla.getRsEstados().clone();
        this.listaClaves.add(HM);
        HM = null;
      }
      else {
        listaClaves.add(new Long(ClaveActiva));
        // Four null slots keep the stride of six that unfreeze depends on.
        this.listaClaves.add(null);
        this.listaClaves.add(null);
        this.listaClaves.add(null);
        this.listaClaves.add(null);
      }
      for(int I=0; I < hoja.numeroHijos(); I++ ) {
        Ret = Ret && freezeNode(hoja.getHijo(I));
        // Stops at the first failing child. Entries already added stay in listaClaves.
        if( Ret == false )
          return false;
      }
      return Ret;
    }
    catch( Exception Ex ) {
      mostrarError("freezeNode", Ex.toString());
      return false;
    }
  }

  /**
   * Congela el motor actualmente cargado
   *
   * @param completa boolean Indica si se guardan tambien las claves y los datos de cada tabla
   * @return boolean Falso si se ha producido un error
   */
  public boolean freeze( boolean completa ) {
    try {
      // A second freeze would overwrite the saved state, so it is refused until unfreeze.
      if( isfreezed ) { mostrarError("freeze", "no se puede freeze dos veces, llame a unfreeze"); return false; }
      this.congelacionCompleta = completa;
      // Only freeze clears the list. unfreeze leaves it in place, so a failed unfreeze can be
      // retried.
      this.listaClaves.clear();
      isfreezed = freezeNode(this.arbolMotor);
      return isfreezed;
    }
    catch( Exception Ex ) {
      mostrarError("freeze", Ex.toString());
      isfreezed = false;
      return false;
    }
  }
  public boolean freeze() {
    return freeze(false);
  }


  /**
   * Descongela el motor actualmente cargado
   *
   * @return boolean Falso si se ha producido un error
   */
  public boolean unfreeze() {
    try {
      // Without a freeze there is nothing to restore: it stays unfrozen, so the next freeze works.
      if( isfreezed == false ) { mostrarError("unfreeze", "llame antes a freeze"); return false; }
      // Cleared before restoring and set back in the catch, so after a failure while restoring
      // the motor still counts as frozen.
      isfreezed = false;
      // The stride of six matches freezeNode. Example: a saved key of 5 means moveFirst, then move
      // by 4.
      for(int I=0; I < listaClaves.size(); I += 6 ) {
        motor.moveFirst( listaClaves.get(I).toString() );
        motor.move( listaClaves.get(I).toString(), ((Long)this.listaClaves.get(I+1)).longValue()-1L );
        // A full restore replaces the keys and maps of every table, including null where a table
        // had no map.
        if( congelacionCompleta ) {
          for(int J=0; J < listaClaves.size(); J += 6 ) {
            TablaMotor Tabla = buscadorDeNodosTablaMotor.buscarNodo(listaClaves.get(J).toString(), motor.getNodoPrincipal());
            Tabla.setClaveActiva( ((Long)this.listaClaves.get(J+1)).longValue() );
            Tabla.setClaveAccesoADatos(  ((Long)this.listaClaves.get(J+2)).longValue() );
            Tabla.setClaveSuperior(  ((Long)this.listaClaves.get(J+3)).longValue() );
            Tabla.setRsDatos( (HashMap)this.listaClaves.get(J+4) );
            Tabla.setRsEstados( (HashMap)this.listaClaves.get(J+5) );
          }

        }
      }
      return true;
    }
    catch( Exception Ex ) {
      mostrarError("unfreeze", Ex.toString());
      isfreezed =true;
      return false;
    }
  }

  /**
   * Indica si el Motor esta congelado o descongelado
   *
   * @return boolean Verdadero si esta congelado
   */
  public boolean isFreezed() {
    return isfreezed;
  }

  /**
   * Muestra un error con formato
   *
   * @param Funcion String
   * @param Error String
   */
  protected void mostrarError( String Funcion, String Error ) {
    GestorLog.mostrarERROR("FreezerMotor::" + Funcion + " : " + Error);
  }

}
