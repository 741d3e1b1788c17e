/*
 * Shows topology map symbols as a lazily loaded Swing tree backed by a UDataBox, and keeps it in
 * step with clicks, selection, view and severity events and raw data changes. init wires the sort
 * comparator, expansion, click, selection and popup handlers, then subscribes to GEventEngine
 * identifiers and to TViewsManager raw data changes. Expanding a node goes through loadTreeNode,
 * then createTreeNodes, which swaps dummy placeholders for real children, then showTreeNodes. A
 * symbol with a second parent appears twice: as itself under its parent, and as a clone flagged
 * secondParentActive under the second parent, kept in its view's clone cache. Selection code
 * converts between the two forms, and clear() detaches the tree from several of those event
 * sources and from the views manager.
 */
package com.fenterix.inms.topoui.tgcl;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.model.TopoConstants;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedInternalWindowMgr;
import com.fenterix.inms.topoui.SeverityInfo;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.tgcl.PopupMenuFactory;
import com.fenterix.tgcl.TGCLAction;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.model.ChildrenHolder;
import com.fenterix.tgcl.model.DummyElement;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.tgcl.tree.UTree;
import com.fenterix.tgcl.tree.UTreeNode;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.event.GEventListener;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Engine events arrive through processGEvent (GEventListener), and create, modify, delete and move
 * notifications arrive through rawdataChanged (MORawDataChangeListener).
 */
