/*
 * Shows page views as tabs in one shared tabbed pane. Each added view first gets a placeholder
 * label tab. A background thread then runs the view's slow initialize and, on the Swing event
 * thread, swaps the placeholder for the returned component at the same tab index, then calls
 * pageAdded. setWaitMessage writes into the placeholder and selects it. It only works while the
 * placeholder is still mapped, because the swap removes the mapping.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.intf.PageView;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/**
 * getInstance lazily builds the shared instance. clear destroys it, which closes every view and
 * nulls both collections, and resets it so the next getInstance starts fresh. In addPageView, the
 * label is put in the map before the init thread starts, so the thread's lookup during the swap
 * finds it. Both the thread and setWaitMessage use invokeAndWait, so the caller blocks until the
 * tab change is done on the Swing event thread. Tab indexes are looked up at swap time, so views
 * that finish out of order still replace their own placeholders.
 */
public class PageViewManager{   public PageViewManager()   {      theTabbedPane =new JTabbedPane();      theTabbedPane.setBorder(null);   }   public static synchronized PageViewManager getInstance()   {      if (instance==null){         instance =new PageViewManager();      }      return instance;   }   public static void clear()   {      if (instance==null){         return;      }      instance.destroy();      instance =null;   }   public void destroy()   {      htPageView2MessageLabel.clear();      htPageView2MessageLabel =null;      for (int i=0; i < SwingCommon.getVectorLength(vAllPageViews); i++){         PageView pageview =(PageView)vAllPageViews.elementAt(i);         pageview.close();      }      vAllPageViews.clear();      vAllPageViews =null;   }   public JComponent getDisplayer()   {      return theTabbedPane;   }   public void addPageView(PageView pageview)   {      JLabel lb =new JLabel("",JLabel.CENTER);      htPageView2MessageLabel.put(pageview,lb);      theTabbedPane.addTab(pageview.getTitle(),lb);      new PageViewInitThread(pageview).start();      vAllPageViews.addElement(pageview);   }   public void setWaitMessage(final PageView pageview,final String text)   {      SwingCommon.invokeAndWait(               new Runnable()               {                  @Override
                  public void run()                  {                     JLabel lb =(JLabel)htPageView2MessageLabel.get(pageview);                     lb.setText(text);                     theTabbedPane.setSelectedComponent(lb);                  }               }      );   }   private void addPageView(PageView pageview,JComponent comp)   {      JLabel lb =(JLabel)htPageView2MessageLabel.get(pageview);      int index =theTabbedPane.indexOfComponent(lb);      theTabbedPane.removeTabAt(index);      theTabbedPane.insertTab(pageview.getTitle(),null,comp,null,index);      htPageView2MessageLabel.remove(pageview);      pageview.pageAdded();   }   private class PageViewInitThread extends Thread   {      public PageViewInitThread(PageView pageview)      {         this.pageview =pageview;         setName("PageViewInitThread");      }      @Override      public void run()      {         Debugger.startTiming("PageViewInitThread - initialize");         final JComponent comp =pageview.initialize();         Debugger.endTiming("PageViewInitThread - initialize");         Debugger.startTiming("PageViewInitThread - display");         SwingCommon.invokeAndWait(                  new Runnable()                  {                     @Override                     public void run()                     {                        addPageView(pageview,comp);                     }                  }         );         Debugger.endTiming("PageViewInitThread - display");      }      private PageView pageview =null;   }   private static PageViewManager instance =null;   private JTabbedPane theTabbedPane =null;   private Hashtable htPageView2MessageLabel =new Hashtable();   private Vector vAllPageViews =new Vector();}
