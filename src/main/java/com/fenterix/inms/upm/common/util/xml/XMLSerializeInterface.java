package com.fenterix.inms.upm.common.util.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * The interface indicates that all the data object that supports XML Serialization should implement <br>
 * Both the Serialization and Get from object should be implemented.<br>
 * Serialization Objects: To XML <br>
 * Support XML Serializable: Get back from a XML file.<br>
 * 
 */
public interface XMLSerializeInterface {

    /**
     * The returned element is appended under a node of xmlDoc, so it must be created from xmlDoc.
     */
    public Element getXMLSerialize(Document xmlDoc);

    /**
     * Instances are built through a no-arg constructor and filled by this call, and the result is
     * ignored.
     */
    public Object getObjectFromElement(Element element);
}
