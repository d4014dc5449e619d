package galnevo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import galnevo.Galnevo;
import galnevo.associations.AlgoInterfaceTest;
import static galnevo.data.LoadersTest.res;
import static galnevo.data.LoadersTest.write;

/**
 * Les tâches de la fenêtre, dans une seule fenêtre lancée par Galnevo.main comme le fait le
 * programme (les boutons de la barre d'outils sont statiques)
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GalnevoFrameTest {

	static GalnevoFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		Galnevo.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof GalnevoFrame)
				frame = (GalnevoFrame) f;
	}

	@Test
	public void job01Start() {
		assertEquals("Galnevo", frame.getTitle());
		assertTrue(frame.isShowing());
		JTabbedPane tabs = find(frame, JTabbedPane.class, null);
		assertEquals("Fichier/BDD", tabs.getTitleAt(0));
		assertEquals("[true, false, false, false]", enabledTabs());
		String log = log();
		assertTrue(log, log.startsWith(System.getProperty("os.name")));
		assertTrue(log, log.contains("\nJava " + System.getProperty("java.version")));
		assertTrue(log, log.contains("\nMerjadir : "));
		assertTrue(log, log.contains("\nDémarré le "));
		assertEquals("Galnevo v1.0 (build 031127)", frame.getLogPanel().m_statusLbl.getText());
		assertTrue(((ImageIcon) frame.getLogPanel().m_taskMonitor.getIcon()).getDescription().endsWith("/icon_task.gif"));
	}

	@Test
	public void job02OpenArff() throws Exception {
		open(res("courses.arff"));
		assertTrue(log().matches("(?s).*\nBase de données chargée : courses \\(\\d+ms\\)"));
		assertEquals("OK", frame.getLogPanel().m_statusLbl.getText());
		TableModel table = find(frame.getFileDBPanel(), JTable.class, null).getModel();
		assertEquals("classe", table.getColumnName(0));
		assertEquals(4, table.getRowCount());
		assertEquals("carte client", table.getValueAt(1, 0));
		assertEquals("12  30  7  ", table.getValueAt(2, 1));
		assertEquals("fruits  pain  lait  ", table.getValueAt(3, 1));
		assertEquals("Nom : courses|Nb transactions : 5|Nb items : 19|Nb items diff : 10|Nb attributs : 4", statistics());
		assertEquals("[true, true, true, false]", enabledTabs());
	}

	@Test
	public void job03OpenCsv() throws Exception {
		open(res("panier.csv"));
		TableModel table = find(frame.getFileDBPanel(), JTable.class, null).getModel();
		assertEquals("items différents", table.getColumnName(0));
		assertEquals(4, table.getRowCount());
		assertEquals("oeufs", table.getValueAt(3, 0));
		assertEquals("Nom : panier.csv|Nb transactions : 4|Nb items : 9|Nb items diff : 4|Nb attributs : -", statistics());
	}

	@Test
	public void job04RefuseBadFile() throws Exception {
		open(res("panier.csv"));
		String txt = write(".txt", "x\n");
		String bad = write(".arff", "@relation r\n@attribute a {x}\n@attribute b {y}\n@data\nx\n");
		open(txt);
		assertTrue(log().endsWith("Echec chargement <" + txt + "> : extension invalide"));
		assertEquals("Erreur", frame.getLogPanel().m_statusLbl.getText());
		open(bad);
		assertTrue(log().endsWith("Echec chargement <" + bad + ">"));
		assertEquals("Erreur", frame.getLogPanel().m_statusLbl.getText());
		assertEquals("Nom : panier.csv|Nb transactions : 4|Nb items : 9|Nb items diff : 4|Nb attributs : -", statistics());
		assertEquals("[true, true, true, false]", enabledTabs());
	}

	@Test
	public void job05ShowRows() throws Exception {
		open(res("courses.arff"));
		DataPanel data = frame.getDataPanel();
		SwingUtilities.invokeAndWait(() -> {
			data.m_startRowSlider.setValue(3);
			data.m_countRowSlider.setValue(2);
			find(data, AbstractButton.class, "Afficher les données").doClick();
		});
		waitFor(() -> data.m_runThread == null);
		assertEquals("L3: dimanche ; oui ; 12 ; fruits ; \nL4: dimanche ; 7 ; lait ; \n", data.m_dataTxt.getText());
	}

	@Test
	public void job06Itemsets() throws Exception {
		open(res("panier_itemsets.csv"));
		extractItemsets(34);
		assertEquals(" | b | c | d => 2\n | b | c | e => 2\n | b | c => 4\n | b | d => 2\n | b | e => 2\n | b => 4\n"
				+ " | c | d | e => 2\n | c | d => 4\n | c | e => 4\n | c => 6\n | d | e => 2\n | d => 4\n | e => 4\n",
				frame.getItemsetsPanel().m_itemsetsText.getText());
		assertTrue(frame.getItemsetsPanel().m_log.m_text.getText().contains("Items fréquents : 13"));
		assertTrue(log().contains("DEBUT : Calcul des itemsets fréquents\nFIN : Calcul des itemsets fréquents ("));
		assertTrue(log().endsWith("ms) : support = 2"));
		assertEquals("[true, true, true, true]", enabledTabs());
		assertTrue(GalnevoToolBar.m_assocRulesBtn.isEnabled());
	}

	@Test
	public void job07Rules() throws Exception {
		open(res("panier_regles.csv"));
		extractItemsets(50);
		AssociationRulesPanel panel = frame.getAssociationRulesPanel();
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JSlider.class, null).setValue(60);
			GalnevoToolBar.m_assocRulesBtn.doClick();
		});
		waitFor(() -> panel.m_runThread == null);
		String rules = panel.m_rulesText.getText();
		assertEquals(50, rules.split("\n").length);
		for (String item : new String[] { "a", "b", "c", "d" })
			assertTrue(rules, rules.contains("\n" + item + " (3)  => " + "abcd".replace(item, "").replaceAll("(?<=.)(?=.)", " , ") + " :  (2)  0.666\n"));
		assertTrue(log().endsWith("ms) : confiance = 0.6"));
	}

	@Test
	public void job08Stop() throws Exception {
		StringBuffer rows = new StringBuffer();
		for (int i = 0; i < 100; i++)
			rows.append("i0,i1,i2,i3,i4,i5,i6,i7,i8,i9,i10,i11,i12,i13,i14,i15,i16,i17,i18,i19,i20,i21,i22,i23,i24,i25\n");
		open(write(".csv", rows.toString()));
		ItemsetsPanel panel = frame.getItemsetsPanel();
		AbstractButton start = find(panel, AbstractButton.class, "Extraire les itemsets");
		AbstractButton tabStop = find(panel, AbstractButton.class, "Stop");
		for (AbstractButton[] startStop : new AbstractButton[][] { { start, tabStop }, { GalnevoToolBar.m_itemsetsBtn, GalnevoToolBar.m_stopBtn } }) {
			SwingUtilities.invokeAndWait(() -> startStop[0].doClick());
			Thread thread = panel.m_runThread;
			waitFor(() -> log().endsWith("DEBUT : Calcul des itemsets fréquents") && panel.m_log.m_text.getText().contains("Itération : 1"));
			assertTrue(tabStop.isEnabled());
			assertEquals("1", frame.getLogPanel().m_taskMonitor.getText());
			SwingUtilities.invokeAndWait(() -> startStop[1].doClick());
			thread.join(10000);
			assertFalse(thread.isAlive());
			assertTrue(log().endsWith("Arrêt du traitement : thread <itemsets>"));
			assertTrue(start.isEnabled());
			assertFalse(tabStop.isEnabled());
			assertEquals("", frame.getLogPanel().m_taskMonitor.getText());
		}

		// une extraction de règles s'arrête aussi
		rows.setLength(0);
		for (int i = 0; i < 20; i++)
			rows.append("i0,i1,i2,i3,i4,i5,i6,i7,i8,i9,i10,i11\n");
		open(write(".csv", rows.toString()));
		extractItemsets(50);
		AssociationRulesPanel rulesPanel = frame.getAssociationRulesPanel();
		SwingUtilities.invokeAndWait(() -> GalnevoToolBar.m_assocRulesBtn.doClick());
		Thread thread = rulesPanel.m_runThread;
		waitFor(() -> rulesPanel.m_log.m_text.getText().contains("Itération : 1"));
		SwingUtilities.invokeAndWait(() -> GalnevoToolBar.m_stopBtn.doClick());
		thread.join(10000);
		assertFalse(thread.isAlive());
		assertTrue(log().endsWith("Arrêt du traitement : thread <association_rules>"));
		assertEquals("", rulesPanel.m_rulesText.getText());
	}

	@Test
	public void job09Close() throws Exception {
		open(res("panier_itemsets.csv"));
		extractItemsets(34);
		SwingUtilities.invokeAndWait(() -> GalnevoToolBar.m_deleteBtn.doClick());
		assertTrue(log().endsWith("Fermeture base de données : panier_itemsets.csv"));
		assertEquals("[true, false, false, false]", enabledTabs());
		assertEquals(0, find(frame.getFileDBPanel(), JTable.class, null).getModel().getRowCount());
		assertEquals("Nom : -|Nb transactions : -|Nb items : -|Nb items diff : -|Nb attributs : -", statistics());
		assertEquals("", frame.getItemsetsPanel().m_itemsetsText.getText());
		assertEquals(null, frame.getAlgoInterface());
	}

	@Test
	public void job10About() throws Exception {
		SwingUtilities.invokeLater(() -> GalnevoToolBar.m_aboutBtn.doClick());
		JDialog[] about = new JDialog[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					about[0] = (JDialog) w;
			return about[0] != null;
		});
		assertEquals("A Propos de Galnevo", about[0].getTitle());
		assertTrue(about[0].isModal());
		JTabbedPane tabs = find(about[0], JTabbedPane.class, null);
		assertEquals("Infos System", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1));
		JTextArea text = find(about[0], JTextArea.class, null);
		SwingUtilities.invokeAndWait(() -> text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		assertFalse(about[0].isDisplayable());
	}

	/** le programme se termine quand on ferme la fenêtre (dans un autre processus) */
	@Test
	public void job11Quit() throws Exception {
		AlgoInterfaceTest.run(null, Quit.class.getName());
	}

	public static class Quit {
		public static void main(String[] args) throws Exception {
			Galnevo.main(args);
			SwingUtilities.invokeAndWait(() -> Frame.getFrames()[0].dispatchEvent(new WindowEvent(Frame.getFrames()[0], WindowEvent.WINDOW_CLOSING)));
		}
	}

	/** ouvre un fichier par le bouton de la barre d'outils et le sélecteur de fichiers */
	static void open(String path) throws Exception {
		FileDBPanel panel = frame.getFileDBPanel();
		String before = log();
		SwingUtilities.invokeLater(() -> GalnevoToolBar.m_openBtn.doClick());
		waitFor(() -> panel.m_fileChooser.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			panel.m_fileChooser.setSelectedFile(new File(path));
			panel.m_fileChooser.approveSelection();
		});
		waitFor(() -> !log().equals(before) && panel.m_runThread == null);
	}

	/** fixe le support (en %) puis lance l'extraction par la barre d'outils */
	static void extractItemsets(int support) throws Exception {
		ItemsetsPanel panel = frame.getItemsetsPanel();
		SwingUtilities.invokeAndWait(() -> {
			find(panel, JSlider.class, null).setValue(support);
			GalnevoToolBar.m_itemsetsBtn.doClick();
		});
		waitFor(() -> panel.m_runThread == null);
	}

	static String log() {
		return frame.getLogPanel().m_log.m_text.getText();
	}

	static String enabledTabs() {
		JTabbedPane tabs = find(frame, JTabbedPane.class, null);
		boolean[] enabled = new boolean[tabs.getTabCount()];
		for (int i = 0; i < enabled.length; i++)
			enabled[i] = tabs.isEnabledAt(i);
		return java.util.Arrays.toString(enabled);
	}

	/** les libellés du cadre Statistiques */
	static String statistics() {
		StringBuffer s = new StringBuffer();
		for (String start : new String[] { "Nom", "Nb transactions", "Nb items :", "Nb items diff", "Nb attributs" })
			s.append(s.length() > 0 ? "|" : "").append(find(frame.getFileDBPanel(), JLabel.class, start).getText());
		return s.toString();
	}

	/** premier composant du type donné dont le texte commence par text (null : n'importe lequel) */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			String t = child instanceof AbstractButton ? ((AbstractButton) child).getText()
					: child instanceof JLabel ? ((JLabel) child).getText() : null;
			if (type.isInstance(child) && (text == null || (t != null && t.startsWith(text))))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue("délai dépassé", condition.getAsBoolean());
	}
}
