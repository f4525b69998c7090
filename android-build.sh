#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies put in target/aar-main
# (into target/classes) and target/aar-test (into target/test-libs, on the tests' class path only),
# links the app's and the AARs' resources with aapt2 and writes the file through which Robolectric
# finds them.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-libs/com/android/tools"
res=() packages=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-libs
  for aar in "$T/aar-$scope"/*.aar; do
    # The test scope's copy holds the app's AARs too: only the test-only ones go to test-libs.
    [ $scope = test ] && [ -e "$T/aar-main/$(basename "$aar")" ] && continue
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
      res+=(-R "$dir/res.zip")
    fi
    if [ $scope = main ] && [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
done
rm -f "$T/classes/module-info.class" "$T/test-libs/module-info.class"
aapt2 compile --dir src/main/res -o "$T/app-res.zip"
aapt2 link -o "$T/ctrlapp.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${res[@]}" -R "$T/app-res.zip" --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java keeps the app's ids; aapt2's copy of it is not compiled.
rm "$T/generated-sources/r/com/example/ctrlapp/R.java"
cat > "$T/test-libs/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/ctrlapp.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.ctrlapp
PROPS
