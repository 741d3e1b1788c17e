/*
 * Represents one row of an SNMP table of VLAN configuration profiles as an SnmpMibBean, indexed by
 * a single profile index at index position 0. init registers each column with its OID and a type
 * code, plus a rowStatus column keyed by a literal string. The accessors read and write those
 * values or the index position. retrieve and retrieveAll queue the nine data columns for reading,
 * and modify queues the same nine and saves them. add saves them together with rowStatus 4, delete
 * saves only rowStatus 6, and toString renders the name followed by the index in brackets.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class VlanConfigProfileTable extends SnmpMibBean{

        /**
         * Registered as a column in init, but read and written only through index position 0.
         * retrieve, modify, add and delete never queue it.
         */
        public final static String vlanConfigProffIndex ="vlanConfigProffIndex";

        /**
         * The profile name is the only String column, registered with code 4, and toString begins
         * with it.
         */
        public final static String vlanConfigProfileName ="vlanConfigProfileName";
        public final static String vlanConfigType ="vlanConfigType";
        public final static String vpIsolation ="vpIsolation";
        /**
         * sharedGEMPortNo and p2pVPConfigurationProfileIndex are the only two Long columns,
         * registered with code 66. Every other data column except the name uses Integer with code
         * 2.
         */
        public final static String sharedGEMPortNo ="sharedGEMPortNo";
        public final static String dlfFlooding ="dlfFlooding";
        public final static String broadcastFlooding ="broadcastFlooding";
        public final static String p2pMode ="p2pMode";
        public final static String p2pVPConfigurationProfileIndex ="p2pVPConfigurationProfileIndex";
        public final static String macLearning ="macLearning";


        /**
         * init runs in the constructor, so all ten columns and rowStatus are registered before any
         * accessor, retrieve, add or delete call looks them up.
         */
        public VlanConfigProfileTable(ISnmpProxy aSnmpProxy){
        super(aSnmpProxy);
        init();
        }

        /**
         * rowStatus has no constant, unlike the other columns. Its key is spelled as the literal
         * string rowStatus here and again in add and delete, and the three spellings must match
         * for getProperty to find it.
         */
        protected void init(){
        // Initialize property vlanConfigProffIndex
        initProperty(  vlanConfigProffIndex
                           , new SnmpMibBeanProperty(
                                         vlanConfigProffIndex
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.1"
                                        ,(byte) 2
                                      )
                );
        // Initialize property vlanConfigProfileName
        initProperty(  vlanConfigProfileName
                           , new SnmpMibBeanProperty(
                                         vlanConfigProfileName
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.2"
                                        ,(byte) 4
                                      )
                );
        // Initialize property vlanConfigType
        initProperty(  vlanConfigType
                           , new SnmpMibBeanProperty(
                                         vlanConfigType
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.3"
                                        ,(byte) 2
                                      )
                );
        // Initialize property vpIsolation
        initProperty(  vpIsolation
                           , new SnmpMibBeanProperty(
                                         vpIsolation
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.5"
                                        ,(byte) 2
                                      )
                );
        // Initialize property sharedGEMPortNo
        initProperty(  sharedGEMPortNo
                           , new SnmpMibBeanProperty(
                                         sharedGEMPortNo
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.7"
                                        ,(byte) 66
                                      )
                );
        // Initialize property dlfFlooding
        initProperty(  dlfFlooding
                           , new SnmpMibBeanProperty(
                                         dlfFlooding
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.9"
                                        ,(byte) 2
                                      )
                );
        // Initialize property broadcastFlooding
        initProperty(  broadcastFlooding
                           , new SnmpMibBeanProperty(
                                         broadcastFlooding
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.11"
                                        ,(byte) 2
                                      )
                );
        // Initialize property p2pMode
        initProperty(  p2pMode
                           , new SnmpMibBeanProperty(
                                         p2pMode
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.13"
                                        ,(byte) 2
                                      )
                );
        // Initialize property p2pVPConfigurationProfileIndex
        initProperty(  p2pVPConfigurationProfileIndex
                           , new SnmpMibBeanProperty(
                                         p2pVPConfigurationProfileIndex
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.15"
                                        ,(byte) 66
                                      )
                );
        // Initialize property macLearning
        initProperty(  macLearning
                           , new SnmpMibBeanProperty(
                                         macLearning
                                        , ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.17"
                                        ,(byte) 2
                                      )
                );
        // Initialize property rowStatus
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.3.2.56.1.101",
                (byte) 2));

        }

        /**
         * Reads index position 0 cast to Integer rather than the vlanConfigProffIndex property
         * value.
         */
        public Integer getVlanConfigProffIndex(){
            return (Integer)this.getIndex(0);
        }

        public void setVlanConfigProffIndex(Integer aVlanConfigProffIndex){
            setIndex(0,aVlanConfigProffIndex);
        }

        public String getVlanConfigProfileName(){
            return (String)(getProperty(vlanConfigProfileName).getValue());
        }

        public void setVlanConfigProfileName(String aVlanConfigProfileName){
            getProperty(vlanConfigProfileName).setValue(aVlanConfigProfileName);
        }

        /**
         * vlanConfigType and the other Integer columns accept any Integer; this class checks no
         * value range before modify or add sends them.
         */
        public Integer getVlanConfigType(){
            return (Integer)(getProperty(vlanConfigType).getValue());
        }

        public void setVlanConfigType(Integer aVlanConfigType){
            getProperty(vlanConfigType).setValue(aVlanConfigType);
        }

        public Integer getVpIsolation(){
            return (Integer)(getProperty(vpIsolation).getValue());
        }

        public void setVpIsolation(Integer aVpIsolation){
            getProperty(vpIsolation).setValue(aVpIsolation);
        }

        /**
         * The setter passes the Long straight to setValue, and the getter casts it back, matching
         * the code 66 registration.
         */
        public Long getSharedGEMPortNo(){
            return (Long)(getProperty(sharedGEMPortNo).getValue());
        }

        public void setSharedGEMPortNo(Long aSharedGEMPortNo){
            getProperty(sharedGEMPortNo).setValue(aSharedGEMPortNo);
        }

        public Integer getDlfFlooding(){
            return (Integer)(getProperty(dlfFlooding).getValue());
        }

        public void setDlfFlooding(Integer aDlfFlooding){
            getProperty(dlfFlooding).setValue(aDlfFlooding);
        }

        public Integer getBroadcastFlooding(){
            return (Integer)(getProperty(broadcastFlooding).getValue());
        }

        public void setBroadcastFlooding(Integer aBroadcastFlooding){
            getProperty(broadcastFlooding).setValue(aBroadcastFlooding);
        }

        public Integer getP2pMode(){
            return (Integer)(getProperty(p2pMode).getValue());
        }

        public void setP2pMode(Integer aP2pMode){
            getProperty(p2pMode).setValue(aP2pMode);
        }

        public Long getP2pVPConfigurationProfileIndex(){
            return (Long)(getProperty(p2pVPConfigurationProfileIndex).getValue());
        }

        public void setP2pVPConfigurationProfileIndex(Long aP2pVPConfigurationProfileIndex){
            getProperty(p2pVPConfigurationProfileIndex).setValue(aP2pVPConfigurationProfileIndex);
        }

        public Integer getMacLearning(){
            return (Integer)(getProperty(macLearning).getValue());
        }

        public void setMacLearning(Integer aMacLearning){
            getProperty(macLearning).setValue(aMacLearning);
        }


    
        /**
         * Queues the nine data columns and returns load's boolean. Neither the index nor rowStatus
         * is queued.
         */
        public boolean retrieve() throws MibBeanException{
           prepareRead( super.getProperty(vlanConfigProfileName) );
           prepareRead( super.getProperty(vlanConfigType) );
           prepareRead( super.getProperty(vpIsolation) );
           prepareRead( super.getProperty(sharedGEMPortNo) );
           prepareRead( super.getProperty(dlfFlooding) );
           prepareRead( super.getProperty(broadcastFlooding) );
           prepareRead( super.getProperty(p2pMode) );
           prepareRead( super.getProperty(p2pVPConfigurationProfileIndex) );
           prepareRead( super.getProperty(macLearning) );
           return load();
        }

    
        /**
         * Reads the same nine columns as retrieve, but returns the Vector produced by loadAll.
         */
        public java.util.Vector retrieveAll() throws MibBeanException{
           prepareRead( super.getProperty(vlanConfigProfileName) );
           prepareRead( super.getProperty(vlanConfigType) );
           prepareRead( super.getProperty(vpIsolation) );
           prepareRead( super.getProperty(sharedGEMPortNo) );
           prepareRead( super.getProperty(dlfFlooding) );
           prepareRead( super.getProperty(broadcastFlooding) );
           prepareRead( super.getProperty(p2pMode) );
           prepareRead( super.getProperty(p2pVPConfigurationProfileIndex) );
           prepareRead( super.getProperty(macLearning) );
           // Passes a one-entry array, where the two-index RogueOnuDetectTable passes two entries.
           return loadAll(new int[]{1});
        }

    
        /**
         * Sends the nine data columns in one save without queueing rowStatus, so the row status
         * column is left as it is on the device.
         */
        public boolean modify() throws MibBeanException{
          prepareSave(getProperty(vlanConfigProfileName));
          prepareSave(getProperty(vlanConfigType));
          prepareSave(getProperty(vpIsolation));
          prepareSave(getProperty(sharedGEMPortNo));
          prepareSave(getProperty(dlfFlooding));
          prepareSave(getProperty(broadcastFlooding));
          prepareSave(getProperty(p2pMode));
          prepareSave(getProperty(p2pVPConfigurationProfileIndex));
          prepareSave(getProperty(macLearning));
          return save();
        }

    
        /**
         * Queues the same nine data columns as modify first, then rowStatus, so a single save
         * carries both the column values and the row status value.
         */
        public boolean add() throws MibBeanException{
           prepareSave(getProperty(vlanConfigProfileName));
           prepareSave(getProperty(vlanConfigType));
           prepareSave(getProperty(vpIsolation));
           prepareSave(getProperty(sharedGEMPortNo));
           prepareSave(getProperty(dlfFlooding));
           prepareSave(getProperty(broadcastFlooding));
           prepareSave(getProperty(p2pMode));
           prepareSave(getProperty(p2pVPConfigurationProfileIndex));
           prepareSave(getProperty(macLearning));
           // setRowStatus is inherited. The next line queues the property through the literal
           // rowStatus key, after all nine data columns.
           super.setRowStatus(new Integer(4));
           prepareSave(getProperty("rowStatus"));
           return save();
        }

    
        /**
         * Only rowStatus is queued, with value 6; none of the data columns are queued or sent by
         * this save.
         */
        public boolean delete() throws MibBeanException{
          super.setRowStatus(new Integer(6));
          prepareSave(getProperty("rowStatus"));
          return save();
        }

        /**
         * Builds name[index]: for example, the name voice with index 3 gives voice[3]. An unset
         * index prints as voice[null], because append(Object) writes null.
         */
        public String toString(){
             // The name must be non-null here, since the StringBuffer constructor throws
             // NullPointerException when given a null String.
             StringBuffer sb = new StringBuffer(getVlanConfigProfileName());
             sb.append("[").append(getVlanConfigProffIndex()).append("]");
             return sb.toString();
        }
}
