/*
 * Describes one object combination type: its name pair, an OMC type, a selection class string and
 * a lazily created list of ObjectCombinationMember entries. Equality and hashing go through
 * namePair, which NamePair compares by name only, so the OMC type and the members never affect
 * identity. The member list is stored and returned as the same object, without copying.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class ObjectCombinationType implements Serializable {
    private NamePair namePair;
    private NamePair omcType_namePair;


    private String selectClass;
    private List memberList;

    public NamePair getNamePair() {
        return namePair;
    }

    public void setNamePair( NamePair namePair ) {
        this.namePair = namePair;
    }

    public NamePair getOMCTypeNamePair() {
        return omcType_namePair;
    }

    public void setOMCTypeNamePair( NamePair namePair_ ) {
        this.omcType_namePair = namePair_;
    }

    public void setSelectClass(String class_) {
        this.selectClass = class_;
    }

    public String getSelectClass() {
        return selectClass;
    }

    public List getMemberList() {
        return memberList;
    }

    public void setMemberList( List memberList_ ) {
        this.memberList = memberList_;
    }

    /**
     * Creates the list on first add and does not reject a member whose memberId is already
     * present.
     */
    public void addMember( ObjectCombinationMember member ) {
        if ( memberList == null ) {
            memberList = new ArrayList();
        }
        memberList.add( member );
    }

    /**
     * Removes the first entry with an equal memberId. Returns false if nothing matched or no list
     * was ever created.
     */
    public boolean deleteMember( ObjectCombinationMember member ) {
        if ( memberList == null ) {
            return false;
        }
        return memberList.remove( member );
    }

    public String toString() {
        return namePair.toString();
    }

    /**
     * Delegates to NamePair.equals, so two types are equal when their name strings match. Unlike
     * NeType, the OMC type is ignored.
     */
    public boolean equals( Object obj ) {
        if ((obj != null) && (obj instanceof ObjectCombinationType)) {
            return namePair.equals( ((ObjectCombinationType)obj).namePair);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return namePair.hashCode();
    }

}
