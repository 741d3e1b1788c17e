package com.fenterix.em.framework.model.snmp;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.snmp.snmp2.DefaultSnmpException;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A row of a MIB table (or the scalars of a group) on one device, read and written through an
 * ISnmpProxy.
 * <p>
 * Subclasses declare their columns in init() with initProperty, and the index of the row with
 * setIndex. An operation names the columns it needs with prepareRead or prepareSave and then calls
 * load, loadAll or save; the prepared list is emptied by that call. The instance part of each OID
 * is the index values in order (an int or long as one sub-identifier, a String as written, e.g. an
 * IP address "10.0.0.1", a byte[] as one sub-identifier per byte); without index it is ".0", as
 * for scalars. loadAll returns one new bean of the same class per row, with the index and the
 * prepared columns set.
 */
public abstract class SnmpMibBean implements Cloneable {
    /** Rows asked for per request by loadAll. */
    private static final int ROWS_PER_FETCH = 10;

    protected ISnmpProxy fSnmpProxy;

    /**
     * A LinkedHashMap keeps the order of declaration, which getPropertyNames returns.
     */
    private Map<String, SnmpMibBeanProperty> fProperties = new LinkedHashMap<String, SnmpMibBeanProperty>();
    /**
     * setIndex fills skipped positions with null, and a null encodes as "null", so every position
     * must be set before an operation.
     */
    private List<Object> fIndex = new ArrayList<Object>();
    /**
     * Each list is emptied by the load, loadAll or save that uses it.
     */
    private List<SnmpMibBeanProperty> fReadList = new ArrayList<SnmpMibBeanProperty>();
    private List<SnmpMibBeanProperty> fSaveList = new ArrayList<SnmpMibBeanProperty>();
    private String fIndexPrefix;

    public SnmpMibBean(ISnmpProxy aSnmpProxy) {
        fSnmpProxy = aSnmpProxy;
    }

    /**
     * Declares the bean's properties.
     */
    protected abstract void init();

    protected void initProperty(String aName, SnmpMibBeanProperty aProperty) {
        // A second property with the same name replaces the first.
        fProperties.put(aName, aProperty);
    }

    public SnmpMibBeanProperty getProperty(String aName) {
        // Null for a name that init did not declare.
        return fProperties.get(aName);
    }

    /**
     * The names of the declared properties, in the order init declared them.
     */
    public List<String> getPropertyNames() {
        return new ArrayList<String>(fProperties.keySet());
    }

    public Object getIndex(int aPosition) {
        // A position past the end reads as null, not as an error.
        if (aPosition < fIndex.size()) {
            return fIndex.get(aPosition);
        }
        return null;
    }

    public void setIndex(int aPosition, Object aValue) {
        // setIndex(2, x) on an empty index gives [null, null, x].
        while (fIndex.size() <= aPosition) {
            fIndex.add(null);
        }
        fIndex.set(aPosition, aValue);
    }

    /**
     * The part of the index that the rows of retrieveAll must start with, e.g. "3.2"; null for all
     * rows.
     */
    public String getIndexPrefix() {
        return fIndexPrefix;
    }

    public void setIndexPrefix(String anIndexPrefix) {
        fIndexPrefix = anIndexPrefix;
    }

    public void setRowStatus(Integer aRowStatus) {
        // The bean must declare a property named "rowStatus", or getProperty gives null and this
        // throws NullPointerException.
        getProperty("rowStatus").setValue(aRowStatus);
    }

    protected void prepareRead(SnmpMibBeanProperty aProperty) {
        fReadList.add(aProperty);
    }

    protected void prepareSave(SnmpMibBeanProperty aProperty) {
        fSaveList.add(aProperty);
    }

