package com.fenterix.nfms.core.job.save;

/**
 * Tokens of the encoded NE list of a save (and backup) task: one NE per ";"-ended part, its
 * properties separated by ",", the first being ne=&lt;managed object&gt;:&lt;type&gt;, e.g.
 * <pre>
 * ne=nbu1:14.0.1;ne=nbu2:14.0.1;
 * </pre>
 * A backup list adds files=&lt;files separated by |&gt; to each NE.
 */
public interface NeListEncodeTokens
{
    String TAG_NE = "ne";

    String TAG_FILES = "files";

    String EQ = "=";

    String TYPE_SEP = ":";

    String PROP_SEP = ",";

    /**
     * These separators are passed to String.split, which reads them as regular expressions.
     */
    String NE_SEP = ";";
}
