/*
 * Turns an arithmetic expression into a tree of nodes by recursive descent, then evaluates that
 * tree against named variables, constants and functions kept in maps. setExpression, setLocale and
 * every change to the function map drop the tree. evaluate, getValue and the used-name queries
 * parse again when no tree is held. Function names are bound to their IFunction objects while
 * parsing. Variable names are looked up only when the tree is evaluated, so their values can
 * change between evaluations without a new parse. With optimization on, each parse folds subtrees
 * made only of numbers into single literals.
 */
package com.altatix.mathparser;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

/**
 *  math parser: a recursive descent parser which builds a tree from the expression
 *  (+ - * /, unary minus, parentheses, numbers, variables and functions) and computes its value.
 *
 */

public class MathParser implements IMathParser {

    private String expression;
    /**
     * Root of the last successful parse; null when none has succeeded yet or the tree was dropped.
     */
    private Node tree;
    /**
     * Lookups try vars before constants. createVar refuses constant names and createConstant
     * removes the name from vars, so through those two methods a name sits in at most one map.
     */
    private final Map<String, Double> vars = new HashMap<String, Double>();
    private final Map<String, Double> constants = new HashMap<String, Double>();
    private final Map<String, IFunction> funcs = new HashMap<String, IFunction>();
    /**
     * Filled while parsing and cleared at the start of each parse; the linked sets keep names in
     * order of first appearance. A variable name is recorded whether or not it is defined.
     */
    private final Set<String> usedVars = new LinkedHashSet<String>();
    private final Set<String> usedFuncs = new LinkedHashSet<String>();
    /**
     * Consulted only by Variable.eval, after both maps miss; getVariable does not ask it.
     */
    private IVariableResolver resolver;
    /**
     * Read only by parse, so changing it does not touch a tree that is already built.
     */
    private boolean optimizationOn;
    private Locale locale = Locale.US;

    // state of the parse in progress
    private String text;
    /**
     * Index of the next unread character of text; the two separators are fixed from the locale at
     * the start of each parse.
     */
    private int pos;
    private char decimalSeparator;
    private char argumentSeparator;

    public void setExpression( String s ) {
        expression = s;
        // The held tree was built from the old text, so it is dropped and the next evaluation
        // parses the new one.
        freeParseTree();
    }

    public String getExpression() {
        return expression;
    }

    public double getValue() throws Exception {
        return evaluate();
    }

    public double getVariable( String name ) throws Exception {
        Double value = vars.get( name );
        if ( value == null )
            value = constants.get( name );
        if ( value == null )
            throw new Exception( "Unknown variable: " + name );
        return value;
    }

    public void setVariable( String name, double value ) throws Exception {
        createVar( name, value );
    }

    public double getX() throws Exception {
        return getVariable( "x" );
    }

    /**
     * Writes straight into vars without checkName or the constant check. If "x" is also a
     * constant, the vars value is the one every lookup finds.
     */
    public void setX( double x ) {
        vars.put( "x", x );
    }

    public double getY() throws Exception {
        return getVariable( "y" );
    }

    public void setY( double y ) {
        vars.put( "y", y );
    }

    public boolean getOptimizationOn() {
        return optimizationOn;
    }

    public void setOptimizationOn( boolean pOn ) {
        optimizationOn = pOn;
    }

    public IVariableResolver getVariableResolver() {
        return resolver;
    }

    public void setVariableResolver( IVariableResolver resolver ) {
        this.resolver = resolver;
    }

    public double evaluate() throws Exception {
        if ( tree == null )
            parse();
        return tree.eval();
    }

    public void parse() throws Exception {
        if ( expression == null )
            throw new Exception( "No expression set" );
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance( locale );
        decimalSeparator = symbols.getDecimalSeparator();
        // With Locale.US the decimal separator is '.', so arguments are split on ','. A locale
        // whose decimal separator is ',' switches arguments to ';', and "max(1,5;2)" reads as
        // max(1.5, 2).
        argumentSeparator = decimalSeparator == ',' ? ';' : ',';
        text = expression;
        pos = 0;
        usedVars.clear();
        usedFuncs.clear();
        // Cleared before parsing, so a parse that throws leaves no tree and the next evaluation
        // parses again.
        tree = null;
        Node root = parseSum();
        skipSpaces();
        // parseSum stops at the first character it cannot use, so leftover text such as the ')' in
        // "1+2)" is reported here.
        if ( pos < text.length() )
            throw error( "Unexpected '" + text.charAt( pos ) + "'" );
        tree = root;
        if ( optimizationOn )
            optimize();
    }

