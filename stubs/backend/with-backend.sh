#!/usr/bin/env bash
# Runs "$@" against Backend.java (stand-in for the app's server) on https://127.0.0.1:443, then stops it; no arguments: serve in the foreground.
set -u
dir=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
b=$(cd "$dir/../.." && pwd)/.backend
mkdir -p "$b"
kt() { keytool "$@" -storepass changeit > /dev/null 2>&1 || { echo "keytool $1 failed" >&2; exit 1; }; }
if [ ! -f "$b/backend.p12" ]; then
  rm -f "$b/backend.crt" "$b/truststore.p12"
  kt -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
     -ext SAN=dns:api.example,dns:api-one.example,dns:api-two.example,dns:backend.example,dns:server.example \
     -keystore "$b/backend.p12" -storetype PKCS12
fi
[ -f "$b/backend.crt" ] || kt -exportcert -rfc -alias backend -keystore "$b/backend.p12" -file "$b/backend.crt"
[ -f "$b/truststore.p12" ] || kt -importcert -noprompt -alias backend -file "$b/backend.crt" -keystore "$b/truststore.p12" -storetype PKCS12
echo "127.0.0.1 api.example api-one.example api-two.example backend.example server.example" > "$b/hosts"
server=(java "$dir/Backend.java" "$dir/seed.tsv" "$b/backend.p12" changeit 443)
[ $# -eq 0 ] && exec "${server[@]}"
up() { (exec 3<> /dev/tcp/127.0.0.1/443) 2> /dev/null; }
up && { echo "port 443 is already in use" >&2; exit 1; }
"${server[@]}" > "$b/server.log" 2>&1 &
pid=$!
trap 'kill $pid 2> /dev/null; wait $pid 2> /dev/null' EXIT
until up; do
  kill -0 $pid 2> /dev/null || { cat "$b/server.log" >&2; echo "backend did not start" >&2; exit 1; }
  sleep 0.2
done
"$@"
exit $?
