package com.selbezo.Utilidades;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.xml.sax.InputSource;

/**
 * The whole jar is read into memory on construction. Resources are looked up by file name only,
 * without their directory.
 */
public final class JarResources {

//*******************************************************************************
// Public Data
//*******************************************************************************
  public boolean debugOn=false;

//*******************************************************************************
// Private data
//*******************************************************************************
  /** Relates jar file entries with their sizes */
  private Hashtable htSizes=new Hashtable();

  /** Relates jar file names with byte array contents */
  private Hashtable htJarContents=new Hashtable();

  /** The disk jar file's name */
  private String jarFileName;

//*******************************************************************************
// Constructor
//*******************************************************************************
  /** Creates a JarResources. It exctracts all
   * resources from a Jar into an internal hashtable,
   * keyed by resource file names.
   * @param jarFileName a jar (or zip) file name*/
  public JarResources(String jarFileName) {
    this.jarFileName=jarFileName;
    // Load failures are logged, not thrown. The table is then left empty or partly filled.
    init();
  }

//*******************************************************************************
// Public methods
//*******************************************************************************
  /** Retrieves a resource as an array of bytes
   * @param name name of resource. Case insensitive.
   * @return a byte array containing the resource */
  public byte[] getResource(String name) {
    // When no name matches this returns null. getResourceInputStream then fails with
    // NullPointerException from ByteArrayInputStream.
    return (byte[])htJarContents.get(getResourceNameWithoutCase(name));
  }

  /** Retrieves a resource as an InputStream
   * @param name name of resource. Case insensitive.
   * @return a InputStream containing the resource */
  public InputStream getResourceInputStream(String name) {
    return new ByteArrayInputStream(getResource(getResourceNameWithoutCase(name)));
  }
  
  /** Retrieves a resource as an InputSource
   * @param name name of resource. Case insensitive.
   * @param nombreCharset charset name the resource is decoded with
   * @return a InputSource containing the resource */
  public InputSource getResourceInputSource(String name,String nombreCharset) {
    return new InputSource(new InputStreamReader(getResourceInputStream(getResourceNameWithoutCase(name)),Charset.forName(nombreCharset)));
  }
  
  /** Retrieves a resource as an InputSource
   * @param name name of resource. Case insensitive.
   * @return a InputSource containing the resource */
  public InputSource getResourceInputSource(String name) {
    return this.getResourceInputSource(getResourceNameWithoutCase(name),"ISO-8859-1");
  }
  
  /** Get the file name without case, that is, discard case */
  public String getResourceNameWithoutCase(String NombreRecurso) {
    // Each call scans every key. If two names differ only in case, the first one in Hashtable
    // iteration order wins. With no match the name comes back unchanged.
    try {
      String NombreReal = "";
      Set S = htJarContents.keySet();
      Iterator It = S.iterator();
      
      while (It.hasNext()) {
        NombreReal = It.next().toString();
        if (NombreReal.compareToIgnoreCase(NombreRecurso) == 0)
          return NombreReal;
      }
      
      return NombreRecurso;
    }
    catch (Exception Ex) {
      return NombreRecurso;
    }
    
  }
  
  
  /** Extracts jar resources to a hashtable of byte arrays
   * fills the htSizes hashtable with resources sizes*/
  private void init() {
    ZipFile zf=null;
    ZipInputStream zis=null;
    try {
      // extracts just sizes only.
      zf=new ZipFile(jarFileName);
      Enumeration e=zf.entries();
      while (e.hasMoreElements()) {
        ZipEntry ze=(ZipEntry)e.nextElement();
        // Sizes are keyed by the full entry path, the same key looked up when the stream reports
        // -1. The int cast truncates sizes above 2 GB.
        htSizes.put(ze.getName(),new Integer((int)ze.getSize()));
      }
      zf.close();

      // extract resources and put them into the hashtable.
      FileInputStream fis=new FileInputStream(jarFileName);
      BufferedInputStream bis=new BufferedInputStream(fis);
      zis=new ZipInputStream(bis);
      ZipEntry ze=null;
      while ((ze=zis.getNextEntry())!=null) {
        if (ze.isDirectory()) {
          continue;
        }
        int size=(int)ze.getSize();
        // -1 means unknown size.
        if (size==-1) {
          size=((Integer)htSizes.get(ze.getName())).intValue();
        }
        byte[] b=new byte[size];
        int chunk;
        int rb = 0;
        // read may return fewer bytes than asked, hence the loop. If the stream ends early, the
        // rest of the array stays zero.
        while ((size - rb)>0)  {
          chunk=zis.read(b,rb,size - rb);
          if (chunk == -1) break;
          rb += chunk;
        }
        
        //Recuperar solo el nombre del fichero
        String Alias = ze.getName();
        // Only the part after the last slash is kept. Entries with the same file name in different
        // directories overwrite each other, and the last one read wins.
        if (Alias.lastIndexOf("/") > -1)
          Alias = Alias.substring(Alias.lastIndexOf("/")+1);
        
        // add to internal resource hashtable
        htJarContents.put(Alias,b);
      }
      zis.close();
    }
    catch (NullPointerException e) {
      GestorLog.mostrarERROR("JarResources::init : "+e.toString());
    }
    catch (FileNotFoundException e) {
      GestorLog.mostrarERROR("JarResources::init : "+e.toString());
      e.printStackTrace();
    }
    catch (IOException e) {
      GestorLog.mostrarERROR("JarResources::init : "+e.toString());
      e.printStackTrace();
    }
    catch (Exception e) {
      GestorLog.mostrarERROR("JarResources::init : "+e.toString());
    }
    finally {
      // On an error the jar may still be open; closing it twice does no harm.
      try { zf.close(); } catch (Exception e) {}
      try { zis.close(); } catch (Exception e) {}
    }
  }//private void init(){
  
  
  /** Recupera el nombre del fichero jar */
  public String getJarFileName() {
    return this.jarFileName;
  }
}
