package com.selbezo.Utilidades;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Esta clase realiza una serialización de los objetos guardándolos en disco,
 * creando ficheros temporales nuevos cuando el número de datos guardados es
 * mayor que el definido por fichero.
 */
public class HugeSerializer {

  /**
   * contadorDescendente holds the number of objects stored and is lowered by reverse reads.
   * contadorAscendente is the next 0-based index for forward reads. paginaActual counts the files
   * created. File i holds objects i*maxFileRecords+1 to (i+1)*maxFileRecords.
   */
  private ObjectOutputStream writer = null;
  private ObjectInputStream reader = null;
  private int contadorDescendente = 0;
  private int contadorAscendente = 0;
  private int indexFicheroActual = -1;
  private ArrayList<String> ListaFicheros = null;
  private int maxFileRecords = 500;
  private int paginaActual = 0;

  /** Define el número de objetos máximo por fichero devolviendo true si
   * es posible, si existen ficheros creados en ese momento con información
   * devolverá false */
  public boolean setmaxFileRecords(int max){
    //Solo se puede cambiar si no existen ficheros
    //creados en ese momento
    if ((ListaFicheros.size() > 0) || (max < 1))
      return false;
    // Every read maps an index to a file by dividing by maxFileRecords. That is why the size is
    // locked once files exist.
    maxFileRecords = max;
    return true;
  }

  /** Esta función sirve para guardar un elemento addicional al final,
   * la información se guarda automaticamente en fichero de disco
   * */
  public boolean guardaObjeto(Object Obj) {
    try {
      // Writing after any read starts over. finalizaClase deletes every file, so everything stored
      // before is lost.
      if (reader != null) {
        //Si tenía un reader abierto debemos inicializar previamente para
        //que borre los ficheros y empiece de cero
        this.finalizaClase();
        this.inicializaClase();
      }
      else {
        if (writer == null) {
          //Si no se ha inicializado por primera vez la clase
          //llamo a inicializaClase para que se creen los ficheros temporales
          inicializaClase();
        }
      }
      contadorDescendente++;
      // For example, with 500 per file paginaActual is 1 after initialisation. Object 501 makes
      // 1*500 < 501, so a second file is opened.
      if ((paginaActual*maxFileRecords) < contadorDescendente) {
        //Necesitamos otro fichero más
        newFile();
      }
      // Each file has its own ObjectOutputStream and stream header, so each can be opened on its
      // own later.
      writer.writeObject(Obj);
      return true;
    }
    catch (Exception Ex) {
      mostrarError("guardaObjeto", Ex.toString());
      return false;
    }
  }

  /**
   * Recupera el último elemento insertado, es un ArrayList pero no borra,
   * simplemente mueve un puntero hacia atrás. Si devuelve null es que se ha
   * llegado al principio o no existen datos.
   */
  public Object recuperaObjetoInverso() {
    try {
      Object Res = null;
      if (ListaFicheros.size() == 0)
        throw new Exception("No existen datos a recuperar");

      // Closing the writer flushes buffered objects to disk before the file is read.
      if (writer != null) {
        //Se ha solicitado una recuperación: cierro el writer antes de nada
        this.writer.flush();
        this.writer.close();
        this.writer = null;
      }

      //Ahora controlo el contador para dar los elementos que se han metido y
      //se van a recuperar

      if (this.contadorDescendente == 0)
        return null;

      //cambio de fichero si es necesario
      this.indexFicheroActual = (this.contadorDescendente - 1) /
          this.maxFileRecords;

      // ObjectInputStream only moves forward, so every reverse read reopens the file and skips
      // from its start.
      if (this.reader != null) {
        //Si ya existía un reader lo destruyo para empezar de nuevo
        this.reader.close();
        this.reader = null;
      }

      //Abro el reader sobre el fichero que contiene el elemento
      File F = new File(this.ListaFicheros.get(this.indexFicheroActual));
      // For example, with 500 per file and contadorDescendente 750, the file index is 749/500 = 1.
      // The loop skips 750-500-1 = 249 objects and returns the 250th object of the second file.
      FileInputStream FTmp = new FileInputStream(F);
      F = null;
      this.reader =
          new ObjectInputStream(FTmp);
      FTmp = null;

      //La cuestión ahora es recuperar objetos hasta llegar al que quiero
      //avanzando dentro del fichero según contadorDescendente
      for (int I=1;I<this.contadorDescendente-(this.indexFicheroActual*this.maxFileRecords);I++)
        reader.readObject();

      //Decremento el contador
      this.contadorDescendente--;
      //Entonces puede dar el objeto
      Res = this.reader.readObject();
      // The reader is left past this object, so the next forward read must reopen its file.
      this.indexFicheroActual = -1;

      return Res;
    }
    catch (EOFException Ex) {
      // Running out of stream before the requested object is treated the same as having nothing
      // left.
      return null;
    }
    catch (Exception Ex) {
      mostrarError("recuperaObjetoInverso", Ex.toString());
      return null;
    }
  }

