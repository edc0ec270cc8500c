#!/usr/bin/env bash
# Puts the unpacked AARs' classes beside the app's, and makes R and the binary resource table
# with Debian's aapt from the manifest, src/main/res and each AAR's res.
# Usage: aapt.sh <copied aars> <classes dir> <R sources dir> <target dir> <ASM class path>
set -euo pipefail
aars=$1 classes=$2 gen=$3 target=$4 asm=$5
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"
res=() pkgs=()
for a in "$aars"/*.aar; do
  d=${a%.aar}/
  if [ ! -d "$d" ]; then
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    # aapt 1 knows ids declared as items only
    find "$d" -path '*/res/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
    # SmartRefreshLayout is built against the support library
    case $(basename "$a") in refresh-*) java -cp "$asm" "$base/build/Jetify.java" "$d/classes.jar" ;; esac
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res+=(-S "$d"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
pkgs+=(com.sw.app230)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.sw.chatgpt
PROPS
