package VelroRia.Visualisierung;

import VelroRia.Ausfuehrung.Ausgabe;
import VelroRia.Main;

import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 *
 *	Struktogrammelement fuer die Eingabe eines Wertes in eine Variable.
 *
 */

public class EingabeVisualisierer extends StruktogrammelementVisualisierer
{
	/** Eingabe-Textfeld */
	JTextField variablenname;

	/** Konstruktor */
	public EingabeVisualisierer(StruktogrammPane rahmen, String name)
	{
		// Delegating first builds the text field, which must exist before setText.
		this(rahmen);
		
		variablenname.setText(name);
	}

	/** Konstruktor */
	public EingabeVisualisierer( StruktogrammPane rahmen )
	{
		// Rufe Konstruktor der Basisklasse auf
		super( rahmen );

		// On an os.name containing "mac" an icon is shown. On any other system the marker ">" is
		// shown.
		if ( System.getProperty( "os.name" ).toLowerCase().indexOf( "mac" ) != -1 )
		{
			add( new JLabel( new ImageIcon( Main.playIcon ) ) );
		}
		else
		{
			// Setze Bezeichnungstext, was fuer ein Algorithmusschritt nun eingebuegt wurde
			add( new JLabel( ">" ) );
		}

		add( new JLabel( "Eingabe für Variable: " ) );

		// Initialisiere das Eingabe-Textfeld, in dem die Variable einer Eingabe definiert wird
		variablenname = new JTextField( "Variablenname", 10 );

		variablenname.setToolTipText( "Hier kannst Du die Variable angeben, für die ein Wert eingegeben werden soll." );

		add( variablenname );
	}

	/** Diese Funktion liefert die von diesem Objekt benutzten Variablen */
	public TreeSet verwendeteVariablen()
	{
		// Erzeuge einen leeren TreeSet-Container
		TreeSet variablen = new TreeSet();

		// Füge die Variable ein, in die diese Eingabe geschrieben wird
		variablen.add( variablenname.getText().trim() );

		// Liefere die Variablen zurueck
		return variablen;
	}

	/** Liefert true, da das Eingabe-Command zur Eingabe verwendet wird. */
	public boolean enthaeltEingabe()
	{
		// JavaGenerierer emits the liesEineZahlEin helper only when the pane reports input, and
		// the code from gibJavaCodeAus calls that helper.
		return true;
	}

	/**
	 *	 Generiert Java-Code für die Eingabe.
	 */
	public void gibJavaCodeAus( String anfangsEinrueckung )
	{
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		// Uses the trimmed name, the same spelling verwendeteVariablen reports, so the statement
		// matches its declaration.
		ausgabe.gibAus( anfangsEinrueckung + getVariablenname() + " = liesEineZahlEin();\n" );
	}

	/**
	 *	 Generiert Python-Code für die Eingabe.
	 */
	public void gibPythonCodeAus( String anfangsEinrueckung )
	{
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		// Uses the same trimmed name as the Java variant.
		ausgabe.gibAus( anfangsEinrueckung + getVariablenname() + " = input()\n" );
	}


	/**
	 *	 Aendere den Status der Buttons/Textfelder unter Beruecksichtung von 'enable'.
	 */
	public void changeStatusOfAllElements( boolean enable )
	{
		// Only the name field is toggled. The labels stay unchanged.
		variablenname.setEnabled( enable );
	}

	/** Liefert den Namen der Variablen. */
	public String getVariablenname()
	{
		// Entferne Leerzeichen VOR und HINTER der Variablen
		return variablenname.getText().trim();
	}

}
