/*
 * Runs a structogram by keeping its element visualizers on a Kontrollkeller stack and dispatching
 * each popped element by type. ausfuehrungVorbereiten must run first: it checks the syntax, locks
 * editing, and pushes the top-level elements. Then either fuehreStruktogrammAus drains the stack,
 * or fuehreEinElementAus handles one element per call. Loops and branches only push their contents
 * back onto the stack. An input element pauses the run until liesEingabeAus stores the value and
 * resumes it. Values are shared through the static variablen and laufzeitFehler fields.
 */
package VelroRia.Ausfuehrung;

import VelroRia.Main;
import VelroRia.Visualisierung.AusgabeVisualisierer;
import VelroRia.Visualisierung.EingabeVisualisierer;
import VelroRia.Visualisierung.FallsVisualisierer;
import VelroRia.Visualisierung.SchleifeVisualisierer;
import VelroRia.Visualisierung.StruktogrammPane;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;
import VelroRia.Visualisierung.TurtleDreheTurtle;
import VelroRia.Visualisierung.TurtleGeheVorwaerts;
import VelroRia.Visualisierung.TurtleGrafikLoeschen;
import VelroRia.Visualisierung.TurtleStift;
import VelroRia.Visualisierung.WertzuweisungVisualisierer;

import de.bo.expressionparser.Node;
import de.bo.expressionparser.Parser;

import java.awt.Color;
import java.awt.Component;

/**
 * Klasse zur Kontrolle der Ausführung eines Struktogramms.
 */
public class Kontrolle
{

    /**
     * Der Keller mit den noch zu bearbeitenden Elementen.
     */
    Kontrollkeller keller = new Kontrollkeller();
    
    /**
     * Die aktuelle Ausgabe.
     */
    public Ausgabe ausgabe;
    
    /** Der Platz, auf den das Struktogramm gebaut wird.
      */
    StruktogrammPane rahmen;
    
    /** Ist das Struktogramm syntaktisch korrekt? 
     */
    boolean syntaxOK = false;
    
    /**
     * Ist der Ausführer aktuell im StepModus?
     */
    boolean stepMode;

    /**
     * True from a successful ausfuehrungVorbereiten until ausfuehrungIstBeendet; it is cleared
     * again at once when the syntax check fails.
     */
    private boolean ausfuehrungLaeuft = false;
    
    /**
     * Element, das für die Eingabe verantwortlich ist.
     */
    EingabeVisualisierer eingabeElement;
    
    /**
     * Ist bei der Ausführung ein Laufzeitfehler aufgetreten.
     */
    public static boolean laufzeitFehler = false;
    
    /**
     * Die aktuell gesetzten Variablen.
     */
    public static Variablen variablen;
    
    /**
     * Erzeugt eine neue instanz der Klasse Kontrolle. 
     */
    public Kontrolle()
    {
        // Created once per Kontrolle; ausfuehrungVorbereiten disposes and resets this same
        // instance instead of replacing it.
        ausgabe = new Ausgabe( this );
    }
    
    
    /**
     * Liefert true, wenn eine (ggfls. schrittweise) Ausführung läuft. 
     * @return Die Kontrollvariable für die Ausführung.
     */
    public boolean ausfuehrungLaeuft()
    {
      return ausfuehrungLaeuft;
    }
    
