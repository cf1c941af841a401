package com.altatix.mathparser;

import java.util.Locale;

/**
 *  interface of a math parser.
 *
 */

public interface IMathParser {
    /**
     * Sets the expression which should be parsed.
     *
     * @param s             The expression.
     */
    void setExpression(String s );

    /**
     * Gets the current expression.
     *
     * @return              Current expression
     */
    String getExpression();

    /**
     * Compute the current value of the expression.
     *
     * @return              The value of the expression.
     *
     * @exception Exception if errors occur.
     */
    double getValue() throws Exception;

    /**
     * Gets the value of a variable.
     *
     * @param name          The name of the variable
     * @return              The value of the variable
     *
     * @exception Exception if errors occur.
     */
    double getVariable( String name ) throws Exception;

    /**
     * Sets the value of a variable.
     *
     * @param name          The name of the variable
     * @param value         The value of the variable.
     *
     * @exception Exception if errors occur.
     */
    void setVariable(String name , double value ) throws Exception;

    /**
     * Gets the value of the variable x. This is equal to
     * <code>x = getVariable( "x" )</code>
     *
     * @return              Value of the variable x
     *
     * @exception Exception if errors occur.
     */
    double getX() throws Exception;

    /**
     * Sets the value of the variable x.
     *
     * @param x             Value of the variable x
     */
    void setX( double x );

    /**
     * Gets the value of the variable y. This is equal to
     * <code>y = getVariable( "y" )</code>
     *
     * @return              Value of the variable y
     *
     * @exception Exception if errors occur.
     */
    double getY() throws Exception;

    /**
     * Sets the value of the variable y.
     *
     * @param y             Value of the variable y
     */
    void setY( double y );

    /**
     * Gets optimization mode. If optimization is turned on, the expression is
     * optimized after the first parsing. If an expression is ought to be
     * evaluated several times, it should be more efficient to use optimization
     *
     * @return              true, if optimization is turned on
     */
    boolean getOptimizationOn() ;

    /**
     * Sets optimization mode. If optimization is turned on, the expression is
     * optimized after the first parsing. If an expression is ought to be
     * evaluated several times, it should be more efficient to use optimization
     *
     * @param pOn           State of optimization mode
     */
    void setOptimizationOn( boolean pOn );

    /**
     * Gets the current IVariableResolver.
     *
     * @return              The current IVariableResolver
     */
    IVariableResolver getVariableResolver() ;

    /**
     * Sets a IVariableResolver, which can be used for use variables within
     * expressions. It becomes possible to use variables defined in an application.
     *
     * @param resolver      The new IVariableResolver
     */
    void setVariableResolver( IVariableResolver resolver );


    /**
     * Compute the current value of the expression.
     *
     * @return              The value of the expression.
     *
     * @exception Exception if errors occur.
     *
     * @see                 parse
     */
    double evaluate() throws Exception;


    /**
     * Parses the expression and creates an inner structure to compute the
     * expression's value.
     *
     * @throws Exception    if errors occur.
     */
    void parse() throws Exception;

    /**
     * Creates a variable with name <code>name</code>.
     *
     * @param name          The name of the new variable.
     * @param val           The value assigned to the new variable.
     *
     * @exception Exception if errors occur.
     *
     * @see                 deleteVar
     */
    void createVar(String name , double val ) throws Exception;


    /**
     * Creates a constant with name <code>name</code>.
     *
     * @param name          The name of the new constant.
     * @param val           The value assigned to the new constant.
     *
     * @exception Exception if errors occur.
     *
     * @see                 deleteVar
     */
    void createConstant(String name , double val ) throws Exception;

    /**
     * Creates a function of whatever sort.
     *
     * @param name          The name of the new function
     * @param f             The implementation of the function. The
     *                      IFunction may implement a user defined function.
     *
     * @exception Exception if errors occur.
     */
    void createFunc( String name, IFunction f ) throws Exception;

    /**
     * Creates the default functions.
     *
     * @exception Exception if errors occur.
     */
    void createDefaultFuncs() throws Exception;

    /**
     * Creates the default variables.
     */
    void createDefaultVars();


    /**
     * Deletes the variable(s) with title <code>name</code>.
     *
     * @param name          The name of the variable(s)
     *
     * @see                 createVar
     */
    void deleteVar(String name);


    /**
     * Deletes the function with title <code>name</code>.
     *
     * @param name          The name of the function
     *
     * @see                 createFunc
     */
    void deleteFunc( String name );


    /**
     * Deletes all variables.
     *
     * @see                 createVar
     */
    void deleteAllVars();


    /**
     * Deletes all functions.
     *
     * @see                 createFunc
     */
    void deleteAllFuncs();


	/**
	 * Returns all defined variables.
	 *
	 * @return defined variables
	 */
	String[] getVariables();

	/**
	 * Returns all defined functions.
	 *
	 * @return defined functions
	 */
	String[] getFunctions();

	/**
	 * Frees the parse tree.
	 */
	void freeParseTree();

	/**
	 * Checks whether a given variable is used in the current expression.
	 *
	 * @param name The name of the variable to check against.
	 * @return true if the given variable is used in the current expression.
	 * @throws Exception if errors occur.
	 */
	boolean isVariableUsed( String name ) throws Exception;


	/**
	 * Checks whether a given function is used in the current expression.
	 *
	 * @param name The name of the function to check against.
	 * @return true if the given function is used in the current expression.
	 * @throws Exception if errors occur.
	 */
	boolean isFuncUsed( String name ) throws Exception;


	/**
	 * Gets a list of all variables in the <b>current</b> expression.
	 *
	 * @return The variables in the current expression.
	 * @throws Exception if errors occur.
	 */
	String[] GetVariablesUsed() throws Exception;

	/**
	 * Checks whether a given name is a member of the variable stack.
	 *
	 * @param name The name to check against.
	 * @return boolean <==> name is a member of the variable stack.
	 */
	boolean isVariable( String name );


	/**
	 * Checks whether a given name is a constant.
	 *
	 * @param name The name to check against.
	 * @return boolean <==> name is a constant.
	 */
	boolean isConstant( String name );


	/**
	 * Checks whether a given name is a member of the function stack.
	 *
	 * @param name The name to check against.
	 * @return boolean <==> name is a member of the function stack.
	 */
	boolean isFunction( String name );

	/**
	 * Optimizes the current expression.
	 */
	void optimize();

	/**
	 * Sets the Locale, which should be used.
	 *
	 * @param locale
	 *                 The Locale, which should be used
	 */
	void setLocale(Locale locale);

	/**
	 * @return Returns the current set Locale.
	 */
	Locale getLocale();

}
