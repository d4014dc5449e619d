/*
 * Forms one level of the itemset prefix tree: an array of entries sorted by item id, each
 * optionally linked to a child node holding only greater ids, so every itemset has a single path
 * from the root. Methods recurse with the current depth and act at the deepest level,
 * GeneItems.hauteur: calculSupport counts, removes prunes, jointure adds candidate children, and
 * the readers walk paths by binary search. Every constructor increments GeneItems.nbNoeud.
 */
package galnevo.associations.itemFreq;

import java.util.Vector;

public class NoeudItem{

	private IdItemSupport[] idItemSupports;

	public NoeudItem(int[] itemId){
		this(itemId.length);
		for(int i=0; i<idItemSupports.length; i++)
			idItemSupports[i] = new IdItemSupport( itemId[i] );
	}

	 public NoeudItem(int nombreElement){
		GeneItems.nbNoeud++;
		idItemSupports = new IdItemSupport[nombreElement];
		for(int i=0; i<idItemSupports.length; i++)
			idItemSupports[i] = null;
	 }

	 /**
	  * Fills the first empty slot; callers add exactly as many ids as the node was sized for, in
	  * ascending order.
	  */
	 public void add(int item){
		int i=0;
		while(idItemSupports[i]!=null)
			i++;
		idItemSupports[i] = new IdItemSupport(item);
	 }

	 public boolean removes(int niveau){
		boolean isEncore = false;
		if(niveau == GeneItems.hauteur){
			Vector itemSupport = new Vector();


			for(int i=0; i<idItemSupports.length; i++){
				if( idItemSupports[i].getSupport()>=GeneItems.supportMin ){
					itemSupport.add( idItemSupports[i] );
					isEncore = true ;
				}
				else{
					idItemSupports[i] = null;
					GeneItems.nbIdItemSupport--;
				}
			}

			// Survivors are copied in their original order, so the array stays sorted and holds no
			// null slot.
			idItemSupports = new IdItemSupport[itemSupport.size()];
			for(int j=0; j<idItemSupports.length; j++)
				idItemSupports[j] = (IdItemSupport)itemSupport.get(j);


			return isEncore;

		}
		else{
			// Children that emptied are unlinked. This node is always kept: its own entries
			// already met supportMin when their level was the deepest.
			for(int i=0; i<idItemSupports.length; i++){
				if( idItemSupports[i].asSuivant() ){
					if( !idItemSupports[i].getSuivant().removes(niveau+1) ){
						idItemSupports[i].setSuivant(null);
						GeneItems.nbNoeud--;
					}
				}

			}

			return true;
		}
	 }

	 public void calculSupport(int[] itemId , int niveau){
		int elm;

		if(niveau==GeneItems.hauteur){
			for(int i=0; i<itemId.length; i++){
				elm = getItemPos(itemId[i]);
				if(elm != -1)
					idItemSupports[elm].addSupport();
			}
		}
		else{
			// For each item found here, the child is searched with the transaction minus that
			// item; since children hold only greater ids, each itemset is reached along one path.
			// Example: transaction {1,2,3} reaches the child of 1 with {2,3} and the child of 2
			// with {1,3}.
			int[] iIns = new int[itemId.length-1];
			for(int i=0; i<itemId.length; i++){
				elm = getItemPos(itemId[i]);
				if( elm != -1 ){
					if( idItemSupports[elm].asSuivant() ){
						int k=0;
						int j=0;

						while(k<i){
							iIns[j] = itemId[k];
							k++;	j++;
						}
						k=i+1;
						while(k<itemId.length){
							iIns[j] = itemId[k];
							k++;	j++;
						}

						idItemSupports[elm].getSuivant().calculSupport(iIns, niveau+1);
					}
				}
			}
		}
	 }

	 /**
	  * True only if every item of valeur is found along the path from this node and the last one
	  * meets supportMin.
	  */
	 public boolean isValide(int[] valeur, int niveau){
		boolean reponse = false;
		int ell;

		if(niveau==valeur.length-1){
			ell = getItemPos(valeur[niveau]);
			if(ell !=-1)
				reponse = idItemSupports[ell].isValideSupport();
		}
		else{
			ell = getItemPos(valeur[niveau]);
			if(ell !=-1){
				if( idItemSupports[ell].asSuivant() )
					reponse = idItemSupports[ell].getSuivant().isValide( valeur, niveau+1 );
			}
		}

		return reponse;
	 }


