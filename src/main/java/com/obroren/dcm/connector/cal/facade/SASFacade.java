/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.obroren.dcm.connector.cal.facade;

public class SASFacade {
}
