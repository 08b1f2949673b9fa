package de.bo.expressionparser;

import VelroRia.Ausfuehrung.Kontrolle;

/**
 * Ein Knoten im Baum eines geparsten Terms: eine Zahl, eine Variable,
 * ein Vorzeichen-Minus oder eine der Rechenarten + - * /.
 */
public class Node
{
    /** '0' Zahl, 'v' Variable, '~' Vorzeichen-Minus, sonst die Rechenart. */
    char art;

    /**
     * Only used when art is '0'.
     */
    double zahl;

    /**
     * Only used when art is 'v'.
     */
    String name;

    Node links, rechts;

    Node( char art, double zahl, String name, Node links, Node rechts )
    {
        this.art = art;
        this.zahl = zahl;
        this.name = name;
        this.links = links;
        this.rechts = rechts;
    }

    /**
     * Berechnet den Wert des Terms. Der Wert einer Variablen kommt aus
     * Kontrolle.variablen; ist sie nicht gesetzt, gibt es eine NullPointerException.
     * @param x wird nicht verwendet.
     */
    public double eval( double x )
    {
        switch ( art )
        {
            case '0':
                return zahl;
            case 'v':
                return Kontrolle.variablen.ermittleWert( name );
            // A '~' node has only links; rechts stays null.
            case '~':
                return -links.eval( x );
            case '+':
                return links.eval( x ) + rechts.eval( x );
            case '-':
                return links.eval( x ) - rechts.eval( x );
            case '*':
                return links.eval( x ) * rechts.eval( x );
            // Every art not listed above divides. Division by zero follows double rules and gives
            // Infinity or NaN, not an exception.
            default:
                return links.eval( x ) / rechts.eval( x );
        }
    }
}
