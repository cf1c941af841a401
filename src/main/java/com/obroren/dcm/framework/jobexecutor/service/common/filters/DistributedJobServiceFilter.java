package com.obroren.dcm.framework.jobexecutor.service.common.filters;

import org.apache.ignite.cluster.ClusterNode;
import org.apache.ignite.lang.IgnitePredicate;

/**
 * This class {@link DistributedJobServiceFilter} represents the ignite node filters.
 */
public class DistributedJobServiceFilter implements IgnitePredicate<ClusterNode> {

    /**
     * apply method to apply filters on ignite nodes.
     *
     * @param clusterNode the clusterNode
     * @return the boolean
     */

    @Override
    public boolean apply(ClusterNode clusterNode) {
        // Selects only nodes whose "jobexecutor.service.node" attribute is Boolean true. Nodes
        // that lack the attribute are excluded. A non-Boolean value would throw a
        // ClassCastException here.
        final Boolean dataNode = (Boolean) clusterNode.attribute("jobexecutor.service.node");
        return (dataNode != null) && dataNode;
    }
}
