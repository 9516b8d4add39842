#!/usr/bin/env bash
# Starts the app under Robolectric from the manifest's launch intent and prints each screen.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.printSummary=true -Dsurefire.useFile=false
