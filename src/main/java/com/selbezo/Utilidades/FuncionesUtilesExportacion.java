package com.selbezo.Utilidades;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class FuncionesUtilesExportacion {

  /** generaNumeroJustificante
   * <br> Genera el número del justificante: cabecera del modelo, última cifra de (ejercicio - 4),
   * 8 cifras obtenidas del NIF y de la hora actual, y un dígito de control módulo 7.
   *
   * @param vParametros HashMap
   * @return String Número de Justificante generado
   */
  public static String generaNumeroJustificante(HashMap vParametros) {
    // Keys must be Integer 0, 1 and 2. A missing key makes toString throw NullPointerException in
    // the next overload.
    return generaNumeroJustificante(new Object[] {vParametros.get(new Integer(0)), //cabecera
                                                  vParametros.get(new Integer(1)), //NIF
                                                  vParametros.get(new Integer(2))} //ejercicio
                                    );
  }


  /** generaNumeroJustificante
   * <br> Genera el número del justificante: cabecera del modelo, última cifra de (ejercicio - 4),
   * 8 cifras obtenidas del NIF y de la hora actual, y un dígito de control módulo 7.
   *
   * @param vParametros Object[]
   * @return String Número de Justificante generado
   */
  public static String generaNumeroJustificante(Object[] vParametros) {
    return GeneraNumeroJustificante(vParametros[0].toString(),//Cabecera
                                    vParametros[1].toString(),//NIF
                                    vParametros[2].toString());//Ejercicio
  }

  private static String GeneraNumeroJustificante(String sCabeceraModelo, String nif, String sEjercicio ) {
    try {
      int iDigito = 0;
      int iSegundos = 0;
      long lSegundos = 0;
      long lHoras = 0;
      long lMinutos = 0;
      String sNumJustificante = "";
      String sCadena = "";
      String sDig = "";
      String sDig1 = "";
      Calendar Ahora = Calendar.getInstance();
      sNumJustificante = sCabeceraModelo;
      int iNumero = new Integer(sEjercicio).intValue();
      iNumero -= 4;
      // Example: ejercicio 2024 gives 2020 and the digit "0". The value (ejercicio - 4) needs at
      // least four digits, or substring throws and "" is returned.
      sNumJustificante += Integer.toString(iNumero).substring(3,4);
      // HOUR is the 12-hour clock, 0 to 11.
      lHoras = Ahora.get(Calendar.HOUR);
      lMinutos = Ahora.get(Calendar.MINUTE);
      iSegundos = Ahora.get(Calendar.SECOND);
      // A non-empty NIF needs at least 8 characters with digits at positions 5 to 7, or parsing
      // fails and "" is returned.
      if (nif.length() == 0)
        sCadena = "000";
      else
        sCadena = nif.substring(5, 8);
      // Obtenemos un numero aleatorio entre 1 y 19999
      int numeroAleatorio = Math.abs(new Random(Ahora.get(Calendar.MILLISECOND)).nextInt() % 10000 - 10000);
      // At most 43199 + 19999 = 63198, so after the three NIF digits the parsed value stays below
      // 100000000.
      lSegundos = lHoras * 3600 + lMinutos * 60 + iSegundos + numeroAleatorio;
      sCadena += Long.toString(lSegundos);
      lSegundos = Long.parseLong(sCadena);
      // Example: "123" + "45678" gives 12345678, and 100000000 - 12345678 = 87654322. The format
      // pads smaller results to 8 digits.
      lSegundos = Math.abs(100000000 - lSegundos);
      DecimalFormat decf = new DecimalFormat("00000000");
      sDig1 = decf.format(lSegundos);
      sNumJustificante += sDig1;
      iDigito = Modulo7(sNumJustificante);
      sDig = Integer.toString(iDigito);
      // iDigito is 0 to 6, so this is always a single character.
      sDig = sDig.substring(0, 1);
      sNumJustificante += sDig;
      return sNumJustificante;
    }
    catch (Exception e) {
      System.out.println("\n\r");
      System.out.println(e.toString());
      return "";
    }
  }

  /**
   * <p>Método privado para el cálculo del dígito de control</p>
   * @param num String
   * @return int
   */
  private static int Modulo7(String num) {
    // Keeps the running remainder of the decimal number digit by digit and skips points. Any other
    // non-digit throws NumberFormatException. The result d is 0 to 6 with num + d a multiple of 7.
    // Example: "12" has remainder 5, so d is 2.
    int c = 0;
    int m = 1;
    int b = 0;
    for (int i = 0; i < num.length(); i++) {
      if (!num.substring(i, i + 1).equals(".")) {
        b = m * c + Integer.parseInt(num.substring(i, i + 1));
        c = b % 7;
        m = 10;
      }
    }
    if (c != 0) {
      c = 7 - c;
      return c;
    }
    return 0;
  }
}
