/*
 * Maps one table row of SIP application-service profile settings onto an SnmpMibBean, binding each
 * column to an object identifier read and written through the supplied ISnmpProxy. The
 * constructor's init registers the columns, and the typed accessors then work on the base class's
 * property map. Several columns hold raw byte arrays, so each one also has an Integer pair of
 * accessors. Some of these use only the first byte, while CallProcessing and CallPresentation go
 * through the big-endian helpers byteToInt2 and intToByte2. The retrieve, retrieveAll, modify, add
 * and delete calls queue columns and finish with a single load, loadAll or save, and add and
 * delete also queue the row status.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponOntSipASProfileTable extends SnmpMibBean
{
    /**
     * Each constant's string equals its field name and keys both initProperty and getProperty.
     */
    public static final String GponOntSipASProfileIndex = "GponOntSipASProfileIndex";

    public static final String GponOntSipASProfileName = "GponOntSipASProfileName";

    public static final String GponOntSipCallerId = "GponOntSipCallerId";

    public static final String GponOntSipCw = "GponOntSipCw";

    public static final String GponOntSipCallProcessing = "GponOntSipCallProcessing";

    public static final String GponOntSipCallPresentation = "GponOntSipCallPresentation";

    public static final String GponOntSipDirectConnection = "GponOntSipDirectConnection";

    public static final String GponOntSipDirectConnectUri = "GponOntSipDirectConnectUri";

    public static final String GponOntSipBlaUri = "GponOntSipBlaUri";

    public static final String GponOntSipCfUri = "GponOntSipCfUri";

    /**
     * Constructor
     */
    public GponOntSipASProfileTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        // The index column is registered but never queued for reading or saving; the row's index
        // is handled through getIndex(0)/setIndex(0).
        initProperty(GponOntSipASProfileIndex, new SnmpMibBeanProperty(
                GponOntSipASProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.1",
                (byte) 2));

        initProperty(GponOntSipASProfileName, new SnmpMibBeanProperty(GponOntSipASProfileName,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.2", (byte) 4));

        // The five columns registered with type code 101 are held as byte arrays, which is why
        // their plain accessors cast to byte[] and the Integer variants exist.
        initProperty(GponOntSipCallerId, new SnmpMibBeanProperty(GponOntSipCallerId,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.3", (byte) 101));

        initProperty(GponOntSipCw, new SnmpMibBeanProperty(GponOntSipCw,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.4", (byte) 101));

        initProperty(GponOntSipCallProcessing, new SnmpMibBeanProperty(GponOntSipCallProcessing,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.5", (byte) 101));

        initProperty(GponOntSipCallPresentation, new SnmpMibBeanProperty(
                GponOntSipCallPresentation, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.6",
                (byte) 101));

        initProperty(GponOntSipDirectConnection, new SnmpMibBeanProperty(
                GponOntSipDirectConnection, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.7",
                (byte) 101));

        // The three URI columns use type code 4 and are handled as String values.
        initProperty(GponOntSipDirectConnectUri, new SnmpMibBeanProperty(
                GponOntSipDirectConnectUri, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.8",
                (byte) 4));

        initProperty(GponOntSipBlaUri, new SnmpMibBeanProperty(GponOntSipBlaUri,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.9", (byte) 4));

        initProperty(GponOntSipCfUri, new SnmpMibBeanProperty(GponOntSipCfUri,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.10", (byte) 4));

        // Unlike the other columns, whose last arcs run 1 through 10, the row status column ends
        // in 99 and is looked up by the literal "rowStatus".
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.6.1.99", (byte) 2));
    }

    public Integer getGponOntSipASProfileIndex()
    {
        return (Integer) getIndex(0);
    }

    public void setGponOntSipASProfileIndex(Integer aUtsGponOntSipASProfileIndex)
    {
        setIndex(0, aUtsGponOntSipASProfileIndex);
    }

    public String getGponOntSipASProfileName()
    {
        return (String) getProperty(GponOntSipASProfileName).getValue();
    }

    public void setGponOntSipASProfileName(String aUtsGponOntSipASProfileName)
    {
        getProperty(GponOntSipASProfileName).setValue(aUtsGponOntSipASProfileName);
    }

    public byte[] getGponOntSipCallerId()
    {
        return (byte[]) getProperty(GponOntSipCallerId).getValue();
    }

    public int getGponOntSipCallerIdInteger()
    {
        byte[] v = getGponOntSipCallerId();
        // Returns only the first byte, and Java sign-extends it, so a stored 0xFF gives -1 and not
        // 255. An empty array throws ArrayIndexOutOfBoundsException, and a null value throws
        // NullPointerException.
        return v[0];
    }

    public void setGponOntSipCallerId(byte[] aUtsGponOntSipCallerId)
    {
        getProperty(GponOntSipCallerId).setValue(aUtsGponOntSipCallerId);
    }

    public void setGponOntSipCallerIdInteger(int aUtsGponOntSipCallerId)
    {
        // Keeps only the low 8 bits of the int and stores them as a one-byte array, for example
        // 300 becomes {44} and reads back as 44.
        byte v = (byte) aUtsGponOntSipCallerId;
        setGponOntSipCallerId(new byte[]{v});
    }

    public byte[] getGponOntSipCw()
    {
        return (byte[]) getProperty(GponOntSipCw).getValue();
    }

    public int getGponOntSipCwInteger()
    {
        byte[] v = getGponOntSipCw();
        return v[0];
    }

    public void setGponOntSipCw(byte[] aUtsGponOntSipCw)
    {
        getProperty(GponOntSipCw).setValue(aUtsGponOntSipCw);
    }

    public void setGponOntSipCwInteger(int aUtsGponOntSipCw)
    {
        byte v = (byte) aUtsGponOntSipCw;
        setGponOntSipCw(new byte[]{v});
    }

    public byte[] getGponOntSipCallProcessing()
    {
        return (byte[]) getProperty(GponOntSipCallProcessing).getValue();
    }

    public int getGponOntSipCallProcessingInteger()
    {
        byte[] v = getGponOntSipCallProcessing();
        // Unlike the CallerId and Cw variants, this combines every byte as an unsigned big-endian
        // number, for example {0x01, 0x2C} gives 300.
        return byteToInt2(v);
    }

    public void setGponOntSipCallProcessing(byte[] aUtsGponOntSipCallProcessing)
    {
        getProperty(GponOntSipCallProcessing).setValue(aUtsGponOntSipCallProcessing);
    }

    public void setGponOntSipCallProcessingInteger(int v)
    {
        // Always stores two bytes, high byte first, so values from 0 through 65535 round-trip
        // exactly through getGponOntSipCallProcessingInteger.
        byte[] re = intToByte2(v);
        setGponOntSipCallProcessing(re);
    }

    public byte[] getGponOntSipCallPresentation()
    {
        return (byte[]) getProperty(GponOntSipCallPresentation).getValue();
    }

    public int getGponOntSipCallPresentationInteger()
    {
        byte[] v = getGponOntSipCallPresentation();
        return byteToInt2(v);
    }

    public void setGponOntSipCallPresentation(byte[] aUtsGponOntSipCallPresentation)
    {
        getProperty(GponOntSipCallPresentation).setValue(aUtsGponOntSipCallPresentation);
    }

    public void setGponOntSipCallPresentationInteger(int v)
    {
        byte[] re = intToByte2(v);
        setGponOntSipCallPresentation(re);
    }

    public byte[] getGponOntSipDirectConnection()
    {
        return (byte[]) getProperty(GponOntSipDirectConnection).getValue();
    }

    public int getGponOntSipDirectConnectionInteger()
    {
        byte[] re = getGponOntSipDirectConnection();
        // Like the CallerId variant, this reads only the first byte with sign extension, so values
        // of 128 or more come back negative.
        return re[0];
    }

    public void setGponOntSipDirectConnection(byte[] aUtsGponOntSipDirectConnection)
    {
        getProperty(GponOntSipDirectConnection).setValue(aUtsGponOntSipDirectConnection);
    }

    public void setGponOntSipDirectConnectionInteger(int aUtsGponOntSipDirectConnection)
    {
        // Builds a one-byte array from the low 8 bits of the argument.
        byte[] re = {(byte) aUtsGponOntSipDirectConnection};
        setGponOntSipDirectConnection(re);
    }

    public String getGponOntSipDirectConnectUri()
    {
        // Strips leading and trailing whitespace on read, while the setter stores the string as
        // given. A column that was never loaded or set makes trim throw NullPointerException.
        return ((String) getProperty(GponOntSipDirectConnectUri).getValue()).trim();
    }

    public void setGponOntSipDirectConnectUri(String aUtsGponOntSipDirectConnectUri)
    {
        getProperty(GponOntSipDirectConnectUri).setValue(aUtsGponOntSipDirectConnectUri);
    }

    public String getGponOntSipBlaUri()
    {
        return ((String) getProperty(GponOntSipBlaUri).getValue()).trim();
    }

    public void setGponOntSipBlaUri(String aUtsGponOntSipBlaUri)
    {
        getProperty(GponOntSipBlaUri).setValue(aUtsGponOntSipBlaUri);
    }

    public String getGponOntSipCfUri()
    {
        return ((String) getProperty(GponOntSipCfUri).getValue()).trim();
    }

    public void setGponOntSipCfUri(String aUtsGponOntSipCfUri)
    {
        getProperty(GponOntSipCfUri).setValue(aUtsGponOntSipCfUri);
    }

    public boolean retrieve() throws MibBeanException
    {
        // Queues the nine data columns, not the index or rowStatus, and then loads them in one
        // call for the row at the current index.
        prepareRead(super.getProperty(GponOntSipASProfileName));
        prepareRead(super.getProperty(GponOntSipCallerId));
        prepareRead(super.getProperty(GponOntSipCw));
        prepareRead(super.getProperty(GponOntSipCallProcessing));
        prepareRead(super.getProperty(GponOntSipCallPresentation));
        prepareRead(super.getProperty(GponOntSipDirectConnection));
        prepareRead(super.getProperty(GponOntSipDirectConnectUri));
        prepareRead(super.getProperty(GponOntSipBlaUri));
        prepareRead(super.getProperty(GponOntSipCfUri));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(GponOntSipASProfileName));
        prepareRead(super.getProperty(GponOntSipCallerId));
        prepareRead(super.getProperty(GponOntSipCw));
        prepareRead(super.getProperty(GponOntSipCallProcessing));
        prepareRead(super.getProperty(GponOntSipCallPresentation));
        prepareRead(super.getProperty(GponOntSipDirectConnection));
        prepareRead(super.getProperty(GponOntSipDirectConnectUri));
        prepareRead(super.getProperty(GponOntSipBlaUri));
        prepareRead(super.getProperty(GponOntSipCfUri));
        // Queues the same nine columns as retrieve but returns the Vector from loadAll with the
        // argument {1} instead of filling this object.
        return loadAll(new int[]{1});
    }

    public boolean modify() throws MibBeanException
    {
        // Saves the nine data columns of an existing row and leaves rowStatus unqueued, so this
        // call neither creates nor destroys the row.
        prepareSave(getProperty(GponOntSipASProfileName));
        prepareSave(getProperty(GponOntSipCallerId));
        prepareSave(getProperty(GponOntSipCw));
        prepareSave(getProperty(GponOntSipCallProcessing));
        prepareSave(getProperty(GponOntSipCallPresentation));
        prepareSave(getProperty(GponOntSipDirectConnection));
        prepareSave(getProperty(GponOntSipDirectConnectUri));
        prepareSave(getProperty(GponOntSipBlaUri));
        prepareSave(getProperty(GponOntSipCfUri));
        return save();
    }

    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(GponOntSipASProfileName));
        prepareSave(getProperty(GponOntSipCallerId));
        prepareSave(getProperty(GponOntSipCw));
        prepareSave(getProperty(GponOntSipCallProcessing));
        prepareSave(getProperty(GponOntSipCallPresentation));
        prepareSave(getProperty(GponOntSipDirectConnection));
        prepareSave(getProperty(GponOntSipDirectConnectUri));
        prepareSave(getProperty(GponOntSipBlaUri));
        prepareSave(getProperty(GponOntSipCfUri));
        // row status 4: createAndGo
        super.setRowStatus(new Integer(4));
        // The status is set before rowStatus is queued and after all nine data columns, so one
        // save sends the values together with the create request.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException
    {
        // row status 6: destroy
        super.setRowStatus(new Integer(6));
        // Only rowStatus is queued, so the save carries the destroy value and no data columns.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    protected static int byteToInt2(byte[] b)
    {
        // Folds the bytes into an int, most significant first. For {0x01, 0x2C}, n becomes 1 and
        // then 256 | 44 = 300. An empty array returns 0.
        int mask = 0xff;
        int temp = 0;
        int n = 0;
        for (int i = 0; i < b.length; i++)
        {
            // The shift makes room for the next byte; with more than four bytes, the earliest ones
            // are shifted out of the int.
            n <<= 8;
            // Masking with 0xff makes each byte unsigned before it is ORed in; without the mask, a
            // byte of -1 would sign-extend and set every higher bit of n.
            temp = b[i] & mask;
            n |= temp;
        }
        return n;
    }

    protected static byte[] intToByte2(int v)
    {
        // Keeps only the low 16 bits: 300 gives {1, 44}, 11 gives {0, 11}, and 65536 gives {0, 0}.
        // A negative input such as -1 gives {-1, -1}, which byteToInt2 reads back as 65535.
        byte[] re = new byte[2];
        re[1] = (byte) v;
        re[0] = (byte) (v >> 8);
        return re;
    }

    public static void main(String[] args)
    {
        // Prints the two bytes of intToByte2(11), which are 0 and then 11.
        byte[] a = intToByte2(11);
        System.out.println(a[0]);
        System.out.println(a[1]);

    }

    @Override
    public String toString()
    {
        // Trims the name before formatting it as name[index], so a name that was never loaded or
        // set throws NullPointerException here.
        StringBuffer sb = new StringBuffer(getGponOntSipASProfileName().trim());
        sb.append("[").append(getGponOntSipASProfileIndex()).append("]");
        return sb.toString();
    }
}
