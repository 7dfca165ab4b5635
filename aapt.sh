#!/bin/bash
# Build step of this project, adapted from the recipe in ../shared/build-recipe.
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory, after
# maven-dependency-plugin wrote target/aar-main.txt and target/aar-test.txt (':'-separated AAR paths).
# 1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (main) or target/test-classes (test)
# 2. aapt v1 -> R.java for the app and for every AAR package (target/generated-sources/r)
#             + target/resources.ap_ (binary resources, manifest, assets) for Robolectric
# 3. target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=${1:-$PWD/target}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=() pkgs=() n=0
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  IFS=: read -ra aars < "$T/aar-$kind.txt" || true
  for aar in "${aars[@]}"; do
    n=$((n + 1)); d=$T/aar/$n-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ $kind = main ] && [ -d "$d/res" ] || continue
    # aapt2-only syntax that aapt v1 rejects: <id name="x"/>; a format on an android: attr
    # inside a declare-styleable; @id/x used in a layout before the @+id/x that creates it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
done

# com.module.R: the app's own resources, read by the code under that package too
pkgs+=(com.module)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=; [ -d src/main/assets ] && assets=src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" ${assets:+-A "$assets"} ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
EOF
