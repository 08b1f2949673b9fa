package VelroRia.Visualisierung;

import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Moves the turtle forward by the distance typed into the text field.
 */
public class TurtleGeheVorwaerts extends StruktogrammelementVisualisierer
{
	//Textfeld in dem angegeben wird um wie weit sich die Turtle vorwaerts bewegen soll
	public JTextField abstand;

	public TurtleGeheVorwaerts(StruktogrammPane rahmen)
	{
		super(rahmen);
		JLabel label = new JLabel ("Gehe ");
		this.add(label);
		//es muss ein Startwert gesetzt werden; ich setze 0, also bewegt sich die Turtle dann nicht
		abstand = new JTextField("0", 5);
		this.add(abstand);
		label = new JLabel (" Einheiten geradeaus");
		this.add(label);

	}

	public TurtleGeheVorwaerts(StruktogrammPane rahmen, double abstand)
	{
		super(rahmen);
		JLabel label = new JLabel ("Gehe ");
		this.add(label);
		// Double.toString writes for example 10 as "10.0", with '.' as separator.
		this.abstand = new JTextField(Double.toString(abstand), 5);
		this.add(this.abstand);
		label = new JLabel (" Einheiten geradeaus");
		this.add(label);

	}
	
	/**
	 * gibt die Entfernung, um die sich die Turtle vorwaerts bewegt
	 * @return string reprasentation der Entfernung
	 */
	public String getAbstand()
	{
		// Returns the raw text, unparsed.
		return abstand.getText();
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
		// Only empty text and a comma are rejected. For example "10,5" fails, and any other text
		// is accepted.
		if(abstand.getText().equals(""))
		{
			zeigeFehlerAn("Syntaxfehler: Entfernung ist nicht gesetzt!");
			return false;
		}
		 else if(abstand.getText().indexOf(",") != -1)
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
		abstand.setEnabled(enable);
	}
}
