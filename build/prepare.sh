#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and framework-res) and fetches, while the network is
# there, every Maven artifact that the build and the offline test run in the namespace use.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -q test -DskipTests "$@"
mvn -B -q dependency:get -Dartifact=org.apache.maven.surefire:surefire-junit4:3.5.2 >/dev/null
