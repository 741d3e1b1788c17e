package com.fenterix.inms.topoui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.jdom.Element;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The import file of "Import Nodes" (the file "Export Nodes" writes): its nodes become MEs, its
 * groups become group symbols, and a file of another kind is refused. The MEs take their
 * attributes from conf/InformationModel.xml, read here as the server reads it.
 */
public class ImportExportNodeMgrTest
{
    @BeforeClass
    public static void loadModels() throws Exception
    {
        InformationModelConfigReader.loadConfiguration();
    }

    private static File write(String xml) throws Exception
    {
        File f = File.createTempFile("nodes", ".xml");
        f.deleteOnExit();
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void nodesAndGroupsOfTheFileAreRead() throws Exception
    {
        File f = write("<topology>"
                + "<node><property name=\"userLabel\" value=\"olt-1\"/><property name=\"type\" value=\"BBS1000\"/>"
                + "<property name=\"IPAddress\" value=\"127.0.0.1\"/></node>"
                + "<node/>"
                + "<group type=\"general\" label=\"site A\" extendMode=\"Expand_In_NewFrame\" backgroundMode=\"1\"/>"
                + "<group label=\"bad\" backgroundMode=\"x\"/>"
                + "</topology>");
        ImportExportNodeMgr mgr = ImportExportNodeMgr.getInstance();
        Element root = mgr.getRootEleFromFile(f.getPath());

        ManagedElement me = mgr.generateME((Element) root.getChildren("node").get(0));
        assertEquals("olt-1", me.getUserLabel());
        assertEquals("BBS1000", me.getType());
        assertEquals("127.0.0.1", me.getIpAddress());
        assertNull("a node without properties gives no ME", mgr.generateME((Element) root.getChildren("node").get(1)));

        USubMap group = mgr.generateGroup((Element) root.getChildren("group").get(0));
        assertEquals("general", group.getObjType());
        assertEquals("site A", group.getLabel());
        assertEquals("Expand_In_NewFrame", group.getExtendMode());
        assertEquals(1, group.getBackgroundMode());
        // an unreadable background mode is left for the import's integrity check to refuse
        assertEquals(-1, mgr.generateGroup((Element) root.getChildren("group").get(1)).getBackgroundMode());
    }

    @Test
    public void anotherXmlFileIsRefused() throws Exception
    {
        File f = write("<LiteServerInfo><host value=\"127.0.0.1\"/></LiteServerInfo>");
        try {
            ImportExportNodeMgr.getInstance().getRootEleFromFile(f.getPath());
            fail("a file that is not a topology export was read");
        } catch (Exception expected) {
        }
    }
}
