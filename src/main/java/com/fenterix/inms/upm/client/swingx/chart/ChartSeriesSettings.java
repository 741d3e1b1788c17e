/*
 * Holds one chart series' identity (plot type, name, dataset index and series index) together with
 * an old and a new value for each of its stroke, paint, outline stroke and outline paint. The
 * constructor gives each old/new pair the same starting argument. After that, each copy has its
 * own getter and setter, and nothing here keeps the two in step. toString returns the name, so the
 * object shows as the series name wherever it is rendered as text.
 */
package com.fenterix.inms.upm.client.swingx.chart;

import java.awt.Paint;
import java.awt.Stroke;

/**
 * Holds settings for a chart series.
 *
 */
public class ChartSeriesSettings {
  
  private String plotType;
  private String name;
  /**
   * Index of the dataset within the plot; seriesInd is the series' index inside that dataset.
   */
  private int datasetInd;
  private int seriesInd;

  /**
   * Each old/new pair begins equal. A change through one setter leaves its partner as it was, so
   * callers can compare the two values to detect an edit.
   */
  Stroke oldStroke;
  Stroke newStroke;
  Paint oldPaint;
  Paint newPaint;

  Stroke oldOutlineStroke;
  Stroke newOutlineStroke;
  Paint oldOutlinePaint;
  Paint newOutlinePaint;

  /**
   * Creates a new ChartSeriesSettings instance.
   *
   * @param name - name of the series
   * @param seriesInd - index of series inside the dataset of the plot, where series belong
   */
  public ChartSeriesSettings(String plotType, String name, int datasetInd, int seriesInd, Stroke stroke, Paint paint, Stroke outlineStroke, Paint outlinePaint) {
    this.plotType = plotType;
    this.name = name;
    this.datasetInd = datasetInd;
    this.seriesInd = seriesInd;
    // Both fields of a pair take the same reference, so a mutable Paint or Stroke is shared
    // between old and new until a setter replaces one of them.
    oldStroke= stroke;
    newStroke = stroke;
    oldPaint= paint;
    newPaint = paint;
    oldOutlineStroke= outlineStroke;
    newOutlineStroke = outlineStroke;
    oldOutlinePaint= outlinePaint;
    newOutlinePaint = outlinePaint;
  }

  public int getSeriesInd() {
    return seriesInd;
  }

  public void setSeriesInd(int seriesInd) {
    this.seriesInd = seriesInd;
  }

  public Stroke getOldStroke() {
    return oldStroke;
  }

  public void setOldStroke(Stroke oldStroke) {
    this.oldStroke = oldStroke;
  }

  public Stroke getNewStroke() {
    return newStroke;
  }

  public void setNewStroke(Stroke newStroke) {
    this.newStroke = newStroke;
  }

  public Paint getOldPaint() {
    return oldPaint;
  }

  public void setOldPaint(Paint oldPaint) {
    this.oldPaint = oldPaint;
  }

  public Paint getNewPaint() {
    return newPaint;
  }

  public void setNewPaint(Paint newPaint) {
    this.newPaint = newPaint;
  }

  public Stroke getOldOutlineStroke() {
    return oldOutlineStroke;
  }

  public void setOldOutlineStroke(Stroke oldOutlineStroke) {
    this.oldOutlineStroke = oldOutlineStroke;
  }

  public Stroke getNewOutlineStroke() {
    return newOutlineStroke;
  }

  public void setNewOutlineStroke(Stroke newOutlineStroke) {
    this.newOutlineStroke = newOutlineStroke;
  }

  public Paint getOldOutlinePaint() {
    return oldOutlinePaint;
  }

  public void setOldOutlinePaint(Paint oldOutlinePaint) {
    this.oldOutlinePaint = oldOutlinePaint;
  }

  public Paint getNewOutlinePaint() {
    return newOutlinePaint;
  }

  public void setNewOutlinePaint(Paint newOutlinePaint) {
    this.newOutlinePaint = newOutlinePaint;
  }

  public String getPlotType() {
    return plotType;
  }

  public void setPlotType(String plotType) {
    this.plotType = plotType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns the series name as given, so a null name yields null instead of a default text.
   */
  public String toString(){
    return name;
  }

  public int getDatasetInd() {
    return datasetInd;
  }

  public void setDatasetInd(int datasetInd) {
    this.datasetInd = datasetInd;
  }

}
