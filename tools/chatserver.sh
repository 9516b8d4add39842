#!/bin/bash
# Runs the stand-in of the app's chat server (stubs/chatserver, WAMP over a websocket) as its own
# process on this machine:
#   bash tools/chatserver.sh [port] [seed.json]   (default 8090; the app's setting
#   garlavel.chat.socket.url is then ws://127.0.0.1:<port>/chat; the users and their tickets are in
#   stubs/chatserver/seed.json unless another seed is given)
set -e
SEED="${2:+$(realpath "$2")}"
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/chatserver.cp
exec java -cp "target/test-classes:$(cat target/chatserver.cp)" chatserver.ChatServer "${1:-8090}" ${SEED:+"$SEED"}
