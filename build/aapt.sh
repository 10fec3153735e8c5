#!/bin/bash
# Unpacks each AAR dependency, puts its classes on the class path (target/classes) and
# makes R.java and target/resources.ap_ with Debian's aapt from the app's and the AARs' resources.
set -e
framework="$1"; shift
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=(); pkgs=()
for aar in "$@"; do
  dir="target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# Debian's aapt rejects <id name="x"/> in values files.
find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J target/generated-sources/r -F target/resources.ap_
