#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
# 1. unzips every AAR listed in target/aar-list.txt (written by dependency:build-classpath) into target/aars/NNN-<name>/,
#    and its classes.jar + libs/*.jar into target/classes (so javac, kotlinc and surefire all see them);
# 2. merges the AARs' AndroidManifest.xml into the app's (AGP's manifest merger, class path in $MERGER_CLASSPATH)
#    -> target/merged/AndroidManifest.xml, used by aapt and by Robolectric;
# 3. runs Debian's aapt (aapt1) on the app's res + every AAR's res: the app's R.java (all symbols, final ids),
#    target/resources.ap_ (binary resources + manifest) and target/aapt/R.txt;
# 4. writes R.java for every AAR package, holding only the symbols of that AAR's R.txt, with the app's final ids;
# 5. writes com/android/tools/test_config.properties that points Robolectric at the manifest and resources.ap_.
# args: <basedir> <build dir> <app package> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
CFG=$OUT/generated-test-resources/android/com/android/tools
MERGED=$OUT/merged/AndroidManifest.xml
rm -rf "$AARS" "$GEN" "$OUT/aapt" "$OUT/merged"; mkdir -p "$AARS" "$GEN" "$CFG" "$OUT/aapt" "$OUT/classes" "$OUT/merged"

res=(-S "$BASE/src/main/res")           # first -S wins: app, then AARs in Maven's order (direct deps first)
libs=()                                 # AAR manifests, same order
declare -A rtxt=()                      # AAR package -> its R.txt files ("-" = has res but no R.txt)
IFS=: read -r -a files < "$OUT/aar-list.txt" || true
n=0
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  n=$((n + 1)); d=$AARS/$(printf '%03d' $n)-$(basename "$f" .aar)     # numbered: unique, keeps the order
  unzip -q -o "$f" -d "$d"
  # aapt1 knows the framework attributes of API 29 only: drop android:lStar (API 31) from the libraries' styleables;
  # the library R classes below give its index the one of the styleable's own lStar
  [ -f "$d/res/values/values.xml" ] && sed -i '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$OUT/classes"; done
  hasres=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { res+=(-S "$d/res"); hasres=1; }
  libs+=("$d/AndroidManifest.xml")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  if [ -s "$d/R.txt" ]; then rtxt[$p]="${rtxt[$p]:-} $d/R.txt"
  elif [ -n "$hasres" ]; then rtxt[$p]="${rtxt[$p]:-} -"; fi
done

java -cp "$MERGER_CLASSPATH" com.android.manifmerger.Merger --main "$BASE/src/main/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${libs[*]}")" --property PACKAGE="$PKG" --out "$MERGED" --log WARNING

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" \
  "${res[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$OUT/aapt" \
  -F "$OUT/resources.ap_"

for p in "${!rtxt[@]}"; do
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  src=${rtxt[$p]}
  [[ " $src " == *" - "* ]] && src=$OUT/aapt/R.txt      # no R.txt: take every symbol
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3; if (!(k in val)) { a = k; sub(/_android_lStar$/, "_lStar", a); if (a != k && (a in val)) { val[k] = val[a]; t[k] = t[a] } }
      if (!(k in val) || (k in seen)) next; seen[k] = 1
      body[$2] = body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (c in body) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", c, c, body[c]
          print "}" }' "$OUT/aapt/R.txt" $src > "$dir/R.java"
done

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
