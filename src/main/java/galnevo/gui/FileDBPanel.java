package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import galnevo.Galnevo;
import galnevo.Utilities;
import galnevo.associations.AlgoInterface;
import galnevo.associations.Item;
import galnevo.data.ArffLoader;
import galnevo.data.CsvLoader;
import galnevo.data.TransactionsReader;

/**
 * Cette classe permet de charger un fichier de base de données (au format CSV ou ARFF)
 */
public class FileDBPanel extends GalnevoPanel {
	/** table contenant les items de la base de données */
	private final JTable m_attributesTable = new JTable();

	/** zone de texte indiquant le fichier de base de données */
	private final JTextField m_fileText = new JTextField();

	/** base de données au format TransactionsReader */
	private TransactionsReader m_transactionsReader = null;

	/** zone de texte indiquant le nb d'attributs */
	private final JLabel m_nbAttributsLbl = new JLabel("Nb attributs : -");

	/** zone de texte indiquant le nb total de transactions dans la base */
	private final JLabel m_nbTransLbl = new JLabel("Nb transactions : -");

	/** zone de texte indiquant le nom de la relation */
	private final JLabel m_nameLbl = new JLabel("Nom : -");

	/** zone de texte indiquant le nb total d'items dans la base */
	private final JLabel m_nbItemsLbl = new JLabel("Nb items : -");

	/** zone de texte indiquant le nb d'items différents dans la base */
	private final JLabel m_nbItemsDiffLbl = new JLabel("Nb items diff : -");

	/** interface vers le moteur qui permet de générer les itemsets et les règles */
	private AlgoInterface m_algoInterface;

	/** FileChooser */
	final JFileChooser m_fileChooser = new JFileChooser(Galnevo.getGalnevoHome());

