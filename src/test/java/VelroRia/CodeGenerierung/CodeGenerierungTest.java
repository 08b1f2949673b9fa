/*
 * Checks the source code that the J and P buttons of the control centre write into the console.
 * For the JAVA example the Java output must declare every variable as double, in alphabetical
 * order, followed by the statements in diagram order. The Python output has no declarations. The
 * EINGABE and ALTER examples check that the input helper method appears only for a diagram with an
 * input element, and how an if with an empty else is written.
 */
package VelroRia.CodeGenerierung;

import static VelroRia.Oberflaeche.*;
import static org.junit.Assert.*;

import VelroRia.Main;
import VelroRia.Oberflaeche;

import org.junit.After;
import org.junit.Test;

/**
 * Die Knoepfe J und P des Kontrollzentrums geben Java- und Python-Code aus.
 */
public class CodeGenerierungTest
{
    @After
    public void aufraeumen() throws Exception
    {
        aufEdt( Oberflaeche::schliesseFenster );
    }

    @Test
    public void javaCode() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.JAVA );
            knopf( Main.ausfuehrung.ausgabe, "J" ).doClick();
            // Declarations are sorted by name (alter, bla, neu, test) rather than by first
            // assignment, and whole numbers are written without a decimal point.
            assertEquals( "\npublic class test{\n\n    public static void main(String args[]) {\n\n"
                + "      double alter;\n      double bla;\n      double neu;\n      double test;\n\n"
                + "      test = 500;\n      alter = 32;\n      bla = 3;\n      alter = 3;\n"
                + "      System.out.println( \"mein alter ist \" +  alter * 12  + \" Monate.\" );\n"
                + "      bla = 78;\n      neu = 713;\n    }\n}\n", konsole() );
        } );
    }

    @Test
    public void pythonCode() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.JAVA );
            knopf( Main.ausfuehrung.ausgabe, "P" ).doClick();
            assertEquals( "test = 500\nalter = 32\nbla = 3\nalter = 3\n"
                + "print \"mein alter ist \" ,  alter * 12  , \" Monate.\"\nbla = 78\nneu = 713\n", konsole() );
        } );
    }

    @Test
    public void eingabeUndVerzweigung() throws Exception
    {
        aufEdt( () -> {
            new Main( Main.EINGABE );
            knopf( Main.ausfuehrung.ausgabe, "J" ).doClick();
            assertTrue( konsole().contains( "    public static double liesEineZahlEin(){\n" ) );
            assertTrue( konsole().contains( "      alter = liesEineZahlEin();\n      System.out.println( alter );\n" ) );
            new Main( Main.ALTER );
            knopf( Main.ausfuehrung.ausgabe, "J" ).doClick();
            // Each generation replaces the console text, so the helper from the EINGABE code must
            // no longer be there.
            assertFalse( konsole().contains( "liesEineZahlEin" ) );
            assertTrue( konsole().contains( "      alter = 32;\n\n      if ( alter == 3 ) {\n      } else {\n      }\n" ) );
            knopf( Main.ausfuehrung.ausgabe, "P" ).doClick();
            // ein leeres "Andernfalls" entfaellt in Python
            assertTrue( konsole().endsWith( "alter = 32\nif alter == 3 :\n" ) );
        } );
    }
}