    /**
     * Reads the prepared properties of the row named by the index.
     * 
     * @return false when the device gives no answer
     */
    protected boolean load() throws MibBeanException {
        List<SnmpMibBeanProperty> properties = new ArrayList<SnmpMibBeanProperty>(fReadList);
        // The list is emptied before the request, so it is empty even when the request fails, and
        // the next prepareRead starts fresh.
        fReadList.clear();
        String instance = getInstance();
        String[] oids = new String[properties.size()];
        for (int i = 0; i < oids.length; i++) {
            // With index 5, an OID "1.3.6.1.2.1.2.2.1.2" becomes "1.3.6.1.2.1.2.2.1.2.5"; without
            // index, a scalar gets ".0".
            oids[i] = properties.get(i).getOid() + instance;
        }
        Object[] values;
        try {
            values = fSnmpProxy.loadRow(oids);
        } catch (DefaultSnmpException e) {
            throw new MibBeanException(e.getMessage(), e);
        }
        if (values == null) {
            // On no answer, the properties keep their old values.
            return false;
        }
        // When fewer values than properties come back, the remaining properties are left
        // unchanged.
        for (int i = 0; i < properties.size() && i < values.length; i++) {
            SnmpMibBeanProperty property = properties.get(i);
            property.setValue(toPropertyValue(property.getType(), values[i]));
        }
        return true;
    }

    /**
     * Reads the prepared properties of every row of the table (of the rows under the index prefix,
     * when one is set; else of the rows after the index, when one is set).
     * 
     * @param anIndexByteCountList the encoding of each index part, as ISnmpProxy.loadTable takes it
     * @return a bean of this class per row
     */
    protected Vector loadAll(int[] anIndexByteCountList) throws MibBeanException {
        List<SnmpMibBeanProperty> properties = new ArrayList<SnmpMibBeanProperty>(fReadList);
        fReadList.clear();
        String[] oids = new String[properties.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = properties.get(i).getOid();
        }
        Vector rows;
        try {
            rows = fSnmpProxy.loadTable(oids, anIndexByteCountList, ROWS_PER_FETCH, 0, getSubTableIndex(), fIndexPrefix);
        } catch (DefaultSnmpException e) {
            throw new MibBeanException(e.getMessage(), e);
        }
        Vector result = new Vector();
        if (rows == null) {
            return result;
        }
        // Each row holds the index values first, then the columns in prepared order; two index
        // parts and two columns fill row[0..3].
        int indexCount = anIndexByteCountList.length;
        for (Object o : rows) {
            Object[] row = (Object[]) o;
            // The subclass needs a public constructor taking an ISnmpProxy, and that constructor
            // must declare the properties, or getProperty gives null below.
            SnmpMibBean bean = newRowBean();
            for (int i = 0; i < indexCount; i++) {
                bean.setIndex(i, row[i]);
            }
            for (int i = 0; i < properties.size(); i++) {
                SnmpMibBeanProperty property = properties.get(i);
                bean.getProperty(property.getName()).setValue(toPropertyValue(property.getType(), row[indexCount + i]));
            }
            result.add(bean);
        }
        return result;
    }

    /**
     * Writes the prepared properties to the row named by the index.
     */
    protected boolean save() throws MibBeanException {
        List<SnmpMibBeanProperty> properties = new ArrayList<SnmpMibBeanProperty>(fSaveList);
        // As in load, the list is emptied before the request is sent.
        fSaveList.clear();
        String instance = getInstance();
        String[] oids = new String[properties.size()];
        Object[] values = new Object[properties.size()];
        byte[] types = new byte[properties.size()];
        for (int i = 0; i < oids.length; i++) {
            SnmpMibBeanProperty property = properties.get(i);
            oids[i] = property.getOid() + instance;
            values[i] = property.getValue();
            types[i] = property.getType();
        }
        try {
            return fSnmpProxy.saveRow(oids, values, types);
        } catch (DefaultSnmpException e) {
            throw new MibBeanException(e.getMessage(), e);
        }
    }

    /**
     * The operations throw by default; a subclass overrides those its table supports.
     */
    public boolean retrieve() throws MibBeanException {
        throw new MibBeanException("retrieve is not supported by " + getClass().getName());
    }

