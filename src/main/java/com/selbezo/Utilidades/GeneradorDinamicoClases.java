package com.selbezo.Utilidades;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Titulo: GeneradorDinamicoClases
 * Descripción: Genera objetos DINAMICAMENTE.
 */

public class GeneradorDinamicoClases 
{


  private String      propiedad = "";
  private String      rutaFicheroJar = "";
  private Properties  propiedades;
  /**
   * Static, so every instance and every static call share it; comun() on any instance replaces it
   * for all.
   */
  private static ClassLoader cargadorAEmplear=null;
  /**
   * Inicialización común a los constructores: carga Clases.properties del jar indicado
   */
  
  public void comun(String RutaFicheroJar,ClassLoader cargador_A_Emplear)
  {
    try
    {
        // A blank path leaves propiedades empty. Load errors are only logged, so the object is
        // still built with empty properties.
        rutaFicheroJar = RutaFicheroJar;
        cargadorAEmplear = cargador_A_Emplear;
        propiedades = new Properties();
        if (rutaFicheroJar.trim().compareTo("")!=0)  {
            LectorFicheroJar lf  =  new LectorFicheroJar( rutaFicheroJar );
            InputStream is  =   lf.getInputStream("Clases.properties");
            propiedades.load(is);
        }
    }
    catch (Exception e)
    {
        GestorLog.mostrarERROR("Error producido en GeneradorDinamicoClases::GeneradorDinamicoClases debido a: "+e.toString());
    }
  }

  public GeneradorDinamicoClases(String RutaFicheroJar)
  {
     comun(RutaFicheroJar,null);
  }


  public GeneradorDinamicoClases(String RutaFicheroJar,URLClassLoader cargador_A_Emplear)
  {
     comun(RutaFicheroJar,cargador_A_Emplear);
  }


  public GeneradorDinamicoClases(Properties Propiedades)
  {
    this.propiedades = Propiedades;
  }


  /**
   * The property value is the fully qualified class name. Loading uses Class.forName, not
   * cargadorAEmplear. A missing key gives a null name, which is logged and returns null.
   */
  public Object crearInstanciaClase(String Propiedad) {
    try {
      propiedad            = Propiedad;
      String nombreClase   = propiedades.getProperty(propiedad);

      return Class.forName(nombreClase).newInstance();
    } catch (Exception e) {
      GestorLog.mostrarERROR("La clase que est\u00e1 almacenada en la propiedad :"+propiedad+" no se ha podido generar");
      return null;
    }
  }


  public String getPropiedad() {
    return propiedad;
  }


  public void setPropiedad(String valor) {
    propiedad = valor;
  }


  public String getRutaFicheroJar() {
    return rutaFicheroJar;
  }


  public void setRutaFicheroJar(String valor) {
    rutaFicheroJar = valor;
  }

  public static boolean setClassLoader(ClassLoader cargador_A_Emplear)  
  {
       cargadorAEmplear=cargador_A_Emplear;
       return true; 
  }
      
    /**
     * Returns the parameter types of the first public constructor whose arity equals param.length
     * and whose non-null arguments match by FuncionesUtiles.clasesIguales. A null argument matches
     * any type. getConstructors() has no fixed order, so with several candidates the choice is not
     * predictable. Null param or no match gives null.
     */
    public static  Class[] clasesConstructor (Class clase, Object[] param)    {  
        try    {
             Class[] parametros = null;
             
             boolean encontrado = false;
             for (int i=0;i<clase.getConstructors().length;i++)  {
                    parametros = clase.getConstructors()[i].getParameterTypes();
                    if (parametros.length==param.length) {
                        encontrado = true;
                        for (int j=0;j<parametros.length;j++)  {
                            if (param[j]!=null) 
                                if (!FuncionesUtiles.clasesIguales(param[j].getClass(),parametros[j]))  {
                                      encontrado = false;
                                      break;
                                }
                                
                        }
                        if (encontrado) {
                            return parametros;
                        }
                    }
             }   
             return null;
        }   catch (Exception Ex)  {             
             return null; 
        }
    }

