package galnevo.gui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import galnevo.Galnevo;
import galnevo.Utilities;
import galnevo.images.Icons;

/** shows how many tasks are running : animated icon and count while tasks run, still icon otherwise
 * @see LogPanel */

public class TaskMonitor extends JLabel implements TaskLogger  {

    private final ImageIcon m_iconTask = Utilities.getIcon(Icons.ICON_TASK, Galnevo.class);
    private final ImageIcon m_iconTaskAnim = Utilities.getIcon(Icons.ICON_TASK_ANIM, Galnevo.class);
    private int m_count;

    public TaskMonitor() {
	super();
	m_count = 0;
	update();
    }

    public synchronized void taskStarted() {
	m_count++;
	update();
    }

    /** never takes the count below 0 */
    public synchronized void taskFinished() {
	if (m_count > 0)
	    m_count--;
	update();
    }

    private void update() {
	setIcon(m_count > 0 ? m_iconTaskAnim : m_iconTask);
	setText(m_count > 0 ? String.valueOf(m_count) : "");
    }

}
