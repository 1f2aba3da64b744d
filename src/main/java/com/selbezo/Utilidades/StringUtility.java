package com.selbezo.Utilidades;

/**
 * Utilidades para el manejo de cadenas.
 * Integración con clases Double.
 */
public class StringUtility {
    
    /**
     * Obtenemos el Double como cadena sin la notación exponencial
     * que proporciona Java.
     * @param sDato Nº doble en formato sJavaNotación
     * @return Orignal
     */
    public static String doubleToString(String sDato) {
        // Expands Java's scientific notation "d.dddE±n" into plain digits; input without 'E' is
        // returned unchanged. For positive exponents the result always has at least two decimals.
        // Examples: "1.2345E7" gives "12345000.00", "1.234567891E8" gives "123456789.10", "1.5E-4"
        // gives "0.00015".
        String sres = "";
        int pot = 0;
        // Positions are taken before the dot is removed, so in the dot-free string the 'E' sits at
        // posE - 1. That is why the later substrings end at posE - 1.
        int posE = sDato.lastIndexOf('E');
        int posDot = sDato.lastIndexOf('.');
        String sDec = "";
        
        if (posE != -1) {
            pot = Integer.parseInt(sDato.substring(posE + 1, sDato.length()));
            sDato = sDato.replaceAll("\\.", "");
            
            // Digits left over after pot places past the dot become the decimal part, padded to
            // two digits. If none remain, the decimals are "00".
            if (pot >= 0) {
                if ((pot + posDot) < ((posE - 1))) {
                    sDec = sDato.substring(pot + posDot, posE - 1);
                    if (sDec.length() == 1) {
                        sDec += "0";
                    }
                } else {
                    sDec = "00";
                }
                
                if ((pot + posDot) >= (posE - 1)) {
                    sres = sDato.substring(0, posE - 1);
                } else {
                    sres = sDato.substring(0, pot + posDot);
                }
                
                // Appends zeros while the exponent still exceeds the available mantissa digits;
                // for "1.2345E7" three zeros are added to "12345".
                while (pot + 1 > posE - posDot) {
                    sres += "0";
                    pot--;
                }
                
                sres += ".";
                sres += sDec;
                
            } else {
                // Negative exponent: "0." followed by |pot| - 1 zeros, then every mantissa digit;
                // a minus sign goes in front: "-1.5E-4" gives "-0.00015".
                sres = sDato.startsWith("-") ? "-0." : "0.";
                pot *= -1;
                
                for (int i = 1; i < pot; i++) {
                    sres += "0";
                }
                sres += sDato.substring(sDato.startsWith("-") ? 1 : 0, posE - 1);
            }
        } else {
            sres = sDato;
        }
        
        return sres;
    }
    
    /**
     * Obtenemos el Double como cadena sin la notación exponencial
     * que proporciona Java.
     * @param Dbl Nº doble a convertir
     * @return Original
     */
    public static String doubleToString(Double Dbl)
    {
        // A null Double throws here; only the double overload catches errors.
        return doubleToString(Dbl.doubleValue());
    }
    
    /**
     * Obtenemos el Double como cadena sin la notación exponencial
     * que proporciona Java.
     * @param Dbl Nº doble a convertir
     * @return Original
     */
    public static String doubleToString(double Dbl)
    {
        try
        {
            // Any parsing failure falls back to Java's own text, which may still contain 'E'.
            return doubleToString(String.valueOf(Dbl));
        }
        catch (Exception Ex)
        {
            GestorLog.mostrarERROR("doubleToString: " + Ex.toString());
            return String.valueOf(Dbl);
        }
    }
    
    /**
     * Envoltorio de String.charAt
     * @param sCad Cadena
     * @param index posicion dentro de la cadena
     * @return caracter en la posicion indicada
     */
    public static char charAt(String sCad, int index){
        return sCad.charAt(index);
    }  
    
    /**
     * Envoltorio de String.compareTo
     * @param sCad Cadena
     * @param o Cadena con la que compara
     * @return resultado de la comparación
     */
    public static int compareTo(String sCad, Object o){
        // Throws ClassCastException when o is not a String.
        return (sCad.compareTo((String)o));
    }
    
    /**
     * Envoltorio de String.compareTo
     * @param sCad Cadena
     * @param anotherString Cadena con la que compara
     * @return resultado de la comparación
     */
    public static int compareTo(String sCad, String anotherString){
        return sCad.compareTo(anotherString);
    }
    
    /**
     * Envoltorio de String.compareToIgnoreCase
     * @param sCad Cadena
     * @param str Cadena con la que compara
     * @return resultado de la comparación
     */
    public static int compareToIgnoreCase(String sCad, String str){
        return sCad.compareToIgnoreCase(str);
    }
    
    /**
     * Envoltorio de String.concat
     * @param sCad Cadena
     * @param str Cadena con la que concatenar
     * @return resultado de la concatenación
     */
    public static String concat(String sCad, String str){
        return sCad.concat(str);
    }
    
