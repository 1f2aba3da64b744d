package com.selbezo.Utilidades;

import java.util.ArrayList;

/**
 * Tree node with a name used for lookups and a separate display value. Children are kept in
 * insertion order, and each child points back to its parent.
 */
public class NodoArbol {
    
    private String              nombreNodo      = "";
    private String              valorNodo       = "";
    private ArrayList<NodoArbol>    ListaHijos      = new ArrayList();
    private NodoArbol           parentNode      = null;
    
    
    /**
     * Constructor.
     * @param Nombre Nombre del nodo
     */
    public NodoArbol(String Nombre)
    {
        nombreNodo = Nombre;
        // With only a name given, the value starts out equal to the name.
        valorNodo = Nombre;
    }
    
    /**
     * Constructor.
     * @param Nombre Nombre del nodo
     * @param Valor Valor del nodo
     */
    public NodoArbol(String Nombre, String Valor)
    {
        nombreNodo = Nombre;
        valorNodo = Valor;
    }
    
    /**
     * Constructor.
     * @param Nombre Nombre del nodo
     * @param Valor Valor del nodo
     * @param Parent Nodo paterno
     */
    private NodoArbol(String Nombre, String Valor, NodoArbol Parent)
    {
        nombreNodo = Nombre;
        valorNodo = Valor;
        // Used by appendHijo(String, String) so the new child has its parent from creation.
        parentNode = Parent;
    }
    
    /**
     * Obetenemos el número de hijos de un nodo.
     * @return Número de hijos
     */
    public int numeroHijos()
    {
        return ListaHijos.size();
    }
    
    /**
     * Obtenemos el número de hijos de un nodo.
     * @return Número de hijos
     */
    public int size()
    {
        return numeroHijos();
    }
    
    /**
     * Obtenemos el valor del nodo
     * @return Valor del nodo
     */
    public String toString()
    {
        return valorNodo;
    }
     
    /**
     * Obtenemos el valor del nodo
     * @return Valor del nodo
     */
    public String getValorNodo()
    {
        return toString();
    }
    
    /**
     * Obtenemos el nombre del nodo
     * @return Nombre del nodo
     */
    public String getNombreNodo()
    {
        return nombreNodo;
    }
    
    /**
     * Establecemos el valor de un nodo
     * @param NuevoValor Nuevo valor
     * @return TRUE OK
     *          FALSE KO
     */
    public boolean setValorNodo(String NuevoValor)
    {
        // A plain assignment cannot throw, so this always returns true.
        try
        {
            valorNodo = NuevoValor;
            return true;
        }
        catch (Exception Ex)
        {
            return false;
        }
    }
    
    /**
     * Buscamos un nodo en los hijos del nodo actual.<BR><BR>
     * <b>CUIDADO:</b> Esta función es recursiva, utilizar con cuidado en estructuras
     * complejas.
     * @param Nombre Nombre del nodo buscado
     * @return NULL Sino lo encontramos el Hijo cuyo nombre nos han dado.
     */
    public NodoArbol buscaHijo(String Nombre)
    {
        // Depth-first, case-insensitive search over all descendants. Each child's whole subtree is
        // searched before the next child, and this node's own name is checked last, so a matching
        // descendant is returned ahead of this node. Recursion depth equals tree depth.
        try
        {
            NodoArbol Ret = null;
            for (int I = 0; I < ListaHijos.size(); I ++)
            {
                Ret = ListaHijos.get(I);
                if (Ret.getNombreNodo().compareToIgnoreCase(Nombre) == 0)
                    return Ret;
                else
                {
                    Ret = Ret.buscaHijo(Nombre);
                    if (Ret != null)
                        return Ret;
                }
            }
            if (Nombre.compareToIgnoreCase(nombreNodo) == 0) return this;
            return null;
        }
        catch (Exception Ex)
        {
            // A null name throws inside the comparison; it is logged here and null is returned.
            GestorLog.mostrarERROR("NodoArbol::getHijo " + Ex.toString());
            return null;
        }
    }
    
