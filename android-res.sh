#!/usr/bin/env bash
# Called by Maven (generate-sources, from the project dir) after the .aar dependencies were
# copied to target/aar. Needs: apt-get install aapt android-framework-res unzip aidl
#  1. unpacks every aar, puts its classes.jar (and libs/*.jar) into target/classes
#  2. generates R.java (target/generated-sources/r) and target/resources.ap_ with aapt
#  3. writes Robolectric's test_config.properties (binary resources mode)
set -eu
T=target
APP_PKG=com.bralenor.hype.android
EXTRA=com.bralenor.hypelibrary.android
# these packages have hand-written R classes in src/main/java: never generate R for them
SKIP=" androidx.lifecycle.viewmodel.savedstate androidx.test.core androidx.test.ext.junit com.renvivex.sdk "

rm -rf $T/aar-x $T/generated-sources/r $T/fw-extra
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/fw-extra/res/values $T/test-classes/com/android/tools
RES=(); [ -d src/main/res ] && RES=(-S src/main/res)   # app res first: it overrides library res
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # <id name=".."/> is aapt2-only syntax; aapt (v1) needs <item type="id">
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
    RES+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$SKIP" in *" $pkg "*) continue ;; esac
  # generate R only for libraries whose code reads their own R class
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aqF "${pkg//.//}/R\$"; then EXTRA="$EXTRA:$pkg"; fi
done

# Debian's framework-res.apk is API 29; androidx core >= 1.6 references android:lStar (API 31).
# Give aapt a tiny extra "android" package holding it, with its real id (javap -constants 'android.R$attr'
# on the android-all jar). Add further newer attributes here if aapt reports "unable to find attribute android:...".
# It also gives foregroundServiceType the flag "microphone" (API 30), so it comes before framework-res below.
echo '<manifest package="android"/>' > $T/fw-extra/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>
  <attr name="foregroundServiceType"><flag name="microphone" value="0x80"/></attr>
  <public type="attr" name="foregroundServiceType" id="0x01010599"/></resources>' > $T/fw-extra/res/values/attrs.xml
aapt package -f -x -M $T/fw-extra/AndroidManifest.xml -S $T/fw-extra/res -F $T/fw-extra.apk

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $T/fw-extra.apk -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { grep -v 'ResourceType W' $T/aapt.log; exit 1; }

# the SDK's Binder interfaces
rm -rf $T/generated-sources/aidl; mkdir -p $T/generated-sources/aidl
[ -d src/main/aidl ] && aidl --lang=java -I src/main/aidl -o $T/generated-sources/aidl $(find src/main/aidl -name '*.aidl')

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
