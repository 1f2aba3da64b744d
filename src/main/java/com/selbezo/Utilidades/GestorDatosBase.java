/*
 * Parses an XML source into a DOM Document and hands it to a subclass, which turns it into one of
 * two lookup maps, the generic one or the specific one. Each loader takes its source from a jar
 * resource, a file, a stream or a ready Document, with the boolean ElGenerico choosing the slot,
 * and records a description of that source. Subclasses supply cargarDocument, which fills the
 * chosen map from the document, and mostrarError, through which each caught failure here is
 * reported before false or "" is returned.
 */
package com.selbezo.Utilidades;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

 public abstract class GestorDatosBase {

// Aqui se meterna el conjunto de ArrayList (lista de Filas, donde cada fila consiste en un identificador de registro,
// y un ArrayList con los valores)
protected HashMap ColeccionGenerica=new HashMap(); 
/**
 * Filled only when a loader is called with ElGenerico false; the generic map above is filled
 * otherwise, so the two sources are loaded independently and kept side by side.
 */
protected HashMap ColeccionEspecifica=new HashMap(); 

/**
 * Not read or written by this class; it is left for subclasses to use while building a collection.
 */
protected ArrayList arrayListTemporal=null;
/**
 * The factory and builder are recreated for every parse, so these fields only hold the ones used
 * by the last load.
 */
protected   DocumentBuilderFactory factory=null;
protected   DocumentBuilder builder=null;
protected   JarResources Jar=null;
protected   Document Doc_Generico=null;
protected   Document Doc_Especifico=null;

/**
 * Describes the last source loaded into each slot: a file path, the jar path followed by the
 * resource in parentheses, or the words InputStream or Document.
 */
protected String origenDatosGenerico="";
protected String origenDatosEspecifico="";




public String getOrigenDatosGenerico()  {
         try {
             return origenDatosGenerico;
         }
         catch (Exception Ex)           {
             mostrarError("getOrigenDatosGenerico",Ex.toString());
             return "";
         }
}

public String getOrigenDatosEspecifico() {
        try {
             return origenDatosEspecifico;
        }
         catch (Exception Ex)           {
             mostrarError("getOrigenDatosEspecifico",Ex.toString());
             return "";
         }
}

// Impide que el analizador resuelva entidades externas del XML
private static void desactivarEntidadesExternas(DocumentBuilderFactory fabrica) {
         // Each feature is set in its own try so that a parser rejecting the first still gets the
         // second; a rejected feature is ignored silently.
         try { fabrica.setFeature("http://xml.org/sax/features/external-general-entities", false); } catch (Exception e) {}
         try { fabrica.setFeature("http://xml.org/sax/features/external-parameter-entities", false); } catch (Exception e) {}
}



/**
 * The Document field is cleared before parsing, so if parsing fails that field stays null while
 * the map and origin text keep the previous load's contents. Example: rutaJar lib/datos.jar and
 * recurso tablas.xml set the origin to lib/datos.jar(tablas.xml).
 */
public boolean setRecursoDeJar(String rutaJar , String  recurso ,  boolean ElGenerico ) {
         try {
             Jar =   null;
             Jar =   new JarResources( rutaJar  );
             InputStream     is          =   Jar.getResourceInputStream( recurso );
             if (ElGenerico==true)
             {    
                    Doc_Generico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Generico   =   builder.parse( is );
                    origenDatosGenerico=rutaJar+"("+recurso+")";
                    cargarDocument(Doc_Generico,ColeccionGenerica);
             } else    {
                    Doc_Especifico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Especifico   =   builder.parse( is );
                    origenDatosEspecifico=rutaJar+"("+recurso+")";
                    cargarDocument(Doc_Especifico,ColeccionEspecifica);
             }

             return true;
         }  
         catch (Exception Ex)           {
             mostrarError("setRecursoDeJar",Ex.toString());
             return false; 
         }
}
 
/**
 * Loads into the generic slot.
 */
public boolean setFichero(String rutaFichero)
{
    return setFichero(rutaFichero,true);
}



/**
 * Same steps as setRecursoDeJar, reading the file at rutaFichero directly; the path itself becomes
 * the origin text.
 */
public boolean setFichero(String rutaFichero,boolean ElGenerico) {
         try {
             InputStream     is          =   new FileInputStream( rutaFichero );
             if (ElGenerico==true)
             {    
                    Doc_Generico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Generico   =   builder.parse( is );
                    origenDatosGenerico=rutaFichero;
                    cargarDocument(Doc_Generico,ColeccionGenerica);
             } else {
                    Doc_Especifico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Especifico   =   builder.parse( is );
                    origenDatosEspecifico=rutaFichero;
                    cargarDocument(Doc_Especifico,ColeccionEspecifica);
             }

             return true;
         }  
         catch (Exception Ex)           {
             mostrarError("setRecursoDeJar",Ex.toString());
             return false; 
         }
 }

public boolean setInputStream(InputStream is)
{
   return setInputStream(is,true);
}

/**
 * Since a stream has no name, the origin text for either slot is just the word InputStream.
 */
public boolean setInputStream(InputStream is,boolean ElGenerico) {
         try {
             if (ElGenerico==true)   {    
                    Doc_Generico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Generico   =   builder.parse( is );
                    origenDatosGenerico="InputStream";
                    cargarDocument(Doc_Generico,ColeccionGenerica);
             } else    {
                    Doc_Especifico=null;
                    factory = DocumentBuilderFactory.newInstance();
                    desactivarEntidadesExternas(factory);
                    builder = factory.newDocumentBuilder();
                    Doc_Especifico   =   builder.parse( is );
                    origenDatosEspecifico="InputStream";
                    cargarDocument(Doc_Especifico,ColeccionEspecifica);
             }

             return true;
         }  
         catch (Exception Ex)           {
             mostrarError("setInputStream",Ex.toString());
             return false; 
         }
}
 



/**
 * Stores a document built elsewhere without parsing it. The boolean from cargarDocument is not
 * checked here or in the other loaders, so true means only that no exception escaped.
 */
public boolean setDocument(Document Doc,boolean ElGenerico) 
{
       try {
                if (ElGenerico==true) 
                {
                    Doc_Generico=Doc;
                    origenDatosGenerico="Document";
                    cargarDocument(Doc,ColeccionGenerica);
                }  else    
                   {   
                     Doc_Especifico=Doc;
                     origenDatosEspecifico="Document";
                     cargarDocument(Doc,ColeccionEspecifica);
                    }   

                return true;
            }
         catch (Exception Ex)           {
             mostrarError("setDocument",Ex.toString());
             return false; 
         }
}


/**
 * Must rebuild Coleccion from Doc; every loader calls it only after that slot's Document field and
 * origin text have been set.
 */
protected abstract boolean cargarDocument(Document Doc,HashMap Coleccion);

/**
 * Funcion names the method that failed and Motivo carries the exception text.
 */
protected abstract void mostrarError(String Funcion,String Motivo);
}
