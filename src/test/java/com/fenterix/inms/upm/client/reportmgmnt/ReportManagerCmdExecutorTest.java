/*
 * Replaces the server's report UI service and report file manager with dynamic proxies, and hands
 * both to the executor singleton before each test. Each proxy logs every call and answers a few
 * methods by name. The tests then make and list reports through the client classes and check the
 * logged calls and the values that come back. processOk decides what processReport answers. JUnit
 * makes a new instance for each test, so the log and the flag start fresh each time.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.common.reportfile.entities.ReportFile;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The report job on the client: a report is made by the server's report service for the job
 * group, template and parameters the form gives, and its file name is read back; the stored
 * report files of a report type are listed; a failed report is reported as failed.
 */
public class ReportManagerCmdExecutorTest
{
    /**
     * Each entry is the method name, followed by the arguments as a list when there are any, e.g.
     * "processReport [42]". The tests look for these exact strings.
     */
    private final List calls = new ArrayList();

    /**
     * This is what the proxy answers to processReport; failedReportIsReported sets it to false.
     */
    private boolean processOk = true;

    /**
     * Builds a proxy of the given interface whose every method goes through the handler below. Any
     * method not named there returns null.
     */
    private Object server(Class type)
    {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args)
            {
                String name = method.getName();
                calls.add(name + (args == null ? "" : " " + Arrays.asList(args)));
                if (name.equals("startService"))
                {
                    // This service id, 42, is the value the tests expect processReport and
                    // getFileName to be called with.
                    return new Long(42);
                }
                if (name.equals("processReport"))
                {
                    return Boolean.valueOf(processOk);
                }
                if (name.equals("getFileName"))
                {
                    // The name is built from the argument, so id 42 gives "report42.html".
                    return "report" + args[0] + ".html";
                }
                if (name.equals("getReportFilesOfTemp"))
                {
                    ReportFile file = new ReportFile();
                    // Naming the file after the argument shows which report type was asked for:
                    // type 7 gives "daily 7".
                    file.Report_Name = "daily " + args[0];
                    return new ArrayList(Arrays.asList(new Object[] {file}));
                }
                return null;
            }
        });
    }

    @Before
    public void serverWithReports()
    {
        ReportManagerCmdExecutor executor = ReportManagerCmdExecutor.getInstance();
        // init is overloaded, and the casts pick the overload for each interface.
        executor.init((ReportUIServiceRemoteIntf) server(ReportUIServiceRemoteIntf.class));
        executor.init((ReportFileMgrRemoteIntf) server(ReportFileMgrRemoteIntf.class));
    }

    @Test
    public void makesAReportAndListsReportFiles()
    {
        ArrayList params = new ArrayList();
        ReportCreate report = new ReportCreate();
        assertTrue(report.createReport(new Object[] {new Long(5), params, new Integer(9)}));
        // The form array holds {5, params, 9}, but startService receives it as job group 5,
        // template 9, then the parameter list.
        assertTrue(calls.contains("startService [5, 9, []]"));
        assertTrue(calls.contains("processReport [42]"));
        assertEquals("report42.html", report.getFileName(42));

        List files = TemplateClientUtil.getReportFiles(7);
        assertEquals("daily 7", ((ReportFile) files.get(0)).Report_Name);
    }

    @Test
    public void failedReportIsReported()
    {
        processOk = false;
        assertFalse(new ReportCreate().createReport(new Object[] {new Long(5), new ArrayList(), new Integer(9)}));
    }
}
