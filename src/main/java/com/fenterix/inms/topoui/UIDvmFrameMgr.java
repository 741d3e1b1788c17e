/*
 * Keeps a list of device-management frames, one per NE, and keeps the applet's window menu in step
 * with it. openDvmFrame first looks for a listed frame whose NE context has the same objName and,
 * if found, just shows it. Otherwise it configures the handler object as a new frame, initializes
 * it when it has no main panel yet, shows it and registers it. closeDvmFrame finds a frame by
 * objName, lets it run onClose and drops it. Menu entries, keyed by the NE's objLabel, change only
 * when StaticInfoHolder reports a normal startup.
 */
package com.fenterix.inms.topoui;

import java.util.Vector;

/**
 * This class, UIDvmFrameMgr, is a UI dvm frame manager to handle all of dvm
 * frame activities.
 * 
 */

public class UIDvmFrameMgr {
    UIDvmFrameMgr(Main _theApplet) {
        theDvmFrames = new Vector();
        theApplet = _theApplet;
    }

    public Vector getDvmFrames() {
        return theDvmFrames;
    }

    /**
     * Counts the frames whose isFrameClosed is false; an empty list gives 0.
     */
    public int getOpenFramesTotal() {
        int rtnOpens = 0;
        for (int i = 0; i < theDvmFrames.size(); i++) {
            UDvmFrameIF frame = (UDvmFrameIF) theDvmFrames.elementAt(i);
            if (!frame.isFrameClosed()) {
                rtnOpens += 1;
            }
        }
        return rtnOpens;
    }

    public UDvmFrameIF getFrame(UINEContextInfo neInfo) {
        if (neInfo == null) {
            return null;
        }
        for (int i = 0; i < theDvmFrames.size(); i++) {
            UDvmFrameIF frame = (UDvmFrameIF) theDvmFrames.elementAt(i);

            // Matching is by objName and the first match wins; addFrame lists only frames whose
            // context and label are non-null, so every listed frame has a context here.
            if (frame.getNEContextInfo().objName.equals(neInfo.objName)) {
                return frame;
            }
        }
        return null;
    }

    public void addFrame(UDvmFrameIF frame) {
        if (frame == null)
            return;

        String title = null;
        UINEContextInfo neinfo = frame.getNEContextInfo();
        if (neinfo != null) {
            title = neinfo.objLabel;
        }

        
        // A frame without an NE context or label is not tracked at all, so it gets no menu entry
        // and cannot be reused through getFrame.
        if (title != null) {
            theDvmFrames.addElement(frame);
            if (StaticInfoHolder.isStartupNormal()) {
                theApplet.getMenuBuilder().changeDvmWindowMenu(title, true);
            }
        }

    }

    public void removeFrame(UDvmFrameIF frame) {
        theDvmFrames.remove(frame);
        if (StaticInfoHolder.isStartupNormal()) {
            String title = frame.getNEContextInfo().objLabel;
            theApplet.getMenuBuilder().changeDvmWindowMenu(title, false);
        }
    }

    /**
     * Shows or hides every frame whose label equals the given one, not just the first.
     */
    public void tiggerOpenFrame(String label, boolean visible) {
        UDvmFrameIF frame = null;
        String title = null;
        for (int i = 0; i < theDvmFrames.size(); i++) {
            frame = (UDvmFrameIF) theDvmFrames.elementAt(i);
            title = frame.getNEContextInfo().objLabel;
            if (title.equals(label)) {
                frame.showMe(visible);
            }
        }
    }

    public void setAllVisible(boolean visible) {
        for (int i = 0; i < theDvmFrames.size(); i++) {
            UDvmFrameIF frame = (UDvmFrameIF) theDvmFrames.elementAt(i);
            frame.showMe(visible);
        }
    }

    /**
     * Open Device Manager Frame,
     * 
     * @param neInfo
     * @param menuitemdata
     * @return whether the frame was opened
     */
    public boolean openDvmFrame(UINEContextInfo neInfo, UIMenuItemData menuitemdata) {
        // Only a gui action labelled Device Management is handled; class2Object builds the handler
        // object from actionValue.
        if (menuitemdata.actionType.equals("gui")
            && menuitemdata.label.equals("Device Management")) { // create
                                                                 // framework
                                                                 // target
            Object theHandlerObj = UIMenuDataMgr.class2Object(menuitemdata.actionValue);
            if (theHandlerObj instanceof UDvmFrameIF) {
                return openDvmFrame(neInfo, theHandlerObj);
            } else {
                System.err.println("UIDvmFrameMgr - not UDvmFrameIF instance");
                return false;
            }
        } else {
            System.err.println("UIDvmFrameMgr - not Device Manager action");
            return false;
        }
    }

    /**
     * Open Device Manager Frame
     * 
     * @param neInfo
     * @param handlerObj
     * @return whether the frame was opened
     */
    public boolean openDvmFrame(UINEContextInfo neInfo, Object handlerObj) {
        UDvmFrameIF dvmFrame = null;

        try {
            dvmFrame = getFrame(neInfo);
            if (dvmFrame != null) {
                System.out.println("[TopoUI]Get DvM Frame from frame cache list");
                dvmFrame.showMe(true);
                return true;
            }
            dvmFrame = (UDvmFrameIF) handlerObj;
            if (neInfo != null) {
                // success is preset to true so that setNEContextInfo can clear it to report a
                // failed start; false then returns without showing or registering the frame.
                neInfo.success = true;
                dvmFrame.setNEContextInfo(neInfo);
                if (neInfo.success == false) {
                    System.out.println("UIMenuDataMgr: the DVM is not initialized successfully");
                    return false;
                }
            } else {
                dvmFrame.setNEContextInfo(neInfo); // for getting non-ne
                                                   // specific
                                                   // configurations
            }
            // initMe runs only while getMainPanel returns null, so a frame that already has its
            // panel is not initialized again.
            if (dvmFrame.getMainPanel() == null) {
                dvmFrame.initMe();
            }

            // Internal frames are shown the same way as normal ones; this branch only adds a log
            // line.
            if (!dvmFrame.getIsInternal()) {
                dvmFrame.showMe(true);
            } else {
                // internal frame integration is not supported; shown as a normal frame
                System.out.println("Sorry, Currently Still Not Supporting Internal Frame integration on DvmFrame,className:"
                                        + handlerObj.getClass().getName());
                dvmFrame.showMe(true);
            }

            // The frame is registered after it is shown; an exception above returns false without
            // adding it.
            addFrame(dvmFrame);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * close the window with the specified ne name(objName)
     * 
     * @param neid
     * @return whether the window was found and closed
     */
    public boolean closeDvmFrame(String neid) {
        // A throwaway context that carries only objName is enough, because getFrame compares
        // objName alone.
        UINEContextInfo neinfo = new UINEContextInfo();
        neinfo.objName = neid;

        UDvmFrameIF dvmFrame = getFrame(neinfo);
        if (dvmFrame == null) {
            System.err.println("Can't find the DVM: " + neid);
            return false;
        } else {
            // The return value of onClose is not used; the frame is dropped and its menu entry
            // removed either way.
            dvmFrame.onClose();
            removeFrame(dvmFrame);
            return true;
        }

    }

    private Vector theDvmFrames;
    private Main theApplet = null;
    public static int MAX_OPEN_DVMFRAME = 5;
}
