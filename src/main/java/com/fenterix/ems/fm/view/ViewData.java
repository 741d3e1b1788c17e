package com.fenterix.ems.fm.view;

import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

/**
 * The view data container for a view query
 */

public class ViewData implements Serializable
{
   // total count 
   private int totalLength;
   // from index of this query
   private int fromIndex;

   // end index of this query
   private int endIndex;

   // view length
   private int viewLength;

   // if can enable the view next button
   private boolean enableNext;   

   // if can enable the view previous button
   private boolean enablePrevious;   

  // this is the data of view
   private Vector data;

   // this is the data key 
   private Vector keys;

  // cretira propeties
   private Properties criteriaProperties;

   // this field is added for data update
   private long uniqueIdForUpdate = -1;

   // this field is added for view sort
   private String sortKey;
   // view order
   private boolean isAscending;

   /**
    * Default constructor
    */
   public ViewData()
   {
      // An empty view has indices 0, viewLength 0, no rows and no keys.
      totalLength = 0;
      fromIndex = 0;
      endIndex = 0;

      data = new Vector();
      keys = new Vector();
   }

   /**
    * Get length
    * @return the count
    */
   public int getTotalLength()
   {
      return totalLength;
   }
   /**
    * Set length
    * @param i the count 
    */
   public void setTotalLenght( int i)
   {
       totalLength = i;
   }


  /**
    * Get from index
    * @return the start index of this query 
    */
   public int getFromIndex()
   {
      return fromIndex;
   }

  /**
    * Set from index
    * @param i the index  
    */
   public void setFromIndex( int i)
   {
        fromIndex =i;
    }

  /**
    * Get end index
    * @return the end index of this query 
    */
   public int getEndIndex()
   {
      return endIndex;
   }

  /**
    * Set end  index
    * @param i the index  
    */
   public void setEndIndex( int i)
   {
        endIndex =i;
    }

  /**
    * Get view length
    * @return the count for this query 
    */
   public int getViewLength()
   {
      return viewLength;
   }

  /**
    * Set view length
    * @param i the count
    */
   public void setViewLength( int i)
   {
        viewLength =i;
    }


  /**
    * Get if can enable next button of view
    * @return true or false 
    */
   public boolean getEnableNext()
   {
      return enableNext;
   }

  /**
    * Set if can  enable next ,if    no more data ,it is false ,else it is true
    * @param b the boolean value 
    */
   public void setEnableNext( boolean b)
   {
        enableNext =b;
    }

   /**
    * Get if can enable previous button of view
    * @return boolean 
    */
   public boolean getEnablePrevious()
   {
      return enablePrevious;
   }

   /**
    * Set if can enable previous button 
    * @param b the boolean value
    */
   public void setEnablePrevious( boolean b)
   {
        enablePrevious = b ;
   }

   /**
    * Set  data
    * @param v the vector data of view
    */
   public void setData( Vector v)
   {
        // Replaces the row vector. After setData(null), addRow throws NullPointerException.
        data =v;
   }

   /**
    * Get view data
    * @return Vector 
    */
   public Vector getData() 
   { 
       // Returns the live vector, so caller changes appear in this view.
       return data ; 
   }

   /**
    * Get cretira properties
    * @return Properties 
    */
   public Properties getCriteriaProperties() 
   { 
       return criteriaProperties ; 
   }

   /**
    * Set criteria properties
    */
   public void setCriteriaProperties( Properties p) 
   { 
       criteriaProperties = p; 
   }

   /**
   *Get view keys
   */
   public Vector getKeys() 
   { 
       return keys; 
   }

   /**
   *Set view keys
   */
   public void setKeys( Vector vkey) 
   { 
         // Stores the given vector itself; later changes by the caller show here.
         keys = vkey; 
   }

   /**
   * Add row to this view
   */
   public void addRow( Properties prop){
         // Rows are Properties objects, appended in arrival order.
         data.add( prop );
   }

   /**
   * Set sort key value
   */
   public void setSortKey( String key){
         sortKey = key;
   }

   /**
   * Get sort key value
   */
   public String getSortKey(){
         return sortKey ;
   }

   /**
   * Set the order
   */
   public void setIsAscending( boolean asc){
        this.isAscending = asc;
   }

   /**
   * Get the order
   */
   public boolean getIsAscending(){
         return isAscending ;
   }


   /**
   *Get unique id for update
   */
   public long getUniqueIdForUpdate(){
            // -1 until setUniqueIdForUpdate is called.
            return  uniqueIdForUpdate;
   }

 /**
   *Set unique id for update
   */
   public void setUniqueIdForUpdate( long l){
         uniqueIdForUpdate = l;
   }
}
