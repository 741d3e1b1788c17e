/*
 * A single version entry: it keeps the pattern text, builds a VersionPattern from it that match
 * delegates to, and holds a copy of the element-name-to-class map.
 */
package com.fenterix.nfms.conf;

import com.fenterix.nfms.util.VersionPattern;

import java.util.HashMap;

class VersionConfig {

  private final String version;
  private final VersionPattern versionPattern;
  private final HashMap configMap;

  public VersionConfig(String version, HashMap configMap) {
    this.version = version;
    this.versionPattern = new VersionPattern(version);
    // The copy means later changes to the builder's map do not reach this config.
    this.configMap = new HashMap(configMap);
  }

  public String getVersion() {
    return version;
  }

  public String getClass(String key) {
    return (String) configMap.get(key);
  }

  public int match(String version) {
    return versionPattern.match(version);
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("VersionConfig");
    buffer.append("(")
        .append("versionPattern=")
        .append(versionPattern)
        .append(", ")
        .append("configMap=")
        .append(configMap);
    return buffer.toString();
  }
}
