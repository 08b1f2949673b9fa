/*
 * Shows an if/else element of a structure chart: a row with a left term, a comparison picked from
 * six operators and a right term, above two nested StruktogrammPane panels for the then and else
 * branches. Both branch panes share the frame's wurzelPane, so highlighting inside them is tracked
 * at the root. Code output, syntax checks, input checks, variable collection and enabling all
 * recurse from here into both branch panes and skip LeerVisualisierer placeholders. The combo box
 * index is the only record of the operator, and both output methods map it in the same order.
 */
package VelroRia.Visualisierung;

import VelroRia.Ausfuehrung.Ausgabe;
import VelroRia.Main;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Visualisierer für eine Fallunterscheidung.
  */
public class FallsVisualisierer extends StruktogrammelementVisualisierer {
  /**
   * Left operand exactly as typed; getTermLinks returns it trimmed.
   */
  JTextField textLinks;
  JTextField textRechts;
  // Vergleichsarten: 0 <, 1 <=, 2 ==, 3 !=, 4 >=, 5 >
  JComboBox listevergleichsArten;
  /**
   * Each branch pane starts with one LeerVisualisierer, so its plus button is there to add the
   * first element.
   */
  StruktogrammPane ifCasePane, elseCasePane;
  /**
   * Kept as fields so setColor can recolor them along with the element itself.
   */
  JPanel topPane, casePane;
  
  /**
   * The one-argument constructor runs first, so the text fields exist before their text is set.
   */
  public FallsVisualisierer(StruktogrammPane rahmen, String links, String rechts) {
    // Konstruktor mit uebernahme linkem und rechten term
    this(rahmen);
    textLinks.setText(links);
    textRechts.setText(rechts);
  }
  
