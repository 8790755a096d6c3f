// Stand-in for the platform's filtering table whose rows are picked with check boxes: a check box column before the others; each check tells the recipients.
package org.eclipse.osbp.xtext.table.common;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.osbp.ui.api.table.ITableRowCheckListener;

import com.vaadin.data.Container;
import com.vaadin.ui.CheckBox;

public class CheckboxSelectionCellSetFilterTable extends CellSetFilterTable {
	private static final long serialVersionUID = 1L;
	private static final String CHECK_COLUMN = "__check__";
	private final List<ITableRowCheckListener.CheckRecipient> recipients = new CopyOnWriteArrayList<>();

	public CheckboxSelectionCellSetFilterTable() {
		setMultiSelect(true);
	}

	public void addTableRowCheckListener(ITableRowCheckListener.CheckRecipient recipient) {
		recipients.add(recipient);
	}

	public void removeTableRowCheckListener(ITableRowCheckListener.CheckRecipient recipient) {
		recipients.remove(recipient);
	}

	@Override
	public void setContainerDataSource(Container newDataSource) {
		super.setContainerDataSource(newDataSource);
		if (recipients == null) {
			// the table's constructor sets a container before this class's fields are set
			return;
		}
		if (getColumnGenerator(CHECK_COLUMN) == null) {
			addGeneratedColumn(CHECK_COLUMN, (source, itemId, columnId) -> {
				CheckBox box = new CheckBox(null, isSelected(itemId));
				box.addValueChangeListener(event -> check(itemId, box.getValue()));
				return box;
			});
		}
		Object[] columns = getVisibleColumns();
		Object[] withCheck = new Object[columns.length];
		withCheck[0] = CHECK_COLUMN;
		int i = 1;
		for (Object column : columns) {
			if (!CHECK_COLUMN.equals(column)) {
				withCheck[i++] = column;
			}
		}
		setVisibleColumns(withCheck);
		setColumnHeader(CHECK_COLUMN, "");
	}

	/** Checks or clears the row, selects or deselects it and tells the recipients. */
	public void check(Object itemId, boolean checked) {
		if (checked != isSelected(itemId)) {
			Set<Object> selected = new LinkedHashSet<>();
			if (getValue() instanceof Collection) {
				selected.addAll((Collection<?>) getValue());
			}
			if (checked) {
				selected.add(itemId);
			} else {
				selected.remove(itemId);
			}
			setValue(selected);
			refreshRowCache();
		}
		for (ITableRowCheckListener.CheckRecipient recipient : recipients) {
			recipient.rowChecked(itemId, checked);
		}
	}
}
