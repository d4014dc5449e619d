/*
 * Stops the thread of whichever panel is current, then refreshes the buttons of both calculation
 * panels, whatever tab was shown.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

/**
 * <p>Title: La Classe ActionStop</p>
 */

public class ActionStop extends GalnevoAction {

    public ActionStop() {
        super("stop");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        m_frame.getCurrentPanel().stopThread();
        m_frame.getAssociationRulesPanel().enableDisableButtons();
        m_frame.getItemsetsPanel().enableDisableButtons();
    }
}
