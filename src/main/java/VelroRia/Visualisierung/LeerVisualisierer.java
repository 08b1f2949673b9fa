/*
 * Placeholder element holding one "+" button; clicking it replaces this placeholder in its frame
 * pane with a new AuswahlelementVisualisierer at the same index, and the pane then highlights the
 * new element. It adds no code, no variables and no input, which lets the parent loops skip it.
 */
package VelroRia.Visualisierung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JButton;

/**  Leerer Visualisierer welcher in einer leeren StruktogrammPane angezeigt wird oder eine kleine
 * Plustaste darstellt, um dort ein neues Element einzufügen
 */
public class LeerVisualisierer extends StruktogrammelementVisualisierer implements ActionListener {
  /**
   * The field initializer runs before the constructor body, so addPlusButton finds the button
   * ready.
   */
  JButton plusButton = new JButton("+");
  
  public LeerVisualisierer(StruktogrammPane rahmen) {
    super(rahmen);
    
    addPlusButton();
  }
  
  public void addPlusButton() {
    // The maximum size caps the button at 40 by 35 pixels.
    plusButton.setMaximumSize(new Dimension(40, 35));
    plusButton.setToolTipText("Füge ein neues Element ein.");
    
    plusButton.addActionListener(this);
    add(plusButton);
  }
  
  public TreeSet verwendeteVariablen() {
    return new TreeSet();
  }
  
  /**
   * false, so a pane holding only a placeholder is not counted as having input.
   */
  public boolean enthaeltEingabe() {
    return false;
  }
  
  public void gibJavaCodeAus(String ebene) {}
  public void gibPythonCodeAus(String ebene) {}

  public void changeStatusOfAllElements(boolean enable) {
    plusButton.setEnabled(enable);
  }

  public void actionPerformed(ActionEvent newEvent) {
    fuegeElementEin();
  }

  /**
   * fuegt ein neues StruktogrammElement ein
   */
  public void fuegeElementEin() {
    // The two-argument overload removes this placeholder and inserts the new element at the index
    // it held.
    rahmen.entferneStruktogrammelement(this, new AuswahlelementVisualisierer(rahmen));
  }
}
