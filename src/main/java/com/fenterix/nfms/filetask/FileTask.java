/*
 * Timer task that prunes a backup directory tree by age and by version. run gets the backup tasks
 * home from a newly built core service, then walks directories exactly three levels deep:
 * second-level directories are collected as time folders and their subdirectories as version
 * folders. If fileTime is nonzero, checkTime prunes time folders named earlier than the cutoff;
 * afterwards, if fileVersion is set, checkVersion deletes version folders that rank below it.
 * deleteDir performs the removal in both checks.
 */
package com.fenterix.nfms.filetask;

import com.fenterix.nfms.core.job.clearance.ClearanceJob;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.impl.NfmsCoreServiceBE;

import java.io.File;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * to check the files of nfms.
 */
public class FileTask extends TimerTask implements Serializable {
	
	/**
	 * Cutoff in epoch milliseconds; zero turns time pruning off in run.
	 */
	private long fileTime=0;
	/**
	 * Threshold compared against version folder names; null turns version pruning off in run.
	 */
	private String fileVersion;
	
	/**
	 * Exposed through getPeriod; none of the pruning code here reads it.
	 */
	private long period;
	
	/**
	 * Minute-resolution pattern, so the cutoff becomes a 12-digit number that orders the same way
	 * as folder names written in this pattern.
	 */
	static SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmm");
	
	public FileTask(long fileTime,String fileversion,long period){
		super();
		this.fileTime=fileTime;
		this.fileVersion=fileversion;
		this.period=period;
	}
	
	public void checkTime(List timeFileList){
		String s=formatter.format(this.getFileTime());
		// A time folder name that does not parse as a long throws NumberFormatException, which the
		// catch prints before moving on to the next folder.
		long settime=Long.parseLong(s);
		for(int i=0;i<timeFileList.size();i++){
			File childFile=(File)timeFileList.get(i);
			try{
				long time=Long.parseLong(childFile.getName());
				// Only the subdirectories of an older time folder are deleted; plain files inside
				// it and the folder itself stay.
				if(time<settime){
					File[] versionFile=childFile.listFiles();
					for(int j=0;j<versionFile.length;j++){
						File f=versionFile[j];
						if(f.isDirectory()){
							deleteDir(f);
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public void checkVersion(List versionFileList){
		for(int i=0;i<versionFileList.size();i++){
			File versionFile=(File)versionFileList.get(i);
			//if version is old that delete the file
			if(versionIsOld(versionFile.getName(),this.getFileVersion())){
				// The version list is built before checkTime runs, so it can hold folders that are
				// already gone; deleteDir on a missing folder would get a null listing and fail.
				if(versionFile.exists()){
					deleteDir(versionFile);
				}
			}
		}
	}
	
	private boolean versionIsOld(String filename,String fileversion){
		System.err.println("filename="+filename);
		System.err.println("fileversion="+fileversion);
		// A negative result means the name ranks below the threshold, so equal or higher versions
		// are kept.
		int i = compareVersion(filename,fileversion);
		if (i < 0)
			return true;
		return false;
	}

	/**
	 * Pads the shorter string, then compares its numbers by value, so "10.0" is newer than "9.0".
	 * E.g. "1.2" vs "1.2.0": "1.2" becomes "1.2.0". Length gaps above 2 get no padding.
	 */
	private int compareVersion(String s1, String s2)
	{
		StringBuffer sb1 = new StringBuffer(s1);
		StringBuffer sb2 = new StringBuffer(s2);
		// E.g. "1.9" against "1.10": the lengths differ by one, so a 0 is inserted before the last
		// character and "1.09" is compared.
		int n1 = sb1.length();
		int n2 = sb2.length();
		// The empty else branches close each inner if, so the following else if pairs with the
		// outer length test.
		if (n1 < n2)
			if (n2 - n1 == 1)
				sb1.insert(n1 - 1, "0");
			else if (n2 - n1 == 2)
				sb1.append(".0");
			else;
		else if (n1 > n2)
			if (n1 - n2 == 1)
				sb2.insert(n2 - 1, "0");
			else if (n1 - n2 == 2)
				sb2.append(".0");
			else;
		s1 = new String(sb1);
		s2 = new String(sb2);
		System.err.println("s1="+s1);
		System.err.println("s2="+s2);
		return ClearanceJob.compareVersions(s1, s2);
	}
	
	public void run(){
		String path="";
		try {
			// On RemoteException the trace is printed and path keeps its initial value.
			INfmsCoreService nfmsCore=new NfmsCoreServiceBE();
			ITaskManager task=nfmsCore.getTaskManager();
			path=task.getBackupTasksHome();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		File file=new File(path);
		File[] 	filelist     = file.listFiles();//get all files name from directory
		// A home that is missing or cannot be listed returns null here, and the task ends without
		// pruning.
		if (filelist == null) {
			return;
		}
		List    timeFileList=new ArrayList();
		List	versionFileList=new ArrayList();
		// Files at any level are ignored; only directories two and three levels below home are
		// collected.
		for (int i = 0; i < filelist.length; i++) {
			File f=filelist[i];
			if (f.isDirectory()){
				File[] ff=f.listFiles();
				for (int j = 0; j < ff.length; j++) {
					File fff=ff[j];
					if(fff.isDirectory()){
						timeFileList.add(fff);
						File[] four=fff.listFiles();
						for (int k = 0; k < four.length; k++) {
							File ffff=four[k];
							if(ffff.isDirectory()){
								versionFileList.add(ffff);
							}
						}
					}
				}
			}
		}
		System.err.println("timefile="+timeFileList);
		System.err.println("versionfile="+versionFileList);
		// Time pruning runs before version pruning, which is why checkVersion tests that each
		// folder still exists.
		if(this.getFileTime()!=0){
			checkTime(timeFileList);
		}
		if(this.getFileVersion()!=null){	
			checkVersion(versionFileList);
		}
	}
	
	private void checkFile(File file){
		String filename=file.getName();
		if (this.fileTime!= 0){
			try{
				long time=Long.parseLong(filename);
				String s=formatter.format(this.fileTime);
				long settime=Long.parseLong(s);
				if(time<settime){
					deleteDir(file);
				}
			}catch(Exception e){
				
			}
		}
		if (this.fileVersion != null){
			try{
				float version=Float.parseFloat(filename);
				float setversion = Float.parseFloat(this.fileVersion);
				System.out.println(version);
				System.out.println(setversion);
				if(version<setversion){
					deleteDir(file);
				}
				
			}catch(Exception e){
				
			}
		}
		if(file.isDirectory()){
			File[] listchild=file.listFiles();
			for(int i=0;i<listchild.length;i++){
				File currentFile=listchild[i];
				if(currentFile.isDirectory()){
					checkFile(currentFile);
				}
			}
		}
	}
	
	public long getFileTime() {
		return fileTime;
	}

	public void setFileTime(long fileTime) {
		this.fileTime = fileTime;
	}

	public String getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}

	/**
	 * Deletes depth-first, because File.delete cannot remove a non-empty directory. A failed
	 * delete is only printed as false and never thrown, so part of the tree can remain.
	 */
	public static void deleteDir(File file){
		File[] alldir=file.listFiles();
		for(int i=0;i<alldir.length;i++){
			File currentfile=alldir[i];
			if(currentfile.isFile()){
				boolean is=currentfile.delete();
				System.err.println(currentfile.getName()+"--"+is);
			}
			else{
				deleteDir(currentfile);
			}
		}
		System.err.println(file.getName()+"--"+file.delete());
	}

	public long getPeriod() {
		return period;
	}
}