  /**
   * Recupera el primer elemento insertado, es un ArrayList pero no borra,
   * simplemente mueve un puntero hacia delante
   */
  public Object recuperaObjeto() {
    try {
      Object Res = null;
      if (ListaFicheros.size() == 0)
        throw new Exception("No existen datos a recuperar");

      // Without this close, objects still buffered in the writer would not be in the file yet.
      if (this.writer != null) {
        //Se ha solicitado una recuperación: cierro el writer antes de nada
        this.writer.flush();
        this.writer.close();
        this.writer = null;
      }

      //Ahora controlo el contador para dar los elementos que se han metido y
      //se van a recuperar

      if (this.contadorAscendente >= this.contadorDescendente)
        return null;

      //cambio de fichero si es necesario
      if (this.indexFicheroActual != (this.contadorAscendente/this.maxFileRecords)) {
        //Tengo qe reabrir el otro fichero
        if (this.reader != null) {
          //Si ya existía un reader lo destruyo para empezar de nuevo
          this.reader.close();
          this.reader = null;
        }

        // The reader stays open between forward reads. It is reopened when the index crosses
        // a file boundary, or after a reverse read, and skips to the index. With 500 per file,
        // index 500 opens file 1.
        this.indexFicheroActual = (this.contadorAscendente/this.maxFileRecords);

        File F = new File(this.ListaFicheros.get(this.indexFicheroActual));
        FileInputStream FTmp = new FileInputStream(F);
        F = null;
        this.reader =
            new ObjectInputStream(FTmp);
        FTmp = null;
        for (int I=this.indexFicheroActual*this.maxFileRecords;I<this.contadorAscendente;I++)
          reader.readObject();
      }

      //Incremento el contador
      this.contadorAscendente++;

      //Entonces puede dar el objeto
      Res = this.reader.readObject();

      return Res;
    }
    catch (EOFException Ex) {
      return null;
    }
    catch (Exception Ex) {
      mostrarError("recuperaObjeto", Ex.toString());
      return null;
    }
  }

  /** Esta función sirve para crear un nuevo fichero de datos */
  private boolean newFile() {
    try {
      if (this.writer != null) {
        this.writer.flush();
        this.writer.close();
        this.writer = null;
      }

      // The path is listed before the stream is opened, so finalizaClase deletes it even if
      // opening fails. Its position in the list is its page index.
      File F = File.createTempFile("HSer",".Tmp");
      ListaFicheros.add(F.getPath());

      FileOutputStream FTmp =
          new FileOutputStream(F);
      this.writer = new ObjectOutputStream(FTmp);
      FTmp = null;
      F = null;

      this.paginaActual++;
      return true;
    }
    catch (Exception Ex) {
      mostrarError("newFile", Ex.toString());
      return false;
    }
  }

  /** Reinicia la clase borrando los ficheros anteriores y crea un fichero nuevo */
  private boolean inicializaClase() {
    try {
      finalizaClase(); // Haciendo esto si cambio de fichero se borra
                       // el anterior

      this.contadorDescendente = 0;
      this.contadorAscendente = 0;
      this.indexFicheroActual = -1;
      // finalizaClase does not reset paginaActual, so it is reset here. A stale value would change
      // the capacity check in guardaObjeto.
      this.paginaActual = 0;

      return this.newFile();
    }
    catch (Exception Ex) {
      mostrarError("inicializaClase", Ex.toString());
      return false;
    }
  }

  /** Finaliza la clase cerrando todos los streams y borrando los ficheros
   * creados */
  public boolean finalizaClase() {
    try {
      if (this.reader != null) {
        this.reader.close();
        this.reader = null;
      }

      if (this.writer != null) {
        this.writer.flush();
        this.writer.close();
        this.writer = null;
      }

      // All listed files are deleted and the list is then cleared, so file indexes start again at
      // 0.
      for (int I=0;I<this.ListaFicheros.size();I++) {
        File F = new File(this.ListaFicheros.get(I));
        F.delete();
        F = null;
      }

      this.contadorDescendente = 0;
      this.contadorAscendente = 0;
      this.indexFicheroActual = -1;
      this.ListaFicheros.clear();

      return true;
    }
    catch (Exception Ex) {
      mostrarError("finalizaClase", Ex.toString());
      return false;
    }
  }

  private void mostrarError(String Funcion, String Error) {
    GestorLog.mostrarERROR("HugeSerializer::"+Funcion+" : "+Error);
  }

  public HugeSerializer() {
    // The list is created only here. setmaxFileRecords and the read methods call size() on it
    // without a null check.
    ListaFicheros = new ArrayList<>();
  }

}
