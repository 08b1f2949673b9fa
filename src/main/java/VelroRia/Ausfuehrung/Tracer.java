/*
 * Shows a trace window with one column per variable: the name on top, then one cell per assignment
 * row. Setting a known variable copies the last cell of every column into a new row, then writes
 * the new value into that variable's new cell. A new variable gets a column padded with 0.0 up to
 * the current row. The most recent value is shown in red, and Kontrolle.ausfuehrungVorbereiten
 * calls reset at the start of each run.
 */
package VelroRia.Ausfuehrung;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Diese Klasse verwaltet die Anzeige eines Tracers:
 * Eine Gitter. in den obersten Zeilen finden sich die Variablennamen.
 * Darunter alle Wertzuordnungen.
 */
public class Tracer extends JFrame
{
    
    JPanel mainPanel;
    
    /**
     * Maps each variable name to its column panel; the last component of a column holds the
     * current value.
     */
    HashMap variablen;
    
    JLabel letzteAenderung;
    
    /**
     * Number of value rows shown so far.
     */
    int reihe = 0;
    
    /** Erzeugt eine neue instanz von Tracer.
     * TracePane wird Layout zugewiesen
     * reset initialisiert anzeig instanz
     */
    public Tracer()
    {
        super( "Trace" );
        getContentPane().setLayout( new FlowLayout( 
            FlowLayout.LEFT, 10,10 ) );
        reset();
        pack();
        show();
    }
    
    /**
     * Setzt alle gespeicherten Werte zurück.
     */
    public void reset()
    {
        variablen = new HashMap();
        letzteAenderung = null;
        getContentPane().removeAll();
        reihe = 0;
        mainPanel = new JPanel();
        getContentPane().add( mainPanel );
        pack();
        setSize( 80, 40 );
        show();
    }
    
    /**
     * Trägt einen Wert für variablenName ein.
     */
    public void trageWertEin( String name, double value )
    {
	if ( variablen.containsKey( name ) )
	{
	    // Copying the last cell of every column, including the assigned one, adds one row to all
	    // columns so they stay aligned; the assigned column's new last cell is then overwritten.
	    Iterator it = variablen.values().iterator();
	    while ( it.hasNext() )
	    {
		JPanel myPane = (JPanel) it.next();
		String oldValue = ((JLabel)myPane.getComponent(myPane.getComponentCount()-1)).getText();
		myPane.add(  new JLabel( oldValue, JLabel.CENTER ) );
	    }
	    JPanel myPane = (JPanel) variablen.get( name );
	    JLabel label = (JLabel)myPane.getComponent(myPane.getComponentCount()-1);
	    label.setText( ""+value );
	    ++reihe;
	    faerbeLetzteAenderung( label );
	    pack();
	} 
        else 
	{
	    JPanel myPane = new JPanel();
            myPane.setLayout( new BoxLayout( myPane, BoxLayout.Y_AXIS ) );
            JLabel label = new JLabel( name, JLabel.CENTER );

	    myPane.add( label );
	    // A new column gets reihe-1 placeholder cells so that its value lands in the current row:
	    // with reihe 3, two 0.0 cells come before the value. The very first variable raises reihe
	    // from 0 to 1.
	    for ( int index = 0; index < reihe-1; index++ )
	    {
		label = new JLabel( "0.0", JLabel.CENTER );
		myPane.add( label );
	    }
	    if ( reihe == 0 )
		++reihe;
	    label = new JLabel( "" + value, JLabel.CENTER );
	    myPane.add( label );
	    faerbeLetzteAenderung( label );

	    JLabel fueller = new JLabel( "    " );
	    mainPanel.add( fueller );
	    mainPanel.add( myPane );

	    variablen.put( name, myPane );
	    pack();
	}
    } 

    public void faerbeLetzteAenderung(JLabel label)
    {
	label.setForeground( Color.RED );
	// Only one label is red at a time, because the previous one is set back to black.
	if ( letzteAenderung != null )
	{
	    letzteAenderung.setForeground( Color.BLACK);
	}
	letzteAenderung = label;
    }
}
