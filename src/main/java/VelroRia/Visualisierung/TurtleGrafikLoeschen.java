/*
 * Shows a structogram element that clears the turtle graphic as a single label with no input
 * fields, so it keeps the inherited syntax check, which always passes.
 */
package VelroRia.Visualisierung;

import java.util.TreeSet;

import javax.swing.JLabel;

public class TurtleGrafikLoeschen extends StruktogrammelementVisualisierer
{
	public TurtleGrafikLoeschen(StruktogrammPane rahmen)
	{
		super(rahmen);
		
		JLabel label = new JLabel ("Lösche Grafik");
		this.add(label);
		
	}

	/**
	 * Each call returns a new, empty set because the element reads no variables.
	 */
	public TreeSet verwendeteVariablen()
	{
		TreeSet<String> variablen = new TreeSet<String>();
		return variablen;
	}

	public boolean enthaeltEingabe()
	{
		return false;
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
	
	/**
	 * Left empty because the element has no input components to enable or disable.
	 */
	public void changeStatusOfAllElements(boolean enable)
	{
		
	}

}
