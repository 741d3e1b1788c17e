package com.fenterix.inms.upm.client.util;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.client.common.ClientResource;
import java.util.Locale;
import org.junit.Test;

/**
 * The PM client's texts come from the bundle upmRes/texts/pmtxt: a key the code reads gives its
 * text, a key the bundle lacks gives the "unknown" text.
 */
public class TextResourceTest
{
    @Test
    public void keysReadByTheClientHaveTexts()
    {
        TextResource.init(ClientResource.textConf, Locale.US);
        assertEquals("Jobs add failure", TextResource.getText("jobs_add_failure"));
        assertEquals("Unknown", TextResource.getText("no_such_key_in_pmtxt"));
    }
}
