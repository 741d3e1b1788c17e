/*
 * Chooses the site serializer by reflectively instantiating the class named by the serializer
 * property; any failure returns the SiteDBSerializerImpl singleton instead.
 */
package com.fenterix.tools.sitemgr.server;

import com.fenterix.tools.sitemgr.common.intf.SerializerIntf;
import com.fenterix.tools.sitemgr.server.impl.SiteDBSerializerImpl;

public class SerializerFactory {
	private SerializerFactory(){
		
	}
	public static SerializerIntf newInstance(){
		try {
			return (SerializerIntf)Class.forName(PropFileUtil.getProp(PropFileUtil.SERIALIZER_NAME)).newInstance();
		}catch (Exception e) {
			return SiteDBSerializerImpl.getInstance();
		}
	}
}
