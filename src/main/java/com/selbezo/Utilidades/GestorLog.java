package com.selbezo.Utilidades;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Gestor de ficheros log
 *
 */

public class GestorLog {

  /**
   * Shared by every caller. While it is null, each mostrar* method prints to standard output
   * instead.
   */
  private static Logger logger = null;

  /** Establece el logger abierto previamente por el programa.*/
  public static boolean setLogger(Logger openedlogger) {
    try {
      // A null argument keeps whatever logger was set before and only reports false.
      if (openedlogger == null)
        return false;
      else {
        logger = openedlogger;
        logger.finest("Motor de reglas se une a este Log");
        return true;
      }
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::setLogger : "+Ex.toString());
      return false;
    }
  }
  
  /** Permite obtener el nombre del fichero log en el que se escribe */
  public static String getLoggerFilePath() {
    try {
      if (logger == null)
        return "System.out";
      // This is the logging configuration file property, not the file the handlers write to. It is
      // null when the property is not set.
      return System.getProperty("java.util.logging.config.file");
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::getLoggerFilePath : "+Ex.toString());
      return "";
    }
  }

  /** Devuelve el objeto Logger con el que trabaja la aplicación */
  public static Logger getLogger() {
    try {
      return logger;
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::getLogger : "+Ex.toString());
      return null;
    }
  }

  /** Muestra un mensaje a modo de información en el fichero log */
  public static boolean mostrarINFO(String strInfo) {
    try {
      // The method returns true after falling back to standard output too. It returns false only
      // when writing throws.
      if (logger != null)
        logger.log(Level.INFO, strInfo);
      else
        System.out.println("INFORMACIÓN : "+strInfo);
      return true;
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::mostrarINFO : "+Ex.toString());
      return false;
    }
  }

  /** Muestra un mensaje a modo de aviso en el fichero log */
  public static boolean mostrarWARNING(String strWarning){
    try {
      if (logger != null)
    	  logger.log(Level.WARNING, strWarning);
      else
        System.out.println("AVISO : "+strWarning);
      return true;
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::mostrarWARNING : "+Ex.toString());
      return false;
    }
  }

  /** Muestra un mensaje a modo de error en el fichero log */
  public static boolean mostrarERROR(String strError){
    try {
      if (logger != null)
    	  logger.log(Level.SEVERE, strError);
      else
        System.out.println("ERROR : "+strError);
      return true;
    }
    catch (Exception Ex) {
      System.out.println("GestorLog::mostrarERROR : "+Ex.toString());
      return false;
    }
  }
}
