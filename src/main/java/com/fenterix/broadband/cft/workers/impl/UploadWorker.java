/*
 * Turns an upload request into a queued runner: beforeExecute checks there is something to send,
 * doExecute queues one FilesUploadRunner on the shared upload runner manager, and that runner
 * later, on a manager thread, marks the node busy, shows its two progress bars and walks the
 * chosen node files, making each folder and file again under the destination's current unit. In
 * client mode a loader for the node's type moves each file with the part bar as its progress
 * callback; otherwise the server moves it while a ProgressSimulator polls its progress. The
 * destination is refreshed at the end.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.client.LogInfoWrapper;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.client.ui.NodeFilePane;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.config.UnsupportedNodeException;
import com.fenterix.broadband.cft.loader.INodeLoader;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.loader.LoaderFactory;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ClientFileUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;
import com.fenterix.broadband.cft.unit.impl.ServerFileUnit;
import com.fenterix.broadband.cft.workers.ConcurrentManager;
import com.fenterix.broadband.cft.workers.IProcess;
import com.fenterix.broadband.cft.workers.IProcessPair;
import com.fenterix.broadband.cft.workers.IRunner;
import com.fenterix.broadband.cft.workers.IUploadDestination;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.rmi.RemoteException;

import javax.swing.SwingUtilities;

/**
 * Runs an upload (node files to this host's or the server's files) as a runner queued on the
 * upload runner manager: the counterpart of DownLoadWorker.
 */
