/*
 * Reformats a numeric string in Spanish notation by parsing it and formatting it again, with '.'
 * grouping thousands and ',' as the decimal mark. A string whose start cannot be parsed becomes
 * empty.
 */
package com.selbezo.formateador;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormateaSegunTipoNumero{

  public static String formateaSegunTipoNumerico(String numero){
     Locale esp = new Locale("es","ES");
     DecimalFormatSymbols dfs = new DecimalFormatSymbols( esp );
     // This pattern has no fraction digits, so any decimal part is rounded away.
     DecimalFormat df = new DecimalFormat("#,###", dfs);
     try{
    	numero = df.format(df.parse(numero));
     }catch(Exception e){
    	 numero = "";
     }
     return numero;
  }
  
  public static String formateaSegunTipoNumerico(String numero, int numDecimales){
     Locale esp = new Locale("es","ES");
     DecimalFormatSymbols dfs = new DecimalFormatSymbols( esp );
     DecimalFormat df = null;  
     String formatear = "#,##0";
     // A numDecimales of 2 builds "#,##0.00", so "1234,5" gives "1.234,50". Zero or less keeps
     // "#,##0".
     for(int i=1; i <= numDecimales; i++){
    	if(i == 1){ formatear = formatear + "." ;}
     	formatear = formatear + "0";
     }
     df = new DecimalFormat(formatear, dfs);
     try{
        numero = df.format(df.parse(numero));
     }catch(Exception e){
     	numero = "";
     }
     return numero;
  }
  
  
}
