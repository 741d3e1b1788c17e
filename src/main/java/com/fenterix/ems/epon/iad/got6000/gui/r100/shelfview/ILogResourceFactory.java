package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.state.DefaultIconState;
import com.fenterix.tgcl.state.State;

import javax.swing.ImageIcon;

/**
 * The images of the GOT6000 shelf view: one per board spec (or empty-slot kind) for cards and
 * ports, and the marks of the card states. They are package resources under images/.
 */
public class ILogResourceFactory {
    /**
     * Absolute package path with a trailing slash, so the subfolder and file names can be appended
     * directly.
     */
    private static final String IMAGES = "/com/fenterix/ems/epon/iad/got6000/gui/r100/shelfview/images/";

    /**
     * Shared state marks, built once and reused by every card.
     */
    public static final State LOCKED = new DefaultIconState(IMAGES + "locked.png");
    public static final State VIRTUAL = new DefaultIconState(IMAGES + "virtual.png");
    public static final State MISMATCH = new DefaultIconState(IMAGES + "mismatch.png");
    public static final State INSTALLNOTASSINGED = new DefaultIconState(IMAGES + "installnotassigned.png");

    /** The card image of the board spec, e.g. "T1CardGPLB1V" or "L2EMPTY". */
    public static ImageIcon getCardImage(String aSpec) {
        // The spec becomes the file name unchanged, so every spec drawn needs its own
        // card/<spec>.png; the same holds for port/ below.
        return UIParams.getIconByAbsolutePackagePath(IMAGES + "card/" + aSpec + ".png");
    }

    /** The image of a port of a board of that spec. */
    public static ImageIcon getPortImage(String aSpec) {
        return UIParams.getIconByAbsolutePackagePath(IMAGES + "port/" + aSpec + ".png");
    }
}
