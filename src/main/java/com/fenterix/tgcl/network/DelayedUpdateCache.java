/*
 * Collects dirty rectangles between timer ticks so they can be repainted as one union, unless a
 * pending revalidation makes them moot. Once needRevalidate is set, store and sift do nothing
 * until clear resets both the flag and the list; null or empty rectangles are never stored.
 */
package com.fenterix.tgcl.network;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class DelayedUpdateCache
{
	public boolean isNeedRevalidate()
	{
		return needRevalidate;
	}

	public void setNeedRevalidate(boolean needRevalidate)
	{
		this.needRevalidate = needRevalidate;
	}
	
	public void store( Rectangle rect )
	{
		if( needRevalidate )
		{
			return;
		}
		
		if( rect == null || rect.isEmpty() )
		{
			return;
		}
		
		cache.add( rect );
	}
	
	public void sift(Rectangle clipRepainted)
	{
		if( needRevalidate )
		{
			return;
		}
		
		if( clipRepainted == null || clipRepainted.isEmpty() )
		{
			return;
		}
		
		int i = 0;
		int cacheSize = cache.size();
		// The index advances only when nothing was removed, because a removal shifts the next
		// rectangle into slot i.
		while(i < cacheSize)
		{
			if(clipRepainted.contains(cache.get(i)))
			{
				cache.remove( i );
				cacheSize--;
			}
			else
			{
				i++;
			}
		}
	}
	
	public Rectangle getBoundsToUpdate()
	{
		// Returns null when nothing is stored; the first rectangle is copied so growing the union
		// leaves the stored ones unchanged.
		Rectangle r = null;
		for (Rectangle rectCursor : cache)
		{
			if( r == null )
			{
				r = new Rectangle(rectCursor);
			}
			else
			{
				r.add( rectCursor );
			}
		}
		
		return r;
	}

	public void clear()
	{
		needRevalidate = false;
		cache.clear();
	}

	private List<Rectangle> cache = new ArrayList<Rectangle>(300);
	private boolean needRevalidate = false;
}
