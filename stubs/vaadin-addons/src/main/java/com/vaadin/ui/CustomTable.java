// Stand-in for the filtering-table add-on's base table (com.vaadin.ui.CustomTable): Vaadin 7's Table with the add-on's own row header modes and column events.
package com.vaadin.ui;

/**
 * The class here extends Vaadin's Table and forwards its column events through Table's own
 * listeners. The filtering-table add-on's CustomTable is instead its own copy of the table code
 * and does not extend Table.
 */
public class CustomTable extends Table {
	private static final long serialVersionUID = 1L;

	public enum RowHeaderMode {
		HIDDEN, ID, ITEM, INDEX, EXPLICIT_DEFAULTS_ID, EXPLICIT, ICON_ONLY, PROPERTY
	}

	public interface ColumnCollapseListener {
		void columnCollapseStateChange(ColumnCollapseEvent event);
	}

	public interface ColumnReorderListener {
		void columnReorder(ColumnReorderEvent event);
	}

	public interface ColumnResizeListener {
		void columnResize(ColumnResizeEvent event);
	}

	public static class ColumnCollapseEvent extends Component.Event {
		private static final long serialVersionUID = 1L;
		private final Object propertyId;

		public ColumnCollapseEvent(Component source, Object propertyId) {
			super(source);
			this.propertyId = propertyId;
		}

		public Object getPropertyId() {
			return propertyId;
		}
	}

	public static class ColumnReorderEvent extends Component.Event {
		private static final long serialVersionUID = 1L;

		public ColumnReorderEvent(Component source) {
			super(source);
		}
	}

	public static class ColumnResizeEvent extends Component.Event {
		private static final long serialVersionUID = 1L;
		private final Object propertyId;
		private final int currentWidth;

		public ColumnResizeEvent(Component source, Object propertyId, int currentWidth) {
			super(source);
			this.propertyId = propertyId;
			this.currentWidth = currentWidth;
		}

		public Object getPropertyId() {
			return propertyId;
		}

		public int getCurrentWidth() {
			return currentWidth;
		}
	}

	public void setRowHeaderMode(RowHeaderMode mode) {
		setRowHeaderMode(Table.RowHeaderMode.valueOf(mode.name()));
	}

	public void addColumnCollapseListener(ColumnCollapseListener listener) {
		addColumnCollapseListener((Table.ColumnCollapseListener) event -> listener
				.columnCollapseStateChange(new ColumnCollapseEvent(this, event.getPropertyId())));
	}

	public void addColumnReorderListener(ColumnReorderListener listener) {
		addColumnReorderListener((Table.ColumnReorderListener) event -> listener.columnReorder(new ColumnReorderEvent(this)));
	}

	public void addColumnResizeListener(ColumnResizeListener listener) {
		addColumnResizeListener((Table.ColumnResizeListener) event -> listener
				.columnResize(new ColumnResizeEvent(this, event.getPropertyId(), event.getCurrentWidth())));
	}
}
