#!/usr/bin/env bash
# sources.sh BASEDIR TARGETDIR: copies the sources that are in the build: src/main/java and stubs/java to
# TARGETDIR/src, src/test/java and stubs/servers (the server stand-ins) to TARGETDIR/test-src, less each path (relative to its source root) that
# build-excluded.txt lists.
set -euo pipefail
BASE=$1; T=$2
EXCL=$(mktemp); grep -v '^\s*\(#\|$\)' "$BASE/build-excluded.txt" | sed 's/\s.*//' > "$EXCL" || true
copy() { local out=$1; shift; rm -rf "$out"; mkdir -p "$out"
  for root in "$@"; do
    if [ -d "$root" ]; then tar -C "$root" -cf - --exclude-from="$EXCL" . | tar -C "$out" -xf -; fi
  done; }
copy "$T/src" "$BASE/src/main/java" "$BASE/stubs/java"
copy "$T/test-src" "$BASE/src/test/java" "$BASE/stubs/servers"
rm -f "$EXCL"
echo "sources.sh: $(find "$T/src" -type f | wc -l) main and $(find "$T/test-src" -type f | wc -l) test source files in the build"
