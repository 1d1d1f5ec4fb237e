#!/usr/bin/env bash
# Mirrors src/main/java and stubs/ into the folder given, less the files that excluded.txt names
# (paths under src/main/java, one a line): the files that do not compile yet.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
rm -rf "$out"
mkdir -p "$out"
cd "$top/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | grep -vxF -f <(grep -v '^#' "$top/app/excluded.txt") | while IFS= read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  cp "$f" "$out/$f"
done
if [ -d "$top/stubs" ]; then
  cd "$top/stubs"
  find . -type f \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} "$out" \;
fi
