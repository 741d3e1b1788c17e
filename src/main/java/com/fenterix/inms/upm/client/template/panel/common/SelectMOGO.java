package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.BaseMOTreePanel;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOTreePanel4Template;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

/**
 * The tree choice of a template's objects: a tree of the measurement objects of the data source
 * (MOTreePanel4Template) or, for a group object type, the tree of the group objects
 * (SelectGroupObject). The objects chosen are read as the deepest checked nodes (leaf format) or
 * as the topmost checked nodes, a checked node standing for all under it (group format).
 */
public class SelectMOGO extends JPanel
{
    /** SelectMeasurementObject's formats */
    private static final int GROUP_FORMAT = 1;

    private String type = TemplateGUIConstants.MEASUREMENT_OBJECT_TYPE_KEY;

    private BaseMOTreePanel treePane = null;

    private SelectGroupObject groupPane = null;

    private DataSource dataSource;

    private MeasurementType measurementType;

    private MeasurementObject[] selected = new MeasurementObject[0];

    public SelectMOGO()
    {
        // BorderLayout so that build() can put the one shown tree in the centre and have it fill
        // the panel.
        super(new BorderLayout());
    }

    /**
     * Shows the tree for the data source and type (MEASUREMENT_OBJECT_TYPE_KEY or
     * GROUP_OBJECT_TYPE_KEY), the objects chosen before checked.
     */
    public void init(DataSource dataSource, MeasurementType measurementType, MeasurementObject[] selectMO, String mode)
    {
        this.dataSource = dataSource;
        this.measurementType = measurementType;
        // A null choice becomes an empty array, so build() and the tree parameters never see null.
        this.selected = selectMO == null ? new MeasurementObject[0] : selectMO;
        // no mode (nothing chosen yet) shows the measurement objects
        this.type = mode == null ? TemplateGUIConstants.MEASUREMENT_OBJECT_TYPE_KEY : mode;
        build();
    }

    private void build()
    {
        // Both panes are dropped before one is built, so at most one is non-null; getSelectMO()
        // picks the source by which one that is.
        removeAll();
        treePane = null;
        groupPane = null;
        if (TemplateGUIConstants.GROUP_OBJECT_TYPE_KEY.equalsIgnoreCase(type))
        {
            groupPane = new SelectGroupObject();
            groupPane.init(measurementType, selected);
            add(groupPane, BorderLayout.CENTER);
        }
        else
        {
            MOSelectionParam param = new MOSelectionParam();
            param.setDataSource(dataSource);
            param.setMeasurementType(measurementType);
            // Arrays.asList is fixed-size and backed by the array; the copy gives the tree
            // parameters their own list, which can grow or shrink.
            param.setSelectedMO(new ArrayList(Arrays.asList(selected)));
            param.setEditable(true);
            treePane = new MOTreePanel4Template();
            add(treePane.getPanel(param), BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    /** The measurement object tree; null while group objects are shown. */
    public BaseMOTreePanel getTreePane()
    {
        return treePane;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Shows the tree again with nothing checked.
     */
    public void resetTree()
    {
        selected = new MeasurementObject[0];
        // The type is kept, so the same kind of tree comes back, only unchecked.
        build();
    }

    /**
     * The objects checked, in the format asked for; with careNull, none checked is an error.
     */
    public List getSelectMO(int format, boolean careNull)
    {
        // Group objects ignore the format; their panel decides what is returned.
        if (groupPane != null)
        {
            return groupPane.getSelectGO(careNull);
        }
        List result = new ArrayList();
        if (treePane != null && treePane.getMoTree() != null)
        {
            // Any format other than GROUP_FORMAT reads the deepest checked nodes. E.g. A checked,
            // with B and C checked under it: the group format gives [A], any other gives [B, C].
            collect((CheckTreeNode) treePane.getMoTree().getModel().getRoot(), format == GROUP_FORMAT, result);
        }
        if (careNull && result.isEmpty())
        {
            throw new RuntimeException("no_MO_is_selected");
        }
        return result;
    }

    private static void collect(CheckTreeNode node, boolean topmost, List result)
    {
        // The root is never taken, even when it holds a MeasurementObject.
        boolean isObject = node.getUserObject() instanceof MeasurementObject && node.getParent() != null;
        // In leaf format a checked inner node adds nothing itself; only its checked leaves count.
        if (isObject && node.isSelected() && (topmost || node.getChildCount() == 0))
        {
            result.add(node.getUserObject());
            if (topmost)
            {
                // A taken node stands for all under it, so its subtree is not searched.
                return;
            }
        }
        for (int i = 0; i < node.getChildCount(); i++)
        {
            collect((CheckTreeNode) node.getChildAt(i), topmost, result);
        }
    }
}
