// Stand-in for the ECView focusing strategy model element that names the focusing strategy to use.
package org.eclipse.osbp.ecview.extension.model;

public class YDelegatingFocusingStrategy {
	private String delegateStrategyId;

	public String getDelegateStrategyId() {
		return delegateStrategyId;
	}

	public void setDelegateStrategyId(String delegateStrategyId) {
		this.delegateStrategyId = delegateStrategyId;
	}
}
