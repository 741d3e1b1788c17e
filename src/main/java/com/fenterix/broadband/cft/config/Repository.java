/*
 * Maps each node type string to its element in the nodes.xml resource next to this class. The map
 * is built once when the class initializes. The lookup methods return the class names configured
 * for a type as attributes of that element. Each lookup first checks that the type is present and
 * throws the checked UnsupportedNodeException if it is not.
 */
package com.fenterix.broadband.cft.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * keep all config information
 * read configuration from nodes.xml.
 *
 */

public class Repository {
  /**
   * Keyed by each element's type attribute. The map must be created before the static block below
   * runs, and textual order ensures that it is.
   */
  private static HashMap configMap = new HashMap();

  static {
    XMLBuilder.build(); //build configMap
  }

  private static void assertContains(String type) throws
      UnsupportedNodeException {
    // HashMap compares String keys with equals, so a type matches only exactly, including case.
    if (!configMap.containsKey(type)) {
      throw new UnsupportedNodeException("Unsupported node type: " + type);
    }
  }

  private static Element getConfig(String type) {
    return (Element) configMap.get(type);
  }

  public static String getMounterClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    // Returns the attribute text as stored. Under DOM rules, an absent attribute gives an empty
    // string, not null.
    return getConfig(type).getAttribute("mounter");
  }

  public static String getDirFetcherClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    return getConfig(type).getAttribute("dirFetcher");
  }

  public static String getBoardFinderClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    return getConfig(type).getAttribute("boardFinder");
  }

  public static String getLoaderClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    return getConfig(type).getAttribute("loader");
  }

  public static String getEraserClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    return getConfig(type).getAttribute("eraser");
  }

  public static String getLoadHandlerClass(String type) throws
      UnsupportedNodeException {
    assertContains(type);
    return getConfig(type).getAttribute("loadHandler");

  }

  static class XMLBuilder {
    public static void build() {
      try {
        // Factory, parser, SAX and I/O failures are printed and leave configMap empty, so every
        // later lookup throws UnsupportedNodeException.
        InputStream input = Repository.class.getResourceAsStream(
            "nodes.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(input);
        Element root = document.getDocumentElement();
        XMLBuilder.build(root);
      }
      catch (FactoryConfigurationError ex) {
        ex.printStackTrace();
      }
      catch (ParserConfigurationException ex1) {
        ex1.printStackTrace();
      }
      catch (SAXException ex1) {
        ex1.printStackTrace();
      }
      catch (IOException ex2) {
        ex2.printStackTrace();
      }
    }

    private static void build(Element root) {
      // getElementsByTagName finds node elements at any depth, in document order. A later element
      // with the same type replaces an earlier one, and an element without a type attribute is
      // stored under the empty string.
      NodeList list = root.getElementsByTagName("node");
      for (int i = 0; i < list.getLength(); i++) {
        Element element = (Element) list.item(i);
        String type = element.getAttribute("type");
        configMap.put(type, element);
      }
    }

  }

}
