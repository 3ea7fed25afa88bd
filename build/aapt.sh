#!/bin/bash
# Unpack the AARs copied by maven-dependency-plugin, then compile app res + every AAR's res/
# into one resource APK with Debian's aapt (v1), generating R.java for each library package.
# The app's own R is the committed $appR: every app resource it names gets exactly that id
# (via a generated public.xml); aapt's generated app R.java is discarded.
# Fails when a class in the build or an app resource refers to an R entry that no resource holds.
# usage: aapt.sh <project.build.directory>
set -euo pipefail
target=$1; cd "$(dirname "$0")/.."
appR=src/main/java/jp/co/solvirel/smartmair/R.java
# stubs/res: the resources of the sign-in UI library's stand-in (stubs/), with an R of its own package
res=(-S src/main/res -S stubs/res); pkgs=(com.amplifyframework.ui.authenticator)
for f in "$target"/aar/*.aar; do
  d=$target/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    # aapt v1 predates things aapt2-era AARs use: the <id name=".."/> shorthand, a format="" on
    # android: attrs in declare-styleable ("already been defined"), forward @id/ refs in layouts;
    # core >= 1.7 names android:lStar (API 31, unknown to Debian's API 29 framework-res) in styleable
    # ColorStateListItem: a local attr android_lStar keeps the R field ColorStateListItem_android_lStar
    # that core's ColorStateListInflaterCompat reads on API 31+ (never set, so it falls back to app:lStar)
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g' {} +
    find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt_package() {
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    $([ -d src/main/assets ] && echo -A src/main/assets) "$@"
}
# pass 1: unpinned, only to list the resources that exist (type/name as in the table, e.g. style/A.B)
aapt_package "${res[@]}" -F "$target/unpinned.ap_"
# public.xml: pin each existing resource that the committed R names (R field = name with . - : as _)
rm -rf "$target/pinned-res" "$target/r-unused.txt"; mkdir -p "$target/pinned-res/values"
{ echo '<resources>'
  aapt dump resources "$target/unpinned.ap_" | sed -n 's/^ *spec resource 0x7f[0-9a-f]* [^:]*:\([^/]*\)\/\([^:]*\):.*/\1 \2/p' |
  awk 'NR == FNR { if (/ class /) t = $(NF-1); else if (/ int .*=/) { v = $NF; sub(/;/, "", v); id[t " " $(NF-2)] = v }; next }
       { f = $2; gsub(/[.:-]/, "_", f) } (($1 " " f) in id) {
         if ($1 == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", $2   # @+id/ ids only exist after the id assignment
         printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, id[$1 " " f]; delete id[$1 " " f] }
       END { for (k in id) { print k > out; n++ }   # these R ids now point at nothing, or at some other resource
             if (n) printf "aapt.sh: %d ids in R.java name no resource, see %s\n", n, out > "/dev/stderr" }' \
      out="$target/r-unused.txt" "$appR" -
  echo '</resources>'; } > "$target/pinned-res/values/public.xml"
# pass 2: pinned; R.java only for the library packages
mkdir -p "$target/generated-sources/r"
aapt_package "${res[@]}" -S "$target/pinned-res" -m -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
rm "$target/generated-sources/r/${appR#src/main/java/}"
# an R id that names no resource must not be used by a class in the build (pom.xml's compiler
# excludes are out of it) nor by an app resource
excluded=$(sed -n 's/.*<exclude>\(.*\)<\/exclude>.*/src\/main\/java\/\1/p' pom.xml)
used=$(find src/main/java stubs -name '*.java' -o -name '*.kt' 2>/dev/null | grep -vxF -f <(echo "$excluded"; echo /) |
  xargs cat /dev/null | grep -oE '(^|[^.A-Za-z_])R\.[a-z]+\.[A-Za-z0-9_]+' | sed 's/^.*R\.//; s/\./ /' | sort -u
  find src/main/res src/main/AndroidManifest.xml -name '*.xml' | xargs cat |
    grep -o '@[a-z]*/[A-Za-z0-9_.]*' | sed 's/^@//; s/\// /; s/\./_/g' | sort -u)
missing=$(grep -xF -f "$target/r-unused.txt" <(echo "$used") | sort -u || true)
if [ -n "$missing" ]; then echo "aapt.sh: R entries used but held by no resource:" >&2; echo "$missing" >&2; exit 1; fi
