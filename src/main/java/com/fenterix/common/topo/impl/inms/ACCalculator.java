/*
 * Rebuilds, in a background loop, a map from each network element id to its alarm count (AC), plus
 * one aggregated entry stored under NETWORK_IDENTIFIER. Each cycle copies the element key set from
 * the severity tree's summary info while holding that object's lock, then asks ACUtility for each
 * element's AC and adds it into a running overall AC. The finished map replaces `shot` inside a
 * synchronized method. getACShot copies `shot` under the same monitor, so readers get either the
 * previous map or the new one. The loop repeats every sleepInterval milliseconds until stopThread
 * clears the static flag.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.inms.countserver.AC;
import com.fenterix.inms.countserver.ACCategoryInfo;
import com.fenterix.inms.countserver.ACInfo;
import com.fenterix.inms.countserver.ACSeverityTree;
import com.fenterix.inms.countserver.ACUtility;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public final class ACCalculator extends Thread
{
    /**
     * Created eagerly when the class loads but not started; a caller must invoke start() once for
     * any calculation to happen.
     */
    public static ACCalculator instance = new ACCalculator();

    public static ACCalculator getInstance()
    {
        return instance;
    }

    public void run()
    {
        // The flag is checked once per cycle, so after stopThread the current calculation and
        // sleep still finish.
        while (ACCalculator.isRunning)
        {
            calculate();
            try
            {
                // An interrupt is printed and the loop simply continues with the next cycle.
                this.sleep(ACCalculator.sleepInterval);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void stopThread()
    {
        isRunning = false;
    }

    public synchronized Map<String, AC> getACShot()
    {
        // HashMap.clone is shallow: the caller owns the map, but the AC objects inside are shared
        // with the calculator.
        return (Map<String, AC>) shot.clone();
    }

    //private implementation.

    private ACCalculator()
    {
        super("AC_Calculator");
    }

    private synchronized void calculate()
    {
        try {
            shot = calculateNetworkACP();
        }
        catch (Exception ex) {
            // On failure `shot` is not reassigned, so readers keep getting the previous cycle's
            // map.
            ULogUtil.error("Error to calculate data when "+System.currentTimeMillis());
        }
    }


    private HashMap<String, AC> calculateNetworkACP()
    {
        HashMap<String, AC> acMap = new HashMap<String, AC>();
        ACCategoryInfo summaryinfo = ACSeverityTree.getInstance().getSummaryInfo();

        Hashtable nehash = null;
        synchronized (summaryinfo)
        {
            // Cloning under the summary's lock lets the loop below walk the keys without holding
            // that lock while each AC is fetched.
            nehash = (Hashtable) summaryinfo.getNeCategoryInfo().clone();
        }
        Iterator neIter = nehash.keySet().iterator();
        AC overall = AC.getDefaultACP();
        ACInfo all_info = new ACInfo();
        while (neIter.hasNext())
        {
            String neid = (String) neIter.next();

            try
            {
                AC ac = ACUtility.getACByNe(neid);
                // Elements without an AC are logged and left out of both the map and the overall
                // total.
                if (ac == null) {
                	ULogUtil.error("Fail to calculate data for "+neid);
                	continue;
                }
                acMap.put(neid, ac);
                all_info.Add(ac.getAcInfo());
                // The map entry and info are added before sumFrom, so if sumFrom throws, the
                // element stays in the map but is missing from the overall counts.
                overall.sumFrom(ac.getACP());
            }
            catch (Exception ex)
            {
                ULogUtil.error("Error to calculate data for "+neid);
                ex.printStackTrace();
            }
        }

        overall.setAcInfo(all_info);
        acMap.put(NETWORK_IDENTIFIER, overall);

        return acMap;
    }

    //private attributes.
    private HashMap<String, AC> shot = new HashMap<String, AC>();

    //constants.
    public static final String NETWORK_IDENTIFIER = "_network_identifier_";

    //variables.
    private static boolean isRunning = true;
    /**
     * Public and read on every cycle, so a new value applies from the next sleep onward.
     */
    public static long sleepInterval = 5000L;


}
