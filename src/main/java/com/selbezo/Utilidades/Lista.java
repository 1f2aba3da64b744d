package com.selbezo.Utilidades;

import java.util.AbstractList;
import java.util.Hashtable;

/** Una lista cuyos elementos se guardan en un Hashtable indexado por clave */

public abstract class Lista extends AbstractList{

  /** Hash que guarda los elementos de la lista */
  Hashtable hash = new Hashtable();

  /**
   * This counts calls, not distinct keys. Adding the same key twice counts 2 while size stays 1.
   */
  private int nElementosAñadidos = 0;

  /**
   * Obtiene un item de la lista.
   */
  public Object get(int index){
    // Only Integer keys are reachable by index. A missing index returns null instead of throwing.
    Integer i = new Integer(index);

    return hash.get(i);
  }

  /** Obtiene el tamaño de la lista */
  public int size(){
    return hash.size();
  }
  
  /** Obtiene el número de elementos que se han añadido */
  public int count(){
    return this.nElementosAñadidos;
  }

  /** Añade un elemento a la lista */
  public void añadirElemento(Object clave, Object valor){
    nElementosAñadidos++;
    // Hashtable throws NullPointerException for a null key or value. The counter has already been
    // raised by then.
    hash.put(clave,valor);
  }

  public void añadirElemento(int clave, Object valor){
    Integer i = new Integer(clave);
    nElementosAñadidos++;
    hash.put(i,valor);
  }
  
  /** Borra toda la lista de objetos */
  public void clear() {
    hash.clear();
    this.nElementosAñadidos = 0;
  }
  
  /** Número de elementos que se han añadido */
  public int countElements(){
    return this.nElementosAñadidos;
  }

  /** Recupera la lista tal y como está implementada */
  public Hashtable getHash() {
    return this.hash;
  }
  
}
