/*
 * Runs the example diagrams end to end through the control centre's buttons and checks the console
 * text, the error dialogs, variable values, the trace window and the turtle graphics. Each test
 * runs its steps on the event dispatch thread through aufEdt. It first builds a diagram with new
 * Main(...) and then reads results through the static Main.main and Main.ausfuehrung. Helpers such
 * as element, trageEin, start and starte only work after that construction. Because
 * fehlermeldungen scans every visible window, aufraeumen disposes all windows after each test so
 * that dialogs never carry over.
 */
package VelroRia.Ausfuehrung;

import static VelroRia.Oberflaeche.*;
import static org.junit.Assert.*;

import VelroRia.Main;
import VelroRia.Oberflaeche;
import VelroRia.Visualisierung.AusgabeVisualisierer;
import VelroRia.Visualisierung.FallsVisualisierer;
import VelroRia.Visualisierung.SchleifeVisualisierer;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;
import VelroRia.Visualisierung.WertzuweisungVisualisierer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Ausfuehren der Struktogramme aus dem Kontrollzentrum.
 */
public class AusfuehrungTest
{
    /**
     * Expected tail of the console after a normal run; each test compares the whole console text,
     * so the leading and trailing line breaks must match exactly.
     */
    static final String ENDE = "\nAusführung beendet.\n\n";

    /**
     * Expected tail after a run stopped by an error; unlike ENDE it has no trailing blank lines.
     */
    static final String FEHLER = "\nAusführung fehlerhaft beendet.";

    /**
     * Without this, an error dialog left open by one test would still count in the next test's
     * fehlermeldungen.
     */
    @After
    public void aufraeumen() throws Exception
    {
        aufEdt( Oberflaeche::schliesseFenster );
    }

    /** Das erste Element der Art typ im Struktogramm. */
    static <T> T element( Class<T> typ )
    {
        // finde searches depth first in display order, so get(0) is the first match from the top;
        // with no element of that type it throws IndexOutOfBoundsException.
        return finde( Main.main.struktogrammPane, typ ).get( 0 );
    }

    /** Setzt das Textfeld an der Stelle index des Elements. */
    static void trageEin( StruktogrammelementVisualisierer element, int index, String text )
    {
        // index counts the text fields of the element and of anything nested in it, in display
        // order; in these tests index 1 of a Wertzuweisung is the assigned expression, e.g. "3"
        // makes alter 3.
        finde( element, JTextField.class ).get( index ).setText( text );
    }

    static void start()
    {
        // The assertions that follow read the console right after the click, so a run without
        // input steps is expected to have finished by the time doClick returns.
        Main.ausfuehrung.ausgabe.startButton.doClick();
    }

    static void gibEin( String text )
    {
        // The text is set first and the button clicked afterwards, in the same order as a user
        // types and then confirms.
        Main.ausfuehrung.ausgabe.eingabe.setText( text );
        Main.ausfuehrung.ausgabe.eingabeButton.doClick();
    }

