package VelroRia.CodeGenerierung;

import VelroRia.Ausfuehrung.Ausgabe;
import VelroRia.Main;
import VelroRia.Visualisierung.LeerVisualisierer;
import VelroRia.Visualisierung.StruktogrammPane;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;

import java.awt.Component;
import java.util.Iterator;
import java.util.TreeSet;

/**
 *
 *		 In dieser Klasse wird der Code für Java generiert.
 *		 Für jede Art von Command-Objekten wird bestimmt, wie
 *		 sie Java-Code generieren.
 *
 */

public class JavaGenerierer
{
	/** Rahmen, in dem das Struktogramm gezeichnet wird */
	StruktogrammPane rahmen;

	/**
	 *	 Der Konstruktor
	 */
	public JavaGenerierer(StruktogrammPane rahmen)
	{
		this.rahmen = rahmen;
	}

	/**
	 *	 Startet die Generierung von Code für alle verfügbaren
	 *		 Command-Objekte und gibt den Code aus.
	 */
	public void starteGenerierung()
	{
		// All generated text goes to the shared Ausgabe of Main.ausfuehrung, in the order of the
		// gibAus calls below.
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		// The generated class is always named test, whatever the diagram contains.
		ausgabe.gibAus( "\npublic class test{\n\n" );


		// The input helper is emitted before main because the code from EingabeVisualisierer calls
		// liesEineZahlEin().
		if ( rahmen.enthaeltEingabe() )
		{
			// Java-Code zur Eingabe einer Zahl einsetzen 
			ausgabe.gibAus( "    public static double liesEineZahlEin(){\n" );
			ausgabe.gibAus( "        double rueckgabewert = 0.0;\n" );
			ausgabe.gibAus( "        try{\n" );
			// The generated helper reads one chunk of at most 200 bytes. If reading or parsing
			// fails, the empty catch leaves the result at 0.0.
			ausgabe.gibAus( "            byte [] b = new byte[ 200 ];\n" );
			ausgabe.gibAus( "            System.in.read( b );\n" );
			ausgabe.gibAus( "            rueckgabewert = (new Double( new String( b ))).doubleValue();\n" );
			ausgabe.gibAus( "        } catch( Exception e){\n" );
			ausgabe.gibAus( "        }\n" );
			ausgabe.gibAus( "        return rueckgabewert;\n" );
			ausgabe.gibAus( "    }\n\n" );
		}

		ausgabe.gibAus( "    public static void main(String args[]) {\n" );

		ausgabe.gibAus( "\n" );

		// Declarations must come before the statements so that every variable the body assigns is
		// already declared.
		schreibeVariablendeklarationen();

		// The six-space indent matches the "      double" declarations, so body and declarations
		// line up.
		rahmen.gibJavaCodeAus( "      " );

		ausgabe.gibAus( "    }\n" );
		ausgabe.gibAus( "}\n" );
	}

	/**
	 * Emits nothing. starteGenerierung writes the class header itself.
	 */
	public void gibKopfAus()
	{

	}

	/**
	 *	 Gibt fuer jede verwendete Variable eine double-Deklaration aus.
	 */
	public void schreibeVariablendeklarationen()
	{
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		/* Erzeuge aus den von den enthaltenen StruktogrammelementVisualisierer-
		 * Objekten gelieferten Variablen einen TreeSet, um zum einen
		 * Doppelgaenger auszusortieren und aber auch, da der TreeSet die
		 * Elemente sortiert, um sinnvoll sortierte Variablendeklarationen
		 * zu erhalten.
		 */
		TreeSet variablen = new TreeSet();

		int i;

		Component komponenten[] = rahmen.getComponents();
		// The count bounds the loop over the array fetched just above.
		int laenge = rahmen.getComponentCount();

		for ( i = 0; i < laenge; i++ )
		{
			// Ist das aktuelle Array-Element nicht der LeerVisualisierer, dann
			// enthaelt es ein StruktogrammelementVisualisierer
			// Uebernimm alle in diesem StruktogrammelementVisualisierer
			// enthaltenen Variablen

			if ( !( komponenten[ i ] instanceof LeerVisualisierer ) )
				variablen.addAll( ( (StruktogrammelementVisualisierer) komponenten[ i ] ).verwendeteVariablen() );
		}

		// Erzeuge eine Variablendeklaration
		Iterator it = variablen.iterator();
		// The TreeSet yields each name once, in ascending order. For example, x, a, x gives a then
		// x.
		while ( it.hasNext() )
			ausgabe.gibAus( "      double " + it.next() + ";\n" );

		// The blank line is written even when there are no variables.
		ausgabe.gibAus( "\n" );
	}
}
