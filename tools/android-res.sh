#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):  bash tools/android-res.sh BASEDIR TARGET
#  1. Unpacks every AAR listed in TARGET/aars-main.txt (written by dependency:build-classpath, Maven
#     class path order) into TARGET/aars/<artifactId-version>/ and unzips its classes.jar + libs/*.jar
#     into TARGET/classes, so javac, kotlinc (2.x) and surefire all see the library classes.
#     Test-only AARs (TARGET/aars-test.txt, e.g. androidx.test:monitor) go to TARGET/test-classes.
#  2. Runs aapt (aapt1, Debian package "aapt") against framework-res.apk (API 29): links src/main/res
#     with every AAR's res/ (first -S wins, --auto-add-overlay), writes R.java for the app package and
#     for every AAR package whose R.txt is non-empty (--extra-packages), and TARGET/resources.ap_
#     (the resource APK Robolectric loads, see src/test/config/com/android/tools/test_config.properties).
set -euo pipefail
basedir=${1:?basedir}; target=${2:?target dir}
cd "$basedir"
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # $1 = AAR list file, $2 = where the classes go, $3 = unpack dir
  local list=$1 classes=$2 out=$3 aar name j
  mkdir -p "$classes" "$out"; : > "$out/order.new"
  for aar in $(tr ':' ' ' < "$list" 2>/dev/null); do
    name=$(basename "$aar" .aar)
    echo "$name" >> "$out/order.new"
    [ "$out/$name/.done" -nt "$aar" ] && continue
    rm -rf "$out/$name"; mkdir -p "$out/$name"
    unzip -q -o "$aar" -d "$out/$name" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
    for j in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
    touch "$out/$name/.done"
  done
  cmp -s "$out/order.new" "$out/order.txt" || mv "$out/order.new" "$out/order.txt"
  rm -f "$out/order.new"
}
unpack "$target/aars-main.txt" "$target/classes" "$target/aars"
unpack "$target/aars-test.txt" "$target/test-classes" "$target/aars-test"

# Skip aapt when nothing it reads changed since the last run (keeps javac's stale-source check quiet).
stamp="$target/aapt.stamp"; rdir="$target/generated-sources/r"
inputs=(src/main/res "$MANIFEST" "$target/aars/order.txt" "$0")
[ -d src/main/assets ] && inputs+=(src/main/assets)
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -d "$rdir" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  echo "android-res.sh: resources up to date"; exit 0
fi

args=(-S src/main/res); pkgs=()
while read -r name; do
  d="$target/aars/$name"
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # the library's code reads its own R class at run time
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$target/aars/order.txt"
[ -d src/main/assets ] && args+=(-A src/main/assets)
pkgs+=(com.valviren.appframe)   # the app's own framework reads com.valviren.appframe.R
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$rdir"; mkdir -p "$rdir"
echo "android-res.sh: aapt package (${#pkgs[@]} library R packages)"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${args[@]}" \
  -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# the app keeps its own Manifest class (src/main/java/com/sylavio/YMSJ/Manifest.java)
rm -f "$rdir/com/sylavio/YMSJ/Manifest.java"
touch "$stamp"
