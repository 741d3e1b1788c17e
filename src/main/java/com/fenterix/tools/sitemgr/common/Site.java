package com.fenterix.tools.sitemgr.common;

import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The usage of <code>Site</code>
 */
public class Site implements SiteIntf, Serializable
{
    private static final long serialVersionUID = 3256727268750735414L;
    private String name;
    private String desc;
    /**
     * The URI may carry "user:password" in its authority; getDisplayURI strips it for display.
     */
    private URI uri;

    /**
     * construct a Site object with name set ant other attributes
     * to null
     * @param name Not null name of site
     * @throws IllegalArgumentException If the name is <code>null</code>
     */
    public Site(String name)
    {
        this(name, null, null);
    }

    /**
     * construct a Site with all attributes set
     * @param name Not null name of site
     * @param desc description of the site(may be null)
     * @param uri URI for this site(may be null)
     * @throws IllegalArgumentException If the name is null
     */
    public Site(String name, String desc, URI uri)
    {
        if(name == null)
        {
            throw new IllegalArgumentException();
        }
        this.name = name;
        this.desc = desc;
        this.uri = uri;
    }

    /**
     * Get the name of the site.The name is a unique name
     * to identify a site, it is not null
     * @return Not null name of the site
     */
    public String getName()
    {
        return name;
    }

    /**
     * equals and hashCode use only the name. Renaming a site held in a hash-based collection
     * breaks lookup, and a null name makes both throw.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    /**
    * Get the description of the site.The description can
    * be null, which means no description.
    * @return site description
    */
    public String getDescription()
    {
        return this.desc;
    }
    public void setDescription(String desc)
    {
        this.desc = desc;
    }
    /**
     * Get the <code>URI</code> resource of the site.May be null
     * @return may be null URI resource
     */
    public URI getURI()
    {
        return this.uri;
    }
    public void setURI(URI uri)
    {
        this.uri = uri;
    }

    public URL getURL() throws MalformedURLException
    {
        // Throws NullPointerException when no URI is set.
        return uri.toURL();
    }



    /**
     * Get a no user, no password URI that can be displayed to user
     * @return <code>site's uri</code> without user and password info
     */
    public URI getDisplayURI()
    {
        // With no URI set there is nothing to display, so null is returned.
        if(getURI() == null)
        {
            return null;
        }
        String userInfo = getUserInfo();
        if(userInfo == null)
        {
            return getURI();
        }

        String authority = getURI().getAuthority();
        authority = authority.substring(authority.lastIndexOf('@') + 1);
        URI diplayURI = null;
        try
        {
            diplayURI = new URI(uri.getScheme(), authority, uri.getPath(), uri.getQuery(), uri.getFragment());
        }
        catch(URISyntaxException e)
        {
            e.printStackTrace();
        }
        // Returns null if the stripped URI cannot be rebuilt.
        return diplayURI;
    }
    /**
     * Two Sites are equal if their names are equal,So we do not check all the
     * possible attributes for equality.
     * @return <code>true</code> if site.name and this.name are equal
     */
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof Site))
        {
            return false;
        }

        Site other = (Site)obj;
        return this.name.equals(other.name);
    }

    /**
     * @return hashCode of the name
     */
    public int hashCode()
    {
        return this.name.hashCode();
    }

    public String toString()
    {
        StringBuffer result = new StringBuffer("Site[name="); //$NON-NLS-1$
        result.append(this.name);
        result.append(", description=").append(this.desc);//$NON-NLS-1$
        result.append(", uri=").append(getDisplayURI());//$NON-NLS-1$
        result.append("]");//$NON-NLS-1$
        return result.toString();
    }

    public String getUser()
    {
        String userInfo = getUserInfo();
        if(userInfo == null)
        {
            return null;
        }
        // Splits at the first ':', so "bob:pa:ss" gives user "bob" and password "pa:ss".
        int sep = userInfo.indexOf(':');
        if(sep == -1)
        {
            return userInfo;
        }
        else
        {
            return userInfo.substring(0, sep);
        }
    }

    public String getPassword()
    {
        String userInfo = getUserInfo();
        if(userInfo == null)
        {
            return null;
        }
        int sep = userInfo.indexOf(':');

        // With no ':' the whole user info is the user name and the password is null.
        if(sep == -1)
        {
            return null;
        }
        else
        {
            return userInfo.substring(sep + 1);
        }
    }

    private String getUserInfo()
    {
        return getURI().getUserInfo();
    }

    public static URI newURI(URI diplayURI, String user, String password) throws URISyntaxException
    {
        if(diplayURI == null || user == null || password == null)
            throw new IllegalArgumentException();

        String userInfo = user + ':'+ password;
        String newAuthority = userInfo +'@'+diplayURI.getAuthority();
        return new URI(diplayURI.getScheme(),newAuthority, diplayURI.getPath(),diplayURI.getQuery(), diplayURI.getFragment());
    }
}
