/*
 * Holds the troubleshooting details for one alarm on one NE type and converts them to and from a
 * Properties map. getProperties writes each field except help, skipping null strings and turning
 * booleans and integers into text; setProperties reads the same keys back and consumes each one it
 * finds. The refseverity and refcategory fields hold a second severity and category to compare
 * with the working ones, and isRedefined reports whether either differs.
 */
package com.fenterix.ems.fm;

import java.io.Serializable;
import java.util.Properties;

public class TroubleShoot implements Serializable {

    private String alarmId;

    private String alarmDisplayId="";

    private String neType;

    private String cause;

    private String specificReason;

    private String occurCauseDesc;

    private String suggestion;

    private boolean isISA;

    private boolean isADAC;

    /**
     * Both severities start at -1 and both categories at "communication", so a newly built object
     * reports no redefinition.
     */
    private int severity = -1;

    private String category = "communication";

    /* for solving the situation of re-defining alarm */
    private int refseverity = -1;

    private String refcategory = "communication";

    private String comment;
    
    private String help;

    /**
     * The placeholder ids keep getProperties from writing null for these keys, which Properties
     * rejects with a NullPointerException.
     */
    public TroubleShoot() {
        alarmId = "UnknowId";
        neType = "UnknownType";
    }

    public Properties getProperties() {
        Properties p = new Properties();

        // alarmId, alarmDisplayId and neType are written unconditionally, so setting any of them
        // to null through a setter makes this method throw.
        p.setProperty("alarmId", alarmId);
        
        p.setProperty("alarmDisplayId", alarmDisplayId);
        
        p.setProperty("neType", neType);

        if (cause != null) {
            p.setProperty("cause", cause);
        }

        if (specificReason != null) {
            p.setProperty("specificReason", specificReason);
        }

        if (occurCauseDesc != null) {
            p.setProperty("occurCauseDesc", occurCauseDesc);
        }

        if (suggestion != null) {
            p.setProperty("suggestion", suggestion);
        }

        // Booleans go out as "true" or "false" and integers as decimal text, which setProperties
        // parses back, so a round trip keeps these values.
        p.setProperty("isISA", String.valueOf(isISA));

        p.setProperty("isADAC", String.valueOf(isADAC));

        p.setProperty("severity", String.valueOf(severity));

        if (category != null) {
            p.setProperty("category", category);
        }

        p.setProperty("refseverity", String.valueOf(refseverity));

        if (refcategory != null) {
            p.setProperty("refcategory", refcategory);
        }

        if (comment != null) {
            p.setProperty("comment", comment);
        }

        return p;
    }

    /**
     * Each recognised key is removed from p as it is read, so the caller's map is left holding
     * only unrecognised keys. An absent key leaves its field unchanged, and a non-String value
     * throws ClassCastException.
     */
    public void setProperties(Properties p) {
        String val = null;

        if ((val = (String) p.remove("alarmId")) != null) {
            alarmId = val;
        }
        
        if ((val = (String) p.remove("alarmDisplayId")) != null) {
            alarmDisplayId = val;
        }

        if ((val = (String) p.remove("neType")) != null) {
            neType = val;
        }

        if ((val = (String) p.remove("cause")) != null) {
            cause = val;
        }

        if ((val = (String) p.remove("specificReason")) != null) {
            specificReason = val;
        }

        if ((val = (String) p.remove("occurCauseDesc")) != null) {
            occurCauseDesc = val;
        }

        if ((val = (String) p.remove("suggestion")) != null) {
            suggestion = val;
        }

        if ((val = (String) p.remove("isISA")) != null) {
            // Only "1" or "true", matched case-sensitively, give true; any other value that is
            // present, such as "TRUE" or "yes", gives false.
            if (val.equals("1") || val.equals("true")) {
                isISA = true;
            } else {
                isISA = false;
            }
        }

        if ((val = (String) p.remove("isADAC")) != null) {
            if (val.equals("1") || val.equals("true")) {
                isADAC = true;
            } else {
                isADAC = false;
            }
        }

        if ((val = (String) p.remove("severity")) != null) {
            // An unparseable value such as "high" keeps the previous severity, though the key is
            // still removed.
            try {
                severity = Integer.parseInt(val);
            } catch (Exception ex) {
            }
        }

        if ((val = (String) p.remove("category")) != null) {
            category = val;
        }

        if ((val = (String) p.remove("refseverity")) != null) {
            try {
                refseverity = Integer.parseInt(val);
            } catch (Exception ex) {
            }
        }

        if ((val = (String) p.remove("refcategory")) != null) {
            refcategory = val;
        }

        if ((val = (String) p.remove("comment")) != null) {
            comment = val;
        }
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String s) {
        alarmId = s;
    }    

    public String getAlarmDisplayId() {
        return alarmDisplayId;
    }

    
    public void setAlarmDisplayId(String alarmDisplayId) {
        this.alarmDisplayId = alarmDisplayId;
    }

    public void setNeType(String s) {
        neType = s;
    }

    public String getNeType() {
        return neType;
    }

    public void setCause(String s) {
        cause = s;
    }

    public String getCause() {
        return cause;
    }

    public void setSpecificReason(String s) {
        specificReason = s;
    }

    public String getSpecificReason() {
        return specificReason;
    }

    public void setOccurCauseDesc(String s) {
        occurCauseDesc = s;
    }

    public String getOccurCauseDesc() {
        return occurCauseDesc;
    }

    public void setSuggestion(String s) {
        suggestion = s;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public boolean getIsISA() {
        return isISA;
    }

    public void setIsISA(boolean b) {
        isISA = b;
    }

    public boolean getIsADAC() {
        return isADAC;
    }

    public void setIsADAC(boolean b) {
        isADAC = b;
    }

    public void setSeverity(int i) {
        severity = i;
    }

    public int getSeverity() {
        return severity;
    }

    public void setRefSeverity(int i) {
        refseverity = i;
    }

    public int getRefSeverity() {
        return refseverity;
    }

    public void setCategory(String s) {
        category = s;
    }

    public String getCategory() {
        return category;
    }

    public void setRefCategory(String s) {
        refcategory = s;
    }

    public String getRefCategory() {
        return refcategory;
    }

    public void setComment(String s) {
        comment = s;
    }

    public String getComment() {
        return comment;
    }

    public boolean isSeverityRedefined() {
        // For example, severity 2 against the default refseverity -1 counts as redefined.
        return (severity != refseverity);
    }

    public boolean isCategoryRedefined() {
        // Compared ignoring case, so "Communication" matches "communication". category must be
        // non-null here, while a null refcategory counts as redefined.
        return (!(category.equalsIgnoreCase(refcategory)));
    }

    public boolean isRedefined() {
        return isSeverityRedefined() || isCategoryRedefined();
    }

    /**
     * The ids stay "UnknowId" and "UnknownType". With category "" against the default refcategory
     * "communication", isRedefined() on this object returns true, even though severity -1 equals
     * refseverity -1.
     */
    public static TroubleShoot getDefautlShoot() {
        TroubleShoot shoot = new TroubleShoot();
        shoot.setCause("no");

        shoot.setSuggestion("no");
        shoot.setIsADAC(true);
        shoot.setIsISA(false);

        shoot.setComment("");

        shoot.setSeverity(-1);

        shoot.setCategory("");
        return shoot;
    }
}