    /**
     * Bereitet die Ausführung des Struktogramms vor:
     * Analysiert die Syntax und während der Ausführung nicht mehr zulässige
     * Operationen werden deaktiviert. Wenn die Syntax in Ordnung ist wird
     * ausfuehrungLaeuft auf true gesetzt.
     * Bereite Konsole vor. Erzeuge neue Instanz für Variablen.
     */
    public void ausfuehrungVorbereiten( StruktogrammPane r )
    {
    	// Reset first so that a stale syntax result or an error flag from an earlier run cannot
    	// let the execution methods proceed or stop them early.
    	syntaxOK = false;
        Kontrolle.laufzeitFehler = false;
        // Both buttons stay disabled for the whole run; ausfuehrungIstBeendet or the
        // syntax-failure branch below enables them again.
        Main.main.plusButton.setEnabled( false );
        Main.main.minusButton.setEnabled( false );
    	if ( Main.main.tracer != null )
    	    Main.main.tracer.reset();
        // rahmen must be assigned before changeStatusOfAllElements, which reads its components.
        rahmen = r;
        eingabeElement = null;
        ausfuehrungLaeuft = true;
        changeStatusOfAllElements( false );
        if ( ausgabe != null )
            ausgabe.dispose();
        // Each run gets a fresh Variablen, so values from an earlier run are gone; the field is
        // static and therefore shared by every Kontrolle instance.
        Kontrolle.variablen = new Variablen();
        ausgabe.reset();
        // A new stack drops elements left over from an interrupted run; pushing r stores its
        // top-level elements so that the first one is popped first.
        keller = new Kontrollkeller();
        keller.push( r );

        // A failed check undoes the UI changes below but leaves the stack filled; the execution
        // methods still do nothing because they test syntaxOK.
        syntaxOK = r.analysiereSyntax();

        // Wenn die Syntax nicht in Ordnung ist 
        // sofort wieder alle aktiven Elemente aktivieren
        if ( !syntaxOK )
        {
            Main.main.plusButton.setEnabled( true );
            Main.main.minusButton.setEnabled( true );
            changeStatusOfAllElements( true );
            ausfuehrungLaeuft = false;
        }
    }
    
    /**
     * Gibt alle Elemente auf der Ebene rahmen frei bzw. sperrt sie.
     **/
    public void changeStatusOfAllElements( boolean enable )
    {
        // Each direct child is cast to StruktogrammelementVisualisierer, so the pane may hold only
        // such components; nested elements are handled by each element's own
        // changeStatusOfAllElements.
        Component[] components = rahmen.getComponents();
        int laenge = rahmen.getComponentCount();
        
        for (int index = 0;index<laenge;index++)
        {
            ( (StruktogrammelementVisualisierer) components[ index ] ).changeStatusOfAllElements( enable );
        }
    }
    
    /**
     * Führt das gesamte Struktogramm aus.
     */
    public void fuehreStruktogrammAus()
    {
        // Works until the stack is empty or a runtime error is flagged; an input element returns
        // early, and liesEingabeAus calls this method again after reading the value.
        if ( syntaxOK )
        {
            stepMode = false;
            while ( !( keller.isEmpty() ) && !laufzeitFehler )
            {
                // Each popped element is highlighted blue before it is handled; a loop or branch
                // only pushes its contents, which later passes of this loop pop.
                StruktogrammelementVisualisierer element = keller.pop();
                rahmen.highlightComponent( element, Color.blue );
                if ( element instanceof AusgabeVisualisierer )
                {
                    fuehreAusgabeAus( element );
                } 
                else if ( element instanceof EingabeVisualisierer )
                {
                    bereiteEingabeVor( element );
                    // Leaves without ending the run: the stack keeps the remaining elements and
                    // ausfuehrungLaeuft stays true while the console waits for a value.
                    return;
                } 
                else if ( element instanceof WertzuweisungVisualisierer )
                {
                    setzeVariable( (WertzuweisungVisualisierer) element );
                } 
                else if ( element instanceof FallsVisualisierer )
                {
                    verzweigeBedingt( (FallsVisualisierer) element );
                } 
                else if ( element instanceof SchleifeVisualisierer )
                {
                    fuehreSchleifeEinmalAus( (SchleifeVisualisierer) element );  
                } 
                else if ( element instanceof TurtleGrafikLoeschen )
                {
                	Main.main.grAusgabe.loescheGrafik();
                } 
                else if ( element instanceof TurtleGeheVorwaerts )
                {
                	geheVorwaerts( (TurtleGeheVorwaerts) element );
                } 
                else if ( element instanceof TurtleDreheTurtle )
                {
                	dreheTurtle( (TurtleDreheTurtle) element );
                } 
                else if ( element instanceof TurtleStift )
                {
                	Main.main.grAusgabe.bewegeStift( ( (TurtleStift) element ).getStiftAktion() );
                }
            }
            // Skipped after a runtime error because laufzeitFehlerAufgetreten, which sets the
            // flag, already calls ausfuehrungIstBeendet itself.
            if ( !laufzeitFehler )
            	ausfuehrungIstBeendet();
        }
    }
    
