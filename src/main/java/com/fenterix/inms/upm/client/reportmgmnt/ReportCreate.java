/*
 * Client-side handle for one report job: it holds the chosen template, its parameters and report
 * types, drives a report service on the server through the report-management CmdExecutor, and
 * opens the finished report in a browser. A typical order is set_data, then initReport (which
 * stores allParams and the server's serviceId), then constructReport, then getFileName or
 * getExtraInfo, then showUrlInIE. createReport folds the start and process steps into one call.
 * Server calls treat a NONE or null reply as failure. serviceId is -1 until a start call succeeds,
 * and allParams is null until initReport runs.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

public class ReportCreate 
{
	/**
	 * Stays -1 until initReport or createReport stores the id parsed from the server's reply.
	 * getMsg returns null while it is -1, and the page-count and process calls send it as it
	 * stands.
	 */
	private long serviceId;
	/**
	 * Taken from template.JobGroup_id by set_data or given directly by set_Reportdata; whichever
	 * runs later wins.
	 */
	private Long jobGroupId; 

	/**
	 * Filled only by set_Reportdata and returned by getParams; it is separate from paramsList and
	 * allParams.
	 */
	private ArrayList params; 

	private ReportTemplate template = null;
	private ArrayList types = null;
	/**
	 * List from set_data; getCurParams turns its ReportParam elements into tags.
	 */
	private ArrayList paramsList;
	private int templateTypeId = 0;
	private String extraInfo = "";    //reportGroup Info. used to check the report's integrity
	private int templateId = 0;         //= template.id
	/**
	 * The parameter list sent to the server by initReport as arrays[1]. The same list object is
	 * kept, so constructReport's page tags also land in the caller's list. showUrlInIE adds to the
	 * URL only those entries that differ from the template's stored parameters.
	 */
	private ArrayList allParams = null;
                                      

	public ReportCreate()
	{
	    serviceId = -1;
	}
    
	/**
	 * return all tags of template
	 */
	private List getAllTagsOfTemplate()
	{
		// Reloads the template's stored parameters by id and turns each ReportParam into a
		// name/value Tag. Returns null when no template is set or the lookup gives null, and an
		// empty list for an empty lookup.
		List result = null;
		
		if ( template != null )
		{	
			final List parmaList = ClientTemplateUtil.getAllReportParams(String.valueOf(template.getId()));
			
			if ( parmaList != null )
			{
				result = new ArrayList();
				Iterator it = parmaList.iterator();
				
				while ( it.hasNext() )
				{
					final com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam aParam = (com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam)  it.next();
					
					result.add( new Tag( aParam.param_name, aParam.param_value) );
				}
			}
		}

		return result;
	}
	
	/**
	 * showUrlInIE reads extraInfo as semicolon-separated KEY:VALUE pairs, and saveReportObj passes
	 * it unchanged as its last field.
	 */
	public void setExtraInfo(String extra) {
		this.extraInfo = extra;
	}
	
	/**
	 * 
	 * @param paramList
	 * @return map created according to param list.
	 */
	private Map constructParamMap(final List paramList)
	{
		// Keys are tag names and values are tag values. A repeated name keeps its last value, e.g.
		// tags A=1 then A=2 give {A=2}. A null list yields an empty map, so a later set difference
		// against it removes nothing.
		Map result = new HashMap();

		if ( paramList != null )
		{
			final Iterator it = paramList.iterator();

			while ( it.hasNext() )
			{
				Tag tag = (Tag) it.next();
				result.put(tag.strTagName, tag.strTagValue);
			}
		}

		return result;
	}
	
    /**
     * open the report view page in the browser, adding the incomplete/credibility support flags found in extraInfo
     * @param sFirstPageAction
     * @throws UnavailableServiceException
     * @throws MalformedURLException
     */
	public void showUrlInIE(String sFirstPageAction)throws UnavailableServiceException,MalformedURLException
	{
		// A null or empty action returns before anything is built or opened. The action is the
		// report file reference that ends up as the reportfile value.
		if (  (sFirstPageAction == null)
		        || (sFirstPageAction.equals("")))
		    return;
			// The host comes from the client's remote server IP and the port from the topology UI
			// context's web port; the URL always uses plain http.
			String sParamHost = ClientResource.remoteSvrIP;
			String sParamPort = UTopoUIContext.getInstance().getServerWebPort();
			String tagIncomplete="";
			if( (extraInfo != null) && (extraInfo.length()>0) ){
				System.out.println("extraInfo:"+extraInfo);
				// Each semicolon piece must split on ':' into exactly two parts, else it is
				// skipped. split drops trailing empty strings, so 'INCOMPLETE:' gives one part and
				// is skipped. Example: 'INCOMPLETE:1;CREDIBILITY:0' yields 'supportIncomplete=1&'.
				String []infoArray1=extraInfo.split(";");
				for(int j=0;j<infoArray1.length;j++){
				    if ((infoArray1[j] == null) || (infoArray1[j].length()<=0))
				    {
				        continue;
				    }
				    
					String []infoArray2=infoArray1[j].split(":");
					if (  (infoArray2 == null)
					        ||(infoArray2.length != 2))
					{
					    continue;
					}
					
					// Only the value '1' adds a flag, and unknown keys are ignored. Each flag ends
					// in '&', so templateID can follow directly.
					if(infoArray2[0].equals("INCOMPLETE")){
						if(infoArray2[1].equals("1")){
							tagIncomplete = tagIncomplete +"supportIncomplete=1&";
						}
					}else if(infoArray2[0].equals("CREDIBILITY")){
						if(infoArray2[1].equals("1")){
							tagIncomplete = tagIncomplete +"supportCredibility=1&";
						}
					}
				}
			}
			else{
				System.out.println("extraInfo == null or length is zero");
			}
			// reportfile= must stay last here, because the encoded action is appended straight
			// after it as its value.
			String jsp = "/jsp/performance/viewreport.jsp?"+tagIncomplete+"templateID="+templateId+"&"+"clientIP="+ClientResource.clientIP+"&"+"sessionID="+ClientResource.sessionID+"&reportfile=";
			System.out.println("Before convert sFirstPageAction:"+ sFirstPageAction);
			// The one-argument URLEncoder.encode uses the platform default charset and turns '/'
			// into %2F and spaces into '+'.
			sFirstPageAction = URLEncoder.encode(sFirstPageAction);
			String sUrl = "http://" + sParamHost + ":" + sParamPort + jsp + sFirstPageAction;
			System.out.println("After convert sFirstPageAction:"+ sFirstPageAction);
			
			// add all parameters
			final StringBuffer strParams = new StringBuffer( );
			
			if ( allParams != null )
			{
				// Removing the template's entries leaves only parameters whose name or value
				// differs from the stored defaults, since entry equality compares both key and
				// value. Example: template {A=1, B=2} and allParams {A=1, B=3, C=4} leave B=3 and
				// C=4. Only the new map is changed, not allParams.
				Map paramMap = constructParamMap( getAllTagsOfTemplate() );
				final Map allParamsMap = constructParamMap(allParams);
				
				allParamsMap.entrySet().removeAll(paramMap.entrySet()); //make it's complementary set.
				
				final Set paramSet = allParamsMap.entrySet();
				final Iterator it = paramSet.iterator();
				
				// HashMap order is unspecified, so the extra parameters can appear on the URL in
				// any order.
				while ( it.hasNext() )
				{
					final Map.Entry entry = (Map.Entry)  it.next();
					// The '&' goes in before the value check, so a null or empty value adds just
					// the separator.
					strParams.append("&");
					final String key = (String)entry.getKey();
					String value = (String) entry.getValue();
					if ( (value != null) && (!value.equals("")) )
					{
						strParams.append(key);
						strParams.append("=");
						strParams.append(URLEncoder.encode(value));
					}
				}
			}
			
			// This reads the template object, while templateID above comes from the templateId
			// field, which setTemplateID can set to a different number.
			if ( template != null)
			{
				strParams.append("&");
				strParams.append("TEMPLATETYPE_REPORTTEMP_ID="+ template.getId());
			}
			
			sUrl = sUrl + strParams;
			System.out.println("url: " + sUrl);
			
			// Outside debug mode the URL is opened in the default browser through the JNLP
			// BasicService. Any Throwable from lookup or showDocument is swallowed, so a failure
			// shows nothing. A malformed URL still throws MalformedURLException from new URL.
			if (PMConfMgr.DEBUG_REPORT == false)
			{
				URL url = new URL(sUrl);
				// use the JNLP services to display the URL
                try {
                    BasicService basicservice = (BasicService)ServiceManager.lookup("javax.jnlp.BasicService");
                    basicservice.showDocument(url);
                }
                catch (Throwable newe)
                {
                    
                }
			}			
			else
			{
			    // In debug mode no browser is opened.
			    try{
	                if ( null == sFirstPageAction )
	                    System.err.println("reporting fails");
			    }
	            catch (Exception ex)
	            {
	                ex.printStackTrace();
	            }
			}
	}
	
    /**
     * Same as the one-argument version, except that params is inserted raw after sessionID. It
     * must therefore start with '&' and be URL-encoded already, e.g. '&k=v'.
     */
    public void showUrlInIE(String sFirstPageAction,String params)throws UnavailableServiceException,MalformedURLException{
        if (  (sFirstPageAction == null)
                || (sFirstPageAction.equals("")))
            return;
            String sParamHost = ClientResource.remoteSvrIP;
            String sParamPort = UTopoUIContext.getInstance().getServerWebPort();

            String tagIncomplete="";
            // The extraInfo parsing and the parameter steps below repeat the one-argument version
            // line for line, so a change to one usually belongs in both.
            if( (extraInfo != null) && (extraInfo.length()>0) ){
                System.out.println("extraInfo:"+extraInfo);
                String []infoArray1=extraInfo.split(";");
                for(int j=0;j<infoArray1.length;j++){
                    if ((infoArray1[j] == null) || (infoArray1[j].length()<=0))
                    {
                        continue;
                    }
                    
                    String []infoArray2=infoArray1[j].split(":");
                    if (  (infoArray2 == null)
                            ||(infoArray2.length != 2))
                    {
                        continue;
                    }
                    
                    if(infoArray2[0].equals("INCOMPLETE")){
                        if(infoArray2[1].equals("1")){
                            tagIncomplete = tagIncomplete +"supportIncomplete=1&";
                        }
                    }else if(infoArray2[0].equals("CREDIBILITY")){
                        if(infoArray2[1].equals("1")){
                            tagIncomplete = tagIncomplete +"supportCredibility=1&";
                        }
                    }
                }
            }
            else{
                System.out.println("extraInfo == null or length is zero");
            }
            String jsp = "/jsp/performance/viewreport.jsp?"+tagIncomplete+"templateID="+templateId+"&"+"clientIP="+ClientResource.clientIP+"&"+"sessionID="+ClientResource.sessionID+params+"&reportfile=";
            System.out.println("Before convert sFirstPageAction:"+ sFirstPageAction);
            sFirstPageAction = URLEncoder.encode(sFirstPageAction);
            String sUrl = "http://" + sParamHost + ":" + sParamPort + jsp + sFirstPageAction;
            System.out.println("After convert sFirstPageAction:"+ sFirstPageAction);
            
            // add all parameters
            final StringBuffer strParams = new StringBuffer( );
            
            if ( allParams != null )
            {
                Map paramMap = constructParamMap( getAllTagsOfTemplate() );
                final Map allParamsMap = constructParamMap(allParams);
                
                allParamsMap.entrySet().removeAll(paramMap.entrySet()); //make it's complementary set.
                
                final Set paramSet = allParamsMap.entrySet();
                final Iterator it = paramSet.iterator();
                
                while ( it.hasNext() )
                {
                    final Map.Entry entry = (Map.Entry)  it.next();
                    strParams.append("&");
                    final String key = (String)entry.getKey();
                    String value = (String) entry.getValue();
                    if ( (value != null) && (!value.equals("")) )
                    {
                        strParams.append(key);
                        strParams.append("=");
                        strParams.append(URLEncoder.encode(value));
                    }
                }
            }
            
            if ( template != null)
            {
                strParams.append("&");
                strParams.append("TEMPLATETYPE_REPORTTEMP_ID="+ template.getId());
            }
            
            sUrl = sUrl + strParams;
            System.out.println("url: " + sUrl);
            
            if (PMConfMgr.DEBUG_REPORT == false)
            {
                URL url = new URL(sUrl);
                // use the JNLP services to display the URL
                try {
                    BasicService basicservice = (BasicService)ServiceManager.lookup("javax.jnlp.BasicService");
                    basicservice.showDocument(url);
                }
                catch (Throwable newe)
                {
                    
                }
            }          
            else
            {
                try{
                    if ( null == sFirstPageAction )
                        System.err.println("reporting fails");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
    }
	
	/**
	 * Takes the query string after 'viewreport.jsp?' and hands it to generateReportAtLocalSite of
	 * a class named UPMDebugReportService, loaded by name and created with its no-argument
	 * constructor. Any failure, including a missing class, is rethrown as RuntimeException.
	 */
	private void generateReportAtLocalSide(String _url)
	{
		// keep only the query string of _url
	    String qryString = _url.substring(_url.indexOf("viewreport.jsp?") + "viewreport.jsp?".length());

	    try 
	    {
	        Class debugReportService = Class.forName("UPMDebugReportService");
	        Method method = debugReportService.getMethod("generateReportAtLocalSite", new Class[] { String.class });
	        method.invoke(debugReportService.newInstance(), new Object[] {qryString});
	    } 
	    catch (Exception exception) 
	    {
	        throw new RuntimeException(exception);
	    }
	}

	/**
	 * Stores the template, its parameter list and report types, and copies the template's id into
	 * templateId. template must be non-null, since its JobGroup_id is read outside the null check.
	 */
	public void set_data(ReportTemplate template, ArrayList paramsList,ArrayList types )
	{
	    this.template = template;
	    if (  template != null)
	    {
	        templateId = template.getId();
	    }
	    
		this.jobGroupId = new Long( template.JobGroup_id );
		this.paramsList = paramsList;
		this.types = types;
	}
	
	/**
	 * Overrides the templateID sent in the report URL without changing template, so templateID and
	 * TEMPLATETYPE_REPORTTEMP_ID can then differ.
	 */
	public void setTemplateID(int id){
		templateId = id;
	}
	
	public ArrayList getTypes()
	{
		return types;
	}
	
	public ReportTemplate getTemplate()
	{
		return template;
	}
	
	public int getTemplateTypeId(){
		return templateTypeId;
	}

    /**
     * Sets jobGroupId and params only; template, types and paramsList are left as they are.
     */
    public void set_Reportdata (Long a,ArrayList params){
	    this.jobGroupId=a;
	    this.params=params;
	}

	public ArrayList getParams()
	{
		return params;
	}
	
	
	public Long getJobGroupId()
	{
		return jobGroupId;
	}
	
	public ArrayList getParamsList()
	{
		return paramsList;
	}
	
	/**
	 * 
	 * @return file type tag followed by the report template params
	 */
	public ArrayList getCurParams()
	{
		// Returns null without a template; otherwise paramsList must be non-null. The result
		// starts with TEMPLATETYPE_FILE_TYPE=html, then has one tag per ReportParam in list order,
		// skipping other elements: [ReportParam(a,1), "x", ReportParam(b,2)] gives
		// [TEMPLATETYPE_FILE_TYPE=html, a=1, b=2].
		ReportTemplate template = getTemplate();

		if ( template == null)
		{
		    return null;
		}

		ArrayList paramsList = getParamsList(); 
		
		ArrayList types = getTypes();

		ArrayList tagList = new ArrayList ();
		Object obj1 = null;
		String tagName = null;
		String tagValue = null;
		Tag tempTag = null;
		
		System.out.println("template name: " + template.name + " template id: " + template.id); 
		
		for (int i = 0; i < paramsList.size(); i ++)
		{
			obj1 = paramsList.get(i);
			if (obj1 instanceof ReportParam){

				tagName = ((ReportParam)obj1).param_name;
				tagValue = ((ReportParam)obj1).param_value;
				tempTag = new Tag(tagName,tagValue);
				tagList.add(tempTag);
			}
		}
		
		System.out.println("getCurParams() tag count:" + tagList.size());
		
		Object curReportType = null;
		if ( (types != null) && (!types.isEmpty()) )
			curReportType = types.get(0);

		ArrayList tmpList = new ArrayList();
		tmpList.add(curReportType);

		ArrayList params = new ArrayList();
		
		params.add( new Tag("TEMPLATETYPE_FILE_TYPE", "html") );
		
		params.addAll(tagList);
		
		return params;
	}
	
	/**
	 * Asks the server for the current progress message of this service. Returns null while
	 * serviceId is -1, and also on a NONE reply (its exception printed) or a null reply; otherwise
	 * returns the reply's text.
	 */
	public String getMsg()
	{
	    CmdExecutor cmd = null;
        
        if(serviceId==-1)
            return null;
        
        Long param = new Long( serviceId );
        
        Object obj = null;
        
        
        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        
        if (cmd != null)
        {
            obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetMsg,param);
            
            
            if ( obj instanceof NONE || obj == null)
            {
                //wrong
                if (obj instanceof NONE)
                {                    
                    NONE none = (NONE)obj;
                    none.getEx().printStackTrace();
                }
                
                if (obj == null)
                {
                    System.out.println("return null");
                    return null;
                }
                else
                    System.out.println("doSmartCommand run error");
                    return null;
                
            }
        }
        
        return obj.toString();
	}
	
	/**
	 * 
	 * @param arrays
	 * @return service id
	 */
	public Long initReport(Object[] arrays)
	{
	    // Starts a server report service for arrays. arrays[1] must be an ArrayList or null, and
	    // it becomes allParams before the call, even when the call then fails. The reply's text
	    // must parse as a long; it is stored in serviceId and returned. A NONE or null reply
	    // returns null and leaves serviceId unchanged.
	    CmdExecutor cmd = null;
	    
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
	    allParams = (ArrayList)arrays[1];
	    
	    if (cmd != null)
	    {
	    	obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_StartService,arrays);
	    	
	    	
	    	if ( obj instanceof NONE || obj == null)
	    	{
	    		//wrong
	    		if (obj instanceof NONE)
	    		{                    
	    			NONE none = (NONE)obj;
	    			none.getEx().printStackTrace();
	    		}
	    		
	    		if (obj == null)
	    		{
	                System.out.println("return null");
	    			return null;
	    		}
	            else
	                System.out.println("doSmartCommand run error");
	    			return null;
	    		
	    	}
	    }
	    
		System.out.println("serviceid: " + obj.toString() );
		this.serviceId = Long.parseLong( obj.toString() );
		
		System.out.println("long serviceid: " + this.serviceId);
	    
	    return new Long(obj.toString());
		
	}
	
	/**
	 * Returns -1 without an executor or on a NONE or null reply; any other reply must be an
	 * Integer. It uses the current serviceId, so call it after a start call.
	 */
	public int getTotalPageCount()
	{
	    int result = -1;
	    
	    CmdExecutor cmd = null;
	    
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);

	    if (cmd != null)
	    {
	        obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetTotalPageCount, new Long( this.serviceId ) );
	        
	        if (  !(obj instanceof NONE) && obj!= null)
	        {
	            
	            result = ((Integer)obj).intValue();
	            
	        }
	    }
	    
	    return result;
	}

	/**
	 * Same pattern as getTotalPageCount; -1 means the page number is unknown.
	 */
	public int getCurrentPageNo()
	{
	    int result = -1;
	    
	    CmdExecutor cmd = null;
	    
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);

	    if (cmd != null)
	    {
	        obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetCurrentPageNo, new Long( this.serviceId ) );
	        
	        if (  !(obj instanceof NONE) && obj!= null)
	        {
	            
	            result = ((Integer)obj).intValue();
	            
	        }
	    }
	    
	    return result;
	}
	/**
	 * create report
	 * @param objectId
	 * @return	true, if successfully
	 */
	public boolean constructReport(Long objectId) throws Exception
	{
	    // Has the server process this service's report. A NONE reply rethrows its exception, a
	    // null reply gives false, and the result is true only when the reply text is 'true'.
	    // allParams must already be set by initReport, since the page tags are added to it before
	    // the result is checked.
	    CmdExecutor cmd = null;
	    
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);

	    if (cmd != null)
	    {
	        obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_ProcessReport, new Long( this.serviceId ) );
	        
	        if ( obj instanceof NONE || obj == null)
	        {
	            //wrong
	            if (obj instanceof NONE)
	            {                    
	                NONE none = (NONE)obj;
	                throw (none.getEx());
	            }
	            
	            if (obj == null)
	            {
	                System.out.println("return null");
	                return false;
	            }
	            else
	                System.out.println("doSmartCommand run error");
	                return false;
	            
	        }
	    }
	    
	    // add current page no to allParams 
	    final int pageNo = getCurrentPageNo();
	    // Page tags are added even when the reply is not 'true'. Example: page 2 of 5 appends
	    // CURRENT_PAGE_NO=2 and TOTAL_PAGES=5. A second call appends them again, and
	    // constructParamMap keeps the later tag, so the URL shows the newest values.
	    if ( pageNo != -1 )
	    {
	        allParams.add( new Tag("CURRENT_PAGE_NO", String.valueOf(pageNo)) );
	    }
	    
	    // add total page count to allParams 
	    final int totalPageCount = getTotalPageCount();
	    if ( totalPageCount != -1 )
	    {
	        allParams.add( new Tag("TOTAL_PAGES", String.valueOf(totalPageCount)) );
	    }
	    
	    System.out.println("CMD_ACTION_ProcessReport:" + obj.toString());
	    if (obj.toString().equals("true"))
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}
	
	/**
	 * 
	 * @param arrays
	 * @return	true, if successfully
	 */
	public boolean createReport(Object[] arrays)
	{
	    // Starts the service and processes it in one call, storing serviceId in between like
	    // initReport but without setting allParams. Errors from either step are printed rather
	    // than thrown and give false; the result is true only when the process reply text is
	    // 'true'.
	    CmdExecutor cmd = null;
	    
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
  
	    if (cmd != null)
	    {
	    	obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_StartService,arrays);
	    	
	    	
	    	if ( obj instanceof NONE || obj == null)
	    	{
	    		//wrong
	    		if (obj instanceof NONE)
	    		{                    
	    			NONE none = (NONE)obj;
	    			none.getEx().printStackTrace();
	    		}
	    		
	    		if (obj == null)
	    		{
	                System.out.println("return null");
	    			return false;
	    		}
	            else
	                System.out.println("doSmartCommand run error");
	    			return false;
	    		
	    	}
	    }
	    
		System.out.println("serviceid: " + obj.toString() );
		this.serviceId = Long.parseLong( obj.toString() );
		
		System.out.println("long serviceid: " + this.serviceId);
		
		// The service is processed under the id just stored.
		if (cmd != null)
		{
		    obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_ProcessReport, new Long( this.serviceId ) );
		    
		    if ( obj instanceof NONE || obj == null)
		    {
		        //wrong
		        if (obj instanceof NONE)
		        {                    
		            NONE none = (NONE)obj;
		            none.getEx().printStackTrace();
		        }
		        
		        if (obj == null)
		        {
		            System.out.println("return null");
		            return false;
		        }
		        else
		            System.out.println("doSmartCommand run error");
		            return false;
		        
		    }
		}
		
	    System.out.println("CMD_ACTION_ProcessReport:" + obj.toString());
	    
	    if (obj.toString().equals("true"))
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}
	
	/**
	 * get extra info
	 * 
	 * @param serviceId
	 * @return	extra info of the report;	null, if fails
	 */
	public String getExtraInfo(long serviceId)
	{
	    // Queries extra information for the serviceId argument, not the field. Returns the reply
	    // text, or null on a NONE or null reply. The result is not stored; showUrlInIE and
	    // saveReportObj read only what setExtraInfo sets.
	    String info = null;
	    CmdExecutor cmd = null;
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);

	    if (cmd != null)
	    {
	        obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetReportExtraInfo, new Long(serviceId) );
	        
	        if ( obj instanceof NONE || obj == null)
	        {
	            //wrong
	            if (obj instanceof NONE)
	            {                    
	                NONE none = (NONE)obj;
	                none.getEx().printStackTrace();
	            }
	            
	            if (obj == null)
	            {
	                System.out.println("return null");
	                return null;
	            }
	            else
	                System.out.println("doSmartCommand run error");
	                return null;
	            
	        }
	    }
	    
	    System.out.println("CMD_ACTION_GetExtraInfo:" + obj.toString());
	    
	    info = obj.toString();
		
		return info;
	}
	
	/**
	 * get file name
	 * 
	 * @param serviceId
	 * @return	file name , if file is created;	null, if fails
	 */
	public String getFileName(long serviceId)
	{
	    // Same pattern as getExtraInfo, applied to the generated report's file name.
	    String fileName = null;
	    CmdExecutor cmd = null;
	    Object obj = null;
	 
	    
	    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);

	    if (cmd != null)
	    {
	        obj =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetFileName, new Long(serviceId) );
	        
	        if ( obj instanceof NONE || obj == null)
	        {
	            //wrong
	            if (obj instanceof NONE)
	            {                    
	                NONE none = (NONE)obj;
	                none.getEx().printStackTrace();
	            }
	            
	            if (obj == null)
	            {
	                System.out.println("return null");
	                return null;
	            }
	            else
	                System.out.println("doSmartCommand run error");
	                return null;
	            
	        }
	    }
	    
	    System.out.println("CMD_ACTION_GetFileName:" + obj.toString());
	    
	    fileName = obj.toString();
		
		return fileName;
	}
	
	/**
	 * view report
	 * @param fileName
	 */
	public void viewReport(String fileName)
	{
		// fileName is appended straight after the fixed base directory with no separator, so
		// '/a.html' gives '...D:/UPM_3G/a.html'. exec starts the command without waiting for it,
		// and any exception is only printed.
		String path = fileName;

		Runtime cmd = Runtime.getRuntime ();
		String strBase="C:/Program Files/Internet Explorer/iexplore.exe D:/UPM_3G";
		String strOP=strBase + path;
		System.out.println(strOP);
		try{
			
		cmd.exec(strOP);
		}
		catch(Exception newe)
		{
			newe.printStackTrace();
		}
		
		return;
	}
	
	/**
     * save report obj
     * 
     * @param fileName
     * @return	obj name , if file is created;	null, if fails
     */
    public String saveReportObj(String fileName)
    {
        CmdExecutor cmd = null;
        Object rc = null;
        
        Date curDate = new Date();
      
        // Logging only: Date.parse of the GMT text gives epoch milliseconds rounded down to whole
        // seconds.
        System.out.println(" long : " + Date.parse(curDate.toGMTString()));
        
        Calendar c2 = Calendar.getInstance();
        c2.setTime(curDate);
        
        Calendar curTime = c2;
        
        // The name comes from the current time in GMT text form at second precision, so two saves
        // in the same second get the same name.
        String reportName = "report" + curDate.toGMTString();
        
        String type = "0";

       
        String fileAmount = "1";
        

        String status = "2";
            
        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        
        Object[] array = new Object[8];
        
        // The eight fields go in this fixed order. Index 0 needs a ReportType at the head of
        // types, so set_data must have supplied a non-empty types list. The other fixed strings
        // are sent as they stand, and extraInfo travels last.
        array[0] = Integer.toString( ((ReportType)this.getTypes().get(0)).id);
        array[1] = fileName;
        array[2] = curTime;
        array[3] = reportName;
        array[4] = fileAmount;
        array[5] = type;
        array[6] = status;
        array[7] = extraInfo;
    
        
        // On success the reply text is returned as the saved object's name; a NONE or null reply
        // returns null.
        if (cmd != null)
        {
            rc =  cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_SaveReportObj,  array );
            
            if ( rc instanceof NONE || rc == null)
            {
                //wrong
                if (rc instanceof NONE)
                {                    
                    NONE none = (NONE)rc;
                    none.getEx().printStackTrace();
                }
                
                if (rc == null)
                {
                    System.out.println("return null");
                    return null;
                }
                else
                    System.out.println("doSmartCommand run error");
                    return null;
                
            }
        }
        
        System.out.println("CMD_ACTION_GetFileName:" + rc.toString());
        
        fileName = rc.toString();
        
        return fileName;
    }

	/**
     * release report service id; nothing is released, always returns false
     * 
     * @param serviceId
     * @return	false
     */
	public boolean releaseService(long serviceId)
	{
	    boolean bReturn = false;


		return bReturn;
	}
	
	public long getServiceId()
	{
	    return serviceId;
	}
    
}
