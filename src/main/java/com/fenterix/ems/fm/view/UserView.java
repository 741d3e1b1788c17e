package com.fenterix.ems.fm.view;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

/**
 * The view object for each user view
 */

public class UserView implements Serializable {
    // this is the user name whose view to display
    String userName = null;
    // this is the module name
    String module = null;
    // this is the view id
    String viewId = null;
    // this is the view name to display
    String viewName = null;
    // this is the view type
    int viewType = 0;
    // table name
    String tableName = null;
    // table columns
    String displayFields = "";
    // other columns
    String otherFields = "";
    // sql
    String sql = "";
    /**
     * Holds only entries with non-empty values; see setCriteriaProperties.
     */
    Properties criteriaProp = null;
    // add view length ,from index and end index
    Properties viewProp = null;
    /**
     * Stays null after the default constructor. Only the four-argument constructor creates the
     * vector.
     */
    Vector allFields = null;


    /**
     * Default constructor
     */
    public UserView() {
        // This constructor leaves userName, viewId, module and tableName null.
        criteriaProp = new Properties();
        viewProp = new Properties();
        displayFields = getDefaultDisplayFields();
    }

    /**
     * Constructor for user custome view
     *
     * @param sUserName  user name
     * @param sViewId    view id, also used as view name
     * @param sModule    module name
     * @param sTableName table name
     */
    public UserView(String sUserName, String sViewId, String sModule,
                    String sTableName) {
        userName = sUserName;
        viewId = sViewId;
        // The view id doubles as the initial view name until setViewName changes it.
        viewName = sViewId;
        module = sModule;
        tableName = sTableName;
        allFields = new Vector();
        criteriaProp = new Properties();
        viewProp = new Properties();
        displayFields = getDefaultDisplayFields();
    }


    /**
     * Constructur for system view
     */
    public UserView(String sUserName, String sViewId, String sTableName) {
        // System views are always placed in the "Alarm" module.
        this(sUserName, sViewId, "Alarm", sTableName);
    }

    /**
     * Get user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Set user name
     */
    public void setUserName(String sName) {
        userName = sName;
    }

    /**
     * Get view id
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * Set view id
     *
     * @param sViewId the id to set
     */
    public void setViewId(String sViewId) {
        viewId = sViewId;
    }


    /**
     * Get view name
     *
     * @return the view name
     */
    public String getViewName() {
        return viewName;
    }

    /**
     * Set view name
     */
    public void setViewName(String sViewName) {
        viewName = sViewName;
    }

    /**
     * Get view type
     *
     * @return the view type
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * Set view type
     *
     * @param sViewType the type to set
     */
    public void setViewType(int sViewType) {
        viewType = sViewType;
    }


    /**
     * Get module name
     *
     * @return the module name
     */
    public String getModule() {
        return module;
    }

    /**
     * Set module name
     *
     * @param s the module name to set
     */
    public void setModule(String s) {
        module = s;
    }

    /**
     * Get table name
     *
     * @return the table name
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Set table name
     *
     * @param s the table name to set
     */
    public void setTableName(String s) {
        tableName = s;
    }


    /**
     * Set table fields to display
     */
    public void setDisplayFields(String fields) {
        displayFields = fields;
    }

    /**
     * Get display fields
     */
    public String getDisplayFields() {
        return displayFields;
    }


    /**
     * Get sql
     */
    public String getSql() {
        return sql;
    }

    /**
     * Set sql
     *
     * @param sSql the sql of this view
     */
    public void setSql(String sSql) {
        sql = sSql;
    }

    /**
     * Set other fields which can be selected into tree
     *
     * @param sOhterFields the other fields whichb can be selected in tree
     */
    public void setOtherFields(String sOhterFields) {
        otherFields = sOhterFields;
    }

    /**
     * Get other fields which can be selected into tree
     *
     * @return the other fields which can be selected in tree
     */
    public String getOtherFields() {
        return otherFields;
    }

    /**
     * Get all fields can be queried in this  table
     *
     * @return the fileds vector
     */
    public Vector getAllFields() {
        return allFields;
    }

    /* set criteria properties, skipping empty values
     */
    public void setCriteriaProperties(Properties prop) {
        // Replaces the whole set rather than merging into it. A null argument leaves an empty set.
        criteriaProp = new Properties();
        if (prop == null) {
            return;
        }
        // keys() lists only entries held directly in prop, not its defaults. A key that is not a
        // String fails the cast with ClassCastException.
        Enumeration e = prop.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = prop.getProperty(key);
            // Empty and missing values are dropped so that they never act as criteria.
            if (value == null || value.equals("")) {
                continue;
            }
            criteriaProp.setProperty(key, value);
        }
    }

    /* get criteria properties
     *
     * @return the criteria properties
     */
    public Properties getCriteriaProperties() {
        return criteriaProp;
    }

    /**
     * Set view properties
     */
    public void setViewProperties(Properties prop) {
        //fromIndex,endindex, viewlength
        viewProp = new Properties();

        // A null argument leaves viewProp empty. Only the five paging and sort keys are copied;
        // any other key is dropped.
        if (prop == null) {
            return;
        }

        String val = null;
        // viewLength
        if ((val = prop.getProperty("viewLength")) != null) {
            viewProp.setProperty("viewLength", val);
        }
        // from index
        if ((val = prop.getProperty("fromIndex")) != null) {
            viewProp.setProperty("fromIndex", val);
        }

        // end index
        if ((val = prop.getProperty("endIndex")) != null) {
            viewProp.setProperty("endIndex", val);
        }

        // sort key
        if ((val = prop.getProperty("sortKey")) != null) {
            viewProp.setProperty("sortKey", val);
        }

        // ascending
        if ((val = prop.getProperty("ascending")) != null) {
            // Order is kept under "ascending", the key that ViewCriteria(UserView) reads.
            viewProp.setProperty("ascending", val);
        }
    }

    /**
     * Get view properties
     */
    public Properties getViewProperties() {
        return viewProp;
    }

    /**
     * reconstruct sql
     */
    private String reConstructSql() {
        return "select * from tableName";
    }


    /**
     * Get an array from string
     *
     * @param strFields the collection of fields
     * @return an array of all fields
     */
    public String[] getFieldsVector(String strFields) {
        // Adjacent ";" separators count as one, and an empty string gives an empty array. A null
        // argument returns null.
        return StringUtils.split(strFields, ";");
    }

    /**
     * New views start with no display fields.
     */
    public String getDefaultDisplayFields() {
        return "";
    }

}
