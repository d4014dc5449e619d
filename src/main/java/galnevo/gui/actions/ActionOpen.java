/*
 * Brings the file database tab forward before calling its open method, so the file panel is
 * visible while a database is opened.
 */
package galnevo.gui.actions;

import java.awt.event.ActionEvent;

/**
 * <p>Title: La Classe ActionOpen</p>
 */

public class ActionOpen extends GalnevoAction {

    public ActionOpen() {
        super("open");
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Action: " + m_name);
        m_frame.setTabPanel(m_frame.getFileDBPanel());
        m_frame.getFileDBPanel().open();
    }
}
