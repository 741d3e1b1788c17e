/*
 * Wraps an FTP file entry so list displays show its name, or an empty string when no file is held.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import org.apache.commons.net.ftp.FTPFile;

class FTPFileWrapper{
	
	FTPFile file = null;

	public FTPFileWrapper(FTPFile file) {
		this.file = file;
	}
	
	public FTPFile getFile(){
		return file;
	}
	
	public String toString(){
		return file==null? "" : file.getName();
	}

}
