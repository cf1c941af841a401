package com.obroren.dcm.framework.jobexecutor.service.common.filters;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ignite.cluster.ClusterNode;
import org.junit.Test;

/**
 * What the job executor service offers a caller beside its interfaces and models: the choice of the cluster nodes that
 * run distributed jobs.
 */
public class DistributedJobServiceFilterTest {

    @Test
    public void onlyNodesMarkedAsJobExecutorNodesAreChosen() {
        List<ClusterNode> nodes = Arrays.asList(node("marked", Boolean.TRUE), node("unmarked", null), node("off", Boolean.FALSE));
        // Both a missing attribute (null) and FALSE exclude a node. Only TRUE selects it.
        assertEquals(Arrays.asList("marked"), nodes.stream().filter(new DistributedJobServiceFilter()::apply)
                .map(ClusterNode::consistentId).collect(Collectors.toList()));
    }

    private static ClusterNode node(String name, Boolean jobExecutorNode) {
        ClusterNode node = mock(ClusterNode.class);
        when(node.consistentId()).thenReturn(name);
        // The filter reads this attribute key. Any other key leaves the node unmarked.
        when(node.<Boolean>attribute("jobexecutor.service.node")).thenReturn(jobExecutorNode);
        return node;
    }
}
