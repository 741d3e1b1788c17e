/*
 * Routes CMI requests across stores. A single lazily created instance sends writes only to the
 * database store and sends reads to the database store, then to the file store. Add, modify and
 * delete first check existence through the combined read path. Each then applies the change to
 * every write store in order, stopping at the first non-zero result code. List reads merge the
 * results of every read store without removing duplicates, and name lookups return the first
 * store's hit.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.util.misc.OperationResult;

import java.util.ArrayList;
import java.util.List;

public class CMIDataSourceMgr
{

private static CMIDataSourceMgr instance = null;

private CMIDBDataSource dbDataSource = null;
private CMIFileDataSource fileDataSource = null;

/**
 * Order matters: write stores are applied in list order and read stores are searched in list
 * order, so the database store wins name lookups over the file store.
 */
private List writeDSList = null;
private List readDSList = null;

private CMIDataSourceMgr()
{

    dbDataSource = new CMIDBDataSource();
    fileDataSource = new CMIFileDataSource();

    writeDSList = new ArrayList();
    readDSList = new ArrayList();

    writeDSList.add(dbDataSource);

    readDSList.add(dbDataSource);
    readDSList.add(fileDataSource);
}

/**
 * Synchronized so that concurrent first calls build only one manager and load the database cache
 * only once.
 */
public static synchronized CMIDataSourceMgr getInstance()
{
    if (instance == null)
    {
        instance = new CMIDataSourceMgr();
    }
    return instance;
}

/**
 * Returns code 4 when getCMIByName finds the item's name and type in any read store, including the
 * file store, which takes no writes. Otherwise it returns the first failing write result, or code
 * 0.
 */
public OperationResult addCMI(CustomizedMI cmi)
{

    //check whether the cmi already exists
    if (checkCMIExist(cmi) == true)
    {
        return newOperationResult(4,
                CMIConstant.CMISERVICE_CMI_ALREADY_EXISTS_MSG);
    }

    OperationResult isSucceed = newOperationResult(0,
            CMIConstant.CMISERVICE_SUCCESS_MSG);
    for (int i = 0; i < writeDSList.size(); i++)
    {
        CMIDataSource cmiDataSource = (CMIDataSource) writeDSList.get(i);
        OperationResult op = cmiDataSource.addCMI(cmi);
        if (op.getErrorCode() != 0)
        {
            isSucceed = op;
            break;
        }
    }

    return isSucceed;
}

/**
 * Returns code 5 when no read store knows the item; an item found only in the file store passes
 * this check but is still written only to the database store.
 */
public OperationResult modifyCMI(CustomizedMI cmi)
{
    //	check whether the cmi exists
    if (checkCMIExist(cmi) == false)
    {
        return newOperationResult(5,
                CMIConstant.CMISERVICE_CMI_DOSE_NOT_EXIST_MSG);

    }

    //	begin modify cmi , explicitly
    OperationResult isSucceed = newOperationResult(0,
            CMIConstant.CMISERVICE_SUCCESS_MSG);

    for (int i = 0; i < writeDSList.size(); i++)
    {
        CMIDataSource cmiDataSource = (CMIDataSource) writeDSList.get(i);
        OperationResult op = cmiDataSource.modifyCMI(cmi);
        if (op.getErrorCode() != 0)
        {
            isSucceed = op;
            break;
        }
    }

    return isSucceed;
}

public OperationResult deleteCMI(CustomizedMI cmi)
{
    //check whether the cmi exists
    if (checkCMIExist(cmi) == false)
    {
        return newOperationResult(5,
                CMIConstant.CMISERVICE_CMI_DOSE_NOT_EXIST_MSG);
    }

    //begin delete cmi , explicitly
    OperationResult isSucceed = newOperationResult(0,
            CMIConstant.CMISERVICE_SUCCESS_MSG);
    for (int i = 0; i < writeDSList.size(); i++)
    {
        CMIDataSource cmiDataSource = (CMIDataSource) writeDSList.get(i);
        OperationResult op = cmiDataSource.deleteCMI(cmi);
        if (op.getErrorCode() != 0)
        {

            isSucceed = op;
            break;
        }
    }

    return isSucceed;
}

/**
 * A null type means no filter, returning the same merged list as getAllCMI.
 */
public List getAllCMIByMT(MeasurementType mt)
{
    List result = new ArrayList();
    if (mt == null)
    {
        result = getAllCMI();
    }
    else
    {
        for (int i = 0; i < readDSList.size(); i++)
        {
            CMIDataSource cmiDataSource = (CMIDataSource) readDSList.get(i);
            List tmpList = cmiDataSource.getAllCMIByMT(mt);
            if (tmpList != null && tmpList.size() > 0)
            {
                result.addAll(tmpList);
            }
        }
    }
    return result;

}

public List getAllCMI()
{
    List result = new ArrayList();

    for (int i = 0; i < readDSList.size(); i++)
    {
        CMIDataSource cmiDataSource = (CMIDataSource) readDSList.get(i);
        List tmpList = cmiDataSource.getAllCMI();
        if (tmpList != null && tmpList.size() > 0)
        {
            result.addAll(tmpList);
        }
    }

    return result;

}

/**
 * Returns null when no read store has a match.
 */
public CustomizedMI getCMIByName(String name, int type)
{
    CustomizedMI cmi = null;
    CustomizedMI tmp = null;
    for (int i = 0; i < readDSList.size(); i++)
    {
        CMIDataSource cmiDataSource = (CMIDataSource) readDSList.get(i);
        tmp = cmiDataSource.getCMIByName(name, type);
        if (tmp != null)
        {
            cmi = tmp;
            break;
        }
    }

    return cmi;
}

public boolean checkCMIByName(String name, int type)
{
    if (getCMIByName(name, type) != null)
    {
        return true;
    }
    else
    {
        return false;
    }
}

/**
 * Looks the item up by its name and type, so the item and its NamePair must not be null.
 */
private boolean checkCMIExist(CustomizedMI cmi)
{
    if (getCMIByName(cmi.getNamePair().name, cmi.getType()) != null)
    {
        return true;
    }
    else
    {
        return false;
    }

}

private OperationResult newOperationResult(int errorCode, String msg)
{
    OperationResult or = new OperationResult();
    or.setErrorCode(errorCode);
    or.setMessage(msg);
    return or;
}
}
