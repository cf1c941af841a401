/*
 * Receives the message when an authentication task fails.
 */
package com.obroren.dcm.common.security;

public interface ErrorListener
{
    void eventTerminated(String errorMsg);
}
