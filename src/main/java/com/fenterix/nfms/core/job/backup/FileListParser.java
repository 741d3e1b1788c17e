package com.fenterix.nfms.core.job.backup;

import com.fenterix.nfms.core.job.IllegalTokenException;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Backup job file list parser.
 * <p>
 * File list is a part of job parameter, it include:
 * <p>
 * ne name (ne=[svt}, ne type (:[type}); backup files ;(files=[files]).
 * <p>
 * the sample of job parameter shows like this:
 * 
 * <pre>
 * ne=nbu1:14.0.1,files=/etc/|/var/;
 *       
 * ne=nbu2:14.0.1,files=/etc/|/var/;
 * </pre>
 * 
 * After parsed, The Task of Backup consist of one or some NeFilesEntry.
 * 
 */
public class FileListParser implements FileListEncodeTokens {
	
    /**
     * File list
     */
    private String sFileList;

    /**
     * Parser state is kept in fields and cleared by reset after a successful parse, so parse can
     * be called again.
     */
    private List entryList = new ArrayList();

    private NeFilesEntry entry;

    /**
     * 
     * Construct file list parser with string file list
     * 
     * @param sFileList
     *            file list string
     * @throws NullPointerException
     *             thrown anytime the file list is null
     */
    public FileListParser(String sFileList) {
        if (sFileList == null) {
            throw new NullPointerException("FileList is null!");
        }
        this.sFileList = sFileList;
    }

    /**
     * Parses string file list which construct this parser.
     * <p>
     * File list format:
     * 
     * <pre>
     *      ne=svt:14.0.0,files=/abc/|/def/;
     *      ne=svt:14.0.0,files=/abc/|/def/;
     * </pre>
     * 
     * @return the array of <code>NeFilesEntry</code>.
     * @exception IllegalTokenException
     *                thrown anytime the token is unrecognized.
     *                IllegalStateException thrown anytime system are confused on
     *                the state.
     */
    public NeFilesEntry[] parse() {
        // split drops trailing empty segments, so a final ";" adds no entry. A segment of only
        // whitespace, or an empty one between two ";", throws IllegalTokenException.
        String[] entryTokens = sFileList.split(NE_SEP);

        for (int i = 0; i < entryTokens.length; i++) {
            parseEntryToken(entryTokens[i]);
        }
        NeFilesEntry[] entries = (NeFilesEntry[]) entryList
                .toArray(new NeFilesEntry[entryList.size()]);
        reset();
        return entries;
    }

    private void reset() {
        entryList.clear();
        entry = null;
    }

    private void parseEntryToken(String entryToken) {
        String[] partTokens = entryToken.split(PROP_SEP);

        // Each segment must give ne first and then files. A segment with only ne gives an entry
        // without files, and a third property throws IllegalStateException.
        int state = 0;
        for (int i = 0; i < partTokens.length; i++) {
            String token = partTokens[i];
            switch (state) {
            case 0:
                if (isMo(token)) {
                    parseMo(token);
                    state = 1;
                    break;
                }
                throw new IllegalTokenException();
            case 1:
                if (isFiles(token)) {
                    parseFiles(token);
                    state = 2;
                    break;
                }
                throw new IllegalTokenException();
            default:
                throw new IllegalStateException();
            }
        }
    }

    private boolean isMo(String token) {
        // Only a prefix test; the value is not checked until parseMo.
        return token.trim().startsWith(NE);
    }

    private void parseMo(String token) {
        // The text after the first "=" is split on ":", so "ne=nbu1:14.0.1" gives name "nbu1" and
        // type "14.0.1". Without ":" this throws ArrayIndexOutOfBoundsException, and anything
        // after a second ":" is dropped.
        String nameAndTypeTokens = token.substring(token.indexOf(EQ) + 1);
        String[] nameAndType = nameAndTypeTokens.split(":");
        entry = new NeFilesEntry(nameAndType[0].trim(), nameAndType[1].trim());
        entryList.add(entry);
    }

    private boolean isFiles(String filesToken) {
        return filesToken.trim().startsWith(FILES);
    }

    private void parseFiles(String token) {
        // Only the part between the first and second "=" is kept. "files=/etc/|/var/" adds "/etc/"
        // and "/var/", untrimmed.
        String[] strings = token.split(EQ);
        String sFileList = strings[1];
        String[] files = sFileList.split(FILE_SEP);
        for (int i = 0; i < files.length; i++) {
            entry.addFile(files[i]);
        }
    }
}
