/*
 * Tree for the PON page that passes its data box and controller straight to the base tree.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.inms.topoui.tgcl.TPTree;
import com.fenterix.inms.topoui.tgcl.TPTreeCtrler;
import com.fenterix.tgcl.UDataBox;

public class PonTree extends TPTree {

    public PonTree(UDataBox dataBox, TPTreeCtrler _manager) {
        super(dataBox, _manager);
    }
}
