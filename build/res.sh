#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes R and the
# resource APK with Debian's aapt, for the build and for Robolectric.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res -S stubs/res)
pkgs=com.shuyu.gsyvideoplayer
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  rm -rf ${a%.aar} && unzip -qqo $a classes.jar AndroidManifest.xml 'res/*' -d ${a%.aar} 2>/dev/null || true
done
for d in $T/aars/*/; do
  [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
for d in $T/test-aars/*/; do
  unzip -qqo $d/classes.jar -d $T/test-classes -x 'META-INF/*' 2>/dev/null || true
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brivavik.zst
P
