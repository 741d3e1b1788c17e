/*
 * Immutable request for finding a managed object, holding the search text, a FINDBY_ criterion,
 * whether to locate it on the map, and whether to continue to the next match. The constants use
 * the values 0, 1 and 3; nothing here checks that the criterion is one of them.
 */
package com.fenterix.inms.topoui;

public class MOFindRequestEvent
{
	public static final int	FINDBY_LABEL = 0;
	public static final int	FINDBY_NAME = 1;
	public static final int	FINDBY_IPADDRESS = 3;

	public MOFindRequestEvent(
		String _strText,
		int _iFindBy,
		boolean _bLocatingOnMap,
		boolean _bFindNext
	)
	{
		super();

		strText = _strText;
		iFindBy = _iFindBy;
		bLocatingOnMap = _bLocatingOnMap;
		bFindNext = _bFindNext;
	}

	public String getFindText()
	{
		return strText;
	}

	public int getFindBy()
	{
		return iFindBy;
	}

	public boolean isLocatingOnMap()
	{
		return bLocatingOnMap;
	}

	public boolean isFindNext()
	{
		return bFindNext;
	}

	private String	strText = null;
	private int iFindBy = FINDBY_LABEL;
	private boolean	bLocatingOnMap = false;
	private boolean	bFindNext = false;
}
