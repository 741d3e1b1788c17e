/*
 * Represents one row of an SNMP table of rogue ONU detection settings and results as an
 * SnmpMibBean, indexed by a slot number and a port number. The constructor runs init, which
 * registers every column under one of the string constants with its OID and a type code. The typed
 * getters and setters then read and write either those property values or the two index positions.
 * retrieve and retrieveAll queue all twelve non-index columns with prepareRead and finish with
 * load or loadAll, while modify queues six settings and calls save. start and stop each queue and
 * save only the action column, with the values 1 and 2.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Modify sends only the interval, the two OMCI bounds, the two data alloc id bounds and
 * allocIdType. Status, logical port, alloc id and the start and end times are only ever read by
 * this class, and the action column is written only by start and stop.
 */
public class RogueOnuDetectTable extends SnmpMibBean{

        /**
         * init passes each constant both as the key given to initProperty and as the name stored
         * in its SnmpMibBeanProperty. Every accessor and every retrieve, modify, start and stop
         * method looks its property up through these same constants, so each string must stay
         * distinct from the others.
         */
        public final static String rogueOnuDetectSlotNo ="rogueOnuDetectSlotNo";

        /**
         * Like the slot constant, this is registered as a column in init but is read and written
         * through index position 1 rather than through its property value.
         */
        public final static String rogueOnuDetectPortNo ="rogueOnuDetectPortNo";

        public final static String rogueOnuDetectinterval ="rogueOnuDetectinterval";

        public final static String omciAllocIdRangeMin ="omciAllocIdRangeMin";

        public final static String omciAllocIdRangeMax ="omciAllocIdRangeMax";

        public final static String dataAllocIdRangeMin ="dataAllocIdRangeMin";

        public final static String dataAllocIdRangeMax ="dataAllocIdRangeMax";

        public final static String allocIdType ="allocIdType";

        public final static String rogueOnuDetectAction ="rogueOnuDetectAction";

        public final static String rogueOnuDetectStatus ="rogueOnuDetectStatus";

        public final static String rogueOnuLogicalPortNo ="rogueOnuLogicalPortNo";

        public final static String rogueOnuAllocId ="rogueOnuAllocId";

        /**
         * The start and end time columns are registered with type code 101 and are handled only as
         * raw byte arrays; this class neither parses nor formats them.
         */
        public final static String rogueOnuDetectStartTime ="rogueOnuDetectStartTime";

        public final static String rogueOnuDetectEndTime ="rogueOnuDetectEndTime";


        /**
         * Init runs inside the constructor, so every property named by the constants is registered
         * before any accessor or retrieve call looks it up.
         */
        public RogueOnuDetectTable(ISnmpProxy aSnmpProxy){
        super(aSnmpProxy);
        init();
        }

