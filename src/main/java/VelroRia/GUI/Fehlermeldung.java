package VelroRia.GUI;

import VelroRia.Main;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 *		 In dieser Klasse wird der Dialog für Fehlermeldungen
 *		 realisiert.
 *
 */

public class Fehlermeldung extends JDialog implements ActionListener
{
	/**
	 *		 Der Konstruktor bei Übergabe einer Exception. Es wird
	 *			 eine Fehlermeldung aufgrund der Exception generiert.
	 */
	public Fehlermeldung( Exception e )
	{
		// Only the exception's class is shown, not its message text.
		this( "Unbekannter Fehler:\n" + e.getClass() );
	}


	/**
	 *		 Der Konstruktor bei Übergabe einer Fehlermeldung.
	 *			 Erzeugt ein JDialog-Fenster mit der als String
	 *			 übergebenen Fehlermeldung.
	 */
	public Fehlermeldung( String fehlermeldung )
	{
		// Main.main owns the dialog. This constructor form is non-modal, so the constructor
		// returns while the dialog stays open.
		super( Main.main, "VelroRia Fehlermeldung" );

		// Der Dialog-Kasten soll FlowLayout haben
		getContentPane().setLayout( new FlowLayout( FlowLayout.LEFT, 5, 10 ) );

		JPanel myPane = new JPanel();
		myPane.setLayout( new BoxLayout( myPane, BoxLayout.Y_AXIS ) );

		// FlowLayout rechtsbuendig
		JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 20, 5 ) );

		// Icon der Fehlermeldung (Ressourcenpfade verwenden immer '/')
		JLabel stop = new JLabel( new ImageIcon( this.getClass().getResource( "/StopFehler.gif" ) ) );

		// Label für Freiraum
		JLabel label = new JLabel( " " );

		// Fuege label fuer Abstand links von Icon ein
		getContentPane().add( label );

		// Fuege das soeben erzeugte Icon ueber 'add()' in den Dialog-Kasten ein
		getContentPane().add( stop );

		// Erzeuge JLabel-Objekt fuer die uebergebene Fehlermeldung 
		label = new JLabel( fehlermeldung + "    " );

		// Die Fehlermeldung wird nun in den Dialog 'myPane' eingefuegt
		myPane.add( label );

		// Ok-Button, um Dialog zu verlassen
		JButton okButton = new JButton( "Ok" );

		// Button in Leiste einfuegen
		buttonPanel.add( okButton );

		// Einfuegen der Button-Leiste in das Dialog-Panel
		myPane.add( buttonPanel );

		// Damit Dialog-Kasten wieder verschwindet, Listener verwenden
		okButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent newEvent )
				{
					// The dialog is only hidden, not disposed.
					setVisible( false );
				}
			}
		);

		// Fuege den Dialog 'myPane' in das 'eigene' Dialog-Fenster ein
		getContentPane().add( myPane );

		// Festlegen der Fenster-Groesse
		setSize( 240, 100 );
		// pack() below resizes the window to its preferred size, so the 240x100 from setSize does
		// not remain.
		setResizable( false );

		pack();
		// Constructing the dialog already shows it. Callers need not call setVisible themselves.
		show();
		setVisible( true );
		show();

		// Every error message also prints the current stack trace to standard error.
		Thread.dumpStack();
	}

	/**
	 *	 Wird gebraucht, weil die Klasse das ActionListener-Interface implementiert.
	 */
	public void actionPerformed( ActionEvent newEvent ) {}
}
