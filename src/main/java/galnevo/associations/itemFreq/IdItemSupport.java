/*
 * One entry of a NoeudItem: an item id, the count of transactions containing the itemset ending
 * here, and the child node holding its longer extensions. Creating one increments
 * GeneItems.nbIdItemSupport, and both support tests compare against the shared
 * GeneItems.supportMin.
 */
package galnevo.associations.itemFreq;

public class IdItemSupport{

	private int itemId;

	private NoeudItem suivant;

	private int support;

	public IdItemSupport(int itemId){
		this.itemId = itemId;
		GeneItems.nbIdItemSupport++;
		suivant = null;
		support = 0;
	}

	public int getItemId()
		{ return itemId; }


	public boolean asSuivant(){
		if(suivant==null)
			return false;
		return true;
	}

	public void setSuivant(NoeudItem next)
		{ this.suivant = next; }

	 public NoeudItem getSuivant()
		{ return suivant; }


	 public int getSupport()
		{ return support; }

	 public void addSupport()
		{ support++; }

	 public boolean infSupportMin(){
		if(support<GeneItems.supportMin)
			return true;
		return false;
	 }


	 public boolean isValideSupport(){
		if(support>=GeneItems.supportMin)
			return true;
		return false;
	 }
}
