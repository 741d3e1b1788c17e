package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The tags (conditions) of a report template, looked up by tag name. A name may occur several
 * times; the lookups keep the order of the list.
 */
public class TagMgr implements Serializable {
    /** The Tag objects. */
    public List tags;

    public TagMgr(List tags) {
        // A null list becomes an empty one so the lookups never meet null; a list that is given is
        // used directly, not copied.
        this.tags = tags == null ? new ArrayList() : tags;
    }

    /**
     * Turns a list of ReportParam into a list of Tag; a ReportType gives its TEMPLATETYPE_* tags
     * (type, granularity and the discrete times it has), a null gives none.
     */
    public static ArrayList paramsToTagList(List params) {
        ArrayList result = new ArrayList();
        for (int i = 0; params != null && i < params.size(); i++) {
            Object param = params.get(i);
            if (param instanceof ReportType) {
                ReportType type = (ReportType) param;
                result.add(new Tag("TEMPLATETYPE_TYPE", String.valueOf(type.type)));
                result.add(new Tag("TEMPLATETYPE_GRANULARITY", String.valueOf(type.granularity)));
                // Discrete times are added only when set, so a type without them gives just the
                // type and granularity tags.
                if (type.Discrete_time1 != null) {
                    result.add(new Tag("TEMPLATETYPE_DISCRETE_TIME1", type.Discrete_time1));
                }
                if (type.Discrete_time2 != null) {
                    result.add(new Tag("TEMPLATETYPE_DISCRETE_TIME2", type.Discrete_time2));
                }
            } else if (param != null) {
                // Any other non-null item must be a ReportParam, or the cast throws
                // ClassCastException.
                result.add(new Tag(((ReportParam) param).param_name, ((ReportParam) param).param_value));
            }
        }
        return result;
    }

    /** Sets the tag: replaces the tags of its name by it. */
    public void mergeTags(Tag tag) {
        // Removing first leaves exactly one tag of that name, at the end of the list.
        removeTagByName(tag.strTagName);
        tags.add(tag);
    }

    /** The first tag of that name, or null. */
    public Tag getTag(String name) {
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = (Tag) tags.get(i);
            // name must not be null, but tag names may be.
            if (name.equals(tag.strTagName)) {
                return tag;
            }
        }
        return null;
    }

    /** The value of the first tag of that name, or null. */
    public String getFirstTagValue(String name) {
        Tag tag = getTag(name);
        return tag == null ? null : tag.strTagValue;
    }

    /**
     * The values (String) of all tags of that name, in order, followed by those of the numbered
     * tags of the name (name0, name1, ..., as the template wizard stores a list) in number order.
     */
    public Vector getTagObjs(String name) {
        Vector result = new Vector();
        TreeMap numbered = new TreeMap();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = (Tag) tags.get(i);
            if (name.equals(tag.strTagName)) {
                result.add(tag.strTagValue);
            } else if (tag.strTagName != null && tag.strTagName.startsWith(name)
                    && tag.strTagName.substring(name.length()).matches("\\d{1,9}")) {
                numbered.put(Integer.valueOf(tag.strTagName.substring(name.length())), tag.strTagValue);
            }
        }
        result.addAll(numbered.values());
        return result;
    }

    /** All tags of that name. */
    public ArrayList getTags(String name) {
        return new ArrayList(getTagObjs(name));
    }

    /** The values of all tags of that name. */
    public Vector getTagValue(String name) {
        Vector result = new Vector();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = (Tag) tags.get(i);
            if (name.equals(tag.strTagName)) {
                result.add(tag.strTagValue);
            }
        }
        return result;
    }

    /** The values of all tags of that name. */
    public Vector getTagValues(String name) {
        return getTagValue(name);
    }

    /** Removes the tags of that name and returns their values. */
    public Vector removeTagByName(String name) {
        Vector result = new Vector();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = (Tag) tags.get(i);
            if (name.equals(tag.strTagName)) {
                result.add(tag.strTagValue);
                // Stepping i back after the remove keeps the next tag, which has moved into this
                // slot, from being skipped.
                tags.remove(i--);
            }
        }
        return result;
    }
}
