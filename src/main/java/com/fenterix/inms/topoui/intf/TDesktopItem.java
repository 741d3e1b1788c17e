package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.entity.TSelection;

import java.util.Vector;

import javax.swing.JComponent;

/**
 * DesktopItem is a general map-related window. not all window can have label,
 * whereas desktopItem can.
 *
 */
public interface TDesktopItem {
  /**
   * Query keys for judge and perform. The values are plain strings, so changing one, including the
   * VISIBAL spelling, breaks anything matching the old text.
   */
  String QT_USE_EDIT_LOCK = "QT_USE_EDIT_LOCK";
  String QT_SAVE_POSITION = "QT_SAVE_POSITION";
  String QT_PRINT_MAP = "QT_PRINT_MAP";
  String QT_EXPORT_MAP = "QT_EXPORT_MAP";
  String QT_ICON_SIZE = "QT_ICON_SIZE";
  String QT_OPEN_OVERVIEW = "QT_OPEN_OVERVIEW";
  String QT_LINK_LABEL_VISIBAL = "QT_LINK_LABEL_VISIBAL";

  USubMap getTargetGroup();

  TSelection getSelection();

  JComponent getDisplayer();

  TDesktopItemCtrler getDesktopItemCtrler();

  /**
   * Both vectors are passed so an implementer can compare the old origins with the new ones.
   */
  void originsChanged(Vector lastOrigins, Vector newOrigins);

  void setSelected(Vector selectedSymbols);

  /* ctrl-c, ctrl-v... and key-action configured in a vector. */
  int judge(String key);

  /* this need n query-item at least, 'key' is id of this query-item. */
  void perform(String key, Object param);

  /* initialize. */
  void opened();

  /* notify this window is arrived activated */
  void activated();

  /* notify this window is not activated anymore */
  void deactivated();

  void closing();

  void closed();
  
  void setNeedSavePosition(boolean needSavePosition);
}
