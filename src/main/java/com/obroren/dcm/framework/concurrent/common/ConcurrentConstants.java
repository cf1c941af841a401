package com.obroren.dcm.framework.concurrent.common;

/**
 * Names under which the ConcurrencyService is registered
 * 
 *
 */
public class ConcurrentConstants {

   /**
    * JNDI name under which the ConcurrencyService is registered
    */
   public static final String CONCURRENCY_SERVICE_JNDI_NAME = "fw-concurrent/ConcurrencyService";

   /**
    * Object name of the ConcurrencyService
    */
   public static final String CONCURRENCY_SERVICE_OBJECT_NAME = "ConcurrencyService";
}
