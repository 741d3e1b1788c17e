/*
 * Runs data-source commands on the client by forwarding them to a remote data-source service, and
 * records create and remove outcomes in the operation log. getInstance builds the one shared
 * executor, which registers itself under CMD_DATASOURCE. init must then receive a remote object
 * implementing DataSourceRemoteIntf before actionSelected can reach the service. actionSelected
 * picks the remote call by command ID, unpacks its argument from the Object[] in paras, and
 * returns the remote result or null. clear removes the registration and drops the remote reference
 * and the shared instance, so a later getInstance starts over.
 */
package com.fenterix.inms.upm.client.datasource;

import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.List;

public class DataSourceCmdExecutor extends CmdExecutor
{

  /**
   * Command IDs are consecutive offsets from this base, so the four actions get distinct values
   * one to four above it.
   */
  static final int baseAction = 0xa001;

  public static final int CMD_ACTION_GETDATASOURCES = baseAction + 1;

  public static final int CMD_ACTION_CREATEDATASOURCE = baseAction + 2;

  public static final int CMD_ACTION_REMOVEDATASOURCE = baseAction + 3;
  
  public static final int CMD_ACTION_GETDATASOURCEBYID = baseAction + 4;

  /**
   * Stays null until init gets a matching remote object; the remote cases in actionSelected then
   * throw inside its try and yield null.
   */
  DataSourceRemoteIntf dataSourceRemoteIntf = null;

  private static DataSourceCmdExecutor instance;

  /**
   * Synchronized so that concurrent first calls create and register only one executor.
   */
  public static synchronized DataSourceCmdExecutor getInstance()
  {
    if (instance == null)
    {
      instance = new DataSourceCmdExecutor();
    }
    return instance;
  }

  private DataSourceCmdExecutor()
  {
    putToTable(CMD_DATASOURCE, this);
  }

  /**
   * An object that does not implement DataSourceRemoteIntf is ignored, leaving the reference and
   * isInitialized as they were.
   */
  public void init(Remote remoteSvr)
  {
    if (remoteSvr instanceof DataSourceRemoteIntf)
    {
      dataSourceRemoteIntf = (DataSourceRemoteIntf) remoteSvr;
      isInitialized = true;
    }
  }

  /**
   * paras must be an Object[] whose first element is the call argument; a wrong parameter type, an
   * unknown ID or a failing remote call all end in a null result.
   */
  protected Object actionSelected(int cmdID, Object paras)
  {
    Object result = null;
    try
    {
      switch (cmdID)
      {
        case CMD_ACTION_GETDATASOURCES:
          result = dataSourceRemoteIntf.getDataSources();
          break;
        case CMD_ACTION_GETDATASOURCEBYID:
          result =  dataSourceRemoteIntf.getDataSource((Integer) ((Object[]) paras)[0]);
          break;          
        case CMD_ACTION_CREATEDATASOURCE:

          // The returned OperationResult is read below as carrying the affected DataProfile in
          // user object 1, and the log text is built from that profile.
          OperationResult createResult = dataSourceRemoteIntf.createDataSource(
              (DataSource) ((Object[]) paras)[0]);
          // Any exception while building the log text or logging is printed, and the remote result
          // is still returned unchanged.
          try
          {

            DataProfile dataProfile = (DataProfile) createResult.getUserObject1();
            String dataSourceNameList = "";
            // Joins the profile's data source names, e.g. sources named A and B give "[A, B]".
            for (int i = 0; (i < dataProfile.getDataSources().size()); i++)
            {
              if (dataSourceNameList.equals(""))
              {
                dataSourceNameList = "[" + ( (DataSource) dataProfile.getDataSources().get(
                    i)).getName();
              }
              else
              {
                dataSourceNameList += ", " + ( (DataSource) dataProfile.getDataSources().get(
                    i)).getName();
              }
            }
            dataSourceNameList += "]";

            String operationObj = TextResource.getText("dp_label_name") + ": " +
                dataProfile.getName();
            // With ID 7, profile P and sources A and B this gives "ID: 7, <name label>: P, <list
            // label>: [A, B]", the labels coming from TextResource.
            String remarkStr = "ID: " + dataProfile.getID() + ", " + TextResource.getText(
                "dp_label_name") + ": " + dataProfile.getName() + ", " +
                TextResource.getText("dp_title_ds_list") + ": " + dataSourceNameList;

            // The log entry status is 1 on success and -1 on failure; every other field is the
            // same either way.
            if (createResult.isSuccess())
            {
              PMLogMgr.getInstance().log(3,
                                         operationObj,
                                         "Create_DataProfile",
                                         remarkStr,
                                         (short) 1);
            }
            else
            {
              PMLogMgr.getInstance().log(3,
                                         operationObj,
                                         "Create_DataProfile",
                                         remarkStr,
                                         (short) -1);
            }
            result =  createResult;
          }
          catch (Exception e)
          {
            System.out.println("Debug:" + e);
            result = createResult;
          }
          break;

        case CMD_ACTION_REMOVEDATASOURCE:

          OperationResult removeResult = dataSourceRemoteIntf.removeDataSource( (DataSource) ( (
              Object[]) paras)[0]);

          try
          {
            // The log text here is built from the same first parameter, read as a DataProfile; any
            // exception in this block is printed and removeResult is still returned.
            DataProfile dataProfile = (DataProfile) ( (Object[]) paras)[0];
            String dataSourceNameList = "";
            for (int i = 0; (i < dataProfile.getDataSources().size()); i++)
            {
              if (dataSourceNameList.equals(""))
              {
                dataSourceNameList = "[" + ( (DataSource) dataProfile.getDataSources().get(
                    i)).getName();
              }
              else
              {
                dataSourceNameList += ", " + ( (DataSource) (dataProfile.getDataSources().get(
                    i))).getName();
              }
            }
            dataSourceNameList += "]";

            String operationObj = TextResource.getText("dp_label_name") + ": " +
                dataProfile.getName();
            String remarkStr = "ID: " + dataProfile.getID() + ", " + TextResource.getText(
                "dp_label_name") + ": " + dataProfile.getName() + ", " +
                TextResource.getText("dp_title_ds_list") + ": " + dataSourceNameList;
            if (removeResult.isSuccess())
            {
              PMLogMgr.getInstance().log(3,
                                         operationObj,
                                         "Remove_DataProfile",
                                         remarkStr,
                                         (short) 1);
            }
            else
            {
              PMLogMgr.getInstance().log(3,
                                         operationObj,
                                         "Remove_DataProfile",
                                         remarkStr,
                                         (short) -1);
            }
            result =  removeResult;
          }
          catch (Exception e)
          {
            System.out.println("Debug:" + e);
            result =  removeResult;
          }
          break;

        default:
          result =  null;
          break;
      }
    }
    catch (Exception ex)
    {
      result = null;
    }
    return result;
  }

  /**
   * Reverses the constructor's registration and resets the shared instance, so the next
   * getInstance creates and registers a new executor.
   */
  public void clear()
  {
    deleteFromTable(CMD_DATASOURCE);
    dataSourceRemoteIntf = null;
    instance = null;
  }

  /**
   * Returns a new empty list whatever is passed in.
   */
  public List authorizeJobGroups(List jobGroups)
  {
    return new ArrayList();
  }
}
