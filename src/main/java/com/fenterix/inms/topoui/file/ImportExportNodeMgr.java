package com.fenterix.inms.topoui.file;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.ModelItem;
import com.fenterix.nms.lite.momodel.AbstractMO;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes the NEs and groups under a group of the physical view to an XML file, and reads such a
 * file back for the import dialog. The file is
 * <pre>
 * &lt;topology&gt;
 *   &lt;node&gt;&lt;property name=".." value=".."/&gt;...&lt;/node&gt;        one per NE (its ME's properties)
 *   &lt;group type=".." label=".." extendMode=".." ...&gt;            one per sub-group
 *     &lt;mo&gt;&lt;property name=".." value=".."/&gt;...&lt;/mo&gt;         the group's MO, if its type has one
 *     &lt;node&gt;...&lt;/node&gt; &lt;group&gt;...&lt;/group&gt;
 *   &lt;/group&gt;
 * &lt;/topology&gt;
 * </pre>
 * The names the server gives (DN and its parts) are not written: imported objects get new ones.
 */
public class ImportExportNodeMgr {

    /**
     * These names are the file format. Renaming ROOT makes earlier files fail in
     * getRootEleFromFile; renaming the others makes their content read as empty.
     */
    private static final String ROOT = "topology";
    private static final String NODE = "node";
    private static final String GROUP = "group";
    private static final String MO = "mo";
    private static final String PROPERTY = "property";

    private static ImportExportNodeMgr instance = null;

    private ImportExportNodeMgr() {
    }

    public static synchronized ImportExportNodeMgr getInstance() {
        if (instance == null) {
            instance = new ImportExportNodeMgr();
        }
        return instance;
    }

    /** The root element of an export file; an unreadable file or another XML file throws. */
    public Element getRootEleFromFile(String file) throws Exception {
        // SAXBuilder(false) parses without DTD validation. A missing file or bad XML throws from
        // build().
        Element root = new SAXBuilder(false).build(new File(file)).getRootElement();
        // Only the root's name is checked; the children are not.
        if (!ROOT.equals(root.getName())) {
            throw new Exception("The root element of " + file + " is not <" + ROOT + ">");
        }
        return root;
    }

    /** The ME a node element describes, without DN; null when the element holds no property. */
    public ManagedElement generateME(Element nodeEle) {
        // readProperties drops entries without a name or value, so an element holding only such
        // entries also gives null.
        Properties props = readProperties(nodeEle);
        if (props.isEmpty()) {
            return null;
        }
        ManagedElement me = new ManagedElement();
        setProperties(me, props);
        return me;
    }

    /** The group (a new symbol, not yet placed) a group element describes. */
    public USubMap generateGroup(Element groupEle) {
        if (groupEle == null) {
            return null;
        }
        USubMap group = new USubMap();
        // A missing attribute reads as null, which matches exportToFile leaving null values out.
        group.setObjType(groupEle.getAttributeValue("type"));
        group.setLabel(groupEle.getAttributeValue("label"));
        group.setExtendMode(groupEle.getAttributeValue("extendMode"));
        group.setAllowedNEType(groupEle.getAttributeValue("allowedNEType"));
        group.setLayoutScheme(groupEle.getAttributeValue("layoutScheme"));
        group.setBackgroundPicture(groupEle.getAttributeValue("backgroundPicture"));
        group.setBackgroundColor(groupEle.getAttributeValue("backgroundColor"));
        group.setIcon(groupEle.getAttributeValue("icon"));
        // Every imported group gets this view name; the file carries none.
        group.setViewname("Root_Topo_View.netmap");
        try {
            // A missing backgroundMode counts as 0; one that is not a number becomes -1.
            group.setBackgroundMode(Integer.parseInt(groupEle.getAttributeValue("backgroundMode", "0")));
        } catch (NumberFormatException ex) {
            group.setBackgroundMode(-1); // reported by the import's integrity check
        }
        return group;
    }

    /**
     * The MO of the group's type (the model its group type names), filled from the element's
     * &lt;mo&gt;; null when the type has no model.
     */
    public MOIntf generateGroupMO(Element groupEle, USubMap group) {
        GroupType groupType = CustomizedGroupMgrV2.getInstance().getGroupTypeByTypeName(group.getObjType());
        if (groupType == null || groupType.getModelName() == null) {
            return null;
        }
        try {
            ModelItem modelItem = InformationModelConfigReader.getModelItembyModelName(groupType.getModelName());
            // The class name is the model item's package plus "." plus the model name, and the
            // class needs a public no-argument constructor. Any failure gives null, just as a type
            // without a model does: no model item, no such class, or a class that is not an
            // MOIntf.
            MOIntf mo = (MOIntf) Class.forName(modelItem.getPkgName() + "." + groupType.getModelName()).newInstance();
            // A group element without <mo> gives no properties, so the MO keeps its defaults.
            setProperties(mo, readProperties(groupEle.getChild(MO)));
            return mo;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Writes the NEs and groups under group (not the group itself) to the file. */
    public void exportToFile(String fileName, USubMap group) {
        // The whole tree is built before the file is opened, so a server error during the walk
        // leaves any existing file untouched.
        Element root = new Element(ROOT);
        TView view = TViewsManager.getInstance().getPhysicalView();
        try {
            addChildren(root, view, group);
        } catch (Exception ex) {
            ex.printStackTrace();
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                    TextResourceAPI.getString("message_exportne_failed"));
            return;
        }
        OutputStream out = null;
        try {
            // An existing file is truncated at once; a write that fails partway leaves a partial
            // file.
            out = new FileOutputStream(fileName);
            // Pretty-printed, with UTF-8 both declared and used.
            new XMLOutputter(Format.getPrettyFormat().setEncoding("UTF-8")).output(new Document(root), out);
        } catch (Exception ex) {
            ex.printStackTrace();
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                    TextResourceAPI.getString("message_exportne_failed"));
            return;
        } finally {
            if (out != null) {
                // An error on close is ignored, and the done message is still shown.
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("message_exportne_done", fileName));
    }

    private void addChildren(Element parentEle, TView view, USubMap group) throws Exception {
        // Recursion goes as deep as the groups are nested. Children are written in the view's
        // order. Symbols that are neither groups nor NEs, such as links, are skipped.
        Vector children = view.getChildSymbols(group);
        for (int i = 0; i < SwingCommon.getVectorLength(children); i++) {
            UMapSymbol symbol = (UMapSymbol) children.elementAt(i);
            if (symbol instanceof USubMap) {
                USubMap sub = (USubMap) symbol;
                Element groupEle = new Element(GROUP);
                setAttribute(groupEle, "type", sub.getObjType());
                setAttribute(groupEle, "label", sub.getLabel());
                setAttribute(groupEle, "extendMode", sub.getExtendMode());
                setAttribute(groupEle, "allowedNEType", sub.getAllowedNEType());
                setAttribute(groupEle, "layoutScheme", sub.getLayoutScheme());
                setAttribute(groupEle, "backgroundPicture", sub.getBackgroundPicture());
                setAttribute(groupEle, "backgroundColor", sub.getBackgroundColor());
                setAttribute(groupEle, "icon", sub.getIcon());
                // Always written as a number, which generateGroup parses back.
                setAttribute(groupEle, "backgroundMode", String.valueOf(sub.getBackgroundMode()));
                MOIntf mo = null;
                // A group without an object id gets no <mo>. A failed server lookup aborts the
                // whole export.
                if (sub.getObjId() != null) {
                    mo = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(sub.getObjId());
                }
                if (mo != null) {
                    Element moEle = new Element(MO);
                    writeProperties(moEle, mo.getProperties());
                    groupEle.addContent(moEle);
                }
                addChildren(groupEle, view, sub);
                // Appended after its own children are built; addContent appends, so siblings keep
                // the view's order.
                parentEle.addContent(groupEle);
            } else if (symbol instanceof UMapLeaf) {
                ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEByMoName(symbol.getObjId());
                if (me == null) {
                    continue; // an unmanaged NE has no ME to export
                }
                Element nodeEle = new Element(NODE);
                writeProperties(nodeEle, me.getProperties());
                parentEle.addContent(nodeEle);
            }
        }
    }

    private static void setAttribute(Element ele, String name, String value) {
        // Null values are left out rather than written as empty text.
        if (value != null) {
            ele.setAttribute(name, value);
        }
    }

    /** The properties in name order, without the names the server gives. */
    private static void writeProperties(Element ele, Properties props) {
        // TreeSet sorts the names, so the same object always exports the same way. The
        // server-given names are then removed.
        TreeSet names = new TreeSet(props.keySet());
        names.remove(AbstractMO.DN);
        names.remove(AbstractMO.RDN);
        names.remove(AbstractMO.PDN);
        names.remove(AbstractMO.PARENTDN);
        for (java.util.Iterator it = names.iterator(); it.hasNext();) {
            String name = (String) it.next();
            Element p = new Element(PROPERTY);
            p.setAttribute("name", name);
            p.setAttribute("value", props.getProperty(name));
            ele.addContent(p);
        }
    }

    /**
     * A null element gives empty Properties. When a name appears twice, the later value wins.
     */
    private static Properties readProperties(Element ele) {
        Properties props = new Properties();
        if (ele == null) {
            return props;
        }
        List list = ele.getChildren(PROPERTY);
        for (int i = 0; i < list.size(); i++) {
            Element p = (Element) list.get(i);
            String name = p.getAttributeValue("name");
            String value = p.getAttributeValue("value");
            if (name != null && value != null) {
                props.setProperty(name, value);
            }
        }
        return props;
    }

    /** A value that does not fit its attribute's type is left out. */
    private static void setProperties(MOIntf mo, Properties props) {
        // propertyNames gives no particular order, so properties are set in an arbitrary order.
        // Each one is set on its own, so one rejected value does not stop the rest.
        for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            try {
                mo.setProperty(name, props.getProperty(name));
            } catch (Exception ex) {
                System.err.println("ImportExportNodeMgr: property " + name + " not taken: " + ex);
            }
        }
    }
}
