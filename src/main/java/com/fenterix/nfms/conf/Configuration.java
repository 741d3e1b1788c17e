/*
 * Holds a parsed configuration. The constructor hands itself to ConfigBuilder, which calls the
 * package-level setters for global values and returns the NE-id map that every lookup reads.
 * Lookups by id go straight to that map. The four-argument getConfig instead scans for the NE
 * whose type and reserved value match. getSupportNeIDs keeps only the ids whose NE type belongs to
 * an installed DVM.
 */
package com.fenterix.nfms.conf;

import com.fenterix.nms.lite.configfilereader.DVMInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jdom.Element;

public class Configuration implements IConfiguration {

  private String emsFilter;
  private Element supportedFeatures;
  private HashMap configMap;
  private String aboutInfo;
  /**
   * 配置线程池中线程的数量
   */
  private int sizeOfThreadPool = 0;
  
  /**
   * A null URL throws IllegalArgumentException, and parse errors from the builder propagate out of
   * the constructor.
   */
  public Configuration(URL url) throws Exception {
    if (url == null) {
      throw new IllegalArgumentException();
    }

    ConfigBuilder builder = new ConfigBuilder(this, url);
    this.configMap = builder.build();

  }

  // ------------------------------------------
  public Element getSupportedFeatures() {
    return supportedFeatures;
  }

  // ------------------------------------------
  public String getEmsFilter() {
    return emsFilter;
  }

  // ------------------------------------------
  public NeConfig getNeConfig(String id) {
    return (NeConfig) configMap.get(id);
  }

  // ------------------------------------------
  public String getConfig(String id, String key) {
    // Returns null when the id is unknown or when no matching version config defines the key.
    String config = null;
    NeConfig neConfig = (NeConfig) configMap.get(id);
    if (neConfig != null) {
      config = neConfig.getConfig(key);
    }
    return config;
  }

  // ------------------------------------------
  public String getConfig(String id, String version, String key) {
    String config = null;
    NeConfig neConfig = (NeConfig) configMap.get(id);
    if (neConfig != null ) {
      config = neConfig.getConfig(version, key);
    }
    return config;
  }
  
  public String getConfig(String type, String version, String key,
                          String userData) {
    String config = null;
    NeConfig neConfig = findNeConfig(type, userData);
    if (neConfig != null) {
      config = neConfig.getConfig(version, key);
    }
    return config;
  }

  /**
   * If several NEs match, which one is returned depends on HashMap iteration order.
   */
  private NeConfig findNeConfig(String type, String userData) {
    Collection collection = configMap.values();
    Iterator it = collection.iterator();
    while (it.hasNext()) {
      NeConfig neConfig = (NeConfig) it.next();
      if (neConfig.getType().equals(type) &&
          neConfig.getReserved().equals(userData)) {
        return neConfig;
      }
    }
    return null;
  }
  
  /**
   * Get the ne types supported by the installed dvms
   * @return return installed ne type
   */
  private List<String> getInstalledNeType() {
	  //get all installed dvm
	  List installedNEs = LiteReleaseInfoReader.getAllInstalledDVMInfoList();
  	  List<String> listNEType = new ArrayList<String>();
	  for(int j=0; j< installedNEs.size(); j++){
		  DVMInfo info = (DVMInfo)installedNEs.get(j);
		  String sType = info.getSupportNEType();
		  listNEType.add(sType);
	  }
	  return listNEType;
  }

  // ------------------------------------------
  public String[] getSupportNeIDs() {
    Set set = configMap.keySet();
    String[] ids = new String[set.size()];
    ids = (String[]) set.toArray(ids);
    
    Arrays.sort(ids);//sort
    List<String> installedNEs = getInstalledNeType();
    List<String> listIDs = new ArrayList<String>();
    listIDs.addAll(Arrays.asList(ids));
    //remove type that not in installedNEs
	for(int i = listIDs.size()-1; i >= 0; i--){
		String id = listIDs.get(i);
		boolean isInstalled = false;
		for(String installedNE : installedNEs){
			if(((NeConfig) configMap.get(id)).getType().equalsIgnoreCase(installedNE)){
				isInstalled = true;
				break;
			}
		}
		if(!isInstalled){
			listIDs.remove(i);
		}
	}

    return listIDs.toArray(new String[listIDs.size()]);
  }

  // ------------------------------------------
  public String[] getSupportVersions(String id) {
    NeConfig neConfig = (NeConfig) configMap.get(id);
    if (neConfig == null)
      return new String[0];
    return neConfig.getSupportVersions();
  }

  // ------------------------------------------

  public String getAboutInfo() {
    return aboutInfo;
  }

  /**
   * Package-private setters that ConfigBuilder calls while the constructor runs.
   */
  void setSupportedFeatures(Element e) {
    this.supportedFeatures = e;
  }

  void setFilterClass(String filterClass) {
    this.emsFilter = filterClass;
  }

  void setAboutInfo(String info) {
    this.aboutInfo = info;
  }

  /**
   * 配置线程池中线程的数量
   * @param size
   */
  public void setSizeofThreadPool(int size){
      sizeOfThreadPool = size;
  }
  public int getSizeofThreadPool(){
      return this.sizeOfThreadPool;
  }
}
