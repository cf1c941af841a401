/*
 * Lists the UserStateMapCache values whose userId column equals the given id, using an Ignite SQL
 * query typed on UserStateMapKey.
 */
package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.UserStateMapKey;
import com.obroren.dcm.util.spring.SpringContextManager;
import java.util.ArrayList;
import java.util.List;
import javax.cache.Cache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.SqlQuery;

/**
 * RbacCustomMapper on the Ignite cache UserStateMapCache of the users' states.
 */
public class RbacCustomMapperImpl implements RbacCustomMapper
{
    @Override
    public List<UserStateMapKey> selectUserStatesByName(int userId)
    {
        List<UserStateMapKey> states = new ArrayList<UserStateMapKey>();
        // The Ignite bean is fetched from the Spring context on each call, and the id binds to the
        // single question mark.
        for (Cache.Entry<Object, UserStateMapKey> entry : SpringContextManager.getAppContext()
                .getBean(IgniteSpringBean.class).<Object, UserStateMapKey>cache("UserStateMapCache")
                .query(new SqlQuery<Object, UserStateMapKey>(UserStateMapKey.class, "userId = ?").setArgs(userId)))
        {
            // Only the values are kept, and an id with no entries gives an empty list.
            states.add(entry.getValue());
        }
        return states;
    }
}
