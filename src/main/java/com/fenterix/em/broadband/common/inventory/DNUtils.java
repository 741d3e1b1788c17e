/*
 * Builds and parses the comma-separated DN strings that name a managed element and its chassis,
 * slots, boards, ports and ONUs. All composeDN overloads start from the managedElementId=<name>
 * prefix. Chassis and slot DNs nest equipmentHolderId segments, while board and port DNs flatten
 * the chain of indices into one hyphen-joined equipmentId or portId value. decomposeDN reverses
 * this with regular expressions into an IDInfo and leaves unset any level the DN lacks.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class defines utility methods that manipulate DN.
 */
public class DNUtils
{
    /**
     * Root of every DN; the name is appended as is, so a comma in it would end the
     * managedElementId value for decomposeDN.
     */
    public static String composeDN(String aMoName)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("managedElementId="); //$NON-NLS-1$
        sb.append(aMoName);

        return sb.toString();
    }

    public static String composeDN(ULManagedObject aManagedObject)
    {
        return composeDN(aManagedObject.getName());
    }

    /**
     * Chassis DN: MO name X and index 1-shelf give managedElementId=X,equipmentHolderId=1-shelf.
     */
    public static String composeDN(String aMoName,
                                   String aChassisIndex)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(composeDN(aMoName));
        sb.append(",equipmentHolderId="); //$NON-NLS-1$
        sb.append(aChassisIndex);

        return sb.toString();
    }

    public static String composeDN(ULManagedObject aManagedObject,
                                   Chassis aChassis)
    {
        return composeDN(aManagedObject.getName(),
                         aChassis.getIndex());
    }

    /**
     * Slot DN adds a second equipmentHolderId after the chassis one, giving
     * ...,equipmentHolderId=1-shelf,equipmentHolderId=1-slot2.
     */
    public static String composeDN(String aMoName,
                                   String aChassisIndex,
                                   String aSlotIndex)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(composeDN(aMoName,
                            aChassisIndex));
        sb.append(",equipmentHolderId="); //$NON-NLS-1$
        sb.append(aSlotIndex);

        return sb.toString();
    }

    public static String composeDN(ULManagedObject aManagedObject,
                                   Chassis aChassis,
                                   Slot aSlot)
    {
        return composeDN(aManagedObject.getName(),
                         aChassis.getIndex(),
                         aSlot.getIndex());
    }

    /**
     * Board DN does not nest the chassis and slot segments; it joins the three indices with '-',
     * so 1, 2 and B give managedElementId=X,equipmentId=1-2-B. decomposeDN can split this back
     * only if the chassis and slot indices hold no '-'.
     */
    public static String composeDN(String aMoName,
                                   String aChassisIndex,
                                   String aSlotIndex,
                                   String aBoardIndex)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(composeDN(aMoName));
        sb.append(",equipmentId="); //$NON-NLS-1$
        sb.append(aChassisIndex);
        sb.append('-');
        sb.append(aSlotIndex);
        sb.append('-');
        sb.append(aBoardIndex);

        return sb.toString();
    }

    public static String composeDN(ULManagedObject aManagedObject,
                                   Chassis aChassis,
                                   Slot aSlot,
                                   Board aBoard)
    {
        return composeDN(aManagedObject.getName(),
                         aChassis.getIndex(),
                         aSlot.getIndex(),
                         aBoard.getIndex());
    }

    /**
     * Port DN joins four indices with '-' under portId, as in portId=1-2-1-1.
     */
    public static String composeDN(String aMoName,
                                   String aChassisIndex,
                                   String aSlotIndex,
                                   String aBoardIndex,
                                   String aPortIndex)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(composeDN(aMoName));
        sb.append(",portId="); //$NON-NLS-1$
        sb.append(aChassisIndex);
        sb.append('-');
        sb.append(aSlotIndex);
        sb.append('-');
        sb.append(aBoardIndex);
        sb.append('-');
        sb.append(aPortIndex);

        return sb.toString();
    }

    /**
     * This form appends a fifth index to the port value, and decomposeDN reads the result as a
     * port DN.
     */
    public static String composeDN(String aMoName,
                                   String aChassisIndex,
                                   String aSlotIndex,
                                   String aBoardIndex,
                                   String aPortIndex, String aOnuIndex)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(composeDN(aMoName));
        sb.append(",portId="); //$NON-NLS-1$
        sb.append(aChassisIndex);
        sb.append('-');
        sb.append(aSlotIndex);
        sb.append('-');
        sb.append(aBoardIndex);
        sb.append('-');
        sb.append(aPortIndex);
        sb.append('-');
        sb.append(aOnuIndex);

        return sb.toString();
    }

    public static String composeDN(ULManagedObject aManagedObject,
                                   Chassis aChassis,
                                   Slot aSlot,
                                   Board aBoard,
                                   Port aPort)
    {
        return composeDN(aManagedObject.getName(),
                         aChassis.getIndex(),
                         aSlot.getIndex(),
                         aBoard.getIndex(),
                         aPort.getIndex());
    }

    /**
     * Parsed parts of a DN. Its fields are set only by decomposeDN, and each level absent from the
     * DN stays null.
     */
    public static class IDInfo
    {
        private String fMEID;
        private String fChassisIndex;
        private String fSlotIndex;
        private String fBoardIndex;
        private String fPortIndex;

        public String getMEID()
        {
            return fMEID;
        }

        public String getChassisIndex()
        {
            return fChassisIndex;
        }

        public String getSlotIndex()
        {
            return fSlotIndex;
        }

        public String getBoardIndex()
        {
            return fBoardIndex;
        }

        public String getPortIndex()
        {
            return fPortIndex;
        }
    }

    // examples
    // Chassis
    // managedElementId=10.22.22.150,equipmentHolderId=1-shelf
    // Slot
    // managedElementId=10.22.22.150,equipmentHolderId=1-shelf,equipmentHolderId=1-slot2
    // Board
    // managedElementId=10.22.22.150,equipmentId=1-2-Im16AGB
    // Port
    // managedElementId=10.22.22.150,portId=1-1-1-Port1 or portId=1-2-1-1
    //
    public static IDInfo decomposeDN(String aDN)
    {
        // Patterns are tried in the order slot, chassis, board, port, and the first that find()
        // matches anywhere in the string wins. A DN that matches none returns an IDInfo with every
        // field null.
        IDInfo result = new IDInfo();

        // Slot must be tried before chassis, because the chassis pattern also matches the front of
        // a slot DN. The greedy \S+ for the chassis backtracks to the last ",equipmentHolderId=",
        // so for ...=1-shelf,equipmentHolderId=1-slot2 the chassis is 1-shelf and the slot is
        // 1-slot2.
        String sEquipmentPattern = "managedElementId=([^,]+),equipmentHolderId=([\\S]+),equipmentHolderId=([\\S]+)"; //$NON-NLS-1$

        Pattern tPattern = Pattern.compile(sEquipmentPattern);
        Matcher tMatcher = tPattern.matcher(aDN);

        if (tMatcher.find()) // slot
        {
            result.fMEID = tMatcher.group(1);
            result.fChassisIndex = tMatcher.group(2);
            result.fSlotIndex = tMatcher.group(3);
            return result;
        }

        // [^,]+ stops the chassis index at the next comma, so any trailing segments are ignored.
        sEquipmentPattern = "managedElementId=([^,]+),equipmentHolderId=([^,]+)"; //$NON-NLS-1$

        tPattern = Pattern.compile(sEquipmentPattern);
        tMatcher = tPattern.matcher(aDN);

        if (tMatcher.find()) // chassis
        {
            result.fMEID = tMatcher.group(1);
            result.fChassisIndex = tMatcher.group(2);
            return result;
        }

        // Chassis and slot are split at the first two '-', and the board takes the rest:
        // equipmentId=1-2-Im16AGB gives 1, 2 and Im16AGB.
        sEquipmentPattern = "managedElementId=([^,]+),equipmentId=([^-]+)-([^-]+)-([\\S]+)"; //$NON-NLS-1$

        tPattern = Pattern.compile(sEquipmentPattern);
        tMatcher = tPattern.matcher(aDN);

        if (tMatcher.find()) // board
        {
            result.fMEID = tMatcher.group(1);
            result.fChassisIndex = tMatcher.group(2);
            result.fSlotIndex = tMatcher.group(3);
            result.fBoardIndex = tMatcher.group(4);
            return result;
        }

        // The last group takes everything after the third '-', so the ONU form portId=1-2-1-1-5
        // gives port index 1-5.
        sEquipmentPattern = "managedElementId=([^,]+),portId=([^-]+)-([^-]+)-([^-]+)-([\\S]+)"; //$NON-NLS-1$

        tPattern = Pattern.compile(sEquipmentPattern);
        tMatcher = tPattern.matcher(aDN);

        if (tMatcher.find()) // port
        {
            result.fMEID = tMatcher.group(1);
            result.fChassisIndex = tMatcher.group(2);
            result.fSlotIndex = tMatcher.group(3);
            result.fBoardIndex = tMatcher.group(4);
            result.fPortIndex = tMatcher.group(5);
            return result;
        }

        return result;
    }
}
