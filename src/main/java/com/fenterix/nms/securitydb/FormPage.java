/*
 * Holds a form page's page id, form name and file name, plus a separate id, on top of what
 * Privilege carries. It is Serializable so instances can be written out or sent between processes.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

public class FormPage extends Privilege implements Serializable
{
    private int m_iPageID;
    private String theFormName;
    private String theFileName;
   
    /**
     * This id is set only by the four-argument constructor and has no setter, so an object made
     * with the no-argument constructor reports 0.
     */
    private int m_ID;

    /**
     * Constructor
     */
    public FormPage()
    {
    }

    public FormPage(int id, int pageID, String formName, String fileName)

    {
        m_ID = id;
        m_iPageID = pageID;
        theFormName = formName;
        theFileName = fileName;
    }

    public int getPageID()
    {
        return m_iPageID;
    }

    public String getFormName()
    {
        return theFormName;
    }

    public String getFileName()
    {
        return theFileName;
    }

    public void setPageID(int pageID)
    {
        m_iPageID = pageID;
    }

    public void setFormName(String formname)
    {
        theFormName = formname;
    }

    public void setFileName(String filename)
    {
        theFileName = filename;
    }

    public int getID()
    {
        return m_ID;
    }
}
