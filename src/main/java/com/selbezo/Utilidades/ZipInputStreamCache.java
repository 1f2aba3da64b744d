package com.selbezo.Utilidades;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Permite gestionar en memoria un InputStream o un ZipInputStream.
 */
public class ZipInputStreamCache{
    /**
     * Holds the last stream built by getZipInputStream. A call to either method resets it.
     */
    ZipInputStream zipIS = null;
    
    
    /**
     * Clonamos un stream.
     * @param is Stream de datos
     * @return Stream clon
     */
    public InputStream getClonedInputStream(InputStream is) {
		
        try{
            
            zipIS = null;
            
            int by;
            
            // The whole input plus one slot for the end marker must fit in this buffer. A stream
            // of 9999999 bytes or more overflows it, and the exception is logged and null
            // returned.
            int TamBuffer = 9999999;
            byte[] array = null;
            byte[] arrayTmp = new byte[TamBuffer];
            int tam = 0;
            
            // Reads to the end of the stream one byte at a time; the source stream is left open.
            do {
                by = is.read();
                arrayTmp[tam] = (byte) by;
                tam++;
            } while (by != -1);
            
            // no se copia la marca de fin de stream
            array = new byte[tam - 1] ;
            for (int i = 0; i < tam - 1 ; i++)
                array[i] = arrayTmp[i] ;
            return new ByteArrayInputStream(array);
        } catch (Exception Ex) {
            Ex.printStackTrace(); 
            return null;}
    }
    
    
    /**
     * Obtenemos el fichero ZIP a partir de un InputStream.
     * @param is Stream de datos
     * @return InputStream en memoria del ZIP
     */
    public ZipInputStream getZipInputStream(InputStream is) {
		
        try{
            
            zipIS = null;
            
            int by;
            
            int TamBuffer = 9999999;
            byte[] array = null;
            byte[] arrayTmp = new byte[TamBuffer];
            int tam = 0;
            
            do {
                by = is.read();
                arrayTmp[tam] = (byte) by;
                tam++;
            } while (by != -1);
            
            // no se copia la marca de fin de stream
            array = new byte[tam - 1] ;
            for (int i = 0; i < tam - 1 ; i++)
                array[i] = arrayTmp[i] ;
            // The ZIP stream reads from the in-memory copy, not from the source stream.
            zipIS = new ZipInputStream(new ByteArrayInputStream(array));
            return zipIS;
        } catch (Exception Ex) {
            Ex.printStackTrace();
            return null;}
    }
}
