/*
 * Points the client at an unused local port for the PM main process and sets the image path. It
 * then hands TemplateCmdExecutor a proxy of the template manager that logs each call and answers
 * by method name. The defaults hold directory 1 "daily"; the customized side holds directories 2
 * "mine" and 3 "empty". Directory 1 has template 10, and directory 2 has templates 20 and 21. The
 * tests build the tree model from these answers and check its shape, the owner of a shown template
 * and the popup menu texts. They also check that the client-side template helpers and the generic
 * command executor produce the expected server calls.
 */
package com.fenterix.inms.upm.client.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Before;
import org.junit.Test;

/**
 * The template job on the client: the template tree shows the server's template directories and
 * their templates, a template made in the wizard is created on the server, and the template
 * commands of the dialogs (types, existence checks, rename, delete) reach the matching calls of
 * the server's template manager through the command executor.
 */
public class TemplateManagementTreeModelTest
{
    /** The calls the server received, as "method args...". */
    private final List calls = new ArrayList();

    /**
     * Sets only the id and the name; every other field keeps its default.
     */
    private static ReportDirectory directory(int id, String name)
    {
        ReportDirectory d = new ReportDirectory();
        d.id = id;
        d.name = name;
        return d;
    }

    /**
     * Sets the id, the name and the directory id of a template; every other field keeps its
     * default.
     */
    private static ReportTemplate template(int id, String name, int directoryId)
    {
        ReportTemplate t = new ReportTemplate();
        t.id = id;
        t.name = name;
        t.Directory_id = directoryId;
        return t;
    }