    /**
     * Envoltorio de String.endsWith
     * @param sCad Cadena
     * @param sufix Cadena con la que finalizar
     * @return resultado de la comparación
     */
    public static boolean endsWith(String sCad, String sufix){
        return sCad.endsWith(sufix);
    }
    
    /**
    * Envoltorio de String.equals
    * @param sCad Cadena
    * @param anObject Cadena con la que compara
    * @return resultado de la comparación
    */
    public static boolean equals(String sCad, Object anObject){
        return sCad.equals(anObject);
    }
    
    /**
    * Envoltorio de String.equalsIgnoreCase
    * @param sCad Cadena
    * @param anotherString Cadena con la que compara
    * @return resultado de la comparación
    */
    public static boolean equalsIgnoreCase(String sCad, String anotherString){
        return sCad.equalsIgnoreCase(anotherString);
    }
    
    /**
    * Envoltorio de String.getBytes
    * @param sCad Cadena
    * @return la cadena en bytes
    */
    public static byte[] getBytes(String sCad){
        // Uses the platform default charset.
        return sCad.getBytes();
    }
    
    /**
    * Envoltorio de String.getBytes
    * @param sCad Cadena
    * @param enc modo de codificación
    * @return la cadena en bytes
    */
    public static byte[] getBytes(String sCad, String enc){
        byte[] bytes = null;
        try {
            // An unknown or unsupported encoding name gives null rather than an exception.
            bytes = sCad.getBytes(enc);
        } catch (Exception e){
            return null;
        }
        return bytes;
    }
    
    /**
    * Envoltorio de String.hashCode
    * @param sCad Cadena
    * @return el código hash
    */
    public static int hashCode(String sCad){
        return sCad.hashCode();
    }
    
    /**
    * Envoltorio de String.indexOf
    * @param sCad Cadena
    * @param ch caracter
    * @return la posición de ch
    */
    public static int indexOf(String sCad, int ch){
        return sCad.indexOf(ch);
    }
    
    /**
    * Envoltorio de String.indexOf
    * @param sCad Cadena
    * @param ch caracter
    * @param formIndex posición desde la que se busca
    * @return la posición de ch
    */
    public static int indexOf(String sCad, int ch, int formIndex){
        return sCad.indexOf(ch, formIndex);
    }
    
    /**
    * Envoltorio de String.indexOf
    * @param sCad Cadena
    * @param str cadena a buscar
    * @return la posición de str
    */
    public static int indexOf(String sCad, String str){
        return sCad.indexOf(str);
    }
    
    /**
    * Envoltorio de String.indexOf
    * @param sCad Cadena
    * @param str cadena a buscar
    * @param formIndex posición desde la que se busca
    * @return la posición de str
    */
    public static int indexOf(String sCad, String str, int formIndex){
        return sCad.indexOf(str, formIndex);
    }
    
    /**
    * Envoltorio de String.intern
    * @param sCad Cadena
    * @return cadena asociada a strin
    */
    public static String intern(String sCad){
        return sCad.intern();
    }
    
    /**
    * Envoltorio de String.lastIndexOf
    * @param sCad Cadena
    * @param ch caracter a buscar
    * @return la posición de ch
    */
    public static int lastIndexOf(String sCad, int ch){
        return sCad.lastIndexOf(ch);
    }
    
    /**
    * Envoltorio de String.lastIndexOf
    * @param sCad Cadena
    * @param ch caracter a buscar
    * @param formIndex posición desde la que se busca
    * @return la posición de ch
    */
    public static int lastIndexOf(String sCad, int ch, int formIndex){
        return sCad.lastIndexOf(ch, formIndex);
    }
    
    /**
    * Envoltorio de String.lastIndexOf
    * @param sCad Cadena
    * @param str cadena a buscar
    * @return la posición de str
    */
    public static int lastIndexOf(String sCad, String str){
        return sCad.lastIndexOf(str);
    }
    
    /**
    * Envoltorio de String.lastIndexOf
    * @param sCad Cadena
    * @param str cadena a buscar
    * @param formIndex posición desde la que se busca
    * @return la posición de str
    */
    public static int lastIndexOf(String sCad, String str, int formIndex){
        return sCad.lastIndexOf(str, formIndex);
    }
    
    /**
    * Envoltorio de String.replace
    * @param sCad Cadena
    * @param oldChar viejo caracter
    * @param newChar nuevo caracter
    * @return la nueva cadena
    */
    public static String replace(String sCad, char oldChar, char newChar){
        return sCad.replace(oldChar, newChar);
    }
    
