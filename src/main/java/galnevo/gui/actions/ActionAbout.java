/*
 * Opens the about dialog when the "about" action fires, with the shared frame as its owner, so
 * GalnevoAction.setFrame must have run first.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

import galnevo.gui.AboutDialog;

/**
 * <p>Title: La Classe ActionAbout</p>
 */

public class ActionAbout extends GalnevoAction {

    public ActionAbout() {
        super("about");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        AboutDialog dialog = new AboutDialog(m_frame);
        dialog.show();
    }
}
