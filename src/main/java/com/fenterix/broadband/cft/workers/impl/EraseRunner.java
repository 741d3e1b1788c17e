/*
 * Erases the given files from one node through the remote load service, one at a time, while
 * holding that node in ConcurrentManager. Before each file it checks the blocker's cancel flag and
 * the path rules in allowErase. Each attempted erase is logged and printed with its outcome. When
 * the loop ends, is cancelled or throws, the node is released and the blocker is passed so a
 * waiting caller can continue.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.client.LogInfoWrapper;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.loader.EraseContext;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;
import com.fenterix.broadband.cft.workers.ConcurrentManager;
import com.fenterix.broadband.cft.workers.IBlocker;
import com.fenterix.broadband.cft.workers.IConcurrentErrorReporter;
import com.fenterix.common.topo.model.UMapLeaf;

import java.rmi.RemoteException;

public class EraseRunner
    extends IOperRunner
{
    private final IUnit nodeUnit;
    private final IUnit[] units;
    /**
     * Topology node behind nodeUnit, which EraseContext needs.
     */
    private UMapLeaf node;

    public EraseRunner(final IConcurrentErrorReporter ccErrorReporter,
                       final IBlocker blocker,
                       final IUnit nodeUnit,
                       final IUnit[] units)
    {
        super(ccErrorReporter, blocker);
        this.nodeUnit = nodeUnit;
        this.units = units;
        this.node = (UMapLeaf)nodeUnit.getUserObject();
    }

    public String getDisplayName()
    {
        return null;
    }

    public String getName()
    {
        return null;
    }

    /**
     * The concurrency check sits before the try, so this early return never reaches the finally;
     * in that case checkConcurrent passes the blocker itself.
     */
    public void run()
    {
        if (!checkConcurrent(nodeUnit))
        {
            return;
        }
        try
        {
            ConcurrentManager.getInstance().addOperatingUnit(nodeUnit);
            for (int i = 0; i < units.length; i++)
            {
        	// Cancellation is seen only between files: files erased before it stay erased, and the
        	// finally still releases the node.
        	if(blocker.isCancelFlag()){
            	    ServiceAccessor.getConsole().printError(nodeUnit.getName()
                        + ": " + UIResource.getString("message.erase.file.canceled"));
            	    return;
                }
                // Refused files are shown on the console only, are not sent to the log, and the
                // loop moves on.
                if (!allowErase(units[i]))
                {
                    String logDesc =
                          new StringBuffer(UIResource.
                                           getString("message.erase.nopermission"))
                          .append(" " + units[i].getName()).toString();
                    ServiceAccessor.getConsole().printError(nodeUnit.getName()
                          + ": " + logDesc);
                    continue;
                }

                NodeLoadPara loadPara =
                      (NodeLoadPara)units[i].getLoadInfo();
                EraseContext eraseContext = new EraseContext(node,
                      loadPara.getPath(), loadPara.getPort());
                String logDesc = "";
                LogInfoWrapper logInfo;
                // A nonzero result names its cause through the error.reason text for that code,
                // while a RemoteException gives a failure entry with no reason. Failure entries
                // pass false as the third log argument, success entries use the two-argument form.
                try
                {
                    int result = ServiceAccessor.getLoadService().
                          eraseNodeFile(eraseContext);
                    if (result == 0)
                    {
                        logDesc =
                              new StringBuffer(UIResource.
                                               getString("message.erase.file"))
                              .append(" " + units[i].getName())
                              .append(" " + UIResource.getString("on.nodeside"))
                              .append(
                              " " + UIResource.getString("message.success"))
                              .toString();
                        logInfo = new LogInfoWrapper(nodeUnit.getName(), logDesc);
                    }
                    else
                    {
                        logDesc =
                              new StringBuffer(UIResource.
                                               getString("message.erase.file"))
                              .append(" " + units[i].getName())
                              .append(" " + UIResource.getString("message.failure"))
                              .append(UIResource.
                                      getString("error.reason" + result))
                              .toString();
                        logInfo = new LogInfoWrapper(nodeUnit.getName(), logDesc, false);
                    }
                }
                catch (RemoteException e)
                {
                    logDesc =
                          new StringBuffer(UIResource.
                                           getString("message.erase.file"))
                          .append(" " + units[i].getName())
                          .append(
                          " " + UIResource.getString("message.failure"))
                          .toString();
                    logInfo = new LogInfoWrapper(nodeUnit.getName(), logDesc, false);
                }
                ServiceAccessor.log(logInfo);
                ServiceAccessor.getConsole().printInfo(nodeUnit.getName()
                      + ": " + logDesc);
            }
        }
        finally
        {
            ConcurrentManager.getInstance().removeOperatingUnit(nodeUnit);
            breakBlocker();
        }
    }

    /**
     * Refuses any path ending in system.key or containing /boot/, so /flash/boot/kernel.bin and
     * /data/system.key are both kept; all other paths may be erased.
     */
    protected boolean allowErase(IUnit unit)
    {
        NodeLoadPara loadPara =
              (NodeLoadPara)unit.getLoadInfo();
        String path = loadPara.getPath();
        if (path.endsWith("system.key"))
        {
            return false;
        }
        if (path.indexOf("/boot/") != -1)
        {
            return false;
        }
        return true;
    }
}
