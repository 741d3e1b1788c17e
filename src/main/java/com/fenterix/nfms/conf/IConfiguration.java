package com.fenterix.nfms.conf;

import org.jdom.Element;

/**
 * Read access to the loaded NE configuration. Lookups return null when the id or key is not found.
 */
public interface IConfiguration {

  /**
   * 某某网元, 名称，值
   * @param id
   * @param key
   * @return
   */
  public String getConfig(String id, String key);

  /**
   * 某某网元，某个版本，名称，值
   * @param id
   * @param version
   * @param key
   * @return
   */
  public String getConfig(String id, String version, String key);

  /**
   * Only ids whose NE type is installed are returned.
   */
  public String[] getSupportNeIDs();

  public String[] getSupportVersions(String id);

  public Element getSupportedFeatures();

  public String getEmsFilter();

  public String getAboutInfo();

  /**
   * 配置线程池中线程的数量
   * @return
   */
  public int getSizeofThreadPool();
}
