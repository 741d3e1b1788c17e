package com.fenterix.tools.sitemgr.server.intf;

//A mark interface for Classes that can return database connection
public interface DBConnectionIntf {

}
