#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path, and makes
# R for the app, every library package and the project's own R packages with Debian's aapt.
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
app_pkg=au.gov.welsarix.centrelinkexpressplus
framework=/usr/share/android-framework-res/framework-res.apk
x=$target/aar-x
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"

# 1. AAR classes: newest version of each artifact only (copy-dependencies never deletes old ones).
stamp_aars=$(ls "$target/aar" | sort | md5sum | cut -c1-32)
if [ ! -f "$x/.done" ] || [ "$(cat "$x/.done")" != "$stamp_aars" ]; then
  rm -rf "$x"; mkdir -p "$x"
  for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$x/$name"; unzip -qo "$aar" -d "$x/$name"
    dest=$target/classes
    case "$name" in monitor-*|core-1.*-test*|junit-*|runner-*) dest=$target/test-classes;; esac
    for jar in "$x/$name/classes.jar" "$x/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
    # Library assets that a library reads as class-path resources off-device (pdfbox-android's glyph lists, fonts).
    [ -d "$x/$name/assets/com" ] && cp -r "$x/$name/assets/com" "$dest/"
    # aapt v1 against API 29 rejects a few things in AAR resources: patch the copy.
    if [ -d "$x/$name/res" ]; then
      find "$x/$name/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#android:lStar#android_lStar#g'
      find "$x/$name/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      find "$x/$name/res" -name '*.xml' ! -path '*values*' -print0 | xargs -0 -r sed -i -E 's#\s+android_lStar="[^"]*"##g'
      if grep -rq 'name="android_lStar"' "$x/$name/res" && ! grep -rq '<attr name="android_lStar" format' "$x/$name/res"; then
        mkdir -p "$x/$name/res/values"
        printf '<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n' > "$x/$name/res/values/lstar.xml"
      fi
    fi
  done
  echo "$stamp_aars" > "$x/.done"
fi

# 2. Packages that get a copy of R: each AAR's manifest package and each R the built code imports.
pkgs=$(for m in "$x"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done
       grep -rhoE '(^import|[^A-Za-z0-9_.])([a-z][A-Za-z0-9_]*\.)+R(\.[A-Za-z]+)?\b' "$root/src/main/java" 2>/dev/null \
         | grep -oE '([a-z][A-Za-z0-9_]*\.)+R\b' | sed 's/\.R$//' || true)
pkgs=$(echo "$pkgs" | grep -v -E "^($app_pkg|android)\$" | grep -E '^[a-z]' | sort -u | tr '\n' ':' | sed 's/:$//')

res_args=(-S "$root/src/main/res")
for d in "$x"/*/res; do
  # Old Support Library AARs (android.support.*) are on the class path for their classes only:
  # their resources clash with AndroidX core's.
  case "$d" in "$x"/support-*-2[0-9].*/res) continue;; esac
  [ -d "$d" ] && res_args+=(-S "$d")
done
# 3. Assets: the project's own, and the flow scripts' library scripts (jssrc*/lib/release/*.min.js),
# published packages taken from the npm registry at the versions the code names.
libs=$target/npm; mkdir -p "$libs"
lib() { # package@version, file in its package, name the code loads
  local tgz="$libs/${1/@/-}.tgz"
  [ -f "$tgz" ] || (cd "$libs" && npm pack -q --silent "$1" >/dev/null)
  for dir in jssrc jssrc_ded jssrc_inm jssrc_dortavan; do
    mkdir -p "$target/assets/$dir/lib/release"
    tar -xzOf "$tgz" "package/$2" 2>/dev/null > "$target/assets/$dir/lib/release/$3"
  done
}
rm -rf "$target/assets"; mkdir -p "$target/assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets/"
lib underscore@1.7.0 underscore-min.js underscore-1.7.0.min.js
lib moment@2.9.0 min/moment.min.js moment-2.9.0.min.js
lib accounting@0.4.1 accounting.min.js accounting-0.4.1.min.js
lib uri-templates@0.2.0 uri-templates.min.js uri-templates.min.js
lib mobx@2.1.6 lib/mobx.umd.min.js mobx-2.1.6.umd.min.js
lib immutable@3.8.2 dist/immutable.min.js immutable.min.js
lib node-uuid@1.4.0 uuid.js uuid.min.js
assets=(-A "$target/assets")

stamp=$( (echo "$pkgs"; echo "$stamp_aars"; find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$target/assets" -type f -exec md5sum {} + | sort) | md5sum | cut -c1-32)
if [ -f "$target/r.stamp" ] && [ "$(cat "$target/r.stamp")" = "$stamp" ] && [ -f "$target/resources.ap_" ]; then
  echo "resources: unchanged"
else
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$framework" \
    --custom-package "$app_pkg" ${pkgs:+--extra-packages "$pkgs"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
  find "$target/generated-sources/r" -name R.java > "$target/r-files.txt"
  javac -nowarn -encoding UTF-8 --release 17 -d "$target/classes" @"$target/r-files.txt"
  echo "$stamp" > "$target/r.stamp"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$app_pkg
PROPS
