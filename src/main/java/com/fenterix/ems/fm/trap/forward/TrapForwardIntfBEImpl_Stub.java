/*
 * Client-side RMI proxy for TrapForwardIntf. Each method passes its arguments to the RemoteRef,
 * together with a Method resolved once in the static initializer and a fixed long hash that the
 * RMI runtime uses to pick the remote method. Results are cast back to the declared return type.
 * Runtime and remote exceptions pass through unchanged; any other checked exception is wrapped in
 * UnexpectedException, because the interface declares only RemoteException.
 */
package com.fenterix.ems.fm.trap.forward;

import com.fenterix.snmp.snmp2.SnmpPDU;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI stub for TrapForwardIntfBEImpl
 */
public final class TrapForwardIntfBEImpl_Stub
    extends RemoteStub
    implements TrapForwardIntf
{

  /**
   * A fixed serialVersionUID keeps serialized stub instances compatible across builds of this
   * class.
   */
  private static final long serialVersionUID = 2;

  /**
   * Both arguments are sent to the server, so SnmpPDU and AlarmModel must be serializable or
   * remote objects.
   */
  public void forwardTrap(SnmpPDU $param_SnmpPDU_1, AlarmModel $param_AlarmModel_2) throws RemoteException
  {
    try
    {
      //Try and invoke the method on the Remote Object referenced by ref
      ref.invoke(this, $method_forwardTrap_0, new Object[]{ $param_SnmpPDU_1, $param_AlarmModel_2 }, 4345309218271319552L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    { //Invocation failure!
      throw e;
    }
    catch (Exception e)
    { //any other checked exception
      // Checked exceptions other than RemoteException cannot be declared here, so they are
      // wrapped, and the original stays available as the cause.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  private static Method $method_forwardTrap_0;

  public String getFilterGUIClassName() throws RemoteException
  {
    try
    {
      //Try and invoke the method on the Remote Object referenced by ref
      Object $result;
      // A null argument array is passed because this method takes no arguments.
      $result = ref.invoke(this, $method_getFilterGUIClassName_1, null, 2478142745555131475L);
      // If the server returns another type, the cast throws ClassCastException, which the first
      // catch below rethrows unchanged.
      return (String) $result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    { //Invocation failure!
      throw e;
    }
    catch (Exception e)
    { //any other checked exception
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  private static Method $method_getFilterGUIClassName_1;

  public TrapForwardConf readTrapForwardConf() throws RemoteException
  {
    try
    {
      //Try and invoke the method on the Remote Object referenced by ref
      Object $result;
      // This call also takes no arguments; the hash must stay paired with
      // $method_readTrapForwardConf_2.
      $result = ref.invoke(this, $method_readTrapForwardConf_2, null, -2887029883894237649L);
      return (TrapForwardConf) $result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    { //Invocation failure!
      throw e;
    }
    catch (Exception e)
    { //any other checked exception
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  private static Method $method_readTrapForwardConf_2;

  /**
   * The TrapForwardConf argument is sent to the server, where TrapForwardIntfBEImpl saves it and
   * makes it the current configuration.
   */
  public void writeTrapForwardConf(TrapForwardConf $param_TrapForwardConf_1) throws RemoteException
  {
    try
    {
      //Try and invoke the method on the Remote Object referenced by ref
      ref.invoke(this, $method_writeTrapForwardConf_3, new Object[]{ $param_TrapForwardConf_1 }, -2143436254983083122L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    { //Invocation failure!
      throw e;
    }
    catch (Exception e)
    { //any other checked exception
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  private static Method $method_writeTrapForwardConf_3;

  /**
   * ref is the remote reference that every call above goes through; RemoteStub keeps it in its
   * protected ref field.
   */
  public TrapForwardIntfBEImpl_Stub(RemoteRef ref)
  {
    super(ref);
  }

  /**
   * The Class objects are cached so that each one is loaded at most once across the four lookups
   * below.
   */
  static Class trapForwardIntfClass;
  static Class snmpPduClass;
  static Class alarmModelClass;
  static Class trapForwardConfClass;

  /**
   * Runs when the stub class is initialized; a missing interface method becomes NoSuchMethodError
   * and a missing class becomes NoClassDefFoundError, and either one makes the stub class fail to
   * initialize.
   */
  static
  {
    try
    {
      $method_forwardTrap_0 = ( (trapForwardIntfClass != null) ? trapForwardIntfClass : (trapForwardIntfClass = loadClass("com.fenterix.ems.fm.trap.forward.TrapForwardIntf"))).getMethod("forwardTrap", new Class[]
          {(snmpPduClass != null ? snmpPduClass : (snmpPduClass = loadClass("com.fenterix.snmp.snmp2.SnmpPDU"))), (alarmModelClass != null ? alarmModelClass : (alarmModelClass = loadClass("com.fenterix.ems.fm.trap.forward.AlarmModel")))});
      $method_getFilterGUIClassName_1 = ( (trapForwardIntfClass != null) ? trapForwardIntfClass : (trapForwardIntfClass = loadClass("com.fenterix.ems.fm.trap.forward.TrapForwardIntf"))).getMethod("getFilterGUIClassName", new Class[]
          {});
      $method_readTrapForwardConf_2 = ( (trapForwardIntfClass != null) ? trapForwardIntfClass : (trapForwardIntfClass = loadClass("com.fenterix.ems.fm.trap.forward.TrapForwardIntf"))).getMethod("readTrapForwardConf", new Class[]
          {});
      $method_writeTrapForwardConf_3 = ( (trapForwardIntfClass != null) ? trapForwardIntfClass : (trapForwardIntfClass = loadClass("com.fenterix.ems.fm.trap.forward.TrapForwardIntf"))).getMethod("writeTrapForwardConf", new Class[]
          {(trapForwardConfClass != null ? trapForwardConfClass : (trapForwardConfClass = loadClass("com.fenterix.ems.fm.trap.forward.TrapForwardConf")))});
    }
    catch (NoSuchMethodException e)
    {
      throw new NoSuchMethodError(
          "stub class initialization failed");
    }
  }

  /**
   * Turns ClassNotFoundException into an unchecked error, so the static block only needs to catch
   * NoSuchMethodException.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(
          e.getMessage());
    }
  }
}
