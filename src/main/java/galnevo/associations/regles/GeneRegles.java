/*
 * Turns the frequent itemsets of a GeneItems, read once at construction, into rules: createRegle
 * builds one NoeudRegles chain per itemset from its support. nbRegles and nbReglesValide are
 * static counters also updated by NoeudRegles.
 */
package galnevo.associations.regles;

import java.util.Vector;

import galnevo.associations.Hash;
import galnevo.associations.itemFreq.GeneItems;
import galnevo.gui.Logger;

public class GeneRegles{

	private Vector itemFreq;

	private GeneItems geneItems;

	private NoeudRegles[] regles;

	private int niveau;

	private double minconf;

	protected static Hash hash;

	protected static int nbRegles;

	protected static int nbReglesValide;

	public GeneRegles( GeneItems geneItems, Hash hash, double minconf ) {
		itemFreq = geneItems.getItemsFrequents();
		this.geneItems = geneItems;
		regles = new NoeudRegles[itemFreq.size()];
		niveau = 0;
		nbRegles = 0;
		nbReglesValide = 0;
		this.minconf = minconf;
		this.hash = hash;
	}

	public void createRegle(Logger log){
		// On interruption the remaining entries stay null.
		for(int i=0; i<regles.length; i++){
			// arrêt demandé (GalnevoPanel.stopThread)
			if(Thread.currentThread().isInterrupted()) return;
			log.logMessage("Itération : "+i);
			int[] it = (int[])itemFreq.get(i);
			NoeudRegles temp = new NoeudRegles(it, geneItems, geneItems.getSupport(it), minconf);
			log.logMessage("Nb de règles  : "+nbRegles);
			regles[i]  = temp;
		}
	}

	public String toString(){
		StringBuffer buffer = new StringBuffer("");
		// NoeudRegles.toString increments the counter for each rule it prints, so it is reset
		// first to count valid rules once.
		nbReglesValide=0;
		for(int i=0; i<regles.length; i++)
			buffer.append(regles[i].toString(hash));
		return buffer.toString();
	}


	public void setMinConf(double minConf){
		// Each NoeudRegles re-flags its rules against the new threshold and recounts the valid
		// ones.
		nbReglesValide = 0;
		this.minconf = minConf;
		for(int i=0; i<regles.length; i++)
			regles[i].setMinConf(minConf);
	}

	public int getNbRegles()
		{ return nbRegles; }

	public int getNbReglesValides()
		{ return nbReglesValide; }


}
