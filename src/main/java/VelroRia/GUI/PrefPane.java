package VelroRia.GUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 *		 In dieser Klasse wird der Rahmen für die Preferences
 *		 realisiert.
 *
 */

public class PrefPane extends JFrame
{
	/** OK - Button zum schliessen */
	protected JButton okButton;

	/** Darstellung /Text der Einstellungen */
	protected JLabel prefsText;

	/**
	 *		 Der Konstruktor.
	 */
	public PrefPane()
	{
		// Verwende ein BorderLayout
		getContentPane().setLayout( new BorderLayout( 10, 10 ) );

		// Label mit dem Text der Einstellungen 
		prefsText = new JLabel( "VelroRia Preferences..." );

		// Panel fuer das Label mit FlowLayout, Komponenten von links nach rechts
		JPanel textPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 10, 10 ) );

		// Fuehre die Darstellung in das Label-Panel ueber 'add()' ein
		textPanel.add( prefsText );

		// Platzierung des Label-Panels an den oberen Rand des Fensters
		getContentPane().add( textPanel, BorderLayout.NORTH );

		// Einrichten des OK - Buttons zum Beenden der Preferences-Anzeige
		okButton = new JButton( "OK" );

		// Panel fuer den Button mit FlowLayout, Komponenten von rechts nach links
		JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 10, 10 ) );

		// Button in das Basis-Panel einfuegen
		buttonPanel.add( okButton );

		// Action-Listener fuer den OK - Button, um das Fenster wieder zu entfernen
		okButton.addActionListener(
			new ActionListener()
			{
				// Closing with OK hides the frame but keeps its components, so the same PrefPane
				// can be shown again.
				public void actionPerformed( ActionEvent newEvent )
				{
					// The frame is hidden rather than disposed. It keeps its fixed 390x129 size at
					// (20, 40) when shown again.
					setVisible( false );
				}
			}
		);

		// Anordnung des Button-Panels am unteren Rand des Fensters
		getContentPane().add( buttonPanel, BorderLayout.SOUTH );

		// Festlegen der Fenster-Groesse
		setSize( 390, 129 );

		// Das Fenster wird am oberen, linken Rand des Bildschirmes platziert
		setLocation( 20, 40 );
	}
}