public class TPTree extends UTree implements GEventListener
                                   , MORawDataChangeListener
{
    /**
     * Receives click, selection and popup requests, and supplies the fallback sort order when no
     * comparator class is configured.
     */
    protected TPTreeCtrler ctrler;
    /**
     * Filled in the constructor with the security manager's selected groups for Main.USER_NAME; it
     * stays null if that lookup throws.
     */
    protected HashMap shownGroup;

    /**
     * ctrler is assigned before init runs, so the comparator and actions that init installs
     * already have a controller when they first fire.
     */
    public TPTree(UDataBox dataBox,  TPTreeCtrler _manager )
    {
        super( dataBox, null );
        ctrler = _manager;
        init();
        try{
			// Looked up by name from the back end; any failure, including a failed cast, is
			// printed and construction continues with shownGroup left null.
			SMMgr mgr=(SMMgr)NmsClientUtil.getBEAPI("SMMgr");
			shownGroup=(HashMap)mgr.getMODomainMgrAPI().getSelectedGroups(Main.USER_NAME);
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Decides whether a child element is shown: it returns false only when the user object is a
     * UMapSymbol that reports itself invisible. A null child, a null user object or any exception
     * (for example a user object that is not a UMapSymbol) all return true, so the element stays
     * visible.
     */
    protected boolean accept(Element child)
	{
		if(child == null || child.getUserObject() == null)
			return true;
		try
		{
			UMapSymbol symbol = (UMapSymbol)child.getUserObject();
			if(!symbol.isInvisible())
				return true;

			return false;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return true;
	}

    /**
     * Order matters only in that everything is registered before the tree can receive events; the
     * engine subscriptions and the views manager registration come last.
     */
    private void init()
    {
    	setShowToolTip(true);

		try{
			// A non-empty configured class name is loaded reflectively and built with its no-arg
			// constructor, so it must implement Comparator. An empty name falls back to
			// ctrler.compare. Any reflection failure is printed, and this method then sets no
			// comparator.
			if( ! TopoUICommon.getPonTreeCompatorClass().equals("")) {
						Class PonTreeCompatorClass = Class.forName(TopoUICommon.getPonTreeCompatorClass());
						setSortComparator((Comparator) PonTreeCompatorClass.newInstance());
				}else{
					setSortComparator(new Comparator(){
							public int compare(Object o1 , Object o2){
									return ctrler.compare(o1, o2);
							}
					});
				}
	 	
		}catch(Exception ex){
				ex.printStackTrace();
		}

        // Every expansion loads that node's children asynchronously, with the path kept expanded
        // and a wait cursor. Collapsing does nothing, so children that were loaded stay in the
        // data box.
        addTreeExpansionListener(
			new TreeExpansionListener() {
				public void treeCollapsed(TreeExpansionEvent event) {
				}
				public void treeExpanded(TreeExpansionEvent event) {
					TreePath treepath = event.getPath();
					// The path's last component is the node that was just expanded, and its
					// element is the parent whose children get loaded.
					UTreeNode treenode = (UTreeNode)treepath.getLastPathComponent();
					if(treenode == null)
					{
						System.err.println("TPTree.getTreePathLastObject() - treenode is null");
					}
					else
					{
						Element element = treenode.getElement();
						loadTreeNode(element, true, true, true);
					}
				}
			}
		);

        // show TreeNode when any activity being clicked.
        TGCLAction leftSingleClickAction = new TGCLAction( this ) {
            public void actionPerformed( ActionEvent e )
            {
                UTree t = (UTree)getComponentOn();
                List eleList = t.getSelectedElements();
                if( eleList == null || eleList.size() <= 0 )
                {
                    return;
                }
                Element element = (Element) eleList.get(0);
				t.expand( element.getUserObject() );
                ctrler.leftMouseSingleClicked((UMapSymbol)element.getUserObject());
            }
        };
        // Registered under gesture id 1 of the UTree interactor; the double-click action below
        // uses id 4.
        getInteractor().setGestureAction( 1, leftSingleClickAction );

        // show TreeNode when any activity being double clicked.
        TGCLAction leftDoubleClickAction = new TGCLAction( this ) {
            public void actionPerformed( ActionEvent e )
            {
                UTree t = (UTree)getComponentOn();
                List eleList = t.getSelectedElements();
                if( eleList == null || eleList.size() <= 0 )
                {
                    return;
                }
                Element element = (Element) eleList.get(0);
                ctrler.leftMouseDoubleClicked((UMapSymbol)element.getUserObject());
            }
        };
        getInteractor().setGestureAction( 4, leftDoubleClickAction );

        // Downstream listeners never receive clone symbols. A selected clone (secondParentActive)
        // is replaced by the original symbol with the same id from its view, and that original is
        // marked inSecondParent. Any other symbol is marked not in its second parent. The
        // inSecondParent flag is set on shared symbol objects, so it lasts until the next
        // selection changes it.
        TreeSelectionListener treeselectionlistener = new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e) 
            {
                Vector selectedSymbols = getSelectedSymbols();
                Vector selectedOriginSymbols = new Vector();
                for( int i = 0; i < selectedSymbols.size(); i++)
                {
                    UMapSymbol symbol = (UMapSymbol) selectedSymbols.get(i);
                    if( symbol.isSecondParentActive() )
                    {
                        UMapSymbol originSymbol = TViewsManager.getInstance().getBelongedView(symbol)
                                                               .getSymbolBySymbolId( symbol.getSymbolId() );
                        originSymbol.setInSecondParent(true); 
                        selectedOriginSymbols.add(originSymbol);
                    }
                    else
                    {
                        symbol.setInSecondParent(false);
                        selectedOriginSymbols.add( symbol );
                    }
                }
				// The same setSelectedOn(1) value is used in getSelection and in the popup
				// selection, so every tree-built TSelection carries the same marker.
				TSelection ts = new TSelection( null, selectedOriginSymbols);
				ts.setSelectedOn( 1 );
                if( selectedSymbols.size() > 0 )
                {
                    // The element passed along belongs to the first symbol as it appears in the
                    // tree, so for a clone it is the clone's element, not the original's.
                    Element element = getDataBox().getElementByUserObject( selectedSymbols.get(0) );
                    ctrler.selectionChanged(ts, element);
                }
                else
                {
                    ctrler.selectionChanged(ts);
                }
            }
        };
		addTreeSelectionListener( treeselectionlistener );

        // A right click on empty space gives no menu. Otherwise the selection is built around the
        // clicked symbol and its owning view, plus every selected symbol. Unlike the selection
        // listener, clones are passed as they are.
        getInteractor().setPopupMenuFactory(
            new PopupMenuFactory() {
                public JPopupMenu createPopupMenu(
                    JComponent componentOn,
                    Element clickedElement,
                    Point2D clickedLogicalPoint) {

                    if (clickedElement == null)
                    {
                        return null;
                    }
                    else
                    {
                    	
                        UMapSymbol clickedSymbol = (UMapSymbol)clickedElement.getUserObject();
						TSelection ts = new TSelection( clickedSymbol );
                        ts.setClickedSymbolBelongedView(TViewsManager.getInstance().getBelongedView(clickedSymbol)) ;
						ts.setSelectedOn( 1 );
                        List selectedEles = getSelectedElements();
                        if( selectedEles != null )
                        {
                            for( int i = 0; i < selectedEles.size(); i++)
                            {
                                Element element = (Element) selectedEles.get(i);
								ts.addSelectedSymbol( (UMapSymbol) element.getUserObject() );
                            }
                        }
                        return ctrler.getPopupMenu(ts);
                    }
                }
            }
        );

        // processGEvent compares identifiers with ==, so senders must pass the same interned
        // literals or the TopoConstants field used here.
        GEventEngine.addListener("EI_VIEW_ACTIONS", this);
		GEventEngine.addListener("EI_SELECTION_CHANGED", this);
        GEventEngine.addListener("EI_MO_FINDER", this);
        GEventEngine.addListener(TopoConstants.EI_SEVERITY_CHANGED, this);
        GEventEngine.addListener("group_open", this);
        
        // Registers the tree for create, modify, delete and move notifications, which arrive in
        // rawdataChanged.
        TViewsManager.getInstance().addMORawDataChangeListener( this );
        
    }

	/**
	 * Call this when the tree is discarded so the static event engine and the views manager
	 * singleton stop calling it.
	 */
	public void clear() {
		GEventEngine.removeListener("EI_MESTATUS_CHANGED", this);
		GEventEngine.removeListener("EI_VIEW_ACTIONS", this);
		GEventEngine.removeListener("EI_SELECTION_CHANGED", this);
        GEventEngine.removeListener("EI_MO_FINDER", this);
        GEventEngine.removeListener(TopoConstants.EI_SEVERITY_CHANGED, this);
        TViewsManager.getInstance().removeMORawDataChangeListener( this );
    }

  /**
   * Both arguments must be Elements whose user objects are UMapSymbols, or the casts throw
   * ClassCastException. The ordering itself comes from TopoUICommon.compareMapSymbol.
   */
  public int compareElement(Object o1 , Object o2){
		Element node1 = (Element) o1;
		Element node2 = (Element) o2;
		UMapSymbol symbol1 = (UMapSymbol) node1.getUserObject();
        UMapSymbol symbol2 = (UMapSymbol) node2.getUserObject();
		
		return (TopoUICommon.compareMapSymbol(symbol1,symbol2) );

	}
    /**
     * When shouldChangeCursor is true, the wait cursor set here is restored only in showTreeNodes,
     * after the nodes are built. The synchronous form is used when opening a path, because each
     * level's elements must exist before the next level's element can be looked up.
     */
    private void loadTreeNode(final Element parentEle, final boolean shouldCallExpandPath, final boolean shouldChangeCursor, boolean asynchronizedly ){
        if( shouldChangeCursor )
        {
            SwingCommon.setCursorWait(ClientEnv.instance().getMainFrame());
        }
        if( asynchronizedly )
        {
            // finished builds and shows the nodes on the event thread, so expansion and
            // scrolling happen only after creation.
            SwingWorker job = new SwingWorker(){
                // No background work is done; all building happens in finished, after the worker
                // starts.
                public Object construct()
                {
                    return null;
                }
                
                public void finished()
                {
                    Vector vElement = createTreeNodes( parentEle );
                    showTreeNodes( vElement, parentEle, shouldCallExpandPath, shouldChangeCursor);
                }
            };
            job.start();
        }
        else
        {
            Vector vElement = createTreeNodes( parentEle );
            showTreeNodes( vElement, parentEle, shouldCallExpandPath, shouldChangeCursor);
        }
    }
    
    /**
     * The non-recursive form, so newly created children get prompt placeholders and can be
     * expanded later.
     */
    private Vector<Element> createTreeNodes( Element parentEle )
    {
        return createTreeNodes( parentEle, false );
    }
    
    /**
     * Removes DummyElement children, which only keep an unloaded node expandable, before the real
     * children are added.
     */
    private void dropDummyFromParentElement( UDataBox dataBox, Element parentEle )
    {
        List children = dataBox.getChildren( parentEle );
        if( children != null )
        {
            for( int i = 0; i < children.size(); i++)
            {
                Element child = (Element)children.get(i);
                if( child instanceof DummyElement )
                {
                    dataBox.removeElement( child, true );
                }
            }
        }
    }

    /**
     * Returns, in getNextLevel order, the element for each child symbol. An NE parent that is not
     * a ChildrenHolder cannot hold children and yields an empty vector. Example: S has parent A
     * and second parent B. Expanding A creates a plain element for S. Expanding B then finds that
     * element, sees that B is S's second parent and only one element exists for its object id, so
     * it clones S under B. Expanding B again finds two elements and reuses the one that is not
     * A's.
     */
    private Vector<Element> createTreeNodes( Element parentEle, boolean recursively)
    {
        TPTreeDataBox dataBox = (TPTreeDataBox)getDataBox();

        UMapSymbol parent = (UMapSymbol)parentEle.getUserObject();
        Vector<Element> vElement = new Vector<Element>();
        // NE symbols can have children only when their element is a ChildrenHolder, so other NEs
        // stop here.
        if( TopoUICommon.isSymbolOfNE( parent ) )
        {
            if( ! ( parentEle instanceof ChildrenHolder ) ) return vElement;
        }

        dropDummyFromParentElement( dataBox, parentEle );
        
        Vector vSymbols = dataBox.getNextLevel(parent);
        for(int i = 0; i < SwingCommon.getVectorLength(vSymbols); i++)
        {
            UMapSymbol symbol = (UMapSymbol)vSymbols.elementAt(i);
            Element element = dataBox.getElementByUserObject( symbol );
            if( element != null )
            {
                // An existing element whose symbol names this parent as its primary parent is
                // reused unchanged. So is one whose symbol names neither parent.
                if( ! parent.getSymbolId().equals(symbol.getParentSymbolId() ) )
                {
                    if( parent.getSymbolId().equals(symbol.getSecondParentId() ) )
                    {                                                      
                        // the symbol is shown under its second parent: reuse the other element or create a clone
                        Vector eleVec = dataBox.getElementsByObjId( symbol.getObjId() );
                        // A null vector or two or more elements means the clone's element should
                        // already exist, so the first element other than the found one is picked.
                        // With zero or one element, a clone is created. If a null vector is
                        // returned, the found element is kept.
                        if( eleVec == null || eleVec.size() >= 2 )
                        {
                            for(int j = 0; eleVec != null && j < eleVec.size(); j++)
                            {
                                if( ! element.equals( eleVec.get(j) ) )
                                {
                                    element = (Element)eleVec.get(j);
                                    break;
                                }
                            }
                        }
                        else
                        {
                            try
                            {
                                // The clone is cached in the parent's view so selection handling
                                // can map between original and clone, and it is flagged
                                // secondParentActive so the tree treats it as the second-parent
                                // copy. If cloning throws, element keeps its earlier value.
                                UMapSymbol symbolClone = (UMapSymbol)symbol.clone();
                                TViewsManager.getInstance().getBelongedView( parent).addCloneSymbolToCache( symbolClone  );
                                symbolClone.setSecondParentActive( true );
                                element = dataBox.createAndAddElement( parentEle, symbolClone );
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }                                            
                    }                                                        
                }
            }
            else
            {
                if( parent.getSymbolId().equals(symbol.getSecondParentId() ) )
                {
                    try
                    {
                        // element is still null here, so a failed clone leaves a null entry in the
                        // returned vector.
                        UMapSymbol symbolClone = (UMapSymbol)symbol.clone();
                        TViewsManager.getInstance().getBelongedView( parent).addCloneSymbolToCache( symbolClone );
                        symbolClone.setSecondParentActive( true );
                        element = dataBox.createAndAddElement( parentEle, symbolClone );
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    element = dataBox.createAndAddElement( parentEle, symbol );;
                }

                // Prompt placeholders make new nodes expandable on demand. Recursive loading
                // builds the whole subtree at once and skips them. NEs whose element is not a
                // ChildrenHolder never get one.
                if( ! recursively )
                {
                    boolean prompt = true;
                    if( TopoUICommon.isSymbolOfNE( symbol ) )
                    {
                        if( ! ( element instanceof ChildrenHolder ) ) prompt = false;    
                    }
                    if( prompt )
                    {
                        dataBox.addPromptElement( element );
                    }
                }
            }
            vElement.addElement( element );
        }

        // After its dummies were dropped, a ChildrenHolder parent with no child symbols gets a
        // prompt element again.
        if( vSymbols.isEmpty() )
        {
            if( parentEle instanceof ChildrenHolder )
            {
                dataBox.addPromptElement( parentEle );
            }
        }
        
        return vElement;

    }
    
    /**
     * Expands the parent and scrolls to its first new child only when asked. The cursor is
     * restored last, for callers that set the wait cursor.
     */
    private void showTreeNodes( Vector vElement, Element parentEle, boolean shouldCallExpandPath, boolean shouldChangeCursor )
    {            
        if( shouldCallExpandPath )
        {
            expand( parentEle );          
            if( vElement.size() > 0 )
            {
                ensureVisible( ((Element)vElement.get(0)).getUserObject() );                
            }
        }
        if( shouldChangeCursor )
        {
            SwingCommon.setCursorDefault(ClientEnv.instance().getMainFrame()); 
        }        
    }

    /**
     * While any managed internal frame is active, clicks on NE symbols are ignored. Every other
     * symbol opens its desktop item.
     */
    public void leftMouseSingleClicked(UMapSymbol symbol) {
        if( ManagedInternalWindowMgr.getInstance().isAnyInternalFrameActive() )
        {
            if( TopoUICommon.isSymbolOfNE( symbol ) )
            {              
                // do nothing for an NE icon while an internal frame is active
                return;
            }

        }
        TDesktopManager.getInstance().openDesktopItem( symbol );
            
        
    } 



    /**
     * Identifiers are matched by reference, and the method always returns null. Unknown
     * identifiers and unknown types are ignored.
     */
    public Object processGEvent(String identifier, Object param1, Object param2, int type)
    {
        if( identifier == "EI_VIEW_ACTIONS" )
        {
            // Type 1 opens a view: its element gets the view_open type info, and each group on the
            // path from the view to the target is loaded and expanded synchronously, in path
            // order, so every next element already exists. A null target means only the view's
            // path is opened.
            if( type == 1 )
            {
                UViewSymbol viewSymbolToOpen = (UViewSymbol)param1;
                USubMap groupToExpandTo = (USubMap)param2;

                Element viewElement = getDataBox().getElementByUserObject( viewSymbolToOpen );
                viewElement.setTypeInfo( TopoUtils.getTypeInfo("view_open") );

                if( groupToExpandTo == null ) groupToExpandTo = viewSymbolToOpen;
                // we need to expand the path from viewSymbolToOpen to groupToExpandTo
                
                Vector vPathToOpen = TViewsManager.getInstance().getPathBetween( viewSymbolToOpen, groupToExpandTo );
                for(int i = 0; i < SwingCommon.getVectorLength(vPathToOpen); i++)
                {
                    UMapSymbol symbol = (UMapSymbol)vPathToOpen.elementAt(i);
                    Element openElement = getDataBox().getElementByUserObject( symbol );
                    loadTreeNode( openElement, true, false, false );
                }
            }
            else if( type == 2 )
            {
                // Type 2 closes a view: the element is removed from the data box and added back
                // with the type info of the view's object type.
                UViewSymbol viewSymbolToClose = (UViewSymbol)param1;
                Element closeElement = getDataBox().getElementByUserObject( viewSymbolToClose );
                ((TPTreeDataBox)getDataBox()).removeElement( closeElement, true );
                closeElement.setTypeInfo( TopoUtils.getTypeInfo(viewSymbolToClose.getObjType()) );
                ((TPTreeDataBox)getDataBox()).addElement( closeElement );

            }
        }
		else if( identifier == "EI_SELECTION_CHANGED" )
		{
			TSelection selection = (TSelection) param1;
			// Only selections made outside the tree are mirrored, and only when exactly one symbol
			// is selected; multiple selections leave the tree as it is.
			if( ! selection.isSelectedOnTree() )
			{
                if( selection.getSelectedCount() == 1 )
                {
                    UMapSymbol selectSymbol = selection.getFirstSymbol();
                    // A symbol picked through its second parent is swapped for the cached clone,
                    // so the node under the second parent is highlighted instead of the original.
                    if( selectSymbol.isInSecondParent() )
                    {
                        selectSymbol = TViewsManager.getInstance().getBelongedView(selectSymbol)
                                                               .getCloneSymbolBySymbolId( selectSymbol.getSymbolId() ); 
                    }
                    selectObject( selectSymbol );
                }
			}

		}
        else if( identifier == "EI_MO_FINDER" )
        {
            UMapSymbol symbolToLocate = (UMapSymbol)param1;
            USubMap groupParent = TopoUICommon.getParentGroup( symbolToLocate );
            
            // A null start asks for the path from the top down to the symbol's parent group. Every
            // group on it is loaded synchronously, so the symbol's element exists before it is
            // selected.
            Vector vPathToOpen = TViewsManager.getInstance().getPathBetween( null, groupParent );

            for(int i = 0; i < SwingCommon.getVectorLength(vPathToOpen); i++)
            {
                UMapSymbol symbol = (UMapSymbol)vPathToOpen.elementAt(i);
                Element element = getDataBox().getElementByUserObject( symbol );
                loadTreeNode( element, true, false, false );
            }

            selectObject( symbolToLocate );
        }
		else if( identifier == TopoConstants.EI_SEVERITY_CHANGED )
		{
			// Only the table's keys (severity names) are used; the colours come from SeverityInfo.
			final Hashtable htSeverityInfo = (Hashtable) param1;
            processAlarmSeverityColorChange( htSeverityInfo );

		}
        else if( identifier == "group_open" )
        {
            // Expands the given group without loading its children here; the expansion listener
            // loads them.
            UMapSymbol symbolToExpand = (UMapSymbol)param1;
            expand( symbolToExpand );
        }
        return null;
    }

	/**
	 * Alarm colours are always updated on the event dispatch thread. From another thread,
	 * invokeAndWait blocks the caller until the update finishes, and failures are only printed.
	 * Severity values are one-based: a severity whose value is 3 sets the colour of AlarmSeverity
	 * index 2. Listeners are notified once, after every colour is set.
	 */
	private void processAlarmSeverityColorChange(Hashtable htSeverityInfo)
	{
       if( SwingUtilities.isEventDispatchThread() )
        {
			for( Enumeration e = htSeverityInfo.keys(); e.hasMoreElements(); )
			{
				String severity = (String) e.nextElement();
				int iSeverity = SeverityInfo.getSeverityValue( severity );
				AlarmSeverity.getByIndex(iSeverity-1).setColor( SeverityInfo.getColor( iSeverity ) );
			}
			AlarmSeverity.fireAlarmColorChanged();
		}
		else
		{
			try{
				javax.swing.SwingUtilities.invokeAndWait(
				new Runnable() {
					public void run() {
						for(Enumeration e = htSeverityInfo.keys(); e.hasMoreElements(); )
						{
							String severity = (String) e.nextElement();
							int iSeverity = SeverityInfo.getSeverityValue( severity );
							AlarmSeverity.getByIndex(iSeverity-1).setColor( SeverityInfo.getColor( iSeverity ) );
						}
						AlarmSeverity.fireAlarmColorChanged();
					}
				});
			}catch(Exception ex){
					ex.printStackTrace();
			}

		}
	}


    

    //MORawDataChangeListener
    public void rawdataChanged(MORawDataChangeEvent event)
    {
        // Type values other than 0, 1, 2 and 5 are ignored.
        if (event.type == 0) //create
        {

            processCreateEvent( event );
        }
        else if ( event.type == 2) //delete
        {
            processDeleteEvent( event );
        }
        else if ( event.type == 1) //modify
        {
            processModifyEvent( event );
        }
        else if ( event.type == 5 )
        {
            // Type 5 means a group moved; its source is a Vector, not a symbol.
            processMoveGroupEvent( event ); 
        }
    }

    /**
     * Only NE and group symbols that have no element yet are added, so a repeated create does
     * nothing. If the parent element is not loaded and the parent is not a view symbol, nothing is
     * created; an unexpanded parent gets its children from createTreeNodes when it is expanded.
     */
    private void processCreateEvent( MORawDataChangeEvent event )
    {
        if ( event.source instanceof UMapSymbol)
        {
            UMapSymbol symbol = (UMapSymbol)event.source;
            
            UMapSymbol parentSymbol = TViewsManager.getInstance().getBelongedView( symbol ).getParentSymbol(symbol);
            if (TopoUICommon.isSymbolOfNE( symbol ) || TopoUICommon.isSymbolOfGroup( symbol )  )
            {
                Element element= getDataBox().getElementByUserObject( symbol );
                    
                if( element == null )
                {
                    Element parentEle = getDataBox().getElementByUserObject( parentSymbol );
                    // A view parent with no element is allowed, and then the element is created
                    // with a null parent.
                    if( parentEle != null || TopoUICommon.isSymbolOfView( parentSymbol ) )
                    {
                        Element newElement =
                            ((TPTreeDataBox)getDataBox()).createAndAddElement( parentEle, symbol );

                        // A new ChildrenHolder gets a prompt placeholder so it can be expanded
                        // like nodes that were loaded on expansion.
                        if( newElement instanceof ChildrenHolder )    
                            ((TPTreeDataBox)getDataBox()).addPromptElement( newElement );                        
                    }

                    // A non-empty second parent also gets a cached clone flagged
                    // secondParentActive, under the same conditions as the primary parent.
                    if( symbol.getSecondParentId() != null && ! "".equals( symbol.getSecondParentId() ) )
                    {
                        UMapSymbol secondParentSymbol = TViewsManager.getInstance().getBelongedView( symbol ).getSecondParentSymbol(symbol);
                        Element secondParentEle = getDataBox().getElementByUserObject( secondParentSymbol );
                        if( secondParentEle != null || TopoUICommon.isSymbolOfView( secondParentSymbol ) )
                        {   
                            try
                            {
                                UMapSymbol symbolClone = (UMapSymbol)symbol.clone();
                                TViewsManager.getInstance().getBelongedView( secondParentSymbol ).addCloneSymbolToCache( symbolClone );
                                symbolClone.setSecondParentActive( true );
                                element = ((TPTreeDataBox)getDataBox()).createAndAddElement( secondParentEle, symbolClone );
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            else if ( TopoUICommon.isSymbolOfLink( symbol ) )
            {
                
            } 
        }
        else if ( event.source instanceof ViewData )
        {
            // A new view gets a top-level element only if its view symbol is not already shown.
            TView tview= TViewsManager.getInstance().getViewByViewData((ViewData)event.source );

            Element element= getDataBox().getElementByUserObject( tview.getViewSymbol() );
            if( element == null )
            {
                ((TPTreeDataBox)getDataBox()).createAndAddElement( null, tview.getViewSymbol() );
            }
        }
    }

    /**
     * Links are ignored. A view is removed through its view symbol's element.
     */
    private void processDeleteEvent( MORawDataChangeEvent event )
    {
        if( event.source instanceof UMapSymbol )
        {
            UMapSymbol symbol = (UMapSymbol) event.source;
		
			// An NE in the physical view root may be shown several times (original and clones), so
			// every element sharing its object id is removed. The vector is copied first so the
			// removals cannot change the list being iterated.
			if( TopoUICommon.isSymbolOfNE( symbol ) 
				&& TopoUICommon.isPhysicalViewRoot(
						TViewsManager.getInstance().getBelongedView( symbol ).getViewSymbol())  )
            {
                Vector elementVec = ((TPTreeDataBox)getDataBox()).getElementsByObjId( symbol.getObjId() );
                if( elementVec != null )
                {
                    elementVec = new Vector(elementVec);
                    for( int i=0; i< elementVec.size(); i++)
                    {
                        Element element = (Element) elementVec.get(i);
                        if( element != null )
                        {
                            ((TPTreeDataBox)getDataBox()).removeElement( element , false);
                        }
                    }
                } 
            }
            else if( TopoUICommon.isSymbolOfNE( symbol ) || TopoUICommon.isSymbolOfGroup( symbol )  )
            {
                // Elsewhere, only the element mapped to this symbol object is removed.
                Element element = getDataBox().getElementByUserObject( symbol );
                if( element != null )
                {
                    ((TPTreeDataBox)getDataBox()).removeElement( element , false);
                }
            }
            else if ( TopoUICommon.isSymbolOfLink( symbol ) )
            {
                
            }       
        }
        else if ( event.source instanceof ViewData )
        {
            TView tview= TViewsManager.getInstance().getViewByViewData((ViewData)event.source );
            Element element = getDataBox().getElementByUserObject( tview.getViewSymbol() );    
            if( element != null )
            {
                ((TPTreeDataBox)getDataBox()).removeElement( element , true);
            }
        }
    }

    /**
     * For NEs, every element sharing the object id gets the new label and type. Then the second
     * parent changes are applied. Groups only get their label updated, and links are ignored.
     */
    private void processModifyEvent( MORawDataChangeEvent event )
    {
        if (event.source instanceof UMapSymbol)
        {
            UMapSymbol symbol = (UMapSymbol)event.source;
            
            if (TopoUICommon.isSymbolOfNE( symbol ) )
            {
                Vector elementVec = ((TPTreeDataBox)getDataBox()).getElementsByObjId( symbol.getObjId() );
                for(int i = 0; elementVec != null && i < elementVec.size(); i++)
                {
                    Element element = (Element)elementVec.get(i);
                    if( element != null )
                    {
    				    if( ! element.getLabel().equals( symbol.getLabel() ) )
        					element.setLabel( symbol.getLabel() );
            				
                        TypeInfo typeInfo = element.getTypeInfo();
                        // An unknown object type returns null type info, and the element keeps its
                        // old type.
                        if( ! symbol.getObjType().equals(typeInfo.getName()) )
                        {
                            typeInfo = TopoUtils.getTypeInfo(symbol.getObjType());
                            if( typeInfo != null )
                            {
                                element.setTypeInfo( typeInfo );
                            }
                        }
                    }
                }

				// The cached clone, if there is one, decides whether a clone has to be created,
				// moved or removed below.
				UMapSymbol cloneSymbol =  TViewsManager.getInstance().getBelongedView( symbol )
					.getCloneSymbolBySymbolId( symbol.getSymbolId() );

                // Old and new second parent are both set, so a move: the original element is
                // re-parented under its current parent, and the clone is re-parented under the new
                // second parent, or created there if none is cached.
                if(symbol.getSecondParentId() != null && !"".equals( symbol.getSecondParentId() ) 
                    && symbol.getOldSecondParentId() != null &&! "".equals( symbol.getOldSecondParentId() ))
                {
                    String newParentId = symbol.getParentSymbolId();
                    String newSecondParentId = symbol.getSecondParentId();
                    UMapSymbol parentSymbol = TViewsManager.getInstance().getBelongedView( symbol).getSymbolBySymbolId( newParentId );
                    UMapSymbol secondParentSymbol = TViewsManager.getInstance().getBelongedView( symbol).getSymbolBySymbolId( newSecondParentId );
                    Element parentEle = getDataBox().getElementByUserObject( parentSymbol );
                    Element secondParentEle = getDataBox().getElementByUserObject( secondParentSymbol );
                    if( parentSymbol.equals( secondParentSymbol))
                    {
                    	// Equal parents are only reported; both re-parenting steps still run.
                    	System.out.println(">>>first parent is same as the second one.");
                    }
                    Element nodeEle = getDataBox().getElementByUserObject( symbol );
                    getDataBox().setParent( parentEle, nodeEle );

                    if( cloneSymbol == null )
                    {
                        try
                        {
                            UMapSymbol symbolClone = (UMapSymbol)symbol.clone();
                            symbolClone.setSecondParentActive( true );
                            TViewsManager.getInstance().getBelongedView( symbolClone ).addCloneSymbolToCache(symbolClone);
                            ((TPTreeDataBox)getDataBox()).createAndAddElement( secondParentEle, symbolClone );
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        Element cloneNodeEle = getDataBox().getElementByUserObject( cloneSymbol );
                        getDataBox().setParent( secondParentEle, cloneNodeEle);
                    }
                }
                else if(symbol.getSecondParentId() != null && !"".equals( symbol.getSecondParentId() ) )
                {
                    if( cloneSymbol == null )
                    {
                        UMapSymbol secondParentSymbol = TViewsManager.getInstance().getBelongedView( symbol).getSecondParentSymbol(symbol);
                        Element secondParentEle = getDataBox().getElementByUserObject( secondParentSymbol );
                        
                        if( secondParentEle != null || TopoUICommon.isSymbolOfView( secondParentSymbol ) )
                        {   
                            try
                            {
                                UMapSymbol symbolClone = (UMapSymbol)symbol.clone();
                                symbolClone.setSecondParentActive( true );
                                TViewsManager.getInstance().getBelongedView( secondParentSymbol ).addCloneSymbolToCache( symbolClone );
                                ((TPTreeDataBox)getDataBox()).createAndAddElement( secondParentEle, symbolClone );
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                else if( symbol.getOldSecondParentId() != null && ! "".equals( symbol.getOldSecondParentId() )
                         && cloneSymbol != null )
                {
                        Element elementSecond = getDataBox().getElementByUserObject( cloneSymbol );
                        getDataBox().removeElement( elementSecond, false );
                        TViewsManager.getInstance().getBelongedView( cloneSymbol ).deleteCloneSymbolFromCache(cloneSymbol );
                }
            }
            else if (TopoUICommon.isSymbolOfGroup( symbol ))
            {
                Element element = getDataBox().getElementByUserObject( symbol );
                if( element != null )
                {
                    element.setLabel( symbol.getLabel() );
                }
            }
            else if ( TopoUICommon.isSymbolOfLink( symbol ) )
            {
                
            }
            
        }
    }

    /**
     * The moved group sits at index 1 of the source vector. Its new parent is resolved from the
     * group's updated parent symbol id, and its element is re-parented in place, keeping its
     * loaded children. A group that is not shown is reported and skipped.
     */
    private void processMoveGroupEvent( MORawDataChangeEvent event )
    {
        Vector vEventParameter = (Vector)event.source;
        USubMap groupToMove = (USubMap)vEventParameter.elementAt(1);

        String newParentSymbolId = groupToMove.getParentSymbolId();
        UMapSymbol parentSymbol = TViewsManager.getInstance().getBelongedView( groupToMove )
                                               .getSymbolBySymbolId( newParentSymbolId );
        
        Element eleToMove = getDataBox().getElementByUserObject( groupToMove );
        Element eleNewParent = getDataBox().getElementByUserObject( parentSymbol );
        if( eleToMove == null ) 
        {
            System.err.println("TPTree.processMoveGroupEvent() - eleToMove == null");   
         return ;   
        }
        getDataBox().setParent( eleNewParent, eleToMove );
    }
    
	 /**
	  * Does nothing when the symbol is already among the selected elements, so an existing
	  * multi-selection that contains it is kept. Otherwise the selection becomes just this symbol.
	  */
	 public void selectObject(UMapSymbol symbol)
	{
        List selectedEleList = getSelectedElements();
        for( int i=0; i < selectedEleList.size(); i++)
        {
            if( ((Element)selectedEleList.get(i)).getUserObject().equals( symbol ) )
            {
                return;
            }
        }
        
        List<Object> selectedObjList = new ArrayList<Object>();
        selectedObjList.add( symbol );
        setSelected( selectedObjList );
        repaint();
	}
    

	/**
	 * Returns the selected elements' user objects in selection order. Clones are included as they
	 * are, and the vector is empty when nothing is selected.
	 */
	private Vector getSelectedSymbols()
	{
		Vector v = new Vector();
		List selectedEleList = getSelectedElements();
		for( int i = 0; i < selectedEleList.size(); i++ )
		{
			v.addElement( ((Element)selectedEleList.get(i)).getUserObject() );
		}
		return v;
	}

	/**
	 * Unlike the selection listener, this does not convert clones back to their original symbols.
	 */
	public TSelection getSelection()
	{
		TSelection ts =  new TSelection( null, getSelectedSymbols() );		
		ts.setSelectedOn( 1 );
		return ts;
	}
    
    /**
     * The context's tooltip takes precedence, and the UTree default is used only when it returns
     * null.
     */
    protected String getElementToolTip(Element e)
    {
        String toolTip = UTopoUIContext.getInstance().getElementTooltip( e );
        if( toolTip != null ) return toolTip;

        return super.getElementToolTip(e);
    }

    /**
     * Runs synchronously on the calling thread, behind a wait cursor, and then scrolls so the
     * symbol is visible.
     */
    public void expandAll(UMapSymbol symbol)
    {
        SwingCommon.setCursorWait(ClientEnv.instance().getMainFrame()); 

        TPTreeDataBox dataBox = (TPTreeDataBox)getDataBox();
        final Element e = dataBox.getElementByUserObject( symbol );

        createTreeNodesRecursively( e );

        this.ensureVisible( symbol );

        SwingCommon.setCursorDefault( ClientEnv.instance().getMainFrame() ); 
    }

    /**
     * Recursive mode adds no prompt placeholders, because the whole subtree is built here.
     * Children are expanded before their parent, and NEs that are not ChildrenHolders return no
     * children, so the recursion stops at them.
     */
    private void createTreeNodesRecursively( Element parentEle )
    {
        final Vector<Element> vChildren = createTreeNodes( parentEle, true );
        for( Element child : vChildren )
        {
            createTreeNodesRecursively( child );
        }

        expand( parentEle.getUserObject() );
        
        
    }

    /**
     * NE symbols are ignored; for others the whole loaded subtree is collapsed.
     */
    public void collapseAll( UMapSymbol symbol )
    {
        TPTreeDataBox dataBox = (TPTreeDataBox)getDataBox();
        
        if( TopoUICommon.isSymbolOfNE( symbol ) )
        {              
            return;
        }

        final Element parentEle = dataBox.getElementByUserObject( symbol );
        collapseRecursively( parentEle );
    }

    /**
     * Walks only children already in the data box, and a null child list ends the branch.
     * Descendants are collapsed before their parent, so they are collapsed too rather than only
     * hidden under it.
     */
    private void collapseRecursively( Element parentEle )
    {

        TPTreeDataBox dataBox = (TPTreeDataBox)getDataBox();
        
        List<Element> vChildren = dataBox.getChildren( parentEle );

        if( vChildren == null ) return;
        
        for( Element child : vChildren )
        {
            collapseRecursively( child );
        }//for
        collapse( parentEle.getUserObject() );
    }


}
