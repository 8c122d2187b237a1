#!/bin/bash
# Unpacks the AARs onto the class path, makes R and target/resources.ap_ with aapt, and the AIDL
# interfaces with aidl (Debian packages aapt, android-framework-res, aidl).
set -e
cd "$(dirname "$0")"

res=(-S src/main/res); pk=()
rm -rf target/android-libs; mkdir -p target/android-libs
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/android-libs -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/android-libs -x 'META-INF/*'; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
mkdir -p target/classes; cp -r target/android-libs/. target/classes/
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pk[*]}")" -F target/resources.ap_
for f in $(find src/main/aidl -name '*.aidl' 2>/dev/null); do
  aidl -Isrc/main/aidl -otarget/generated-sources/r "$f"
done
