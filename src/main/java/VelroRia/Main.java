/*
 * Builds the main editor window for structure diagrams. The constructor fills a StruktogrammPane
 * with one of several built-in example diagrams, wraps it in a scroll pane, and adds a toolbar,
 * menus and the execution control. The plus and minus toolbar buttons edit the pane through its
 * highlighted element, but only while the shared Kontrolle reports that no run is in progress. New
 * and Open replace the whole pane: each removes the old scroll pane, wraps the new pane through
 * resetScrollPane, then calls refresh to pack and show the frame. Save and Open use Java object
 * serialization of the pane to a file named theTime in the working directory. The frame itself,
 * the menu bar and the Kontrolle are static, so they are shared across the program rather than
 * held per window.
 */
package VelroRia;

import VelroRia.Ausfuehrung.GrafischeAusgabe;
import VelroRia.Ausfuehrung.Kontrolle;
import VelroRia.Ausfuehrung.Tracer;
import VelroRia.GUI.AboutBox;
import VelroRia.GUI.Fehlermeldung;
import VelroRia.Visualisierung.AusgabeVisualisierer;
import VelroRia.Visualisierung.AuswahlelementVisualisierer;
import VelroRia.Visualisierung.EingabeVisualisierer;
import VelroRia.Visualisierung.FTMotorAn;
import VelroRia.Visualisierung.FTMotorAus;
import VelroRia.Visualisierung.FallsVisualisierer;
import VelroRia.Visualisierung.SchleifeVisualisierer;
import VelroRia.Visualisierung.StruktogrammPane;
import VelroRia.Visualisierung.StruktogrammelementVisualisierer;
import VelroRia.Visualisierung.TurtleDreheTurtle;
import VelroRia.Visualisierung.TurtleGeheVorwaerts;
import VelroRia.Visualisierung.TurtleGrafikLoeschen;
import VelroRia.Visualisierung.WertzuweisungVisualisierer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * <p>Title: DynaStuct</p>
 *
 * <p>Description: Editor fuer Nassi-Shneiderman Diagramme, die dynamisch ausgefuehrt werden koennen.</p>
 */

public class Main extends JFrame implements ActionListener, ItemListener {
  // Leeres Struktogramm.
  public static final int LEER = 0;

  /**
   * ALTER through FT, like LEER, each pick an example diagram in fuegeStandardBeispielEin; main
   * reads the same number from the first command-line argument.
   */
  public static final int ALTER = 1;

  public static final int TRACE = 2;

  public static final int JAVA = 3;

  public static final int SCHLEIFE = 4;

  public static final int EINGABE = 5;

  public static final int TURTLE = 6;

  public static final int FT = 7;

  public final static String PRODUCT_NAME = "VelroRia";

  /**
   * Set by the Modus menu, true after Einsteiger and false after Fortgeschrittene; public and
   * static, so one value is shared program-wide.
   */
  public static boolean einsteigerMode = true;

  public static boolean turtleMode = false;

  /**
   * Set on the Graphics in paint after the frame has drawn itself.
   */
  private Font font = new Font( "serif", Font.BOLD | Font.ITALIC, 36 );

  /**
   * Loaded in the constructor and supplies the action and menu labels, so every key read in
   * createActions and addMenus must exist in the bundle.
   */
  protected ResourceBundle resbundle;

  protected AboutBox aboutBox;

  // Actions for the menus
  protected Action newAction;

  protected Action quitAction;

  protected Action openAction;

  protected Action closeAction;

  protected Action saveAction;

  protected Action saveAsAction;

  protected Action undoAction;

  protected Action cutAction;

  protected Action copyAction;

  protected Action pasteAction;

  protected Action clearAction;

  protected Action selectAllAction;

  // Main Menu.
  public static JMenuBar mainMenuBar;

  // Simulation der Turtle-Grafik.
  public GrafischeAusgabe grAusgabe;

