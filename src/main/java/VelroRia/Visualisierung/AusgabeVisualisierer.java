package VelroRia.Visualisierung;

import VelroRia.Ausfuehrung.Ausgabe;
import VelroRia.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 *
 *	Struktogrammelement fuer eine Ausgabe.
 *
 */

public class AusgabeVisualisierer extends StruktogrammelementVisualisierer implements ActionListener
{
	/** Eingabe-Textfeld */
	JTextField text;

	/** Konstruktor */
	public AusgabeVisualisierer(StruktogrammPane rahmen, String ausgabetext)
	{
		// Delegating first builds the text field, which must exist before setText.
		this(rahmen);
		
		text.setText(ausgabetext);
	}

	/** Konstruktor */
	public AusgabeVisualisierer(StruktogrammPane rahmen)
	{

		// Rufe Konstruktor der Basisklasse auf
		super( rahmen );

		// On an os.name containing "mac" an icon is shown. On any other system the text marker "<"
		// is shown.
		if ( System.getProperty( "os.name" ).toLowerCase().indexOf( "mac" ) != -1 )
		{
			add( new JLabel( new ImageIcon( Main.ausgabeIcon ) ) );
		}
		else
		{
			// Setze Bezeichnungstext, was fuer ein Algorithmusschritt nun eingebuegt wurde
			add( new JLabel( "<" ) );
		}

		add( new JLabel( "Gib aus: " ) );

		// Initialisiere das Eingabe-Textfeld, in dem gewuenschte Ausgabe definiert wird
		text = new JTextField( "\"Ausgabetext\"", 12 );

		// Pressing Enter in the field calls actionPerformed.
		text.addActionListener( this );

		text.setToolTipText( "Hier kannst Du den Text definieren, der ausgegeben werden soll." );

		add( text );

	}

	/** Generiere Java-Code */
	public void gibJavaCodeAus( String anfangsEinrueckung )
	{
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		// Splits the text into quoted literals and bare parts joined by " + ". For example, a "b"
		// c yields a  + "b" +  c. This requires an even number of quotes, which analysiereSyntax
		// checks. With an unmatched quote, indexOf returns -1 and substring throws.
		ausgabe.gibAus( anfangsEinrueckung + "System.out.println( " );

		String ausgabeText = text.getText().trim();

		char anfuehrungszeichen = '"';

		int j = 0;

		// Solange Anführungszeichen vorkommen...
		while ( ausgabeText.indexOf( anfuehrungszeichen, j ) != -1 )
		{
			if ( j != ausgabeText.indexOf( anfuehrungszeichen, j ) )
				ausgabe.gibAus( ausgabeText.substring( j, ausgabeText.indexOf( anfuehrungszeichen, j ) ) + " + " );

			// Der Index für den nächsten Teilstring
			j = ausgabeText.indexOf( anfuehrungszeichen, j ) + 1;
			// Text between a pair of quotes is copied unchanged inside new quotes.
			ausgabe.gibAus( "\"" + ausgabeText.substring( j, ausgabeText.indexOf( anfuehrungszeichen, j ) ) + "\"" );

			j = ausgabeText.indexOf( anfuehrungszeichen, j ) + 1;

			// Setze " + " ein
			if ( ausgabeText.indexOf( anfuehrungszeichen, j ) != -1 )
				ausgabe.gibAus( " + " );
			else
				// " + " nur setzen, wenn es sich nicht um die letzte Eingabe handelt
				if ( j != ausgabeText.length() )
				ausgabe.gibAus( " + " );
		}

		// Wenn Teilstring am Schluss steht, dann anfuegen
		if ( j != ausgabeText.length() )
			ausgabe.gibAus( ausgabeText.substring( j, ausgabeText.length() ) );

		// Closes the println call opened above.
		ausgabe.gibAus( " );\n" );

	}
	

