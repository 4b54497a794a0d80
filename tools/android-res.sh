#!/usr/bin/env bash
# Builds the Android side that Gradle would: unzips the AARs, compiles the app's and the libraries'
# resources with Debian's aapt 1.x, writes R.java for the app and for each library, and tells
# Robolectric where the manifest and the resource apk are.
# usage: android-res.sh <basedir> <build dir> [regex of AAR names whose res is skipped]
set -euo pipefail
base=$1; target=$2; skip=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "android-res.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
aars=$target/aars; ares=$target/aar-res; gen=$target/generated-sources/r; out=$target/android
rm -rf "$ares" "$gen" "$out"; mkdir -p "$aars" "$ares" "$gen" "$out"
for f in "$target"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$aars/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d" 2>/dev/null || (cd "$d" && jar xf "$f"); }
done
resargs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  [ -n "$skip" ] && [[ $n =~ $skip ]] && continue
  cp -r "$d/res" "$ares/$n"
  # aapt 1.x does not know a few aapt2-only forms
  find "$ares/$n" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
  find "$ares/$n" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  resargs+=(-S "$ares/$n")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  "${assets[@]}" -I "$fw" -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"
# one R.java for each library, holding the symbols of its R.txt with the app's ids
for d in "$aars"/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.cz.EightKLiveTv ] || continue
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; app[key] = v; next }
    { typ[$2] = 1; line[NR] = $0 }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in typ) {
        printf "  public static final class %s {\n", t
        for (n in line) { split(line[n], f, " "); if (f[2] != t) continue
          key = f[2] " " f[3]; v = app[key]
          if (v == "" && f[3] ~ /_android_lStar$/) { k2 = key; sub(/_android_lStar$/, "_lStar", k2); v = app[k2] }
          if (v == "") { print "missing " pkg " " key > "/dev/stderr"; v = (f[1] == "int[]") ? "{ }" : "0" }
          printf "    public static %s %s = %s;\n", f[1], f[3], v }
        printf "  }\n" }
      printf "}\n" }' "$out/R.txt" "$d/R.txt" > "$dir/R.java"
done
cfg=$target/test-classes/com/android/tools; mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cz.EightKLiveTv\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$cfg/test_config.properties"
