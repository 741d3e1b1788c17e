/*
 * Maps one row of an SNMP ACL table onto a bean. Each column is registered under a string key,
 * with its OID and a type code, and typed getters and setters read and write the stored values
 * through getProperty. A second family of getters, whose names end in 1, turns the match values
 * into display strings. Each of these first tests a bit of a 32-bit word built from the field
 * bitmap column and answers "N/A" when that bit is clear. retrieve and retrieveAll queue every
 * non-index column for reading, then fetch one row or many. modify and add queue the same columns
 * for writing, add also sends a row status, and delete sends the row status alone.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * The plain getters cast the stored value to the Java type that goes with its registration code
 * here: code 2 as Integer, 4 and 64 as String, 66 as Long, 101 as byte[]. A value of any other
 * type makes the cast throw ClassCastException to the caller. The setters store whatever they
 * receive, and nothing reaches the device until modify or add queues the property and calls save.
 */
public class GponCSMAclTableAll extends SnmpMibBean
{
    /**
     * These strings are the property keys shared by init, the accessors and the queue lists in
     * retrieve, retrieveAll, modify and add. Changing a value here changes every one of those
     * lookups at once.
     */
    public static final String GponCsmAclNum = "GponCsmAclNum";
    public static final String GponCsmAclName = "GponCsmAclName";
    /**
     * getBitmapInt reads the raw bytes of this column as a big-endian 32-bit word, and its bits
     * decide which of the display getters show a value.
     */
    public static final String GponCsmAclFiledBitmap = "GponCsmAclFiledBitmap";
    public static final String GponCsmAclDmac = "GponCsmAclDmac";
    public static final String GponCsmAclDmacMask = "GponCsmAclDmacMask";
    public static final String GponCsmAclSmac = "GponCsmAclSmac";
    public static final String GponCsmAclSmacMask = "GponCsmAclSmacMask";
    public static final String GponCsmAclTypeLength = "GponCsmAclTypeLength";
    public static final String GponCsmAclOuterVid = "GponCsmAclOuterVid";
    public static final String GponCsmAclOuterVidMask = "GponCsmAclOuterVidMask";
    public static final String GponCsmAclOuterPrio = "GponCsmAclOuterPrio";
    public static final String GponCsmAclOuterPrioMask = "GponCsmAclOuterPrioMask";
    public static final String GponCsmAclInnerVid = "GponCsmAclInnerVid";
    public static final String GponCsmAclInnerVidMask = "GponCsmAclInnerVidMask";
    public static final String GponCsmAclInnerPrio = "GponCsmAclInnerPrio";
    public static final String GponCsmAclInnerPrioMask = "GponCsmAclInnerPrioMask";
    public static final String GponCsmAclIpProtocol = "GponCsmAclIpProtocol";
    public static final String GponCsmAclSip = "GponCsmAclSip";
    public static final String GponCsmAclSipMask = "GponCsmAclSipMask";
    public static final String GponCsmAclDip = "GponCsmAclDip";
    public static final String GponCsmAclDipMask = "GponCsmAclDipMask";
    public static final String GponCsmAclDscp = "GponCsmAclDscp";
    public static final String GponCsmAclDscpMask = "GponCsmAclDscpMask";
    public static final String GponCsmAclSrcPortFlag = "GponCsmAclSrcPortFlag";
    public static final String GponCsmAclSrcPortMin = "GponCsmAclSrcPortMin";
    public static final String GponCsmAclSrcPortMax = "GponCsmAclSrcPortMax";
    public static final String GponCsmAclDstPortFlag = "GponCsmAclDstPortFlag";
    public static final String GponCsmAclDstPortMin = "GponCsmAclDstPortMin";
    public static final String GponCsmAclDstPortMax = "GponCsmAclDstPortMax";
    public static final String GponCsmAclGemPortId = "GponCsmAclGemPortId";
    public static final String GponCsmAclGemPortMask = "GponCsmAclGemPortMask";   

    /**
     * Keys for the action columns. None of them has a display getter or is gated by the field
     * bitmap.
     */
    public static final String GponCsmAclAction = "GponCsmAclAction";
    public static final String GponCsmAclActionNewPrio = "GponCsmAclActionNewPrio";
    public static final String GponCsmAclActionNewDscp = "GponCsmAclActionNewDscp";
    public static final String GponCsmAclActionMirrorDirection = "GponCsmAclActionMirrorDirection";
    public static final String GponCsmAclActionRedirectionEgressStatus = "GponCsmAclActionRedirectionEgressStatus";
    public static final String GponCsmAclActionEgressPort = "GponCsmAclActionEgressPort";
    public static final String GponCsmAclActionRateLimitMode = "GponCsmAclActionRateLimitMode";
    public static final String GponCsmAclActionRateLimitCir = "GponCsmAclActionRateLimitCir";
    public static final String GponCsmAclActionRateLimitCbs = "GponCsmAclActionRateLimitCbs";
    public static final String GponCsmAclActionRateLimitPir = "GponCsmAclActionRateLimitPir";
    public static final String GponCsmAclActionRateLimitEbs = "GponCsmAclActionRateLimitEbs";
    public static final String GponCsmAclActionRateLimitGreenAction = "GponCsmAclActionRateLimitGreenAction";
    public static final String GponCsmAclActionRateLimitGreenNewPrio = "GponCsmAclActionRateLimitGreenNewPrio";
    public static final String GponCsmAclActionRateLimitGreenNewDscp = "GponCsmAclActionRateLimitGreenNewDscp";
    public static final String GponCsmAclActionRateLimitYellowAction = "GponCsmAclActionRateLimitYellowAction";
    public static final String GponCsmAclActionRateLimitYellowNewPrio = "GponCsmAclActionRateLimitYellowNewPrio";
    public static final String GponCsmAclActionRateLimitYellowNewDscp = "GponCsmAclActionRateLimitYellowNewDscp";
    public static final String GponCsmAclActionRateLimitRedAction = "GponCsmAclActionRateLimitRedAction";
    public static final String GponCsmAclActionRateLimitRedNewPrio = "GponCsmAclActionRateLimitRedNewPrio";
    public static final String GponCsmAclActionRateLimitRedNewDscp = "GponCsmAclActionRateLimitRedNewDscp";
    /**
     * Registered with code 64 like the source and destination addresses, and handled as a String.
     */
    public static final String GponCsmAclActionNexthop = "GponCsmAclActionNexthop";

