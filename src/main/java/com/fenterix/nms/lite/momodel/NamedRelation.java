package com.fenterix.nms.lite.momodel;

import java.io.Serializable;

/**
 * Defines the common fields used to express relationship between two MOs.
 * <br>
 * <b>Description</b>
 * <br>
 * The purpose of the NamedRelation is to link two MOs without reference to any other objects.  The
 * main benefit is that logical relationships (such as Manage) can be express between two MOs without
 * having another MO to reference them together. <br>
 * <br>
 * A NamedRelation can be:
 * <ul>
 * <li> Unidirectional (one way)  - the object links the source to the destination, no more.</li>
 * <li> Bidirectional (two way) - the object links the source to the destination and the destination to the
 * source.</li>
 * </ul>
 * <br>
 * The Bidirectional value should only be used when the order in the NamedRelation doesn't matter (in
 * other words  M1 is related to M2 is the same as M2 is related to M1).
 * <br>
 * The types of relationships are dependent on the MO Model.
 * <br>
 */
public class NamedRelation
        implements Serializable
{

    /**
     * The name of the table.
     */
    public static final String TABLE_NAME = "NamedRelationship";

    /**
     * The name of the source row (from).
     */
    public static final String ROW_SOURCE = "FromMO";

    /**
     * The name of the destination table (to).
     */
    public static final String ROW_DESTINATION = "ToMO";

    /**
     * The type of the relationship.
     */
    public static final String ROW_TYPE = "type";

    /**
     * The flag field for the relationship.
     */
    public static final String ROW_FLAG = "flag";

    /**
     * The Manage relationship.
     */
    public static final String REL_MANAGE = "Manage";

    /**
     * The instance of the source MO.
     */
    private String sourceDN;

    /**
     * The MO being pointed to by the source MO.  Called the destination but its not implied
     * anything goes one way.
     */
    private String destinationDN;

    /**
     * The type of relationship (i.e. manage).
     */
    private String type;

    /**
     * The flag to indicate whether this is a undirection or directional relationship.  NamedRelation
     * are directional by default.
     */
    private boolean isDirectional;

    /**
     * The three-argument form always creates a directional relation.
     */
    public NamedRelation(String sourceDN, String destinationDN, String type)
    {
        this.sourceDN = sourceDN;
        this.destinationDN = destinationDN;
        this.type = type;
        this.isDirectional = true;
    }

    /**
     * Creates a NamedRelation instance from the given arguments.
     *
     * @param sourceDN The DN of the source MO.
     * @param destinationDN The DN of the destination MO.
     * @param type The relationship type.  A particular model has certain relationships available
     * for use (i.e. domain model Manage relationship).
     * @param isDirectional True if this is a directional relationship (like a pair of UNIX pipes),
     * false if non-directional (duplex relationship).
     */
    public NamedRelation(String sourceDN, String destinationDN, String type, boolean isDirectional)
    {
        this.sourceDN = sourceDN;
        this.destinationDN = destinationDN;
        this.type = type;
        this.isDirectional = isDirectional;
    }

    /**
     * Creates a copy of this instance.
     *
     * @return The copy.
     */
    public NamedRelation copy()
    {
        // The copy shares the same String references, which is enough because Strings are
        // immutable.
        return new NamedRelation(sourceDN, destinationDN, type, isDirectional);
    }

    /**
     * Gets the source MO.
     *
     * @return The source MO.
     */
    public String getSourceDN()
    {
        return sourceDN;
    }

    /**
     * Gets the destination MO.
     *
     * @return The destination MO.
     */
    public String getDestinationDN()
    {
        return destinationDN;
    }

    /**
     * The type of relationship.
     *
     * @return The type.
     */
    public String getType()
    {
        return type;
    }

    /**
     * The flag which determines if this is a directional relationship.
     *
     * @return Returns true for a directional relationship (a relationship that goes one way), and
     * false for a non-directional (or duplex) relationship.
     */
    public boolean isDirectional()
    {
        return isDirectional;
    }

    /**
     * Compares this object to another.
     *
     * @param o The object to be compared to.
     *
     * @return true if they are equal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof NamedRelation))
        {
            return false;
        }

        final NamedRelation namedRelation = (NamedRelation) o;

        // If either object is directional the directional comparison applies.
        // Directional comparison requires source, destination and type all to match.
        if (isDirectional || namedRelation.isDirectional())
        {
            // A and type
            if (!destinationDN.equals(namedRelation.destinationDN))
            {
                return false;
            }
            if (!sourceDN.equals(namedRelation.sourceDN))
            {
                return false;
            }
            if (!type.equals(namedRelation.type))
            {
                return false;
            }
            return true;
        }
        else
        {
            // A or B and type
            if (!type.equals(namedRelation.type))
            {
                return false;
            }
            // Non-directional comparison accepts the DN pair in either order, so (A,B,Manage)
            // matches (B,A,Manage).
            if (sourceDN.equals(namedRelation.sourceDN) && destinationDN.equals(namedRelation.destinationDN))
            {
                return true;
            }
            if (destinationDN.equals(namedRelation.sourceDN) && sourceDN.equals(namedRelation.destinationDN))
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Gets the hashcode for this object.  Overrides Object's hashcode.
     *
     * @return The hashcode of this object.
     */
    public int hashCode()
    {
        // All three fields are dereferenced here and in equals, so none of them may be null.
        int result;
        result = sourceDN.hashCode();
        // Combines source and destination independent of order, then type with multiplier 29;
        // isDirectional is not included.
        result = result + destinationDN.hashCode();
        result = 29 * result + type.hashCode();
        return result;
    }

    /**
     * Converts this object into string form.
     *
     * @return The string version of this object.
     */
    public String toString()
    {
        // The directional flag is not part of the text.
        final StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append("sourceDN=").append(sourceDN);
        sb.append(",destinationDN=").append(destinationDN);
        sb.append(",type=").append(type).append("]");
        return sb.toString();
    }
}
