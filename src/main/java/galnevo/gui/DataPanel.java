/*
 * Lets the user choose a first row and a row count with two sliders, then shows those transactions
 * as text when the button is pressed. The button starts a DataThread only when m_runThread is
 * null. That thread reads both sliders, skips to the chosen row in the transaction reader, writes
 * up to count rows into m_dataTxt and sets m_runThread back to null. setRowSlider must be called
 * with the number of rows before the first-row slider is usable. cleanAll returns both sliders to
 * their initial state.
 */
package galnevo.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panneau de l'onglet données.
 */
public class DataPanel extends GalnevoPanel {

	// Sliders
	final JSlider m_startRowSlider = new JSlider(JSlider.HORIZONTAL, 0, 0, 0);
	/**
	 * The row count ranges from 0 to 300 and starts at 100. A count of 0 leaves the text empty.
	 */
	final JSlider m_countRowSlider = new JSlider(JSlider.HORIZONTAL, 0, 300, 100);
	
	// Données
	final JTextArea m_dataTxt = new JTextArea();

	/**
	 * Créé le panneau donnée.
	 */
	DataPanel() {

		setLayout(new BorderLayout());
		
		m_dataTxt.setEditable(false);
		
		// The initial label texts match each slider's initial value and maximum, because the
		// listeners only update them after a change.
		final JLabel startRowLabel = new JLabel("0/0");
		final JLabel countRowLabel = new JLabel("100/300");
		final JButton showDataButton = new JButton("Afficher les données");

		final JPanel between = new JPanel(new BorderLayout(5, 5));
		final JPanel south = new JPanel(new BorderLayout());
				
		// Panneau de la première ligne à afficher
		final JPanel startRowPanel = new JPanel(new BorderLayout(5, 5));	
	
		m_startRowSlider.setPaintTicks(true);
		m_startRowSlider.setPaintTrack(true);		
		startRowPanel.add(new JLabel("Première ligne :"), BorderLayout.WEST);	
		startRowPanel.add(m_startRowSlider, BorderLayout.CENTER);
		startRowPanel.add(startRowLabel, BorderLayout.EAST);
		
		// Panneau du nombre de lignes à montrer
		final JPanel countRowPanel = new JPanel(new BorderLayout(5, 5));	

		m_countRowSlider.setMinorTickSpacing(50);
		m_countRowSlider.setPaintTicks(true);
		m_countRowSlider.setPaintTrack(true);
		countRowPanel.add(new JLabel("Nombre de lignes :"), BorderLayout.WEST);
		countRowPanel.add(m_countRowSlider, BorderLayout.CENTER);
		countRowPanel.add(countRowLabel, BorderLayout.EAST);
	
		// Panneau regroupant les sliders
		final JPanel dataContainer = new JPanel();
	
		// Stacks the two slider rows vertically, in the order they are added.
		dataContainer.setLayout(new BoxLayout(dataContainer, BoxLayout.Y_AXIS));
	
		dataContainer.add(startRowPanel, BorderLayout.WEST);
		dataContainer.add(countRowPanel, BorderLayout.WEST);
		dataContainer.setPreferredSize(new Dimension(400, 80));

		between.add(dataContainer, BorderLayout.WEST);
		dataContainer.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Réglages"), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
		
		// panel contenant le bouton d'affichage des données
		final JPanel data = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		
		data.add(showDataButton, BorderLayout.WEST);
		south.add(data, BorderLayout.NORTH);
		// panel des données
		final JPanel dataInter = new JPanel(new BorderLayout());

		dataInter.add(new JScrollPane(m_dataTxt), BorderLayout.CENTER);
		south.add(dataInter, BorderLayout.CENTER);
		dataInter.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Données"), BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		this.add(between, BorderLayout.NORTH);
		this.add(south, BorderLayout.CENTER);

		/*
		* Ecouteurs d'événements
		*/
		m_startRowSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Shows the value over the maximum. Range changes made by setRowSlider also fire
				// this listener, so after setRowSlider(250) the label reads 1/250.
				startRowLabel.setText(m_startRowSlider.getValue() + "/" + m_startRowSlider.getMaximum());
			}
		});

		m_countRowSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				countRowLabel.setText(m_countRowSlider.getValue() + "/" + m_countRowSlider.getMaximum());
			}
		});
	
		showDataButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				affData();
			}
		});
	}
	
	/**
	 * Règle le slider de la première ligne selon le nombre de lignes
	 * @param n le nombre de lignes
	 */
	public void setRowSlider(int n) {
		// Rows are numbered from 1. DataThread skips value minus 1 transactions, so a value of 5
		// with a count of 3 shows lines L5, L6 and L7.
		m_startRowSlider.setMinimum(1);
		m_startRowSlider.setMaximum(n);
		m_startRowSlider.setValue(1);
	}

	/**
	 * Affiche les données récupérées.
	 */
	private void affData() {
		// Only one display thread runs at a time, and a press while one is running is ignored.
		if (m_runThread == null) {
			m_runThread = new DataThread(this, "<data>");
			m_runThread.setPriority(Thread.MIN_PRIORITY);
			m_runThread.start();
		}	
	}
	
	/**
	 * Réinitialise le panel.
	 */
	public void cleanAll() {
		m_dataTxt.setText("");
		// Restores the same empty 0 to 0 range the slider has at construction.
		m_startRowSlider.setMinimum(0);
		m_startRowSlider.setMaximum(0);
		m_startRowSlider.setValue(0);
		m_countRowSlider.setValue(100);
	}
}
