package galnevo;

import java.util.GregorianCalendar;

/**
 * permet d'avoir le temps écoulé entre deux instants
 */

public class Chrono
{

  private long m_chrono;  //stocke l'heure du dernier start(), puis le temps
           //écoulé après stop()
    public Chrono()
  {

  }

  /**
   * Enregistre l'heure courante
   */
  public void start()
  {
    m_chrono=new GregorianCalendar().getTime().getTime();
  }

  /**
   * @return le temps écoulé en milliseconde depuis le dernier appel de start()
   */
  public long stop()
  {
    // Overwrites the start time with the duration so timeElapsed() can return it; call start()
    // again before the next stop().
    return m_chrono=new GregorianCalendar().getTime().getTime()-m_chrono;
  }

  /**
   * @return Le temps écoulé depuis deux appels de start() et stop() succéssif.
   */
  public long timeElapsed()
  {
    return m_chrono;
  }
}
