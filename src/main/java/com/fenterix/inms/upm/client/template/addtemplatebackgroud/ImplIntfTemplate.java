/*
 * Builds a report template in the background from a data source, a list of measurement objects and
 * a chosen set of measurement items. The caller constructs it and may query getAllTopoInfo,
 * getAllMIList and getAllReportDirectory to offer choices. It then sets the items, the topology
 * info and the directory before calling createTemplate. createTemplate fills the shared tagList by
 * running the base-info, measurement-object and item steps in that order. It appends fixed tags
 * and passes the name and tag list to TemplateClientMgr, which adds the template.
 */
package com.fenterix.inms.upm.client.template.addtemplatebackgroud;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementPanel;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTree;

public class ImplIntfTemplate implements IntfTemplate
{
	/**
	 * Measurement objects given at construction; its elements must be MeasurementObject instances,
	 * because getMOTaglist copies them into a MeasurementObject array.
	 */
	private List moList;
	/**
	 * Items set by setMIlist, each becoming one DISPLAY_TABLE_INDEX tag; it must be set before
	 * createTemplate.
	 */
	private List miList;
	private String name;
	private String templateDirectoryID;
	private DataSource datasource;
	/**
	 * Set by setTopoinfo; its name becomes the MO_TOPONAME tag, so it must be set before
	 * createTemplate.
	 */
	private NamePair namepairTopoinfo;
	/**
	 * Accumulates every tag the builder methods append; it is never cleared, so a second
	 * createTemplate call adds its tags after those of the first.
	 */
	private ArrayList tagList = new ArrayList();


	public ImplIntfTemplate(String templatename, DataSource Datasource, List moList)
	{
		
		name = templatename;
		datasource = Datasource;
		this.moList = moList;
	}

	
	public void setMIlist(List miList){
		this.miList = miList;	
	}
	
	public void setTemplateDirectory(ReportDirectory TemplateDirectory){
		// Stores the id as a decimal string, for example id 12 gives "12", which createTemplate
		// sends as TEMPLATE_DIRECTORY_ID.
		templateDirectoryID = Integer.toString(TemplateDirectory.getId());
	}

	public void setTopoinfo(NamePair namepair){
		this.namepairTopoinfo = namepair;
	}
	
	/**
	 * Returns the keys of the measurement type's topology-info map in key-set iteration order;
	 * every key must be a NamePair or the cast fails.
	 */
	public ArrayList getAllTopoInfo()
	{
		Map topoInfo = datasource.getMeasurementType().getTopoInfo();
		Set keyList = topoInfo.keySet();
		NamePair namePair = null;
		Object displayName = null;
		ArrayList alTopoInfoSet = new ArrayList();
		
		for (int i = 0; i < topoInfo.size(); i++)
		{

			displayName = keyList.toArray()[i];
			namePair = (NamePair) displayName;
			alTopoInfoSet.add(namePair);
		}
		
		return alTopoInfoSet;
	}
	
	/**
	 * Keeps the measurement type's history items that this data source can use: an item stays if
	 * the data source's own items contain it, if it is a CustomizedMI, or if its OID is null or
	 * blank. For example, an item with OID "  " is kept even when the data source lacks it.
	 * Returns null without a data source and an empty list when the type has no items.
	 */
	public List getAllMIList()
	{
		if(datasource == null)
			return null;
			
		List list = datasource.getMeasurementType().getAllMesItemForHistoryPM();		
		List list1 = Arrays.asList(datasource.getMeasureItems());		

		List allmiList = new ArrayList();

		if ( list != null )
		{
			for ( int i = 0; i < list.size(); i++ )
			{
				MeasurementItem mi = (MeasurementItem) list.get(i);
				if ( list1.contains(mi) || mi instanceof CustomizedMI || mi.getOID() == null || mi.getOID().trim().equals("") ) 
					allmiList.add(list.get(i));
			}
		}
		
		return allmiList;
	}
	
	/**
	 * Walks from the template tree's root to its first child, then to that node's first child, and
	 * collects the children there that are TemplateDirectoryTreeNodes wrapping a ReportDirectory
	 * owned by Main.USER_NAME; the tree must have both levels.
	 */
	public ArrayList getAllReportDirectory(){
		ArrayList alReportDirectory = new ArrayList();

		TemplateManagementPanel templateMgrPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
		JTree templateMgrTree = templateMgrPanel.getTree();
		Object template = templateMgrTree.getModel().getChild(
				templateMgrTree.getModel().getRoot(), 0);
		Object privatetemplate = templateMgrTree.getModel().getChild(
				template, 0);

		for (int i = 0; i < templateMgrTree.getModel().getChildCount(
				privatetemplate); i++)
		{
			Object tempdir = templateMgrTree.getModel().getChild(
					privatetemplate, i);
			ReportDirectory nodeObj = null;
			if (tempdir instanceof TemplateDirectoryTreeNode)
			{

				TemplateDirectoryTreeNode treeNode = ((TemplateDirectoryTreeNode) tempdir);

				Object node = treeNode.getUserObject();

				if (node instanceof ReportDirectory)
				{
					nodeObj = ((ReportDirectory) node);
					
					if (
								PMSecurityMgr.getAttribute(nodeObj).isOwner(
										Main.USER_NAME)){
							alReportDirectory.add(nodeObj);
						}
									
				}
			}
			if (nodeObj != null)
				System.out.println(nodeObj.name);
		}
			return alReportDirectory;
	}  
	
	
	
