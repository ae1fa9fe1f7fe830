#!/usr/bin/env bash
# Starts the server stand-in with the mod, the way a Fabric server loads it: ./start.sh [working folder, default run/]
# Console lines are read from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -cp "target/classes:$(cat target/classpath.txt)" net.fabricmc.loader.impl.launch.Launch "${1:-run}"
