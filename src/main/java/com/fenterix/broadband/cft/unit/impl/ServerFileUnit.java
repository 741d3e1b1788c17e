/*
 * Presents a file on the server's file system as a tree unit, and every structural query or
 * creation is done remotely. getServerFS gets the core from ServiceAccessor on each call, so
 * parent, children and the child test reflect the server at call time, and new unit objects are
 * built each time. A RemoteException is printed and then turned into an InternalException.
 * getRoots is the one exception: it falls back to an empty array.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.broadband.cft.server.IServerFS;
import com.fenterix.broadband.cft.unit.ILoadPara;
import com.fenterix.broadband.cft.unit.IUnit;

import java.rmi.RemoteException;

import javax.swing.Icon;

public class ServerFileUnit implements IUnit{

	
	private ServerFile file;
	public ServerFileUnit(ServerFile file){
		this.file=file;
	}
	/**
	 * getRoot gives one ServerFile, so the array holds one unit, or none when the call fails.
	 */
	public static ServerFileUnit[] getRoots(){	
		try {
			ServerFile root=getServerFS().getRoot();
			return new ServerFileUnit[]{new ServerFileUnit(root)};
		}catch (RemoteException e) {
			e.printStackTrace();
			return new ServerFileUnit[0];
		}
	}

	/**
	 * Creates the directory on the server at once. parentUnit must wrap a ServerFile.
	 */
	public static IUnit newFolderUnit(IUnit parentUnit,IUnit currentUnit){
		try {
			ServerFile parent=(ServerFile)parentUnit.getUserObject();
			String name=currentUnit.getName();
			ServerFile newDir=getServerFS().mkDir(parent,name);
			return new ServerFileUnit(newDir);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException();
		}
	}
	/**
	 * Asks the server for a new file entry in the folder. parentUnit must wrap a ServerFile, or
	 * the cast throws ClassCastException.
	 */
	public static IUnit newFileUnit(IUnit parentUnit,IUnit currentUnit){
		try {
			ServerFile folder=(ServerFile)parentUnit.getUserObject();
			ServerFile destFile=getServerFS().newFile(folder,currentUnit.getName());
			return new ServerFileUnit(destFile);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException();
		}
	}
	/**
	 * InternalException is unchecked, since none of the methods throwing it declares it.
	 */
	private static IServerFS getServerFS(){
		try {
			ICftCore core=ServiceAccessor.getCftCore();
			return core.getServerFS();
		}catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException(e);
		}
	}
	public String getName() {
		return file.getName();
	}

	public Icon getIcon() {
		if(file.isLeaf()){
			return UIResource.getIcon("tftp.file.icon");
		}else {
			return UIResource.getIcon("tftp.folder.icon");
		}		 
	}

	public Object getUserObject() {
		return file;
	}

	public ILoadPara getLoadInfo() {
		// Carries only the path, with no port.
		return new LoadPara(file.getPath());
	}

	public IUnit getParent() {
		try {
			ServerFile sf=getServerFS().getParent(file);
			// A null reply from the server means this unit is the root.
			if(sf==null)return null;
			return new ServerFileUnit(sf);
		}catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException("Failed to call IServerFile API!");
		}
	}

	public IUnit[] getChildren() {
		try{
			ServerFile[] sfs=getServerFS().getChildren(file);
			// The array's runtime type is ServerFileUnit[], so storing any other IUnit in it
			// throws ArrayStoreException.
			IUnit[] units=new ServerFileUnit[sfs.length];
			for(int i=0;i<sfs.length;i++){
				units[i]=new ServerFileUnit(sfs[i]);
			}
			return units;
		}catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException();
		}
	}

	public boolean hasChidren() {		
		try {
			return getServerFS().hasChildren(file);
		}catch (RemoteException e) {
			e.printStackTrace();
			throw new InternalException();
		}
	}

	public boolean isLeaf() {
		return file.isLeaf();
	}

	/**
	 * The order comes wholly from ServerFile, without the leaf-first step the other units apply.
	 */
	public int compareTo(Object obj) {
		ServerFileUnit unit=(ServerFileUnit)obj;
		return file.compareTo(unit.file);
	}
	public boolean equals(Object obj){
		if(this==obj)return true;
		if(!(obj instanceof ServerFileUnit))
			return false;
		ServerFileUnit unit=(ServerFileUnit)obj;
		return file.equals(unit.file);
	}
	public int hashCode(){
		return file.hashCode();
	}
	public String toString() {
		return file.toString();
	}
	public long getSize() {
		return file.getSize();
	}

}
