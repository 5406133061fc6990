#!/usr/bin/env bash
# Builds the stand-in libEcgHeartRateLibrary.so (see EcgHeartRateLibrary.c) for this machine.
# usage: build.sh JAVA_HOME OUTPUT_DIR
set -euo pipefail
java_home=$1
out=$2
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    "$(dirname "$0")/EcgHeartRateLibrary.c" -o "$out/libEcgHeartRateLibrary.so" -lm
