/*
 * Wraps a parsed JDOM document, and the file it came from, for lookups, edits and saving back to
 * that file. Read and write instances share the same search helpers. The keyed lookups descend
 * depth-first until some level has children with the target name, then test only that level
 * against one attribute or a map of attributes. The untargeted list search gathers from all
 * subtrees.
 */
package com.fenterix.inms.upm.server.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XMLUtil {

    private Document document = null;
    private XMLOutputter outputter = null;
    private String fileName = null;

    /**
     * The outputter exists only when forWritting is true, and closeAndSaveDocument checks for it,
     * so a read-only instance never writes.
     */
    public XMLUtil(Document doc, String file, boolean forWritting) {
        document = doc;
        fileName = file;
        if (forWritting) {
            outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent(" "));
        }
    }

    public static XMLUtil newDocument(String fileName, boolean forWritting) throws Exception {

    	SAXBuilder builder = new SAXBuilder();
        XMLUtil instance = null;
        try {

            // Parses the whole file into memory, and any parse or I/O exception reaches the caller
            // unchanged.
            Document doc = builder.build(new FileInputStream(fileName));
            instance = new XMLUtil(doc, fileName, forWritting);
            
        } catch (Exception e) {
            throw e;
        }

        return instance;
    }

    public static XMLUtil newDocument(String fileName) throws Exception {
        return newDocument(fileName, false);
    }

    public Element getElement(String elementName, Map keyValueMap) {
        Element root = document.getRootElement();
        return getElementInElemnt(root, elementName, keyValueMap);
    }

    /**
     * If topElement has direct children with the target name, only those are tested and the search
     * stops there, returning null on no match even when deeper matches exist. Otherwise each child
     * subtree is searched in order and the first hit wins.
     */
    private Element getElementInElemnt(Element topElement, String targetElementName, Map keyValueMap) {
        Element result = null;
        List children = topElement.getChildren(targetElementName);

        if (children.size() <= 0) {
            children = topElement.getChildren();
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Element child = (Element)it.next();
                result = getElementInElemnt(child, targetElementName, keyValueMap);
                if (result != null) {
                    break;
                } 
            }
        } else {
            result = findElementInList(children, keyValueMap);
        }

        return result;
    }

    public Element getElement(String elementName, String keyAttrName, String keyAttrValue) {
        Element root = document.getRootElement();
        return getElementInElemnt(root, elementName, keyAttrName, keyAttrValue);
    }

    public Element getElement(String elementName, String keyAttrName, String keyAttrValue, Element parentElment) {
        return getElementInElemnt(parentElment, elementName, keyAttrName, keyAttrValue);
    }

    public List getElements(String elementName) {
        Element root = document.getRootElement();
        return getElementsInElemnt(root, elementName);
    }

    public List getElements(String elementName, Element parentElement) {
        return getElementsInElemnt(parentElement, elementName);
    }

    public List getDirectElements(String elementName, Element parentElement) {
        return parentElement.getChildren(elementName);
    }

    public Element createElement(Element parentElement, String elementName) {
        Element element = new Element(elementName);
        parentElement.addContent(element);
        return element;
    }

    public void createAttribute(Element element, String attrName, String attrValue) {
        element.setAttribute(attrName, attrValue);
    }

    /**
     * JDOM's setAttributes replaces the element's whole attribute list, so attributes not in attrs
     * are removed. Property values must be Strings or the cast fails.
     */
    public void createAttribute(Element element, Properties attrs) {
        List attrList = new ArrayList();
        Enumeration e = attrs.keys();
        while (e.hasMoreElements()) {
            String name = (String)e.nextElement();
            String value = (String)attrs.get(name);
            attrList.add(new Attribute(name, value));
        }
        element.setAttributes(attrList);
    }

    /**
     * Writes only for instances created for writing, overwriting fileName with the current root
     * element. The stream is closed even if output fails.
     */
    public void closeAndSaveDocument() throws Exception {
       if (outputter != null) {
           FileOutputStream out = new FileOutputStream(fileName);
           try {            
                outputter.output(document.getRootElement(), out);
           } catch (Exception e) {
               throw e;
           } finally {
               out.close();
           }
       }
    }

    /**
     * Unlike the keyed lookups, this collects from every subtree. A level with direct children of
     * the target name returns them without descending further, and otherwise the results from all
     * children are concatenated. It returns null, not an empty list, when nothing matches.
     */
    private List getElementsInElemnt(Element topElement, String targetElementName) {
        List results = null;
        List children = topElement.getChildren(targetElementName);

        if (children.size() > 0) {
            results = children;
        } else {
            children = topElement.getChildren();
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Element child = (Element)it.next();
                List children1 = getElementsInElemnt(child, targetElementName);
                if (children1 != null) {
                    if (results == null) {
                        results = new ArrayList();
                    }
                    results.addAll(children1);
                } 
            }
        }

        return results;
    }

    /**
     * Uses the same search rule as the map-based variant, but matches one attribute.
     */
    public Element getElementInElemnt(Element topElement, String targetElementName, String keyAttrName, String keyAttrValue) {
        Element result = null;
        List children = topElement.getChildren(targetElementName);

        if (children.size() <= 0) {
            children = topElement.getChildren();
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Element child = (Element)it.next();
                result = getElementInElemnt(child, targetElementName, keyAttrName, keyAttrValue);
                if (result != null) {
                    break;
                } 
            }
        } else {
            result = findElementInList(children, keyAttrName, keyAttrValue);
        }

        return result;
    }

    /**
     * Returns matches only from the first child subtree that has any. Each recursive call
     * overwrites result, so when no subtree matches, the empty list from the last child is
     * returned. A childless element yields the initial empty list, so null is never returned.
     */
    public List getElementsInElemnt(Element topElement, String targetElementName, String keyAttrName, String keyAttrValue) {
        List result = new ArrayList();
        List children = topElement.getChildren(targetElementName);

        if (children.size() <= 0) {
            children = topElement.getChildren();
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Element child = (Element)it.next();
                result = getElementsInElemnt(child, targetElementName, keyAttrName, keyAttrValue);
                if (result != null && !result.isEmpty()) {
                    break;
                } 
            }
        } else {
            result = findElementsInList(children, keyAttrName, keyAttrValue);
        }

        return result;
    }

    /**
     * Every listed element must carry attrName, because equals is called on its value; a null
     * attrValue matches nothing.
     */
    public List findElementsInList(List elements, String attrName, String attrValue) {
        List result = new ArrayList();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Element element = (Element)it.next();
            if (element.getAttributeValue(attrName).equals(attrValue)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Returns the first element whose attribute equals attrValue, or null, with the same attribute
     * precondition as findElementsInList.
     */
    public Element findElementInList(List elements, String attrName, String attrValue) {
        Element result = null;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Element element = (Element)it.next();
            if (element.getAttributeValue(attrName).equals(attrValue)) {
                result = element;
                break;
            }
        }
        return result;
    }

    /**
     * An element matches only if every map entry equals its attribute of that name, and an empty
     * map matches the first element. hasFound is reset after each miss. Example: the map {type=a,
     * id=2} against [type=a id=1, type=a id=2] fails the first on id and returns the second.
     */
    public Element findElementInList(List elements, Map keyValueMap) {
        Element result = null;
        Iterator it = elements.iterator();
        boolean hasFound = true;

        while (it.hasNext()) {
            Element element = (Element)it.next();
            Iterator it1 = keyValueMap.keySet().iterator();
            while (it1.hasNext()) {
                String key = (String)it1.next();
                String value = (String)keyValueMap.get(key);
                if (!element.getAttributeValue(key).equals(value)) {
                    hasFound = false;
                    break;
                }
            }
            if (hasFound) {
                result = element;
                break;
            } else {
                hasFound = true;
            }

        }
        return result;
    }

    public Document getDocument () {
	return document;
    }

}
