/*
 * Single shared holder for PON element status, created when the class loads. initNE queries the
 * alarm service for one network element through a temporary "All" view for the current user.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;
import com.fenterix.inms.topoui.entity.MEStatusEntry;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class PonStatusHolder {
	private static PonStatusHolder instance = new PonStatusHolder();
	private PonStatusHolder()
	{
		
	}
	private Hashtable<UMapSymbol, MEStatusEntry> shots = new Hashtable<UMapSymbol, MEStatusEntry>();
	public static PonStatusHolder getInstance(){
		return instance;
	}
	
	/**
	 * Filters by the node's object id under the "neId" criterion and asks for the default display
	 * and other columns, sorted by "id" in descending order.
	 */
	public void initNE(UMapLeaf nodeSymbol){
		Properties properties = new Properties();
		properties.setProperty("neId", nodeSymbol.getObjId());
		Properties prop = null;
		ViewData viewdata = null;
		try{
			ClientAlarmAPI clientAltApi = FMClientUtil.getAlarmAPI();
			ServerUserViewAPI serverApi = clientAltApi.getServerAPI();
			ViewCriteria viewcriteria = new ViewCriteria();
			String userName = FMClientUtil.getUserName();
			viewcriteria.setUserName(userName);
			viewcriteria.setViewId("All");
			viewcriteria.setIsTemporaryView(true);
			viewcriteria.setCriteriaProperties(properties);
			viewcriteria.setTableColumns(clientAltApi.getDefaultDisplayFields());
			viewcriteria.setOtherColumns(clientAltApi.getDefaultOtherFields());
			viewcriteria.setSortKey("id");
			viewcriteria.setIsAscending(false);
			// A session is requested for the local host address and the user. Any failure here or
			// in the query, including a local host that cannot be resolved, is caught and printed,
			// so callers see no exception.
			String sessiondId = serverApi.getSessionId(InetAddress.getLocalHost().getHostAddress(), userName);
			viewdata = serverApi.getData(sessiondId, userName, viewcriteria);
			Vector data = viewdata.getData();
			int i = data.size();
			// Each returned row is a Properties record, read for its entity instance, severity and
			// acknowledge time keys.
			for(int x=0;x<i;x++)
			{
				prop=(Properties)data.get(x);
				prop.getProperty("entityInstance", "");
				prop.getProperty("severity", "");
				prop.getProperty("ackTime", "");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	public MEStatusEntry getMEStatus(UMapSymbol symbol){
		
		return null;
	}

}
