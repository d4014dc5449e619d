package galnevo.associations;

/**
 * Classe de hachage
 */
public class Hash
{
  
  private Item itemList[];
  
/**
 * Constructeur par defaut... prenant une liste d'items
 * (triée par "classe : valeur" ; le tableau passé est vidé)
 */
  public Hash(Item tabItem[])
  {
    // Selection sort on getClasseValue(), O(n²). Picked items are set to null in tabItem, so the
    // array must contain no null entries on entry.
    this.itemList=new Item[tabItem.length];
    for(int i=0,n=0;i<tabItem.length;i++)
    {
      int m=0;
      while(tabItem[m]==null)
        m++;
      int indMins=m++;
      Item itemMins=tabItem[indMins];
      for(int j=m;j<tabItem.length;j++)
      {
        if( tabItem[j]!=null && itemMins.getClasseValue().compareTo(tabItem[j].getClasseValue()) > 0)
        {
          itemMins=tabItem[j];
          indMins=j;
        }
      }
      tabItem[indMins]=null;
      itemList[n]=itemMins;
      n++;
    }
  }
  
    public String toString()
    {
      StringBuffer s = new StringBuffer("");
      for(int  i=0; i<this.itemList.length; i++)
      {
        s.append(i);
        s.append(" ");
        s.append(itemList[i].getClasseValue());
        s.append(" ; \n");
      }
      return s.toString();
    }
    
    /**
     * Retourne l'index où logiquement l'item devrai se trouver
     * @return l'index ou -1 si l'item n'a pas été trouvé
     */
    public int getIndex(Item item)
    {
        String classe=item.getClasseValue();
        // Binary search that relies on itemList being sorted by getClasseValue(). It assumes at
        // least one item. When keys are equal it returns the last match, since ibinf moves right
        // on equality. With 4 items, looking for index 3: ib goes 2, then 3, then stops.
        int ibinf=0,ibsup=itemList.length,ib=(ibinf+ibsup)/2;
        while(ibinf!=ib)
        {
            if(itemList[ib].getClasseValue().compareTo(classe)>0)
                ibsup=ib;
            else
                ibinf=ib;
            ib=(ibinf+ibsup)/2;
        }
        if(itemList[ib].getClasseValue().compareTo(classe)!=0)
            ib=-1;
        return ib;
    }
    
    /**
     * Retourne l'item correspondant à l'index
     */
    public Item getItem(int index)
    {
        return this.itemList[index];
    }
    
    /** 
     * Retourne le nombre d'items de la liste
     */
    public int getLength()
    {
        return this.itemList.length;
    }
}
