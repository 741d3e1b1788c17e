/*
 * Carries the settings of one statistic rule: time range, how NEs and ids are selected, how
 * results are summarised, the measured item and the display. The fields move to and from a flat
 * Properties map. getProperties writes every field and setProperties overwrites only the keys
 * present, so a map from getProperties fed back through setProperties restores the same values.
 * Identity rests on ruleId alone, which both equals and hashCode use, so a list of criteria treats
 * two objects with the same ruleId as one.
 */
package com.fenterix.ems.fm.statistic;

import java.io.Serializable;
import java.util.Properties;

public class StatisticCriteria implements Serializable {
  static String sLogFile = "logs/StatisticCriteria.txt";

  // --------------------------------------------------------
  // statistic control parameters
  // --------------------------------------------------------
  public static int NOT_SPECIFY = -1;

  // 1.statistic type
  public static int STA_BY_DATE = 1;

  /**
   * Each constant group is its own code space, so the same number means different things per
   * field: 1 is STA_BY_DATE for statisticType but SEL_NE for neSelectType.
   */
  public static int STA_BY_MONTH = 2;

  public static int STA_BY_WEEK = 3;

  // 2.NE Select Type
  public static int SEL_NE = 1;

  public static int SEL_NE_GROUP = 2;

  public static int SEL_NE_TYPE = 3;

  // 3. Id Select Type
  public static int SEL_ALARMID = 1;

  public static int SEL_CATEGORY = 2;

  public static int SEL_SEVERITY = 3;

  // 4.Summary By
  public static int SUMMARY_BY_NEINFO = 1;

  public static int SUMMARY_BY_MISC = 2;

  public static int SUMMARY_BY_TIME = 3;

  // 5.Statistic Item
  public static int STAT_ALARM_COUNT = 1;

  public static int STAT_ALARM_PERCENTAGE = 2;

  public static int STAT_ALARM_AVER_DURATION = 3;

  public static int STAT_ALARM_AGGR_DURATION = 4;

  // 6.Display Type
  public static int DISPLAY_BY_TABLE = 1;

  public static int DISPLAY_BY_GRAPHY = 2;

  /**
   * Key for equals and hashCode; it must stay non-null, since hashCode dereferences it and
   * getProperties hands it to Properties, which rejects null values.
   */
  public String ruleId = "New Rule";

  public String ruleName = "New Rule";

  /**
   * The -1 default equals NOT_SPECIFY and is also what the parse helpers return on bad input, so
   * an unparsable value looks the same as an unset one.
   */
  int statisticType = -1;

  long statStartTime = -1;

  long statEndTime = -1;

  /**
   * Defaults to 0, unlike the -1 of the other numeric fields.
   */
  long timeOffset = 0;

  int neSelectType = -1;

  String neSelectStr = "";

  int idSelectType = -1;

  String idSelectStr = "";

  int summaryBy = -1;

  int statItem = -1;

  int displayType = -1;

  int tRow = -1;

  int tCol = -1;

  /**
   * Has no initializer, so it starts false, while showSingleTable starts true.
   */
  public boolean showDetail;

  /**
   * Written out by getProperties; setProperties replaces it only when a userName key is present.
   */
  String userName = "root";

  public boolean showSingleTable = true;

  public StatisticCriteria() {

  }
  public String getUserName(){
	  return userName;
  }
  public void setUserName(String user){
	  this.userName = user;
  }
  /**
   * Parses a decimal int and returns -1 (NOT_SPECIFY) for text that does not parse: "12" gives 12,
   * while "abc" or "1.5" gives -1.
   */
  private int getIntegerValue(String id) {
    int i = -1;
    try {
      i = Integer.parseInt(id);
    } catch (Exception e) {
    }
    return i;
  }

  /**
   * Works like getIntegerValue but for long values, so a number beyond the int range still parses
   * here.
   */
  private long getLongValue(String id) {
    long l = -1;
    try {
      l = Long.parseLong(id);
    } catch (Exception e) {
    }
    return l;
  }

  /**
   * Keys absent from prop leave the current field untouched. Present keys always overwrite, even
   * when the text fails to parse and becomes -1.
   */
  public void setProperties(java.util.Properties prop) {
    String value = null;
    if ((value = prop.getProperty("statisticType")) != null) {
      this.statisticType = getIntegerValue(value);
    }
    if ((value = prop.getProperty("statStartTime")) != null) {
      statStartTime = getLongValue(value);
    }
    if ((value = prop.getProperty("statEndTime")) != null) {
      statEndTime = getLongValue(value);
    }
    if ((value = prop.getProperty("timeOffset")) != null) {
      timeOffset = getLongValue(value);
    }

    if ((value = prop.getProperty("neSelectType")) != null) {
      this.neSelectType = getIntegerValue(value);
    }

    if ((value = prop.getProperty("neSelectStr")) != null) {
      this.neSelectStr = value;
    }

    if ((value = prop.getProperty("idSelectType")) != null) {
      this.idSelectType = getIntegerValue(value);
    }
    if ((value = prop.getProperty("idSelectStr")) != null) {
      this.idSelectStr = value;
    }

    if ((value = prop.getProperty("summaryBy")) != null) {
      this.summaryBy = getIntegerValue(value);
    }
    if ((value = prop.getProperty("statItem")) != null) {
      this.statItem = getIntegerValue(value);
    }

    if ((value = prop.getProperty("displayType")) != null) {
      this.displayType = getIntegerValue(value);
    }
    if ((value = prop.getProperty("tRow")) != null) {
      this.tRow = getIntegerValue(value);
    }
    if ((value = prop.getProperty("tCol")) != null) {
      this.tCol = getIntegerValue(value);
    }

    // Any value other than a case-insensitive "true", such as "yes" or "1", sets the flag false.
    if ((value = prop.getProperty("showDetail")) != null) {
      if (value.equalsIgnoreCase("true")) {
        showDetail = true;
      } else {
        showDetail = false;
      }
    }

    if ((value = prop.getProperty("showSingleTable")) != null) {
      if (value.equalsIgnoreCase("true")) {
        showSingleTable = true;
      } else {
        showSingleTable = false;
      }
    }

    if ((value = prop.getProperty("ruleId")) != null) {
      this.ruleId = value;
    }

    if ((value = prop.getProperty("ruleName")) != null) {
      this.ruleName = value;
    }
    if((value = prop.getProperty("userName"))!=null){
    	this.userName = value;
    }
  }

