#!/usr/bin/env bash
# The AAR step. Maven puts no AAR on a class path, and AndroidX POMs name their AAR dependencies
# with no type, so Maven asks for <artifactId>-<version>.jar, which the registry does not have.
# For every such artifact this fetches the .aar and places its classes.jar beside it under the
# jar's name, round after round, until the build's dependencies resolve.
set -euo pipefail
cd "$(dirname "$0")/.."
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
work=target/aar-step
mkdir -p "$work"
# the build extension of pom.xml that puts type-aar dependencies on the class path (scripts/aar-classpath)
(cd scripts/aar-classpath && rm -f "../../$work/aar-classpath.jar" && zip -qr "../../$work/aar-classpath.jar" META-INF)
(cd "$work" && mvn -B -q install:install-file -Dfile=aar-classpath.jar -DgroupId=local.build \
  -DartifactId=aar-classpath -Dversion=1.0 -Dpackaging=jar >/dev/null)
for round in $(seq 1 20); do
  if mvn -B dependency:resolve >"$work/resolve.log" 2>&1; then
    echo "AAR step: dependencies resolve (round $round)"
    exit 0
  fi
  missing=$(grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' "$work/resolve.log" | grep -v "^com.q2.app:q2-banking-app" | sort -u)
  if [ -z "$missing" ]; then
    cat "$work/resolve.log" | tail -40
    echo "AAR step: resolution failed for another reason" >&2
    exit 1
  fi
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>aar</groupId><artifactId>aar-step</artifactId><version>1</version><dependencies>'
    for m in $missing; do
      IFS=: read -r g a _ v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } >"$work/pom.xml"
  if ! mvn -B -f "$work/pom.xml" dependency:resolve >"$work/fetch.log" 2>&1; then
    grep -E "ERROR" "$work/fetch.log" | head -20
    echo "AAR step: these are served neither as jar nor as aar: $missing" >&2
    exit 1
  fi
  for m in $missing; do
    IFS=: read -r g a _ v <<<"$m"
    dir="$repo/${g//.//}/$a/$v"
    rm -f "$dir/$a-$v.jar.lastUpdated"
    if unzip -l "$dir/$a-$v.aar" classes.jar >/dev/null 2>&1; then
      unzip -p "$dir/$a-$v.aar" classes.jar >"$dir/$a-$v.jar"
    else # a Kotlin multiplatform root artifact: no classes of its own
      (cd "$work" && rm -rf empty && mkdir -p empty/META-INF && echo "Manifest-Version: 1.0" >empty/META-INF/MANIFEST.MF && (cd empty && zip -qr ../empty.jar .))
      cp "$work/empty.jar" "$dir/$a-$v.jar"
    fi
    echo "AAR step: $g:$a:$v"
  done
done
echo "AAR step: gave up after 20 rounds" >&2
exit 1
