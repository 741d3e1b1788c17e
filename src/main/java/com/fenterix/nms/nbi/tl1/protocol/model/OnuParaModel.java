/*
 * Carries the parameters that identify one ONU: OLT and ONU IP strings, an ID type from the int
 * constants, LOID and MAC identifiers, four type bytes and a module/device/PON/ONU position.
 * Setting the MAC text also fills the six-byte macAddress array. The position is rendered either
 * as a dotted index suffix or as a dash-separated port string.
 */
package com.fenterix.nms.nbi.tl1.protocol.model;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class OnuParaModel implements Serializable {

	public static final int UNKNOWN = 0;
	public static final int LOID = 1;
	public static final int MAC = 2;
	public static final int ONU_NUMBER = 3;
	
    private String oltIp = "";
    private String onuIp = "";
    private int onuIdType = UNKNOWN;
    private String loid = "";
    private String mac = "";
    private byte[] macAddress = new byte[6];

    private int module = 0;
	/**
	 * Device defaults to 1 and the others to 0, so an unset position renders as .0.1.0.0.
	 */
	private int device = 1;
	private int pon = 0;
	private int onu = 0;

    private byte[] onuTypeBytes = new byte[4];

	public String getOltIp() {
		return oltIp;
	}

	public void setOltIp(String oltIp) {
		this.oltIp = oltIp;
	}

	public String getOnuIp() {
		return onuIp;
	}

	public void setOnuIp(String onuIp) {
		this.onuIp = onuIp;
	}

	public int getOnuIdType() {
		return onuIdType;
	}

	public void setOnuIdType(int onuIdType) {
		this.onuIdType = onuIdType;
	}

	public String getLoid() {
		return loid;
	}

	public void setLoid(String loid) {
		this.loid = loid;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
        // Splits on '-', '.' or ':'. Only input with exactly six parts updates macAddress; with
        // any other count the old bytes remain even though the mac string has changed.
        StringTokenizer st = new StringTokenizer( mac, "-.:" );
        if ( st.countTokens() == 6 ) {
        	int i = 0;
            while( st.hasMoreElements() ) {
            	// Each part is read as hex, so 00:1A:2B:3C:4D:5E gives 0x1A = 26 as the second
            	// byte. A non-hex part throws NumberFormatException after the earlier bytes have
            	// already been written.
            	macAddress[i++] = (byte)Integer.parseInt( ((String)st.nextElement()).toLowerCase(), 16 );
            }
        }
	}

	public byte[] getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(byte[] macAddress) {
		this.macAddress = macAddress;
	}

	public int getModule() {
		return module;
	}

	public void setModule(int module) {
		this.module = module;
	}

	public int getDevice() {
		return device;
	}

	public void setDevice(int device) {
		this.device = device;
	}

	public int getPon() {
		return pon;
	}

	public void setPon(int pon) {
		this.pon = pon;
	}

	public int getOnu() {
		return onu;
	}

	public void setOnu(int onu) {
		this.onu = onu;
	}

	public byte[] getOnuTypeBytes() {
		return onuTypeBytes;
	}

	public void setOnuTypeBytes(byte[] onuTypeBytes) {
		this.onuTypeBytes = onuTypeBytes;
	}

	public int getOnuTypeInteger() {
		int onuTypeInteger = 200;
		
		
		return onuTypeInteger;
	}

    public String getOnuTypeValue() {
    	String onuTypeValue = null;
    	
		try {
			// Decodes the first four bytes as one character per byte; an array shorter than four
			// throws.
			onuTypeValue = new String(onuTypeBytes, 0, 4, "ISO-8859-1");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		return onuTypeValue;
    }

	public String getOnuTypeName() {		
		String onuTypeName = "Unknown";
		
		return onuTypeName;
	}
	
	
	/**
	 * For module 0, device 1, pon 2 and onu 5 this gives .0.1.2.5.
	 */
	public String getOidIndex() {
		return new StringBuilder().
			append( '.' ).append( module ).
			append( '.' ).append( device ).
			append( '.' ).append( pon ).
			append( '.' ).append( onu ).
			toString();
	}
	
	/**
	 * Joins the same numbers with dashes, giving 0-1-2-5 for the example above.
	 */
	public String getLogicalPortString() {
		return new StringBuilder().
			append( module ).
			append( '-' ).append( device ).
			append( '-' ).append( pon ).
			append( '-' ).append( onu ).
			toString();
	}

    @Override
    public String toString() {
    	return String.format("[module: %d, device: %d, pon: %d, onu: %d]", module, device, pon, onu);
    }
	
}
