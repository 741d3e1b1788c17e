/*
 * Describes a remote site with a settable name, description and URI, plus getter-only URL, display
 * URI and login credentials; building the URL may throw MalformedURLException.
 */
package com.fenterix.tools.sitemgr.common.intf;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public interface SiteIntf {
	public void setName(String name);
	public String getName();

	public String getDescription();
	public void setDescription(String description);

	public URI getURI();
	public void setURI(URI uri);

	public URL getURL() throws MalformedURLException;

	public URI getDisplayURI();

	public String getUser();

	public String getPassword();

}
