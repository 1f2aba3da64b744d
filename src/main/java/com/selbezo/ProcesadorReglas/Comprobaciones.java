package com.selbezo.ProcesadorReglas;

/**
 * Comprobaciones sobre el NIF: su primer caracter (sin espacios ni mayusculas) dice su tipo.
 */
public class Comprobaciones {

  private static final String LETRAS_FISICA = "KLMXYZ";
  private static final String LETRAS_JURIDICA = "ABCDEFGHJNPQRSUVW";

  /** Persona fisica: empieza por un digito o por K, L, M, X, Y, Z. Null o vacio no lo es. */
  public static boolean nifFisica(String sNif) {
    char primero = primerCaracter(sNif);
    return Character.isDigit(primero) || LETRAS_FISICA.indexOf(primero) > -1;
  }

  /** Persona juridica: empieza por A, B, C, D, E, F, G, H, J, N, P, Q, R, S, U, V, W. */
  public static boolean nifJuridica(String sNif) {
    return LETRAS_JURIDICA.indexOf(primerCaracter(sNif)) > -1;
  }

  /** El primer caracter en mayusculas, o ' ' si el NIF es null o esta vacio */
  private static char primerCaracter(String sNif) {
    if (sNif == null || sNif.trim().length() == 0)
      return ' ';
    return Character.toUpperCase(sNif.trim().charAt(0));
  }
}
