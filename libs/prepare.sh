#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: each classes.jar into target/classes (the test-only
# monitor into target/test-libs), and makes R.java and the resource APK from the app's res/ and the AARs'
# res/ with Debian's aapt. Usage: prepare.sh TARGET_DIR SRC_MAIN_DIR
set -euo pipefail
out=$1
main=$2
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar" "$out/generated-sources/r" "$out/test-libs"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes" "$out/test-libs"
packages=()
res=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    monitor-*) dest="$out/test-libs" ;;
    *) dest="$out/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # API 29's aapt reads an id only in its <item type="id"> form, and knows no android:lStar (core 1.6 and later):
    # that one becomes a local attribute, which keeps its R.styleable index under the same name.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.apk" --extra-packages "$extra"
