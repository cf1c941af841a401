/*
 * Two fixed resource profiles, each with minimum and maximum sizes for an ITL pool and an IT pool;
 * the values are set once by the constructor and read through getters.
 */
package com.obroren.dcm.mon.amp.shared.common;

public enum AmpResourceDetails {
    /**
     * The constructor takes arguments in the order ITL min, ITL max, IT min, IT max. In both
     * constants the ITL maximum plus the IT minimum equals the IT maximum: 4500 + 500 = 5000 and
     * 18000 + 2000 = 20000.
     */
    BEN(0,   4500,500, 5000),
    SOLO(0, 18000,2000,20000);

    private Integer itlMinReserved;      //Minimum ITL pool
    private Integer itlMaxReserved;      //Maximum ITL pool
    private Integer itMinReserved;       //Minimum IT pool
    private Integer itMaxReserved;       //Maximum IT pool

    private AmpResourceDetails(Integer itlMinReserved, Integer itlMaxReserved, Integer itMinReserved, Integer itMaxReserved) {
        this.itlMinReserved = itlMinReserved;
        this.itlMaxReserved = itlMaxReserved;
        this.itMinReserved  = itMinReserved ;
        this.itMaxReserved  = itMaxReserved ;
    }

    public Integer getItlMinReserved() {
        return itlMinReserved;
    }

    public Integer getItlMaxReserved() {
        return itlMaxReserved;
    }

    public Integer getItMinReserved() {
        return itMinReserved;
    }

    public Integer getItMaxReserved() {
        return itMaxReserved;
    }
}
