package com.fenterix.nms.lite.topouiimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenterix.nms.util.MessageResourceAPI;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Security > Logs: the map's operation log stores as its operation type the message text of the
 * number UMapAPILiteImpl logs under (its constants Log4* and the map operations); a number without
 * a text is stored as the unknown message "XXX".
 */
public class MapOperationLogTextTest {

    @Test
    public void everyMapOperationTheLogWritesHasAText() throws Exception {
        // the constants UMapAPILiteImpl hands to MessageResourceAPI.getString when it logs
        String[] logged = { "ModifyMap", "AddMapLink", "AddMap", "DeleteMapLink", "DeleteMap", "MoveMapSymbol",
                "Log4SetTypeIcon", "Log4ChangeIconTo", "Log4AddFile", "Log4AddTypeIcon", "Log4DeleteTypeIcon",
                "Log4AddBackPic", "Log4DeleteTypePic", "Log4AddNE", "Log4DeleteNE", "Log4AddView", "Log4ModifyView",
                "Log4DeleteView", "Log4SetMaintenance", "Log4ReleaseMaintenance", "Log4ImportNodes" };
        for (String name : logged) {
            Field f = UMapAPILiteImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            int id = f.getInt(null);
            assertFalse(name + " (" + id + ")", MessageResourceAPI.getUnknownMessage().equals(MessageResourceAPI.getString(id)));
        }
        assertEquals("Add NE", MessageResourceAPI.getString(120));
        assertEquals("Delete NE", MessageResourceAPI.getString(125));
    }
}
