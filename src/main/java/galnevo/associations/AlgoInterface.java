package galnevo.associations;

import galnevo.associations.itemFreq.GeneItems;
import galnevo.associations.regles.GeneRegles;
import galnevo.data.ArffLoader;
import galnevo.data.TransactionsReader;
import galnevo.gui.Logger;

/**
 * Interface du package pour la gestion des algorithmes
 */

public class AlgoInterface {
    
    private GeneItems gen;
    private GeneRegles geneRegles;
    private Hash hash;
    private int supportMin;
    private double confianceMin;
    private TransactionsReader tr;
    private Logger log;
    
    /**
     * Constructeur par défaut
     */
    public AlgoInterface() {}
    
    /**
     * Deuxième constructeur par défaut
     * @param tr le transactionsReader contenant les transactions
     * @param supportMin le support minimum
     * @param confianceMin la confiance minimum
     */
    public AlgoInterface(TransactionsReader tr, int supportMin, double confianceMin)
    {
        this();
        this.hash=new Hash(tr.getAttributes());
        this.tr=tr;
        this.supportMin=supportMin;
        this.confianceMin=confianceMin;      
        // Logger de la console, remplacé par setLog
        this.log=new Logger() {
            public void logMessage(String ls) { System.out.println(ls); }
            public void statusMessage(String ls) { System.out.println(ls); }
        };
    }
    
    /**
     * Deuxième constructeur par defaut
     * @param tr le transactionsReader contenant les transactions
     * @param log le logger pour l'affichage des messages
     */
    public AlgoInterface(TransactionsReader tr, Logger log)
    {
        this();
        this.hash=new Hash(tr.getAttributes());
        this.tr=tr;      
        // Default thresholds until the setters are called.
        this.supportMin=1;
        this.confianceMin=1.0;
        this.log=log;
    }
    
    /**
     * Permet de changer le logger en cours
     */
    public void setLog(Logger log)
    {
        this.log=log;
    }
    
    /**
     * Modifie le support minimum
     * Le support étant un critère plus périlleux on supprime les calculs
     * déjà effectués en cas de modification de celui-ci
     * @param sp le nouveau support minimum (valeur absolue)
     */
    public void setSupportMin(int sp)
    {
        this.supportMin=sp;
        // Frequent itemsets depend on the support, so they and the rules built from them are
        // discarded and must be computed again.
        gen=null;
        this.geneRegles=null;
    }
    
    /**
     * Modifie la confiance minimum
     * @param co la nouvelle confiance minimum
     */
    public void setConfianceMin(double co)
    {
        // Results are kept; recalculateRegle() applies the new confidence to rules already
        // generated.
        this.confianceMin=co;
    }
    
    /**
     * Lance l'algorithme principal
     */
    public void geneItemFreq()
    {
        // Requires hash and tr, which only the constructors taking a TransactionsReader and
        // setTransactionsReader() set.
        gen=new GeneItems(hash,supportMin);
        Transaction t=new Transaction(hash);
        int i=0;
        do
        {
            // Each pass rereads every transaction from the start. Passes repeat while jointure()
            // returns true.
            tr.goToFirstTransaction();
            Item tabItem[]=tr.nextTransaction();
            while( tabItem != null)
            {
                // arrêt demandé (GalnevoPanel.stopThread)
                if(Thread.currentThread().isInterrupted()) return;
                // addItemList() sets the entries of tabItem to null, so the array cannot be reused
                // afterwards.
                t.addItemList(tabItem);
                gen.calculSupport(t);
                tabItem=tr.nextTransaction();
            }
            gen.removes();
            log.logMessage("Itération : "+i);
            i++;
            log.logMessage("Items fréquents : "+GeneItems.nbIdItemSupport);
        }
        while(gen.jointure());
    }
    
    /**
     * Permet de généré les règles à partir des items fréquents trouvés
     */
    public void geneRegle()
    {
        // Needs gen from geneItemFreq(), which is cleared whenever the support or the source
        // changes.
        geneRegles=new GeneRegles(this.gen, hash,confianceMin);
        this.geneRegles.createRegle(log);
        // arrêt demandé (GalnevoPanel.stopThread)
        if(Thread.currentThread().isInterrupted()) return;
        log.logMessage("Règles valides : "+this.geneRegles.getNbReglesValides());
    }
    
    /**
     * Permet de recalculer les règles uniquement si elle ont déjà été
     * calculées à partir du dernier calcul de l'algorithme principal
    */
    public void recalculateRegle()
    {
        // Does nothing until geneRegle() has built rules.
        if(this.geneRegles!=null)
        {
            this.geneRegles.setMinConf(this.confianceMin);
            log.logMessage("Règles : "+this.geneRegles.getNbRegles());
            log.logMessage("Règles valides : "+this.geneRegles.getNbReglesValides());
        }
    }
    
    /**
     * Retourne les items fréquents trouvés
     */
    public String getItemsFreq()
    {
        if(this.gen!=null)
            return this.gen.toString();
        else
            return "";
    }
    
    /**
     * Retourne les règles trouvées
     */
    public String getRegle()
    {
        if(this.geneRegles!=null)
            return this.geneRegles.toString();
        else
            return "";
    }

    /**
     * Change la source (TransactionsReader) contenant les transactions
     */
    public void setTransactionsReader(TransactionsReader tr)
    {
        this.tr=tr;
        // The item table depends on the attributes of the source, so earlier results are cleared.
        this.hash=new Hash(tr.getAttributes());
        this.gen=null;
        geneRegles=null;
    }
    
    public static void main(String[] args) {
        ArffLoader loader=null;
        try{        
            loader=new ArffLoader("C:/Documents and Settings/utilisateur/Mes documents/tmp/data/soybean.arff");
        }catch(Exception e){ System.out.println("AlgoInterface::main : " + e); return; };
        AlgoInterface ai=new AlgoInterface(loader,500,0.998);
        ai.geneItemFreq();
        System.out.println(ai.gen.toString());
        ai.geneRegle();
     }
}