    /**
     * Führt ein Element des Struktogramms aus, im Falle einer komplexen
     * Anweisung (Schleife, Verzweigung) wird nur bis zum nächsten primitiven
     * Element ausgeführt.
     */
    public void fuehreEinElementAus()
    {
        // Single-step counterpart of fuehreStruktogrammAus with the same dispatch; a loop or
        // branch step only pushes contents, so one call may change nothing visible.
        if (syntaxOK && !laufzeitFehler)
        {
            // stepMode tells liesEingabeAus whether to resume full execution or only re-enable the
            // step button after an input.
            stepMode = true;
            // Needs a non-empty stack, since Stack.pop throws on an empty one; after the last
            // element, ausfuehrungIstBeendet sets ausfuehrungLaeuft to false.
            StruktogrammelementVisualisierer element = keller.pop();
            rahmen.highlightComponent( element, Color.blue );
            if ( element instanceof AusgabeVisualisierer )
                fuehreAusgabeAus( element );
            else if ( element instanceof EingabeVisualisierer )
            {
                bereiteEingabeVor( element );
                return;
            } 
            else if ( element instanceof WertzuweisungVisualisierer )
                setzeVariable( (WertzuweisungVisualisierer) element );
            else if ( element instanceof FallsVisualisierer )
                verzweigeBedingt( (FallsVisualisierer) element );
            else if ( element instanceof SchleifeVisualisierer )
                fuehreSchleifeEinmalAus( (SchleifeVisualisierer) element );
            else if ( element instanceof TurtleGrafikLoeschen )
            	Main.main.grAusgabe.loescheGrafik();
            else if ( element instanceof TurtleGeheVorwaerts )
            	geheVorwaerts( (TurtleGeheVorwaerts) element );
            else if ( element instanceof TurtleDreheTurtle )
            	dreheTurtle( (TurtleDreheTurtle) element );
            else if ( element instanceof TurtleStift )
            	Main.main.grAusgabe.bewegeStift( ( (TurtleStift) element ).getStiftAktion() );
            // Ends the run as soon as the last element is done, so no extra step is needed to see
            // the end message.
            if ( keller.isEmpty() && !laufzeitFehler )
            	ausfuehrungIstBeendet();
        }
    }
    
    /**
     * Führt ein Vorwärts aus.
     */
    public void geheVorwaerts( TurtleGeheVorwaerts element )
    { 
        // Both Parser.parse and eval may throw; a NullPointerException produces the unset-variable
        // message, and any other exception is shown through its toString.
        double abstand = 0.;
        try
        {
        	// The distance text is parsed anew each time the element runs.
        	Node term = Parser.parse( element.getAbstand() );
        	abstand = term.eval( 0. );
        } 
        catch ( Exception e)
        {
        	if ( e instanceof NullPointerException )
        		element.zeigeFehlerAn( "Laufzeitfehler: Diese Angabe lässt sich nicht zu einer Zahl auswerten! " +
        		"\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde. " );
        	else 
        		element.zeigeFehlerAn( e.toString() );
        	// On an error the turtle does not move.
        	return;
        }
        Main.main.grAusgabe.geheVorwaerts( abstand );
    }
    
