// Stand-in for the platform's helper that hands the ECView session's properties to a view; the views get it injected and don't call it.
package org.eclipse.osbp.vaaclipse.common.ecview.api;

public interface IECViewSessionHelper {
}