  // Zur Ausgabe des Java-Tracings.
  public Tracer tracer;

  // Menue File.
  protected JMenu fileMenu;

  // Menue Edit.
  protected JMenu editMenu;

  /**
   * Holds the Einsteiger and Fortgeschrittene radio items and the Turtle-Grafik check box, all
   * reported to itemStateChanged.
   */
  protected JMenu modusMenu;

  /**
   * Current diagram, replaced wholesale by New and Open; the button listeners read this field on
   * each click, so they act on the replacement.
   */
  public StruktogrammPane struktogrammPane;

  /**
   * Wraps struktogrammPane; resetScrollPane adds a fresh scroll pane on each call, so the old one
   * has to be removed before a pane is replaced.
   */
  JScrollPane scrollPane;

  public static final int ELEMENT_HOEHE = 50;

  /**
   * Created near the end of the constructor; the button listeners consult it on each click to
   * block editing while a diagram runs.
   */
  public static Kontrolle ausfuehrung;

  // Werkzeugleiste.
  JToolBar toolBar = new JToolBar( "Steuerung" );

  public JButton plusButton = new JButton( " + " );

  /**
   * May be replaced by an icon button on macOS in the constructor, before its tooltip, font and
   * listener are set.
   */
  public JButton minusButton = new JButton( " - " );

  // Main reference.
  public static Main main;

  // Resource-URLs.
  public static URL playIcon;

  public static URL ausgabeIcon;

  public static URL stepIcon;

  public static URL beanIcon;

  public static URL errorIcon;

  public static URL deleteIcon;

  /**
   * Toolbar field whose text becomes the window title when Enter is pressed.
   */
  JTextField methodenName;

