package com.selbezo.GestionFicheros.GestorTraducciones;

import com.selbezo.Utilidades.GestorDatosBase;
import com.selbezo.Utilidades.GestorLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Las definiciones de un modelo, leidas de un XML como este (los nombres de los elementos y de
 * los atributos no distinguen mayusculas):
 *
 * <pre>
 * &lt;Traducciones&gt;
 *   &lt;Tabla Nombre="DECLARANTE" Longitud="250"&gt;
 *     &lt;Campo Nombre="NIF" TipoDato="AN" Longitud="9"/&gt;
 *     &lt;Campo Nombre="IMPORTE" TipoDato="N13" Longitud="13" ValidacionTipoDato="IF(TIPO==50,AN,N13;48)" ValorInicial="0"/&gt;
 *   &lt;/Tabla&gt;
 *   &lt;TablaAuxiliar Nombre="PROVINCIAS"&gt; ...elementos Campo como arriba... &lt;/TablaAuxiliar&gt;
 *   &lt;Constante Nombre="EJERCICIO" Valor="2024"/&gt;
 *   &lt;Variable Nombre="TIPO" Valor="2"/&gt;
 *   &lt;ReglaFichero&gt;texto de una regla&lt;/ReglaFichero&gt;
 *   &lt;ReglaRegistro&gt;texto de una regla&lt;/ReglaRegistro&gt;
 *   &lt;Secuencia&gt;texto de una secuencia&lt;/Secuencia&gt;
 * &lt;/Traducciones&gt;
 * </pre>
 *
 * Cada coleccion guarda, bajo el nombre en mayusculas de cada tipo de elemento: TABLA y
 * TABLAAUXILIAR, nombre -&gt; [propiedades, lista de las propiedades de sus campos]; CONSTANTE y
 * VARIABLE, nombre -&gt; valor; REGLAFICHERO, REGLAREGISTRO y SECUENCIA, la lista de sus textos.
 * Las propiedades son los atributos con el nombre en mayusculas (NOMBRE, LONGITUD, TIPODATO,
 * VALIDACIONTIPODATO, VALORINICIAL) y los nombres se guardan y se buscan en mayusculas. Todo va en
 * el orden del fichero. Un tipo presente en la fuente especifica oculta el de la generica.
 */
public class GestorTraducciones extends GestorDatosBase {

  private static final List<String> TIPOS_CON_NOMBRE = Arrays.asList("TABLA", "TABLAAUXILIAR", "CONSTANTE", "VARIABLE");
  private static final List<String> TIPOS_DE_TEXTO = Arrays.asList("REGLAFICHERO", "REGLAREGISTRO", "SECUENCIA");

  protected void mostrarError(String Funcion, String Motivo) {
    GestorLog.mostrarERROR("GestorTraducciones:" + Funcion + "::" + Motivo);
  }

  protected boolean cargarDocument(Document Doc, HashMap Coleccion) {
    try {
      if (Doc == null) return false;
      Coleccion.clear();
      NodeList listaNodos = Doc.getDocumentElement().getChildNodes();
      for (int I = 0; I < listaNodos.getLength(); I++) {
        Node nodo = listaNodos.item(I);
        String tipo = nodo.getNodeName().toUpperCase();
        if (TIPOS_DE_TEXTO.contains(tipo)) {
          if (!Coleccion.containsKey(tipo)) Coleccion.put(tipo, new ArrayList());
          ((ArrayList) Coleccion.get(tipo)).add(nodo.getTextContent());
        } else if (TIPOS_CON_NOMBRE.contains(tipo)) {
          if (!Coleccion.containsKey(tipo)) Coleccion.put(tipo, new LinkedHashMap());
          HashMap propiedades = atributos(nodo);
          String nombre = propiedades.get("NOMBRE").toString().toUpperCase();
          if (tipo.startsWith("TABLA")) {
            ArrayList campos = new ArrayList();
            NodeList hijos = nodo.getChildNodes();
            for (int J = 0; J < hijos.getLength(); J++)
              if (hijos.item(J).getNodeName().compareToIgnoreCase("Campo") == 0)
                campos.add(atributos(hijos.item(J)));
            ((HashMap) Coleccion.get(tipo)).put(nombre, new ArrayList(Arrays.asList(propiedades, campos)));
          } else {
            ((HashMap) Coleccion.get(tipo)).put(nombre, propiedades.get("VALOR"));
          }
        }
      }
      return true;
    }
    catch (Exception Ex) {
      mostrarError("cargarDocument", Ex.toString());
      return false;
    }
  }

