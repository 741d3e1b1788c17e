package com.fenterix.inms.topodb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

/**
 * Asks the EMSs' delete checkers before an NE is deleted. The checkers are the classes named in
 * conf/NEDeleteCheckers.xml and in the file of that name in each EMS folder under conf/:
 * &lt;NEDeleteCheckers&gt;&lt;Checker class="..."/&gt;&lt;/NEDeleteCheckers&gt;, each a DeleteNECheckerInf with
 * a public no-argument constructor. A class that cannot be loaded is reported and left out.
 */
public class NEDeleteMgr
{
    static final String CONFIG_FILE = "NEDeleteCheckers.xml";

    private static NEDeleteMgr instance = null;

    private final List checkers = new ArrayList();

    private NEDeleteMgr()
    {
        List files = new ArrayList();
        // The file under conf comes first, then each EMS folder in the order the reader gives
        // them. Checkers are asked in the order they are loaded here.
        files.add(LiteContext.getRootDir() + "conf" + File.separator + CONFIG_FILE);
        List dirs = LiteReleaseInfoReader.getAllValidConfDirs();
        for (int i = 0; i < dirs.size(); i++)
        {
            files.add(LiteContext.getRootDir() + "conf" + File.separator + dirs.get(i) + File.separator + CONFIG_FILE);
        }
        for (int i = 0; i < files.size(); i++)
        {
            String file = (String) files.get(i);
            // A missing file is skipped without a message.
            if (!new File(file).isFile())
            {
                continue;
            }
            ULXMLNode root = new ULXMLDataReader(file).getRootNode();
            if (root == null)
            {
                continue;
            }
            Vector nodes = root.getChildNodes();
            for (int j = 0; j < nodes.size(); j++)
            {
                ULXMLNode node = (ULXMLNode) nodes.get(j);
                // Elements other than Checker are ignored.
                if (!"Checker".equals(node.getNodeName()))
                {
                    continue;
                }
                // A Checker without a class attribute fails to load below and is reported.
                String className = (String) node.getAttribute("class");
                try
                {
                    // A class that is not a DeleteNECheckerInf fails the cast and is left out. A
                    // class listed twice is loaded twice and asked twice.
                    checkers.add((DeleteNECheckerInf) Class.forName(className).getDeclaredConstructor().newInstance());
                }
                catch (Exception e)
                {
                    System.err.println("NE delete checker " + className + " not loaded: " + e);
                }
            }
        }
    }

    /**
     * The files are read once, on first use; files changed later are not seen.
     */
    public static synchronized NEDeleteMgr getInstace()
    {
        if (instance == null)
        {
            instance = new NEDeleteMgr();
        }
        return instance;
    }

    /**
     * Whether NEs of the type may be deleted at all; the checkers decide per NE, so this is true.
     */
    public boolean canBeDeleted(String neType)
    {
        return true;
    }

    /**
     * Null when every checker of the type lets the NE go, else the first refusal.
     */
    public String canNEBeDeleted(String neName, String neType)
    {
        // The first refusal ends the loop, so later checkers are not asked.
        for (int i = 0; i < checkers.size(); i++)
        {
            DeleteNECheckerInf checker = (DeleteNECheckerInf) checkers.get(i);
            if (checker.isForNEType(neType))
            {
                String reason = checker.canBeDeleted(neName, neType);
                if (reason != null)
                {
                    return reason;
                }
            }
        }
        return null;
    }

    /**
     * Lets every checker of the symbol's NE type do its work first; null when all succeeded, else
     * the first failure.
     */
    public String beforeDelete(UMapSymbol symbol)
    {
        // The first failure ends the loop. Checkers before it have already done their work, and
        // nothing here undoes it.
        for (int i = 0; i < checkers.size(); i++)
        {
            DeleteNECheckerInf checker = (DeleteNECheckerInf) checkers.get(i);
            if (checker.isForNEType(symbol.getObjType()))
            {
                String reason = checker.preDelete(symbol);
                if (reason != null)
                {
                    return reason;
                }
            }
        }
        return null;
    }
}
