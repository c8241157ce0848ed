#!/usr/bin/env bash
# Builds the app's resource package with aapt (v1) for Robolectric: the manifest and src/main/res with
# the res/ of every AAR, the R classes of the AAR packages (the app's own R classes are committed),
# Robolectric's test_config.properties, and a check that every id aapt gives matches the committed R.
set -euo pipefail
root=$1 aars=$2 out=$3
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/res-build
rm -rf "$work" "$out/generated-sources/r"; mkdir -p "$work/lib" "$work/r" "$out/generated-sources/r"

libs=() pkgs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$work/lib/$name"
  # two things aapt v1 does not take: <id name=".."/> and the attribute android:lStar (API 31)
  find "$work/lib/$name" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  libs+=(-S "$work/lib/$name")
done

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${libs[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$work/r" -F "$out/resources.ap_" \
  --output-text-symbols "$work"

# the AAR packages' R classes are compiled; the app's are the committed ones
rm -rf "$work/r/com/dorrotra"
cp -r "$work/r/." "$out/generated-sources/r/"

# every id aapt gave must be the one a committed R class holds for that name
find "$root/src/main/java/com/dorrotra" -name R.java -exec awk '
  /static final class/ { type = $5 }
  /public static int/ { gsub(/;/, "", $6); print type, $4, $6 }' {} + | sort -u > "$work/committed.txt"
awk 'function dec(h,  i, n) { n = 0; h = tolower(substr(h, 3))
       for (i = 1; i <= length(h); i++) n = n * 16 + index("0123456789abcdef", substr(h, i, 1)) - 1
       return n }
     NR == FNR { id[$1 " " $2] = $3; next }
     $1 == "int" && ($2 " " $3) in id && dec($4) != id[$2 " " $3] {
       printf "resource %s/%s has id %s, the committed R says %d: pin it in res/values/public.xml: <public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n", $2, $3, $4, id[$2 " " $3], $2, $3, id[$2 " " $3]; bad = 1 }
     END { exit bad }' "$work/committed.txt" "$work/R.txt"

props=$out/generated-test-resources/com/android/tools
mkdir -p "$props"
cat > "$props/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.dorrotra.android
PROPS
