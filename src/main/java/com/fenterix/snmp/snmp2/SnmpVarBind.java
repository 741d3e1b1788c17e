package com.fenterix.snmp.snmp2;

import java.io.Serializable;

/**
 * Wraps an AdventNet varbind. The two-argument constructor, the wrapping constructor and
 * setVariable store an SnmpNull in place of a null variable (or of a library variable whose type
 * no wrapper maps), so callers of those paths can read getVariable without a null check.
 */
public class SnmpVarBind implements Serializable {
  private SnmpOID oid;
  private SnmpVar var;
  private int errIndex;

  public SnmpVarBind(SnmpOID oid, SnmpVar var) {
    this.oid = oid;
    if (var == null)
      this.var = new SnmpNull();
    else
      this.var = var;
  }

  public SnmpVarBind() {
  }

  /**
   * The argument must be a com.adventnet SnmpVarBind, or the cast throws ClassCastException. This
   * is the only constructor that keeps the error index.
   */
  public SnmpVarBind(Object object) {
    com.adventnet.snmp.snmp2.SnmpVarBind vb = (com.adventnet.snmp.snmp2.SnmpVarBind) object;
    oid = new SnmpOID(vb.getObjectID());
    com.adventnet.snmp.snmp2.SnmpVar sv = vb.getVariable();
    if (sv == null)
      var = new SnmpNull();
    else
      setVariable(SnmpVar.createVariable(sv));
    errIndex = vb.getErrindex();
  }

  /**
   * Builds a new AdventNet varbind on every call from the current OID and variable.
   */
  public Object getWrappedObject() {
    return new com.adventnet.snmp.snmp2.SnmpVarBind(oid.adventnetOid, var.wrappedObject);
  }

  public SnmpOID getObjectID() {
    return oid;
  }

  public void setObjectID(SnmpOID oid) {
    // A null OID is ignored and the previous one is kept.
    if (oid != null)
      this.oid = oid;
  }

  public SnmpVar getVariable() {
    return var;
  }

  public String toString() {
    return oid + ": " + var;
  }

  public void setVariable(SnmpVar var) {
    if (var == null)
      this.var = new SnmpNull();
    else
      this.var = var;
  }

  public boolean equals(Object object) {
    if (object == null || (object instanceof SnmpVarBind) == false)
      return false;
    SnmpVarBind varBind = (SnmpVarBind) object;
    SnmpOID oid2 = varBind.getObjectID();
    SnmpVar var2 = varBind.getVariable();
    if (oid == null && oid2 == null && var == null && var2 == null)
      return true;
    else if ((oid == null && oid2 != null) || (oid != null && oid2 == null))
      return false;
    else if ((var == null && var2 != null) || (var != null && var2 == null))
      return false;
    // Variables of different SNMP types never compare equal, even when their values print the
    // same.
    if (var.getType() != var2.getType())
      return false;
    else if (oid.equals(oid2) && var.equals(var2))
      return true;
    else
      return false;
  }

  public int getErrindex() {
    return errIndex;
  }
}
