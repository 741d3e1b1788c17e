/*
 * Keeps a lazily created singleton registry of element types that may not be cut and pasted, plus
 * pluggable TCutPasteCheckerIntf implementations, and answers whether a map symbol can be cut. The
 * two lists are static and are created together with the instance in getInstace. The constructor
 * is private, so every instance method runs only after that initialisation. The two-argument
 * canBeCutted checks the blocked types first, then asks each registered checker for that type in
 * insertion order and returns the first non-null message; null means the cut is allowed.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapSymbol;

import java.util.Vector;

/**
 * TCutPasteCheckMgr class.
 */
public class TCutPasteCheckMgr
{
	private static TCutPasteCheckMgr theMgr = null; 

	private static Vector theNotAllowedTypes = null;
	private static Vector theCutPasteCheckers = null;

	public static TCutPasteCheckMgr getInstace()
	{
		if (theMgr == null)
		{
			theMgr = new TCutPasteCheckMgr();
			theNotAllowedTypes = new Vector();
			theCutPasteCheckers = new Vector();
		}
		return theMgr;
	}
	//无法从外部new，只能用getInstance，因此构造函数声明为private
	private TCutPasteCheckMgr()
	{
	}

	/** * @return java.util.Vector   * */

	public Vector getAllNotAllowToCutPasteMoTypes()
	{
		return theNotAllowedTypes;
	}
	/** * @param theType java.lang.String   * */
	public void addNotAllowToCutPasteNEType(String theType)
	{
		System.err.println("TCutPasteCheckMgr:addNotAllowToCutPasteNEType add a new NE type="+theType);
		// Null types and duplicates are ignored, so each type appears at most once.
		if (theType != null && !theNotAllowedTypes.contains(theType))
			theNotAllowedTypes.addElement(theType);
		System.out.println("TCutPasteCheckMgr:addNotAllowToCutPasteNEType after addtype, theNotAllowedTypes="+getAllNotAllowToCutPasteMoTypes());
	}


	/** * @param theType java.lang.String   * */
	public void deleteNotAllowToCutPasteNEType(String theType)
	{
		System.err.println("TCutPasteCheckMgr:deleteNotAllowToCutPasteNEType delete an mo type="+theType);
		if (theNotAllowedTypes.contains(theType))
			theNotAllowedTypes.removeElement(theType);
	}


	/** * @param theType java.lang.String   * @return boolean   * */
	public boolean canBeCutted(String theType)
	{
		// A null type is always cuttable.
		if (theType == null) return true;
		if (theNotAllowedTypes.contains(theType)) return false;
		return true;
	}


	/** * @return java.util.Vector   * */
	public Vector getAllImplsForCutPaste()
	{
		return theCutPasteCheckers;
	}


	/** * @param theImpl com.fenterix.inms.topoui.TCutPasteCheckerIntf   * */
	public void addImplForNECutPaste(TCutPasteCheckerIntf theImpl)
	{
		System.err.println("TCutPasteCheckMgr:addImplForNECutPaste add a new theImpl="+theImpl);
		if (theImpl != null && !theCutPasteCheckers.contains(theImpl))
			theCutPasteCheckers.addElement(theImpl);
		System.err.println("TCutPasteCheckMgr:addImplForNECutPaste after addtype, getAllImplsForCutPaste="+getAllImplsForCutPaste());
	}


	/** * @param theImpl com.fenterix.inms.topoui.TCutPasteCheckerIntf   * */
	public void deleteImplForCutPaste(TCutPasteCheckerIntf theImpl)
	{
		if (theCutPasteCheckers.contains(theImpl))
			theCutPasteCheckers.removeElement(theImpl);
	}


	/** * @param theType java.lang.String   * @return String, null if it can be cut   * */
	public String canBeCutted(UMapSymbol symbol, String theType)
	{
		// A blocked type is refused with a localised message before any checker is consulted.
		if (!canBeCutted(theType))
			return TextResourceAPI.getString("element_type_not_allow_cutted");
		TCutPasteCheckerIntf theImpl = null;
		String retMsg = null;
		// A checker that throws is logged and skipped, and the loop continues with the next one.
		for (int i=0; theCutPasteCheckers!=null && i<theCutPasteCheckers.size(); i++)
		{
			theImpl = null;
			try
			{
				theImpl = (TCutPasteCheckerIntf)theCutPasteCheckers.elementAt(i);
				// Checkers that do not claim this type are skipped, and a null answer passes the
				// decision on to the next checker.
				if (!theImpl.isForType(theType)) continue;
				retMsg = theImpl.canBeCutted(symbol, theType);
				if (retMsg == null) continue;
				return retMsg;
			}
			catch (Exception e)
			{
				System.err.println("TCutPasteCheckMgr:canBeCutted ["+i+"] theImpl="+theImpl);
				e.printStackTrace();
			}

		}
		return null;
	}
}
