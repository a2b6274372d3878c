#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): Debian's aidl turns the plugin's remote interfaces in
# src/main/aidl into Java, as Android's build would.
set -euo pipefail
out=$1/generated-sources/aidl
mkdir -p "$out"
find src/main/aidl -name '*.aidl' | while read -r f; do
  aidl -Isrc/main/aidl -o"$out" "$f"
done
