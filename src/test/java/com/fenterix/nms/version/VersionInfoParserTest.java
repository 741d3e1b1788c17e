package com.fenterix.nms.version;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * Job "version information": the server (VersionInfoStart) and the login (ULoginManager) read the
 * release file and build() the window titles from the product name and the title texts.
 */
public class VersionInfoParserTest {

    @Test
    public void aChineseReleaseFileGivesDecodedTitlesOnTheFirstParse() throws Exception {
        // the release file's Chinese texts are GB2312 bytes under an ISO-8859-1 declaration
        String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><ReleaseInfo>"
                + "<ProductName>网管</ProductName><OMCName>网管</OMCName><Version>1.0</Version>"
                + "<Language>Chinese</Language><TitleText><JWS>系统</JWS></TitleText></ReleaseInfo>";
        String saved = VersionInfoParser.sSystemLanguage;
        // Saved and restored because the field is static and shared. Empty makes this parse behave
        // as the first one of a process does.
        VersionInfoParser.sSystemLanguage = ""; // as in a fresh process
        try {
            // The bytes are GB2312 while the declaration says ISO-8859-1; the expected texts below
            // show the parser must turn them back into the Chinese text.
            VersionInfo vi = VersionInfoParser.parse(new ByteArrayInputStream(xml.getBytes("GB2312")));
            vi.build();
            assertEquals("网管", vi.getProductLineInfo().getProductName());
            // The JWS title is the product name, a space, then the JWS text.
            assertEquals("网管 系统", vi.getProductLineInfo().getJWSTitle());
        } finally {
            VersionInfoParser.sSystemLanguage = saved;
        }
    }
}