public class UploadWorker
    extends LoadWorker
{
    private IUploadDestination dest;
    private NodeFilePane src;

    public UploadWorker(IUploadDestination dest, NodeFilePane src)
    {
        super(ServiceAccessor.getUploadRunnerManager());
        this.dest = dest;
        this.src = src;
        // Starts a thread running the manager's dispatch loop, which hands out queued runners
        // until the manager is closed.
        new Thread(runnerManager, "UploadRunnerManagerThread").start();
    }

    /**
     * Files of one node are chosen on the node side and the destination takes them.
     */
    protected boolean beforeExecute()
    {
        // Short-circuits, so the destination is only checked once there is a selection and a
        // source node.
        return src.getSelectedUnits().length > 0 && src.getSrcNode() != null
               && dest.checkUploadDestination();
    }

    public void doExecute()
    {
        // The selection, the destination's current unit as base, and the node are read now, on the
        // calling thread, though the runner may start later.
        runnerManager.addRunner(new FilesUploadRunner(src.getSelectedUnits(),
                                                      dest.getCurrentUnit(),
                                                      src.getSrcNode()));
    }

    private void refreshDest()
    {
        // dest.refresh runs on the Swing event thread: directly when already there, otherwise
        // posted, since the runner calls this from a worker thread.
        if (SwingUtilities.isEventDispatchThread())
        {
            dest.refresh();
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    dest.refresh();
                }
            });
        }
    }

    class FilesUploadRunner
        implements IRunner
    {
        private IUnit[] srcUnits;
        private IUnit baseUnit;
        private IUnit nodeUnit;
        private UMapLeaf node;
        private IProcessPair processPair;
        private INodeLoader loader;

        public FilesUploadRunner(IUnit[] srcUnits, IUnit baseUnit, IUnit nodeUnit)
        {
            this.srcUnits = srcUnits;
            this.baseUnit = baseUnit;
            this.nodeUnit = nodeUnit;
            this.node = (UMapLeaf)nodeUnit.getUserObject();
            // The total bar's maximum is the block count of everything chosen. The part bar starts
            // empty and gets its maximum per file, and its steps are added to the total through
            // the reference.
            IProcess totalProcess = new Process(node.getLabel() + ": " +
                                                UIResource.getString("label.totalprocess"),
                                                calcBlocks(srcUnits), false);
            IProcess partProcess = new Process(null, 0, true);
            partProcess.setRefProcess(totalProcess);
            this.processPair = new ProcessPair(totalProcess, partProcess);
        }

        private int calcBlocks(IUnit[] units)
        {
            int total = 0;
            for (int i = 0; i < units.length; i++)
            {
                // A folder counts as the sum of its contents, recursively, so an empty folder
                // counts zero.
                total += units[i].isLeaf() ? getBlocks(units[i]) : calcBlocks(units[i].getChildren());
            }
            return total;
        }

        private int getBlocks(IUnit unit)
        {
            // Counts 512-byte blocks, rounded down: 1300 bytes gives 2 blocks, and a file under
            // 512 bytes gives 0.
            return (int)(unit.getSize() / 512L);
        }

        public String getName()
        {
            return "FilesUploadRunner: " + node.getLabel();
        }

        public String getDisplayName()
        {
            return UIResource.getString("buttontext.upload") + " " + node.getLabel();
        }

        public void run()
        {
            // A node already busy with another operation is reported through the node pane and
            // skipped, with no bars added and no busy mark set.
            if (ConcurrentManager.getInstance().isOperationUnit(nodeUnit))
            {
                src.reportConcurrentError(nodeUnit);
                return;
            }
            ConcurrentManager.getInstance().addOperatingUnit(nodeUnit);
            ServiceAccessor.getProcessBundle().addProcess(processPair);
            try
            {
                if (ServiceAccessor.isClientMode())
                {
                    // Only client mode makes a loader, picked by the node's object type; the part
                    // bar, a Process, receives the TFTP client's block reports.
                    loader = LoaderFactory.newLoader(node.getObjType());
                    loader.injectProcessCallBack(
                          (ITFTPProgressNotify)processPair.getPartProcess());
                }
                uploadRecursively(baseUnit, srcUnits);
            }
            catch (UnsupportedNodeException e)
            {
                e.printStackTrace();
                ServiceAccessor.getConsole().printError(node.getLabel() + ": " + e.getMessage());
            }
            finally
            {
                // Bars are removed and the busy mark cleared whatever happened, so the node can
                // take its next operation.
                ServiceAccessor.getProcessBundle().removeProcess(processPair);
                ConcurrentManager.getInstance().removeOperatingUnit(nodeUnit);
            }
            refreshDest();
        }

        /**
         * Depth first; each node folder is made again under the base unit. Code 7 (canceled)
         * stops the whole walk, other failures go on with the next file.
         */
        private int uploadRecursively(IUnit baseUnit, IUnit[] units)
        {
            for (int i = 0; i < units.length; i++)
            {
                if (!units[i].isLeaf())
                {
                    // The folder is made again under the current base, on this host in client mode
                    // and on the server otherwise, and its contents go under it.
                    IUnit folder = ServiceAccessor.isClientMode()
                          ? ClientFileUnit.newFolderUnit(baseUnit, units[i])
                          : ServerFileUnit.newFolderUnit(baseUnit, units[i]);
                    // Only a cancel (7) coming back from a subfolder ends the walk; any other
                    // result goes on with the next sibling.
                    if (uploadRecursively(folder, units[i].getChildren()) == 7)
                        return 7;
                    continue;
                }
                int blocks = getBlocks(units[i]);
                // On a Process, setMax also resets the last block index to zero, so the next
                // file's steps count from its start.
                processPair.getPartProcess().setMax(blocks);
                processPair.getPartProcess().updateText(units[i].getName() + " ...");
                IUnit destUnit = ServiceAccessor.isClientMode()
                      ? ClientFileUnit.newFileUnit(baseUnit, units[i])
                      : ServerFileUnit.newFileUnit(baseUnit, units[i]);
                // The source's load info must be a NodeLoadPara, giving the path on the node, the
                // port and the properties; the new destination unit gives the target path.
                NodeLoadPara para = (NodeLoadPara)units[i].getLoadInfo();
                LoadContext context = new LoadContext(node, node.getIpAddress(),
                      para.getPath(), destUnit.getLoadInfo().getPath(),
                      para.getPort(), para.getProps());
                int result;
                if (ServiceAccessor.isClientMode())
                {
                    result = loader.upload(context);
                }
                else
                {
                    // The id joins the client's IP and the current time in milliseconds with "||".
                    // The simulator polls the server with it, and the server gets it through the
                    // context.
                    String loadId = UTopoUIContext.getInstance().getClientIP() + "||" +
                                    System.currentTimeMillis();
                    ProgressSimulator simulator = new ProgressSimulator(
                          (Process)processPair.getPartProcess(), loadId);
                    try
                    {
                        ITFTPProgressNotify notify = new ProgressNotify();
                        notify.setBlockCount(blocks);
                        context.setNotify(notify);
                        context.setProperty("mode", "server");
                        context.setProperty("loadid", loadId);
                        // The simulator starts before the blocking server call so the part bar
                        // moves while it runs, and the finally stops it on every outcome.
                        simulator.start();
                        result = ServiceAccessor.getLoadService().upload2Proxy(
                              LoaderFactory.getLoadHandlerClassName(node.getObjType()), context);
                    }
                    catch (RemoteException e)
                    {
                        // A failed remote call counts as result -1, which is logged and printed as
                        // a failure.
                        result = -1;
                        e.printStackTrace();
                    }
                    finally
                    {
                        simulator.cancel();
                    }
                }
                // Example: result 0 logs success; result 3 appends the text of key error.reason3
                // to the failure message.
                String logDesc = UIResource.getString("buttontext.upload") + " " + units[i].getName() + " "
                      + (result == 0 ? UIResource.getString("message.success")
                                     : UIResource.getString("message.failure")
                                       + UIResource.getString("error.reason" + result));
                ServiceAccessor.log(new LogInfoWrapper(node.getLabel(), logDesc), result == 0);
                if (result == 0)
                    ServiceAccessor.getConsole().printInfo(node.getLabel() + ": " + logDesc);
                else
                    ServiceAccessor.getConsole().printError(node.getLabel() + ": " + logDesc);
                // A cancel is logged like any failure and then ends this walk and every enclosing
                // one.
                if (result == 7)
                    return 7;
                // The part bar is cleared before the next file.
                processPair.getPartProcess().update(0);
            }
            return 0;
        }
    }
}
