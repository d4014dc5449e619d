package galnevo.gui;

/** log events */

public interface Logger  {

    /** adds a message to the panel (with a potential newline) */
    public abstract void logMessage(String ls);
    
    /** (re)sets the status message*/
    public abstract void statusMessage(String ls);

}
