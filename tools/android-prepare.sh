#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Does what AGP would do for a
# plain Maven build:
#   1. unzips every AAR that Maven resolved (runtime list, in Maven's resolution order)
#      into target/aars/<name>/ and extracts its classes.jar (+ libs/*.jar) into
#      target/classes, so kotlinc/javac (which always have the output dir on their class path)
#      and the tests see them;
#   2. test-only AARs (e.g. androidx.test:monitor from Robolectric) -> target/test-classes;
#   3. runs Debian's aapt over src/main/res + the AARs' res/ dirs (app first, then libraries in
#      resolution order = dependents before their dependencies) -> R.java for the app package and
#      every library package (--extra-packages), and target/resources.ap_ for Robolectric;
#   4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
# Usage: android-prepare.sh <basedir> <build-dir> <app-package> <framework-res.apk> <android-all.jar>
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PACKAGE=$3; FRAMEWORK=$4; ANDROID_ALL=$5
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/aapt
AARS=$TARGET/aars
APK=$TARGET/resources.ap_
ASSETS=$TARGET/merged-assets

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# AAR classes are unpacked into the compilers' output dirs: when the AAR set changes (other versions),
# start those dirs (and the unpacked AARs) afresh so no class of an old version stays behind (kotlinc/javac then rebuild all)
for list in aars-main aars-test; do
  if ! cmp -s "$TARGET/$list.txt" "$TARGET/$list.done" 2>/dev/null; then
    rm -rf "$CLASSES" "$TEST_CLASSES" "$TARGET/maven-status" "$AARS"
  fi
done
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN" "$AARS"

# the lists are written by maven-dependency-plugin:build-classpath (one line, ':'-separated)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN_AARS < <(read_list "$TARGET/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$TARGET/aars-test.txt")

# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt 1 rejects (aapt 1 error in quotes):
#   <id name="x"/>                         -> <item type="id" name="x"/>  "Found tag id where item is expected"
#   <attr format="f" name="android:x"/>    -> <attr name="android:x"/>    "Attribute "android:x" has already been defined"
#   <dimen name="x">30%</dimen>            -> <item type="dimen" name="x" format="fraction">30%</item>
#                                                                         "Fraction types not allowed"
#   "@id/x" before the "@+id/x" defining it (layouts etc.) -> "@+id/x"
#                                          "No resource found that matches the given name (at '...' with value '@id/x')"
#   <macro name="m">v</macro>, @macro/m    -> v inlined, <macro> dropped  "Found tag macro where item is expected"
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i \
    -e 's#<dimen name="\([^"]*\)">\(-\{0,1\}[0-9.]*%p\{0,1\}\)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g'
  find "$res" -type f -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i \
    -e 's#"@id/#"@+id/#g'
  # macros: replace every @macro/m by its value (twice, for macros naming macros), drop the <macro> lines
  local script; script=$(mktemp)
  cat "$res"/values*/*.xml 2>/dev/null | grep -o '<macro name="[^"]*">[^<]*</macro>' \
    | sed 's#<macro name="\([^"]*\)">\([^<]*\)</macro>#\1\t\2#' \
    | awk -F'\t' '{v=$2; gsub(/[\\&#]/,"\\\\&",v); printf "s#@macro/%s\\([^A-Za-z0-9_]\\)#%s\\1#g\n", $1, v}' > "$script" || true
  if [ -s "$script" ]; then
    find "$res" -type f -name '*.xml' -print0 | xargs -0 -r sed -i -f "$script" -f "$script" -e '/<macro name=/d'
  fi
  rm -f "$script"
}
# unzip an AAR once (re-done when the .aar is newer than the stamp)
unpack() {
  local aar=$1 dir=$2
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ] || [ "$0" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    fix_res "$dir/res"
    touch "$dir/.stamp"
  fi
}
# extract the classes of an unpacked AAR into a class directory
extract_classes() {
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
}

# 0. Debian's framework-res.apk is API 29. Newer AARs name framework resources added in API 30+
#    (android:attr/lStar, @android:color/system_accent1_600, ...). Build a small extra package
#    "android" (aapt -x = package id 0x01) that declares every public resource of android-all's
#    android.R that API 29 lacks, at its real id, and pass it as a second -I. It is only used to
#    link; at run time Robolectric's SDK framework has the real resources at the same ids.
STUB=$TARGET/android-stub
make_framework_stub() {
  [ -f "$STUB/android-stub.apk" ] && [ "$STUB/android-stub.apk" -nt "$ANDROID_ALL" ] && [ "$STUB/android-stub.apk" -nt "$0" ] && return 0
  rm -rf "$STUB"; mkdir -p "$STUB/res/values"
  aapt dump resources "$FRAMEWORK" \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' \
    | tr '.' '_' | sort -u > "$STUB/have.txt"
  local types=(attr color dimen string id bool integer drawable)
  javap -constants -cp "$ANDROID_ALL" "${types[@]/#/android.R\$}" \
    | awk '/^public final class android.R\$/{t=$4; sub(/android.R\$/,"",t)}
           /static final int [A-Za-z0-9_]+ = -?[0-9]+;/{v=$7; sub(/;/,"",v); print t, $5, v}' > "$STUB/all.txt"
  awk 'NR==FNR{have[$1" "$2]=1; next} !(($1" "$2) in have)' "$STUB/have.txt" "$STUB/all.txt" > "$STUB/missing.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
  awk 'BEGIN{print "<resources>"}
    $1=="attr"{print "  <attr name=\""$2"\"/>"}
    $1=="color"||$1=="drawable"{print "  <"$1" name=\""$2"\">#00000000</"$1">"}
    $1=="dimen"{print "  <dimen name=\""$2"\">0dp</dimen>"}
    $1=="string"{print "  <string name=\""$2"\">"$2"</string>"}
    $1=="id"{print "  <item type=\"id\" name=\""$2"\"/>"}
    $1=="bool"{print "  <bool name=\""$2"\">false</bool>"}
    $1=="integer"{print "  <integer name=\""$2"\">0</integer>"}
    {printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",$1,$2,$3}
    END{print "</resources>"}' "$STUB/missing.txt" > "$STUB/res/values/stub.xml"
  aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/android-stub.apk"
}
make_framework_stub

RES_ARGS=(-S "$APP_RES")
PACKAGES=()
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
declare -A IS_MAIN=()
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  unpack "$aar" "$dir"
  extract_classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$ASSETS/"
done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$ASSETS/"

for aar in "${TEST_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  name=$(basename "$aar" .aar)
  unpack "$aar" "$AARS/test/$name"
  extract_classes "$AARS/test/$name" "$TEST_CLASSES"
done

# feature R packages the app's code imports (one resource table, several R classes)
PACKAGES+=(mobi.garlavel.shop.impl mobi.garlavel.challenges.impl mobi.garlavel.common.ui mobi.garlavel.common
  mobi.garlavel.common.mobi.garlavel.challenges co.milavia.bricks co.milavia.bricks.ads co.milavia.bricks.ads.google
  co.milavia.bricks.ads.prebid co.milavia.bricks.ads.smaato co.milavia.bricks.ads.inneractive co.milavia.bricks.ads.appodeal
  co.milavia.bricks.ads.applovin co.milavia.bricks.ads.amazon co.milavia.videotrimmer co.garlavel.imort.taggroup)
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" -I "$FRAMEWORK" -I "$STUB/android-stub.apk"
  "${RES_ARGS[@]}" -A "$ASSETS"
  -J "$GEN" -F "$APK"
  ${EXTRA:+--extra-packages "$EXTRA"})
printf '%q ' "${AAPT[@]}" > "$TARGET/aapt-command.txt"
# Two packages with id 0x01 make aapt warn thousands of times, harmlessly; filtered:
#   "For resource 0x01010647, entry index(1607) is beyond type entryCount(1543)" (then found in the stub)
#   "ResTable_typeSpec entry count inconsistent: given 1700, previously 1543"
#   "Entry identifier 0x647 is larger than entry count 0x607" + "warning: Package not found for
#    resource #01010647": aapt cannot read a stub attr's definition, so a value given to an API 30+
#    framework attribute is compiled without its format (android:lStar="12" -> int 12, not float)
"${AAPT[@]}" 2> >(grep -vE 'is beyond type entryCount|entry count inconsistent|Entry identifier 0x[0-9a-f]+ is larger than entry count|Package not found for resource #01' >&2) \
  || { echo "aapt failed; command in $TARGET/aapt-command.txt" >&2; exit 1; }

# Robolectric 4.18.1 reads exactly three keys from this file (DefaultManifestFactory): the manifest
# (plain XML), the resources apk (resources.arsc + compiled res + assets/) and the R package.
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
cp "$TARGET/aars-main.txt" "$TARGET/aars-main.done"; cp "$TARGET/aars-test.txt" "$TARGET/aars-test.done"
echo "android-prepare: ${#MAIN_AARS[@]} AARs (+$(( ${#TEST_AARS[@]} - ${#MAIN_AARS[@]} )) test-only), R for $APP_PACKAGE + ${#PACKAGES[@]} library packages"