    public Vector retrieveAll() throws MibBeanException {
        throw new MibBeanException("retrieveAll is not supported by " + getClass().getName());
    }

    public boolean add() throws MibBeanException {
        throw new MibBeanException("add is not supported by " + getClass().getName());
    }

    public boolean modify() throws MibBeanException {
        throw new MibBeanException("modify is not supported by " + getClass().getName());
    }

    public boolean delete() throws MibBeanException {
        throw new MibBeanException("delete is not supported by " + getClass().getName());
    }

    /**
     * A bean of the same row with copies of the index and of the property values, so that changes
     * to the copy leave this bean as it is.
     */
    public Object clone() {
        try {
            // super.clone shares the proxy and the index prefix; the index list is copied below,
            // but index values such as a byte[] stay shared.
            SnmpMibBean copy = (SnmpMibBean) super.clone();
            copy.fProperties = new LinkedHashMap<String, SnmpMibBeanProperty>();
            for (Map.Entry<String, SnmpMibBeanProperty> e : fProperties.entrySet()) {
                SnmpMibBeanProperty p = e.getValue();
                // The copy's property is built from the name, OID and type and given the same
                // value object.
                SnmpMibBeanProperty q = new SnmpMibBeanProperty(p.getName(), p.getOid(), p.getType());
                q.setValue(p.getValue());
                copy.fProperties.put(e.getKey(), q);
            }
            copy.fIndex = new ArrayList<Object>(fIndex);
            // Pending prepares are not carried over to the copy.
            copy.fReadList = new ArrayList<SnmpMibBeanProperty>();
            copy.fSaveList = new ArrayList<SnmpMibBeanProperty>();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable as long as the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    private SnmpMibBean newRowBean() throws MibBeanException {
        try {
            Constructor c = getClass().getConstructor(ISnmpProxy.class);
            return (SnmpMibBean) c.newInstance(fSnmpProxy);
        } catch (Exception e) {
            throw new MibBeanException("Cannot create a row of " + getClass().getName(), e);
        }
    }

    /**
     * ".i1.i2..." for the index set, ".0" without index.
     */
    private String getInstance() {
        String index = getSubTableIndex();
        return index.length() == 0 ? ".0" : "." + index;
    }

    /**
     * The index values set, encoded as OID sub-identifiers and joined by dots; "" without index.
     */
    private String getSubTableIndex() {
        StringBuilder sb = new StringBuilder();
        for (Object value : fIndex) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(encodeIndex(value));
        }
        return sb.toString();
    }

    private static String encodeIndex(Object aValue) {
        if (aValue instanceof byte[]) {
            byte[] bytes = (byte[]) aValue;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) {
                    sb.append('.');
                }
                // The mask reads a byte as unsigned, so {0, 1, -1} gives "0.1.255".
                sb.append(bytes[i] & 0xff);
            }
            return sb.toString();
        }
        // An Integer, Long or String is written as its toString.
        return String.valueOf(aValue);
    }

    /**
     * An OCTET STRING read as text (4) becomes a String, one kept as bytes (100, 101) a byte[], an
     * IpAddress (64) its dotted String.
     */
    private static Object toPropertyValue(byte aType, Object aValue) {
        switch (aType) {
        case 4:
            if (aValue instanceof byte[]) {
                // The bytes are decoded with the platform's default charset.
                return new String((byte[]) aValue);
            }
            break;
        case 100:
        case 101:
            if (aValue instanceof String) {
                // The bytes are encoded with the platform's default charset.
                return ((String) aValue).getBytes();
            }
            break;
        case 64:
            if (aValue instanceof byte[]) {
                return encodeIndex(aValue);
            }
            if (aValue instanceof InetAddress) {
                return ((InetAddress) aValue).getHostAddress();
            }
            break;
        default:
            break;
        }
        // Other types, and values not of the expected class, pass through unchanged.
        return aValue;
    }
}
