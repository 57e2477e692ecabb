#!/bin/sh
# Test certificate for the local stand-in servers (stubs/standin): one key for every host in the
# hosts file given (the build's standin.hosts), and a trust store holding its certificate. Made again
# when the hosts file changes.
set -e
out="$1/stub-tls"; hosts="$2"
[ "$out/trust.p12" -nt "$hosts" ] && exit 0
rm -rf "$out" && mkdir -p "$out"
san=$(grep -v '^#' "$hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/keytool"
"$keytool" -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" >/dev/null
"$keytool" -exportcert -keystore "$out/server.p12" -storepass changeit -alias server -file "$out/server.cer" >/dev/null
"$keytool" -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit -alias standin \
  -file "$out/server.cer" >/dev/null
