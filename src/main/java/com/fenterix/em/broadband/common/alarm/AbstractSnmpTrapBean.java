/*
 * Wraps a received SNMP trap so a subclass can read chosen variable bindings as typed values. The
 * subclass registers each OID it wants, with a data type, through addProperty calls in
 * initProperty. The constructor runs initProperty first and only then scans the PDU's bindings,
 * copying each matching value into its property. Subclasses read the results with getProperty,
 * using the same OID string they registered.
 */
package com.fenterix.em.broadband.common.alarm;

import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * trap的抽象类，根据设备定义的trap，增加相应的特有属性，使得在后续继承此类的子类的时候使用
 */
@SuppressWarnings("unchecked")
public abstract class AbstractSnmpTrapBean {

    protected SnmpPDU fSnmpPdu;
    /**
     * Keyed by the registered OID string. A second addProperty with the same OID replaces the
     * first entry.
     */
    private Map<String, SnmpTrapProperty> fPropertyMap = new HashMap<String, SnmpTrapProperty>();

    protected AbstractSnmpTrapBean(SnmpPDU aSnmpPdu) {
        fSnmpPdu = aSnmpPdu;
        // init runs inside this constructor, before any subclass field initializers or subclass
        // constructor body, so initProperty must not rely on subclass instance fields.
        init();
    }

    /**
     * 此接口由子类实现,要增加trap中的其它属性，只需在此方法中所需属性使用(即addProperty)的所有属性
     */
    protected abstract void initProperty();

    protected void init() {
        // initProperty must come first, because initPropertyMap only fills properties that are
        // already in the map.
        initProperty();
        initPropertyMap();
    }

    private void initPropertyMap() {
        Vector<SnmpVarBind> varBindings = fSnmpPdu.getVariableBindings();
        for (SnmpVarBind varBind : varBindings) {
            SnmpOID oid = varBind.getObjectID();
            SnmpVar value = varBind.getVariable();
            // Each binding fills at most one property, the first registered OID that matches in
            // HashMap iteration order. Properties that no binding matches keep a null value.
            for (String aOid : fPropertyMap.keySet()) {
                if (isSameOid(oid.toString(), aOid)) {
                    SnmpTrapProperty property = fPropertyMap.get(aOid);
                    property.setValue(value);
                    break;
                }
            }
        }
    }

    private boolean isSameOid(String trapOid, String confOid) {
        // Matches when the configured OID ends the trap OID, optionally followed by a dot and more
        // text. For example, configured "1.3.6.1.2.1.2.2.1.1" matches trap OID
        // "1.3.6.1.2.1.2.2.1.1.5".
        return trapOid.matches(".*" + confOid + "(\\..*)?");
    }

    protected void addProperty(SnmpTrapProperty snmpTrapProperty) {
        fPropertyMap.put(snmpTrapProperty.getOid(), snmpTrapProperty);
    }

    protected Object getProperty(String aOid) {
        return fPropertyMap.get(aOid).getValue();
    }

    protected static class SnmpTrapProperty {
        private String fOid = null;
        private DataType fType = null;
        private Object fValue = null;

        public SnmpTrapProperty(String aOid, DataType aType) {
            fOid = aOid;
            fType = aType;
        }

        public String getOid() {
            return fOid;
        }

        public DataType getType() {
            return fType;
        }

        public Object getValue() {
            return fValue;
        }

        /**
         * 按属性的数据类型将SnmpVar转换为对应的属性值
         */
        public void setValue(SnmpVar aValue) {
            // Conversion goes through the variable's text form. For INTEGER and GAUGE that text
            // must be a decimal number, or valueOf throws NumberFormatException.
            switch (fType) {
            case INTEGER:
                fValue = Integer.valueOf(aValue.toString());
                break;

            case GAUGE:
                fValue = Long.valueOf(aValue.toString());
                break;
            case DATE_AND_TIME:
            	fValue =  AlarmTimeUtil.getDateAndTimeFromSnmpVar(aValue);
                break;
            case STRING:
            case OCTETS:
            	String  str = aValue.toString();
            	// A value whose text is a single NUL character is stored as an empty string.
            	if("\0".equalsIgnoreCase(str)){
            		fValue =  "";
            	}else{
            		fValue =  aValue.toString();
            	}
            	break;
            case IP_ADDRESS:
            	fValue = aValue.toString();
            	break;
            default:
                fValue = aValue.toString();
            }
        }
    }

    protected enum DataType {

        INTEGER,
        GAUGE,
        STRING,
        OCTETS,
        DATE_AND_TIME,
        IP_ADDRESS
    }

    public SnmpPDU getSnmpPdu() {
        return fSnmpPdu;
    }

}
