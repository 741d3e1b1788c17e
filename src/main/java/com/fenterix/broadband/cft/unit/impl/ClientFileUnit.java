/*
 * Wraps a local java.io.File as a tree unit so the local file system can be browsed like the other
 * trees. Roots come from OSFileSystem. Parent and child units are built fresh from the disk on
 * each call, so nothing is cached, and equality follows the File, so two units for the same path
 * are equal. The static factories take a unit from another tree and make a local counterpart for
 * it inside a chosen folder.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.ILoadPara;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.util.HiddenFileFilter;
import com.fenterix.broadband.cft.util.OSFileSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ClientFileUnit implements IUnit {

	private java.io.File file;

	public ClientFileUnit(File f) {
		file = f;
	}

	/**
	 * Makes one unit per file-system root, in the order OSFileSystem.listRoots returns them.
	 */
	public static ClientFileUnit[] getRoots() {
		File[] froots = OSFileSystem.listRoots();
		
		List list = new ArrayList();
		for (int i = 0; i < froots.length; i++) {
			list.add(new ClientFileUnit(froots[i]));
		}

		return (ClientFileUnit[]) list.toArray(new ClientFileUnit[list.size()]);
	}

	/**
	 * Creates the directory named after currentUnit inside parentUnit's folder when it is missing.
	 * parentUnit must wrap a File, or the cast throws ClassCastException. mkdir makes only the
	 * last level, so parentUnit's folder must already exist.
	 */
	public static IUnit newFolderUnit(IUnit parentUnit,IUnit currentUnit) {
		File parent=(File)parentUnit.getUserObject();
		File parentFolder=new File(parent,currentUnit.getName());
		if(!parentFolder.exists()){
			parentFolder.mkdir();
		}
		return new ClientFileUnit(parentFolder);
	}
	/**
	 * Only builds the destination path inside parentUnit's folder; nothing is created on disk
	 * here.
	 */
	public static IUnit newFileUnit(IUnit parentUnit,IUnit currentUnit){
		File folder=(File) parentUnit.getUserObject();
		File destFile=new File(folder,currentUnit.getName());
		return new ClientFileUnit(destFile);
	}
	public String getName() {

		// roots have no name of their own, so show their full path
		if (file.getParent() == null)
			return file.getPath();
		else
			return file.getName();
	}

	public Icon getIcon() {
		if (file.isDirectory()) {
			return UIResource.getIcon("tftp.folder.icon");
		} else {
			return UIResource.getIcon("tftp.file.icon");
		}
	}

	public Object getUserObject() {
		return file;
	}

	public ILoadPara getLoadInfo() {
		return new LoadPara(file.getPath());
	}

	/**
	 * A new unit is made on each call, and roots return null.
	 */
	public IUnit getParent() {
		File parent = file.getParentFile();
		if (parent == null)
			return null;
		else
			return new ClientFileUnit(parent);
	}

	public IUnit[] getChildren() {
		// HiddenFileFilter skips hidden entries. listFiles returns null for a non-directory or on
		// an I/O error, and that case is reported as no children.
		File[] fs = file.listFiles(HiddenFileFilter.instance);
		if (fs == null || fs.length == 0) {
			return new IUnit[0];
		}
		List unitList = new ArrayList();
		for (int i = 0; i < fs.length; i++) {
			IUnit unit = new ClientFileUnit(fs[i]);
			unitList.add(unit);
		}
		
		return (IUnit[]) unitList.toArray(new IUnit[0]);
	}

	public boolean hasChidren() {
		// Counts every entry with no filter; an unreadable directory, which gives a null listing,
		// counts as empty.
		if (file.isDirectory()) {
			File[] fs = file.listFiles();
			return ((fs != null) && (fs.length > 0));
		} else {
			return false;
		}

	}

	public boolean isLeaf() {
		return !file.isDirectory();
	}

	/**
	 * Files sort before directories, and within one kind File.compareTo orders by pathname, with
	 * case sensitivity set by the platform. Example: a file b.txt against a directory a gives -1.
	 * The argument must be a ClientFileUnit or the cast throws.
	 */
	public int compareTo(Object o) {
		ClientFileUnit unit = (ClientFileUnit) o;
		if ((isLeaf() && unit.isLeaf())||(!isLeaf()&&!unit.isLeaf())) {
			return file.compareTo(unit.file);
		} else if (isLeaf()) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * Equality and hashCode both follow the File, so the two agree in hash collections.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || !(obj instanceof ClientFileUnit)) {
			return false;
		} else {
			ClientFileUnit unit = (ClientFileUnit) obj;
			return this.file.equals(unit.file);
		}
	}

	public int hashCode() {
		return file.hashCode();
	}
	public long getSize() {
		return file.length();
	}
}