    @Test
    public void fallsFuehrtBeideZweigeAus() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.ALTER );
            FallsVisualisierer falls = element( FallsVisualisierer.class );
            setze( falls.getIfCasePane(), new AusgabeVisualisierer( falls.getIfCasePane(), "\"drei\"" ) );
            setze( falls.getElseCasePane(),
                new AusgabeVisualisierer( falls.getElseCasePane(), "\"nicht drei, sondern \" alter / 2 + 1" ) );
            start();
            // The printed 17.0 comes from the else branch: alter / 2 + 1 = 17 means alter was 32
            // (32 / 2 + 1 = 17), so the condition was false.
            assertEquals( "wie alt bist Du?\nnicht drei, sondern 17.0\n" + ENDE, konsole() );

            // Assigning 3 makes the condition true; the console holds only the second run, so each
            // start replaces the earlier text instead of appending to it.
            trageEin( element( WertzuweisungVisualisierer.class ), 1, "3" );
            start();
            assertEquals( "wie alt bist Du?\ndrei\n" + ENDE, konsole() );
            // Once the run is over, the plus button is enabled again, so editing is locked only
            // while a run is active.
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
            assertTrue( Main.main.plusButton.isEnabled() );
        } );
    }

    @Test
    public void schleifeLaeuftBisDieBedingungFalschIst() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.SCHLEIFE );
            SchleifeVisualisierer schleife = element( SchleifeVisualisierer.class );
            // With ">" the output shows alter is 3 on entry and the body runs three times (3.0,
            // 2.0, 1.0) before alter reaches 0 and the loop ends.
            finde( schleife, JComboBox.class ).get( 0 ).setSelectedItem( ">" );
            schleife.schleifenPane.removeAll();
            schleife.schleifenPane.add( new AusgabeVisualisierer( schleife.schleifenPane, "\"noch \" alter" ) );
            schleife.schleifenPane.add( new WertzuweisungVisualisierer( schleife.schleifenPane, "alter", "alter - 1" ) );
            start();
            assertEquals( "noch 3.0\nnoch 2.0\nnoch 1.0\n" + ENDE, konsole() );
            // Delta 0 demands exact equality, which holds because subtracting 1 from 3.0 is exact
            // in double.
            assertEquals( 0., Kontrolle.variablen.ermittleWert( "alter" ), 0. );
        } );
    }

    @Test
    public void schleifeMeldetFehlerInBedingungUndRumpf() throws Exception
    {
        aufEdt( () -> {
            // Element 1 of SCHLEIFE is the loop, and an empty field 1 counts as a missing
            // condition and is reported as a syntax error.
            starte( Main.SCHLEIFE, 1, 1, "" );
            assertEquals( List.of( "Syntaxfehler: Hier muss eine Bedingung angegeben werden!" ), fehlermeldungen() );
            schliesseFenster();

            new Main( Main.SCHLEIFE );
            SchleifeVisualisierer schleife = element( SchleifeVisualisierer.class );
            // "3,2" has a decimal comma; the console then holds only FEHLER, so the check rejects
            // it before any element runs.
            setze( schleife.schleifenPane, new WertzuweisungVisualisierer( schleife.schleifenPane, "alter", "3,2" ) );
            start();
            assertEquals( List.of( "Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!" ),
                fehlermeldungen() );
            assertEquals( FEHLER, konsole() );
            schliesseFenster();

            // Variable, die noch nicht gesetzt wurde
            starte( Main.SCHLEIFE, 1, 0, "jahre" );
            assertEquals( 1, fehlermeldungen().size() );
            assertTrue( fehlermeldungen().get( 0 ).contains( "die noch nicht gesetzt wurde" ) );
            assertEquals( FEHLER, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
        } );
    }

    @Test
    public void schrittweiseAusfuehrung() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.ALTER );
            // In a stepped run each click executes one step; the run stays active, and the plus
            // button stays locked, until the final click writes ENDE.
            Main.ausfuehrung.ausgabe.stepButton.doClick();
            assertEquals( "wie alt bist Du?\n", konsole() );
            assertTrue( Main.ausfuehrung.ausfuehrungLaeuft() );
            assertFalse( Main.main.plusButton.isEnabled() );

            Main.ausfuehrung.ausgabe.stepButton.doClick();
            assertEquals( 32., Kontrolle.variablen.ermittleWert( "alter" ), 0. );
            // Falls, dann das leere "Andernfalls"
            Main.ausfuehrung.ausgabe.stepButton.doClick();
            assertTrue( Main.ausfuehrung.ausfuehrungLaeuft() );
            Main.ausfuehrung.ausgabe.stepButton.doClick();
            assertEquals( "wie alt bist Du?\n" + ENDE, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
        } );
    }

    @Test
    public void eingabeWartetAufEineZahl() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.EINGABE );
            // The EINGABE example stops at its input: only the input button is enabled, and start
            // is disabled until the run ends.
            start();
            assertTrue( Main.ausfuehrung.ausgabe.eingabeButton.isEnabled() );
            assertFalse( Main.ausfuehrung.ausgabe.startButton.isEnabled() );

            // Blank or non-numeric input opens a dialog and keeps the program waiting; the console
            // stays empty, so invalid text is never echoed.
            gibEin( "  " );
            assertEquals( List.of( "Bitte eine Zahl eingeben!" ), fehlermeldungen() );
            gibEin( "sieben" );
            // contains rather than equals, because the dialog for the blank input may still be
            // visible next to this one.
            assertTrue( fehlermeldungen().contains( "Der eingegebene Text ist keine Zahl. Bitte eine Zahl eingeben!" ) );
            assertTrue( Main.ausfuehrung.ausgabe.eingabeButton.isEnabled() );
            assertEquals( "", konsole() );

            // A valid entry is echoed as typed ("7") and then printed by the program as 7.0; the
            // second entry 2.5 finishes the run.
            gibEin( "7" );
            assertEquals( "7\n7.0\n", konsole() );
            gibEin( "2.5" );
            assertEquals( "7\n7.0\n2.5\nWert von v:2.5\n" + ENDE, konsole() );
            assertFalse( Main.ausfuehrung.ausgabe.eingabeButton.isEnabled() );
        } );
    }

    /** Startet das Beispiel mit text im Textfeld feld des Elements an der Stelle index. */
    static void starte( int beispiel, int index, int feld, String text )
    {
        new Main( beispiel );
        // index is a position in the top-level pane only; if that position holds anything other
        // than a diagram element, the cast throws ClassCastException.
        trageEin( (StruktogrammelementVisualisierer) Main.main.struktogrammPane.getComponent( index ), feld, text );
        start();
    }

    static void starteAlter( int index, int feld, String text )
    {
        starte( Main.ALTER, index, feld, text );
    }

    @Test
    public void syntaxfehlerHaltenDieAusfuehrungAn() throws Exception
    {
        aufEdt( () -> {
            // A decimal comma in the assignment stops the run before the question is printed, so
            // the console holds nothing but FEHLER.
            starteAlter( 1, 1, "3,2" );
            assertEquals( List.of( "Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!" ),
                fehlermeldungen() );
            assertEquals( FEHLER, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
            schliesseFenster();

            // An odd number of quotation marks in the output text is rejected as a syntax error
            // before the run starts.
            starteAlter( 0, 0, "\"wie alt bist Du?" );
            assertEquals( List.of( "Syntaxfehler: Ungerade Anzahl an Anführungszeichen." ), fehlermeldungen() );
            assertEquals( FEHLER, konsole() );
            schliesseFenster();

            // Dezimalkomma in einer Ausgabe ohne Anfuehrungszeichen
            starteAlter( 0, 0, "3,5" );
            assertEquals( List.of( "Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!" ),
                fehlermeldungen() );
            schliesseFenster();

            // A condition of only blanks counts as empty, and plus being enabled shows that the
            // edit lock is released after a syntax error as well.
            starteAlter( 2, 1, " " );
            assertEquals( List.of( "Syntaxfehler: Hier muss eine Bedingung angegeben werden!" ), fehlermeldungen() );
            assertEquals( FEHLER, konsole() );
            assertTrue( Main.main.plusButton.isEnabled() );
        } );
    }

    @Test
    public void laufzeitfehlerBeendenDieAusfuehrung() throws Exception
    {
        aufEdt( () -> {
            // Variable, die noch nicht gesetzt wurde
            starteAlter( 1, 1, "jahre * 12" );
            assertEquals( 1, fehlermeldungen().size() );
            assertTrue( fehlermeldungen().get( 0 ).contains( "die noch nicht gesetzt wurde" ) );
            assertEquals( "wie alt bist Du?\n" + FEHLER, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
            schliesseFenster();

            // Text, der kein Term ist
            starteAlter( 1, 1, "3 +" );
            assertEquals( List.of( "Laufzeitfehler: diese Angabe lässt sich nicht zu einer Zahl auswerten!" ), fehlermeldungen() );
            assertEquals( "wie alt bist Du?\n" + FEHLER, konsole() );
            schliesseFenster();

            // Term vor einem Text in Anfuehrungszeichen mit einer nicht gesetzten Variablen
            starteAlter( 0, 0, "jahre \" Jahre\"" );
            assertEquals( 1, fehlermeldungen().size() );
            assertEquals( FEHLER, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
        } );
    }

    /** Die Werte in der Spalte der Variablen name im Trace-Fenster. */
    static List<String> spalte( String name )
    {
        List<String> werte = new ArrayList<String>();
        // Each variable has a JPanel of labels in the tracer; the first label holds the name and
        // each following one the value after a step.
        for ( Component label : ( (JPanel) Main.main.tracer.variablen.get( name ) ).getComponents() )
            werte.add( ( (JLabel) label ).getText() );
        return werte;
    }

    @Test
    public void traceZeigtJedeZuweisung() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.TRACE );
            knopf( Main.ausfuehrung.ausgabe, "Trace" ).doClick();
            start();
            // Every column gets a value at each step and repeats the previous one when that
            // variable is unchanged; neu shows 0.0 until it is assigned 713.
            assertEquals( List.of( "test", "500.0", "500.0", "500.0", "500.0" ), spalte( "test" ) );
            assertEquals( List.of( "alter", "32.0", "3.0", "3.0", "3.0" ), spalte( "alter" ) );
            assertEquals( List.of( "bla", "3.0", "3.0", "32.0", "78.0" ), spalte( "bla" ) );
            assertEquals( List.of( "neu", "0.0", "0.0", "0.0", "713.0" ), spalte( "neu" ) );
            assertTrue( Main.main.tracer.isVisible() );

            // A second click on Trace closes the trace window and sets Main.main.tracer back to
            // null.
            knopf( Main.ausfuehrung.ausgabe, "Trace" ).doClick();
            assertNull( Main.main.tracer );
        } );
    }

    @Test
    public void turtleLaeuftEinQuadrat() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.TURTLE );
            start();
            GrafischeAusgabe turtle = Main.main.grAusgabe;
            assertTrue( turtle.isVisible() );
            // 10 vorwaerts, dann viermal 90 Grad links und 40 vorwaerts (im Fenster doppelt so weit)
            assertEquals( 20., turtle.alteXKoord, 0. );
            assertEquals( 0., turtle.alteYKoord, 0. );
            assertEquals( 360., turtle.orientierung, 0. );
            assertEquals( "Ende.\n" + ENDE, konsole() );
        } );
    }

    @Test
    public void turtleMeldetTexteDieKeineTermeSind() throws Exception
    {
        aufEdt( () -> {
            // Text that is not a term in a turtle element produces exactly one dialog and stops
            // the run before anything is printed.
            starte( Main.TURTLE, 1, 0, "10 cm" );
            assertEquals( 1, fehlermeldungen().size() );
            assertEquals( FEHLER, konsole() );
            schliesseFenster();

            starte( Main.TURTLE, 2, 0, "neunzig Grad" );
            assertEquals( 1, fehlermeldungen().size() );
            assertEquals( FEHLER, konsole() );
            assertFalse( Main.ausfuehrung.ausfuehrungLaeuft() );
        } );
    }

    @Test
    public void nachEinemSyntaxfehlerLaeuftDerNaechsteLaufNurEinmal() throws Exception
    {
        aufEdt( () -> {
            // After a failed start the next run must print the question exactly once; a doubled
            // question would mean the earlier, failed run had been carried along.
            starteAlter( 1, 1, "3,2" );
            trageEin( element( WertzuweisungVisualisierer.class ), 1, "32" );
            start();
            assertEquals( "wie alt bist Du?\n" + ENDE, konsole() );
        } );
    }

    @Test
    public void fischertechnikElementeWerdenUebersprungen() throws Exception
    {
        aufEdt( () -> {
            // Running the FT example must produce no dialog, and its only console output is
            // "Ende." followed by the end message.
            new Main( Main.FT );
            start();
            assertEquals( "Ende.\n" + ENDE, konsole() );
            assertTrue( fehlermeldungen().isEmpty() );
        } );
    }
}
