/*
 * Carries the paging window, sort order, column lists and filter Properties that a view query
 * needs, and is serializable so it can travel with that query. It is filled either field by field
 * through setters or, for a saved view, from a UserView, whose view properties are parsed into the
 * paging and sort fields. getViewProperties turns those fields back into string properties under
 * the same keys.
 */
package com.fenterix.ems.fm.view;

import java.io.Serializable;
import java.util.Properties;

/***
 * Provide criteria parameter for view to use
 */
public class ViewCriteria implements Serializable {

    String userName = null;
    String viewId = null;
    int viewType = 0;
    /**
     * Stays true for criteria built field by field; the UserView constructor sets it to false, and
     * otherwise it changes only through setIsTemporaryView.
     */
    boolean isTemporaryView = true;


    int viewLength    ;
    int fromIndex     ;
    int endIndex      ;
    String sortKey ;
    boolean isAscending ;
    String tableColumns ;
    String otherColumns ;
    Properties criteria ;

    /**
     * Constructor
     */
    public ViewCriteria(){
        //default view length is 100
        viewLength    =100  ;
        // fromIndex 1 to endIndex 100 is the inclusive window that matches the default viewLength
        // of 100.
        fromIndex     =  1  ;
        endIndex      =  100  ;
    }

    /**
     * Constructor from userview
     */
    public ViewCriteria(UserView userview){

        // This constructor does not run the default one, so paging fields absent from the view
        // properties stay 0 and sortKey stays null.
        isTemporaryView = false;
        viewId = userview.getViewId();
        viewType = userview.getViewType();
        userName= userview.getUserName();
        // Shares the UserView's criteria Properties object rather than copying it, so changes
        // through either are seen by both.
        this.criteria = userview.getCriteriaProperties();

        String val = null;

        val = userview.getDisplayFields();
        if(val!= null){
            this.tableColumns = val;
        }

        val = userview.getOtherFields();
        if(val != null)
            this.otherColumns = val;

        isAscending = false;

        // UserView assigns a new Properties in its constructors and at the start of
        // setViewProperties, so this is read without a null check.
        Properties viewProp = userview.getViewProperties();
        // view info

        if ( (val = viewProp.getProperty("viewLength")) !=null){
            // A value that fails to parse is ignored and leaves the field at its prior value; the
            // same holds for fromIndex and endIndex below.
            try{
                this.viewLength = Integer.parseInt(val);
            }catch( Exception ex){
            }
        }

        if ((val = viewProp.getProperty("fromIndex") )!= null){
            try{
                this.fromIndex  = Integer.parseInt(val);
            }catch( Exception ex){
            }
        }
        if ((val = viewProp.getProperty("endIndex") )!= null){
            try{
                this.endIndex  = Integer.parseInt(val);
            }catch( Exception ex){
            }
        }
        if ((val = viewProp.getProperty("sortKey") )!= null){

            this.sortKey  = val;
            // ascending is read only when sortKey is present; with no sortKey the order stays
            // descending whatever ascending holds.
            if ((val = viewProp.getProperty("ascending") )!= null){
                if ( val.equalsIgnoreCase("true")){
                    isAscending = true;
                }else{
                    isAscending = false;
                }
            }
        }


    }
    /**
     * Set sort key value
     */
    public void setSortKey( String key){
        sortKey = key;
    }

    /**
     * Get sort key value
     */
    public String getSortKey(){
        return sortKey;
    }

    /**
     * Set the order
     */
    public void setIsAscending(boolean asc){
        this.isAscending = asc;
    }

    /**
     * Get the order
     */
    public boolean getIsAscending(){
        return isAscending;
    }

    /**
     * Set displaying table columns
     */
    public void setTableColumns( String columns){
        tableColumns = columns;
    }

    /**
     * Get displaying table columns
     */
    public String getTableColumns(){
        return tableColumns;
    }


    /**
     * Set criteria properties
     */
    public void setCriteriaProperties( Properties prop ){
        criteria = prop;
    }

    /**
     * Get criteria properties
     */
    public Properties getCriteriaProperties(){
        return criteria;
    }


    public int getViewLength(){
        return viewLength;
    }
    public void setViewLength( int i){
        viewLength = i;
    }
    public int getFromIndex(){
        return fromIndex ;
    }
    public void setFromIndex( int i){
        this.fromIndex = i;
    }

    public int getEndIndex(){
        return endIndex ;
    }

    public void setEndIndex( int i){
        this.endIndex = i;
    }

    public String getUserName(){
        return this.userName;
    }
    public void setUserName(String user){
        this.userName = user;
    }

    public String getViewId(){
        return viewId;
    }
    public void setViewId( String id){
        this.viewId = id;
    }

    public int getViewType(){
        return this.viewType;
    }
    public void setViewType( int type){
        this.viewType = type;
    }

    public boolean getIsTemporaryView(){
        return this.isTemporaryView;
    }

    public void setIsTemporaryView( boolean temp){
        this.isTemporaryView = temp;
    }
    public String getOtherColumns(){
        return this.otherColumns;

    }

    public void setOtherColumns(String other){
        this.otherColumns = other;
    }

    /**
     * Builds a new Properties on each call from the current fields, using the keys that the
     * UserView constructor reads back plus temporaryCustomView. Values are turned into text by
     * string concatenation, so fromIndex 1 becomes "1" and a null sortKey becomes "null".
     */
    public Properties getViewProperties(){
        Properties prop = new Properties();
        prop.setProperty( "fromIndex" , getFromIndex() +"");
        prop.setProperty( "endIndex" , getEndIndex() +"");
        prop.setProperty( "viewLength" , getViewLength() +"");
        prop.setProperty( "sortKey" , getSortKey() +"");
        prop.setProperty( "ascending" , getIsAscending() +"");
        prop.setProperty( "temporaryCustomView" , getIsTemporaryView() +"");

        return prop;
    }


}
