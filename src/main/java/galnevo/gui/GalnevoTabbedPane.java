package galnevo.gui;

import javax.swing.JTabbedPane;

/** tab pane gathered four GalnevoPanels
 */
public class GalnevoTabbedPane extends JTabbedPane {

    /**
     * These are public final, so GalnevoFrame's getters read them directly.
     */
    public final FileDBPanel m_fileDBPanel;
    public final DataPanel m_dataPanel;
    public final ItemsetsPanel m_itemsetsPanel;
    public final AssociationRulesPanel m_associationRulesPanel;

    GalnevoTabbedPane(LogPanel logPanel, GalnevoFrame mf) {
	super();

        m_fileDBPanel = new FileDBPanel();
        m_dataPanel = new DataPanel();
	m_itemsetsPanel = new ItemsetsPanel();
        m_associationRulesPanel = new AssociationRulesPanel();
 
	// assignations
	m_fileDBPanel.setLogPanel(logPanel);
	// Every tab shares the same log panel and frame.
	m_dataPanel.setLogPanel(logPanel);
	m_itemsetsPanel.setLogPanel(logPanel);
	m_associationRulesPanel.setLogPanel(logPanel);

	m_fileDBPanel.setGalnevoFrame(mf);
	m_dataPanel.setGalnevoFrame(mf);
	m_itemsetsPanel.setGalnevoFrame(mf);
	m_associationRulesPanel.setGalnevoFrame(mf);

	// adding tabbedPanels to the tabbedPane :
	this.addTab("Fichier/BDD", m_fileDBPanel);
	// This order fixes the tab indices 0 to 3 that GalnevoFrame.activePanelsAndButtons enables.
	this.addTab("Données", m_dataPanel);
	this.addTab("Itemsets fréquents", m_itemsetsPanel);
	this.addTab("Règles d'association", m_associationRulesPanel);

    }
  
}
