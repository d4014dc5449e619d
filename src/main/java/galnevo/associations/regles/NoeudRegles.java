/*
 * Builds every rule from one frequent itemset as a chain of levels: the first holds rules with a
 * one-item consequent, and each following level moves one more item from antecedent to consequent
 * until the antecedent has one item. Every level keeps bottom, the first node, so exist(Regle) can
 * search the whole chain before a rule is added. Confidence is the itemset support divided by the
 * antecedent support, both read from GeneItems; rules below confianceMin are kept but flagged
 * invalid.
 */
package galnevo.associations.regles;

import java.util.Vector;

import galnevo.associations.Hash;
import galnevo.associations.itemFreq.GeneItems;

public class NoeudRegles{

	private Vector listesRegles;

	private NoeudRegles suivant;

	private NoeudRegles bottom;

	private int niveau;

	private int lengthRegle;

	private GeneItems geneItems;

	private int supportL;

	private double confianceMin;


	 public NoeudRegles(int[] items, GeneItems geneItems, int supportL, double confianceMin){
		this.listesRegles = new Vector();
		this.niveau = 0;
		this.bottom = this;
		this.lengthRegle = items.length;
		this.geneItems = geneItems;
		this.supportL = supportL;
		this.confianceMin = confianceMin;


		// The first level starts with an empty consequent, so geneRegle produces each rule L minus
		// x => x.
		int[] droit = new int[0];

		geneRegle(items,  droit );

		if( lengthRegle>1 )
			createSuivant();

	 }

	 public NoeudRegles(	int niveau,
							int lengthRegle,
							NoeudRegles bottom,
							GeneItems geneItems,
							int supportL,
							double confianceMin){

		this.listesRegles = new Vector();
		this.niveau = niveau;
		this.bottom = bottom;
		this.lengthRegle = lengthRegle;
		this.geneItems = geneItems;
		this.supportL = supportL;
		this.confianceMin = confianceMin;

	 }


	protected void setMinConf(double minConf){

		this.confianceMin = minConf;
		for(int i=0; i<listesRegles.size(); i++){
			Regle r = (Regle)listesRegles.get(i);
			if( r.getConfiance()>=confianceMin ){
				GeneRegles.nbReglesValide++;
				r.setValable(true);
			}
			else
				r.setValable(false);
		}

		if(suivant!=null)
			suivant.setMinConf(minConf);

	}

	public void createSuivant(){
		// Each rule's antecedent and consequent seed the next level; the chain ends with a node of
		// lengthRegle 1, whose one-item antecedents yield no rule.
		suivant = new NoeudRegles( niveau+1, lengthRegle-1, bottom, geneItems, supportL, confianceMin );
		int size = listesRegles.size();

		for(int i=0; i<size; i++){
			// arrêt demandé (GalnevoPanel.stopThread)
			if(Thread.currentThread().isInterrupted()) return;
			Regle item = (Regle) listesRegles.get( i );
			suivant.geneRegle( item.getFirst(), item.getSecond() );
		}

		// The next level is derived only now that this one's rules are in suivant.
		if( suivant.lengthRegle > 1 )
			suivant.createSuivant();
	}

	private boolean exist(Regle regle){

		for(int i=0; i<listesRegles.size(); i++ ){
			Regle item = (Regle)listesRegles.get(i);
			if( item.exist(regle) )
				return true;
		}

		if(suivant!=null)
			return suivant.exist(regle);
		return false;
	}


	private boolean exist(int[] itemSet){

		boolean reponse = true;

		for(int i=0; i<listesRegles.size(); i++ ){
			Regle item = (Regle)listesRegles.get(i);
			if( item.exist(itemSet) ){
				boolean valable = item.getValable();
				if(!valable)
					return false;
			}
		}

		if( niveau+2 < itemSet.length )
			reponse = suivant.exist(itemSet);

		return reponse;
	}

	protected void geneRegle(int[] itemSet, int[] droit){

		// Example: itemSet [2,3] with consequent [1] gives [3] => [1,2] and [2] => [1,3]; moved
		// items are merged in ascending order, which keeps the position-by-position comparison of
		// Regle.exist meaningful.
		if(itemSet.length>1){
			boolean siExist = true;
			int nombreRegleCreer = 1;

			int[] items = new int[itemSet.length-1];
			int[] droits = new int[droit.length+1];


			for(int i=0; i<itemSet.length; i++){
				int it = itemSet[i];

				// insert the moved item into the sorted consequent
				if(droit.length>0){
					int k=0;
					while(k<droit.length && droit[k]<it ){
						droits[k] = droit[k];
						k++;
					}
					droits[k] = it;
					int i2=k+1;
					while(k<droit.length){
						droits[i2] = droit[k];
						k++;
						i2++;
					}
				}
				else{
					droits[0] = it;
				}

				int k=0, itemRemove = itemSet[i];
				for(int j=0; j<itemSet.length; j++){
					if(itemSet[j]!=itemRemove){
						items[k] = itemSet[j];
						k++;
					}
				}

				// items and droits are reused for every i, so each rule needs its own copies.
				Regle item = new Regle( items.clone(), droits.clone() );

				// One rule can come from several parents, e.g. [1] => [2,3] from both [1,2] => [3]
				// and [1,3] => [2], so duplicates anywhere in the chain are skipped.
				siExist = bottom.exist(item);

				if( !siExist ){

					nombreRegleCreer=1;

					int support = geneItems.getSupport( items );

					// Example: itemset support 2 and antecedent support 3 give confidence 0.666...
					double conf = (double)supportL/support;

					item.setConfiance( conf );
					item.setSupportFirst( support );
					item.setSupportSecond(supportL);

					if(conf<confianceMin)
						item.setValable(false);
					else{
						item.setValable(true);
						GeneRegles.nbReglesValide++;
					}

					listesRegles.add( item );
					GeneRegles.nbRegles+=nombreRegleCreer;
				}
			}

		}

	}





	public String toString(Hash itemPourSortie){
		StringBuffer buffer = new StringBuffer("");

		for(int i=0; i<listesRegles.size(); i++){
			Regle item = (Regle)listesRegles.get(i);
			if( item.getValable() ){
				buffer.append( item.toString(itemPourSortie) );
				GeneRegles.nbReglesValide++;
			}
		}
		if(suivant!=null)
			buffer.append( suivant.toString(itemPourSortie) );
		return buffer.toString();
	}

}