	/**
	 * Constructeur classe FileDBPanel
	 */
	FileDBPanel() {
		this.setLayout(new BorderLayout());
		AbstractButton openButton = new JButton("Ouvrir fichier");

		m_attributesTable.setColumnSelectionAllowed(false);

		JPanel northPanel = new JPanel();
		JPanel centerPanel = new JPanel();
		JPanel eastPanel = new JPanel();

		northPanel.setLayout(new BorderLayout(5, 5));
		centerPanel.setLayout(new BorderLayout());
		eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));

		m_fileText.setEditable(false);
		m_fileText.setBackground(centerPanel.getBackground());
		m_fileText.setSize(20, 400);
		northPanel.add(openButton, BorderLayout.WEST);
		northPanel.add(m_fileText, BorderLayout.CENTER);
		centerPanel.add(new JScrollPane(m_attributesTable), BorderLayout.CENTER);
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
				"Attributs et items"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		JPanel p = new JPanel();
		p.setPreferredSize(new Dimension(150, 30));
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.add(m_nameLbl);
		p.add(m_nbTransLbl);
		p.add(m_nbItemsLbl);
		p.add(m_nbItemsDiffLbl);
		p.add(m_nbAttributsLbl);
		eastPanel.add(p);
		eastPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder("Statistiques"), BorderFactory.createEmptyBorder(0, 5, 5, 5)));

		northPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 2));
		add(centerPanel, BorderLayout.CENTER);
		add(northPanel, BorderLayout.NORTH);
		add(eastPanel, BorderLayout.EAST);

		openButton.addActionListener(Galnevo.getAction("open"));

		// add a filter for the file chooser.
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("arff");
		filter.addExtension("csv");
		filter.setDescription("WEKA & CSV fichiers");
		m_fileChooser.setFileFilter(filter);
	}

	/**
	 * Charge le fichier de base de données : le chargement s'effectue dans un thread séparé
	 */
	public void open() {
		int returnVal = m_fileChooser.showOpenDialog(m_galnevoFrame);

		// A second load is refused while m_runThread is set; the dialog is still shown, but its
		// choice is then ignored.
		if (returnVal == JFileChooser.APPROVE_OPTION && m_runThread == null) {
			m_runThread = new Thread("<chargement>") {
				@Override
				public void run() {
					m_logPanel.taskStarted();
					m_galnevoFrame.getChrono().start();
					// Loading runs off the event thread at minimum priority. On failure, openFile
					// has already logged the error and the other panels are left untouched.
					if (openFile(m_fileChooser.getSelectedFile().getPath())) {
						m_galnevoFrame
								.setAlgoInterface(new AlgoInterface(m_galnevoFrame.getTR(), m_logPanel));
						// The chrono is stopped here so the logged time covers only loading and
						// engine creation. It is stopped again below on every path.
						m_galnevoFrame.getChrono().stop();
						m_logPanel.logMessage("Base de données chargée : "
								+ m_galnevoFrame.getTR().getRelationName() + " ("
								+ m_galnevoFrame.getChrono().timeElapsed() + "ms)");
						m_logPanel.statusMessage("OK");
						// The previous database's data, rules and itemsets are cleared. The
						// support label and row slider are then sized from the new transaction
						// count.
						m_galnevoFrame.activePanelsAndButtons(true, true, true, false);
						m_galnevoFrame.getDataPanel().cleanAll();
						m_galnevoFrame.getAssociationRulesPanel().cleanAll();
						m_galnevoFrame.getItemsetsPanel().cleanAll();
						m_galnevoFrame.getItemsetsPanel().setSupportLabel();
						m_galnevoFrame.getDataPanel().setRowSlider(m_galnevoFrame.getTR().getNbTransactions());
					}
					m_galnevoFrame.getChrono().stop();
					m_logPanel.taskFinished();
					// This is cleared on success and failure alike, so a later open can start.
					m_runThread = null;
				}
			};
			m_runThread.setPriority(Thread.MIN_PRIORITY);
			m_runThread.start();
		}
	}

	/**
	 * Charge une table de relation au format ARFF ou CSV
	 * 
	 * @param file
	 *            nom du fichier chargé
	 */
	final boolean openFile(String file) {
		m_logPanel.statusMessage("Chargement base de données ...");
		// Extensions are compared with their leading dot and without regard to case, so "DATA.CSV"
		// loads as CSV. Any other extension is refused before a loader is built.
		String extension = Utilities.getFileExtension(file);
		boolean parseWEKA = true;
		try {
			if (extension.equalsIgnoreCase(".arff")) {
				m_transactionsReader = new ArffLoader(file);
			} else if (extension.equalsIgnoreCase(".csv")) {
				m_transactionsReader = new CsvLoader(file);
				parseWEKA = false;
			} else {
				m_logPanel.logMessage("Echec chargement <" + file + ">" + " : extension invalide");
				m_logPanel.statusMessage("Erreur");
				return false;
			}
		} catch (Exception err) {
			System.out.println("FileDBPanel::openFile : " + err);
			m_logPanel.logMessage("Echec chargement <" + file + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			m_logPanel.statusMessage("Erreur");
			return false;
		}

		m_fileText.setText(file);
		m_nameLbl.setText("Nom : " + m_transactionsReader.getRelationName());
		m_nbItemsDiffLbl.setText("Nb items diff : " + m_transactionsReader.getNbItemsDiff());
		m_nbTransLbl.setText("Nb transactions : " + m_transactionsReader.getNbTransactions());
		m_nbItemsLbl.setText("Nb items : " + m_transactionsReader.getNbItems());

		// ARFF files show one row per attribute with its values; CSV files show one row per
		// distinct item.
		if (parseWEKA) {
			initTableWithAttributs();
		} else {
			initTableWithItems();
		}

		return true;
	}

	/**
	 * Initialise la table <code>m_attributesTable</code> avec les attributs contenus dans
	 * m_transactionsReader
	 */
	private void initTableWithAttributs() {
		m_nbAttributsLbl.setText("Nb attributs : " + m_transactionsReader.getNbAttributes());

		String[] columnName = { "classe", "valeurs" };
		Item[] attributes = m_transactionsReader.getAttributes();
		String[][] tab = new String[m_transactionsReader.getNbAttributes()][2];
		String lastClasse = null;
		int currentCol = -1;
		// Consecutive items with the same classe share a row, and each value is followed by two
		// spaces. For example, (color,red),(color,blue),(size,S) gives [color, "red  blue  "] and
		// [size, "S  "]. A classe that reappears after another one starts a new row.
		for (int i = 0; i < attributes.length; i++) {
			if (lastClasse == null || (!lastClasse.equals(attributes[i].getClasse()))) {
				currentCol++;
				// Rows are capped at getNbAttributes(). Extra groups are dropped, and if there are
				// fewer groups than that, the remaining rows stay null.
				if (currentCol == tab.length)
					break;

				tab[currentCol][0] = attributes[i].getClasse();
				tab[currentCol][1] = "";
			}
			tab[currentCol][1] += attributes[i].getValue() + "  ";
			lastClasse = attributes[i].getClasse();
		}
		m_attributesTable.setModel(new ItemsTableModel(tab, columnName));
	}

	/**
	 * Initialise la table <code>m_attributesTable</code> avec les éléments distincts contenus dans
	 * m_transactionReader
	 */
	private void initTableWithItems() {
		// CSV data is listed by item only, so the attribute count shows "-".
		m_nbAttributsLbl.setText("Nb attributs : -");

		String[] columnName = { "items différents" };
		Item[] attributes = m_transactionsReader.getAttributes();
		// There is one row per entry of getAttributes(), in that order, showing only the value.
		String[][] tab = new String[attributes.length][1];
		for (int i = 0; i < attributes.length; i++) {
			tab[i][0] = attributes[i].getValue();
		}
		ItemsTableModel model = new ItemsTableModel(tab, columnName);
		m_attributesTable.setModel(model);
	}

	/**
	 * @return base de données au format TransactionsReader
	 */
	public TransactionsReader getTR() {
		return m_transactionsReader;
	}

	/**
	 * @return the interface to the algorithm
	 */
	public AlgoInterface getAlgoInterface() {
		return m_algoInterface;
	}

	/**
	 * Sets the interface to the algorithm.
	 * 
	 * @param algo
	 *            interface vers le moteur qui permet de générer les itemsets et les règles
	 */
	public void setAlgoInterface(AlgoInterface algo) {
		m_algoInterface = algo;
	}

	/**
	 * Clean the GUI
	 */
	public void cleanAll() {
		// The reader and the engine interface are dropped as well, so getTR() and
		// getAlgoInterface() return null until the next load.
		m_attributesTable.setModel(new DefaultTableModel());
		m_fileText.setText("");
		m_transactionsReader = null;
		m_nbAttributsLbl.setText("Nb attributs : -");
		m_nbTransLbl.setText("Nb transactions : -");
		m_nameLbl.setText("Nom : -");
		m_nbItemsLbl.setText("Nb items : -");
		m_nbItemsDiffLbl.setText("Nb items diff : -");
		m_algoInterface = null;
	}
}
