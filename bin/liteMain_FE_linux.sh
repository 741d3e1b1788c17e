#!/bin/sh
# Starts the server as a front end of the back end named by $1 (FeDaemon runs this from bin/).
# The class path is $NMS_CLASSPATH, or the build's: target/classes plus the dependencies listed
# in target/classpath.txt (mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt).
# Its RMI objects carry this host's address, the <host> of conf/LiteServerInfo.xml, which the
# back end calls back on.
cd "$(dirname "$0")/.." || exit 1
CP=${NMS_CLASSPATH:-target/classes:$(cat target/classpath.txt 2>/dev/null)}
HOST=$(sed -n 's:.*<host value="\([^"]*\)".*:\1:p' conf/LiteServerInfo.xml)
exec java --add-exports java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED -Djava.rmi.server.ignoreStubClasses=true \
    -Djava.rmi.server.hostname="$HOST" \
    '-Dsun.rmi.registry.registryFilter=com.fenterix.**;java.util.**' -cp "$CP" \
    com.fenterix.nms.lite.LiteMain FE "$1"