  /**
   * beispiel chooses the starting example, one of LEER to FT; any other value leaves the pane
   * without elements.
   */
  public Main( int beispiel ) {
    // Stored first, so the static reference is already set while the rest of the constructor runs.
    main = this;

    setDefaultCloseOperation( EXIT_ON_CLOSE );
    // Created here, filled by addMenus and installed by setJMenuBar.
    mainMenuBar = new JMenuBar();
    
    // Icons for VelroRia (Ressourcenpfade verwenden immer '/').
    playIcon = getClass().getResource( "/Play24.gif" );
    stepIcon = getClass().getResource( "/StepForward24.gif" );
    beanIcon = getClass().getResource( "/Bean24.gif" );
    ausgabeIcon = getClass().getResource( "/Ausgabe.gif" );
    deleteIcon = getClass().getResource( "/Delete24.gif" );
    // Only checked when assertions are enabled; this URL is needed for the macOS minus icon.
    assert deleteIcon != null;
    errorIcon = getClass().getResource( "/StopFehler.gif" );

    // Used in methods that read from ResourceBundle.
    resbundle = ResourceBundle.getBundle( "DynaStructstrings", Locale.getDefault() );
    // The title stands for the method name and starts empty until aendereMethodenName sets it.
    setTitle( "" ); //Methodenname
    // The pane must be filled by fuegeStandardBeispielEin before resetScrollPane wraps it.
    struktogrammPane = new StruktogrammPane( null );
    struktogrammPane.setMinimumSize( new Dimension( 500, 100 ) );

    fuegeStandardBeispielEin( beispiel );

    resetScrollPane( struktogrammPane );

    // Plus-Button
    float toolBarFontSize = 19;
    plusButton.setToolTipText( "F\u00fcge ein neues Element ein." );
    plusButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent newEvent ) {// Element einfuegen.
        // Clicks are ignored while a diagram is running.
        if ( !ausfuehrung.ausfuehrungLaeuft() ) {
          // With a highlighted element, the insertion is delegated to that element.
          if ( struktogrammPane.akutellesHighlight != null ) {
            struktogrammPane.akutellesHighlight.fuegeElementEin();
          }
          else {
            // Kein Element markiert: am letzten Element einfuegen.
            Component[] components = struktogrammPane.getComponents();
            // The class of the last component is printed when it is not a
            // StruktogrammelementVisualisierer, before the cast below is tried.
            if ( ! ( components[ struktogrammPane.getComponentCount() - 1] instanceof StruktogrammelementVisualisierer ) )
              System.out.println( components[ struktogrammPane.getComponentCount() - 1].getClass() );
            ( ( StruktogrammelementVisualisierer ) components[struktogrammPane.getComponentCount() -
               1] ).fuegeElementEin();
          }
          // Re-packs the frame so the window grows to fit the added element.
          pack();
        }
      }
    } );

    plusButton.setFont( toolBar.getFont().deriveFont( toolBarFontSize ) );
    toolBar.add( plusButton );

    // When os.name contains mac, the text button is swapped for one showing the delete icon; this
    // happens before tooltip, font and listener are set, so the new button receives them.
    if ( System.getProperty( "os.name" ).toLowerCase().indexOf( "mac" ) != -1 ) {
      minusButton = new JButton( new ImageIcon( Main.deleteIcon ) );
    }

    // Minus-Button
    minusButton.setToolTipText( "Entfernt das markierte Element." );
    minusButton.setFont( toolBar.getFont().deriveFont( toolBarFontSize ) );
    minusButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent newEvent ) {// Element entfernen.
        // Removal needs an idle run and a highlighted element.
        if ( !ausfuehrung.ausfuehrungLaeuft() && struktogrammPane.akutellesHighlight != null ) {
          int neuerIndex = -1;
          Component[] components = struktogrammPane.getComponents();
          // Looks for the highlighted element among the pane's top-level components; if it is not
          // found there, neuerIndex stays -1.
          for ( int index = 0; index < struktogrammPane.getComponentCount(); index++ ) {
            if ( struktogrammPane.akutellesHighlight == components[index] ) {
              neuerIndex = index;
            }
          }
          // Picks which element to highlight after removal. With A, B, C, removing C at index 2
          // gives 2 >= 2, so the index becomes 1 and B is highlighted in the remaining A, B;
          // removing A at 0 keeps index 0, which is then B.
          if ( neuerIndex >= struktogrammPane.getComponentCount() - 1 ) {
            neuerIndex--;
          }
          // Clamps the not-found value -1 to 0.
          if ( neuerIndex < 0 ) {
            neuerIndex = 0;
          }

          boolean skipHighlight = false;
          // With a single component before removal, highlighting is skipped afterwards.
          if ( struktogrammPane.getComponentCount() == 1 ) {
            skipHighlight = true;
          }

          struktogrammPane.akutellesHighlight.entferneMich();
          // Re-reads the components, because the array taken before entferneMich still holds the
          // removed element.
          components = struktogrammPane.getComponents();
          if ( !skipHighlight ) {
            struktogrammPane.highlightComponent( ( StruktogrammelementVisualisierer )
                components[neuerIndex] );
          }
          pack();
        }
      }
    } );
    toolBar.add( minusButton );

    toolBar.addSeparator( new Dimension( 15, 1 ) );

    methodenName = new JTextField( 20 );
    methodenName.setToolTipText(
        "Hier kannst Du den Namen der Methode \u00e4ndern. Schliesse die Eingabe mit <return> ab." );
    // JTextField fires its ActionEvent when Enter is pressed.
    methodenName.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent newEvent ) {
        aendereMethodenName();
      }
    } );
    toolBar.add( methodenName );

    // Die Werkzeugleiste kann nicht herausgenommen werden.
    toolBar.setFloatable( false );

    // Setzt wenn man ueber ein Button faehrt eine graue Umrandung (Variabel).
    toolBar.setRollover( true );

    // The toolbar goes to the top of the content pane's BorderLayout; the scroll pane added
    // earlier without a constraint sits in the center.
    getContentPane().add( toolBar, "First" );

    // Aktionen fuer Menue's.
    createActions();

    // Menue's.
    addMenus();
    // Installs the bar that addMenus filled; paint sets it again on every repaint.
    setJMenuBar( mainMenuBar );

    // Diagramm-Ausfuehrungs-Steuerung.
    ausfuehrung = new Kontrolle();

    // Packs and shows the frame before the turtle window exists, so grAusgabe stays null until the
    // next line runs.
    refresh();

    // Fenster der Turtle-Grafik.
    grAusgabe = new GrafischeAusgabe();
  }

  // -----------------------------------------------------------

  public void resetScrollPane( StruktogrammPane struktogrammPane ) {
    // Each call creates and adds a new scroll pane; newActionClass and openActionClass remove the
    // old scrollPane before calling it.
    scrollPane = new JScrollPane( struktogrammPane );
    scrollPane.setMinimumSize( new Dimension( 600, 100 ) );

    // Added without a constraint, so it takes the center of the content pane.
    getContentPane().add( scrollPane );
  }

  // -----------------------------------------------------------

  public void refresh() {
    // Sizes the frame to the preferred sizes of its components, then shows it.
    pack();
    setVisible( true );
  }

  // Macht den Text im Titel Text-Feld zum Methodennamen..
  public void aendereMethodenName() {
    // Clears the field after copying, so the next entry starts empty.
    this.setTitle( methodenName.getText() );
    methodenName.setText( "" );
  }

  // -----------------------------------------------------------

  // Bereitet die Ausfuehrung des Diagramms vor.
  public void ausfuehrungVorbereiten() {
    ausfuehrung.ausfuehrungVorbereiten( struktogrammPane );
  }

  /**
   * Appends the chosen example's elements to struktogrammPane in order and removes none, so
   * callers pass a fresh pane.
   */
  public void fuegeStandardBeispielEin( int beispiel ) {
    switch ( beispiel ) {
      case LEER:
        // Even an empty diagram holds one placeholder element, which gives the plus button a last
        // element to insert at.
        struktogrammPane.add( new AuswahlelementVisualisierer( struktogrammPane ) );
        break;

      case ALTER:
        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "\"wie alt bist Du?\"" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "32" ) );
        struktogrammPane.add( new FallsVisualisierer( struktogrammPane, "alter", "3" ) );
        break;

      case TRACE:
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "test", "500" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "32" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "bla", "3" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "3" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "bla", "32" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "bla", "78" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "neu", "713" ) );

        break;

      case JAVA:
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "test", "500" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "32" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "bla", "3" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "3" ) );
        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "\"mein alter ist \" alter * 12 \" Monate.\"" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "bla", "78" ) );
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "neu", "713" ) );
        break;

      case SCHLEIFE:
        struktogrammPane.add( new WertzuweisungVisualisierer( struktogrammPane, "alter", "3" ) );
        struktogrammPane.add( new SchleifeVisualisierer( struktogrammPane, "alter", "0" ) );
        break;

      case EINGABE:
        struktogrammPane.add( new EingabeVisualisierer( struktogrammPane, "alter" ) );
        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "alter" ) );
        struktogrammPane.add( new EingabeVisualisierer( struktogrammPane, "v" ) );
        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "\"Wert von v:\" v" ) );
        break;

      case TURTLE:
        struktogrammPane.add( new TurtleGrafikLoeschen( struktogrammPane ) );
        struktogrammPane.add( new TurtleGeheVorwaerts( struktogrammPane, 10.0 ) );

        struktogrammPane.add( new TurtleDreheTurtle( struktogrammPane, 270.0 ) );
        struktogrammPane.add( new TurtleGeheVorwaerts( struktogrammPane, 40.0 ) );

        struktogrammPane.add( new TurtleDreheTurtle( struktogrammPane, 270.0 ) );
        struktogrammPane.add( new TurtleGeheVorwaerts( struktogrammPane, 40.0 ) );

        struktogrammPane.add( new TurtleDreheTurtle( struktogrammPane, 270.0 ) );
        struktogrammPane.add( new TurtleGeheVorwaerts( struktogrammPane, 40.0 ) );

        struktogrammPane.add( new TurtleDreheTurtle( struktogrammPane, 270.0 ) );
        struktogrammPane.add( new TurtleGeheVorwaerts( struktogrammPane, 40.0 ) );

        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "\"Ende.\"" ) );
        break;

      case FT:
        struktogrammPane.add( new FTMotorAn( struktogrammPane ) );
        struktogrammPane.add( new FTMotorAus( struktogrammPane ) );
        struktogrammPane.add( new AusgabeVisualisierer( struktogrammPane, "\"Ende.\"" ) );
        break;

      // Unknown numbers add nothing, leaving the pane without elements.
      default:
    }
  }

  // -----------------------------------------------------------

  public void fuehreEinElementAus() {
    // The first step of a run prepares execution with the current pane; later steps continue the
    // run already in progress.
    if ( !ausfuehrung.ausfuehrungLaeuft() ) {
      ausfuehrung.ausfuehrungVorbereiten( struktogrammPane );
    }
    ausfuehrung.fuehreEinElementAus();
  }

  // -----------------------------------------------------------
  // Aktionen für Menü erzeugen.
  public void createActions() {
    // Platform menu modifier, so N becomes Ctrl+N on most systems and Command+N on macOS.
    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

    newAction = new newActionClass( resbundle.getString( "newItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_N, shortcutKeyMask ) );

    // Quit is bound to B together with the menu modifier.
    quitAction = new quitActionClass( resbundle.getString( "quitItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_B, shortcutKeyMask ) );

    openAction = new openActionClass( resbundle.getString( "openItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_O, shortcutKeyMask ) );

    closeAction = new closeActionClass( resbundle.getString( "closeItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_W, shortcutKeyMask ) );

    saveAction = new saveActionClass( this, resbundle.getString( "saveItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_S, shortcutKeyMask ) );

    // Save As and Clear get no accelerator.
    saveAsAction = new saveAsActionClass( resbundle.getString( "saveAsItem" ) );

    undoAction = new undoActionClass( resbundle.getString( "undoItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_Z, shortcutKeyMask ) );

    cutAction = new cutActionClass( resbundle.getString( "cutItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_X, shortcutKeyMask ) );

    copyAction = new copyActionClass( resbundle.getString( "copyItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_C, shortcutKeyMask ) );

    pasteAction = new pasteActionClass( resbundle.getString( "pasteItem" ),
        KeyStroke.getKeyStroke( KeyEvent.VK_V, shortcutKeyMask ) );
    clearAction = new clearActionClass( resbundle.getString( "clearItem" ) );

    selectAllAction = new selectAllActionClass( resbundle.getString( "selectAllItem" ),
      KeyStroke.getKeyStroke( KeyEvent.VK_A, shortcutKeyMask ) );

  }

  // -----------------------------------------------------------
  // Menues hinzufügen.

  public void addMenus() {
    // File menue.
    fileMenu = new JMenu( resbundle.getString( "fileMenu" ) );

    // The items wrap the action fields, so createActions must have run first.
    fileMenu.add( new JMenuItem( newAction ) );
    fileMenu.add( new JMenuItem( openAction ) );
    fileMenu.add( new JMenuItem( saveAction ) );
    fileMenu.add( new JMenuItem( quitAction ) );
    mainMenuBar.add( fileMenu );

    // Edit menue.
    editMenu = new JMenu( resbundle.getString( "editMenu" ) );

    editMenu.add( new JMenuItem( undoAction ) );
    editMenu.addSeparator();
    editMenu.add( new JMenuItem( cutAction ) );
    editMenu.add( new JMenuItem( copyAction ) );
    editMenu.add( new JMenuItem( pasteAction ) );
    editMenu.add( new JMenuItem( clearAction ) );
    editMenu.addSeparator();
    editMenu.add( new JMenuItem( selectAllAction ) );

    // Modus menue.
    modusMenu = new JMenu( "Modus" );

    // The group keeps only one of the two mode items selected; Einsteiger starts selected to match
    // the initial einsteigerMode of true.
    ButtonGroup group = new ButtonGroup();
    JRadioButtonMenuItem rbMenuItem = new JRadioButtonMenuItem( "Einsteiger" );
    rbMenuItem.setSelected( true );
    group.add( rbMenuItem );
    rbMenuItem.addItemListener( this );
    modusMenu.add( rbMenuItem );

    rbMenuItem = new JRadioButtonMenuItem( "Fortgeschrittene" );
    rbMenuItem.setSelected( false );
    group.add( rbMenuItem );
    rbMenuItem.addItemListener( this );
    modusMenu.add( rbMenuItem );

    modusMenu.addSeparator();

    // Checking this item shows the turtle window and unchecking hides it, through
    // itemStateChanged.
    JCheckBoxMenuItem cbMenuItem = new JCheckBoxMenuItem( "Turtle-Grafik" );
    cbMenuItem.addItemListener( this );
    modusMenu.add( cbMenuItem );

    mainMenuBar.add( modusMenu );
  }

  // -----------------------------------------------------------
  // Damit alle Menees angezeigt werden.

  public void paint( Graphics g ) {
    // Normal painting runs first, then the shared menu bar is set again on every repaint.
    super.paint( g );
    g.setColor( Color.blue );
    g.setFont( font );
    setJMenuBar( mainMenuBar );
  }

  // -----------------------------------------------------------

  public void actionPerformed( ActionEvent e ) {
    // Casts the source to JMenuItem and only prints a description of it.
    JMenuItem source = ( JMenuItem ) ( e.getSource() );
    String s = "Action event detected.\n" +
        "    Event source: " + source.getText() +
        " (an instance of " + source.getClass() + ")";
    System.out.println( s );
  }

  // -----------------------------------------------------------

  public void itemStateChanged( ItemEvent e ) {
    // All three Modus items share this listener and are told apart by their text, so a label
    // changed in addMenus must be changed here as well.
    JMenuItem source = ( JMenuItem ) ( e.getSource() );
    if ( source.getText().equals( "Turtle-Grafik" ) ) {
      // Only the check box reaches this branch; SELECTED shows the turtle window, the other state
      // hides it.
      if ( e.getStateChange() == ItemEvent.SELECTED ) {
        grAusgabe.setVisible( true );
        grAusgabe.show();
      }
      else {
        grAusgabe.setVisible( false );
        grAusgabe.hide();
      }
    }

    // The event's state is not checked, so a deselect event from a mode item also sets the flag
    // for that item.
    if ( source.getText().equals( "Einsteiger" ) ) {
      einsteigerMode = true;
    }
    if ( source.getText().equals( "Fortgeschrittene" ) ) {
      einsteigerMode = false;
    }

  }

  // ***********************************************************
  // Listeners und Action-Klassen.
  // ***********************************************************

  public class newActionClass
      extends AbstractAction {
    public newActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    /**
     * Replaces the diagram with a fresh one: the old scroll pane is removed, a new pane gets the
     * LEER example and is wrapped anew.
     */
    public void actionPerformed( ActionEvent e ) {
      System.out.println( "New..." );
      // JFrame forwards remove to its content pane, where resetScrollPane put the scroll pane.
      remove( scrollPane );
      struktogrammPane = new StruktogrammPane( null );
      fuegeStandardBeispielEin( LEER );
      resetScrollPane( struktogrammPane );
      refresh();
    }
  }

  // -----------------------------------------------------------

  public class quitActionClass
      extends AbstractAction {
    public quitActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      // Ends the JVM at once with status 0, without saving.
      System.exit( 0 );
    }
  }

  // -----------------------------------------------------------

  public class openActionClass
      extends AbstractAction {
    public openActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Open..." );

      StruktogrammPane struktogrammPane2 = null;
      // Reads the pane back from theTime in the working directory, the same file name that Save
      // writes.
      try ( FileInputStream in = new FileInputStream( "theTime" );
            ObjectInputStream s = new ObjectInputStream( in ) ) {
        struktogrammPane2 = ( StruktogrammPane ) s.readObject();
      }
      catch ( Exception ex ) {
        // Any failure, such as a missing file, a stream error or a failed cast to
        // StruktogrammPane, is only printed and leaves struktogrammPane2 null.
        System.out.println( ex );
      }
      // Nichts geladen: aktuelles Diagramm behalten.
      if ( struktogrammPane2 == null ) {
        return;
      }
      // The order matters: remove the old scroll pane, point the field at the loaded pane, then
      // wrap and add it.
      remove( scrollPane );
      struktogrammPane = struktogrammPane2;
      resetScrollPane(struktogrammPane);
      // The highlight is reset through highlightComponent with null before the frame is refreshed.
      struktogrammPane.highlightComponent(null);
      refresh();
    }
  }

  // -----------------------------------------------------------

  public class closeActionClass
      extends AbstractAction {
    public closeActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Close..." );
    }
  }

  // -----------------------------------------------------------

  public class saveActionClass
      extends AbstractAction {
    Main frame;

    public saveActionClass( Main frame, String text, KeyStroke shortcut ) {
      super( text );
      this.frame = frame;
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Saving theTime..." );
      // Serializes the current pane, with all the elements it holds, to theTime in the working
      // directory, replacing any earlier file.
      try ( FileOutputStream out = new FileOutputStream( "theTime" );
            ObjectOutputStream s = new ObjectOutputStream( out ) ) {
        // Every object reachable from the pane must be Serializable, or writeObject throws and the
        // catch block below runs.
        s.writeObject( struktogrammPane );
        s.flush();
      }
      catch ( Exception ex ) {
        System.out.println( ex );
        // Failures are printed and also shown through Fehlermeldung, while Open only prints them.
        new Fehlermeldung( "Das Diagramm wurde nicht gespeichert: " + ex );
      }
    }
  }

  // -----------------------------------------------------------

  public class saveAsActionClass
      extends AbstractAction {
    public saveAsActionClass( String text ) {
      super( text );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Save As..." );
    }
  }

  // -----------------------------------------------------------

  public class undoActionClass
      extends AbstractAction {
    public undoActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Undo..." );
    }
  }

  // -----------------------------------------------------------

  public class cutActionClass
      extends AbstractAction {
    public cutActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Cut..." );
    }
  }

  // -----------------------------------------------------------

  public class copyActionClass
      extends AbstractAction {
    public copyActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Copy..." );
    }
  }

  // -----------------------------------------------------------

  public class pasteActionClass
      extends AbstractAction {
    public pasteActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Paste..." );
    }
  }

  // -----------------------------------------------------------

  public class clearActionClass
      extends AbstractAction {
    public clearActionClass( String text ) {
      super( text );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Clear..." );
    }
  }

  public class selectAllActionClass
      extends AbstractAction {
    public selectAllActionClass( String text, KeyStroke shortcut ) {
      super( text );
      putValue( ACCELERATOR_KEY, shortcut );
    }

    public void actionPerformed( ActionEvent e ) {
      System.out.println( "Select All..." );
    }
  }

  // -----------------------------------------------------------

  public static void main( String[] args ) {
    // An optional first argument selects the starting example by number, for example 6 loads
    // TURTLE; a non-numeric argument makes parseInt throw NumberFormatException before any window
    // appears.
    new Main( args.length > 0 ? Integer.parseInt( args[0] ) : LEER );
  }
}
