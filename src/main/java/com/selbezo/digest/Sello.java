package com.selbezo.digest;

import java.security.MessageDigest;

/**
 * Sello de control de un fichero: un resumen MD5 de todos los bytes pasados a Update, del que
 * sellar() devuelve los 12 primeros caracteres hexadecimales en mayusculas. Los mismos bytes dan
 * el mismo sello y cualquier byte cambiado da otro.
 */
public class Sello {

  private MessageDigest resumen;

  public Sello() {
    try {
      resumen = MessageDigest.getInstance("MD5");
    }
    catch (Exception Ex) {
      // Todo JDK trae MD5, asi que no se llega aqui.
      throw new IllegalStateException(Ex);
    }
  }

  /** Añade al resumen los bytes datos[inicio .. inicio+longitud-1] */
  public void Update(byte[] datos, int inicio, int longitud) {
    resumen.update(datos, inicio, longitud);
  }

  /** Devuelve el sello de todo lo pasado a Update y deja el resumen vacio */
  public String sellar() {
    StringBuilder hex = new StringBuilder();
    for (byte b : resumen.digest())
      hex.append(String.format("%02X", b));
    return hex.substring(0, 12);
  }
}
