// Stand-in for the platform's report provider API: the forms a report is rendered in.
package org.eclipse.osbp.ui.api.report;

public interface IReportProvider {
	/** The document a report is rendered as. */
	enum Rendering {
		PDF_STREAM, HTML_STREAM
	}
}
