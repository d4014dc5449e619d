package galnevo.associations;

/**
 * Classe repésentant une transaction
 */

public class Transaction
{
  private int[] itemId;
  private Hash hash;
  
/**
 *Constructeur par defaut prenant en paramètre une table de hashage.
 */
  public Transaction(Hash hash)
  {
    this.hash=hash;
  }

/**
 * Ajoute une liste d'Item à la transaction
 * @return renvoie vrai si il n'y a pas d'erreur (un des items n'est pas dans la table de hashage).
 */
  public boolean addItemList(Item tabItem[])
  {
    // Orders the items by ascending Hash index into itemId and sets the entries of tabItem to
    // null. tabItem must contain no null entries.
    itemId=new int[tabItem.length];
    for(int i=0,n=0;i<tabItem.length;i++)
    {      
      int m=0;
      while(tabItem[m]==null)
        m++;
      Item itemMins=tabItem[m];
      int indMins=m++;
      int idIMins=hash.getIndex(itemMins);
      // On an item unknown to the hash, returns false with itemId only partly filled and tabItem
      // partly emptied.
      if(idIMins==-1)
        return false;
      for(int j=m;j<tabItem.length;j++)
      {
        if( tabItem[j]!=null)
        {
          int k=hash.getIndex(tabItem[j]);
          if(k==-1)
            return false;
          if(k<idIMins)
          {
            itemMins=tabItem[j];
            idIMins=k;
            indMins=j;
          }
        }
      }
      itemId[n]=idIMins;
      if(itemId[n]==-1)
        return false;
      tabItem[indMins]=null;
      n++;
    }
    return true;
  }
  
  
/**
 * @return la table contenant les IDs des items de cette transaction
 */
  public int[] getItemId()
  {
    // The internal array itself is returned; it is replaced on each addItemList() call.
    return itemId;
  }

/**
 * La méthode retourne la liste des items contenus par la transaction
 */
  public String toString()
  {
    StringBuffer sb=new StringBuffer("");
    for(int i=0;i<itemId.length;i++)
    {
      sb.append(itemId[i]);
      sb.append(" ");
      sb.append(hash.getItem(itemId[i]));
      sb.append(" ; ");
    }
    return sb.toString();
  }
}
