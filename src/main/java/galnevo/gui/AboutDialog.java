/*
 * Shows a modal about dialog over a parent frame with two tabs: one holds fixed project text with
 * a release and build line, and the other holds a read-only table of product and runtime
 * properties read through System.getProperty. The constructor assembles the whole layout. Closing
 * the window or clicking the about text disposes the dialog.
 */
package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import galnevo.Galnevo;
import galnevo.Utilities;

// About window
public final class AboutDialog extends JDialog {

	/**
	 * Créé une boîte de dialogue "A propos de ...".
	 * @param parent Le parent de la boîte de dialogue.
	 */
	public AboutDialog(JFrame parent) {
		// The third argument makes the dialog modal, so it blocks input to the parent frame while
		// it is shown.
		super(parent, "A Propos de Galnevo", true);
		setSize(370, 245);
		// The position is computed from both the parent frame and this dialog after the fixed size
		// above is set.
		setLocation(Utilities.getCenterComponentChild(parent, this));

		final Container cp = getContentPane();

		// Informations sur Galnevo		
		JTextArea txt = new JTextArea();
		// The text is built from fixed lines, each ending in a newline. The last line appends the
		// web address held by the main class and has no trailing newline.
		String aboutStr = "Java Environment for Mining Association Rules\n";
		aboutStr += "---------------------------------------------\n";
		aboutStr += "Projet réalisé dans le cadre du\n";
		aboutStr += "DESS Ingénieurie Informatique de Strasbourg\n";
		aboutStr += "sous la supervision de Mr Jean Dupont\n";
		aboutStr += "(superviseur@univ.example)\n\n";
		aboutStr += "Auteurs: Alice Martin, Bruno Petit\n";
		aboutStr += "Emails: alice@mail.example, bruno@mail.example\n";
		aboutStr += "Web: " + Galnevo.WEB;

		// Version de Galnevo
		JLabel version = new JLabel("version " + Galnevo.RELEASE + " (build " + Galnevo.BUILD + ")", SwingConstants.RIGHT);

		// A monospaced font keeps the text lines and the version label in fixed-width columns.
		Font police = new Font("Monospaced", Font.PLAIN, 11);
		Font tabPolice = new Font("Arial", Font.ITALIC, 10);

		// Panneau principal
		final JPanel about = new JPanel(new BorderLayout());
		// Panneau système
		final JPanel system = new JPanel(new BorderLayout());
		// Panneau à onglet
		JTabbedPane tabs = new JTabbedPane();

		// Récupération des infos du système
		final String[][] entries = {
			{"Product Version :", "Galnevo v" + Galnevo.RELEASE + " (build " + Galnevo.BUILD + ")"},
			{"Product Date :", Galnevo.BUILD.substring(4, 6) + "/" + Galnevo.BUILD.substring(2, 4) + "/20" + Galnevo.BUILD.substring(0, 2)},
			{"OS Name :", System.getProperty("os.name")},
			{"OS Version :", System.getProperty("os.version")},
			{"Architecture :", System.getProperty("os.arch")},
			{"Java :", System.getProperty("java.version")},
			{"Vendor :", System.getProperty("java.vendor")},
			{"Vendor Web :", System.getProperty("java.vendor.url")},
			{"Java Home :", System.getProperty("java.home")},
			{"User Name :", System.getProperty("user.name")},
			{"Home Dir :", System.getProperty("user.home")},
			{"Current Dir :", System.getProperty("user.dir")}};

		// Créé un tableau et l'empèche d'être cliquable ou éditable
		final JTable entriesTable = new JTable(entries, new String[] { "", "" });
		// Disabling the table stops row selection and cell editing, so the table only displays
		// values.
		entriesTable.setEnabled(false);
		entriesTable.setShowVerticalLines(false);
		entriesTable.setOpaque(true);

		tabs.addTab("Infos", about);
		tabs.addTab("System", system);
		tabs.setFont(tabPolice);

		txt.setFont(police);
		version.setFont(police);

		txt.setEditable(false);
		// couleur en fonction de l'OS
		txt.setBackground(about.getBackground());
		txt.setText(aboutStr);

		// The about panel has no bottom padding, so the version label sits at its lower edge. The
		// system panel is padded on all sides.
		about.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		system.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		about.add(new JScrollPane(txt), BorderLayout.CENTER);
		about.add(version, BorderLayout.SOUTH);
		system.add(new JScrollPane(entriesTable), BorderLayout.CENTER);
		cp.add(tabs);

		// ferme la fenêtre
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Releases the dialog's resources instead of only hiding it.
				dispose();
			}
		});
		
		txt.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e){
				// A click anywhere in the about text also closes the dialog, which gives a quick
				// way to dismiss it.
				dispose();
			}
		});
	}
}
