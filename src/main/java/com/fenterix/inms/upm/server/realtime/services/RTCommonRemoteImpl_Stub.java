/*
 * Carries calls on the real-time monitoring remote interface across Java RMI. Each public method
 * packs its arguments into an Object array and hands them to the inherited RemoteRef, together
 * with a reflected Method and a fixed long hash. It then casts or unboxes the object that comes
 * back. The static initializer at the end resolves all those Method objects when the class is
 * initialized, so the methods rely on it having completed. Exceptions follow one pattern: runtime
 * and remote exceptions reach the caller unchanged, and other checked exceptions are wrapped in
 * UnexpectedException. The only per-instance state is the remote reference passed to the
 * constructor.
 */
package com.fenterix.inms.upm.server.realtime.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Final and without fields of its own besides the static lookup tables. A client holding an
 * instance sees it as RTCommonRemoteIntf, and each call on it becomes one round trip through the
 * reference kept by RemoteStub.
 */
public final class RTCommonRemoteImpl_Stub extends RemoteStub implements RTCommonRemoteIntf, Remote {
   /**
    * Fixed stream identifier for serialized stubs. A stub written by one JVM only deserializes in
    * another that loads a class with the same value, so changing it breaks exchange with peers
    * that still have the old class.
    */
   private static final long serialVersionUID = 2;
   /**
    * Reflected interface methods, one per remote operation. Only the static initializer assigns
    * them, and nothing reassigns them afterwards. Each stub method passes its own field to
    * RemoteRef.invoke, so the call is dispatched for that exact signature.
    */
   private static Method resetMethod;
   private static Method addMonitorMethod;
   /**
    * The two overloads of deleteMeasuementObject need separate fields because getMethod resolves
    * each by its parameter list: suffix 1 is the one-String form and suffix 2 the two-String form.
    */
   private static Method deleteMeasuementObjectMethod1;
   private static Method deleteMeasuementObjectMethod2;
   private static Method deleteRealTimeTemplateMethod;
   private static Method getAllRealTimeMonitorMethod;
   private static Method getAllSnapshotMethod;
   private static Method getCurrentRealTimeMonitorNumberMethod;
   private static Method getCurrentSnapshotMonitorNumberMethod;
   private static Method getExistMeasofNEMethod;
   private static Method getIDMethod;
   private static Method getMaxCounterPerMonitorMethod;
   private static Method getMaxCurvePerWindowMethod;
   private static Method getMaxInstancePerMonitorMethod;
   private static Method getMaxMonitorNumberMethod;
   private static Method getMaxMonitorPoolingPeriodMethod;
   private static Method getMaxNEMeasMethod;
   private static Method getMaxOIDInstancePerMonitorMethod;
   private static Method getMaxSamplesPerCurveRealtimeMethod;
   private static Method getMaxSamplesPerCurveSnapshotMethod;
   private static Method getMaxSnapshotPoolingPeriodMethod;
   private static Method getMaxTracingWindowMethod;
   /**
    * Separate fields for the getMeasurementObject overloads: suffix 1 is the one-key form
    * returning a Map, suffix 2 the two-key form returning a single MeasurementObject.
    */
   private static Method getMeasurementObjectMethod1;
   private static Method getMeasurementObjectMethod2;
   private static Method getMinMonitorPoolingPeriodMethod;
   private static Method getMinSnapshotPoolingPeriodMethod;
   private static Method getNextValuesMethod;
   private static Method getPollingDataExpiredTimeMethod;
   private static Method getPrevValuesMethod;
   private static Method getRTServerCurDateMethod;
   private static Method getRealTimeMonitorByNameMethod;
   private static Method getRealTimeTemplateMethod;
   private static Method getRealTimeTemplateByIDMethod;
   private static Method getRealTimeTemplateByNameMethod;
   private static Method getSnapshotByNameMethod;
   private static Method getValuesMethod;
   private static Method isSnapshotActiveMethod;
   private static Method isSnapshotEndMethod;
   private static Method isSnapshotStartMethod;
   private static Method maintainRealtimeMonitorMethod;
   private static Method modifyMonitorMethod;
   private static Method removeMonitorMethod;
   private static Method saveMeasuementObjectMethod;
   private static Method saveMeasurementObjectMethod;
   private static Method saveRealTimeDataMethod;
   private static Method saveRealTimeTemplateMethod;
   private static Method stopMonitorMethod;
   /**
    * Class objects cached by the static initializer. Each is loaded the first time a ternary there
    * finds it null and is reused afterwards, so each class is loaded by name only once however
    * many lookups name it. They are package-visible and not final.
    */
   static Class rtCommonRemoteIntfClass;
   static Class pmMonitorClass;
   static Class stringClass;
   static Class longClass;
   static Class mapClass;
   static Class measurementObjectClass;

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
    * message. This lets the static initializer call it inside expressions without its own handler.
    * Being an Error, it escapes initialization and leaves the stub class unusable.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Takes the reference that carries calls to the server object. RemoteStub stores it in the
    * inherited ref field, which every method below reads, so a stub built with a null reference
    * fails on its first call.
    */
   public RTCommonRemoteImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Sends the monitor and the string to the server and returns the server's boolean. The
    * reference returns an Object, so the Boolean cast unboxes it. The long passed to invoke is
    * this method's hash, and it must equal the hash the server derives for the same signature, or
    * the server cannot match the call.
    */
   public boolean Reset(PMMonitor monitor, String value) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, resetMethod, new Object[]{monitor, value}, 1334002016354832518L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         // Unchecked exceptions, including those the reference rethrows from the server method, go
         // to the caller unchanged instead of being wrapped by the general catch below.
         throw e;
      } catch (RemoteException e) {
         // RemoteException covers transport and marshalling failures and is declared in this
         // method's throws clause, so it passes through as is. Its catch has to come before the
         // Exception catch, which would otherwise swallow it.
         throw e;
      } catch (Exception e) {
         // Any remaining checked exception is not declared by this method. Wrapping it in
         // UnexpectedException, itself a RemoteException, keeps the throws clause truthful while
         // keeping the cause attached.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same shape as Reset with a single monitor argument. The boolean is decided entirely by the
    * server method; nothing here inspects the monitor.
    */
   public boolean addMonitor(PMMonitor monitor) throws RemoteException {
      try {
         // The argument array order must match the parameter order of the Method looked up in the
         // static initializer; here there is just the monitor.
         Object result = this.ref.invoke(this, addMonitorMethod, new Object[]{monitor}, 5317107205431104525L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Void remote call: the invoke result is discarded, so success shows only as the absence of an
    * exception.
    */
   public void deleteMeasuementObject(String key) throws RemoteException {
      try {
         // The key goes over as given, null included; any check on it happens on the server side.
         this.ref.invoke(this, deleteMeasuementObjectMethod1, new Object[]{key}, 2768688823884352174L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two-key overload. It must use deleteMeasuementObjectMethod2 and its own hash; pairing two
    * arguments with the one-key Method would describe a signature that does not match them.
    */
   public void deleteMeasuementObject(String key1, String key2) throws RemoteException {
      try {
         this.ref.invoke(this, deleteMeasuementObjectMethod2, new Object[]{key1, key2}, 6515410115650620015L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends the monitor and returns the server's boolean, in the same pattern as addMonitor but
    * with its own Method field and hash.
    */
   public boolean deleteRealTimeTemplate(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, deleteRealTimeTemplateMethod, new Object[]{monitor}, 2212159392017437580L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * No-argument call: a null argument array stands for an empty parameter list. The result is
    * cast to a raw List without looking at its elements, so a wrong element type only surfaces
    * when the caller reads them.
    */
   public List getAllRealTimeMonitor() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllRealTimeMonitorMethod, (Object[])null, 6632780271762333552L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form as getAllRealTimeMonitor, with its own Method field and hash. The two must stay
    * paired whenever either is edited.
    */
   public List getAllSnapshot() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllSnapshotMethod, (Object[])null, -1336005057500622444L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * int results arrive boxed as Integer, because invoke returns Object, and are unboxed here. The
    * number itself comes wholly from the server.
    */
   public int getCurrentRealTimeMonitorNumber() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getCurrentRealTimeMonitorNumberMethod, (Object[])null, 7943699495416192263L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same Integer-unboxing form as getCurrentRealTimeMonitorNumber, for the snapshot count.
    */
   public int getCurrentSnapshotMonitorNumber() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getCurrentSnapshotMonitorNumberMethod, (Object[])null, 880397678828182060L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The name is the only argument and is passed unchanged. The int result is unboxed exactly as
    * in the no-argument getters.
    */
   public int getExistMeasofNE(String neName) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getExistMeasofNEMethod, new Object[]{neName}, -3695159135008220083L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Unlike the int getters, this returns the boxed Long as received. A null from the server
    * therefore reaches the caller instead of failing in an unboxing step.
    */
   public Long getID() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getIDMethod, (Object[])null, -401959600423542129L);
         return (Long)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * From here to getMaxTracingWindow the getters share the no-argument, Integer-unboxing form.
    * Only the Method field and the hash differ between them, and a mismatched pair would call the
    * wrong server method.
    */
   public int getMaxCounterPerMonitor() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxCounterPerMonitorMethod, (Object[])null, 357684584316932823L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form, reading the per-window curve limit from the server.
    */
   public int getMaxCurvePerWindow() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxCurvePerWindowMethod, (Object[])null, 6381212117543932368L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form; the limit is held on the server and fetched on each call, never cached in this
    * stub.
    */
   public int getMaxInstancePerMonitor() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxInstancePerMonitorMethod, (Object[])null, 2593804155696444622L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form. Each call is a separate round trip, so a caller that checks this limit several
    * times makes several remote calls.
    */
   public int getMaxMonitorNumber() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxMonitorNumberMethod, (Object[])null, 3070893583539458755L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form for the monitor polling-period upper bound; its minimum counterpart is
    * getMinMonitorPoolingPeriod further down.
    */
   public int getMaxMonitorPoolingPeriod() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxMonitorPoolingPeriodMethod, (Object[])null, -7591892693539610703L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same no-argument Integer form, with its own hash.
    */
   public int getMaxNEMeas() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxNEMeasMethod, (Object[])null, -7264075982910340719L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form; the result is unboxed, so it cannot be null at the caller.
    */
   public int getMaxOIDInstancePerMonitor() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxOIDInstancePerMonitorMethod, (Object[])null, -8672361463425325163L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form for the real-time sample limit; getMaxSamplesPerCurveSnapshot below is its snapshot
    * counterpart.
    */
   public int getMaxSamplesPerCurveRealtime() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxSamplesPerCurveRealtimeMethod, (Object[])null, 7969489822073116814L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form for the snapshot sample limit.
    */
   public int getMaxSamplesPerCurveSnapshot() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxSamplesPerCurveSnapshotMethod, (Object[])null, 5387701048122034110L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same form; pairs with getMinSnapshotPoolingPeriod, which fetches the lower bound by a
    * separate call.
    */
   public int getMaxSnapshotPoolingPeriod() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxSnapshotPoolingPeriodMethod, (Object[])null, 1503881954659762113L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Last of the limit getters, same Integer-unboxing form.
    */
   public int getMaxTracingWindow() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMaxTracingWindowMethod, (Object[])null, -8484341802661833944L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * One-key overload. It returns the server's object as a raw Map, and the cast does not check
    * key or value types.
    */
   public Map getMeasurementObject(String key) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMeasurementObjectMethod1, new Object[]{key}, -3110428017982261921L);
         return (Map)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two-key overload, using getMeasurementObjectMethod2 so the server sees the (String, String)
    * signature. The cast yields null when the server returns null and throws ClassCastException
    * for any other type.
    */
   public MeasurementObject getMeasurementObject(String key1, String key2) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMeasurementObjectMethod2, new Object[]{key1, key2}, -6395662021108288997L);
         return (MeasurementObject)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same Integer form, fetching the lower bound that pairs with getMaxMonitorPoolingPeriod.
    */
   public int getMinMonitorPoolingPeriod() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMinMonitorPoolingPeriodMethod, (Object[])null, -7347256276218362454L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same Integer form for the snapshot lower bound.
    */
   public int getMinSnapshotPoolingPeriod() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getMinSnapshotPoolingPeriodMethod, (Object[])null, 484483828631330761L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The argument array holds objects, so the primitives are boxed: for example time 1000 and
    * count 5 become {monitor, Long 1000, Integer 5}. This matches the long and int parameters the
    * initializer looked up with Long.TYPE and Integer.TYPE. The result must be a LinkedHashMap or
    * subclass, else the cast throws.
    */
   public LinkedHashMap getNextValues(PMMonitor monitor, long time, int count) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getNextValuesMethod, new Object[]{monitor, new Long(time), new Integer(count)}, 3879257815430119716L);
         return (LinkedHashMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The long result arrives as a Long and is unboxed, in the same way the int getters unbox
    * Integer.
    */
   public long getPollingDataExpiredTime() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getPollingDataExpiredTimeMethod, (Object[])null, 8298470942081753812L);
         return ((Long)result).longValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Mirrors getNextValues with the same (monitor, long, int) argument order and boxing. Only the
    * Method field and the hash select the other server method.
    */
   public LinkedHashMap getPrevValues(PMMonitor monitor, long time, int count) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getPrevValuesMethod, new Object[]{monitor, new Long(time), new Integer(count)}, 2370933038478429893L);
         return (LinkedHashMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns the Calendar as deserialized on this side. It therefore reflects the server's clock
    * at the moment of the call, and changes made to it stay local.
    */
   public Calendar getRTServerCurDate() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getRTServerCurDateMethod, (Object[])null, 8813037975991009303L);
         return (Calendar)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The name goes as the single argument. The list comes back as a raw List, as in
    * getAllRealTimeMonitor.
    */
   public List getRealTimeMonitorByName(String name) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getRealTimeMonitorByNameMethod, new Object[]{name}, 3503802611061601321L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * No-argument call returning a raw List. Despite the singular name, the cast accepts any List
    * the server sends.
    */
   public List getRealTimeTemplate() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getRealTimeTemplateMethod, (Object[])null, 1652411935719823298L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The long id is boxed to Long for transport, while the initializer looked this method up with
    * Long.TYPE, so the server-side parameter is a primitive long. Compare getValues, whose id is
    * declared as the object type Long.
    */
   public PMMonitor getRealTimeTemplateByID(long id) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getRealTimeTemplateByIDMethod, new Object[]{new Long(id)}, 2975662016444196277L);
         return (PMMonitor)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Name lookup that returns a single PMMonitor. A null reply passes through the cast unchanged.
    */
   public PMMonitor getRealTimeTemplateByName(String name) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getRealTimeTemplateByNameMethod, new Object[]{name}, -5304397278849480703L);
         return (PMMonitor)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same shape as getRealTimeMonitorByName, but bound to the snapshot lookup through its own
    * Method and hash.
    */
   public List getSnapshotByName(String name) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getSnapshotByNameMethod, new Object[]{name}, -1641672599648560411L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The id is already a Long, so it goes over without boxing, and null is passed as is. The
    * initializer found this method with the java.lang.Long class, not Long.TYPE, to match that
    * declared type.
    */
   public LinkedHashMap getValues(Long id, PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getValuesMethod, new Object[]{id, monitor}, 3215253118747046176L);
         return (LinkedHashMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Snapshot state query returning the server's Boolean, unboxed.
    */
   public boolean isSnapshotActive(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, isSnapshotActiveMethod, new Object[]{monitor}, -1650058246424190096L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same shape as isSnapshotActive, asking the server about the end state.
    */
   public boolean isSnapshotEnd(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, isSnapshotEndMethod, new Object[]{monitor}, -1697501105981282426L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same shape, asking about the start state; the three snapshot queries are independent remote
    * calls, not one combined answer.
    */
   public boolean isSnapshotStart(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, isSnapshotStartMethod, new Object[]{monitor}, -1361976315545521223L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The operation code is boxed as Integer and sent before the monitor, matching the (int,
    * PMMonitor) order found by the initializer. What each code means is decided only by the
    * server. The reply is returned as an OperationResult.
    */
   public OperationResult maintainRealtimeMonitor(int operation, PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, maintainRealtimeMonitorMethod, new Object[]{new Integer(operation), monitor}, 228931714707172659L);
         return (OperationResult)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Monitor update call returning the server's boolean, in the same pattern as addMonitor.
    */
   public boolean modifyMonitor(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, modifyMonitorMethod, new Object[]{monitor}, 4667514087872856744L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Monitor removal call, same pattern; a false result comes from the server and is not turned
    * into an exception here.
    */
   public boolean removeMonitor(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, removeMonitorMethod, new Object[]{monitor}, -3259463994349790647L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends the key and the whole map in one call and ignores the result. The map and its contents
    * must be serializable; otherwise marshalling fails with a RemoteException before the server is
    * reached.
    */
   public void saveMeasuementObject(String key, Map objects) throws RemoteException {
      try {
         this.ref.invoke(this, saveMeasuementObjectMethod, new Object[]{key, objects}, -6001614200007683582L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Three-argument void call; the array order (key1, key2, object) must match the String, String,
    * MeasurementObject lookup in the initializer.
    */
   public void saveMeasurementObject(String key1, String key2, MeasurementObject object) throws RemoteException {
      try {
         this.ref.invoke(this, saveMeasurementObjectMethod, new Object[]{key1, key2, object}, 2352576520685817273L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The data map is marshalled together with the monitor, so its size adds directly to the
    * request. The boolean reply is the server's.
    */
   public boolean saveRealTimeData(PMMonitor monitor, Map data) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, saveRealTimeDataMethod, new Object[]{monitor, data}, -4039131953540099659L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Template save call returning the server's boolean; deleteRealTimeTemplate above is its
    * counterpart.
    */
   public boolean saveRealTimeTemplate(PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, saveRealTimeTemplateMethod, new Object[]{monitor}, -4195039480568134894L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Like getValues, the id is declared as Long, so a null id is transmitted rather than rejected
    * locally.
    */
   public boolean stopMonitor(Long id, PMMonitor monitor) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, stopMonitorMethod, new Object[]{id, monitor}, 3862361657581529471L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // Resolves the remote interface methods invoked through the remote reference.
   static {
      // Runs once, during class initialization and before any stub method can execute, so the
      // methods above never see an unassigned Method field unless initialization failed.
      try {
         // Each lookup either reuses a cached Class field or fills it through loadClass. getMethod
         // needs the exact parameter types, here PMMonitor then String in the order Reset declares
         // them.
         resetMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("Reset", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         addMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("addMonitor", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         // The one-String and two-String lookups resolve distinct overloads. Passing stringClass
         // twice selects the (String, String) variant.
         deleteMeasuementObjectMethod1 = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("deleteMeasuementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         deleteMeasuementObjectMethod2 = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("deleteMeasuementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         deleteRealTimeTemplateMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("deleteRealTimeTemplate", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         // No parameter types means getMethod finds only the no-argument form.
         getAllRealTimeMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getAllRealTimeMonitor");
         getAllSnapshotMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getAllSnapshot");
         getCurrentRealTimeMonitorNumberMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getCurrentRealTimeMonitorNumber");
         getCurrentSnapshotMonitorNumberMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getCurrentSnapshotMonitorNumber");
         getExistMeasofNEMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getExistMeasofNE", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         getIDMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getID");
         getMaxCounterPerMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxCounterPerMonitor");
         getMaxCurvePerWindowMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxCurvePerWindow");
         getMaxInstancePerMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxInstancePerMonitor");
         getMaxMonitorNumberMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxMonitorNumber");
         getMaxMonitorPoolingPeriodMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxMonitorPoolingPeriod");
         getMaxNEMeasMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxNEMeas");
         getMaxOIDInstancePerMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxOIDInstancePerMonitor");
         getMaxSamplesPerCurveRealtimeMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxSamplesPerCurveRealtime");
         getMaxSamplesPerCurveSnapshotMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxSamplesPerCurveSnapshot");
         getMaxSnapshotPoolingPeriodMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxSnapshotPoolingPeriod");
         getMaxTracingWindowMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMaxTracingWindow");
         getMeasurementObjectMethod1 = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMeasurementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         // The second overload is chosen by its two String parameter types; mixing up suffix 1 and
         // 2 here would bind the stub methods to the wrong server signatures.
         getMeasurementObjectMethod2 = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMeasurementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         getMinMonitorPoolingPeriodMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMinMonitorPoolingPeriod");
         getMinSnapshotPoolingPeriodMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getMinSnapshotPoolingPeriod");
         // Long.TYPE and Integer.TYPE stand for the primitive long and int. Using the wrapper
         // classes instead would make getMethod throw NoSuchMethodException for this signature.
         getNextValuesMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getNextValues", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")), Long.TYPE, Integer.TYPE);
         getPollingDataExpiredTimeMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getPollingDataExpiredTime");
         getPrevValuesMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getPrevValues", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")), Long.TYPE, Integer.TYPE);
         getRTServerCurDateMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getRTServerCurDate");
         getRealTimeMonitorByNameMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getRealTimeMonitorByName", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         getRealTimeTemplateMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getRealTimeTemplate");
         // Primitive long parameter, so Long.TYPE is used here.
         getRealTimeTemplateByIDMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getRealTimeTemplateByID", Long.TYPE);
         getRealTimeTemplateByNameMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getRealTimeTemplateByName", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         getSnapshotByNameMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getSnapshotByName", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
         // Here the parameter is the object type Long, so the class is loaded by name and cached
         // in longClass, which stopMonitor's lookup reuses.
         getValuesMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("getValues", longClass != null ? longClass : (longClass = loadClass("java.lang.Long")), pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         isSnapshotActiveMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("isSnapshotActive", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         isSnapshotEndMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("isSnapshotEnd", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         isSnapshotStartMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("isSnapshotStart", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         // The primitive int comes first, then PMMonitor, matching the order in which
         // maintainRealtimeMonitor builds its argument array.
         maintainRealtimeMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("maintainRealtimeMonitor", Integer.TYPE, pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         modifyMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("modifyMonitor", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         removeMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("removeMonitor", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         saveMeasuementObjectMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("saveMeasuementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
         // Three parameter types, with MeasurementObject loaded and cached on first use.
         saveMeasurementObjectMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("saveMeasurementObject", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), measurementObjectClass != null ? measurementObjectClass : (measurementObjectClass = loadClass("com.fenterix.inms.upm.common.job.entities.MeasurementObject")));
         saveRealTimeDataMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("saveRealTimeData", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")), mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
         saveRealTimeTemplateMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("saveRealTimeTemplate", pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
         stopMonitorMethod = (rtCommonRemoteIntfClass != null ? rtCommonRemoteIntfClass : (rtCommonRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf"))).getMethod("stopMonitor", longClass != null ? longClass : (longClass = loadClass("java.lang.Long")), pmMonitorClass != null ? pmMonitorClass : (pmMonitorClass = loadClass("com.fenterix.inms.upm.common.realtime.PMMonitor")));
      } catch (NoSuchMethodException e) {
         // A missing method becomes NoSuchMethodError. Being an Error, it leaves the initializer
         // unwrapped; the class then fails initialization, and later attempts to use it raise
         // NoClassDefFoundError.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }
}
