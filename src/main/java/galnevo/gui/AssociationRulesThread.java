package galnevo.gui;

/**
 * La tâche qui exécute le calcul de règles d'associations
 * 
 */
class AssociationRulesThread extends Thread {

	private final AssociationRulesPanel panel;

	/**
	 * Construit l'objet Thread
	 * 
	 * @param panel le panneau du nouvel onglet
	 * @param name nom du thread
	 */
	AssociationRulesThread(final AssociationRulesPanel panel, String name) {

		super(name);
		this.panel = panel;
	}

	/**
	 * Lance l'exécution du calcul des règles d'associations
	 */

	public void run() {
		// m_runThread is assigned before start(), so this enables Stop and disables Start.
		panel.enableDisableButtons();
		panel.m_log.clean();	
		// The log is attached before generation so the algorithm's messages go to this panel.
		panel.m_galnevoFrame.getAlgoInterface().setLog(panel.m_log);
		panel.m_logPanel.taskStarted();
		panel.m_logPanel.logMessage("DEBUT : Calcul des règles d'association");
		panel.m_rulesText.setText("");
		panel.m_galnevoFrame.getChrono().start();
		// Confidence is read once here. Moving the slider during the run does not change the
		// computation, although the end message re-reads it and may show a different value.
		panel.m_galnevoFrame.getAlgoInterface().setConfianceMin(panel.getConfiance());
		panel.m_galnevoFrame.getAlgoInterface().geneRegle();
		// arrêté par stopThread : ni résultat ni fin de tâche
		if (isInterrupted()) return;
		panel.m_galnevoFrame.getChrono().stop();
		
		panel.m_galnevoFrame.getAssociationRulesPanel().setRules(panel.m_galnevoFrame.getAlgoInterface().getRegle());
		
		
		
		panel.m_logPanel.logMessage("FIN : Calcul des règles d'association (" + panel.m_galnevoFrame.getChrono().timeElapsed() + "ms) : confiance = " + panel.getConfiance());
		panel.m_logPanel.taskFinished();
		// Cleared before the button refresh so Start becomes enabled again.
		panel.m_runThread = null;
		panel.enableDisableButtons();
	}
}
