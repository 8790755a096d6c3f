/*
 * Shows the rows of a ManufacturerDatamart as filterable Vaadin tables, nesting a tab sheet for
 * each result axis beyond the second. createView builds the layout, datamart, filter generator and
 * toolbar. createComponents fetches a limited cell set, may start a background fetch of the full
 * result, and builds tab sheets and tables through createTabSheet, createTable and initTable. The
 * coordinateSystem list is shared by all of these: each tab stores a snapshot of it, and selecting
 * a tab restores that snapshot. Row selections go out as SELECT events, incoming dispatcher events
 * trigger re-rendering, refresh or export, and column order, width and collapse state are kept in
 * user properties.
 */
package net.pelnono.app.it.model.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Manufacturer_tableToolbar;
import net.pelnono.app.it.model.datamarts.ManufacturerDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives locale, dispatcher and filter-change callbacks; activate registers it for all three and
 * deactivate removes it again.
 */
@SuppressWarnings("all")
public class ManufacturerTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * One logger shared by every instance, under the name "tables".
	 */
	private static Logger log = LoggerFactory.getLogger("tables");

	/**
	 * Set only at the end of createView; localeChanged does nothing until then because the
	 * decorator, lookups and layout manager are still null.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one position index per cell-set axis, and is the same list that every
	 * CellSetIndexedContainer receives; createComponents refills it with zeros, createTabSheet
	 * writes entries while recursing, and tab changes overwrite it with a stored snapshot.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private ManufacturerDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; when true, createComponents starts the
	 * background full fetch and then clears it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root tab sheet or table layout in the data area, removed before a rebuild so two result
	 * views never stack.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column lookups keyed by column name; initTable registers the ID column, and localeChanged
	 * pushes a new locale into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	// this map contains tabsheets and a coordinatesystem-snapshot for
	// each tab in that tabsheet
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container most recently built; dataRefresh updates it in place, and
	 * tableSettingsByUserProperties reads column positions from it, so it is assigned just before
	 * each table's settings are restored.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Random per view instance; ACTION events are handled only when their topic equals this id, so
	 * separate instances do not react to each other's toolbar buttons.
	 */
	private String toolbarUUID;
	private Manufacturer_tableToolbar toolbarClass;

	@Inject
	public ManufacturerTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the live shared list rather than a copy, so callers that modify it change what the
	 * containers and tab snapshots see.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so a null result does not leave the previous fetch's
	 * container in place; limited=true asks the datamart for a partial result, and isMoreToLoad
	 * then tells whether a full fetch is still owed.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Only the first table gets focus, even when tabs hold several.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is created in createView, so createView must have run before the listener
	 * registration at the end of this method.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * Unregisters the same three listeners that activate added before the view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * The order matters: the layout manager is initialised before createUIFilters places filter
	 * fields into it, and the datamart exists before the filter generator that wraps it.
	 */
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);

		// init data structures
		tables = new ArrayList<CellSetFilterTable>();

		// a decorator to customize the default filter field behaviour
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are delivered after a 500 ms pause in typing.
		tableFilterDecorator.setTextChangeTimeout(500);

		// create standard view layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// init datamart an create filters
		this.datamartInstance = new ManufacturerDatamart();
		this.datamartInstance.setUser(user);
		this.filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// A fresh id per view instance, passed to the toolbar so its button events carry this
		// topic.
		this.toolbarUUID = UUID.randomUUID().toString();
		this.toolbarClass = new Manufacturer_tableToolbar();
		this.toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;
	}

	/**
	 * Does nothing when renderAllowed is false; a null cell set shows the translated security
	 * message instead of tables.
	 */
	public void createComponents() {
		if (renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// Clears the data area and the shared state before rebuilding, so tables from an
			// earlier render are not left in the tables list.
			layoutManager.getDataArea().removeAllComponents();
			// init coordinate system and rebuild this whaole thing
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {

				// The first render uses the limited result; the full result is loaded on a new
				// thread and swapped into every table through UI.access, because Vaadin components
				// may only be changed while holding the session lock.
				if (moreToLoad) {
					// start background fetch to get full cellSet
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							// clear ....
							operativeDtoContainer = null;
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),
									getTaskInitialOperativeDtos());
							if (cellSetAll != null) {
								operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
							}

							// update from UI 
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									for (final CellSetFilterTable table : tables) {
										// Each table gets a new container over the full cell set,
										// using the coordinate system as it stands when the update
										// runs.
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
										table.setContainerDataSource(dataSourceContainer);
										dataSourceContainer.addExtras(table);
										tableSettingsByUserProperties(table);
										filterGenerator.addFilterChangeListener(ManufacturerTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset at once so a later createComponents call does not start a second
					// background fetch for the same result.
					moreToLoad = false;
				} else {
					// we are done already
					filterGenerator.addFilterChangeListener(this);
				}

				// init coordinate system
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (this.dataComponent != null) {
					layoutManager.getDataArea().removeComponent(this.dataComponent);
					this.dataComponent = null;
				}
				// Cross tables need a column axis and a row axis; with fewer, the view stays empty
				// after the error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart Manufacturer are needed to render Manufacturer");
					return;
				}
				// Passing the axis count starts the recursion at the outermost axis; with three
				// axes the outer tab sheet splits on axis 2 and each tab holds a table.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 lets the result component take all space left in the
					// data area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart Manufacturer generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	// selecting by id is not used by this table
	private boolean getSelectById() {
		// Because this returns false, renderAllowed returns true and receiveEvent passes false to
		// selectItem.
		return false;
	}

	/**
	 * axisNo is the number of axes not yet split into tabs; at 2 a single table covers axes 0 and
	 * 1, otherwise axis axisNo-1 becomes a tab sheet with one tab per position, each filled by
	 * recursing with one axis fewer. With four axes this gives tabs over axis 3, inner tabs over
	 * axis 2, then tables.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) { // we need a table for each axis2/axis3/...- if
							// only a large cross table is needed
							// cellSet.getAxes().size() must be 2 and axisNo
							// 2
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab is selected, the coordinate system is replaced with the snapshot stored
			// for that tab, or for the innermost selected tab when the selected tab is itself a
			// tab sheet.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested tab sheets until the selected tab is a table layout,
				// then looks up the snapshot by that tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the loop so snapshots are added in the same order as tabs, keeping
			// snapshot index equal to tab position.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			// for all positions of axis create a table
			int tabNo = 0;
			DerivedAxis tabAxis = (DerivedAxis) cellSet.getAxes().get(axis);

			// for all positions in that axis column header
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Captions of all members at this position are translated and joined, e.g. members
				// A and B give the title "A / B".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// recurse
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
				if (component instanceof CellSetFilterTable) {
					tabsheet.addComponent((CellSetFilterTable) component);
				}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * The table is wrapped in a VerticalLayout, and that layout, not the table, is returned; the
	 * table joins the tables list before initTable so refresh and export can reach it.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		CellSetFilterTable table = new CellSetFilterTable();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();

		tableLayout.addComponent(table);
		tables.add(table);

		initTable(table, cellSet);
		return tableLayout;
	}

	/**
	 * Builds the container over the current coordinate system, restores stored user settings, and
	 * wires listeners that publish selections and store column changes.
	 */
	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {
		// lookup for the id column, collapsed by default
		attributeLookupMap.put("__MANUFACTURER__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				// The selected item id is read as a row index, taken directly or from a
				// one-element collection; anything else leaves -1 and nothing is sent.
				Object value = table.getValue();
				int selection = -1;
				if(value instanceof Integer){
					selection = (int) value;
				}else if(value instanceof Collection){
					if(((Collection) value).size() == 1){
						value = ((Collection) value).iterator().next();
						if(value instanceof Integer){
							selection = (int) value;
						}
					}
				}

				// Row index selection picks the primary key at the same index, e.g. row 3 sends
				// primaryListKeys.get(3).
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Manufacturer__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					Object idObj = primaryListKeys.get(selection);
					// The id is stored in the perspective context as well as sent, so parts that
					// read the context and parts that listen for events both see it.
					SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Manufacturer.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Manufacturer.id", "net.pelnono.app.it.model.tables.Manufacturer");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					eventDispatcher.sendEvent(evnt);

					// send events for cross references
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__Manufacturer__ID__".equals(alias) || datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(), "net.pelnono.app.it.model.tables.Manufacturer");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The anonymous class's enclosing class is ManufacturerTable, so this key matches
				// the one tableSettingsByUserProperties builds from this.getClass().
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true" and expanding removes the key, so only
						// collapsed columns leave a property.
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Stores visible columns in display order with a fingerprint per column, the sum
				// of the members' unique-name hash codes (or member hash codes when a name is
				// null); the LinkedHashMap keeps that order.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + "columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						CellSetIndexedContainer cellSetIndexedContainer = ((CellSetFilterTable) source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						int membersHash = 0;
						if (cellSetIndexedContainer != null) {
							DerivedPosition pos = cellSetIndexedContainer.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									membersHash += member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode();
								}
							}
						}
						// For example a column whose members' names hash to 5 and 7 is stored as
						// 12; int overflow in the sum simply wraps.
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}
					if (visibleColumns != null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// Widths are stored as strings under the column id with a ".width" suffix and
				// parsed back on restore.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});
		table.setImmediate(true);
	}

	/**
	 * Restores three settings in order: column order, then widths of the resulting visible
	 * columns, then collapse state of every container property.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// restore column order
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + "." + "columns");
		// check whether the columns have changed since the order was stored
		if(visibleColumnsMap != null){
			boolean unmodifiedVisibleColumns = true;
			// Each stored fingerprint is recomputed against the current container; one mismatch,
			// e.g. stored 12 but now 9, means the columns changed and the stored order is not
			// applied.
			for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
				CellSetIndexedContainer cellSetIndexedContainer = dataSourceContainer;
				int membersHash = 0;
				if (cellSetIndexedContainer != null) {
					DerivedPosition pos = cellSetIndexedContainer.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode();
						}
					}
				}
				if(membersHash != visibleColumnsMap.get(visibleColumnKey)){
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if(unmodifiedVisibleColumns){
				// Swallowing the exception keeps the default order when a stored column id is
				// rejected by the table.
				try {
					Object[] visibleColumns = (Object[]) visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
				}
			}
		}
		// NumberFormatException is an IllegalArgumentException, so a malformed stored width is
		// skipped like a rejected column id.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = this.user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
				}
			}
		}
		// Any non-null stored value collapses the column; a missing value leaves the column's
		// current state unchanged.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = this.user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
			}
		}
	}

	/**
	 * Is called from various receive event methods.
	 */
	public void dataRefresh() {
		// When called without a current UI, the first table's UI is made current so the container
		// update can reach Vaadin components.
		try {
			if (UI.getCurrent() == null) {
				Iterator<CellSetFilterTable> iterator = tables.iterator();
				if (iterator.hasNext()) {
					CellSetFilterTable table = iterator.next();
					UI.setCurrent(table.getUI());
				}
			}
			// Short-circuit evaluation means no cell set is fetched when there is no container; an
			// update the container refuses falls back to a full renderData.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) { // do
																										// we
																										// need
																										// to
																										// re
																										// render
																										// all?
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				// Selections are corrected after every refresh, since rows may have moved or
				// vanished.
				table.sanitizeSelection(); // correct selection
			}
		} catch (Exception e) {
			// Failures are logged with their full stack trace and not rethrown, so a failed
			// refresh leaves the current tables showing.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/*
	 * Checks if the component is allowed to render data or not depending on necessary
	 * user input in compulsory filters.  
	 */
	public boolean renderAllowed() {
		// With selection by id enabled, rendering needs at least one counted filter: compulsory
		// filters are counted and must have selected data, and BY_ID or BY_HISTUUID filters count
		// when their SQL is non-empty.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : this.datamartInstance.getFilters()) {
				if (filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID ) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID ) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// Pushes the locale into the filter decorator, each table, each column lookup and the
		// container, then re-translates the view label.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			Iterator<String> iterator = attributeLookupMap.keySet().iterator();
			while (iterator.hasNext()) {
				attributeLookupMap.get(iterator.next()).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			this.layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Manufacturer"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// catch events displayed by this view
		switch (event.getCommand()) {
		case SELECT:
			// SELECT events are handled only inside a perspective.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective == null) {
				break;
			}

			ArrayList<String> acceptedSenders = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
			// Skips events from another perspective, and, when the part lists accepted senders,
			// events from senders not on that list; a part without the list accepts every sender.
			if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) 
					|| 	(acceptedSenders == null || !acceptedSenders.contains(event.getSender())) && acceptedSenders != null)
			{
				break;
			}

			// ignore events sent by this table
			if (event.getSender().equals("net.pelnono.app.it.model.tables.Manufacturer")) {
				break;
			}

			//  select 
			if (filterGenerator.selectItem(event, getSelectById())) {
				renderData();
			}
			break;
		case REFRESH:
			// reload if the topic is matching
			if (event.getSender().equals("net.pelnono.app.it.model.tables.Manufacturer") || !event.getTopic().equals("net.pelnono.app.it.model.entities.Manufacturer")) {
				break;
			}
			datamartInstance.clearCache();
			dataRefresh();
			break;
		case SAVE:
		case DELETE:
			if (event.getSender().equals("net.pelnono.app.it.model.tables.Manufacturer") || !event.getTopic().equals("net.pelnono.app.it.model.entities.Manufacturer")) {
				break;
			}
			datamartInstance.clearCache();
			// After a save or delete, the view refreshes only when the changed id is among the
			// datamart's rows.
			if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
				dataRefresh();
			}
			break;
		case ACTION:
			// Only this view's toolbar buttons are handled; each table is exported separately,
			// without collapsed columns and titled with the layout caption.
			if (toolbarUUID.equals(event.getTopic()) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
        		Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
        		if(id instanceof TableActionEnum){
            		TableActionEnum enumId = (TableActionEnum)id;
            		switch(enumId){
	    				case EXPORT_EXCEL:			    				
		    				for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
		    				}
	    					break;
	    				case EXPORT_CSV:
		    				for (CellSetFilterTable table : tables) {
								CsvExport excelExport = new CsvExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
		    				}
	    					break;
	    				case EXPORT_PDF:
		    				for (CellSetFilterTable table : tables) {
								PdfExport excelExport = new PdfExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
		    				}
	    					break;
            		default:
            			break;
            		}
        		}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A changed filter is broadcast as a SELECT event named after the filter with its selected
		// data; the data is refreshed whether or not a filter is given.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.Manufacturer");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}

}