  /**
   * Every field is written, including unset -1 values and userName, so the map is a complete
   * snapshot; numbers become decimal text through string concatenation.
   */
  public java.util.Properties getProperties() {
    java.util.Properties prop = new java.util.Properties();
    prop.setProperty("statisticType", statisticType + "");
    prop.setProperty("statStartTime", statStartTime + "");
    prop.setProperty("statEndTime", statEndTime + "");
    prop.setProperty("timeOffset", timeOffset + "");
    prop.setProperty("neSelectType", neSelectType + "");
    prop.setProperty("neSelectStr", neSelectStr + "");
    prop.setProperty("idSelectType", idSelectType + "");
    prop.setProperty("idSelectStr", idSelectStr + "");
    prop.setProperty("summaryBy", summaryBy + "");
    prop.setProperty("statItem", statItem + "");
    prop.setProperty("displayType", displayType + "");
    prop.setProperty("tRow", tRow + "");
    prop.setProperty("tCol", tCol + "");
    prop.setProperty("userName", userName + "");
    if (showDetail) {
      prop.setProperty("showDetail", "true");
    } else {
      prop.setProperty("showDetail", "false");
    }
    if (showSingleTable) {
      prop.setProperty("showSingleTable", "true");
    } else {
      prop.setProperty("showSingleTable", "false");
    }
    prop.setProperty("ruleId", ruleId);
    prop.setProperty("ruleName", ruleName);
    return prop;
  }

  public int getStatisticType() {
    return statisticType;
  }

  public void setStatisticType(int type) {
    this.statisticType = type;
  }

  public long getStatStartTime() {
    return statStartTime;
  }

  public void setStatStartTime(long t) {
    this.statStartTime = t;
  }

  public long getStatEndTime() {
    return statEndTime;
  }

  public void setStatEndTime(long t) {
    this.statEndTime = t;
  }

  public long getTimeOffset() {
    return timeOffset;
  }

  public void setTimeOffset(long timeOffset) {
    this.timeOffset = timeOffset;
  }

  public int getNeSelectType() {
    return neSelectType;
  }

  public void setNeSelectType(int t) {
    this.neSelectType = t;
  }

  public String getNeSelectStr() {
    return neSelectStr;
  }

  public void setNeSelectStr(String s) {
    this.neSelectStr = s;
  }

  public int getIdSelectType() {
    return idSelectType;
  }

  public void setIdSelectType(int t) {
    this.idSelectType = t;
  }

  public String getIdSelectStr() {
    return idSelectStr;
  }

  public void setIdSelectStr(String s) {
    this.idSelectStr = s;
  }

  public int getSummaryBy() {
    return summaryBy;
  }

  public void setSummaryBy(int t) {
    this.summaryBy = t;
  }

  public int getStatItem() {
    return statItem;
  }

  public void setStatItem(int t) {
    this.statItem = t;
  }

  public int getDisplayType() {
    return displayType;
  }

  public void setDisplayType(int t) {
    this.displayType = t;
  }

  public int getTRow() {
    return tRow;
  }

  public void setTRow(int t) {
    this.tRow = t;
  }

  public int getTCol() {
    return tCol;
  }

  public void setTCol(int t) {
    this.tCol = t;
  }
  public  void setShowDetail(boolean flag){
	  this.showDetail = flag;
  }

  public boolean getShowDetail() {
    return showDetail;
  }

  public boolean getShowSingleTable() {
    return showSingleTable;
  }

  public void setShowSingleTable(boolean t) {
    this.showSingleTable = t;
  }

  public void setRuleId(String id) {
    this.ruleId = id;
  }

  public String getRuleId() {
    return ruleId;
  }

  public void setRuleName(String name) {
    this.ruleName = name;
  }

  public String getRuleName() {
    return ruleName;
  }

  /**
   * Prints to standard error, not to sLogFile.
   */
  public void print() {
    System.err.println("CriteriaProperties:" + this.getProperties());
  }

  /**
   * Equality ignores every field but ruleId, so a criteria with changed settings still matches the
   * stored one; a null ruleId on obj throws NullPointerException.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof StatisticCriteria)) {
      return false;
    }

    StatisticCriteria myObj = (StatisticCriteria) obj;
    return myObj.getRuleId().equals(this.getRuleId());
  }

  /**
   * Stays consistent with equals by hashing ruleId alone.
   */
  public int hashCode() {
    return this.getRuleId().hashCode();
  }
}