    /**
     * Obtenemos un hijo por su posición dentreo de los hijos del nodo a partir del propio
     * nodo.<BR>
     * @param Index Posición del hijo.
     * @return NULL Sino encontramos el hijo indicado.<BR>El Nodo indicado por la posición en caso contrario.
     */
    public NodoArbol getHijo(int Index)
    {
        try
        {
            // An index outside 0..numeroHijos()-1 is logged and gives null instead of an
            // exception.
            return ListaHijos.get(Index);
        }
        catch (Exception Ex)
        {
            GestorLog.mostrarERROR("NodoArbol::getHijo " + Ex.toString());
            return null;
        }
    }
    
    /**
     * Obtenemos un hijo por su posición dentreo de los hijos del nodo a partir del propio
     * nodo.<BR>
     * @param Index Posición del hijo.
     * @return NULL Sino encontramos el hijo indicado.<BR>El Nodo indicado por la posición en caso contrario.
     */
    public NodoArbol get(int Index)
    {
        return getHijo(Index);
    }
    
    /**
     * Obtenemos un hijo por su nombre dentro de los hijos del nodo propio.<BR>
     * @param Nombre nombre del hijo
     * @return NULL Sino encontramos ese hijo : El nodo que se corresponde con el nombre indicado
     */
    public NodoArbol getHijo(String Nombre)
    {
        try
        {
            // Searches direct children only, ignoring case. With duplicate names the first one
            // added wins.
            NodoArbol Ret = null;
            for (int I = 0; I < ListaHijos.size(); I ++)
            {
                Ret = ListaHijos.get(I);
                if (Ret.getNombreNodo().compareToIgnoreCase(Nombre) == 0)
                    return Ret;
            }
            return null;
        }
        catch (Exception Ex)
        {
            GestorLog.mostrarERROR("NodoArbol::getHijo " + Ex.toString());
            return null;
        }
    }
    
    /**
     * Obtenemos un hijo por su nombre dentro de los hijos del nodo propio.<BR>
     * @param Nombre nombre del hijo
     * @return NULL Sino encontramos ese hijo : El nodo que se corresponde con el nombre indicado
     */
    public NodoArbol get(String Nombre)
    {
        return getHijo(Nombre);
    }
    
    /**
     * Obtenemos el nodo paterno de un nodo.
     * @return NULL Sino encontramos al padre o no tiene (raiz) : Nodo paterno
     */
    public NodoArbol getParent()
    {
        try
        {
            if (parentNode == null) return null;
            return parentNode;
        }
        catch (Exception Ex)
        {
            GestorLog.mostrarERROR("NodoArbol::getParent " + Ex.toString());
            return null;
        }
    }
    
    /**
     * Añadimos un hijo a un nodo.
     * @param Nombre Nombre del hijo
     * @return -1 KO
     *.         >= 0 OK. Número de hijos
     */
    public int appendHijo(String Nombre)
    {
        return appendHijo(Nombre, Nombre);
    }
    
    /**
     * Añadimos un hijo a un nodo.
     * @param Nombre Nombre del hijo
     * @param Valor Valor del hijo
     * @return -1 KO
     *.         >= 0 OK. Número de hijos
     */
    public int appendHijo(String Nombre,String Valor)
    {
        try
        {
            // Any failure is logged and reported as -1. On success the new child count is
            // returned, so at least 1.
            return appendHijo(new NodoArbol(Nombre,Valor,this));
        }
        catch (Exception Ex)
        {
            GestorLog.mostrarERROR("NodoArbol::AppendHijo " + Ex.toString());
            return -1;
        }
    }
    
    /**
     * Añadirmos un Hijo a un nodo en memoria.
     * @param Nodo Opción de memoria
     * @return Número de hijos que contiene el nodo en el que estamos.
     */
    public int appendHijo(NodoArbol Nodo)
    {
        // The back-reference is set even if the node was built elsewhere. The node object itself
        // is stored, so later changes to it show in the tree.
        Nodo.parentNode = this;
        ListaHijos.add(Nodo);
        // Count after adding, so never below 1 here.
        return ListaHijos.size();
    }
}
