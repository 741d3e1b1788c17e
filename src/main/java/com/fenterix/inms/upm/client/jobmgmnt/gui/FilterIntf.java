package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.common.job.entities.DataSelectParameter;

import javax.swing.JComboBox;

/**
 * The owner of a SelectPanel (paged, filtered data): the combo box of its filter conditions,
 * and the reload of its data for the page and filter chosen.
 */
public interface FilterIntf
{
    JComboBox getConditonComboBox();

    /**
     * Called with the page and filter chosen; the owner reloads its data from them.
     */
    void freshData(DataSelectParameter dataSelectParam);
}
