package com.fenterix.nms.logdb.filter;

import com.fenterix.nms.logdb.PBDefinition;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Abstract base class representing filter.
 */
public abstract class LogFilter implements Serializable, PBDefinition {

    /**
     * Maps an Integer level to its FilterUnit. It stays null until the first addFilter, and every
     * reader checks for that.
     */
    private Hashtable fFilterList;

    public LogFilter() {
        fFilterList = null;
    }

    public LogFilter(LogFilter _filter) {
        // The table is new but holds the same FilterUnit instances, so setFilter on either filter
        // changes the destinations seen by both.
        setFilterList(_filter.getFilterList());
    }
    /**
     * Add a filter to this filter
     * @param logfilter  a filter unit
     */
    public void addFilter(FilterUnit logfilter) {
        if(fFilterList == null)
            fFilterList = new Hashtable();
        // Adding a unit with a level already present replaces the earlier unit.
        fFilterList.put(new Integer(logfilter.getLevel()), logfilter);
    }

    /**
     * Get a filter form the filter list.
     * @return FilterUnit - a filter unit
     */
    public FilterUnit getFilter(int level) {
        if(fFilterList == null)
            return null;
        return (FilterUnit)fFilterList.get(new Integer(level));
    }

    /**
     * Set the filter list according the level and destination.
     * @param level - if the param(level) is 2, then 1 will be NO,2 will be the param(destination)
     * @param destination - destination for the levels from the param(level) on; if the param is "NO",
     * then this filter filters out all of the log.
     */
    public void setFilter(int level, String destination) {
        if(fFilterList == null)
            return;
        // Walks levels 1, 2, 3 and so on, stopping at the first missing level. With units 1, 2 and
        // 4, unit 4 is never updated, and levels 0 or below are never touched.
        int i = 1;
        for(;;) {
            FilterUnit filterunit = (FilterUnit)fFilterList.get(new Integer(i));
            if(filterunit == null)
                break;
            else {
                // For example, with level 3, units 1 and 2 get "NO" and units 3 onward get
                // destination.
                if(i < level) {
                    filterunit.setDestination("NO");
                } else
                    filterunit.setDestination(destination);
            }
            i++;
        }
    }

    /**
     * Get the filter list.
     * @return the filter list in the hash table.
     */
    public Hashtable getFilterList() {
        return fFilterList;
    }

    /**
     * Set the filter list to this filter.
     * @param filterList the filter list in the hash table.
     */
    public void setFilterList(Hashtable filterList) {
        // The old table is dropped first so no stale entries survive. A null argument leaves the
        // list null, and entries are re-keyed by each unit's own level.
        fFilterList = null;
        if(filterList == null)
            return;
        Enumeration keys = filterList.keys();
        while(keys.hasMoreElements()) {
            FilterUnit logfilter = (FilterUnit) filterList.get(keys.nextElement());
            addFilter(logfilter);
        }
    }
}
