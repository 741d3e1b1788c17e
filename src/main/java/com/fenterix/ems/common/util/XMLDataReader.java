package com.fenterix.ems.common.util;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML file into a tree of XMLNode (whitespace-only text between elements is left out). A
 * file that is missing or cannot be parsed gives an empty root, so the callers see no entries.
 */
public class XMLDataReader {

    static String sLogFile = "logs/XMLDataReader.txt";
    private XMLNode root = null;

    /**
     * validate turns on validation by the parser. Any failure ends with a logged error, never an
     * exception to the caller.
     */
    public XMLDataReader(String fileName, boolean validate) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validate);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Element doc = builder.parse(new File(fileName)).getDocumentElement();
            root = toNode(doc);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Error reading " + fileName + ": " + e);
            root = new XMLNode();
        }
    }

    /**
     * Copies name, type, value and attributes, then the children in document order. Comments and
     * non-blank text stay in the tree as child nodes.
     */
    private static XMLNode toNode(Node n) {
        XMLNode node = new XMLNode();
        node.setNodeName(n.getNodeName());
        node.setNodeType(n.getNodeType());
        // Null for elements; text and comment nodes carry their text here.
        node.setNodeValue(n.getNodeValue());
        NamedNodeMap atts = n.getAttributes();
        if (atts != null) {
            for (int i = 0; i < atts.getLength(); i++) {
                Node a = atts.item(i);
                node.setAttribute(a.getNodeName(), a.getNodeValue());
            }
        }
        NodeList list = n.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node c = list.item(i);
            // whitespace between elements is layout, not data
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() == 0) {
                continue;
            }
            node.addChildNode(toNode(c));
        }
        return node;
    }

    public XMLNode getRootNode() {
        return root;
    }

    public Vector getRootChildNodes() {
        return root.getChildNodes();
    }
}
