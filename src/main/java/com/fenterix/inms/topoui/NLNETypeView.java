package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.NEListCriteriaModel;
import com.fenterix.inms.topoui.v2.ClientEnv;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * The NE types of the NE list: "all types" first, then the label of each NE type of the topology
 * configuration; the one selected narrows the query.
 */
public class NLNETypeView extends JList {

    private static final long serialVersionUID = 1L;

    private Vector vLabels = new Vector();

    public NLNETypeView() {
        // Index 0 is the all-types entry; fillCriteria relies on it.
        vLabels.addElement(TextResourceAPI.getString("label_all_netypes"));
        Vector types = ClientEnv.instance().getEntireTopoMapConfInfo().getNETypes();
        for (int i = 0; types != null && i < types.size(); i++) {
            vLabels.addElement(UTopoUIContext.getInstance().getMOTypeLabel((String) types.elementAt(i)));
        }
        setListData(vLabels);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setSelectedIndex(0);
    }

    /** The type label selected, none for all types. */
    public void fillCriteria(NEListCriteriaModel criteria) {
        int index = getSelectedIndex();
        // Nothing selected (-1) and "all types" (0) both leave the type unset.
        criteria.setNeType(index <= 0 ? null : (String) vLabels.elementAt(index));
    }
}
