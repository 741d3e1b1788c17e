package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * The snapshot window: a desktop holding the list of snapshot monitors (SnapshotListFrame) and a
 * play back window per snapshot opened from it.
 */
public class RTSnapshotMainFrame extends AbstractRealTimeMainFrame
{
    private static RTSnapshotMainFrame owner = null;

    private JDesktopPane desktop = new JDesktopPane();

    private ArrayList windowList = new ArrayList();

    private SnapshotListFrame snapshotListFrame;

    public static synchronized RTSnapshotMainFrame getMainFrame()
    {
        if (owner == null)
        {
            owner = new RTSnapshotMainFrame();
        }
        return owner;
    }

    private RTSnapshotMainFrame()
    {
        getContentPane().add(desktop, BorderLayout.CENTER);
        setSize(1000, 700);
        // The list frame is built once, together with this frame, and lives until dispose.
        snapshotListFrame = new SnapshotListFrame(this, RTResource.getString("snapshot_list"));
        snapshotListFrame.setBounds(0, 0, 900, 400);
        desktop.add(snapshotListFrame);
        snapshotListFrame.setVisible(true);
    }

    public SnapshotListFrame getSnapshotListFrame()
    {
        return snapshotListFrame;
    }

    /**
     * A new play back window of the snapshot; the caller fills it with displayData.
     */
    public PlayBackFrame openPlayBackFrame(PMMonitor snapshot)
    {
        RealTimeMonitorPlayBackFrame frame = new RealTimeMonitorPlayBackFrame(this, snapshot.getName(), snapshot);
        // Each new window is cascaded 20 px further, counting from the open windows and wrapping
        // after 10. For example, the 3rd window goes to (40, 140), and the 11th lands at (0, 100),
        // on top of the 1st.
        frame.setBounds(20 * (windowList.size() % 10), 100 + 20 * (windowList.size() % 10), 700, 420);
        windowList.add(frame);
        desktop.add(frame);
        frame.setVisible(true);
        frame.toFront();
        return frame;
    }

    /**
     * A play back window was closed.
     */
    public void remove(JInternalFrame frame)
    {
        // The cascade count shrinks, so the next window may land on the same spot as one that is
        // still open.
        windowList.remove(frame);
    }

    public void dispose()
    {
        synchronized (RTSnapshotMainFrame.class)
        {
            // Cleared under the same class lock that getMainFrame uses, so the next call builds a
            // new frame.
            owner = null;
        }
        snapshotListFrame.dispose();
        super.dispose();
    }
}
