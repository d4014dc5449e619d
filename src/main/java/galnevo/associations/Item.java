package galnevo.associations;

public class Item {
    
    private String classe,value,classe_value;
    
    /**
     * Constructeur par defaut
     * @param classe la classe (vide si pas de classe)
     * @param value la valeur associé à la classe
     */
    public Item(String classe, String value)
    {
        this.classe=classe;
        this.value=value;
        // The key is built once. Hash ordering and lookups compare this string, so classe and
        // value must not change afterwards.
        this.classe_value=classe+" : "+value;
    }
    
    /**
     * Retourne la classe en chaîne de caractère
     */
    public String getClasse()
    {
        return this.classe;
    }
    
    /**
     * Retourne la valeur associé à la classe
     */
    public String getValue()
    {
        return this.value;
    }
    
    /**
     * Retourne une chaîne de caractère correspond au classe : value
     */
    public String getClasseValue()
    {
        return this.classe_value;
    }
    
    public String toString()
    {
        // An empty classe prints the value alone.
        if(!this.classe.equals(""))
            return this.getClasseValue();
        else
            return this.getValue();
    }
}
