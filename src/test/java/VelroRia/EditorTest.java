/*
 * Edits diagrams in the editor window the way a user would. The tests choose element types in
 * selection elements, add and remove elements with the plus and minus buttons, rename the method,
 * save and reopen, start a new diagram and switch modes. Each test runs on the event dispatch
 * thread. aufraeumen then closes every window and deletes the file theTime from the working
 * directory, so no file or dialog remains for the next test.
 */
package VelroRia;

import static VelroRia.Oberflaeche.*;
import static org.junit.Assert.*;

import VelroRia.Visualisierung.AuswahlelementVisualisierer;
import VelroRia.Visualisierung.FallsVisualisierer;
import VelroRia.Visualisierung.SchleifeVisualisierer;
import VelroRia.Visualisierung.StruktogrammPane;

import java.awt.Component;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;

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
        new File( "theTime" ).delete();
    }

    /** Der Menuepunkt mit der Beschriftung text. */
    static JMenuItem menuepunkt( String text )
    {
        // Walks every menu of the static menu bar in order and returns the first item whose text
        // matches exactly; getMenuComponents yields only direct children, so items inside submenus
        // are never found.
        for ( int menue = 0; menue < Main.mainMenuBar.getMenuCount(); menue++ )
            for ( Component punkt : Main.mainMenuBar.getMenu( menue ).getMenuComponents() )
                if ( punkt instanceof JMenuItem && text.equals( ( (JMenuItem) punkt ).getText() ) )
                    return (JMenuItem) punkt;
        throw new AssertionError( "Kein Menuepunkt " + text );
    }

    /** Waehlt im Auswahlelement an der Stelle index der Ebene pane die Art des Elements. */
    static void waehle( StruktogrammPane pane, int index, String art )
    {
        // The cast fails unless the component at index is still a selection element; choosing a
        // type replaces that element, so each position can be chosen only once.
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
            // Plus adds a new selection element at the end of the pane and makes it the
            // highlighted one.
            main.plusButton.doClick();
            assertEquals( "[Wertzuweisung, Auswahlelement]", elemente( pane ) );
            assertSame( pane.getComponent( 1 ), pane.akutellesHighlight );

            waehle( pane, 1, "Schleife" );
            SchleifeVisualisierer schleife = (SchleifeVisualisierer) pane.getComponent( 1 );
            assertSame( schleife, pane.akutellesHighlight );
            // The loop's own plus button puts a selection element into its empty body pane.
            knopf( schleife.schleifenPane, "+" ).doClick();
            waehle( schleife.schleifenPane, 0, "Ausgabe" );
            assertEquals( "[Ausgabe]", elemente( schleife.schleifenPane ) );

            // Klick auf die Schleife markiert sie, "-" entfernt sie
            pane.highlightComponent( schleife );
            // Minus removes the highlighted loop together with its body, and the highlight moves
            // to the element before it.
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
            // postActionEvent acts like pressing Enter: the window title takes the name and the
            // field is cleared.
            main.methodenName.postActionEvent();
            assertEquals( "berechneAlter", main.getTitle() );
            assertEquals( "", main.methodenName.getText() );
        } );
    }

    @Test
    public void gespeichertesDiagrammWirdGeoeffnet() throws Exception
    {
        aufEdt( () -> {
            Main main = new Main( Main.ALTER );
            // Saving, then Neu, then Öffnen must bring back all three top-level elements, and the
            // reopened diagram must still run and accept edits in its nested panes.
            menuepunkt( "Speichern" ).doClick();
            menuepunkt( "Neu" ).doClick();
            menuepunkt( "Öffnen" ).doClick();
            assertEquals( "[Ausgabe, Wertzuweisung, Falls]", elemente( main.struktogrammPane ) );
            Main.ausfuehrung.ausgabe.startButton.doClick();
            assertEquals( "wie alt bist Du?\n\nAusführung beendet.\n\n", konsole() );

            FallsVisualisierer falls = (FallsVisualisierer) main.struktogrammPane.getComponent( 2 );
            knopf( falls.getIfCasePane(), "+" ).doClick();
            assertEquals( "[Auswahlelement]", elemente( falls.getIfCasePane() ) );
        } );
    }

    @Test
    public void neuErsetztDasDiagrammDurchEinLeeres() throws Exception
    {
        aufEdt( () -> {
            Main main = new Main( Main.ALTER );
            // Neu leaves one empty selection element, and running it prints only the end message
            // and opens no dialog.
            menuepunkt( "Neu" ).doClick();
            assertEquals( "[Auswahlelement]", elemente( main.struktogrammPane ) );
            Main.ausfuehrung.ausgabe.startButton.doClick();
            assertEquals( "\nAusführung beendet.\n\n", konsole() );
            assertTrue( fehlermeldungen().isEmpty() );
        } );
    }

    @Test
    public void modusWirdGewaehlt() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.LEER );
            // The two mode menu items set and clear the static flag einsteigerMode.
            menuepunkt( "Fortgeschrittene" ).doClick();
            assertFalse( Main.einsteigerMode );
            menuepunkt( "Einsteiger" ).doClick();
            assertTrue( Main.einsteigerMode );
        } );
    }
}
