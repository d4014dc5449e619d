package galnevo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * La classe Utilities contient un ensemble de méthodes utiles pour la cohérence du produit
 * et par une facilité à l'utiliser
 */

public class Utilities
{
   /**
   * Demande une saisie à l'utilisateur
   */
    public static String showInputQuestion(Component p,String s1,String s2)
    {
        // Returns null when the user cancels or closes the dialog.
        return JOptionPane.showInputDialog(p,s1,s2,JOptionPane.QUESTION_MESSAGE);
    }

   /**
   * Affiche un message d'erreur
   */
    public static void showError(String message)
    {
        JOptionPane.showMessageDialog(null,message, "Erreur",JOptionPane.ERROR_MESSAGE);
    }

  /**
   * Affiche un message interrogatif oui/non/annuler
   */
    public static int showWantToSaveFile( Component cp, String s ) {
        // Returns YES_OPTION, NO_OPTION or CANCEL_OPTION, or CLOSED_OPTION if the dialog is
        // closed.
        return JOptionPane.showConfirmDialog(cp, "Voulez-vous enregistrer le fichier " + s + " ?", "Attention", JOptionPane.YES_NO_CANCEL_OPTION);
    }

  /**
   * Montre un message
   */
    public static void showMessage(String s, String message)
    {
        JOptionPane.showMessageDialog(null,message,s,JOptionPane.INFORMATION_MESSAGE);
    }

  /**
   * Déclenche un bip
   */
    public static void beep()
    {
        Toolkit.getDefaultToolkit().beep();
    }/*beep*/

  /**
   *retourne une image à partir d'un chemin relatif à la classe c
   */
    public static Image getImage(String path,Class c)
    {
     // The path is resolved relative to the package of c unless it starts with '/'; getResource
     // gives null when nothing is found.
     return Toolkit.getDefaultToolkit ().getImage (c.getResource (path));
    }/*getImage*/

  /**
   *retourne une URL à partir d'un chemin
   */
    public static URL getURL (String path,Class c)
    {
      return c.getResource(path);
    }/*getURL*/

   /**
   * retourne une icône à partir d'un chemin
   */
    public static ImageIcon getIcon(String path,Class c)
    {
        // A resource that is not found makes the URL passed here null.
        return new ImageIcon(c.getResource(path));
    }/*getIcon*/

  /**
   *retourne le point où devra se placer dans son parent un composant pour être centré
   */
    public static Point getCenterComponentChild(Component parent,Component child)
    {
      // Uses the parent's own position, so the point suits placing a window over a top-level
      // parent. With integer division, parent x=100 and width=400 and child width=101 give
      // 100+200-50=250.
      return (new Point(parent.getX()+parent.getWidth()/2-child.getWidth()/2,parent.getY()+parent.getHeight()/2-child.getHeight()/2));
    }/*getCenterComponentChild*/

  /**
   * Retourne le point où se doit se placer un composant pour être centré
   */
    public static Point getCenterComponent(Component t)
    {
      Dimension dim=t.getToolkit().getScreenSize();
      // Gives negative coordinates when the component is larger than the screen.
      return (new Point(dim.width/2-t.getWidth()  /2,(dim.height/2)-t.getHeight()/2));
    }/*getCenterComponent*/

   /**
   * Retourne l'extension d'un fichier
   */
    public static final String getFileExtension(File f)
    {
     String s=f.getName();
     // The extension keeps its dot and only the last one counts: "a.tar.gz" gives ".gz", and a
     // name without a dot gives "".
     int i=s.lastIndexOf('.');
     if(i<0)return "";
     return s.substring(i);
 }//getFileExtension

  /**
   * Retourne l'extension d'un fichier
   */
    public static final String getFileExtension(String s)
    {
     // Searches the whole string, not only the last path component as the File overload does.
     int i=s.lastIndexOf('.');
     if(i<0)return "";
     return s.substring(i);
 }//getFileExtension

  /**
   * Change le Look and Feel de l'interface graphique
   */
  public static void changePlaf(Component cp, String name)
  {
   // Lowercased so that "Metal" or "WINDOWS" still match the names below.
   name = name.toLowerCase();
   try
   {
  // Any other name sets no look and feel, but the component tree is still refreshed.
  if ( name.equals("metal") )
    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");

  if ( name.equals("cde/motif") )
    UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");

  if ( name.equals("windows") )
  {
    UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
  }

  // Only cp and its children are refreshed; other open windows keep their previous look.
  SwingUtilities.updateComponentTreeUI(cp);
    }
    catch (UnsupportedLookAndFeelException lafe)
    {
      String s = "Look & Feel non disponible sur votre système.\n";
      if ( name.equals("windows") )
        s += "Ce look n'est disponible que sur une plate-forme Windows.";
      else if ( name.equals("mac") )
        s += "Ce look n'est disponible que sur une plate-forme Macintosh.";
      JOptionPane.showMessageDialog(cp, s, "Attention", JOptionPane.INFORMATION_MESSAGE);
    }
    catch(IllegalAccessException ie)
    {
      String s = "Look & Feel non accessible sur votre système.\n";
      if ( name.equals("windows") )
        s += "Ce look n'est disponible que sur une plate-forme Windows.";
      else if ( name.equals("mac") )
        s += "Ce look n'est disponible que sur une plate-forme Macintosh.";
      JOptionPane.showMessageDialog(cp, s, "Attention", JOptionPane.INFORMATION_MESSAGE);
    }
    catch(ClassNotFoundException ce)
    {
      String s = "Look & Feel non trouvé.\n";
      if ( name.equals("windows") )
        s += "Ce look n'est disponible que sur une plate-forme Windows.";
      else if ( name.equals("mac") )
        s += "Ce look n'est disponible que sur une plate-forme Macintosh.";
      JOptionPane.showMessageDialog(cp, s, "Attention", JOptionPane.INFORMATION_MESSAGE);
    }
    catch (java.lang.InstantiationException ii)
    {
      // This failure and any other exception are written to standard output only, without a
      // dialog.
      System.out.println("Ce Look & Feel ne peut être instancié.");
    }
    catch (Exception e)
    {
      System.out.println("Erreur d'exécution.");
    }
  }



}
