package com.selbezo.GestionFicheros;

/**
 * El gestor de ficheros de un modelo. Lo entrega quien usa la libreria, por ejemplo a
 * ManejadorGestorTraducciones.
 */
public interface IGestorFicheros {

  /** El gestor de traducciones (un GestorTraducciones) con las definiciones del modelo */
  public Object getGestorTraducciones();
}
