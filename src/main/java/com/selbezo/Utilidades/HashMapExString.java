package com.selbezo.Utilidades;

/**
 * Esta clase es la que se utiliza como clave en los hash mejorados de nuestro programa.
 */
public class HashMapExString {
    String m_string;

    public HashMapExString(Object s) {
      // A key that is not a String throws ClassCastException here. A null key is accepted.
      m_string = (String) s;
    }

    public String toString(){
      return m_string;
    }

    public boolean equals(Object obj) {
      // A null argument counts as equal only when the wrapped string is null.
      if (obj == null)
        if (m_string == null)
          return true;
        else
          return false;
      return m_string.equals(((HashMapExString) obj).m_string);
    }

    public int hashCode() {
      return m_string.hashCode();
    }

}
