/*
 * Offers two list conditions for ExtnCircuitConfig queries, one on id and one on tunnelId; each
 * returns the Criteria so calls chain.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a ExtnCircuitConfig query (ExtnCircuitConfigMapper).
 */
public class ExtnCircuitConfigExample extends AbstractExample<ExtnCircuitConfigExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }

        /**
         * Keeps rows whose tunnelId is in the list; the text must keep naming the
         * ExtnCircuitConfig field.
         */
        public Criteria andTunnelIdIn(List<Integer> value)
        {
            return add("tunnelId in", value);
        }
    }
}
