/*
 * Ascending less-than tests on String values: mode 1 parses both as ints, and any other mode
 * compares characters at the first position where they differ.
 */
package com.fenterix.common.topo.utmapapi.util;

class AscendCompare implements Compare
{
	/**
	 * 1 selects numeric comparison; any other value selects the character comparison.
	 */
	int iType;
	public AscendCompare()
	{
		iType = 1;
	}
	
	public AscendCompare(int i)
	{
		iType = i;
	}
	
	public boolean lessThan( Object l, Object r )
	{
		if(iType == 1)
			return Integer.parseInt((String)l) < Integer.parseInt((String)r);
		else
		{
			// compare at the first differing character
			int i = 0, j = 0;
			// For "ab" against "abd" the loop reaches the end of "ab", steps back to index 1 and
			// compares 'b' with 'b', so lessThan is false and lessThanOrEqual true; an empty
			// string throws at charAt(0).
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
			return ((String)l).charAt(i) < ((String)r).charAt(j);
		}
	}

	public boolean lessThanOrEqual( Object l, Object r )
	{
		if(iType == 1)
			return Integer.parseInt((String)l) <= Integer.parseInt((String)r);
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
			return ((String)l).charAt(i) <= ((String)r).charAt(j);
		}
	}
}
