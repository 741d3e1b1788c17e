package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapSymbol;

/**
 * TCutPasteCheckerIntf class.
 */
public interface TCutPasteCheckerIntf
{

	/** * @param theType java.lang.String   * @return boolean   * */
	boolean isForType(String theType);


	/** * @param symbol com.fenterix.common.topo.model.UMapSymbol * @param theType java.lang.String   * @return java.lang.String   * */
	String canBeCutted(UMapSymbol symbol, String theType);

}
