/*
 * Lists five comparison operators, each with a short code and a symbol. toString yields the
 * symbol. valueOf(int) maps a declaration position back to a constant and defaults to EQUAL.
 * getIndex maps a code or symbol to a position and defaults to 0.
 */
package com.obroren.dcm.maps.shared;

import java.io.Serializable;

/**
 * Operand constants.
 */
public enum Operand implements Serializable {
    /**
     * Positions are used as indexes by valueOf and getIndex, so reordering these constants changes
     * what every stored index means.
     */
    LESSTHAN("l", "<"), LESSTHANEQUAL("le", "<="), GREATERTHAN("g", ">"), GREATERTHANEQUAL("ge", ">="), EQUAL("eq", "=="), ;
    private final String symbol, operand;

    Operand(String operand, String symbol) {
        this.operand = operand;
        this.symbol = symbol;
    }

    public static Operand valueOf(int ordinal) {
        for (Operand code : Operand.values()) {
            if (ordinal == code.ordinal())
                return code;
        }
        return EQUAL;
    }

    @Override
    public String toString() {
        return symbol;
    }

    /**
     * Compares without regard to case, against both the code and the symbol. getIndex("GE") and
     * getIndex(">=") both return 3, and an unknown text returns 0, which is LESSTHAN. A null
     * argument throws NullPointerException.
     */
    public static int getIndex(String operand) {
        for (Operand code : Operand.values()) {
            if (operand.equalsIgnoreCase(code.getOperand()))
                return code.ordinal();
            if (operand.equalsIgnoreCase(code.getSymbol()))
                return code.ordinal();
        }
        return 0;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getOperand() {
        return operand;
    }
}
