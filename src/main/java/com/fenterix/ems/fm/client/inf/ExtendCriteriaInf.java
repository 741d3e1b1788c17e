package com.fenterix.ems.fm.client.inf;

/**
 * Dialog of an extended view criterion (its class named in the criterion's definition).
 */
public interface ExtendCriteriaInf {

    /** Shows the dialog modally; JOptionPane.OK_OPTION when closed with OK. */
    public int showDialog();

    /** The picked values as a comma list, or "All". */
    public String getSelectedCriterias();
}
