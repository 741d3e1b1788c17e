/*
 * Implements the naming service on top of the shared counter table. Only the two-argument generate
 * produces anything: it joins the container, the type and the next counter value. Every other
 * method throws a RemoteException.
 */
package com.fenterix.inms.topodb.naming;

import java.rmi.RemoteException;

public class NamingServiceImpl
    implements NamingService {
  /**
   * Fetching the singleton here means that the first construction of this class loads the counters
   * and starts their sync thread.
   */
  private MappingTable map = MappingTable.getInstance();

  public NamingServiceImpl() {
  }

  public void initilize(String[] args) throws RemoteException {
  }

  public String generate(String containerName, String moType) throws
      RemoteException {
    // The counter is raised even when the caller discards the name, so numbers are never reused.
    int currentSeqKey = map.createSeq(moType);
    // Container "net1", type "Router" and counter 3 give "net1_Router#3". With a null container
    // the result is "Router#3".
    if (containerName != null) {
      return containerName + NAME_SEP + moType +
          TYPE_SEP + currentSeqKey;
    }
    return moType + TYPE_SEP + currentSeqKey;
  }

  public String generate(String keyName, String moType, String keyValue) throws
      RemoteException {
    throw new RemoteException("The method is deprecated");
  }

  public boolean update(String moName, String instance) throws RemoteException {
    throw new RemoteException("The method is deprecated");
  }

  public void delete(String moName) throws RemoteException {
    throw new RemoteException("The method is deprecated");
  }

  public String lookup(String moName) throws RemoteException {
    throw new RemoteException("The method is deprecated");
  }

}
