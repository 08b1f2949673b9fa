package de.bo.expressionparser;

/**
 * Liest Terme, wie sie im Struktogramm eingegeben werden: Dezimalzahlen
 * mit '.', Variablennamen, + - * /, Klammern und Vorzeichen-Minus, mit
 * Leerzeichen an beliebiger Stelle. Punktrechnung geht vor Strichrechnung.
 * Text, der kein Term ist, fuehrt zu einer NumberFormatException.
 */
public class Parser
{
    String text;

    int position = 0;

    Parser( String text )
    {
        this.text = text;
    }

    /**
     * Liefert den Baum des Terms text.
     */
    public static Node parse( String text )
    {
        Parser parser = new Parser( text );
        Node term = parser.summe();
        // After a full sum, any character left over means the text is no term, e.g. the ")" in "2
        // )" or the second number in "2 3".
        if ( parser.naechstesZeichen() != 0 )
            throw parser.fehler();
        return term;
    }

    // summe = produkt { ( '+' | '-' ) produkt }
    Node summe()
    {
        Node term = produkt();
        // Each turn puts the tree built so far on the left, so "10 - 4 - 3" is (10 - 4) - 3 = 3.
        while ( naechstesZeichen() == '+' || naechstesZeichen() == '-' )
            term = new Node( text.charAt( position++ ), 0., null, term, produkt() );
        return term;
    }

    // produkt = faktor { ( '*' | '/' ) faktor }
    Node produkt()
    {
        Node term = faktor();
        while ( naechstesZeichen() == '*' || naechstesZeichen() == '/' )
            term = new Node( text.charAt( position++ ), 0., null, term, faktor() );
        return term;
    }

    // faktor = '-' faktor | '(' summe ')' | zahl | variable
    Node faktor()
    {
        char zeichen = naechstesZeichen();
        // Taken after the whitespace skip, so the token starts here.
        int anfang = position;
        if ( zeichen == '-' )
        {
            position++;
            // The sign binds to one factor only: "-2 * -3" is (-2) * (-3) = 6.
            return new Node( '~', 0., null, faktor(), null );
        }
        if ( zeichen == '(' )
        {
            position++;
            Node term = summe();
            if ( naechstesZeichen() != ')' )
                throw fehler();
            position++;
            return term;
        }
        if ( Character.isDigit( zeichen ) || zeichen == '.' )
        {
            // Digits and dots are gathered unchecked. "1.2.3" is then rejected by
            // Double.parseDouble, which also throws NumberFormatException.
            while ( position < text.length()
                && ( Character.isDigit( text.charAt( position ) ) || text.charAt( position ) == '.' ) )
                position++;
            return new Node( '0', Double.parseDouble( text.substring( anfang, position ) ), null, null, null );
        }
        // A name starts with a letter and continues with letters, digits or '_'.
        if ( Character.isLetter( zeichen ) )
        {
            while ( position < text.length()
                && ( Character.isLetterOrDigit( text.charAt( position ) ) || text.charAt( position ) == '_' ) )
                position++;
            return new Node( 'v', 0., text.substring( anfang, position ), null, null );
        }
        throw fehler();
    }

    /**
     * Ueberspringt Leerzeichen und liefert das naechste Zeichen, 0 am Ende des Textes.
     */
    char naechstesZeichen()
    {
        while ( position < text.length() && Character.isWhitespace( text.charAt( position ) ) )
            position++;
        return position < text.length() ? text.charAt( position ) : 0;
    }

    /**
     * Returns the exception so callers write "throw fehler()" and the branch plainly ends there.
     */
    NumberFormatException fehler()
    {
        return new NumberFormatException( "Kein Term an Stelle " + position + ": \"" + text + "\"" );
    }
}
