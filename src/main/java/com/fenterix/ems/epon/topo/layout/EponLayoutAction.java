/*
 * Turns a menu choice into a drag-to-lay-out gesture on the active network view. performAction
 * stores the canvas, data box and chosen layout algorithm in fields, then puts a crosshair cursor
 * and a mouse listener on the canvas. A left-button press and release mark two corners, and
 * doLayout passes the selected nodes and that rectangle to the algorithm. The algorithm reports
 * each new position back through setCoordinate, which moves the symbol and its canvas element and
 * may save it to the server. After one layout the listener is removed and the earlier cursor is
 * restored.
 */
package com.fenterix.ems.epon.topo.layout;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.layout.LayoutCallBack;
import com.fenterix.inms.topoui.layout.MOMapArrayLayout;
import com.fenterix.inms.topoui.layout.MOMapEllipseLayout;
import com.fenterix.inms.topoui.layout.MOMapLayout;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.util.SwingCommon;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;

public class EponLayoutAction extends MenuItemAction implements LayoutCallBack{
    private static final int Log4Layout = 135;
    
    public void performAction(){
        JComponent comp = TDesktopManager.getInstance().getActiveDesktopItem().getDisplayer();
        if(!(comp instanceof UNetwork))return;
        // A listener still attached from an earlier call is removed first, which also restores the
        // saved cursor; otherwise startCrossCursor would save the crosshair as the cursor to
        // restore later.
        if(mouselistener != null)endCursor();
        canvas = ((UNetwork) comp).getCanvas();
        dataBox = ((UNetwork) comp).getDataBox();
        mouselistener = new LayoutMouseListener();
        // "map_layout_array_label" picks the array layout and "map_layout_ellipse_label" picks the
        // ellipse layout; any other action name falls back to the EPON tree layout.
        layoutalgorithm = "map_layout_array_label".equals(actionName) ? new MOMapArrayLayout()
                : "map_layout_ellipse_label".equals(actionName) ? new MOMapEllipseLayout() : new MOMapEponLayout();
        startCrossCursor();
    }
    
    private void startCrossCursor(){
        // The cursor is saved before it is replaced so endCursor can put it back; if it was null,
        // endCursor sets the default cursor.
        currentCursor = canvas.getCursor();
        canvas.addMouseListener(mouselistener);
        canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    }
    
    private void startWaitCursor(){
        canvas.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
    
    private void endCursor(){
        canvas.removeMouseListener(mouselistener);
        mouselistener = null;
        if(currentCursor == null){
            canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else{
            canvas.setCursor(currentCursor);
        }
    }
    
    /**
     * Returns 3 when more than one node is selected on the map and the target group's type is
     * "__pon__" or "__OLT__", ignoring case; every other case gets the superclass status.
     */
    public int judgeStatus(){
        //check the selection and the target group's type
        if(selection.isSelectedOnMap() && selection.getSelectedNodeCount()>1){
            USubMap tarGroup = selection.getActiveDesktopItem().getTargetGroup();
            if(tarGroup.getObjType().equalsIgnoreCase("__pon__") || tarGroup.getObjType().equalsIgnoreCase("__OLT__")){
                return 3;
            }
        }
        return super.judgeStatus();
    }
    
    /**
     * Called by the layout algorithm once per symbol. The model and the canvas element always
     * move, but the server copy changes only when the symbol is editable and the server is up.
     */
    public void setCoordinate(UMapSymbol symbol,int x,int y){
        symbol.setX(x);
        symbol.setY(y);
        Element element = dataBox.getElementByUserObject(symbol);
        if(element!=null)element.setLocation(x,y);
        //update the symbol's coordinate in server
        if(!EditLockManager.getInstance().canEditSymbol(symbol)){
            // Leaving here keeps the new position on screen, but it is not sent to the server and
            // view listeners are not notified.
            return;
        }
        if(!Main.getInstance().isServerAvailable())return;
        // A symbol that is neither a group nor a leaf makes no server call and shows no error, but
        // listeners are still notified.
        String strMessage = "";
        if(symbol instanceof USubMap){
            strMessage = TServerAgent.getInstance().modifyGroup((USubMap)symbol);
        }
        else if(symbol instanceof UMapLeaf){
            strMessage = TServerAgent.getInstance().modifyNE(null,(UMapLeaf)symbol,false);
        }
        if(strMessage!=null && !strMessage.trim().equals("")){
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(),strMessage);
        }
        TViewsManager.getInstance().notifyListeners(symbol,1);
    }
    
    private void doLayout(int x1,int y1,int x2,int y2){
        startWaitCursor();
        // The corners are normalized so the algorithm always gets start at most end; for example,
        // press (300,50) and release (100,200) give start (100,50) and end (300,200).
        int startx = 0,starty = 0,endx = 0,endy = 0;
        startx = (x1<x2)?x1:x2;
        starty = (y1<y2)?y1:y2;
        endx = (x1<x2)?x2:x1;
        endy = (y1<y2)?y2:y1;
            
        Vector vSelected = selection.getSelectedNodes();
        
        layoutalgorithm.performLayout(vSelected,startx,starty,endx,endy,this);
        TDesktopManager.getInstance().getActiveDesktopItem().setSelected(vSelected);
        // Removing the listener here means each menu action performs exactly one layout.
        endCursor();
    }

    private MOMapLayout layoutalgorithm = null;
    private UNetwork.NetworkCanvas canvas = null;
    private UDataBox dataBox = null;
    private LayoutMouseListener mouselistener = null;
    private java.awt.Cursor currentCursor = null;
    
    public class LayoutMouseListener extends MouseAdapter{
        public void mousePressed(MouseEvent e){
            // The wait cursor set during doLayout fails this check, so clicks made while a layout
            // runs are ignored.
            if(canvas.getCursor().getType()!=Cursor.CROSSHAIR_CURSOR)return;
            if(e.getButton()==MouseEvent.BUTTON1){
                X1 = e.getX();
                Y1 = e.getY();
            }
            else {
                // Any button other than the left one cancels the pending layout without placing
                // anything.
                endCursor();
            }
        }
        
        public void mouseReleased(MouseEvent e){
            if(canvas.getCursor().getType()!=Cursor.CROSSHAIR_CURSOR)return;
            if(e.getButton()==MouseEvent.BUTTON1){
                X2 = e.getX();
                Y2 = e.getY();
                doLayout(X1,Y1,X2,Y2);
            }
        }
        
        private int X1,Y1,X2,Y2;
    }

}
