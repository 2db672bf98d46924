#!/usr/bin/env bash
# Build step for Maven (exec-maven-plugin, generate-sources): unpacks the libraries that the
# dependency plugin copied to target/libs into target/classes, compiles the app's and the AARs'
# resources with Debian's aapt into target/resources.ap_, compiles the libraries' R classes and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/aar" "$t/classes" "$t/r" "$t/public/values" "$t/test-classes/com/android/tools"
res=() pkgs=()
for f in "$t"/libs/*; do
    case $f in
        *.jar) unzip -qqo "$f" -d "$t/classes" ;;
        *.aar)
            d=$t/aar/$(basename "$f" .aar)
            unzip -qqo "$f" -d "$d"
            unzip -qqo "$d/classes.jar" -d "$t/classes"
            # aapt 1 does not take the <id name="x"/> form of newer libraries.
            [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$d/res/values/values.xml"
            [ -d "$d/res" ] && res+=(-S "$d/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
            [ -s "$d/R.txt" ] && [ "$pkg" != androidx.recyclerview ] && pkgs+=("$pkg") ;;
    esac
done
# Robolectric's own AAR dependencies, for the tests.
for f in "$t"/test-libs/*.aar; do
    unzip -qqo -p "$f" classes.jar > "$t/aar/test.jar" && unzip -qqo "$t/aar/test.jar" -d "$t/test-classes"
done
# A jar's module descriptor would turn target/classes into a module.
rm -rf "$t/classes/module-info.class" "$t/classes/META-INF/versions"

# The committed R classes keep their ids: each of their entries becomes a public id. A few more
# entries fix the slots of the types they don't name, since aapt 1 wants attr as the first type.
{
    echo '<resources>'
    awk '/class [a-z]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
         type != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *[0-9]+;/) {
             split(substr($0, RSTART + 4, RLENGTH - 5), kv, / *= */); name = kv[1]
             if (type == "style") gsub(/_/, ".", name)
             printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, kv[2]
             if (type == "id") printf "<item type=\"id\" name=\"%s\"/>\n", name }' \
        src/main/java/com/bribelia/english_khmerdictionary/R.java src/main/java/androidx/recyclerview/R.java
    echo '<public type="bool" name="abc_action_bar_embed_tabs" id="0x7f040000"/>
<public type="integer" name="abc_config_activityDefaultDur" id="0x7f0a0000"/>
<public type="interpolator" name="btn_checkbox_checked_mtrl_animation_interpolator_0" id="0x7f0b0000"/>
<public type="plurals" name="mtrl_badge_content_description" id="0x7f110000"/>
<public type="anim" name="abc_fade_in" id="0x7f170000"/>
<public type="animator" name="design_appbar_state_list_animator" id="0x7f180000"/>
</resources>'
} > "$t/public/values/public.xml"

aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S "$t/public" "${res[@]}" \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/r" -F "$t/resources.ap_"

# The app's R and androidx.recyclerview's R are committed; the libraries' R classes are compiled here.
javac -nowarn -encoding UTF-8 -d "$t/classes" $(find "$t/r" -name R.java \
    ! -path "$t/r/com/bribelia/english_khmerdictionary/R.java")

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.bribelia.english_khmerdictionary
PROPS
