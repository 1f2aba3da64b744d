package com.selbezo.Utilidades;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

public class FddManager {

/**
 * Constructor
 * @param TamBytesDelVol int El tamaño en bytes del volumen (no se utiliza)
 */
public FddManager( int TamBytesDelVol ) {  }

public FddManager(){}

/**
* Comprueba si una ruta es escribible creando y borrando un fichero en ella
* @param Ruta String
* @return boolean indica si la Ruta es escribible o no
*/
public boolean discoEscribible( String Ruta ){
  // Ruta names a file, not a directory. Any existing file there is overwritten and then deleted.
  // Any exception, including a failed open, yields false; a failed write closes and deletes the file.
  FileWriter FW = null;
  try{
    File F = new File( Ruta );
    FW = new FileWriter(F);
    FW.write("Fichero Escribible");
    FW.close();
    FW = null;
    F.delete();
    F = null;
    return true;
  } catch( Exception Ex ){
    if( FW != null ) { try { FW.close(); } catch( Exception Ex2 ) {} new File( Ruta ).delete(); }
    return false;
  }
}


/**
 * getDiskFreeSpace
 *
 * @param Path String
 * @return long -1 si se produce algun error
 */
public long getDiskFreeSpace( String Path ) {
  long Size = 0;
  try {
    File Ruta = new File( Path );
    File file = File.createTempFile("tmp", "tmp", Ruta);
    Ruta = null;
    // setLength does not reserve disk (the file stays sparse), so the bytes that can be written
    // on the volume are asked of the temporary file created on it.
    Size = file.getUsableSpace();
    file.delete();
  }
  catch( Exception Ex ){
    return -1;
  }
  return Size;
}

/**
 * existeEspacioPara: nos dice si el disco tiene espacio para meter un fichero con un tamano dado
 *
 * @param Fichero String
 * @param TamBytesFichero long
 * @return boolean
 */
public boolean existeEspacioPara( String Fichero, long TamBytesFichero ) {
    // Extends the file to the full size, then shrinks it to one byte; as setLength may leave the
    // file sparse, the size must also fit in the bytes that can be written on its volume. The
    // file at Fichero is overwritten and deleted in every case, so it must not name a file to keep.
    RandomAccessFile FD = null;
    try {
      FD = new RandomAccessFile( Fichero, "rw");
      FD.setLength( TamBytesFichero );
      FD.setLength( 1L );
      if( TamBytesFichero > new File( Fichero ).getUsableSpace() ) return false;
    }
    catch( Exception Ex ) { return false; }
    finally {
      // Cleanup errors are swallowed so they never change the result.
      try {
        FD.close();
        FD = null;
        File F = new File( Fichero );
        if(F.exists()) F.delete();
        F = null;
      }
      catch( Exception Ex ) {}
    }
    return true;
}

/**
 * limpiarDirectorio: borra de forma recursiva el contenido de un directorio
 *
 * @param Camino String
 * @return boolean
 */
public boolean limpiarDirectorio( String Camino ) {
  // If Camino is not a readable directory, list() returns null, the loop throws and false is
  // returned.
  try{
    boolean Ret = true;
    File F = new File( Camino );
    String archivos[] = F.list();
    if( !Camino.endsWith("/") && !Camino.endsWith("\\") ) Camino += "/";
    for(int I = 0; I < archivos.length; I++ ) {
      File F2 = new File( Camino + archivos[I] );
      // delete() fails on a non-empty directory, so the directory is emptied recursively and
      // deleted again. A failure anywhere in a subtree makes the result false.
      if( F2.delete() == false ) {
        Ret = Ret && limpiarDirectorio( Camino + archivos[I] );
        F2.delete();
      }
      F2 = null;
    }
    F = null;
    return Ret;
  }
  catch( Exception Ex ) {
    return false;
  }
}

}
