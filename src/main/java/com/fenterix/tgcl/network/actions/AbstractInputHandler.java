package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JComponent;

/**
 * Abstract implementation of the {@link InputHandler} interface, most methods
 * were implemented to do nothing, thus the extending class can override the
 * method of the child interest, not all.
 */
public abstract class AbstractInputHandler implements InputHandler {

    /**
     * Construct the handler.
     */
    public AbstractInputHandler(JComponent component) {
        this.component = component;
    }

    /**
     * Must be called before installed(), uninstalled() or any status event, because
     * fireStatusChanged() uses this field directly. Every subclass shown here calls it in its
     * constructor.
     */
    public void setNetwork(UNetwork network) {
        this.network = network;
    }

    /**
     * Every event hook returns false by default. Subclasses return true only from the hooks they
     * actually act on.
     */
    public boolean mouseClicked(MouseEvent e) {
        return false;
    }

    public boolean mousePressed(MouseEvent e) {
        return false;
    }

    public boolean mouseReleased(MouseEvent e) {
        return false;
    }

    public boolean mouseEntered(MouseEvent e) {
        return false;
    }

    public boolean mouseExited(MouseEvent e) {
        return false;
    }

    public boolean mouseDragged(MouseEvent e) {
        return false;
    }

    public boolean mouseMoved(MouseEvent e) {
        return false;
    }

    public boolean keyTyped(KeyEvent e) {
        return false;
    }

    public boolean keyPressed(KeyEvent e) {
        return false;
    }

    public boolean keyReleased(KeyEvent e) {
        return false;
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#getName()
     */
    public String getName() {
        return "Not Specified InputHandler";
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#getPriority()
     */
    public int getPriority() {
        return 100;
    }

    /**
     * By default no type info is required.
     * 
     * @see com.fenterix.tgcl.network.actions.InputHandler#getRequiredInfo()
     */
    public int getRequiredInfo() {
        return 0;
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#setRequiredInfoValue(int,
     *      java.lang.Object)
     */
    public void setRequiredInfoValue(int id, Object value) {
        // Values are keyed by info id, and a second put with the same id replaces the first.
        // BaseDragHandler reads id 1 as the element under the press.
        htId2Info.put(id, value);
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#getRequiredInfoValue(int)
     */
    public Object getRequiredInfoValue(int id) {
        return htId2Info.get(id);
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#installed()
     */
    public void installed() {
        fireStatusChanged(new InputHandlerEvent(this, "installed",
                null, null, null));
    }

    /**
     * @see com.fenterix.tgcl.network.actions.InputHandler#uninstalled()
     */
    public void uninstalled() {
        fireStatusChanged(new InputHandlerEvent(this, "uninstalled",
                null, null, null));
    }

    /**
     * This is a convenient method to access the
     * {@link UNetwork#fireInputHandlerStatusChanged(InputHandlerEvent)} method
     * of the containing network.
     * 
     * @param evt
     */
    protected void fireStatusChanged(InputHandlerEvent evt) {
        // Throws NullPointerException if setNetwork() was never called.
        network.fireInputHandlerStatusChanged(evt);
    }

    /**
     * Returns true if the control or shift keyboard is pressed during the
     * mouse event.
     * 
     * @param evt
     * @return
     */
    protected boolean isCtrlOrShiftDown(MouseEvent evt) {
        return evt.isControlDown() || evt.isShiftDown();
    }

    /**
     * Returns a human readable text representing this handler, generally the
     * name of the handler.
     */
    public String toString() {
        return getName();
    }

    /**
     * Compare by its name.
     */
    public boolean equals(Object obj) {
        // Equality is by name only, so two instances of the same handler class compare equal. Any
        // two InputHandlers reporting the same getName() also compare equal.
        if (obj instanceof InputHandler) {
            return getName().equals(((InputHandler) obj).getName());
        }
        else {
            return super.equals(obj);
        }
    }

    // =============================================
    protected JComponent component;

    protected UNetwork network;

    private HashMap<Integer, Object> htId2Info = new HashMap<Integer, Object>();
}
