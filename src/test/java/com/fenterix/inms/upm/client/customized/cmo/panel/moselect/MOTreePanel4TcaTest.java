/*
 * Builds a threshold job group with rule, then stores it with store: one job on NE olt-1, through
 * a TCACommonRemoteImpl that is also handed to TCAMainFrame's server agent. It then opens
 * MOTreePanel4Tca in general mode on that group and checks what the tree shows. rule and store are
 * public static so other tests can reuse them, called in that order. The test deletes the group
 * and unexports the service in finally, even when an assertion fails.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.tca.TCAMainFrame;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.TCAAlarmCenter;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.tca.standard.TCACommonRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The object tree of a threshold (TCA) job group (needs MariaDB loaded by db/setup.sh): the NE a
 * job of the group runs on shows under the whole network, as the server's MoInfo with its job.
 */
public class MOTreePanel4TcaTest
{
    /** A threshold rule on the OLT's interface traffic, not stored yet, with the database up. */
    public static TCAJobGroup rule(String name) throws Exception
    {
        // A DBAccessException from init is swallowed; the assertion below decides whether a
        // connection actually exists.
        try
        {
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        // Fails with a message pointing at the setup script rather than with a later null error.
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        // The refresh loads the measurement types, so the lookup by OMC, NE type, set, type and
        // version below can find IfTraffic.
        MeasurementInfoKit.getInstance().refresh();

        TCAJobGroup group = new TCAJobGroup();
        // The time suffix gives each run a different group name.
        group.setName(name + " " + System.currentTimeMillis());
        group.setOmcType(new NamePair("BroadBand", "Broadband"));
        group.setNeType(new NETypeNamePair("GOT6000", "GOT6000 OLT"));
        group.setMeasurementTypeSetName(new NamePair("Interface", "Interface"));
        group.setMeasurementTypeName(new NamePair("IfTraffic", "Interface traffic"));
        group.setMeasurementType(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0"));
        group.setMeasurementItem(new NamePair("ifInOctets", "Octets in"));
        group.setVersion("1.0.0");
        group.setInterval(900);
        group.setDirection(1);
        // One threshold at critical severity, held in a modifiable ArrayList rather than the
        // fixed-size singleton list.
        group.setThresholdList(new ArrayList(Collections.singletonList(
            new TCAThreshold(90, 85, TCAAlarmCenter.SEVERITY_CRITICAL))));
        return group;
    }

    /** Stores the rule with one job on the NE olt-1, on the server the TCA window reads. */
    public static void store(TCACommonRemoteImpl service, TCAJobGroup group) throws Exception
    {
        // Set before creating the group, so the TCA window's reads go to this same service.
        TCAMainFrame.tcaServerAgent.setTcaSvrIntf(service);
        // The id returned by the server ties the job and its select and store groups to this
        // group.
        long id = service.createTCAJobGroup(group);
        MeasurementObject ne = new MeasurementObject(null, "olt-1", "NE");
        TCAMeasurementJob job = new TCAMeasurementJob(id, 0, new NamePair("olt-1", "OLT 1"), ne);
        GroupObject select = new GroupObject("select" + id, new MeasurementObject[] {ne});
        // Both object groups carry the service's GUID behind "TCA_" as their full name.
        select.setFullName("TCA_" + service.getGUID());
        GroupObject store = new GroupObject("store" + id, new MeasurementObject[] {ne});
        store.setFullName("TCA_" + service.getGUID());
        job.setSelectGroups(new GroupObject[] {select});
        job.setStoreGroups(new GroupObject[] {store});
        service.addTCAJobToJobGroup(group, Collections.singletonList(job));
    }

    @Test
    public void jobObjectsOfTheGroupShowInTheTree() throws Exception
    {
        TCAJobGroup group = rule("tree");
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        try
        {
            store(service, group);
            MOSelectionParam param = new MOSelectionParam();
            param.setDataSource(group);
            // Only general_mode is exercised; the data source is the stored group.
            MOTreePanel4Tca panel = new MOTreePanel4Tca(MOTreePanel4Tca.general_mode);
            panel.getPanel(param);
            CheckTreeNode root = (CheckTreeNode) panel.getMoTree().getModel().getRoot();
            // The single job on olt-1 gives exactly one child under the root.
            assertEquals(1, root.getChildCount());
            Object shown = ((CheckTreeNode) root.getChildAt(0)).getUserObject();
            assertTrue(shown instanceof MoInfo);
            assertEquals("olt-1", ((MoInfo) shown).getName());
            // The job's NE was built with a null parent, yet the shown node hangs under AllNet, so
            // the node comes from the server's MoInfo, not from the job's own object.
            assertEquals("AllNet", ((MoInfo) shown).getParentMeasurementObject().getName());
            assertNotNull(((MoInfo) shown).getExtraInfo());
        }
        finally
        {
            // Deleting the group removes what store wrote; the forced unexport releases the
            // service from the RMI runtime even if calls are pending.
            service.deleteTCAJobGroup(group);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
