package com.fenterix.em.standard.resource;

import java.net.URL;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads XML resources (registries, configurations, error codes) with JDOM, as BBFMUtil does for the
 * alarm configuration.
 */
public class DocumentLoader {
    /**
     * @return the document, or null when it cannot be read
     */
    public static Document loadDocument(URL aUrl) {
        SAXBuilder builder = new SAXBuilder();
        // do not resolve external entities of the loaded document
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try {
            // A missing resource or malformed XML is printed and turned into null, so every caller
            // has to check for null.
            return builder.build(aUrl);
        } catch (Exception e) {
            System.err.println("Cannot read " + aUrl + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * @return the root element of the document, or null when it cannot be read
     */
    public static Element buildDocument(URL aUrl) {
        Document doc = loadDocument(aUrl);
        // A document that cannot be read gives a null root rather than an exception.
        return doc == null ? null : doc.getRootElement();
    }
}
