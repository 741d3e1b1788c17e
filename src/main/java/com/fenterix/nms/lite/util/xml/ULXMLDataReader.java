package com.fenterix.nms.lite.util.xml;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML document into a tree of ULXMLNode. The source is a URL ("file:...") or a file
 * path. Text that is not only white space becomes a text node (type 4) unless the reader is told
 * to ignore text. A document that cannot be read is reported on System.err and gives a null root.
 */
public class ULXMLDataReader
{
    /**
     * Stays null when the document cannot be read or parsed.
     */
    private ULXMLNode rootNode = null;
    private String encoding = null;
    private boolean ignoreText = false;

    public ULXMLDataReader(String source)
    {
        this(source, false);
    }

    /**
     * @param validate whether the document is validated against its DTD
     */
    public ULXMLDataReader(String source, boolean validate)
    {
        this(source, validate, false);
    }

    /**
     * @param validate whether the document is validated against its DTD
     * @param ignoreText whether text is left out of the tree
     */
    public ULXMLDataReader(String source, boolean validate, boolean ignoreText)
    {
        this.ignoreText = ignoreText;
        InputStream in = null;
        try
        {
            // A string with a colon after its second character that is not an existing file is
            // opened as a URL. "C:\a.xml" has its colon at index 1 and is read as a file.
            if (source.indexOf(':') > 1 && !new File(source).exists())
            {
                in = new URL(source).openStream();
            }
            else
            {
                in = new java.io.FileInputStream(source);
            }
            read(in, validate);
        }
        catch (Exception e)
        {
            // The constructor does not throw: the error is only printed, and the root and encoding
            // stay null.
            System.err.println("Cannot read XML " + source + ": " + e);
        }
        finally
        {
            // Runs on success and failure alike; in is null when opening the source failed.
            close(in);
        }
    }

    /**
     * Not validated, and text is kept. This constructor closes the caller's stream when done.
     */
    public ULXMLDataReader(InputStream in)
    {
        try
        {
            read(in, false);
        }
        catch (Exception e)
        {
            System.err.println("Cannot read XML: " + e);
        }
        finally
        {
            close(in);
        }
    }

    public ULXMLNode getRootNode()
    {
        return rootNode;
    }

    /** The child nodes of the root, or null when there is no root. */
    public Vector getRootChildNodes()
    {
        return (rootNode == null) ? null : rootNode.getChildNodes();
    }

    /** The encoding the document declares, or null. */
    public String getEncoding()
    {
        return encoding;
    }

    /**
     * The encoding is set before the root, and neither is set if parse throws.
     */
    private void read(InputStream in, boolean validate) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validate);
        Document doc = factory.newDocumentBuilder().parse(in);
        // Null when the XML declaration names no encoding or there is no declaration.
        encoding = doc.getXmlEncoding();
        rootNode = toNode(doc.getDocumentElement());
    }

    /**
     * Copies one DOM element and its subtree. Attributes are added in the order the NamedNodeMap
     * lists them.
     */
    private ULXMLNode toNode(Element element)
    {
        ULXMLNode node = new ULXMLNode();
        node.setNodeName(element.getTagName());
        node.setNodeType(ULXMLNode.ELEMENT_NODE);
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            node.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            // Comments, processing instructions and other node types are dropped.
            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                node.addChildNode(toNode((Element) child));
            }
            else if (!ignoreText && (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                    && child.getNodeValue().trim().length() > 0)
            {
                // Each DOM text or CDATA node becomes its own text child, stored trimmed. Text
                // that is only white space, such as indentation between elements, never gets here.
                ULXMLNode text = new ULXMLNode();
                text.setNodeName("#text");
                text.setNodeType(ULXMLNode.TEXT_NODE);
                text.setNodeValue(child.getNodeValue().trim());
                node.addChildNode(text);
            }
        }
        return node;
    }

    /**
     * A failure on close is ignored, so it cannot hide the error that was already reported.
     */
    private static void close(InputStream in)
    {
        try
        {
            if (in != null)
            {
                in.close();
            }
        }
        catch (Exception e)
        {
        }
    }
}
