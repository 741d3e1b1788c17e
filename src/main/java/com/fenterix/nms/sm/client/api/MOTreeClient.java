/*
 * Hands out a new, empty DefaultMutableTreeNode on every getRootMapTree call; no server lookup is
 * made and no state is kept between calls.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;

import javax.swing.tree.DefaultMutableTreeNode;

public class MOTreeClient implements SMConstant {
    final String smServerName = "SMMgr";
    
    public DefaultMutableTreeNode getRootMapTree() throws RemoteException {
        return new DefaultMutableTreeNode();
    }
}
