/*
 * Hands a proxy CommonInfoRemoteIntf to the singleton CommInfoCmdExecutor and runs the report SQL
 * command. The test checks both the value returned and the method name and arguments the proxy
 * received. The executor is one shared instance, so it is cleared after each test.
 */
package com.fenterix.inms.upm.client.comInfo;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * The report SQL command reaches the server's getReportSQL with the job group and item names.
 */
public class CommInfoCmdExecutorTest
{
    @After
    public void clear()
    {
        CommInfoCmdExecutor.getInstance().clear();
    }

    @Test
    public void reportSqlCommandFetchesReportSql()
    {
        // Records each call as the method name followed by its arguments after the first.
        final StringBuffer calls = new StringBuffer();
        CommonInfoRemoteIntf server = (CommonInfoRemoteIntf) Proxy.newProxyInstance(
            CommonInfoRemoteIntf.class.getClassLoader(), new Class[] {CommonInfoRemoteIntf.class},
            new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    // Drops args[0]. The recorded "[5, ifTable, ifInOctets]" therefore shows that
                    // the executor passed the three command values after one argument of its own.
                    calls.append(method.getName()).append(Arrays.asList(args).subList(1, args.length));
                    // Every call gets this string back, which the executor must return unchanged.
                    return "SUM(ifInOctets)";
                }
            });
        CommInfoCmdExecutor executor = CommInfoCmdExecutor.getInstance();
        executor.init(server);

        // The command's arguments are the job group ID as a Long, then the group name and the item
        // name.
        Object sql = executor.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_GetReportSQL,
            new Object[] {Long.valueOf(5), "ifTable", "ifInOctets"});

        assertEquals("SUM(ifInOctets)", sql);
        assertEquals("getReportSQL[5, ifTable, ifInOctets]", calls.toString());
    }
}
