/*
 * Serves as the dynamic-proxy handler behind one mapper interface, mapping each called method, by
 * its name, to an operation on one Ignite cache of beans. Example-based methods turn the example
 * into a SQL where clause with ? arguments, then run either a SqlQuery for whole beans or a
 * SqlFieldsQuery that selects only _key. Primary-key methods are direct cache get, put, replace
 * and remove calls, with a bean argument turned into its key through the key function. Inserts
 * without a key first draw an id from an Ignite atomic sequence named after the cache and write it
 * into the bean.
 */
package com.obroren.dcm.domain.mapper;

import com.obroren.dcm.util.spring.SpringContextManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.cache.Cache;

import org.apache.ignite.IgniteAtomicSequence;
import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.apache.ignite.cache.query.SqlQuery;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Runs the methods of one XxxMapper interface on the Ignite cache of its bean (see MapperConfig). The Example
 * criteria become a parameterised SQL where clause on the bean's table; the primary-key methods are cache
 * reads and writes. The cache is that of the program's Ignite client node.
 */
class IgniteMapperHandler<T> implements InvocationHandler
{
    private final String cacheName;
    private final Class<T> beanType;
    /**
     * Derives a bean's cache key from the bean; toKey uses it whenever the argument is a bean
     * rather than a bare key.
     */
    private final java.util.function.Function<T, Object> key;

    IgniteMapperHandler(String cacheName, Class<T> beanType, java.util.function.Function<T, Object> key)
    {
        this.cacheName = cacheName;
        this.beanType = beanType;
        this.key = key;
    }

    /**
     * The Ignite bean is looked up in the Spring context on every call rather than being kept in a
     * field.
     */
    private static IgniteSpringBean ignite()
    {
        return SpringContextManager.getAppContext().getBean(IgniteSpringBean.class);
    }

    IgniteCache<Object, T> cache()
    {
        return ignite().cache(cacheName);
    }

    /** The cache's id sequence (Ignite's atomics cache, which starts on first use, like any cache, outside a transaction only). */
    IgniteAtomicSequence ids()
    {
        // The sequence is named cacheName + "Ids", starts at 0 and is created if missing, so the
        // first value drawn from a new sequence is 1.
        return ignite().atomicSequence(cacheName + "Ids", 0, true);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        String name = method.getName();
        // Handles equals, hashCode and toString on the proxy itself: equality is by identity, the
        // hash is the identity hash and toString gives, e.g., "widgets mapper" for the cache
        // "widgets".
        if (method.getDeclaringClass() == Object.class)
        {
            return name.equals("equals") ? proxy == args[0]
                    : name.equals("hashCode") ? System.identityHashCode(proxy) : cacheName + " mapper";
        }
        // Every mapper method takes at most one argument, the example, key or bean.
        Object arg = args == null ? null : args[0];
        // A prefix test, so every method whose name starts with selectByExample goes to the same
        // query.
        if (name.startsWith("selectByExample"))
        {
            return selectByExample((AbstractExample<?>) arg);
        }
        if (name.equals("countByExample"))
        {
            long count = keysByExample((AbstractExample<?>) arg).size();
            // Returns an int or a long to match the declared return type, since the proxy must
            // return the exact boxed type the interface declares.
            return method.getReturnType() == int.class ? (Object) (int) count : (Object) count;
        }
        if (name.equals("deleteByExample"))
        {
            Set<Object> keys = keysByExample((AbstractExample<?>) arg);
            // The matching keys are collected first and then removed in one removeAll; the count
            // returned is the number of keys found.
            cache().removeAll(keys);
            return keys.size();
        }
        if (name.equals("selectByPrimaryKey"))
        {
            return cache().get(toKey(arg));
        }
        if (name.equals("deleteByPrimaryKey"))
        {
            return cache().remove(toKey(arg)) ? 1 : 0;
        }
        // Covers insert and insertSelective alike; the key is computed again after generateId
        // because generating the id changes the bean's key.
        if (name.startsWith("insert"))
        {
            if (toKey(arg) == null)
            {
                generateId(arg);
            }
            cache().put(toKey(arg), beanType.cast(arg));
            return 1;
        }
        // Must be tested before the startsWith("updateByPrimaryKey") branch below, which would
        // otherwise catch this name and replace the whole row.
        if (name.equals("updateByPrimaryKeySelective"))
        {
            T old = cache().get(toKey(arg));
            if (old == null)
            {
                return 0;
            }
            // Only non-null fields of the argument overwrite the stored row, and the merged row is
            // written back; with no stored row nothing is written and 0 is returned.
            copyNonNullFields(beanType.cast(arg), old);
            cache().put(toKey(arg), old);
            return 1;
        }
        if (name.startsWith("updateByPrimaryKey"))
        {
            // replace writes only when the key already exists, so a missing row gives 0 and is not
            // created.
            return cache().replace(toKey(arg), beanType.cast(arg)) ? 1 : 0;
        }
        throw new UnsupportedOperationException(method.toString());
    }

