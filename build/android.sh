#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; the poms call them through antrun.
#   classes AARS OUT  unpack each AAR in the folder AARS and merge its classes.jar into OUT
#   resources TARGET  link the app's res/, the res/ of each AAR in TARGET/aars and the assets with
#                     aapt2 into TARGET/resources.ap_, write the libraries' R classes and
#                     Robolectric's test config
set -euo pipefail
cd "$(dirname "$0")/.."

unpack() {  # each AAR of $1 into $1/NAME
    for aar in "$1"/*.aar; do
        mkdir -p "${aar%.aar}"
        (cd "${aar%.aar}" && jar xf "$aar")
    done
}

classes() {
    local aars=$1 out=$2
    unpack "$aars"
    mkdir -p "$out"
    for jar in "$aars"/*/classes.jar; do
        (cd "$out" && jar xf "$jar")
    done
    rm -rf "$out/META-INF"
}

resources() {
    local target=$1
    unpack "$target/aars"
    local compiled=$target/res-compiled gen=$target/generated-sources/r assets=$target/assets
    rm -rf "$compiled" "$gen" "$assets"
    mkdir -p "$compiled" "$gen" "$assets"
    local libs=() packages=()
    for dir in "$target"/aars/*/; do
        name=$(basename "$dir")
        [ -f "$dir/AndroidManifest.xml" ] || continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        if [ -d "$dir/res" ]; then
            aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
            libs+=(-R "$compiled/$name.zip")
        fi
    done
    aapt2 compile --dir src/main/res -o "$compiled/app.zip"

    # Pin every id that the committed R classes name to its value there.
    awk -v app=talvanex.com.conversation.first -f build/stable-ids.awk \
        src/main/java/talvanex/com/conversation/first/R.java src/main/java/androidx/cardview/R.java \
        > "$target/stable-ids.txt"

    # The lesson database and its audio.
    cp -r src/main/assets/. "$assets/"
    sqlite3 "$assets/en_conversation.db" < src/main/database/en_conversation.sql

    aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
        --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
        --stable-ids "$target/stable-ids.txt" -A "$assets" --java "$gen" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" \
        "${libs[@]}" "$compiled/app.zip" -o "$target/resources.ap_"
    # The committed R classes stay the app's own.
    rm -rf "$gen/talvanex" "$gen/androidx/cardview"

    mkdir -p "$target/test-config/com/android/tools"
    cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=talvanex.com.conversation.first
PROPS
}

"$@"
