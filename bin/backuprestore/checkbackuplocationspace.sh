#!/bin/sh
# Stand-in: prints the free space in MB of the backup location of the temp container <container>.
# Usage: checkbackuplocationspace.sh <container>
LOC=$(cat "$DCM_CONTAINER_HOME/backuprestore/.containers/$1") || exit 1
df -Pm "$LOC" | awk 'NR==2 {print $4}'
