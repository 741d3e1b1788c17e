/*
 * Carries the data for one UBaseList event: the list that fired it, the change type
 * (CT_SELECTION_CHANGED or CT_DOUBLE_CLICKED) and the selected values. Every field can be replaced
 * after construction.
 */
package com.fenterix.util.swingx;

public class UBaseListChangeEvent
{
   public UBaseListChangeEvent(UBaseList list,  int iChangeType, Object[] vSelectedTargets)
   {       
       changeType = iChangeType;
       // The array is kept as passed in.
       selectedTargets = vSelectedTargets;
       this.list = list;
   }
   
   public int getChangeType()
   {
       return changeType;
   }
   
   public void setChangeType(int changeType)
   {
       this.changeType = changeType;
   }
   
   public Object[] getSelectedTargets()
   {
       return selectedTargets;
   }
   
   public void setSelectedTargets(Object[] selectedTargets)
   {
       this.selectedTargets = selectedTargets;
   }
   
   public UBaseList getList()
   {
       return list;
   }
   
   public void setList(UBaseList list)
   {
       this.list = list;
   }

   private int changeType = 0;
   private Object[] selectedTargets = null;
   private UBaseList list = null;
}
