/*
 * Dispatches common-info commands from the client to a remote CommonInfoRemoteIntf proxy, with
 * each integer action id selecting one remote call. Each call passes the current user's id plus
 * arguments unpacked from a single param object. One static instance is created lazily by
 * getInstance, and the constructor registers it in the CmdExecutor table. init must then hand in a
 * proxy of the right type before any command can reach the server, and clear unregisters the
 * instance and drops both the proxy and the instance. actionSelected checks the param's runtime
 * type for each case, returns an illegal-parameter object from UnifiedErrorHandler on a mismatch,
 * and turns exceptions into returned values instead of throwing them.
 */
package com.fenterix.inms.upm.client.comInfo;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupMember;
import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;
import com.fenterix.inms.upm.common.datasource.DataSource;

import java.rmi.Remote;

/**
 * <p>The CommInfoCmdExecutor class could be instanced by other classes with the
 * same JVM. The limit of the number of the instance is 1. The class is managed
 * such as Singleton model.</p>
 *
 */
public class CommInfoCmdExecutor extends CmdExecutor
{
    /**
     * Most action ids are offsets from this base, so GetOMCs is 0x1001 + 1 = 0x1002 and
     * GetMaxCountForOnCommand is 0x1001 + 26 = 0x101B; callers pass these values as the id that
     * selects a case in actionSelected.
     */
    static final int baseAction = 0x1001;
    public static final int CMD_ACTION_GetOMCs              = baseAction + 1;
    public static final int CMD_ACTION_GetNETypes           = baseAction + 2;
    public static final int CMD_ACTION_GetMeasurementInfo   = baseAction + 3;
    public static final int CMD_ACTION_GetMeasurementType   = baseAction + 4;
    public static final int CMD_ACTION_AddMeasurementItem   = baseAction + 5;
    public static final int CMD_ACTION_DeleteMeasurementItem = baseAction + 6;
    public static final int CMD_ACTION_ModifyMeasurementItem = baseAction + 7;
    public static final int CMD_ACTION_GetReportSQL          = baseAction + 8;
    public static final int CMD_ACTION_GetAllMeasurementItems = 9;
    public static final int CMD_ACTION_GetObjectGroupTypes     = baseAction + 10;
    public static final int CMD_ACTION_GetGroupInfo           = baseAction + 11;
    public static final int CMD_ACTION_AddObjectGroup          = baseAction + 12;
    public static final int CMD_ACTION_ModifyObjectGroup       = baseAction + 13;
    public static final int CMD_ACTION_DeleteObjectGroup       = baseAction + 14;
    public static final int CMD_ACTION_AddObjectGroupMemeber   = baseAction + 15;
    public static final int CMD_ACTION_DeleteObjectGroupMemeber = baseAction + 16;
    public static final int CMD_ACTION_GetCombinationTypes     = baseAction + 17;
    public static final int CMD_ACTION_GetCombinationInfo      = baseAction + 18;
    public static final int CMD_ACTION_AddCombinationMember    = baseAction + 19;
    public static final int CMD_ACTION_DeleteCombinationMember = baseAction + 20;
    public static final int CMD_ACTION_getIndexItemsByJobgroup  = baseAction + 21;
    public static final int CMD_ACTION_isMesTypeSetForMA        = baseAction + 22;
    public static final int CMD_ACTION_getMeasurementTypeByJobgroup        = baseAction + 23;
    public static final int CMD_ACTION_isMySQL        = baseAction + 24;
    public static final int CMS_ACTION_getGroupObjectByJobGroup         = baseAction + 25;
    public static final int CMD_ACTION_GetMaxCountForOnCommand         = baseAction + 26;
    //singleton model
    static CommInfoCmdExecutor executor = null;
    //remote proxy object
    CommonInfoRemoteIntf comInfoServerAPI = null;

    /**
     * <p>Constructor</p>
     */
    private CommInfoCmdExecutor()
    {
        // Registration happens as soon as the object is built, so the private constructor reached
        // through getInstance is the only way an executor enters the table under CMD_COMMINFO.
        putToTable(CmdExecutor.CMD_COMMINFO, this);
    }

    /**
     * <p>Get a singleton object of the class</p>
     * <p>The method provide the only way to instance the class</p>
     *
     * @return the instance of CommInfoCmdExecutor
     */
    public static CommInfoCmdExecutor getInstance()
    {
        // The instance is created on first use; after clear sets executor back to null, the next
        // call builds a new instance, which registers itself again.
        if (executor == null)
        {
            executor = new CommInfoCmdExecutor();
        }
        return executor;
    }

