/*
 * Static helpers and shared state for the library. They start and pause blink pulses, map mouse
 * clicks to gesture codes and apply a default font to the look and feel. They also classify
 * elements by their model type and generate identifiers. The blinking flag and the font are
 * static, so they are shared by every component in the JVM.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Holder;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.pulse.PulseScheduler;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.UIManager;

public class TGCLSystem {

  public static void initialize() {
    Utils.initialize("com.fenterix.tgcl.tgcl");
  }

  /**
   * The public flag is set before the blink scheduler resumes, and cleared before it pauses. Code
   * reading isBlinking sees the intended state once these calls run.
   */
  public static void startBlinking() {
    isBlinking = true;
    PulseScheduler.getBlinkScheduler().go();
  }

  public static void stopBlinking() {
    isBlinking = false;
    PulseScheduler.getBlinkScheduler().pause();
  }

  /**
   * Alarm colour shows on even counters and on -1. Counter 4 gives true and 5 gives false. A
   * negative odd counter such as -3 leaves remainder -1 and gives false.
   */
  public static boolean isAlarmColorVisibleByCounter(long counter) {
    return (counter == -1 || (counter % 2) == 0) ? true : false;
  }

  public static void setDefaultFont(Font font) {
    defaultFont = font;
  }

  private static Font getDefaultFont() {
    return defaultFont;
  }

  /**
   * setDefaultFont must be called first. Every key in the look and feel defaults whose current
   * value is a Font is overwritten with the default font. Other entries are left as they are.
   */
  public static void setLookAndFeelWithDefaultFont() {
    Enumeration keys = UIManager.getLookAndFeelDefaults().keys();
    Font font = getDefaultFont();
    Object key;
    while(keys.hasMoreElements()) {
      key = keys.nextElement();
      if (UIManager.get(key) instanceof Font) {
        UIManager.put(key, font);
      }
    }

  }

  // gesture codes: 1-3 single click left/middle/right, 4-6 double click left/middle/right, 0 otherwise
  public static int getGestureTypeByMouseEvent(MouseEvent event) {
    // Checks run in order, so a click with several buttons held reports the lowest button. A click
    // count of 3 or more, or no button mask, gives 0.
    if (event.getClickCount() == 1 && (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
      return 1;
    else if (event.getClickCount() == 1 && (event.getModifiers() & MouseEvent.BUTTON2_MASK) != 0)
      return 2;
    else if (event.getClickCount() == 1 && (event.getModifiers() & MouseEvent.BUTTON3_MASK) != 0)
      return 3;
    else if (event.getClickCount() == 2 && (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
      return 4;
    else if (event.getClickCount() == 2 && (event.getModifiers() & MouseEvent.BUTTON2_MASK) != 0)
      return 5;
    else if (event.getClickCount() == 2 && (event.getModifiers() & MouseEvent.BUTTON3_MASK) != 0)
      return 6;
    else
      return 0;
  }

  public static boolean isNode(Element element) {
    if (element instanceof Node)
      return true;
    else
      return false;
  }

  public static boolean isLink(Element element) {
    if (element instanceof Link)
      return true;
    else
      return false;
  }

  public static boolean isBundle(Element element) {
    if (element instanceof Bundle)
      return true;
    else
      return false;
  }

  public static boolean isHolder(Element element) {
    if (element instanceof Holder)
      return true;
    else
      return false;
  }

  public static boolean shouldDisplayDetails(UNetwork tgcl) {
    // details are shown only at a logical zoom of 100% or more
    if (tgcl.getZoomPolicy().getLogicalZoom() >= 1.0)
      return true;
    else
      return false;
  }

  /**
   * Combines the base, or "default" for null, with the current millis and a running counter. For
   * example, getIdentifier("node") yields node_<millis>_1 on the first call. The counter keeps two
   * calls in the same millisecond distinct.
   */
  public static String getIdentifier(String base) {
    base = base == null ? "default" : base;
    count++;
    return base + "_" + System.currentTimeMillis() + "_" + count;
  }

  /**
   * Running count appended by getIdentifier, shared by all callers.
   */
  private static int count = 0;

  public static boolean isBlinking = false;

  private static Font defaultFont;

}
