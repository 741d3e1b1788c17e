/*
 * An in-memory tree unit for a file on a network node, pairing a NodeFile entry with path-and-port
 * load parameters. Its parent and children are only links set by callers through setParent and
 * addChild, so a new unit has neither until it is wired in. newFileUnit derives a child's remote
 * path and port from its parent's load info, and newFolderUnit reuses it.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.ILoadPara;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

public class NodeFileUnit implements IMutableUnit {

	private ILoadPara loadPara;
	private NodeFile file;
	private IMutableUnit parent;
	private List children;
	public NodeFileUnit(NodeFile file,NodeLoadPara loadPara){
		this.file=file;
		this.loadPara=loadPara;
		this.children=new ArrayList();
	}
	/**
	 * Folders need no separate handling, because the leaf flag copied from currentUnit already
	 * marks the result as a folder.
	 */
	public static IUnit newFolderUnit(IUnit parentUnit,IUnit curentUnit){
		return newFileUnit(parentUnit,curentUnit);
	}
	/**
	 * Copies name, size and leaf flag from currentUnit. The path joins the parent path and the
	 * name with one slash: "/cfg" and "a.bin" give "/cfg/a.bin", and "/" gives "/a.bin". The
	 * parent's load info must be a NodeLoadPara, or the port cast throws ClassCastException.
	 */
	public static IUnit newFileUnit(IUnit parentUnit,IUnit currentUnit){
		
		
		NodeFile nodeFile=new NodeFile(currentUnit.getName(),currentUnit.getSize(),currentUnit.isLeaf());
		String path=parentUnit.getLoadInfo().getPath();
		if(!path.endsWith("/"))path=path+"/";
		path=path+currentUnit.getName();
		int port=((NodeLoadPara)parentUnit.getLoadInfo()).getPort();
		NodeLoadPara nodeLoadPara=new NodeLoadPara(path,port);
		return new NodeFileUnit(nodeFile,nodeLoadPara);
	}

	public IUnit[] getChildren() {
		return (IUnit[])children.toArray(new IUnit[children.size()]);
	}

	public ILoadPara getLoadInfo() {
		return loadPara;
	}

	public String getName() {
		return file.getName();
	}
	public String getTime(){
		return file.getTime();
	}
	public Icon getIcon() {
		if(file.isLeaf())
			return UIResource.getIcon("tftp.file.icon");
		else
			return UIResource.getIcon("tftp.folder.icon");
	}

	public IUnit getParent() {
		return parent;
	}

	public Object getUserObject() {
		return file;
	}

	public boolean hasChidren() {
		return children.size()!=0;
	}

	public boolean isLeaf() {
		return file.isLeaf();
	}

	public void addChild(IMutableUnit child) {
		children.add(child);
	}
	/**
	 * Scans the children in insertion order and returns the first name match, so a later child
	 * with a duplicate name is never found.
	 */
	public IMutableUnit getChild(String name){
		Iterator it=children.iterator();
		while(it.hasNext()){
			IMutableUnit child=(IMutableUnit)it.next();
			if(child.getName().equals(name)){
				return child;
			}
		}
		return null;
	}
	/**
	 * Removal goes through equals, which compares entry fields and load parameters rather than
	 * identity.
	 */
	public void removeChild(IMutableUnit child) {
		children.remove(child);
	}

	public void clearChildren() {
		children.clear();
	}

	public void setParent(IMutableUnit parent) {
		this.parent=parent;
	}

	/**
	 * Leaves sort before folders, and names order within each kind. The argument must be a
	 * NodeFileUnit.
	 */
	public int compareTo(Object o) {
		NodeFileUnit unit=(NodeFileUnit)o;
		if((isLeaf()&&unit.isLeaf())||(!isLeaf()&&!unit.isLeaf())){
			return getName().compareTo(unit.getName());
		}else if(isLeaf()){
			return -1;
		}else {
			return 1;
		}
	}
	public boolean equals(Object obj){
		if (obj == null
				|| !(obj instanceof NodeFileUnit))
			return false;
		NodeFileUnit other=(NodeFileUnit)obj;
		// Matches on name, size, leaf flag, path and port; parent and children are not compared.
		return file.equals(other.file)&&loadPara.equals(other.loadPara);
	}
	public int hashCode(){
		return file.hashCode()+37*loadPara.hashCode();
	}
	public String toString() {
		return "####File####\n"+file.toString()+"####LoadPara###\n"+loadPara.toString();
	}
	public long getSize() {
		return file.getSize();
	}
}
