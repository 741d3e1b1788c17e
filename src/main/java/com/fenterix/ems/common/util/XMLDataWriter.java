package com.fenterix.ems.common.util;

import java.io.File;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a tree of XMLNode to a file; the file is written when the writer is constructed.
 * Element nodes are written with their attributes and element children; text and comment nodes
 * are left out (the configuration files carry their data in attributes).
 */
public class XMLDataWriter {

    static String sLogFile = "logs/XMLDataWriter.txt";

    /**
     * Failures are only logged; the constructor returns normally either way.
     */
    public XMLDataWriter(String fileName, XMLNode root) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(toDom(doc, root));
            // the JDK's own transformer: another one on the class path may lack parts it needs
            Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            File file = new File(fileName);
            // Missing directories are created first. A bare file name has no parent and is written
            // relative to the working directory.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            t.transform(new DOMSource(doc), new StreamResult(file));
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Error writing " + fileName + ": " + e);
        }
    }

    private static Node toDom(Document doc, XMLNode node) {
        Element e = doc.createElement(node.getNodeName());
        for (Enumeration k = node.getAttributeList().keys(); k.hasMoreElements();) {
            String key = (String) k.nextElement();
            // Values are written in their string form. Attributes come out in Hashtable order, so
            // their order in the file is not kept.
            e.setAttribute(key, String.valueOf(node.getAttributeList().get(key)));
        }
        for (Enumeration c = node.children(); c.hasMoreElements();) {
            XMLNode child = (XMLNode) c.nextElement();
            // Only element children are written, so text and comments that XMLDataReader keeps are
            // dropped on the way back out.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                e.appendChild(toDom(doc, child));
            }
        }
        return e;
    }
}
