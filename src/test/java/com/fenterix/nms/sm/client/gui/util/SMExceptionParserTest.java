package com.fenterix.nms.sm.client.gui.util;

import static org.junit.Assert.assertNotEquals;

import com.fenterix.nms.sm.common.exception.SMExceptionCode;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;

/**
 * The security window shows the server's refusals by their code (SMClientUtil.show*ByCode): every
 * code of SMExceptionCode, and the keys the dialogs ask for by name, have a message in the
 * window's "smexception" bundle; a missing one shows "INFORMATION_MESSAGE_MISSING -- code".
 */
public class SMExceptionParserTest {
    @Test
    public void everyCodeAndNamedKeyHasAMessage() throws Exception {
        // Only the Locale.US bundle is loaded, so only its messages are checked.
        SMExceptionParser.init("smexception", Locale.US);
        for (Field f : SMExceptionCode.class.getFields()) {
            // _BASE fields are left out; every other public field must hold a number getLong can
            // read, or the test throws.
            if (f.getName().endsWith("_BASE")) {
                continue;
            }
            String code = String.valueOf(f.getLong(null));
            // The message must differ from the bare code; the field name labels the failure.
            assertNotEquals(f.getName(), code, SMExceptionParser.getExceptionMessage(code));
        }
        String[] keys = { "EXCEPTION_MESSAGE_MISSING", "INFORMATION_MESSAGE_MISSING",
                "CLIENT_COMMON_EXCEPTION", "Role_Deletion_Failure" };
        for (String k : keys) {
            // Each named key must give a message other than the key itself.
            assertNotEquals(k, k, SMExceptionParser.getExceptionMessage(k));
        }
    }
}
