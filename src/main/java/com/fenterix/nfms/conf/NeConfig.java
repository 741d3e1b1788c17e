/*
 * Holds one NE's id, type, reserved value and its version configs, in the order they were added. A
 * lookup ranks each version config against the requested version, where -1 means no match. Matches
 * are ordered by descending rank and then searched for the first non-null class for the key. The
 * one-argument getConfig asks with "*" as the version.
 */
package com.fenterix.nfms.conf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NeConfig {

  private List vcList = new ArrayList();
  private final String id;
  private final String type;
  private final String reserved;

  public NeConfig(String id, String type, String reserved) {
    this.id = id;
    this.type = type;
    this.reserved = reserved;
  }

  public String getId() {
    return id;
  }

  public String getReserved() {
    return reserved;
  }

  public String getType() {
    return type;
  }

  /**
   * Returns the pattern strings in the order the configs were added.
   */
  public String[] getSupportVersions() {
    List vList = new ArrayList(vcList.size());
    Iterator it = vcList.iterator();
    while (it.hasNext()) {
      VersionConfig vc = (VersionConfig) it.next();
      vList.add(vc.getVersion());
    }
    return (String[]) vList.toArray(new String[vList.size()]);
  }

  public void addVersionConfig(VersionConfig config) {
    vcList.add(config);
  }

  public String getConfig(String key) {
    return getConfig("*", key);
  }

  /**
   * Example: if P1 matches with rank 2 but lacks the key, and P2 matches with rank 1 and has it,
   * P2's class is returned. The result is null when no match has the key.
   */
  public String getConfig(String version, String key) {
    List matchedList = getMatchedVersionConfig(version);
    String config = null;
    Iterator it = matchedList.iterator();
    while (it.hasNext()) {
      VersionConfigWithRank configWithRank = (VersionConfigWithRank) it.next();
      config = configWithRank.config.getClass(key);
      if (config != null) {
        break;
      }
    }
    return config;
  }

  private List getMatchedVersionConfig(String version) {
    List matchedList = new LinkedList();
    Iterator it = vcList.iterator();
    while (it.hasNext()) {
      VersionConfig config = (VersionConfig) it.next();
      int rank = config.match(version);
      if (rank != -1) {
        addMatchedVersionConfig(matchedList,
                                new VersionConfigWithRank(config, rank));
      }
    }
    return matchedList;
  }

  // Keeps the list ordered by descending rank
  private void addMatchedVersionConfig(List list,
                                       VersionConfigWithRank configWithRank) {
    int i;
    for (i = 0; i < list.size(); ++i) {
      VersionConfigWithRank temp = (VersionConfigWithRank) list.get(i);
      if (configWithRank.rank > temp.rank) {
        break;
      }
    }
    list.add(i, configWithRank);
  }

  /**
   * Pairs a config with the rank it got for one lookup.
   */
  static class VersionConfigWithRank {
    final int rank;
    final VersionConfig config;

    VersionConfigWithRank(VersionConfig config, int rank) {
      this.rank = rank;
      this.config = config;
    }
  }

  // ------------------------------------------
  public String toString() {
    return new StringBuffer("NeConfig")
        .append("(")
        .append("vcList=")
        .append(vcList)
        .append(")")
        .toString();
  }
}
