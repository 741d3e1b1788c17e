/*
 * Declares the environment hooks the common code calls for language checks, name encoding
 * conversions, backend API lookup, deployment and readiness queries, approving password changes
 * and raising login-failure alarms.
 */
package com.fenterix.nms.common;

import java.util.Vector;

public interface EnvAdaptorInf {
    public boolean isUseChinese();
    public String doFileStoreConvert(String name);
    public String doDisplayConvert(String name);
    public String doStoreConvert(String name);
    public Object getBEAPI(String apiname);
    public boolean isSingleJVM();
    public Vector getSupportedEMS();
    public String getServerVersion();
    public boolean isWebnmsReady();
    public boolean onChangeUserPassword(String uname,String oldPwd,String newPwd);
    public void generateLoginFailAlarm(String username,String host);
}
