package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuIpHostBindProfileTable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;

/**
 * The index the "Add" editor of a profile table proposes for a new row (here the IP host bind
 * profile's, two parts: 2 to 128 and 1 to 3): the lowest first part that no row of the table uses,
 * the second at its lower bound; after the add, the next free one, starting over at the lower
 * bound past the end of the scope.
 */
public class OnuIpHostBindProfileTablePanelTest {

    /**
     * Every interface method goes to the handler. A method the handler answers with null would
     * throw if its return type were primitive.
     */
    private static Object stub(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, handler);
    }

    /** The device manager of the editor: its texts are their keys. */
    private static IApplication application() {
        // getString answers with its first argument, so each text is its own key. Every other
        // method answers null.
        final Object texts = stub(IGuiComposer.class, (p, m, a) -> "getString".equals(m.getName()) ? a[0] : null);
        final Object manager = stub(IDeviceManager.class, (p, m, a) -> "getGuiComposer".equals(m.getName()) ? texts : null);
        // The editor reaches the texts through application, then device manager, then GUI
        // composer.
        return (IApplication) stub(IApplication.class, (p, m, a) -> "getActiveDeviceManager".equals(m.getName()) ? manager : null);
    }

    /** Profile rows with these first index parts. */
    private static Vector rows(int aFrom, int aTo, int... anOthers) {
        Vector rows = new Vector();
        for (int i = aFrom; i <= aTo; i++) {
            // Only the first index part is set, and the second stays unset.
            OnuIpHostBindProfileTable row = new OnuIpHostBindProfileTable(null);
            row.setOnuIphostBindProfileIndex1(Integer.valueOf(i));
            rows.add(row);
        }
        for (int i = 0; i < anOthers.length; i++) {
            // Each extra number adds one row. For example, rows(2, 3, 5) gives the rows 2, 3 and
            // 5.
            rows.addAll(rows(anOthers[i], anOthers[i]));
        }
        return rows;
    }

    private static OnuIpHostBindProfileTablePanel addEditor(SnmpTable aTable) {
        OnuIpHostBindProfileTablePanel panel = new OnuIpHostBindProfileTablePanel(application());
        // refresh makes the first proposal, so the command and the table must be set before it.
        panel.setCommand("Add");
        panel.setTable(aTable);
        panel.refresh();
        return panel;
    }

    private static OnuIpHostBindProfileTable added(OnuIpHostBindProfileTablePanel aPanel) {
        // updateModel copies the editor's fields into the row that getModel returns.
        aPanel.updateModel();
        return (OnuIpHostBindProfileTable) aPanel.getModel();
    }

    @Test
    public void addProposesTheLowestFreeIndexAndThenTheNextOne() {
        SnmpTableModel model = new SnmpTableModel(new OnuIpHostBindProfileTable(null), new String[0], new String[0],
                new SnmpFieldFormatter[0]);
        // Rows 2, 3 and 5 leave 4 as the lowest free first part. The second part is at its lower
        // bound, 1.
        model.setDataVector(rows(2, 3, 5));
        OnuIpHostBindProfileTablePanel panel = addEditor(new SnmpTable(model));
        OnuIpHostBindProfileTable row = added(panel);
        assertEquals(Integer.valueOf(4), row.getOnuIphostBindProfileIndex1());
        assertEquals(Integer.valueOf(1), row.getOnuIphostBindProfileIndex2());

        // the row just added is in the table now; 5 is taken too
        model.setDataVector(rows(2, 5));
        // afterUpdateModel proposes the next free one after the add, from the rows now in the
        // table: 2 to 5 are taken, so 6.
        panel.afterUpdateModel();
        assertEquals(Integer.valueOf(6), added(panel).getOnuIphostBindProfileIndex1());

        // the last index of the scope: the next proposal starts over at the lower bound, which is
        // proposed again when the whole scope is taken
        model.setDataVector(rows(2, 127));
        // refresh proposes from scratch. With 2 to 127 taken, only the upper bound, 128, is free.
        panel.refresh();
        assertEquals(Integer.valueOf(128), added(panel).getOnuIphostBindProfileIndex1());
        model.setDataVector(rows(2, 128));
        panel.afterUpdateModel();
        // With 2 to 128 all taken, the proposal goes past the end and starts over at 2, even
        // though 2 is taken.
        assertEquals(Integer.valueOf(2), added(panel).getOnuIphostBindProfileIndex1());
    }
}
