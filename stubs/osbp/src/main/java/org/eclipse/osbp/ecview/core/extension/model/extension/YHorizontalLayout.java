// Stand-in for the ECView extension model's Horizontal layout.
package org.eclipse.osbp.ecview.core.extension.model.extension;

import org.eclipse.osbp.ecview.core.common.model.core.YLayout;

public class YHorizontalLayout extends YLayout {
}
