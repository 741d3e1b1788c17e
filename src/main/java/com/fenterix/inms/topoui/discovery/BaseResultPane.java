/*
 * Wraps a BaseResultTable built by the subclass's createTable and shows it as the result panel of
 * the discovery dialog. The table is created lazily on the first getDisplayer call. getInstallList
 * and reset use the field directly, so one of getDisplayer or setTable must have run before them.
 * nodeFound and nodeInstalled may be called from any thread. They run the table update on the
 * Swing event thread and block the caller until it finishes.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public abstract class BaseResultPane implements DiscoveryResult
{
    public JComponent getDisplayer()
    {
        // Only the first call creates the table; later calls return the same table's component.
        if (table == null)
            table = createTable();
            
        return table.getDisplayer();
    }

    public void setCoordinator(DiscoveryCoordinator coordinator)
    {
    }

    public Vector getInstallList()
    {
        // This throws NullPointerException if the table has not yet been created by getDisplayer
        // or supplied by setTable.
        return table.getNodesToInstall();
    }

    public void reset()
    {
        table.reset();
    }

    public void nodeFound(final DiscoveryNode node)
    {
        // Callers already on the event thread update the table directly, because invokeAndWait
        // cannot be called from that thread.
        if (SwingUtilities.isEventDispatchThread())
            doNodeFound(node);
        else
        {
            try
            {
                // invokeAndWait keeps the discovery thread waiting until the row exists, so later
                // nodeInstalled calls for this node find it in the table.
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        doNodeFound(node);
                    }
                });
            }
            catch(Exception ex)
            {
                // Interruption or a failure inside the update is printed and swallowed, so the
                // caller carries on and that node may be missing from the table.
                ex.printStackTrace();
            }
        }    
    }

    private void doNodeFound(DiscoveryNode node)
    {
        table.nodeFound(node);
    }

    public void nodeInstalled(final DiscoveryNode node, final String message)
    {
        if (SwingUtilities.isEventDispatchThread())
            doNodeInstalled(node, message);
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        doNodeInstalled(node, message);
                    }
                });
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }    
    }

    private void doNodeInstalled(DiscoveryNode node, String message)
    {
        table.nodeInstalled(node, message);
    }
    
    protected abstract BaseResultTable createTable();
    private BaseResultTable table = null;

    /**
     * @return Returns the table.
     */
    public BaseResultTable getTable()
    {
        return table;
    }

    /**
     * @param table The table to set.
     */
    public void setTable(BaseResultTable table)
    {
        this.table = table;
    }
}