    /**
     * Führt ein Drehe aus. 
     */
    public void dreheTurtle( TurtleDreheTurtle element )
    {
        double winkel = 0.;
        try
        {
            Node term = Parser.parse( element.getWinkel() );
            winkel = term.eval( 0. );
            // A left turn by w is expressed as a turn by 360 - w, so LINKS 90 becomes 270 and
            // grAusgabe.dreheTurtle always receives a single direction.
            if ( element.getRichtung() == TurtleDreheTurtle.LINKS )
            	winkel = 360. - winkel;
        } 
        catch ( Exception e )
        {
        	if ( e instanceof NullPointerException )
        		element.zeigeFehlerAn("Laufzeitfehler: Diese Angabe lässt sich nicht zu einer Zahl auswerten! " +
        		"\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde. ");
        	else 
        		element.zeigeFehlerAn( e.toString() );
        	return;
        }
        Main.main.grAusgabe.dreheTurtle( winkel );
    }
    
    /**
     * Wird aufgrufen, wenn während der Ausführung ein Laufzeitfehler
     * auftritt.
     * 1. laufzeitFehler true
     * 2. ausfuehrungIstBeendet
     * 3. hightligth error element
     * @param element
     */
    public void laufzeitFehlerAufgetreten( StruktogrammelementVisualisierer element )
    {
    	// The flag is set first so that ausfuehrungIstBeendet prints the error message and the run
    	// loops stop; the red highlight comes last because ausfuehrungIstBeendet clears all
    	// highlights.
    	Kontrolle.laufzeitFehler = true;
        ausfuehrungIstBeendet();
        rahmen.highlightComponent( element, Color.red );
    }
    
    /**
     * Enabeled nur noch die Eingabe in die Konsole. 
     */
    public void bereiteEingabeVor( StruktogrammelementVisualisierer element )
    {
        // Only records the element; liesEingabeAus later stores the value for its variable and
        // continues the run.
        eingabeElement = (EingabeVisualisierer) element;
        ausgabe.show();
        Main.main.show();
        ausgabe.eingabeButton.setEnabled( true );
        ausgabe.eingabe.setEnabled( true );
        // Start and step are disabled so execution cannot advance while the input is pending.
        ausgabe.startButton.setEnabled( false );
        ausgabe.stepButton.setEnabled( false );
        ausgabe.show();
    }
    
    /**
     * Führt einen Schritt in der Schleifenausführung durch.
     */
    public void fuehreSchleifeEinmalAus( SchleifeVisualisierer element )
    {
        // The loop element is pushed beneath its body, so it is popped again after the body and
        // its condition is re-checked; when the condition is false, nothing is pushed and the loop
        // ends. For example, a condition that is true twice runs the body twice and drops the loop
        // at the third check.
        if ( element.bedingungErfuellt() )
    	{
    	    keller.push( element );
    	    keller.push( element.schleifenPane );
    	}
    }
    
    /**
     * Etwas entsprechendes wird aufgerufen, wenn die Ausführung
     * des Struktogramms beendet ist. Generell am Ende der Ausführung
     * und bei einem Runtime-Error
     */
    public void ausfuehrungIstBeendet()
    {
        // Used both at normal completion and, through laufzeitFehlerAufgetreten, after a runtime
        // error; laufzeitFehler selects the message.
        ausfuehrungLaeuft = false;
        changeStatusOfAllElements( true );
        // null removes any highlight.
        rahmen.highlightComponent( null );
        Main.main.plusButton.setEnabled( true );
        Main.main.minusButton.setEnabled( true );  
        ausgabe.stepButton.setEnabled( true );
        ausgabe.startButton.setEnabled( true );
        if ( laufzeitFehler )
            ausgabe.gibAus( "\nAusführung fehlerhaft beendet." );
        else
            ausgabe.gibAus( "\nAusführung beendet.\n\n" );
    }
    
