// Stand-in for the ECView service that hands out a layouting strategy.
package org.eclipse.osbp.ecview.extension.api;

public interface ILayoutingStrategyProvider {
	ILayoutingStrategy getStrategy();
}
