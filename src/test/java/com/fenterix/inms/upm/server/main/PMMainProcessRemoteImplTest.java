/*
 * Writes a temporary server configuration with a free port, points the static PMConfMgr root at it
 * and starts the PM main process in this JVM. It then creates a Security user, inserts an object
 * right for that user directly into upm_obj_privilege and deletes the user through UsersMgrBEImpl.
 * The test polls until the user's privilege row count reads "0". finally shuts the process down
 * and restores the old root.
 */
package com.fenterix.inms.upm.server.main;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgrBEImpl;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Test;

/**
 * The PM main process, run in this JVM on a free port, follows the security events: a user deleted
 * in Security (UsersMgrBEImpl) keeps no rights on PM objects (upm_obj_privilege). Needs the MariaDB
 * database of db/setup.sh.
 */
public class PMMainProcessRemoteImplTest {
    @Test
    public void aDeletedUsersObjectPrivilegesGo() throws Exception {
        // The time in the name makes the user and its rows unique to this run.
        String name = "pm" + System.currentTimeMillis();
        // opens the database of conf/databaseinfo.xml
        LoggedInClient.databaseValue("select count(*) from upm_obj_privilege where user_id = ?", name);
        // A fresh temporary root with the conf/inms/upm layout holding PMServerConf.xml.
        File root = Files.createTempDirectory("upm").toFile();
        new File(root, "conf/inms/upm").mkdirs();
        FileWriter conf = new FileWriter(new File(root, "conf/inms/upm/PMServerConf.xml"));
        conf.write("<PMServer language=\"english\"><UPMService ip=\"127.0.0.1\" port=\"" + LiteServerProcess.freePort()
            + "\"/><CollectorManager heartBeatModuleName=\"PMCollectorHeartBeat\"/></PMServer>");
        conf.close();
        // The root is static; saved here and restored in finally so later tests see the old one.
        String oldRoot = PMConfMgr.WebNMSRootDir;
        // Set before the process is built and started, so that both read the temporary
        // configuration.
        PMConfMgr.WebNMSRootDir = root.getPath() + "/";
        PMMainProcessRemoteImpl process = new PMMainProcessRemoteImpl();
        try {
            process.callMain(new String[0]);
            UsersMgrBEImpl users = new UsersMgrBEImpl();
            // The user returned by createUser carries the ID that deleteUser takes below.
            Users user = users.createUser(new Users(0, name, name, name, "", "secret007", "", 1, 0));
            // the rights a template's owner gave him (PMSecurityMgrServer.setAttribute)
            Connection conn = DBAccess.getInstance().getConnection(true);
            try (PreparedStatement ps = conn.prepareStatement(
                    "insert into upm_obj_privilege (obj_id, obj_type, user_id, privilege) values ('1', 'Template', ?, 'R')")) {
                ps.setString(1, name);
                ps.executeUpdate();
            } finally {
                conn.close();
            }
            users.deleteUser(user.getID());
            // Polls because the process reacts to the delete event on its own; the lambda gives
            // null until the count reads "0", so waiting goes on until then.
            LoggedInClient.waitFor("no upm_obj_privilege row of the deleted user", () -> "0".equals(
                LoggedInClient.databaseValue("select count(*) from upm_obj_privilege where user_id = ?", name)) ? Boolean.TRUE : null);
        } finally {
            // Runs even when the wait fails, so the process does not keep its port open for later
            // tests.
            process.shutDown();
            PMConfMgr.WebNMSRootDir = oldRoot;
        }
    }
}
