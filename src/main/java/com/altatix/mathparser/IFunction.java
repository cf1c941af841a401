package com.altatix.mathparser;

/**
 *  interface of a function which can be used within expressions.
 *
 */

public interface IFunction {
    /**
     * Gets the number of parameters the function takes.
     *
     * @return              The number of parameters.
     */
    int getParameterCount();

    /**
     * Computes the value of the function.
     *
     * @param args          The values of the parameters.
     * @return              The value of the function.
     *
     * @exception Exception if errors occur.
     */
    double call( double[] args ) throws Exception;
}
