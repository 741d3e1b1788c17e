/*
 * Drives DownloadManagerModel with two dynamic proxies. The download service proxy throws
 * ConnectException from any method, and the client proxy hands out that service and a real
 * DownloadTableModel as observer. doDownload is queued on the event thread, and the test thread
 * polls the open windows for a dialog holding a JOptionPane. It then checks the pane's type and
 * text, and closes it.
 */
package com.fenterix.nfms.client.view.backup.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.nfms.client.IClient;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.download.DownloadCopy;
import com.fenterix.nfms.server.IDownloadService;

import java.awt.Window;
import java.lang.reflect.Proxy;
import java.rmi.ConnectException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The restore of NE backup copies (DownloadDialog's Restore button, through DownloadManagerModel):
 * when the server cannot be reached for the restore, the user is told that it failed. Needs a
 * display (Xvfb).
 */
public class DownloadManagerModelTest {

    @Test
    public void aRestoreTheServerCannotTakeIsReportedAsFailed() throws Exception {
        DownloadTableModel observer = new DownloadTableModel();
        // Every call on this proxy, whatever the method, fails as an unreachable RMI host would.
        IDownloadService service = (IDownloadService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { IDownloadService.class }, (p, m, a) -> {
                    throw new ConnectException("Connection refused to host: 127.0.0.1");
                });
        // Only getDownloadService and getDownloadObserver give a value; any other method returns
        // null.
        IClient client = (IClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IClient.class },
                (p, m, a) -> "getDownloadService".equals(m.getName()) ? service
                        : "getDownloadObserver".equals(m.getName()) ? observer : null);
        DownloadManagerModel model = new DownloadManagerModel(client);

        // Restore calls doDownload on the event thread
        SwingUtilities.invokeLater(() -> model.doDownload(new DownloadCopy(new Vector())));
        JOptionPane message = null;
        // Polls every 50 ms for at most 60 seconds; message stays null if nothing shows by then,
        // and assertNotNull reports that.
        long end = System.currentTimeMillis() + 60000;
        while (message == null && System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                // A dialog built by JOptionPane holds the pane as its content pane's first
                // component, which this check relies on.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    message = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("no message told of the failed restore", message);
        // An effectively final copy for the lambda in the finally block.
        JOptionPane shown = message;
        try {
            assertEquals(JOptionPane.ERROR_MESSAGE, shown.getMessageType());
            assertEquals(UIRes.getString("Downloading_FAILED"), shown.getMessage());
        } finally {
            // Disposing in finally closes the modal dialog even when an assertion fails, so it
            // does not stay open for other tests in the same JVM.
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown).dispose());
        }
    }
}
