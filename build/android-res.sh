#!/usr/bin/env bash
# Android resource and AAR step of the Maven build (generate-sources), run from the project root.
# Unpacks each AAR that target/aars holds, puts its classes on the class path (target/classes, or
# target/test-classes for the test libraries), makes its res/ readable to Debian's aapt, then links
# the app's and every library's resources into target/resources.ap_ and their R.java files, and
# writes Robolectric's test_config.properties.
set -euo pipefail
T=target
REPO=${1:-$HOME/.m2/repository}
# firebase-ui-firestore's POM imports a Firebase BOM that no registry here serves, so Maven can't
# take it as a dependency: fetched alone, by version 2.8 of the get goal (3.x reads the descriptor,
# and so the BOM, even with -Dtransitive=false).
FUI=com/firebaseui/firebase-ui-firestore/8.0.2/firebase-ui-firestore-8.0.2.aar
[ -f "$REPO/$FUI" ] || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:2.8:get \
    -Dmaven.repo.local="$REPO" -Dartifact=com.firebaseui:firebase-ui-firestore:8.0.2:aar -Dtransitive=false
cp "$REPO/$FUI" "$T/aars/"
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES_ARGS=()
PACKAGES=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"
    case "$name" in monitor-*|espresso-*) dest="$T/test-classes";; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt2-era syntax that Debian's aapt rejects, rewritten to its older equivalent.
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
            s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
            s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
            s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
            s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g;
            s#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="$1"/>#g;'
        # material's <macro>s: each use replaced by its value, then the definitions dropped.
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0 -e '
            my %m; my @f = @ARGV;
            for (@f) { open my $h, "<", $_; local $/; my $t = <$h>; $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g; }
            exit unless %m;
            for (@f) { open my $h, "<", $_; local $/; my $t = <$h>; close $h; my $o = $t;
                $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g; $t =~ s#\@macro/(\w+)#$m{$1}#g;
                if ($t ne $o) { open my $w, ">", $_; print $w $t; } }'
        find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(grep -oP 'package="\K[^"]+' "$dir/AndroidManifest.xml")")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$T/platform/android-link.jar" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.hc.chretiensetcomplementaires3
PROPS
