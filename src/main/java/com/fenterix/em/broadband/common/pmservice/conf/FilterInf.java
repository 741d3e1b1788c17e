package com.fenterix.em.broadband.common.pmservice.conf;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.List;
import java.util.Map;

/**
 * Decides which inventory objects of an NE take part in a measurement type.
 */
public interface FilterInf {
    /**
     * @param anObject a Chassis, Slot, Board or Port of the NE
     * @return true when the object takes part in the measurement type
     */
    boolean filter(ULManagedObject aMo, Object anObject, String aMeasurementType);

    /**
     * @return the ports of the list (List&lt;Port&gt;) that take part in the measurement type
     */
    List filterPortList(ULManagedObject aMo, List aPortList, String aMeasurementType);

    /**
     * @return the levels (NE, CHASSIS, SLOT, BOARD, PORT) at which the NE type and version measure
     *         the measurement type; empty when none
     */
    List getMeasumentTypeLevels(String aNeType, String aNeVersion, String aMeasurementType);

    /**
     * @return level to the filter objects of that level (List&lt;ObjectInfo&gt;)
     */
    Map getFilterObjectsGroupByLevel(String aNeType, String aNeVersion);

    /**
     * aBoardObjectInfos is the BOARD group of getFilterObjectsGroupByLevel and may be null.
     */
    boolean isBoardLevelSupported(Board aBoard, List aBoardObjectInfos, String aMeasurementType);

    /**
     * aPortObjectInfos is the PORT group of getFilterObjectsGroupByLevel and may be null.
     */
    boolean isPortLevelSupport(Port aPort, List aPortObjectInfos, String aMeasurementType);
}
