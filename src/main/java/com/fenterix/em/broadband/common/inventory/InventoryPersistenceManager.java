package com.fenterix.em.broadband.common.inventory;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.model.EquipmentHolder;
import com.fenterix.common.inventory.model.ONU;
import com.fenterix.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Onu;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <p>Title: InventoryPersistenceManager </p>
 * <p>Description: The is the entry of all database access, composing and recomposing
 *  inventory objects as the upper layer needs. </p>
 */

public class InventoryPersistenceManager
{


    /**
     * Inventory database access interface
     */
    private InventoryAPI fInventoryAPI;

    /**
     * Constructor
     * @param anInventoryAPI
     */
    public InventoryPersistenceManager( InventoryAPI anInventoryAPI )
    {
        // The API is stored without a null check, and every method below calls it directly.
        fInventoryAPI = anInventoryAPI;
    }


    /**
     * Remove all the inventory data for the managed element
     * @param aMoName	
     */
    public void removeAll ( String aMoName )
    {
        try
        {
            // Any failure, including an exception from the API, is only printed, so the caller
            // cannot tell whether anything was deleted.
            fInventoryAPI.deleteObjectByNodeName( aMoName );

        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * Remove all the inventory data  for the managed element
     * @param aManagedObject
     */
    public void removeAll ( ULManagedObject aManagedObject )
    {
        try
        {
			// The boards are fetched before the node is deleted so that the delete log below can
			// still name the boards the node deletion removes.
			Properties aProp = new Properties();
			aProp.put("medn", aManagedObject.getName() );
			List boardList = fInventoryAPI.getInvObjectsByProperties( "inv_type_board", aProp );
            // A null return is treated as success, and only then are the boards logged. Any other
            // return prints a failure message instead.
            if ( fInventoryAPI.deleteObjectByNodeName( aManagedObject.getName() ) == null )
			{
				// A null board list is allowed by the loop condition and simply logs nothing.
				for ( int i = 0;  boardList != null && i < boardList.size(); i++ )
				{
					Equipment aboard = (Equipment)boardList.get(i);
					// The install status is held as text here and parsed as a byte. Boards with
					// status 2 are not logged, and a non-numeric status throws and stops logging
					// for the remaining boards.
					if ( 2 != Byte.parseByte( aboard.getInstallStatus() ))
					InventoryRunLog.getInstance().log( aManagedObject, aboard, InventoryRunLog.LOG_INV_BOARD_DELETE );
				}
			}
			else
			System.err.println( ". InventoryPersistenceManager->removeAll not successfull: " + aManagedObject.getName() );

        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * remove the chassis and all the chassis contained data from the database.
     * @param aManagedObject
     * @param aChassis
     */
    public void removeChassisRecursively( ULManagedObject aManagedObject, Chassis aChassis )
    {
        Slot tSlot = null;
        // The chassis is deleted before its slots. If conversion or deletion throws, no slot under
        // it is touched.
        try
        {
            //remove chassis itself
            fInventoryAPI.deleteObject( ModelConverter.convertChassis( aManagedObject, aChassis ) );

            //remove slot and subobject of slot inclue board and port
            List slotList = getSlotList( aChassis.getDN() );
            // getSlotList returns null both when the API returns null and when the lookup throws.
            // Either case ends the removal after the chassis itself.
            if ( slotList == null )
            {
                return;
            }
            for ( int x = 0; x < slotList.size(); x++ )
            {
                tSlot = (Slot) slotList.get( x );
                // Each slot removal catches its own failures, so one failing slot does not stop
                // the others.
                removeSlotRecursively( aManagedObject, aChassis, tSlot );
            }
        } catch ( Throwable ex )
        {
            // Throwable is caught, so errors as well as exceptions end here and are only printed.
            ex.printStackTrace( System.err );
        }
    }

    /**
     * remove the slot and its containd iobject (board, port) from the parent chassis
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     */
    public void removeSlotRecursively(
            ULManagedObject aManagedObject, Chassis aChassis,
            Slot aSlot )
    {
        try
        {
            // The slot row is deleted first. Its boards are then looked up by the slot's DN with
            // the same argument 3 that getBoardList uses.
            fInventoryAPI.deleteObject( ModelConverter.convertSlot( aManagedObject, aChassis, aSlot ) );

            //remove the boards from the slot
            List equipmentList = fInventoryAPI.getObjectsByParentDN( aSlot.getDN(),
                    3 );
            if ( equipmentList == null )
            {
                return;
            }

            int equipmentCount = equipmentList.size();
            for ( int i = 0; i < equipmentCount; i++ )
            {
                Equipment equipment = (Equipment) equipmentList.get(
                        i );
                // Each board is deleted before its ports are listed. A throw here stops work on
                // the remaining boards and ports of this slot, and what was already deleted stays
                // deleted.
                fInventoryAPI.deleteObject( equipment );

                //remove ports from the boards
                List portList = fInventoryAPI.getObjectsByParentDN(
                        equipment.getDN(), 2 );
                if ( portList == null )
                    continue;//each board need remove ports, but there is no port for this board

                int portCount = portList.size();
                for ( int j = 0; j < portCount; j++ )
                {
                    fInventoryAPI.deleteObject( (Port) portList.get( j ) );
                }
            }
        } catch ( Throwable ex )
        {
            ex.printStackTrace( );
        }

    }

    /**
     * remove one pysical board and its port from the database.
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     */
    public void removeBoardRecursively(
            ULManagedObject aManagedObject,
            Chassis aChassis, Slot aSlot,
            Board aBoard )
    {
        // Ports are removed by aBoard's DN whether or not the board delete succeeded.
        // removeAllPorts catches its own failures, so they never reach this catch.
        try
        {
            com.fenterix.common.inventory.model.Equipment aEquipment = ModelConverter.convertBoard( aManagedObject, aChassis, aSlot, aBoard );
            // A null return counts as success. On success, a board with install status 2 prints a
            // message instead of being logged. A failed delete does neither.
            if ( fInventoryAPI.deleteObject( aEquipment )== null )
			{
				if ( 2 != aBoard.getInstallStatus() )
				InventoryRunLog.getInstance().log( aManagedObject, aEquipment, InventoryRunLog.LOG_INV_BOARD_DELETE );
				else
				System.err.println( ". InventoryPersistenceManager->removeBoardRecursively not successfull: + "  + aEquipment.getDN() );
			}
            //delete ports of this board
            removeAllPorts( aBoard.getDN() );

        } catch ( Throwable ex )
        {
            ex.printStackTrace( );
        }

    }

    /**
     * Add one chassis to the database
     * @param aManagedObject
     * @param aChassis
     */
    public void addChassis( ULManagedObject aManagedObject,
            Chassis aChassis )
    {
        try
        {
            fInventoryAPI.addObject( ModelConverter.convertChassis( aManagedObject, aChassis ) );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }


    /**
     * update the one chassis to the database
     * @param aManagedObject
     * @param aChassis
     */
    public void updateChassis( ULManagedObject aManagedObject, Chassis aChassis )
    {
        try
        {
            fInventoryAPI.updateObject( ModelConverter.convertChassis( aManagedObject, aChassis ) );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * add the slot under the parent chassis
     * @param aManagedObject
     * @param aChassis - parent chassis
     * @param aSlot
     */
    public void addSlot( ULManagedObject aManagedObject, Chassis aChassis,
            Slot aSlot )
    {
        try
        {
            fInventoryAPI.addObject( ModelConverter.convertSlot( aManagedObject, aChassis, aSlot ) );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * Add one physical board to the database
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     */
    public void addBoard(
            ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot,
            Board aBoard )
    {
        try
        {
            com.fenterix.common.inventory.model.Equipment aEquipment = ModelConverter.convertBoard( aManagedObject, aChassis, aSlot, aBoard );
			// Both sync flags are stored as the literal text "null" rather than left absent before
			// the board is added.
			aEquipment.getTotalProp().setProperty( "syncflag", "null" );
			aEquipment.getTotalProp().setProperty( "omcssyncflag", "null" );
            if ( fInventoryAPI.addObject( aEquipment )==null )
            {
				// Only a successful add (null return) of a board whose install status is not 2 is
				// logged. Status 2 prints a message instead, and a failed add is silent.
				if ( 2 != aBoard.getInstallStatus() )
				InventoryRunLog.getInstance().log( aManagedObject, aEquipment, InventoryRunLog.LOG_INV_BOARD_ADD );
				else
				System.err.println( ". InventoryPersistenceManager->addBoard not successfull: " + aEquipment.getDN() );
			}
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * add one port to the parent board to the database
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard parent board
     * @param aPort
     */
    public void addPort(
            ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot,
            Board aBoard, com.fenterix.em.broadband.common.inventory.model.Port aPort )
    {
        try
        {
            Port port = ModelConverter.convertPort( aManagedObject, aChassis, aSlot, aBoard, aPort );
			// The logical id is copied only when the device model carries one. Otherwise the
			// literal text "null" is stored, so the property is always present on an added port.
			if ( aPort.getUserProperties() != null && aPort.getUserProperties().get( "logicalid" ) != null )
			{
				String logicId = aPort.getUserProperties().getProperty( "logicalid" );
				port.getTotalProp().setProperty( "logicalid", logicId );
			} else
			{
				port.getTotalProp().setProperty( "logicalid", "null" );
			}
			// Every newly added port starts with physical status "0" and both sync flags set to
			// "null". updatePort sets none of these.
			port.getTotalProp().setProperty( "physicalstatus", "0" );
			port.getTotalProp().setProperty( "syncflag", "null" );
			port.getTotalProp().setProperty( "omcssyncflag", "null" );
            fInventoryAPI.addObject( port );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * add the onu into the database.
     * @param aManagedObject
     * @param aChassis parent chassis
     * @param aOnu
     */
    public void addOnu(ULManagedObject aManagedObject, Chassis aChassis,
                       Onu aOnu) {
        try {
            ONU onu = ModelConverter.convertOnu(aManagedObject, aChassis,
                    aOnu);

            fInventoryAPI.addObject( onu );
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

    }
    /**
     * add one GeponONu
     * @param aManagedObject
     * @param aChassis parent chassis
     * @param onu
     */
    public void addGeponONU(ULManagedObject aManagedObject, Chassis aChassis, GeponONU onu) {
        try {
            fInventoryAPI.addObject(ModelConverter.convertGeponONU(aManagedObject,aChassis,onu));
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

    }
    /**
     * Update the port information for the database
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     * @param aPort
     */
    public void updatePort( ULManagedObject aManagedObject, Chassis aChassis,
                            Slot aSlot, Board aBoard, com.fenterix.em.broadband.common.inventory.model.Port aPort )
    {
        try
        {
            fInventoryAPI.updateObject( ModelConverter.convertPort( aManagedObject, aChassis, aSlot, aBoard, aPort ) );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }


    /**
     * update one slot to the database
     * @param aManagedObject
     * @param aChassis parent chassis
     * @param aSlot
     */
    public void updateSlot( ULManagedObject aManagedObject,
            Chassis aChassis, Slot aSlot )
    {
        try
        {
            fInventoryAPI.updateObject( ModelConverter.convertSlot( aManagedObject, aChassis, aSlot ) );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * update one board in the database
     * @param aManagedObject
     * @param aChassis
     * @param aSlot
     * @param aBoard
     */
    public void updateBoard(
            ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot,
            Board aBoard )
    {
        try
        {
            com.fenterix.common.inventory.model.Equipment aEquipment = ModelConverter.convertBoard( aManagedObject, aChassis, aSlot, aBoard );
            // A null return counts as success. A board with install status 2 is then logged as a
            // delete, and any other status as an add.
            if ( fInventoryAPI.updateObject( aEquipment )== null)
            {
				if ( 2 == aBoard.getInstallStatus() )
				InventoryRunLog.getInstance().log( aManagedObject, aEquipment, InventoryRunLog.LOG_INV_BOARD_DELETE );
				else
				InventoryRunLog.getInstance().log( aManagedObject, aEquipment, InventoryRunLog.LOG_INV_BOARD_ADD );
			}
            else
			System.err.println( ". InventoryPersistenceManager->updateBoard not successfull: " + aEquipment.getDN() );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * get all chassis under the managed element.
     * @param aMEID
     * @return
     */
    public List getChassisList( String aMEID )
    {

        List result = null;
        try
        {
            // Children of the element are fetched with argument 1, then filtered again by type
            // "1". Holders of any other type are dropped.
            List equipmentHolderList = fInventoryAPI.getObjectsByParentDN( aMEID,
                    1 );

            // The result stays null when the API returns null or the lookup throws, but it is an
            // empty list when nothing passes the type filter.
            if ( equipmentHolderList != null )
            {
                result = new ArrayList( equipmentHolderList.size() );
                for ( int i = 0; i < equipmentHolderList.size(); i++ )
                {
                    Object tObject = equipmentHolderList.get( i );
                    //could not cast object type List to EquipmentHolder
                    //List.class list extend from collection class.
                    //it is a EquipmentHolder class objects list.

                    EquipmentHolder holder = (EquipmentHolder) tObject;
                    // getType() is compared as text, so the integer is converted with
                    // String.valueOf. A null type is skipped rather than throwing.
                    if ( String.valueOf( 1 ).equals( holder.getType() ) )
                        result.add( ModelConverter.toChassis( holder ) );

                }
            }
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
        return result;

    }

    /**
     * get all slots under the chassis.
     * @param aChassisDN
     * @return
     */
    public List getSlotList( String aChassisDN )
    {

        List result = null;
        try
        {
            // Slots are fetched with argument 1, as chassis are, and only holders whose type is
            // "3" are kept.
            List equipmentHolderList = fInventoryAPI.getObjectsByParentDN( aChassisDN,
                    1 );
            if ( equipmentHolderList == null )
            {
                // Null, not an empty list, is returned here and on failure.
                // removeChassisRecursively relies on this to stop after the chassis.
                return null;
            }
            result = new ArrayList();
            for ( int i = 0; i < equipmentHolderList.size(); i++ )
            {
                Object tObject = equipmentHolderList.get( i );
                //could not cast object type List to EquipmentHolder
                //List.class list extend from collection class.
                //it is a EquipmentHolder class objects list.
                EquipmentHolder holder = (EquipmentHolder) tObject;

                if ( String.valueOf( 3 ).equals( holder.getType() ) )
                    result.add( ModelConverter.toSlot( holder ) );
            }
            return result;
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
            return null;
        }
    }

    /**
     * get all physical boards under the slot.
     * @param aSlotDN
     * @return
     */
    public List getBoardList( String aSlotDN )
    {
        List result = null;
        try
        {
            List equipmentList = fInventoryAPI.getObjectsByParentDN( aSlotDN,
                    3 );
            if ( equipmentList == null )
            {
                return null;
            }
            result = new ArrayList( equipmentList.size() );
            for ( int i = 0; i < equipmentList.size(); i++ )
            {
                // Every item is cast to Equipment without a type filter. An item of another class
                // throws, and the whole call returns null.
                Equipment equipment = (Equipment) equipmentList.get(
                        i );
                result.add( ModelConverter.toBoard( equipment ) );
            }
            return result;
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
            return null;
        }
    }

    /**
     * return all the port list from the board
     * @param aBoardDN
     * @return
     */
    public List getPortList( String aBoardDN )
    {
        List result = null;
        try
        {
            List portList = fInventoryAPI.getObjectsByParentDN( aBoardDN,
                    2 );
            if ( portList == null )
            {
                return  null;
            }
            result = new ArrayList( portList.size() );
            for ( int i = 0; i < portList.size(); i++ )
            {
                Port port = (Port) portList.get( i );
                result.add( ModelConverter.toPort( port ) );
            }
            return result;
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
            return null;
        }
    }

    /**
     * get port count from the board.
     * @param aBoardDN
     * @return
     */
    public int getPortCount( String aBoardDN )
    {
        try
        {
            // Failure returns -1 so callers can tell it apart from a board with zero ports.
            return fInventoryAPI.getObjectsCountByParentDN( aBoardDN,
                    2 );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
            return -1;
        }
    }

    /**
     * remove all board's port data under the board.
     * @param aBoardDN
     */
    public void removeAllPorts( String aBoardDN )
    {
        try
        {
            // The ports are removed in one call by parent DN rather than one by one.
            fInventoryAPI.deleteObjectsByParentDN( aBoardDN,
                    2 );
        } catch ( Exception ex )
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * remove the one Geponu data from the database
     * @param aManagedObject
     * @param aChassis
     * @param onu
     */
    public void removeGeponONU(ULManagedObject aManagedObject, Chassis aChassis, GeponONU onu) {
        try {
            com.fenterix.common.inventory.model.GeponONU obj
                    = ModelConverter.convertGeponONU(aManagedObject, aChassis, onu);
            fInventoryAPI.deleteObject(obj);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
    /**
     * remove the one Onu data from the database
     * @param aManagedObject
     * @param aChassis
     * @param onu
     */
    public void removeOnu(ULManagedObject aManagedObject, Chassis aChassis, Onu onu) {
        try {
            ONU obj = ModelConverter.convertOnu(aManagedObject, aChassis, onu);
            fInventoryAPI.deleteObject(obj);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }


    /**
     * remove all the onu data from the database
     * @param aChassisDN
     */
    public void removeAllOnus(String aChassisDN) {

    }

    /**
     * remove all the GeponONU data  from the database
     * @param aChassisDN
     */
    public void removeAllGeponONUS(String aChassisDN) {
        try {
            // The walk goes from chassis to holders (1), equipment (3), ports (2), then ONUs (4).
            // Only the ONUs are deleted, and every level above is left in place.
            List slotList = fInventoryAPI.getObjectsByParentDN(aChassisDN ,1);
            if(slotList != null){


                for(int i = 0 ;i < slotList.size() ; i++)
                {
                    // Unlike getSlotList, holders are not filtered by type here, so every child
                    // returned for argument 1 is searched.
                    EquipmentHolder slot = (EquipmentHolder) slotList.get(i);

                    List moduleList = fInventoryAPI.getObjectsByParentDN( slot.getDN(),
                        3 );
                    if(moduleList != null)
                    {
                        for( int j= 0; j< moduleList.size() ; j++)
                        {
                           Equipment module = (Equipment) moduleList.get(j);

                           List portList = fInventoryAPI.getObjectsByParentDN(
                               module.getDN(), 2);
                           if(portList != null)
                           {
                               for( int k= 0; k< portList.size(); k++ )
                               {
                                   Port port = (Port) portList.get(k);

                                   List onuList = fInventoryAPI.getObjectsByParentDN(
                                       port.getDN(), 4 );
                                   if(onuList!=null)
                                   {
                                       for(int m= 0 ; m < onuList.size(); m++)
                                       {
                                           // A throw at any level stops the walk, so ONUs under
                                           // later slots, modules or ports stay in the database.
                                           fInventoryAPI.deleteObject( (com.fenterix.common.inventory.model.GeponONU) onuList.get(m));
                                       }
                                   }

                               }

                           }

                        }
                    }
                }

            }


        }catch(Exception ex)
        {
            ex.printStackTrace( System.err );
        }
    }

    /**
     * get chassis from the database
     * @param aDN
     * @return
     */
    public Chassis getChassis( String aDN )
    {
        try
        {
            // Any exception, including a cast failure when the DN names something other than an
            // EquipmentHolder, returns null here.
            EquipmentHolder holder = (EquipmentHolder) fInventoryAPI.getByDN( aDN );
            if ( holder == null )
            {
                return  null;
            }
            return ModelConverter.toChassis( holder );
        } catch ( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * get the slot from the given dn
     * @param aDN
     * @return
     */
    public Slot getSlot( String aDN )
    {
        try
        {
            // Only RemoteException is caught, so a cast failure or a conversion exception reaches
            // the caller. getBoard and getPort behave the same way.
            EquipmentHolder holder = (EquipmentHolder) fInventoryAPI.getByDN( aDN );
            if ( holder==null )
                return null;
            return ModelConverter.toSlot( holder );
        } catch ( RemoteException e )
        {
            e.printStackTrace( System.err );
            return null;
        }
    }

    /**
     * get the board from the given dn
     * @param aDN
     * @return
     */
    public Board getBoard( String aDN )
    {
        try
        {
            Equipment equipment = (Equipment) fInventoryAPI.getByDN( aDN );
            if ( equipment==null )
            {
                return null;
            }
            return ModelConverter.toBoard( equipment );
        } catch ( RemoteException e )
        {
            e.printStackTrace( System.err );
            return null;
        }
    }

    /**
     * get the port from the database
     * @param aDN
     * @return
     */
     public com.fenterix.em.broadband.common.inventory.model.Port getPort( String aDN )
    {
        try
        {
            Port port = (Port) fInventoryAPI.getByDN( aDN );
            if ( port==null )
            {
                return  null;
            }
            return ModelConverter.toPort( port );
        } catch ( RemoteException e )
        {
            e.printStackTrace( System.err );
            return null;
        }
    }


    /**
     * get list of object from properties.
     * @param anObjectType
     * @param aProperties
     * @return
     */
    public List getObjectListByProperties(String anObjectType, Properties aProperties)
    {
        try {
            List tObjectList = fInventoryAPI.getInvObjectsByProperties(anObjectType,
                    aProperties);
            // A null from the API is passed through as null, not turned into an empty list.
            if (tObjectList == null) {
                return null;
            }

            int objectCount = tObjectList.size();
            List result = new ArrayList(objectCount);

            for (int i = 0; i < objectCount; i++) {
                // An object type other than the four handled leaves tObject null, so the result is
                // an empty list rather than null.
                Object tObject = null;
                if ("inv_type_chassis".equals(
                        anObjectType)) {
                    tObject = ModelConverter.toChassis(
                            (EquipmentHolder) tObjectList.get(i));
                } else if ("inv_type_slot".equals(
                        anObjectType)) {
                    tObject = ModelConverter.toSlot((EquipmentHolder) tObjectList
                            .get(i));
                } else if ("inv_type_board".equals(
                        anObjectType)) {
                    tObject = ModelConverter.toBoard((Equipment) tObjectList.get(
                            i));
                } else if ("inv_type_port".equals(
                        anObjectType)) {
                    tObject = ModelConverter.toPort((Port) tObjectList.get(i));
                }

                if (tObject != null) {
                    result.add(tObject);
                }
            }
            return result;
        } catch (Throwable ex) {
            // Throwable is caught, so a cast failure on a single item returns null for the whole
            // call.
            ex.printStackTrace();
            return null;
        }
    }
}
