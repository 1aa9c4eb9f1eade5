#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher (AppRun), with the stand-in service and its
# data file, in a network namespace that has only loopback. Usage: build/start.sh [DATA] [on|off]
# [us|alterex|virgin] (the build: US retail, the default, or a partner's)
set -euo pipefail
cd "$(dirname "$0")/.."
data=${1:-stubs/server/data.json}
network=${2:-on}
partner=${3:-us}
bash build/prepare.sh -Dpartner=$partner
unshare -n sh -c "ip link set lo up && ip link set lo multicast on && ip route add 224.0.0.0/4 dev lo && \
    mvn -B -o -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dstandin.data=$data -Dnetwork=$network -Dpartner=$partner"