	 /**
	  * itemFreq2Elm collects the path below the root: level k writes index k-1, so at the deepest
	  * level it holds the candidate without its root item. Example: at hauteur 1, entry b under
	  * root entry a with sibling c gives [b,c], and {a,b,c} is kept only if the pair b,c is
	  * frequent in the tree.
	  */
	 public void jointure(int niveau, int[] itemFreq2Elm){
		if(niveau==GeneItems.hauteur){
			Vector valeurTemps = new Vector();

			for(int i=0; i< idItemSupports.length; i++){
				valeurTemps.removeAllElements();

				int nombreElement=0;
				if( idItemSupports[i].isValideSupport() ){
					if( niveau>0 )
						itemFreq2Elm[ niveau-1 ] = idItemSupports[i].getItemId();

					for(int j=i+1; j< idItemSupports.length; j++){
						itemFreq2Elm[ niveau ] = idItemSupports[j].getItemId();

						// un seul test par candidat, qui n'est ajouté qu'une fois
						if( GeneItems.noeud0.isValide(itemFreq2Elm, 0) ){
							valeurTemps.add( new Integer( idItemSupports[j].getItemId() ) );
							nombreElement++;
						}

					}

					if(nombreElement>0){
						NoeudItem nextNoeud = new NoeudItem( nombreElement );
						for(int k=0; k<nombreElement; k++)
							nextNoeud.add(  ((Integer)valeurTemps.get(k)).intValue()  );

						idItemSupports[i].setSuivant( nextNoeud );
					}
				}
			}
		}
		else{
			for(int i=0; i<idItemSupports.length; i++){
				if( idItemSupports[i].asSuivant() ){
					if( niveau!=0 )
						itemFreq2Elm[ niveau-1 ] = idItemSupports[i].getItemId();
					idItemSupports[i].getSuivant().jointure(niveau+1, itemFreq2Elm);
				}
			}
		}


	 }


	 // binary search over the item ids, sorted in ascending order; -1 if absent
	 private int getItemPos(int idItem){

		int debutFin[] = {0, idItemSupports.length};
		int milieu = ( debutFin[0]+debutFin[1] ) /2;

		// Example with ids [1,3,5] looking for 5: the lower bound moves to 1, then 2, the midpoint
		// stops changing and 5 is found at 2; looking for 0 ends at 0 on id 1 and returns -1.
		for(;;){
			if(debutFin[0]==milieu)
				break;

			if ( idItemSupports[milieu].getItemId() <= idItem )
				debutFin[0] = milieu;
			else
				debutFin[1] = milieu;

			milieu = (debutFin[0]+debutFin[1]) / 2;
		}

		if( idItemSupports[milieu].getItemId()!=idItem )
			return -1;

		return milieu;

	 }


	 public String toString(int niveau, final String buffer){
		StringBuffer temp;
		temp = new StringBuffer("");

		for(int i=0; i< idItemSupports.length; i++){
			if( idItemSupports[i].isValideSupport() ){
				String bufferTemps = " | " + GeneItems.hash.getItem( idItemSupports[i].getItemId() ).toString();

				if( idItemSupports[i].asSuivant() )
					temp.append( idItemSupports[i].getSuivant().toString(niveau+1, buffer + bufferTemps) );

				temp.append(buffer);
				temp.append(bufferTemps);
				temp.append(" => ");
				temp.append( idItemSupports[i].getSupport() );
				temp.append("\n");
			}
		}

		return temp.toString();
	 }



	 /**
	  * Entries are not filtered by support here; each itemset is added after the itemsets that
	  * extend it.
	  */
	 public void addItemsFrequent(Vector itemFreq, int[] item, int niveau){

		for(int i=0; i< idItemSupports.length; i++){

			item[niveau] = idItemSupports[i].getItemId();

			if( idItemSupports[i].asSuivant() ){
				idItemSupports[i].getSuivant().addItemsFrequent( itemFreq, item, niveau+1 );
			}

			int[] itemTransient = new int[niveau+1];
			for(int j=0; j< itemTransient.length; j++ )
				itemTransient[j] =  item[j];

			if(niveau>0)
				itemFreq.add( itemTransient );

		}
	}


	public int getSupport(int[] items, int niveau){

		int pos = getItemPos(items[niveau]);
		if(niveau+1==items.length)
			return idItemSupports[pos].getSupport();
		else{
			if( idItemSupports[pos].asSuivant() )
				return idItemSupports[pos].getSuivant().getSupport(items,niveau+1);
			else
				return -1;
		}

	}

}
