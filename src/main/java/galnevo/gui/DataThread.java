package galnevo.gui;

import galnevo.associations.Item;
import galnevo.data.TransactionsReader;

class DataThread extends Thread {

	private final DataPanel panel;
	
	/**
	 * Construit l'objet Thread
	 * @param panel le panneau du nouvel onglet
	 * @param name nom du thread
	 */
	DataThread(final DataPanel panel, String name) {
	
		super(name);
		this.panel = panel;
	}
	
	/**
	 * Lance l'exécution de l'affichage des données
	 */
	
	public void run() {
	
		panel.m_dataTxt.setText("");
					
		TransactionsReader tr = panel.m_galnevoFrame.getTR();
				
		// Rewinds the reader so every display starts from the first transaction.
		tr.goToFirstTransaction();
	
		// Skips start-1 transactions because rows are 1-based. For example, a start of 5 skips 4
		// and the first row shown is row 5.
		for (int i = 1; i < (panel.m_startRowSlider.getValue()); i++) {
			tr.nextTransaction();
		}
	
		StringBuffer buffer = new StringBuffer();
	
		for (int i = 0; i < (panel.m_countRowSlider.getValue()); i++) {
			Item[] trans = tr.nextTransaction();

			// A null transaction marks the end of the data, so fewer rows than requested may be
			// shown.
			if (trans == null)
				break;
		
			// The label is the 1-based row number. A start of 5 gives L5, L6 and so on.
			buffer.append("L" + (panel.m_startRowSlider.getValue() + i) +": ");
		
			for (int j = 0; j < trans.length; j++) {
				buffer.append(trans[j].getValue() +" ; ");
			} 
			buffer.append("\n");
		} 
		panel.m_dataTxt.setText(buffer.toString());
		
		// Cleared so the next button click can start a new thread.
		panel.m_runThread = null;
	}
}
