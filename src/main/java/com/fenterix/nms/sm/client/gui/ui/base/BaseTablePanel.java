package com.fenterix.nms.sm.client.gui.ui.base;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * <p>Title: Table Panel</p>
 * <p>Description: Base panel with a bordered content area and a button panel below it.</p>
 */

public class BaseTablePanel extends JPanel
{

    protected LayoutManager fLayout1 = new BorderLayout();

    protected JPanel fBasePanel = new JPanel();

    protected JPanel fButtonPanel = new JPanel();

    protected Frame fParent = null;

    protected Dialog fDialogParent = null;

    /**
     * Default Constructor
     */
    public BaseTablePanel()
    {
        // Errors from jbInit are printed, not rethrown, so a failure leaves the panel partly laid
        // out.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Parameterized Constructor
     *
     * @param parent the owning frame
     */
    public BaseTablePanel(Frame parent)
    {
        // Only one of fParent and fDialogParent is ever set; the other stays null.
        fParent = parent;

        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Parameterized Constructor
     *
     * @param parent the owning dialog
     */
    public BaseTablePanel(Dialog parent)
    {
        fDialogParent = parent;

        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Buttons go SOUTH and content CENTER. The all-zero empty border adds no spacing, so only the
     * etched border shows.
     */
    void jbInit() throws Exception
    {
        this.setLayout(fLayout1);

        Border border1 =
                BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                        BorderFactory.createEmptyBorder(0, 0, 0, 0));

        fBasePanel.setBorder(border1);

        this.add(fButtonPanel, BorderLayout.SOUTH);
        this.add(fBasePanel, BorderLayout.CENTER);
    }


    /**
     * function to perform actions
     *
     * @param nResourceID
     * @return boolean
     */
    public boolean perform(int nResourceID)
    {
        // By default the action is reported as not handled; subclasses override this.
        return false;
    }


    /**
     * Hook for subclasses; does nothing here.
     */
    public void initDialog()
    {
    }

    public JPanel getBasePanel()
    {
        return
                fBasePanel;
    }

    // hook for subclasses; does nothing here
    public void hidePanel()
    {
    }

    public JPanel getButtonPanel()
    {
        return
                fButtonPanel;
    }
}
