/*
 * Serializable description of one customization entry: an OMC type, a module name, a Chinese and
 * an English title, and the name of an implementing class, all held as plain strings with getters
 * and setters.
 */
package com.fenterix.inms.upm.common.customized.cmo;

import java.io.Serializable;

public class EMSCustomizeInfo implements Serializable{

  /**
   * Module names meant as values for the module field, one per customized area.
   */
  public static String CMO_MODULE = "CMO";
  public static String JOB_MODULE = "Job";
  public static String TEMPLATE_MODULE = "Template";


  /**
   * Every field starts as an empty string, so an object made with the no-argument constructor
   * returns non-null values until a setter stores null.
   */
  private String omcType = "";
  private String module = "";
  private String zh_title = "";
  private String en_title = "";
  private String implementClass = "";

  public EMSCustomizeInfo() {
  }

  /**
   * Arguments are stored exactly as given, including null.
   */
  public EMSCustomizeInfo(String omctype,String module,String zh_title,String en_title, String implementClass) {
    this.omcType = omctype;
    this.module = module;
    this.zh_title = zh_title;
    this.en_title = en_title;
    this.implementClass = implementClass;
  }

  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getZh_title() {
    return this.zh_title;
  }

  public void setZh_title(String zh_title) {
    this.zh_title = zh_title;
  }

  public String getEn_title() {
    return this.en_title;
  }

  public void setEn_title(String en_title) {
    this.en_title = en_title;
  }

  public String getImplementClass() {
    return implementClass;
  }

  public void setImplementClass(String implementClass) {
    this.implementClass = implementClass;
  }

  public String getOmcType() {
    return omcType;
  }

  public void setOmcType(String omcType) {
    this.omcType = omcType;
  }


}
