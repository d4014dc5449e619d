/*
 * Shows the itemsets tab, then asks that panel to compute the frequent itemsets, so the
 * calculation runs on the tab now in view.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

/**
 * <p>Title: La Classe ActionItemsets</p>
 */

public class ActionItemsets extends GalnevoAction {

    public ActionItemsets() {
        super("itemsets");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        m_frame.setTabPanel(m_frame.getItemsetsPanel());
        m_frame.getItemsetsPanel().calcItemsFreq();
    }
}
