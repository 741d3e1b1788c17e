package com.fenterix.nms.securitydb.session;

/**
 * marker interface for local session information
 */
public interface SessionLocalInf {

}
