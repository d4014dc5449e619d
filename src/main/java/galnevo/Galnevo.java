package galnevo;

import java.io.File;
import java.util.HashMap;

import javax.swing.plaf.metal.MetalLookAndFeel;

import galnevo.gui.GalnevoFrame;
import galnevo.gui.GalnevoMetalTheme;
import galnevo.gui.actions.ActionAbout;
import galnevo.gui.actions.ActionAssociation;
import galnevo.gui.actions.ActionDelete;
import galnevo.gui.actions.ActionItemsets;
import galnevo.gui.actions.ActionOpen;
import galnevo.gui.actions.ActionStop;
import galnevo.gui.actions.GalnevoAction;

/**
 *
 * La classe Galnevo contient des APIs statiques et lance l'interface graphique
 */
public class Galnevo  {
    final public static String RELEASE="1.0";
    final public static String BUILD="031127";
    final public static String WEB="http://www.projet.example";
    public static final boolean DEBUG=false; //niveau de debuguage
    public static final File HOME_DIRECTORY=new File(System.getProperty("user.home")); // Home directory
    /**
     * Keyed by action name, so adding a second action with the same name replaces the first.
     */
    private final static HashMap m_ActionHash=new HashMap(); //stoque les instances des merjactions

  /*
   * Ajoute une action au programme
   */
    public static void addAction(GalnevoAction a)
    {
        m_ActionHash.put(a.getName(), a);
    }/*addAction*/

  /**
   * Retourne l'action ayant pour nom name
   */
    public static GalnevoAction getAction(String name)
    {
        // Returns null when no action was registered under that name.
        return (GalnevoAction)m_ActionHash.get(name);
    }/*getAction*/

  /**
   * Initialise les actions du programme
   */
    public static void initActions()
    {
      addAction(new ActionStop());
      addAction(new ActionAbout());
      addAction(new ActionOpen());
      addAction(new ActionAssociation());
      addAction(new ActionDelete());
      addAction(new ActionItemsets());
    }//initActions

  /**
   *Initialisation de l'interface graphique
   */
    public static void initUI()
    {
      // The theme only affects the Metal look and feel.
      MetalLookAndFeel.setCurrentTheme (new GalnevoMetalTheme());
    }

  /**
   * Retourne le répertoire où se situe galnevo
   */
    private static String m_GalnevoHome=null;

    /**
     * The result is computed once and cached for later calls.
     */
    public static String getGalnevoHome()
    {
        if(m_GalnevoHome==null)
        {
                int l1=0,l2=0;
                String tmp=System.getProperty("java.class.path");
                // Searches case-insensitively for the class path entry ending in galnevo.jar. With
                // "lib/a.jar:/opt/galnevo/galnevo.jar", l1 points after ':' and substring(l1, l2-1)
                // gives "/opt/galnevo", dropping the trailing separator.
                l2=tmp.toLowerCase().indexOf("galnevo.jar");
                l1=tmp.lastIndexOf(File.pathSeparator,l2)+1; // future position du premier car.
                // With no directory before galnevo.jar, or no galnevo.jar at all (l2 is -1, l1 is 0),
                // the working directory is used instead.
                if(tmp.equalsIgnoreCase("galnevo.jar"))
                         m_GalnevoHome=System.getProperty("user.dir");
                else
                        if(l2>l1)
                            m_GalnevoHome=tmp.substring(l1,l2-1);
                        else
                                m_GalnevoHome=System.getProperty("user.dir");
        }

      return m_GalnevoHome;
    }/*getGalnevoHome*/

/**
 * La fonction Main qui lance l'application
 */
    public static void main(String[] argv)
    {
        GalnevoFrame merjaframe=new GalnevoFrame();
        merjaframe.show();
        merjaframe.validate();
        merjaframe.repaint();
    }//main

}