    /**
     * Führt einen Verzweigung durch.
     * <ul>
     *  <li>1. Auswerten der Terme.</li>
     *  <li>2. Bedingten Anteil abhängig vom boolschen ergebnis auf den
     *        Keller legen.</li>
     * </ul>   
     */
    public void verzweigeBedingt( FallsVisualisierer element )
    {
        // Each side is parsed and evaluated in its own try block; a failure is reported on the
        // element and leaves that side at 0.
        Node term = null;
        double linkerWert = 0.;
        double rechterWert = 0.;
        try{
        term = Parser.parse( element.getTermLinks() );
        linkerWert = term.eval( 0. );
        } catch ( Exception e )
        {
        	if ( e instanceof NullPointerException )
        		element.zeigeFehlerAn("Laufzeitfehler: die linke Angabe lässt sich nicht zu einer Zahl auswerten! " +
        		"\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde.");
        	else 
        		element.zeigeFehlerAn();
        }
        try{
        term = Parser.parse( element.getTermRechts() );
        rechterWert = term.eval( 0. );
        } catch ( Exception e )
        {
        	if ( e instanceof NullPointerException ) 
        	    element.zeigeFehlerAn( "Laufzeitfehler: die rechte Angabe lässt sich nicht zu einer Zahl auswerten! " +
        	    "\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde." );
        	else
        	    element.zeigeFehlerAn();
        }
        boolean bedingungWahr = false;
        // getOperand selects the comparison: 0 is <, 1 is <=, 2 is ==, 3 is !=, 4 is >=, 5 is >.
        // For example, operand 4 with 3.0 on both sides gives true.
        switch ( element.getOperand() )
        {
            case ( 0 ):
                if ( linkerWert < rechterWert )
                    bedingungWahr = true;
                break;
            case ( 1 ):
                if ( linkerWert <= rechterWert )
                    bedingungWahr = true;
                break;
            case ( 2 ):
                if ( linkerWert == rechterWert )
                    bedingungWahr = true;
                break;
            case ( 3 ):
                if ( linkerWert != rechterWert )
                    bedingungWahr = true;
                break;
            case ( 4 ):
                if ( linkerWert >= rechterWert )
                    bedingungWahr = true;
                break;
            case ( 5 ):
                if ( linkerWert > rechterWert )
                    bedingungWahr = true;
                break;
            default:
                System.exit( 0 );
        }
        // Only the chosen branch pane is pushed, with its elements in order; the Falls element
        // itself is not pushed back, so the branch runs once.
        if ( bedingungWahr )
            keller.push( element.getIfCasePane() );
        else
            keller.push( element.getElseCasePane() );
    }
    
    /**
     * Setzt ein Variable.
     */
    public void setzeVariable( WertzuweisungVisualisierer element )
    {
        // Parsing and evaluation have separate try blocks; a parse failure leaves term null and
        // skips evaluation, so the variable keeps its previous value.
        Node term = null;
        try
        {
            term = Parser.parse( element.getTerm() );
        } catch ( Exception e )
        {
        	if ( e instanceof NumberFormatException )
        	    element.zeigeFehlerAn( "Laufzeitfehler: diese Angabe lässt sich nicht zu einer Zahl auswerten!" );
        	else 
        	    element.zeigeFehlerAn();
        }
        if ( term != null )
        {
        	try
        	{
        		double wert = term.eval( 0. );
        		// The value is stored before the tracer is updated, and neither happens when eval
        		// throws.
        		Kontrolle.variablen.setzeWert( element.getVariablenName (), wert );
        		if ( Main.main.tracer != null )
        		    Main.main.tracer.trageWertEin( element.getVariablenName (), wert );
        	} catch ( Exception e )
        	{
        		if ( e instanceof NullPointerException )
        			element.zeigeFehlerAn( "Laufzeitfehler: diese Angabe lässt sich nicht zu einer Zahl auswerten! "+
        			"\nEventuell wird eine Variable auf der rechten Seite verwendet, die noch nicht gesetzt wurde." );
        		else 
        			element.zeigeFehlerAn();
        	}
        }
    }
    
