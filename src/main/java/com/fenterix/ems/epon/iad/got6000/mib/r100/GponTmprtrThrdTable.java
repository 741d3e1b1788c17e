/*
 * Maps a GPON module temperature-threshold table onto SNMP bean properties keyed by the names
 * below. init registers each column's OID and type code, and position 0 of the bean's index holds
 * the module number. Reads go through retrieve for one row or retrieveAll for every row, and each
 * queues the five value columns before the framework loads them. modify writes back only the four
 * threshold columns, so the spec-id column can be read but not changed through this class. The
 * display getter derives its text from the index rather than from a loaded column.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponTmprtrThrdTable extends SnmpMibBean {
	
	/**
	 * Keys shared between init and every accessor; each must match the key used when its column is
	 * registered.
	 */
	public static final String GponModuleEntityFid = "GponModuleEntityFid";
	public static final String GponTmprtrThrdHiThrd = "GponTmprtrThrdHiThrd";
	public static final String GponTmprtrThrdLowThrd = "GponTmprtrThrdLowThrd";
	public static final String GponTmprtrThrdHiThrdDesert = "GponTmprtrThrdHiThrdDesert";
	public static final String GponTmprtrThrdLowThrdDesert = "GponTmprtrThrdLowThrdDesert";
	public static final String GponTmprtrThrdSpecId = "GponTmprtrThrdSpecId";
	
	/**
	 * The extra fields used for display
	 */
	public static final String GponModuleEntityFidDisplay = "GponModuleEntityFidDisplay";
 	
	public GponTmprtrThrdTable( ISnmpProxy aSnmpProxy ) {
		super( aSnmpProxy );
		init();
	}

	/**
	 * Runs from the constructor, before any accessor can be called. The spec-id column gets a
	 * different type code from the threshold columns, and its getter casts to String rather than
	 * Integer.
	 */
	protected void init() {
		initProperty(
			GponModuleEntityFid,
			new SnmpMibBeanProperty(
				GponModuleEntityFid,
				".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1",
				(byte) 2
			)
		);
		
		initProperty(
			GponTmprtrThrdHiThrd,
			new SnmpMibBeanProperty(
				GponTmprtrThrdHiThrd,
				".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.1.1.1",
				(byte) 2
			)
		);
		
		initProperty(
			GponTmprtrThrdLowThrd,
			new SnmpMibBeanProperty(
				GponTmprtrThrdLowThrd,
				".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.1.1.2",
				(byte) 2
			)
		);
		
		initProperty(
			GponTmprtrThrdHiThrdDesert,
			new SnmpMibBeanProperty(
				GponTmprtrThrdHiThrdDesert,
				".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.1.1.3",
				(byte) 2
			)
		);
		
		initProperty(
			GponTmprtrThrdLowThrdDesert,
			new SnmpMibBeanProperty(
				GponTmprtrThrdLowThrdDesert,
				".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.1.1.4",
				(byte) 2
			)
		);
		
		initProperty(
			GponTmprtrThrdSpecId,
			new SnmpMibBeanProperty(
				GponTmprtrThrdSpecId,
				".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.1.1.5",
				(byte) 4
			)
		);
		// Registered with OID "." and never queued in retrieve, retrieveAll or modify;
		// getGponModuleEntityFidDisplay computes the text instead.
		initProperty(GponModuleEntityFidDisplay, new SnmpMibBeanProperty(GponModuleEntityFidDisplay, ".", (byte) 4));
	}
	/**
	 * Plain decimal text of index position 0; throws NullPointerException if the index has not
	 * been set or loaded.
	 */
	public String getGponModuleEntityFidDisplay(){
		return getGponModuleEntityFid().toString();
	}
	/**
	 * The module number lives in the bean's index, not in a property value, so it is read and
	 * written through getIndex and setIndex at position 0.
	 */
	public Integer getGponModuleEntityFid() {
		return ( Integer ) this.getIndex( 0 );
	}
	
	public void setGponModuleEntityFid( Integer aUtsGponModuleEntityFid ){
		this.setIndex( 0, aUtsGponModuleEntityFid );
	}
	
	/**
	 * Returns the value cached by the last load or setter; nothing is fetched from the device
	 * here.
	 */
	public Integer getGponTmprtrThrdHiThrd(){
		return ( Integer )(
			this.getProperty( GponTmprtrThrdHiThrd ).getValue()
		);
	}
	
	public void setGponTmprtrThrdHiThrd( Integer aUtsGponTmprtrThrdHiThrd ){		
		this.getProperty( GponTmprtrThrdHiThrd ).setValue( aUtsGponTmprtrThrdHiThrd );	
	}
	
	public Integer getGponTmprtrThrdLowThrd(){
		return ( Integer )(
			this.getProperty( GponTmprtrThrdLowThrd ).getValue()
		);
	}
	
	public void setGponTmprtrThrdLowThrd( Integer aUtsGponTmprtrThrdLowThrd ){		
		this.getProperty( GponTmprtrThrdLowThrd ).setValue( aUtsGponTmprtrThrdLowThrd );	
	}
	
	public Integer getGponTmprtrThrdHiThrdDesert(){
		return ( Integer )(
			this.getProperty( GponTmprtrThrdHiThrdDesert ).getValue()
		);
	}
	
	public void setGponTmprtrThrdHiThrdDesert( Integer aUtsGponTmprtrThrdHiThrdDesert ){		
		this.getProperty( GponTmprtrThrdHiThrdDesert ).setValue( aUtsGponTmprtrThrdHiThrdDesert );	
	}
	
	public Integer getGponTmprtrThrdLowThrdDesert(){
		return ( Integer )(
			this.getProperty( GponTmprtrThrdLowThrdDesert ).getValue()
		);
	}
	
	public void setGponTmprtrThrdLowThrdDesert( Integer aUtsGponTmprtrThrdLowThrdDesert ){		
		this.getProperty( GponTmprtrThrdLowThrdDesert ).setValue( aUtsGponTmprtrThrdLowThrdDesert );	
	}
	
	/**
	 * Cast to String, matching the type code given to this column in init; any other stored type
	 * would raise ClassCastException.
	 */
	public String getGponTmprtrThrdSpecId(){
		return ( String )(
			this.getProperty( GponTmprtrThrdSpecId ).getValue()
		);
	}
	
	public void setGponTmprtrThrdSpecId( String aUtsGponTmprtrThrdSpecId ){		
		this.getProperty( GponTmprtrThrdSpecId ).setValue( aUtsGponTmprtrThrdSpecId );	
	}
    
 	/**
 	 * Fetches one row addressed by the index set beforehand. Only the five value columns are
 	 * queued, because the index is not a property read from the device; returns the result of
 	 * load.
 	 */
 	public boolean retrieve() throws MibBeanException {
		prepareRead( super.getProperty( GponTmprtrThrdHiThrd ) );
        prepareRead( super.getProperty( GponTmprtrThrdLowThrd ) );
        prepareRead( super.getProperty( GponTmprtrThrdHiThrdDesert ) );
        prepareRead( super.getProperty( GponTmprtrThrdLowThrdDesert ) );
        prepareRead( super.getProperty( GponTmprtrThrdSpecId ) );
 		return( this.load() );	
 	}	
 	
 	/**
 	 * Queues the same five columns but hands them to loadAll, which returns the rows as a Vector
 	 * instead of filling this bean.
 	 */
 	public Vector retrieveAll() throws MibBeanException {
 		prepareRead( super.getProperty( GponTmprtrThrdHiThrd ) );
        prepareRead( super.getProperty( GponTmprtrThrdLowThrd ) );
        prepareRead( super.getProperty( GponTmprtrThrdHiThrdDesert ) );
        prepareRead( super.getProperty( GponTmprtrThrdLowThrdDesert ) );
        prepareRead( super.getProperty( GponTmprtrThrdSpecId ) );
 		return( this.loadAll( new int[]{1} ) );	
 	}	
    
    /**
     * Writes the four threshold values of the row at the current index, so set the index and the
     * new values first. The spec-id column is left out; returns the result of save.
     */
    public boolean modify() throws MibBeanException {
		this.prepareSave( this.getProperty( GponTmprtrThrdHiThrd ) );
        this.prepareSave( this.getProperty( GponTmprtrThrdLowThrd ) );
        this.prepareSave( this.getProperty( GponTmprtrThrdHiThrdDesert ) );
        this.prepareSave( this.getProperty( GponTmprtrThrdLowThrdDesert) );

        return( this.save() );
    }
        
}
