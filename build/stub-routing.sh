#!/usr/bin/env bash
# Points the hosts that the app's code names (stubs/server/data/hosts) at this machine, and makes the
# stub server's key and certificate (every host as a subject alternative name) and a trust store holding it.
# Usage: stub-routing.sh <dir> <loopback address of the stub>
set -euo pipefail
dir=$1 ip=$2
hosts=$(cd "$(dirname "$0")/.." && pwd)/stubs/server/data/hosts
mkdir -p "$dir"
sed "s/^127\.0\.0\.1 /$ip /" "$hosts" > "$dir/hosts"
[ -f "$dir/trust.p12" ] && exit 0
san=$(grep -v '^#' "$hosts" | tr ' ' '\n' | grep -v '^127\|^$' | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$san" \
  -keystore "$dir/stub.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$dir/stub.p12" -storepass changeit -file "$dir/stub.crt"
keytool -importcert -noprompt -alias stub -file "$dir/stub.crt" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit
