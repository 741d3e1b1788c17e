package com.fenterix.tgcl.network.actions;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * One reaction of a network canvas to mouse and key input. The handlers of the current
 * {@link InputHandlerSet} all receive every event of the canvas, highest priority first; a
 * handler returns true when it acted on the event.
 */
public interface InputHandler {
    /**
     * Each event method returns true when the handler acted; InputHandlerSet then consumes the
     * event.
     */
    public boolean mouseClicked(MouseEvent e);

    public boolean mousePressed(MouseEvent e);

    public boolean mouseReleased(MouseEvent e);

    public boolean mouseEntered(MouseEvent e);

    public boolean mouseExited(MouseEvent e);

    public boolean mouseDragged(MouseEvent e);

    public boolean mouseMoved(MouseEvent e);

    public boolean keyTyped(KeyEvent e);

    public boolean keyPressed(KeyEvent e);

    public boolean keyReleased(KeyEvent e);

    /**
     * The name by which handlers are told apart.
     */
    public String getName();

    /**
     * Handlers with a higher priority get each event first.
     */
    public int getPriority();

    /**
     * A bit set of the information the handler needs before a mouse press: 1 is the element under
     * the pressed point, handed in by {@link #setRequiredInfoValue(int, Object)} with id 1.
     */
    public int getRequiredInfo();

    /**
     * InputHandlerSet sets only id 1, and only when getRequiredInfo has bit 1 set. The value is
     * null when no element lies under the press.
     */
    public void setRequiredInfoValue(int id, Object value);

    public Object getRequiredInfoValue(int id);

    /**
     * Called when the handler's set is installed on the canvas.
     */
    public void installed();

    /**
     * Called when the handler's set is removed from the canvas.
     */
    public void uninstalled();
}
