#!/bin/sh
# Stand-in: prints the size in MB of the data a backup takes (BACKUP_DATA_DIR, default $DCM_CONTAINER_HOME/conf).
du -sm "${BACKUP_DATA_DIR:-$DCM_CONTAINER_HOME/conf}" | cut -f1
