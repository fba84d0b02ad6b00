#!/usr/bin/env bash
# Puts the AARs' classes on the class path and builds R and the resource table with aapt
# (see ../shared/android-build.md). Argument: Maven's target folder.
set -euo pipefail
target=$1
unpacked=$target/aars/unpacked
rm -rf "$unpacked"
# The stand-ins in stubs/ bring resources of their own, as their libraries would.
res_args=(-S stubs/res)
packages=(com.blogspot.atifsoftwares.animatoolib)
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    rm -rf "$classes/META-INF"
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
