package com.selbezo.Utilidades;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GestorDatosXmldeOpciones extends GestorDatosBase  {

protected void mostrarError(String Funcion,String Motivo) {
    GestorLog.mostrarERROR ("Utilidades:GestorDatosXml:"+Funcion+"::"+Motivo);
}

protected boolean cargarDocument(Document Doc,HashMap Coleccion) {

 try  {
  if (Doc==null)   return false;

  NodeList listaNodos             = Doc.getChildNodes();
  NodeList listaNodosHijos        = null;
  NodeList listaNodosNietos       = null; 
  ArrayList listaValores          = null;

  Coleccion.clear();
  String Clave="";

  //recorremos documento
  for (int J=0;J<listaNodos.getLength();J++)
  {
   if (listaNodos.item(J).getNodeType()==Node.ELEMENT_NODE)  //has encontrado el primer elemento
   {
     // The root is the first element child, so comments or processing instructions before it are
     // skipped.
     listaNodos  = listaNodos.item(J).getChildNodes();
     break;
   }
  }

  for (int I=0;I<listaNodos.getLength();I++) {

    if ((listaNodos.item(I).getNodeType()==Node.ELEMENT_NODE)&&
          (listaNodos.item(I).getNodeName().compareToIgnoreCase("opcion")==0)) {//buscar cada elemento opcion
        //tengo una opcion, y dentro de esa opcion obtengo sus valores
          Clave = listaNodos.item(I).getAttributes().getNamedItem("nombre").getNodeValue().toUpperCase();
          listaValores = new ArrayList();
          listaNodosHijos = listaNodos.item(I).getChildNodes();  //coger los hijos (que son los valores de la opcion)
          String valor="";
          for (int J=0;J<listaNodosHijos.getLength();J++)
          {
              if (listaNodosHijos.item(J).getNodeName().compareToIgnoreCase("valor")==0) 
              {
                  listaNodosNietos = listaNodosHijos.item(J).getChildNodes(); //aqui llegar a dentro que debe haber un nodo de tipo texto
                  for (int K=0;K<listaNodosNietos.getLength();K++)
                  {
                    if (listaNodosNietos.item(K).getNodeType()==Node.TEXT_NODE)
                    {
                      // Every text child of every valor is added in order. Example:
                      // <valor>a</valor><valor>b</valor> gives [a,b].
                      valor =  listaNodosNietos.item(K).getNodeValue();
                      listaValores.add(valor);
                    }   
                  }  
              }  
          }
          Coleccion.put(Clave,listaValores);                                               
    }   
  }
return true;
}
catch (Exception Ex)   {
             mostrarError("cargarDocument",Ex.toString());
             return false;
        }
}

public ArrayList getOpcion(String Opcion) {
        try {
            ArrayList Table=null;

            for (int I = 1; I <= 2; I++) {
           
                 switch (I){
                 // Names are stored and looked up in upper case, so any case finds the option.
                 // The stored list itself is returned, not a copy.
                 case 1: {Table=(ArrayList)ColeccionEspecifica.get(Opcion.toUpperCase()) ;break;}
                                        case 2: {Table=(ArrayList)ColeccionGenerica.get(Opcion.toUpperCase());break;}
                                        default:	return new ArrayList();
                 }   
                        if   (Table!=null)  return Table;

           }  
           return   new ArrayList();


        } catch (Exception Ex) 
        {
            mostrarError("getOpcion",Ex.toString());
            return new ArrayList();
        }
 }
}
