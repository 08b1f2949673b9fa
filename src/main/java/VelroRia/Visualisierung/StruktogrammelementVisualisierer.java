package VelroRia.Visualisierung;

import VelroRia.GUI.Fehlermeldung;
import VelroRia.Main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public abstract class StruktogrammelementVisualisierer extends JPanel implements MouseListener{
	// der Rahmen in dem das Element ist
	StruktogrammPane rahmen; 

	// im Konstruktor werden Layout, Mindestgroesse und Rahmen der Komponente
	// gesetzt und ein MouseListener registriert
	public StruktogrammelementVisualisierer(StruktogrammPane rahmen) {
		super();
		
		// Left-aligned flow layout with 5 px horizontal and 10 px vertical gaps between the
		// widgets that subclasses add.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));

		this.rahmen = rahmen;

		// Only a minimum size is set, so an element may grow beyond 500 x 100 but layouts that
		// honour minimums keep it at least that large.
		Dimension temp = new Dimension(500, 100);
		this.setMinimumSize(temp);

		// einen Rahmen um das Struktogrammelement anlegen
		this.setBorder(BorderFactory.createRaisedBevelBorder());

		// hinzufuegen der Klasse als MouseListener fuer diese Klasse
		this.addMouseListener(this);

	}

	// Die Methoden aus dem MouseListener

	public void mouseClicked(MouseEvent mevt) {
		// The listener is registered only on the element itself, so the event source is always
		// this element and the cast holds.
		rahmen.highlightComponent((StruktogrammelementVisualisierer) mevt.getComponent());
	}

	public void mouseExited(MouseEvent mevt) {
	}

	public void mouseEntered(MouseEvent mevt) {
	}

	public void mousePressed(MouseEvent mevt) {
	}

	public void mouseReleased(MouseEvent mevt) {
	}

	// Hintergrundfarbe aendern
	public void setColor(Color farbe) {
		this.setBackground(farbe);
	}

	// wird ueberladen (override)
	public abstract boolean enthaeltEingabe();

	/*
	 * Methode zur Interaktion mit dem Struktogrammrahmen
	 */

	public void fuegeElementEin() {
		rahmen.fuegeElementEin(this);
	}

	// zeigt die Fehlermeldung an, markiert das Element rot und meldet den
	// Fehler an die Ausfuehrung
	public void zeigeFehlerAn(String fehlermeldung) {
		// Every failed syntax check in the subclasses ends here, so it shows the message, marks
		// the element red and reports it to Main.ausfuehrung.
		System.out.println("zeigeFehlerAn()" + fehlermeldung);
		new Fehlermeldung(fehlermeldung);
		rahmen.highlightComponent(this, Color.red);
		Main.ausfuehrung.laufzeitFehlerAufgetreten(this);
	}

	// Fehlermeldung für unbekannte Fehlermeldungen
	public void zeigeFehlerAn() {
		zeigeFehlerAn("Unbekannter Fehler");
	}

	// true, wenn es noch keine Elemente gibt
	public boolean istLeer() {
		// Asks the enclosing frame, so the result is about the whole frame, not about this
		// element.
		return rahmen.istLeer();
	}

	// Teil der Loesch-Operation
	public void entferneMich() {
		rahmen.entferneStruktogrammelement(this);
	}

	// Zu ueberladen wenn das Element selbst eine Eingabe enthaelt
	// dann muss hier auf Syntax-Fehler geprüft werden.
	public boolean analysiereSyntax() {
		/* Syntax wird nicht geprueft */
		return true;
	}

	// gibt die in dieser Aktion verwendeten Variablen als Strings aus.
	// ueber den Rueckgabetyp TreeSet ist sichergestellt, dass jede
	// Variable (jeder String) nur
	// einmal verwendet wird
	public abstract TreeSet verwendeteVariablen();

	// aktiviert bzw. deaktiviert alle Eingabeelemente des Elements
	public abstract void changeStatusOfAllElements(boolean enable);

	public abstract void gibJavaCodeAus(String einrueckung);

	public abstract void gibPythonCodeAus(String einrueckung);
}
