#!/bin/bash
# Runs the stand-in of the app's REST backend (stubs/backend) as its own process on this machine:
#   bash tools/backend.sh [port]     (default 8080; the API is then at http://127.0.0.1:<port>/v4/)
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/backend.cp
exec java -cp "target/test-classes:$(cat target/backend.cp)" backend.Backend "${1:-8080}"
