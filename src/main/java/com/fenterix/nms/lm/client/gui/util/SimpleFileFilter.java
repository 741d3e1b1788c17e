package com.fenterix.nms.lm.client.gui.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 简单文件过滤类，该类将文件名后缀作为分类标志, 当文件后缀名字符串为""或null则什么文件都显示
 */
public class SimpleFileFilter extends FileFilter{
	
	/**
	 * 过滤器描述信息
	 */
	private String sDescription;
	
	/**
	 * 过滤器后缀名描述信息
	 */
	private String sSuffixName;

	/**
	 * 定义过滤文件名后缀字符串, 其中多个后缀以逗号分隔, 如: "jpg", "doc,exe"
	 */
	private String sSuffixString;
	
	/**
	 * 构造函数
	 */
	public SimpleFileFilter(){
	}
	
	/**
	 * 构造函数
	 * @param sDescription 文件过滤器描述信息, 用于描述该文件过滤器信息
	 * @param sSuffixString 定义过滤文件名后缀字符串, 其中多个后缀以逗号分隔, 如: "jpg", "doc,exe"
	 */
	public SimpleFileFilter(String sDescription, String sSuffixString){
		this.setDescription(sDescription);
		// The same string serves as both the suffix name and the suffix list used by accept.
		this.setSuffixName(sSuffixString);
		this.setSuffixString(sSuffixString);
	}
	
	/**
	 * 接口FileFilter用于判断某个文件是否用于显示
	 * @return boolean true：文件前缀符合要求的文件用于过滤显示, 
	 * 				   false：被过滤的文件不显示.
	 */
	public boolean accept(File f) {
		String sSuffixString = this.getSuffixString();
		// A null or empty suffix list accepts everything, even a null file.
		if (sSuffixString == null || "".equals(sSuffixString)){
			return true;
		}
		// The split does not trim, so "doc, exe" yields " exe", which never matches.
		String[] arrSuffix = sSuffixString.split(",");
		if (f == null){
			return false;
		}
		if (f.isDirectory()){
			return true;
		}
		
		String sFileName = f.getName();
		for(int i=0; i<arrSuffix.length; i++){
			// Only the file name is lowercased, so suffixes must be given in lowercase.
			if (sFileName.toLowerCase().endsWith("." + arrSuffix[i])){
				return true;
			}
		}
		return false;
	}

	/**
	 * getter of description 
	 * @return   description
	 */
	public String getDescription() {
		return sDescription;
	}

	/**
	 * setter of description 
	 * @param   description
	 */
	public void setDescription(String description) {
		sDescription = description;
	}

	/**
	 * setter of suffixName 
	 * @param   suffixName
	 */
	public void setSuffixName(String suffixName) {
		sSuffixName = suffixName;
	}

	/**
	 * getter of suffixName 
	 * @return   suffixName
	 */
	public String getSuffixName() {
		return sSuffixName;
	}

	/**
	 * setter of suffixString 
	 * @param   suffixString
	 */
	public void setSuffixString(String suffixString) {
		sSuffixString = suffixString;
	}

	/**
	 * getter of suffixString 
	 * @return   suffixString
	 */
	public String getSuffixString() {
		return sSuffixString;
	}

}
