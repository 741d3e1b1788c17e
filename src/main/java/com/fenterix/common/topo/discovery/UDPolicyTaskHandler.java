/*
 * Runs one discovery policy by expanding it into candidate nodes with
 * PolicyNodeMapping.policy2Nodes and handling each node in turn. For each candidate,
 * DiscoveryUtil.searchNE returns a result node. If that node reports an existing managed object,
 * the object is synced unless the policy says to skip. Otherwise the candidate is installed under
 * the policy's owner group, flagged as planning or not according to the policy. Failures are
 * printed, and the loop moves on to the next node.
 */
package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.discovery.util.PolicyNodeMapping;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.taskapi.UTaskHandler;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.List;

/**
 * <p>Description: Discovery Policy Task Handler</p>
 */
public final class UDPolicyTaskHandler extends UTaskHandler {

    /**
     * Policy given at construction; run reads its two choice values and its owner group from it.
     */
    private DiscoveryPolicy _police = null;

    public UDPolicyTaskHandler(DiscoveryPolicy dp) {
        _police = dp;
    }

    /**
     * run:Discovery
     */
    public void run() {
        System.err.println("UDPolicyTaskHandler:run Begin to run:" + _police);
        if (_police != null) {
            System.err.println("UDPolicyTaskHandler:run name" + _police.getName());
        }

        // Both choices are read once before the loop, so every node in one run is handled with the
        // same settings.
        int nChoiceOfFirstTimeDiscovery = _police.getChoiceOfFirstTimeDiscovery();
        int nChoiceOfInstalledNE = _police.getChoiceOfInstalledNE();

        List allNodes = PolicyNodeMapping.policy2Nodes(_police);
        // A null list gives no iterations; null entries are logged and skipped.
        for (int i = 0; allNodes != null && i < allNodes.size(); i++) {
            DiscoveryNode one = (DiscoveryNode) allNodes.get(i);
            if (one == null) {
                System.err.println("UDPolicyTaskHandler:run allNodes[i=" + i + "] is null!");
                continue;
            }

            System.err.println("UDPolicyTaskHandler:run Now try to Discovery:" +
                    one.getProperties());

            // Each node has its own try block, so an exception from search, sync or install is
            // printed and the remaining nodes are still processed.
            try {

                DiscoveryNode node = DiscoveryUtil.searchNE(one);
                if (node != null) {
                    // The node already exists: look up its managed object by name and skip it if
                    // it is missing, in planning state, or under maintenance.
                    if (node.isExist()) {
                        String moName = node.getMoName();
                        ULManagedObject mo = UTopoAPI.getAPI().getByName(moName);
                        if (mo == null) {
                            System.err.println("UDPolicyTaskHandler:run Can not find mo:" + moName);
                            continue;
                        }

                        // status 5: planning
                        if (mo.getStatus() == 5) {
                            System.err.println("UDPolicyTaskHandler:run found planning mo:" + moName);
                            continue;
                        }

                        String maintainStatus = mo.getProperties().getProperty("maintenanceStatus");
                        // Only the exact lowercase string "true" counts as maintenance; a value
                        // such as "TRUE" does not skip the node.
                        if (maintainStatus != null &&
                                maintainStatus.compareTo("true") == 0) {
                            System.err.println("UDPolicyTaskHandler:run found maintaining mo:" +
                                    moName);
                            continue;
                        }

                        // Any choice other than CHOICE_TOINSTALLNE_SKIP (0) triggers a sync, so
                        // both 1 and any unexpected value sync.
                        if (nChoiceOfInstalledNE != DiscoveryPolicy.
                                CHOICE_TOINSTALLNE_SKIP) {
                            DiscoveryUtil.syncNode( -1, moName);
                        }
                    } else {
                        // Planning is set only when the choice equals
                        // CHOICE_FIRSTDISCOVERY_PLANNING (0); 1 or any other value installs the
                        // node as non-planning.
                        if (nChoiceOfFirstTimeDiscovery ==DiscoveryPolicy.                           CHOICE_FIRSTDISCOVERY_PLANNING) {
                            one.setPlanning(true);
                        } else {
                            one.setPlanning(false);
                        }
                        one.setParentSymbolID(_police.getOwnerGroup());
                        // The original candidate `one` is installed, not the search result `node`,
                        // so the planning flag and parent set just above travel with it.
                        DiscoveryUtil.installNode( -999,
                                                  _police.getOwnerGroup (), one);
                    }
                }

            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }
}