	/** Generiere Python-Code */
	public void gibPythonCodeAus( String anfangsEinrueckung )
	{
		Ausgabe ausgabe = Main.ausfuehrung.ausgabe;

		// Same splitting as gibJavaCodeAus, but the parts are joined with " , " after a bare print
		// keyword.
		ausgabe.gibAus( anfangsEinrueckung + "print " );

		String ausgabeText = text.getText().trim();

		char anfuehrungszeichen = '"';

		int j = 0;

		// Solange Anführungszeichen vorkommen...
		while ( ausgabeText.indexOf( anfuehrungszeichen, j ) != -1 )
		{
			if ( j != ausgabeText.indexOf( anfuehrungszeichen, j ) )
				ausgabe.gibAus( ausgabeText.substring( j, ausgabeText.indexOf( anfuehrungszeichen, j ) ) + " , " );

			// Der Index für den nächsten Teilstring
			j = ausgabeText.indexOf( anfuehrungszeichen, j ) + 1;
			ausgabe.gibAus( "\"" + ausgabeText.substring( j, ausgabeText.indexOf( anfuehrungszeichen, j ) ) + "\"" );

			j = ausgabeText.indexOf( anfuehrungszeichen, j ) + 1;

			// Setze " , " ein
			if ( ausgabeText.indexOf( anfuehrungszeichen, j ) != -1 )
				ausgabe.gibAus( " , " );
			else
				// " , " nur setzen, wenn es sich nicht um die letzte Eingabe handelt
				if ( j != ausgabeText.length() )
				ausgabe.gibAus( " , " );
		}

		// Wenn Teilstring am Schluss steht, dann anfuegen
		if ( j != ausgabeText.length() )
			ausgabe.gibAus( ausgabeText.substring( j, ausgabeText.length() ) );

		// Ends the statement with a newline only, without a semicolon.
		ausgabe.gibAus( "\n" );
	}


	/** Diese Funktion liefert false, da das Ausgabe-Command nicht zur Eingabe verwendet wird. */
	public boolean enthaeltEingabe()
	{
		return false;
	}

	/** Diese Funktion liefert den Text des Ausgabe-Befehls */
	public String getText()
	{
		return text.getText();
	}

	/** Diese Funktion liefert einen leeren TreeSet, da das Ausgabe-Command keine Variablen verwendet, die deklariert werden muessen */
	public TreeSet verwendeteVariablen()
	{
		// Bare words in the output text are not reported as variables, so they get no declaration.
		return new TreeSet();
	}

	public void actionPerformed(ActionEvent e)
	{
		// Lays the element out again after Enter.
		validate();
		validate();
	}

	/**
	 * Prueft, ob in der Ausgabe ungerade Anfuehrungszeichen gesetzt wurden.
	 * Es darf nicht vorkommen, dass z.B. die Ausgabe so aussieht:
	 * print "Dies ist ein Beispiel fuer eine " falsche " Formatierung!";
	 */
	public boolean analysiereSyntax()
	{
		int anzahlAnfuehrungszeichen = 0;

		char anfuehrungszeichen = '"';
		char komma = ',';

		String ausgabe = text.getText();

		int indexAZ = ausgabe.indexOf( anfuehrungszeichen, 0 );
		int indexK = ausgabe.indexOf( komma, 0 );

		// A comma before the first quote, or with no quote at all, lies outside any literal. For
		// example, 3,5 is rejected while "a,b" is accepted.
		if ( indexK > -1 && ( indexK < indexAZ || indexAZ < 0 ) )
		{
			zeigeFehlerAn( "Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!" );
			return false;
		}

		// Gehe Ausgabe durch und zähle die Anzahl an Anführungszeichen
		while ( indexAZ > -1 )
		{
			anzahlAnfuehrungszeichen++;

			// After an even count, indexAZ sits on a closing quote. Only commas between it and the
			// next opening quote are outside a literal and rejected.
			if ( anzahlAnfuehrungszeichen % 2 == 0 )
			{
				indexK = ausgabe.indexOf( komma, indexAZ );
				indexAZ = ausgabe.indexOf( anfuehrungszeichen, indexAZ + 1 );
				if ( indexK > -1 && ( indexK < indexAZ || indexAZ < 0 ) )
				{
					zeigeFehlerAn( "Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!" );
					return false;
				}
			}
			else
				indexAZ = ausgabe.indexOf( anfuehrungszeichen, indexAZ + 1 );
		}

		// Wenn die Anzahl gerade ist, dann return true (OK)
		if ( anzahlAnfuehrungszeichen % 2 == 0 )
			return true;
		// Ansonsten return false plus Fehlermeldung
		else
		{
			// An odd count means one literal is never closed.
			zeigeFehlerAn( "Syntaxfehler: Ungerade Anzahl an Anführungszeichen." );
			return false;
		}
	}

	/**
	 *	 Aendere den Status der Buttons/Textfelder unter Beruecksichtung von 'enable'.
	 */
	public void changeStatusOfAllElements( boolean enable )
	{
		text.setEnabled( enable );
	}

}
