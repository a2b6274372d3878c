#!/usr/bin/env bash
# Runs in generate-sources (pom.xml). The AARs that maven-dependency-plugin copied into
# target/aars: their classes go on the class path (target/classes; the test-only androidx.test
# ones to target/test-classes), their res/ go to aapt. aapt writes R.java for the app and
# each library package, and the resources apk that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
gen=$target/generated-sources/r
apk=$target/resources.ap_
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case "$(basename "$dir")" in
    androidx.test*) out=$target/test-classes ;;
    *) out=$target/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  [ "$out" = "$target/classes" ] || continue
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$gen" -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
# The tree keeps its own com/zallavan/business/Manifest.java.
rm -f "$gen/com/zallavan/business/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.zallavan.business
PROPS
