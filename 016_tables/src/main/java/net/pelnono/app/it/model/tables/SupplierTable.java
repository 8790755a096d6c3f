/*
 * Shows the results of the Supplier datamart as sortable, filterable tables inside an Eclipse e4
 * view, and nests tab sheets when the cell set has more than two axes. createView builds the
 * layout, the datamart, its filter UI and the toolbar, and createComponents then loads a limited
 * cell set and builds tabs and tables from it. Tab positions are written into the shared
 * coordinateSystem list, which each CellSetIndexedContainer reads to pick its slice of the cell
 * set. Row selections and filter changes go out as SELECT events, while incoming REFRESH, SAVE,
 * DELETE, SELECT and toolbar ACTION events lead to reloads or exports. Column order, widths and
 * collapsed state are stored in and restored from the user's properties.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Supplier_tableToolbar;
import net.pelnono.app.it.model.datamarts.SupplierDatamart;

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

@SuppressWarnings("all")
public class SupplierTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * One logger named "tables" is shared by every instance of this view.
	 */
	private static Logger log = LoggerFactory.getLogger("tables");

	/**
	 * Set at the end of createView, and checked by localeChanged because the fields it touches are
	 * null until then.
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
	 * Holds one index per cell set axis, giving the slice that newly built containers show; tab
	 * changes overwrite it with the selected tab's stored coordinates.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private SupplierDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Set from the datamart after each load; when true, createComponents starts a background fetch
	 * of the full result.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each generated TabSheet to one saved coordinate list per tab, kept in tab order so a
	 * tab's position indexes its coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Points at the most recently built container, so with several tables only the last one built
	 * is held here.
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
	 * A random id shared by the toolbar and receiveEvent, so only ACTION events from this view's
	 * own toolbar trigger exports.
	 */
	private String toolbarUUID;
	private Supplier_tableToolbar toolbarClass;
	@Inject
	public SupplierTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null result leaves no container from an earlier
	 * load; limited asks the datamart for a partial result, and moreToLoad records whether more
	 * rows exist.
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

	@Focus
	public void setFocus() {
		// Focus goes to the first table built, and nothing happens before any table exists.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned only in createView, so the listener registration below relies on
	 * that having run during super.initView.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes this view from the same three listener sources that activate registered it with,
	 * before the superclass tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Registers this view as the IE4Table in its context, then creates the decorator, layout
	 * manager, datamart, filter UI, shared collections and toolbar that all later rendering reads.
	 */
	public void createView(final VerticalLayout parent) {

		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text fields wait 500 ms after typing stops before they report the change.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		this.datamartInstance = new SupplierDatamart();
		this.datamartInstance.setUser(user);
		// The filter generator is bound to this view's datamart instance, so the filter UI and the
		// queries share the same filter objects.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new Supplier_tableToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		initDone = true;
	}

	/**
	 * Builds the data area from scratch, using a limited load first so the view appears before the
	 * full result is ready.
	 */
	public void createComponents() {
		if (renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
	
			// A null cell set is treated as a failed load and shown with the translated
			// "securityMessage" text instead of tables.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
	
			// Old components, coordinates and table references are cleared before rebuilding,
			// because createTable appends to tables and the loop below appends to the coordinates.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
	
			if (cellSet != null) {
				// The first render uses the partial result; a worker thread then loads everything
				// and swaps the data into the existing tables.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							// The swap runs through UI.access so the tables are changed only while
							// the Vaadin session is locked, not directly from the worker thread.
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = null;
									if (cellSetAll != null) {
										operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
									}
									for (final CellSetFilterTable table : tables) {
										// Each table gets a new container over the full cell set,
										// with its column settings reapplied after the swap.
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
										table.setContainerDataSource(dataSourceContainer);
										dataSourceContainer.addExtras(table);
										tableSettingsByUserProperties(table);
										filterGenerator.addFilterChangeListener(SupplierTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared at once so a new render does not start a second fetch for the same
					// load.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
	
				// Starts the coordinate system at index 0 on every axis; for a cell set with 3
				// axes it becomes [0, 0, 0].
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
	
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
	
				// Tables need a column axis and a row axis, so a cell set with fewer than 2 axes
				// stops here with nothing shown.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart Supplier are needed to render Supplier");
					return;
				}
				// The axis count starts the recursion in createTabSheet, which turns every axis
				// above the second into a tab level.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
	
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
	
			} else {
				log.error("referenced datamart Supplier generates no results");
				return;
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {

	}

	@Override
	public void setInput(Object dto) {

	}

	private boolean getSelectById() {
	
		return false;
	}

	/**
	 * Recurses over the axes from the highest down. With 3 axes, a call with 3 makes one tab sheet
	 * over axis 2; for its tab number n it sets coordinateSystem[2] to n, stores a copy such as
	 * [0, 0, 1] for the second tab, and calls itself with 2, which builds a table. With 4 axes the
	 * tabs hold nested tab sheets.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
	
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
	
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here are tracked; for those, the selected tab's stored
					// coordinates replace the shared coordinate system.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
	
				// Follows nested tab sheets down through their selected tabs until it reaches a
				// tab holding no tab sheet, then looks up that tab's coordinates by its position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
	
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of all members of the position with
				// " / ", for example "Europe / Germany" for a position with two members.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored because coordinateSystem is overwritten for the next tab and
				// again during recursion.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable){
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		}
		return createTable(cellSet);
	}

	/**
	 * Configures a single-select table with collapsible, reorderable columns and a hidden filter
	 * bar, records it in tables for refresh, export and locale changes, and returns it wrapped in
	 * a layout.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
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

	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {
		
		// store all lookups before creating the container
		attributeLookupMap.put("__SUPPLIER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		// The container reads attributeLookupMap and coordinateSystem as they are now, so the
		// lookup must be stored first and the coordinates must already point at this table's
		// slice.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		
		dataSourceContainer.addExtras(table);
	
		// overwrite the restored column widths
		tableSettingsByUserProperties(table);
	
		// Turns a row selection into SELECT events: first for the Supplier id, then one per other
		// primary key alias that has keys.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
	
				// The item id is used as the row index; a set selection counts only when it holds
				// exactly one Integer, and anything else leaves -1 so no event is sent.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
	
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Supplier__ID__");
				if (selection == -1 || primaryListKeys.isEmpty()) {
					return;
				}
	
				// The row index selects the key from the datamart's key list, so row 3 sends
				// primaryListKeys.get(3).
				Object idObj = primaryListKeys.get(selection);
				SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Supplier.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Supplier.id", "net.pelnono.app.it.model.tables.Supplier");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					if (!"__Supplier__ID__".equals(alias)) {
						if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
									datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +
											datamartInstance.getPrimaryList().get(alias).getAttributeName(),
									"net.pelnono.app.it.model.tables.Supplier");
							// The same row index is used in every alias key list, so these lists
							// are read as parallel to the main one.
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
	
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass makes the key start with the view's class name rather than the
				// anonymous listener's, matching the keys read back in
				// tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Only collapsed columns are stored; expanding a column removes its key
						// instead of saving "false".
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		// Saves the visible column order together with a fingerprint of each column's members, so
		// a stored order can be rejected later if the columns now mean something else.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {

					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<>();

					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
						int membersHash = 0;
						
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									// The fingerprint is the sum of the members' unique name
									// hashes, falling back to the member's own hash; for members
									// named "a" and "b" it is 97 + 98 = 195.
									membersHash += (member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode());
								}
							}
						}
						// A LinkedHashMap keeps the columns in their displayed order for the saved
						// property.
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}

					if (visibleColumns != null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
	}

	/**
	 * Restores the column order first, then widths, then collapsed state, all from user properties
	 * under this class's name.
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
	
		if (visibleColumnsMap != null) {
			boolean unmodifiedVisibleColumns = true;
			for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
				// The fingerprint is taken from the last built container, not from the table
				// passed in.
				CellSetIndexedContainer container = dataSourceContainer;
                int membersHash = 0;
                
                if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += (member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode());
						}
					}
				}
                
                // If any saved column's fingerprint differs from the current one, for example 195
                // saved but 200 now, the saved order is ignored entirely.
                if (membersHash != visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}

			if (unmodifiedVisibleColumns) {
				try {
					// The key set's order is used as the column order, so it depends on the map
					// from the column util keeping insertion order.
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {

				}
			}
		}
	
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				// IllegalArgumentException also covers NumberFormatException, so a width string
				// that does not parse is skipped and the other columns still get theirs.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
				
				}
			}
		}

		// Any stored value counts as collapsed, because only collapsed columns are ever saved.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {

			}
		}
	}

	/**
	 * Tries an in-place update of the last built container with a new limited load and rebuilds
	 * the whole view only when that is not possible.
	 */
	@Override
	public void dataRefresh() {

		try {

			// When called without a current UI, the first table's UI is made current so Vaadin
			// calls below have a session to work in.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}

			for (CellSetFilterTable table : tables) {
				// After the data changes, each table drops selections that may no longer match a
				// row.
				table.sanitizeSelection();
			}

		} catch (Exception e) {
			// Failures are logged with their full stack trace and not rethrown, so the event or
			// filter callback that triggered the refresh keeps running.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
			return;
		}
	}

	/**
	 * Rendering is always allowed unless getSelectById is true; it returns false here, so the
	 * filter check below is skipped.
	 */
	public boolean renderAllowed() {
		if (this.getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// Optional filters and ID or history UUID filters are counted only when they carry
				// SQL; every other filter is counted and clears the flag when nothing is selected
				// in it.
				if (filter.isOptional()	|| filter.getType() == DatamartFilter.FilterType.BY_ID	|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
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
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView completes, the decorator, tables and lookups do not exist yet, so
		// locale changes are ignored.
		if(initDone){
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}
			// The view caption is translated again with the new locale's language tag.
			layoutManager.setLabelValue((dslMetadataService.translate(locale.toLanguageTag(), "Supplier")));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {

		case ACTION:
			// Only events whose topic matches this view's toolbar id are handled, so toolbars of
			// other views do not start exports here.
			if (toolbarUUID.equals(event.getTopic())) {
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum){
						TableActionEnum enumId = (TableActionEnum)id;
						switch (enumId) {
						case EXPORT_EXCEL:
						{
							// Each table in the view is exported on its own, collapsed columns
							// excluded, with the view caption as its title.
							for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						}
						case EXPORT_CSV:
						{
							for (CellSetFilterTable table : tables) {
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						}
						case EXPORT_PDF:
						{
							for (CellSetFilterTable table : tables) {
								PdfExport pdfExport = new PdfExport(table, themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						}
						default:
							break;
						}
					}
				}
			}
			break;
		case REFRESH:
			// Refreshes it sent itself are ignored; only refreshes for the Supplier entity topic
			// clear the cache and reload.
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Supplier")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Supplier")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SELECT:

			final MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart part = eclipseContext.getActive(MPart.class);
				ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
				// Takes a selection only if it has no perspective or this view's one, its sender
				// is accepted by the active part when that part lists accepted senders, and it did
				// not come from this table.
				if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
						&& (allowedSenderParts == null || (allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)
						&& !event.getSender().equals("net.pelnono.app.it.model.tables.Supplier")) {
					// The filter generator applies the selection to its filters and reports
					// whether anything changed, and only then is the view rebuilt.
					if (filterGenerator.selectItem(event, this.getSelectById())) {
						renderData();
					}
				}
			}
			break;
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Supplier")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Supplier")) {
					// The cache is cleared for every save or delete of a Supplier, but the view
					// reloads only when the changed id is among the datamart's current results.
					datamartInstance.clearCache();

					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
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
		if (changedFilter != null) {
			final MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.Supplier");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}

		dataRefresh();
	}

}
