#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# (copy-dependencies, includeTypes=aar) has copied every AAR into target/aar-files/.
# 0. unzip each AAR into target/aar/<name>/
# 1. AAR classes.jar (+ libs/*.jar) -> target/classes  (so javac, kotlinc, surefire see them)
# 2. aapt (v1, Debian) -> target/generated-sources/r/**/R.java + target/android/resources.ap_
# 3. target/generated-test-resources/android/com/android/tools/test_config.properties
set -euo pipefail
TARGET=${1:?target dir}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
# R stays in the code's package while the manifest package is the application id
RPKG=${3:-com.ixnonor.plantidentify}
BASE=$(cd "$TARGET/.." && pwd)
AAR_DIR=$TARGET/aar
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CFG=$TARGET/generated-test-resources/android/com/android/tools
mkdir -p "$CLASSES" "$GEN" "$OUT" "$CFG"

command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# unzip each AAR once (target/aar-files/X.aar -> target/aar/X/)
for f in "$TARGET"/aar-files/*.aar; do
  d=$AAR_DIR/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

pkgs=()
resargs=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  # classes
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.classes-extracted" ]; then
    unzip -qo "$d/classes.jar" -d "$CLASSES"
    if [ -d "$d/libs" ]; then
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
    fi
    touch "$d/.classes-extracted"
  fi
  # package name of the library (for its R class)
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      resargs+=(-S "$d/res")
      [ -n "$p" ] && pkgs+=("$p")
    fi
  fi
done

# aapt2-only constructs -> aapt v1 (macros, <id/>, redefined android: attrs, ...)
# the app's own res is copied too, so that the same fixes apply to it (src/ stays untouched)
rm -rf "$TARGET/res-app"; cp -r "$BASE/src/main/res" "$TARGET/res-app"
resdirs=("$TARGET/res-app"); for ((i=1;i<${#resargs[@]};i+=2)); do resdirs+=("${resargs[$i]}"); done
[ -s "$OUT/fw-attrs.txt" ] || aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's/.*attr\///' | sort -u > "$OUT/fw-attrs.txt"
FW_ATTRS="$OUT/fw-attrs.txt" python3 "$BASE/tools/fix-res.py" "${resdirs[@]}"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$TARGET/res-app" "${resargs[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  --custom-package "$RPKG" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

python3 "$BASE/tools/fix-r.py" "$GEN"

cat > "$CFG/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$RPKG
EOF
echo "android-prep: $(echo "${pkgs[@]}" | wc -w) library packages, R.java files: $(find "$GEN" -name R.java | wc -l)"
