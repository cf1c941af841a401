/*
 * Told when an authentication task ends, after its results are stored.
 */
package com.obroren.dcm.common.security;

public interface EventListener
{
    void eventFinished();
}
