package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A read-only view of the tags of a template (Tag objects, or ReportParam objects, which it turns
 * into tags).
 */
public class TagSet implements Serializable {
    private final TagMgr tagMgr;

    public TagSet(List tagsOrParams) {
        if (tagsOrParams != null && !tagsOrParams.isEmpty() && tagsOrParams.get(0) instanceof ReportParam) {
            tagMgr = new TagMgr(TagMgr.paramsToTagList(tagsOrParams));
        } else {
            tagMgr = new TagMgr(tagsOrParams);
        }
    }

    /**
     * The values of all tags of that name, then those of its numbered tags (NAME0, NAME1, ...),
     * as the template wizard names a list of values (DISPLAY_TABLE_OBJ0, DISPLAY_TABLE_INDEX0...).
     */
    public Vector getTagValues(String name) {
        Vector values = tagMgr.getTagValue(name);
        for (int i = 0; !tagMgr.getTagValue(name + i).isEmpty(); i++) {
            values.addAll(tagMgr.getTagValue(name + i));
        }
        return values;
    }
}
