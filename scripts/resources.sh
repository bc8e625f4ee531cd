#!/usr/bin/env bash
# Android resources for the build: Debian's aapt compiles src/main/res with the resources of every
# AAR on the class path into one id space, writes R.java for the app's R packages and each library's,
# and the resource package (target/app.ap_) that Robolectric loads (src/test/resources/com/android/tools).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aapt
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out/libs" "$gen"
APP_PACKAGES="com.q2.q2_ui_components com.q2.q2_ui_components_v2 com.q2.app.modules.inboundsso com.q2.morannon com.q2.q2_mrdc_camera com.pridalia.dps.mobile.sdk com.q2.app.modules.pridalia_zelle_sdk"
# the R classes under src/main/java stay as they are: their packages get no generated R
OWN_R="com.okta.authfoundation com.okta.authfoundationbootstrap com.okta.oauth2"
res=()
pkgs=($APP_PACKAGES)
for jar in $(tr ':' '\n' <target/classpath.txt); do
  aar="${jar%.jar}.aar"
  [ -f "$aar" ] || continue
  d="$out/libs/$(basename "${jar%.jar}")"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case " $OWN_R " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  res+=(-S "$d/res")
done
# Debian's framework-res is Android 10's: library lines that name newer platform attributes are left out
grep -rlE 'android:lStar' "$out/libs" | xargs -r sed -i -E '/android:lStar/d'
# and what that aapt does not read: <id> tags, a format given again to a platform attribute
sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#; s#<attr format="[a-z|]+" name="android:#<attr name="android:#' \
  "$out"/libs/*/res/values/values.xml
# material's Android 12+ folders name platform colours that Android 10 lacks: its base values serve
rm -rf "$out"/libs/material-*/res/*-v3[0-9]*
# nor a <dimen> given as a fraction
sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' "$out"/libs/*/res/values/values.xml
# nor an @id/ that a library's layout names before its @+id/
sed -i 's#"@id/#"@+id/#g' "$out"/libs/*/res/layout*/*.xml
# nor <macro> (material's): each @macro/ reference gets the macro's value
perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$out"/libs/*/res/values/values.xml >"$out/macros.tsv"
grep -rlE '@macro/|<macro ' "$out/libs" | xargs -r perl -pi -e '
  BEGIN { open my $f, "<", "'"$out/macros.tsv"'" or die; while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s#\s*<macro name="[^"]+">[^<]*</macro>##g; s#\@macro/([\w.]+)#$m{$1}#g'
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F target/app.ap_
# androidx.core reads the styleable index ColorStateListItem_android_lStar (on API 31+), which that
# aapt cannot give: put android:lStar (0x01010647) into that styleable of each R, in id order
grep -rl 'int\[\] ColorStateListItem = ' "$gen" | xargs -r perl -0pi -e '
  if (!/ColorStateListItem_android_lStar/ && /int\[\] ColorStateListItem = \{\s*([^}]*)\}/) {
    my @ids = map { hex } ($1 =~ /0x([0-9a-fA-F]+)/g);
    my $p = grep { $_ < 0x01010647 } @ids;
    splice @ids, $p, 0, 0x01010647;
    my $arr = join(", ", map { sprintf "0x%08x", $_ } @ids);
    s/(int\[\] ColorStateListItem = \{)\s*[^}]*\}/$1\n            $arr\n        }/;
    s/(int ColorStateListItem_\w+ = )(\d+);/$1.($2 >= $p ? $2 + 1 : $2).";"/ge;
    s/(\n(\s*)public static final int ColorStateListItem_android_alpha = \d+;)/$1\n$2public static final int ColorStateListItem_android_lStar = $p;/;
  }'
