#!/bin/bash
# Stands in for the printer maker's getConnectedSite.sh, which prints the SSID of the wireless
# network this computer is on, or nothing when it is on none.
# Data folder: $STUB_DATA (default: stubs/data). Its file "host_ssid" holds that SSID on its first
# line; without the file (or with an empty one) the computer is on no wireless network.

data=${STUB_DATA:-$(cd "$(dirname "$0")/../../data" && pwd)}
[ -s "$data/host_ssid" ] && head -n 1 "$data/host_ssid"
exit 0
