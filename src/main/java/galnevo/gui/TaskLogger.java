package galnevo.gui;

/** informes the start and the end of a task
 * @see LogPanel */

public interface TaskLogger  {

    public abstract void taskStarted();

    /**
     * GalnevoPanel.stopThread calls this once no panel thread is alive.
     */
    public abstract void taskFinished();

}
