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
        // The first element decides the kind: a list opening with a ReportParam is converted as a
        // whole, while null or empty lists reach TagMgr unchanged.
        if (tagsOrParams != null && !tagsOrParams.isEmpty() && tagsOrParams.get(0) instanceof ReportParam) {
            tagMgr = new TagMgr(TagMgr.paramsToTagList(tagsOrParams));
        } else {
            tagMgr = new TagMgr(tagsOrParams);
        }
    }

    /** The values of all tags of that name. */
    public Vector getTagValues(String name) {
        return tagMgr.getTagValue(name);
    }
}
