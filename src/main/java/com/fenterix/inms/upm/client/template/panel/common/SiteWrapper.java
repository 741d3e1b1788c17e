package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

/**
 * Wraps a site so that it is displayed by its name.
 */
class SiteWrapper {

    SiteIntf site = null;

    public SiteWrapper(SiteIntf site) {
        this.site = site;
    }

    public SiteIntf getSiteIntf() {
        return this.site;
    }

    public String toString() {
        // A combo or list shows this text, and a null site shows as an empty string.
        return (site == null) ? "" : site.getName();
    }
}