    /** A bean stands for its own key; any other argument is the key itself. */
    private Object toKey(Object arg)
    {
        return beanType.isInstance(arg) ? key.apply(beanType.cast(arg)) : arg;
    }

    /**
     * The generated key of an inserted row without one: the next free value of the cache's Ignite atomic
     * sequence, written into the bean's indexed Integer id field, where the caller reads it back.
     */
    private void generateId(Object bean) throws IllegalAccessException
    {
        // Walks from the bean type up through its superclasses and uses the first Integer field
        // whose QuerySqlField annotation is indexed.
        for (Class<?> type = beanType; type != Object.class; type = type.getSuperclass())
        {
            for (Field field : type.getDeclaredFields())
            {
                QuerySqlField sqlField = field.getAnnotation(QuerySqlField.class);
                if (field.getType() == Integer.class && sqlField != null && sqlField.index())
                {
                    IgniteAtomicSequence ids = ids();
                    Integer id;
                    // Skips values already in use as keys, e.g. with the sequence at 4 and key 5
                    // taken by an explicit insert, the id given out is 6.
                    do
                    {
                        id = (int) ids.incrementAndGet();
                    }
                    while (cache().containsKey(id));
                    field.setAccessible(true);
                    field.set(bean, id);
                    return;
                }
            }
        }
    }

    private List<T> selectByExample(AbstractExample<?> example)
    {
        List<Object> args = new ArrayList<Object>();
        String where = example == null ? "" : example.toWhereClause(args);
        // The clause "1 = 1" stands in for an empty where clause so that the query returns every
        // row.
        SqlQuery<Object, T> query = new SqlQuery<Object, T>(beanType, where.isEmpty() ? "1 = 1" : where);
        List<T> result = new ArrayList<T>();
        // Example values are bound in the order toWhereClause appended them, matching the ? marks;
        // the try block closes the cursor.
        try (QueryCursor<Cache.Entry<Object, T>> cursor = cache().query(query.setArgs(args.toArray())))
        {
            for (Cache.Entry<Object, T> entry : cursor)
            {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    private Set<Object> keysByExample(AbstractExample<?> example)
    {
        List<Object> args = new ArrayList<Object>();
        String where = example == null ? "" : example.toWhereClause(args);
        // The table is named by the bean's simple class name, and _key is the cache key column;
        // the set collapses any duplicate keys.
        SqlFieldsQuery query = new SqlFieldsQuery("select _key from " + beanType.getSimpleName()
                + (where.isEmpty() ? "" : " where " + where)).setArgs(args.toArray());
        Set<Object> keys = new HashSet<Object>();
        try (QueryCursor<List<?>> cursor = cache().query(query))
        {
            for (List<?> row : cursor)
            {
                keys.add(row.get(0));
            }
        }
        return keys;
    }

    /**
     * Walks the runtime class of from and its superclasses, skipping static fields; primitive
     * fields read as boxed non-null values, so they are always copied, e.g. an int left at 0
     * overwrites the stored value.
     */
    private static void copyNonNullFields(Object from, Object to) throws IllegalAccessException
    {
        for (Class<?> type = from.getClass(); type != Object.class; type = type.getSuperclass())
        {
            for (Field field : type.getDeclaredFields())
            {
                if (Modifier.isStatic(field.getModifiers()))
                {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(from);
                if (value != null)
                {
                    field.set(to, value);
                }
            }
        }
    }
}
