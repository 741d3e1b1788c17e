package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.List;

/**
 * <p>Title: InventoryProvider </p>
 * <p>Description: The is the data composer base class which
 * gets the inventory data from the device. </p>
 */

public abstract class InventoryProvider
{

    /**
     * Constructor
     */
    public InventoryProvider()
    {
    }

    /**
     * Returns the inventory chassis list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>Chassis</code>.
     * Then return it.
     * @param aManagedObject
     * @return List (com.fenterix.em.broadband.common.inventory.model.Chassis)
     */
    public List getChassisList( ULManagedObject aManagedObject )
    {
        // Every default here returns null. A subclass overrides only the levels its device type
        // supplies, and callers must treat null as no data from the device.
        return null;
    }


    /**
     * Returns the inventory slot list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>Slot</code>.
     * Then return it.
     * @param aManagedObject
     * @param aChassis
     * @return List (com.fenterix.em.broadband.common.inventory.model.Slot)
     */
    public List getSlotList( ULManagedObject aManagedObject,
            Chassis aChassis )
    {
        return null;
    }

    /**
     * Returns the inventory board list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>Board</code>.
     * Then return it.
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @return List (com.fenterix.em.broadband.common.inventory.model.Board )
     */
    public List getBoardList( ULManagedObject aManagedObject,
            Chassis aChassis, Slot aSlot )
    {
        return null;
    }


    /**
     * Returns the inventory port list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>port</code>.
     * Then return it.
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     * @return List (com.fenterix.em.broadband.common.inventory.model.Port )
     */
    public List getPortList( ULManagedObject aManagedObject,
            Chassis aChassis, Slot aSlot, Board aBoard )
    {
        // The ports of one board are requested at a time. The default null gives the caller none.
        return null;
    }

    /**
     * Returns the inventory onu list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>ONU</code>.
     * Then return it.
     * @param aManagedObject
     * @param aChassis parent chassis
     * @return List (com.fenterix.em.broadband.common.inventory.model.Onu )
     */
    public List getOnuList(ULManagedObject aManagedObject, Chassis aChassis) {
        // Both ONU lists default to null, so a device type without ONUs needs no override.
        return null;
    }

    /**
     * Returns the inventory geponONU list of this type of device
     * The implementation of this function should contact with device
     * converting result data coming from device directly to format of
     * <code>GeponONU</code>.
     * Then return it.
     * @param ulMO
     * @param chassis
     * @return List (com.fenterix.em.broadband.common.inventory.model.GeponONU )
     */
    public List<GeponONU> getGeponONUList(ULManagedObject ulMO, Chassis chassis) {
        // This is the only method with a typed list. The others return raw lists of the model
        // classes named in their documentation.
        return null;
    }
}
