#!/usr/bin/env bash
# Generates R.java and the resource apk with Debian's aapt, the Robolectric test config,
# androidx.test:monitor's classes out of its AAR, and the native stand-in library. A partner's build
# (4th argument, from -Dpartner=) lays src/main/res-PARTNER over src/main/res: with aapt the first
# -S wins.
set -euo pipefail
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
base=$1; target=$2; repo=$3; partner=${4:-us}
gen=$target/generated-sources/aapt
mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/androidx-monitor" "$target/native"
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    $([ "$partner" = us ] || echo -S "$base/src/main/res-$partner") -S "$base/src/main/res" \
    $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
EOT
aar="$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar"
if [ -f "$aar" ]; then (cd "$target/androidx-monitor" && "$JAVA_HOME/bin/jar" xf "$aar" classes.jar); fi
for c in "$base"/stubs/native/*.c; do
    [ -f "$c" ] || continue
    gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" "$c" \
        -o "$target/native/lib$(basename "$c" .c).so"
done
# Keys of the loopback stand-in service (stubs/server): its TLS key and a trust store that holds
# its certificate, and a hosts file that points the service's names at this machine.
standin=$target/standin
if [ ! -f "$standin/mind.p12" ]; then
    mkdir -p "$standin"
    keytool -genkeypair -alias mind -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=mind-standin" \
        -storetype PKCS12 -keystore "$standin/mind.p12" -storepass standin -keypass standin >/dev/null 2>&1
    keytool -exportcert -alias mind -keystore "$standin/mind.p12" -storepass standin -file "$standin/mind.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -alias mind -file "$standin/mind.crt" -storetype PKCS12 \
        -keystore "$standin/trust.p12" -storepass standin >/dev/null 2>&1
fi
echo "127.0.0.1 localhost secure-api.vendor.example middlemind.lvp.vendor.example prod-api.example secure-api.provider.example" > "$standin/hosts"
