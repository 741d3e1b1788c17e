/*
 * Copies selected files from a download source onto nodes or folders chosen at a download
 * destination, as runners queued on the shared download runner manager. execute first checks both
 * ends and the destination's free flash, then doExecute turns the destination selection into
 * runners. A folder target gets one files runner, and each chosen node or sub-map gets its own
 * node or group runner. Group runners expand into node runners, and node runners mount the node if
 * needed and pick a base folder. Every path ends in FilesDownloadRunner, which marks the node
 * busy, transfers each file and reports to the console, log and progress bundle.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.client.LogInfoWrapper;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.config.UnsupportedNodeException;
import com.fenterix.broadband.cft.loader.INodeLoader;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.loader.LoaderFactory;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.NodeFileUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;
import com.fenterix.broadband.cft.unit.impl.UMapLeafUnit;
import com.fenterix.broadband.cft.unit.impl.USubMapUnit;
import com.fenterix.broadband.cft.workers.ConcurrentManager;
import com.fenterix.broadband.cft.workers.IDownloadDestination;
import com.fenterix.broadband.cft.workers.IDownloadSource;
import com.fenterix.broadband.cft.workers.IProcess;
import com.fenterix.broadband.cft.workers.IProcessPair;
import com.fenterix.broadband.cft.workers.IRunner;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class DownLoadWorker
    extends LoadWorker
{
    /**
     * Destination side: it supplies target units and the base folder for each node, answers the
     * flash and refresh checks, and receives concurrency errors.
     */
    private IDownloadDestination dest;
    private IDownloadSource src;

    /**
     * Each worker starts its own thread running the runner manager, so the manager must be
     * Runnable; the thread starts here, before any runner is queued.
     */
    public DownLoadWorker(IDownloadDestination dest, IDownloadSource src)
    {
        super(ServiceAccessor.getDownloadRunnerManager());
        this.dest = dest;
        this.src = src;
        new Thread(runnerManager, "DownloadRunnerManagerThread").start();
    }

    /**
     * Sums the byte sizes of the selected source units and asks the destination whether its flash
     * can hold that total; any failed check keeps execute from calling doExecute. Sources of 1000
     * and 2500 bytes make the destination check 3500.
     */
    protected boolean beforeExecute()
    {
        if (src.checkDownloadSource() && dest.checkDownloadDestination())
        {
            IUnit[] srcUnits = src.getSelectedUnits();
            long totalNeedSize = 0;
            for (int i = 0; i < srcUnits.length; i++)
            {
                totalNeedSize += srcUnits[i].getSize();
            }
            if (!dest.hasEnoughFlashSize(totalNeedSize))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public void doExecute()
    {
        IUnit[] srcUnits = src.getSelectedUnits();
        IUnit[] destUnits = dest.getDestUnits();
        IRunner[] runners = createRunners(srcUnits, destUnits);
        runnerManager.addRunners(runners);
    }

    /**
     * Only the first destination unit decides the mode. If it is a node file unit, all sources go
     * into that one folder under the node given by dest.getSrcNode(). Otherwise each unit must be
     * a node leaf or a sub-map, and any other type raises a RuntimeException. An empty destination
     * array yields an empty runner array.
     */
    public IRunner[] createRunners(IUnit[] srcUnits, IUnit[] destUnits)
    {
        List runnerList = new ArrayList();
        if (destUnits.length > 0)
        {
            if (isFiles(destUnits))
            {
                runnerList.add(new FilesDownloadRunner(srcUnits, destUnits[0],
                                                       dest.getSrcNode()));
            }
            else
            {
                for (int i = 0; i < destUnits.length; i++)
                {
                    if (destUnits[i] instanceof UMapLeafUnit)
                    {
                        runnerList.add(new NodeDownloadRunner(destUnits[i],
                              srcUnits));
                    }
                    else if (destUnits[i] instanceof USubMapUnit)
                    {
                        runnerList.add(new GroupDownloadRunner(destUnits[i],
                              srcUnits));
                    }
                    else
                    {
                        //never happen.
                        throw new RuntimeException(
                              "Assert Failed: " + destUnits[i]);
                    }
                }
            }
        }
        return (IRunner[]) runnerList.toArray(new IRunner[runnerList.size()]);
    }

    private boolean isFiles(IUnit[] units)
    {
        return (units[0] instanceof NodeFileUnit);
    }

    /**
     * The destination view is refreshed on the Swing event thread, since runners may call this
     * from another thread.
     */
    private void refreshDest()
    {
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

    /**
     * A unit already registered with ConcurrentManager is being worked on elsewhere, so the
     * destination is told and this node's download is skipped.
     */
    private boolean checkConcurrent(IUnit unit)
    {
        if (ConcurrentManager.getInstance().isOperationUnit(unit))
        {
            dest.reportConcurrentError(unit);
            return false;
        }
        return true;
    }

    /**
     * Treats any target path containing tftpboot/running as the running folder, which
     * FilesDownloadRunner refuses to write into.
     */
    private boolean isRunningFolder(IUnit unit)
    {
        String path = unit.getLoadInfo().getPath();
        return path.indexOf("tftpboot/running") != -1;
    }

    /**
     * Expands a selected sub-map into one NodeDownloadRunner per node leaf found at any depth,
     * queuing each on the runner manager instead of running it here; children of other types are
     * skipped.
     */
    class GroupDownloadRunner
        implements IRunner
    {
        private IUnit groupUnit;
        private IUnit[] srcUnits;

        public GroupDownloadRunner(IUnit groupUnit, IUnit[] srcUnits)
        {
            this.groupUnit = groupUnit;
            this.srcUnits = srcUnits;
        }

        public String getName()
        {
            return "GroupDownloadRunner: " + groupUnit.getName();
        }

        public String getDisplayName()
        {
            return UIResource.getString("text.download.group") +
                   " " + groupUnit.getName();
        }

        public void run()
        {
            downloadGroupRecursively(groupUnit.getChildren(), srcUnits);
        }

        private void downloadGroupRecursively(IUnit[] destUnits,
                                              IUnit[] srcUnits)
        {
            for (int i = 0; i < destUnits.length; i++)
            {
                if (destUnits[i] instanceof UMapLeafUnit)
                {
                    runnerManager.addRunner(
                          new NodeDownloadRunner(destUnits[i], srcUnits));
                }
                else if (destUnits[i] instanceof USubMapUnit)
                {
                    downloadGroupRecursively(destUnits[i].getChildren(),
                                             srcUnits);
                }
            }
        }
    }

    /**
     * Downloads the source set to one node, doing the mount, the base-folder choice and the file
     * transfer in sequence on the current thread.
     */
    class NodeDownloadRunner
        implements IRunner
    {
        private IUnit nodeUnit;
        private IUnit[] srcUnits;

        public NodeDownloadRunner(IUnit nodeUnit, IUnit[] srcUnits)
        {
            this.nodeUnit = nodeUnit;
            this.srcUnits = srcUnits;
        }

        public String getName()
        {
            return "NodeDownloadRunner: " + nodeUnit.getName();
        }

        public String getDisplayName()
        {
            return UIResource.getString("text.download.node") +
                   " " + nodeUnit.getName();
        }

        public void run()
        {
            ServiceAccessor.getConsole().printInfo(
                  ((UMapLeaf)nodeUnit.getUserObject()).getLabel() + ": " +
                  UIResource.getString("console.msg.start.downloading"));
            // A node with no children has not been mounted yet, so its folder tree is loaded
            // synchronously first; the download ends without further output if mounting fails.
            if (!nodeUnit.hasChidren())
            {
                MountRunner mountRunner =
                      new MountRunner(dest, new NullBlocker(),
                                      (IMutableUnit)nodeUnit);
                mountRunner.run();
                if (!mountRunner.isSucceeded())
                {
                    return;
                }
            }

            // The destination picks the folder on the node that receives the files; null means
            // there is none, which is reported with the text under error.reason7.
            IUnit baseUnit = dest.selectBaseUnit(nodeUnit);
            if (baseUnit == null)
            {
                ServiceAccessor.getConsole().printError(
                      ((UMapLeaf)nodeUnit.getUserObject()).getLabel() + ": " +
                      UIResource.getString("error.reason7"));
        	    return;
            }

            FilesDownloadRunner nodeDownloadRunner =
                  new FilesDownloadRunner(srcUnits, baseUnit, nodeUnit);
            nodeDownloadRunner.run();
        }

    }

    /**
     * Transfers a set of source files and folders into a base folder on one node, rebuilding each
     * source folder under that base, while driving a total progress bar and a per-file one.
     */
    class FilesDownloadRunner
        implements IRunner
    {
        private IUnit[] srcUnits;
        private IUnit baseUnit;
        private IUnit nodeUnit;
        private UMapLeaf node;
        private IProcessPair processPair;
        private INodeLoader loader;

        public FilesDownloadRunner(IUnit[] srcUnits, IUnit baseUnit, IUnit nodeUnit)
        {
            this.srcUnits = srcUnits;
            this.baseUnit = baseUnit;
            this.nodeUnit = nodeUnit;
            this.node = (UMapLeaf)nodeUnit.getUserObject();

            this.processPair = newProcessPair(srcUnits, node);
        }

        /**
         * The total bar is sized to every block in the source set. The part bar starts with no
         * label and a zero maximum, is rescaled for each file by downloadRecursively, and is
         * linked to the total through setRefProcess.
         */
        private IProcessPair newProcessPair(IUnit[] units, UMapLeaf node)
        {
            IProcess totalProcess
                  = new Process(node.getLabel() + ": " +
                                UIResource.getString("label.totalprocess"),
                                calcBlocks(units), false);
            IProcess partProcess =
                  new Process(null, 0, true);
            partProcess.setRefProcess(totalProcess);
            return new ProcessPair(totalProcess, partProcess);
        }

        /**
         * Counts 512-byte blocks over leaves at any depth, truncating each file on its own: files
         * of 1500 and 300 bytes give 2 + 0 = 2 blocks.
         */
        private int calcBlocks(IUnit[] units)
        {
            int totalSize = 0;
            for (int i = 0; i < units.length; i++)
            {
                if (units[i].isLeaf())
                {
                    totalSize += getBlocks(units[i]);
                }
                else
                {
                    totalSize += calcBlocks(units[i].getChildren());
                }
            }
            return totalSize;
        }

        private int getBlocks(IUnit unit)
        {
            return (int)(unit.getSize() / 512L);
        }

        public String getName()
        {
            return "FilesDownloadRunner: " + node.getLabel();
        }

        public String getDisplayName()
        {
            return UIResource.getString("text.download.node") +
                   " " + node.getLabel();
        }

        /**
         * The running-folder and concurrency checks come before the node is marked busy and the
         * progress pair is published. The finally block undoes both even if the transfer throws,
         * so the node can be used again. In client mode one loader for the node's object type is
         * created and reused for every file, with the part bar as its TFTP progress callback.
         */
        public void run()
        {
            if (isRunningFolder(baseUnit))
            {
                src.reportAccessRestriction();
                return;
            }

            if (!checkConcurrent(nodeUnit))
            {
                return;
            }
            ConcurrentManager.getInstance().addOperatingUnit(nodeUnit);
            ServiceAccessor.getProcessBundle().addProcess(processPair);

            int result = 0;
            try
            {
                if (ServiceAccessor.isClientMode())
                {
                    loader = LoaderFactory.newLoader(node.getObjType());
                    loader.injectProcessCallBack(
                          (ITFTPProgressNotify)processPair.getPartProcess());
                }
                result = downloadRecursively(baseUnit, srcUnits);
            }
            catch (UnsupportedNodeException e)
            {
                result = -1;
                e.printStackTrace();
            }
            finally
            {
                ServiceAccessor.getProcessBundle().removeProcess(processPair);
                ConcurrentManager.getInstance().removeOperatingUnit(nodeUnit);
            }

            // downloadRecursively returns 0 unless it was stopped with code 7, so single failed
            // files still lead to the refresh prompt; only a stop or an unsupported node type
            // skips it.
            if (result == 0)
            {
                if (dest.confirmRefresh(baseUnit))
                {
                    refreshDest();
                }
            }
        }

        /**
         * Walks the units depth first, building destination file and folder units under baseUnit
         * as it goes. Each file is logged and printed as a success, or as a failure with the
         * error.reason text for its code. After a failure the next file is tried, except for code
         * 7, which returns at once and is passed up through every folder level. Finishing the loop
         * returns 0.
         */
        private int downloadRecursively(IUnit baseUnit, IUnit[] units)
        {
            for (int i = 0; i < units.length; i++)
            {
                int result = 0;
                if (units[i].isLeaf())
                {
                    int blocks = getBlocks(units[i]);
                    // The part bar is rescaled to this file's block count, so a 5120-byte file
                    // gives a range of 0 to 10.
                    processPair.getPartProcess().setMax(blocks);
                    processPair.getPartProcess().updateText(
                          UIResource.getString("message.downloading") +
                          units[i].getName() + " ...");
                    ServiceAccessor.getConsole().printInfo(
                          new StringBuffer(node.getLabel()).append(": ")
                          .append(UIResource.getString("message.downloading"))
                          .append(units[i].getName())
                          .append(" ...").toString());

                    IUnit destUnit =
                          NodeFileUnit.newFileUnit(baseUnit, units[i]);

                    LoadContext context = new LoadContext(
                          node,
                          node.getIpAddress(),
                          units[i].getLoadInfo().getPath(),
                          destUnit.getLoadInfo().getPath(),
                          ((NodeLoadPara)destUnit.getLoadInfo()).getPort(),
                          ((NodeLoadPara)destUnit.getLoadInfo()).getProps());

                    if (ServiceAccessor.isClientMode())
                    {
                        result = loader.download(context);
                    }
                    else
                    {
                        // Without a local loader the transfer runs on the server through the load
                        // service, so a simulator moves the part bar during the blocking remote
                        // call and is cancelled in finally whatever the outcome.
                        ProgressSimulator simulator =
                              new ProgressSimulator(
                                    (Process)processPair.getPartProcess(),
                                    getLoadID());
                        try
                        {
                            // The notify object carries the block count, and the mode and loadid
                            // properties travel to the remote side inside the context.
                            ITFTPProgressNotify notify = new ProgressNotify();
                            notify.setBlockCount(blocks);
                            context.setNotify(notify);
                            context.setProperty("mode", "server");
                            context.setProperty("loadid", getLoadID());
                            simulator.start();
                            result = ServiceAccessor.getLoadService().
                                     downloadFromProxy(getHandlerName(), context);
                        }
                        catch (RemoteException e)
                        {
                            result = -1;
                            e.printStackTrace();
                        }
                        finally
                        {
                            simulator.cancel();
                        }
                    }
                    if (result == 0)
                    {
                        String logDesc = new StringBuffer(
                              UIResource.getString("message.download"))
                              .append(units[i].getName()).append(" ")
                              .append(UIResource.getString("message.success"))
                              .toString();
                        ServiceAccessor.log(
                              new LogInfoWrapper(node.getLabel(), logDesc));
                        ServiceAccessor.getConsole().printInfo(
                              node.getLabel() + ": " + logDesc);
                    }
                    else
                    {
                        String logDesc = new StringBuffer(
                              UIResource.getString("message.download"))
                              .append(units[i].getName()).append(" ")
                              .append(UIResource.getString("message.failure"))
                              .append(UIResource.
                                      getString("error.reason" + result)).
                              toString();
                        ServiceAccessor.log(new LogInfoWrapper(
                              node.getLabel(), logDesc));
                        ServiceAccessor.getConsole().printError(
                              node.getLabel() + ": " + logDesc);
              	        if(result == 7)
                            return result;
                    }
                    // Resets the part bar before the next file.
                    processPair.getPartProcess().update(0);

                    // In server mode a cancel flag set on the part bar during this file becomes
                    // code 7, which stops the remaining files just as a result of 7 does.
                    if (ServiceAccessor.isServerMode())
                    {
                        Process process =
                              (Process)processPair.getPartProcess();
                        if (process.isCancelFlag())
                        {
                            return 7;
                        }
                    }
                }
                else
                {
                    result = downloadRecursively(
                          NodeFileUnit.newFolderUnit(baseUnit, units[i]),
                          units[i].getChildren());
                    if(result == 7)
                        return result;
                }
            }
            return 0;
        }

        private String getHandlerName()
        {
            return LoaderFactory.getLoadHandlerClassName(node.getObjType());
        }

        /**
         * Each call builds a new id from the client IP and the current time in milliseconds.
         */
        private String getLoadID()
        {
            return UTopoUIContext.getInstance().getClientIP() + "||" +
                   System.currentTimeMillis();
        }
    }
}