  /** Los atributos de un elemento, con el nombre en mayusculas */
  private HashMap atributos(Node nodo) {
    HashMap propiedades = new HashMap();
    NamedNodeMap lista = nodo.getAttributes();
    for (int I = 0; I < lista.getLength(); I++)
      propiedades.put(lista.item(I).getNodeName().toUpperCase(), lista.item(I).getNodeValue());
    return propiedades;
  }

  /** El grupo de ese tipo de la fuente especifica o, si no lo tiene, el de la generica */
  private Object grupo(String tipo, Object vacio) {
    if (ColeccionEspecifica.containsKey(tipo)) return ColeccionEspecifica.get(tipo);
    if (ColeccionGenerica.containsKey(tipo)) return ColeccionGenerica.get(tipo);
    return vacio;
  }

  private HashMap mapa(String tipo) {
    return (HashMap) grupo(tipo, new LinkedHashMap());
  }

  private ArrayList lista(String tipo) {
    return (ArrayList) grupo(tipo, new ArrayList());
  }

  public ArrayList getTablas() {
    return new ArrayList(mapa("TABLA").keySet());
  }

  public ArrayList getTablasAuxiliares() {
    return new ArrayList(mapa("TABLAAUXILIAR").keySet());
  }

  /** [propiedades de la tabla, lista de las propiedades de sus campos], o null si no existe */
  public ArrayList getTablaEntry(String NombreTabla) {
    return (ArrayList) mapa("TABLA").get(NombreTabla.toUpperCase());
  }

  public ArrayList getTablaAuxiliarEntry(String NombreTabla) {
    return (ArrayList) mapa("TABLAAUXILIAR").get(NombreTabla.toUpperCase());
  }

  /** Las propiedades de una tabla, o null si no existe */
  public HashMap getTabla(String NombreTabla) {
    ArrayList entrada = getTablaEntry(NombreTabla);
    return entrada == null ? null : (HashMap) entrada.get(0);
  }

  /** Por cada tabla con campos que tienen VALORINICIAL, su nombre -&gt; la lista de esos campos */
  public HashMap getCamposInicializacionTablas() {
    HashMap Res = new HashMap();
    HashMap tablas = mapa("TABLA");
    for (Object nombre : tablas.keySet()) {
      ArrayList inicializados = new ArrayList();
      for (Object campo : (ArrayList) ((ArrayList) tablas.get(nombre)).get(1))
        if (((HashMap) campo).containsKey("VALORINICIAL"))
          inicializados.add(campo);
      if (inicializados.size() > 0)
        Res.put(nombre, inicializados);
    }
    return Res;
  }

  public HashMap getConstantes() {
    return mapa("CONSTANTE");
  }

  public HashMap getVariables() {
    return mapa("VARIABLE");
  }

  public ArrayList getReglasFichero() {
    return lista("REGLAFICHERO");
  }

  public ArrayList getReglasRegistro() {
    return lista("REGLAREGISTRO");
  }

  public ArrayList getSecuencias() {
    return lista("SECUENCIA");
  }

  /** El valor de la constante de ese nombre, si no el de la variable, si no la cadena sin cambios */
  public String traduceCadena(String cadena) {
    try {
      Object valor = getConstantes().get(cadena.toUpperCase());
      if (valor == null)
        valor = getVariables().get(cadena.toUpperCase());
      return valor == null ? cadena : valor.toString();
    }
    catch (Exception Ex) {
      mostrarError("traduceCadena", Ex.toString());
      return cadena;
    }
  }

  /** Como traduceCadena(cadena), pero antes mira el valor del campo de ese nombre en el registro */
  public String traduceCadena(String cadena, HashMap listaCamposBD) {
    try {
      Object valor = listaCamposBD.get(cadena.toUpperCase());
      return valor == null ? traduceCadena(cadena) : valor.toString();
    }
    catch (Exception Ex) {
      mostrarError("traduceCadena", Ex.toString());
      return cadena;
    }
  }
}
