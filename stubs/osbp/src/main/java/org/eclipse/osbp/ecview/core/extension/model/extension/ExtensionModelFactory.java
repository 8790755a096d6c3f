// Stand-in for the ECView extension model's factory: creates the layouts.
package org.eclipse.osbp.ecview.core.extension.model.extension;

public class ExtensionModelFactory {
	public static final ExtensionModelFactory eINSTANCE = new ExtensionModelFactory();

	public YFormLayout createYFormLayout() {
		return new YFormLayout();
	}

	public YHorizontalLayout createYHorizontalLayout() {
		return new YHorizontalLayout();
	}

	public YGridLayout createYGridLayout() {
		return new YGridLayout();
	}

	public YVerticalLayout createYVerticalLayout() {
		return new YVerticalLayout();
	}

	public YCssLayout createYCssLayout() {
		return new YCssLayout();
	}
}
