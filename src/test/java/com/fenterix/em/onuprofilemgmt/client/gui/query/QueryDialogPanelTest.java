/*
 * Starts a logged-in client, seeds a saved query and one matching ONU binding through DBUtil and
 * the profile operations, then drives the query tree with hand-made mouse events. Each GUI effect
 * is awaited with LoggedInClient.waitFor, and the lambdas return null until their condition holds.
 * GUI actions are queued on the event thread with invokeLater, while finding and waiting happen on
 * the test thread. The client is stopped in finally, but the ONU binding is removed only when
 * every step succeeds.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.query;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.em.onuprofilemgmt.client.gui.PageBar;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.inms.topoui.Main;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Job "modify a saved ONU query" (Configuration > ONU Profiles, Fetch and Assign): right-click a
 * saved query > Modify opens its form with the query's name and ONU type.
 * Job "delete a saved ONU query": run it (double-click), then right-click it > Delete > Yes: the
 * query leaves the tree and the right panel is emptied (Total 0), as the delete's query(null) means.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class QueryDialogPanelTest
{
    @Test
    public void modifyShowsTheSavedQueryAndDeleteEmptiesTheRightPanel() throws Exception
    {
        try {
            // start reports whether the server came into service, and a failure message carries
            // the server's output.
            boolean inService = LoggedInClient.start("onuquery");
            assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
            // The unique name serves both as the query name, to find its tree row, and as the OLT
            // name of the ONU binding, to delete it at the end.
            String name = "q" + System.nanoTime();
            // as the form's OK saves a query for ONU2016i-e (hardware type 1) on all NEs
            ProfileAssignSearchCondition saved = new ProfileAssignSearchCondition();
            saved.setQueryName(name);
            saved.setUserName(Main.USER_NAME);
            saved.setFullPath("");
            saved.setRealOnuType("1");
            assertTrue(DBUtil.addQuery(saved));
            // an ONU of that type, which the query counts
            OnuProfileAssignInfoModel onu = new OnuProfileAssignInfoModel();
            onu.setOltname(name);
            onu.setLogicalport("0-1-1-1");
            onu.setOnutype("1");
            onu.setOltip("127.0.0.1");
            // This goes through getProfileOp rather than getProfileOpServerSide, which the profile
            // list test uses.
            ProfileUtils.getProfileOp().addOrUpdateBindLogicalPortFrmValidOnuMacTable(onu);

            LoggedInClient.clickMenu("Configuration", "ONU Profiles");
            QueryTreePanel queries = LoggedInClient.waitFor("the query tree",
                    () -> (QueryTreePanel) LoggedInClient.find(QueryTreePanel.class, c -> true));
            JTree tree = (JTree) LoggedInClient.findIn(queries, JTree.class, c -> true);
            // The row bounds are reused for both popups and the double-click. Using x + 5 and the
            // vertical middle puts each event inside the row.
            Rectangle row = LoggedInClient.treeRow(tree, name);
            // the query tree opens its popup on a release with the meta modifier
            Runnable popup = () -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), InputEvent.META_DOWN_MASK, row.x + 5, row.y + row.height / 2, 1, true,
                    MouseEvent.BUTTON3));
            // The popup event is kept as a Runnable so the Delete step can dispatch it again.
            SwingUtilities.invokeLater(popup);
            JMenuItem modify = LoggedInClient.waitFor("Modify", () -> (JMenuItem) LoggedInClient.find(JMenuItem.class,
                    c -> "Modify".equals(((JMenuItem) c).getText())));
            SwingUtilities.invokeLater(modify::doClick);

            QueryDialogPanel form = LoggedInClient.waitFor("the Modify form",
                    () -> (QueryDialogPanel) LoggedInClient.find(QueryDialogPanel.class, c -> true));
            // Succeeds only when the form's first text field holds the query name and some combo
            // box has ONU2016i-e selected.
            LoggedInClient.waitFor("the query's name and ONU type in the form", () -> {
                List<Component> fields = new ArrayList<Component>();
                LoggedInClient.collect(form, JTextField.class, fields);
                List<Component> boxes = new ArrayList<Component>();
                LoggedInClient.collect(form, JComboBox.class, boxes);
                boolean typeShown = false;
                for (Component box : boxes) {
                    typeShown |= "ONU2016i-e".equals(((JComboBox) box).getSelectedItem());
                }
                // && binds tighter than ?:, so TRUE is returned only when both conditions hold.
                return name.equals(((JTextField) fields.get(0)).getText()) && typeShown ? Boolean.TRUE : null;
            });

            // a double-click runs the query
            SwingUtilities.invokeLater(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, row.x + 5, row.y + row.height / 2, 2, false, MouseEvent.BUTTON1)));
            List<Component> labels = new ArrayList<Component>();
            LoggedInClient.collect(LoggedInClient.waitFor("the right panel's page bar",
                    () -> (PageBar) LoggedInClient.find(PageBar.class, c -> true)), JLabel.class, labels);
            // The page bar's second label holds the total, which the next steps watch.
            JLabel total = (JLabel) labels.get(1);
            // Waits for a total other than "0", so the later drop to "0" shows the delete emptied
            // the panel rather than the query never having run.
            LoggedInClient.waitFor("the query's ONU counted", () -> "0".equals(total.getText()) ? null : Boolean.TRUE);
            SwingUtilities.invokeLater(popup);
            // The receiver popupItem("Delete") is evaluated on the test thread when the method
            // reference is built, and only doClick is queued on the event thread.
            SwingUtilities.invokeLater(LoggedInClient.popupItem("Delete")::doClick);
            JOptionPane sure = LoggedInClient.waitFor("the delete's confirmation",
                    () -> (JOptionPane) LoggedInClient.find(JOptionPane.class, c -> true));
            // Setting YES_OPTION on the option pane answers the confirmation as if Yes had been
            // pressed.
            SwingUtilities.invokeLater(() -> sure.setValue(JOptionPane.YES_OPTION));
            // Keeps waiting while any tree row's last path component still contains the name, then
            // until the total reads "0".
            LoggedInClient.waitFor("the query gone and Total 0", () -> {
                for (int i = 0; i < tree.getRowCount(); i++) {
                    if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).contains(name)) {
                        return null;
                    }
                }
                return "0".equals(total.getText()) ? Boolean.TRUE : null;
            });
            // This is reached only after every wait succeeded, so a failure leaves the binding in
            // the database.
            ProfileUtils.getProfileOp().delBindLogicalPort(name, "0-1-1-1");
        } finally {
            // The client is stopped even when a wait or assertion fails.
            LoggedInClient.stop();
        }
    }
}
