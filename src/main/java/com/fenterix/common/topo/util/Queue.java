package com.fenterix.common.topo.util;

import java.util.ArrayList;

/**
 * <p>Description: to hashmap data for size restriction</p>
 */

class Queue{
   private ArrayList list;
    int          size;

    /**
     * Create a Queue with the specified size
     *
     * @param size maximum size of the queue
     */
    public Queue(int size){
      this.size = size;
      this.list=new ArrayList(size);
    }

    /**
     * put an entry into the map, evicting the least used entry when full
     */
    public synchronized void put(String key, Object value){
      // Re-putting an existing key replaces its value and bumps its count without evicting
      // anything.
      Entry e=getEntry(key);
      if(e!=null) {
        e.num++;
        e.value=value;
      } else {
        // Evict the entry with the fewest puts; ties go to the earliest, since only a strictly
        // lower count wins. With size 0, get(0) throws here.
        if(list.size()==size) {
          // find and remove the entry with the lowest usage count
          int min=0;
          int num = 0;
          num=((Entry)list.get(min)).num;
          for(int i=1;i<list.size();i++) {
            e=(Entry)list.get(i);
            if(e.num<num) {
              min=i;
              num=e.num;
            }
          }
          list.remove(min);
        } else if(list.size()>size) {
          throw new ArrayIndexOutOfBoundsException("Index out of size.");
        }
        list.add(new Entry(key,value,1));
      }
    }

    /**
     * get an entry, return its value
     */
    public synchronized Object get(String key){
      // Reads do not raise the count, so only puts decide eviction.
      Entry e=getEntry(key);
      if(e==null){
        return null;
      }else{
        return e.value;
      }
    }

    private Entry getEntry(String key){
      for(int i=0;i<list.size();i++) {
        Entry e=(Entry)list.get(i);
        if(e.key.equals(key)) {
          return e;
        }
      }
      return null;
    }
    private class Entry {

      String key;
      Object value;
      int    num;
      public Entry(String aKey, Object aValue, int aNum) {
        key=aKey;
        value=aValue;
        num=aNum;
      }
    }

}
