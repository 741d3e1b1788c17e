package com.fenterix.em.broadband.common.pmservice.conf;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inventory filter of broadband PM, from the PM object filter (FilterFileLoader). An NE whose
 * type and version the filter does not list is not filtered: all its objects take part. Otherwise
 * a board takes part when its specific type is listed as a BOARD object of the measurement type
 * or as a board type of its PORT objects, a port when its interface type is listed as a PORT
 * object, and chassis and slots whenever the measurement type is measured on the NE at all.
 */
public class BBUPMFilter implements FilterInf {
    /**
     * The filter file is read once, when this object is created. Later edits of the file need a
     * new BBUPMFilter.
     */
    private ObjectAndMeasurementTypeMapping fConfiguration = new FilterFileLoader().getConfiguration();

    public boolean filter(ULManagedObject aMo, Object anObject, String aMeasurementType) {
        // as BBInventoyForPM.isValid: "nodeVersion", else the topology's "version"
        String neVersion = aMo.getProperties().getProperty("nodeVersion", aMo.getProperties().getProperty("version"));
        // An NE type and version that the file does not list lets every object take part.
        if (fConfiguration.getObjectInfoByNE(aMo.getType(), neVersion) == null) {
            return true;
        }
        // Levels without objects map to null, which isListed and the port loop below treat as
        // empty.
        Map groups = getFilterObjectsGroupByLevel(aMo.getType(), neVersion);
        if (anObject instanceof Port) {
            // Ports are checked only against PORT objects; the BoardType lists play no part here.
            return isPortLevelSupport((Port) anObject, (List) groups.get("PORT"), aMeasurementType);
        }
        if (anObject instanceof Board) {
            Board board = (Board) anObject;
            if (isBoardLevelSupported(board, (List) groups.get("BOARD"), aMeasurementType)) {
                return true;
            }
            List ports = (List) groups.get("PORT");
            for (int i = 0; ports != null && i < ports.size(); i++) {
                ObjectInfo info = (ObjectInfo) ports.get(i);
                // A board type counts only when its PORT object also lists the measurement type.
                // The comparison is on text, so specific type 17 matches "17" but not "017".
                if (info.getMeasurementTypeList().contains(aMeasurementType) && info.getProperties() != null) {
                    List boardTypes = (List) info.getProperties().get("BoardType");
                    if (boardTypes != null && boardTypes.contains(String.valueOf(board.getSpecificType()))) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (anObject instanceof Chassis || anObject instanceof Slot) {
            // Any listed level counts, so an NE with only PORT objects for the measurement type
            // still keeps all its chassis and slots.
            return !getMeasumentTypeLevels(aMo.getType(), neVersion, aMeasurementType).isEmpty();
        }
        // Objects other than Chassis, Slot, Board and Port never take part once the NE is listed.
        return false;
    }

    public List filterPortList(ULManagedObject aMo, List aPortList, String aMeasurementType) {
        List result = new ArrayList();
        for (int i = 0; i < aPortList.size(); i++) {
            // The list order is kept. Each port goes through filter, which regroups the NE's
            // objects every time.
            if (filter(aMo, aPortList.get(i), aMeasurementType)) {
                result.add(aPortList.get(i));
            }
        }
        return result;
    }

    public List getMeasumentTypeLevels(String aNeType, String aNeVersion, String aMeasurementType) {
        List levels = new ArrayList();
        List infos = fConfiguration.getObjectInfoByNEandMeasurementType(aNeType, aNeVersion, aMeasurementType);
        for (int i = 0; infos != null && i < infos.size(); i++) {
            String model = ((ObjectInfo) infos.get(i)).getModel();
            // Levels come out in file order, without duplicates.
            if (!levels.contains(model)) {
                levels.add(model);
            }
        }
        return levels;
    }

    public Map getFilterObjectsGroupByLevel(String aNeType, String aNeVersion) {
        Map groups = new HashMap();
        List infos = fConfiguration.getObjectInfoByNE(aNeType, aNeVersion);
        for (int i = 0; infos != null && i < infos.size(); i++) {
            ObjectInfo info = (ObjectInfo) infos.get(i);
            List group = (List) groups.get(info.getModel());
            if (group == null) {
                group = new ArrayList();
                groups.put(info.getModel(), group);
            }
            group.add(info);
        }
        return groups;
    }

    public boolean isBoardLevelSupported(Board aBoard, List aBoardObjectInfos, String aMeasurementType) {
        return isListed(String.valueOf(aBoard.getSpecificType()), aBoardObjectInfos, aMeasurementType);
    }

    public boolean isPortLevelSupport(Port aPort, List aPortObjectInfos, String aMeasurementType) {
        return isListed(String.valueOf(aPort.getInterfaceType()), aPortObjectInfos, aMeasurementType);
    }

    private static boolean isListed(String aType, List anObjectInfos, String aMeasurementType) {
        for (int i = 0; anObjectInfos != null && i < anObjectInfos.size(); i++) {
            ObjectInfo info = (ObjectInfo) anObjectInfos.get(i);
            // aType is the text of the board's specific type or the port's interface type and must
            // equal the file's "type" exactly. A missing "type" never matches.
            if (aType.equals(info.getType()) && info.getMeasurementTypeList().contains(aMeasurementType)) {
                return true;
            }
        }
        return false;
    }
}
