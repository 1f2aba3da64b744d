/*
 * Reads table data from XML and answers lookups by table name and row key. cargarDocument turns
 * each element under the root into a table, stored under its upper-case name as a flat list that
 * alternates a key with a list of values: one text value, or the keys given in Relacionada
 * children. Every lookup tries the specific map first and uses the generic map only when the
 * specific one has no table of that name. Relation tables named RELACION_ plus parent and child
 * names link a parent key to child keys, which getTablaFiltrada resolves through getRegistro.
 */
package com.selbezo.Utilidades;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GestorDatosXml extends GestorDatosBase  {



/**
 * Scans the rows in order and returns the first value of the first row whose key equals Clave
 * ignoring case; for a row built from Relacionada keys that is its first key. Example: PAISES
 * holding ES,[España],FR,[Francia] with getRegistro("paises","fr") skips ES at index 0, matches FR
 * at index 2 and returns Francia.
 */
public String getRegistro(String Tabla,String Clave) 
{

        try {
            Object Res = null;
            ArrayList Table=null;

            for (int I = 1; I <= 2; I++)
            {
                  switch (I)    {
                  case 1: {Table=(ArrayList)ColeccionEspecifica.get(Tabla.toUpperCase());break;} 
                  case 2: {Table=(ArrayList)ColeccionGenerica.get(Tabla.toUpperCase());break;}
                  default:	return "";
                  }
                  if (Table!=null)
                  {
                      for (int l=0;l<Table.size();l+=2)
                      {

                          ArrayList Fila = (ArrayList)Table.get(l+1);
                          Object CLAVE = Table.get(l);
                          if (((CLAVE.toString()).compareToIgnoreCase(Clave))==0) 
                          {
                              Res = Fila.get(0);
                              break;
                          }
                      }

                      // Returning here means a table found in the specific map hides the generic
                      // one even when the key is missing, giving "".
                      if (Res!=null)  return Res.toString();
                      return "";
                  }
           }

         return "";

    } catch (Exception Ex)   {
             mostrarError("getRegistro",Ex.toString());
             return "";
        }

}

/**
 * Splits the flat list into a key list and a key-to-value map, sorts the keys in natural order
 * when ordenar is set, and rebuilds the alternating list. A key appearing twice keeps only its
 * last value, and both copies get that value. Example: b,2,a,1 sorted becomes a,1,b,2. On any
 * error the source list is returned unchanged.
 */
private ArrayList ordenaArray(ArrayList Src,boolean ordenar)  {
        try { 
            ArrayList lst = new ArrayList(); 
            HashMap H = new HashMap();
            for (int I=0;I<Src.size();I+=2)   {
                lst.add(Src.get(I)) ;
                H.put(lst.get(lst.size()-1),Src.get(I+1));
            }
            if (ordenar)  Collections.sort(lst);
            ArrayList Ordenada = new ArrayList();
            for (int I=0;I<lst.size();I++)    {
                Ordenada.add(lst.get(I));
                Ordenada.add(H.get(lst.get(I)));
            }
            return Ordenada;
        } catch (Exception Ex)   {
             mostrarError("ordenaArray",Ex.toString());
             return Src;
        }
}


/**
 * Builds a flat key, value list from the first map holding the table, taking only the first value
 * of each row, then orders it through ordenaArray; an unknown table gives an empty list.
 */
public ArrayList getTabla(String Tabla,boolean orden)   
{
        try {
            ArrayList Res=new ArrayList();
            ArrayList Table=null;
            for (int I = 1; I <= 2; I++)        {
                 switch (I)   {
                 case 1:	{Table=(ArrayList)ColeccionEspecifica.get(Tabla.toUpperCase());break;}
                 case 2:	{Table=(ArrayList)ColeccionGenerica.get(Tabla.toUpperCase());break;}
                 default:	return Res;
                 }
                 if (Table!=null)  {
                   for (int l=0;l<Table.size();l+=2) 
                   {
                        ArrayList fila  = (ArrayList)Table.get(l+1);
                        Object CLAVE    = Table.get(l);
                        Object valor    = fila.get(0);

                        Res.add(CLAVE) ;
                        Res.add(valor);
                   }
                  // Stops the loop so the generic table is not appended after the specific one.
                  break;  
                 } 

             }
             return  ordenaArray(Res,orden);
        } catch (Exception Ex)   {
             mostrarError("getTabla",Ex.toString());
             return new ArrayList();
        }
}



public ArrayList getTabla(String Tabla)   {
    return getTabla(Tabla,true);
}

/**
 * Returns the stored object itself when it is a HashMap; another stored type makes the cast throw,
 * and the catch logs it and returns an empty map, as does an unknown table.
 */
public HashMap getTablaHashMap(String Tabla)
{
        try {
            HashMap Table=null;
            for (int I = 1; I <= 2; I++)
            {
               switch (I) {
               case 1: {Table=(HashMap)ColeccionEspecifica.get(Tabla.toUpperCase());break;}
               case 2: {Table=(HashMap)ColeccionGenerica.get(Tabla.toUpperCase());break;}
               default:	return new HashMap();
               }

               if (Table!=null) 
                    return Table;
            }  
           return new HashMap();
        } catch (Exception Ex)   {
             mostrarError("getTablaHashMap",Ex.toString());
             return new HashMap();
        }
}

/**
 * Finds the relation table in the first map that has it, takes the row whose key equals ClaveAjena
 * ignoring case, and pairs each child key with its value in TablaHija. Example:
 * RELACION_PAIS_PROVINCIA row ES holding M and B, with PROVINCIA mapping M to Madrid and B to
 * Barcelona, gives M,Madrid,B,Barcelona, sorted to B,Barcelona,M,Madrid.
 */
public ArrayList getTablaFiltrada(String TablaPadre,String TablaHija,String ClaveAjena,boolean ordenar)  {
         try {
            ArrayList Res         = new ArrayList();
            ArrayList Claves      = null;
            ArrayList Relacionada =  null;
            for (int I = 1; I <= 2; I++)
            {
                switch (I) {
                 case 1: {Relacionada=(ArrayList)ColeccionEspecifica.get("RELACION_"+TablaPadre.toUpperCase()+"_"+TablaHija.toUpperCase()) ;break;}
                 case 2: {Relacionada=(ArrayList)ColeccionGenerica.get("RELACION_"+TablaPadre.toUpperCase()+"_"+TablaHija.toUpperCase());break;}
                 default:	return Res;
                 }
                if (Relacionada!=null)
                {
                      for (int k=0;k<Relacionada.size();k+=2)
                      {
                          Object CLAVE =Relacionada.get(k);
                          if (CLAVE.toString().compareToIgnoreCase(ClaveAjena)==0)  {
                             Claves=( ArrayList)Relacionada.get(k+1);
                             for (int J=0;J<Claves.size();J++)  {
                                 Res.add(Claves.get(J));
                                 Res.add(getRegistro(TablaHija,Claves.get(J).toString()));
                             }

                             return  ordenaArray(Res,ordenar) ;
                          }
                      }
                      return Res;
                }

               
                
            }
            return Res;
           } catch (Exception Ex)   {
             mostrarError("getTabla",Ex.toString());
             return new ArrayList();
        }
	
}

public ArrayList getTablaFiltrada(String TablaPadre,String TablaHija,String ClaveAjena) {
    return getTablaFiltrada(TablaPadre,TablaHija,ClaveAjena,true) ;
}  

protected void mostrarError(String Funcion,String Motivo) {
    GestorLog.mostrarERROR ("Utilidades:GestorDatosXml:"+Funcion+"::"+Motivo);
}




/**
 * Clears the map first, so a reload replaces all tables, and takes the first child node of the
 * document as the root. An exception, such as from an Entrada without a Clave attribute, stops the
 * load, leaves the map with only the tables finished so far and returns false.
 */
protected boolean cargarDocument(Document Doc,HashMap Coleccion) {

 try  {
  if  (Doc==null)  return false;
  NodeList listaNodos             = Doc.getChildNodes();
  NodeList listaNodosHijos        = null;
  NodeList listaNodosNietos       = null; 
  NodeList listaNodosBisNietos    = null; 
  String   ClaveLeida             = "";
  String   ValorLeido             = "";
  ArrayList ArrayClaves           =null;
  Coleccion.clear();
  listaNodos                      = listaNodos.item(0).getChildNodes(); //cojo el documento, le saco los hijos
                                                                        //(documento origen) y los recorro

    for (int I=0;I<listaNodos.getLength();I++) //recorremos la lista de tablas

    {
            // Whitespace and other non-element nodes between tables are skipped.
            if (listaNodos.item(I).getNodeType()!=Node.ELEMENT_NODE)
           {
             continue;   //solo elementos
           }
           else
           {
           // A fresh list per table is needed because the list itself is stored in the map;
           // reusing one would make every table share the same rows.
           arrayListTemporal=new ArrayList();
           listaNodosHijos = listaNodos.item(I).getChildNodes(); //cojo nodo de tabla y recorro los hijos (filas)


           for (int J=0;J<listaNodosHijos.getLength();J++)
           {

                 // Children with other names, and everything inside them, are ignored.
                 if ((listaNodosHijos.item(J).getNodeName()).compareToIgnoreCase("Entrada")==0)  //hijo de tipo entrada
                 {
                      ArrayClaves = new ArrayList();
                      ValorLeido = "";
                      listaNodosNietos= listaNodosHijos.item(J).getChildNodes(); //cojo los hijos de esa entrada y
                      //ahora los recorro

                      for (int K=0;K<listaNodosNietos.getLength();K++)
                      {

                           // Each text node inside a Relacionada becomes one related key, and
                           // several Relacionada children add to the same list in order.
                           if (listaNodosNietos.item(K).getNodeName().compareToIgnoreCase("Relacionada")==0)
                           {
                             listaNodosBisNietos=listaNodosNietos.item(K).getChildNodes();

                             for (int L=0;L<listaNodosBisNietos.getLength();L++)
                             {
                               if (listaNodosBisNietos.item(L).getNodeType()==Node.TEXT_NODE)
                               {   
                                   ArrayClaves.add(listaNodosBisNietos.item(L).getNodeValue());
                               }     
                             }  
                          }  
                          // Only text before any Relacionada counts, and the last such text node
                          // wins. ValorLeido is reset for each Entrada, so one with no text reads "".
                          if ((ArrayClaves.size()==0)&&
                                (listaNodosNietos.item(K).getNodeType()==Node.TEXT_NODE))
                          {
                              ValorLeido  = listaNodosNietos.item(K).getNodeValue();
                          }     
                      }   

                      ClaveLeida =       listaNodosHijos.item(J).getAttributes().getNamedItem("Clave").getNodeValue();
                      
                      
                      ArrayList lista=new ArrayList();
                      // A row's values are always a list: the single text value, or the related
                      // keys in place of any text.
                      if (ArrayClaves.size()==0) lista.add(ValorLeido);
                      else  lista=ArrayClaves;
                      arrayListTemporal.add(ClaveLeida);
                      arrayListTemporal.add(lista);
                 } 
           }
        
           // Two table elements whose names match ignoring case leave only the later one.
           Coleccion.put(listaNodos.item(I).getNodeName().toUpperCase(),arrayListTemporal);
      }
   }
return true;
}
catch (Exception Ex)   {
             mostrarError("cargarDocument",Ex.toString());
             return false;
        }
}

}
