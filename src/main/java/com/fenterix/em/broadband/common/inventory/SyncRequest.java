package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

/**
 * A request object used by inventory sub-system
 * 
 *
 */
public class SyncRequest
{
    /**
     * Sync NE
     */
	public static final int SYNC_NE = 1;
    
    /**
     * Sync slot
     */
	public static final int SYNC_SLOT = 2;
    
    /**
     * Remove all
     */
	public static final int REMOVE_ALL = 3;

	/**
	 * Chassis and slot stay null when the three-argument constructor is used.
	 */
	private InventoryManager fInventoryManager;
	private ULManagedObject fManagedObject;
	private Chassis fChassis;
	private Slot fSlot;
	private int fType;

    /**
     * Constructor
     * 
     * @param anInventoryManager the Inventory manager object
     * @param aManagedObject the managed object
     * @param aType type 
     */
	public SyncRequest(InventoryManager anInventoryManager, ULManagedObject aManagedObject, int aType)
	{
		fInventoryManager = anInventoryManager;
		fManagedObject = aManagedObject;
		fType = aType;
	}

    /**
     * Constructor
     * 
     * @param anInventoryManager the Inventory manager object
     * @param aManagedObject the managed object
     * @param aChassis the chassis object
     * @param aSlot the slot object
     * @param aType type 
     */
	public SyncRequest(InventoryManager anInventoryManager, ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, int aType)
	{
		fInventoryManager = anInventoryManager;
		fManagedObject = aManagedObject;
		fChassis = aChassis;
		fSlot = aSlot;
		fType = aType;
	}


    /**
     * Get the inventory manager object
     * 
     * @return the inventory manager object
     */
    public InventoryManager getInventoryManager()
	{
		return fInventoryManager;
	}


    /**
     * Get the MO object
     * 
     * @return the MO object
     */
	public ULManagedObject getManagedObject()
	{
		return fManagedObject;
	}


    /**
     * Get the chassis object
     * 
     * @return the chassis object 
     */
	public Chassis getChassis()
	{
		return fChassis;
	}


    /**
     * Get fSlot value
     * @return the fSlot Value
     */
    public Slot getSlot()
    {
        return fSlot;
    }


    /**
     * Get the type of the request
     * 
     * @return the type of the request
     */
	public int getType()
	{
		return fType;
	}

    /**
     * Compare if two objects are equal, override the method in Object
     * 
     * @param anObject the object to compare
     * @return if two objects are equal
     */
	@Override
	public boolean equals(Object anObject)
	{
		// Two requests are equal when they have the same type, managed objects with the same name,
		// and equal chassis and slot. Two nulls count as equal; one null against a value does not.
		if (this == anObject)
		{
			return true;
		}
		else
		{
			if (!(anObject instanceof SyncRequest))
			{
				return false;
			}
			else
			{
				SyncRequest tSyncRequest = (SyncRequest)anObject;
				if (tSyncRequest.getType() != fType)
				{
					return false;
				}

				if (fManagedObject != tSyncRequest.getManagedObject())
				{
					if ((fManagedObject == null) || (tSyncRequest.getManagedObject() == null))
					{
						return false;
					}

					// Managed objects are matched by name, so two distinct objects for the same NE
					// compare equal.
					if (!fManagedObject.getName().equals(tSyncRequest.getManagedObject().getName()))
					{
						return false;
					}
				}

				if (fChassis != tSyncRequest.getChassis())
				{
					if ((fChassis == null) || (tSyncRequest.getChassis() == null))
					{
						return false;
					}

					if (!fChassis.equals(tSyncRequest.getChassis()))
					{
						return false;
					}
				}

				if (fSlot != tSyncRequest.getSlot())
				{
					if ((fSlot == null) || (tSyncRequest.getSlot() == null))
					{
						return false;
					}

					if (!fSlot.equals(tSyncRequest.getSlot()))
					{
						return false;
					}
				}
			}
		}


		return true;
	}
}
