// Stand-in for the platform's listener of the check boxes of a table's rows.
package org.eclipse.osbp.ui.api.table;

public interface ITableRowCheckListener {
	/** Told when the check box of a row is checked or cleared. */
	interface CheckRecipient {
		void rowChecked(Object selection, boolean selected);
	}
}
