package com.fenterix.nms.lm.client.gui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fenterix.nms.lm.client.common.exception.LMExceptionCode;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;

/**
 * The log window shows the server's refusals by their code (LMClientUtil): every code of
 * LMExceptionCode has a message in the window's "lmexception" bundle, in the language it was
 * last loaded for.
 */
public class LMExceptionParserTest {
    @Test
    public void everyCodeHasAMessage() throws Exception {
        LMExceptionParser.init("lmexception", Locale.US);
        for (Field f : LMExceptionCode.class.getFields()) {
            if (f.getName().endsWith("_BASE")) {
                continue;
            }
            String code = String.valueOf(f.getLong(null));
            assertNotEquals(f.getName(), code, LMExceptionParser.getExceptionMessage(code));
        }
    }

    @Test
    public void theDefaultLocaleIsLoadedAgainAfterAnother() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // the French bundle of the test resources translates this key
            LMExceptionParser.init("lmexception", Locale.FRENCH);
            assertEquals("Echec de l'operation sur le client.",
                    LMExceptionParser.getExceptionMessage("CLIENT_COMMON_EXCEPTION"));
            LMExceptionParser.init("lmexception", Locale.getDefault());
            assertEquals("The operation failed on the client.",
                    LMExceptionParser.getExceptionMessage("CLIENT_COMMON_EXCEPTION"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
