/*
 * Renders the results of a ProcieStatusDatamart as filterable tables, keeps them current through
 * dispatcher events and filter changes, and remembers each user's column layout. createView must
 * run first: it builds the layout, the datamart, the filter generator and the shared collections.
 * createComponents then fetches a limited cell set, gives every axis a zero coordinate and calls
 * createTabSheet, which recurses over the axes above the first two and ends in createTable and
 * initTable for each leaf. The fields coordinateSystem, tabSheets, tables, attributeLookupMap and
 * dataSourceContainer are shared by the build, the listeners and dataRefresh. receiveEvent and
 * filterChanged go through dataRefresh, which updates the last container in place or falls back to
 * renderData.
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

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.datamarts.ProcieStatusDatamart;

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
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({ "restriction" })
public class ProcieStatusTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/* DO NOT REFACTOR THIS LINE */private static Logger log = LoggerFactory.getLogger("tables");

	// Set to true only at the end of createView; localeChanged does nothing until then, because
	// the decorator, tables, lookup map and layout manager it touches are created there.
	private boolean initDone = false;

	private VerticalLayout parent;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	// Holds one position index per cell set axis; createComponents fills it with zeros,
	// createTabSheet sets each axis to the tab being built, and a tab change replaces the whole
	// list with the snapshot stored for the selected tab.
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private ProcieStatusDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;

	// Copied from the datamart on every getCellSet call; when true, createComponents starts one
	// background full fetch and then resets it.
	private boolean moreToLoad = false;

	// The top-level tab sheet or table layout in the data area, removed before a new one is added.
	private Component dataComponent;

	private boolean mustRefresh = false;

	// Per-column lookups keyed by column alias, filled in initTable and passed to every container;
	// localeChanged updates each entry.
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// Maps each tab sheet built by createTabSheet to one coordinate snapshot per tab, in tab
	// order, so the tab at position i uses the snapshot at index i.
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	// The most recently created container; dataRefresh updates only this one, and
	// tableSettingsByUserProperties reads column positions from it.
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	// Every table built since the last createComponents, in creation order; setFocus and
	// dataRefresh use the first entry.
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	// Injected fields are still null while the constructor runs, so all setup waits for activate.
	@Inject
	public ProcieStatusTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	// Clears operativeDtoContainer before the fetch, so a null cell set leaves it null; the
	// limited flag goes straight to the datamart, and moreToLoad records whether rows were held
	// back.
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
		// Does nothing before the first table exists, and otherwise focuses only the first one.
		if ((tables != null) && (!tables.isEmpty())) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// initView comes first because the listener registrations below use filterGenerator, which
		// createView assigns; without it the last line throws a NullPointerException.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three listeners that activate added, before the base view is destroyed.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	

	// Registers this view as the IE4Table in the context, then builds the layout, the datamart
	// tied to the current user, the filter controls and empty shared collections, in that order,
	// since the filter generator needs both the datamart and the layout manager.
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The filter text change timeout is 500 milliseconds for every table that shares this
		// decorator.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new ProcieStatusDatamart();
		datamartInstance.setUser(user);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	// Rebuilds the whole data area. For example, a cell set with 3 axes gives the coordinates [0,
	// 0, 0] and a tab sheet over axis 2 with one table per position, while one with 2 axes gives a
	// single table.
	public void createComponents() {
		if (renderAllowed()) {
			final DerivedCellSet cellSet = getCellSet(true);
			// A null cell set shows the translated security message and returns before the tables
			// or coordinates are cleared.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// Clearing comes first because createTabSheet appends to tables and sets coordinates
			// by axis index.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				if (moreToLoad) {
					// Fetches the full result on a separate thread, then inside UI.access gives
					// every table a new container built from it, so the last of these becomes
					// dataSourceContainer, and reapplies the saved column settings.
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							operativeDtoContainer = null;
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							if (cellSet != null) {
								operativeDtoContainer = cellSet.getOperativeDtoContainer();
							}
							UI.getCurrent().access(new Runnable() {
								public void run() {
									for (final CellSetFilterTable table : tables) {
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, getCoordinateSystem(), false);
										table.setContainerDataSource(dataSourceContainer);
										dataSourceContainer.addExtras(table);
										tableSettingsByUserProperties(table);
										filterGenerator.addFilterChangeListener(ProcieStatusTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// getCellSet sets the flag again on its next call, so only this build starts a
					// background fetch.
					moreToLoad = false; // only one full fetch 
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// Adds one zero per axis so that createTabSheet can call set on any axis index
				// without going out of range.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// With fewer than two axes an error is logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) { 
					log.error("at least 2 axes from referenced datamart ProcieStatus are needed to render ProcieStatus");
					return;
				}
				// Starts the recursion with the number of axes.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size()); 
				if (dataComponent != null) {

					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 lets the data component take the space left below the
					// filter controls.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart ProcieStatus generates no results");
			}
		}
	}
	
	// Both IE4Table methods are no-ops in this view.
	public void setEnableManualInput(boolean manualInput) {}
	public void setInput(Object dto) {}

	// Always false, so renderAllowed always returns true and filterGenerator.selectItem always
	// receives false.
	private boolean getSelectById() {
		return false; 
	}

	// axisNo counts the axes not yet turned into tabs; at 2 the remaining two axes become one
	// table. Otherwise axis axisNo-1 supplies one tab per position, each holding the result for
	// axisNo-1, so 4 axes give a sheet over axis 3 whose tabs hold sheets over axis 2, which hold
	// tables.
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		if (axisNo != 2) { 
			Integer axis = (int) (axisNo - 1); 

			TabSheet tabsheet = new TabSheet();

			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only sheets recorded in tabSheets react, and the coordinate list is
					// replaced, not merged.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are themselves tab sheets and returns the
				// snapshot of the innermost sheet's selected tab.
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
				// Joins the translated member captions with " / ", so members captioned A and B
				// give "A / B"; a position with no members leaves the title null.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// The snapshot is a copy taken before the recursion, so with 3 axes and two
				// positions on axis 2 the stored snapshots are [0, 0, 0] and [0, 0, 1].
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

	// The table joins tables before initTable runs and is returned inside a VerticalLayout, not on
	// its own.
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		// The filter bar starts hidden.
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);

		initTable(table, cellSet);

		return tableLayout;
	}

	// The two id column lookups are created with collapseColumn set, so those columns start
	// collapsed. The container is built from the coordinate system as it stands during the tab
	// build, and the listeners below save the user's collapse, order and width changes.
	public void initTable(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		attributeLookupMap.put("__FIRM__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__DEVICES__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if ((value instanceof Collection<?>) && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}
				{
					List<?> primaryListKeys;
					primaryListKeys = datamartInstance.getPrimaryListKeys("__Devices__ID__");
					if (selection == -1) {
						return;
					}

					if (primaryListKeys.isEmpty()) {
						return;
					}
					// The selected row index is used directly as an index into the primary key
					// list.
					Object idObj = primaryListKeys.get(selection);
					
					// The key is stored in the perspective context, then a SELECT for the Devices
					// id is sent with this view as sender.
					SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Devices.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Devices.id", "net.pelnono.app.it.model.tables.ProcieStatus");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					eventDispatcher.sendEvent(evnt);
					// Every other primary alias with a non-empty key list gets its own SELECT,
					// whose topic is the entity name and attribute name joined by a dot, carrying
					// the key at the same row index.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Devices__ID__".equals(alias)) {
							primaryListKeys = datamartInstance.getPrimaryListKeys(alias);
							if (primaryListKeys.isEmpty()) {
								continue;
							}
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, ((DatamartPrimary) datamartInstance.getPrimaryList().get(alias)).getEntityName() + "." + ((DatamartPrimary) datamartInstance.getPrimaryList().get(alias)).getAttributeName(), "net.pelnono.app.it.model.tables.ProcieStatus");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			// The key is the class's canonical name, the column id and ".collapsed", the same key
			// tableSettingsByUserProperties reads when the view is not subclassed. Collapsing
			// stores "true", and expanding removes the entry.
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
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
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();

					for (int i = 0; i < visibleColumns.length; i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
						int membersHash = 0;
						Object visibleColumnKey = visibleColumns[i];
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode();
								}
							}
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}

					if (visibleColumns != null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			// The width is stored as a decimal string under the column's ".width" key.
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
	}

	// Reapplies saved settings in three passes: column order, then widths, then collapsed columns.
	// The fingerprints are computed from dataSourceContainer, which both callers set just before
	// this call.
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean unmodifiedVisibleColumns = true;
			for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode();
						}
					}
				}
				// One mismatch between a saved and a current fingerprint skips the whole saved
				// order, since the columns no longer cover the same members.
				if (membersHash != visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}

			if (unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
				}
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A stored width that does not parse throws NumberFormatException, which is an
					// IllegalArgumentException and is ignored like a rejected column.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
				}
			}
		}

		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// Any non-null stored value collapses the column.
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
			}
		}
	}

	/* DO NOT REFACTOR THIS LINE */public void dataRefresh() {
		// can be called without UI
		try {
			// When called off the UI thread, the first table's UI becomes current so that later
			// Vaadin calls have one; with no tables it stays null.
			if (UI.getCurrent() == null) {
				for (final CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// A limited cell set is fetched only when a container exists; a missing container or a
			// failed in-place update leads to a full renderData.
			if ((dataSourceContainer == null) || (!dataSourceContainer.updateContainer(getCellSet(true)))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (final CellSetFilterTable table : tables) {
				// Selections are sanitized after every refresh, since the rows may have changed.
				table.sanitizeSelection();
			}
		} catch (Exception e) {
			// Any exception is logged with its stack trace and not rethrown, so the event or
			// filter change that called this continues.
			final StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/* DO NOT REFACTOR THIS LINE */public boolean renderAllowed() {
		// The check below counts mandatory filters other than BY_ID and BY_HISTUUID, plus ID-type
		// filters with non-empty SQL. It allows rendering only when the count is positive and the
		// flag is still set, where an empty mandatory filter clears the flag and a counted ID
		// filter sets it again.
		if (getSelectById()) {
			// check, if selection would allow a reasonable rendering
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() && (filter.getType() != DatamartFilter.FilterType.BY_ID) && (filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && (cnt > 0)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public void localeChanged(Locale locale) {
		// Pushes the new locale to the decorator, each table, each lookup and the current
		// container, then retranslates the view title.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProcieStatus"));
		}
	}

	/* DO NOT REFACTOR THIS LINE */public void receiveEvent(EventDispatcherEvent event) {
		// SELECT is handled only when a perspective is in the context. It is accepted when it
		// names no perspective or this one, when its sender is listed in the active part's
		// accepted_senders (or there is no such list), and when this view did not send it; it
		// re-renders only if selectItem reports a change.
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
				if (!((event.getPerspective() != null) && (((perspective == null) || (!event.getPerspective().equals(perspective))))) && (((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())) || (allowedSenderParts == null)) && !event.getSender().equals("net.pelnono.app.it.model.tables.ProcieStatus")) {
					if (filterGenerator.selectItem(event, getSelectById())) {
						renderData();
					}
				}
			}
			break;
		case REFRESH:
			// REFRESH for the Devices or Firm topic always clears the cache and refreshes, unless
			// this view sent it.
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.ProcieStatus")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Firm")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SAVE:
		case DELETE:
			// SAVE and DELETE always clear the cache for these topics but refresh only when the
			// datamart contains the affected id.
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.ProcieStatus")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Firm")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		}
	}

	public void filterChanged(DatamartFilter changedFilter) {
		// A non-null filter is broadcast as a SELECT with its name as topic, its selected data and
		// this view as sender, so receiveEvent ignores the echo; a null filter skips the broadcast
		// but still refreshes.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.it.model.tables.ProcieStatus");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh(); // every filterchange has to refresh the data - self-sent filter events are blocked
	}

}
