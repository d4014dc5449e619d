/*
 * A JButton that, while rollover is on, shows its border only when the mouse is over it. init
 * hides the border and attaches a MouseHandler that paints the border on enter and hides it on
 * exit, and does nothing for disabled buttons. Constructors without a flag keep rollover on.
 */
package galnevo.gui;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;

/** 
 * a button whose border is only painted while the mouse is over it
 */
public class RolloverButton extends JButton {

    private boolean m_rollover = true;

    public void setRollover (boolean b) { 
	m_rollover = b;
	// Turning rollover on hides the border and turning it off shows it. No mouse listener is added
	// here, so a button built with rollover false gets no hover effect from this call.
	setBorderPainted(!b);
    }

    public void setOff () {
	// The border is hidden before disabling because the handler ignores disabled buttons and would
	// otherwise leave a hover border on screen.
	if (m_rollover)
	    setBorderPainted(false);
	this.setEnabled(false);
    }

    /**
     * init must run after m_rollover is final. Constructors taking a rollover flag set it before
     * calling init; false leaves the border painted.
     */
    private void init() {
	if (m_rollover) {
	    setBorderPainted(false);
	    addMouseListener(new RolloverButton.MouseHandler(this));
	}
    }
    
    public RolloverButton(String text) {
	super(text);
	init();
    }
    
    public RolloverButton(String text, boolean rollover) {
	super(text);
	m_rollover = rollover;
	init();
    }
    
    public RolloverButton() {
	init();
    }
    
    public RolloverButton(Icon icon) {
	super(icon);
	init();
    }
    
    public RolloverButton(Icon icon, String tip) {
	super(icon);
	// Zero margins keep icon buttons tight around their icons.
	this.setMargin(new Insets(0,0,0,0));
	this.setToolTipText(tip);
	init();
    }

    public RolloverButton(Icon icon, String tip, boolean rollover) {
	super(icon);
	this.setMargin(new Insets(0,0,0,0));
	this.setToolTipText(tip);
	m_rollover = rollover;
	init();
    }

    public RolloverButton(String text, Icon icon) {
	super(text, icon);
	init();
    }
    
    static class MouseHandler extends MouseAdapter {
	
	private final RolloverButton button;
	
	MouseHandler(RolloverButton button) {
	    this.button = button;
	}
	
	public void mouseEntered(MouseEvent e) {
	    if (button.isEnabled() && button.m_rollover)
		button.setBorderPainted(true);
	}
	
	public void mouseExited(MouseEvent e) {
	    if (button.isEnabled() && button.m_rollover)
		button.setBorderPainted(false);
	}
	
    }

}
