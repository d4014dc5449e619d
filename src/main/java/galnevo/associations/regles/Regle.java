/*
 * Holds one association rule first => second, with the antecedent support, the support NoeudRegles
 * sets for the whole itemset, its confidence and a validity flag. exist(Regle) is the duplicate
 * test used while rules are built, and toString formats a rule with item names from a Hash.
 */
package galnevo.associations.regles;

import galnevo.associations.Hash;

public class Regle{

	private int[] first;

	private int supportFirst;

	private int[] second;

	private int supportSecond;

	private boolean valable;

	private double confiance;

	public Regle(int[] first, int[] second){
		this.first = first;
		this.second = second;
		valable = true;
	}

	public int[] getFirst()
		{ return first; }

	public int[] getSecond()
		{ return second; }

	public boolean getValable()
		{ return valable; }

	/**
	 * Equal only when both sides have the same lengths and the same ids in the same positions, so
	 * both arrays must be in a consistent order; NoeudRegles keeps them ascending.
	 */
	public boolean exist(Regle regle){


		if( regle.first.length==first.length ){
			for(int i=0; i<first.length; i++){
				if( first[i]!=regle.first[i] )
					return false;
			}

			if( regle.second.length==second.length ){
				for(int i=0; i<second.length; i++){
					if( second[i]!=regle.second[i] )
						return false;
				}

				return true;
			}
			else return false;
		}
		else return false;

	}

	private boolean exist(int item){
		boolean valide = false;

		for(int i=0; i<second.length; i++){
			if( item == second[i] )
				valide = true;
		}
		return valide;
	}

	public boolean exist(int[] itemSet){
		boolean reponse = true;

		for(int i=0, j=0; i<second.length && reponse; i++){
			reponse = false;
			for(; j<itemSet.length && !reponse; j++){
				reponse = exist( itemSet[j] );
			}
		}

		return reponse;
	}




	public Regle[] geneDescendant(){

		Regle[] listeRegle = null;

		int[] gauche = new int[first.length-1];
		int[] droit  = new int[second.length+1];


		for(int i=0; i<first.length; i++){
			int pos=0;


			int ajoute = first[i];
			for(int j=0; j<second.length; j++ ){


				if(second[j]<ajoute){
					droit[pos] = second[j];
				}
				else{
					droit[pos] = ajoute;
					ajoute = -1;
					j--;
				}

				pos++;
			}


		}



		return listeRegle;
	}

	public void setValable(boolean valeur)
		{ valable = valeur; }


	 public void setSupportFirst(int support)
		{ supportFirst = support; }

	 public void setSupportSecond(int support)
		{ supportSecond = support; }


	 public void setConfiance(double confiance)
		{ this.confiance = confiance; }

	 public double getConfiance()
		{ return confiance; }


	 /**
	  * Both sides need at least one item, since the last one is appended after each loop. Example
	  * output: a , b (3)  => c :  (2)  0.666
	  */
	 public String toString(Hash hash){
		StringBuffer buffer = new StringBuffer("");

		int i;
		for(i=0; i<first.length-1; i++)
			 buffer.append(hash.getItem(first[i]).toString()+" , ");

		buffer.append(hash.getItem(first[i]).toString());
		buffer.append(" (" + supportFirst + ") ");
		buffer.append(" => ");

		int j;
		for(j=0; j<second.length-1; j++)
			 buffer.append(hash.getItem(second[j]).toString()+" , ");
		buffer.append(hash.getItem(second[j]).toString()+" : ");
		buffer.append(" (" + supportSecond + ") ");

		// Confidence is truncated, not rounded, to three decimals: 0.6666 times 1000 is cut to 666
		// and printed as 0.666.
		buffer.append(" "+(double)(int)(confiance*1000)/1000);
		buffer.append("\n");

		return buffer.toString();
	}

}