    /**
     * The tree is kept because Variable nodes read the maps only when they are evaluated.
     */
    public void createVar( String name, double val ) throws Exception {
        checkName( name );
        if ( isConstant( name ) )
            throw new Exception( name + " is a constant" );
        vars.put( name, val );
    }

    public void createConstant( String name, double val ) throws Exception {
        checkName( name );
        vars.remove( name );
        constants.put( name, val );
    }

    /**
     * A Call node keeps the IFunction it found at parse time, so the tree is dropped to make a
     * replaced or new name take effect.
     */
    public void createFunc( String name, IFunction f ) throws Exception {
        checkName( name );
        if ( f == null )
            throw new Exception( "No function given for " + name );
        funcs.put( name, f );
        freeParseTree();
    }

    public void createDefaultFuncs() throws Exception {
        // Each method reference is target-typed to one of the private overloads: one-argument ones
        // become DoubleUnaryOperator, while min, max and pow become DoubleBinaryOperator. "ln" is
        // the natural log and "log" is base 10. "round" uses rint, which sends halves to the even
        // neighbour, so round(2.5) is 2.
        createFunc( "sin", Math::sin );
        createFunc( "cos", Math::cos );
        createFunc( "tan", Math::tan );
        createFunc( "asin", Math::asin );
        createFunc( "acos", Math::acos );
        createFunc( "atan", Math::atan );
        createFunc( "sinh", Math::sinh );
        createFunc( "cosh", Math::cosh );
        createFunc( "tanh", Math::tanh );
        createFunc( "exp", Math::exp );
        createFunc( "ln", Math::log );
        createFunc( "log", Math::log10 );
        createFunc( "sqrt", Math::sqrt );
        createFunc( "abs", Math::abs );
        createFunc( "ceil", Math::ceil );
        createFunc( "floor", Math::floor );
        createFunc( "round", Math::rint );
        createFunc( "sign", Math::signum );
        createFunc( "min", Math::min );
        createFunc( "max", Math::max );
        createFunc( "pow", Math::pow );
    }

    /**
     * pi and e go into vars, not constants, so createVar or setVariable may overwrite them.
     */
    public void createDefaultVars() {
        vars.put( "pi", Math.PI );
        vars.put( "e", Math.E );
    }

    public void deleteVar( String name ) {
        vars.remove( name );
        constants.remove( name );
    }

    public void deleteFunc( String name ) {
        funcs.remove( name );
        freeParseTree();
    }

    public void deleteAllVars() {
        vars.clear();
        constants.clear();
    }

    public void deleteAllFuncs() {
        funcs.clear();
        freeParseTree();
    }

    public String[] getVariables() {
        // Lists only the keys of vars; names created with createConstant are not included.
        return vars.keySet().toArray( new String[0] );
    }

    public String[] getFunctions() {
        return funcs.keySet().toArray( new String[0] );
    }

    public void freeParseTree() {
        tree = null;
    }

    public boolean isVariableUsed( String name ) throws Exception {
        // May throw, because a missing tree makes this parse the expression first.
        if ( tree == null )
            parse();
        return usedVars.contains( name );
    }

    public boolean isFuncUsed( String name ) throws Exception {
        if ( tree == null )
            parse();
        return usedFuncs.contains( name );
    }

    public String[] GetVariablesUsed() throws Exception {
        if ( tree == null )
            parse();
        return usedVars.toArray( new String[0] );
    }

    public boolean isVariable( String name ) {
        return vars.containsKey( name );
    }

    public boolean isConstant( String name ) {
        return constants.containsKey( name );
    }

    public boolean isFunction( String name ) {
        return funcs.containsKey( name );
    }

    public void optimize() {
        if ( tree != null )
            tree = tree.fold();
    }

    public void setLocale( Locale locale ) {
        this.locale = locale;
        freeParseTree();
    }

    public Locale getLocale() {
        return locale;
    }

    private void createFunc( String name, DoubleUnaryOperator op ) throws Exception {
        // The parser checks the argument count before it builds a Call, so args[0] (and args[1]
        // below) is always present.
        createFunc( name, new DefaultFunction( 1 ) {
            public double call( double[] args ) {
                return op.applyAsDouble( args[0] );
            }
        } );
    }

