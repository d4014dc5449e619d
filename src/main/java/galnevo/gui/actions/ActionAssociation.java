/*
 * Switches to the association rules tab, then starts the rule calculation on that same panel, so
 * the results appear in the tab just shown.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

/**
 * <p>Title: La Classe ActionAssociation</p>
 */

public class ActionAssociation extends GalnevoAction {

    public ActionAssociation() {
        super("association");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        m_frame.setTabPanel(m_frame.getAssociationRulesPanel());
        m_frame.getAssociationRulesPanel().calcAssocRules();
    }
}
