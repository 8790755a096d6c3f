// Stand-in for the ECView extension model's Css layout.
package org.eclipse.osbp.ecview.core.extension.model.extension;

import org.eclipse.osbp.ecview.core.common.model.core.YLayout;

public class YCssLayout extends YLayout {
}