  public FallsVisualisierer(StruktogrammPane rahmen) {
    super(rahmen);
    
    Dimension size = new Dimension(560, 220);
    setMinimumSize(size);
    
    // myPane, also obere innere JPanel
    JPanel myPane = new JPanel();
    myPane.setLayout(new BoxLayout(myPane, BoxLayout.Y_AXIS));
    
    // Obere JPanel mit der Bedingung
    topPane = new JPanel();
    // Left alignment with no horizontal gap keeps the label, fields and combo box flush in a
    // single row.
    topPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
    
    topPane.add(new JLabel("Falls "));
    
    textLinks = new JTextField("", 8);
    textLinks.setToolTipText("Hier kannst Du den linken Teil der Bedingung definieren.");
    topPane.add(textLinks);
    
    String[] vergleichsArten = { "<", "<=", "==", "!=", ">=", ">" };
    listevergleichsArten = new JComboBox(vergleichsArten);
    // Index 2 preselects "==", following the order noted above the field.
    listevergleichsArten.setSelectedIndex(2);
    listevergleichsArten.setToolTipText("Wähle die Vergleichsrelation.");
    topPane.add(listevergleichsArten);
    
    textRechts = new JTextField("", 8);
    textRechts.setToolTipText("Hier kannst Du den rechten Teil der Bedingung definieren.");
    topPane.add(textRechts);
    
    myPane.add(topPane);
    
    add(myPane);
    
    // casePane, also extra JPanel fuer Dann und Sonst sachen
    casePane = new JPanel();
    casePane.setLayout(new BoxLayout(casePane, BoxLayout.X_AXIS));
    
    // The branch panes get the frame's root pane rather than the frame, so highlightComponent
    // inside them updates the one highlight stored at the root.
    ifCasePane = new StruktogrammPane(rahmen.wurzelPane);
    ifCasePane.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.BLACK), "Dann"));
    // Unten wird ein wenig spaceing zu den ifCasePane hinzugefügt fuer opitsche gruenden
    JLabel fueller = new JLabel("");
    // The 50-pixel-wide filler indents the Dann branch.
    fueller.setPreferredSize(new Dimension(50, 5));
    casePane.add(fueller);
    casePane.add(ifCasePane);
    // Unten wird ein wenig spaceing zu den ifCasePane hinzugefügt fuer opitsche gruenden
    fueller = new JLabel("");
    fueller.setPreferredSize(new Dimension(15, 35));
    casePane.add(fueller);
    elseCasePane = new StruktogrammPane(rahmen.wurzelPane);
    elseCasePane.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.BLACK), "Andernfalls"));
    casePane.add(elseCasePane);
    // Unten wird ein wenig spaceing zu den elseCasePane hinzugefügt fuer opitsche gruenden
    fueller = new JLabel("");
    fueller.setPreferredSize(new Dimension(10, 5));
    casePane.add(fueller);
    
    // In jeden der beiden Cases muss mindestens ein LeerVisualisierer eingefuegt werden,
    // damit man eine Chance bekommt, ein Element einfügen zu koennen
    ifCasePane.add(new LeerVisualisierer(ifCasePane));
    elseCasePane.add(new LeerVisualisierer(elseCasePane));
    
    myPane.add(casePane);
  }

  /**
   * updated die Hintergrundfarbe in der Gesamten Repraesentation der Auswahl (alle Komponenten in ((diesem)) StruktogrammElementVisualisierer)
   * @param color die neue Hintergrundfarbe
   */
  public void setColor(Color color) {
    // The combo box is recolored too; the two text fields keep their own background.
    setBackground(color);
    topPane.setBackground(color);
    casePane.setBackground(color);
    listevergleichsArten.setBackground(color);
  }
  
  public String getTermLinks() {
    return textLinks.getText().trim();
  }
  
  public String getTermRechts() {
    return textRechts.getText().trim();
  }
  
  /**
   * Returns the raw index 0 to 5 in the order of vergleichsArten; callers must use that same
   * order.
   */
  public int getOperand() {
    return listevergleichsArten.getSelectedIndex();
  }
  
  public StruktogrammPane getIfCasePane() {
    return ifCasePane;
  }
  
  public StruktogrammPane getElseCasePane() {
    return elseCasePane;
  }
  
  /**
   * Writes "if ( left OP right ) {", then the then-branch indented four more spaces, "} else {",
   * the else-branch and "}". The else block is written even when that pane holds only a
   * placeholder. Example: ebene "", left "x", index 4, right "3" gives "\nif ( x >= 3 ) {\n".
   */
  public void gibJavaCodeAus(String ebene) {
    Ausgabe ausgabe = Main.ausfuehrung.ausgabe;
    
    String aktuell;

    aktuell = getTermLinks().trim();
    // The leading newline puts a blank line before each if statement.
    ausgabe.gibAus("\n" + ebene + "if ( " +  aktuell);
    
    switch(listevergleichsArten.getSelectedIndex()) {
      case 0: ausgabe.gibAus(" < "); break;
      case 1: ausgabe.gibAus(" <= "); break;
      case 2: ausgabe.gibAus(" == "); break;
      case 3: ausgabe.gibAus(" != "); break;
      case 4: ausgabe.gibAus(" >= "); break;
      case 5: ausgabe.gibAus(" > "); break;
    }
    
    aktuell = getTermRechts().trim();
    ausgabe.gibAus(aktuell + " ) {\n");
    
    // Each branch gets ebene plus four spaces, so nested elements indent one level deeper per
    // level.
    ifCasePane.gibJavaCodeAus(ebene + "    ");
    
    ausgabe.gibAus(ebene + "} else {\n");
    
    elseCasePane.gibJavaCodeAus(ebene + "    ");
    
    ausgabe.gibAus(ebene + "}\n");
  }
  
  /**
   * Python indentation grows by two spaces per level. Example: ebene "  ", left "i", index 0,
   * right "10" gives "  if i < 10 :\n" followed by the then-branch at four spaces.
   */
  public void gibPythonCodeAus(String ebene) {
    Ausgabe ausgabe = Main.ausfuehrung.ausgabe;
    
    String aktuell;

    aktuell = getTermLinks().trim();
    ausgabe.gibAus(ebene + "if " + aktuell);
    
    switch(listevergleichsArten.getSelectedIndex()) {
      case 0: ausgabe.gibAus(" < "); break;
      case 1: ausgabe.gibAus(" <= "); break;
      case 2: ausgabe.gibAus(" == "); break;
      case 3: ausgabe.gibAus(" != "); break;
      case 4: ausgabe.gibAus(" >= "); break;
      case 5: ausgabe.gibAus(" > "); break;
    }
    
    aktuell = getTermRechts().trim();
    ausgabe.gibAus(aktuell + " :\n");
    
    ifCasePane.gibPythonCodeAus(ebene + "  ");
    
    // istLeer looks only at the first component, so "else:" is written only when that component is
    // a real element.
    if(!elseCasePane.istLeer()) {
      ausgabe.gibAus(ebene + "else:\n");
      elseCasePane.gibPythonCodeAus(ebene + "  ");
      ausgabe.gibAus(ebene + "\n");
    }
  }
  
  /**
   * Only the branch panes are asked; text in the condition fields does not count as input here.
   */
  public boolean enthaeltEingabe() {
    if(ifCasePane.enthaeltEingabe() || elseCasePane.enthaeltEingabe()) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Checks stop at the first failure, so only one message is shown. The comma tests run on the raw
   * text before the empty test, so "1,5" reports the decimal rule.
   */
  public boolean analysiereSyntax() {
    if(textLinks.getText().indexOf(",") != -1) {
      zeigeFehlerAn("Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt " +
        "einem ',' verwendet werden muss!");
      return false;
    }
    
    if(textRechts.getText().indexOf(",") != -1) {
      zeigeFehlerAn("Syntaxfehler: Für die Dezimalzahlen gilt, dass ein '.' statt " +
        "einem ',' verwendet werden muss!");
      return false;
    }
    
    // Text made only of spaces counts as empty after trim.
    if(textLinks.getText().trim().equals("") || textRechts.getText().trim().equals("")) {
      zeigeFehlerAn("Syntaxfehler: Hier muss eine Bedingung angegeben werden!");
      return false;
    }
    
    // With &&, the else pane is only checked when the then pane passes, so its messages appear
    // only then.
    if(ifCasePane.analysiereSyntax() && elseCasePane.analysiereSyntax()) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Collects the union of the sets from the direct children of both branch panes; the condition
   * terms are not added here. The TreeSet sorts and merges duplicates: then {a, b} and else {b, c}
   * give {a, b, c}.
   */
  public TreeSet verwendeteVariablen() {
    TreeSet variablen = new TreeSet();
    Component[] alleKomponenten = ifCasePane.getComponents();
    // The count is read from the same pane as the array, so the loop index stays within it.
    int componentenAnzahl = ifCasePane.getComponentCount();
    
    for(int i = 0; i < componentenAnzahl; i++) {
      // Fuege in ein Set alle benutzten Variablen ein
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        variablen.addAll(((StruktogrammelementVisualisierer) alleKomponenten[i]).verwendeteVariablen());
      }
    }
    
    alleKomponenten = elseCasePane.getComponents();
    componentenAnzahl = elseCasePane.getComponentCount();
    
    for(int i = 0; i < componentenAnzahl; i++) {
      // Fuege in ein Set alle benutzten Variablen ein
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        variablen.addAll(((StruktogrammelementVisualisierer) alleKomponenten[i]).verwendeteVariablen());
      }
    }
    
    return variablen;
  }

  /**
   * Enables or disables the condition inputs, then recurses into both branches; placeholders are
   * skipped, so their plus buttons keep their state here.
   */
  public void changeStatusOfAllElements(boolean enable) {
    listevergleichsArten.setEnabled(enable);
    textLinks.setEnabled(enable);
    textRechts.setEnabled(enable);

    Component[] alleKomponenten = ifCasePane.getComponents();
    int componentenAnzahl = ifCasePane.getComponentCount();

    for(int i = 0; i < componentenAnzahl; i++) {
      // Setze den Status aller enthaltenen Elemente
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        ((StruktogrammelementVisualisierer) alleKomponenten[i]).changeStatusOfAllElements(enable);
      }
    }

    alleKomponenten = elseCasePane.getComponents();
    componentenAnzahl = elseCasePane.getComponentCount();

    for(int i = 0; i < componentenAnzahl; i++) {
      // Setze den Status aller enthaltenen Elemente
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        ((StruktogrammelementVisualisierer) alleKomponenten[i]).changeStatusOfAllElements(enable);
      }
    }
  }
}
