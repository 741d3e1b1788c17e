package com.fenterix.inms.upm.common.util.xml;

import org.apache.xpath.XPathAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.SAXException;

/**
 * 
 * This class provides the most foundmental XML DOM handling mechanisms.<br>
 * 
 */

public class UPMCommonXMLUtil {
    public static DocumentBuilderFactory docFactory;

    public static DocumentBuilder docBuilder = null;

    static {
        String jaxpPropertyName = "javax.xml.parsers.DocumentBuilderFactory";
        String apacheXercesPropertyValue = "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl";
        String previousFactoryName = System.getProperty(jaxpPropertyName);
        // This system property makes newInstance below choose the Xerces factory. The property
        // applies to the whole JVM.
        System.setProperty(jaxpPropertyName, apacheXercesPropertyValue);
        try {
            docFactory = DocumentBuilderFactory.newInstance();
        } finally {
            // The property is put back to the value it had before, even when that factory is
            // absent, so later DocumentBuilderFactory.newInstance() calls in this JVM see the
            // original setting.
            if (previousFactoryName == null) {
                System.clearProperty(jaxpPropertyName);
            } else {
                System.setProperty(jaxpPropertyName, previousFactoryName);
            }
        }
        // keep external entities and DTDs from being fetched while parsing
        try {
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException ex) {
            // One unsupported feature skips the remaining setFeature calls in this block, but the
            // builder below is still created.
            ex.printStackTrace();
        }
        try {
            // Without namespace awareness, getNodeName returns the name with its prefix, so
            // classNameMap keys must include any prefix used in the document.
            docFactory.setNamespaceAware(false);
            // All static parse and create methods share this one builder. If it cannot be created
            // it stays null, and those methods throw NullPointerException.
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Read an xml template to a Docuemnt object
     * */
    public Document parserTemplateToDOM(String template) {
        try {
            // The string is treated as a URI to fetch, not as XML text. Any failure returns null.
            return docBuilder.parse(template);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Document createDocument() {
        return docBuilder.newDocument();
    }

    /**
     * Read an xml template file to String, then parse it to DOM
     * */
    public static Document getDOMByFile(String fileURL) {
        // fileURL is used as a plain file path. A missing file or a parse error returns null
        // instead of throwing.
        StringBuffer xmlStringBuffer = new StringBuffer();
        File inputFile = new File(fileURL);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(inputFile);
            // The file is always decoded as UTF-8, whatever encoding its XML declaration names.
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            while (true) {
                int i = inputStreamReader.read();
                if (i == -1) {
                    break;
                } else {
                    xmlStringBuffer.append((char) i);
                }
            }
            return getDOMByString(xmlStringBuffer.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Parse xml in String to DOM
     * */
    public static Document getDOMByString(String xmlStringBuffer) throws IOException, SAXException, UnsupportedEncodingException {
        // The text is re-encoded as UTF-8 bytes for the parser. Unlike getDOMByFile, parse errors
        // are thrown to the caller.
        byte[] reportXMLByte = xmlStringBuffer.getBytes("UTF-8");
        ByteArrayInputStream reportXMLByteInputStream = new ByteArrayInputStream(reportXMLByte);
        return docBuilder.parse(reportXMLByteInputStream);
    }

    /**
     * The method for appending Children Element into a Node.<br>
     * We can utilize this method when we create the Max Amount Child Element under a certain Node
     * @param parentNode
     * @param childList
     * @param xmlDoc
     * @return boolean
     */
    public static boolean appendChildrenElementFromList(Node parentNode, ArrayList childList, Document xmlDoc) {
        // A null or empty list appends nothing and returns false. A list item that does not
        // implement XMLSerializeInterface throws part way through, and the children appended
        // before it stay attached.
        if ((childList != null) && (childList.size() > 0)) {
            Iterator childIter = childList.iterator();
            while (childIter.hasNext()) {
                XMLSerializeInterface item = (XMLSerializeInterface) childIter.next();
                parentNode.appendChild(item.getXMLSerialize(xmlDoc));
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * 
     * The method is used to determine whether the children element of the current Node<br>
     * We can get element instance that have more the one children under a single Node
     * @param parentNode
     * @param classNameMap
     * @return ArrayList
     */
    public static ArrayList addChildrenFromElement(Node parentNode, HashMap classNameMap) {
        // Only element children are used. An element whose name is missing from classNameMap, or
        // whose class cannot be built, is printed and skipped.
        if (parentNode == null) {
            return null;
        }
        ArrayList containList = new ArrayList();
        // get children from the current node
        NodeList childNodeList = parentNode.getChildNodes();
        for (int i = 0; i < childNodeList.getLength(); i++) {
            Node currentNode = childNodeList.item(i);
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                try {
                    String nodeName = currentNode.getNodeName();
                    Class childClass = (Class) classNameMap.get(nodeName);
                    XMLSerializeInterface newChild = (XMLSerializeInterface) childClass.newInstance();
                    newChild.getObjectFromElement((Element) currentNode);
                    containList.add(newChild);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // An empty result is returned as null, not as an empty list, so callers must check for
        // null.
        if (containList.size() == 0) {
            containList = null;
        }
        return containList;
    }

    /**
     * 
     * The method is used to get a serial children element in a certain Node under a DOM tree<br>
    * It also create an instance if the element has children.<br>
     * The method will be mainly applied on looking for subclauses under clauses
    * Every Element is in the same class, and their tagnames are the same.<br>
    * we need to have them added into an ArrayList
     * @param parentNode  the Parentnode
     * @param childClass  The Class should be generated 
     * @return ArrayList
     */
    public static ArrayList addChildrenFromElement(Node parentNode, Class childClass) {
        if (parentNode == null) {
            return null;
        }
        ArrayList containList = new ArrayList();
        // get children from the current node
        NodeList childNodeList = parentNode.getChildNodes();
        for (int i = 0; i < childNodeList.getLength(); i++) {
            Node currentNode = childNodeList.item(i);
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                try {
                    // Every element child becomes childClass, whatever its tag name. Only the two
                    // reflection exceptions are caught; any other exception ends the call and the
                    // list built so far is lost.
                    XMLSerializeInterface newChild = (XMLSerializeInterface) childClass.newInstance();
                    newChild.getObjectFromElement((Element) currentNode);
                    containList.add(newChild);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                }

            }
        }
        // An empty result is returned as null, not as an empty list.
        if (containList.size() == 0) {
            containList = null;
        }
        return containList;
    }

    /**
     * 
     * The method will be used to query an XPath in a Document and get back a NodeIterator
     * queryNode
     * @param xmlDoc - A Documnet to be queried
     * @param xPathString - The XPath String to query 
     * @return NodeIterator - The NodeIterator will be returned when query is done.
     */

    public static NodeIterator queryNode(Document xmlDoc, String xPathString) {
        NodeIterator nodeIterator = null;
        try {
            // On a bad XPath this returns null, while queryNodes returns an empty list.
            nodeIterator = XPathAPI.selectNodeIterator(xmlDoc, xPathString);
        } catch (TransformerException ex) {
            ex.printStackTrace();
        }
        return nodeIterator;
    }

    /**
     * 
     * The method will be used to query an XPath in a Document and get back a nodes
     * queryNodes
     * @param xmlDoc - A Documnet to be queried
     * @param xPath - The XPath String to query 
     * @return List - The matching nodes, empty if the query fails.
     */

    public List queryNodes(Document xmlDoc, String xPath) {
        List nodes = new ArrayList();
        try {

            NodeIterator iterator = XPathAPI.selectNodeIterator(xmlDoc, xPath);
            for (Node node = iterator.nextNode(); node != null; node = iterator.nextNode()) {
                nodes.add(node);
            }
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        return nodes;

    }

    /**
     * Add an attribute to an element. If attributeValue is null, ignore it. It also ignores
     * if the length of attributeValue is less than 1.
     * 
     * @param element
     * @param attributeName
     * @param attributeValue
     */
    public static void writeNonEmptyAttribute(Element element, String attributeName, String attributeValue) {
    	// An empty string is skipped, so the attribute is absent rather than present with the
    	// value "".
    	if ((attributeValue != null) && (attributeValue.length() > 0)) {
    		element.setAttribute(attributeName, attributeValue);
    	}
    }

}
