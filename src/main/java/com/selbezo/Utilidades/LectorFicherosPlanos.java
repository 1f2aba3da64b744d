package com.selbezo.Utilidades;

import java.io.FileReader;

/** Clase que permite la lectura de líneas de un fichero de strings, prescindiendo
 * de los finales de línea, respetando el formato de fichero de texto */
public class LectorFicherosPlanos {

  public LectorFicherosPlanos(){
  }

  public LectorFicherosPlanos(String RutaFicheroTXT){
    this.nombreFichero = RutaFicheroTXT;
  }

  // Métodos públicos para el uso /***********************************************************************************
  public boolean abrirFichero() throws Exception{
    try {
      if (this.ficheroAbierto)
        throw new Exception("Ya existe un fichero abierto cierrelo primero");

      // A null path reaches here as NullPointerException and is rethrown with the method prefix.
      if (this.nombreFichero.length() == 0)
        throw new Exception("Indique que fichero hay que abrir");

      this.FR = new FileReader(this.nombreFichero);
      this.ficheroAbierto = true;
      this.eof = false;
      this.numLinea = 0;

      return true;
    }
    catch (Exception E) {
      // abrirFichero(String) wraps this again, so its messages carry the prefix twice.
      throw new Exception("LectorFicherosPlanos::abrirFichero: "+E.toString());
    }
  }

  public boolean abrirFichero(String RutaFicheroTXT) throws Exception{
    try {
      if (this.ficheroAbierto)
        throw new Exception("Ya existe un fichero abierto cierrelo primero");

      this.nombreFichero = RutaFicheroTXT;

      return this.abrirFichero();
    }
    catch (Exception E) {
      throw new Exception("LectorFicherosPlanos::abrirFichero: "+E.toString());
    }
  }

  public boolean cerrarFichero() throws Exception{
    try {
      if (!this.ficheroAbierto)
        throw new Exception("No hay ningun fichero abierto");

      this.FR.close();
      this.ficheroAbierto = false;
      this.numLinea = 0;
      this.eof = false;
      
      return true;
    }
    catch (Exception E) {
      throw new Exception("LectorFicherosPlanos::cerrarFichero: "+E.toString());
    }
  }

  public int getLineaFichero() {
    return this.numLinea;
  }

  // Se comprueba el fin de fichero
  public boolean isEOF() {
    return this.eof;
  }

  /**
   * When this is true, CR, LF and code 26 are kept. The loop in lineaSiguiente then stops only at
   * end of file, so the whole rest of the file comes back as one string.
   */
  public boolean getleercllf(){
    return this.leercllf;
  }

  public void setleercllf(boolean Habilitar){
    this.leercllf = Habilitar;

  }

  // Devolvemos la línea siguiente y la posicion se incrementa en uno automáticamente
  // la lectura se va realizando desde el fichero leído
  public String lineaSiguiente() throws Exception {
    if (!this.ficheroAbierto)
      throw new Exception("No hay ningun fichero abierto");

    String Cadena = "";

    if (this.eof)
      return null;

    int c;
    do {
      if (this.eof)
        return null;

      // Leo el siguiente carácter
      c = this.FR.read();

      // Si se llega al final de fichero activo eof
      if (c == -1) {
        this.eof = true;

        // Si la cadena está vacia no contemplo esta última línea y devuelvo null
        if (Cadena.length() == 0) {
          // numLinea also rises when null is returned at end of file. A last line with no
          // terminator is returned without raising it.
          this.numLinea++;
          return null;
        }

        // Si la cadena no está vacia cojo los caracteres hasta ahora tanto si
        // existe un \r como si no. En el caso de que exista no lo añado
        return Cadena;
      }
      else {
        // Se comprueba si es \r, \n o \cZ (Fin de fichero) para no añadirlo
        // Si se pide que se lean cr y lf se añaden como cualquier otro carácter
        if ( ((c != 26) && (c != 10) && (c != 13)) || (this.leercllf) )
          Cadena += (char) c;
      }
    }
    // Un \r o \n con la cadena vacía se salta, así se contempla cr + lf o bien lf + cr
    while ((c != 10) && (c != 13) || (this.leercllf) || (Cadena.length() == 0));

    this.numLinea++;
    // Si se llega a este punto es que se ha activado el cambio de línea.
    return Cadena;
  }

  /** Seteamos directamente un filereader en esta clase para reutilizar el código
   * de la misma */
  public void setFileReader(FileReader fr){
    // Only FR changes here. ficheroAbierto, eof and numLinea keep their current values.
    this.FR = fr;
  }

  // Atributos de la clase
  private String nombreFichero = "";
  private boolean ficheroAbierto = false;
  private boolean eof = false;
  private boolean leercllf = false;
  private FileReader FR = null;
  private int numLinea = 0;
}
