package VelroRia.Visualisierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Lifts or lowers the pen. There is no analysiereSyntax override, because every combo box
 * selection is valid.
 */
public class TurtleStift extends StruktogrammelementVisualisierer  implements ActionListener
{
	/**
	 * These constants equal the combo box indices of "heben" and "senken", and getStiftAktion
	 * returns that index.
	 */
	public final static int HEBEN = 0;
	public final static int SENKEN = 1;

	//Liste, in der man einstellt, ob der Stift gehoben oder gesenkt werden soll
	//wird als JComboBox verwendet
	public JComboBox listeStift;

	public TurtleStift(StruktogrammPane rahmen)
	{
		super(rahmen);
		JLabel label = new JLabel ("Stift ");
		this.add(label);

		String [] stift = {"heben", "senken"};
		listeStift = new JComboBox(stift);
		// A new element always starts with the pen raised.
		listeStift.setSelectedIndex(HEBEN);
		listeStift.setToolTipText("Wähle ob der Stift gehoben oder gesenkt werden soll.");
		listeStift.addActionListener(this);
		this.add(listeStift);

	}
	public void actionPerformed(ActionEvent e)
	{
	}

	/**
	 * gibt den Index der Liste zurueck
	 * @return Index der Liste (also ob der Stift gehoben oder gesenkt werden soll)
	 */
	public int getStiftAktion()
	{
		return listeStift.getSelectedIndex();
	}

	/**
	 * Diese Klasse enthaelt keine Variable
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
	
	public void changeStatusOfAllElements(boolean enable)
	{
		listeStift.setEnabled(enable);
	}

}
