// Stand-in for the ECView extension model's factory.
package org.eclipse.osbp.ecview.extension.model;

public class YECviewFactory {
	public static final YECviewFactory eINSTANCE = new YECviewFactory();

	public YDelegatingFocusingStrategy createYDelegatingFocusingStrategy() {
		return new YDelegatingFocusingStrategy();
	}
}
