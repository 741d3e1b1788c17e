/*
 * Parses the whole stream with the default JAXP DOM parser, then copies the document element
 * recursively into UPMXmlNode objects, so the DOM itself is not kept.
 */
package com.fenterix.inms.upm.common.util;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML document into a tree of UPMXmlNode.
 */
public class UPMXMLDataReader {
    private final UPMXmlNode rootNode;

    public UPMXMLDataReader(InputStream in) throws Exception {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            rootNode = toNode(doc.getDocumentElement());
        } finally {
            // The caller's stream is closed here even when parsing fails, so it cannot be reused
            // afterwards.
            in.close();
        }
    }

    public UPMXmlNode getRootNode() {
        return rootNode;
    }

    private static UPMXmlNode toNode(Node node) {
        UPMXmlNode result = new UPMXmlNode(node.getNodeName(), node.getNodeType());
        NamedNodeMap attrs = node.getAttributes();
        // getAttributes is null for nodes that are not elements, such as text, so those nodes get
        // an empty attribute map.
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            result.getAttributeList().put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            result.getChildNodes().add(toNode(children.item(i)));
        }
        return result;
    }
}
