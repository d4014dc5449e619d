/*
 * Customises the Metal look and feel so control, menu and user text is black and every overridden
 * text font is plain 11-point Dialog.
 */
package galnevo.gui;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/** a specialised METAL PLAF (metal look and feel)
 */
public class GalnevoMetalTheme extends DefaultMetalTheme {

    /**
     * One colour and one font are built in the constructor and returned by all the getters below,
     * so each caller receives the same object.
     */
    private final ColorUIResource m_color;
    private final FontUIResource m_font;

    public GalnevoMetalTheme() {
	m_color = new ColorUIResource(0,0,0);
	m_font = new FontUIResource(new Font("Dialog",Font.PLAIN,11));
    }

    public ColorUIResource getControlTextColor() { return m_color; }
    public ColorUIResource getMenuTextColor() { return m_color; }
    public ColorUIResource getUserTextColor() { return m_color; }

    public FontUIResource getControlTextFont() { return m_font; }
    public FontUIResource getMenuTextFont() { return m_font; }
    public FontUIResource getSystemTextFont() { return m_font; }
    public FontUIResource getUserTextFont() { return m_font; }
    public FontUIResource getWindowTitleFont() { return m_font; }
    public FontUIResource getSubTextFont() { return m_font; }

}
