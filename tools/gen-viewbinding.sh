#!/usr/bin/env bash
# Generates ButterKnife's *_ViewBinding for the given sources ONCE, outside the build (the build runs
# no annotation processor; the generated files are committed beside their classes).
#   bash tools/gen-viewbinding.sh BUILD_DIR src/main/java/.../XxxActivity.java [...]
# BUILD_DIR is a build folder whose classes/ already hold everything the sources use (e.g. target
# after a compile with the sources in the set). Writes only the *_ViewBinding.java that don't exist.
set -euo pipefail
cd "$(dirname "$0")/.."
bd=${1:?build dir}; shift
tmp=$(mktemp -d)
mkdir -p "$tmp/p" "$tmp/out"
cat > "$tmp/p/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>bk</artifactId><version>1</version>
<dependencies><dependency><groupId>com.jakewharton</groupId><artifactId>butterknife-compiler</artifactId><version>10.2.3</version></dependency></dependencies></project>
POM
(cd "$tmp/p" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$tmp/pp.txt" >/dev/null)
[ -f "$bd/compile-cp.txt" ] || mvn -B -q -o dependency:build-classpath -DbuildDir="$bd" -Dmdep.outputFile="$bd/compile-cp.txt" >/dev/null
javac -J--add-exports=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED \
      -J--add-exports=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED \
      -J--add-exports=jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED \
      -proc:only -XDshould-stop.ifError=FLOW -processorpath "$(cat "$tmp/pp.txt")" \
      -cp "$bd/classes:$(cat "$bd/compile-cp.txt")" -sourcepath "$bd/src-set/main:$bd/generated-sources/r" \
      -s "$tmp/out" -nowarn "$@"
for f in $(cd "$tmp/out" && find . -name '*_ViewBinding.java'); do
  dst=src/main/java/${f#./}
  if [ -e "$dst" ]; then echo "exists, kept: $dst"; else cp "$tmp/out/$f" "$dst"; echo "generated: $dst"; fi
done
rm -rf "$tmp"
