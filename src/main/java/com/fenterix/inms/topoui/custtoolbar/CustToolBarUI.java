/*
 * Keeps the Swing toolbar for one CustToolBar in step with its buttons and with the remote
 * topology store. Buttons are split into a visible and a hidden list; only visible ones sit on the
 * JToolBar, and the visible list keeps the order in which they were added. Add, remove, hide and
 * show each update the lists and the toolbar; add and remove touch the store only when needSave is
 * true, while hide and show always save the changed visibility.
 */
package com.fenterix.inms.topoui.custtoolbar;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.MOIntf;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JToolBar;

public class CustToolBarUI {

	private CustToolBar custToolBar ;
	// Make sure the order of the custButtonUIs.
	Vector visibleButtons = new Vector();
	Vector unVisibleButtons = new Vector();

	JToolBar theToolBar = null;
	public CustToolBarUI(CustToolBar custToolBar)
	{
		this.custToolBar = custToolBar;
		theToolBar = new JToolBar(custToolBar.getLabel());
		theToolBar.setFloatable(false);
	}

	public CustToolBar getCustToolBar() {
		return custToolBar;
	}

	public void setCustToolBar(CustToolBar custToolBar) {
		this.custToolBar = custToolBar;
	}

	public Vector getVisibleButtons()
	{
		return visibleButtons;
	}

	public Vector getUnVisibleButtons()
	{
		return unVisibleButtons;	
	}

	public int getVisibleButtonCount() {
		if(visibleButtons == null)
			return 0;
		return visibleButtons.size();
	}
	   
	/**
	 * Returns a new vector with the visible buttons first and the hidden ones after them; changing
	 * it leaves this object's lists as they are.
	 */
	public Vector getAllButtonUIs(){
		Vector retVec = new Vector(visibleButtons);
		retVec.addAll(unVisibleButtons);
		return retVec;
	}
	
	public JToolBar getTheToolBar(){
		return theToolBar;
	}

	public CustToolBarButtonUI addButtonUI(CustToolBarButtonUI theCustButtonUI, boolean needSave){
		if(theToolBar == null)
		{
			theToolBar = new JToolBar(custToolBar.getLabel());
			theToolBar.setFloatable(false);
		}

		if(needSave){
			// The DN of the returned object is copied to the button; if the remote add fails it
			// returns null, so the getDN call throws, the exception is printed and the button is
			// still added locally without a DN.
			MOIntf mo = addButtonToDB(theCustButtonUI.getCustToolBarButton());
			try {
				theCustButtonUI.getCustToolBarButton().setDN(mo.getDN());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if(theCustButtonUI.getCustToolBarButton().getVisible()){
			visibleButtons.add(theCustButtonUI);
			theToolBar.add(theCustButtonUI.getTheButton());
		}
		else{
			unVisibleButtons.add(theCustButtonUI);
		}
		return theCustButtonUI;
	}

	public void removeButtonUI(CustToolBarButtonUI custButtonUI, boolean needSave){
		// The list is chosen by the button's current visibility flag, so the flag must match the
		// list the button is in; the component is removed from the toolbar in both cases.
		if(custButtonUI.getCustToolBarButton().getVisible()){
			visibleButtons.remove(custButtonUI);
			theToolBar.remove(custButtonUI.getTheButton());
		}
		else{
			unVisibleButtons.remove(custButtonUI);
			theToolBar.remove(custButtonUI.getTheButton());
		}

		if(needSave){		
			removeButtonFromDB(custButtonUI.getCustToolBarButton());
		}
	}

	public void hideButtonUI(CustToolBarButtonUI custButtonui){
		custButtonui.getCustToolBarButton().setVisible(false);
		updateButtonToDB(custButtonui.getCustToolBarButton());
		visibleButtons.remove(custButtonui);
		unVisibleButtons.add(custButtonui);
		
		// Remove the button's component from the toolbar.
		for(int i=0; i<theToolBar.getComponentCount(); i++)
		{
			Component comp = theToolBar.getComponent(i);
			if(comp.equals(custButtonui.getTheButton()))
			{
				theToolBar.remove(comp);
				break;
			}
		}
	}

	/**
	 * The shown button goes to the end of both the visible list and the toolbar, not back to its
	 * old position.
	 */
	public void showButtonUI(CustToolBarButtonUI custButtonUI){
		custButtonUI.getCustToolBarButton().setVisible(true);
		updateButtonToDB(custButtonUI.getCustToolBarButton());
		visibleButtons.add(custButtonUI);
		unVisibleButtons.remove(custButtonUI);
		theToolBar.add(custButtonUI.getTheButton());
	}

	private void updateButtonToDB(CustToolBarButton custButton) {
		try{
			ScoaAPI.getApiFactory().getRemoteTopoAPI().updateMO(custButton);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private CustToolBarButton addButtonToDB(CustToolBarButton custButton) {
		try{
			return (CustToolBarButton)ScoaAPI.getApiFactory().getRemoteTopoAPI().addMO(custButton);			
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	private void removeButtonFromDB(CustToolBarButton custButton) {
		try{
			ScoaAPI.getApiFactory().getRemoteTopoAPI().deleteMO(custButton.getDN());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
