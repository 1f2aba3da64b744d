package com.selbezo.Utilidades;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>
 * Extiende de la clase FileOutputStream para escribir cadenas usando un
 * conjunto de caracteres fijo (ISO-8859-1) y saltos de linea CRLF.
 * </p>
 */
public class FileWriterAEAT extends FileOutputStream {
    /**
     * CRLF is used on every platform, not the system line separator.
     */
    private String NewLine = "\r\n";
    /**
     * One byte per character. Characters outside ISO-8859-1 are written as '?' by String.getBytes.
     */
    private String charset = "ISO-8859-1";

    /**
     * FileWriterAEAT
     *
     * @param file File
     */
    public FileWriterAEAT(File file) throws IOException {
        super(file);
    }

    /**
     * FileWriterAEAT
     *
     * @param file File
     * @param append boolean
     */
    public FileWriterAEAT(File file, boolean append) throws IOException {
        super(file, append);
    }

    /**
     * FileWriterAEAT
     *
     * @param fd FileDescriptor
     */
    public FileWriterAEAT(FileDescriptor fd) throws IOException {
        super(fd);
    }

    /**
     * FileWriterAEAT
     *
     * @param fileName String
     */
    public FileWriterAEAT(String fileName) throws IOException {
        super(fileName);
    }

    /**
     * FileWriterAEAT
     *
     * @param fileName String
     * @param append boolean
     */
    public FileWriterAEAT(String fileName, boolean append) throws IOException {
        super(fileName, append);
    }

    /**
     * writeln
     */
    public void writeln() throws IOException {
        write(NewLine.getBytes(charset));
    }

    /**
     * writeln
     *
     * @param str String
     */
    public void writeln(String str) throws IOException {
        // Text and line end are two separate writes. An exception between them leaves the text
        // without its CRLF.
        write(str.getBytes(charset));
        write(NewLine.getBytes(charset));
    }

    /**
     * writeln
     *
     * @param bbuf byte[]
     */
    public void writeln(byte[] bbuf) throws IOException {
        write(bbuf);
        write(NewLine.getBytes(charset));
    }

    /**
     * Escribe la cadena en el fichero de salida usando el CharSet adecuado
     *
     * @param bbuf String
     */
    public void write(String bbuf) throws IOException {
        // This String overload converts with the fixed charset. The inherited write(byte[]) and
        // write(int) write raw bytes with no conversion.
        write(bbuf.getBytes(charset));
    }
}
