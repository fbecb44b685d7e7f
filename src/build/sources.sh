#!/usr/bin/env bash
# sources.sh BASEDIR TARGETDIR: copies the main sources that are in the build to TARGETDIR/src:
# src/main/java and stubs/java, less each path (relative to its source root) listed in build-excluded.txt.
set -euo pipefail
BASE=$1; T=$2; OUT=$T/src
rm -rf "$OUT"; mkdir -p "$OUT"
EXCL=$(mktemp); grep -v '^\s*\(#\|$\)' "$BASE/build-excluded.txt" | sed 's/\s.*//' > "$EXCL" || true
for root in "$BASE/src/main/java" "$BASE/stubs/java"; do
  if [ -d "$root" ]; then tar -C "$root" -cf - --exclude-from="$EXCL" . | tar -C "$OUT" -xf -; fi
done
rm -f "$EXCL"
echo "sources.sh: $(find "$OUT" -type f | wc -l) source files in the build"
