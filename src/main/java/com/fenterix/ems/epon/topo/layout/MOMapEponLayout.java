/*
 * Arranges the selected EPON symbols inside a rectangle as a tree of ellipses. It sorts symbols by
 * object type into tiers (a "BBS" root, splitters and PON ODNs, ONUs or ONTs, and CBATNet or CBAT
 * devices), counts the tiers present and divides the half-width and half-height by that count to
 * get ring radii. The root goes at the centre, the second tier on a ring around it, and ONUs and
 * CBATs on rings around their parents, found through "S2U" and "U2C" links queried from the
 * server. Each matched symbol is removed from its tier list, so what remains afterwards is placed
 * in rows along the bottom edge. Every position is reported through callback.setCoordinate.
 */
package com.fenterix.ems.epon.topo.layout;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.ems.epon.topo.model.GeponLink;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.layout.LayoutCallBack;
import com.fenterix.inms.topoui.layout.MOMapLayout;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.util.SwingCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MOMapEponLayout implements MOMapLayout{

    public void performLayout(List lstToLayout, int startx, int starty, int endx,
            int endy,LayoutCallBack callback){
        int nodecount = lstToLayout.size();
        // An empty selection places nothing.
        if(nodecount==0)return;
        
        double halfX = (endx-startx)/2.0;
        double halfY = (endy-starty)/2.0;
        
        // Only a rectangle with zero width and zero height, such as a click without a drag, is
        // rejected; a flat line still gets laid out with one radius of zero.
        if(halfX == 0 && halfY == 0) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),TextResourceAPI.getString("message_redo_layout_nodes"));
            return;
        }
        
        UMapSymbol oltSymbol = null;
        List<UMapSymbol> spList = new ArrayList<UMapSymbol>();
        List<UMapSymbol> ponList = new ArrayList<UMapSymbol>();
        List<UMapSymbol> onuList = new ArrayList<UMapSymbol>();
        List<UMapSymbol> cbatNetList = new ArrayList<UMapSymbol>();
        List<UMapSymbol> cbatList = new ArrayList<UMapSymbol>();
        
        for(Object obj : lstToLayout){
            UMapSymbol symbol = (UMapSymbol) obj;
            // Symbols with a null type or an unmatched type are never positioned. If several types
            // start with "BBS", the last one becomes the root and the others are not placed.
            if(symbol.getObjType() == null)
                continue;
            if(symbol.getObjType().startsWith("BBS")){
                oltSymbol = symbol;
            }else if(symbol.getObjType().equalsIgnoreCase("Splitter") || symbol.getObjType().equalsIgnoreCase("__splitter__")){
                spList.add(symbol);
            }else if(symbol.getObjType().equalsIgnoreCase("PONODN")){
                ponList.add(symbol);
            }else if(symbol.getObjType().startsWith("ONU") || symbol.getObjType().startsWith("ONT") || symbol.getObjType().equalsIgnoreCase("__onu__")){
                onuList.add(symbol);
            }else if(symbol.getObjType().equalsIgnoreCase("CBATNet")){
                cbatNetList.add(symbol);
            }else if(symbol.getObjType().equalsIgnoreCase("CBAT") ||
                     symbol.getObjType().equalsIgnoreCase("CLT2161A") || 
                    symbol.getObjType().equalsIgnoreCase("CLT2168")){
                cbatList.add(symbol);
            }
        }
        
        // The tier count starts at 3 and drops by one for each missing tier. For example, a root,
        // 2 splitters and 5 ONUs with no CBATs gives 2, so a 400-pixel-wide area (halfX 200) gets
        // radius_a 100.
        int level2Size = spList.size() + ponList.size();
        int level = 3;
        // A lone splitter with no root takes the centre itself, so it does not count as a separate
        // ring.
        if(oltSymbol == null && spList.size() == 1 && ponList.size() == 0){
            level--;
        }
        if(level2Size == 0){
            level--;
        }
        if(onuList.size() == 0){
            level--;
        }
        if(cbatNetList.size() == 0 && cbatList.size() == 0){
            level--;
        }
        
        int root_a = (int)(startx+halfX);
        int root_b = (int)(starty+halfY);
        double radius_a = halfX;
        double radius_b = halfY;
        // The count reaches 0 when nothing below the root is present; the full half-extents are
        // then used, which also avoids dividing by zero.
        if(level > 0){
            radius_a = halfX/level;
            radius_b = halfY/level;
        }
        
        if(oltSymbol != null) {
          callback.setCoordinate(oltSymbol, root_a, root_b);
          if(level2Size > 0){
              setCoordinateForSplitterLevel(startx, endy, callback, spList, ponList, onuList, cbatNetList, cbatList, level2Size, root_a, root_b, radius_a, radius_b);
          }else{
              // With a root and no second tier, false is passed so ONUs always ring the root, even
              // when there is only one.
              setCoordinateForNoSplitterLevel(startx, endy, callback, onuList, cbatNetList, cbatList, root_a, root_b, radius_a, radius_b,false);
          }
        }else if(spList.size() == 1 && ponList.size() == 0){
            callback.setCoordinate(spList.get(0), (int)(startx+halfX), (int)(starty+halfY));
            // The angle 3π with the centre flag spreads this splitter's ONUs over a full turn,
            // leaving no gap for a parent.
            setCoordinateForOnusOfSplitter(callback, onuList, cbatNetList, cbatList, radius_a, radius_b, spList.get(0), Math.PI*3d, true);
            setCoordinateForLeftSymbol(startx, endy, callback, onuList, cbatNetList, cbatList,true);
        }else if(level2Size > 0){
            setCoordinateForSplitterLevel(startx, endy, callback, spList, ponList, onuList, cbatNetList, cbatList, level2Size, root_a, root_b, radius_a, radius_b);
        }else{
            // With no root and no second tier, a single ONU may take the centre itself.
            setCoordinateForNoSplitterLevel(startx, endy, callback, onuList, cbatNetList, cbatList, root_a, root_b, radius_a, radius_b,true);
        }
        
        double x =0;
        double y = 0;
    }

    private void setCoordinateForNoSplitterLevel(int startx, int endy,
            LayoutCallBack callback, List<UMapSymbol> onuList, List<UMapSymbol> cbatNetList, List<UMapSymbol> cbatList, int root_a, int root_b, double radius_a, double radius_b,boolean canOnlyOnuCenter) {
        // A single centred ONU gets its CBATs all around it. Otherwise ONU i of n sits at i/n of a
        // turn from 3π, and its CBATs fan out away from the centre.
        if(canOnlyOnuCenter && onuList.size() == 1){
            UMapSymbol onuSymbol = onuList.get(0);
            callback.setCoordinate(onuSymbol, root_a, root_b);
            setCoordinateForCbatsOfOnu(callback, cbatNetList, cbatList, radius_a, radius_b, onuSymbol, Math.PI*3d,true);
        }else{
            for(int i = 0;i < onuList.size(); i++){
                UMapSymbol onuSymbol = onuList.get(i);
                double onuAngle = setSubCoordinate(onuSymbol,Math.PI*3d, root_a, root_b, radius_a, radius_b, i, onuList.size(), callback);
                setCoordinateForCbatsOfOnu(callback, cbatNetList, cbatList, radius_a, radius_b, onuSymbol, onuAngle,false);
            }
        }
        
        // Every ONU was placed above, so false is passed and only unlinked CBATNet and CBAT
        // symbols go into the bottom row.
        setCoordinateForLeftSymbol(startx, endy, callback, onuList, cbatNetList, cbatList,false);
    }

    private void setCoordinateForSplitterLevel(int startx, int endy,
            LayoutCallBack callback, List<UMapSymbol> spList, List<UMapSymbol> ponList,
            List<UMapSymbol> onuList, List<UMapSymbol> cbatNetList, List<UMapSymbol> cbatList,
            int level2Size, int root_a, int root_b, double radius_a, double radius_b) {
        for(int i = 0;i < spList.size(); i++){
            UMapSymbol spSymbol = spList.get(i);
            // Splitters and PON ODNs share one ring of level2Size slots. Splitters take the first
            // slots and PON ODNs are offset by spList.size(); for example, 2 of each gives four
            // slots a quarter-turn apart.
            double splitterAngle = setSubCoordinate(spSymbol,Math.PI*3d, root_a, root_b, radius_a, radius_b, i, level2Size, callback);
             setCoordinateForOnusOfSplitter(callback, onuList, cbatNetList, cbatList, radius_a, radius_b, spSymbol, splitterAngle, false);
        }
        
        for(int i = 0;i < ponList.size(); i++){
            setSubCoordinate(ponList.get(i),Math.PI*3d, root_a, root_b, radius_a, radius_b, i + spList.size(), level2Size, callback);
        }
        
        // ONUs not linked from any placed splitter are still in onuList, so true is passed to
        // place them in the bottom row.
        setCoordinateForLeftSymbol(startx, endy, callback, onuList, cbatNetList, cbatList,true);
    }
    
    /**
     * Places the symbols not yet laid out in rows along the bottom of the area.
     */
    private void setCoordinateForLeftSymbol(int startx, int endy,
            LayoutCallBack callback, List<UMapSymbol> onuList, List<UMapSymbol> cbatNetList,
            List<UMapSymbol> cbatList, boolean hasOnuLeft) {
        // Symbols are spaced 80 pixels apart from startx. CBATNet and CBAT share one counter and
        // continue a single row. For example, with startx 100, two leftover ONUs go to x 100 and
        // 180 at endy, and one CBAT goes to x 100 at endy+80.
        int leftOnuSeq = 0;
        int leftCbatSeq = 0;
        int cbatY = endy;
        if(hasOnuLeft &&  onuList.size() > 0){
            cbatY = endy + 80;
            for(UMapSymbol leftOnuSymbol : onuList){
                callback.setCoordinate(leftOnuSymbol, startx+80*leftOnuSeq++, endy);
            }
        }
        for(UMapSymbol leftCbatNetSymbol : cbatNetList){
            callback.setCoordinate(leftCbatNetSymbol, startx+80*leftCbatSeq++, cbatY);
        }
        for(UMapSymbol leftCbatSymbol : cbatList){
            callback.setCoordinate(leftCbatSymbol, startx+80*leftCbatSeq++, cbatY);
        }
    }

    private void setCoordinateForOnusOfSplitter(LayoutCallBack callback,
            List<UMapSymbol> onuList, List<UMapSymbol> cbatNetList,
            List<UMapSymbol> cbatList, double radius_a, double radius_b,
            UMapSymbol spSymbol,double splitterAngle,boolean isSplitterInCenter) {
        // ONUs matched to these links are removed from onuList, which is what keeps them out of
        // the bottom row.
        List s2uLinks = getEponLinks(spSymbol.getSymbolId(), "S2U");
        Vector<UMapSymbol> onuSymbols = findLinkSymbolsInList(onuList, s2uLinks);
        double parentAngle = splitterAngle + Math.PI;
        // For a splitter on a ring, slot 0 at splitterAngle+π lands back on the parent's position
        // with equal radii, so that slot is left empty. For example, 3 ONUs get 4 quarter-turn
        // slots and use slots 1 to 3.
        int seq = 1;
        int childrenCount = onuSymbols.size() + 1;
        if(isSplitterInCenter){
            seq = 0;
            childrenCount = onuSymbols.size();
            parentAngle = splitterAngle;
        }
        for(UMapSymbol onuSymbol : onuSymbols){
            // The splitter's X and Y were just set through the callback, so the ONU ring is
            // centred on its new position.
            double onuAngle = setSubCoordinate(onuSymbol,parentAngle, spSymbol.getX(), spSymbol.getY(), radius_a, radius_b, seq++, childrenCount, callback);
            setCoordinateForCbatsOfOnu(callback, cbatNetList, cbatList, radius_a, radius_b, onuSymbol, onuAngle,false);
        }
    }

    private void setCoordinateForCbatsOfOnu(LayoutCallBack callback,
            List<UMapSymbol> cbatNetList, List<UMapSymbol> cbatList,
            double radius_a, double radius_b, UMapSymbol onuSymbol, double onuAngle,boolean isOnuCenter) {
        List u2cLinks = getEponLinks(onuSymbol.getSymbolId(), "U2C");
        // Matched CBATs are removed from cbatList; CBATNet symbols are only looked up when no CBAT
        // is linked to this ONU.
        Vector<UMapSymbol> cbatSymbols = findLinkSymbolsInList(cbatList, u2cLinks);
        double parentAngle = onuAngle + Math.PI;
        int childrenCount = cbatSymbols.size() + 1;
        int seqCbat = 1;
        if(isOnuCenter){
        	seqCbat = 0;
        	parentAngle = onuAngle;
        	childrenCount = cbatSymbols.size(); 
        }
        if(cbatSymbols.size() == 0){
            UMapSymbol cbatNetSymbol = findCbatNetSymbol(onuSymbol.getObjId(), cbatNetList);
            if(cbatNetSymbol != null)
            	setSubCoordinate(cbatNetSymbol,parentAngle, onuSymbol.getX(), onuSymbol.getY(), radius_a, radius_b, seqCbat, seqCbat + 1, callback);
        }else{
            for(UMapSymbol cbatSymbol : cbatSymbols){
                setSubCoordinate(cbatSymbol,parentAngle, onuSymbol.getX(), onuSymbol.getY(), radius_a, radius_b, seqCbat++, childrenCount, callback);
            }
        }
    }

    /**
     * Returns null after printing the stack trace if the remote query throws;
     * findLinkSymbolsInList treats null the same as no links.
     */
    private List getEponLinks(String sourceDN, String linkType) {
        List u2cLinks = null;
        Rule condition = new Condition(GeponLink.SOURCE, sourceDN, 3);
        condition = condition.and(new Condition("linkType", linkType, 3));
        try {
            u2cLinks = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOListByModelNameAndRule("GeponLink", condition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u2cLinks;
    }

    /**
     * The result follows the order of the links. Destinations not in the list are skipped, and
     * because matches are removed, a symbol linked from two parents is placed only under the first
     * one processed.
     */
    private Vector<UMapSymbol> findLinkSymbolsInList(List<UMapSymbol> destSymbolList, List eponLinks) {
        Vector<UMapSymbol> destSymbols = new Vector<UMapSymbol>();
        if(eponLinks != null && eponLinks.size() > 0){
            for(int j = 0;j < eponLinks.size(); j++){
                GeponLink link = (GeponLink) eponLinks.get(j);
                UMapSymbol destSymbol = getDestSymbol(destSymbolList, link.getDestinationDN());
                if(destSymbol != null){
                    destSymbols.add(destSymbol);
                }
            }
        }
        return destSymbols;
    }

    private UMapSymbol findCbatNetSymbol(String onuName, List<UMapSymbol> cbatNetList) {
        return null;
    }

    /**
     * Places the symbol on an ellipse around its parent and returns the angle used.
     */
    private double setSubCoordinate(UMapSymbol symbol, double parentAngle,int parentX, int parentY,
            double r_a, double r_b, int seq, int size,
            LayoutCallBack callback) {
        // A symbol at position seq of size sits seq/size of a turn past parentAngle, and y is
        // subtracted because screen y grows downward. For example, parentAngle 3π, seq 0 and size
        // 4 put it r_b directly below the parent, and seq 1 puts it r_a to the left.
        double angle = 2*Math.PI*(seq)/size+parentAngle;
        double x =  r_a * Math.sin(angle);
        double y = r_b * Math.cos(angle);
        
        callback.setCoordinate(symbol, (int)(parentX+x), (int)(parentY-y));
        return angle;
    }
    
    /**
     * Finds the symbol with the given id and removes it from the list.
     */
    private UMapSymbol getDestSymbol(List<UMapSymbol> list, String symbolId) {
        // Removing the symbol during the for-each is safe only because the method returns right
        // after, without continuing the iteration.
        for(UMapSymbol symbol : list){
            if(symbol.getSymbolId().equals(symbolId)){
                list.remove(symbol);
                return symbol;
            }
        }
        return null;
    }
    
}