	/**
	 * Adds the template-name tag from name, then default tags for status 2, graph display FALSE,
	 * automatic file generation N and the report time zone.
	 */
	private void getBaseInfoTaglist()
	{
		Tag tempTag = null;
		String tagValue = null;
		String tagName = null;
		
		tagName = "TEMPLATE_NAME";
		tagValue = this.name;
		tempTag = new Tag(tagName, tagValue);
		tagList.add(tempTag);
		tagName  = "TEMPLATE_STATUS";
		if (!tagList.contains(tagName))
		{
			tempTag = new Tag(tagName, String.valueOf(2));
			tagList.add(tempTag);
		}
		tagName = "DISPLAY_GRAPH";
		 if(!tagList.contains(tagName)){
			tempTag = new Tag(tagName, "FALSE");
			tagList.add(tempTag);
		}

		
		tagName = "TEMPLATETYPE_AUTO_GEN_FILE"; 
		if(!tagList.contains(tagName)){
			 tempTag = new Tag(tagName, "N");
			 tagList.add(tempTag);
		 }
		
		tagName = "TEMPLATETYPE_REPORT_TIMEZONE";
		if(!tagList.contains(tagName))
		{
		 	tempTag = new Tag(tagName, "Asia/Urumqi");
			tagList.add(tempTag);
		}
	}
	
	/**
	 * Adds one tag per measurement object, valued by its full name. The tag is named by the
	 * object's type, or, for type NE in any case, by the NE type name of the data source's
	 * measurement type. Each distinct tag name is also recorded once as an MO_MIN_NETYPE tag, so
	 * three NE objects give one MO_MIN_NETYPE tag and three tags under the NE type name.
	 */
	private void getMOTaglist(){

		MeasurementObject[] moes = ((MeasurementObject[]) moList.toArray(new MeasurementObject[0])); 
			
		Tag tempTag = null;
		String tagValue = null;
		String tagName = null;
		
		String neTypeTagName = "MO_MIN_NETYPE";
		String neTypeTagValue = null;
		
		Vector tempNeTypes = new Vector();
		boolean includeGroupObject = false;
	
		for(int i = 0; i < moes.length; i++){
			
			MeasurementObject mo = moes[i];		

			tagName = mo.getMeasurementObjectType();
			if (tagName.equalsIgnoreCase("NE"))
				tagName = this.datasource.getMeasurementType().getMTS().getNeType().getNamePair().name;
			
			if(!tempNeTypes.contains(tagName)){
			
				tempNeTypes.add(tagName);
				neTypeTagValue = tagName;				
				tagList.add(new Tag(neTypeTagName, neTypeTagValue));
			}
			
			if(mo instanceof GroupObject){
				// Combined measurement types compose the full name through TemplateClientUtil
				// rather than taking it from the object.
				if(this.datasource.getMeasurementType().isCombine()){
					tagValue = TemplateClientUtil.composeGOFullName4Combine((GroupObject)mo, this.datasource.getMeasurementType());				
				}
				else{
					tagValue = ((GroupObject)mo).getFullName();				
				}
				includeGroupObject = true;
			}
			else{
				if(this.datasource.getMeasurementType().isCombine()){
					tagValue = TemplateClientUtil.composeMOFullName4Combine(mo, this.datasource.getMeasurementType());				
				}
				else{
					tagValue = mo.getMesObjectFullName();				
				}
			}
				tempTag = new Tag(tagName, tagValue);
				tagList.add(tempTag);
		}
		
		// TEMPLATE_MO_GROUP is TRUE when at least one object was a GroupObject.
		if (includeGroupObject){
			tempTag = new Tag("TEMPLATE_MO_GROUP", "TRUE");
			tagList.add(tempTag);
		}
		else{
			tempTag = new Tag("TEMPLATE_MO_GROUP", "FALSE");
			tagList.add(tempTag);
		}
		
		Object obj = this.namepairTopoinfo;
		tagValue = this.namepairTopoinfo.name;
		tempTag = new Tag("MO_TOPONAME",tagValue);
		tagList.add(tempTag);
	
		tempTag = new Tag("JOB_MO_TREE_MODE", "FALSE");
		tagList.add(tempTag);
	}

	/**
	 * Adds DISPLAY_TABLE_INDEX0, DISPLAY_TABLE_INDEX1 and so on, one per item in miList order,
	 * each valued by the item's name; selectIndex always equals i.
	 */
	private void getCMITaglist(){
		
		List measurementItemList = null;
		measurementItemList = this.miList;
		
		int selectIndex = 0;
		for (int i = 0; i < measurementItemList.size(); i++)
		{
			MeasurementItem ele = (MeasurementItem) measurementItemList.get(i);
			String tagName = "DISPLAY_TABLE_INDEX" + selectIndex;
			String tagValue = ele.getNamePair().name;
		
			Tag tempTag = new Tag(tagName, tagValue);
			tagList.add(tempTag);
			selectIndex++;
		}
	}
	
	/**
	 * Runs the three tag builders in order, appends the table-display, directory, data-source id
	 * and sort tags, and returns whatever TemplateClientMgr gives back for the added template.
	 */
	public ReportTemplate createTemplate()
	{
		
		getBaseInfoTaglist();
		getMOTaglist();
		getCMITaglist();
		
	tagList.add( new Tag ( "DISPLAY_TABLE","TRUE"));

	tagList.add( new Tag("TEMPLATE_DIRECTORY_ID",this.templateDirectoryID));
	
	tagList.add( new Tag("TEMPLATE_JOBGROUP_ID",String.valueOf(datasource.getID())));

	tagList.add( new Tag("SORT_DISPLAY_ROWS","0"));
	
	ReportTemplate temp = TemplateClientMgr.getInstance().addReportTemplate(name, tagList);
	
	return temp;
}
	
}
