/*
 * Contract between the site manager panel and its site list view. The view supplies its component
 * and current selection, forwards mouse events, and performs add, remove, modify and reload. The
 * panel reloads only when add, remove or modify returns true.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.awt.event.MouseListener;
import java.rmi.RemoteException;

import javax.swing.JComponent;

public interface ISiteMgrView {

	public JComponent getGUI();
	
	public SiteIntf getSelectedSite();
	
	public void addViewActionListener(MouseListener actionListener);
	public void refresh() throws RemoteException;
	public boolean onAddAction() throws RemoteException;
	public boolean onRemoveAction() throws RemoteException;
	public boolean onModifyAction() throws RemoteException;
	
}
