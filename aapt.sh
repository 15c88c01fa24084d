#!/usr/bin/env bash
# Android resources and AARs for a Maven-only build. Maven runs this in generate-sources, after
# maven-dependency-plugin listed every AAR (transitively, in Maven's order) in target/aars-*.txt.
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes (test AARs:
#     target/test-classes), where javac, kotlinc and surefire see them with no classpath tricks;
#  2. links src/main/res over every AAR's res/ with Debian's aapt against the API 29
#     framework-res.apk into target/resources.ap_ (binary resources for Robolectric) and R.java;
#  3. writes an R class for each library package (its own symbols, the app's final ids);
#  4. writes the com/android/tools/test_config.properties that points Robolectric at the APK.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}   # -I: android.R to link against
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aapt.sh: needs Debian's aapt: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/aar; mkdir -p $T/aar/main $T/aar/test
res=() libs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  aars=(); [ -s $T/aars-$scope.txt ] && IFS=: read -ra aars < $T/aars-$scope.txt || true
  n=0
  for aar in "${aars[@]}"; do
    n=$((n + 1)); d=$T/aar/$scope/$(printf %02d $n)-$(basename $aar .aar)
    unzip -qo $aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
    done
    # an AAR with R.txt but no res/ (butterknife) still gets its R class, from its deps' symbols
    if [ -s $d/R.txt ] && [ -z "$(ls -A $d/res 2>/dev/null)" ]; then libs+=($d); fi
    if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
      # aapt 1 rejects three things aapt2 accepts in AARs: the <id name=".."/> shorthand and a
      # format="" on android:* attrs in declare-styleable (constraintlayout 2.x) in values*/, and
      # an @id/x whose @+id/x comes later (material's layouts): rewrite them.
      find $d/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      res+=(-S $d/res); libs+=($d)
    fi
  done
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# com.shezlong.global.R (global/CustomViews: the app's own "global" module), com.facebook.R
# (helpers/cards: a package no Facebook AAR has) and the R of the vendored com.cyrotor views are the
# app's R again under those names
aapt package -f -m --auto-add-overlay --extra-packages com.shezlong.global:com.facebook:com.cyrotor.iostabbar:com.cyrotor.customizablecalendar \
  -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_

# R class of each library: only the symbols of its R.txt, with the ids aapt gave the app (what AGP
# does; aapt's --extra-packages would instead write the app's whole R again for every library).
for d in "${libs[@]}"; do
  [ -f $d/R.txt ] || { echo "aapt.sh: $d has res/ but no R.txt" >&2; exit 1; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg=$pkg 'NR == FNR { v[$2 " " $3] = $0; next }
    ($2 " " $3) in v { val = v[$2 " " $3]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
                       out[$2] = out[$2] "    public static " $1 " " $3 " = " val ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in out) print "  public static final class " t " {\n" out[t] "  }"
          print "}" }' $T/R.txt $d/R.txt > $T/generated-sources/r/${pkg//.//}/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.alvorix.app
PROPS
