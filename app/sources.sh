#!/usr/bin/env bash
# Copies the app's sources into target/java, less the files that build/excluded.txt lists
# (one path a line, relative to src/main/java; text after '#' is the reason).
set -eu
src=$1 excluded=$2 out=$3
rm -rf "$out" && mkdir -p "$out"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$excluded" | sort > "$out.excluded"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$out.excluded" \
  | xargs cp --parents -p -t "$out"
