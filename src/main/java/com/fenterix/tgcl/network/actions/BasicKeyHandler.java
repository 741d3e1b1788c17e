package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * A set of basic operations with keys on the canvas, it implements some
 * actionPerformed() methods to do the job.
 */
public class BasicKeyHandler extends AbstractInputHandler {

    public BasicKeyHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    /**
     * Register some key-stroke actions to the canvas.
     * 
     * @see com.fenterix.tgcl.network.actions.InputHandler#installed()
     */
    public void installed() {
        super.installed();
        // Ctrl+A selects all only while the canvas has focus.
        network.getCanvas().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                network.selectAll();
            }
        }, KeyStroke.getKeyStroke("control A"), JComponent.WHEN_FOCUSED);
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#uninstalled()
     */
    public void uninstalled() {
        // The keystroke must match the one registered in installed(), or the binding stays on the
        // canvas.
        network.getCanvas().unregisterKeyboardAction(KeyStroke.getKeyStroke("control A"));
        super.uninstalled();
    }
}
