package com.fenterix.nms.logdb.inventory;

import static org.junit.Assert.assertEquals;

import java.rmi.server.RemoteObject;
import java.util.List;

import org.junit.Test;

/**
 * The inventory log as the inventory code and the log window reach it over RMI: a log written
 * through the handed-out remote reference lands in the back end's buffer, which InventoryLogMain
 * moves into the database.
 */
public class InventoryMgrBEImplTest
{
    static {
        // as the README runs the server: the tree's pre-built stubs are not used
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    @Test
    public void aLogWrittenOverRmiIsBuffered() throws Exception
    {
        InventoryMgrBEImpl impl = InventoryMgrBEImpl.getInstance();
        // Cutting first empties the buffer, so the size of 1 afterwards is this log alone.
        impl.cutBuffer();
        // toStub needs the singleton exported, so the call goes over RMI, not straight into the
        // object.
        IInventoryLogMgr remote = (IInventoryLogMgr) RemoteObject.toStub(impl);
        remote.log(new InventoryLog());
        List buffered = impl.cutBuffer();
        assertEquals(1, buffered.size());
    }
}
