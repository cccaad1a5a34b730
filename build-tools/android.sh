#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs' classes onto the class path and
# compiles the app's resources with the AARs' ones through Debian's aapt, which writes every R class.
# Arguments: the target folder, the file listing the main AARs, the file listing the test-only AARs.
set -euo pipefail
target=$1 main_list=$2 test_list=$3
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, classes folder
  local dir=$work/$(basename "$1" .aar)
  mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    # aapt v1 reads <attr name="android:x" format="..."/> inside a styleable as a redefinition
    find "$dir/res" -name '*.xml' -exec sed -i -E 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr[^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}

res_args=(-S "$base/src/main/res") packages=()
for aar in $(tr ':' '\n' < "$main_list"); do unpack "$aar" "$target/classes"; done
for aar in $(tr ':' '\n' < "$test_list"); do # this list holds the main ones too
  grep -qF "$aar" "$main_list" || unpack "$aar" "$target/test-classes"
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
  -M "$base/src/main/AndroidManifest.xml" "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_"
