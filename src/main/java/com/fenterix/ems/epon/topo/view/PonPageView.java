/*
 * Page view whose tree is a PON tree built with a new PON tree data box and controller.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.inms.topoui.tgcl.TPTree;
import com.fenterix.inms.topoui.v2.PlatformPageView;

public class PonPageView extends PlatformPageView {
	
	
	protected TPTree createTree() {
		return new PonTree(new PonTreeDataBox(),new PonTreeCtrler());
	}
	
	
}
