package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** the panel at the bottom of the main frame : a log area, a status line and the task monitor
 */

public class LogPanel extends JPanel implements Logger, TaskLogger  {

    final LogTextArea m_log;
    final JLabel m_statusLbl;
    final TaskMonitor m_taskMonitor;

    public LogPanel(TaskMonitor tm) {
	super(new BorderLayout());
	m_taskMonitor = tm;
	m_log = new LogTextArea();
	m_statusLbl = new JLabel(" ");
	m_log.setPreferredSize(new Dimension(640, 130));

	JPanel status = new JPanel(new BorderLayout());
	status.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
	status.add(m_statusLbl, BorderLayout.CENTER);
	status.add(m_taskMonitor, BorderLayout.EAST);

	this.add(m_log, BorderLayout.CENTER);
	this.add(status, BorderLayout.SOUTH);
    }

    /** adds a line to the log area */
    public void logMessage(String message) {
	m_log.logMessage(message);
    }

    /** sets the status line */
    public void statusMessage(String message) {
	m_statusLbl.setText(message);
    }

    public void taskStarted() {
	m_taskMonitor.taskStarted();
    }

    public void taskFinished() {
	m_taskMonitor.taskFinished();
    }

}
