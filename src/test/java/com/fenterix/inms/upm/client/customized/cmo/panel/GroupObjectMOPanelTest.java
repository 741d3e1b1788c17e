package com.fenterix.inms.upm.client.customized.cmo.panel;

import static org.junit.Assert.assertArrayEquals;

import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The object selection of an object group (needs a display, Xvfb), in its tree: the objects of
 * the group type are two ports of an NE, given here by a stand-in of the server's object group
 * service; the NE selected before stands for itself as a group and for its ports as leaves.
 */
public class GroupObjectMOPanelTest
{
    @Test
    public void bothFormatsOfTheTreeSelectionAreRead() throws Exception
    {
        MeasurementObject ne = new MeasurementObject(MeasurementObject.getRootMeasurementObject(), "olt-1", "NE");
        final MeasurementObject[] ports = {new MeasurementObject(ne, "1", "PORT"), new MeasurementObject(ne, "2", "PORT")};
        Field service = GroupObjectClientMgr.class.getDeclaredField("groupIntf");
        service.setAccessible(true);
        service.set(GroupObjectClientMgr.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GroupObjectMgrRemoteIntf.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        return method.getName().equals("getAllMeasurementObjects") ? ports : null;
                    }
                }));
        try
        {
            GroupType type = new GroupType(new NamePair("port", "Port"));
            type.setInputMode(new String[] {"Tree_Select"});
            GroupObjectMOPanel panel = new GroupObjectMOPanel();
            panel.getPanel(type, new MeasurementObject[] {ne}, null);

            assertArrayEquals(new MeasurementObject[] {ne}, panel.getMeasurementObject(GroupObjectMOPanel.GROUP_FORMAT));
            assertArrayEquals(ports, panel.getMeasurementObject(GroupObjectMOPanel.LEAF_FORMAT));
        }
        finally
        {
            service.set(GroupObjectClientMgr.getInstance(), null);
        }
    }
}
