/*
 * Binds mouse gesture codes and key strokes to TGCLAction objects for one Swing component, and
 * holds the popup menu factory.
 */
package com.fenterix.tgcl;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class DefaultInteractor implements UInteractor {

    public DefaultInteractor(JComponent componentOn) {
        this.componentOn = componentOn;
    }

    public void setGestureAction(int gesture, TGCLAction action) {
        htGesture2Action.put(gesture, action);
    }

    /**
     * Key strokes are wired into the component's focused InputMap and its ActionMap under the
     * given name so that Swing dispatches them. A copy is also kept locally for lookup. Reusing a
     * name replaces the action in the ActionMap for every key stroke bound to that name.
     */
    public void setKeyStrokeAction(String keyStrokeActionName, KeyStroke keyStroke, TGCLAction action) {
        htKeyStroke2Action.put(keyStroke, action);
        componentOn.getInputMap().put(keyStroke, keyStrokeActionName);
        componentOn.getActionMap().put(keyStrokeActionName, action);
    }

    public void setPopupMenuFactory(PopupMenuFactory menuFactory) {
        this.menuFactory = menuFactory;
    }

    public TGCLAction getGestureAction(int gesture) {
        // Boxing yields an Integer equal to the autoboxed key stored by setGestureAction, so
        // lookups match. An unbound gesture gives null.
        return htGesture2Action.get(new Integer(gesture));
    }

    public TGCLAction getKeyStrokeAction(KeyStroke keyStroke) {
        return htKeyStroke2Action.get(keyStroke);
    }

    public PopupMenuFactory getPopupMenuFactory() {
        return menuFactory;
    }

    private Map<Integer, TGCLAction> htGesture2Action = new HashMap<>();

    private Map<KeyStroke, TGCLAction> htKeyStroke2Action = new HashMap<>();

    private PopupMenuFactory menuFactory;

    private JComponent componentOn;
}
