#!/bin/sh
# Run by the PM collector daemon: asks the PM collector on this machine to stop (EXIT on its
# manage port, CollectorProcess).
cd "$(dirname "$0")"
exec java -cp "target/classes:$(cat target/classpath.txt)" \
    com.fenterix.inms.upm.server.collector.CollectorProcess
