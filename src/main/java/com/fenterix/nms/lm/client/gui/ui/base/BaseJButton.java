/*
 * A JButton whose properties come from its Action, with the Action's accelerator shown in the
 * tooltip. Once an Action is attached, initSMToobarButton or initSMFunctionButton shortens the
 * label at its first '(' and puts the text after the icon. The function form also removes the
 * tooltip and icon. Both return the button for chaining.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class BaseJButton extends JButton {

    public BaseJButton() {
        super();
    }

    public BaseJButton(Action a) {

        super(a);

    }

    public BaseJButton(String text, Icon icon) {

        super(text, icon);
    }

    /**
     * Overrides JButton's copying of Action properties, which runs when an Action is set. A null
     * Action clears text, tooltip, icon and command but leaves the button enabled.
     */
    protected void configurePropertiesFromAction(Action a) {

        String[] strKey = {
            "MnemonicKey",
                "Name",
                "ShortDescription",
                "SmallIcon",
                "ActionCommandKey",
                "enabled"};

        for (int i = 0; i < strKey.length; i++) {
            String cmd = strKey[i];

            if (cmd.equals("MnemonicKey")) {
                Integer mn = (a == null) ? null : (Integer) a.getValue(cmd);
            } else if (cmd.equals("Name")) {
                setText((a != null) ? (String) a.getValue(cmd) : null);
            } else if (cmd.equals("ShortDescription")) {
                // Without a description there is no tooltip at all, even if the Action has an
                // accelerator.
                String tip = null;
                if (a != null) {
                    tip = (String) a.getValue(cmd);
                    if (tip != null) {
                        KeyStroke k = (KeyStroke) a.getValue(Action.ACCELERATOR_KEY);
                        tip = appendShortcut(tip, k);
                    }
                }
                setToolTipText(tip);
            } else if (cmd.equals("SmallIcon")) {
                setIcon((a != null) ? (Icon) a.getValue(cmd) : null);
            } else if (cmd.equals("ActionCommandKey")) {
                setActionCommand((a != null) ? (String) a.getValue(cmd) : null);
            } else if (cmd.equals("enabled")) {
                setEnabled((a != null) ? a.isEnabled() : true);
            }

        }

    }

    /**
     * Builds "tip (Modifiers+Key)"; with no keystroke the tip is returned as it is. Example:
     * "Save" with Ctrl+S gives "Save (Ctrl+S)", and "Remove" with Ctrl+Delete gives "Remove
     * (Ctrl+Del)".
     */
    private String appendShortcut(String tip, KeyStroke k) {
        if ((tip != null) && (k != null)) {
            StringBuffer keyS = new StringBuffer(tip);
            keyS.append(" (");

            String mods = KeyEvent.getKeyModifiersText(k.getModifiers());
            keyS.append(mods);

            // The plus sign appears only after modifiers, so an unmodified F5 gives "Refresh
            // (F5)".
            if (mods.length() > 0) {
                keyS.append('+');
            }

            int keyCode = k.getKeyCode();
            // A code of 0 marks a keystroke built from a typed character, so that character is
            // shown instead.
            if (keyCode != 0) {

                switch (keyCode) {
                case KeyEvent.VK_BACK_SPACE:
                    keyS.append("BkSp");

                    break;

                case KeyEvent.VK_PAGE_UP:
                    keyS.append("PgUp");

                    break;

                case KeyEvent.VK_PAGE_DOWN:
                    keyS.append("PgDn");

                    break;

                case KeyEvent.VK_DELETE:
                    keyS.append("Del");

                    break;

                default:
                    keyS.append(KeyEvent.getKeyText(keyCode));
                }

            } else {
                keyS.append(k.getKeyChar());
            }

            keyS.append(")");
            return keyS.toString();
        }

        return tip;
    }

    /**
     * Throws NullPointerException if no Action or no NAME is set. Example: "Open(O)" becomes
     * "Open"; a name without '(' is kept whole.
     */
    public JButton initSMToobarButton() {
        Action fABase = getAction();
        String sOrigName = (String) fABase.getValue(Action.NAME);
        int i = sOrigName.indexOf('(');
        if (-1 != i)
            sOrigName = sOrigName.substring(0, sOrigName.indexOf('('));
        setText(sOrigName);
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.CENTER);

        LMClientUtil.setFont(this);

        return this;
    }

    public JButton initSMFunctionButton() {

        Action fABase = getAction();

        String sOrigName = (String) fABase.getValue(Action.NAME);

        int i = sOrigName.indexOf('(');

        if (-1 != i) {
            sOrigName = sOrigName.substring(0, sOrigName.indexOf('('));

        }

        setText(sOrigName);
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.CENTER);
        // Clearing the tooltip and icon leaves a text-only button, unlike the toolbar form.
        setToolTipText(null);
        setIcon(null);

        LMClientUtil.setFont(this);

        return this;
    }

}