    public static  Object loadClassFromJarFile(String RutaFicheroJar, String NombreClase,Object[] ParametrosConstructor,
																								ClassLoader  CargadorPadre)
  {
    try{
    
        if (RutaFicheroJar.length()==0) 
            return null;
        // Prefix is added unless the path already starts with exactly "File:/", case-sensitive.
        // Examples: "C:/a.jar" becomes "jar:File:/C:/a.jar!/", "/opt/a.jar" becomes "jar:File:/opt/a.jar!/".
        if  ( RutaFicheroJar.indexOf("File:/")!=0  )
            RutaFicheroJar =  (RutaFicheroJar.startsWith("/") ? "File:" : "File:/")+RutaFicheroJar; 
      /**
       * Generar el URL.
       * 
       * La especificación de una URL relativa a un archivo JAR contenido dentro de otro
       * archivo, tiene posiblemente la siguiente forma: 
       * 
       * jar:<protocolo>://<nombredearchivo>!/{entryname}
       * 
       * por lo cual para construir el objeto URL debe de utilizarse el prefijo "jar"
       *  para indicar que dicho objeto URL podrá utilizar un JarURLConnection,  y deberá añadirse el final "!/entry"
       *  para separar el nombre de archivo jar de la ruta que deberá buscarse a continuación.
       */
   
      ArrayList	 arrayURL = new java.util.ArrayList();
     
   
   
       StringBuffer	urlSb =	new	StringBuffer();  
       urlSb.append("jar:");
       urlSb.append(RutaFicheroJar);
       urlSb.append("!/");
 
       /**
       * Asignar la cadena URL construída al sistema de carga de clase ("loader")
       */
       arrayURL.add(new URL(urlSb.toString()));

       java.net.URL[] urls	=	(java.net.URL[])Array.newInstance( java.net.URL.class, arrayURL.size() );

       URLClassLoader cargadorClases = null;
       ClassLoader cargador = cargadorAEmplear;
		   if (cargadorAEmplear==null)  {
            if ( CargadorPadre==null )
               cargadorClases = URLClassLoader.newInstance(  (java.net.URL[])arrayURL.toArray(urls) ) ;
               else
               cargadorClases = URLClassLoader.newInstance( (java.net.URL[])arrayURL.toArray(urls) ,  
                                                            CargadorPadre )                   ;
            Object Ret=null;
            // Without constructor arguments the no-argument constructor is tried first and its
            // failure is ignored. With arguments the matching constructor below builds the object.
            if (ParametrosConstructor==null)
            try {Ret =  cargadorClases.loadClass(NombreClase).newInstance();} catch (Exception e) {};
            if (Ret!=null) {
                cargadorClases = null;
                return Ret;    
            } 
            // No object yet, so this loader builds it below; it serves this call only, and a later
            // call with another jar gets its own.
            cargador = cargadorClases;
           
        }
        // With a loader already set, the URL built from RutaFicheroJar above is not used and the
        // class comes from the existing loader.
        if (cargador==null)   
            return null;

   
        if (ParametrosConstructor==null)  
              return  cargador.loadClass(NombreClase).newInstance();
         else  {
                       Class clase = cargador.loadClass(NombreClase);
               
                       Class[] parametros = clasesConstructor(clase,ParametrosConstructor); //obtener el Constructor adecuado para el objeto
                       if (parametros==null) {
                           GestorLog.mostrarERROR("No encuentro constructor con esos parametros para la clase "+NombreClase);
                           throw new Exception ("No encontrado constructor");
                       } else  {
                           Object instancia = clase.getConstructor(parametros).newInstance(ParametrosConstructor);
                           if (instancia==null) {
                                 GestorLog.mostrarERROR("El constructor de la clase "+NombreClase+" retorno nulo");
                                 throw new Exception ("El constructor de la clase "+NombreClase+" retorno nulo");
                           } else  return instancia; 
                       }   
        }				 
        
    } catch (Exception Ex)  {
      // Every failure, including no matching constructor, reaches the caller only as null.
      return null;
    }
  }

  public static Object loadClassFromJarFile(String RutaFicheroJar, String NombreClase,ClassLoader  CargadorPadre  ) 
  {
    return  loadClassFromJarFile(RutaFicheroJar,NombreClase,null,CargadorPadre);
  }
 
  public static Object loadClassFromJarFile(String RutaFicheroJar, String NombreClase,Object[] ParametrosConstructor 
                                                                                               ) 
  {
    return  loadClassFromJarFile(RutaFicheroJar,NombreClase,ParametrosConstructor,null);
  }
    
  public static Object loadClassFromJarFile(String RutaFicheroJar, String NombreClase) 
  {
    try {
    return  loadClassFromJarFile(RutaFicheroJar,NombreClase,null,null);
    } 
    catch (Exception Ex)  {
       return null;
    } 
  }


  /**
   * Requires a public no-argument constructor. Any failure returns null.
   */
  public static Object  loadClassFromPath(String PathClass)
  {
      try {
       return   Class.forName( PathClass ).newInstance();
      } catch (Exception Ex)  {
          return null;
      }
} 
                                      
    
    /**
     * On success the list is [Boolean TRUE, return value], and the value is null for void methods.
     * getMethod finds public methods only, inherited ones included. Any failure returns null.
     */
    public static ArrayList ejecutaMetodoDeClase(Object Clase,String Metodo,Class[] ClaseTipos,Object[] Parametros)
    {
        
        try {
            ArrayList Ret = new ArrayList();
            Ret.add(new Boolean(true));
            Class clase = Clase.getClass();
            Method metodo = clase.getMethod(Metodo,ClaseTipos);
            Ret.add(metodo .invoke(Clase,Parametros));
            return Ret;
        }  catch (Exception Ex)  {
            return null;
        }
        
    }
 
}
