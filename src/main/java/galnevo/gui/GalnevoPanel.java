package galnevo.gui;

import javax.swing.JPanel;

/** Jpanel improved with some specific fields
 */
public class GalnevoPanel extends JPanel {

    protected LogPanel m_logPanel;
    protected GalnevoFrame m_galnevoFrame;
    protected Thread m_runThread;

    /**
     * Both references stay null until GalnevoTabbedPane sets them. stopThread needs both.
     */
    protected GalnevoPanel() {
	super();
	m_logPanel = null;
	m_galnevoFrame = null;
	m_runThread = null;
    }

    public void setLogPanel(LogPanel lp) {
	m_logPanel = lp;
    }

    public void setGalnevoFrame(GalnevoFrame mf) {
	m_galnevoFrame = mf;
    }

    public boolean threadIsRunning() {
	if (m_runThread != null && m_runThread.isAlive())
	    return true;
	else 
	    return false;
    }

    // stops this panel's thread, if any
    public void stopThread() {
	if (m_runThread != null) {
	    m_logPanel.logMessage("Arrêt du traitement : thread "+m_runThread.getName());
	    // Clearing the reference makes threadIsRunning return false from now on.
	    // Le thread interrompu s'arrête de lui-même au prochain point de contrôle du calcul
	    m_runThread.interrupt();
	    m_runThread = null;
	}
        // notify the log panel once no panel runs a thread any more
	if (!m_galnevoFrame.getFileDBPanel().threadIsRunning() && 
	    !m_galnevoFrame.getDataPanel().threadIsRunning() && 
	    !m_galnevoFrame.getItemsetsPanel().threadIsRunning() && 
	    !m_galnevoFrame.getAssociationRulesPanel().threadIsRunning()) {
	    // This is reached even when this panel had no thread. It fires only once none of the four
	    // panels has a live thread.
	    m_logPanel.taskFinished();	
	}
    }

}
