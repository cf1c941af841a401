/*
 * Builds and looks up the executors of the concurrency service. Each new executor is an
 * OverflowConcurrentExecutor when its parameters mark it as the default executor, and a
 * BasicConcurrentExecutor otherwise. Metrics are read from the inherited executors collection,
 * either for one pool name or for all pools. The controller hands itself out as its own
 * diagnostics provider.
 */
package com.obroren.dcm.framework.concurrent.impl.basic;

import com.obroren.dcm.framework.concurrent.common.AbstractConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.framework.concurrent.contract.ConcurrencyServiceMetrics;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutorMetrics;
import com.obroren.dcm.framework.concurrent.contract.diag.ConcurrentExecutionDiagnosticsProvider;
import com.obroren.dcm.framework.concurrent.contract.diag.DiagnosticsNotSupportedException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;

import java.util.Collection;

/**
 * 
 * The <code>BasicConcurrentExecutionController</code> implements the 
 * <code>ConcurrentExecutionController</code> contract.
 * <p>The basic implementation uses standard functionality available in 
 * <code>ThreadPoolExecutor</code> to implement the ConcurrentExecutionController
 * interface.
 * 
 */
public class BasicConcurrentExecutionController extends AbstractConcurrentExecutionController
implements ConcurrentExecutionDiagnosticsProvider {
	public BasicConcurrentExecutionController() {
		// The provision from the shared configuration is passed to the superclass, so
		// ConcurrentExecutionContext must already hold a configuration when this controller is
		// built.
		super(ConcurrentExecutionContext.getConfiguration().getProvision());		
	}
	@Override
	protected ConcurrentExecutor createConcurrentExecutorImpl(
			ConcurrentExecutorParam conExecParams) {
		// The default executor gets the round-robin queue of OverflowConcurrentExecutor; every
		// other pool gets the priority queue of BasicConcurrentExecutor.
		if(conExecParams.isExecutorDefault())
			return new OverflowConcurrentExecutor(conExecParams);
		else 
			return new BasicConcurrentExecutor(conExecParams);
	}
	
	@Override
	public void getDiagnostics() {		
		
	}	
	
	public BasicConcurrentExecutor getThreadPoolExecutor(String name) {
		// The cast holds for both kinds of executor, since OverflowConcurrentExecutor extends
		// BasicConcurrentExecutor.
		return (BasicConcurrentExecutor)executors.get(name);
	}	

	@Override
	public ConcurrentExecutionDiagnosticsProvider getDiagnosticsProvider()
			throws DiagnosticsNotSupportedException {
		return this;
	}	

	@Override
	public ConcurrencyServiceMetrics getMetrics() {
		ConcurrencyServiceMetrics metrics = new ConcurrencyServiceMetrics();
		Collection<ConcurrentExecutor> allExecutors = executors.values();
		// The values view is taken before the lock, but it is only iterated while the lock on
		// executors is held.
		synchronized (executors) {
			for(ConcurrentExecutor anExecutor : allExecutors) {
				metrics.addConcurrentExecutorMetrics(anExecutor.getMetrics());
			}
		}
		return metrics;
	}

	@Override
	public ConcurrentExecutorMetrics getMetrics(String threadPoolName) {
		ConcurrentExecutorMetrics metrics = null;
		ConcurrentExecutor concurrentExecutor = executors.get(threadPoolName);
		// A pool name with no executor yields null instead of metrics.
		if(concurrentExecutor != null)
			metrics = concurrentExecutor.getMetrics();
		return metrics;		
	}
}
