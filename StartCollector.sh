#!/bin/sh
# Run by the PM collector daemon (com.fenterix.inms.upm.server.collector.CollectorDaemon) from
# the folder it runs in: starts a PM collector from the build's class path (README "Running").
cd "$(dirname "$0")"
mkdir -p pmdata pmdata_processed
exec java --add-exports java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED \
    -Djava.rmi.server.ignoreStubClasses=true \
    -cp "target/classes:$(cat target/classpath.txt)" \
    com.fenterix.inms.upm.server.collector.Collector BE "$@"
