/*
 * Lists every NE of the physical view in a multi-selection list under the target group's label. OK
 * turns the selection into the result array. The group is used here only for that label.
 */
package com.fenterix.inms.topoui.dlg;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Picks NEs of the physical view to add to a group of a user's view. The result (getResult) is
 * the array of the NEs chosen (UMapLeaf[]), or null when cancelled.
 */
public class UISelectNEIntoView extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    private USubMap targetGroup = null;
    private JList listNEs = null;

    public UISelectNEIntoView(USubMap group) {
        setMode(MODE_CREATE);
        targetGroup = group;
        initialize();
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString("message_view_add_nodes");
    }

    protected void createComponents() {
        listNEs = new JList();
        listNEs.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    protected void layoutUI() {
        setLayout(new BorderLayout());
        // The group passed in must not be null, or building the layout fails here.
        add(new JLabel(targetGroup.getLabel()), BorderLayout.NORTH);
        add(new JScrollPane(listNEs), BorderLayout.CENTER);
    }

    /** The NEs of the physical view, shown by their labels. */
    protected void initValue() {
        TView physical = TViewsManager.getInstance().getPhysicalView();
        // With no physical view the list stays empty. Otherwise the filter keeps only UMapLeaf
        // descendants of the view's symbol, so groups are left out.
        Vector nes = physical == null ? new Vector() : TViewsManager.getInstance().getAllDescendants(
            physical.getViewSymbol(), new GeneralFilter() {
                public boolean accept(Object obj) {
                    return obj instanceof UMapLeaf;
                }
            });
        listNEs.setListData(nes);
    }

    protected boolean ok() {
        List selected = listNEs.getSelectedValuesList();
        // Nothing selected gives a zero-length array, not null. Only a cancel leaves the result
        // null.
        _result = selected.toArray(new UMapLeaf[selected.size()]);
        return true;
    }
}
