package com.obroren.swagger.model.backuprestore;

/**
 * Request body of the on-demand backup operation of BackuprestoreApi.
 */
public class OnDemandBackupRequest   {

}