    @Before
    public void serverWithTemplates() throws Exception
    {
        // the PM main process (and its security service) at a port where nothing listens
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Binding port 0 lets the system pick a free port. Because the socket is closed before
        // use, later connections to that port find nothing listening.
        ClientResource.remoteSvrIP = "127.0.0.1";
        ClientResource.remoteRmiPort = free.getLocalPort();
        free.close();
        // as SystemInitialize.initSystem() does when the client starts
        ImageResource.getInstance().setImagePath(ClientResource.STRPATH_IMAGESYSTEM);
        ReportTemplateMgrRemoteIntf server = (ReportTemplateMgrRemoteIntf) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {ReportTemplateMgrRemoteIntf.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        String name = method.getName();
                        calls.add(name + (args == null ? "" : " " + Arrays.asList(args)));
                        if (name.equals("getAllDefaultReportDirectory"))
                        {
                            return new ArrayList(Arrays.asList(new Object[] {directory(1, "daily")}));
                        }
                        if (name.equals("getAllCustomizedReportDirectory"))
                        {
                            return new ArrayList(Arrays.asList(new Object[] {directory(2, "mine"), directory(3, "empty")}));
                        }
                        if (name.equals("getAllReportTemplate"))
                        {
                            // Answers by directory id: 1 gets template 10, 2 gets 20 and 21, and
                            // any other id, such as 3, gets an empty list.
                            int dir = ((Integer) args[0]).intValue();
                            ArrayList list = new ArrayList();
                            if (dir == 1)
                            {
                                list.add(template(10, "pon traffic", 1));
                            }
                            if (dir == 2)
                            {
                                list.add(template(20, "onu errors", 2));
                                list.add(template(21, "cpu", 2));
                            }
                            return list;
                        }
                        if (name.equals("getAllReportTypes"))
                        {
                            ReportType type = new ReportType();
                            type.id = 7;
                            // The type echoes the template id it was asked for, so passing 20
                            // gives reporttemp_id 20. This shows which id the helper sent.
                            type.reporttemp_id = ((Integer) args[0]).intValue();
                            return new ArrayList(Arrays.asList(new Object[] {type}));
                        }
                        if (name.equals("isTemplateExist"))
                        {
                            // True only for the name "cpu" or the id 21, so lookups by name and by
                            // id each have one hit and one miss.
                            return Boolean.valueOf("cpu".equals(args[0]) || new Integer(21).equals(args[0]));
                        }
                        if (name.equals("addReportTemplateNew"))
                        {
                            // The new template gets id 30 in directory 2, with the name the client
                            // sent.
                            return template(30, (String) args[0], 2);
                        }
                        if (name.equals("deleteReportTemplate") || name.equals("modifyReportTemplateName"))
                        {
                            return Boolean.TRUE;
                        }
                        return null;
                    }
                });
        TemplateCmdExecutor.getInstance().init(server);
    }

    @Test
    public void treeShowsDirectoriesAndTemplates()
    {
        TemplateManagementTreeModel model = new TemplateManagementTreeModel();
        TemplateParentNode root = (TemplateParentNode) model.getRoot();
        // The root has two children: the defaults node first, then the customized node that
        // getUDefinedNode returns.
        assertEquals(2, root.getChildCount());
        TemplateParentNode defaults = (TemplateParentNode) root.getChildAt(0);
        TemplateParentNode mine = model.getUDefinedNode();
        assertSame(root.getChildAt(1), mine);
        assertEquals("daily", defaults.getChildAt(0).toString());
        // Both customized directories appear, including the empty one.
        assertEquals(2, mine.getChildCount());

        // The lookup succeeds with an empty name, so directory 2 is found by its id alone.
        TemplateDirectoryTreeNode dir = model.getDirectoryNode(directory(2, ""));
        assertSame(mine.getChildAt(0), dir);
        assertEquals(2, dir.getChildCount());
        // The children keep the server's order, so template 21 comes second.
        assertEquals(21, ((ReportTemplate) ((TemplateTreeNode) dir.getChildAt(1)).getUserObject()).id);
        assertSame(model, dir.getTreeModel());
        // Directory 3 had no templates, so its node has no children.
        assertEquals(0, model.getDirectoryNode(directory(3, "")).getChildCount());
    }

    @Test
    public void treeTemplatesCarryTheirOwnerForTheTemplateActions() throws Exception
    {
        // no PM security service answers (serverWithTemplates): a template without a stored
        // attribute is root's
        TemplateManagementTreeModel model = new TemplateManagementTreeModel();
        // The first child of directory 2 is template 20, "onu errors".
        TemplateDirectoryTreeNode dir = model.getDirectoryNode(directory(2, ""));
        ReportTemplate shown = (ReportTemplate) ((TemplateTreeNode) dir.getChildAt(0)).getUserObject();
        // viewing a template reads its sharing and owner from the template itself
        assertNotNull(shown.getAttribute());
        assertFalse(shown.getAttribute().isShared());
        assertTrue(shown.getAttribute().isOwner("root"));
    }

    @Test
    public void popupMenusShowTheTextsOfTheirItems()
    {
        TemplateManagementTreeModel model = new TemplateManagementTreeModel();
        TemplateDirectoryTreeNode dir = model.getDirectoryNode(directory(2, ""));
        // The customized node's menu holds exactly these two items, in this order.
        assertEquals("[Add folder, Reload folders]", texts(model.getUDefinedNode().getPopupMenu()).toString());
        assertTrue(texts(dir.getPopupMenu()).contains("Reload templates"));
        assertTrue(texts(((TemplateTreeNode) dir.getChildAt(0)).getPopupMenu()).contains("Copy template"));
    }

    /**
     * Collects the text of each JMenuItem in component order, leaving out separators and other
     * components. A JMenu is a JMenuItem too, so submenus are counted by their own text.
     */
    private static List texts(JPopupMenu menu)
    {
        List texts = new ArrayList();
        for (int i = 0; i < menu.getComponentCount(); i++)
        {
            if (menu.getComponent(i) instanceof JMenuItem)
            {
                texts.add(((JMenuItem) menu.getComponent(i)).getText());
            }
        }
        return texts;
    }

    @Test
    public void templateCommandsReachTheServer()
    {
        // The name and the attribute list reach addReportTemplateNew unchanged, and the template
        // it returns is handed back.
        ReportTemplate created = TemplateClientMgr.getInstance().addReportTemplate("new one", new ArrayList());
        assertEquals(30, created.id);
        assertTrue(calls.contains("addReportTemplateNew [new one, []]"));

        List types = TemplateClientUtil.getSelectedTemplateType(20);
        assertEquals(20, ((ReportType) types.get(0)).reporttemp_id);
        // The lookup by id passes the id through to isTemplateExist: 21 is a hit and 20 a miss.
        assertTrue(TemplateClientUtil.isTemplateExist(21));
        assertFalse(TemplateClientUtil.isTemplateExist(20));
        assertTrue(TemplateRenamePanel.isTemplateExist("cpu"));
        assertFalse(TemplateRenamePanel.isTemplateExist("disk"));
        // The rename panel's check by name reaches the server even when the answer is false.
        assertTrue(calls.contains("isTemplateExist [disk]"));

        // Command code 20493 with the id 21 and the name "cpu" reaches deleteReportTemplate with
        // the id only. The proxy's TRUE comes back as the command's result.
        Object deleted = com.fenterix.inms.upm.client.util.CmdExecutor.getCmdExecutor(
                com.fenterix.inms.upm.client.util.CmdExecutor.CMD_TEMPLATE).doSmartCommand(20493,
                new Object[] {new Integer(21), "cpu"});
        assertEquals(Boolean.TRUE, deleted);
        assertTrue(calls.contains("deleteReportTemplate [21]"));
    }
}
