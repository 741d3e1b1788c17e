package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.em.broadband.common.inventory.DNUtils;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.topodb.UWrapperOfTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.ObjectInstance;
import com.fenterix.inms.upm.common.omcinterface.IndexInstanceGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/***********************************************************************
 * FileName : BBEMSInfForPM.java
 *
 * <p>Description : Broadband EMS service
 *************************************************************************/
public class BBEMSInfForPM implements IndexInstanceGetRemoteIntf {

	private InventoryManager Iman;
	/**
	 * This field is static and shared by all instances. It is fetched once when the class loads,
	 * and fetched again by the getter if it is null.
	 */
	private static UWrapperOfTopoAPI UTopAPI = UTopoAPI.getAPI();

	public BBEMSInfForPM() {

	}

	public InventoryManager getInvManager() {
		// The InventoryManager singleton is fetched lazily. If setInvManager stored null, the next
		// call falls back to the singleton again.
		if (Iman == null) {
			Iman = InventoryManager.getInstance();
		}
		return Iman;
	}

	/**
	 * This method sets the InventoryManager.
	 *
	 * @param im
	 *            The InventoryManager to be used for retrieving inventory
	 *            data.
	 */
	public void setInvManager(InventoryManager im) {
		// This replaces the manager for this instance only. All later inventory queries go through
		// it.
		Iman = im;
	}

	public UWrapperOfTopoAPI getUTopoAPI() {
		if (UTopAPI == null) {
			UTopAPI = UTopoAPI.getAPI();
		}

		return UTopAPI;
	}

	/**
	 * applied to query the candidate resource
	 * 
	 * @param userid
	 *            User ID
	 * @param neType
	 *            NEtype
	 * @param mesTypeSet
	 *            the MeasurementType
	 * @param mesType
	 *            the measure Type, for example PortTx Measure type. in same
	 *            MeasurementType, could have different measure type .
	 * @param neName
	 *            the query host name
	 * @param indexName
	 *            the index name
	 * 
	 * @return list of namepair
	 */
	@Override
	public List getCandidateIndexMembers(String userid, String neType, String mesTypeSet, String mesType,
			String neName, String indexName) throws RemoteException, PmException {
		List result = null;
		ULManagedObject moInstance = null;
		try {
			// get the MO according to the NE host name
			moInstance = this.getUTopoAPI().getByName(neName);
		} catch (Exception e) {
			System.err.println("BBEMSInfForPM->getCandidateIndexMembers->get the Mo instance is error "
					+ e.getMessage());
		}
		// get chassis name pair
		if (indexName.equalsIgnoreCase("CHASSIS")) {
			result = getChasissInf(moInstance);
		}
		// get slot name pair
		if (indexName.equalsIgnoreCase("SLOT")) {
			result = getSlotInf(moInstance);
		}
		// get board name pair
		if (indexName.equalsIgnoreCase("BOARD")) {
			result = getBoradInf(moInstance);
		}
		// get Port name pair
		if (indexName.equalsIgnoreCase("PORT")) {
			result = getPortInf(moInstance);
		}
		return result;
	}

	/**
	 * @param userid
	 *            User ID
	 * @param neType
	 *            NEtype
	 * @param mesTypeSet
	 *            the MeasurementType
	 * @param mesType
	 *            the measure Type, for example PortTx Measure type. in same
	 *            MeasurementType, could have different measure type .
	 * @param neName
	 *            the query Host Name
	 * @param indexInfo
	 *            the configured index info, each value is a list of index
	 *            values
	 * @return list of ObjectInstance
	 * @throws java.rmi.RemoteException
	 *             Rmi exception
	 * @throws com.fenterix.inms.upm.common.util.PmException
	 *             upm exception
	 */
	@Override
	public List getIndexInstances(String userid, String neType, String mesTypeSet, String mesType, String neName,
			Properties indexInfo) throws RemoteException, PmException {
		// A null or empty index set yields null, not an empty list, so callers must handle a null
		// result.
		if (indexInfo == null || indexInfo.size() == 0) {
			return null;
		}
		List result = null;
		ArrayList chassisVals = null;
		ArrayList slotVals = null;
		ArrayList boardVals = null;
		ArrayList portVals = null;

		// the number of index entries selects the instance level
		System.out.println("BBEMSInfForPM->getIndexInstances->the indexInfo size is:" + indexInfo.size());
		// The level is chosen only by how many entries indexInfo holds, not by which keys are
		// present. Two entries are always read as CHASSIS and SLOT, three add BOARD, four add
		// PORT. Any other size returns null. Each value is cast to ArrayList, so the caller must
		// store lists under these exact upper-case keys.
		if (indexInfo.size() == 1) {
			chassisVals = (ArrayList) indexInfo.get("CHASSIS");
			result = getChassisList(neName, chassisVals);
		}
		if (indexInfo.size() == 2) {
			chassisVals = (ArrayList) indexInfo.get("CHASSIS");
			slotVals = (ArrayList) indexInfo.get("SLOT");
			result = getSlotList(neName, chassisVals, slotVals);
		}
		if (indexInfo.size() == 3) {
			chassisVals = (ArrayList) indexInfo.get("CHASSIS");
			slotVals = (ArrayList) indexInfo.get("SLOT");
			boardVals = (ArrayList) indexInfo.get("BOARD");
			result = getBoardList(neName, chassisVals, slotVals, boardVals);
		}
		if (indexInfo.size() == 4) {
			chassisVals = (ArrayList) indexInfo.get("CHASSIS");
			slotVals = (ArrayList) indexInfo.get("SLOT");
			boardVals = (ArrayList) indexInfo.get("BOARD");
			portVals = (ArrayList) indexInfo.get("PORT");
			result = getPortList(neName, chassisVals, slotVals, boardVals, portVals);
		}
		return result;
	}

