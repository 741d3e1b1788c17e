/*
 * Reads two XML files into version objects using DOM with external entities turned off. parse
 * builds a VersionInfo whose product line info comes from direct children of the root, with an
 * "English_"-prefixed title block unless the language is Chinese. getCompanyInfo reads a company
 * block in the same way. Both close the stream they are given. The static sSystemLanguage, set by
 * the first parse, decides whether getNodeValue re-decodes text from ISO-8859-1 bytes as GB2312,
 * so every later call depends on that first one.
 */
package com.fenterix.nms.version;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VersionInfoParser{
	/**
	 * to prevent construction
	 *
	 */
    private VersionInfoParser()
    {
    }

    /**
     * is must be non-null and is closed in every case. Any parsing failure becomes an IOException
     * that keeps only the cause's message.
     */
    public static VersionInfo parse(InputStream is) throws IOException{
        Node ndRoot = null;
        try
        {
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            // keep external entities out of the parsed document
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentbuilderfactory.setExpandEntityReferences(false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(is);
            ndRoot = doc.getDocumentElement();
        } 
         catch(Exception e) {
            throw new IOException(e.getMessage());
        }
        finally{
            is.close();
        }
        
        
        // Fetch product line infomation such as OMC name
        String sProductName = getNodeValue(VersionInfoConstant.PRODUCT_NAME,ndRoot);
        // getNodeValue returns an empty string for a missing element, so this check fires only
        // when the element's first child has a null value, such as a nested element. A missing
        // element passes through as an empty string.
        if(sProductName == null) throw new IOException("No element or value is empty:" + VersionInfoConstant.PRODUCT_NAME);
        String sLanguage = getNodeValue(VersionInfoConstant.LANGUAGE,ndRoot);
        if(sLanguage == null) throw new IOException("No element or value is empty:" + VersionInfoConstant.LANGUAGE);
        // Only the language is trimmed, so " Chinese " still matches below; the other values keep
        // their whitespace.
        sLanguage = sLanguage.trim();
        String sOMCName = getNodeValue(VersionInfoConstant.OMC_NAME,ndRoot);
        if(sOMCName == null) throw new IOException("No element or value is empty:" + VersionInfoConstant.OMC_NAME);
        String sVersion = getNodeValue(VersionInfoConstant.VERSION, ndRoot);
        if(sVersion == null) throw new IOException("No element or value is empty:" + VersionInfoConstant.VERSION);
        
        String sPreTag = "";
        // Example: with language "English" the prefix is "English_", so the lookups below read
        // English_TitleText and, inside it, English_JWS, English_TopoUI and so on.
        if(!"Chinese".equalsIgnoreCase(sLanguage)){
            sPreTag = "English_";
            // Set only by the first parse, while the value is still empty. Language, read before this
            // point, is converted only if an earlier call already set it; the Chinese branch rereads the rest.
            if("".equals(sSystemLanguage))
                sSystemLanguage = "English";
        }else{
            // The reread values replace the checked ones without a new null check. In later
            // Chinese parses the flag is already set, so the first reads are converted and no
            // reread happens.
            if("".equals(sSystemLanguage)){
                sSystemLanguage = "Chinese";
                sProductName = getNodeValue(VersionInfoConstant.PRODUCT_NAME,ndRoot);
                sOMCName = getNodeValue(VersionInfoConstant.OMC_NAME,ndRoot);
                sVersion = getNodeValue(VersionInfoConstant.VERSION, ndRoot);
            }
        }
        List lstTitle = getNodeList(sPreTag + VersionInfoConstant.TITLETEXT,ndRoot);
        // Exactly one title container must be a direct child of the root; zero or two of them
        // fail.
        if(lstTitle.size() != 1)  throw new IOException("No element " + sPreTag + VersionInfoConstant.TITLETEXT);
        Node ndTitle = (Node)lstTitle.get(0);
        
        // if title tag categoried by the language
		String sJWSTitle = getNodeValue(sPreTag +VersionInfoConstant.JWS_TITLE,ndTitle);
		
        // A missing title becomes an empty string, so build later turns it into just the product
        // name and a space.
        if(sJWSTitle == null) sJWSTitle = "";
        String sTopoUITitle = getNodeValue(sPreTag + VersionInfoConstant.TOPOUI_TITLE, ndTitle);  
        if(sTopoUITitle == null) sTopoUITitle = "";
        String sLoginDialogTitle = getNodeValue(sPreTag + VersionInfoConstant.LOGINDIALOG_TITLE, ndTitle);
        if(sLoginDialogTitle == null) sLoginDialogTitle = "";
        String sHomePageTitle = getNodeValue(sPreTag + VersionInfoConstant.HOMEPAGE_TITLE, ndTitle);
        if(sHomePageTitle == null) sHomePageTitle = "";        
        
        // Only product line info is filled here; company info keeps its empty default and the OMC
        // list stays empty.
        VersionInfo vi = new VersionInfo();
        ProductLineInfo pli = new ProductLineInfo();
        pli.setHomePageTitle(sHomePageTitle);
        pli.setJWSTitle(sJWSTitle);
        pli.setLanguage(sLanguage);
        pli.setLoginDialogTitle(sLoginDialogTitle);
        pli.setOMCName(sOMCName);
        pli.setProductName(sProductName);
        pli.setTopoUITitle(sTopoUITitle);
        pli.setVersion(sVersion);
        vi.setProductLineInfo(pli);

        return vi;
    }
    
    /**
     * Collects, in document order, every direct child whose node name equals sNodeName; deeper
     * nodes are not searched, and the list is empty when none match.
     */
    private static List getNodeList(String sNodeName, Node ndParent){
        List lstNode = new ArrayList();        
        NodeList nl = ndParent.getChildNodes();
        for(int i = 0; i < nl.getLength(); i ++){
            Node ndTemp = nl.item(i);
            if(sNodeName.equals(ndTemp.getNodeName()))
                lstNode.add(ndTemp);
        }
        return lstNode;
    }
    /**
     * Returns the value of the first child node of the first matching direct child that has
     * children; for example <Version>2.1</Version> gives "2.1". A matching element with no
     * children is skipped, so a later element of the same name can supply the value. The result is
     * an empty string when nothing matches.
     */
    private static String getNodeValue(String sNodeName, Node ndParent){
        String sValue = "";
        NodeList nl = ndParent.getChildNodes();
        for(int i = 0; i < nl.getLength(); i ++){
            Node nd = nl.item(i);
            if(sNodeName.equals(nd.getNodeName())){
                if(nd.getChildNodes().getLength() == 0) continue;
                sValue = nd.getChildNodes().item(0).getNodeValue();
                
				/*convert iso-8859-1 text to GB2312*/
                try{
                    // Converts only when the flag is exactly "Chinese". Any exception, including
                    // one from a null value, is ignored and leaves sValue as it was.
                    if("Chinese".equals(sSystemLanguage))
                        sValue = new String(sValue.getBytes("iso-8859-1"), "GB2312");
                }
                catch(Exception e){
                    
                }
                
                // Stops at the first match that has children.
                break;
            }
        }
        return sValue;
    }
    
    public static CompanyInfo getCompanyInfo(InputStream is, boolean isChinese) throws IOException{
        CompanyInfo ci = new CompanyInfo();
        Node ndRoot = null;
        try
        {
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            // keep external entities out of the parsed document
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentbuilderfactory.setExpandEntityReferences(false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(is);
            ndRoot = doc.getDocumentElement();
            String sPreTag = "";
            if(!isChinese)
                sPreTag = "English_";
            List lstCompanyInfo = getNodeList(sPreTag + VersionInfoConstant.COMPANY_INFO, ndRoot);
            // Thrown inside the try, so the catch below prints it and wraps it again with the same
            // message.
            if(lstCompanyInfo.size() != 1)  throw new IOException("No element " + sPreTag + VersionInfoConstant.COMPANY_INFO);
            Node ndCompanyInfo = (Node)lstCompanyInfo.get(0);
            String sVendor = getNodeValue(VersionInfoConstant.VENDOR, ndCompanyInfo);
            String sCopyrightInfo = getNodeValue(VersionInfoConstant.COPYRIGHT_INFO, ndCompanyInfo);
            String sHomePage = getNodeValue(VersionInfoConstant.HOMEPAGE, ndCompanyInfo);
            ci.setVendor(sVendor);
            ci.setCopyrightInfo(sCopyrightInfo);
            ci.setHomePage(sHomePage);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            is.close();
        }
        return ci;
    }
    
    /**
     * Shared by all calls; this class sets it only while it is empty. The first parse therefore
     * fixes decoding for every later read, including the reads in getCompanyInfo.
     */
    public static String sSystemLanguage = "";

}
