package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import javax.swing.JDialog;

/**
 * The criteria selection dialog of the alarm browser: the trap forwarding's SelectCriteriaDialog
 * with the alarm browser's texts.
 */
public class SelectCriteriaDialog extends com.fenterix.ems.fm.trap.forward.gui.SelectCriteriaDialog {

    public SelectCriteriaDialog(JDialog crDialog, String[] criteriaOptions, String fieldName) {
        super(crDialog, criteriaOptions, fieldName);
    }

    public SelectCriteriaDialog(JDialog crDialog, String[] criteriaOptions, String fieldName, String alreadySelected) {
        super(crDialog, criteriaOptions, fieldName, alreadySelected);
    }

    /**
     * Overrides the parent's text lookup, so the inherited dialog shows the alarm browser's
     * translations.
     */
    public String getString(String key) {
        return FMClientUtil.getString(key);
    }
}
