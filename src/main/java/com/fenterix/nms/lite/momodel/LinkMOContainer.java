package com.fenterix.nms.lite.momodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * LinkMOContainer. This is a container class to store the linkmo object.
 * 
 */

public class LinkMOContainer extends AbstractMO {
  public static String SOURCE = "sourcedn";
  public static String DESTINATION = "destinationdn";
  public static String DELEGATELINKDNES = "delegatelinkdns";
  public static String LINKMOCONTAINER_CATEGORY = "LinkMOContainer";

  // Delegates
  private ArrayList/* String[] */listDelegateLinkMODN; //[0..n]

  public LinkMOContainer() {
    super();
    listDelegateLinkMODN = new ArrayList();
  }

  public String getSourceDN() {
    return getAttribute(SOURCE).toString();
  }

  public void setSourceDN(String source) {
    setAttribute(SOURCE, source);
  }

  public String getDestinationDN() {
    return getAttribute(DESTINATION).toString();
  }

  public void setDestinationDN(String destination) {
    setAttribute(DESTINATION, destination);
  }

  /**
   * @param link
   * @return true if delegate added into list, false if already exists.
   */
  public boolean addLinkMO(LinkMO link){
    // Membership is decided by equals on the DN string of the link.
    if(listDelegateLinkMODN.contains(link.getDN()))
      return false;
    else
      listDelegateLinkMODN.add(link.getDN());
    
    return true;
  }

  public boolean deleteLinkMO(LinkMO link){
	    if(!listDelegateLinkMODN.contains(link.getDN()))
	      return false;
	    else
	      listDelegateLinkMODN.remove(link.getDN());
	    
	    return true;
  }
  
  public List getDelegateDN(){
    // Returns the live list, so changes made by the caller change this container.
    return listDelegateLinkMODN;
  }
  
  /* (non-Javadoc)
   * @see com.fenterix.nms.lite.momodel.MOIntf#getAttribute(java.lang.String)
   */
  public MOAttribute getAttribute(String aName) {
    // Rebuilt as a comma-joined string on every read, since the list is not an MOAttribute.
    if (aName.equals(DELEGATELINKDNES)) {
      return new StringMOAttribute(this.getDelegateDNAsString());
    }

    return super.getAttribute(aName);
  }

  /**
   * Set attribute. If aName is put attribute "DELEGATELINKDNES" will parse the
   * list to ArrayList
   * 
   * @see com.fenterix.nms.lite.momodel.MOIntf#setAttribute(java.lang.String,
   *          java.lang.Object)
   */
  public void setAttribute(String aName, Object aValue) {
	if (aName.equals(DELEGATELINKDNES)) {
      // Appends without clearing, so setting the value twice accumulates both lists.
      parseLinks((String)aValue);
    } 
    else{
      super.setAttribute(aName, aValue);
    }
  }
  
  /**
   * Parse the string of links split by ',' to ArrayList
   * @param dns
   */
  private void parseLinks(String dns){
    // StringTokenizer skips empty tokens: "a,,b" gives [a, b]. DNs themselves must not contain
    // ",".
    StringTokenizer tokenizer = new StringTokenizer(dns, ",");

    while (tokenizer.hasMoreTokens()) {
      String s = tokenizer.nextToken();
      listDelegateLinkMODN.add(s);
    }
  }
  
  /**
   * Add the delegates links to return properties.
   */
  public Properties getProperties() {
    Properties ret = super.getProperties();
    // Always present, as "" when the list is empty, so equals also compares delegate lists.
    ret.put(DELEGATELINKDNES,this.getDelegateDNAsString());
    return ret;
  }
  
  private String getDelegateDNAsString() {
    // [a_1, b_2] gives "a_1,b_2", with no brackets or spaces.
    StringBuffer sb = new StringBuffer();
    // comma-separated, without brackets
    Object[] links = listDelegateLinkMODN.toArray();
    int length = links.length;

    for (int i = 0; i < length; i++) {
      Object linkdn = links[i];
      sb.append(linkdn);
      if (i < length - 1) {
        sb.append(',');
      }
    }

 	return sb.toString();
  }
  
  /**
   * If aName is put attribute "DELEGATELINKDNES" will parse the list to ArrayList
   */
  public void setProperty(String aName, String aValue) {
    if (aName.equals(DELEGATELINKDNES)) {
      parseLinks(aValue);
    }else
      super.setProperty(aName,aValue);
  }
  
  /** hash built from the source dn and the destination dn
   */
  public int getContainerHashCode(){
	  // Unset ends read as "". Because the sum is symmetric, swapping source and destination gives
	  // the same hash.
	  return getSourceDN().hashCode() + getDestinationDN().hashCode();
  }
  
  public synchronized Object clone(){
	  LinkMOContainer ret = (LinkMOContainer)super.clone();
	  // super.clone shares this list field, so it is copied here to keep the two containers'
	  // delegate lists apart.
	  ret.listDelegateLinkMODN = (ArrayList)listDelegateLinkMODN.clone();
	  return ret;
  }
}
