/*
 * Checks the term parser: precedence of * and / over + and -, left-to-right grouping, unary minus,
 * decimals with a leading dot, variables read from Kontrolle.variablen, and NumberFormatException
 * for text that is not one complete term.
 */
package de.bo.expressionparser;

import static org.junit.Assert.*;

import VelroRia.Ausfuehrung.Kontrolle;
import VelroRia.Ausfuehrung.Variablen;

import org.junit.Test;

/**
 * Regeln und Fehler des Term-Parsers.
 */
public class ParserTest
{
    static double wert( String term )
    {
        return Parser.parse( term ).eval( 0. );
    }

    @Test
    public void rechenregeln()
    {
        assertEquals( 14., wert( "2 + 3 * 4" ), 0. );
        assertEquals( 20., wert( "(2+3)*4" ), 0. );
        // 10 - 4 - 3 = 3 and 12 / 4 / 3 = 1 hold only because the loops in summe and produkt group
        // from the left.
        assertEquals( 3., wert( "10 - 4 - 3" ), 0. );
        assertEquals( 1., wert( "12 / 4 / 3" ), 0. );
        assertEquals( 6., wert( "-2 * -3" ), 0. );
        assertEquals( -2., wert( " - ( 1.5 + .5 ) " ), 0. );
        assertEquals( 2.75, wert( "3 - 0.25" ), 0. );
    }

    @Test
    public void variablen()
    {
        // A fresh Variablen object replaces the shared static store, so only alter is set here and
        // jahre stays unset.
        Kontrolle.variablen = new Variablen();
        Kontrolle.variablen.setzeWert( "alter", 4 );
        assertEquals( 11., wert( "2 + 3 * (alter - 1)" ), 0. );

        Node term = Parser.parse( "alter * jahre" );
        assertThrows( NullPointerException.class, () -> term.eval( 0. ) );
    }

    @Test
    public void keinTerm()
    {
        for ( String text : new String[] { "3 +", "(2", "2 )", "2 3", "", "3,2", "1.2.3", "Ende.", "2 * / 3" } )
            assertThrows( text, NumberFormatException.class, () -> Parser.parse( text ) );
    }
}
