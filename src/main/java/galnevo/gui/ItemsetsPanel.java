/*
 * Shows the frequent itemsets mined from the loaded transactions. A slider sets the minimum
 * support as a percentage, and the start button runs the extraction on a low-priority background
 * thread that writes the result string into a read-only text area. The inherited m_runThread field
 * is shared state: while it is set, calcItemsFreq starts nothing and enableDisableButtons enables
 * only the stop button. The frame's AlgoInterface and transaction reader must exist before
 * extraction starts, while setSupportLabel copes with a missing reader by blanking its label.
 */
package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Extrait les itemsets et les affiche dans une zone de texte
 */
public class ItemsetsPanel extends GalnevoPanel {
	/** zone de texte des itemsets */
	final JTextArea m_itemsetsText = new JTextArea();

	/** slider mimimum support */
	private final JSlider m_supportSlider = new JSlider(SwingConstants.HORIZONTAL, 1, 100, 50);

	/** label associé au m_supportSlider */
	private final JLabel m_supportLbl = new JLabel();

	/** bouton lancer l'extraction des itemsets */
	private final JButton m_startBtn = new JButton("Extraire les itemsets");

	/** bouton stopper le thread */
	private final JButton m_stopBtn = new JButton("Stop");

	/** bouton choisir le fichier de sortie */
	private final JButton m_saveBtn = new JButton("Save output");

	/** zone de log de l'extraction */
	final LogTextArea m_log = new LogTextArea();

