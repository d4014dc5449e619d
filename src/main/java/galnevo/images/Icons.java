/*
 * Holds the relative paths of the GIF icons under images/ as constants, one distinct file per
 * name; as interface fields they are implicitly public, static and final, so classes read them
 * directly.
 */
package galnevo.images;

/**
 * <p>Title: La Classe Icons</p>
 */

public interface Icons {

    public static final String ICON_GALNEVO = "images/icon_galnevo.gif";
    public static final String ICON_ABOUT = "images/icon_about.gif";
    public static final String ICON_ASSOC_RULES = "images/icon_ar.gif";
    public static final String ICON_DELETE = "images/icon_del.gif";
    public static final String ICON_OPEN = "images/icon_open.gif";
    public static final String ICON_STOP = "images/icon_stop.gif";
    public static final String ICON_ITEMSETS = "images/icon_itemsets.gif";
    public static final String ICON_TASK = "images/icon_task.gif";
    public static final String ICON_TASK_ANIM = "images/icon_task2.gif";

}
