/*
 * Mirror of AscendCompare with each test reversed, so lessThan means the left value is greater:
 * numeric in mode 1, first differing character otherwise.
 */
package com.fenterix.common.topo.utmapapi.util;

class DescendCompare implements Compare
{
	/**
	 * 1 selects numeric comparison; any other value selects the character comparison.
	 */
	int iType;
	public DescendCompare()
	{
		iType = 1;
	}
	
	public DescendCompare(int i)
	{
		iType = i;
	}
	
	public boolean lessThan( Object l, Object r )
	{
		// For "7" and "12", 7 > 12 is false, so "7" is not placed before "12"; non-numeric text
		// throws NumberFormatException.
		if(iType == 1)
			return Integer.parseInt((String)l) > Integer.parseInt((String)r);
		else
		{
			// compare at the first differing character
			int i = 0, j = 0;
			while (((String)l).charAt(i) == ((String)r).charAt(j))
			{
				i++;
				j++;
				if ((i >= ((String)l).length()) || (j >= ((String)r).length()))
				{
					i--;
					j--;
					break;
				}
			}
			return ((String)l).charAt(i) > ((String)r).charAt(j);
		}
	}

	public boolean lessThanOrEqual( Object l, Object r )
	{
		if(iType == 1)
			return Integer.parseInt((String)l) >= Integer.parseInt((String)r);
		else
		{
			int i = 0, j = 0;
			while (((String)l).charAt(i) == ((String)r).charAt(j))
			{
				i++;
				j++;
				if ((i >= ((String)l).length()) || (j >= ((String)r).length()))
				{
					i--;
					j--;
					break;
				}
			}
			return ((String)l).charAt(i) >= ((String)r).charAt(j);
		}
	}
}
