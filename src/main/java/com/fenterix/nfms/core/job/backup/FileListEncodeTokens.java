package com.fenterix.nfms.core.job.backup;

/**
 * Interface of file list Encode Tokens.
 * 
 * <p>
 * The file list of backup job has a format, this interface define the token of
 * File list, build a standard for the Parser inner
 * <p>
 * A example file list is: 
 * <pre>
 * ne=nbu1:14.0.1,files=/etc/|/var/;
 * 
 * ne=nbu2:14.0.1,files=/etc/|/var/;
 * </pre>
 */
public interface FileListEncodeTokens {

    /**
     * Passed to String.split as a regex, so the pipe is escaped. An unescaped "|" would split
     * between every character.
     */
    String FILE_SEP = "\\|";

    String FILES = "files";

    String EQ = "=";

    String NE = "ne";

    String PROP_SEP = ",";

    String NE_SEP = ";";
}
