// Stand-in for the ECView service that hands out a focusing strategy.
package org.eclipse.osbp.ecview.extension.api;

public interface IFocusingStrategyProvider {
	IFocusingStrategy getStrategy();
}
