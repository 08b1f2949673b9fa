package VelroRia.Visualisierung;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *		 Diese Klasse stellt ein Panel dar, aus dem der Benutzer
 *		 die Art des einzufuegenden Elements auswaehlt.
 *
 */

public class AuswahlelementVisualisierer extends StruktogrammelementVisualisierer implements ActionListener
{
	/** Liste, aus der die Art des Befehls ausgewählt wird */
	JComboBox listeArten;

	/** Konstruktor des Auswahlelementes */
	public AuswahlelementVisualisierer( StruktogrammPane rahmen )
	{
		// Rufe Konstruktor der Basisklasse auf
		super( rahmen );

		// The chooser places no command of its own. It only replaces itself with the chosen
		// element.
		add( new JLabel( "Elementtyp: " ) );

		// The order must match the case numbers in entferneMich. Index 0 is the prompt and maps to
		// no element.
		String arten[] =
			{
				"Wähle ein Element",
				"Eingabe",
				"Ausgabe",
				"Wertzuweisung",
				"Bed. Verzweigung",
				"Schleife",
				"Turtle: Grafik löschen",
				"Turtle: Stift",
				"Turtle: Gehe vorwärts",
				"Turtle: Drehen",
				"FT: Motor an",
				"FT: Motor aus"
			};

		// Erzeuge ComboBox
		listeArten = new JComboBox( arten );

		// Zeige 12 Elemente vollstaendig an
		listeArten.setMaximumRowCount( 12 );

		// Der erste Eintrag in der Liste wird ausgewaehlt
		// (die Aufforderung zur Auswahl hat den Index 0)
		listeArten.setSelectedIndex( 0 );

		// Gib einen Hilfetext an, wenn der Mauszeiger ueber das Feld wandert
		listeArten.setToolTipText( "Wähle die Art des Elements, das Du einfügen möchtest." );

		// Warte auf Eingabe
		listeArten.addActionListener( this );

		// Zeige die ComboBox
		add( listeArten );

		// Kein StruktogrammelementVisualisierer, was hervorgehoben werden muss
		rahmen.highlightComponent( null );
	}

	/**
	 *	 Ersetzt bzw. entfernt dieses Auswahlelement, unabhaengig von 'enable'.
	 */
	public void changeStatusOfAllElements( boolean enable )
	{
		// Whatever the value of enable, the chooser is replaced or removed. Disabling the elements
		// therefore leaves no open chooser.
		entferneMich();
	}

	/**
	 *		 Loesche diesen StruktogrammelementVisualisierer bzw. tausche ihn
	 *			 gegen einen anderen aus.
	 */
	public void entferneMich()
	{
		// With index 0 or no selection, this stays null and the chooser is removed instead of
		// replaced.
		JPanel neuesElement = null;
		switch ( listeArten.getSelectedIndex() )
		{
			case 1 : neuesElement = new EingabeVisualisierer( rahmen );
				break;
			case 2 : neuesElement = new AusgabeVisualisierer( rahmen );
				break;
			case 3 : neuesElement = new WertzuweisungVisualisierer( rahmen );
				break;
			case 4 : neuesElement = new FallsVisualisierer( rahmen );
				break;
			case 5 : neuesElement = new SchleifeVisualisierer( rahmen );
				break;
			case 6 : neuesElement = new TurtleGrafikLoeschen( rahmen );
				break;
			case 7 : neuesElement = new TurtleStift( rahmen );
				break;
			case 8 : neuesElement = new TurtleGeheVorwaerts( rahmen );
				break;
			case 9 : neuesElement = new TurtleDreheTurtle( rahmen );
				break;
			case 10 : neuesElement = new FTMotorAn( rahmen );
				break;
			case 11 : neuesElement = new FTMotorAus( rahmen );
				break;
			// The prompt entry and any index without a case leave neuesElement null.
			default :
				break;
		}

		// Wurde kein neues Panel erzeugt, dann entferne dieses Objekt
		if ( neuesElement == null )
			rahmen.entferneStruktogrammelement( this );
		// Falls ein neues Panel erzeugt wurde, tausche es gegen dieses aus
		else
			rahmen.entferneStruktogrammelement( this, neuesElement );

	} // entferneMich()


	/**
	 *	 Ein Auswahlelement verwendet keine Variablen
	 */
	public TreeSet verwendeteVariablen()
	{
		// A fresh empty set, so the chooser adds no declarations.
		return new TreeSet();
	}

	/**
	 *	 Ein Auswahlelement verwendet kein JavaCode.
	 */
	public void gibJavaCodeAus( String anfangsEinrueckung ) {}

	/**
	 *	 Ein Auswahlelement verwendet kein PythonCode.
	 */
	public void gibPythonCodeAus( String anfangsEinrueckung ) {}


	/**
	 *	 Liefert false, da das Auswahlelement nicht zur Eingabe verwendet wird.
	 */
	public boolean enthaeltEingabe()
	{
		return false;
	}

	/**
	 *	 Ersetzt das Auswahlelement, sobald in der ComboBox ein Eintrag gewaehlt wurde.
	 */
	public void actionPerformed( ActionEvent e )
	{
		// JComboBox sends comboBoxChanged on a selection. The listener is added after
		// setSelectedIndex(0), so the initial selection does not trigger a replacement.
		if ( e.getSource() instanceof JComboBox && e.getActionCommand().equals( "comboBoxChanged" ) )
		{
			entferneMich();
		}
	}
	
	/**
	 *	 Setzt die Hintergrund-Farbe.
	 */
	public void setColor( Color color )
	{
		this.setBackground( color );
		// The combo box is coloured too, so it matches the panel background.
		this.listeArten.setBackground( color );
	}
}
