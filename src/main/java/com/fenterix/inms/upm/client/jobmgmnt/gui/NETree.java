package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree of the NEs of one NE type (OMC type, NE type, version): a root and one leaf per NE, read
 * from the OMC agent (12300: the objects under the root object for a measurement type).
 */
public class NETree extends JTree
{
    /**
     * Only neType is used here: the tree starts as a bare root. setNeModel builds the model with
     * the NEs.
     */
    public NETree(String omcType, String neType, String version, String reserved)
    {
        super(new DefaultTreeModel(new NETreeNode(neType, false)));
    }

    /** The tree model of the NEs of the given type. */
    public TreeModel setNeModel(String omcType, String neType, String version, String reserved)
    {
        NETreeNode root = new NETreeNode(neType, false);
        Object[] paras = {MeasurementObject.getRootMeasurementObject(),
                new MeasurementType(omcType, neType, null, null, version)};
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT);
        // With no OMC agent executor the model is just the root.
        Object obj = cmd == null ? null : cmd.doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects, paras);
        // A NONE answer, for instance a failed remote call, also gives a root without NEs.
        if (obj instanceof List)
        {
            List nes = (List) obj;
            for (int i = 0; i < nes.size(); i++)
            {
                // Every element must be a MeasurementObject; anything else throws
                // ClassCastException out of this method.
                MeasurementObject ne = (MeasurementObject) nes.get(i);
                root.add(new NETreeNode(new NamePair(ne.getName(), ne.getDisplayName()), true));
            }
        }
        return new DefaultTreeModel(root);
    }

    /** The selected nodes. */
    public List getAllSelectionNodes()
    {
        List nodes = new ArrayList();
        TreePath[] paths = getSelectionPaths();
        // getSelectionPaths gives null when nothing is selected. The loop then adds nothing and an
        // empty list is returned.
        for (int i = 0; paths != null && i < paths.length; i++)
        {
            nodes.add(paths[i].getLastPathComponent());
        }
        return nodes;
    }
}
