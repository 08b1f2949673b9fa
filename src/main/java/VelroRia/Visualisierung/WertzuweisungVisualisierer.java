package VelroRia.Visualisierung;

import VelroRia.Main;

import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Diese Klasse repräsentiert eine Wertzuweisung und ist in der Entwurfsumgebung 
 * in grafischer Form im Struktogramm sichtbar. 
 * Die Umwandlung in andere Darstellungsformen übernehmen 
 * die Methoden gibJavaCodeAus() bzw. gibPythonCodeAus(). 
 */
public class WertzuweisungVisualisierer extends StruktogrammelementVisualisierer
{
	JTextField variablenname;
	JTextField term;

	// der Konstruktor
	public WertzuweisungVisualisierer(StruktogrammPane rahmen, String variable, String terminhalt)
	{
		// Builds all widgets through the other constructor first, then replaces their default
		// texts.
		this(rahmen);
		variablenname.setText(variable);
		term.setText(terminhalt);
	}

	public WertzuweisungVisualisierer(StruktogrammPane rahmen)
	{
		super(rahmen);

		this.add(new JLabel("Gib "));
		
		// If the user does not edit them, the defaults "Variablenname" and "0" stay in place and
		// are used as they are.
		variablenname = new JTextField("Variablenname");
		variablenname.setToolTipText("Hier steht der Name der Variablen die geändert werden soll.");
		this.add(variablenname);
       
		this.add(new JLabel(" den Wert: "));

       	term = new JTextField("0");
        term.setToolTipText("Hier steht der mathematische Term der den Wert angibt, auf den die Variable gesetzt werden soll.");
        this.add(term);
        
    }

	public void changeStatusOfAllElements(boolean enable)
	{
		variablenname.setEnabled(enable);
		term.setEnabled(enable);
	}

	/**
	 * syntaktische Analyse:
	 *  Enthaelt der Term ein ',' statt eines '.' als Dezimaltrennzeichen?
	 *@return boolean-Wert
	 */
	public boolean analysiereSyntax()
	{
		// Only the term is checked, for example "0,5" is rejected. The variable name is not
		// validated here.
		if(term.getText().indexOf(",") != -1)
		{
			zeigeFehlerAn("Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!");
			return false;
		}
		else
		{
			return true;
		}
	}

	public boolean enthaeltEingabe()
	{
		return false;
	}

	/*
	Erzeugt Quellcode in Java
	*/
	public void gibJavaCodeAus(String einrueckung)
	{
		// For indentation "  ", variable x and term "a+1" this writes "  x = a+1;\n". The Python
		// form is the same without the semicolon.
		Main.ausfuehrung.ausgabe.gibAus(einrueckung+getVariablenName()+" = "+getTerm().trim()+";\n"); 
	}

	/*
	Erzeugt Quellcode in Python
	*/
	public void gibPythonCodeAus(String einrueckung)
	{
		Main.ausfuehrung.ausgabe.gibAus(einrueckung+getVariablenName()+" = "+getTerm().trim()+"\n"); 
	}
	
	public TreeSet verwendeteVariablen()
	{
		TreeSet<String> variablen =new TreeSet<String>();
		// Holds only the assigned variable, trimmed. Variables used inside the term are not
		// collected.
		variablen.add(variablenname.getText().trim());
		return variablen; 
	}
	
	/**
	 * gibt den Variablennamen dieser Wertzuweisung zurueck
	 */
	public String getVariablenName()
	{
		return variablenname.getText().trim();
	}

	/**
	 * gibt den Term dieser Wertzuweisung zurueck
	 */
	public String getTerm()
	{
		return term.getText().trim();
	}
}
