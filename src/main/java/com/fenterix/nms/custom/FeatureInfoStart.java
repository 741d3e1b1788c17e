/*
 * init reads the merged XML through serverInfo and builds a FeatureInfo from the Feature and
 * FeatureGroup children of each NE element, then keeps it in featureInfo. bind exports that object
 * and registers it under SERVICE_NAME, so init has to succeed before bind is called. bind
 * publishes whatever featureInfo the last successful init left. Child elements with any other name
 * are skipped at every level.
 */
package com.fenterix.nms.custom;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

/**
 * Reads the feature switches and binds them, a FeatureInfo, as "CustomFeatureService". The file is
 * conf/CustomFeature.xml merged with the EMSs' conf/&lt;EMS&gt;/CustomFeature.xml:
 * <pre>
 * &lt;CustomFeature&gt;
 *   &lt;NE type="OLT,ONU"&gt;
 *     &lt;Feature name="platform_plan_state" value="false"/&gt;
 *     &lt;FeatureGroup name="..." value="true"&gt; &lt;Feature .../&gt; &lt;/FeatureGroup&gt;
 *   &lt;/NE&gt;
 * &lt;/CustomFeature&gt;
 * </pre>
 */
public class FeatureInfoStart
{
    public static final String SERVICE_NAME = "CustomFeatureService";
    static final String CONFIG_FILE = "conf/CustomFeature.xml";

    private final ServerInfoAPI serverInfo;
    private FeatureInfo featureInfo = null;

    public FeatureInfoStart(ServerInfoAPI serverInfo)
    {
        this.serverInfo = serverInfo;
    }

    /**
     * Reads the switches; false, after printing why, when the file cannot be read.
     */
    public boolean init()
    {
        try
        {
            ULXMLNode root = serverInfo.mergerXMLFile(CONFIG_FILE);
            // A null merge result counts as a read failure, the same as an exception.
            if (root == null)
            {
                System.err.println("Cannot read " + CONFIG_FILE);
                return false;
            }
            // The result is built in a local and stored only at the end, so a failure partway
            // through leaves featureInfo as it was.
            FeatureInfo info = new FeatureInfo();
            Vector nes = root.getChildNodes();
            for (int i = 0; i < nes.size(); i++)
            {
                ULXMLNode ne = (ULXMLNode) nes.get(i);
                // Only NE children of the root are read; any other element is skipped.
                if (!"NE".equals(ne.getNodeName()))
                {
                    continue;
                }
                List features = new ArrayList();
                List groups = new ArrayList();
                Vector items = ne.getChildNodes();
                for (int j = 0; j < items.size(); j++)
                {
                    ULXMLNode item = (ULXMLNode) items.get(j);
                    if ("Feature".equals(item.getNodeName()))
                    {
                        features.add(toFeature(item));
                    }
                    else if ("FeatureGroup".equals(item.getNodeName()))
                    {
                        // Only Feature children of a group are kept, so a group nested inside a
                        // group is ignored.
                        FeatureGroup group = new FeatureGroup((String) item.getAttribute("name"), (String) item.getAttribute("value"));
                        Vector members = item.getChildNodes();
                        for (int k = 0; k < members.size(); k++)
                        {
                            ULXMLNode member = (ULXMLNode) members.get(k);
                            if ("Feature".equals(member.getNodeName()))
                            {
                                group.add(toFeature(member));
                            }
                        }
                        groups.add(group);
                    }
                }
                // One list is made per NE element, in file order, which is the order
                // FeatureInfo.isNEDisable searches; the type attribute is passed as written, for
                // example "OLT,ONU".
                info.add(new NEFeatureList((String) ne.getAttribute("type"), features, groups));
            }
            featureInfo = info;
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public void bind() throws RemoteException
    {
        // Port 0 lets RMI choose the port.
        UnicastRemoteObject.exportObject(featureInfo, 0);
        LiteContext.getLocalRepository().bindObjectInRegistry(featureInfo, SERVICE_NAME, true);
    }

    private static Feature toFeature(ULXMLNode node)
    {
        return new Feature((String) node.getAttribute("name"), (String) node.getAttribute("value"));
    }
}
