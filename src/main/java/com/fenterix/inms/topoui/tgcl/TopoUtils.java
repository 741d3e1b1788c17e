package com.fenterix.inms.topoui.tgcl;

import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.picmgr.ImageDataSource;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.TypeInfo;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * The tree and map element types of the topology client: one TypeInfo per object type, registered
 * with TGCL at first use and given the icon its icon mapping names; an icon mapping changed on the
 * server gives the type its new icon.
 */
public class TopoUtils {

    private TopoUtils() {
    }

    /** null for a null type. */
    public static synchronized TypeInfo getTypeInfo(String objType) {
        if (objType == null) {
            return null;
        }
        TypeInfo typeInfo = UIParams.getTypeInfoByName(objType);
        if (typeInfo == null) {
            typeInfo = new TypeInfo(objType);
            // Registered before the icon lookup, so a type with no mapping still gets its TypeInfo
            // and the server is not asked again for it.
            UIParams.registerTypeInfo(typeInfo);
            Vector vMappings = ClientEnv.instance().getClientCustom().getAllKnownIconMappings();
            for (int i = 0; i < vMappings.size(); i++) {
                IconMapping mapping = (IconMapping) vMappings.elementAt(i);
                if (objType.equals(mapping.getType())) {
                    setIcon(typeInfo, mapping);
                    // The first mapping for the type wins.
                    break;
                }
            }
        }
        return typeInfo;
    }

    public static void setTypeInfoIcon(IconMapping mapping) {
        // Registers the type when it is new. In that case the icon may be set twice, the second
        // time from this mapping.
        TypeInfo typeInfo = getTypeInfo(mapping.getType());
        if (typeInfo != null) {
            setIcon(typeInfo, mapping);
        }
    }

    private static void setIcon(TypeInfo typeInfo, IconMapping mapping) {
        ImageIcon icon = TopoUICommon.getImageIcon4BothRemoteLocal(new ImageDataSource(), mapping);
        // An icon that failed to load reports a width of -1; the type then keeps its previous
        // icon.
        if (icon != null && icon.getIconWidth() > 0) {
            UIParams.setTypeProperty(typeInfo, UIConstants.ELEMENT_ICON, icon);
        }
    }
}
