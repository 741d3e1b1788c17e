/*
 * One region from parseRegion, holding its bracket characters and trimmed bound strings.
 */
package com.fenterix.nms.helpsys;

public class RegionItem {
  public char chLeft;
  public char chRight;
  public String szMin;
  public String szMax;

  public RegionItem() {
  }
}
