package com.fenterix.inms.upm.client.util;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * An action of the PM client, known by its internal name. It shows in a menu with the text of
 * displayTextID(), the icon named by getIconName() and the key stroke getDefaultKeyStroke(),
 * reports to the status bar of getDefaultFrame() and carries the object it acts on
 * (setActionObject).
 */
public abstract class UTPMAbstractAction extends javax.swing.AbstractAction
{
    private static final long serialVersionUID = 1L;

    /** Every action made so far; clearAll() drops their action objects. */
    private static final List allActions = new ArrayList();

    private Object actionObject = null;

    /** Icon of the actions that have none of their own. */
    public static String DefaultIconName = "empty.gif";

    public UTPMAbstractAction(String name)
    {
        super(name);
        synchronized (allActions)
        {
            // Every action stays in this list, and so stays reachable, until clearAll.
            allActions.add(this);
        }
    }

    public abstract UTPMFrame getDefaultFrame();

    public abstract String getIconName();

    public abstract String displayTextID();

    public abstract KeyStroke getDefaultKeyStroke();

    public abstract void actionPerformed(ActionEvent e);

    public String getName()
    {
        // The name given to the constructor, unless NAME is put again later.
        return (String) getValue(Action.NAME);
    }

    public void setActionObject(Object obj)
    {
        actionObject = obj;
    }

    public Object getActionObject()
    {
        return actionObject;
    }

    public Icon getIcon()
    {
        String iconName = getIconName();
        if (iconName == null)
        {
            return null;
        }
        try
        {
            return ImageResource.getInstance().getIcon(iconName);
        }
        catch (RuntimeException e)
        {
            // the image is not on the class path
            return null;
        }
    }

    /**
     * A menu item that runs this action, labelled with the text of displayTextID().
     */
    public JMenuItem getDefaultJMenuItem()
    {
        // The item first takes its text from the action; the lines below set text, icon and key
        // stroke over that.
        JMenuItem item = new JMenuItem(this);
        String textID = displayTextID();
        // Without a text ID the internal name is the label.
        item.setText(textID == null ? getName() : TextResource.getText(textID));
        item.setIcon(getIcon());
        item.setAccelerator(getDefaultKeyStroke());
        return item;
    }

    /**
     * A button that runs this action, with the icon of getIconName() and the text of
     * displayTextID() as tool tip.
     */
    public JButton getDefaultJButton()
    {
        JButton button = new JButton(this);
        String textID = displayTextID();
        String text = textID == null ? getName() : TextResource.getText(textID);
        Icon icon = getIcon();
        if (icon != null)
        {
            button.setIcon(icon);
            // With an icon the button shows the icon alone, and the text is only the tool tip.
            button.setText(null);
        }
        else
        {
            button.setText(text);
        }
        button.setToolTipText(text);
        return button;
    }

    public void showStatus(String status)
    {
        UTPMFrame frame = getDefaultFrame();
        if (frame != null)
        {
            frame.displayStatus(status);
        }
    }

    public static void clearAll()
    {
        synchronized (allActions)
        {
            for (int i = 0; i < allActions.size(); i++)
            {
                ((UTPMAbstractAction) allActions.get(i)).actionObject = null;
            }
            allActions.clear();
        }
    }
}