    /**
     * Setzt eine Variable mit einem Wert aus der Konsoleneingabe.
     */
    public void liesEingabeAus()
    {
        if ( eingabeElement != null )
        {
            // The text is converted before it is echoed and cleared, so non-numeric input throws
            // here and leaves the field text and eingabeElement unchanged.
            double wert = Double.valueOf( ausgabe.eingabe() ).doubleValue();
            ausgabe.gibAus( ausgabe.eingabe() + "\n" );
            ausgabe.eingabe.setText( "" );
            Kontrolle.variablen.setzeWert( 
                eingabeElement.getVariablenname(), wert );
            if ( Main.main.tracer != null )
                Main.main.tracer.trageWertEin( 
                    eingabeElement.getVariablenname(), wert );
            // Cleared so that a further call without a new input element does nothing.
            eingabeElement = null;
            // Resumes in the run's own mode: a full run continues its loop, and a step run ends
            // only when the stack is empty, otherwise it waits for the next step.
            if ( !stepMode )
                fuehreStruktogrammAus();
            else if ( keller.isEmpty() )
                ausfuehrungIstBeendet();
            else 
                ausgabe.stepButton.setEnabled( true );
        }
    }
    
    /**
     * Führt eine Ausgabe aus.<br>
     * Zunächst wird falls Teile der Ausgabe in Anfühungszeichen stehen der
     * Inhalt ausgegeben. Dann wird der nicht in Anführungszeichen stehende
     * Term berechnet und ausgegeben.
     */
    public void fuehreAusgabeAus( StruktogrammelementVisualisierer element )
    {
        // The text is read left to right as unquoted terms alternating with quoted literals; each
        // term is evaluated and printed before the literal that follows it. For example, x "=" y
        // with x=2 and y=5 prints 2.0=5.0.
        String text = ( (AusgabeVisualisierer) element ).getText().trim();
        char anfuehrungszeichen = '"';
        int aktuellerIndex = 0;
        while ( text.indexOf( anfuehrungszeichen, aktuellerIndex ) > -1 )
	{
	    int erstesZeichen = text.indexOf( anfuehrungszeichen, aktuellerIndex );
	    int zweitesZeichen = text.indexOf( anfuehrungszeichen, erstesZeichen + 1 );
            String termtext = text.substring( aktuellerIndex, erstesZeichen ).trim();
            aktuellerIndex = zweitesZeichen + 1;
            if ( termtext.length() != 0 )
            {
                Node term;
                try
                {
                    term = Parser.parse( termtext );
                    ausgabe.gibAus( "" + term.eval( 0. ) );
                } catch ( Exception e )
                {
                    element.zeigeFehlerAn( "Es ist ein Fehler aufgetreten. Evtl. wird eine " +
                    "Variable verwendet, ohne dass sie gesetzt wurde." );
                    return;
                }
            }
            ausgabe.gibAus( text.substring( erstesZeichen + 1, zweitesZeichen ) );
        }
        if ( aktuellerIndex == -1)
            aktuellerIndex = 0;
        // The remainder after the last closing quote, or the whole text when it has no quotes, is
        // the trailing term.
        String termtext = text.substring( aktuellerIndex, text.length() ).trim();
        if ( termtext.length() != 0 )
        {
            // A question mark in the trailing term is rejected before parsing.
            if ( termtext.indexOf( "?" ) != -1 )
            {
                element.zeigeFehlerAn( "Ein Term darf kein \"?\" enthalten!" );
                return;
            }
            Node term;
            try
            {
                term = Parser.parse( termtext );
            } catch ( Exception e )
            {
                // A parse failure leaves term null, so the eval below throws and reports the same
                // message as an unset variable.
                term = null;
            }
            String ausgabetext = "";
            try
            {
                ausgabetext = Double.toString( term.eval( 0. ) );
            } catch ( Exception e )
            {
            	element.zeigeFehlerAn( "Es ist ein Fehler aufgetreten. Evtl. wird eine " +
            	"Variable verwendet, ohne dass sie gesetzt wurde." );
            	return;
            }
            ausgabe.gibAus( ausgabetext );
        }
        // Each completed output ends its line; the error returns above skip this newline.
        ausgabe.gibAus( "\n" );        
    }
}
