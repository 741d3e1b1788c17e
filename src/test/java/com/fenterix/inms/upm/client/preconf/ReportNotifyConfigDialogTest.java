package com.fenterix.inms.upm.client.preconf;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The report notification settings (Template menu, ReportNotifyConfigDialog) are read from the PM
 * main process's mail service through the CMD_PMMAILCONF executor, and Apply writes back the host,
 * the sender and the changes of the recipient list. Needs a display (Xvfb).
 */
public class ReportNotifyConfigDialogTest
{
    /** what the mail service keeps */
    private final Map kept = new HashMap();

    private final List to = new ArrayList();

    private final List calls = new ArrayList();

    @Before
    public void setUp()
    {
        TextResource.init(ClientResource.textConf, Locale.US);
        kept.put("host", "127.0.0.1");
        kept.put("from", "pm@example.org");
        to.add("keep@example.org");
        to.add("old@example.org");
        PMMailCmdExecutor.getInstance().init((PMMailRemoteIntf) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {PMMailRemoteIntf.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    String name = method.getName();
                    calls.add(name + (args == null ? "" : " " + args[0]));
                    if (name.equals("getSmtpHost"))
                        return kept.get("host");
                    if (name.equals("getFrom"))
                        return kept.get("from");
                    if (name.equals("getTo"))
                        return new ArrayList(to);
                    if (name.equals("setSmtpHost"))
                        kept.put("host", args[0]);
                    else if (name.equals("setFrom"))
                        kept.put("from", args[0]);
                    else if (name.equals("addTo"))
                        to.add(args[0]);
                    else if (name.equals("deleteTo"))
                        to.remove(args[0]);
                    else
                        throw new UnsupportedOperationException(name);
                    return Boolean.TRUE;
                }
            }));
    }

    @After
    public void tearDown()
    {
        PMMailCmdExecutor.getInstance().clear();
    }

    @Test
    public void settingsAreReadAndApplyWritesTheChanges()
    {
        ReportNotifyConfigDialog dialog = new ReportNotifyConfigDialog();
        assertEquals("127.0.0.1", dialog.SMTPServerIPTField.getText());
        assertEquals("pm@example.org", dialog.FromEmailIdIPTField.getText());
        assertEquals("keep@example.org;old@example.org;", dialog.ToEmailIdIPTField.getText());

        dialog.SMTPServerIPTField.setText("127.0.0.2");
        dialog.FromEmailIdIPTField.setText(" report@example.org ");
        dialog.ToEmailIdIPTField.setText("keep@example.org;new@example.org");
        calls.clear();
        dialog.applyButton.doClick();

        assertEquals("127.0.0.2", kept.get("host"));
        assertEquals("report@example.org", kept.get("from"));
        assertEquals(Arrays.asList(new Object[] {"keep@example.org", "new@example.org"}), to);
        // only the recipients that changed are sent
        assertEquals(Arrays.asList(new Object[] {"setSmtpHost 127.0.0.2", "setFrom report@example.org",
            "deleteTo old@example.org", "addTo new@example.org"}), calls);
    }
}
