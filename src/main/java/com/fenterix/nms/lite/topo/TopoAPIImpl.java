/*
 * Serves topology reads and changes over RMI as one shared instance, and most read methods pass
 * straight to the MIT obtained in the constructor. Write methods check the MO, change the MIT,
 * then hand an event code with a DN, MO, relation or event list to TopoEventProducer. That
 * producer pre-processes some codes by reading this same API back, so the add event is created
 * only after the MIT holds the new MO. Deletion walks the MO's subtree, builds MIT and topo events
 * for every MO and each of its relations, deletes the MO, then sends both batches.
 */
package com.fenterix.nms.lite.topo;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.topo.util.TopoMapConfReader;
import com.fenterix.inms.topodb.naming.NamingServiceUtil;
import com.fenterix.inms.topoui.infomonitor.MonitorInfo;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.TopoConfigReader;
import com.fenterix.nms.lite.fmimpl.TopoEventHandler;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.mit.MITEvent;
import com.fenterix.nms.lite.mit.MITEventProducer;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.mit.MITIntf;
import com.fenterix.nms.lite.mit.MITManager;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.AbstractMO;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.momodel.NamedRelation;
import com.fenterix.nms.lite.persistence.MoPersistenceAPIImpl;
import com.fenterix.nms.util.MessageResourceAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class TopoAPIImpl extends UnicastRemoteObject implements TopoAPI {
	/**
	 * Lazily created by getInstance; the private constructor leaves getInstance as the only way to
	 * build it.
	 */
	private static TopoAPIImpl inst;
	private MITIntf mit;
	private MITEventProducer mitProducer;
	private TopoEventProducer topoProducer;

	private ULogger log = ULoggerUtil.getLogger("Topo");

	/**
	 * Synchronized so concurrent first calls cannot build two instances, each of which would
	 * register another TopoEventHandler on the shared producer.
	 */
	public static synchronized TopoAPIImpl getInstance() throws RemoteException {
		if (inst == null) {
			inst = new TopoAPIImpl();
		}
		return inst;
	}

	private TopoAPIImpl() throws RemoteException {
		log.info("[TopoAPIImpl] Initialize TopoAPIImpl");
		// The return value is discarded, so this call is made only for what MITManager.getInstance
		// does on first use, before the MIT itself is fetched.
		MITManager.getInstance();
		mit = MITImpl.getInstance();
		mitProducer = MITEventProducer.getInstance();
		topoProducer = TopoEventProducer.getInstance();
		// Registered once per TopoAPIImpl, so with the singleton the producer holds one handler
		// added from here.
		topoProducer.addTopoEventPreHandler(new TopoEventHandler());
		log.info("[TopoAPIImpl] TopoAPIImpl Initialized");
	}

	@Override
	public MOIntf getMOByDN(String aDN) throws TopoException, RemoteException {
		return mit.getMOByDN(aDN);
	}

	@Override
	public List getMOChildren(String aDN) throws TopoException,
			RemoteException {
		return mit.getMOChildren(aDN);
	}

	@Override
	public List getMOChildrenFromDB(String modelName,String aParentDN) throws TopoException,
			RemoteException {
		try {
			// Reads children from the persistence layer instead of the in-memory MIT; any failure
			// is rethrown as a TopoException carrying only the original message.
			return MoPersistenceAPIImpl.getInstance()
					.getChildrenMOList(modelName, aParentDN);
		} catch (Exception e) {
			throw new TopoException("Error found in executing sql:" + e.getMessage());
		}
	}

	@Override
	public ManagedElement getMEByDN(String aDN) throws TopoException,
			RemoteException {
		// A null result and a non-ME result are reported with separate messages.
		MOIntf mo = getMOByDN(aDN);
		if (mo == null) {
			throw new TopoException("The ME which DN = " + aDN
					+ " does not exist!");
		}
		if (!(mo instanceof ManagedElement)) {
			throw new TopoException("The ME which DN = " + aDN
					+ " is not a ME!");
		}
		return (ManagedElement) mo;
	}

	@Override
	public List getMOListByRule(Rule aRule) throws TopoException,
			RemoteException {
		return mit.getMOListByRule(aRule);
	}

	@Override
	public List getMOListByCategoryAndRule(String category, Rule aRule)
			throws TopoException, RemoteException {
		return mit.getMOListByCategoryAndRule(category, aRule);
	}

	@Override
	public List getMOListByModelNameAndRule(String modelname, Rule aRule)
			throws TopoException, RemoteException {
		return mit.getMOListByModelNameAndRule(modelname, aRule);
	}

	@Override
	public List getMOListByCategory(String category) throws TopoException,
			RemoteException {
		return mit.getMOListByCategory(category);
	}

	@Override
	public List getMOesByModelNameAndIndex(String modelname, String index,
			String key) throws TopoException, RemoteException {
		return mit.getMOesByModelNameAndIndex(modelname, index, key);
	}

	@Override
	public List getMOListByModelNameIndexAndRule(String modelname,
			String index, String key, Rule aRule) throws TopoException,
			RemoteException {
		return mit
				.getMOesByModelNameIndexAndRule(modelname, index, key, aRule);
	}

	@Override
	public List getDestinationMOListByRelationType(String aSrcMoDN,
			String aRelationType) throws TopoException, RemoteException {
		return mit.getDestinationMOListByRelationType(aSrcMoDN, aRelationType);
	}

	@Override
	public List getSourceMOListByRelationType(String aDestMoDN,
			String aRelationType) throws TopoException, RemoteException {
		return mit.getSourceMOListByRelationType(aDestMoDN, aRelationType);
	}

	@Override
	public List getAllDirectionalMoList(String aDN, String aRelationType)
			throws TopoException, RemoteException {
		// Destinations come first, then sources; an MO related in both directions appears twice,
		// since nothing removes duplicates.
		List ret = new ArrayList();
		ret.addAll(getDestinationMOListByRelationType(aDN, aRelationType));
		ret.addAll(getSourceMOListByRelationType(aDN, aRelationType));
		return ret;
	}

	@Override
	public int getNumNodes() throws TopoException, RemoteException 
	{
		// Counts only ME DNs, so MOs of other categories are not counted as nodes.
		return mit.getAllMEDNs().size();
	}
	
	@Override
	public List getNonDirectionalMOListByRelationType(String aPeerMoDN,
			String aRelationType) throws TopoException, RemoteException {
		return mit.getNonDirectionalMOListByRelationType(aPeerMoDN,
				aRelationType);
	}

	@Override
	public List getMOListByParentAndMOType(String aParentDN, String aType)
			throws TopoException, RemoteException {
		return mit.getMOListByParentAndMOType(aParentDN, aType);
	}

	@Override
	public List getMEListByAddress(String anAddr) throws TopoException,
			RemoteException {
		return mit.getMEListByAddress(anAddr);
	}

	@Override
	public List getAllMEList() throws TopoException, RemoteException {
		// The category "ME" is the same one that getMEListByMEType and getMEListByMETypes filter
		// on.
		return mit.getMOListByCategory("ME");
	}
	
	@Override
	public List getAllMEDNs() throws TopoException, RemoteException {
		return mit.getAllMEDNs();
	}

	@Override
	public MOIntf addMO(MOIntf aMo) throws TopoException, RemoteException {
		// Without a given parent, the MO is placed directly under the topology root read from
		// TopoConfigReader.
		return this.addMO(aMo, TopoConfigReader.getInstance().getTopoRoot()
				.getDN());
	}

	@Override
	public MOIntf addMO(MOIntf aMo, String parentDN) throws TopoException,
			RemoteException {
		// A class configured for custom DNs arrives with its DN already set; any other MO must
		// arrive without a DN so that one can be generated below.
		boolean isCustomDN = InformationModelConfigReader.isCustomDN(aMo.getClass());
		if (!isCustomDN && aMo.getDN() != null) {
			log.error("[TopoAPIImpl] The MO's has DN=" + aMo.getDN()
					+ " , cannot add!");
			throw new TopoException("The MO's has DN, cannot add!");
		}
		if (!MOChecker.canAdd(aMo, isCustomDN)) {
			log.error("[TopoAPIImpl] There are some attributes of the MO must be filled!");
			throw new TopoException(
					"There are some attributes of the MO must be filled!");

		}
		((AbstractMO) aMo).setParentDN(parentDN);
		
		// A non-custom MO needs a null RDN to get a generated DN, and one that already has an RDN
		// is rejected. Example: with parentDN set and RDN null, generateRDN asks the naming
		// service for a DN under that parent.
		if (!isCustomDN) {
			if (aMo.getRDN() == null) {
				generateRDN(aMo, parentDN);
			} else {
				log.error("[TopoAPIImpl] Un-recognized case");
				throw new TopoException("Un-recognized case");
			}
		}
		
			// The MIT add comes before event 201 because the producer handles 201 by looking the
			// DN up through the topo API, which needs the MO to be present.
			MOIntf ret = mit.addMO(aMo, true);

			topoProducer.createEvent(201, aMo.getDN());
			
		// For an ME, a second event 550 carries a MonitorInfo built from the MO the MIT returned,
		// not from the argument.
		if (aMo instanceof ManagedElement ) {
			topoProducer.createEvent(550,
					createTopoAddMonitorInfo((ManagedElement)ret));
		}
		return ret;
	}
	

	
	private MonitorInfo createTopoAddMonitorInfo(ManagedElement me)
	{
		// Name and type both use message resource 120; the entity is the creation time in
		// milliseconds, so a Date five seconds after the epoch gives "5000".
		MonitorInfo monitorInfo=new MonitorInfo();
		Date dtNow=new Date();
		monitorInfo.setName(MessageResourceAPI.getString(120));
	    monitorInfo.setType(MessageResourceAPI.getString(120));
	    monitorInfo.setDescription("One NE added, its label is:" +me.getUserLabel()+" , its IP is:"+me.getIpAddress());
	    monitorInfo.setCreatetime(dtNow);
	    monitorInfo.setEntity(String.valueOf(dtNow.getTime()));
	    
	    return monitorInfo;
	}

	private void generateRDN(MOIntf aRootMo,String parentDN) throws TopoException {
		// parentDN is checked, but the DN is generated from aRootMo.getParentDN(), so addMO must
		// call setParentDN before this.
		if(parentDN==null)
		{
			throw new TopoException("The MO need to be generate RDN should has ParentDN first!");
		}
		if (aRootMo.getRDN() == null) {
			try {
				// The MO's class maps to a model name and the model name to an alias; the naming
				// service builds the full DN from parent DN and alias, and remote failures become
				// TopoException.
				String alias = InformationModelConfigReader
						.getAliasByClass(InformationModelConfigReader.getMoModelName(aRootMo.getClass()));
				String dn = NamingServiceUtil.getNamingService().generate(
						aRootMo.getParentDN(), alias);
				((AbstractMO) aRootMo).setDN(dn);
			} catch (RemoteException re) {
				throw new TopoException(re);
			}
		}
	}

	private void addMOList(List aMoList) {
		List mitEvents = new ArrayList(aMoList.size());
		List topoEvents = new ArrayList(aMoList.size());

		for (int i = 0; i < aMoList.size(); i++) {
			MITEvent mitEvent = new MITEvent();
			UNotificationEvent topoEvent = new UNotificationEvent();

			mitEvent.setEventType(1100);
			topoEvent
					.setEventType(200);

			mitEvent.setOpType(1101);
			topoEvent
					.setOpType(201);

			mitEvent.setObj(((MOIntf) aMoList.get(i)).getDN());
			topoEvent.setObj(((MOIntf) aMoList.get(i)).getDN());

			mitEvents.add(mitEvent);
			topoEvents.add(topoEvent);
		}

		mitProducer
				.createEvent(
						1109,
						mitEvents);
		topoProducer
				.createEvent(
						219,
						topoEvents);
	}

	@Override
	public void updateMO(MOIntf aMo) throws TopoException, RemoteException {
		// Validation runs before any lookup, so an invalid MO is rejected even when its DN is
		// unknown.
		if (!MOChecker.canUpdate(aMo, true)) {
			log.error("[TopoAPIImpl] There are some attributes of the MO must be filled!");
			throw new TopoException(
					"There are some attributes of the MO must be filled!");
		}

		// The stored MO is read before the update and used as the old side for the change event
		// and the state comparison below.
		MOIntf mo = mit.getMOByDN(aMo.getDN());

		// An unknown DN ends the call silently, with no update and no events.
		if (mo == null) {
			return;
		}

		mit.updateMO(aMo, true);
		// Event 220 is sent only when the map configuration enables it and createTopoChangeEvent
		// returns an event.
		if(TopoMapConfReader.getInstance().isSupportTopoChangeEvent()){
			TopoChangeEvent changeEvent = createTopoChangeEvent(mo,aMo);
			if(changeEvent!=null)
				topoProducer
					.createEvent(220,
							changeEvent);
		}
		
		// Event 204 follows every update that reaches this point; event 203 follows only for an ME
		// whose operation, communication or maintenance state differs between old and new.
		topoProducer.createEvent(
				204,
				aMo.getDN());
		if (mo instanceof ManagedElement && aMo instanceof ManagedElement
				&& (((ManagedElement) mo).getOperationState() != ((ManagedElement) aMo)
						.getOperationState()
						|| ((ManagedElement) mo).getCommunicationState() != ((ManagedElement) aMo)
								.getCommunicationState() || ((ManagedElement) mo)
						.getMaintenanceState() != ((ManagedElement) aMo)
						.getMaintenanceState())) {
			topoProducer
					.createEvent(
							203,
							aMo.getDN());
		}
	}

	// Collects the properties whose values differ between the old and new MO
	private TopoChangeEvent createTopoChangeEvent(MOIntf oldMO,MOIntf newMO){
		// Returning null here makes updateMO skip event 220.
		if(oldMO==null || newMO==null){
			return null;
		}
		Properties changedProps = new Properties();
		
		Properties oldProps = oldMO.getProperties();
		Properties newProps = newMO.getProperties();
		
		// Only keys of the new properties are walked, and each changed entry holds the new value.
		// Example: old {a=1,b=2} and new {a=1,b=3} give {b=3}.
		Enumeration newKeys = newProps.keys();
		while(newKeys.hasMoreElements()){
			Object key = newKeys.nextElement();
			Object newProp = newProps.get(key);
			Object oldProp = oldProps.get(key);
			
			if(oldProp!=null && newProp!=null){
				// Hash codes are compared first, and equals is consulted only when they differ.
				if(newProp.hashCode() != oldProp.hashCode()){
					if(!newProp.equals(oldProp)){
						changedProps.put(key, newProp);
					}
				}
			}else if(newProp!=null && oldProp==null || oldProp!=null && newProp==null){
				changedProps.put(key, newProp);				
			}
		}
		
		TopoChangeEvent event = new TopoChangeEvent(newMO.getDN());
		event.setOldMO(oldMO);
		event.setNewMO(newMO);
		event.setChangedProperties(changedProps);
		
		return event;
	}

	// Adds the MO and all of its descendants to moList
	private void tree2List(String aDN, List moList) throws TopoException {
		// Pre-order: the MO is added before its descendants, so moList.get(0) is the MO named by
		// aDN; null children are skipped.
		MOIntf mo = mit.getMOByDN(aDN);
		moList.add(mo);
		List children = mit.getMOChildren(aDN);

		for (int i = 0; i < children.size(); i++) {
			MOIntf child = (MOIntf) children.get(i);
			if (child != null) {
				tree2List(child.getDN(), moList);
			}
		}
	}

	@Override
	public void deleteMO(String aDN) throws TopoException, RemoteException {
		// Existence is checked first, so tree2List starts from an MO the MIT holds.
		MOIntf mo = mit.getMOByDN(aDN);
		if (mo == null) {
			log.error("[TopoAPIImpl] The MO which DN=" + aDN
					+ " you need to delete does not exist in MIT");
			throw new TopoException(
					"[TopoAPIImpl] The MO which DN=" + aDN
							+ " you need to delete does not exist in MIT");
		}
		if (mo instanceof ManagedElement) {
			log.debug("[TopoAPIImpl] Try to delete ME="
					+ ((ManagedElement) mo).toString2());
		} else {
			log.debug("[TopoAPIImpl] Try to delete MO=" + mo);
		}

		List moList = new ArrayList();
		// The subtree is collected and its relations queried before mit.deleteMO, while the MIT
		// still holds them.
		tree2List(aDN, moList);

		// The doubled capacity is only a size hint; the lists grow further when MOs have many
		// relations.
		List mitEvents = new ArrayList(moList.size() * 2);
		List topoEvents = new ArrayList(moList.size() * 2);

		for (int i = 0; i < moList.size(); i++) {
			MITEvent mitEvent = new MITEvent();
			UNotificationEvent topoEvent = new UNotificationEvent();

			mitEvent.setEventType(1100);
			topoEvent
					.setEventType(200);

			mitEvent.setOpType(1103);
			topoEvent
					.setOpType(202);

			// Delete events carry the MO object, not its DN, because the producer's 202 handling
			// casts the object to MOIntf to read the DN.
			mitEvent.setObj((MOIntf) moList.get(i));
			topoEvent.setObj((MOIntf) moList.get(i));

			mitEvents.add(mitEvent);
			topoEvents.add(topoEvent);

			// Each relation of each collected MO gets its own pair of events, with op types 1105
			// and 218, placed right after that MO's own events.
			List relationList = mit.getMORelationList(((MOIntf) moList.get(i))
					.getDN());
			for (int j = 0; j < relationList.size(); j++) {
				MITEvent mitEvent2 = new MITEvent();
				UNotificationEvent topoEvent2 = new UNotificationEvent();

				mitEvent2.setEventType(1100);
				topoEvent2
						.setEventType(200);

				mitEvent2.setOpType(1105);
				topoEvent2
						.setOpType(218);

				mitEvent2.setObj(relationList.get(j));
				topoEvent2.setObj(relationList.get(j));

				mitEvents.add(mitEvent2);
				topoEvents.add(topoEvent2);
			}

		}

		// Only the root DN is passed to the MIT; the events still cover every descendant and
		// relation collected above.
		mit.deleteMO(mo.getDN(), false);
		mitProducer
				.createEvent(
						1109,
						mitEvents);
		// Code 219 makes the producer pre-process each contained event by its own op type, so each
		// 202 entry removes its DN from the producer's map.
		topoProducer
				.createEvent(
						219,
						topoEvents);
	}

	@Override
	public void addDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws TopoException, RemoteException {
		// If a relation of this type from aSrcDN already points at aDstDN, the call returns
		// without adding anything or sending an event.
		List relations = mit.getDirectionalRelations(aSrcDN, aType);
		for (int i = 0; i < relations.size(); i++) {
			NamedRelation relation = (NamedRelation) relations.get(i);
			if (relation.getDestinationDN().equals(aDstDN)) {
				return;// relation is already exists!
			}
		}
		NamedRelation aRelation = new NamedRelation(aSrcDN, aDstDN, aType);
		log.debug("[TopoAPIImpl] Try to add directional relation:" + aRelation);
		mit.addRelation(aRelation, true);
		topoProducer
				.createEvent(
						217,
						aRelation);
	}

	@Override
	public void addNonDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws TopoException, RemoteException {
		List relations = mit.getNonDirectionalRelations(aSrcDN, aType);
		for (int i = 0; i < relations.size(); i++) {
			NamedRelation relation = (NamedRelation) relations.get(i);
			if (relation.getDestinationDN().equals(aDstDN)) {
				return;// relation is already exists!
			}
		}

		// The extra false argument builds the non-directional form, the same form
		// removeNonDirectionalRelation removes.
		NamedRelation aRelation = new NamedRelation(aSrcDN, aDstDN, aType,
				false);
		log.debug("[TopoAPIImpl] Try to add nondirectional relation:"+ aRelation);
		mit.addRelation(aRelation, true);
		topoProducer
				.createEvent(217,
						aRelation);
	}

	@Override
	public void removeNonDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws TopoException, RemoteException {
		removeRelation(new NamedRelation(aSrcDN, aDstDN, aType, false));
	}

	@Override
	public void removeDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws TopoException, RemoteException {
		removeRelation(new NamedRelation(aSrcDN, aDstDN, aType));
	}

	private void removeRelation(NamedRelation aRelation) throws TopoException {
		log.debug("[TopoAPIImpl] Try to remove relation:" + aRelation);
		// No existence check is made; event 218 is sent whenever the MIT call returns normally.
		mit.removeRelation(aRelation, true);
		topoProducer.createEvent(
				218,
				aRelation);
	}

	@Override
	public List getMEListByMEType(String aType) throws TopoException,
			RemoteException {
		// One Condition on the "type" attribute, with the same operator code 3 that
		// getMEListByMETypes uses.
		Rule c = new Condition("type", aType, 3);
		return mit.getMOListByCategoryAndRule("ME", c);
	}

	@Override
	public ManagedElement getMEByMoName(String aMoName) throws TopoException,
			RemoteException {
		return mit.getMEByMoName(aMoName);
	}

	@Override
	public List getMEListByMETypes(List typeList) throws TopoException,
	RemoteException {
		// A null or empty list means no filter and returns every ME.
		if(typeList==null){
			return this.getAllMEList();
		}else if(typeList.size()==0){
			return this.getAllMEList();
		}
		// Conditions are OR-ed left to right, so ["a","b","c"] gives (type a OR type b) OR type c;
		// elements are turned into strings with toString.
		Rule c = new Condition("type", typeList.get(0).toString(), 3);
		for(int i=1;i<typeList.size();i++){
			c = c.or(new Condition("type", typeList.get(i).toString(), 3));
		}
		return mit.getMOListByCategoryAndRule("ME", c);
	}
}
