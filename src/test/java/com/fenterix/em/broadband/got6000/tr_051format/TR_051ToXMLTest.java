package com.fenterix.em.broadband.got6000.tr_051format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * A TR-051 file as the XML that the PM data parser reads: each tag line an element named by its
 * tag, its name after the colon in the value attribute, closed by its end line.
 */
public class TR_051ToXMLTest {
    @Test
    public void aNamedTableIsClosedByItsEndLine() throws Exception {
        File in = File.createTempFile("tr051", ".txt");
        File out = new File(in.getPath() + ".xml");
        try {
            FileWriter w = new FileWriter(in);
            w.write("#file:pm:1\n#node:olt1\n#table:CSMEthernetPort\n#endtable\n#endnode\n#endfile\n");
            w.close();
            assertTrue(new TR_051ToXML().convertFile(in.getPath(), out.getPath()));
            Element table = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out)
                    .getElementsByTagName("table").item(0);
            assertEquals("CSMEthernetPort", table.getAttribute("value"));
        } finally {
            in.delete();
            out.delete();
        }
    }
}
