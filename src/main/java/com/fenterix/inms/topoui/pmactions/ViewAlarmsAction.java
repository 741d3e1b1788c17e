/*
 * Opens the alarm window for the selected network elements that support this action, but refuses
 * when one selected symbol is still in planning.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.util.SwingCommon;

public class ViewAlarmsAction extends EMSCommonNEAction
{
    public String getSequence()
    {
        return "400.20";
    }

    public void performAction()
    {
        // The planning check applies only to a single selection; with several symbols selected,
        // the alarm window opens for all supported ones, planned or not.
        if (selection.getSelectedCount() == 1)
        {
            UMapSymbol symbol = selection.getFirstSymbol();
            if (MEStatusHolder.getInstance().isSymbolPlanning(symbol))
            {
                SwingCommon.showErrorMessage(ClientEnv.instance()
                    .getMainFrame(),
                    symbol.getLabel()
                    + " "
                    + TextResourceAPI
                    .getString("message_ne_cannot_open_alarm_list"));
                return;
            }
        }

        Main.getInstance().getFMLauncher().popupAlertWin(
            getSymbolIdsSupportThisAction());
    }

    public int judgeStatus()
    {
        if (isAnySelectedSupportThisAction())
        {
            // Only the first selected symbol is checked, so with a mixed selection the result
            // depends on which symbol comes first.
            if (MEStatusHolder.getInstance().isSymbolPlanning(
                selection.getFirstSymbol()))
                return 2;
            return 3;
        }

        return super.judgeStatus();
    }
}
