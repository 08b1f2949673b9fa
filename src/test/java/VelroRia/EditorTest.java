package VelroRia;

import static VelroRia.Oberflaeche.*;
import static org.junit.Assert.*;

import VelroRia.Visualisierung.AuswahlelementVisualisierer;
import VelroRia.Visualisierung.SchleifeVisualisierer;
import VelroRia.Visualisierung.StruktogrammPane;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Test;

/**
 * Bearbeiten eines Struktogramms im Editorfenster.
 */
public class EditorTest
{
    @After
    public void aufraeumen() throws Exception
    {
        aufEdt( Oberflaeche::schliesseFenster );
    }

    /** Waehlt im Auswahlelement an der Stelle index der Ebene pane die Art des Elements. */
    static void waehle( StruktogrammPane pane, int index, String art )
    {
        AuswahlelementVisualisierer auswahl = (AuswahlelementVisualisierer) pane.getComponent( index );
        finde( auswahl, JComboBox.class ).get( 0 ).setSelectedItem( art );
    }

    @Test
    public void diagrammWirdMitPlusAuswahlUndMinusAufgebaut() throws Exception
    {
        aufEdt( () -> {
            Main main = new Main( Main.LEER );
            StruktogrammPane pane = main.struktogrammPane;
            waehle( pane, 0, "Wertzuweisung" );
            main.plusButton.doClick();
            assertEquals( "[Wertzuweisung, Auswahlelement]", elemente( pane ) );
            assertSame( pane.getComponent( 1 ), pane.akutellesHighlight );

            waehle( pane, 1, "Schleife" );
            SchleifeVisualisierer schleife = (SchleifeVisualisierer) pane.getComponent( 1 );
            assertSame( schleife, pane.akutellesHighlight );
            knopf( schleife.schleifenPane, "+" ).doClick();
            waehle( schleife.schleifenPane, 0, "Ausgabe" );
            assertEquals( "[Ausgabe]", elemente( schleife.schleifenPane ) );

            // Klick auf die Schleife markiert sie, "-" entfernt sie
            pane.highlightComponent( schleife );
            main.minusButton.doClick();
            assertEquals( "[Wertzuweisung]", elemente( pane ) );
            assertSame( pane.getComponent( 0 ), pane.akutellesHighlight );
        } );
    }

    @Test
    public void methodennameWirdZumTitel() throws Exception
    {
        aufEdt( () -> {
            Main main = new Main( Main.ALTER );
            main.methodenName.setText( "berechneAlter" );
            main.methodenName.postActionEvent();
            assertEquals( "berechneAlter", main.getTitle() );
            assertEquals( "", main.methodenName.getText() );
        } );
    }
}
