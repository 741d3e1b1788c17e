/*
 * Keeps one lazily created manager whose SimilarViewManager holds a detail view for each class
 * name InventoryDataSource lists, stacked as cards in one component. Choosing an inventory type
 * switches the visible card and clears that type's detail. setObject and getObject then move data
 * into and out of the card for the type stored here.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.client.detail.EntityDetail;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.util.Vector;

public class EntityDetailManager {
	
	/**
	 * Synchronized so that concurrent first calls create only one instance; after clear() the next
	 * call builds a new manager and reloads the class names.
	 */
	public static synchronized EntityDetailManager getInstance(){
		if(instance == null){
			instance = new EntityDetailManager();
		}
		return instance;
	}
	
	private EntityDetailManager(){
		svmanager = new SimilarViewManager();
		InventoryDataSource dataSource = InventoryDataSource.getInstance();
		Vector classNames = dataSource.getEntityDetailClassNames();
		for(int i=0; i<SwingCommon.getVectorLength(classNames); i++){
			String className = (String) classNames.elementAt(i);
			svmanager.addSimilarViewInfo(className);
		}
	}
	/**
	 * Looks up by the type InventoryMainFrame reports, not by the type stored in this manager.
	 */
	public EntityDetail getCurrentEntityDetail() {
		SimilarView sv = svmanager.getSimilarView(
                InventoryMainFrame.getInstance().getCurrentInventoryType());
		if(sv == null) return null;
		return (EntityDetail)sv;	
		
	}
	public Component getView() {
		return svmanager.getAllViewsInCardBox();
	}
	public String getStrCurrentInventoryType() {
		return strCurrentInventoryType;
	}
	public void setCurrentInventoryType(String inventoryType){
		// Reselecting the same type returns early, so the detail keeps its content instead of
		// being cleared.
		if(SwingCommon.isStringEqual(inventoryType, strCurrentInventoryType)) return;
		
		strCurrentInventoryType = inventoryType;
		svmanager.setSelectedView(inventoryType);
		
		clearCurrentDetail();
	}

	public void setObject(Object object) {
		svmanager.setObject(strCurrentInventoryType, object);
	}
	public Object getObject() throws SimilarViewException {
		EntityDetail entityDetail =  (EntityDetail)svmanager.getSimilarView(strCurrentInventoryType);

		// The enable flag is set on the detail before its contents are read, and only when a view
		// exists for the stored type.
		if(entityDetail != null) entityDetail.detail.enable = true;
		
		return svmanager.getObject(strCurrentInventoryType, new Object());
	}
	public void clearCurrentDetail() {
		EntityDetail entityDetail =  (EntityDetail)svmanager.getSimilarView(strCurrentInventoryType);
		// With no view for the stored type, for example before any type is set, there is nothing
		// to clear.
		if(entityDetail == null) return ;
		
		entityDetail.detail.clear();

	}


	public static void clear() {
		instance = null;
	}
	
	private static EntityDetailManager instance = null;
	
	private  String strCurrentInventoryType = null;
	private SimilarViewManager svmanager = null;
	

}
