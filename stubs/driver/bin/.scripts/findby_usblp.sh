#!/bin/bash
# Stands in for the driver's findby_usblp.sh, which lists the printers attached to USB ports.
# Prints each line "PORT;MODEL;URI" of $STUB_DATA/usblp (default data folder: stubs/data), one
# line per attached printer, e.g. "0;Melderia W250;usb://Melderia/W250?serial=1".
data="${STUB_DATA:-$(dirname "$(readlink -f "$0")")/../../../data}"
[ -f "$data/usblp" ] && grep -v '^$' "$data/usblp"
exit 0