	/**
	 * Constructeur classe ItemsetsPanel
	 */
	ItemsetsPanel() {
		this.setLayout(new BorderLayout());

		JPanel westPanel = new JPanel(new BorderLayout());
		JPanel centerPanel = new JPanel(new BorderLayout());

		m_itemsetsText.setEditable(false);
		m_stopBtn.setEnabled(false);

		centerPanel.add(new JScrollPane(m_itemsetsText), BorderLayout.CENTER);
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Itemsets sortie"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));
			
		// The initial text must match the slider's starting value of 50, because the listener only
		// rewrites this label when the value changes.
		JLabel minSupLbl = new JLabel("50%");
		JPanel northPanel = new JPanel(new BorderLayout());
		m_supportSlider.setMinorTickSpacing(5);
		m_supportSlider.setMajorTickSpacing(10);
		m_supportSlider.setPaintTicks(true);
		m_supportSlider.setPaintTrack(true);
		m_supportSlider.setPreferredSize(new Dimension(110, 30));
		minSupLbl.setPreferredSize(new Dimension(30, 15));
		northPanel.add(m_supportSlider, BorderLayout.CENTER);
		northPanel.add(minSupLbl, BorderLayout.EAST);
		northPanel.add(m_supportLbl, BorderLayout.SOUTH);
		northPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Support minimum"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		JPanel southPanel = new JPanel(new GridLayout(2, 1, 4, 2));
		southPanel.add(m_startBtn);
		southPanel.add(m_stopBtn);
		southPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 1));

		westPanel.add(northPanel, BorderLayout.NORTH);
		westPanel.add(m_log, BorderLayout.CENTER);
		westPanel.add(southPanel, BorderLayout.SOUTH);

		add(westPanel, BorderLayout.WEST);
		add(centerPanel, BorderLayout.CENTER);

		// Listeners
		m_supportSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				setSupportLabel();
				minSupLbl.setText(m_supportSlider.getValue() + "%");
			}
		});

		m_startBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				calcItemsFreq();
			}
		});

		m_stopBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopThread();
				enableDisableButtons();
			}
		});
	}

	/**
	 * Enable and disable the buttons <code>m_startBtn</code> and <code>m_stopBtn</code>
	 *
	 */
	public void enableDisableButtons() {
		// Stop is usable only while a worker thread exists, and start only when none does.
		m_stopBtn.setEnabled(m_runThread != null);
		m_startBtn.setEnabled(m_runThread == null);
	}

	/**
	 * Extrait les itemset et les écris dans <code>m_itemsetsText</code>
	 */
	public void calcItemsFreq() {
		if (m_runThread == null) {
			// m_runThread is assigned before start(), so run() already sees it as non-null when it
			// first calls enableDisableButtons.
			m_runThread = new Thread("<itemsets>") {
				@Override
				public void run() {
					enableDisableButtons();
					m_log.clean();
					m_galnevoFrame.getAlgoInterface().setLog(m_log);
					// The fourth flag stays false while extraction runs and is set to true once
					// the itemsets are ready.
					m_galnevoFrame.activePanelsAndButtons(true, true, true, false);
					// Converts the percentage to an absolute count by truncation, e.g. 30% of 7
					// transactions gives 2.1, so 2; 10% of 5 gives 0.5, so 0, which is then raised
					// to 1 so the minimum is never zero.
					float m = ((float)(getSupport() / 100.0));
					int supportMin = (int)(m * m_galnevoFrame.getTR().getNbTransactions());
					if ( supportMin == 0 ) supportMin = 1;
					m_logPanel.taskStarted();
					m_logPanel.logMessage("DEBUT : Calcul des itemsets fréquents");
					m_itemsetsText.setText("");
					// Rules left from an earlier extraction are cleared before new itemsets
					// replace the old ones.
					m_galnevoFrame.getAssociationRulesPanel().cleanAll();

					m_galnevoFrame.getChrono().start();
					m_galnevoFrame.getAlgoInterface().setSupportMin(supportMin);
					m_galnevoFrame.getAlgoInterface().geneItemFreq();
					// arrêté par stopThread : ni résultat ni fin de tâche
					if (isInterrupted()) return;
					m_galnevoFrame.getItemsetsPanel().setItemsets(m_galnevoFrame.getAlgoInterface().getItemsFreq());
					m_galnevoFrame.getChrono().stop();
					m_logPanel.logMessage("FIN : Calcul des itemsets fréquents (" + m_galnevoFrame.getChrono().timeElapsed() + "ms) : support = " + supportMin);
					m_logPanel.taskFinished();
					// Must be reset before enableDisableButtons below, otherwise the start button
					// would stay disabled.
					m_runThread = null;
					m_galnevoFrame.activePanelsAndButtons(true, true, true, true);
					enableDisableButtons();
				}
			};
			// Minimum priority keeps the extraction from competing with the user interface thread.
			m_runThread.setPriority(Thread.MIN_PRIORITY);
			m_runThread.start();
		}
	}

	/**
	 * set the support label
	 * 
	 */
	public void setSupportLabel() {
		if (m_galnevoFrame.getTR() != null) {
			float m = ((float)(m_supportSlider.getValue() / 100.0));
			// Same truncation as the extraction but without the raise to 1, so e.g. 1% of 50
			// transactions shows 0 here while the extraction would use 1.
			int supportAbsolu = (int)(m * m_galnevoFrame.getTR().getNbTransactions());
			m_supportLbl.setText("  " + supportAbsolu + "/" + m_galnevoFrame.getTR().getNbTransactions() + " transactions");
		} else {
			m_supportLbl.setText("");
		}
	}

	/**
	 * Affiche les itemsets dans la zone de texte <code>m_itemsetsText</code>
	 * 
	 * @param itemsets
	 *            itemsets a afficher
	 */
	final void setItemsets(String itemsets) {
		m_itemsetsText.setText(itemsets);
	}

	/**
	 * @return valeur du support minimum courant
	 */
	final int getSupport() {
		// Always a percentage between 1 and 100, the slider's bounds.
		return m_supportSlider.getValue();
	}

	/**
	 * Clean the GUI
	 */
	public void cleanAll() {
		m_itemsetsText.setText("");
		// If the value actually changes, the slider's change listener refreshes both support
		// labels.
		m_supportSlider.setValue(50);
		m_log.clean();
	}
}
