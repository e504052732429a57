package com.daltevex.helper;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Tells which kind of look and feel is installed.
 */
public final class LookAndFeelHelper {

    private LookAndFeelHelper() {
    }

    /**
     * Synth and the look and feels built on it, such as Nimbus.
     */
    public static boolean isSynth() {
        return UIManager.getLookAndFeel() instanceof SynthLookAndFeel;
    }

    public static boolean isMetal() {
        return UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
    }

    public static boolean isWindows() {
        // Matching the ID needs no reference to the Windows or Aqua look and feel classes, which
        // only some platforms ship.
        return hasID("Windows");
    }

    public static boolean isAqua() {
        return hasID("Aqua");
    }

    private static boolean hasID(final String id) {
        final LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        // False when no look and feel is installed.
        return lookAndFeel != null && id.equals(lookAndFeel.getID());
    }
}
