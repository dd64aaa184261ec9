#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $B/aars, puts their classes on the class paths, compiles the library
# resources and src/main/res with Debian's aapt into $B/resources.ap_ and R.java (final ids), and writes the
# test_config.properties that Robolectric reads.  Usage: aapt.sh <build dir>
set -euo pipefail
cd "$(dirname "$0")"
B=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STAMP=$B/aapt.stamp
CONFIG=$B/test-classes/com/android/tools/test_config.properties

if [ -f "$STAMP" ] && [ -f "$CONFIG" ] && [ -d "$B/classes/androidx" ] &&
   [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml aapt.sh -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$B/aar" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/classes" "$B/test-classes" "$B/generated-sources/r" "$(dirname "$CONFIG")"
res_args=() packages=()
for scope in compile runtime test; do
  [ -d "$B/aars/$scope" ] || continue
  classes=$B/classes; [ "$scope" = test ] && classes=$B/test-classes
  for aar in "$B/aars/$scope"/*.aar; do
    dir=$B/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 reads neither aapt2 shorthands nor API 30+ framework symbols: adapt the library copies
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$dir/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"

cat > "$CONFIG" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_custom_package=com.obrorix.torderex
PROPS
touch "$STAMP"
echo "aapt: $B/resources.ap_ and R for com.obrorix.torderex + ${#packages[@]} library packages"