	/**
	 * @param userid
	 *            User ID
	 * @param neType
	 *            NEtype
	 * @param mesTypeSet
	 *            the MeasurementType
	 * @param mesType
	 *            the measure Type, for example PortTx Measure type. in same
	 *            MeasurementType, could have different measure type .
	 * @param neName
	 *            the NE host name.
	 * @param indexName
	 *            the index name.
	 * @param indexValue
	 *            the index values.
	 * @return diplayname
	 * @throws java.rmi.RemoteException
	 *             Rmi exception
	 * @throws com.fenterix.inms.upm.common.util.PmException
	 *             upm exception
	 */
	@Override
	public String getIndexValueDisplayName(String userid, String neType, String mesTypeSet, String mesType,
			String neName, String indexName, String indexValue) throws RemoteException, PmException {
		// The display name is the index value itself; neName and indexName play no part.
		return indexValue;
	}

	// the next methods are used for getting the all kinds of inventory
	// informatin

	/**
	 * This method retrieves name pairs of the Chassiss.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @return List of Chassis name pairs.
	 */
	public List getChasissInf(ULManagedObject moInstance) {
		// The result is never null. An MO with no chassis yields an empty list.
		List result = new ArrayList();
		List ChassisList = getChassisList(moInstance);
		int i = 0;
		int ListSize = ChassisList.size();
		System.out.println("BBEMSInfForPM->getChasissInf->the chassis Size is:" + ListSize);
		for (i = 0; i < ListSize; i++) {
			Chassis tChassis = (Chassis) ChassisList.get(i);
			String indexStr = tChassis.getIndex();
			// The display name is "Chassis-" followed by the index, while the NamePair index
			// carries only the CHASSIS part.
			String displayName = "Chassis-" + indexStr;
			System.out.println("BBEMSInfForPM->getChasissInf->the chassis index is:" + indexStr);
			// Builds an index string using format
			// CHASSIS=<chassis>
			String tIndex = composeIndexOfNamePair(indexStr, null, null, null);
			NamePair namePair = new NamePair(tIndex, displayName);
			result.add(namePair);
		}
		return result;
	}

	/**
	 * This method retrieves list of Chassiss.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @return List of Chassiss.
	 */
	public List getChassisList(ULManagedObject moInstance) {
		// This returns whatever the inventory manager returns for the MO, including for a null MO
		// when the topology lookup failed.
		return getInvManager().getChassisList(moInstance);
	}

	/**
	 * This method retrieves list of slots in a given chassis.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @param chassis
	 *            The Chassis object to be used for retrieving inventory data.
	 * @return List of slots in the given chassis.
	 */
	public List getSlotList(ULManagedObject moInstance, Chassis chassis) {
		return getInvManager().getSlotList(moInstance, chassis);
	}

	/**
	 * This method retrieves list of board on a given slot.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @param chassis
	 *            The Chassis object to be used for retrieving inventory data.
	 * @param slot
	 *            The Slot object to be used for retrieving inventory data.
	 * @return List of boards on the given slot.
	 */
	public List getBoardList(ULManagedObject moInstance, Chassis chassis, Slot slot) {
		return getInvManager().getBoardList(moInstance, chassis, slot);
	}

