/*
 * Implements DBConnectionIntf with an empty body, so it adds no fields or methods of its own.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.server.intf.DBConnectionIntf;

public class DBConnectionImpl implements DBConnectionIntf {

}
