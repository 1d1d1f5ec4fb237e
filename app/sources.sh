#!/usr/bin/env bash
# Mirrors src/main/java and stubs/ into the folder given.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
rm -rf "$out"
mkdir -p "$out"
cd "$top/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | while IFS= read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  cp "$f" "$out/$f"
done
if [ -d "$top/stubs" ]; then
  cd "$top/stubs"
  find . -type f \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} "$out" \;
fi