	/**
	 * This method retrieves list of ports on a given board.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @param chassis
	 *            The Chassis object to be used for retrieving inventory data.
	 * @param slot
	 *            The Slot object to be used for retrieving inventory data.
	 * @param board
	 *            The Board object to be used for retrieving inventory data.
	 * @return List of ports on the given board.
	 */
	public List getPortList(ULManagedObject moInstance, Chassis chassis, Slot slot, Board board) {
		return getInvManager().getPortList(moInstance, chassis, slot, board);
	}

	/**
	 * This method retrieves name pairs of the Slots in the Chassiss.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @return List of Slot name pairs.
	 */
	public List getSlotInf(ULManagedObject moInstance) {
		List result = new ArrayList();
		List chassisList = getChassisList(moInstance);

		for (int i = 0; i < chassisList.size(); i++) {
			Chassis chassisObj = (Chassis) chassisList.get(i);
			System.out.println("BBEMSInfForPM->getSlotInf->the Chassis size is:" + chassisList.size());
			// Slot inventory is queried once per chassis, so the result is grouped by chassis in
			// chassis-list order.
			List slotList = getSlotList(moInstance, chassisObj);
			for (int j = 0; j < slotList.size(); j++) {
				Slot slot = (Slot) slotList.get(j);
				String slotIndex = slot.getIndex();
				byte state = slot.getState();
				// slots in state 1 are left out
				if (state == 1) {
					continue;
				}

				String slotdisplayName = "Slot-" + slotIndex;
				System.out.println("BBEMSInfForPM->getSlotInf->the slot index is :" + slotIndex);
				// CHASSIS=<chassis>$$SLOT=<slot>
				String tIndex = composeIndexOfNamePair(chassisObj.getIndex(), slotIndex, null, null);
				NamePair namePair = new NamePair(tIndex, slotdisplayName);
				result.add(namePair);

			}

		}

		return result;
	}

	/**
	 * This method retrieves name pairs of the Boards in the Chassiss.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @return List of Board name pairs.
	 */
	public List getBoradInf(ULManagedObject moInstance) {
		List result = new ArrayList();
		List chassisList = getChassisList(moInstance);
		for (int i = 0; i < chassisList.size(); i++) {
			Chassis chassisObj = (Chassis) chassisList.get(i);
			List slotList = getSlotList(moInstance, chassisObj);
			for (int j = 0; j < slotList.size(); j++) {
				Slot slot = (Slot) slotList.get(j);
				List boardList = getBoardList(moInstance, chassisObj, slot);
				for (int k = 0; k < boardList.size(); k++) {
					Board board = (Board) boardList.get(k);
					String boardIndex = board.getIndex();
					// The display name prefixes the board's specific type string, e.g. a type
					// string T and index 3 give "T-3".
					String displayName = board.getSpecificTypeString() + "-" + boardIndex;

					System.out.println("BBEMSInfForPM->getBoradInf->the board index is:" + boardIndex
							+ " the display name is:" + displayName);
					// Builds an index string using format
					// CHASSIS=<chassis>$$SLOT=<slot>$$BOARD=<board>
					String tIndex = composeIndexOfNamePair(chassisObj.getIndex(), slot.getIndex(), boardIndex, null);
					NamePair namePair = new NamePair(tIndex, displayName);
					result.add(namePair);
				}
			}
		}
		return result;
	}

	/**
	 * This method retrieves name pairs of the Ports in the Chassiss.
	 * 
	 * @param moInstance
	 *            The MO object to be used for retrieving inventory data.
	 * @return List of Port name pairs.
	 */
	public List getPortInf(ULManagedObject moInstance) {
		List result = new ArrayList();
		List chassisList = getChassisList(moInstance);
		for (int i = 0; i < chassisList.size(); i++) {
			Chassis chassisObj = (Chassis) chassisList.get(i);
			List slotList = getSlotList(moInstance, chassisObj);
			for (int j = 0; j < slotList.size(); j++) {
				Slot slot = (Slot) slotList.get(j);
				List boardList = getBoardList(moInstance, chassisObj, slot);
				for (int k = 0; k < boardList.size(); k++) {
					Board board = (Board) boardList.get(k);
					List portList = getPortList(moInstance, chassisObj, slot, board);
					for (int p = 0; p < portList.size(); p++) {
						Port port = (Port) portList.get(p);
						String type = port.getInterfaceTypeString();
						String portIndex = port.getIndex();
						// The display name prefixes the port's interface type string to its index.
						// The NamePair index carries all four levels.
						String displayName = type + "-" + portIndex;
						// Builds an index string using format
						// CHASSIS=<chassis>$$SLOT=<slot>$$BOARD=<board>$$PORT=<port>
						System.out.println("BBEMSInfForPM->getPortInf->the port index is:" + portIndex + " the type is:"
								+ type);
						String tIndex = composeIndexOfNamePair(chassisObj.getIndex(), slot.getIndex(), board.getIndex(),
								portIndex);
						NamePair namePair = new NamePair(tIndex, displayName);
						result.add(namePair);

					}
				}
			}
		}
		return result;
	}

