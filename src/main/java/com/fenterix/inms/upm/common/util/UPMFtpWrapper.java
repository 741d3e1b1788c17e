/*
 * Both public calls open a fresh session through connect, which logs in and switches to binary
 * passive transfer, and end with close, so no FTP session outlives a call. Failures reach the
 * caller as IOException, while close swallows its own errors.
 */
package com.fenterix.inms.upm.common.util;

import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Copies the collectors' data files to an FTP site (a SiteIntf with an ftp:// URI, user and
 * password).
 */
public class UPMFtpWrapper {
    /**
     * Connects to the site and logs in; throws IOException when that fails.
     */
    public static void pingSite(SiteIntf site) throws IOException {
        FTPClient ftp = connect(site);
        close(ftp);
    }

    /**
     * Puts every file directly under localDir into the directory remoteDir of the site.
     */
    public static void putFilesUnderLocalDir(SiteIntf site, String remoteDir, String localDir)
        throws IOException {
        FTPClient ftp = connect(site);
        try {
            // A null or empty remoteDir keeps the login directory; a directory that cannot be
            // entered aborts before anything is uploaded.
            if (remoteDir != null && remoteDir.length() > 0 && !ftp.changeWorkingDirectory(remoteDir)) {
                throw new IOException("No directory " + remoteDir + " on " + site.getURI());
            }
            File[] files = new File(localDir).listFiles();
            // listFiles gives null when localDir is not a readable directory, and then nothing is
            // sent; subdirectories are skipped, not walked.
            for (int i = 0; files != null && i < files.length; i++) {
                if (!files[i].isFile()) {
                    continue;
                }
                InputStream in = new FileInputStream(files[i]);
                try {
                    // storeFile returns false on a refused transfer, and the server's reply goes
                    // into the exception; files already sent stay on the server.
                    if (!ftp.storeFile(files[i].getName(), in)) {
                        throw new IOException("Cannot store " + files[i] + ": " + ftp.getReplyString());
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            close(ftp);
        }
    }

    private static FTPClient connect(SiteIntf site) throws IOException {
        URI uri = site.getURI();
        FTPClient ftp = new FTPClient();
        // A port of -1 means the URI gave none, so the standard FTP port is used.
        ftp.connect(uri.getHost(), uri.getPort() == -1 ? FTP.DEFAULT_PORT : uri.getPort());
        String user = site.getUser() == null ? "anonymous" : site.getUser();
        String password = site.getPassword() == null ? "" : site.getPassword();
        if (!ftp.login(user, password)) {
            // The client never reaches the caller on this path, so it is closed here before
            // throwing.
            close(ftp);
            throw new IOException("FTP login refused by " + uri);
        }
        // Binary type sends the data files byte for byte; in passive mode the client opens the
        // data connection.
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        ftp.enterLocalPassiveMode();
        return ftp;
    }

    private static void close(FTPClient ftp) {
        try {
            // Errors are ignored so that a failed logout in a finally block does not replace the
            // exception already on its way out.
            if (ftp.isConnected()) {
                ftp.logout();
                ftp.disconnect();
            }
        } catch (IOException e) {
            // closing only
        }
    }
}
