package com.altatix.mathparser;

/**
 * a VariableResolver provides values for variables in expressions.
 *
 */

public interface IVariableResolver {
    /**
     * Gets the value of a variable.
     *
     * @param mathParser    The MathParser itself
     * @param name          The name of a variable of the expression, whose value is required.
     * @return              The value of the variable
     */
    double getValue(IMathParser mathParser, String name );
}
