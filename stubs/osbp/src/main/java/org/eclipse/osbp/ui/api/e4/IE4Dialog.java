// Stand-in for the platform's dialog view in an e4 part: actions ask it through its @IsNew, @IsDirty, @IsValid and @Focus methods.
package org.eclipse.osbp.ui.api.e4;

public interface IE4Dialog {
}