        /**
         * Each type code lines up with the cast in the matching accessor. Code 2 goes with the two
         * Integer index columns, code 66 with the ten Long columns (interval through
         * rogueOnuAllocId), and code 101 with the two byte[] time columns.
         */
        protected void init(){
        // Initialize property rogueOnuDetectSlotNo
        initProperty(  rogueOnuDetectSlotNo
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectSlotNo
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.1"
                                        ,(byte) 2
                                      )
                );
        // Initialize property rogueOnuDetectPortNo
        initProperty(  rogueOnuDetectPortNo
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectPortNo
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.2"
                                        ,(byte) 2
                                      )
                );
        // Initialize property rogueOnuDetectinterval
        initProperty(  rogueOnuDetectinterval
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectinterval
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.4"
                                        ,(byte) 66
                                      )
                );
        // Initialize property omciAllocIdRangeMin
        initProperty(  omciAllocIdRangeMin
                           , new SnmpMibBeanProperty(
                                         omciAllocIdRangeMin
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.5"
                                        ,(byte) 66
                                      )
                );
        // Initialize property omciAllocIdRangeMax
        initProperty(  omciAllocIdRangeMax
                           , new SnmpMibBeanProperty(
                                         omciAllocIdRangeMax
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.6"
                                        ,(byte) 66
                                      )
                );
        // Initialize property dataAllocIdRangeMin
        initProperty(  dataAllocIdRangeMin
                           , new SnmpMibBeanProperty(
                                         dataAllocIdRangeMin
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.7"
                                        ,(byte) 66
                                      )
                );
        // Initialize property dataAllocIdRangeMax
        initProperty(  dataAllocIdRangeMax
                           , new SnmpMibBeanProperty(
                                         dataAllocIdRangeMax
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.8"
                                        ,(byte) 66
                                      )
                );
        // Initialize property allocIdType
        initProperty(  allocIdType
                           , new SnmpMibBeanProperty(
                                         allocIdType
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.9"
                                        ,(byte) 66
                                      )
                );
        // Initialize property rogueOnuDetectAction
        initProperty(  rogueOnuDetectAction
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectAction
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.10"
                                        ,(byte) 66
                                      )
                );
        // Initialize property rogueOnuDetectStatus
        initProperty(  rogueOnuDetectStatus
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectStatus
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.11"
                                        ,(byte) 66
                                      )
                );
        // Initialize property rogueOnuLogicalPortNo
        initProperty(  rogueOnuLogicalPortNo
                           , new SnmpMibBeanProperty(
                                         rogueOnuLogicalPortNo
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.12"
                                        ,(byte) 66
                                      )
                );
        // Initialize property rogueOnuAllocId
        initProperty(  rogueOnuAllocId
                           , new SnmpMibBeanProperty(
                                         rogueOnuAllocId
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.13"
                                        ,(byte) 66
                                      )
                );
        // Initialize property rogueOnuDetectStartTime
        initProperty(  rogueOnuDetectStartTime
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectStartTime
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.14"
                                        ,(byte) 101
                                      )
                );
        // Initialize property rogueOnuDetectEndTime
        initProperty(  rogueOnuDetectEndTime
                           , new SnmpMibBeanProperty(
                                         rogueOnuDetectEndTime
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.1.34.1.15"
                                        ,(byte) 101
                                      )
                );


        }

        /**
         * The slot number is taken from index position 0, not from the rogueOnuDetectSlotNo
         * property's value; the cast expects the Integer that the setter below stores.
         */
        public Integer getRogueOnuDetectSlotNo(){
            return (Integer)this.getIndex(0);
        }

        /**
         * Writes index position 0 rather than a column value; no method in this class passes the
         * slot or port property to prepareRead or prepareSave.
         */
        public void setRogueOnuDetectSlotNo(Integer aRogueOnuDetectSlotNo){
            setIndex(0,aRogueOnuDetectSlotNo);
        }

        /**
         * The port number lives at index position 1, paired with the slot at position 0.
         */
        public Integer getRogueOnuDetectPortNo(){
            return (Integer)this.getIndex(1);
        }

        public void setRogueOnuDetectPortNo(Integer aRogueOnuDetectPortNo){
            setIndex(1,aRogueOnuDetectPortNo);
        }

        /**
         * This is the pattern every code 66 column follows: the getter casts getValue to Long, and
         * the setter hands the Long straight to setValue.
         */
        public Long getRogueOnuDetectinterval(){
            return (Long)(getProperty(rogueOnuDetectinterval).getValue());
        }

        /**
         * A value set here is sent only when modify queues this property with prepareSave and then
         * calls save.
         */
        public void setRogueOnuDetectinterval(Long aRogueOnuDetectinterval){
            getProperty(rogueOnuDetectinterval).setValue(aRogueOnuDetectinterval);
        }

        public Long getOmciAllocIdRangeMin(){
            return (Long)(getProperty(omciAllocIdRangeMin).getValue());
        }

        /**
         * Neither this setter nor modify checks that the minimum does not exceed
         * omciAllocIdRangeMax; modify queues both bounds and sends them in the same save.
         */
        public void setOmciAllocIdRangeMin(Long aOmciAllocIdRangeMin){
            getProperty(omciAllocIdRangeMin).setValue(aOmciAllocIdRangeMin);
        }

        public Long getOmciAllocIdRangeMax(){
            return (Long)(getProperty(omciAllocIdRangeMax).getValue());
        }

        public void setOmciAllocIdRangeMax(Long aOmciAllocIdRangeMax){
            getProperty(omciAllocIdRangeMax).setValue(aOmciAllocIdRangeMax);
        }

        public Long getDataAllocIdRangeMin(){
            return (Long)(getProperty(dataAllocIdRangeMin).getValue());
        }

        /**
         * As with the OMCI range, nothing here keeps the data minimum at or below
         * dataAllocIdRangeMax before modify sends both.
         */
        public void setDataAllocIdRangeMin(Long aDataAllocIdRangeMin){
            getProperty(dataAllocIdRangeMin).setValue(aDataAllocIdRangeMin);
        }

        public Long getDataAllocIdRangeMax(){
            return (Long)(getProperty(dataAllocIdRangeMax).getValue());
        }

        public void setDataAllocIdRangeMax(Long aDataAllocIdRangeMax){
            getProperty(dataAllocIdRangeMax).setValue(aDataAllocIdRangeMax);
        }

        public Long getAllocIdType(){
            return (Long)(getProperty(allocIdType).getValue());
        }

        public void setAllocIdType(Long aAllocIdType){
            getProperty(allocIdType).setValue(aAllocIdType);
        }

        /**
         * After start or stop this returns 1 or 2, because those methods store the value on the
         * property before saving it.
         */
        public Long getRogueOnuDetectAction(){
            return (Long)(getProperty(rogueOnuDetectAction).getValue());
        }

        public void setRogueOnuDetectAction(Long aRogueOnuDetectAction){
            getProperty(rogueOnuDetectAction).setValue(aRogueOnuDetectAction);
        }

        /**
         * Status is queued by retrieve and retrieveAll but by no save path in this class, so
         * setting it here is never sent by modify, start or stop.
         */
        public Long getRogueOnuDetectStatus(){
            return (Long)(getProperty(rogueOnuDetectStatus).getValue());
        }

        public void setRogueOnuDetectStatus(Long aRogueOnuDetectStatus){
            getProperty(rogueOnuDetectStatus).setValue(aRogueOnuDetectStatus);
        }

        public Long getRogueOnuLogicalPortNo(){
            return (Long)(getProperty(rogueOnuLogicalPortNo).getValue());
        }

        public void setRogueOnuLogicalPortNo(Long aRogueOnuLogicalPortNo){
            getProperty(rogueOnuLogicalPortNo).setValue(aRogueOnuLogicalPortNo);
        }

        /**
         * Like the logical port number above, this alloc id is read-only as far as this class
         * goes; modify does not queue it.
         */
        public Long getRogueOnuAllocId(){
            return (Long)(getProperty(rogueOnuAllocId).getValue());
        }

        public void setRogueOnuAllocId(Long aRogueOnuAllocId){
            getProperty(rogueOnuAllocId).setValue(aRogueOnuAllocId);
        }

        /**
         * Both time columns are exchanged as byte[] in each direction, matching their registration
         * with code 101.
         */
        public byte[] getRogueOnuDetectStartTime(){
            return (byte[])(getProperty(rogueOnuDetectStartTime).getValue());
        }

        public void setRogueOnuDetectStartTime(byte[] aRogueOnuDetectStartTime){
            getProperty(rogueOnuDetectStartTime).setValue(aRogueOnuDetectStartTime);
        }

        public byte[] getRogueOnuDetectEndTime(){
            return (byte[])(getProperty(rogueOnuDetectEndTime).getValue());
        }

        public void setRogueOnuDetectEndTime(byte[] aRogueOnuDetectEndTime){
            getProperty(rogueOnuDetectEndTime).setValue(aRogueOnuDetectEndTime);
        }


    
        /**
         * Queues the twelve non-index columns for reading in declaration order, then returns
         * load's boolean unchanged. Slot and port are not queued, since they are index positions
         * rather than columns read here.
         */
        public boolean retrieve() throws MibBeanException{
           prepareRead( super.getProperty(rogueOnuDetectinterval) );
           prepareRead( super.getProperty(omciAllocIdRangeMin) );
           prepareRead( super.getProperty(omciAllocIdRangeMax) );
           prepareRead( super.getProperty(dataAllocIdRangeMin) );
           prepareRead( super.getProperty(dataAllocIdRangeMax) );
           prepareRead( super.getProperty(allocIdType) );
           prepareRead( super.getProperty(rogueOnuDetectAction) );
           prepareRead( super.getProperty(rogueOnuDetectStatus) );
           prepareRead( super.getProperty(rogueOnuLogicalPortNo) );
           prepareRead( super.getProperty(rogueOnuAllocId) );
           prepareRead( super.getProperty(rogueOnuDetectStartTime) );
           prepareRead( super.getProperty(rogueOnuDetectEndTime) );
           return load();
        }

    
        /**
         * Queues the same twelve columns as retrieve, but finishes with loadAll and returns its
         * Vector instead of a boolean.
         */
        public java.util.Vector retrieveAll() throws MibBeanException{
           prepareRead( super.getProperty(rogueOnuDetectinterval) );
           prepareRead( super.getProperty(omciAllocIdRangeMin) );
           prepareRead( super.getProperty(omciAllocIdRangeMax) );
           prepareRead( super.getProperty(dataAllocIdRangeMin) );
           prepareRead( super.getProperty(dataAllocIdRangeMax) );
           prepareRead( super.getProperty(allocIdType) );
           prepareRead( super.getProperty(rogueOnuDetectAction) );
           prepareRead( super.getProperty(rogueOnuDetectStatus) );
           prepareRead( super.getProperty(rogueOnuLogicalPortNo) );
           prepareRead( super.getProperty(rogueOnuAllocId) );
           prepareRead( super.getProperty(rogueOnuDetectStartTime) );
           prepareRead( super.getProperty(rogueOnuDetectEndTime) );
           // The int array has two entries, one more than the single entry that
           // VlanConfigProfileTable, with its single index position, passes to loadAll.
           return loadAll(new int[]{1,1});
        }

    
        /**
         * Queues the interval and the five alloc id settings, then sends them together in a single
         * save. The action, status and other result columns are left out.
         */
        public boolean modify() throws MibBeanException{
          prepareSave(getProperty(rogueOnuDetectinterval));
          prepareSave(getProperty(omciAllocIdRangeMin));
          prepareSave(getProperty(omciAllocIdRangeMax));
          prepareSave(getProperty(dataAllocIdRangeMin));
          prepareSave(getProperty(dataAllocIdRangeMax));
          prepareSave(getProperty(allocIdType));
          return save();
        }

		/**
		 * start action
		 */
        public boolean start() throws MibBeanException{
        	// The value is stored on the property before it is queued and saved, so save sends 1.
        	// The value also stays there afterwards, so getRogueOnuDetectAction returns 1 after
        	// this call.
        	setRogueOnuDetectAction(1L);
        	// Only the action column is queued by this method; the six settings that modify sends
        	// are not queued here.
        	prepareSave(getProperty(rogueOnuDetectAction));
        	return save();
        }
		/**
		 * stop action
		 */
        public boolean stop() throws MibBeanException{
        	// Same set, queue and save sequence as start, with the value 2, which also remains on
        	// the property afterwards.
        	setRogueOnuDetectAction(2L);
        	prepareSave(getProperty(rogueOnuDetectAction));
        	return save();
        }
}
