/*
 * Tests ClientMenuReader end to end against services started in this JVM on 127.0.0.1. An HTTP
 * server returns menu XML from the files map, and an RMI registry holds dynamic proxies for the
 * server information API and the feature service. Each test puts its menu files, calls
 * ClientMenuReader.getInstance().initialize(), and then reads the result from the UIMenuDataMgr
 * singleton. The reader, the menu manager and the files map are emptied before every test, so no
 * test depends on another.
 */
package com.fenterix.inms.topoui.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UIMenuData;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.custom.Feature;
import com.fenterix.nms.custom.FeatureInfo;
import com.fenterix.nms.custom.NEFeatureList;
import com.fenterix.nms.custom.inf.FeatureInfoInf;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the client menu reader, run against a server stand-in on 127.0.0.1: an RMI
 * registry with the server information and feature services, and a web server serving the menu
 * files (conf/inms/... first, then the file of each installed EMS, here "BB").
 */
public class ClientMenuReaderTest {

    /**
     * Maps a request path to the XML body returned for it; a path that is not present gets a 404.
     */
    private static final Map<String, String> files = new HashMap<String, String>();
    private static HttpServer http;
    private static Registry registry;
    /**
     * Kept so that every exported proxy can be unexported after the class.
     */
    private static final List<Remote> exported = new ArrayList<Remote>();

    /** Records what the menu action of the last fired item was told. */
    public static class RecordingAction extends UIItemAction {
        /**
         * Static because the reader creates the action itself from its class name, so the test
         * cannot reach the instance; it is reset before each fire.
         */
        static String firedName = null;

        protected void performItemAction() {
            // theActionName is inherited from UIItemAction; the test expects it to hold the fired
            // item's name.
            firedName = theActionName;
        }
    }

