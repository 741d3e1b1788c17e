/*
 * Holds the name, semicolon-separated privilege ids and current selection for a menu action, and
 * checks whether the logged-in user may run it before subclasses act. A null pid or the user
 * "root" always passes. Otherwise the user's privilege list from the client environment must
 * contain at least one listed id, or a no-privilege message is shown over the main frame.
 * performAction and judgeStatus are defaults for subclasses to override.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.util.SwingCommon;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Status values are bit flags: enable 1, visible 2, select 4, so MS_V_E_S is 1|2|4 = 7 and
 * MS_V_D_S is 2|4 = 6. The uppercase names below are aliases for these values. In the private
 * hasPrivilege, an empty or null list returns false at once. Otherwise each token is trimmed
 * before lookup, so pid "a; b" matches a list holding "b". judgeStatus returns MS_DEFAULT, which
 * is 0, the same value as MS_I_D_U.
 */
public abstract class MenuItemAction{   public String getActionName()   {      return actionName;   }   public void setActionName(String actionName)   {      this.actionName =actionName;   }   public String getPid()   {      return pid;   }   public void setPid(String pid)   {      this.pid =pid;   }   public TSelection getSelection()   {      return selection;   }   public void setSelection(TSelection selection)   {      this.selection =selection;   }   public boolean hasPrivilege()   {      if (pid!=null && (!ClientEnv.instance().getCurrentUser().equals("root"))){         Vector vList =ClientEnv.instance().getPrivilegeListOfLoginUser();         if (!hasPrivilege(vList,pid)){            UTopoUIContext.getInstance().showNoPrivilegeMessage(ClientEnv.instance().getMainFrame());            return false;         }      }      return true;   }   public void performAction()   {      System.err.println("MenuItemAction.perform() - no real action!");   }   public int judgeStatus()   {      return MS_DEFAULT;   }   private boolean hasPrivilege(Vector vPrivilegeList,String pid)   {      if (SwingCommon.getVectorLength(vPrivilegeList)==0){         return false;      }      StringTokenizer token =new StringTokenizer(pid,";");      String strOnePID=null;      while (token.hasMoreTokens()){         strOnePID =token.nextToken();         if (vPrivilegeList.contains(strOnePID.trim())){            return true;         }      }      return false;   }   protected String actionName =null;   protected String pid =null;   protected TSelection selection =null;   public static final int MS_ENABLE = 1;   public static final int MS_VISIBLE = 2;   public static final int MS_SELECT = 4;   public static final int MS_V_E_U = 3;   public static final int MS_V_E_S = 7;   public static final int MS_V_D_U = 2;   public static final int MS_V_D_S = 6;   public static final int MS_I_D_U = 0;   public static final int MS_DEFAULT = 0;   public static final int ENABLED = MS_ENABLE;   public static final int SELECTABLE = MS_VISIBLE;   public static final int SELECTED = MS_SELECT;   public static final int ENABLE = MS_V_E_U;   public static final int DISABLE = MS_V_D_U;   public static final int FORBIDDEN = MS_I_D_U;   public static final int INVISIBLE = MS_I_D_U;}
