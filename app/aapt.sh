#!/usr/bin/env bash
# Links the app's res (first) with every AAR's res against Debian's API 29 framework-res.apk, in one aapt run:
# R.java for the app package, the app's other R packages and each library package, and the resources
# apk that Robolectric reads. Library R classes extend the app's, so that the ids are written once.
# usage: aapt.sh SRC_MAIN AARS_DIR OUT APP_PACKAGE
set -eu
main=$1 aars=$2 out=$3 pkg=$4
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# The app's own R packages besides the manifest's, as its imports name them.
own=com.selravo:com.selravo.res:com.selravo.api:com.selravo.common:com.selravo.media:com.selravo.core:com.quavimex.android:com.facebook
rm -rf "$out" && mkdir -p "$out/r" "$out/assets"
echo lStar > "$out/unknown-attrs.txt"
libs=$(for m in "$aars"/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; fi
done | sort -u | grep -vx "$pkg" | paste -sd: -)
for try in 1 2 3 4 5 6 7 8; do
  rm -rf "$out/aar-res"
  python3 "$here/fix-aar-res.py" "$out/unknown-attrs.txt" "$out/aar-res" "$aars"/*/ > "$out/dropped-styleable-fields.txt"
  args=()
  for d in "$out"/aar-res/*; do args+=(-S "$d"); done
  if aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
      -A "$main/assets" -I "$framework" -J "$out/r" --extra-packages "$own:$libs" -F "$out/resources.ap_" \
      2> "$out/aapt.log"; then
    break
  fi
  new=$(grep -oE "(unable to find attribute android:|attr 'android:)[A-Za-z]+" "$out/aapt.log" | sed -E "s/.*android://" | sort -u)
  if [ -z "$new" ] || [ "$try" = 8 ]; then cat "$out/aapt.log" >&2; exit 1; fi
  echo "$new" >> "$out/unknown-attrs.txt"
done
# One copy of the ids: the app's R keeps the fields, every other R extends its classes.
app_r="$out/r/${pkg//.//}/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
classes=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$app_r")
find "$out/r" -name R.java ! -path "$app_r" | while read -r r; do
  p=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  {
    echo "package $p;"
    echo "public final class R {"
    for c in $classes; do echo "    public static class $c extends $pkg.R.$c {}"; done
    echo "}"
  } > "$r"
done
# Fields of dropped framework attrs that library code still reads point at the library's own attr.
while read -r field; do
  [ -n "$field" ] || continue
  local_field=${field/_android_/_}
  sed -i "s/^\( *public static final int $local_field *= *\([0-9x]*\);\)/\1\n        public static final int $field = \2;/" "$app_r"
done < "$out/dropped-styleable-fields.txt"