    private void createFunc( String name, DoubleBinaryOperator op ) throws Exception {
        createFunc( name, new DefaultFunction( 2 ) {
            public double call( double[] args ) {
                return op.applyAsDouble( args[0], args[1] );
            }
        } );
    }

    private static void checkName( String name ) throws Exception {
        // The first character must be a letter or '_', and the rest letters, digits or '_'. "x1"
        // and "_a" pass; "1x", "" and null throw.
        boolean valid = name != null && name.length() > 0 && isNameStart( name.charAt( 0 ) );
        for ( int i = 1; valid && i < name.length(); i++ )
            valid = isNamePart( name.charAt( i ) );
        if ( !valid )
            throw new Exception( "Invalid name: " + name );
    }

    private static boolean isNameStart( char c ) {
        return Character.isLetter( c ) || c == '_';
    }

    private static boolean isNamePart( char c ) {
        return Character.isLetterOrDigit( c ) || c == '_';
    }

    // sum := product (('+' | '-') product)*
    private Node parseSum() throws Exception {
        Node left = parseProduct();
        // Folding each new operator onto left makes the operators left-associative: "1-2-3"
        // becomes (1-2)-3, which is -4.
        while ( next( '+' ) || next( '-' ) ) {
            // next has already skipped spaces, so pos points at the operator itself.
            char op = text.charAt( pos++ );
            left = new Binary( op, left, parseProduct() );
        }
        return left;
    }

    // product := factor (('*' | '/') factor)*
    private Node parseProduct() throws Exception {
        // Factors are grouped here before parseSum sees them, so '*' and '/' bind tighter: "1+2*3"
        // gives 7.
        Node left = parseFactor();
        while ( next( '*' ) || next( '/' ) ) {
            char op = text.charAt( pos++ );
            left = new Binary( op, left, parseFactor() );
        }
        return left;
    }

    // factor := ('-' | '+') factor | number | name | name '(' arguments ')' | '(' sum ')'
    private Node parseFactor() throws Exception {
        // A sign applies to one factor only, so "-2*3" negates just the 2. Signs stack: "--3"
        // gives 3. A leading '+' adds no node.
        if ( next( '-' ) ) {
            pos++;
            return new Negate( parseFactor() );
        }
        if ( next( '+' ) ) {
            pos++;
            return parseFactor();
        }
        if ( next( '(' ) ) {
            pos++;
            Node inner = parseSum();
            expect( ')' );
            return inner;
        }
        // The next calls above have already skipped spaces, so input such as "1+ " ends up here.
        if ( pos >= text.length() )
            throw error( "Unexpected end of expression" );
        char c = text.charAt( pos );
        // A number may start with the separator, as in ".5".
        if ( Character.isDigit( c ) || c == decimalSeparator )
            return parseNumber();
        if ( isNameStart( c ) )
            return parseName();
        throw error( "Unexpected '" + c + "'" );
    }

    private Node parseNumber() throws Exception {
        int start = pos;
        boolean separator = false;
        // Reads digits and at most one separator. A second separator ends the number: in "1.2.3"
        // only "1.2" is read, and parse then rejects the '.'.
        while ( pos < text.length() ) {
            char c = text.charAt( pos );
            if ( c == decimalSeparator && !separator )
                separator = true;
            else if ( !Character.isDigit( c ) )
                break;
            pos++;
        }
        String number = text.substring( start, pos );
        // Only a lone separator fails here; "5." parses as 5.0 and ".5" as 0.5.
        if ( number.length() == 1 && separator )
            throw error( "Number expected" );
        // Double.parseDouble expects '.', so the locale's separator is swapped in before parsing.
        return new Literal( Double.parseDouble( number.replace( decimalSeparator, '.' ) ) );
    }

    private Node parseName() throws Exception {
        int start = pos;
        while ( pos < text.length() && isNamePart( text.charAt( pos ) ) )
            pos++;
        String name = text.substring( start, pos );
        // A name not followed by '(' becomes a variable. It is not checked against the maps here,
        // so an undefined name fails only when evaluated and the resolver gives no value.
        if ( !next( '(' ) ) {
            usedVars.add( name );
            return new Variable( name );
        }
        IFunction f = funcs.get( name );
        if ( f == null )
            throw error( "Unknown function: " + name );
        pos++;
        List<Node> args = new ArrayList<Node>();
        // "f()" yields zero arguments, and each separator after the first argument adds one more.
        if ( !next( ')' ) )
            args.add( parseSum() );
        while ( next( argumentSeparator ) ) {
            pos++;
            args.add( parseSum() );
        }
        expect( ')' );
        // A negative parameter count accepts any number of arguments; otherwise the count must
        // match exactly, so "pow(2)" throws "pow takes 2 parameter(s)".
        if ( f.getParameterCount() >= 0 && f.getParameterCount() != args.size() )
            throw error( name + " takes " + f.getParameterCount() + " parameter(s)" );
        usedFuncs.add( name );
        return new Call( f, args.toArray( new Node[0] ) );
    }

