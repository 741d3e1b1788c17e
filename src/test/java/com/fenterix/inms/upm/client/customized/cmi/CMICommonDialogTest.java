package com.fenterix.inms.upm.client.customized.cmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.util.swingx.UBaseList;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * The customized item dialog (needs a display, Xvfb), built without a customization, which its
 * constructor allows: a name and a formula of the chosen measurement type's items make the item
 * on OK. No PM main process listens here, so the item is only built, not stored.
 */
public class CMICommonDialogTest
{
    @Test
    public void withoutCustomizationOkBuildsTheItem() throws Exception
    {
        ClientResource.remoteSvrIP = "127.0.0.1";
        ClientResource.remoteRmiPort = LiteServerProcess.freePort();
        // the client's command table, with no server behind it: the dialog lists no NE types
        CommInfoCmdExecutor.getInstance();
        CMICommonDialog dialog = new CMICommonDialog(null, (JFrame) null);
        try
        {
            MeasurementType type = new MeasurementType();
            List items = new ArrayList();
            MeasurementItem item = new MeasurementItem();
            item.setNamePair(new NamePair("ifInOctets", "Octets in"));
            items.add(item);
            type.setMeasurementItemList(items);
            // the first item of the empty combo is selected, which sets the formula editor up
            dialog.mesTypeComboBox.addItem(type);
            UBaseList variables = list(dialog.formulaEditor);
            variables.setSelectedIndex(0);
            variables.dispatchEvent(new MouseEvent(variables, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_MASK, 5, 5, 2, false));
            dialog.nameTextField.setText("inOctets");

            dialog.okBtn.doClick();

            CustomizedMI cmi = dialog.getCMI();
            assertNotNull(cmi);
            assertEquals("inOctets", cmi.getNamePair().displayName);
            assertArrayEquals(new String[] {"ifInOctets"}, cmi.getRawItems());
            assertEquals(CustomizedMI.SELF_CMI, cmi.getType());
        }
        finally
        {
            dialog.dispose();
        }
    }

    private static UBaseList list(Container container)
    {
        for (Component c : container.getComponents())
        {
            if (c instanceof UBaseList)
            {
                return (UBaseList) c;
            }
            if (c instanceof Container)
            {
                UBaseList found = list((Container) c);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