    /**
    * Envoltorio de String.split
    * @param sCad Cadena
    * @param caracter separador
    * @return la cadena
    */
    public static String[] split(String sCad, String caracter){
        // Splits on a single character, without regular expressions. caracter is compared with
        // each character as a one-character string, so a longer separator never matches and the
        // whole string comes back as one element. A separator as the last character adds no
        // trailing element. Separators elsewhere, including leading or doubled ones, do produce
        // empty elements. With ",": "a,b," gives ["a","b"], "a,,b" gives ["a","","b"], "a," gives
        // ["a"]. Any exception is logged and null is returned.
        try {
            //para indicarnos si el caracter de la búsqueda es el último en la cadena
            boolean esCharBusquedaUltimoEnCadena = false;
            /*Definición e inicialización de las variables*/
            int cadenas = 1;
            char[] array = sCad.toCharArray();
            for (int i=0; i<sCad.length();i++){
                if ((String.valueOf(array[i])).compareTo(caracter)==0){
                    //debemos distinguir el caso que el caracter a buscar sea el último en la cadena porque en ese caso, no hay que sumar 1
                    if (i != (sCad.length()-1)){
                        cadenas++;
                    }
                    else{
                        //lo tenemos que indicar de alguna manera, para que el array generado no contenga un valor de más
                        esCharBusquedaUltimoEnCadena = true;
                    } //if i
                } //if compareTo
            } //for
            /*Cálculo del número de cadenas*/
            if (cadenas==1){
                String[] arrayString = new String[cadenas];
                if (esCharBusquedaUltimoEnCadena){
                    arrayString[0] = sCad.substring(0,sCad.length()-1);
                    return arrayString;
                }else{
                    arrayString[0] = sCad;
                    return arrayString;
                }//if
            } else {
                String[] arrayString = new String[cadenas];
                /*inicializamos el array porque si la última posición del array no contiene nada,
                 *puede devolver un valor nulo y eso no nos interesa*/
                for (int i=0;i<arrayString.length;i++){
                    // Every slot starts as "", so the result never holds null.
                    arrayString[i]="";
                }//for
                if (cadenas>1){
                    /*tenemos que incializar la posición de inicio en esa posición*/
                    cadenas = 0;
                    int posInicio = 0;
                    //posición de final. Se puede utilizar para comprobar posteriormente si hay más caracteres.
                    int posFinal = 0;
                    for (int i=0; i<sCad.length();i++){
                        if ((String.valueOf(array[i])).compareTo(caracter)==0){
                            posFinal = i;
                            arrayString[cadenas] = sCad.substring(posInicio, posFinal);
                            posInicio=i+1; //+1 para no coger el caracter específico.
                            cadenas++;
                        } //if compareTo
                    } //for cadenas
                    /*Tenemos que comprobar si el carater de búsqueda es el último en la cadena. De serlo o tener actualmente un valor nulo en
                     *la última posición del array porque en la última cadena sucede ese caso antes mencionado*/
                    if (posFinal<(sCad.length()-1)){
                        arrayString[cadenas] = sCad.substring(posInicio);
                    }//if final
                    return arrayString;
                } //if cadenas
                return arrayString;
            } //if cadenas
        } //try
        catch (Exception e){
            GestorLog.mostrarERROR("Error producido en split debido a: " + e.toString());
            return null;
        }//catch
    } //method
    
    /**
    * Envoltorio de String.length
    * @param sCad Cadena
    * @return el tamaño de la cadena
    */
    public static int length(String sCad){
        return sCad.length();
    }
    
    /**
    * Envoltorio de String.substring
    * @param sCad Cadena
    * @param beginIndex inicio
    * @param endIndex final
    * @return la subcadena deseada
    */
    public static String substring(String sCad, int beginIndex, int endIndex){
        return sCad.substring(beginIndex, endIndex);
    }
    
    /**
    * Método para detectar uno a uno las cadenas, que puedan coincidir, a eliminar en una cadena principal.
    * @param sCad Cadena
    * @param cad1 substring a eliminar
    * @param cad2 substring por el que reemplazar
    * @return cadena con las subcadenas a eliminar reemplazadas por otras
    */
    public static String replaceAll(String sCad, String cad1, String cad2) {
        // Built on split, so cad1 only matches as a single character. split drops a cad1 at the
        // very end, so it is added back: replaceAll("a,b,", ",", ";") gives "a;b;".
        String[] s = split(sCad,cad1);
        String res= "";
        if (s.length>0){
            for (int i=0; i<s.length;i++){
                if (i != s.length-1){
                    res += s[i] + cad2;
                } else {
                        res += s[i];
                }//if tamaño 
            }// for 
            if (cad1.length() == 1 && sCad.endsWith(cad1)) res += cad2;
            return res;
        } else {
                return sCad;
        }//if length
    }
    
    /**
    * Método que elimina los espacios vacíos del final de un String.
    * @param sCad Cadena
    * @return cadena sin espacios al final
    */
    public static String rTrim(String sCad){
        // \s matches spaces, tabs and line breaks at the end.
        return sCad.replaceAll("\\s+$", "");
    }
    
    /**
    * Método que elimina los espacios vacíos del principio de un String.
    * @param sCad Cadena
    * @return cadena sin espacios al principio
    */
    public static String lTrim(String sCad){
        // \s matches spaces, tabs and line breaks at the start.
        return sCad.replaceAll("^\\s+", "");
    }
    
}
