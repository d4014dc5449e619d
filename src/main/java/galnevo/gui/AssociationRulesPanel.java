package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Container;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panneau de l'onglet "Règles associations".
 * 
 */

public class AssociationRulesPanel extends GalnevoPanel {

	// Résultats des règles d'association
	final JTextArea m_rulesText = new JTextArea();

	// Le slider de la confiance minimum
	private final JSlider m_confianceSlider = new JSlider(JSlider.HORIZONTAL, 1, 100, 50);

	private final JButton m_startBtn = new JButton("Extraire les règles");
	private final JButton m_stopBtn = new JButton("Stop");

	// Text Area sur lequel on inscrit des informations relatives au déroulement
	// de l'"exécution".
	final LogTextArea m_log = new LogTextArea();

	/**
	 * Construit le panneau et affecte ses listeners et autres écouteurs
	 */
	AssociationRulesPanel() {
		setLayout(new BorderLayout());

		final Container west = new JPanel(new BorderLayout());
		final JPanel rules = new JPanel(new BorderLayout());

		m_rulesText.setEditable(false);
		// Stop starts disabled because no computation thread exists yet.
		m_stopBtn.setEnabled(false);

		rules.add(new JScrollPane(m_rulesText), BorderLayout.CENTER);
		rules.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Règles sortie"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		// Panneau affichant le slider de la confiance et le label
		// montrant le pourcentage.
		final JLabel confianceLabel = new JLabel("50%");
		final JPanel confi = new JPanel(new BorderLayout());

		m_confianceSlider.setMinorTickSpacing(5);
		m_confianceSlider.setMajorTickSpacing(10);
		m_confianceSlider.setPaintTicks(true);
		m_confianceSlider.setPaintTrack(true);
		m_confianceSlider.setPreferredSize(new Dimension(110, 30));
		confianceLabel.setPreferredSize(new Dimension(30, 15));

		confi.add(m_confianceSlider, BorderLayout.CENTER);
		confi.add(confianceLabel, BorderLayout.EAST);
		confi.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Confiance minimum"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		// Panneau des boutons, en bas à gauche de l'onglet "Règles assoc."
		final JPanel buttons = new JPanel(new GridLayout(2, 1, 4, 2));

		buttons.add(m_startBtn);
		buttons.add(m_stopBtn);

		buttons.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 1));

		west.add(confi, BorderLayout.NORTH);
		west.add(m_log, BorderLayout.CENTER);
		west.add(buttons, BorderLayout.SOUTH);

		this.add(west, BorderLayout.WEST);
		this.add(rules, BorderLayout.CENTER);

		/*
		 * Affectation des listeners
		 */

		m_confianceSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The label mirrors the slider. Its initial "50%" matches the slider's initial
				// value of 50.
				confianceLabel.setText(m_confianceSlider.getValue() + "%");
			}
		});

		m_startBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				calcAssocRules();
			}
		});

		m_stopBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The buttons are recomputed from m_runThread once stopThread returns.
				stopThread();
				enableDisableButtons();
			}
		});
	}

	/**
	 * Active ou désactive les boutons en fonction de la présence du thread de calcul.
	 */
	public void enableDisableButtons() {
		// Both states come from the same test, so exactly one of Start and Stop is enabled.
		m_stopBtn.setEnabled(m_runThread != null);
		m_startBtn.setEnabled(m_runThread == null);
	}

	/**
	 * Calcul des règles d'association
	 */
	public void calcAssocRules() {
		// Only one computation at a time. Clicking Start while a thread exists does nothing.
		if (m_runThread == null) {
			m_runThread = new AssociationRulesThread(this, "<association_rules>");
			// Lowest priority so the computation yields to other threads, including the event
			// thread, where the scheduler honours priorities.
			m_runThread.setPriority(Thread.MIN_PRIORITY);
			m_runThread.start();
		}
	}

	/**
	 * Affecte l'affichage des résultats des règles d'associations
	 * 
	 * @param r la liste des règles
	 */
	final void setRules(String r) {
		m_rulesText.setText(r);
	}

	/**
	 * Retourne le niveau de confiance minimum spécifié par l'utilisateur
	 * 
	 * @return la confiance, entre 0 et 1
	 */
	final double getConfiance() {
		// The slider ranges from 1 to 100, so the result lies between 0.01 and 1.0. For example,
		// 75 gives 0.75.
		return m_confianceSlider.getValue() / 100.0;
	}

	/**
	 * Réinitialise le panel.
	 */
	public void cleanAll() {
		m_rulesText.setText("");
		// 50 is the slider's initial value. The change listener resets the label to "50%".
		m_confianceSlider.setValue(50);
		m_log.clean();
	}
}
