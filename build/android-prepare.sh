#!/bin/bash
# Runs at generate-sources: lays out the sources that are in the build, puts the AARs' classes on the
# class path and makes R.java and the resources apk with Debian's aapt (v1).
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="${1:-$BASE/target}"
EXCLUDED="${2:-$BASE/build/excluded-sources.txt}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
cd "$BASE"

# 1. the sources in the build: every file of src/main/java but those named in build/excluded-sources.txt
#    (a line !PATH takes PATH back in)
#    (another list may be given, as mvn -Dexcluded=FILE; -Dbuild.dir=DIR builds elsewhere than target/)
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
grep -vE '^\s*(#|$)' "$EXCLUDED" | sed 's/\s*#.*//' > "$T/excluded.txt" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort | while read -r f; do
  skip=0
  while read -r pat; do
    [ -z "$pat" ] && continue
    case "$pat" in
      !*) case "$f" in ${pat#!}|${pat#!}/*) skip=0; break;; esac;;
      *) case "$f" in $pat|$pat/*) skip=1;; esac;;
    esac
  done < <(grep '^!' "$T/excluded.txt" || true; grep -v '^!' "$T/excluded.txt" || true)
  [ $skip = 1 ] && continue
  mkdir -p "$T/app-src/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$T/app-src/$f"
done

# 2. AAR contents: classes into target/classes (test-only AARs into target/test-classes)
unpack() { # list, classes dir
  local list="$1" dest="$2"
  mkdir -p "$dest"
  tr ':' '\n' < "$list" | grep -v '^$' | while read -r aar; do
    name=$(basename "$aar" .aar); dir="$T/aar/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
        find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
        find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -exec sed -i 's|"@id/|"@+id/|g' {} +
      fi
      touch "$dir/.done"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      stamp="$dest/.aar-$(basename "$dir")-$(basename "$j")"
      [ -f "$stamp" ] && continue
      unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
      touch "$stamp"
    done
  done
}
unpack "$T/aars.txt" "$T/classes"
comm -13 <(tr ':' '\n' < "$T/aars.txt" | sort) <(tr ':' '\n' < "$T/aars-test.txt" | sort) | tr '\n' ':' > "$T/aars-test-only.txt"
unpack "$T/aars-test-only.txt" "$T/test-classes"

# 3. R.java and the resources apk
RES=(); PKGS=()
for aar in $(tr ':' '\n' < "$T/aars.txt" | grep -v '^$'); do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$T/generated-sources/r" src/main/assets
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"

# R classes are compiled here, once for each set of resources, straight into target/classes
sum=$(cat "$T/R.txt" | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/r.stamp" 2>/dev/null)" != "$sum" ]; then
  find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
  javac -J-Xmx2g -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
  echo "$sum" > "$T/r.stamp"
fi

# 4. what Robolectric reads
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$BASE/src/main/AndroidManifest.xml" "$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
