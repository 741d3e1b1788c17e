package com.fenterix.inms.upm.client.common;

import com.fenterix.inms.upm.client.util.UTPMAbstractAction;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

/**
 * The AbstractAction class is extended to define a UPM internal
 * action that has a set of properties, therefore, it can be added
 * to toolbar, menu (menuitem), or can be associated with
 * a keystroke.
 */
public abstract class DefaultAction extends UTPMAbstractAction {

    /**
     * Constructor
     * 
     * @param <code>text</code> the name of this action.
     */
    public DefaultAction(String text) {
        // text is the action's name, handed to UTPMAbstractAction.
        super(text);
    }

    /**
     * This method should be implemented in derived class.
     * 
     * @param actionEvent ActionEvent
     */
    public abstract void actionPerformed(ActionEvent actionEvent);

    /**
     * This default method returns null. It can be overridden by its derived
     * class.
     * 
     * @return String
     */
    public String getIconName() {
        // By default there is no icon name; subclasses override this to supply one.
        return null;
    }
    
    /**
     * By default there is no display text ID; subclasses may override this.
     */
    public String displayTextID() {
    	return null;
    }

    /**
     * This method should be overridden. In particular, a AbstractAction can be associated with an
     * keystroke.
     * 
     * @return KeyStroke
     */
    public abstract KeyStroke getDefaultKeyStroke();
} /* end of DefaultAction class */
