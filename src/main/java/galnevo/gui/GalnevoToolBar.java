/*
 * Builds a floatable vertical toolbar of six icon buttons, each wired to an action looked up by
 * name in Galnevo. The buttons are static so other code, such as
 * GalnevoFrame.activePanelsAndButtons, can enable or disable them without holding the toolbar
 * instance.
 */
package galnevo.gui;

import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import galnevo.Galnevo;
import galnevo.Utilities;
import galnevo.images.Icons;

/** toolBar which offers quick access to main functionalities (import files, get itemsets, ...)
 */
public final class GalnevoToolBar extends JToolBar {

    /**
     * The buttons are static, made once at class load and shared.
     */
    public static final RolloverButton m_openBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_OPEN,Galnevo.class), "Ouvrir un fichier"); 
    public static final RolloverButton m_itemsetsBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_ITEMSETS,Galnevo.class), "Itemsets fréquents"); 
    public static final RolloverButton m_assocRulesBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_ASSOC_RULES,Galnevo.class), "Règles d'association"); 
    public static final RolloverButton m_deleteBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_DELETE,Galnevo.class), "Fermer le fichier/BDD courant"); 
    public static final RolloverButton m_stopBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_STOP,Galnevo.class), "Stoppe le traitement courant"); 
    public static final RolloverButton m_aboutBtn = new RolloverButton(Utilities.getIcon(Icons.ICON_ABOUT,Galnevo.class), "A propos de Galnevo");

    /**
     * Build this only once: each call adds the listeners again to the same shared buttons, and
     * adding the buttons here takes them away from any earlier toolbar.
     */
    public GalnevoToolBar() {
	super();

	this.setFloatable(true);
	this.setOrientation(SwingConstants.VERTICAL);

	// assignations
	m_stopBtn.addActionListener(Galnevo.getAction("stop"));
	m_aboutBtn.addActionListener(Galnevo.getAction("about"));
	m_openBtn.addActionListener(Galnevo.getAction("open"));
	m_assocRulesBtn.addActionListener(Galnevo.getAction("association"));
	m_deleteBtn.addActionListener(Galnevo.getAction("delete"));
	m_itemsetsBtn.addActionListener(Galnevo.getAction("itemsets"));

	// The add order gives the top-to-bottom order in the vertical bar.
	this.add(m_openBtn);
	this.add(m_itemsetsBtn);
	this.add(m_assocRulesBtn);
	this.add(m_deleteBtn);  
	this.add(m_stopBtn);	
	this.add(m_aboutBtn);

    }

}