	/**
	 * The chassis, slot, board and port lists hold index strings, not model objects. Each must be
	 * non-null.
	 */
	public List getPortList(String moName, List chassisList, List slotList, List boardList, List portList) {

		List result = new ArrayList();
		String fDN = null;

		for (int i = 0; i < chassisList.size(); i++) {
			String chassindex = (String) chassisList.get(i);
			String portIndex;
			fDN = DNUtils.composeDN(moName, chassindex);
			System.out.println("BBEMSInfForPM->getPortList->the Chassis DN is:" + fDN);
			Chassis chassis = getInvManager().getChassis(fDN);
			if (chassis == null) {
				continue;
			}

			int j = 0;
			// j has to be advanced on both the skip path and the normal path. Dropping either
			// increment would loop forever on the same slot.
			while (j < slotList.size()) {
				String slotIndex = (String) slotList.get(j);
				fDN = DNUtils.composeDN(moName, chassindex, slotIndex);
				System.out.println("BBEMSInfForPM->getPortList->the slot DN is:" + fDN);
				Slot slot = getInvManager().getSlot(fDN);
				if (slot == null) {
					j++;
					continue;
				}
				for (int k = 0; k < boardList.size(); k++) {
					String boardIndex = (String) boardList.get(k);
					fDN = DNUtils.composeDN(moName, chassindex, slotIndex, boardIndex);
					System.out.println("BBEMSInfForPM->getPortList->the board DN is:" + fDN);
					Board board = getInvManager().getBoard(fDN);
					if (board == null) {
						continue;
					}
					// Every chassis, slot, board and port value is tried against every other, and
					// combinations with no inventory object are skipped. For example, chassis [1],
					// slots [2,3], boards [1] and ports [1,2] give up to four candidate DNs, and
					// only those that resolve produce instances.
					for (int ki = 0; ki < portList.size(); ki++) {
						String instanceName;
						String entityType;
						portIndex = (String) portList.get(ki);
						fDN = DNUtils.composeDN(moName, chassindex, slotIndex, boardIndex, portIndex);
						Port port = getInvManager().getPort(fDN);
						System.out.println("BBEMSInfForPM->getPortList->the port DN is:" + fDN);
						if (port == null) {
							continue;
						}
						instanceName = chassindex + "." + slotIndex + "." + boardIndex + "." + portIndex;
						entityType = "PORT";
						Properties Prop = new Properties();
						Prop.setProperty("CHASSIS", chassindex);
						Prop.setProperty("SLOT", slotIndex);
						Prop.setProperty("BOARD", boardIndex);
						Prop.setProperty("PORT", portIndex);
						ObjectInstance objInstance = new ObjectInstance(instanceName, entityType, moName, Prop);
						result.add(objInstance);

					}
				}
				j++;
			}

		}

		return result;

	}

	/**
	 * The lists hold index strings. A slot or board that cannot be resolved only skips that
	 * branch; later values are still tried.
	 */
	public List getBoardList(String moName, List chassisList, List slotList, List boardList) {

		List result = new ArrayList();
		String fDN = null;
		String boardIndex;
		String chassindex;
		String slotIndex;

		for (int i = 0; i < chassisList.size(); i++) {
			chassindex = (String) chassisList.get(i);
			fDN = DNUtils.composeDN(moName, chassindex);

			System.out.println("BBEMSInfForPM->getBoardList->the chassis DN is:" + fDN);
			Chassis chassis = getInvManager().getChassis(fDN);
			if (chassis == null) {
				continue;
			}

			int j = 0;
			// As in getPortList, j must be incremented on both paths to avoid an endless loop.
			while (j < slotList.size()) {
				slotIndex = (String) slotList.get(j);
				fDN = DNUtils.composeDN(moName, chassindex, slotIndex);
				System.out.println("BBEMSInfForPM->getBoardList->the slot DN is:" + fDN);
				Slot slot = getInvManager().getSlot(fDN);
				if (slot == null) {
					j++;
					continue;
				}
				for (int k = 0; k < boardList.size(); k++) {
					boardIndex = (String) boardList.get(k);
					fDN = DNUtils.composeDN(moName, chassindex, slotIndex, boardIndex);
					System.out.println("BBEMSInfForPM->getBoardList->the board DN is:" + fDN);
					Board board = getInvManager().getBoard(fDN);
					if (board == null) {
						continue;
					}
					String instanceName = chassindex + "." + slotIndex + "." + boardIndex;
					String entityType = "BOARD";
					Properties Prop = new Properties();
					Prop.setProperty("CHASSIS", chassindex);
					Prop.setProperty("SLOT", slotIndex);
					Prop.setProperty("BOARD", boardIndex);
					ObjectInstance objInstance = new ObjectInstance(instanceName, entityType, moName, Prop);
					result.add(objInstance);
				}
				j++;
			}

		}
		return result;
	}

