/*
 * Adds a z-order layer to the basic UI contract; each part reports one of these layers through
 * getLayer, spaced ten apart from default 0 up to 80.
 */
package com.fenterix.tgcl.network.ui;

public interface PartsUI extends BasicUI {
    // Interface grantees : zOrder --------------------------------------------
    public final static int LAYER_DEFAULT   = 0;
    public final static int LAYER_TRUNK     = 10;
    public final static int LAYER_LINKTYPE  = 20;
    public final static int LAYER_ALARM     = 30;
    public final static int LAYER_BORDER    = 40;
    public final static int LAYER_LABEL     = 50;
    public final static int LAYER_STATUS    = 60;
    public final static int LAYER_BALLOON   = 70;
    public final static int LAYER_EC        = 80;

    int getLayer();

}
