/*
 * Closes the open database: when an algorithm interface is set, it logs the relation's name,
 * empties the result panels and returns the frame to the file tab.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

/**
 * <p>Title: La Classe ActionDelete</p>
 */

public class ActionDelete extends GalnevoAction {

    public ActionDelete() {
        super("delete");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        // With no interface set there is nothing to close and the action does nothing; setting it
        // to null below makes a repeated delete a no-op.
        if (m_frame.getAlgoInterface() != null) {
            m_frame.getLogPanel().logMessage("Fermeture base de données : " + m_frame.getTR().getRelationName());
            m_frame.getDataPanel().cleanAll();
            m_frame.getAssociationRulesPanel().cleanAll();
            m_frame.getFileDBPanel().cleanAll();
            m_frame.getFileDBPanel().cleanAll();
            m_frame.getItemsetsPanel().cleanAll();

            // Initialisation
            m_frame.setAlgoInterface(null);
            m_frame.activePanelsAndButtons(true, false, false, false);
            m_frame.setTabPanel(m_frame.getFileDBPanel());
        }
    }
}
