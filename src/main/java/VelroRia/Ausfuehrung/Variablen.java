/*
 * Stores variable values as Double, keyed by name; setting a name again overwrites it, and the
 * String overload converts its text with Double.valueOf.
 */
package VelroRia.Ausfuehrung;

import java.util.HashMap;

/**
 * Die Klasse zur Verwaltung von Variablen.
 * Zuweisen und Abfragen von Wert
 */
public class Variablen
{
    HashMap variablen = new HashMap();
    
    public void setzeWert( String variablenName, double wert )
    {
        variablen.put( variablenName, wert );
    }
    
    public void setzeWert( String variablenName, String wert )
    {
        variablen.put( variablenName, Double.valueOf( wert ) );
    }
     
    public double ermittleWert( String variablenName )
    {
        // An unknown name yields null from the map, so unboxing throws a NullPointerException.
        return ( (Double) variablen.get( variablenName ) ).doubleValue();
    }
}
