#!/usr/bin/env bash
# Run by Maven (generate-sources) with the path of Debian's framework-res.apk. Unpacks the AARs that
# maven-dependency-plugin copied to target/aar/{main,test}: their classes go to target/classes (test
# AARs: target/test-classes); then aapt builds the resource apk from src/main/res and the AARs' res, with
# R.java for the AAR packages. The committed R classes of com.cyvolio and androidx.fragment stay.
set -euo pipefail
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    [ $scope = main ] || continue
    # aapt v1 reads no <id name="x"/> (aapt2 syntax).
    [ -d "$d/res" ] && sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' "$d"/res/values*/*.xml && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
  -F $T/app.ap_ -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm $T/generated-sources/r/com/cyvolio/R.java $T/generated-sources/r/androidx/fragment/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cyvolio\n' \
  "$PWD/$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
