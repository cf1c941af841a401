#!/bin/sh
# Stand-in: prints WRITABLE when a file can be written in the backup location of the temp container <container>.
# Usage: checkbackuplocationaccess.sh <container>
LOC=$(cat "$DCM_CONTAINER_HOME/backuprestore/.containers/$1") || exit 1
if touch "$LOC/.writecheck" 2>/dev/null; then rm -f "$LOC/.writecheck"; echo WRITABLE; else echo NOT_WRITABLE; fi
