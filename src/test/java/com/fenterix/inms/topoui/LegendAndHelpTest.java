/*
 * Reads the legend and help data from the working folder, so the tests must run from the
 * repository root. The legend test takes the mappings from the LegendConfReader singleton and
 * checks a few descriptions. The help test builds the help files first, loads the help set by URL,
 * and checks the client's topic ids and both navigator views.
 */
package com.fenterix.inms.topoui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.model.LegendIconMapping;
import com.fenterix.nms.helpsys.HelpUtility;
import com.fenterix.nms.helpsys.HelpresFileBuilderUtil;
import com.fenterix.nms.lite.topouiimpl.LegendConfReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.help.HelpSet;

import org.junit.Test;

/**
 * What the Legend and Help menu items load from the server's folder: the legend entries of
 * conf/inms/LegendConf.xml, and the help set html/help/IdeHelp_en.hs that the server builds at
 * its start from the help sources there, with the topic ids the client opens.
 */
public class LegendAndHelpTest {

    @Test
    public void legendListsSymbolTypesAndSeverities() throws Exception {
        Vector mappings = LegendConfReader.getInstance().getLegendIconMapping();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < mappings.size(); i++) {
            LegendIconMapping mapping = (LegendIconMapping) mappings.elementAt(i);
            // Every entry must name an icon; the English descriptions are collected for the checks
            // below.
            assertNotNull(mapping.getIcon_name());
            texts.add(mapping.getDesc_en());
        }
        // texts.toString() as the message lists every description when a check fails.
        assertTrue(texts.toString(), texts.contains("Managed NE"));
        assertTrue(texts.toString(), texts.contains("Critical alarm"));
        assertTrue(texts.toString(), texts.contains("Group"));
    }

    @Test
    public void helpSetOpensWithTheClientsTopicIds() throws Exception {
        // Builds the English help set from the help sources under user.dir; the path needs the
        // trailing separator. This must run before the help set is loaded.
        HelpresFileBuilderUtil.getInstance("english", System.getProperty("user.dir") + File.separator);
        HelpUtility help = new HelpUtility();
        // init takes a URL string, so the relative file is turned into an absolute file URL.
        help.init(new File("html/help/IdeHelp_en.hs").toURI().toURL().toString());
        HelpSet hs = help.getHs();
        assertNotNull(hs);
        assertNotNull(help.getHb());
        String[] ids = { "resume", "topbrower_researchnode", "topology_addnode",
                "topology_changenodeproperty", "topology_addsubgraph", "topology_changesubgraphproperty" };
        for (String id : ids) {
            // The combined map checks each id across all merged maps of the set.
            assertTrue(id, hs.getCombinedMap().isValidID(id, hs));
        }
        // Both the "TOC" and "Index" navigator views must be defined in the set.
        assertNotNull(hs.getNavigatorView("TOC"));
        assertNotNull(hs.getNavigatorView("Index"));
    }
}
