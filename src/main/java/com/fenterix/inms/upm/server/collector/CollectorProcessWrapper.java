package com.fenterix.inms.upm.server.collector;

import java.io.File;
import java.io.IOException;

/**
 * Starts the collector as a process of its own (the collector start script), its output going to
 * logs/collectorProcess.log.
 */
public class CollectorProcessWrapper {
    public static Process exec(String script) throws IOException {
        new File("logs").mkdirs();
        // Split on whitespace, so an argument or path containing spaces becomes several arguments.
        ProcessBuilder builder = new ProcessBuilder(script.trim().split("\\s+"));
        builder.redirectErrorStream(true);
        // Output is appended, so the log of earlier starts is kept. The path is relative to the
        // working directory.
        builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File("logs/collectorProcess.log")));
        return builder.start();
    }
}
