#!/bin/bash
# Stand-in for the printer driver's findby_usblp.sh, which lists the USB printers attached.
# Prints each line of $STUB_DATA/usblp (default: stubs/data next to these scripts), one
# "PORT;MODEL;URI" line per attached USB printer, e.g. "0;Melderia W250;usb://Melderia/W250?serial=1".
DATA="${STUB_DATA:-$(dirname "$0")/../../../data}"
[ -f "$DATA/usblp" ] && grep -v '^$' "$DATA/usblp"
exit 0
