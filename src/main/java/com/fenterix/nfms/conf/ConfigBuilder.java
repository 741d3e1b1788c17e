/*
 * Parses an XML configuration from a URL with JDOM. It pushes the global settings (supported
 * features, filter class, about text, thread pool size) into the given Configuration and returns a
 * map from NE id to NeConfig. Mappings are read before NEConfig so that version entries using
 * "ref" can be resolved to named classes. Each NE's "version" children become VersionConfig
 * objects that map element names to class names.
 */
package com.fenterix.nfms.conf;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

class ConfigBuilder {

  private final URL url;
  private final Configuration config;
  /**
   * Result keyed by NE id. If an id appears twice, the later NE replaces the earlier one.
   */
  private HashMap configMap = new HashMap();
  /**
   * Maps a Mapping name to its class, for resolving "ref" attributes.
   */
  private HashMap mappings = new HashMap();

  public ConfigBuilder(Configuration config, URL url) {
    this.url = url;
    this.config = config;
  }

  /**
   * Exceptions from fetching or parsing the URL propagate to the caller.
   */
  HashMap build() throws Exception {
    SAXBuilder builder = new SAXBuilder();
    Document doc = builder.build(url);
    build(doc);
    return configMap;
  }

  private void build(Document doc) {
    Element root = doc.getRootElement();
    config.setSupportedFeatures(root.getChild("SupportFeatures"));
    // EmsFilter and AboutInfo must exist. If either is missing, getChild returns null and this
    // line throws.
    config.setFilterClass(root.getChild("EmsFilter").getAttributeValue("class"));
    config.setAboutInfo(root.getChild("AboutInfo").getAttributeValue("value"));
    // A missing ThreadPool element, a missing size, or a non-numeric size such as "abc" all fall
    // back to 30.
    int tiThreadSize = 0;
    try {
        String ts = root.getChild("ThreadPool").getAttributeValue("size");
        tiThreadSize = Integer.parseInt(ts);
    } catch (Exception e) {
        tiThreadSize = 30;
    }
    config.setSizeofThreadPool(tiThreadSize);
    // This must run before buildNeList, because getClass reads mappings while the versions are
    // built.
    Element mappingRoot = root.getChild("Mappings");
    buildMappings(mappingRoot);

    Element neListRoot = root.getChild("NEConfig");
    buildNeList(neListRoot);
  }

  private void buildMappings(Element root) {
    List list = root.getChildren("Mapping");
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Element mapping = (Element) it.next();
      String name = mapping.getAttributeValue("name");
      String clazz = mapping.getAttributeValue("class");
      mappings.put(name, clazz);
    }
  }

  private void buildNeList(Element root) {
    List list = root.getChildren("NE");
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Element ne = (Element) it.next();
      this.buildNe(ne);
    }
  }

  /**
   * Only children named "version" are read, and any other child element is ignored.
   */
  private void buildNe(Element ne) {
    NeConfig neConfig = new NeConfig(ne.getAttributeValue("id"),
                                     ne.getAttributeValue("type"),
                                     ne.getAttributeValue("reserved"));
    List list = ne.getChildren();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Element e = (Element) it.next();
      if ("version".equals(e.getName())) {
        buildVersion(neConfig, e);
      }
    } //while
    configMap.put(ne.getAttributeValue("id"), neConfig);
  }

  /**
   * Every child element of the version is keyed by its element name. The "pattern" attribute
   * becomes the version string.
   */
  private void buildVersion(NeConfig neConfig, Element versionElement) {
    String pattern = versionElement.getAttributeValue("pattern");
    HashMap map = new HashMap();
    List list = versionElement.getChildren();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Element element = (Element) it.next();
      map.put(element.getName(), this.getClass(element));
    }
    neConfig.addVersionConfig(new VersionConfig(pattern, map));
  }

  /**
   * An explicit "class" attribute wins. Otherwise "ref" is looked up in mappings, so an unknown
   * ref, or neither attribute, yields null.
   */
  private String getClass(Element element) {
    String clazz = element.getAttributeValue("class");
    if (clazz == null) {
      String ref = element.getAttributeValue("ref");
      clazz = (String) mappings.get(ref);
    }
    return clazz;
  }

}
