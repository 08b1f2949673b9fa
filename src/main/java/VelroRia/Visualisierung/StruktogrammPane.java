package VelroRia.Visualisierung;

import VelroRia.Main;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * This is a vertical stack of element visualisers. A pane with no real element holds one
 * LeerVisualisierer so that istLeer and the plus button work.
 */
public class StruktogrammPane extends JPanel {
  public StruktogrammPane wurzelPane;
  public StruktogrammelementVisualisierer akutellesHighlight;
  
  /**
   * Nested panes pass the root pane in. A null root makes this pane its own root, which keeps the
   * shared highlight.
   */
  public StruktogrammPane(StruktogrammPane wurzelPane) {
    // Konstruktor fuer z.B. innere Structugrammpane z.B. in einer Schleife

    // Falls der Parameter null ist, ist diese Pane selbst die Wurzel
    if(wurzelPane == null) {
      // The parameter is replaced before the field is assigned, so the root stores itself.
      wurzelPane = this;
    }

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.wurzelPane = wurzelPane;
  }

  public StruktogrammPane() {
    this(null);
  }

  public void gibJavaCodeAus(String ebene) {
    Component[] alleKomponenten = getComponents();

    int componentCount = getComponentCount();
    for(int i = 0; i < componentCount; i++) {
      // Loope durch alle komponenten fuhrt die gibJavaCodeAus() Funktion
      // auf jeden StrukturogrammElementVisualisierer aus
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        ((StruktogrammelementVisualisierer) alleKomponenten[i]).gibJavaCodeAus(ebene);
      }
    }
  }

  public void gibPythonCodeAus(String ebene) {
    Component[] alleKomponenten = getComponents();

    int componentCount = getComponentCount();
    for(int i = 0; i < componentCount; i++) {
      // Loope durch alle komponenten fuhrt die gibPythonCodeAus() Funktion
      // auf jeden StrukturogrammElementVisualisierer aus
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        ((StruktogrammelementVisualisierer) alleKomponenten[i]).gibPythonCodeAus(ebene);
      }
    }
  }

  /**
   * This checks only index 0 and throws when the pane has no components. It relies on the remove
   * method below re-adding a placeholder.
   */
  public boolean istLeer() {
    // Die Pane ist leer, falls ihr erstes Element ein LeerVisualisierer ist
    Component[] alleKomponenten = getComponents();
    if(alleKomponenten[0] instanceof LeerVisualisierer) {
      return true;
    } else {
      return false;
    }
  }

  public boolean enthaeltEingabe() {
    boolean ergebnis = false;
    Component[] alleKomponenten = getComponents();

    int componentCount = getComponentCount();
    for(int i = 0; i < componentCount; i++) {
      // Prüfe alle Komponenten ob sie eine Eingabe enthalten
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        if(((StruktogrammelementVisualisierer) alleKomponenten[i]).enthaeltEingabe()) {
          ergebnis = true;
        }
      }
    }

    return ergebnis;
  }
  
  /**
   * If altesElement is not a child, einfuegeIndex stays -1 and add appends neuesElement at the
   * end. neuesElement must be a StruktogrammelementVisualisierer because of the cast below.
   */
  public void entferneStruktogrammelement(JPanel altesElement, JPanel neuesElement) {
    int einfuegeIndex = -1;
    int componentCount = getComponentCount();
    Component[] alleKomponenten = getComponents();
    
    // Durchsuche alle Komponenten und loescht dann die komponente welche das Argument altesElement ist
    for(int i = 0; i < componentCount; i++) {
      if(alleKomponenten[i] == altesElement) {
        remove(i);
        einfuegeIndex = i;
      }
    }
    
    // This clears only this pane's field. The root's highlight is reset by highlightComponent
    // below.
    if(akutellesHighlight == altesElement) {
      akutellesHighlight = null;
    }
    
    // Füge an die Stelle des altesElements das neue Element ein
    add(neuesElement, einfuegeIndex);
    
    // Highlight das neue Element
    highlightComponent((StruktogrammelementVisualisierer) neuesElement);
    
    refresh();
  }
  
  public boolean analysiereSyntax() {
    boolean ergebnis = true;
    Component[] alleKomponenten = getComponents();
    
    int componentCount = getComponentCount();
    for(int i = 0; i < componentCount; i++) {
      // Ausfuehren der Funktion analysiereSyntax() auf allen Komponenten
      if(!(alleKomponenten[i] instanceof LeerVisualisierer)) {
        if(!((StruktogrammelementVisualisierer) alleKomponenten[i]).analysiereSyntax()) {
          ergebnis = false;
        }
      }
    }
    
    return ergebnis;
  }
  
  /**
   * The order matters: this pane is invalidated, the root lays out, and the main window is packed
   * to the new size before this pane is validated again.
   */
  public void refresh() {
    invalidate();
    wurzelPane.validate();
    Main.main.pack();
    validate();
  }
  
  public void highlightComponent(StruktogrammelementVisualisierer element) {
    highlightComponent(element, Color.YELLOW);
  }
  
  /**
   * The previous highlight gets this pane's background, not that of the pane it sits in. Passing
   * null clears the highlight.
   */
  public void highlightComponent(StruktogrammelementVisualisierer element, Color color) {
    // Highlight ein Komponente in einer Structugramm-Pane
    
    // Nimm Farbe von altem Komponente
    if(wurzelPane.akutellesHighlight != null) {
      wurzelPane.akutellesHighlight.setColor(getBackground());
    }
    
    if(element == null) {
      wurzelPane.akutellesHighlight = null;
    } else {
      element.setColor(color);
      wurzelPane.akutellesHighlight = element;
    }
  }
  
  /**
   * altesElement must be a child. Otherwise i ends at componentCount and the insert at
   * componentCount + 1 throws.
   */
  public void fuegeElementEin(JPanel altesElement) {
    int i = 0;
    int componentCount = getComponentCount();
    Component[] alleKomponenten = getComponents();
    
    // Finde Index vom uebergebenen ursprung
    for(i = 0; i < componentCount; i++) {
      if(alleKomponenten[i] == altesElement) {
        break;
      }
    }
    
    // Erstelle ein neues Auswahlelement, fuege dieses nach dem alten Element ein
    StruktogrammelementVisualisierer neuesElement;
    neuesElement = new AuswahlelementVisualisierer(this);
    add(neuesElement, i + 1);
    
    refresh();
    
    highlightComponent(neuesElement);
  }
  
  /**
   * The root's highlight is dropped if it pointed at the removed element.
   */
  public void entferneStruktogrammelement(JPanel altesElement) {
    remove(altesElement);
    
    if(wurzelPane.akutellesHighlight == altesElement) {
      wurzelPane.akutellesHighlight = null;
    }
    
    int componentCount = getComponentCount();
    
    // Wenn keine komponente mehr in der Pane ist, fuege ein Leervisualisierer ein
    if(componentCount == 0) {
      add(new LeerVisualisierer(this));
    }
    
    invalidate();
    refresh();
  }
}
