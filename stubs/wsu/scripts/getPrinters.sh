#!/bin/bash
# Stands in for the printer maker's getPrinters.sh, which lists the maker's printers attached to
# this computer by USB (the wireless setup wizard runs it through "sh -c").
#   getPrinters.sh -c <oem>   prints how many attached printers have a model starting with <oem>
#   getPrinters.sh -q <oem>   prints "<model>&&:&&<device node>" for each of them, one a line
# Data folder: $STUB_DATA (default: stubs/data). Its file "printers" holds one line per printer,
#   <model>;<node>;<wifisupport>          e.g.  Melderia W250;lp0;2
# (wifisupport: see wsulist). A printer is attached while the file $STUB_DATA/<node> exists; that
# path is its device node. Empty lines and lines starting with # are skipped.

data=${STUB_DATA:-$(cd "$(dirname "$0")/../../data" && pwd)}
mode=$1
oem=$2
case "$mode" in
    -c|-q) ;;
    *) echo "usage: getPrinters.sh -c|-q <oem>" >&2; exit 2 ;;
esac

count=0
if [ -f "$data/printers" ]; then
    while IFS=';' read -r model node wifisupport; do
        case "$model" in ''|'#'*) continue ;; esac
        [[ "$model" == "$oem"* ]] || continue
        [ -n "$node" ] && [ -e "$data/$node" ] || continue
        count=$((count + 1))
        [ "$mode" = -q ] && echo "$model&&:&&$data/$node"
    done < "$data/printers"
fi
[ "$mode" = -c ] && echo "$count"
exit 0