	/**
	 * Instances are built only for chassis and slot pairs that both resolve in inventory.
	 */
	public List getSlotList(String moName, List chassisList, List slotList) {

		List result = new ArrayList();
		String fDN = null;

		for (int i = 0; i < chassisList.size(); i++) {
			String slotIndex;
			String chassindex = (String) chassisList.get(i);
			fDN = DNUtils.composeDN(moName, chassindex);
			System.out.println("BBEMSInfForPM->getSlotList->the chassis DN is:" + fDN);
			Chassis chassis = getInvManager().getChassis(fDN);
			if (chassis == null) {
				continue;
			}

			int j = 0;
			// As in the other list builders, both paths must advance j.
			while (j < slotList.size()) {
				slotIndex = (String) slotList.get(j);
				fDN = DNUtils.composeDN(moName, chassindex, slotIndex);
				System.out.println("BBEMSInfForPM->getSlotList->the slot DN is:" + fDN);
				Slot slot = getInvManager().getSlot(fDN);
				if (slot == null) {
					j++;
					continue;
				}
				String instanceName = chassindex + "." + slotIndex;
				String entityType = "SLOT";
				Properties Prop = new Properties();
				Prop.setProperty("CHASSIS", chassindex);
				Prop.setProperty("SLOT", slotIndex);
				ObjectInstance objInstance = new ObjectInstance(instanceName, entityType, moName, Prop);
				result.add(objInstance);

				j++;
			}

		}

		return result;
	}

	/**
	 * This overload resolves the requested chassis indexes by DN and returns ObjectInstances. The
	 * ULManagedObject overload lists every chassis of the MO.
	 */
	public List getChassisList(String moName, List chassisVals) {
		List result = new ArrayList();
		String fDN = null;
		String chassindex;
		for (int i = 0; i < chassisVals.size(); i++) {
			chassindex = (String) chassisVals.get(i);
			fDN = DNUtils.composeDN(moName, chassindex);
			System.out.println("BBEMSInfForPM->getChassisList->the chassis DN is:" + fDN);
			Chassis chassis = getInvManager().getChassis(fDN);
			if (chassis == null) {
				continue;
			}
			// The instance name is taken from the chassis found in inventory, not from the
			// requested value. The two match only if the inventory index equals the value used to
			// build the DN.
			String instanceName = chassis.getIndex();
			String entityType = "CHASSIS";
			Properties Prop = new Properties();
			Prop.setProperty("CHASSIS", instanceName);
			ObjectInstance objInstance = new ObjectInstance(instanceName, entityType, moName, Prop);
			result.add(objInstance);
		}
		return result;
	}

	/**
	 * This methods builds a string used for NamePair index.
	 * 
	 * @return A string used for NamePair index.
	 */
	private String composeIndexOfNamePair(String aChassisIndex, String aSlotIndex, String aBoardIndex,
			String aPortIndex) {
		// The chassis part is always written, even when null, which gives "CHASSIS=null". Each
		// later part is appended only when non-null, with "$$" as the separator. Callers pass a
		// non-null prefix, so ("1","2",null,null) gives "CHASSIS=1$$SLOT=2". A null slot with a
		// non-null board would still append BOARD without a SLOT part.
		StringBuffer sb = new StringBuffer();
		sb.append("CHASSIS");
		sb.append("=");
		sb.append(aChassisIndex);
		if (aSlotIndex != null) {
			sb.append("$$");
			sb.append("SLOT");
			sb.append("=");
			sb.append(aSlotIndex);
		}
		if (aBoardIndex != null) {
			sb.append("$$");
			sb.append("BOARD");
			sb.append("=");
			sb.append(aBoardIndex);
		}
		if (aPortIndex != null) {
			sb.append("$$");
			sb.append("PORT");
			sb.append("=");
			sb.append(aPortIndex);
		}
		return sb.toString();
	}
}
