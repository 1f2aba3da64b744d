package com.selbezo.Utilidades;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Un hashmap que envuelve sus claves en objetos HashMapExString
 *
 */
public class HashmapEx extends HashMap<Object,Object> implements Serializable{

  private static final long serialVersionUID = -8184724060916598255L;

  public HashmapEx() {
      super();
  }

  /**
   * Only get and put wrap the key. Inherited methods such as containsKey or remove receive the raw
   * key.
   */
  public Object get(Object key) {
      return super.get(new HashMapExString(key));
  }

  public Object put(Object key, Object value) {
      return super.put(new HashMapExString(key), value);
  }

  public Object clone(){
    return super.clone();
  }

}
