/*
 * Plain holder read through getters; through its own methods only the user and the password can be
 * changed, while the address and path start as null and the port as 21.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * Where an NE puts its performance files: FTP address, port, user, password and path.
 */
public class FtpProperty implements Serializable {
    private String ftpAddress;
    private int ftpPort = 21;
    private String ftpUser;
    private String ftpPassword;
    private String ftpPath;

    public String getFtpAddress() {
        return ftpAddress;
    }

    public int getFtpPort() {
        return ftpPort;
    }

    /**
     * Returns ftpUser, the field that setFtpUser writes, although the method names differ.
     */
    public String getFtpUserName() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public String getFtpPath() {
        return ftpPath;
    }
}
