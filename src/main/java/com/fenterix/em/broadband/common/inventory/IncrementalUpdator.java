/*
 * Copies the hardware inventory of one managed object, as reported by an InventoryProvider, into
 * the store behind InventoryPersistenceManager, descending chassis, slots, boards, ports, and also
 * ONUs for GOT6000 or "FBW" types. syncMOInternal drives the walk: syncChassis handles each
 * chassis, syncSlotInternal each slot, syncBoard each board and its ports. Each level decides
 * between adding and updating by comparing the provider's item with what the store already holds.
 * Each returns a change code: 0 means nothing changed, 1 a chassis added or removed, 2 a slot
 * added, and 3 a board or ONU change, with parents mostly keeping the largest code. A static queue
 * of node names, shared by all instances, stops the same node from being synchronized twice at
 * once.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.LinkedList;
import java.util.List;

public class IncrementalUpdator implements IUpdator
{

    /**
     * NEW_SYNC makes the level call an add method on the persistence manager; UPDATE_SYNC calls
     * the matching update method (syncSlotInternal updates for any value other than NEW_SYNC).
     */
    private static final int NEW_SYNC = 1;
    private static final int UPDATE_SYNC = 2;

    /**
     * Every database read and write in this class goes through this manager.
     */
    private InventoryPersistenceManager fPM;

    public IncrementalUpdator(InventoryPersistenceManager aPM)
    {
        this.fPM = aPM;
    }

    /**
     * Static and public, so one switch turns print output on or off for every instance at once.
     */
    public static boolean INVENTORY_LOG_FLAG = false;

    /**
     * Only the per-chassis, per-slot and per-board trace uses this gate; the start and quit lines
     * of syncMOInternal always print.
     */
    private static void print(Object obj)
    {
        if (INVENTORY_LOG_FLAG)
        {
            System.err.println(obj);
        }
    }

    // nodes currently being synchronized, to avoid duplicated synchronization
    private static List<String> syncQueue = new LinkedList<String>();

    /**
     * Adds nothing when the name is already present, so the queue never holds duplicates.
     */
    private static void addToQueue(String nodeID)
    {
        synchronized (syncQueue)
        {
            if (!syncQueue.contains(nodeID))
                syncQueue.add(nodeID);
        }
    }

    /**
     * Removing an absent name is a no-op, so releasing twice is harmless.
     */
    private static void releaseQueue(String nodeID)
    {
        synchronized (syncQueue)
        {
            if (syncQueue.contains(nodeID))
                syncQueue.remove(nodeID);
        }
    }

    /**
     * The answer can be stale as soon as the lock is released; syncMOInternal wraps it in its own
     * lock for that reason.
     */
    private static boolean isInQueue(String nodeID)
    {
        boolean inQueue;
        synchronized (syncQueue)
        {
            inQueue = syncQueue.contains(nodeID);
        }

        return inQueue;
    }

    /**
     * It synchronizes a MO of any type with inventory.
     *
     * @param provider
     * @param aManagedObject
     * @return 0 when nothing has changed, otherwise a non ZERO change code.
     */
    @Override
    public int syncMOInternal(InventoryProvider provider,
                           ULManagedObject aManagedObject)
    {
        String nodeID = aManagedObject.getName();
        // Holding the lock across both the check and the add makes them one atomic step, so two
        // threads cannot both pass the check; the helpers lock the same monitor again, which Java
        // allows because monitors are reentrant.
        synchronized (syncQueue)
        {
        if (isInQueue(nodeID))
        {
            System.err.println("IncrementalUpdator.syncMOInternal(), node: " + nodeID + " has been in sync queue");
            // A node already being synchronized yields 0, the same code as "no change", and the
            // store is not touched.
            return 0;
        }
        else
        {
            addToQueue(nodeID);
        }
        }

        // Holds the largest change code seen so far across all chassis.
        int tRet = 0;
        int iIterateRet;
        try
        {
            System.err.println("$$$$ Start IncrementalUpdator.syncMOInternal(): " + aManagedObject.getName());

            //get a list of chassis from existing database.
            List tChassisInDB = fPM.getChassisList(aManagedObject.getName());
            // Stays 0 when the store returns no list, which makes every reported chassis count as
            // new.
            int iChassisCountInDB = 0;
            if(tChassisInDB != null)
            {
                iChassisCountInDB = tChassisInDB.size();
            }
            List chassisList = provider.getChassisList(aManagedObject);
            if(chassisList != null)
            {
                int iPhysicalCount = chassisList.size();
                for (int i = 0; i < iPhysicalCount; i++)
                {
                    Chassis tChassis = (Chassis) chassisList.get(i);
                    try
                    {
                        // The chassis index is compared with the number of stored chassis, for
                        // example with 2 stored, index "3" is added and "2" is updated; a
                        // non-numeric index throws, and only that chassis is skipped by the catch
                        // below.
                        int tChassisIndex = Integer.parseInt(tChassis.getIndex());
                        if(tChassisIndex > iChassisCountInDB)
                        {
                            iIterateRet = syncChassis(provider, aManagedObject, tChassis, NEW_SYNC);
                        }
                        else
                        {
                            iIterateRet = syncChassis(provider, aManagedObject, tChassis, UPDATE_SYNC);
                        }

                        if(iIterateRet > tRet)
                        {
                            tRet = iIterateRet;
                        }
                        // The ONU result always counts as a change, but it only replaces tRet when
                        // the chassis walk reported no change.
                        if(isGPON(aManagedObject)||aManagedObject.getType().startsWith("FBW"))
                        {
                            int tempRet = syncGeponONU(provider, aManagedObject, tChassis);
                            if(tRet == 0)
                            {
                                tRet = tempRet;
                            }
                        }
                        
                    }
                    catch (Exception ex)
                    {
                        // a failing chassis must not stop the whole synchronization.
                        ex.printStackTrace(System.err);
                    }
                }
    
    
                // Surplus stored chassis are removed by list position, not by index: with 3 stored
                // and 2 reported, only stored element 2 is removed.
                if(iChassisCountInDB > iPhysicalCount)
                {
                    //these chassis are no longer reported by the provider.
                    for(int i=iPhysicalCount; i<iChassisCountInDB; i++)
                    {
                        // remove all information from DB.
                        fPM.removeChassisRecursively(aManagedObject, (Chassis) tChassisInDB.get(i));
                    }
                    // A removal counts as a change of code 1 unless a larger code was already
                    // found.
                    if(tRet==0)
                    {
                        tRet = 1;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Whatever tRet held before the failure is still returned.
            e.printStackTrace();
        }
        finally
        {
            //make sure release queue for any case
            releaseQueue(nodeID);
        }

        System.err.println("$$$$ Quit IncrementalUpdator.syncMOInternal(): " + aManagedObject.getName());
        return tRet;
    }
    
    private boolean isGPON(ULManagedObject mo)
    {
        if(mo!=null){
            // Case-insensitive, so "got6000" also counts as GPON.
            return "GOT6000".equalsIgnoreCase(mo.getType());
        }
        return false;
    }

    /**
     * @param aProvider
     * @param aManagedObject
     * @param aChassis
     */
    private int syncChassis(InventoryProvider aProvider,
                            ULManagedObject aManagedObject, Chassis aChassis,
                            int aSyncType)
    {
        // retrieve slot information for a chassis
        String tChassisDN = DNUtils.composeDN(aManagedObject, aChassis);
        print("$$$$ Start IncrementalUpdator.SyncChassis(): " + tChassisDN);

        int tRet = 0;

        List tSlotListInDB = fPM.getSlotList(tChassisDN);
        // The value -1 (no stored list) and 0 (empty stored list) both make the check below false
        // for every slot, so every slot is added.
        int tSlotCountInDB = -1;
        if(tSlotListInDB == null)
        {
            print("$$$$ IncrementalUpdator.SyncChassis(): There is no slot under chassis "
                               + aChassis.getDN());
        }
        else
        {
            tSlotCountInDB = tSlotListInDB.size();
        }
        int iIterateRet;
        List slotList = aProvider.getSlotList(aManagedObject, aChassis);
        if(slotList != null)
        {
            // Counts are kept as bytes because the chassis slot-count setters are given byte
            // values.
            byte totalSlot = (byte) slotList.size();
            byte freeSlot = 0;
            for (byte i = 0; i < totalSlot; i++)
            {
                Slot tSlot = (Slot) slotList.get(i);
                try
                {
                    // The position in the provider list is matched against the stored count: with
                    // 4 stored slots, positions 0 to 3 update and position 4 onward is added.
                    if(tSlotCountInDB > i)
                    {
                        // This slot exists db.
                        iIterateRet = syncSlotInternal(aProvider, aManagedObject, aChassis,
                                                       tSlot, UPDATE_SYNC);
                    }
                    else
                    {
                        // This slot must be a new added to the chassis
                        iIterateRet =syncSlotInternal(aProvider, aManagedObject, aChassis, tSlot, NEW_SYNC);
                    }
                    if(iIterateRet > tRet)
                    {
                        tRet = iIterateRet;
                    }
                }
                catch (Exception ex)
                {
                    // count the failing slot as free and go on with the others
                    ex.printStackTrace(System.err);
                    freeSlot++;
                    continue;
                }
                 // State 1 marks an empty slot; syncSlotInternal has just set it to 1 or 2, so the
                 // count reflects this run.
                 if(tSlot.getState() == 1)
                 {
                     freeSlot++;
                 }
            }
            // Counts are set before the add or update below so the stored chassis carries them,
            // for example 10 slots with 3 free give 7 used.
            aChassis.setTotalSlotCount(totalSlot);
            aChassis.setFreeSlotCount(freeSlot);
            aChassis.setUsedSlotCount((byte)(totalSlot - freeSlot));
        }
        if (aSyncType == NEW_SYNC)
        {
            // A new chassis reports at least change code 1.
            fPM.addChassis(aManagedObject, aChassis);
            if (tRet == 0)
            {
                tRet = 1;
            }
        }
        else if (aSyncType == UPDATE_SYNC)
        {
            fPM.updateChassis(aManagedObject, aChassis);
        }
        print("$$$$ Quit IncrementalUpdator.SyncChassis(): " + tChassisDN);
        return tRet;
    }

    /**
     * It intends to update all information of a slot.
     *
     * @param aProvider
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     */
    @Override
    public int syncSlotInternal(InventoryProvider aProvider,
                             ULManagedObject aManagedObject, Chassis aChassis,
                             Slot aSlot)
    {
        // The public form always treats the slot as already stored.
        return syncSlotInternal(aProvider, aManagedObject, aChassis, aSlot, UPDATE_SYNC);
    }

    public int syncSlotInternal(InventoryProvider aProvider,
                             ULManagedObject aManagedObject, Chassis aChassis,
                             Slot aSlot,
                             int aSyncType)
    {
        String tSlotDN = DNUtils.composeDN(aManagedObject, aChassis, aSlot);
        print("$$$$ Start IncrementalUpdator.syncSlotInternal(): " + tSlotDN);
        int tRet = 0;
        Board tOldBoardInDB = null;
        // False when no board is stored for the slot, which makes syncBoard add the board instead
        // of updating it; only the first stored board is used for comparison.
        boolean needUpdateOnly = true;
        List tBoardListInDB = fPM.getBoardList(tSlotDN);
        if(tBoardListInDB == null || tBoardListInDB.isEmpty())
        {
            // This should be the new board installed in this slot
            needUpdateOnly = false;
        }else{
            tOldBoardInDB = (Board)tBoardListInDB.get(0);
        }
        int iIterateRet ;
        List boardList = aProvider.getBoardList(aManagedObject, aChassis, aSlot);
        if(boardList != null && !boardList.isEmpty())
        {
            int boardCount = boardList.size();
            for (int i = 0; i < boardCount; i++)
            {
                try
                {
                    // Every reported board is compared with the same first stored board.
                    iIterateRet = syncBoard(aProvider, aManagedObject, aChassis,
                               aSlot, (Board) boardList.get(i), needUpdateOnly, tOldBoardInDB);
                    if(iIterateRet > tRet)
                    {
                        tRet = iIterateRet;
                    }
                }
                catch (Exception ex)
                {
                    // keep going with the remaining boards.
                    aSlot.setState((byte) 1);
                }
            }
            // In this branch the list is non-empty, so the slot ends in state 2, occupied, which
            // also replaces any state 1 set by the catch.
            if (boardCount > 0)
                aSlot.setState((byte) 2);
            else
                aSlot.setState((byte) 1);
        }
        else if(tOldBoardInDB != null)
        {
            //the board has been removed from the slot.
            aSlot.setState((byte) 1);
            // A board that is stored but no longer reported is removed with everything beneath it,
            // giving change code 3.
            fPM.removeBoardRecursively(aManagedObject, aChassis, aSlot, tOldBoardInDB);
            tRet = 3;
        }
        else
        {
            //the slot is still empty
            aSlot.setState((byte) 1);
            tRet = 0;
        }
        if (aSyncType == NEW_SYNC)
        {
            // A newly added slot reports change code 2 when nothing below it changed.
            fPM.addSlot(aManagedObject, aChassis, aSlot);
            if (tRet == 0)
            {
                // Here,0 has been define as no change for slot.
                tRet = 2;
            }
        }
        else
        {
            fPM.updateSlot(aManagedObject, aChassis, aSlot);
        }

        print("$$$$ Quit IncrementalUpdator.syncSlotInternal(): " + tSlotDN);
        return tRet;
    }

    /**
     * @param aProvider
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     * @param toBeUpdateOnly, to decide if it will update board in DB
     */
    private int syncBoard(InventoryProvider aProvider,
                           ULManagedObject aManagedObject,
                           Chassis aChassis, Slot aSlot, Board aBoard, boolean toBeUpdateOnly, Board anOldBoard)
    {
        String tBoardDN = DNUtils.composeDN(aManagedObject, aChassis, aSlot, aBoard);
        print("$$$$ Start IncrementalUpdator.syncBoard(): " + tBoardDN);

        // bPortIsNull marks that the reported ports must be written; -1 in iPortInDBCount means no
        // stored port count was read.
        boolean bPortIsNull = false;
        boolean isSameBoard = false;
        int iPortInDBCount = -1;
        if(anOldBoard == null)// it's new board insert
        {
            bPortIsNull = true;
        }
        else
        {
            // Boards count as the same when specific type and install status are equal and
            // software version, hardware version and serial number match without regard to case.
            isSameBoard = anOldBoard != null && aBoard != null
                && anOldBoard.getSpecificType() == aBoard.getSpecificType()
                && anOldBoard.getInstallStatus() == aBoard.getInstallStatus()
                && aBoard.getSoftwareVersion().equalsIgnoreCase(anOldBoard.getSoftwareVersion())
                && aBoard.getHardwareVersion().equalsIgnoreCase(anOldBoard.getHardwareVersion())
                && aBoard.getSerialNumber().equalsIgnoreCase(anOldBoard.getSerialNumber());

            // The old board's ports are removed by its DN before the new ones are added.
            if (!isSameBoard)
            {
                //a different board: drop the old ports so they are added again.
                fPM.removeAllPorts(anOldBoard.getDN());
                bPortIsNull= true;
            }else{
                // A result of -1 from the store is treated as "no ports stored".
                iPortInDBCount = fPM.getPortCount(anOldBoard.getDN());
                if(iPortInDBCount == -1)
                {
                    bPortIsNull = true;
                }
            }
        }
        List portList = aProvider.getPortList(aManagedObject, aChassis, aSlot, aBoard);

        if(portList!= null)
        {
            int iPhysicalPortCount = portList.size();
            // For the same board, any non-null port list ends the sync here with 0, so neither
            // ports nor board are written; a count mismatch is only logged.
            if (isSameBoard)
            {
                if(iPortInDBCount == iPhysicalPortCount)
                    return 0;
                else{
                    //This branch shall not be a normal case.
                    System.err.println("#################### IncrementalUpdator.syncBoard(): This branch shall not a normal case.["
                            + aManagedObject +"," + aChassis.getIndex() +","+aSlot.getIndex()+","+aBoard.getIndex()
                            +"] board type:"+aBoard.getSpecificTypeString());
                    return 0;
                }
            }
            for (int i = 0; i < iPhysicalPortCount; i++)
            {
                Port tPort = (Port) portList.get(i);
                // Each port takes its board's install status before being stored.
                tPort.setInstallStatus(aBoard.getInstallStatus());
                if(bPortIsNull){
                    fPM.addPort(aManagedObject, aChassis, aSlot, aBoard, tPort);
                }
            }
            // The reported port count is kept on the board, narrowed to a byte.
            aBoard.setPortCount((byte)iPhysicalPortCount);
        }
        if (toBeUpdateOnly)
        {
            // This is reached for the same board only when the provider returned no port list; no
            // write happens.
            if(isSameBoard)
            {
                print("$$$$ Quit IncrementalUpdator.syncBoard(): " + tBoardDN
                                  + " with no_update");
                return 0;
            }else
            {
                fPM.updateBoard(aManagedObject, aChassis, aSlot, aBoard);
            }
        }
        else
        {
            // Reached when the slot had no stored board, so the board is added rather than
            // updated.
            fPM.addBoard(aManagedObject, aChassis, aSlot, aBoard);
        }

        print("$$$$ Quit IncrementalUpdator.syncBoard(): " + tBoardDN
                + " with Board_update");
        // Any board that was written reports change code 3.
        return 3;
        
    }

	/**
	 * Synchronizes the ONUs of a chassis.
	 */
	private int syncGeponONU(InventoryProvider aProvider,
						ULManagedObject aManagedObject, Chassis aChassis)
	{
		List onuList = null;
        // GOT6000 nodes read ONUs through getGeponONUList and other nodes through getOnuList.
        if (isGPON(aManagedObject))
		{
			onuList = aProvider.getGeponONUList(aManagedObject,
												aChassis);
        }else{
			onuList = aProvider.getOnuList(
									aManagedObject, aChassis);
        }
		String aChassisDN = DNUtils.composeDN(
									aManagedObject, aChassis);
		
		// always remove all GeponONUS for one physical chassis
		// and add them back if there is any
		fPM.removeAllGeponONUS(aChassisDN);
				
		// With a null list the chassis is left with no ONUs, since the stored ones were removed
		// above.
		if (onuList != null)
		{
			for (int i = 0; i < onuList.size(); i++)
			{
				GeponONU tOnu = (GeponONU) onuList.get(i);
				fPM.addGeponONU(aManagedObject,
								aChassis,
								tOnu);
			}
		}
		// Returns 3 even when the list is null or unchanged, because the stored ONUs are always
		// replaced.
		return 3;
	}
}
