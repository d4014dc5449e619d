/*
 * Builds the application's main window and acts as the access point other code uses to reach the
 * four tab panels, the log panel, a shared Chrono, and the file panel's reader and algorithm. The
 * constructor order matters: UI and look-and-feel setup come first, then the actions and
 * GalnevoAction's frame reference, then the log panel, the tabbed pane and the tab enabling, and
 * finally the toolbar, whose buttons call those actions. Closing the window ends the process.
 */
package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;

import galnevo.Chrono;
import galnevo.Galnevo;
import galnevo.Utilities;
import galnevo.associations.AlgoInterface;
import galnevo.data.TransactionsReader;
import galnevo.gui.actions.GalnevoAction;
import galnevo.images.Icons;

/** Galnevo's main frame
 */
public class GalnevoFrame extends JFrame {

    /**
     * Created once with the frame and returned by getChrono, so every caller shares the same
     * instance.
     */
    private final Chrono m_chrono;
    private TaskMonitor m_taskMonitor;

    private LogPanel m_logPanel;
    private GalnevoToolBar m_toolBar; 
    private GalnevoTabbedPane m_tabbedPane;

    public GalnevoFrame() {
	super();
 	
	m_chrono = new Chrono();

	Galnevo.initUI();
	Utilities.changePlaf(this,"metal");

	// Actions must exist before GalnevoToolBar is built, because its constructor looks them up by
	// name.
	Galnevo.initActions();
	GalnevoAction.setFrame(this);
	
	setTitle("Galnevo");
	setIconImage(super.getToolkit().createImage(Utilities.getURL(Icons.ICON_GALNEVO,Galnevo.class)));
	setSize(640,480);
	    
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		    // Exits the whole JVM at once, and any running panel thread ends with it.
		    System.exit(0);
		}
	    });

	m_taskMonitor = new TaskMonitor();
	
	// Built before the tabbed pane because each panel is handed this log panel there.
	m_logPanel = new LogPanel(m_taskMonitor);
	Container content = this.getContentPane();

	// Information message (logged on LogPanel)
	m_logPanel.logMessage(System.getProperty("os.name")+" "+System.getProperty("os.version")+" "+System.getProperty("os.arch"));
	m_logPanel.logMessage("Java "+System.getProperty("java.version")+" "+System.getProperty("java.vendor"));
	m_logPanel.logMessage("Merjadir : "+Galnevo.getGalnevoHome());
	// Weekday and month names come out in full, in the JVM's default locale.
	SimpleDateFormat sdf = new SimpleDateFormat("EEEE, d MMMM yyyy");
	Date today = new Date();
	m_logPanel.logMessage("Démarré le "+sdf.format(today));
	m_logPanel.statusMessage("Galnevo v"+Galnevo.RELEASE+" (build "+Galnevo.BUILD+")");
	
	m_tabbedPane = new GalnevoTabbedPane(m_logPanel,this);
	// At start only the file tab is usable. This also disables the static itemsets and rules
	// buttons, which exist as soon as GalnevoToolBar is loaded, before the toolbar itself is built
	// below.
	activePanelsAndButtons(true,false,false,false);
	m_toolBar = new GalnevoToolBar();

	content.setLayout(new BorderLayout());
	content.add(m_tabbedPane,BorderLayout.CENTER);
	content.add(m_toolBar,BorderLayout.WEST);
	content.add(m_logPanel,BorderLayout.SOUTH);

    }

    public LogPanel getLogPanel() {
	return m_logPanel;
    }
    
    public DataPanel getDataPanel() {
	return m_tabbedPane.m_dataPanel;
    }

    public FileDBPanel getFileDBPanel() {
	return m_tabbedPane.m_fileDBPanel;
    }

    public ItemsetsPanel getItemsetsPanel() {
	return m_tabbedPane.m_itemsetsPanel;
    }
    
    public AssociationRulesPanel getAssociationRulesPanel() {
	return m_tabbedPane.m_associationRulesPanel;
    }

    public void setTabPanel(GalnevoPanel p) {
	m_tabbedPane.setSelectedComponent(p);
    }
    
    public TransactionsReader getTR() {
	// The reader and algorithm live on the file panel, and these three methods only forward to it.
	return m_tabbedPane.m_fileDBPanel.getTR();
    }

    public AlgoInterface getAlgoInterface() {
	return m_tabbedPane.m_fileDBPanel.getAlgoInterface();
    }

    public void setAlgoInterface(AlgoInterface newAlgo) {
       	m_tabbedPane.m_fileDBPanel.setAlgoInterface(newAlgo);
    }
    
    public Chrono getChrono() {	
	return m_chrono;
    }

    public GalnevoPanel getCurrentPanel() {	
	// Every tab added by GalnevoTabbedPane is a GalnevoPanel, so this cast holds.
	return (GalnevoPanel)m_tabbedPane.getSelectedComponent();	
    }

     // enable or disable tabbed-panels and toolbar-buttons

    public void activePanelsAndButtons(boolean ft, boolean dt, boolean it, boolean art) {

 	// Indices follow the addTab order in GalnevoTabbedPane: 0 file, 1 data, 2 itemsets, 3 rules.
 	m_tabbedPane.setEnabledAt(0,ft);
	m_tabbedPane.setEnabledAt(1,dt);
	m_tabbedPane.setEnabledAt(2,it);
	m_tabbedPane.setEnabledAt(3,art);

	// Only the itemsets and rules buttons follow the tab flags; open, delete, stop and about are
	// left as they are.
	GalnevoToolBar.m_assocRulesBtn.setEnabled(art);
	GalnevoToolBar.m_itemsetsBtn.setEnabled(it);

    }

}
