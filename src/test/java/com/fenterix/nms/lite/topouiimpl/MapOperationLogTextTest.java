package com.fenterix.nms.lite.topouiimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topoui.UILinkAUP;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.util.MessageResourceAPI;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Security > Logs: the map's operation log stores as its operation type the message text of the
 * number UMapAPILiteImpl logs under (its constants Log4* and the map operations), and so do the
 * client's own map operations (Save Positions, link create and delete); a number without
 * a text would be stored as the unknown message "XXX". Every constant the source hands to
 * MessageResourceAPI.getString has a text. Run from the repository root.
 */
public class MapOperationLogTextTest {

    @Test
    public void everyMapOperationTheLogWritesHasAText() throws Exception {
        List<String> read = new ArrayList<String>();
        List<String> missing = new ArrayList<String>();
        // the server's map API, and the client's own map operations (Save Positions, link create and delete)
        scan("src/main/java/com/fenterix/nms/lite/topouiimpl/UMapAPILiteImpl.java", UMapAPILiteImpl.class, read, missing);
        scan("src/main/java/com/fenterix/inms/topoui/tgcl/TPMapDesktopItem.java", TPMapDesktopItem.class, read, missing);
        scan("src/main/java/com/fenterix/inms/topoui/UILinkAUP.java", UILinkAUP.class, read, missing);
        scan("src/main/java/com/fenterix/inms/topoui/v2/TServerAgent.java", TServerAgent.class, read, missing);
        // At least 23 calls must be found. Fewer would mean the pattern no longer matches the
        // sources, and an empty scan would pass.
        assertTrue(read.toString(), read.size() >= 23);
        assertEquals("operations without a text: " + missing, 0, missing.size());
    }

    private static void scan(String path, Class<?> type, List<String> read, List<String> missing) throws Exception {
        String source = new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
        // This matches getString(NAME) and getString(String.valueOf(NAME)) with a bare identifier
        // only. A literal number or a qualified name is not matched.
        Matcher call = Pattern.compile("MessageResourceAPI\\s*\\.getString\\(\\s*(?:String\\.valueOf\\()?([A-Za-z_]\\w*)\\)").matcher(source);
        while (call.find()) {
            // The constant must be declared in that class itself. An inherited or missing field
            // throws NoSuchFieldException.
            Field f = type.getDeclaredField(call.group(1));
            f.setAccessible(true);
            // The field is static, hence the null instance.
            int id = f.getInt(null);
            read.add(call.group(1));
            // A number without a text comes back as the unknown message.
            if (MessageResourceAPI.getUnknownMessage().equals(MessageResourceAPI.getString(id))) {
                missing.add(type.getSimpleName() + "." + call.group(1) + " (" + id + ")");
            }
        }
    }
}
