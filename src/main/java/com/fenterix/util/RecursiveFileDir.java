/*
 * Lists files under a root directory recursively, returning paths relative to that root and
 * filtered by extension. CustomFileFilter admits every directory so that getAllSubFile can descend
 * into it.
 */
package com.fenterix.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class RecursiveFileDir {
	
	
	String _rootDir="";
	public RecursiveFileDir(String rootDir){
		_rootDir=rootDir;
	}
	/**
	 * With root "/data", subdir "x" and file "/data/x/a.txt", the result holds "x/a.txt".
	 * Subfolders recurse with their own relative path, and a subdir that is not a directory gives
	 * an empty list.
	 */
	public ArrayList getAllSubFile(String subdir, String subfix){
		ArrayList myRet=new ArrayList();
		
		String tempDir=_rootDir+File.separator+subdir;
		File rootFile=new File(tempDir);
		if(rootFile.isDirectory()){
			CustomFileFilter filefilter=new CustomFileFilter(subfix); 
			File[] allsubFile=rootFile.listFiles(filefilter);
			for(int i=0;i<allsubFile.length;i++){
				String pathname = allsubFile[i].getPath();
				String raletivepath=getRelativePathFileName(pathname);
				if(allsubFile[i].isFile()){
					myRet.add(raletivepath );
				}
				else{
					ArrayList tempret=getAllSubFile( raletivepath, subfix);
					for(int k=0;k<tempret.size();k++)
						myRet.add(tempret.get(k));
				}
			}
		}
		return myRet;
	}
	private String getRelativePathFileName(String pathfilename){
		return pathfilename.substring(_rootDir.length()+1);
	}
	public void printAll(){
		
	}
class CustomFileFilter implements FileFilter{
		String _filesubfix="";
		public CustomFileFilter(String _filesubfix) {
			super();
			this._filesubfix = _filesubfix;
		}


		public boolean accept(File pathname) {
				
			String name= pathname.getName();
			if(pathname.isDirectory())
				return true;
			if(_filesubfix.equals("")||_filesubfix.equals("*"))
				return true;
			
			int IndexOfDot=name.lastIndexOf(".");
			if(IndexOfDot==-1) {
				
				return false;
			}
			else{
				// The extension only has to occur somewhere in the suffix string, so "xml,txt"
				// accepts "txt" and also "ml". A name ending in a dot has an empty extension,
				// which always matches.
				String filesubfix=name.substring(IndexOfDot+1);
				if(_filesubfix.indexOf(filesubfix)!=-1)
					return true;
			}
			return false;
		}
		
	}
}
