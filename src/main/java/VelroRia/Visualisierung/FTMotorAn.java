package VelroRia.Visualisierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 *
 *	Struktogrammelement, das einen Motor in eine gewaehlte Richtung
 *  drehen laesst.
 *
 */

public class FTMotorAn extends StruktogrammelementVisualisierer implements ActionListener
{
	/** Liste, aus der die Richtung der Motordrehung ausgewaehlt wird */
	public JComboBox listeRichtung;

	/** Liste, aus der der Motor ausgewaehlt wird, der gedreht werden soll */
	public JComboBox listeMotoren;

	/** Index des Elements "links" */
	public static final int LINKS = 0;

	/** Index des Elements "rechts" */
	public static final int RECHTS = 1;

	/** Konstruktor */
	public FTMotorAn( StruktogrammPane rahmen )
	{
		// Rufe Konstruktor der Basisklasse auf
		super( rahmen );

		// One label variable is reused for both captions.
		JLabel label;

		label = new JLabel( "Drehe Motor " );

		// Zeige die Beschriftung
		add( label );

		// The names are the indices as text, so the selected index equals the motor number 0 to 3.
		String motorNamen[] =
			{
				"0",
				"1",
				"2",
				"3"
			};

		// Erzeuge ComboBox
		listeMotoren = new JComboBox( motorNamen );

		// Der erste Eintrag in der Liste wird ausgewaehlt
		listeMotoren.setSelectedIndex( 0 );

		// Gib einen Hilfetext an, wenn der Mauszeiger ueber das Feld wandert
		listeMotoren.setToolTipText( "Wähle den Motor, der sich drehen soll." );

		// Warte auf Eingabe
		listeMotoren.addActionListener( this );

		// Zeige die ComboBox
		add( listeMotoren );

		label = new JLabel( " nach " );

		// Zeige die Beschriftung
		add( label );

		// The order must match LINKS = 0 and RECHTS = 1, because getRichtung returns the raw
		// index.
		String richtungen[] =
			{
				"links",
				"rechts"
			};

		// Erzeuge ComboBox
		listeRichtung = new JComboBox( richtungen );

		// Der erste Eintrag in der Liste wird ausgewaehlt
		listeRichtung.setSelectedIndex( LINKS );

		// Gib einen Hilfetext an, wenn der Mauszeiger ueber das Feld wandert
		listeRichtung.setToolTipText( "Waehle die Richtung, in die sich der Motor drehen soll." );

		// Warte auf Eingabe
		listeRichtung.addActionListener( this );

		// Zeige die ComboBox
		add( listeRichtung );

	}

	/** Diese Funktion liefert die Richtung zurueck, in die sich der Motor drehen soll */
	public int getRichtung()
	{
		// Returns LINKS or RECHTS. JComboBox returns -1 only when nothing is selected, and the
		// constructor sets a selection.
		return listeRichtung.getSelectedIndex();
	}

	/** Auswahlaenderungen erfordern keine Reaktion */
	public void actionPerformed( ActionEvent e ) {}


	/**
	 *	 Ein Motor-Befehl verwendet keine Variablen.
	 */
	public TreeSet verwendeteVariablen()
	{
		return new TreeSet();
	}

	/**
	 *	 Ein Motor-Befehl verwendet keine Eingabe.
	 */
	public boolean enthaeltEingabe()
	{
		return false;
	}

	/**
	 *     Die Auswahl aus den Listen ist immer syntaktisch korrekt.
	 */
	public boolean analysiereSyntax()
	{
		// Both lists offer fixed entries only, so there is no text to check.
		return true;
	}

	/**
	 *	 Gibt nur eine Leerzeile auf der Konsole aus.
	 */
	public void gibJavaCodeAus( String anfangsEinrueckung )
	{
		// Prints to System.out, not to the Ausgabe, so nothing appears in the generated Java code.
		System.out.println( "" );
	}

	/**
	 *	 Gibt nur eine Leerzeile auf der Konsole aus.
	 */
	public void gibPythonCodeAus( String anfangsEinrueckung )
	{
		// Prints to System.out, not to the Ausgabe, so nothing appears in the generated Python
		// code.
		System.out.println( "" );
	}

	/**
	 *	 Aendere den Status der Buttons/Textfelder unter Beruecksichtung von 'enable'.
	 */
	public void changeStatusOfAllElements( boolean enable )
	{
		// Deaktiviere je Liste einfach alle Elemente
		listeMotoren.setEnabled( enable );
		// Both lists follow enable together.
		listeRichtung.setEnabled( enable );
	}
}
