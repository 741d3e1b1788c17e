/*
 * Gathers static helpers for the topology UI: image and resource lookup, opening pages in a
 * browser through the web server, GB2312/ISO-8859-1 text conversion, time formatting, small array
 * and Vector sorting helpers, and Swing window styling. The text conversion follows Main.LANGUAGE
 * and two public target-encoding fields. Most methods read shared static settings from Main
 * (WEBROOT, LANGUAGE, TO_ENCODING, debug flags, session data) rather than taking them as
 * arguments, so those must be set before the helpers are used. Lookup failures are printed and
 * returned as null rather than thrown.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.GenericAlarm;
import com.fenterix.inms.topoui.res.DummyClass;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class SomeUtils {
	final static int MIN_GB2312_CODE_VALUE = 5000; 
    final static String GB2312 = "gb2312";
    final static String ISO_8859_1 = "iso-8859-1";
    
   /**
     * Shows the given page in the browser.
     */
    public static boolean OpenPageDocument(Main applet, String urlString, String targetName)
    {
        // Delegates to showUrlInIE, which decides between opening the page directly and routing it
        // through the server.
        return showUrlInIE(urlString);
    }
    
    /**
     * Retrieve Image. can understand web images
     * ( the image name start with WEBROOT is web image)
     */    
    public static Image GetImage(String imageFileLocation)
    {
        Image img = null;
        try
        {
            URL url = null;
            String imagerelativepath = "";
            // Only the part after WEBROOT is checked for the images prefix; a location outside
            // WEBROOT leaves imagerelativepath empty, so it never takes the web-image branch.
            if(imageFileLocation.startsWith(Main.WEBROOT))
            {
                imagerelativepath = imageFileLocation.substring(Main.WEBROOT.length()); 
            }
            if(imagerelativepath.startsWith("images"))  //got web images
            {                
                // substring(7) drops "images" and the separator after it, so "images/alarm.gif"
                // becomes "alarm.gif", which GetWebImagesURL then looks up again under images/
                // beside DummyClass.
                url = GetWebImagesURL(imagerelativepath.substring(7)); 
                if( url == null) return null;
            }
            else
            if(imageFileLocation.toLowerCase().indexOf("http:/")>=0)  //got url resource
            {                
                // Any location that contains "http:/", in any case and anywhere in the string, is
                // treated as an absolute URL; "https:/" does not contain that text and falls
                // through to the resource lookup.
                url = new URL(imageFileLocation); 
                if( url == null) return null;
            }
            else
            {
                // Everything else, including WEBROOT paths outside images, is resolved as a
                // class-path resource relative to this package.
                url = GetResourceURL(imageFileLocation);
                if( url == null) return null;
            }
            ImageIcon aIcon = new ImageIcon(url);
            img = aIcon.getImage();
            // ImageIcon waits for the image to load, so a negative width means loading failed, and
            // null is returned instead of an unusable image.
            if(img.getWidth(null) >= 0)
			   return img;
		    else 
			    return null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

	/**
	 * Used only to reach SomeUtils.class for resource lookups.
	 */
	private static SomeUtils dummyInstance = new SomeUtils();
    /**
     * Return the resource of the specified file. Return NULL if not found
     * @param resourceName The name of the resource
     * @return URL pointer or NULL if no resource
     */
    public static URL GetResourceURL(String resourceName) 
    {
        try
        {
            // Class.getResource resolves a name without a leading slash against this class's
            // package and returns null when nothing is found.
            return dummyInstance.getClass().getResource(resourceName);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }
    
    public static URL GetWebImagesURL(String imageName) 
    {
        try
        {
            // Web images are looked up in the images folder beside DummyClass, not beside
            // SomeUtils.
            return DummyClass.class.getResource("images/" + imageName);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }


    /**
     * Prints only when Main.DEBUG_PRINT is set; the flag is checked on every call, so it can be
     * switched at run time.
     */
    public static void DEBUG(String sMsg) 
    {
        if (Main.DEBUG_PRINT) 
        {
            System.out.println("[Debug]:" + sMsg);
        }
    }

    
    
    /**
     * Gated by Main.ERR_DEBUG_PRINT independently of DEBUG; output still goes to standard out.
     */
    public static void ERR_DEBUG(String sErrorMsg) 
    {
        if (Main.ERR_DEBUG_PRINT) 
        {
            System.out.println("[Error-Debug]:" + sErrorMsg);
        }
    }    
    
    /**
     * get all keys in an Properties;
     */
    public static String[] getKeys(Properties prop)
    {
        // The array is sized from size() and filled in the table's enumeration order, which is
        // unspecified; a key that is not a String throws ClassCastException.
        String[] rtns = new String[prop.size()];
        Enumeration keys = prop.keys();
        int i = 0;
        String key;
        while (keys.hasMoreElements()) {
            key = (String)keys.nextElement();
            rtns[i++] = key;
        }
        return rtns;
    }
      
    /**
     * Converts the label to the encoding needed for frame titles.
     */
    public static String ConvertEncodingForFrameTitle(final String label) {        
        // English-language clients get the label back untouched; the match is case-insensitive,
        // and a null LANGUAGE falls through to conversion.
        if (Main.LANGUAGE!=null
            && Main.LANGUAGE.equalsIgnoreCase("English")
        ) {
            return label;
        }
        
        // A label counts as ISO whenever EncodingTransformer does not detect GB2312, and it is
        // converted only when FRAMETITILE_NEED_ENCODING differs from that detected encoding. With
        // the default ISO target, an ISO label is returned as is and a GB2312 label is converted
        // to ISO.
        if (is_iso_string(label)) {
            if (FRAMETITILE_NEED_ENCODING.equals(ISO_8859_1)) {
            	return label;
        	} else {
                return convert_string(label, ISO_8859_1, GB2312);
        	}
        }

        if (FRAMETITILE_NEED_ENCODING.equals(GB2312)) {
            return label;
        } else {
            return convert_string(label, GB2312, ISO_8859_1);
        }
            
    }


	/**
	 * Converts the label to the encoding needed for ILT objects.
	 */
	public static String ConvertEncodingForIltObject(final String label) {        
        if (Main.LANGUAGE!=null
            && Main.LANGUAGE.equalsIgnoreCase("English")
        ) {
            return label;
        }
            
		// EncodingTransformer does the conversion, with the target taken from
		// ILTOBJECT_NEED_ENCODING (GB2312 by default).
		return EncodingTransformer._ConvertString(label,  ILTOBJECT_NEED_ENCODING);
            
	}
	
	
    /**
     * Converts only when the detected encoding differs from toEncoding, which is compared
     * case-insensitively; a string already in the target, or any other target name, comes back
     * unchanged.
     */
    public static String DoConvertForDBText(final String src, final String lan, final String toEncoding) {
    	if (lan!=null && lan.equalsIgnoreCase("English")) return src;
    	
        if (is_iso_string(src) && toEncoding.equalsIgnoreCase(GB2312)) {
            return convert_string(src, ISO_8859_1, GB2312);
        }

        if (is_gb2312_string(src) && toEncoding.equalsIgnoreCase(ISO_8859_1)) {
            return convert_string(src, GB2312, ISO_8859_1);
        }
    
        return src;
    }

    public static String DoConvertForDBText(final String src) {
    	if (Main.LANGUAGE!=null && Main.LANGUAGE.equalsIgnoreCase("English")) return src;
        	
        // Unlike the three-argument overload, Main.TO_ENCODING is matched case-sensitively, so it
        // must equal the lowercase constants exactly to trigger a conversion.
        if (is_iso_string(src) && Main.TO_ENCODING.equals(GB2312)) {
            return convert_string(src, ISO_8859_1, GB2312);
        }

        if (is_gb2312_string(src) && Main.TO_ENCODING.equals(ISO_8859_1)) {
            return convert_string(src, GB2312, ISO_8859_1);
        }
    
        return src;
    }
    
    /**
     * Public and mutable, so a change made anywhere alters every later conversion.
     */
    public static String ILTOBJECT_NEED_ENCODING = GB2312;
    public static String FRAMETITILE_NEED_ENCODING = ISO_8859_1;
   
    
     static String convert_string(final String src, final String from, final String to) {
    	return EncodingTransformer.convert_string(src, from, to);
    }
    
    /**
     * Any string not recognised as GB2312 is treated as ISO-8859-1; there is no third outcome.
     */
    static boolean is_iso_string(final String src) {
        return !is_gb2312_string(src);
    }
     
    static boolean is_gb2312_string(final String src) {
    	return EncodingTransformer.is_gb2312_string(src);
    }


	/**
	 * Converts the label for display in Swing components.
	 */
	public static String ConvertString4SwingDisplay(final String label) {
		return EncodingTransformer.ConvertString4SwingDisplay(label);
	}    
    
    
	public static final String SMS_CENTTER = "SMSCenter";
	
    /**
     * Get the current time as a string value
     * @return the current time in string format
     */
    
    public static String GetCurrentTime() 
    {
        Date nowDate = new Date();   
        return ConvertTime(nowDate.getTime());
    }

	
    /**
     * Called here and there
     * @return Date in string format
     */
    public static String ConvertTime(long time)
    {
        // Year and month come from the deprecated Date getters, and their offsets (years since
        // 1900, zero-based month) are added back below; the day comes from Calendar. All of them
        // use the default time zone.
        Date date = new Date();
        date.setTime(time);
		Calendar cal = Calendar.getInstance(); 
		cal.setTime(date); 
		String strDateFormat = ""; 
		int y=100, m=1, d=1, hh=12, mm=30, ss=30; 
		y = date.getYear(); 
		m = date.getMonth(); 
		d = cal.get(Calendar.DAY_OF_MONTH); 
		hh = date.getHours(); 
		mm = date.getMinutes(); 
		ss = date.getSeconds(); 
		y+=1900; 
		m+=1;
        String strMinute, strSecond;
        // Only minutes and seconds are zero-padded: hour 9, minute 5 and second 30 render as
        // 9:05:30, and month and day get no leading zero.
        if (mm<10)
            strMinute = "0"+String.valueOf(mm);
        else
            strMinute = String.valueOf(mm);
        if (ss<10)
            strSecond = "0"+String.valueOf(ss);
        else
            strSecond = String.valueOf(ss);
        strDateFormat = y+"-"+m+"-"+d+" "+hh+":"+strMinute+":"+strSecond;         

        return strDateFormat;
    }

    /**
     * @return true if the list contains the item
     */
    public static boolean isIncludeItem(String[] list, String item)
    {
        // Every list element must be non-null or equals throws; a null item simply never matches.
        for (int j = 0; j<list.length; j++)
        {
            if (list[j].equals(item))
                return true;
        }
        return false;
    }
    
    
	public static final int DEVICEMGR_URL = 1;
	public static final int LOCATINGALERT_URL = 2;
	public static final int BOOLMODE_YESNO = 1;
	public static final int BOOLMODE_TRUEFALSE = 2;
    
	/**
	 * @return the URL for the given node and URL type, or null for an unknown type
	 */
	public static String GetSpecialURL(Main theMain, int urlType, String nodeType, String moName)
	{
		// The SMS centre type is checked first, case-insensitively, and takes precedence over
		// urlType; nodeType must not be null.
		if (nodeType.equalsIgnoreCase(SMS_CENTTER))
		{
			String strShortMessageCenterUrl = "";
			strShortMessageCenterUrl = Main.WEBROOT + strShortMessageCenterUrl;
			return strShortMessageCenterUrl;
		}
		
		String strUrlType = null;
		if (urlType == DEVICEMGR_URL)
		{
			strUrlType = "DEVICEMGR";
			// The display manager builds the URL from the element name and a fixed type keyword;
			// both branches pass null as the failed entity.
			return theMain.getUIDisplayManager().getEMSURL(moName, strUrlType, null);
		}
		else if (urlType == LOCATINGALERT_URL)
		{
			// no failed entity is passed
			String highestFailedEntity = null;
			strUrlType = "LOCATINGALERT";
			return theMain.getUIDisplayManager().getEMSURL(moName, strUrlType, highestFailedEntity);
		}
	
		return null;
	}      

	/**
	 * @return true if the string parses as a number
	 */
	public static boolean IsNumberString(String str) 
	{
		try {
			// Float.parseFloat also accepts surrounding whitespace, NaN, Infinity and a trailing f
			// or d, so "1.5f" counts as a number; null throws and is reported as false.
			Float.parseFloat(str);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}       
      
	public static Vector makeOrderList(Vector theObjList, long[] longList)
	{
		int len = theObjList.size();
		// The result holds the len sorted elements followed by the len empty strings appended
		// here; only the first len positions take part in the sort, and longList needs at least
		// len entries.
		Vector theList2 = (Vector)theObjList.clone();
		for (int i=0; i<len; i++)
			theList2.addElement("");

		// Exchange sort in descending key order that swaps objects and keys together and reorders
		// the caller's array in place. For example, keys 3,7,5 for a,b,c end as 7,5,3 with order
		// b,c,a. The sort is not stable: keys 1,1,2 for a,b,c end as 2,1,1 with c,b,a.
		for (int i=0; i<len; i++)
		{
			for (int j=i+1; j<len; j++)
				if (longList[j]>longList[i])
				{
					Object obj_i = theList2.elementAt(i);
					Object obj_j = theList2.elementAt(j);
					theList2.setElementAt(obj_i, j); 
					theList2.setElementAt(obj_j, i); 
					swapLong(longList, i, j);
				}
		}
		return theList2;
	}

	public static void makeOrderList(long[] longList)
	{
		// The same descending exchange sort, applied in place to the array alone.
		int len = longList.length;
		for (int i=0; i<len; i++)
		{
			for (int j=i+1; j<len; j++)
				if (longList[j]>longList[i])
					swapLong(longList, i, j);
		}
	}

	static void swapLong(long[] aList, int i, int j)
	{
		long tmpSwap = 0; 
		tmpSwap = aList[i]; 
		aList[i] = aList[j]; 
		aList[j] = tmpSwap; 
	}

	static Vector makeSeverityOrderList(Vector theObjList, long[] theSeverityList, long[] theModTimeList)
	{
		// A length mismatch returns the caller's own Vector rather than a copy; otherwise only the
		// arrays' lengths are used, never their contents.
		if (theModTimeList.length != theSeverityList.length)
			return theObjList;
		int len = theObjList.size();
		Vector theList2 = (Vector)theObjList.clone();
		for (int i=0; i<len; i++)
		{
			for (int j=i+1; j<len; j++)
			{
				// Every element must be a GenericAlarm. Lower severity values move to the front,
				// and among equal severities the later updated time comes first; severities 2,1
				// become 1,2.
				GenericAlarm obj_i = (GenericAlarm)theList2.elementAt(i);
				GenericAlarm obj_j = (GenericAlarm)theList2.elementAt(j);
				if( obj_j.getSeverity() < obj_i.getSeverity() ) 
				{
					theList2.setElementAt(obj_i, j); 
					theList2.setElementAt(obj_j, i); 
				}
                else if( obj_j.getSeverity() == obj_i.getSeverity() ) 
				{
                    if( obj_j.getUpdatedTime() > obj_i.getUpdatedTime() ) 
				    {
					    theList2.setElementAt(obj_i, j); 
					    theList2.setElementAt(obj_j, i); 
				    }
				}
			}            
		}
		return theList2;
	}
      
	/**
	 *
	 * @param _applet Main
	 * @param objName java.lang.String
	 * @param urlString java.lang.String
	 */
	static void ShowNavigationErrorDialog(Main _applet, String objName, String urlString) 
	{
		String msg = null;
		// A null URL means no URL could be obtained, and a non-null one means it failed to open;
		// the text comes from TextResourceAPI.
		if (urlString==null)
			msg = TextResourceAPI.getString("Cannot Get NE Navigation URL!");
		else
			msg = TextResourceAPI.getString("Error to Access NE Navigation URL") + ":" + urlString;
		// The StdMessageDialog constructor lays out, centres and shows the dialog itself, so dlg
		// needs no further call.
		StdMessageDialog dlg = new StdMessageDialog(
						_applet.getMainFrame(),
						TextResourceAPI.getString("Error"),
						msg
	  					);
	} 


	public static String[] appendItem2StringArray(String[] list, String item)
	{
		// Returns a new array one element longer with the item last and leaves the input
		// unchanged; {a,b} plus c gives {a,b,c}.
		String[] listRtn = new String[list.length+1];
		for (int i=0; i<list.length; i++)
			listRtn[i] = list[i];
		listRtn[list.length] = item;
		return listRtn;
	}
     


	public static void PrintTimeConsuming(String executeSubject, long howmanyMs) {
	}
	     
	    /**
	     * Output needs both this flag and Main.DEBUG_PRINT, because D_PrintTimeConsuming prints
	     * through DEBUG; the figure shown is t2 minus t1 in milliseconds.
	     */
	    static boolean D_DEBUG = true;
	    public static void D_PrintTimeConsuming(String executeSubject, long t1, long t2)
	    {
	    	if (D_DEBUG) DEBUG("@@@ <" + (t2-t1) + "> (ms) to execute: " + executeSubject);
	    }
	
	
        /**
     * @param iepage -- str contains the whole url of the destination page.
     */
    public static boolean showUrlInIE(String iepage){
 
        String sUrl= Main.DOCUMENT_BASE + "/jsp/pagerouter.jsp";
        
        // Pages under WEBROOT go through pagerouter.jsp, which receives the page URL-encoded with
        // the platform default encoding plus the user name and JSP session id; other URLs are
        // opened as given.
        if(!iepage.startsWith(Main.WEBROOT)){
            // not a page under WEBROOT, open it directly
            sUrl = iepage;
        }else{
            sUrl = sUrl + "?url=" + URLEncoder.encode(iepage) + "&userName=" + Main.USER_NAME + "&sessionid=" + Main.JSP_Session_ID;
        }
        return SwingCommon.showURLInIE(sUrl);
    } 
    
    
    /**
     * we set the dialog in the center of the screen we see.
     */
    public static void centerDialogOnScreen(JDialog myDialog) {


        // The dialog's size must be set before this call. A dialog larger than the screen is
        // clamped to 1 so its top-left stays visible: width 1200 on a 1024-wide screen gives
        // (1024-1200)/2 = -88, which becomes 1.
        Dimension dialogSize = myDialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        int nLocX = (screenSize.width - dialogSize.width) / 2;
        int nLocY = (screenSize.height - dialogSize.height) / 2;

        if (nLocX < 0) {
            nLocX = 1;
        }

        if (nLocY < 0) {
            nLocY = 1;
        }
        
        myDialog.setLocation(nLocX, nLocY);
    }
    
    /**
     * Sets a compact title bar, a gray border and the frame icon.
     */
    public static void setJInternalFrameStyle(JInternalFrame frame) {
        // Assumes the frame's UI is a BasicInternalFrameUI, otherwise the cast throws; when a
        // title pane exists it is made 20 pixels high.
        JComponent north = ((BasicInternalFrameUI) frame.getUI())
        .getNorthPane();

        if (north != null) {
            north.setPreferredSize(new Dimension(10, 20));
        }
        frame.setBorder(BorderFactory.createLineBorder(Color.gray));
        String path = Main.RES_PATH +"internalframeicon.gif";
        // The frame icon is loaded through GetImage from Main.RES_PATH.
        java.awt.Image uiIcon = SomeUtils.GetImage(path);
        frame.setFrameIcon(new ImageIcon(uiIcon));
    }
}
