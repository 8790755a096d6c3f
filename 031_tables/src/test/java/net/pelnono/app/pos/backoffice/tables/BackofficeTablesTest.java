/*
 * Opens backoffice views and checks what their tables show. The class setup points persistence at
 * a fresh temporary directory and registers the model and view services before the datamarts
 * bundle starts, so all tests share that store. Each test persists DTOs through DtoServiceAccess
 * and opens a view with open. It then locates the view's table with find and reads a sorted column
 * through columnOf and column.
 */
package net.pelnono.app.pos.backoffice.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.pelnono.app.pos.common.dtos.BeeperDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.ViewServices;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Table;
import com.vaadin.ui.VerticalLayout;

/** The backoffice's tables and grids, opened as the workbench opens them, on rows stored here. */
public class BackofficeTablesTest {

	@BeforeClass
	public static void start() throws Exception {
		// A new directory is made on every run, so earlier runs leave no rows behind to disturb
		// the counts asserted below.
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("backoffice").toString());
		ModelServices.register(Platform.get());
		ViewServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.backoffice.datamarts");
	}

	/**
	 * Gives the view a child context, named after its class, that holds the parent layout.
	 * ViewServices.prepare sets that context up for "backoffice" before injection creates the
	 * view. The view object is not kept; the caller only gets the layout the view filled.
	 */
	private static VerticalLayout open(Class<?> view) {
		IEclipseContext application = EclipseContextFactory.create("application");
		application.set(MApplication.class, MApplicationFactory.INSTANCE.createApplication());
		IEclipseContext context = application.createChild(view.getSimpleName());
		VerticalLayout parent = new VerticalLayout();
		context.set(VerticalLayout.class, parent);
		ViewServices.prepare(context, "backoffice", view.getName());
		ContextInjectionFactory.make(view, context);
		return parent;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(HasComponents layout, Class<T> type) {
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			Component found = type.isInstance(component) ? component
					: component instanceof HasComponents ? find((HasComponents) component, type) : null;
			if (found != null) {
				return (T) found;
			}
		}
		return null;
	}

	/**
	 * Values are sorted so that row order does not matter, and a null cell becomes the string
	 * "null".
	 */
	private static List<String> column(Table table, Object column) {
		List<String> values = new ArrayList<>();
		for (Object row : table.getItemIds()) {
			values.add(String.valueOf(table.getContainerProperty(row, column).getValue()));
		}
		Collections.sort(values);
		return values;
	}

	/**
	 * Matches the header text, not the property id; a missing header fails the test with an
	 * AssertionError.
	 */
	private static Object columnOf(Table table, String header) {
		for (Object column : table.getVisibleColumns()) {
			if (header.equals(table.getColumnHeader(column))) {
				return column;
			}
		}
		throw new AssertionError("no column " + header);
	}

	@Test
	public void theBeepersCanBeBrowsedAndFiltered() {
		for (String name : new String[] { "door", "drawer", "scale" }) {
			BeeperDto beeper = new BeeperDto();
			beeper.setName(name);
			beeper.setFrequency(440);
			DtoServiceAccess.getService(BeeperDto.class).persist(beeper);
		}
		CellSetFilterTable table = find(open(BeeperTable.class), CellSetFilterTable.class);
		Object name = columnOf(table, "name");
		assertEquals(List.of("door", "drawer", "scale"), column(table, name));
		// The id column is present but collapsed.
		assertTrue(table.isColumnCollapsed(columnOf(table, "__Beeper__ID__")));

		// Only "drawer" contains "dr", so "door" and "scale" drop out; clearing the filter with an
		// empty string brings all three rows back.
		table.setFilterFieldValue(name, "dr");
		assertEquals(List.of("drawer"), column(table, name));
		table.setFilterFieldValue(name, "");
		assertEquals(3, table.size());
	}

	@Test
	public void theStoreGroupGridShowsTheStoredGroups() {
		for (String name : new String[] { "north", "south" }) {
			StoreGroupDto group = new StoreGroupDto();
			group.setName(name);
			DtoServiceAccess.getService(StoreGroupDto.class).persist(group);
		}
		// The grid is found as a plain Table, and its column is addressed by the property id
		// "name" instead of by a header.
		Table grid = find(open(StoreGroupGrid.class), Table.class);
		assertEquals(List.of("north", "south"), column(grid, "name"));
	}
}
