/*
 * Extends HashMap so that each key stored through put is also added to a SortVector whose
 * comparator is ascending or descending by bkey, with iType handed to that comparator. A cursor
 * iPos walks the vector: MoveFirst resets it, hasNext advances and tests it, and Next reads the
 * key or value there, so each Next needs a preceding true hasNext.
 */
package com.fenterix.common.topo.utmapapi.util;

import java.util.HashMap;

/**
 * <p>
 * Description: 定义一扩充的HashMap，实现排序的功能
 * </p>
 */
public class SortHashMap extends HashMap
{

    private SortVector vec;

    private int iPos;

    public SortHashMap()
    {
        this(true);
    }

    public SortHashMap(boolean bkey)
    {
        this(bkey, 1);
    }

    /**
     * construstor,定义一个按键排序的HashMap
     * 
     * @param bkey
     *            boolean 为true的时候key值最小的排在第一，否则最大的排在第一
     * @param iType
     *            int 当iType=1时，key为整型的，按一般大小排序。当iType=2时，key为字符串的。按字符顺序排列
     */
    public SortHashMap(boolean bkey, int iType)
    {
        if (bkey)
            vec = new SortVector(new AscendCompare(iType));
        else
            vec = new SortVector(new DescendCompare(iType));
        iPos = -1;
    }

    @Override
    public synchronized Object put(Object key, Object value)
    {
        super.put(key, value);
        vec.add(key);
        // Returns the key, not the previous value that HashMap.put gives.
        return key;
    }

    /**
     * 判断是否有可取的key
     * 
     * @return boolean
     */
    public synchronized boolean hasNext()
    {
        // The cursor advances even when false is returned, so MoveFirst is needed before walking
        // the keys again.
        iPos++;
        if ((iPos < vec.size()) && vec.size() > 0)
            return true;
        else
        {
            return false;
        }
    }

    /**
     * 把iPos设为初始值
     * 
     */
    public synchronized void MoveFirst()
    {
        iPos = -1;
    }

    /**
     * 取下一个值
     * 
     * @param bkey
     *            boolean 为true则取下一个key,为false取下一个value
     * @return Object
     */
    public synchronized Object Next(boolean bkey)
    {
        if (bkey)
            return vec.get(iPos);
        return get(vec.get(iPos));
    }

    @Override
    public synchronized Object remove(Object key)
    {
        Object o = super.remove(key);
        vec.remove(key);
        return o;
    }

    /**
     * Overloads remove(Object) for keys typed as String.
     */
    public synchronized void remove(String skey)
    {
        super.remove(skey);
        vec.remove(skey);

    }

    public void Sort()
    {
        vec.sort();
    }

    @Override
    public void clear()
    {
        super.clear();
        // Clearing both keeps the map and vec in step.
        vec.clear();
    }

}
