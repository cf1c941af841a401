/*
 * Checks the expression parser made by MathParserFactory. The tests cover variables set by name
 * and changed between evaluations, a resolver for names never set, precedence and left grouping,
 * parentheses, and errors for unknown variables and malformed input.
 */
package com.altatix.mathparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MathParserTest {

    /**
     * Binds values to a, b, c and d in that order, so at most four may be passed; fewer leave the
     * later names unset.
     */
    private static double eval(String expression, double... values) throws Exception {
        IMathParser parser = (IMathParser) MathParserFactory.create();
        parser.setExpression(expression);
        String[] names = {"a", "b", "c", "d"};
        for (int i = 0; i < values.length; i++)
            parser.setVariable(names[i], values[i]);
        return parser.evaluate();
    }

    /** As ExpressionMeasure.eval uses it: variables set by name, evaluate() without parse(), values changed between runs. */
    @Test
    public void evaluatesFormulaWithVariables() throws Exception {
        IMathParser parser = (IMathParser) MathParserFactory.create();
        parser.setExpression("(a + ba) * 8.0 / 2.5");
        parser.setVariable("a", 1.5);
        parser.setVariable("ba", 3.5);
        // (1.5 + 3.5) * 8.0 / 2.5 = 16.0; a and ba must be kept apart for this, so names are
        // matched whole.
        assertEquals(16.0, parser.evaluate(), 1e-9);
        parser.setVariable("ba", 0.5);
        // With ba now 0.5, (1.5 + 0.5) * 8.0 / 2.5 = 6.4, so evaluate() reads the current values,
        // not an earlier result.
        assertEquals(6.4, parser.evaluate(), 1e-9);
    }

    @Test
    public void resolvesUndefinedVariablesThroughVariableResolver() throws Exception {
        IMathParser parser = (IMathParser) MathParserFactory.create();
        parser.setVariableResolver((p, name) -> name.length());
        parser.setVariable("rx", 10);
        parser.setExpression("rx + txBytes");
        // rx is set, giving 10; txBytes is not, so the resolver returns its length 7, and the sum
        // is 17.
        assertEquals(17.0, parser.evaluate(), 0);
    }

    @Test
    public void multiplicationAndDivisionBindTighterAndOperatorsGroupLeft() throws Exception {
        assertEquals(14.0, eval("a + b * c", 2, 3, 4), 0);
        assertEquals(1.0, eval("a - b / c", 2, 3, 3), 0);
        // Left grouping: 6 - 3 - 2 = 1, whereas right grouping would give 5; likewise 8 / 4 / 2 =
        // 1, not 4.
        assertEquals(1.0, eval("a - b - c", 6, 3, 2), 0);
        assertEquals(1.0, eval("a / b / c", 8, 4, 2), 0);
        assertEquals(-6.0, eval("-a * b", 2, 3), 0);
    }

    @Test
    public void parenthesesOverridePrecedence() throws Exception {
        assertEquals(20.0, eval("(a + b) * c", 2, 3, 4), 0);
        assertEquals(5.0, eval("a - (b - c)", 6, 3, 2), 0);
        assertEquals(4.0, eval("((a))", 4), 0);
    }

    @Test
    public void unknownVariableFails() throws Exception {
        try {
            eval("a + b", 1);
            // fail throws AssertionError, which catch (Exception) does not catch, so a missing
            // exception still fails the test.
            fail("b is not defined");
        } catch (Exception e) {
            assertEquals("Unknown variable: b", e.getMessage());
        }
    }

    @Test
    public void malformedExpressionFailsToParse() {
        for (String expression : new String[] {"", "a +", "(a + b", "a + b)", "a b", "a * / b", "2..0", "a # b", "f(a)"}) {
            IMathParser parser = (IMathParser) MathParserFactory.create();
            parser.setExpression(expression);
            try {
                parser.parse();
                fail("parsed: " + expression);
            } catch (Exception expected) {
            }
        }
    }
}
