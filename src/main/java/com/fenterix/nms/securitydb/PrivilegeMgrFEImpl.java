/*
 * Implements PrivilegeMgr by forwarding every create, delete and update call, plus
 * getPrivilegeTree, getPriviegeMapping and getPrivilegeRelation, to a back-end PrivilegeMgr given
 * to the constructor. Read methods not overridden here, such as readPrivilege, getRowCount and
 * readRoles, are inherited from PrivilegeMgrBase and query the database directly. Results and
 * exceptions from the back end pass through unchanged.
 */
package com.fenterix.nms.securitydb;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

/**
 * Front-end PrivilegeMgr that delegates to a back-end PrivilegeMgr
 */
public class PrivilegeMgrFEImpl extends PrivilegeMgrBase implements PrivilegeMgr
{
  /**
   * Receives every forwarded call; the no-argument constructor leaves it null, so it must be set
   * before any forwarding method is used.
   */
  public PrivilegeMgr thePrivilegeMgrBE;

  /**
   * Default Constructor
   */
  public PrivilegeMgrFEImpl() throws RemoteException
  {
  }

  /**
   * Constructor
   */
  public PrivilegeMgrFEImpl(PrivilegeMgr privilegemgrbe)
  {
    thePrivilegeMgrBE = privilegemgrbe;
  }

  @Override
  public Privilege createPrivilege(String privilegeid, String name,
                                   String description,int status,int type) throws RemoteException,
                                                   SQLException
  {
    return thePrivilegeMgrBE.createPrivilege(privilegeid, name, description,status,type);
  }

  @Override
  public Privilege createPrivilege(Privilege privilege) throws RemoteException,
                                                               SQLException
  {
    return thePrivilegeMgrBE.createPrivilege(privilege);
  }

  @Override
  public void deletePrivilege(int id) throws RemoteException, SQLException
  {
    thePrivilegeMgrBE.deletePrivilege(id);
  }

  @Override
  public void deletePrivilege(Privilege privilege) throws RemoteException,
                                                          SQLException
  {
    thePrivilegeMgrBE.deletePrivilege(privilege);
  }

  @Override
  public void updatePrivilege(int id, String privilegeid, String name,
                              String description,int status,int type) throws RemoteException,
                                                      SQLException
  {
    thePrivilegeMgrBE.updatePrivilege(id, privilegeid, name, description,
        status,type);
  }

  @Override
  public void updatePrivilege(Privilege privilege) throws RemoteException,
                                                          SQLException
  {
    thePrivilegeMgrBE.updatePrivilege(privilege);
  }


   /*
    * get the structure of internal privilege tree.
    */
  @Override
  public List getPrivilegeTree() throws RemoteException,SQLException{
      // Overrides the database query in PrivilegeMgrBase, so the tree comes from the back end
      // rather than from this object's own queries.
      return thePrivilegeMgrBE.getPrivilegeTree();
  }
  
  @Override
  public PrivilegeMapping getPriviegeMapping(String privlegeType)
                                              throws RemoteException,
                                                    SQLException
  {
    return thePrivilegeMgrBE.getPriviegeMapping(privlegeType);
  }

  @Override
  public PrivilegeRelation getPrivilegeRelation() throws RemoteException
  {
    return thePrivilegeMgrBE.getPrivilegeRelation();
  }
}
