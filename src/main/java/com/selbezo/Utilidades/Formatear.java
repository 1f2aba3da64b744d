/*
 * Rounds numbers half up to a given count of decimals. Values a Float cannot hold exactly are
 * split, so only the last integer digit and its fraction are rounded, and a carry is added to the
 * leading digits.
 */
package com.selbezo.Utilidades;

import java.math.BigDecimal;

public class Formatear {
  /**
   * Set by redondea when rounding lengthens the integer part. It is read right after the nested
   * call, so it holds only the latest result.
   */
  private static boolean HuboAcarreo = false;

  public static Object redondea(Object o, Object Cuantos) {
    try {
      HuboAcarreo = false;
      int Decimales = new Double(Cuantos.toString()).intValue();
      boolean Trocear = false;
      Float f = null;
      BigDecimal o1 = null;
      BigDecimal o2 = null;
      // Exponent form, or a Float printing differently from a Double, means Float would lose
      // digits.
      if(o.toString().indexOf("E") != -1)
        Trocear = true;
      else if(new Float(o.toString()).toString().compareToIgnoreCase(new Double(o.toString()).toString()) != 0)
        Trocear = true;
      if(Trocear) {
        Object G = redondeaExponencial(o, Cuantos);
        if( G != null ) return G;
      }
      // Example: 9.96 rounded to 1 decimal gives 10.0, and the point moves from index 1 to index
      // 2, which marks a carry. With 0 decimals the result has no point, so its end counts.
      int Pos = o.toString().indexOf(".");
      f = new Float( o.toString() );
      o1 = new BigDecimal(f.toString());
      o1.setScale( Decimales, BigDecimal.ROUND_HALF_UP );
      o2 = new BigDecimal(1.0);
      o2.setScale( Decimales, BigDecimal.ROUND_HALF_UP );
      // Dividing by one at scale Decimales does the rounding, e.g. 2.345 to 2 decimals gives 2.35.
      o1 = o1.divide( o2, Decimales, BigDecimal.ROUND_HALF_UP );
      double dbl = o1.doubleValue();
      // el redondeo ha añadido una cifra a la parte entera
      if( Pos < (o1.toString() + ".").indexOf(".") )
        HuboAcarreo = true;
      return new Double( dbl );
    }
    catch (Exception E) {
      GestorLog.mostrarERROR("Utilidades::redondea " + E.toString());
      return o;
    }
  }

  private static Object redondeaExponencial( Object o, Object Cuantos ) {
    try {
      String Cad = StringUtility.doubleToString(new Double(o.toString()));
      int Pos = Cad.indexOf(".");
      // A single integer digit returns null, so redondea rounds the whole value itself.
      if( Pos == 1 ) return null;
      String Primera = Cad.substring(0, Pos-1);
      String Segunda = Cad.substring(Pos-1);
      // Example: 129.96 to 1 decimal splits into "12" and "9.96", which rounds to 10.0 with a
      // carry, giving 13 plus "0.0", so "130.0".
      String Seg = redondea(Segunda, Cuantos).toString();
      if( HuboAcarreo )
        Cad = String.valueOf(new Integer(Primera).intValue()+1) + Seg.substring( 1 );
      else
        Cad = Primera + Seg;
      return Cad;
    }
    catch (Exception E) {
      GestorLog.mostrarERROR("Utilidades::redondeaExponencial " + E.toString());
      return o;
    }
  }

  public static double FormatoDoble(double valor, int numDecimales) {
    try {
      // redondea may return a Double or a String, so its text is parsed.
      return new Double(redondea(new Double(valor), new Integer(numDecimales)).toString()).doubleValue();
    }
    catch (Exception e) {
        GestorLog.mostrarERROR("Formatear::FormatoDoble : "+ e.toString());
        return valor;
    }

  }
}
