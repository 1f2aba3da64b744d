package com.selbezo.Utilidades;

import com.selbezo.GestionFicheros.GestorTraducciones.GestorTraducciones;
import com.selbezo.ProcesadorReglas.Comprobaciones;
import com.selbezo.digest.Sello;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class FuncionesUtiles {

	private static long contadorMilisegundos = 0;
	private static PrintStream ErrAnterior = null;
	private static PrintStream OutAnterior = null;
	private static PrintStream PsFichero = null;
	private static boolean PuedoRestaurar = false;

	// Devuelve el directorio base en donde se encuentra la clase pasada como
	// parametro
	public static String obtenerDirectorioBaseDeClase(Class c) {
		try {
			String s = c.toString();
			// For a class in the default package, toString() has no dot, so this yields "class
			// Name.class" and the "class " prefix is stripped below; otherwise it yields
			// "Name.class", which getResource resolves against the class's own package.
			s = s.substring(s.lastIndexOf('.') + 1) + ".class";
			if (s.length() > 5
					&& s.substring(0, 6).compareToIgnoreCase("class ") == 0)
				s = s.substring(6);
			String path = c.getResource(s).toString();
			if (path.startsWith("jar:")) {
				// Drops the 10 characters of "jar:file:/". Then the path is cut at '!' and at the
				// last '/', leaving the directory of the jar, e.g.
				// "jar:file:/C:/app/lib/x.jar!/com/selbezo/X.class" gives "C:/app/lib".
				path = path.substring(10);
				path = path.substring(0, path.lastIndexOf('!'));
				path = path.substring(0, path.lastIndexOf('/'));
			} else if (path.startsWith("file:")) {
				// Drops the 6 characters of "file:/" and the class file name, leaving the
				// directory that holds the .class file.
				path = path.substring(6);
				path = path.substring(0, path.lastIndexOf('/'));
			}
			// With no drive colon the stripped path was absolute on a Unix-like system, so the
			// leading slash is put back: "opt/app/lib" becomes "/opt/app/lib".
			if (path.indexOf(':') == -1 && path.charAt(0) != '/')
				path = "/" + path;
			// The URL escapes ("%20" for a space) are decoded; a '+' stays as it is.
			return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
		} catch (Exception exx) {
			// Any failure, including a class whose resource cannot be found, yields an empty
			// string rather than null.
			return "";
		}
	}

	/**
	 * Copia el stream de entrada a un fichero destino.
	 * 
	 * @param InputStreamOrigen
	 *            Stream de entrada con los datos a copiar
	 * @param RutaFicheroDestino
	 *            Ruta del fichero destino donde se copiara el contenido del
	 *            stream de origen
	 * @return true en caso de que no se produzca ningun problema o false en
	 *         caso contrario
	 */
	public static boolean copyFile(InputStream InputStreamOrigen,
			String RutaFicheroDestino) {
		File Fichero = null;

		try {
			Fichero = new File(RutaFicheroDestino);

			return copyFile(InputStreamOrigen, Fichero);
		} catch (Exception Ex) {
			// Devuelvo falso al producirse la excepcion
			return false;
		} finally {
			// Pongo a null todas las variables
			Fichero = null;
		}
	}

	/**
	 * Copia un fichero en la ruta destino. Esta funcion se puede usar para
	 * copiar ficheros binarios: jpg, bmp...
	 * 
	 * @param Origen
	 *            Fichero origen desde donde se copiara el fichero
	 * @param Destino
	 *            Ruta del fichero destino
	 * @return true en caso de que no se produzca ningun problema o false en
	 *         caso contrario
	 */
	public static boolean copyFile(String Origen, String Destino) {
		File FOrigen = null;
		File FDestino = null;
		FileInputStream forigen = null;

		try {
			// Inicializo las variables
			boolean ret = true;
			FOrigen = new File(Origen);
			FDestino = new File(Destino);

			forigen = new FileInputStream(FOrigen);
			ret = copyFile(forigen, FDestino);
			forigen.close(); // Cierro el stream de entrada
			return ret;
		} catch (Exception Ex) {
			// Devuelvo falso al producirse la excepcion
			return false;
		} finally {
			// Pongo a null todas las variables
			forigen = null;
			FOrigen = null;
			FDestino = null;
		}
	}

	/**
	 * Copia el stream de entrada a un fichero destino.
	 * 
	 * @param InputStreamOrigen
	 *            Stream de entrada con los datos a copiar
	 * @param Fichero
	 *            File
	 * @return true en caso de que no se produzca ningun problema o false en
	 *         caso contrario
	 */
	public static boolean copyFile(InputStream InputStreamOrigen, File Fichero) {
		FileOutputStream FO = null;
		try {
			byte[] Buffer = new byte[1024];
			boolean Eof = false;
			int BytesLeidos;
			FO = new FileOutputStream(Fichero);

			// Only a read of -1 stops the loop, without writing. A shorter read is copied into a
			// buffer of its size, e.g. 2500 bytes may arrive as 1024, 1024 and 452. The input
			// stream is not closed here; the caller owns it.
			while (!Eof) {
				BytesLeidos = InputStreamOrigen.read(Buffer);
				// Solo el fin del stream termina la copia
				if (BytesLeidos == -1) {
					Eof = true;
				}

				if ((BytesLeidos != -1) && (BytesLeidos != 1024)) {
					byte[] UltimoBuffer = new byte[BytesLeidos];
					for (int J = 0; J < BytesLeidos; J++) {
						UltimoBuffer[J] = Buffer[J];
					}
					FO.write(UltimoBuffer);
				} else {
					if (BytesLeidos == 1024) {
						FO.write(Buffer);
					}
				}
			}
			return true;
		} catch (Exception Ex) {
			// Devuelvo falso al producirse la excepcion
			return false;
		} finally {
			// If the FileOutputStream could not be created, FO is null and the exception from
			// close() is swallowed.
			try {
				FO.close();
				FO = null;
			} catch (Exception Ex) {
				FO = null;
			}
		}
	}

	/**
	 * Comprueba si existe un fichero.
	 * 
	 * @param Fichero
	 *            Ruta del fichero a comprobar si existe
	 * @return true en caso de que exista el fichero o false en caso contrario
	 */
	public static boolean fileExists(String Fichero) {
		return ficheroExiste(Fichero);
	}

	/**
	 * Comprueba si existe un fichero.
	 * 
	 * @param Ruta
	 *            Ruta del fichero a comprobar si existe
	 * @return true en caso de que exista el fichero o false en caso contrario
	 */
	public static boolean ficheroExiste(String Ruta) {
		File F = null;
		try {
			F = new File(Ruta);
			return F.exists();
		} catch (Exception Ex) {
			// Si se produce una excepcion del tipo que sea, devuelve falso
			return false;
		} finally {
			F = null;
		}
	}

	// Devuelve el directorio de la ruta indicada, terminado en separador, o
	// null si no existe
	public static String obtenerRutaDirectorioFichero(String Ruta) {
		// A bare name without a parent directory has no parent File, so the call below throws, and
		// null is returned.
		File F = null;
		try {
			// Creo el objeto (no importa que no exista, mucho menos aun, que
			// sea un fichero o un directorio
			F = new File(Ruta);

			// Si realmente es un directorio (y ya esta verificada su
			// existencia), entonces devuelvo la misma ruta pasada
			if (F.isDirectory()) {
				return Ruta + File.separatorChar;
			}

			// No era un directorio, por lo tanto es un fichero y busco
			// su directorio
			File Padre = F.getParentFile();

			// Si el directorio padre no existe, la Ruta pasada es erronea
			if (Padre.isDirectory()) {
				return Padre.getPath() + File.separatorChar;
			} else {
				return null;
			}

		} catch (Exception Ex) {
			// Si se produce una excepcion del tipo que sea, devuelve null
			return null;
		} finally {
			F = null;
		}
	}

	/**
	 * Borra un fichero.
	 * 
	 * @param Ruta
	 *            Ruta del fichero que queremos borrar
	 * @return false si se produce una excepcion, true en caso contrario
	 */
	public static boolean borraFichero(String Ruta) {
		File F = null;

		try {
			F = new File(Ruta);
			// The result of delete() is ignored; true means only that no exception was raised.
			F.delete();
		} catch (Exception Ex) {
			// Devuelvo falso al producirse la excepcion
			return false;
		} finally {
			F = null;
		}

		return true;
	}

	/**
	 * Comprueba si la ruta indicada es un fichero y tiene permisos para poder
	 * escribir en el.
	 * 
	 * @param Ruta
	 *            La ruta absoluta donde se encuentra el fichero.
	 * @return true En caso de que "Ruta" sea un fichero y tenga permisos de
	 *         escritura o false en caso contrario.
	 */
	public static boolean ficheroEscribible(String Ruta) {
		try {
			return ficheroEscribible(Ruta, 0);
		} catch (Exception Ex) {
			// Si se produce una excepcion del tipo que sea, devuelve falso
			return false;
		}
	}

	/**
	 * Comprueba si la ruta indicada es un fichero y tiene permisos para poder
	 * escribir en el los KBytes necesarios.
	 * 
	 * @param Ruta
	 *            La ruta absoluta donde se encuentra el fichero
	 * @param KbNecesarios
	 *            KB que necesitariamos grabar en el fichero
	 * @return true en caso de que "Ruta" sea un fichero y tenga permisos de
	 *         escritura necesarios o false en caso contrario
	 */
	public static boolean ficheroEscribible(String Ruta, int KbNecesarios) {
		File F = null;
		FileWriter FW = null;
		try {
			// An existing file is only asked whether it can be written, so its content stays. For
			// a new one, opening a FileWriter creates the file at Ruta, and it is deleted afterwards.
			F = new File(Ruta);
			if (F.isFile())
				return F.canWrite();

			// Creo un flujo para escribir en el fichero
			FW = new FileWriter(F);

			// Si queremos comprobar que podemos grabar una serie de bytes en
			// concreto
			if (KbNecesarios >= 1) {
				// KbNecesarios = 2 writes 2048 'X' characters.
				String Relleno = "";
				while (KbNecesarios > 0) {
					for (int i = 0; i < 1024; i++)
						Relleno = Relleno + "X";
					KbNecesarios--;
				}
				FW.write(Relleno);
			} else {
				FW.write("Fichero Escribible");
			}

			// cierro el fichero
			FW.close();

			// lo borro
			F.delete();

		} catch (Exception Ex) {
			// Si se produce una excepcion del tipo que sea, devuelve falso; el
			// fichero creado se cierra y se borra
			if (FW != null) {
				try { FW.close(); } catch (Exception Ex2) {}
				F.delete();
			}
			return false;
		} finally {
			// Pongo todas las variables a null para que las borre el garbage
			// collector
			FW = null;
			F = null;
		}
		return true;
	}

	public static void inicializarContadorMilisegundos() {
		contadorMilisegundos = System.currentTimeMillis();
	}

	/**
	 * Before inicializarContadorMilisegundos is called, the counter is 0, so this returns
	 * milliseconds since the epoch.
	 */
	public static long mostrarContadorMilisegundos() {
		return (System.currentTimeMillis() - contadorMilisegundos);
	}

	public static boolean redirecciona_OUT_ERR_Fichero(String Fichero) {
		try {
			// The original streams are saved only on the first redirect. Later redirects replace
			// the target, and restoring always returns to those first streams.
			if (PuedoRestaurar == false) {
				ErrAnterior = System.err;
				OutAnterior = System.out;
			}
			PrintStream Ps = new PrintStream(new FileOutputStream(Fichero));

			System.setOut(Ps);
			System.setErr(Ps);
			// The file of an earlier redirect is closed now that nothing writes to it.
			if (PsFichero != null)
				PsFichero.close();
			PsFichero = Ps;

			PuedoRestaurar = true;
			return true;
		} catch (Exception Ex) {
			return false;
		}
	}

	/**
	 * Returns false when no redirect is pending, so calling it twice restores only once.
	 */
	public static boolean redirecciona_OUT_ERR_Restaurar() {
		try {
			// Si no he redireccionado anteriormente no tengo donde restaurar
			if (PuedoRestaurar == false) {
				return false;
			}

			// Restituyo las salidas a su estado de salida anterior
			System.setOut(OutAnterior);
			System.setErr(ErrAnterior);
			PsFichero.close();
			PsFichero = null;

			PuedoRestaurar = false;
			return true;
		} catch (Exception Ex) {
			return false;
		}
	}

	/**
	 * Devuelve en forma de cadena, el tiempo que se lleva empleado, a partir
	 * del contador especificado al inicializar el contador
	 * 
	 * @param diff
	 *            Milisegundos entre el inicio y el final de la operacion
	 * @return El tiempo en forma de cadena
	 */
	private static String mostrarContador(long diff) {
		try {
			String CadFinal = "";
			String diffStr = "";
			String Milisegundos = "";
			String Segundos = "";
			String Minutos = "";
			String Horas = "";
			double dbl = 0;
			long lng = 0;

			// diff is in milliseconds. The last three digits are the millisecond part, and the
			// rest, in seconds, is split below. E.g. 3723045 gives "1 Hora 2 Minutos 3 Segundos 45
			// Milisegundos". Values under 100 are left-padded, e.g. 7 becomes "0007".
			diffStr = String.valueOf(diff);
			// comprobamos si hay algun milisegundo
			if (diffStr.length() < 3)
				diffStr = "000" + diffStr;
			lng = new Long(diffStr.substring(diffStr.length() - 3)).longValue();
			if (lng > 0) {
				Milisegundos = String.valueOf(lng).trim() + " Milisegundo";
				if (lng > 1)
					Milisegundos += "s";
			}
			// la parte del tiempo que no corresponde a esos milisegundos
			if (diffStr.length() == 3)
				diff = 0;
			else
				diff = new Long(diffStr.substring(0, diffStr.length() - 3))
						.longValue();
			diffStr = String.valueOf(diff);

			// obtenemos las horas
			dbl = ((double) (diff)) / ((double) 3600);
			lng = (long) dbl;

			if (lng > 0) {
				Horas = String.valueOf(lng).trim() + " Hora";
				if (lng > 1) {
					Horas += "s";
				}
				diff -= (lng * 3600);
			} else
				Horas = "";

			// obtenemos los minutos
			dbl = ((double) (diff)) / ((double) 60);
			lng = (long) dbl;
			if (lng > 0) {
				Minutos = String.valueOf(lng).trim() + " Minuto";
				if (lng > 1) {
					Minutos += "s";
				}
				diff -= (lng * 60);
			} else
				Minutos = "";

			// segundos restantes que no son minutos ni horas
			if (diff > 0) {
				Segundos = String.valueOf(diff).trim() + " Segundo";
			}
			if (diff > 1) {
				Segundos += "s";
			}

			// These compare references. They work only because an unset part still holds the same
			// "" literal it was initialised with.
			if (Horas != "")
				CadFinal = Horas;
			if (Minutos != "")
				CadFinal += " " + Minutos;
			if (Segundos != "")
				CadFinal += " " + Segundos;
			if (Milisegundos != "")
				CadFinal += " " + Milisegundos;

			if (CadFinal.length() == 0)
				CadFinal = "0 Milisegundos";
			else if (CadFinal.charAt(0) == ' ')
				CadFinal = CadFinal.substring(1);
			return (CadFinal);
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("mostrarContador:" + Ex.toString());
			return (String.valueOf(diff) + " milisegundos");
		}
	}

	/**
	 * Devuelve en forma de cadena, el tiempo que se lleva empleado, a partir
	 * del contador especificado al inicializar el contador
	 * 
	 * @return El tiempo empleado en forma de cadena
	 */
	public static String mostrarContador() {
		long diff = System.currentTimeMillis() - contadorMilisegundos;
		return (mostrarContador(diff));
	}

	// Pasa una coleccion HashMap a una ArrayList con los objetos uno detras de
	// los otros en forma clave,dato.
	public static ArrayList HashMap2ArrayList(HashMap H) {
		try {
			if (H == null)
				return null;
			ArrayList Res = new ArrayList();

			Object Obj = null;

			Set S = H.keySet();

			// Recorro todas las claves
			for (Iterator It = S.iterator(); It.hasNext();) {
				// The output alternates key and value in HashMap iteration order. A null value
				// throws, and null is returned.
				Obj = It.next();
				Res.add(Obj.toString());
				Res.add(H.get(Obj).toString());
			}
			return Res;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("HashMap2ArrayList:" + Ex.toString());
			return null;
		}
	}

	/**
	 * Returns an instance made with the no-argument constructor, not a Class. It tries the class
	 * path first, then the jar, each time with the name as given and with dots turned into
	 * slashes. A null rutaJar ends in the catch when the class is not on the class path.
	 */
	public static Object getClase(String nombreClase, String rutaJar) {
		try {
			Object Clase = null;
			// primero comprobamos si está en el CLASSPATH
			try {
				Clase = Class.forName(nombreClase).newInstance();
			} catch (Exception Ex) {
			}
			if (Clase == null) {
				try {
					Clase = Class.forName(nombreClase.replace('.', '/'))
							.newInstance();
				} catch (Exception Ex) {

				}
			}
			if (Clase == null && rutaJar.length() > 0) {
				// en ese caso, intentamos cargarla en la ruta
				Clase = GeneradorDinamicoClases.loadClassFromJarFile(rutaJar,
						nombreClase);
				if (Clase == null)
					Clase = GeneradorDinamicoClases.loadClassFromJarFile(
							rutaJar, nombreClase.replace('.', '/'));

			}
			if (Clase == null)
				throw new Exception("clase no encontrada");
			else
				return Clase;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("getClase:Imposible crear clase ("
					+ nombreClase + "): " + Ex.toString());
			return null;
		}
	}

	/**
	 * The file system takes precedence over the jar. The caller must close the returned stream.
	 */
	public static InputStream getRecurso(String nombreRecurso, String rutaJar) {
		try {
			InputStream Is = null;

			// primero compruebo el propio sistema de ficheros
			if (fileExists(nombreRecurso)) {
				Is = new FileInputStream(nombreRecurso);
			}
			// luego, dentro del jar indicado
			if (Is == null) {
				LectorFicheroJar Lfj = null;
				Lfj = new LectorFicheroJar(rutaJar);
				Is = Lfj.getInputStream(nombreRecurso);
			}
			if (Is == null) {
				throw new Exception("recurso no encontrado");
			} else
				return Is;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("getRecurso:Imposible obtener recurso ("
					+ nombreRecurso + "): " + Ex.toString());
			return null;
		}
	}

	/**
	 * Recorre todo el fichero, y lo sella en la posicion 237.
	 * 
	 * @param rutaFichero
	 *            Ruta del fichero a sellar
	 * @param CaracterFinal
	 *            Caracter que se añade tras el sello
	 * @return La cadena calculada.
	 * @throws IOException
	 */
	public static String sello(String rutaFichero, char CaracterFinal)
			throws IOException {
		return selloPos(rutaFichero, 237, CaracterFinal);
	}

	/**
	 * Recorre todo el fichero, y lo sella en la posicion indicada.
	 * 
	 * @param rutaFichero
	 *            Ruta del fichero a sellar
	 * @param posSello
	 *            Posicion donde se escribe el sello
	 * @param CaracterFinal
	 *            Caracter que se añade tras el sello
	 * @return La cadena calculada.
	 * @throws IOException
	 */
	public static String selloPos(String rutaFichero, int posSello,
			char CaracterFinal) throws IOException {
		RandomAccessFile file = new RandomAccessFile(rutaFichero, "rw");
		byte datos[] = new byte[5120];
		boolean deboLimpiarSello = true;
		int leidos;
		Sello sello = new Sello();

		// la posicion del sello debe caer dentro del primer bloque leido
		if (posSello > datos.length) {
			System.out
					.println("AVISO: Revisar la funcion de FuncionesUtiles.selloPos, no esta sellando correctamente");
		}

		// The stamp is computed as if its 13 bytes held spaces, exactly as compruebaSello rebuilds
		// it, so both sides hash the same content. Those 13 bytes are blanked in the first
		// 5120-byte block only, so posSello + 13 must fit inside that first read. The warning
		// above only prints and does not stop the run.
		while ((leidos = file.read(datos)) != -1) {
			if (deboLimpiarSello == true) {
				for (int i = 0; i < 13; i++)
					datos[posSello + i] = (byte) ' ';
				deboLimpiarSello = false;
			}
			sello.Update(datos, 0, leidos);
		}
		// The file is opened "rw", so the computed stamp plus CaracterFinal overwrite the file in
		// place starting at posSello.
		file.seek(posSello);
		String cad = sello.sellar();
		cad += CaracterFinal;
		file.write(cad.getBytes());
		file.close();
		return cad;
	}

	/**
	 * Recorre todo el fichero, y lo compara para ver si la cadena de control es
	 * corrrecta. El sello está incluido dentro del propio fichero XML.
	 * 
	 * @param FicheroXML
	 *            Ruta del fichero XML
	 * @return Devuelve true si el sello está correctamente calculado.
	 */
	public static boolean compruebaSelloXML(String FicheroXML) {
		RandomAccessFile file = null;
		try {
			// Only read, so a read-only file can be checked and a missing one is not created.
			file = new RandomAccessFile(FicheroXML, "r");
			byte datos[] = new byte[5120];
			int leidos;
			Sello sello = new Sello();
			String selloLeido = "";
			int posSello = -1;
			int pos = -1;

			// Only the first `Sello="` found in the file counts, and its position is relative to
			// the block where it was found. The 13 characters after the quote are read and then
			// blanked before hashing.
			while ((leidos = file.read(datos)) != -1) {
				String cadenaFichero = new String(datos);
				pos = cadenaFichero.indexOf("Sello=\"");
				if (pos > -1 && posSello == -1) {
					posSello = pos;
					selloLeido = cadenaFichero.substring(posSello
							+ "Sello=\"".length(), posSello
							+ "Sello=\"".length() + 13);
					for (int i = 0; i < 13; i++)
						datos[posSello + "Sello=\"".length() + i] = (byte) ' ';
				}
				sello.Update(datos, 0, leidos);
			}
			// If the marker never appears, posSello is still -1, seek throws, and the method
			// returns false after closing the file.
			file.seek(posSello);
			String cad = sello.sellar();
			file.close();
			return (selloLeido.startsWith(cad));
		} catch (Exception Ex) {
			try { file.close(); } catch (Exception Ex2) {}
			return false;
		}
	}

	/**
	 * Recorre todo el fichero, y lo compara para ver si la cadena de control es
	 * corrrecta. El sello está entre las posiciones 237 y 249.
	 * 
	 * @param Fichero
	 *            Ruta del fichero
	 * @return Devuelve true si el sello está correctamente calculado.
	 */
	public static boolean compruebaSello(String Fichero) {
		return compruebaSello(Fichero, 237);
	}

	/**
	 * Recorre todo el fichero, y lo compara para ver si la cadena de control es
	 * corrrecta. El sello está entre posSello y posSello+13.
	 * 
	 * @param Fichero
	 *            Ruta del fichero
	 * @param posSello
	 *            Posicion del sello
	 * @return Devuelve true si el sello está correctamente calculado.
	 */
	public static boolean compruebaSello(String Fichero, int posSello) {
		try {
			// Only read, so a read-only file can be checked and a missing one is not created.
			RandomAccessFile file = new RandomAccessFile(Fichero, "r");
			byte datos[] = new byte[5120];
			int leidos;

			// la posicion del sello debe caer dentro del primer bloque leido
			if (posSello > datos.length) {
				System.out
						.println("AVISO: Revisar la funcion de FuncionesUtiles.compruebaSello, no esta sellando correctamente");
			}

			boolean deboLimpiarSello = true;
			Sello sello = new Sello();
			String selloLeido = "";
			while ((leidos = file.read(datos)) != -1) {
				String cadenaFichero = new String(datos);
				if (deboLimpiarSello == true) {
					// The stored stamp is taken before blanking, because the blanked buffer is
					// what gets hashed.
					selloLeido = cadenaFichero.substring(posSello,
							posSello + 13);
					for (int i = 0; i < 13; i++)
						datos[posSello + i] = (byte) ' ';
					deboLimpiarSello = false;
				}
				sello.Update(datos, 0, leidos);
			}
			file.seek(posSello);
			String cad = sello.sellar();
			file.close();
			// startsWith lets the 13-byte field hold extra characters after the computed stamp,
			// such as the final character written by selloPos.
			return (selloLeido.startsWith(cad));
		} catch (Exception Ex) {
			return false;
		}
	}

	/**
	 * Evalua la condicion IF(...) de la propiedad VALIDACIONTIPODATO del campo
	 * y devuelve una copia de las propiedades con el TIPODATO resultante. Si
	 * tras la evaluacion aparece un ";", lo que le sigue se traduce como valor
	 * de SUSTITUCION. Las condiciones son binarias: ==, !=, < y >.
	 * 
	 * @param Propiedades
	 *            Propiedades de donde sacamos el valor
	 * @param Gestor
	 *            Gestor de traducciones donde podremos obtener todo lo
	 *            necesario para evaluar la expresion
	 * @return (Sin cambios si no hay condicion) Propiedades con los valores
	 *         sustituidos
	 */
	public static HashMap traducirTipoCampo(HashMap Propiedades,
			GestorTraducciones Gestor) {
		return traducirTipoCampo(Propiedades, Gestor, null);
	}

	public static HashMap traducirTipoCampo(HashMap Propiedades,
			GestorTraducciones Gestor, HashMap listaCamposBD) {
		// With an IF condition, changes go to a shallow clone and Propiedades is left alone.
		// Without one, Propiedades itself gets SUSTITUCION = "" and is returned.
		try {
			String Condicion = "";
			HashMap Modificado = null;
			int Pos = -1;

			// A missing VALIDACIONTIPODATO counts as no condition. Uppercasing leaves encoded
			// operands intact, since they are only digits and dashes.
			try {
				// Obtengo la condicion (si existe)
				Condicion = Propiedades.get("VALIDACIONTIPODATO").toString()
						.toUpperCase();
			} catch (Exception Ex) {
				Condicion = "";
			}
			// Veo si tenemos la expresion de evaluacion
			if (Condicion.indexOf("IF(") > -1) {
				// Creo una copia de las propiedades(aqui se encuentra la
				// longitud del tipo)
				Modificado = (HashMap) Propiedades.clone();

				// Evaluo la expresion para obtener el VALIDACIONTIPODATO:
				// ej.: AN, N13...
				Condicion = evaluaExpresion(Condicion, Gestor, listaCamposBD);
				// Pongo el valor por defecto
				Modificado.put("SUSTITUCION", "");
				Pos = Condicion.indexOf(";");

				// Veo si aplico una traduccion o no
				if (Pos > -1) {
					String Sustitucion = "";
					// Traduzco el valor de sustitucion
					if (listaCamposBD == null)
						Sustitucion = Gestor
								.traduceCadena(desCodificaCadena(Condicion
										.substring(Pos + 1)));
					else
						Sustitucion = Gestor.traduceCadena(
								desCodificaCadena(Condicion.substring(Pos + 1)),
								listaCamposBD);
					// Me quedo solo con la condicion
					Condicion = Condicion.substring(0, Pos);
					// Relleno la sustitucion repitiendo su primer caracter
					// hasta alcanzar la longitud del campo
					while (new Integer(Modificado.get("LONGITUD").toString())
							.intValue() > Sustitucion.length()) {
						// Pads by repeating the first character, e.g. "0" with LONGITUD 5 gives
						// "00000". A longer value is kept as is. An empty translation with
						// LONGITUD > 0 throws, and the method returns null.
						Sustitucion += Sustitucion.substring(0, 1);
					}

					Modificado.put("SUSTITUCION", Sustitucion);
				}
				// Y pongo el nuevo TIPODATO
				Modificado.put("TIPODATO", Condicion);
			} else {
				// Sin condicion no hay sustitucion
				Propiedades.put("SUSTITUCION", "");
				Modificado = Propiedades;
			}
			return Modificado;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("traducirTipoCampo : " + Ex.toString());
			return null;
		}

	}

	/**
	 * Toma una expresion con la funcion IF(condicion,siCierto,siFalso), traduce
	 * los operandos de la condicion con el gestor de traducciones y evalua de
	 * forma recursiva el resultado que corresponda.
	 * 
	 * @param Expresion
	 *            La expresion con la funcion IF
	 * @param Gestor
	 *            Gestor de traducciones para evaluar cada una de las
	 *            expresiones
	 * @param listaCamposBD
	 *            Tabla hash que se pasa al gestor al traducir
	 * @return Devuelve la expresion evaluada si ésta puede ser evaluada o la
	 *         expresion sin cambios.
	 */
	private static String evaluaExpresion(String Expresion,
			GestorTraducciones Gestor, HashMap listaCamposBD) {
		try {
			String Cadena = "", Condicion = "";
			String[] Resultados; // A donde ira parar cada campo anidado
			String Operador = "", Operando1 = "", Operando2 = "";
			Double dblOperando1 = null, dblOperando2 = null;
			// Assumes Expresion starts with "IF(" and ends with ")". The condition runs up to the
			// first comma, so operands must contain no commas; codificaCadena output (digits and
			// dashes) meets this.
			int Pos = Expresion.indexOf("IF(");

			// Miramos que si tenemos con que evaluar
			if (Pos > -1) {
				// Quito el "IF(" inicial y el parentesis final
				Cadena = Expresion.substring(3, Expresion.length() - 1);
				// Cojo la condicion
				Condicion = Cadena.substring(0, Cadena.indexOf(','));
				// Guardo en cada parametro el valor a evaluar.
				Resultados = parteExpresion(Cadena.substring(Cadena
						.indexOf(',') + 1));

				// Evaluo los operadores posibles con sus valores
				Pos = Condicion.indexOf("==");
				// Veo si detecto un igual
				if (Pos != -1) {
					// Me quedo con cada operando
					Operando1 = Condicion.substring(0, Pos);
					// Me quedo con cada operando
					Operando2 = Condicion.substring(Pos + 2);
					Operador = "=";
				} else {
					// Veo si detecto un distinto
					Pos = Condicion.indexOf("!=");
					if (Pos != -1) {
						// Me quedo con cada operando
						Operando1 = Condicion.substring(0, Pos);
						// Me quedo con cada operando
						Operando2 = Condicion.substring(Pos + 2);
						Operador = "!";
					} else {
						// Me quedo con cada operando (mayor que)
						Pos = Condicion.indexOf(">");
						if (Pos != -1) {
							Operando1 = Condicion.substring(0, Pos);
							Operando2 = Condicion.substring(Pos + 1);
							Operador = ">";
						} else {
							// Me quedo con cada operando (menor que)
							Pos = Condicion.indexOf("<");
							if (Pos != -1) {
								Operando1 = Condicion.substring(0, Pos);
								Operando2 = Condicion.substring(Pos + 1);
								Operador = "<";
							}
						}
					}
				}

				// Operands are decoded before translation, so encoded literals can hold characters
				// like ',', '(' or '=' without breaking the split. Operators are tried in the
				// order ==, !=, >, <. With none found, Operador stays "" and Expresion is returned
				// unchanged.
				if (listaCamposBD == null) {
					Operando1 = Gestor.traduceCadena(desCodificaCadena(Operando1));
					Operando2 = Gestor.traduceCadena(desCodificaCadena(Operando2));
				} else {
					Operando1 = Gestor.traduceCadena(desCodificaCadena(Operando1), listaCamposBD);
					Operando2 = Gestor.traduceCadena(desCodificaCadena(Operando2), listaCamposBD);
				}
				// Veo si tengo los dos operandos numericos
				if (esNumerico(Operando1) == true
						&& esNumerico(Operando2) == true) {
					// Numbers compare by value, so "5" and "5.0" are equal and "10" > "9". As
					// strings, "10" < "9".
					dblOperando1 = new Double(Operando1);
					dblOperando2 = new Double(Operando2);
				}
				// Ahora empiezo con los tipos de la opearciones
				if (Operador.compareToIgnoreCase("=") == 0) {
					if (dblOperando1 != null) {
						if (dblOperando1.doubleValue() == dblOperando2.doubleValue()) {
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						} else {
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
						}
					} else {
						if (Operando1.compareTo(Operando2) == 0)
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						else
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
					}
				} else if (Operador.compareToIgnoreCase("!") == 0) {
					if (dblOperando1 != null)
						if (dblOperando1.doubleValue() != dblOperando2.doubleValue())
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						else
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
					else {
						if (Operando1.compareTo(Operando2) != 0)
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						else
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
					}
				} else if (Operador.compareToIgnoreCase(">") == 0) {
					if (dblOperando1 != null) {
						if (dblOperando1 > dblOperando2) {
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						} else {
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
						}
					} else {
						if (Operando1.compareTo(Operando2) > 0) {
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						} else {
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
						}
					}
				} else if (Operador.compareToIgnoreCase("<") == 0) {
					if (dblOperando1 != null) {
						if (dblOperando1 < dblOperando2) {
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						} else {
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
						}
					} else {
						if (Operando1.compareTo(Operando2) < 0) {
							return evaluaExpresion(Resultados[0], Gestor, listaCamposBD);
						} else {
							return evaluaExpresion(Resultados[1], Gestor, listaCamposBD);
						}
					}
				} else {
					return Expresion;
				}
			} else {
				return Expresion;
			}
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("evaluaExpresion : " + Ex.toString());
			return Expresion;
		}
	}

	// Separa los dos resultados de la funcion IF por la coma de primer nivel
	private static String[] parteExpresion(String Expresion) {
		try {
			int Contador = 0, J = 0;
			String[] Res = new String[2];
			String CadTmp = "";

			// Splits only on commas at parenthesis depth 0, e.g. "A,IF(B==C,D,E)" gives "A" and
			// "IF(B==C,D,E)". With no such comma, Res[1] stays null. A third part makes Res[2]
			// throw, and null is returned.
			for (int I = 0; I < Expresion.length(); I++) {
				if (Expresion.charAt(I) == ',' && Contador == 0) {
					Res[J] = CadTmp;
					CadTmp = "";
					J++;
				} else {
					if (Expresion.charAt(I) == '(') {
						Contador++;
					} else if (Expresion.charAt(I) == ')') {
						Contador--;
					}
					CadTmp += Expresion.charAt(I);
				}
			}
			Res[J] = CadTmp;
			return Res;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("parteExpresion : " + Ex.toString());
			return null;
		}

	}

	public static String codificaCadena(String CadenaSinCodificar) {
		try {
			int ascii;
			char Chr;
			String Resultado = "";

			// Each char becomes its numeric code, joined by '-': "AB" gives "65-66". An empty
			// input gives "".
			for (int I = 0; I < CadenaSinCodificar.length(); I++) {
				Chr = CadenaSinCodificar.charAt(I);
				ascii = Chr;

				if (Resultado.length() == 0) {
					Resultado += String.valueOf(ascii);
				} else {
					Resultado += "-" + String.valueOf(ascii);
				}
			}
			return Resultado;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("codificaCadena : " + Ex.toString());
			return CadenaSinCodificar; // Devuelvo la cadena sin cambios
		}
	}

	public static String desCodificaCadena(String CadenaCodificada) {
		try {
			char Chr;
			String Resultado = "";
			String[] ArrStr = CadenaCodificada.split("-");
			int ascii;

			for (int I = 0; I < ArrStr.length; I++) {
				try {
					// Any part that is not an integer returns the input untouched, so plain text
					// like "N13" passes through. A bare number such as "5" is read as a code and
					// becomes char 5.
					ascii = new Integer(ArrStr[I]).intValue();
				} catch (Exception Ex) {
					// Devuelvo la cadena sin cambios
					return CadenaCodificada;
				}
				Chr = (char) ascii;
				Resultado += Chr;
			}
			return Resultado;
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("desCodificaCadena : " + Ex.toString());
			return CadenaCodificada;
		}
	}

	public static boolean esNumerico(String Valor) {
		try {
			new Double(Valor);
		} catch (Exception Ex) {
			return false;
		}
		return true;
	}

	public static String Object2String(Object Obj) {
		try {
			return Obj.toString();
		} catch (Exception Ex) {
			return "";
		}
	}

	public static void borraFicherosTemporalesExportacion(ArrayList Ficheros) {
		try {
			for (int I = 0; I < Ficheros.size(); I++) {
				ArrayList ListaFich = (ArrayList) Ficheros.get(I);
				for (int J = 0; J < ListaFich.size(); J++) {
					if (ListaFich.get(J) != null
							&& ListaFich.get(J).toString().length() > 0) {
						// borro el fichero temporal usado si existe
						if (ficheroExiste(ListaFich.get(J).toString())) {
							FuncionesUtiles
									.borraFichero(ListaFich.get(J).toString());
						}
					}
				}
			}
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("borraFicherosTemporalesExportacion : "
					+ Ex.toString());
		}
	}

	/**
	 * Always returns a new list, empty when both inputs are null. The elements themselves are
	 * shared, not copied.
	 */
	public static ArrayList concatenaArrayList(ArrayList primero,
			ArrayList segundo) {
		try {
			// Creo la tabla de salida
			ArrayList ret = new ArrayList();
			if (primero != null) {
				for (int i = 0; i < primero.size(); i++) {
					ret.add(primero.get(i));
				}
			}
			if (segundo != null) {
				for (int i = 0; i < segundo.size(); i++) {
					ret.add(segundo.get(i));
				}
				return ret;
			} else {
				return ret;
			}
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("concatenaArrayList " + Ex.toString());
			return null;
		}
	}

	/**
	 * Returns null when both are null. On duplicate keys the value from segundo wins. Both maps
	 * are cloned shallowly, so neither input is modified.
	 */
	public static HashMap concatenaHashMap(HashMap primero, HashMap segundo) {
		try {
			HashMap ret = null;
			if (primero != null) {
				// Creo la tabla de salida
				ret = (HashMap) primero.clone();
			}
			if (segundo != null) {
				if (ret != null) {
					Set S = segundo.keySet();
					Object clave = null;
					Iterator It;

					// Recorro todas las claves
					for (It = S.iterator(); It.hasNext();) {
						clave = It.next();
						ret.put(clave, segundo.get(clave));
					}
					return ret;
				} else {
					ret = (HashMap) segundo.clone();
					return ret;
				}
			} else {
				return ret;
			}
		} catch (Exception Ex) {
			GestorLog.mostrarERROR("concatenaArrayList " + Ex.toString());
			return null;
		}
	}

	public static String versionSistemaOperativo() {
		try {
			// Names must match exactly, ignoring case; any other name gives "O", and a failure
			// such as a missing property gives "E".
			String SSOO = System.getProperty("os.name");

			if (SSOO.compareToIgnoreCase("Windows NT") == 0)
				return "T";

			if (SSOO.compareToIgnoreCase("Windows 95") == 0)
				return "5";

			if (SSOO.compareToIgnoreCase("Windows 98") == 0)
				return "8";

			if (SSOO.compareToIgnoreCase("Windows XP") == 0)
				return "X";

			if (SSOO.compareToIgnoreCase("Windows 2000") == 0)
				return "Y";

			return "O";
		} catch (Exception Ex) {
			return "E";
		}
	}

	// chequea si la clase 1 cumple la interfaz puesta en clase2
	public static boolean clasesIguales(Class clase1, Class clase2) {
		try {
			if (clase1 == null)
				return true; // cualquier clase

			if (Object.class.equals(clase2))
				return true;

			if (clase2.equals(clase1))
				return true;

			// A null clase1 matches anything. A non-interface clase2 matches only by equality or
			// when it is Object. For an interface, only the interfaces clase1 declares itself, and
			// their super-interfaces, are checked.
			if (clase2.isInterface()) {
				for (int i = 0; i < clase1.getInterfaces().length; i++) {
					if (claseCumpleInterfaz(clase2, clase1.getInterfaces()[i]))
						return true;
				}
				return false;
			}
			return false;
		} catch (Exception Ex) {
			return false;
		}
	}

	private static boolean claseCumpleInterfaz(Class clase, Class interfaz) {
		try {
			if (clase.equals(interfaz))
				return true;
			for (int i = 0; i < interfaz.getInterfaces().length; i++) {
				if (clase.equals(interfaz.getInterfaces()[i]))
					return true;
				if (claseCumpleInterfaz(clase, interfaz.getInterfaces()[i]))
					return true;
			}
			return false;
		} catch (Exception Ex) {
			return false;
		}
	}

	// comprueba si el NIF corresponde con una persona fisica
	public static boolean nifFisica(String sNif) {
		return Comprobaciones.nifFisica(sNif);
	}

	/********************************************************
	 * Nombre: nifJuridica. Proposito: comprueba si la cadena recibida con el
	 * NIF corresponde con una persona juridica. Parametros Entrada: sNif:
	 * recibe la cadena con el numero a chequear. Parametros Salida: booleano:
	 * true si el nif corresponde con una persona juridica.
	 ********************************************************/
	public static boolean nifJuridica(String sNif) {
		return Comprobaciones.nifJuridica(sNif);
	}

	// si el fichero indicado es de solo lectura, lo sustituye por una copia
	// para que pueda ser modificado; devuelve false si se produce un error
	public static boolean removeReadOnlyFlag(String fichero) {
		FileInputStream Fi = null;
		FileOutputStream Fo = null;
		try {
			// A missing file also fails canWrite, then FileInputStream throws, and false is
			// returned. An already writable file returns true untouched. The copy under fichero +
			// "~tmp" replaces the original through delete and rename; if the rename fails the
			// copy is deleted and false is returned.
			if (new File(fichero).canWrite() == false) {
				File F = null;
				try {
					// borro el fichero temporal si existe
					F = new File(fichero + "~tmp");
					F.delete();
					F = null;
				} catch (Exception Ex) {
				}
				Fi = new FileInputStream(new File(fichero));
				Fo = new FileOutputStream(new File(fichero
						+ "~tmp"));
				byte[] buf = new byte[1024];
				int i = 0;
				while ((i = Fi.read(buf)) != -1) {
					Fo.write(buf, 0, i);
				}
				Fi.close();
				Fo.close();
				Fi = null;
				Fo = null;
				try {
					// borro el fichero original
					F = new File(fichero);
					F.delete();
					F = null;
				} catch (Exception Ex) {
				}
				F = new File(fichero + "~tmp");
				boolean Renombrado = F.renameTo(new File(fichero));
				F = null;
				try {
					// borro el fichero temporal si ha quedado
					F = new File(fichero + "~tmp");
					F.delete();
					F = null;
				} catch (Exception Ex) {
				}
				F = null;
				return Renombrado;
			}
			return true;
		} catch (Exception Ex) {
			try { Fi.close(); } catch (Exception Ex2) {}
			try { Fo.close(); } catch (Exception Ex2) {}
			return false;
		}
	}

	// Elimina de la cadena los saltos de linea, tabuladores y retornos de carro
	public static Object limpiaCadenaDeCaracteresDeControl(Object cadena) {
		try {
			String cadaux = cadena.toString();
			int i = 0;
			String caracter = "";

			for (int chr = 0; chr < 3; chr++) {
				switch (chr) {
				case 0:
					caracter = "\n";
					break;
				case 1:
					caracter = "\t";
					break;
				case 2:
					caracter = "\r";
				}
				while (true) {
					if ((i = cadaux.indexOf(caracter)) == -1)
						break;
					if (i == 0)
						cadaux = cadaux.substring(1);
					else
						cadaux = cadaux.substring(0, i)
								+ cadaux.substring(i + 1);
				}
			}
			// Removes every \n, \t and \r, e.g. "a\r\nb" gives "ab". The original object is
			// returned when nothing was removed.
			if (cadaux.compareTo(cadena.toString()) != 0)
				return cadaux;
			else
				return cadena;
		} catch (Exception Ex) {
			System.out
					.println("Error en funcion limpiaCadenaDeCaracteresDeControl : "
							+ Ex.toString());
			return cadena;
		}
	}

	// true si la ruta es un directorio o su directorio padre existe
	public static boolean existeDirectorio(String pathCompleto) {

		try {

			File f = new File(pathCompleto);

			if (f.isDirectory())
				return true;
			// getParentFile is null for a bare name, which throws, so false is returned.
			File padre = f.getParentFile();

			if (padre.isDirectory())
				return true;
			return false;
		} catch (Exception e) {

			return false;
		}
	}

	
	public static boolean esReadOnly(String pathFichero) {
		// A missing file is reported as not read-only. Opening in append mode creates no content
		// change.
		if (existeFichero(pathFichero)) {
			FileWriter fw=null;
			try {
			    // se abre en modo anadir para no alterar el contenido
			    fw=new FileWriter(pathFichero, true);
			    fw.close();
			} catch (IOException e) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean existeFichero(String pathFichero) {
		try {
			File fr = new File(pathFichero);
			return fr.exists();
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean esDirectorio(String pathFichero) {
		
		try {
			File fr = new File(pathFichero);
			return fr.isDirectory();
		} catch (Exception e) {
			return false;
		}
	}

	
	public static boolean esFichero(String pathFichero) {
		
		try {
			File fr = new File(pathFichero);
			return fr.isFile();
		} catch (Exception e) {
			return false;
		}
	}

	
	public static boolean esPath(String pathFichero) {
		
		try {
            File file = new File(pathFichero);
            return file.isDirectory();
		} catch (Exception e) {
			return false;
		}
	}
	/* Borra un directorio y todo lo que cuelgue del mismo */
	public static boolean borraDirectorio(String Ruta) {
		File F = null;
		boolean res = true;

		try {
			F = new File(Ruta);

			if (F.isDirectory()) {
				String[] hijos = F.list();
				if (hijos.length > 0)
					for (int i = 0; i < hijos.length; i++) {
						// Depth-first. The first child that cannot be deleted stops the walk,
						// leaving the rest in place. Child paths are built with '/'.
						if (borraDirectorio(F.getPath()
								.replace(File.separatorChar, '/')
								+ '/' + hijos[i]) == false)
							return false;
					}
				res = F.delete();
			} else
				res = F.delete();
		} catch (Exception Ex) {
			// Devuelvo falso al producirse la excepcion
			return false;
		} finally {
			F = null;
		}

		return res;
	}

}
