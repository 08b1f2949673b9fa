/*
 * Builds the control window: a read-only output area, a number input field with an "Eingabe"
 * button, and a toolbar. The toolbar can run or step through the structogram, open or close the
 * trace window, and start Java or Python code generation. The input field and its button are
 * created disabled. eingabeFertig checks that the trimmed text parses as a number, disables both
 * controls again and then calls kontrolle.liesEingabeAus. The toolbar actions do not go through
 * kontrolle; they use the shared objects Main.main and Main.ausfuehrung.
 */
package VelroRia.Ausfuehrung;

import VelroRia.CodeGenerierung.JavaGenerierer;
import VelroRia.CodeGenerierung.PythonGenerierer;
import VelroRia.GUI.Fehlermeldung;
import VelroRia.Main;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class Ausgabe extends JFrame implements ActionListener {
  
  JTextArea ausgabe;
  JTextField eingabe;
  JButton eingabeButton = new JButton("Eingabe");
  JToolBar toolBar = new JToolBar("Steuerung");
  /**
   * Both fields are public and stay null until createToolBar runs, which the constructor calls.
   */
  public JButton startButton, stepButton;
  /**
   * Receives control through liesEingabeAus only after the input has passed the number check in
   * eingabeFertig.
   */
  Kontrolle kontrolle;
    
  public Ausgabe(Kontrolle kontrolle) {
    super("VelroRia Kontrollzentrum");

    this.kontrolle = kontrolle;

    // Schliessen des Fensters wird ignoriert
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    JPanel myPane = new JPanel();
    myPane.setLayout(new BoxLayout(myPane, BoxLayout.Y_AXIS));

    //Ausgabebereich
    ausgabe = new JTextArea(10, 15);
    ausgabe.setEditable(false);
    myPane.add(ausgabe);

    JPanel bottomPane = new JPanel();
    bottomPane.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    // Eingabebereich
    eingabe = new JTextField("", 20);
    // Pressing Enter in the field and clicking the button lead to the same eingabeFertig path, so
    // both get the same validation.
    eingabe.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        eingabeFertig(); 
      } // End of anonymous method for ActionListener
    });
    eingabe.requestFocusInWindow();
    // Anonymous inner class listener 
    this.addWindowListener( new WindowAdapter() {
      // Each time the window is activated or opened, focus moves back to the input field, so typed
      // input goes straight into it.
      public void windowActivated(WindowEvent e) {
        eingabe.requestFocusInWindow();
      } // End of method
      public void windowGainedFocus(WindowEvent e) {
        eingabe.requestFocusInWindow();
      } // End of method
      public void windowOpened(WindowEvent e) {
        eingabe.requestFocusInWindow();
      } // End of method
    }); // Ende anonymous inner class listener
    bottomPane.add(eingabe);

    // "Eingabe"-Button
    eingabeButton.setEnabled(false);
    // The field and the button start disabled; eingabeFertig disables them again after each
    // accepted value.
    eingabe.setEnabled(false);
    eingabeButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        eingabeFertig(); 
      } // End of anonymous method for ActionListener
    });
    bottomPane.add(eingabeButton);

    myPane.add(bottomPane);

    // The content pane lays this panel out in its centre. The toolbar is added next with the
    // "First" constraint, which is BorderLayout.PAGE_START, so it sits above the panel.
    getContentPane().add( myPane );

    //Toolbar erstellen
    getContentPane().add( createToolBar(), "First");

    setSize( 400, 400 );

    // Fenster sichtbar machen
    show();
  }

  // Erstellt die Steuerleiste mit all ihren verschiednen Buttons
  public JToolBar createToolBar() {
    // Enlarged font size used for the text labels on the toolbar buttons.
    float toolBarFontSize = 19.0f;
    
    toolBar.setFloatable(false); 
    
    //Buttons erzeugen
    if ( System.getProperty("os.name").toLowerCase().indexOf("mac") != -1 ) {
      // Unter MacOS Icon-Buttons verwenden
      startButton = new JButton(new ImageIcon(getClass().getResource(java.io.File.separator + "Play24.gif")));
      
      stepButton = new JButton(new ImageIcon(getClass().getResource(java.io.File.separator + "StepForward24.gif")));
    } else {
      // If os.name contains "mac", the buttons show image icons; otherwise they show short text
      // labels. The font is set again after the branch, so every button gets the enlarged font.
      startButton = new JButton(">>");
      startButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
      
      stepButton = new JButton(">");
      stepButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    }
    
    // Buttons mit ihren Funktionen ausstatten
    
    //Start-Button
    startButton.setToolTipText("Führt das ganze Struktogramm aus.");
    startButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    startButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        // A run is prepared only when none is in progress. So pressing start after a few single
        // steps continues that run instead of starting over.
        if ( !Main.ausfuehrung.ausfuehrungLaeuft() )
          Main.main.ausfuehrungVorbereiten();
        Main.ausfuehrung.fuehreStruktogrammAus();
      } // End of anonymous method for ActionListener
    });
    toolBar.add(startButton);

    stepButton.setToolTipText("Führt das nächste Struktogrammelement aus.");
    stepButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        // Each click carries out exactly one structogram element through Main.main.
        Main.main.fuehreEinElementAus();
      } // End of anonymous method for ActionListener
    });
    toolBar.add(stepButton);
    
    // Separator einfügen
    toolBar.addSeparator(new Dimension(15, 1));
    
    //Lupen-Button
    JButton traceButton;
    if ( System.getProperty("os.name").toLowerCase().indexOf("mac") != -1 ) {
      // Unter MacOS Icon-Buttons verwenden
      traceButton = new JButton(new ImageIcon(getClass().getResource(java.io.File.separator + "lupe.gif")));
    } else {
      traceButton = new JButton("Trace");
      traceButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    }
    traceButton.setToolTipText("Zeigt den trace an/schliesst das trace-Fenster.");
    traceButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    traceButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        // Clicking toggles the trace window. A null tracer means it is closed, which is the state
        // the graphics code checks before writing X/Y values.
        if ( Main.main.tracer == null )
          Main.main.tracer = new Tracer();
        else {
          Main.main.tracer.dispose();
          Main.main.tracer = null;
        }
      } // End of anonymous method for ActionListener
    });
    toolBar.add(traceButton);

    // Separator einfügen
    toolBar.addSeparator(new Dimension(15, 1));
    
    // Java-Button
    JButton javaButton;
    if ( System.getProperty("os.name").toLowerCase().indexOf("mac") != -1 ) {
      // Unter MacOS Icon-Buttons verwenden
      javaButton = new JButton(new ImageIcon(getClass().getResource(java.io.File.separator + "Bean24.gif")));
    } else {
      javaButton = new JButton("J");
      javaButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    }
    javaButton.setToolTipText("Erzeugt den Java-Code zu diesem Struktogramm.");
    javaButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    javaButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        // A new generator is created from the current struktogrammPane on every click, so the code
        // reflects the structogram as it is at that moment.
        JavaGenerierer javaGen = new JavaGenerierer(Main.main.struktogrammPane);
        javaGen.starteGenerierung();
      } // End of anonymous method for ActionListener
    });
    toolBar.add(javaButton);
      
    // Python-Button
    JButton pythonButton;
    if ( System.getProperty("os.name").toLowerCase().indexOf("mac") != -1 ) {
      // Unter MacOS Icon-Buttons verwenden
      pythonButton = new JButton(new ImageIcon(getClass().getResource(java.io.File.separator + "python.gif")));
    } else {
      pythonButton = new JButton("P");
      pythonButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    }
    pythonButton.setToolTipText("Erzeugt den Python-Code zu diesem Struktogramm.");
    pythonButton.setFont(toolBar.getFont().deriveFont(toolBarFontSize));
    pythonButton.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent newEvent) {
        PythonGenerierer pythGen = new PythonGenerierer(Main.main.struktogrammPane);
        pythGen.starteGenerierung();
      } // End of anonymous method for ActionListener
    });
    toolBar.add(pythonButton);

    return toolBar;
  }
  
  /**
   * Handles events the same way as Enter and the "Eingabe" button.
   */
  public void actionPerformed( ActionEvent evt ) {
    eingabeFertig();
  }
  
  /**
   * Clears both text areas and shows the window again; the enabled state of the input controls is
   * left as it is.
   */
  public void reset() {
    ausgabe.setText("");
    eingabe.setText("");
    show();
  }
  
  /**
   * Appends the text unchanged with no added line break, so callers must supply their own
   * newlines.
   */
  public void gibAus(String text) {
    ausgabe.append(text);
  }
  
  public void eingabeFertig() {      
    // The text is checked after trimming, so "   " counts as empty. The error is shown and the
    // field stays enabled for a new attempt.
    if ( eingabe().equals("") )
      new Fehlermeldung("Bitte eine Zahl eingeben!");
    else
      try {
        // The parsed value is only a check and is thrown away; kontrolle reads the text itself
        // through eingabe(). For example, "3.5" and "1e3" pass, but "3,5" throws
        // NumberFormatException. The controls are disabled before the hand-off so the same value
        // cannot be submitted twice.
        Double.valueOf(eingabe()).doubleValue();
        eingabeButton.setEnabled(false);
        eingabe.setEnabled(false);
        kontrolle.liesEingabeAus();
      } catch (Exception e) {
        // Any other exception, for example one thrown from liesEingabeAus, is shown in full. In
        // that case the input controls have already been disabled.
        if ( e instanceof NumberFormatException )
          new Fehlermeldung("Der eingegebene Text ist keine Zahl. Bitte eine Zahl eingeben!");
        else
          new Fehlermeldung(e);
      }
  }
  
  public String eingabe() {
    // Returns the text with surrounding whitespace removed, so " 42 " becomes "42" for both the
    // check and the reader.
    return eingabe.getText().trim();
  }
}
