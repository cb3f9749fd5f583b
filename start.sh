#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the update-server replacement on 127.0.0.1:8089.
# Optional argument: the stored intro flag before launch (2 = intro already finished).
set -eu
cd "$(dirname "$0")"
java stubs/update-server/UpdateServer.java 8089 com.evnelia.anywhere.on.screen.writting.system=1.1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.introFlag="${1:-}"
