package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.momodel.MOException;
import com.fenterix.nms.lite.momodel.Network;

import java.io.File;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Reads the topology configuration (conf/topo_config.xml) and builds
 * the root network object from the attributes of its root element.
 */
public class TopoConfigReader {

    /**
     * The topo_config.xml file path.
     */
    public static final String CONFIG_FILE = "conf/topo_config.xml";

    /**
     * @return The only instance.
     */
    public static synchronized TopoConfigReader getInstance() {
        // Synchronized, so the file is read only once, by the first caller.
        if (ourInstance == null)
            ourInstance = new TopoConfigReader();
        return ourInstance;
    }

    private static TopoConfigReader ourInstance;

    /**
     * The root of the topology.
     */
    private Network root;

    /**
     * Reads the config file.
     */
    private TopoConfigReader() {
        // Errors are only printed. If parsing fails, root stays null. If setting the DN fails,
        // root keeps type and userLabel without a DN.
        try {
            SAXBuilder builder = new SAXBuilder();
            File configFile = new File(LiteContext.getRootDir() + CONFIG_FILE);
            Document doc = builder.build(configFile);
            Element rootElement = doc.getRootElement();
            root = new Network();
            // A missing attribute is passed on as null.
            root.setAttribute("type", rootElement.getAttributeValue("type"));
            root.setAttribute("userLabel", rootElement.getAttributeValue("userLabel"));
            root.setDN(rootElement.getAttributeValue("DN"));
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } catch (MOException moEx) {
            moEx.printStackTrace();
        }
    }

    /**
     * @return The root of the topology.
     */
    public Network getTopoRoot() {
        // May be null when the file could not be parsed.
        return root;
    }
}
