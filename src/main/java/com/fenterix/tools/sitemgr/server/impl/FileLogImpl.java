/*
 * Console logger behind LogIntf, reached through one lazily created shared instance. Throwables
 * are written as stack traces to standard error, and every other message is printed to standard
 * output through its string form.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.intf.LogIntf;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FileLogImpl implements LogIntf {
	
	static final String MODULE_NAME = "SiteManager";
	
	//-----------------------------------------------------------------------//
	//	shared field 
	//-----------------------------------------------------------------------//
	static FileLogImpl instance = null;
	
	//-----------------------------------------------------------------------//
	//	constructor & singleton  
	//-----------------------------------------------------------------------//
	private FileLogImpl() {}
	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized FileLogImpl getInstance() {
		return instance == null ? instance = new FileLogImpl() : instance;
	}
	
	public void log(Object msg) {
		
		// Any Throwable, Exception or not, ends up as a stack trace on standard error; a null
		// message fails both instanceof tests and prints as null.
		if( msg instanceof Exception ) {
			( (Exception) msg ).printStackTrace(System.err);
		} else if( msg instanceof Throwable ) {
			( (Throwable) msg ).printStackTrace(System.err);
		}else {
			System.out.println(msg);
		}
		
	}
	
	/**
	 * Builds one string holding an error header line followed by the full stack trace of e.
	 */
	private String getString(Throwable e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println("[ERROR] ...");
		e.printStackTrace(pw);
		return sw.toString();
	}
	


}
