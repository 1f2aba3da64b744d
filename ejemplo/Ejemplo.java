/*
 * Runs the library end to end. It formats a date and an amount, then loads
 * ejemplo/definiciones.xml and resolves one field's data type for two values of TIPO. Last, it
 * seals a temporary file and checks that seal.
 */
import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.Utilidades.ManejadorGestorTraducciones;
import com.selbezo.formateador.FormateaSegunTipoNumero;
import com.selbezo.formateador.FormateadorFechas;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** Ejemplo de uso de la libreria. Desde la raiz del proyecto: java -cp target/classes ejemplo/Ejemplo.java */
public class Ejemplo {

  /**
   * The library hands back raw HashMap values, so the casts and puts here are unchecked.
   */
  @SuppressWarnings("unchecked")
  public static void main(String[] args) throws Exception {
    System.out.println("Fecha: " + new FormateadorFechas().formatearDesdeMotor("20240315"));
    System.out.println("Importe: " + FormateaSegunTipoNumero.formateaSegunTipoNumerico("1234567,891", 2));

    GestorTraducciones gestor = new GestorTraducciones();
    gestor.setFichero("ejemplo/definiciones.xml");
    // The lambda passes the loaded gestor to the handler, and element 1 of the table's fields is
    // the one printed below as IMPORTE.
    HashMap importe = (HashMap) new ManejadorGestorTraducciones(() -> gestor).getCamposDeTabla("DECLARANTE").get(1);
    for (String tipo : new String[] {"2", "3"}) {
      HashMap registro = new HashMap();
      registro.put("TIPO", tipo);
      HashMap campo = FuncionesUtiles.traducirTipoCampo(importe, gestor, registro);
      System.out.println("Con TIPO=" + tipo + ", IMPORTE es " + campo.get("TIPODATO") + " (sustitucion '" + campo.get("SUSTITUCION") + "')");
    }

    File fichero = File.createTempFile("declaracion", ".txt");
    // 300 bytes leave room for the seal, which the tests find at offsets 237 to 249 of a 300-byte
    // file.
    Files.write(fichero.toPath(), "X".repeat(300).getBytes());
    String sello = FuncionesUtiles.sello(fichero.getPath(), ' ');
    // A seal ends with its filler character, a space here, so trim drops it.
    System.out.println("Sello: " + sello.trim() + ", comprobado: " + FuncionesUtiles.compruebaSello(fichero.getPath()));
    fichero.delete();
  }
}