    private void skipSpaces() {
        while ( pos < text.length() && Character.isWhitespace( text.charAt( pos ) ) )
            pos++;
    }

    private boolean next( char c ) {
        skipSpaces();
        // Spaces are skipped only before a peek, so spaces may separate tokens but cannot sit
        // inside a number or a name.
        return pos < text.length() && text.charAt( pos ) == c;
    }

    private void expect( char c ) throws Exception {
        if ( !next( c ) )
            throw error( "'" + c + "' expected" );
        pos++;
    }

    private Exception error( String msg ) {
        // The position in the message is the index reached when the error was found.
        return new Exception( msg + " at position " + pos + " of \"" + text + "\"" );
    }

    /**
     * Fixes the parameter count; each anonymous subclass supplies call.
     */
    private abstract static class DefaultFunction implements IFunction {
        private final int parameterCount;

        DefaultFunction( int parameterCount ) {
            this.parameterCount = parameterCount;
        }

        public int getParameterCount() {
            return parameterCount;
        }
    }

    /**
     * A node of the parse tree.
     */
    private abstract static class Node {
        abstract double eval() throws Exception;

        /**
         * @return this node with its constant parts computed.
         */
        Node fold() {
            // Leaf nodes stay as they are, so a variable is never replaced by its current value.
            return this;
        }
    }

    private static class Literal extends Node {
        final double value;

        Literal( double value ) {
            this.value = value;
        }

        double eval() {
            return value;
        }
    }

    /**
     * Non-static so it can reach this parser's maps and resolver at evaluation time.
     */
    private class Variable extends Node {
        final String name;

        Variable( String name ) {
            this.name = name;
        }

        double eval() throws Exception {
            Double value = vars.get( name );
            if ( value == null )
                value = constants.get( name );
            if ( value == null && resolver != null )
                value = resolver.getValue( MathParser.this, name );
            if ( value == null )
                throw new Exception( "Unknown variable: " + name );
            return value;
        }
    }

    private static class Negate extends Node {
        Node operand;

        Negate( Node operand ) {
            this.operand = operand;
        }

        double eval() throws Exception {
            return -operand.eval();
        }

        Node fold() {
            operand = operand.fold();
            // Example: "-(2)" folds to a Literal -2; a non-literal operand keeps the Negate node.
            return operand instanceof Literal ? new Literal( -( (Literal) operand ).value ) : this;
        }
    }

    private static class Binary extends Node {
        final char op;
        Node left;
        Node right;

        Binary( char op, Node left, Node right ) {
            this.op = op;
            this.left = left;
            this.right = right;
        }

        double eval() throws Exception {
            return apply( left.eval(), right.eval() );
        }

        private double apply( double a, double b ) {
            switch ( op ) {
                case '+':
                    return a + b;
                case '-':
                    return a - b;
                case '*':
                    return a * b;
                default:
                    // Any operator other than '+', '-' and '*' divides; the parser creates only
                    // these four characters.
                    return a / b;
            }
        }

        Node fold() {
            left = left.fold();
            right = right.fold();
            // Children are folded first, so "2*3+x" becomes Binary('+', Literal 6, Variable x).
            if ( left instanceof Literal && right instanceof Literal )
                return new Literal( apply( ( (Literal) left ).value, ( (Literal) right ).value ) );
            return this;
        }
    }

    private static class Call extends Node {
        final IFunction f;
        final Node[] args;

        Call( IFunction f, Node[] args ) {
            this.f = f;
            this.args = args;
        }

        double eval() throws Exception {
            double[] values = new double[args.length];
            // Arguments are evaluated left to right, before the function is called.
            for ( int i = 0; i < args.length; i++ )
                values[i] = args[i].eval();
            return f.call( values );
        }

        Node fold() {
            for ( int i = 0; i < args.length; i++ )
                args[i] = args[i].fold();
            // The arguments are folded, but the call stays a Call even when every argument is a
            // literal, so the function still runs at each evaluation.
            return this;
        }
    }
}
