package VelroRia;

import VelroRia.GUI.Fehlermeldung;
import VelroRia.Visualisierung.StruktogrammPane;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Hilfen der Tests: bedienen die Fenster des Programms, wie es ein Benutzer tut.
 */
public class Oberflaeche
{
    /** Fuehrt die Schritte im Event-Dispatch-Thread aus und meldet ihre Fehler weiter. */
    public static void aufEdt( Runnable schritte ) throws Exception
    {
        try
        {
            // invokeAndWait wraps whatever the steps throw. Unwrapping it lets JUnit report the
            // failed assertion itself.
            SwingUtilities.invokeAndWait( schritte );
        } catch ( InvocationTargetException e )
        {
            if ( e.getCause() instanceof Error )
                throw (Error) e.getCause();
            // A Runnable throws no checked exceptions, so any cause that is not an Error is a
            // RuntimeException.
            throw (Exception) e.getCause();
        }
    }

    /** Schliesst alle Fenster des Programms. */
    public static void schliesseFenster()
    {
        for ( Window fenster : Window.getWindows() )
            fenster.dispose();
    }

    /** Alle Komponenten der Klasse typ in behaelter, in der Reihenfolge der Anzeige. */
    public static <T> List<T> finde( Container behaelter, Class<T> typ )
    {
        List<T> gefunden = new ArrayList<T>();
        // Depth first, with each parent before its children. A matching container is still
        // searched, so its nested matches follow it.
        for ( Component komponente : behaelter.getComponents() )
        {
            if ( typ.isInstance( komponente ) )
                gefunden.add( typ.cast( komponente ) );
            if ( komponente instanceof Container )
                gefunden.addAll( finde( (Container) komponente, typ ) );
        }
        return gefunden;
    }

    /** Der Knopf mit der Aufschrift text. */
    public static JButton knopf( Container behaelter, String text )
    {
        // Labels are compared trimmed; the first match in display order wins.
        for ( JButton knopf : finde( behaelter, JButton.class ) )
            if ( text.equals( knopf.getText().trim() ) )
                return knopf;
        throw new AssertionError( "Kein Knopf " + text );
    }

    /** Die Klassen der Elemente auf der Ebene pane, z.B. "[Wertzuweisung, Ausgabe]". */
    public static String elemente( StruktogrammPane pane )
    {
        List<String> namen = new ArrayList<String>();
        // Strips "Visualisierer", so WertzuweisungVisualisierer becomes "Wertzuweisung".
        for ( Component element : pane.getComponents() )
            namen.add( element.getClass().getSimpleName().replace( "Visualisierer", "" ) );
        return namen.toString();
    }

    /** Setzt element als einziges Element in die Ebene pane. */
    public static void setze( StruktogrammPane pane, StruktogrammelementVisualisierer element )
    {
        pane.removeAll();
        pane.add( element );
    }

    /** Der Text in der Konsole des Kontrollzentrums. */
    public static String konsole()
    {
        return finde( Main.ausfuehrung.ausgabe, JTextArea.class ).get( 0 ).getText();
    }

    /** Die Texte der angezeigten Fehlermeldungen. */
    public static List<String> fehlermeldungen()
    {
        List<String> texte = new ArrayList<String>();
        // Hidden or disposed error windows are skipped, and blank labels are left out.
        for ( Window fenster : Window.getWindows() )
            if ( fenster instanceof Fehlermeldung && fenster.isVisible() )
                for ( JLabel label : finde( (Container) fenster, JLabel.class ) )
                    if ( label.getText() != null && !label.getText().isBlank() )
                        texte.add( label.getText().trim() );
        return texte;
    }
}
