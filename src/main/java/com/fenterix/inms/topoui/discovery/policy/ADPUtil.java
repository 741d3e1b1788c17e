package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;

import java.util.Vector;

/**
 * The choices of the discovery policy dialog (cycles, what to do with first-found and installed
 * NEs, the user's domains) and the lookups from a stored policy's values back to them.
 */
public class ADPUtil {

    /**
     * Must stay declared above CYCLES. Static fields are set in text order, so moving it below
     * would put a null label into the array. All labels are read once, when the class loads.
     */
    public static final String STR_CYCLE_ONCE = TextResourceAPI.getString("DiscoveryPolicy_cycle_once");

    /**
     * The array order is the list order; getAllCycles relies on Once coming first.
     */
    private static final ADPCycle[] CYCLES = {
        new ADPCycle(DiscoveryPolicy.CYCLE_ONCE, STR_CYCLE_ONCE),
        new ADPCycle(DiscoveryPolicy.CYCLE_DAILY, TextResourceAPI.getString("DiscoveryPolicy_cycle_daily")),
        new ADPCycle(DiscoveryPolicy.CYCLE_WEEKLY, TextResourceAPI.getString("DiscoveryPolicy_cycle_weekly")) };

    private static final ADPFDNode[] FIRST_DISCOVER = {
        new ADPFDNode(DiscoveryPolicy.CHOICE_FIRSTDISCOVERY_PLANNING,
            TextResourceAPI.getString("DiscoveryPolicy_first_planning")),
        new ADPFDNode(DiscoveryPolicy.CHOICE_FIRSTDISCOVERY_INSTALLED,
            TextResourceAPI.getString("DiscoveryPolicy_first_installed")) };

    private static final ADPISNode[] INSTALLED_NE = {
        new ADPISNode(DiscoveryPolicy.CHOICE_TOINSTALLNE_SKIP,
            TextResourceAPI.getString("DiscoveryPolicy_installed_skip")),
        new ADPISNode(DiscoveryPolicy.CHOICE_TOINSTALLNE_SYNC,
            TextResourceAPI.getString("DiscoveryPolicy_installed_sync")) };

    private ADPUtil() {
    }

    /** Once first: a new policy starts on it. */
    public static Vector getAllCycles() {
        // Each call returns a new Vector, so callers may change it without touching the array. The
        // elements themselves are shared.
        return toVector(CYCLES);
    }

    /** null for a cycle type that is not known. */
    public static ADPCycle getCycle(int type) {
        for (int i = 0; i < CYCLES.length; i++) {
            if (CYCLES[i].getType() == type) {
                return CYCLES[i];
            }
        }
        return null;
    }

    public static Vector getAllFirstDiscoverChoice() {
        return toVector(FIRST_DISCOVER);
    }

    /**
     * null for a choice value that is not known.
     */
    public static ADPFDNode getFirstDiscoverChoice(int policy) {
        for (int i = 0; i < FIRST_DISCOVER.length; i++) {
            if (FIRST_DISCOVER[i].getPolicy() == policy) {
                return FIRST_DISCOVER[i];
            }
        }
        return null;
    }

    public static Vector getAllInstalledNEDiscoverChoice() {
        return toVector(INSTALLED_NE);
    }

    /**
     * null for a choice value that is not known.
     */
    public static ADPISNode getInstalledNEDiscoverChoice(int policy) {
        for (int i = 0; i < INSTALLED_NE.length; i++) {
            if (INSTALLED_NE[i].getPolicy() == policy) {
                return INSTALLED_NE[i];
            }
        }
        return null;
    }

    /** The managed-object domains of the user (UserControlledDomain), the first one the user's own. */
    public static Vector getMODList() {
        return TServerAgent.getInstance().getUserDomains();
    }

    /** The group of the physical view with this symbol id; null when there is none. */
    public static USubMap getGroup(String symbolId) {
        // A null id gives null without asking the view.
        if (symbolId == null) {
            return null;
        }
        UMapSymbol symbol = TViewsManager.getInstance().getPhysicalView().getSymbolBySymbolId(symbolId);
        // A symbol that exists but is not a group, such as an NE, also gives null.
        return (symbol instanceof USubMap) ? (USubMap) symbol : null;
    }

    /**
     * Keeps the array's order.
     */
    private static Vector toVector(Object[] items) {
        Vector v = new Vector(items.length);
        for (int i = 0; i < items.length; i++) {
            v.addElement(items[i]);
        }
        return v;
    }
}
