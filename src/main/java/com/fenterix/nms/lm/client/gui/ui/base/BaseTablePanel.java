/*
 * Base panel that lays itself out with a BorderLayout and puts an etched-bordered inner panel,
 * fBasePanel, in the centre to be filled later. The three constructors differ only in which owner,
 * a Frame or a Dialog, they remember before running jbInit. The other methods are defaults:
 * perform handles no resource IDs, and the hidden and search flags are plain stored booleans.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class BaseTablePanel
        extends JPanel {

    protected LayoutManager fLayout1 = new BorderLayout();

    protected JPanel fBasePanel = new JPanel();

    /**
     * Created here but not added by jbInit; it appears only where a caller places the panel
     * returned by getButtonPanel.
     */
    protected JPanel fButtonPanel = new JPanel();

    protected Frame fParent = null;

    protected Dialog fDialogParent = null;

    protected boolean fIsHided = false;

    protected boolean fIsSearchShown = false;

    public BaseTablePanel() {

        // A failure in jbInit is printed and swallowed, so the panel is still constructed,
        // possibly without its layout.
        try {

            jbInit();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    public BaseTablePanel(Frame frame) {

        fParent = frame;

        try {

            jbInit();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    public BaseTablePanel(Dialog dlg) {

        fDialogParent = dlg;

        try {

            jbInit();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    void jbInit() throws Exception {

        setLayout(fLayout1);

        Border border = BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(), BorderFactory.
                createEmptyBorder(0, 0, 0, 0));

        fBasePanel.setBorder(border);

        add(fBasePanel, BorderLayout.CENTER);
    }

    public boolean perform(int nResourceID) {

        return false;

    }

    public void initDialog() {

    }

    public JPanel getBasePanel() {

        return fBasePanel;

    }

    public JPanel getButtonPanel() {

        return fButtonPanel;

    }

    /**
     * Only records the flag; the panel's visibility does not change.
     */
    public void hidePanel(boolean aHided) {

        setHided(aHided);

    }

    public boolean isHided() {
        return fIsHided;
    }

    public void setHided(boolean aHided) {
        fIsHided = aHided;
    }

    public boolean isSearchShown() {
        return fIsSearchShown;
    }

    public void setSearchShown(boolean aIsSearchShown) {
        fIsSearchShown = aIsSearchShown;
    }

}
