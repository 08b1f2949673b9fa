package VelroRia.Ausfuehrung;

import VelroRia.Visualisierung.StruktogrammPane;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;

import java.awt.Component;
import java.util.Stack;

/**
 * Keller, um das schrittweise Ausführen zu ermöglichen.
 * Hier werden zunächst die einzelnen Elemente des Struktogramms "roh" abgelegt,
 * Schleifen und Verzweigungen werden dann zu ihren jeweiligen Inhalten wieder
 * aufgelöst. 
 */
public class Kontrollkeller
{
    /**
     * Holds Components. Every entry must be a StruktogrammelementVisualisierer, or pop throws
     * ClassCastException.
     */
    Stack inhalt = new Stack();

    /**
     * Legt alle Elemente der Ebene rahmen in umgekehrter Reihenfolge auf den
     * Keller.
     */
    public void push( StruktogrammPane rahmen )
    {
        Component[] components = rahmen.getComponents();
        int laenge = rahmen.getComponentCount();
        // Pushing in reverse puts the first element on top. For A, B, C the pushes are C, B, A,
        // and pop returns A first.
        for ( int index = laenge - 1; index >= 0; index-- )
        {
                inhalt.push( components[ index ] );
        }
    }
    
    public void push( StruktogrammelementVisualisierer element )
    {
        inhalt.push( element );
    }
    
    /**
     * Liefert true, wenn der Keller leer ist.
     */
    public boolean isEmpty()
    {
        return inhalt.isEmpty();
    }
    
    public Object peek()
    {
        return inhalt.peek();
    }
    
    public StruktogrammelementVisualisierer pop()
    {
        return (StruktogrammelementVisualisierer) inhalt.pop();
    }
}
