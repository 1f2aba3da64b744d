package com.selbezo.Utilidades;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * <p>Esta clase trabaja sobre copias temporales (ficheros virtuales) de un fichero real, de modo que el fichero real
 * no se altera</p>
 *
 */
public class FicherosIntermedios {
  /**
   * Real path last copied. The real file is only copied again when a different path is given.
   */
  private String rutaFicheroAValidarReal = "";
  private String rutaFicheroAValidarVirtualLectura = "";
  private String rutaFicheroAValidarVirtualEscritura = "";
  private FileWriterAEAT FW = null;
  private FileReader FR = null;
  /**
   * Once set by any call it stays set, so every later cerrarFichero also promotes the write copy.
   */
  private boolean UsarVirtual = false;
  /**
   * Holds every temporary copy, both read and write, so eliminarFicheroVirtual can delete them
   * all.
   */
  private ArrayList<String> listaDeNombreFicherosTemporales = null;
  /**
   * <p>Constructor de la clase.</p>
   * <p>Inicializa las variable.</p>
   */
  public FicherosIntermedios() {
    listaDeNombreFicherosTemporales = new ArrayList<String>();
  }
  /**
   * <p>Recibe como parametro la ruta del fichero a tratar.</p>
   * <p>Si la ruta es distinta de la cargada previamente, copia el fichero real a un fichero temporal de lectura.
   * Despues crea otro fichero temporal de escritura, copia del fichero de lectura actual, para no alterar
   * el fichero real.</p>
   * <p>Devuelve un FileReader para el fichero que se va a trabajar.</p>
   *
   *
   * @param Ruta String
   * @return Devuelve un FileReader para el fichero que se va a trabajar. NULL si hay algun error.
   */
  public FileReader abrirFichero(String Ruta) {
    // Each call creates a new write copy even when the real file is unchanged. All copies stay on
    // disk until eliminarFicheroVirtual.
    try {
      FR = null;
      FW = null;
      File F = null;
      InputStream Is = null;
      // The comparison ignores case, so the same path in different case reuses the current read
      // copy instead of copying the real file again.
      if (this.rutaFicheroAValidarReal.compareToIgnoreCase(Ruta) != 0) {
        // Opened first, so a missing file leaves no read copy behind.
        Is = new FileInputStream(Ruta);
        F = File.createTempFile("Mot", ".Tmp");
        if (!FuncionesUtiles.copyFile(Is, F))
          return null;
        Is = null;
        // Recorded only once copied, so a failed open copies the real file again on the next call.
        rutaFicheroAValidarReal = Ruta;
        rutaFicheroAValidarVirtualLectura = F.getAbsolutePath();
        listaDeNombreFicherosTemporales.add(rutaFicheroAValidarVirtualLectura);
      }
      // haz un fichero para cambiar los datos
      F = File.createTempFile("Mot", ".Tmp");
      // copia el fichero virtual anterior sobre el nuevo ...
      Is = new FileInputStream(rutaFicheroAValidarVirtualLectura);
      if (!FuncionesUtiles.copyFile(Is, F))
        return null;
      Is = null;
      rutaFicheroAValidarVirtualEscritura = F.getAbsolutePath();
      listaDeNombreFicherosTemporales.add(rutaFicheroAValidarVirtualEscritura);
      FW = new FileWriterAEAT(rutaFicheroAValidarVirtualEscritura);
      // Reads come from the read copy while writes go to the write copy, so one pass sees the
      // previous contents while producing the next ones.
      FR = new FileReader(rutaFicheroAValidarVirtualLectura);
      return FR;
    }
    catch (Exception Ex) {
      GestorLog.mostrarERROR("FicherosIntermedios::abrirFichero : " + Ex.toString());
      return null;
    }
  }
  /**
   * <p>Recibe como parametro una linea para que sea escrita en el fichero.</p>
   * <p>Es posible indicar si se ha producido algun cambio.</p>
   *
   * @param Linea String La linea que se desea escribir
   * @param HuboCambio boolean Indica si se han producido cambios en el fichero para cargarlo en virtual
   * @return boolean Indica si se ha podido ecribirla correctamente sin errores.
   */
  public boolean nuevaLinea(String Linea, boolean HuboCambio) {
    // Before abrirFichero succeeds FW is null. The resulting exception is logged and false is
    // returned.
    try {
      if (HuboCambio)
        this.UsarVirtual = true;
      // A null line writes nothing, but the change flag still counts.
      if (Linea != null)
        FW.write(Linea);
      return true;
    }
    catch (Exception Ex) {
      GestorLog.mostrarERROR("FicherosIntermedios::nuevaLinea : " + Ex.toString());
      return false;
    }
  }
  /**
   * <p>Agrega un salto de linea al fichero que se esta tratando.</p>
   * <p>Es posible indicar si se ha producido algun cambio.</p>
   *
   * @param HuboCambio boolean Indica si se ha producido algun cambio en el fichero.
   * @return boolean Indica si se ha producido algun error.
   */
  public boolean saltoDeLinea(boolean HuboCambio) {
    try {
      if (HuboCambio)
        this.UsarVirtual = true;
      FW.writeln();
      return true;
    }
    catch (Exception Ex) {
      GestorLog.mostrarERROR("FicherosIntermedios::saltoDeLinea : " + Ex.toString());
      return false;
    }
  }
  /**
   * <p>Fuerza a trabajar sobre el fichero virtual</p>
   */
  public void forzarAUsarElVirtual() {
    UsarVirtual = true;
  }
  /**
   * <p>Cierra los ficheros que se ha podido estar tratando para que se pueda usar en otras llamadas.</p>
   * <p>Si hubo cambios, el fichero virtual de escritura pasa a ser el de lectura.</p>
   *
   * @return boolean Indica si se ha producido alguna excepcion
   */
  public boolean cerrarFichero() {
    try {
      if (FW != null)
        FW.close();
      FW = null;
      if (FR != null)
        FR.close();
      FR = null;
      // Without a change, the next abrirFichero copies from the unchanged read file and what was
      // written is discarded.
      if( UsarVirtual ) {
        rutaFicheroAValidarVirtualLectura = rutaFicheroAValidarVirtualEscritura;
      }
      rutaFicheroAValidarVirtualEscritura = "";
      return true;
    }
    catch (Exception Ex) {
      GestorLog.mostrarERROR("FicherosIntermedios::cerrarFichero : " + Ex.toString());
      return false;
    }
  }
  /**
   * Borra los ficheros virtuales temporales
   *
   * @return boolean Indica si se ha producido algun error
   */
  public boolean eliminarFicheroVirtual() {
    try {
      File F = null;
      // The read copy is deleted too, so the next abrirFichero copies the real file again.
      rutaFicheroAValidarReal = "";
      rutaFicheroAValidarVirtualLectura = "";
      rutaFicheroAValidarVirtualEscritura = "";
      for(int i=0; i<listaDeNombreFicherosTemporales.size(); i++){
        // An error on one file is ignored so the remaining files are still tried.
        try{
          F = new File(listaDeNombreFicherosTemporales.get(i));
          F.delete();
          F = null;
        }
        catch(Exception Ex1){}
      }
      listaDeNombreFicherosTemporales.clear();
      return true;
    }
    catch (Exception Ex) {
      GestorLog.mostrarERROR("FicherosIntermedios::eliminarFicheroVirtual : " + Ex.toString());
      return false;
    }
  }

}
