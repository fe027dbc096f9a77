#!/usr/bin/env bash
# Build step run by Maven (maven-antrun-plugin): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the main and test class paths, and makes R from src/main/res and the
# AARs' res with Debian's aapt (the Android Gradle plugin's job in an Android build).
set -euo pipefail
target=${1:-target}
aars=$target/aars
out=$target/aar
gen=$target/generated-sources/aapt
mkdir -p "$out" "$gen" "$target/aapt" "$target/classes" "$target/test-classes"

unpack() { # $1 = main|test, $2 = class output folder
  for aar in "$aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        # aapt 10 rejects a few newer forms in library resources; fixed on these unpacked copies only.
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
        find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

args=()
for res in $(ls -d "$out"/*/res 2>/dev/null | sort); do
  [ -n "$(ls -A "$res")" ] && args+=(-S "$res")
done
# Every library package whose classes read their own R.
pkgs=$(for m in "$out"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  -J "$gen" -F "$target/aapt/resources.ap_" --extra-packages "$pkgs"
