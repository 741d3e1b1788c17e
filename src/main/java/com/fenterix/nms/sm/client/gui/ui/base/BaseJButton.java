/*
 * Swing button whose action-driven setup adds the action's accelerator to the tooltip, plus two
 * methods that restyle a button already bound to an action as a toolbar or function button.
 * JButton calls configurePropertiesFromAction when an action is set, and that method hands the
 * tooltip text to appendShortcut. The init methods read the action afterwards, so setAction or the
 * Action constructor must come first.
 */
package com.fenterix.nms.sm.client.gui.ui.base;

import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class BaseJButton extends JButton
{
    public BaseJButton()
    {
        super();
    }

    public BaseJButton(Action action)
    {
        super(action);
    }

    public BaseJButton(String text, Icon icon)
    {
        super(text, icon);
    }

    // the tooltip also shows the action's accelerator key
    @Override
    protected void configurePropertiesFromAction(Action action)
    {
        // Each key is applied once, in this order.
        String[] types = new String[]{"MnemonicKey", "Name", "ShortDescription",
                "SmallIcon", "ActionCommandKey", "enabled"};
        String type;
        Integer i;
        String text;
        KeyStroke ks;
        // With a null action every property is reset: mnemonic 0, no text, tooltip, icon or
        // command, and the button enabled.
        for (int n = 0; n < types.length; n++)
        {
            type = types[n];
            if (type.equals("MnemonicKey"))
            {
                i = (action == null) ? null : (Integer) action
                        .getValue(type);
                setMnemonic((i == null) ? 0 : i.intValue());
            }
            else if (type.equals("Name"))
            {
                setText((action != null) ? (String) action
                        .getValue(type) : null);
            }
            else if (type.equals("ShortDescription"))
            {
                text = null;
                if (action != null)
                {
                    text = (String) action.getValue(type);
                    if (text != null)
                    {
                        // The accelerator only matters when a short description exists; an action
                        // with an accelerator but no description gets no tooltip.
                        ks = (KeyStroke) action.getValue("AcceleratorKey");
                        text = appendShortcut(text, ks);
                    }
                }
                setToolTipText(text);
            }
            else if (type.equals("SmallIcon"))
            {
                setIcon((action != null) ? (Icon) action.getValue(type)
                        : null);
            }
            else if (type.equals("ActionCommandKey"))
            {
                setActionCommand((action != null) ? (String) action
                        .getValue(type) : null);
            }
            else if (type.equals("enabled"))
            {
                setEnabled((action != null) ? action.isEnabled() : true);
            }
        }
    }

    // appends " (modifiers+key)" to the text
    private String appendShortcut(String text, KeyStroke ks)
    {
        // Example: "Save" with Ctrl+S becomes "Save (Ctrl+S)"; without a keystroke the text comes
        // back unchanged.
        if ((text != null) && (ks != null))
        {
            StringBuffer sb = new StringBuffer(text);
            sb.append(" (");
            String mods = KeyEvent.getKeyModifiersText(ks.getModifiers());
            sb.append(mods);
            // The '+' is added only when there are modifiers, so a bare F5 accelerator gives
            // "(F5)".
            if (mods.length() > 0)
            {
                sb.append('+');
            }
            int code = ks.getKeyCode();
            if (code != 0)
            {
                // These four keys get short labels instead of the longer KeyEvent.getKeyText
                // names.
                switch (code)
                {
                case KeyEvent.VK_BACK_SPACE:
                    sb.append("BkSp");
                    break;
                case KeyEvent.VK_DELETE:
                    sb.append("Del");
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    sb.append("PgDn");
                    break;
                case KeyEvent.VK_PAGE_UP:
                    sb.append("PgUp");
                    break;
                default:
                    sb.append(KeyEvent.getKeyText(code));
                    break;
                }
            }
            else
            {
                // A key code of zero means a typed-character keystroke, so its character is shown
                // instead.
                sb.append(ks.getKeyChar());
            }
            sb.append(")");
            return sb.toString();
        }
        return text;
    }

    // toolbar button: action name up to the first '(' as text
    public JButton initSMToobarButton()
    {
        // Requires a bound action with a non-null Name; "Add(A)" becomes "Add".
        Action action = getAction();
        String text = (String) action.getValue("Name");
        if (text.indexOf('(') != -1)
        {
            text = text.substring(0, text.indexOf('('));
        }
        setText(text);

        // Text sits after the icon, centred vertically.
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.CENTER);
        SMClientUtil.setFont(this);
        return this;
    }


    // text-only function button without tooltip, with a fixed size
    public JButton initSMFunctionButton()
    {
        // Same name trimming as the toolbar variant.
        Action action = getAction();
        String text = (String) action.getValue("Name");
        if (text.indexOf('(') != -1)
        {
            text = text.substring(0, text.indexOf('('));
        }
        setText(text);
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.CENTER);
        // Clearing the tooltip and icon here overrides what configurePropertiesFromAction set from
        // the action.
        this.setToolTipText(null);
        this.setIcon(null);
        SMClientUtil.setFont(this);
        // A fixed 80x24 preferred size keeps function buttons uniform whatever their label length,
        // and the narrow margins leave room for the text.
        this.setPreferredSize
                (
                        new Dimension(80, 24)
                );
        this.setMargin(
                new Insets
                        (
                                1, 2, 0, 2
                        )
        );
        return this;
    }

}
