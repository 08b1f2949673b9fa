package VelroRia.Ausfuehrung;

import VelroRia.Main;
import VelroRia.Visualisierung.TurtleStift;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Turtle window. All drawing goes into an offscreen image, and paint and update only copy it,
 * which avoids flicker.
 */
public class GrafischeAusgabe
  extends JFrame
  implements ActionListener
{
  public boolean stiftAufPapier = true;
  public double alteXKoord = 0.0, alteYKoord = 0.0;
  public double orientierung;
  Image offscreen;		  // for double buffering
  Dimension offscreensize;	  // size of the offscreen image
  Graphics offgraphics;		  // offscreen graphics context
  
  public GrafischeAusgabe() {
    super("VelroRia Turtle-Grafik");

    // Schliessen des Fensters wird ignoriert
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    JPanel myPane = new JPanel();
    myPane.setLayout(new BoxLayout(myPane, BoxLayout.Y_AXIS));

    setSize( 430, 450 );
    setLocation(400, 0);
    setResizable(false);

    // createImage returns null until the frame is displayable, so the frame is shown once and
    // hidden again. It reappears on the first move or clear.
    show();
    hide();
    
    Dimension d = getSize();
    offscreen = createImage(d.width, d.height);
    offscreensize = d;
    offgraphics = offscreen.getGraphics();
    offgraphics.setFont(getFont());
    offgraphics.setColor(getBackground());
    offgraphics.fillRect(0, 0, d.width, d.height);
    offgraphics.setColor(Color.black);
  }
  
  public void paint(Graphics g) { 
    g.drawImage(offscreen, 0, 0, null);
  }

  public void update(Graphics g) { 
    g.drawImage(offscreen, 0, 0, null); // to minimize flickering
  }

  /**
   * Every value other than HEBEN lowers the pen.
   */
  public void bewegeStift(int aktion) {
    if ( aktion == TurtleStift.HEBEN )
      stiftAufPapier = false;
    else
      stiftAufPapier = true;
  }
  
  public void loescheGrafik() {
    offgraphics.clearRect(0, 0, 430, 450);
    Main.main.grAusgabe.show();
    Main.main.grAusgabe.stiftAufPapier = true;
    // X- und Y-Koordinate im Tracer zurücksetzen
    if (Main.main.tracer != null) {
      // As in geheVorwaerts, only coordinates that actually change are sent to the tracer.
      if ( alteXKoord != 0 )
        Main.main.tracer.trageWertEin("T:X", 0.0);
      if ( alteYKoord != 0 )
        Main.main.tracer.trageWertEin("T:Y", 0.0);
    }
    alteXKoord = 0.0;
    alteYKoord = 0.0;
    // Und Winkel auf 0 setzen
    orientierung = 0.0;
    // Turtle im Ursprung zeichnen
    zeichneTurtle();
    repaint();
  }
  
  public void actionPerformed(ActionEvent evt) {
    // keine Aktion
  }
  
  /**
   * Positions are stored at twice the turtle distance, and the tracer gets half. Example:
   * orientation 90 and distance 10 give Y = -20 (tracer -10). X comes out as about 1.2e-15 and is
   * snapped to 0, so the tracer sees no X change.
   */
  public void geheVorwaerts(double abstand) { 
    // The marker is XOR-drawn, so it must be erased at the old position before the coordinates
    // change.
    loescheTurtle();
    double neuesX =
      alteXKoord + abstand * Math.cos((orientierung / 180)*Math.PI) * 2;
    if ( Math.abs(neuesX - Math.round(neuesX)) < 0.001 )
      neuesX = Math.round(neuesX); // wegen Ungenauigkeiten bei Multiplikationen
    double neuesY =
      alteYKoord - abstand * Math.sin((orientierung / 180)*Math.PI) * 2;
    if ( Math.abs(neuesY - Math.round(neuesY)) < 0.001 )
      neuesY = Math.round(neuesY); // wegen Ungenauigkeiten bei Multiplikationen
    // Strich auf Papier malen
    if (stiftAufPapier)
      zeichneLinieNach(neuesX, neuesY);
    
    // Tracer updaten
    if (Main.main.tracer != null) {
      if ( alteXKoord != neuesX )
        Main.main.tracer.trageWertEin("T:X", neuesX / 2);
      if ( alteYKoord != neuesY )
        Main.main.tracer.trageWertEin("T:Y", neuesY / 2);
    }
    
    // Werte speichern
    alteXKoord = neuesX;
    alteYKoord = neuesY;
    
    // Turtle wieder zeichnen
    zeichneTurtle();
    // Fenster sichtbar machen
    show();
  }
  
  /**
   * Degrees, accumulated without wrapping. There is no redraw because the marker is a square that
   * does not show direction.
   */
  public void dreheTurtle(double winkel) { 
    orientierung += winkel;
  }
  
  /**
   * Coordinates are truncated to int before doubling, so a stored X of 20.7 becomes pixel 20*2+200
   * = 240.
   */
  public void zeichneLinieNach(double x, double y) {
    // Das '+ 200 bzw. 230' ist nötig, da der Ursprung der Turtle gegenüber
    // dem Java-Ursprung (= oben links) verschoben ist. Das '* -2' ist nötig,
    // weil die y-Achse umgedreht ist.
    offgraphics.drawLine((int)alteXKoord*2 + 200, (int)alteYKoord*-2+230, (int)x*2 + 200, (int)y*-2+230);
    repaint();
  }
  
  public void loescheTurtle() {
    Graphics g = offgraphics;
    g.setXORMode(getBackground()); 
    g.drawRect((int)alteXKoord*2 + 199, (int)alteYKoord*-2+229, 2, 2);
    g.setPaintMode();
    repaint();
  }

  /**
   * Identical to loescheTurtle. A second XOR draw at the same spot restores the background, so
   * calls must pair at equal coordinates.
   */
  public void zeichneTurtle() {
    Graphics g = offgraphics;
    g.setXORMode(getBackground());
    g.drawRect((int)alteXKoord*2 + 199, (int)alteYKoord*-2+229, 2, 2);
    g.setPaintMode();
    repaint();
  }

  public synchronized void paintComponent(Graphics g) { 
    g.drawImage(offscreen, 0, 0, null);
  }
}
