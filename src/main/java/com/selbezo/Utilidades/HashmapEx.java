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
   * get, put, containsKey and remove wrap the key. Other inherited methods receive the raw key.
   */
  public Object get(Object key) {
      return super.get(new HashMapExString(key));
  }

  public boolean containsKey(Object key) {
      return super.containsKey(new HashMapExString(key));
  }

  public Object remove(Object key) {
      return super.remove(new HashMapExString(key));
  }

  public Object put(Object key, Object value) {
      return super.put(new HashMapExString(key), value);
  }

  public Object clone(){
    return super.clone();
  }

}
