package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Modifying a template (needs MariaDB loaded by db/setup.sh, for the measurement types): the
 * objects it stored, read back by their full names as the template wizard reads them, come back
 * checked in the object tree, a port below its NE's chassis, slot and board as well as an NE.
 */
public class BaseMOTreePanelTest
{
    @Test
    public void storedObjectsComeBackChecked() throws Exception
    {
        try
        {
            // A DBAccessException is ignored, so the test goes on when the parameters were already
            // set up earlier in this JVM.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        LiteReleaseInfoReader.loadConfiguration();
        // Read after the database is set up. The measurement type below comes from it.
        MeasurementInfoKit.getInstance().refresh();
        // Its index levels decide how parseMOFullName types the parts of a stored full name.
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");

        // the OMC's objects: NE, chassis, slot, board, ports
        final MeasurementObject all = MeasurementObject.getRootMeasurementObject();
        final MeasurementObject ne1 = new MeasurementObject(all, "olt-1", "NE");
        final MeasurementObject ne2 = new MeasurementObject(all, "olt-2", "NE");
        final MeasurementObject chassis = new MeasurementObject(ne1, "1", "CHASSIS");
        final MeasurementObject slot = new MeasurementObject(chassis, "4", "SLOT");
        final MeasurementObject board = new MeasurementObject(slot, "4", "BOARD");
        final MeasurementObject port1 = new MeasurementObject(board, "1", "PORT");
        final MeasurementObject port2 = new MeasurementObject(board, "2", "PORT");
        // getChildMO serves a fixed hierarchy. The first entry of each level is the parent and the
        // rest are its children. Any other parent, such as a port, gets an empty array, so ports
        // are leaves.
        BaseMOTreePanel panel = new BaseMOTreePanel()
        {
            public MeasurementObject[] getChildMO(MeasurementObject parent)
            {
                MeasurementObject[][] levels = {{all, ne1, ne2}, {ne1, chassis}, {chassis, slot}, {slot, board},
                                                {board, port1, port2}};
                for (int i = 0; i < levels.length; i++)
                {
                    if (levels[i][0].equals(parent))
                    {
                        MeasurementObject[] children = new MeasurementObject[levels[i].length - 1];
                        System.arraycopy(levels[i], 1, children, 0, children.length);
                        return children;
                    }
                }
                return new MeasurementObject[0];
            }
        };
        // The wizard stores each object's full name and reads a name with "$$" back as a chain
        // typed by the measurement type's index levels (not the OMC's); an NE stored by its bare
        // name comes back as the lowest level.
        List stored = new ArrayList();
        // The port is stored by its full name and read back the way the wizard reads it.
        stored.add(TemplateClientUtil.parseMOFullName(port1.getMesObjectFullName(), type));
        // The NE is stored by its bare name with a null parent, typed as the lowest level, as the
        // comment above says.
        stored.add(new MeasurementObject(null, "olt-2", "IFINDEX"));
        MOSelectionParam param = new MOSelectionParam();
        param.setSelectedMO(stored);
        panel.getPanel(param);

        CheckTreeNode root = (CheckTreeNode) panel.getMoTree().getModel().getRoot();
        // Index 0 at each step follows the order in the levels table: olt-1, chassis, slot, board.
        CheckTreeNode boardNode = (CheckTreeNode) root.getChildAt(0).getChildAt(0).getChildAt(0).getChildAt(0);
        assertEquals(2, boardNode.getChildCount());
        // Only port 1 was stored, so port 2 stays unchecked.
        assertTrue(((CheckTreeNode) boardNode.getChildAt(0)).isSelected());
        assertFalse(((CheckTreeNode) boardNode.getChildAt(1)).isSelected());
        // Olt-1 is not checked itself, only its port is. Olt-2, stored as an NE, is checked.
        assertFalse(((CheckTreeNode) root.getChildAt(0)).isSelected());
        assertTrue(((CheckTreeNode) root.getChildAt(1)).isSelected());
    }
}
