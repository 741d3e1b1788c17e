package com.fenterix.tgcl;

import javax.swing.KeyStroke;

/**
 * This interface is used to set the TGCL user's action on one specific element type,
 * for example, specifying the sample panel action on node elements, or link elements.
 * for detail explanations, please see the javadocs of each method.
 */
public interface UInteractor {
    /**
     * UInteractor has following responsibilities:
     * <ol>
     *  <li> define action associated with particular gesture
     *   see <code>setGestureAction</code> for details</li>
     *  <li> define action associated with particular keystroke
     *   see <code>setKeyStrokeAction</code> for details</li>
     *  <li> define the popup menu
     *    see <code>setPopupMenuFactory</code> </li>
     * </ol>
     * Set the action performed on the given mouse gesture.
     * @param gesture one of <code>BUTTON1_CLICKED,BUTTON2_CLICKED,BUTTON3_CLICKED,
     *  BUTTON1_DOUBLE_CLICKED,BUTTON2_DOUBLE_CLICKED,BUTTON3_DOUBLE_CLICKED</code>
     * @param action the <code>TGCLAction</code> instance which will be performed.
     */
    public void setGestureAction(int gesture, TGCLAction action);

    /**
     * set action of the specified KeyStroke.
     * @param mapKey the action will be mapped to the given key, it can be arbitary
     * non-null String.
     * @param keyStroke the binding KeyStroke
     * @param action the action which will be binded with the keyStroke
     */
    public void setKeyStrokeAction(String mapKey, KeyStroke keyStroke, TGCLAction action);

    /**
     * set <tt>PopupMenuFactory</tt> which provide popupmenu for each element in TGCLPanel.
     */
    public void setPopupMenuFactory(PopupMenuFactory f);

    /**
     * get <tt>TGCLAction</tt> which should be performed on each mouse gesture.
     * @param gesture the mouse gesture
     * @return action the user-specified <code>TGCLAction</code> instance which will be performed.
     */
    public TGCLAction getGestureAction(int gesture);

    /**
     * get <tt>TGCLAction</tt> which should be performed on the specified keyStroke.
     * @param keyStroke the corresponding action of the specified keyStroke
     * @return action the user-specified <code>TGCLAction</code> instance which will be performed.
     */
    public TGCLAction getKeyStrokeAction(KeyStroke keyStroke);

    /**
     * get <tt>PopupMenuFactory</tt> which provide popupmenu for each element in TGCLPanel.
     * you can use it to add your own popup menu items.
     */
    public PopupMenuFactory getPopupMenuFactory();

    /**
     * mouse gesture ids
     *
     */
    public static final int
            BUTTON1_CLICKED = 1,
            BUTTON2_CLICKED = 2,
            BUTTON3_CLICKED = 3,
            BUTTON1_DOUBLE_CLICKED = 4,
            BUTTON2_DOUBLE_CLICKED = 5,
            BUTTON3_DOUBLE_CLICKED = 6;
}
