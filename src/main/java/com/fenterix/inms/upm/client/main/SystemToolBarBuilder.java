package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.util.UTPMAbstractAction;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Builds the tool bar of the PM main window. Its first component is a panel of five buttons that
 * SystemTreePanel and JobManagementPanel enable by index: 0 adds a job group, 1 to 4 add a
 * template directory, add, modify and delete a template. The exit button follows.
 */
public class SystemToolBarBuilder
{
    private static SystemToolBarBuilder ourInstance = null;

    /**
     * The order fixes the button indices 0 to 4 that SystemTreePanel and JobManagementPanel enable
     * by; changing it changes which button they switch.
     */
    private static final String[] BUTTON_ACTIONS = {"Add_JobGroup", "Add_Template_Directory",
            "Add_Template", "Modify_Template", "Delete_Template"};

    public static synchronized SystemToolBarBuilder getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new SystemToolBarBuilder();
        }
        return ourInstance;
    }

    private SystemToolBarBuilder()
    {
    }

    public JToolBar getPMSystemToolBar()
    {
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        ToolbarMouseListener hover = new ToolbarMouseListener();
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        for (int i = 0; i < BUTTON_ACTIONS.length; i++)
        {
            // An action that cannot be had gives a disabled empty button in its slot, so the
            // indices still hold.
            buttons.add(button(SystemDefaultActionBuilder.getInstance().getAction(BUTTON_ACTIONS[i]), hover));
        }
        // The button panel must stay the first component of the tool bar, where the index users
        // find it.
        toolBar.add(buttons);
        toolBar.addSeparator();
        toolBar.add(button(SystemDefaultActionBuilder.getInstance().getAction("Exit"), hover));
        return toolBar;
    }

    /**
     * The action's button; a disabled empty one for an action that cannot be had, so that the
     * buttons keep their places.
     */
    private JButton button(UTPMAbstractAction action, ToolbarMouseListener hover)
    {
        if (action == null)
        {
            JButton missing = new JButton();
            missing.setEnabled(false);
            return missing;
        }
        JButton button = action.getDefaultJButton();
        // Not focusable, so a click on the tool bar does not take focus from the tree or table.
        button.setFocusable(false);
        button.addMouseListener(hover);
        return button;
    }

    public synchronized void clear()
    {
        ourInstance = null;
    }
}
