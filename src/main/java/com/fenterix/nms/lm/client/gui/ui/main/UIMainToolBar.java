/*
 * Builds the main window's toolbar. initComponents looks up shared Actions in LMActionRepository
 * by handler key and wraps each in a button through addButton or addToggleButton, which give every
 * button the same size and flat look; it then sets a toolbar icon and, for most buttons, clears
 * the text. layoutComponents places the function buttons in a left-aligned panel and the help
 * button in a right-aligned panel at opposite ends of a BorderLayout. The constructor must call
 * the two in that order, because the layout step adds the fields that the init step fills.
 */
package com.fenterix.nms.lm.client.gui.ui.main;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.misc.LMIconRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.lm.client.gui.ui.base.BaseJToggleButton;
import com.fenterix.nms.util.CommonUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class UIMainToolBar extends JToolBar implements Constants {

    /**
     * Preferred size of 30 by 29 pixels, applied to each button by setButtonDefault.
     */
    private final int BUTTON_SIZE_HEIGHT = 29;
    private final int BUTTON_SIZE_WIDTH = 30;

    /**
     * Set in initComponents; the two backup buttons are created even when layoutComponents leaves
     * them off the toolbar.
     */
    JButton fbtnBackup = null;
    JButton fbtnBackupPolicy = null;
    JButton fbtnLogFilter = null;
    JToggleButton fbtnLogSearch = null;
    JButton fbtnLogRefresh = null;
    JButton fbtnHelp = null;

    public UIMainToolBar() {
        initComponents();
        layoutComponents();
    }

    private void initComponents() {
        Action action = LMActionRepository.getInstance().getAction(LOG_BACKUP_HANDLER);
        fbtnBackup = addButton(action);
        fbtnBackup.setIcon(LMActionRepository.backupIconToolBar);

        action = LMActionRepository.getInstance().getAction(LOG_BACKUP_POLICY_HANDLER);
        fbtnBackupPolicy = addButton(action);
        fbtnBackupPolicy.setIcon(LMActionRepository.backupPolicyIconToolBar);

        action = LMActionRepository.getInstance().getAction(LOG_FILTER_HANDLER);
        fbtnLogFilter = addButton(action);
        fbtnLogFilter.setIcon(LMActionRepository.logfilterIconToolBar);
        fbtnLogFilter.setText("");

        action = LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER);
        fbtnLogRefresh = addButton(action);
        fbtnLogRefresh.setIcon(LMIconRepository.refreshLogIconToolBar);
        fbtnLogRefresh.setText("");


        action = LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER);
        // A toggle rather than a plain button, so the search control keeps a pressed state;
        // getSearchButton hands it out.
        fbtnLogSearch = addToggleButton(action);
        fbtnLogSearch.setIcon(LMIconRepository.logSearchIconToolBar);
        fbtnLogSearch.setText("");

        action = LMActionRepository.getInstance().getAction(
                HELPACTION_TOOLBAR_HANDLER);
        // No icon is set here, so the help button shows whatever icon it gets from its Action or
        // from initSMToobarButton.
        fbtnHelp = addButton(action);
        fbtnHelp.setText("");

    }

    private void layoutComponents() {
        // Replaces the toolbar's default layout so the two panels can sit at opposite ends.
        setLayout(new BorderLayout());
        // Zero horizontal and vertical gaps place the buttons edge to edge.
        JPanel funcPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // The backup and backup-policy buttons are shown only when the client store enables the
        // backup panel.
        if (LMClientStore.getInstance().isShowBackupPanel()) {
            funcPanel.add(fbtnBackup);
            funcPanel.add(fbtnBackupPolicy);
        }

        funcPanel.add(fbtnLogFilter);
        funcPanel.add(fbtnLogRefresh);
        funcPanel.add(fbtnLogSearch);


        JPanel helpPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        helpPanel.add(fbtnHelp);

        add(funcPanel, BorderLayout.WEST);
        add(helpPanel, BorderLayout.EAST);
        // Non-opaque panels let the toolbar's own background show through.
        funcPanel.setOpaque(false);
        helpPanel.setOpaque(false);
    }

    protected JButton addButton(Action action) {
        // The result of initSMToobarButton is used as the button, so that call must return the
        // button it was called on.
        JButton button = new BaseJButton(action).initSMToobarButton();
        setButtonDefault(button);
        return button;
    }

    /**
     * Shared by addButton and addToggleButton, so both kinds of button get the same size, margin
     * and painting flags.
     */
    protected void setButtonDefault(AbstractButton button) {
        // set the size of the common toolbar button
        button.setPreferredSize(new Dimension(BUTTON_SIZE_WIDTH, BUTTON_SIZE_HEIGHT));
        // make the button can not set the focus and also the paint
        button.setFocusPainted(false);
        button.setBorderPainted(false);

        // Runs after the border has been switched off, so its settings are not overwritten by
        // setBorderPainted(false).
        CommonUtils.makeBorderPaintAsNeeded(button);

        // set the button margin as zero
        button.setMargin(new Insets(0, 0, 0, 0));

        // Prevent button background painting
        button.setOpaque(false);
    }

    protected JToggleButton addToggleButton(Action action) {
        JToggleButton button = new BaseJToggleButton(action).initSMToobarButton();
        setButtonDefault(button);

        return button;
    }

    /**
     * Returns the same toggle instance that initComponents built, which is non-null once the
     * constructor has finished.
     */
    public JToggleButton getSearchButton() {
        return fbtnLogSearch;
    }
}