    /**
     * <p>The method can set remote proxy object and set the flag of the obejct.</p>
     * <p>The remote proxy object could be invoked after initial.</p>
     */
    public void init(Remote remoteSvr)
    {
        // A server object of any other type is ignored: the proxy keeps its previous value and
        // isInitialized is left unchanged.
        if (remoteSvr instanceof CommonInfoRemoteIntf)
        {
            this.comInfoServerAPI = (CommonInfoRemoteIntf)remoteSvr;
            this.isInitialized = true;
        }
    }

    /**
     * Runs one command: id picks the remote call and param carries its arguments, either as a bare
     * value or as an Object[] whose positions are fixed for each case; the result is always
     * returned as an Object, never thrown.
     */
    protected Object actionSelected(int id, Object param)
    {
        // The id is read again on every call from ClientResource.userID, which stays -1 until
        // ClientResource.initClientResource assigns the logged-in client's id.
        long clientId = ClientResource.userID;
        Object[] objs = null;
        try
        {
            switch (id)
            {
            case CMD_ACTION_GetOMCs:
                return comInfoServerAPI.getOMCs(clientId);
            case CMD_ACTION_GetNETypes:
                // A null param fails this instanceof test, and the getClass() call that follows
                // then throws NullPointerException, which the outer catch returns as a NONE; the
                // same holds for every type check below.
                if (!(param instanceof String) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(String.class, param.getClass());
                }
                return comInfoServerAPI.getNETypes(clientId, (String)param);
            case CMD_ACTION_GetMeasurementInfo:
            {
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                // Element 0 is the OMC type and element 1 the NE type; a shorter array or a
                // non-String element throws, and the outer catch reports it as a NONE.
                objs = (Object[])param;
                String omcType = (String)objs[0];
                String neType = (String)objs[1];
                return comInfoServerAPI.getMeasurementInfo(clientId, omcType, neType);
            }
            case CMD_ACTION_GetMeasurementType:
            {
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                // The expected order is OMC type, NE type, measurement-type-set name,
                // measurement-type name, then NE version, so the array needs at least five String
                // elements.
                objs = (Object[])param;
                String omcTypeName = (String)objs[0];
                String neTypeName = (String)objs[1];
                String mtsName = (String)objs[2];
                String mtName = (String)objs[3];
                String neVersion = (String)objs[4];
                MeasurementType mesType = comInfoServerAPI.getMeasurementType(clientId, omcTypeName,
                        neTypeName, mtsName, mtName, neVersion);
                // These stderr lines only trace the request arguments and the returned object;
                // they do not change the result.
                System.err.println( "get MeasurementType from server!" );
                System.err.println( omcTypeName );
                System.err.println( neTypeName );
                System.err.println( mtsName );
                System.err.println( mtName );
                System.err.println( mesType );
                System.err.println( neVersion );
                return mesType;
            }
            case CMD_ACTION_GetReportSQL:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[]) param;
                // objs[0] must be a Long (an Integer there fails the cast), followed by two
                // Strings.
                return comInfoServerAPI.getReportSQL(clientId, (Long)objs[0], (String)objs[1], (String)objs[2]);
            case CMD_ACTION_GetAllMeasurementItems:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[]) param;
                // Expects a Long at position 0 and a Boolean at position 1.
                return comInfoServerAPI.getAllMeasurementItems(clientId, (Long)objs[0], (Boolean)objs[1]);

            case CMD_ACTION_GetObjectGroupTypes:
                if (!(param instanceof String) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(String.class, param.getClass());
                }
                return comInfoServerAPI.getObjectGroupTypes(clientId, (String)param);
            case CMD_ACTION_GetGroupInfo:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                return comInfoServerAPI.getGroupInfo(clientId, (String)objs[0], (String)objs[1]);

            case CMD_ACTION_AddObjectGroup:
                if (!(param instanceof ObjectGroup) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(ObjectGroup.class, param.getClass());
                }
                // The result is wrapped in a Boolean so that it can be returned through this
                // method's Object return type; the other add, modify and delete cases below do the
                // same.
                return new Boolean(comInfoServerAPI.addObjectGroup(clientId, (ObjectGroup)param));
            case CMD_ACTION_ModifyObjectGroup:
                if (!(param instanceof ObjectGroup) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(ObjectGroup.class, param.getClass());
                }
                return new Boolean(comInfoServerAPI.modifyObjectGroup(clientId, (ObjectGroup)param));
            case CMD_ACTION_DeleteObjectGroup:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // The array must hold three Strings, in the order the remote method takes them.
                return new Boolean(comInfoServerAPI.deleteObjectGroup(clientId,
                    (String)objs[0], (String)objs[1], (String)objs[2]));

            case CMD_ACTION_AddObjectGroupMemeber:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // The first three elements are Strings and the fourth must be an
                // ObjectGroupMember.
                return new Boolean(comInfoServerAPI.addObjectGroupMemeber(clientId,
                    (String)objs[0], (String)objs[1], (String)objs[2], (ObjectGroupMember)objs[3]));

            case CMD_ACTION_DeleteObjectGroupMemeber:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                return new Boolean(comInfoServerAPI.deleteObjectGroupMemeber(clientId,
                    (String)objs[0], (String)objs[1], (String)objs[2], (String)objs[3]));
            case CMD_ACTION_GetCombinationTypes:
                if (!(param instanceof String) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(String.class, param.getClass());
                }
                return comInfoServerAPI.getCombinationTypes(clientId, (String)param);
            case CMD_ACTION_GetCombinationInfo:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                return comInfoServerAPI.getCombinationInfo(clientId, (String)objs[0], (String)objs[1]);

            case CMD_ACTION_AddCombinationMember:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // objs[2] must be an Integer; a null there throws NullPointerException on
                // intValue(), which the outer catch returns as a NONE.
                return new Boolean(comInfoServerAPI.addCombinationMember(clientId,
                    (String)objs[0], (String)objs[1], ((Integer)objs[2]).intValue() ));

            case CMD_ACTION_DeleteCombinationMember:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                return new Boolean(comInfoServerAPI.deleteCombinationMember(clientId,
                    (String)objs[0], (String)objs[1], (String)objs[2]));
            case CMD_ACTION_getIndexItemsByJobgroup:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // Only the Long at position 0 is used; any further elements are ignored.
                return comInfoServerAPI.getIndexItemsByJobgroup(clientId, (Long)objs[0]);
            case CMD_ACTION_isMesTypeSetForMA:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // Expects four Strings, passed through in array order.
                return new Boolean(comInfoServerAPI.isMesTypeSetForMA(clientId,
                    (String)objs[0],
                    (String)objs[1],
                    (String)objs[2],
                    (String)objs[3]));
            case CMD_ACTION_getMeasurementTypeByJobgroup:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                objs = (Object[])param;
                // The job group id arrives as a String at position 0, not as a Long as in the
                // getIndexItemsByJobgroup case.
                return comInfoServerAPI.getMeasurementTypeByJobGroupId(clientId,
                    (String)objs[0]);
            case CMD_ACTION_isMySQL:
                return comInfoServerAPI.isMySql( );
            case CMS_ACTION_getGroupObjectByJobGroup:
                if (!(param instanceof Object[]) ) {
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
                // This inner catch runs before the outer one, so any exception here, including one
                // thrown by the remote call or by an unset proxy, is reported as an
                // illegal-parameter object rather than a NONE.
                try{
                    objs = (Object[])param;
                    return  comInfoServerAPI.getGroupObjectInJobGroup((DataSource)objs[0]);
                }catch (Exception e) {
                    e.printStackTrace();
                    System.err.println( "The param is not correct" );
                    return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, param.getClass());
                }
            case CMD_ACTION_GetMaxCountForOnCommand:
                // The count is boxed so that it can be returned as an Object.
                return new Integer( comInfoServerAPI.getMaxCountForOnCommand() );
            default:
                // Any id without a case lands here and gets a NONE whose text is the localized
                // unknown_cmdid message followed by the id; for example, id 5 produces that
                // message followed by "5".
                return new NONE(TextResource.getText("unknown_cmdid") + id);
            }
        }catch (Exception e)
        {
            // Every other exception from unpacking or from the remote call ends up here, including
            // the NullPointerException thrown when init has not set a proxy, and it is returned as
            // a NONE wrapping the exception.
            return new NONE(e);
        }
    }

    /**
     * <p>Clear, the method make the obejct return to initial status</p>
     */
    public void clear()
    {
        // After this, getInstance builds and registers a new executor, which needs init again
        // before its remote calls can work.
        deleteFromTable(CmdExecutor.CMD_COMMINFO);
        this.comInfoServerAPI = null;
        executor = null;
    }
}
