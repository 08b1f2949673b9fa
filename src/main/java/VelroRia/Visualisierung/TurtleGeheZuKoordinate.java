package VelroRia.Visualisierung;

import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Moves the turtle to an absolute position given by the two text fields.
 */
public class TurtleGeheZuKoordinate extends StruktogrammelementVisualisierer
{
	//Textfeld in dem die X-Koordinate angegeben wird
	public JTextField xKoord;
	//Textfeld in dem die Y-Koordinate angegeben wird
	public JTextField yKoord;

	public TurtleGeheZuKoordinate(StruktogrammPane rahmen)
	{
		super(rahmen);
		JLabel label = new JLabel ("Gehe zu Koordinate: ");
		this.add(label);
		//muss einen Anfangswert setzen; ich setze 0 da
		xKoord = new JTextField("0", 5);
		this.add(xKoord);
		label = new JLabel ("  ");
		this.add(label);
		//muss einen Anfangswert setzen; ich setze 0 da
		yKoord = new JTextField("0", 5);
		this.add(yKoord);
		
	}
	
	public TurtleGeheZuKoordinate(StruktogrammPane rahmen, double x, double y)
	{
		super(rahmen);
		JLabel label = new JLabel ("Gehe zu Koordinate: ");
		this.add(label);
		xKoord = new JTextField(Double.toString(x), 5);
		this.add(xKoord);
		label = new JLabel ("  ");
		this.add(label);
		yKoord = new JTextField(Double.toString(y), 5);
		this.add(yKoord);
		
	}

	/**
	 * gibt die eingegebene X-Koordinate
	 * @return X-Koordinate als double
	 */
	public double getXKoord()
	{
		// Double.valueOf ignores leading and trailing blanks and throws NumberFormatException for
		// text such as "3,5" or "abc".
		return Double.valueOf(xKoord.getText());
	}

	/**
	 * gibt die eingegebene Y-Koordinate
	 * @return Y-Koordinate als double
	 */
	public double getYKoord()
	{
		return Double.valueOf(yKoord.getText());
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
		// The empty checks come first so that the message names the missing coordinate instead of
		// the general number message.
		if(xKoord.getText().equals(""))
		{
			zeigeFehlerAn("Syntaxfehler: X-Koordinate ist nicht gesetzt.");
			return false;
		}
		else if(yKoord.getText().equals(""))
		{
			zeigeFehlerAn("Syntaxfehler: Y-Koordinate ist nicht gesetzt.");
			return false;
		}
		else
		{
			try
			{
				// Both values are parsed only to provoke a NumberFormatException. The results are
				// discarded.
				getXKoord();
				getYKoord();
			}
			catch(NumberFormatException e)
			{
				zeigeFehlerAn("Syntaxfehler: Die Koordinaten müssen Zahlen sein, mit einem '.' statt einem ',' für Dezimalzahlen!");
				return false;
			}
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
		xKoord.setEnabled(enable);
		yKoord.setEnabled(enable); 
	}
}
