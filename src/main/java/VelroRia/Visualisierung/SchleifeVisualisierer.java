/*
 * Shows a while-loop element with the same condition row as the if/else element (left term, one of
 * six operators, right term) above a single nested body pane. Code output, syntax checks, input
 * checks, variable collection and enabling recurse into the body pane and skip LeerVisualisierer
 * placeholders. bedingungErfuellt also evaluates the condition numerically with the expression
 * parser, for running the chart. Errors are shown through zeigeFehlerAn and reported as false.
 */
package VelroRia.Visualisierung;

import VelroRia.Ausfuehrung.Ausgabe;
import VelroRia.Main;

import de.bo.expressionparser.Node;
import de.bo.expressionparser.Parser;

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

/** Visualisierer für eine Solange-Schleife.
  */
public class SchleifeVisualisierer extends StruktogrammelementVisualisierer {
  JTextField textLinks;
  JTextField textRechts;
  // Vergleichsarten: 0 <, 1 <=, 2 ==, 3 !=, 4 >=, 5 >
  JComboBox listevergleichsArten;
  /**
   * Public, unlike the branch panes of the if/else element, so other code can reach the loop body
   * directly.
   */
  public StruktogrammPane schleifenPane;
  JPanel topPane, bodyPane;
  
  public SchleifeVisualisierer(StruktogrammPane rahmen, String links, String rechts) {
    // Konstruktor mit uebernahme linkem und rechten term
    this(rahmen);
    textLinks.setText(links);
    textRechts.setText(rechts);
  }
  
  /**
   * Builds the condition row and the body pane in the same layout as the if/else element, minus
   * the else branch.
   */
  public SchleifeVisualisierer(StruktogrammPane rahmen) {
    super(rahmen);
    
    Dimension size = new Dimension(560, 220);
    setMinimumSize(size);
    
    // myPane, also obere innere JPanel
    JPanel myPane = new JPanel();
    myPane.setLayout(new BoxLayout(myPane, BoxLayout.Y_AXIS));
    
    // Obere JPanel mit der Bedingung
    topPane = new JPanel();
    topPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
    
    topPane.add(new JLabel("Solange "));
    
    textLinks = new JTextField("", 8);
    textLinks.setToolTipText("Hier kannst Du den linken Teil der Bedingung definieren.");
    topPane.add(textLinks);
    
    String[] vergleichsArten = { "<", "<=", "==", "!=", ">=", ">" };
    listevergleichsArten = new JComboBox(vergleichsArten);
    listevergleichsArten.setSelectedIndex(2);
    listevergleichsArten.setToolTipText("Wähle die Vergleichsrelation.");
    topPane.add(listevergleichsArten);
    
    textRechts = new JTextField("", 8);
    textRechts.setToolTipText("Hier kannst Du den rechten Teil der Bedingung definieren.");
    topPane.add(textRechts);
    
    myPane.add(topPane);
    
    add(myPane);
    
    // bodyPane, also extra JPanel fuer den Schleifenrumpf
    bodyPane = new JPanel();
    bodyPane.setLayout(new BoxLayout(bodyPane, BoxLayout.X_AXIS));
    
    // The body pane gets the frame's root pane, so highlighting inside the loop updates the
    // highlight stored at the root.
    schleifenPane = new StruktogrammPane(rahmen.wurzelPane);
    schleifenPane.setBorder(
      new TitledBorder(BorderFactory.createLineBorder(Color.BLACK), "Tue"));
    // Unten wird ein wenig spaceing zu den schleifenPane hinzugefügt fuer opitsche gruenden
    JLabel fueller = new JLabel("");
    fueller.setPreferredSize(new Dimension(50, 5));
    bodyPane.add(fueller);
    bodyPane.add(schleifenPane);
    // Unten wird ein wenig spaceing zu den schleifenPane hinzugefügt fuer opitsche gruenden
    fueller = new JLabel("");
    fueller.setPreferredSize(new Dimension(15, 35));
    bodyPane.add(fueller);
    
    // In einem Case muss mindestens ein LeerVisualisierer eingefuegt werden,
    // damit man eine Chance bekommt, ein Element einfügen zu koennen
    schleifenPane.add(new LeerVisualisierer(schleifenPane));
    
    myPane.add(bodyPane);
  }
  
  
  /**
   * Parses each trimmed term, evaluates it to a double and compares the two by the selected index.
   * Any exception while parsing or evaluating either side shows a runtime error and returns false,
   * so a failing condition looks like an unmet one. Example: left "5", right "3", index 5 gives
   * 5.0 > 3.0, which is true.
   */
  public boolean bedingungErfuellt() {
    Node parseTree;
    double linkerWert, rechterWert;
    try {
      // The left side is tried first, so if both sides fail only the left message is shown.
      parseTree = Parser.parse(getTermLinks());
      linkerWert = parseTree.eval(0);
    } catch(Exception e) {
      // Term konnte nicht geparst oder ausgewertet werden
      zeigeFehlerAn("Laufzeitfehler: die linke Angabe lässt sich nicht zu einer Zahl auswerten! " +
        "\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde.");
      return false;
    }

    try {
      parseTree = Parser.parse(getTermRechts());
      rechterWert = parseTree.eval(0);
    } catch(Exception e) {
      // Term konnte nicht geparst oder ausgewertet werden
      zeigeFehlerAn("Laufzeitfehler: die rechte Angabe lässt sich nicht zu einer Zahl auswerten! " +
        "\nEventuell wird eine Variable verwendet, die noch nicht gesetzt wurde.");
      return false;
    }

    boolean wahr = false;

    // The comparisons are on doubles, so index 2 needs an exact match.
    switch(listevergleichsArten.getSelectedIndex()) {
      case 0:
        if(linkerWert < rechterWert) {
          wahr = true;
        }
      break;
      case 1:
        if(linkerWert <= rechterWert) {
          wahr = true;
        }
      break;
      case 2:
        if(linkerWert == rechterWert) {
          wahr = true;
        }
      break;
      case 3:
        if(linkerWert != rechterWert) {
          wahr = true;
        }
      break;
      case 4:
        if(linkerWert >= rechterWert) {
          wahr = true;
        }
      break;
      case 5:
        if(linkerWert > rechterWert) {
          wahr = true;
        }
      break;
      default:
        System.exit(0);
    }

    return wahr;
  }
  
