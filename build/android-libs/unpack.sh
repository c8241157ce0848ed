#!/usr/bin/env bash
# Unpacks every AAR in $1: its classes.jar and libs/*.jar into the classes folder $2, the rest
# (res/, AndroidManifest.xml, R.txt) into $3/<artifact>/ for aapt.
set -euo pipefail
aars=$1 classes=$2 keep=$3
stamp=$classes/.unpacked
# nothing to do when the AARs are the ones unpacked last time
list=$(cd "$aars" && ls -l --time-style=+%s *.aar)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then exit 0; fi
rm -rf "$keep"; mkdir -p "$classes" "$keep"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$keep/$name"
  for jar in "$keep/$name/classes.jar" "$keep/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
  done
  rm -rf "$keep/$name/classes.jar" "$keep/$name/libs" "$keep/$name/jni"
done
echo "$list" > "$stamp"
