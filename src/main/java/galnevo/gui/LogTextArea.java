package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** a read-only log text area, kept scrolled to its last line.
 *
 * @see LogPanel
*/

public class LogTextArea extends JPanel implements Logger  {

    boolean m_first;
    JTextArea m_text;

    // Constructor
    public LogTextArea(){
	m_first = true;
	m_text = new JTextArea();
	m_text.setEditable(false);
	m_text.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));

	JPanel panel = new JPanel();
	panel.setBorder(BorderFactory.createTitledBorder("Log"));
        panel.setLayout(new BorderLayout());
	JScrollPane scroll = new JScrollPane(m_text);
        panel.add(scroll,BorderLayout.CENTER);

 	this.setLayout(new BorderLayout());
        this.add(panel,BorderLayout.CENTER);

        // scroll to the bottom whenever the text grows
        scroll.getViewport().addChangeListener(new ChangeListener() {

                // Starts at 0. The view moves only when the text height changes, so a user can
                // scroll back while no new text arrives.
                private int lastHeight;

                public void stateChanged(ChangeEvent e) {
                    JViewport vp = (JViewport)e.getSource();
                    int h = vp.getViewSize().height;
                    if (h != lastHeight){ 
			lastHeight = h;
			// Puts the last line at the bottom of the view. For example, 900 - 300 = 600 shows the
			// final 300 pixels.
			int x = h - vp.getExtentSize().height;
			vp.setViewPosition(new Point(0, x));
		    }
                }
            }
            );
    }


    /** clears the text area */
    public void clean() {
	m_text.setText("");
	// After clearing, the next message again gets no leading newline.
	m_first = true;
    }

    /** adds a message to the panel (preceded by a newline, except for the first one) */
    public void logMessage(String message) {
	// A newline goes before every message except the first, so the text never starts or ends with
	// an empty line.
	if(m_first) {
	    m_first = false;
	}else{
	    m_text.append("\n");
	}
	m_text.append(message);
    }

    /** status messages are ignored here */
    public void statusMessage(String message) {
    }


}
