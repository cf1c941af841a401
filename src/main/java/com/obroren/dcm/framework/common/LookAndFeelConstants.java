/*
 * Supplies table and label colors from the installed Swing look and feel. Each getter asks the
 * look and feel's defaults table for one key and falls back to a fixed color when there is no look
 * and feel, no table, or no color under that key. The getters share only these constant keys and
 * fallbacks, so they may be called in any order.
 */
package com.obroren.dcm.framework.common;

import java.awt.Color;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class LookAndFeelConstants {
    /**
     * These are standard Swing defaults key names, read through UIDefaults.getColor.
     */
    private static String TABLE_BG_KEY = "Table.background";
    private static String TABLE_FG_KEY = "Table.foreground";
    private static String LABEL_BG_KEY = "Label.background";
    private static String LABEL_FG_KEY = "Label.foreground";
    private static String LABEL_DISABLED_FG_KEY =
        "Label.disabledForeground";
    
    /**
     * Fallbacks: white serves only the table background, gray the label background, and black
     * every foreground, including the disabled one.
     */
    private static Color DEFAULT_TABLE_BG = Color.WHITE;
    private static Color DEFAULT_BG = Color.GRAY;
    private static Color DEFAULT_FG = Color.BLACK;
    private static Color DEFAULT_DISABLED_FG = Color.BLACK;
    
    public static Color getTableBackground() {
        Color background = null;
        // Reads the table that the look and feel's own getDefaults returns, not UIManager's merged
        // defaults.
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf != null) {
            if (laf.getDefaults() != null) {
                // getColor yields null when the key is missing or its value is not a Color, which
                // leads to the fallback below.
                background = laf.getDefaults().getColor(TABLE_BG_KEY);
            }
        }
        if (background == null) {
            background = DEFAULT_TABLE_BG;
        }
        return background;
    }

    public static Color getTableForeground() {
        Color foreground = null;
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf != null) {
            if (laf.getDefaults() != null) {
                foreground = laf.getDefaults().getColor(TABLE_FG_KEY);
            }
        }
        if (foreground == null) {
            foreground = DEFAULT_FG;
        }
        return foreground;
    }
    
    public static Color getLabelBackground() {
        Color background = null;
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf != null) {
            if (laf.getDefaults() != null) {
                background = laf.getDefaults().getColor(LABEL_BG_KEY);
            }
        }
        if (background == null) {
            background = DEFAULT_BG;
        }
        return background;
    }

    public static Color getLabelForeground() {
        Color foreground = null;
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf != null) {
            if (laf.getDefaults() != null) {
                foreground = laf.getDefaults().getColor(LABEL_FG_KEY);
            }
        }
        if (foreground == null) {
            foreground = DEFAULT_FG;
        }
        return foreground;
    }

    public static Color getLabelDisabledForeground() {
        Color disabledForeground = null;
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf != null) {
            if (laf.getDefaults() != null) {
                disabledForeground = laf.getDefaults().getColor(
                    LABEL_DISABLED_FG_KEY);
            }
        }
        // E.g. a look and feel without Label.disabledForeground yields black, the same as the
        // normal label fallback.
        if (disabledForeground == null) {
            disabledForeground = DEFAULT_DISABLED_FG;
        }
        return disabledForeground;
    }
}
