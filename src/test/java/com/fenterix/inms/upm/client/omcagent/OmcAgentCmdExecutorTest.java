package com.fenterix.inms.upm.client.omcagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The measurement object trees of the job, template, real-time and TCA windows ask the executor
 * registered under CMD_OMCAGENT for the objects under a node; it hands the question on to the OMC
 * agent of the PM main process for the client's user.
 */
public class OmcAgentCmdExecutorTest
{
    @Test
    public void childObjectsComeFromTheAgentForTheUser()
    {
        final List calls = new ArrayList();
        final List children = new ArrayList();
        OMCAgentRemoteIntf agent = (OMCAgentRemoteIntf) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {OMCAgentRemoteIntf.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        calls.add(method.getName());
                        calls.addAll(Arrays.asList(args));
                        return children;
                    }
                });
        ClientResource.userName = "root";
        OmcAgentCmdExecutor.getInstance().init(agent);
        MeasurementObject parent = MeasurementObject.getRootMeasurementObject();
        MeasurementType type = new MeasurementType();

        Object result = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(12300,
                new Object[] {parent, type, null, null, null, null});

        assertSame(children, result);
        assertEquals(5, calls.size());
        assertEquals("getMeasureObjects", calls.get(0));
        assertEquals("root", calls.get(1));
        assertSame(parent, calls.get(2));
        assertSame(type, calls.get(3));
        // an unknown command is refused, not sent
        assertTrue(CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(1, new Object[0]) instanceof NONE);
    }
}
