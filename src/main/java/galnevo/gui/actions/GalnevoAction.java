package galnevo.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galnevo.gui.GalnevoFrame;

/**
 * <p>Title: Interface des Actions</p>
 */

public abstract class GalnevoAction implements ActionListener {

    /**
     * Static and shared by every action. setFrame must run before any action fires, or m_frame is
     * null.
     */
    protected static GalnevoFrame m_frame = null;
    protected String m_name;

    /**
     * Constructeur
     *
     * @param s String - nom
     */
    public GalnevoAction(String s) {
        m_name = s;
    }

    /**
     * Retourne le nom
     *
     * @return String
     */
    public String getName() {
        return m_name;
    }

    /**
     * Autorise la référence locale à m_frame
     *
     * @param frame GalnevoFrame
     */
    public static void setFrame(GalnevoFrame frame) {
        m_frame = frame;
    }

    /**
     * Doit être implémentée
     *
     * @param e ActionEvent
     */
    public abstract void actionPerformed(ActionEvent e);
}
