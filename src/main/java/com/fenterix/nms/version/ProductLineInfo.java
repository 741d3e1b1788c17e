package com.fenterix.nms.version;

import java.io.Serializable;

/**
 * Holds the product name, version, language and the four window titles.
 */
public class ProductLineInfo  implements Serializable {
    
    public ProductLineInfo(){
    }
    
    /**
     * Copies all eight fields; pli must not be null.
     */
    public ProductLineInfo(ProductLineInfo pli){
        this.setJWSTitle(pli.getJWSTitle());
        this.setTopoUITitle(pli.getTopoUITitle());
        this.setLoginDialogTitle(pli.getLoginDialogTitle());
        this.setProductName(pli.getProductName());
        this.setHomePageTitle(pli.getHomePageTitle());
        this.setLanguage(pli.getLanguage());
        this.setOMCName(pli.getOMCName());
        this.setVersion(pli.getVersion());
    }
	
    public String getJWSTitle(){
        return this.sJWSTitle;
    }
		  
    public void setJWSTitle(String sJWSTitle){
        this.sJWSTitle = sJWSTitle;
    }
		  	
    public void setTopoUITitle(String sTopoUITitle){
        this.sTopoUITitle = sTopoUITitle;
    }
		  
    public String getTopoUITitle(){
        return this.sTopoUITitle;
    }
		  	
		 	
    public void setLoginDialogTitle(String sLoginDialogTitle){
        this.sLoginDialogTitle = sLoginDialogTitle;
    }
		  
    public String getLoginDialogTitle(){
        return this.sLoginDialogTitle;
    }
		  	
		 	
    public void setProductName(String sProductName){
        this.sProductName = sProductName;
    }
		  
    public String getProductName(){
        return this.sProductName;
    }		

		 	
    public void setHomePageTitle(String sHomePageTitle){
        this.sHomePageTitle = sHomePageTitle;
    }
		  
    public String getHomePageTitle(){
        return this.sHomePageTitle;
    }


    public void setLanguage(String sLanguage){
        this.sLanguage = sLanguage;
    }
		  
    public String getLanguage(){ 
        return this.sLanguage;
    }

    public void setOMCName(String sOMCName){
        this.sOMCName = sOMCName;
    }
		  
    public String getOMCName(){ 
        return this.sOMCName;
    }
    
    public void setVersion(String sVersion){
        this.sVersion = sVersion;
    }
		  
    public String getVersion(){ 
        return this.sVersion;
    }
    
    /**
     * Case-insensitive, so "CHINESE" also counts; a null language gives false.
     */
    public boolean isChinese(){
        return "Chinese".equalsIgnoreCase(this.getLanguage());
    }
    
    /**
     * The default makes isChinese() true until a language is set.
     */
    private String sLanguage = "Chinese"; //"English": english version("Chinese": Chinese version)
    private String sOMCName;		//name of OMC, for example, EMS.
    private String sVersion;
		
    
    

    private String sJWSTitle;		  	//to control the title of the browser
    								    //	in which the product applet running
    private String sTopoUITitle;	    //to control the title of topology
    									//	user interface
    private String sLoginDialogTitle; 	//to control the title of login dialog
    private String sProductName;	 	//to store the product name of this EMS
    										//in different language
    private String sHomePageTitle;	 	//to control homepage title of this EMS
    

	
}
