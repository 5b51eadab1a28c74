#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in target/aar-files: the whole AAR into target/aars/<name>
# (res/, R.txt, AndroidManifest.xml for aapt) and its classes.jar and libs/*.jar into target/classes.
set -eu
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  unzip -qq -o "$aar" -d "$dir" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
    fi
  done
done
