/*
 * Mines frequent itemsets level by level over a prefix tree of NoeudItem nodes whose root holds
 * every item index of the Hash. Each round counts transactions with calculSupport, prunes the
 * deepest level with removes, then grows it by one item with jointure, which also advances
 * hauteur. All state is static and shared with NoeudItem and IdItemSupport, so a new GeneItems
 * resets the counters and replaces the tree of any earlier one.
 */
package galnevo.associations.itemFreq;

import java.util.Vector;

import galnevo.associations.Hash;
import galnevo.associations.Item;
import galnevo.associations.Transaction;

public class GeneItems{

	protected static NoeudItem noeud0;

	protected static int supportMin;

	protected static int hauteur;

	protected static Hash hash;


	public static int nbNoeud=0;

	public static int nbIdItemSupport=0;



	/**
	 * Ids 0 to getLength()-1 are added in ascending order, which the binary search in NoeudItem
	 * relies on.
	 */
	public GeneItems(Hash hash, int supportMin){
		this.hash = hash;
		hauteur = 0;
		this.supportMin = supportMin;
		nbNoeud=0;
		nbIdItemSupport=0;

		nbNoeud=1;
		noeud0 = new NoeudItem( hash.getLength() );
		for(int i=0; i<hash.getLength(); i++)
			noeud0.add( i );
	}

	public String toString(){
		return noeud0.toString(0,"");
	}

	public void removes(){
		noeud0.removes(0);
	}

	public void calculSupport(Transaction trans){
		int[] itemId = trans.getItemId();
		// Itemsets counted at the deepest level have hauteur+1 items, so shorter transactions
		// cannot match; this also keeps the recursion from sizing an array below zero.
		if(itemId.length<=hauteur) return;
		noeud0.calculSupport(itemId, 0);
	}

	public Vector getItemsFrequents(){
		Vector itemFreq = new Vector();
		// Only itemsets of two or more items are collected; the buffer has at least one slot per
		// tree level.
		noeud0.addItemsFrequent(itemFreq, new int[hauteur+2], 0);
		return itemFreq;
	}

	public int getSupport(int[] itemId)
		{	return noeud0.getSupport(itemId,0); }


	/**
	 * Returns true when new nodes were made; only the change in nbNoeud is compared, so its
	 * starting value does not matter. hauteur grows even when nothing was added.
	 */
	public boolean jointure(){
		int nbNoeudAvant = nbNoeud;
		noeud0.jointure(0, new int[hauteur+1]);
		hauteur++;
		if(nbNoeudAvant!=nbNoeud)
			return true;
		return false;
	}

	protected int getNbItems()
		{ return nbIdItemSupport; }



	 public static void main(String[] args){

		int minSupport=2;

		Item[] idItem = new Item[ 5 ];
		idItem[0] = new Item("", "5");		idItem[1] = new Item("", "2");
		idItem[2] = new Item("", "3");		idItem[3] = new Item("", "4");
		idItem[4] = new Item("", "1");
		Hash hash = new Hash(idItem);

		Item[] item1 = new Item[3];
		item1[0] = new Item("", "4");
		item1[1] = new Item("", "3");
		item1[2] = new Item("", "1");

		Item[] item2 = new Item[3];
		item2[0] = new Item("", "5");
		item2[1] = new Item("", "3");
		item2[2] = new Item("", "2");

		Item[] item3 = new Item[4];
		item3[0] = new Item("", "5");
		item3[1] = new Item("", "3");
		item3[2] = new Item("", "2");
		item3[3] = new Item("", "1");

		Item[] item4 = new Item[2];
		item4[0] = new Item("", "5");
		item4[1] = new Item("", "2");

		Transaction t1 = new Transaction(hash);
		t1.addItemList(item1);
		Transaction t2 = new Transaction(hash);
		t2.addItemList(item2);
		Transaction t3 = new Transaction(hash);
		t3.addItemList(item3);
		Transaction t4 = new Transaction(hash);
		t4.addItemList(item4);


		System.out.println(hash.toString());
		GeneItems itemSet = new GeneItems(  hash, minSupport );
		itemSet.calculSupport(t1); itemSet.calculSupport(t2);
		itemSet.calculSupport(t3); itemSet.calculSupport(t4);

		noeud0.jointure(0, new int[hauteur+1]);
		hauteur++;

		itemSet.calculSupport(t1); itemSet.calculSupport(t2);
		itemSet.calculSupport(t3); itemSet.calculSupport(t4);
		noeud0.jointure(0, new int[hauteur+1]);
		hauteur++;

		System.out.println(itemSet.toString());

		itemSet.calculSupport(t1); itemSet.calculSupport(t2);
		itemSet.calculSupport(t3); itemSet.calculSupport(t4);

		System.out.println("\n"+itemSet.toString());

		noeud0.jointure(0, new int[hauteur+1]);
		hauteur++;

		System.out.println(itemSet.toString());

		System.out.println(nbNoeud);
	 }


}
