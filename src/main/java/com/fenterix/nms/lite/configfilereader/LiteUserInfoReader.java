/*
 * Reads the user name and company name from conf/UserInfo.xml under the root directory into static
 * fields that the two getters return. There is no loaded flag, so each loadConfiguration call
 * parses the file again. IO and parse errors are printed and not passed on despite the throws
 * clause, so the fields keep their earlier values, which are null before any successful load.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.lite.LiteContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LiteUserInfoReader
{
    private static String configFileName = "conf/UserInfo.xml";
    
    /**
     * Both stay null until a load finds both elements.
     */
    private static String userName;
    private static String userCompany;
    
    public static synchronized void loadConfiguration() throws IOException, JDOMException
    {
        try
        {
            SAXBuilder saxBuilder = new SAXBuilder(false);
            Document doc = null;

            File confFile = new File(LiteContext.getRootDir() + LiteUserInfoReader.configFileName);
            InputStream in = confFile.toURL().openStream();
            doc = saxBuilder.build(in);
            
            Element root = doc.getRootElement();
            
            // getChild returns null for a missing element, which the check below relies on.
            Element userNameE = root.getChild("UserName");
            Element companyNameE = root.getChild("CompanyName");
            
            // Both values are set only when both elements are present; otherwise the old values
            // stay.
            if (userNameE != null && companyNameE != null)
            {
                userName = userNameE.getTextTrim();
                userCompany = companyNameE.getTextTrim();
            }
            
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JDOMException e)
        {
            e.printStackTrace();
        }
        
    }
    
    public static String getUserName()
    {
        return userName;
    }
    
    public static String getCompanyName()
    {
        return userCompany;
    }
    
}
