package VelroRia.Visualisierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Turns the turtle by the angle typed into the text field, in the direction chosen in the combo
 * box.
 */
public class TurtleDreheTurtle extends StruktogrammelementVisualisierer implements ActionListener
{
	/**
	 * These constants equal the combo box indices of "links" and "rechts", and getRichtung returns
	 * that index. Reordering the array changes their meaning.
	 */
	public final static int LINKS = 0;
	public final static int RECHTS = 1;

	//Textfeld in dem der Winkel steht, um den sich die Turtle drehen soll
	public JTextField winkelaenderung;
	//Liste, in der man auswaehlt welche Richtung die Turtle gehen soll.
	//  (Index 0 fuer LINKS, Index 1 fuer RECHTS)
	//wird als JComboBox verwendet
	public JComboBox listeRichtung;

	public TurtleDreheTurtle(StruktogrammPane rahmen)
	{
		super(rahmen);
		JLabel label = new JLabel ("Drehe um ");
		this.add(label);
		//muss einen Startwert setzen; ich setze bei 0, also aendert sich nichts
		winkelaenderung = new JTextField("0", 5);
		this.add(winkelaenderung);

		label = new JLabel (" Grad nach ");
		this.add(label);

		String [] richtungen = {"links", "rechts"};
		listeRichtung = new JComboBox(richtungen);
		listeRichtung.setSelectedIndex(LINKS);
		listeRichtung.setToolTipText("Wähle die Richtung, in die sich die Turtle drehen soll.");
		listeRichtung.addActionListener(this);
		this.add(listeRichtung);
		
	}

	public TurtleDreheTurtle(StruktogrammPane rahmen, double winkelaenderung)
	{
		super(rahmen);
		JLabel label = new JLabel ("Drehe um ");
		this.add(label);
		// Double.toString always writes a '.' as separator, for example 90 becomes "90.0", so a
		// preset angle passes the comma check.
		this.winkelaenderung = new JTextField(Double.toString(winkelaenderung), 5);
		this.add(this.winkelaenderung);

		label = new JLabel (" Grad nach ");
		this.add(label);

		String [] richtungen = {"links", "rechts"};
		listeRichtung = new JComboBox(richtungen);
		// The direction is not a parameter, so this constructor always starts with left.
		listeRichtung.setSelectedIndex(LINKS);
		listeRichtung.setToolTipText("Wähle die Richtung, in die sich die Turtle drehen soll.");
		listeRichtung.addActionListener(this);
		this.add(listeRichtung);
		
	}

	/**
	 * gibt den Betrag der Winkelaenderung
	 * @return eine Stringrepraesentation der Winkelaenderung
	 */
	public String getWinkel()
	{
		// Returns the raw text without parsing it. analysiereSyntax only rules out empty text and
		// commas.
		return winkelaenderung.getText();
	}

	/**
	 * gibt die Richtung
	 * @return die Richtung als int
	 */
	public int getRichtung()
	{
		return listeRichtung.getSelectedIndex();
	}

	/**
	 * wird zurzeit nicht genutzt
	 */
	public void actionPerformed(ActionEvent e)
	{
		
	}
	
	public TreeSet verwendeteVariablen()
	{
		TreeSet<String> variablen = new TreeSet<String>();
		return variablen;
	}

	public boolean enthaeltEingabe()
	{
		return false;
	}

	public boolean analysiereSyntax()
	{
		// This tests for exactly empty text, so a field holding only spaces passes this check.
		if(winkelaenderung.getText().equals(""))
		{
			zeigeFehlerAn("Syntaxfehler: Winkeländerung  ist nicht angegeben!");
			return false;
		}
		else if(winkelaenderung.getText().indexOf(",") != -1)
		{
			zeigeFehlerAn("Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt einem ',' verwendet werden muss!");
			return false;
		}
		else
		{
			return true;
	    }
	}

	public void gibJavaCodeAus(String einrueckung)
	{
		// ToDo
		System.out.println("");
	}

	public void gibPythonCodeAus(String einrueckung)
	{
		// ToDo
		System.out.println("");
	}
	
	public void changeStatusOfAllElements(boolean enable)
	{
		winkelaenderung.setEnabled(enable);
		listeRichtung.setEnabled(enable);
	}
}
