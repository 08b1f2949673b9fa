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
 *		 In dieser Klasse wird der Code fuer Python generiert.
 *		 Fuer jede Art von Command-Objekten wird bestimmt, wie
 *		 sie Python-Code generieren.
 *
 */

public class PythonGenerierer
{
	/** Rahmen, in dem das Struktogramm gezeichnet wird */
	StruktogrammPane rahmen;

	/**
	 *	 Der Konstruktor
	 */
	public PythonGenerierer(StruktogrammPane rahmen)
	{
		this.rahmen = rahmen;
	}

	/**
	 *	 Startet die Generierung von Code für alle verfügbaren
	 *		 Command-Objekte und gibt den Code aus.
	 */
	public void starteGenerierung()
	{
		// Python output has no class wrapper and no declaration block. Elements start with an
		// empty indent, so they begin at column 0.
		rahmen.gibPythonCodeAus( "" );
	}

	public void gibKopfAus()
	{

	}

	/**
	 *	 Gibt fuer jede verwendete Variable eine double-Deklaration aus.
	 */
	public void schreibeVariablendeklarationen()
	{
		// Writes to the same shared Ausgabe as the element code.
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
		int laenge = rahmen.getComponentCount();

		// Only non-LeerVisualisierer components are cast, so every other component must be a
		// StruktogrammelementVisualisierer.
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
		// Each name is written once, in ascending order, because it comes from a TreeSet.
		while ( it.hasNext() )
			ausgabe.gibAus( "      double " + it.next() + ";\n" );

		ausgabe.gibAus( "\n" );
	}
}
