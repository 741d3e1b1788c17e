package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.ComboBox4Scope;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Criteria pane shared by the statistics types: the scope to count in and, for the group scope,
 * the layer of the group tree the counts are grouped by (1 = the groups under the root). The
 * components sit in lh under the indicators A to D, laid out in the row commonayoutStr;
 * subclasses add their own and lay out the rows again.
 */
public class BaseStatCriteriaUI extends BaseSimilarView {

    /**
     * Set only by layoutComponents, so a subclass must call super.layoutComponents before it adds
     * elements to lh.
     */
    protected LayoutHelper lh = null;

    /**
     * A to D hold the common components, so subclasses give theirs other letters (O onward) to
     * avoid overwriting them.
     */
    protected String commonayoutStr = "ABCD";

    private JLabel lbScope = null;
    private ComboBox4Scope cbScope = null;
    private JLabel lbLayer = null;
    private JComboBox cbLayer = null;

    /** Sets the chosen scope type and, for the group scope, the group layer. */
    public Object getObject(Object objToFill) throws SimilarViewException {
        if (objToFill instanceof StatCriteria) {
            StatCriteria c = (StatCriteria) objToFill;
            // Called first so the combos exist before they are read.
            getView();
            c.setScopeType(cbScope.getSelectedValue());
            // The combo holds only the Integers 1 to 5 and starts on 1, so the cast and unboxing
            // get a value there.
            c.setGroupLayer(((Integer) cbLayer.getSelectedItem()).intValue());
        }
        return objToFill;
    }

    protected void createComponents() {
        lbScope = new JLabel(TextResourceAPI.getString("inv_statistics_label_scope"), SwingConstants.LEFT);
        cbScope = new ComboBox4Scope(getID());
        lbLayer = new JLabel(TextResourceAPI.getString("inv_statistics_label_grouplayer"), SwingConstants.LEFT);
        cbLayer = new JComboBox(new Integer[] { 1, 2, 3, 4, 5 });
        cbScope.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cbLayer.setEnabled("inv_scopetype_group".equals(cbScope.getSelectedValue()));
            }
        });
        // Starts disabled; only the listener enables it, when inv_scopetype_group is chosen.
        cbLayer.setEnabled(false);
    }

    protected void layoutComponents() {
        lh = new LayoutHelper();
        lh.addGUIElement(lbScope, "A");
        lh.addGUIElement(cbScope, "B");
        lh.addGUIElement(lbLayer, "C");
        lh.addGUIElement(cbLayer, "D");
    }
}
