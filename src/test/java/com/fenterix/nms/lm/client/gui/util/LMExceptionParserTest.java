package com.fenterix.nms.lm.client.gui.util;

import static org.junit.Assert.assertNotEquals;

import com.fenterix.nms.lm.client.common.exception.LMExceptionCode;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;

/**
 * The log window shows the server's refusals by their code (LMClientUtil): every code of
 * LMExceptionCode has a message in the window's "lmexception" bundle.
 */
public class LMExceptionParserTest {
    @Test
    public void everyCodeHasAMessage() throws Exception {
        LMExceptionParser.init("lmexception", Locale.US);
        for (Field f : LMExceptionCode.class.getFields()) {
            // Fields whose names end in "_BASE" are not codes of their own and are left out.
            if (f.getName().endsWith("_BASE")) {
                continue;
            }
            // getLong(null) reads a static field, so every other public field must be a static
            // number.
            String code = String.valueOf(f.getLong(null));
            // A code without a message comes back unchanged, so equality means a missing text; the
            // field name tells which one.
            assertNotEquals(f.getName(), code, LMExceptionParser.getExceptionMessage(code));
        }
    }
}
