package com.obroren.dcm.domain.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the XxxExample criteria classes: a list of criteria joined by OR, each a list of "column op value"
 * conditions joined by AND. As with generated criteria, only the first createCriteria() of an example is used;
 * or() adds another. MapperConfig turns it into a parameterised SQL where clause.
 *
 * @param <C> the example's own Criteria type
 */
public abstract class AbstractExample<C extends AbstractExample.Criteria<C>>
{
    private final List<C> oredCriteria = new ArrayList<C>();

    protected abstract C newCriteria();

    public C createCriteria()
    {
        C criteria = newCriteria();
        // A later createCriteria() returns a criteria that is never added, so any conditions put
        // on it have no effect.
        if (oredCriteria.isEmpty())
        {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public C or()
    {
        C criteria = newCriteria();
        // Always appends, even when the list is empty, so it can also start the first group.
        oredCriteria.add(criteria);
        return criteria;
    }

    public List<C> getOredCriteria()
    {
        return oredCriteria;
    }

    /**
     * The where clause of this example ("" when it has no condition), with its values added to args in order.
     */
    public String toWhereClause(List<Object> args)
    {
        // Example: criteria ("a =", 1), then or() with ("b =", 2), gives "(a = ?) or (b = ?)" with
        // args 1 and 2.
        StringBuilder where = new StringBuilder();
        for (C criteria : oredCriteria)
        {
            // A criteria with no conditions adds nothing, so an example without conditions yields
            // "" rather than "()".
            if (criteria.conditions.isEmpty())
            {
                continue;
            }
            where.append(where.length() == 0 ? "" : " or ").append('(');
            for (int i = 0; i < criteria.conditions.size(); i++)
            {
                Object[] condition = criteria.conditions.get(i);
                where.append(i == 0 ? "" : " and ").append(condition[0]);
                // A one-element condition such as "x is not null" has no value and adds no
                // placeholder.
                Object value = condition.length > 1 ? condition[1] : null;
                if (value instanceof Collection)
                {
                    // Example: ("id in", [3, 5]) gives "id in (?, ?)" and appends 3 and 5 to args.
                    Collection<?> values = (Collection<?>) value;
                    StringBuilder marks = new StringBuilder();
                    for (Object each : values)
                    {
                        marks.append(marks.length() == 0 ? "?" : ", ?");
                        args.add(each);
                    }
                    // an empty list matches no row
                    where.append(values.isEmpty() ? " (null) and 1 = 0" : " (" + marks + ")");
                }
                else if (condition.length > 1)
                {
                    where.append(" ?");
                    // Args are appended in the same order as their placeholders, which keeps each
                    // ? matched to its value.
                    args.add(value);
                }
            }
            where.append(')');
        }
        return where.toString();
    }

    /**
     * Conditions joined by AND; each and...() method of a subclass adds one.
     */
    public abstract static class Criteria<C extends Criteria<C>>
    {
        final List<Object[]> conditions = new ArrayList<Object[]>();

        /** Adds "column op ?" for the value (a list gives "column op (?, ...)"). */
        @SuppressWarnings("unchecked")
        protected C add(String columnAndOperator, Object value)
        {
            // A null value is rejected; null tests go through the one-argument form, as in "x is
            // null".
            if (value == null)
            {
                throw new RuntimeException("Value for " + columnAndOperator + " cannot be null");
            }
            conditions.add(new Object[] { columnAndOperator, value });
            // The cast returns the subclass for chaining, which holds only while C is the subclass
            // itself.
            return (C) this;
        }

        /** Adds a condition without value, e.g. "column is not null". */
        @SuppressWarnings("unchecked")
        protected C add(String condition)
        {
            conditions.add(new Object[] { condition });
            return (C) this;
        }
    }
}
