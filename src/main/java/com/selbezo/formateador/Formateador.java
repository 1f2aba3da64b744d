package com.selbezo.formateador;

/**
 * Clase abstracta que permitira la conversion de datos con los formatos
 * 
 * El flag estamosImprimiendo indica que estamos generando la accion de impresion. Se 
 * utiliza para cambiar el formato en la impresion respecto a la pantalla. 
 */
public abstract class Formateador implements IFormateadorHaciaMotor,IFormateadorDesdeMotor {
	/**
	 * 0 unless set through the constructor or setter; subclasses read it directly.
	 */
	protected int tamañoCadena;
	/**
	 * Left at 0 here; subclasses such as FormateadorFechas set their own default.
	 */
	protected int mascaraFechaEnControlVisualizacion;
	/**
	 * null until setSeparadorFechas is called.
	 */
	protected String separadorFechas;
	protected boolean estamosImprimiendo=false;

	/**
	 * Constructor por defecto de la clase abstracta
	 */
	public Formateador() {
		tamañoCadena = 0;
	}
	
	/**
	 * Constructor que inicializa el tamaño de la cadena que se desea obtener
	 * @param tamaño
	 */
	public Formateador(int tamaño){
		tamañoCadena = tamaño;
	}

	public abstract Object formatearHaciaMotor(String text);
	
	/**
	 * Inicializa el tamaño de la cadena despues del formateo
	 * @param tamaño
	 */
	public void setTamañoCadena(int tamaño){
		tamañoCadena = tamaño;
	}
	
	/**
	 * Devuelve el tamaño de la cadena formateada
	 * @return tamaño de la cadena
	 */
	public int getTamañoCadena(){
		return tamañoCadena;
	}
	
	public void setMascaraFechaEnControlVisualizacion(int mascara){
		mascaraFechaEnControlVisualizacion = mascara;
	}
	
	public int getMascaraFechaEnControlVisualizacion(){
		return mascaraFechaEnControlVisualizacion;
	}
	
	public String getSeparadorFechas(){
		return separadorFechas;
	}
	
	public void setSeparadorFechas(String separador){
		separadorFechas = separador;
	}
	
	/**
	 * Returns the text unchanged unless a subclass overrides it.
	 */
	public String formatearDesdeMotorDatoGanarFoco(String cadena){
		return cadena;
	}

	/**
	 * Formateamos un dato desde el motor.
	 * Si estamos generando una impresion y el dato es cero, se devuelve una cadena vacia.
	 * En caso contrario se devuelve el dato sin cambios.
	 * @param cadena
	 * @return Dato formateado.
	 */
	public Object formatearDesdeMotor(String cadena){ 
		// Values are blanked only while printing; on screen a zero stays visible.
		if(estamosImprimiendo){
			if(esCero(cadena)){return "";}
		}
		return cadena;	
	}
	
	/**
	 * Anything Double parses as zero counts, such as "0", "0.00" or "-0". Null or non-numeric text
	 * is not zero, so it is returned unchanged.
	 */
	private boolean esCero(String cadena){
		try {
			if(new Double(cadena).doubleValue()==0){return true;}
		} catch (Exception e) {return false;}
		return false;
	}

	
	public boolean getEstamosImprimiendo(){
		return estamosImprimiendo;
	}
	
	public void setEstamosImprimiendo(boolean valor){
		estamosImprimiendo=valor;
	}
	
}
