package VelroRia.Visualisierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 *
 *	Struktogrammelement, das einen Motor anhalten laesst.
 *
 */

public class FTMotorAus extends StruktogrammelementVisualisierer implements ActionListener
{
	/** Liste, aus der der Motor ausgewaehlt wird, der anhalten soll */
	public JComboBox listeMotoren;

	/** Konstruktor */
	public FTMotorAus( StruktogrammPane rahmen )
	{
		// Rufe Konstruktor der Basisklasse auf
		super( rahmen );

		JLabel label;

		label = new JLabel( "Halte Motor " );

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
		listeMotoren.setToolTipText( "Wähle den Motor, der anhalten soll." );

		// Warte auf Eingabe
		listeMotoren.addActionListener( this );

		// Zeige die ComboBox
		add( listeMotoren );

		// Closing caption after the motor list.
		label = new JLabel( " an." );

		// Zeige die Beschriftung
		add( label );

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
	 *     Die Auswahl aus der Liste ist immer syntaktisch korrekt.
	 */
	public boolean analysiereSyntax()
	{
		// The list offers fixed entries only, so there is no text to check.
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
		// Only the motor list exists to toggle. The labels stay unchanged.
		listeMotoren.setEnabled( enable );
	}
}
