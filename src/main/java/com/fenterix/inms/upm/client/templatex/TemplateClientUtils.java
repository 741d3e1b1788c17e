/*
 * Client-side template helpers: find the template selected in the template tree, turn tag values
 * into NamePair index and measurement-item lists, and merge the non-time indices into a single
 * measurement-object pair. The chart methods forward to the remote template interface and turn a
 * RemoteException into a printed stack trace plus false, or null for loadChart. TemplateConstant
 * supplies the node-name and collection-time pairs used for matching.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.main.TemplateTagUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreePath;

public class TemplateClientUtils {

    /**
     * Accepts a TemplateTreeNode or a ReportTemplateTypeNode; for the latter, the template comes
     * from its parent, which is cast to TemplateTreeNode. No selection, or any other node type,
     * shows an info dialog and returns null. A TemplateTreeNode whose user object is not a
     * ReportTemplate returns null with no dialog.
     */
    public static ReportTemplate getSelectedTemplate()
    {

        TreePath path = SystemTreePanel.getInstance().getTemplateMgmntPanel().getTree().getSelectionPath();
        Object obj = null;
        ReportTemplate nodeObj = null;
        if(path != null)
        {
            obj = path.getLastPathComponent();
            if(obj instanceof TemplateTreeNode)
            {
                TemplateTreeNode treeNode = (TemplateTreeNode) obj;
                Object node = treeNode.getUserObject();
                if(node instanceof ReportTemplate)
                {
                    nodeObj =(ReportTemplate)node;
                }
            }
            else if(obj instanceof ReportTemplateTypeNode)
            {
                TemplateTreeNode treeNode = (TemplateTreeNode) ((ReportTemplateTypeNode) obj).getParent();
                Object node = treeNode.getUserObject();
                if(node instanceof ReportTemplate)
                {
                    nodeObj =(ReportTemplate)node;
                }
            }
            else
            {
                DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
                return null;
            }
                     
            return nodeObj;
        } 
        else{
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
            return null;
        }    
        
    }
    
    /**
     * Collects the values of the four display tags through TemplateTagUtil;
     * getMeasurementItems(ArrayList) asks for the same four tags but is an instance method.
     */
    public static List getIndices(ArrayList params)
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("DISPLAY_TABLE_INDEX");
        tagNameList.add("DISPLAY_TABLE_INDEX_FUNCTION");
		tagNameList.add("DISPLAY_TABLE_GROUP_EACH");
		tagNameList.add("DISPLAY_TABLE_OBJ");
        
		ArrayList tagList = TemplateTagUtil.getTagList(tagNameList,params);
        
        return tagList;
    }
    
    public ArrayList getMeasurementItems(ArrayList params){
		ArrayList tagNameList = new ArrayList();
		tagNameList.add("DISPLAY_TABLE_INDEX");
		tagNameList.add("DISPLAY_TABLE_INDEX_FUNCTION");
		tagNameList.add("DISPLAY_TABLE_GROUP_EACH");
		tagNameList.add("DISPLAY_TABLE_OBJ");
		
		return TemplateTagUtil.getTagList(tagNameList, params); 
	}
    
    /**
     * Case-insensitive match: "nename" gives NODE_NAMEPAIR and "collecttime" gives
     * COLLECTTIME_NAMEPAIR. Any other text, including "COLLECT_TIME", becomes a pair whose name
     * and display text are both the input. A null name throws.
     */
    public static NamePair stringToNamePair(String name)
    {
    	if(name.equalsIgnoreCase("NENAME"))
    		return TemplateConstant.NODE_NAMEPAIR;
    	else if(name.equalsIgnoreCase("COLLECTTIME"))
    		return TemplateConstant.COLLECTTIME_NAMEPAIR;
    	else
    		return new NamePair(name,name);
    }
    
    /**
     * Only RemoteException is caught; any other exception from the remote call propagates.
     */
    public static boolean saveChart(int templateID,List charts){
    	try {
			return TemplateCmdExecutor.getInstance().getTemplateRemoteInterf().saveChart(templateID,charts);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
    }
    
    public static boolean deleteChart(int templateID){
    	try {
			return TemplateCmdExecutor.getInstance().getTemplateRemoteInterf().deleteChart(templateID);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}	
    }
    
    public static boolean checkChartExist(int templateID){
    	try {
			return TemplateCmdExecutor.getInstance().getTemplateRemoteInterf().checkChartExist(templateID);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
    }	
    public static Map loadChart(int templateID){	
    	try {
			return TemplateCmdExecutor.getInstance().getTemplateRemoteInterf().loadChart(templateID);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
    }
    
    /**
     * Keeps each collection-time pair in place and collapses every other index into one combined
     * pair, inserted once at the position of the first non-time index; for example, [A,
     * COLLECT_TIME, B] becomes [A;B pair, COLLECT_TIME].
     */
    public static List getChartIndices(List indices)
	{
		List tempList = new ArrayList();
		NamePair moNamePair = getMONamePair(indices);
		int n = indices.size();
		for(int i = 0;i < n;i++){
    		NamePair np = (NamePair)indices.get(i);
    		if(!np.equals(TemplateConstant.COLLECTTIME_NAMEPAIR))
    		{
    			if(moNamePair != null && !tempList.contains(moNamePair))
    			tempList.add(moNamePair);
    		}
    		else
    		{
    			tempList.add(np);
    		}
    	}
		return tempList;
	}
    
    /**
     * Ignores the collection-time pair. The name joins each pair's name with ";". The display text
     * is the localized label plus ":", followed by each pair's toString() joined with "-". For
     * example, A and B give the name "A;B". Returns null when nothing but time pairs, or nothing
     * at all, is given.
     */
    public static NamePair getMONamePair(List indices)
	{
		List l = new ArrayList();
    	int n = indices.size();
    	for(int i = 0;i < n;i++){
    		NamePair np = (NamePair)indices.get(i);
    		if(!np.equals(TemplateConstant.COLLECTTIME_NAMEPAIR))
    			l.add(np);
    	}
    	if(!l.isEmpty()){
    		String name = "";
    		String displayName = TextResource.getText("Template_Measurement_Object") + ":";
    		int n1 = l.size();
    		for(int i = 0;i < n1;i++){
    			NamePair np = (NamePair)l.get(i);
    			name += np.name;
    			displayName += np.toString();
    			if(i != n1 - 1)
    			{
    				name += ";";
    				displayName += "-";
    			}
    		}
    		
    		return new NamePair(name,displayName);
    	}
    	return null;
	}
    
    
    public static List getIndices(TagSet tagSet) {
    	List indices = new ArrayList();
		// Values of DISPLAY_TABLE_GROUP_OBJ take precedence; DISPLAY_TABLE_OBJ is read only when
		// that list is empty.
		List groupIndexNames = tagSet.getTagValues("DISPLAY_TABLE_GROUP_OBJ");
		if(groupIndexNames.isEmpty())
		{
			List indexNames = tagSet.getTagValues("DISPLAY_TABLE_OBJ");
			int n = indexNames.size();
			for(int i = 0;i < n;i++)
			{
				String indexName = (String)indexNames.get(i);
				indices.add(TemplateClientUtils.stringToNamePair(indexName));
			}
		}
		else
		{
			int n = groupIndexNames.size();
			for(int i = 0;i < n;i++)
			{
				String indexName = (String)groupIndexNames.get(i);
				indices.add(TemplateClientUtils.stringToNamePair(indexName));
			}
		}
		return indices;		
	}
    
    
    /**
     * get all MIs
     * @param tagSet
     * @return List of NamePairs
     */
    public static List getMeasurementItems(TagSet tagSet){
		List measurementItems = new ArrayList();
		
		List miNames = tagSet.getTagValues("DISPLAY_TABLE_INDEX");
		int n = miNames.size();
		for(int i = 0; i < n; i++)
		{
			String miName = (String)miNames.get(i);
			// The name and the display text are both the raw tag value.
			measurementItems.add(new NamePair(miName,miName));
		}
		return measurementItems; 
	}
}
