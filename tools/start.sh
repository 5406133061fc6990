#!/usr/bin/env bash
# The program's start command (README "Start"). Builds, starts the MQTT broker (Debian's mosquitto)
# on loopback unless one already listens there, and runs the app under Robolectric through the
# driver src/test/java/com/melmerio/ProgramStart.java: it starts the backend and visit stand-ins on
# loopback, creates the manifest's Application, opens the launcher activity and follows the app's
# own flow to the main screen, printing each screen and saving a PNG of it under target/screens.
#   tools/start.sh [-Dscreen=fully.qualified.Activity] [-Dextras=k=v,k=int:3,...]
#                  [-Dlogin=PHONE:PASSWORD] [-Dstart.stay=SECONDS]
#                  [-Dmelmerio.port=18080] [-Dmelmerio.mqtt.port=1883] [other Maven options]
set -euo pipefail
cd "$(dirname "$0")/.."
port=18080 mqtt=1883
for a in "$@"; do
  case $a in
    -Dmelmerio.port=*) port=${a#*=} ;;
    -Dmelmerio.mqtt.port=*) mqtt=${a#*=} ;;
  esac
done
mvn -B -q test-compile "$@"
broker=
if ! (exec 3<>/dev/tcp/127.0.0.1/"$mqtt") 2>/dev/null; then
  mosquitto -p "$mqtt" > "${TMPDIR:-/tmp}/melmerio-mosquitto.log" 2>&1 &
  broker=$!
  trap 'kill "$broker" 2>/dev/null || true' EXIT
  for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/"$mqtt") 2>/dev/null && break; sleep 0.1; done
fi
mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dmelmerio.port="$port" -Dmelmerio.mqtt.port="$mqtt" "$@"
