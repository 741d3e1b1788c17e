package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.entity.UViewSymbol;

import java.util.Vector;

/**
 * TView will be related with specified MapProxy. Once make this MapProxy
 * registered, will get some callback.
 *
 */
public interface TView extends MORawDataChangeListener {

  // get UViewSymbol instance related with this TView
  public UViewSymbol getViewSymbol();

  /**
   * query two level symbols under specified parent. parent can be direct
   * symbol, folder symbol, or submap symbol relateded with this View. if
   * parent is null, it means get all first level symbols. make sure the
   * called symbol can be put into current mapProxy.
   *
   * return target UMapSymbol vector.
   */
  public Vector getChildSymbols(UMapSymbol parent);

  // return parent of specified symbol, null if error happened.
  public UMapSymbol getParentSymbol(UMapSymbol aChild);

  // return parent's parent of specified symbol, null if error happened.
  public UMapSymbol getSecondParentSymbol(UMapSymbol aChild);

  /**
   * Looks up by object id; the two methods below look up by symbol id, a different key.
   */
  public UMapSymbol getSymbolByObjId(String objId);

  public UMapSymbol getSymbolBySymbolId(String id);

  /**
   * Reads from the clone cache that addCloneSymbolToCache and deleteCloneSymbolFromCache fill and
   * empty.
   */
  public UMapSymbol getCloneSymbolBySymbolId(String symbolId);

  public void addCloneSymbolToCache(UMapSymbol mapSymbol);

  public void deleteCloneSymbolFromCache(UMapSymbol mapSymbol);

  /**
   * isDelete tells the implementer whether the clear comes from a deletion.
   */
  public void clear(boolean isDelete);

}
