/*
 * Loads every entry of a jar or zip file into memory once, in the constructor, through
 * JarResources; each getter then looks a resource up by its file name, ignoring case, logs any
 * failure and returns null.
 */
package com.selbezo.Utilidades;

import java.io.InputStream;

import org.xml.sax.InputSource;

public class LectorFicheroJar {

  String rutaFichero = "";
  JarResources jar = null;

  public LectorFicheroJar(String RutaFichero) {
    try {
      rutaFichero = RutaFichero;
      jar = new JarResources(rutaFichero);
    }
    catch (Exception E) {
      GestorLog.mostrarERROR("LectorFicheroJar::Constructor : "+E.toString());
    }
  }

  public InputStream getInputStream(String nombreRecurso) {
    try {
      // An unknown name gives a null byte array, so building the stream throws and this returns
      // null.
      return jar.getResourceInputStream(nombreRecurso);
    }
    catch (Exception E) {
      GestorLog.mostrarERROR("LectorFicheroJar::getInputStream : No se encuentra recurso "+nombreRecurso);
      return null;
    }
  }
 
	public InputSource getInputSource(String nombreRecurso) {
		InputSource res = null;
		try {
			// The text is decoded as ISO-8859-1.
			res = jar.getResourceInputSource(nombreRecurso);
			return res;
		}catch (Exception e) {
			GestorLog.mostrarERROR("LectorFicheroJar::getInputSource : "+e.toString());
		}
		return res;
	}

}