    /**
     * Binding port 0 lets the OS choose a free port, which is then closed so that the registry can
     * take it; another process could take it in between.
     */
    private static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    /**
     * Each call on the proxy is answered from the map by method name alone, ignoring the
     * arguments. getEMSInstalledMETypes always gets a new empty list, and a name that is not in
     * the map gets null.
     */
    private static Remote export(Class intf, final Map<String, Object> answers) throws Exception {
        Object proxy = Proxy.newProxyInstance(intf.getClassLoader(), new Class[] {intf}, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                if (m.getName().equals("getEMSInstalledMETypes")) {
                    return new ArrayList();
                }
                return answers.get(m.getName());
            }
        });
        // Recorded before export so the proxy is unexported in stopServerStandIn.
        exported.add((Remote) proxy);
        // Port 0 exports the object on an anonymous port.
        return UnicastRemoteObject.exportObject((Remote) proxy, 0);
    }

    @BeforeClass
    public static void startServerStandIn() throws Exception {
        // Loopback address and OS-chosen port; a backlog of 0 leaves the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                // Only the path is matched, so any query string is ignored.
                String body = files.get(ex.getRequestURI().getPath());
                if (body == null) {
                    // A length of -1 sends the status with no body.
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The content length is the UTF-8 byte count, which can differ from the string's
                // length.
                ex.sendResponseHeaders(200, bytes.length);
                OutputStream out = ex.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        http.start();

        int rmiPort = freePort();
        registry = LocateRegistry.createRegistry(rmiPort);

        Map<String, Object> serverInfo = new HashMap<String, Object>();
        // The single conf dir "BB" makes the reader fetch /conf/BB/INMSClientMenuConfiguration.xml
        // after the conf/inms file.
        serverInfo.put("getAllValidConfDirs", new ArrayList(Arrays.asList(new String[] {"BB"})));
        serverInfo.put("getGlobalInstalledTools", new ArrayList());
        serverInfo.put("getServerHost", "127.0.0.1");
        // Given as a String, matching how the answer is used here; the port is the HTTP server's
        // actual bound port.
        serverInfo.put("getServerHttpPort", String.valueOf(http.getAddress().getPort()));
        serverInfo.put("isLCTModel", Boolean.FALSE);
        Remote serverInfoStub = export(ServerInfoAPI.class, serverInfo);
        Map<String, Object> factory = new HashMap<String, Object>();
        // The factory proxy returns the exported server-info stub, so the client reaches server
        // info through "remoteobjectfactory".
        factory.put("getServerInfoAPI", serverInfoStub);
        registry.rebind("remoteobjectfactory", export(ServerClientAPIFactory.class, factory));

        // Feature "featureoff" is off for the only NE type, "featureon" is on.
        NEFeatureList list = new NEFeatureList("OLT", Arrays.asList(new Feature[] {
            new Feature("featureoff", "false"), new Feature("featureon", "true")}), new ArrayList());
        FeatureInfo info = new FeatureInfo();
        // FeatureInfo.add is not public, so it is made accessible and called by reflection.
        Method add = FeatureInfo.class.getDeclaredMethod("add", NEFeatureList.class);
        add.setAccessible(true);
        add.invoke(info, list);
        Map<String, Object> features = new HashMap<String, Object>();
        features.put("getFeatureInfo", info);
        registry.rebind("CustomFeatureService", export(FeatureInfoInf.class, features));

        // As the client's start does: the working mode first (conf/LiteServerInfo.xml), then the
        // server's API factory.
        assertTrue(AppContext.getContext().initialApp(new String[] {"Client", "127.0.0.1",
            String.valueOf(http.getAddress().getPort()), String.valueOf(rmiPort)}));
        // Called after initialApp, using the same host and RMI port as the registry above.
        ScoaAPI.initMeAsClientSideAPI("127.0.0.1", String.valueOf(rmiPort));
        Properties p = new Properties();
        p.put(NmsClientUtil.HOSTNAME, "127.0.0.1");
        p.put(NmsClientUtil.RMIPORT, String.valueOf(rmiPort));
        NmsClientUtil.setBasicProperties(p);
        Main.LANGUAGE = "english";
        // This runs only after "CustomFeatureService" is bound, so the client can load the feature
        // list that makes "featureoff" false for OLT.
        com.fenterix.nms.custom.client.FeatureInfoClient.getInstance().init();
    }

    @AfterClass
    public static void stopServerStandIn() throws Exception {
        http.stop(0);
        for (Remote r : exported) {
            // true forces the unexport even if calls are still in progress.
            UnicastRemoteObject.unexportObject(r, true);
        }
        UnicastRemoteObject.unexportObject(registry, true);
    }

    @Before
    public void clearMenus() {
        ClientMenuReader.clear();
        UIMenuDataMgr.getInstance().clear();
        files.clear();
    }

    /**
     * Wraps menu elements in the root and MenuBar elements the reader expects.
     */
    private static String menuFile(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><INMSClientMenuConfiguration><MenuBar>" + body
            + "</MenuBar></INMSClientMenuConfiguration>";
    }

    private static UIMenuItemData item(String menu, String label) {
        // Every lookup in these tests uses the same short 1 as the getMenu calls.
        return UIMenuDataMgr.getInstance().getMenuItemData((short) 1, menu, label);
    }

    @Test
    public void firstDefinitionOfAMenuWins() {
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\" displaylabel=\"Common Tools\" mnemonic=\"T\">"
                + "<MENU-ITEM name=\"Ping\" displaylabel=\"Ping\" action_value=\"common.Ping\"/></MENU>"));
        files.put("/conf/BB/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\" displaylabel=\"BB Tools\" mnemonic=\"B\">"
                + "<MENU-ITEM name=\"Ping\" displaylabel=\"BB Ping\" action_value=\"bb.Ping\"/>"
                + "<MENU-ITEM name=\"Trace\" displaylabel=\"Trace\" action_value=\"bb.Trace\"/></MENU>"));

        // The conf/inms file is read before BB's file, so its definitions come first.
        ClientMenuReader.getInstance().initialize();

        UIMenuData tools = UIMenuDataMgr.getInstance().getMenu("Tools", (short) 1);
        assertNotNull(tools);
        // Label and mnemonic come from the first file; BB's "BB Tools" and "B" are ignored.
        assertEquals("Common Tools", tools.displayLabel);
        assertEquals("T", tools.mnemonic);
        assertEquals("common.Ping", item("Tools", "Ping").actionValue);
        assertEquals("the later file adds its new items", "bb.Trace", item("Tools", "Trace").actionValue);
        // Both files declare Tools, yet only one menu name is listed.
        assertEquals(Arrays.asList(new String[] {"Tools"}), UIMenuDataMgr.getInstance().getMenuNames((short) 1));
    }

    @Test
    public void aMenuBeforeTheSkippedPerformanceMenuKeepsItsFirstDefinition() {
        // Performance Management is skipped here, and Tools, declared before it, must still keep
        // its conf/inms definition.
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\" displaylabel=\"Common Tools\">"
                + "<MENU-ITEM name=\"Ping\" displaylabel=\"Ping\" action_value=\"common.Ping\"/></MENU>"
                + "<MENU name=\"Performance Management\"><MENU-ITEM name=\"UPM\" action_value=\"a\"/></MENU>"));
        files.put("/conf/BB/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\" displaylabel=\"BB Tools\">"
                + "<MENU-ITEM name=\"Ping\" displaylabel=\"BB Ping\" action_value=\"bb.Ping\"/></MENU>"));

        ClientMenuReader.getInstance().initialize();

        assertEquals("Common Tools", UIMenuDataMgr.getInstance().getMenu("Tools", (short) 1).displayLabel);
        assertEquals("common.Ping", item("Tools", "Ping").actionValue);
    }

    @Test
    public void aMenuDeclaredAgainGetsEachItemOnce() {
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\"><MENU-ITEM name=\"Ping\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"View\"><MENU-ITEM name=\"Zoom\" action_value=\"a\"/></MENU>"));
        // BB's file declares Tools twice and repeats Ping, which conf/inms already has.
        files.put("/conf/BB/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Tools\"><MENU-ITEM name=\"Trace\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"BB\"><MENU-ITEM name=\"Boards\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"Tools\"><MENU-ITEM name=\"Ping\" action_value=\"a\"/></MENU>"));

        ClientMenuReader.getInstance().initialize();

        // Two items: Ping once and Trace once, despite three declarations of Tools.
        assertEquals(2, UIMenuDataMgr.getInstance().getMenu("Tools", (short) 1).getItems().size());
    }

    @Test
    public void itemsFollowTheInstalledEMSs() {
        // With only BB installed, emsid keeps an item just for BB, and exc_emsid drops one for BB.
        // The menu's "XX,BB" list includes BB, so the whole menu is dropped.
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Config\" displaylabel=\"Config\">"
                + "<MENU-ITEM name=\"ForBB\" emsid=\"BB\" action_value=\"a\"/>"
                + "<MENU-ITEM name=\"ForXX\" emsid=\"XX\" action_value=\"a\"/>"
                + "<MENU-ITEM name=\"NotForBB\" exc_emsid=\"BB\" action_value=\"a\"/>"
                + "<MENU-ITEM name=\"NotForXX\" exc_emsid=\"XX\" action_value=\"a\"/>"
                + "<MENU-ITEM name=\"ForAll\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"Excluded\" exc_emsid=\"XX,BB\"><MENU-ITEM name=\"Any\" action_value=\"a\"/></MENU>"));

        ClientMenuReader.getInstance().initialize();

        assertNotNull(item("Config", "ForBB"));
        assertNull(item("Config", "ForXX"));
        assertNull(item("Config", "NotForBB"));
        assertNotNull(item("Config", "NotForXX"));
        assertNotNull(item("Config", "ForAll"));
        assertNull("a menu excluded for an installed EMS is left out",
            UIMenuDataMgr.getInstance().getMenu("Excluded", (short) 1));
    }

    @Test
    public void itemsDependingOnAFeatureOffForEveryNEAreLeftOut() {
        // "featureoff" is false for OLT, the only NE type, so anything depending on it is dropped.
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"Topology\" displaylabel=\"Topology\">"
                + "<MENU-ITEM name=\"Off\" depends=\"featureoff\" action_value=\"a\"/>"
                + "<MENU-ITEM name=\"On\" depends=\"featureon\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"OffMenu\" depends=\"featureoff\"><MENU-ITEM name=\"Any\" action_value=\"a\"/></MENU>"
                + "<MENU name=\"Performance Management\"><MENU-ITEM name=\"UPM\" action_value=\"a\"/></MENU>"));

        ClientMenuReader.getInstance().initialize();

        assertNull(item("Topology", "Off"));
        assertNotNull(item("Topology", "On"));
        assertNull(UIMenuDataMgr.getInstance().getMenu("OffMenu", (short) 1));
        assertNull("without UPM installed there is no performance menu",
            UIMenuDataMgr.getInstance().getMenu("Performance Management", (short) 1));
    }

    @Test
    public void aChosenItemRunsItsActionClass() {
        files.put("/conf/inms/INMSClientMenuConfiguration.xml", menuFile(
            "<MENU name=\"File\" displaylabel=\"File\">"
                + "<MENU-ITEM name=\"Record\" displaylabel=\"Record\" action_value=\""
                + RecordingAction.class.getName() + "\"/>"
                + "<MENU-ITEM name=\"Broken\" action_value=\"no.such.Action\"/></MENU>"));
        ClientMenuReader.getInstance().initialize();

        RecordingAction.firedName = null;
        // processMenuItemAction reports true after running the action class named in action_value.
        assertTrue(UIMenuDataMgr.getInstance().processMenuItemAction(item("File", "Record")));
        assertEquals("Record", RecordingAction.firedName);
        // no.such.Action cannot be loaded, so the call returns false instead of throwing.
        assertFalse("an item whose class is not there does nothing",
            UIMenuDataMgr.getInstance().processMenuItemAction(item("File", "Broken")));
    }
}