  /**
   * Same checks and order as in the if/else element: comma, then empty, then the body pane.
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
    
    if(textLinks.getText().trim().equals("") || textRechts.getText().trim().equals("")) {
      zeigeFehlerAn("Syntaxfehler: Hier muss eine Bedingung angegeben werden!");
      return false;
    }
    
    return schleifenPane.analysiereSyntax();
  }

  /**
   * updated die Hintergrundfarbe in der Gesamten Repraesentation der Schleife (alle Komponenten in ((diesem)) StruktogrammElementVisualisierer)
   * @param color die neue Hintergrundfarbe
   */
  public void setColor(Color color) {
    // Unlike the if/else element, the combo box keeps its own background here.
    setBackground(color);
    topPane.setBackground(color);
    bodyPane.setBackground(color);
  }
  
  public String getTermLinks() {
    return textLinks.getText().trim();
  }
  
  public String getTermRechts() {
    return textRechts.getText().trim();
  }
  
  /**
   * Writes "while ( left OP right ) {", then the body at four more spaces, then "}". Example:
   * ebene "", "i", index 0, "n" gives "\nwhile ( i < n ) {\n".
   */
  public void gibJavaCodeAus(String ebene) {
    Ausgabe ausgabe = Main.ausfuehrung.ausgabe;
    
    String aktuell;

    aktuell = getTermLinks().trim();
    ausgabe.gibAus("\n" + ebene + "while ( " +  aktuell);
    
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
    
    schleifenPane.gibJavaCodeAus(ebene + "    ");
    
    ausgabe.gibAus(ebene + "}\n");
  }
  
  /**
   * Python output has no closing marker; the body ends where the two-space extra indentation ends.
   */
  public void gibPythonCodeAus(String ebene) {
    Ausgabe ausgabe = Main.ausfuehrung.ausgabe;
    
    String aktuell;

    aktuell = getTermLinks().trim();
    ausgabe.gibAus(ebene + "while " + aktuell);
    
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
    
    schleifenPane.gibPythonCodeAus(ebene + "  ");
  }
  
  /**
   * Only the body pane is asked; the condition fields are not counted.
   */
  public boolean enthaeltEingabe() {
    if(schleifenPane.enthaeltEingabe()) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Collects variables from the direct children of the body pane; the condition terms are not
   * included.
   */
  public TreeSet verwendeteVariablen() {
    TreeSet variablen = new TreeSet();
    Component[] alleKomponenten = schleifenPane.getComponents();
    int componentenAnzahl = schleifenPane.getComponentCount();
    
    for(int i = 0; i < componentenAnzahl; i++) {
      // Fuege in ein Set alle benutzten Variablen ein
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        variablen.addAll(((StruktogrammelementVisualisierer) alleKomponenten[i]).verwendeteVariablen());
      }
    }
    
    return variablen;
  }
  /**
   * Enables or disables the condition inputs and recurses into body elements, skipping
   * placeholders.
   */
  public void changeStatusOfAllElements(boolean enable) {
    listevergleichsArten.setEnabled(enable);
    textLinks.setEnabled(enable);
    textRechts.setEnabled(enable);

    Component[] alleKomponenten = schleifenPane.getComponents();
    int componentenAnzahl = schleifenPane.getComponentCount();

    for(int i = 0; i < componentenAnzahl; i++) {
      // Setze den Status aller enthaltenen Elemente
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        ((StruktogrammelementVisualisierer) alleKomponenten[i]).changeStatusOfAllElements(enable);
      }
    }
  }
}
