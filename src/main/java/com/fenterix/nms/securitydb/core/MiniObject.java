/*
 * A serializable value holder for one named node: its key, display name, NE type, owner name,
 * group and container flags, and a list of child keys. Every field is reached through a plain
 * getter and setter pair, and toString returns the display name, so anything that prints the
 * object shows that label. The child key list is one Vector created with the object and never
 * replaced. setChildrenKeys refills that same Vector, so a reference obtained earlier from
 * getChildrenKeys stays attached and sees the new contents.
 */
package com.fenterix.nms.securitydb.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 *<p>Description: MiniObject
 */
public class MiniObject implements Serializable{

    /*******************************************************************************************************/
    /*-----------------------------------------Fields----------------------------------------------------*/
    /*******************************************************************************************************/
    private String theKey;
    private String theDisplayName;
    private String theNeType;
    private String ownerName;
    private boolean theIsGroup = false;
    private boolean theIsContainer = false;
    /**
     * Created once and never reassigned; setChildrenKeys only clears and refills it.
     */
    private Vector theChildrenKeys = new Vector();

    /*******************************************************************************************************/
    /*-----------------------------------------Constructor-----------------------------------------------*/
    /*******************************************************************************************************/
    public MiniObject(String key, String displayname, String neType, boolean group, boolean container){
        theKey = key;
        theDisplayName = displayname;
        theNeType = neType;
        theIsGroup = group;
        theIsContainer = container;
    }

    /**
     * Leaves every string null, both flags false and the child key list empty until the setters
     * are called.
     */
    public MiniObject(){
    }

    /*******************************************************************************************************/
    /*-----------------------------------------Public Method---------------------------------------------*/
    /*******************************************************************************************************/
    public String getKey(){
        return theKey;
    }

    public void setKey(String s){
        theKey = s;
    }

    public void setGroupType(boolean group){
        theIsGroup = group;
    }
    public boolean getGroupType(){
        return theIsGroup;
    }

    public void setContainerType(boolean contain){
        theIsContainer = contain;
    }
    public boolean getContainerType(){
        return theIsContainer;
    }

    public void setDisplayName(String s){
        theDisplayName = s;
    }
    public String getDisplayName(){
        return theDisplayName;
    }

    public String getNEType(){
        return theNeType;
    }
    public void setNEType(String s){
        theNeType = s;
    }

    public String getOwnerName() {
        return ownerName;
    }
    public void setOwnerName( String oname) {
        ownerName = oname;
    }

    public String toString(){
        // Yields null when no display name has been set, and string concatenation then shows
        // "null".
        return getDisplayName();
    }

    /**
     * Returns the internal Vector itself, so a caller that adds or removes elements changes this
     * object's children.
     */
    public Vector getChildrenKeys(){
        return theChildrenKeys;
    }

    public void setChildrenKeys(Vector keys){

        // Clearing first makes the list hold exactly the given keys afterwards. A null argument
        // fails on the next line with a NullPointerException after this clear, leaving the list
        // empty.
        theChildrenKeys.removeAllElements();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            // Each element is cast to String; a non-String element throws ClassCastException, and
            // the keys copied before it stay in the list.
            String key = (String) iterator.next();
            theChildrenKeys.addElement(key);
        }
    }
}