    /**
     * init runs inside the constructor, right after super, so every property exists before any
     * accessor can be reached. A subclass that overrides init would have its version run before
     * the subclass's own field initialisers.
     */
    public GponCSMAclTableAll(final ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    /**
     * Registers one property per column, keyed by name, with the column OID and a type code. The
     * last OID arc is the column number: 1 to 31 for match fields, 50 to 70 for action fields and
     * 100 for the row status.
     */
    protected void init()
    {
	
        // Column 1 is registered like the others, yet getGponCsmAclNum and setGponCsmAclNum go
        // through index slot 0 instead, and no read or write list below queues this key.
        initProperty(GponCsmAclNum,new SnmpMibBeanProperty(GponCsmAclNum,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.1",(byte) 2));
        initProperty(GponCsmAclName,new SnmpMibBeanProperty(GponCsmAclName,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.2",(byte) 4));
        // Code 101 is used only for the bitmap and the four MAC columns, and their plain getters
        // cast the value to byte[].
        initProperty(GponCsmAclFiledBitmap,new SnmpMibBeanProperty(GponCsmAclFiledBitmap,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.3",(byte) 101));
        initProperty(GponCsmAclDmac,new SnmpMibBeanProperty(GponCsmAclDmac,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.4",(byte) 101));
        initProperty(GponCsmAclDmacMask,new SnmpMibBeanProperty(GponCsmAclDmacMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.5",(byte) 101));
        initProperty(GponCsmAclSmac,new SnmpMibBeanProperty(GponCsmAclSmac,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.6",(byte) 101));
        initProperty(GponCsmAclSmacMask,new SnmpMibBeanProperty(GponCsmAclSmacMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.7",(byte) 101));
        initProperty(GponCsmAclTypeLength,new SnmpMibBeanProperty(GponCsmAclTypeLength,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.8",(byte) 2));
        initProperty(GponCsmAclOuterVid,new SnmpMibBeanProperty(GponCsmAclOuterVid,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.9",(byte) 2));
        initProperty(GponCsmAclOuterVidMask,new SnmpMibBeanProperty(GponCsmAclOuterVidMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.10",(byte) 2));
        initProperty(GponCsmAclOuterPrio,new SnmpMibBeanProperty(GponCsmAclOuterPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.11",(byte) 2));
        initProperty(GponCsmAclOuterPrioMask,new SnmpMibBeanProperty(GponCsmAclOuterPrioMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.12",(byte) 2));
        initProperty(GponCsmAclInnerVid,new SnmpMibBeanProperty(GponCsmAclInnerVid,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.13",(byte) 2));
        initProperty(GponCsmAclInnerVidMask,new SnmpMibBeanProperty(GponCsmAclInnerVidMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.14",(byte) 2));
        initProperty(GponCsmAclInnerPrio,new SnmpMibBeanProperty(GponCsmAclInnerPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.15",(byte) 2));
        initProperty(GponCsmAclInnerPrioMask,new SnmpMibBeanProperty(GponCsmAclInnerPrioMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.16",(byte) 2));
        initProperty(GponCsmAclIpProtocol,new SnmpMibBeanProperty(GponCsmAclIpProtocol,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.17",(byte) 2));
        // The four address columns use code 64. Both the plain and the display getters hand the
        // value back as a String, with no conversion.
        initProperty(GponCsmAclSip,new SnmpMibBeanProperty(GponCsmAclSip,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.18",(byte) 64));
        initProperty(GponCsmAclSipMask,new SnmpMibBeanProperty(GponCsmAclSipMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.19",(byte) 64));
        initProperty(GponCsmAclDip,new SnmpMibBeanProperty(GponCsmAclDip,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.20",(byte) 64));
        initProperty(GponCsmAclDipMask,new SnmpMibBeanProperty(GponCsmAclDipMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.21",(byte) 64));
        initProperty(GponCsmAclDscp,new SnmpMibBeanProperty(GponCsmAclDscp,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.22",(byte) 2));
        initProperty(GponCsmAclDscpMask,new SnmpMibBeanProperty(GponCsmAclDscpMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.23",(byte) 2));
        initProperty(GponCsmAclSrcPortFlag,new SnmpMibBeanProperty(GponCsmAclSrcPortFlag,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.24",(byte) 2));
        // Port bounds use code 66 and are handled as Long, unlike the flag column next to them,
        // which is handled as Integer.
        initProperty(GponCsmAclSrcPortMin,new SnmpMibBeanProperty(GponCsmAclSrcPortMin,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.25",(byte) 66));
        initProperty(GponCsmAclSrcPortMax,new SnmpMibBeanProperty(GponCsmAclSrcPortMax,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.26",(byte) 66));
        initProperty(GponCsmAclDstPortFlag,new SnmpMibBeanProperty(GponCsmAclDstPortFlag,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.27",(byte) 2));
        initProperty(GponCsmAclDstPortMin,new SnmpMibBeanProperty(GponCsmAclDstPortMin,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.28",(byte) 66));
        initProperty(GponCsmAclDstPortMax,new SnmpMibBeanProperty(GponCsmAclDstPortMax,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.29",(byte) 66));
        initProperty(GponCsmAclGemPortId,new SnmpMibBeanProperty(GponCsmAclGemPortId,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.30",(byte) 2));
        initProperty(GponCsmAclGemPortMask,new SnmpMibBeanProperty(GponCsmAclGemPortMask,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.31",(byte) 2));

        // The action columns start again at arc 50, leaving arcs 32 to 49 unregistered.
        initProperty(GponCsmAclAction,new SnmpMibBeanProperty(GponCsmAclAction,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.50",(byte) 2));
        initProperty(GponCsmAclActionNewPrio,new SnmpMibBeanProperty(GponCsmAclActionNewPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.51",(byte) 2));
        initProperty(GponCsmAclActionNewDscp,new SnmpMibBeanProperty(GponCsmAclActionNewDscp,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.52",(byte) 2));
        initProperty(GponCsmAclActionMirrorDirection,new SnmpMibBeanProperty(GponCsmAclActionMirrorDirection,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.53",(byte) 2));
        initProperty(GponCsmAclActionRedirectionEgressStatus,new SnmpMibBeanProperty(GponCsmAclActionRedirectionEgressStatus,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.54",(byte) 2));
        initProperty(GponCsmAclActionEgressPort,new SnmpMibBeanProperty(GponCsmAclActionEgressPort,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.55",(byte) 2));
        initProperty(GponCsmAclActionRateLimitMode,new SnmpMibBeanProperty(GponCsmAclActionRateLimitMode,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.56",(byte) 2));
        // The four rate-limit values also use code 66 and are handled as Long by their accessors.
        initProperty(GponCsmAclActionRateLimitCir,new SnmpMibBeanProperty(GponCsmAclActionRateLimitCir,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.57",(byte) 66));
        initProperty(GponCsmAclActionRateLimitCbs,new SnmpMibBeanProperty(GponCsmAclActionRateLimitCbs,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.58",(byte) 66));
        initProperty(GponCsmAclActionRateLimitPir,new SnmpMibBeanProperty(GponCsmAclActionRateLimitPir,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.59",(byte) 66));
        initProperty(GponCsmAclActionRateLimitEbs,new SnmpMibBeanProperty(GponCsmAclActionRateLimitEbs,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.60",(byte) 66));
        initProperty(GponCsmAclActionRateLimitGreenAction,new SnmpMibBeanProperty(GponCsmAclActionRateLimitGreenAction,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.61",(byte) 2));
        initProperty(GponCsmAclActionRateLimitGreenNewPrio,new SnmpMibBeanProperty(GponCsmAclActionRateLimitGreenNewPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.62",(byte) 2));
        initProperty(GponCsmAclActionRateLimitGreenNewDscp,new SnmpMibBeanProperty(GponCsmAclActionRateLimitGreenNewDscp,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.63",(byte) 2));
        initProperty(GponCsmAclActionRateLimitYellowAction,new SnmpMibBeanProperty(GponCsmAclActionRateLimitYellowAction,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.64",(byte) 2));
        initProperty(GponCsmAclActionRateLimitYellowNewPrio,new SnmpMibBeanProperty(GponCsmAclActionRateLimitYellowNewPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.65",(byte) 2));
        initProperty(GponCsmAclActionRateLimitYellowNewDscp,new SnmpMibBeanProperty(GponCsmAclActionRateLimitYellowNewDscp,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.66",(byte) 2));
        initProperty(GponCsmAclActionRateLimitRedAction,new SnmpMibBeanProperty(GponCsmAclActionRateLimitRedAction,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.67",(byte) 2));
        initProperty(GponCsmAclActionRateLimitRedNewPrio,new SnmpMibBeanProperty(GponCsmAclActionRateLimitRedNewPrio,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.68",(byte) 2));
        initProperty(GponCsmAclActionRateLimitRedNewDscp,new SnmpMibBeanProperty(GponCsmAclActionRateLimitRedNewDscp,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.69",(byte) 2));
        initProperty(GponCsmAclActionNexthop,new SnmpMibBeanProperty(GponCsmAclActionNexthop,".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.70",(byte) 64));

	
        // The row status key is a string literal, not a constant. add and delete look it up by the
        // same literal, so all three spellings must stay identical.
        initProperty("rowStatus",new SnmpMibBeanProperty("rowStatus",".1.3.6.1.4.1.40476.1.3.20.1.2.18.1.1.100",(byte) 2));

    }

    /**
     * The ACL number is held in index slot 0 rather than as a property value. The cast assumes
     * that slot holds an Integer.
     */
    public Integer getGponCsmAclNum()
    {
        return (Integer) getIndex(0);
    }

    /**
     * Writes index slot 0. This is the only method in this class that sets an index.
     */
    public void setGponCsmAclNum(Integer aUtsGponCsmAclNum)
    {
        setIndex(0, aUtsGponCsmAclNum);
    }

    public String getGponCsmAclName()
    {
        return (String) getProperty(GponCsmAclName).getValue();
    }

    public void setGponCsmAclName(String aUtsGponCsmAclName)
    {
        getProperty(GponCsmAclName).setValue(aUtsGponCsmAclName);
    }

    /**
     * May return null or an array shorter than four bytes. getBitmapInt turns both cases into a
     * bitmap of 0.
     */
    public byte[] getGponCsmAclFiledBitmap()
    {
        return (byte[]) getProperty(GponCsmAclFiledBitmap).getValue();
    }

    public void setGponCsmAclFiledBitmap(byte[] aUtsGponCsmAclFiledBitmap)
    {
        getProperty(GponCsmAclFiledBitmap).setValue(aUtsGponCsmAclFiledBitmap);
    }

    public byte[] getGponCsmAclDmac()
    {
        return (byte[]) getProperty(GponCsmAclDmac).getValue();
    }

	/**
	 * Builds the bitmap word from the first four bytes, most significant first, and ignores any
	 * further bytes. A null array, an array shorter than four bytes, or a value that is not a
	 * byte[] throws inside the try. The catch then prints the trace and returns 0. For bytes 00 00
	 * 01 05 the result is 0x105, so bits 0x1, 0x4 and 0x100 are set: the destination MAC pair, the
	 * type/length and the source address pair are shown, and everything else reads "N/A".
	 */
	protected int getBitmapInt(){
		try{
			byte[] t=getGponCsmAclFiledBitmap();
			// t[0] lands in the top eight bits and t[3] in the bottom eight.
			return bytes2int(t[0],t[1],t[2],t[3]);
		}
		catch(Exception e){
			e.printStackTrace();
			// A result of 0 clears every bit, so after a failure every display getter answers
			// "N/A" instead of throwing.
			return 0;
		}
	}
	
	 /**
	  * Each byte is masked with 0xff before shifting because Java bytes are signed. (byte)0x80
	  * widens to -128, whose upper 24 bits are all ones, and those ones would flood the higher
	  * bytes through the OR; masked, it becomes 128. Bytes 80 00 00 01 give 0x80000001, a negative
	  * int. The callers only test single bits with &, so the sign does not change any result.
	  */
	 private static int	bytes2int (byte b3,byte b2,byte b1,byte b0)
	 {
	 return (b3 & 0xff) << 24 | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | (b0 & 0xff) << 0;
	 }

    /**
     * Bit 0x1 gates both the destination MAC and its mask. The result is a colon-separated hex
     * string from byte2Mac, or "N/A".
     */
    public String getGponCsmAclDmac1()
    {
    	try{
	    // getBitmapInt catches its own exceptions, so this try only guards the lines that follow.
	    if((getBitmapInt() & 0x1) ==0)
		return "N/A";
	   // A value that is not a byte[] throws ClassCastException here, and a null value throws
	   // NullPointerException inside byte2Mac. The catch maps both to "N/A", the same answer as a
	   // clear bit.
	   return byte2Mac((byte[]) getProperty(GponCsmAclDmac).getValue());
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		return "N/A";
    	}
    }

    public void setGponCsmAclDmac(byte[] aUtsGponCsmAclDmac)
    {
        getProperty(GponCsmAclDmac).setValue(aUtsGponCsmAclDmac);
    }

    public byte[] getGponCsmAclDmacMask()
    {
        return (byte[]) getProperty(GponCsmAclDmacMask).getValue();
    }

       /**
        * Uses the same bit 0x1 as getGponCsmAclDmac1 but has no try. A null mask value makes
        * byte2Mac throw NullPointerException to the caller.
        */
       public String getGponCsmAclDmacMask1()
       {
	   if((getBitmapInt() & 0x1) ==0)
		return "N/A";
        return byte2Mac((byte[]) getProperty(GponCsmAclDmacMask).getValue());
       }

    public void setGponCsmAclDmacMask(byte[] aUtsGponCsmAclDmacMask)
    {
        getProperty(GponCsmAclDmacMask).setValue(aUtsGponCsmAclDmacMask);
    }

    public byte[] getGponCsmAclSmac()
    {
        return (byte[]) getProperty(GponCsmAclSmac).getValue();
    }

        /**
         * Bit 0x2 gates the source MAC and its mask. There is no try here, so a null value throws
         * NullPointerException out of byte2Mac.
         */
        public String getGponCsmAclSmac1()
        {
            if((getBitmapInt() & 0x2) ==0)
		return "N/A";
        return byte2Mac((byte[]) getProperty(GponCsmAclSmac).getValue());
        }

    public void setGponCsmAclSmac(byte[] aUtsGponCsmAclSmac)
    {
        getProperty(GponCsmAclSmac).setValue(aUtsGponCsmAclSmac);
    }

    public byte[] getGponCsmAclSmacMask()
    {
        return (byte[]) getProperty(GponCsmAclSmacMask).getValue();
    }
    
        /**
         * Formats the first six bytes as lowercase hex pairs joined by colons. Arrays shorter than
         * six bytes give "N/A", and bytes past the sixth are ignored. For 00 1A 2B 3C 4D 5E the
         * loop builds "00:1a:2b:3c:4d:5e:", and the last step drops the trailing colon. A null
         * array throws NullPointerException at the length check.
         */
        protected String byte2Mac(byte[] mac)
    {
        // Without this check, an array of five or fewer bytes would throw
        // ArrayIndexOutOfBoundsException inside the loop.
        if(mac.length<6) return "N/A";

        StringBuilder sb=new StringBuilder();
        String tmp="";
        for(int i=0;i<6;i++)
        {
            // Masking keeps a negative byte such as (byte)0xAB from printing as "ffffffab".
            tmp=Integer.toHexString((int)mac[i]&0xff);
            // toHexString drops leading zeros, so 0x0A gives "a". Padding it to "0a" keeps every
            // pair two digits wide.
            if(tmp.length()==1) tmp="0"+tmp;
            sb.append(tmp+":");
        }

        if(sb.length()==0) return "";
        // Removes the colon appended after the sixth pair, leaving 17 characters.
        return sb.substring(0,sb.length()-1);
    }

    /**
     * Same bit 0x2 as getGponCsmAclSmac1. A null mask value throws NullPointerException out of
     * byte2Mac.
     */
    public String getGponCsmAclSmacMask1()
    {
        if((getBitmapInt() & 0x2) ==0)
	return "N/A";
        return byte2Mac((byte[]) getProperty(GponCsmAclSmacMask).getValue());
    }

    public void setGponCsmAclSmacMask(byte[] aUtsGponCsmAclSmacMask)
    {
        getProperty(GponCsmAclSmacMask).setValue(aUtsGponCsmAclSmacMask);
    }

    public Integer getGponCsmAclTypeLength()
    {
        return (Integer) getProperty(GponCsmAclTypeLength).getValue();
    }

            /**
             * Bit 0x4 gates this column. The value is shown in lowercase hex with no padding or
             * prefix: 2048 gives "800" and 33024 gives "8100". A negative value gives its 32-bit
             * two's-complement form, so -1 becomes "ffffffff".
             */
            public String getGponCsmAclTypeLength1()
        {
            if((getBitmapInt() & 0x4) ==0)
		return "N/A";
            // If the stored value is null, intValue throws NullPointerException, and nothing here
            // catches it.
            int base10 = ((Integer) getProperty(GponCsmAclTypeLength).getValue()).intValue();
            return Integer.toHexString(base10);
        }

    public void setGponCsmAclTypeLength(Integer aUtsGponCsmAclTypeLength)
    {
        getProperty(GponCsmAclTypeLength).setValue(aUtsGponCsmAclTypeLength);
    }

    public Integer getGponCsmAclOuterVid()
    {
        return (Integer) getProperty(GponCsmAclOuterVid).getValue();
    }

        /**
         * Bit 0x8 gates the outer VLAN id and its mask, both shown in decimal. If the stored value
         * is null, toString throws NullPointerException. The same holds for every Integer or Long
         * display getter that has no try.
         */
        public String getGponCsmAclOuterVid1()
        {
        if((getBitmapInt() & 0x8) ==0)
        	return "N/A";
            return ((Integer) getProperty(GponCsmAclOuterVid).getValue()).toString();
        }

    public void setGponCsmAclOuterVid(Integer aUtsGponCsmAclOuterVid)
    {
        getProperty(GponCsmAclOuterVid).setValue(aUtsGponCsmAclOuterVid);
    }

    public Integer getGponCsmAclOuterVidMask()
    {
        return (Integer) getProperty(GponCsmAclOuterVidMask).getValue();
    }

        /**
         * Shares bit 0x8 with the outer VLAN id, so the id and its mask are always shown or hidden
         * together.
         */
        public String getGponCsmAclOuterVidMask1()
        {
         if((getBitmapInt() & 0x8) ==0)
	 	return "N/A";
            return ((Integer) getProperty(GponCsmAclOuterVidMask).getValue()).toString();
        }

    public void setGponCsmAclOuterVidMask(Integer aUtsGponCsmAclOuterVidMask)
    {
        getProperty(GponCsmAclOuterVidMask).setValue(aUtsGponCsmAclOuterVidMask);
    }

    public Integer getGponCsmAclOuterPrio()
    {
        return (Integer) getProperty(GponCsmAclOuterPrio).getValue();
    }

        /**
         * Bit 0x10 gates the outer priority and its mask, both shown in decimal.
         */
        public String getGponCsmAclOuterPrio1()
        {
	if((getBitmapInt() & 0x10) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclOuterPrio).getValue()).toString();
        }

    public void setGponCsmAclOuterPrio(Integer aUtsGponCsmAclOuterPrio)
    {
        getProperty(GponCsmAclOuterPrio).setValue(aUtsGponCsmAclOuterPrio);
    }

    public Integer getGponCsmAclOuterPrioMask()
    {
        return (Integer) getProperty(GponCsmAclOuterPrioMask).getValue();
    }

        /**
         * Shares bit 0x10 with the outer priority.
         */
        public String getGponCsmAclOuterPrioMask1()
        {
	if((getBitmapInt() & 0x10) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclOuterPrioMask).getValue()).toString();
        }

    public void setGponCsmAclOuterPrioMask(Integer aUtsGponCsmAclOuterPrioMask)
    {
        getProperty(GponCsmAclOuterPrioMask).setValue(aUtsGponCsmAclOuterPrioMask);
    }

    public Integer getGponCsmAclInnerVid()
    {
        return (Integer) getProperty(GponCsmAclInnerVid).getValue();
    }

        /**
         * Bit 0x20 gates the inner VLAN id and its mask, both shown in decimal.
         */
        public String getGponCsmAclInnerVid1()
        {
        if((getBitmapInt() & 0x20) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclInnerVid).getValue()).toString();
        }

    public void setGponCsmAclInnerVid(Integer aUtsGponCsmAclInnerVid)
    {
        getProperty(GponCsmAclInnerVid).setValue(aUtsGponCsmAclInnerVid);
    }

    public Integer getGponCsmAclInnerVidMask()
    {
        return (Integer) getProperty(GponCsmAclInnerVidMask).getValue();
    }

        /**
         * Shares bit 0x20 with the inner VLAN id.
         */
        public String getGponCsmAclInnerVidMask1()
        {
        if((getBitmapInt() & 0x20) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclInnerVidMask).getValue()).toString();
        }

    public void setGponCsmAclInnerVidMask(Integer aUtsGponCsmAclInnerVidMask)
    {
        getProperty(GponCsmAclInnerVidMask).setValue(aUtsGponCsmAclInnerVidMask);
    }

    public Integer getGponCsmAclInnerPrio()
    {
        return (Integer) getProperty(GponCsmAclInnerPrio).getValue();
    }

        /**
         * Bit 0x40 gates the inner priority and its mask, both shown in decimal.
         */
        public String getGponCsmAclInnerPrio1()
        {
        if((getBitmapInt() & 0x40) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclInnerPrio).getValue()).toString();
        }

    public void setGponCsmAclInnerPrio(Integer aUtsGponCsmAclInnerPrio)
    {
        getProperty(GponCsmAclInnerPrio).setValue(aUtsGponCsmAclInnerPrio);
    }

    public Integer getGponCsmAclInnerPrioMask()
    {
        return (Integer) getProperty(GponCsmAclInnerPrioMask).getValue();
    }

        /**
         * Shares bit 0x40 with the inner priority.
         */
        public String getGponCsmAclInnerPrioMask1()
        {
        if((getBitmapInt() & 0x40) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclInnerPrioMask).getValue()).toString();
        }

    public void setGponCsmAclInnerPrioMask(Integer aUtsGponCsmAclInnerPrioMask)
    {
        getProperty(GponCsmAclInnerPrioMask).setValue(aUtsGponCsmAclInnerPrioMask);
    }

    public Integer getGponCsmAclIpProtocol()
    {
        return (Integer) getProperty(GponCsmAclIpProtocol).getValue();
    }

        /**
         * Bit 0x80 gates the IP protocol column, shown in decimal.
         */
        public String getGponCsmAclIpProtocol1()
        {
        if((getBitmapInt() & 0x80) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclIpProtocol).getValue()).toString();
        }

    public void setGponCsmAclIpProtocol(Integer aUtsGponCsmAclIpProtocol)
    {
        getProperty(GponCsmAclIpProtocol).setValue(aUtsGponCsmAclIpProtocol);
    }

    public String getGponCsmAclSip()
    {
        return (String) getProperty(GponCsmAclSip).getValue();
    }

        /**
         * Bit 0x100 gates the source address and its mask. Unlike the numeric display getters,
         * this returns the stored String as it is, so a null value comes back as null rather than
         * throwing.
         */
        public String getGponCsmAclSip1()
        {
        if((getBitmapInt() & 0x100) ==0)
		return "N/A";
            return (String) getProperty(GponCsmAclSip).getValue();
        }

    public void setGponCsmAclSip(String aUtsGponCsmAclSip)
    {
        getProperty(GponCsmAclSip).setValue(aUtsGponCsmAclSip);
    }

    public String getGponCsmAclSipMask()
    {
        return (String) getProperty(GponCsmAclSipMask).getValue();
    }

        /**
         * Shares bit 0x100 with the source address, and likewise passes a null value through.
         */
        public String getGponCsmAclSipMask1()
        {
        if((getBitmapInt() & 0x100) ==0)
		return "N/A";
            return (String) getProperty(GponCsmAclSipMask).getValue();
        }

    public void setGponCsmAclSipMask(String aUtsGponCsmAclSipMask)
    {
        getProperty(GponCsmAclSipMask).setValue(aUtsGponCsmAclSipMask);
    }

    public String getGponCsmAclDip()
    {
        return (String) getProperty(GponCsmAclDip).getValue();
    }

        /**
         * Bit 0x200 gates the destination address and its mask, with the same pass-through of the
         * stored String as the source address getters.
         */
        public String getGponCsmAclDip1()
        {
        if((getBitmapInt() & 0x200) ==0)
		return "N/A";
            return (String) getProperty(GponCsmAclDip).getValue();
        }

    public void setGponCsmAclDip(String aUtsGponCsmAclDip)
    {
        getProperty(GponCsmAclDip).setValue(aUtsGponCsmAclDip);
    }

    public String getGponCsmAclDipMask()
    {
        return (String) getProperty(GponCsmAclDipMask).getValue();
    }

        /**
         * Shares bit 0x200 with the destination address.
         */
        public String getGponCsmAclDipMask1()
        {
        if((getBitmapInt() & 0x200) ==0)
		return "N/A";
            return (String) getProperty(GponCsmAclDipMask).getValue();
        }

    public void setGponCsmAclDipMask(String aUtsGponCsmAclDipMask)
    {
        getProperty(GponCsmAclDipMask).setValue(aUtsGponCsmAclDipMask);
    }

    public Integer getGponCsmAclDscp()
    {
        return (Integer) getProperty(GponCsmAclDscp).getValue();
    }

        /**
         * Bit 0x400 gates the DSCP value and its mask, both shown in decimal.
         */
        public String getGponCsmAclDscp1()
        {
        if((getBitmapInt() & 0x400) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclDscp).getValue()).toString();
        }

    public void setGponCsmAclDscp(Integer aUtsGponCsmAclDscp)
    {
        getProperty(GponCsmAclDscp).setValue(aUtsGponCsmAclDscp);
    }

    public Integer getGponCsmAclDscpMask()
    {
        return (Integer) getProperty(GponCsmAclDscpMask).getValue();
    }

        /**
         * Shares bit 0x400 with the DSCP value.
         */
        public String getGponCsmAclDscpMask1()
        {
        if((getBitmapInt() & 0x400) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclDscpMask).getValue()).toString();
        }

    public void setGponCsmAclDscpMask(Integer aUtsGponCsmAclDscpMask)
    {
        getProperty(GponCsmAclDscpMask).setValue(aUtsGponCsmAclDscpMask);
    }

    public Integer getGponCsmAclSrcPortFlag()
    {
        return (Integer) getProperty(GponCsmAclSrcPortFlag).getValue();
    }

        /**
         * Bit 0x800 gates the source port flag and both source port bounds, so all three are shown
         * or hidden together.
         */
        public String getGponCsmAclSrcPortFlag1()
        {
        if((getBitmapInt() & 0x800) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclSrcPortFlag).getValue()).toString();
        }

    public void setGponCsmAclSrcPortFlag(Integer aUtsGponCsmAclSrcPortFlag)
    {
        getProperty(GponCsmAclSrcPortFlag).setValue(aUtsGponCsmAclSrcPortFlag);
    }

    public Long getGponCsmAclSrcPortMin()
    {
        return (Long) getProperty(GponCsmAclSrcPortMin).getValue();
    }

        /**
         * The cast to Long must match the code 66 registration. An Integer stored here by other
         * code would throw ClassCastException.
         */
        public String getGponCsmAclSrcPortMin1()
        {
        if((getBitmapInt() & 0x800) ==0)
		return "N/A";
            return ((Long) getProperty(GponCsmAclSrcPortMin).getValue()).toString();
        }

    public void setGponCsmAclSrcPortMin(Long aUtsGponCsmAclSrcPortMin)
    {
        getProperty(GponCsmAclSrcPortMin).setValue(aUtsGponCsmAclSrcPortMin);
    }

    public Long getGponCsmAclSrcPortMax()
    {
        return (Long) getProperty(GponCsmAclSrcPortMax).getValue();
    }

        /**
         * Shares bit 0x800 with the source port flag and lower bound.
         */
        public String getGponCsmAclSrcPortMax1()
        {
        if((getBitmapInt() & 0x800) ==0)
		return "N/A";
            return ((Long) getProperty(GponCsmAclSrcPortMax).getValue()).toString();
        }

    public void setGponCsmAclSrcPortMax(Long aUtsGponCsmAclSrcPortMax)
    {
        getProperty(GponCsmAclSrcPortMax).setValue(aUtsGponCsmAclSrcPortMax);
    }

    public Integer getGponCsmAclDstPortFlag()
    {
        return (Integer) getProperty(GponCsmAclDstPortFlag).getValue();
    }

        /**
         * Bit 0x1000 gates the destination port flag and both destination port bounds.
         */
        public String getGponCsmAclDstPortFlag1()
        {
        if((getBitmapInt() & 0x1000) ==0)
		return "N/A";
            return ((Integer) getProperty(GponCsmAclDstPortFlag).getValue()).toString();
        }

    public void setGponCsmAclDstPortFlag(Integer aUtsGponCsmAclDstPortFlag)
    {
        getProperty(GponCsmAclDstPortFlag).setValue(aUtsGponCsmAclDstPortFlag);
    }

    public Long getGponCsmAclDstPortMin()
    {
        return (Long) getProperty(GponCsmAclDstPortMin).getValue();
    }

        /**
         * Shares bit 0x1000 with the destination port flag. A null value throws
         * NullPointerException, since there is no try.
         */
        public String getGponCsmAclDstPortMin1()
        {
    	if((getBitmapInt() & 0x1000) ==0)
			return "N/A";
            return ((Long) getProperty(GponCsmAclDstPortMin).getValue()).toString();
        }

    public void setGponCsmAclDstPortMin(Long aUtsGponCsmAclDstPortMin)
    {
        getProperty(GponCsmAclDstPortMin).setValue(aUtsGponCsmAclDstPortMin);
    }

    public Long getGponCsmAclDstPortMax()
    {
        return (Long) getProperty(GponCsmAclDstPortMax).getValue();
    }

    /**
     * The try catches a null or mistyped value and answers "" rather than "N/A". Callers therefore
     * see "N/A" only when bit 0x1000 is clear, and an empty string when the value itself cannot be
     * shown.
     */
    public String getGponCsmAclDstPortMax1(){
		try{
		   if((getBitmapInt() & 0x1000) ==0)
				return "N/A";
				return ((Long) getProperty(GponCsmAclDstPortMax).getValue()).toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
    }

     public void setGponCsmAclGemPortId(Integer aUtsGponCsmAclGemPortId)
    {
        getProperty(GponCsmAclGemPortId).setValue(aUtsGponCsmAclGemPortId);
    }
	  /**
	   * A code 2 column, handled as Integer. The GEM port accessors sit between the destination
	   * port getter and its setter, which has no effect on behaviour.
	   */
	  public Integer getGponCsmAclGemPortId()
    {
        return (Integer) getProperty(GponCsmAclGemPortId).getValue();
    }

        /**
         * Bit 0x8000 gates the GEM port id and its mask; it is the highest bit any display getter
         * here tests. As in getGponCsmAclDstPortMax1, a failure inside the try answers "".
         */
        public String getGponCsmAclGemPortId1(){
		try{
		   if((getBitmapInt() & 0x8000) ==0)
				return "N/A";
				return ((Integer) getProperty(GponCsmAclGemPortId).getValue()).toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
    }


    public void setGponCsmAclGemPortMask(Integer aUtsGponCsmAclGemPortMask)
    {
        getProperty(GponCsmAclGemPortMask).setValue(aUtsGponCsmAclGemPortMask);
    }
	 public Integer getGponCsmAclGemPortMask()
    {
        return (Integer) getProperty(GponCsmAclGemPortMask).getValue();
    }

        /**
         * Shares bit 0x8000 with the GEM port id. Failures give "" and a clear bit gives "N/A".
         */
        public String getGponCsmAclGemPortMask1(){
		try{
		   if((getBitmapInt() & 0x8000) ==0)
				return "N/A";
				return ((Integer) getProperty(GponCsmAclGemPortMask).getValue()).toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
    }

    public void setGponCsmAclDstPortMax(Long aUtsGponCsmAclDstPortMax)
    {
        getProperty(GponCsmAclDstPortMax).setValue(aUtsGponCsmAclDstPortMax);
    }

    /**
     * The action getters return raw stored values, with no bitmap test and no display form.
     */
    public Integer getGponCsmAclAction()
    {
        return (Integer) getProperty(GponCsmAclAction).getValue();
    }

    public void setGponCsmAclAction(Integer aUtsGponCsmAclAction)
    {
        getProperty(GponCsmAclAction).setValue(aUtsGponCsmAclAction);
    }

    public Integer getGponCsmAclActionNewPrio()
    {
        return (Integer) getProperty(GponCsmAclActionNewPrio).getValue();
    }

    public void setGponCsmAclActionNewPrio(Integer aUtsGponCsmAclActionNewPrio)
    {
        getProperty(GponCsmAclActionNewPrio).setValue(aUtsGponCsmAclActionNewPrio);
    }

    public Integer getGponCsmAclActionNewDscp()
    {
        return (Integer) getProperty(GponCsmAclActionNewDscp).getValue();
    }

    public void setGponCsmAclActionNewDscp(Integer aUtsGponCsmAclActionNewDscp)
    {
        getProperty(GponCsmAclActionNewDscp).setValue(aUtsGponCsmAclActionNewDscp);
    }

    public Integer getGponCsmAclActionMirrorDirection()
    {
        return (Integer) getProperty(GponCsmAclActionMirrorDirection).getValue();
    }

    public void setGponCsmAclActionMirrorDirection(Integer aUtsGponCsmAclActionMirrorDirection)
    {
        getProperty(GponCsmAclActionMirrorDirection).setValue(aUtsGponCsmAclActionMirrorDirection);
    }

    public Integer getGponCsmAclActionRedirectionEgressStatus()
    {
        return (Integer) getProperty(GponCsmAclActionRedirectionEgressStatus).getValue();
    }

    public void setGponCsmAclActionRedirectionEgressStatus(Integer aUtsGponCsmAclActionRedirectionEgressStatus)
    {
        getProperty(GponCsmAclActionRedirectionEgressStatus).setValue(aUtsGponCsmAclActionRedirectionEgressStatus);
    }

    /**
     * Unlike every other getter, an unset value here comes back as 0, autoboxed to Integer, so
     * callers never receive null. The property is looked up twice, once for the test and once for
     * the result.
     */
    public Integer getGponCsmAclActionEgressPort()
    {
        if(getProperty(GponCsmAclActionEgressPort).getValue()==null) return 0;
        return (Integer) getProperty(GponCsmAclActionEgressPort).getValue();
    }

    public void setGponCsmAclActionEgressPort(Integer aUtsGponCsmAclActionEgressPort)
    {
        getProperty(GponCsmAclActionEgressPort).setValue(aUtsGponCsmAclActionEgressPort);
    }

    public Integer getGponCsmAclActionRateLimitMode()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitMode).getValue();
    }

    public void setGponCsmAclActionRateLimitMode(Integer aUtsGponCsmAclActionRateLimitMode)
    {
        getProperty(GponCsmAclActionRateLimitMode).setValue(aUtsGponCsmAclActionRateLimitMode);
    }

    /**
     * The four rate-limit getters cast to Long, matching their code 66 registration.
     */
    public Long getGponCsmAclActionRateLimitCir()
    {
        return (Long) getProperty(GponCsmAclActionRateLimitCir).getValue();
    }

    public void setGponCsmAclActionRateLimitCir(Long aUtsGponCsmAclActionRateLimitCir)
    {
        getProperty(GponCsmAclActionRateLimitCir).setValue(aUtsGponCsmAclActionRateLimitCir);
    }

    public Long getGponCsmAclActionRateLimitCbs()
    {
        return (Long) getProperty(GponCsmAclActionRateLimitCbs).getValue();
    }

    public void setGponCsmAclActionRateLimitCbs(Long aUtsGponCsmAclActionRateLimitCbs)
    {
        getProperty(GponCsmAclActionRateLimitCbs).setValue(aUtsGponCsmAclActionRateLimitCbs);
    }

    public Long getGponCsmAclActionRateLimitPir()
    {
        return (Long) getProperty(GponCsmAclActionRateLimitPir).getValue();
    }

    public void setGponCsmAclActionRateLimitPir(Long aUtsGponCsmAclActionRateLimitPir)
    {
        getProperty(GponCsmAclActionRateLimitPir).setValue(aUtsGponCsmAclActionRateLimitPir);
    }

    public Long getGponCsmAclActionRateLimitEbs()
    {
        return (Long) getProperty(GponCsmAclActionRateLimitEbs).getValue();
    }

    public void setGponCsmAclActionRateLimitEbs(Long aUtsGponCsmAclActionRateLimitEbs)
    {
        getProperty(GponCsmAclActionRateLimitEbs).setValue(aUtsGponCsmAclActionRateLimitEbs);
    }

    /**
     * The green, yellow and red action columns each use code 2 and are handled as Integer.
     */
    public Integer getGponCsmAclActionRateLimitGreenAction()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitGreenAction).getValue();
    }

    public void setGponCsmAclActionRateLimitGreenAction(Integer aUtsGponCsmAclActionRateLimitGreenAction)
    {
        getProperty(GponCsmAclActionRateLimitGreenAction).setValue(aUtsGponCsmAclActionRateLimitGreenAction);
    }

    public Integer getGponCsmAclActionRateLimitGreenNewPrio()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitGreenNewPrio).getValue();
    }

    public void setGponCsmAclActionRateLimitGreenNewPrio(Integer aUtsGponCsmAclActionRateLimitGreenNewPrio)
    {
        getProperty(GponCsmAclActionRateLimitGreenNewPrio).setValue(aUtsGponCsmAclActionRateLimitGreenNewPrio);
    }

    public Integer getGponCsmAclActionRateLimitGreenNewDscp()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitGreenNewDscp).getValue();
    }

    public void setGponCsmAclActionRateLimitGreenNewDscp(Integer aUtsGponCsmAclActionRateLimitGreenNewDscp)
    {
        getProperty(GponCsmAclActionRateLimitGreenNewDscp).setValue(aUtsGponCsmAclActionRateLimitGreenNewDscp);
    }

    public Integer getGponCsmAclActionRateLimitYellowAction()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitYellowAction).getValue();
    }

    public void setGponCsmAclActionRateLimitYellowAction(Integer aUtsGponCsmAclActionRateLimitYellowAction)
    {
        getProperty(GponCsmAclActionRateLimitYellowAction).setValue(aUtsGponCsmAclActionRateLimitYellowAction);
    }

    public Integer getGponCsmAclActionRateLimitYellowNewPrio()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitYellowNewPrio).getValue();
    }

    public void setGponCsmAclActionRateLimitYellowNewPrio(Integer aUtsGponCsmAclActionRateLimitYellowNewPrio)
    {
        getProperty(GponCsmAclActionRateLimitYellowNewPrio).setValue(aUtsGponCsmAclActionRateLimitYellowNewPrio);
    }

    public Integer getGponCsmAclActionRateLimitYellowNewDscp()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitYellowNewDscp).getValue();
    }

    public void setGponCsmAclActionRateLimitYellowNewDscp(Integer aUtsGponCsmAclActionRateLimitYellowNewDscp)
    {
        getProperty(GponCsmAclActionRateLimitYellowNewDscp).setValue(aUtsGponCsmAclActionRateLimitYellowNewDscp);
    }

    public Integer getGponCsmAclActionRateLimitRedAction()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitRedAction).getValue();
    }

    public void setGponCsmAclActionRateLimitRedAction(Integer aUtsGponCsmAclActionRateLimitRedAction)
    {
        getProperty(GponCsmAclActionRateLimitRedAction).setValue(aUtsGponCsmAclActionRateLimitRedAction);
    }

    public Integer getGponCsmAclActionRateLimitRedNewPrio()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitRedNewPrio).getValue();
    }

    public void setGponCsmAclActionRateLimitRedNewPrio(Integer aUtsGponCsmAclActionRateLimitRedNewPrio)
    {
        getProperty(GponCsmAclActionRateLimitRedNewPrio).setValue(aUtsGponCsmAclActionRateLimitRedNewPrio);
    }

    public Integer getGponCsmAclActionRateLimitRedNewDscp()
    {
        return (Integer) getProperty(GponCsmAclActionRateLimitRedNewDscp).getValue();
    }

    public void setGponCsmAclActionRateLimitRedNewDscp(Integer aUtsGponCsmAclActionRateLimitRedNewDscp)
    {
        getProperty(GponCsmAclActionRateLimitRedNewDscp).setValue(aUtsGponCsmAclActionRateLimitRedNewDscp);
    }

    /**
     * Handled as a String, like the other code 64 columns.
     */
    public String getGponCsmAclActionNexthop()
    {
        return (String) getProperty(GponCsmAclActionNexthop).getValue();
    }

    public void setGponCsmAclActionNexthop(String aUtsGponCsmAclActionNexthop)
    {
        getProperty(GponCsmAclActionNexthop).setValue(aUtsGponCsmAclActionNexthop);
    }

    /**
     * Queues every column except the ACL number and the row status for reading, then calls load
     * and returns its boolean. A column added to init must also be added here, in retrieveAll, in
     * modify and in add, or it will never be read or written. This method uses super.getProperty,
     * which bypasses any getProperty override a subclass might add; the write methods call
     * getProperty instead.
     */
    public boolean retrieve() throws MibBeanException
    {
        // The queue order follows the column order of init, and the list matches retrieveAll entry
        // for entry.
        prepareRead(super.getProperty(GponCsmAclName));
        prepareRead(super.getProperty(GponCsmAclFiledBitmap));
        prepareRead(super.getProperty(GponCsmAclDmac));
        prepareRead(super.getProperty(GponCsmAclDmacMask));
        prepareRead(super.getProperty(GponCsmAclSmac));
        prepareRead(super.getProperty(GponCsmAclSmacMask));
        prepareRead(super.getProperty(GponCsmAclTypeLength));
        prepareRead(super.getProperty(GponCsmAclOuterVid));
        prepareRead(super.getProperty(GponCsmAclOuterVidMask));
        prepareRead(super.getProperty(GponCsmAclOuterPrio));
        prepareRead(super.getProperty(GponCsmAclOuterPrioMask));
        prepareRead(super.getProperty(GponCsmAclInnerVid));
        prepareRead(super.getProperty(GponCsmAclInnerVidMask));
        prepareRead(super.getProperty(GponCsmAclInnerPrio));
        prepareRead(super.getProperty(GponCsmAclInnerPrioMask));
        prepareRead(super.getProperty(GponCsmAclIpProtocol));
        prepareRead(super.getProperty(GponCsmAclSip));
        prepareRead(super.getProperty(GponCsmAclSipMask));
        prepareRead(super.getProperty(GponCsmAclDip));
        prepareRead(super.getProperty(GponCsmAclDipMask));
        prepareRead(super.getProperty(GponCsmAclDscp));
        prepareRead(super.getProperty(GponCsmAclDscpMask));
        prepareRead(super.getProperty(GponCsmAclSrcPortFlag));
        prepareRead(super.getProperty(GponCsmAclSrcPortMin));
        prepareRead(super.getProperty(GponCsmAclSrcPortMax));
        prepareRead(super.getProperty(GponCsmAclDstPortFlag));
        prepareRead(super.getProperty(GponCsmAclDstPortMin));
        prepareRead(super.getProperty(GponCsmAclDstPortMax));
        prepareRead(super.getProperty(GponCsmAclGemPortId));
        prepareRead(super.getProperty(GponCsmAclGemPortMask));
        prepareRead(super.getProperty(GponCsmAclAction));
        prepareRead(super.getProperty(GponCsmAclActionNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionMirrorDirection));
        prepareRead(super.getProperty(GponCsmAclActionRedirectionEgressStatus));
        prepareRead(super.getProperty(GponCsmAclActionEgressPort));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitMode));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitCir));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitCbs));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitPir));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitEbs));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionNexthop));

        // The display getters see the fetched values only after this call returns; before that
        // they work on whatever the properties already hold.
        return load();
    }

    /**
     * Queues the same columns as retrieve, then returns the raw Vector from loadAll, called with a
     * one-element int array holding 1.
     */
    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(GponCsmAclName));
        prepareRead(super.getProperty(GponCsmAclFiledBitmap));
        prepareRead(super.getProperty(GponCsmAclDmac));
        prepareRead(super.getProperty(GponCsmAclDmacMask));
        prepareRead(super.getProperty(GponCsmAclSmac));
        prepareRead(super.getProperty(GponCsmAclSmacMask));
        prepareRead(super.getProperty(GponCsmAclTypeLength));
        prepareRead(super.getProperty(GponCsmAclOuterVid));
        prepareRead(super.getProperty(GponCsmAclOuterVidMask));
        prepareRead(super.getProperty(GponCsmAclOuterPrio));
        prepareRead(super.getProperty(GponCsmAclOuterPrioMask));
        prepareRead(super.getProperty(GponCsmAclInnerVid));
        prepareRead(super.getProperty(GponCsmAclInnerVidMask));
        prepareRead(super.getProperty(GponCsmAclInnerPrio));
        prepareRead(super.getProperty(GponCsmAclInnerPrioMask));
        prepareRead(super.getProperty(GponCsmAclIpProtocol));
        prepareRead(super.getProperty(GponCsmAclSip));
        prepareRead(super.getProperty(GponCsmAclSipMask));
        prepareRead(super.getProperty(GponCsmAclDip));
        prepareRead(super.getProperty(GponCsmAclDipMask));
        prepareRead(super.getProperty(GponCsmAclDscp));
        prepareRead(super.getProperty(GponCsmAclDscpMask));
        prepareRead(super.getProperty(GponCsmAclSrcPortFlag));
        prepareRead(super.getProperty(GponCsmAclSrcPortMin));
        prepareRead(super.getProperty(GponCsmAclSrcPortMax));
        prepareRead(super.getProperty(GponCsmAclDstPortFlag));
        prepareRead(super.getProperty(GponCsmAclDstPortMin));
        prepareRead(super.getProperty(GponCsmAclDstPortMax));
        prepareRead(super.getProperty(GponCsmAclGemPortId));
        prepareRead(super.getProperty(GponCsmAclGemPortMask));
        prepareRead(super.getProperty(GponCsmAclAction));
        prepareRead(super.getProperty(GponCsmAclActionNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionMirrorDirection));
        prepareRead(super.getProperty(GponCsmAclActionRedirectionEgressStatus));
        prepareRead(super.getProperty(GponCsmAclActionEgressPort));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitMode));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitCir));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitCbs));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitPir));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitEbs));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitGreenNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitYellowNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedAction));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedNewPrio));
        prepareRead(super.getProperty(GponCsmAclActionRateLimitRedNewDscp));
        prepareRead(super.getProperty(GponCsmAclActionNexthop));
        return loadAll(new int[]
	{ 1 });
    }

    /**
     * Queues every column except the ACL number and the row status for writing, then returns the
     * boolean from save. Unlike add, no row status is queued, so none is sent with this request.
     */
    public boolean modify() throws MibBeanException
    {
        // Each column is queued whether or not its bitmap bit is set, so masked-off fields are
        // written with whatever value their property holds.
        prepareSave(getProperty(GponCsmAclName));
        prepareSave(getProperty(GponCsmAclFiledBitmap));
        prepareSave(getProperty(GponCsmAclDmac));
        prepareSave(getProperty(GponCsmAclDmacMask));
        prepareSave(getProperty(GponCsmAclSmac));
        prepareSave(getProperty(GponCsmAclSmacMask));
        prepareSave(getProperty(GponCsmAclTypeLength));
        prepareSave(getProperty(GponCsmAclOuterVid));
        prepareSave(getProperty(GponCsmAclOuterVidMask));
        prepareSave(getProperty(GponCsmAclOuterPrio));
        prepareSave(getProperty(GponCsmAclOuterPrioMask));
        prepareSave(getProperty(GponCsmAclInnerVid));
        prepareSave(getProperty(GponCsmAclInnerVidMask));
        prepareSave(getProperty(GponCsmAclInnerPrio));
        prepareSave(getProperty(GponCsmAclInnerPrioMask));
        prepareSave(getProperty(GponCsmAclIpProtocol));
        prepareSave(getProperty(GponCsmAclSip));
        prepareSave(getProperty(GponCsmAclSipMask));
        prepareSave(getProperty(GponCsmAclDip));
        prepareSave(getProperty(GponCsmAclDipMask));
        prepareSave(getProperty(GponCsmAclDscp));
        prepareSave(getProperty(GponCsmAclDscpMask));
        prepareSave(getProperty(GponCsmAclSrcPortFlag));
        prepareSave(getProperty(GponCsmAclSrcPortMin));
        prepareSave(getProperty(GponCsmAclSrcPortMax));
        prepareSave(getProperty(GponCsmAclDstPortFlag));
        prepareSave(getProperty(GponCsmAclDstPortMin));
        prepareSave(getProperty(GponCsmAclDstPortMax));
        prepareSave(getProperty(GponCsmAclGemPortId));
        prepareSave(getProperty(GponCsmAclGemPortMask));
        prepareSave(getProperty(GponCsmAclAction));
        prepareSave(getProperty(GponCsmAclActionNewPrio));
        prepareSave(getProperty(GponCsmAclActionNewDscp));
        prepareSave(getProperty(GponCsmAclActionMirrorDirection));
        prepareSave(getProperty(GponCsmAclActionRedirectionEgressStatus));
        prepareSave(getProperty(GponCsmAclActionEgressPort));
        prepareSave(getProperty(GponCsmAclActionRateLimitMode));
        prepareSave(getProperty(GponCsmAclActionRateLimitCir));
        prepareSave(getProperty(GponCsmAclActionRateLimitCbs));
        prepareSave(getProperty(GponCsmAclActionRateLimitPir));
        prepareSave(getProperty(GponCsmAclActionRateLimitEbs));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenNewDscp));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowNewDscp));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedNewDscp));
        prepareSave(getProperty(GponCsmAclActionNexthop));

        return save();
    }

    /**
     * Queues the same columns as modify, in the same order. It then sets the row status and queues
     * it last, so the row status goes out in the same save call as the column values.
     */
    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(GponCsmAclName));
        prepareSave(getProperty(GponCsmAclFiledBitmap));
        prepareSave(getProperty(GponCsmAclDmac));
        prepareSave(getProperty(GponCsmAclDmacMask));
        prepareSave(getProperty(GponCsmAclSmac));
        prepareSave(getProperty(GponCsmAclSmacMask));
        prepareSave(getProperty(GponCsmAclTypeLength));
        prepareSave(getProperty(GponCsmAclOuterVid));
        prepareSave(getProperty(GponCsmAclOuterVidMask));
        prepareSave(getProperty(GponCsmAclOuterPrio));
        prepareSave(getProperty(GponCsmAclOuterPrioMask));
        prepareSave(getProperty(GponCsmAclInnerVid));
        prepareSave(getProperty(GponCsmAclInnerVidMask));
        prepareSave(getProperty(GponCsmAclInnerPrio));
        prepareSave(getProperty(GponCsmAclInnerPrioMask));
        prepareSave(getProperty(GponCsmAclIpProtocol));
        prepareSave(getProperty(GponCsmAclSip));
        prepareSave(getProperty(GponCsmAclSipMask));
        prepareSave(getProperty(GponCsmAclDip));
        prepareSave(getProperty(GponCsmAclDipMask));
        prepareSave(getProperty(GponCsmAclDscp));
        prepareSave(getProperty(GponCsmAclDscpMask));
        prepareSave(getProperty(GponCsmAclSrcPortFlag));
        prepareSave(getProperty(GponCsmAclSrcPortMin));
        prepareSave(getProperty(GponCsmAclSrcPortMax));
        prepareSave(getProperty(GponCsmAclDstPortFlag));
        prepareSave(getProperty(GponCsmAclDstPortMin));
        prepareSave(getProperty(GponCsmAclDstPortMax));    
        prepareSave(getProperty(GponCsmAclGemPortId));
        prepareSave(getProperty(GponCsmAclGemPortMask));

		
		
		
        prepareSave(getProperty(GponCsmAclAction));
        prepareSave(getProperty(GponCsmAclActionNewPrio));
        prepareSave(getProperty(GponCsmAclActionNewDscp));
        prepareSave(getProperty(GponCsmAclActionMirrorDirection));
        prepareSave(getProperty(GponCsmAclActionRedirectionEgressStatus));
        prepareSave(getProperty(GponCsmAclActionEgressPort));
        prepareSave(getProperty(GponCsmAclActionRateLimitMode));
        prepareSave(getProperty(GponCsmAclActionRateLimitCir));
        prepareSave(getProperty(GponCsmAclActionRateLimitCbs));
        prepareSave(getProperty(GponCsmAclActionRateLimitPir));
        prepareSave(getProperty(GponCsmAclActionRateLimitEbs));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitGreenNewDscp));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitYellowNewDscp));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedAction));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedNewPrio));
        prepareSave(getProperty(GponCsmAclActionRateLimitRedNewDscp));
        prepareSave(getProperty(GponCsmAclActionNexthop));

        // The row status is set through the base class and then looked up by the "rowStatus" key
        // on the next line to be queued.
        super.setRowStatus(new Integer(4)); // 4: createAndGo
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only the row status is queued here; no column value is sent with the request. save's boolean
     * is returned as it is.
     */
    public boolean delete() throws MibBeanException
    {
        super.setRowStatus(new Integer(6)); // 6:delete
        prepareSave(getProperty("rowStatus"));
        return save();
    }

}
