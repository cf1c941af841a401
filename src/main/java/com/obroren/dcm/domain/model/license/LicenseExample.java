/*
 * Builds query criteria for License. andStatusIn passes "status in" with a list of status codes to
 * AbstractExample's add, so [2, 3, 4] matches licences having any of those statuses.
 */
package com.obroren.dcm.domain.model.license;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a License query (LicenseMapper).
 */
public class LicenseExample extends AbstractExample<LicenseExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andStatusIn(List<Integer> value)
        {
            return add("status in", value);
        }
    }
}
