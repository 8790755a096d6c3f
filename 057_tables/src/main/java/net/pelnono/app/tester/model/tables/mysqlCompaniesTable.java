/*
 * Shows the results of a MysqlCompanyDatamart query as a filterable table inside an Eclipse e4
 * part rendered with Vaadin, and keeps the table in step with the rest of the perspective.
 * createView builds the layout, filter controls and datamart. createComponents loads a cell set
 * and turns it into nested tab sheets ending in tables through createTabSheet and createTable. Row
 * selections go into the perspective's SelectionStore and out as dispatcher events. Incoming
 * SELECT, REFRESH, SAVE and DELETE events and filter changes lead to a full re-render or to
 * dataRefresh, which tries to update the container in place. Fields such as coordinateSystem,
 * tables and dataSourceContainer are shared by these paths and are rebuilt on each render.
 */
package net.pelnono.app.tester.model.tables;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.tester.model.datamarts.MysqlCompanyDatamart;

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
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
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

/**
 * Registers itself as a user-locale listener, a dispatcher receiver and a filter-change listener,
 * and publishes itself in the part context as the IE4Table.
 */
@SuppressWarnings("restriction")
public class mysqlCompaniesTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name is the class name with a "tables." prefix, so it reads
	 * "tables.net.pelnono.app.tester.model.tables.mysqlCompaniesTable".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + mysqlCompaniesTable.class.getName());
	/**
	 * Set to true only at the end of createView; localeChanged does nothing until then, because
	 * the decorator, lookup map and layout manager it touches are created there.
	 */
	private boolean initDone = false;

	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell set axis. createComponents fills it with zeros, createTabSheet sets
	 * entries while it builds tabs, and the tab-change listener replaces its contents with the
	 * stored coordinates of the chosen tab. The same list object is handed to every
	 * CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh;
	private MysqlCompanyDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet; when true, createComponents starts one
	 * background fetch of the full result and then clears it.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Maps column keys to the PropertyLookup used to render them; initTableData registers the ID
	 * column here, and localeChanged updates every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each TabSheet built, the coordinate snapshots of its tabs in tab order, so tab position
	 * n maps to the n-th list.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container of the most recently initialised table; with several tables only the last one
	 * is kept, and dataRefresh updates that one.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created since the last rebuild; createComponents clears it, setFocus uses the
	 * first entry, and refresh and locale code loop over all of them.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Injected by the e4 framework; the base class receives the parent layout, context and
	 * application, and the refresh timestamp starts at 0.
	 */
	@Inject
	public mysqlCompaniesTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
		lastRefresh = 0;
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null cell set leaves it null instead of holding the
	 * previous result. Callers in this class pass true; the background fetch calls getResults with
	 * false directly.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Gives focus to the first table only, and does nothing before any table exists.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned only in createView, so createView must have run before the
	 * listener is added at the end of this method.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes the same three listeners that activate added before the base class tears the view
	 * down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Puts this view into the context under IE4Table, then builds the layout manager, the datamart
	 * with the current user and the filter generator. The generator places its UI filters through
	 * the layout manager, so the manager must exist first. The table filter decorator reacts to
	 * text input after a 500 ms timeout.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new net.pelnono.app.tester.model.datamarts.MysqlCompanyDatamart();
		datamartInstance.setUser(user);
		this.filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Renders the datamart result into the data area. It first applies selections stored in the
	 * perspective to ID filters. It then fetches a limited cell set and rebuilds tabs and tables.
	 * If the datamart reports more rows, it fetches the rest in the background.
	 */
	public void createComponents() {

		// check for filters and set their datamart ids
		boolean render = false;
		ArrayList<DatamartFilter> filters = this.datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		// getSelectById returns false, so only filters flagged select-by-id with type BY_ID or
		// BY_HISTUUID are handled. Each one takes its SQL from the selection stored under
		// "entity.attribute" of the primary whose entity name ends with "." plus the filter's
		// entity name.
		for (DatamartFilter filter : this.datamartInstance.getFilters()) {
			// this has to be applied for every filter, except the last
			if ((filter.isSelectbyid() || getSelectById() && filters.lastIndexOf(filter) != lastindex)
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				// find primary
				for (DatamartPrimary primary : this.datamartInstance.getPrimaryList().values()) {
					if (!primary.getEntityName().endsWith("." + filter.getEntityName())) {
						continue;
					}
					// The SQL is cleared before the lookup, so a filter whose primary has no
					// stored selection ends up with an empty SQL string.
					filter.setSql("");
					String key = primary.getEntityName() + "." + primary.getAttributeName();
					MPart part = getPart();
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, key);
					if (idSelectedObj != null) {
						// Integers are written bare and UUIDHist ids and Strings are wrapped in
						// single quotes, so 42 becomes 42 and abc becomes 'abc'. Any other type
						// leaves the SQL empty but still counts as found.
						if (idSelectedObj instanceof Integer) {
							filter.setSql(((Integer) idSelectedObj).toString());
						} else if (idSelectedObj instanceof UUIDHist) {
							filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
						} else if (idSelectedObj instanceof String) {
							filter.setSql("'" + (String) idSelectedObj + "'");
						} else {
							filter.setSql("");
						}
						render = true;
					}
				}
			}
		}
		// When no stored selection was applied, renderAllowed decides; with getSelectById
		// returning false it returns true, so rendering continues.
		if (!render) {
			if (!renderAllowed()) {
				return;
			}
		}

		// On a null cell set a translated "securityMessage" is shown in the data area, and the
		// method returns before the old tables and coordinates are cleared.
		DerivedCellSet cellSet = getCellSet(true);
		if (cellSet == null) {
			promptSecurityMessage(
					dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}
		// Everything from the previous render is dropped before the new tables register
		// themselves.
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();

		if (cellSet != null) {

			// The full result is fetched on a separate thread. UI.access then applies it to every
			// table on the UI thread: it reloads the data, restores the selection and registers
			// the filter listener again. moreToLoad is reset at once, so the next render does not
			// start a second fetch for this one.
			if (moreToLoad) {
				Runnable backgroundFetch = new Runnable() {
					@Override
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {

							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									
									initTableData(table, cellSetAll);

									manageSelection(table);
									filterGenerator.addFilterChangeListener(mysqlCompaniesTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}
			// One zero per axis, so a three-axis cell set starts at [0, 0, 0]; createTabSheet
			// overwrites entries by index and needs this size.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// Tables need a row and a column axis, so a cell set with fewer than two axes is
			// logged and nothing is rendered.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart MysqlCompany are needed to render mysqlCompanies");
				return;
			}
			// Passing the full axis count makes createTabSheet turn every axis above the first two
			// into a level of tabs.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0F);
			}
		} else {
			log.error("referenced datamart MysqlCompany generates no results");
		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Returns false, which steers the filter handling in createComponents, renderAllowed and the
	 * SELECT handling in receiveEvent.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * The session comes from the injected context and is cast to ISession; a missing entry gives
	 * null.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive: axisNo is the number of axes still to place. At 2 the remaining two axes become a
	 * table; otherwise axis axisNo-1 becomes a tab sheet with one tab per position, each holding
	 * the result for axisNo-1. With four axes the result is tabs for axis 3, inner tabs for axis
	 * 2, and tables inside.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here react; the coordinate list is replaced in place,
					// so containers holding the same list see the new values.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested tab sheets while the selected tab is itself a TabSheet,
				// then returns the snapshot stored at the innermost selected tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// The tab sheet is registered with an empty list before its tabs are built, so the
			// loop below can add one snapshot per tab.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The title joins the translated captions of the position's members with " / ", so
				// members that translate to North and Retail give "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the tab's index and stores a copy of the whole coordinate
				// list. With [0, 0, 0] and the second tab of axis 2, the stored list is [0, 0, 1].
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
	 * Builds one single-select, filterable table with collapsible and movable columns. It records
	 * the current UI for the REFRESH check and registers the table in tables before loading its
	 * data. The table is wrapped in a VerticalLayout, and that layout, not the table, is returned.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();

		tableLayout.addComponent(table);
		tables.add(table);
		initTableData(table, cellSet);

		// Turns the table value into a row index: an Integer is used as is, a one-element
		// collection is unwrapped, and anything else gives -1. That index is used as a position in
		// the primary key lists, so row i stands for the i-th key.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection) {
					// only single selection makes sense
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MysqlCompany__ID__");

				// For a valid row, the ID key of that row is stored in the perspective under the
				// entity id attribute and sent as a SELECT event. Then every other alias with keys
				// gets the key at the same row index under its own "entity.attribute".
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// special case - primary
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.tester.model.entities.MysqlCompany.id",
							idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.MysqlCompany.id",
							"net.pelnono.app.tester.model.tables.mysqlCompanies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__MysqlCompany__ID__".equals(alias)) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if (!pLKs.isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.tester.model.tables.mysqlCompanies");
								idObj = pLKs.get(selection);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					// With no valid row, a deselect is published only when there are no keys or
					// something was selected before. The stored id becomes "xxx" for String or
					// UUIDHist, -1 for Integer, or null otherwise. The other aliases take that
					// type from their first key.
					MPart part = getPart();
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
							"net.pelnono.app.tester.model.entities.MysqlCompany.id");
					if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
						MPart part1 = getPart();
						// special case - primary
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part1,
								"net.pelnono.app.tester.model.entities.MysqlCompany.id", idObj);

						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.tester.model.entities.MysqlCompany.id",
								"net.pelnono.app.tester.model.tables.mysqlCompanies");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__MysqlCompany__ID__".equals(alias)) {
								List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
								if (!pLKs.isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()
											+ "."
											+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
											EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
											"net.pelnono.app.tester.model.tables.mysqlCompanies");
									idObj1 = pLKs.get(0);
									idObj = null;
									if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
										idObj = "xxx";
									}
									if (idObj1 instanceof Integer) {
										idObj = -1;
									}
									SelectionStore.putSelectionToPerspectiveContext(part1, attribute, idObj);

									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				// The perspective's selection state is dumped after every value change, whichever
				// branch ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Saves collapse state per column under the enclosing class's canonical name plus
		// ".<columnId>.collapsed", for example "...mysqlCompaniesTable.3.collapsed". The key is
		// set to "true" when collapsed and removed when expanded; tableSettingsByUserProperties
		// reads it back.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		// Stores the visible column order as a map from position to column id under
		// "<class>.columns". The ids are cast to Integer, so the container must use Integer
		// property ids; tableSettingsByUserProperties applies the map later.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}

			}
		});
		// Stores each resized column's width as a decimal string under "<class>.<columnId>.width".
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Runs for each new table and again when the background fetch brings the full result. It
	 * registers a collapsed lookup for the ID column and binds a new container over the cell set
	 * and the shared coordinateSystem. It then reapplies the user's saved column settings, which
	 * must come after the container is set so the columns exist.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__MYSQLCOMPANY__ID__", new PropertyLookup(themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet,
				coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the selection stored in the perspective. When the stored id is found among the
	 * primary keys and the table has that row, the row is selected and scrolled toward the middle
	 * of the page. Index 40 with page length 15 gives first item 33; a result of 0 or less leaves
	 * scrolling unchanged.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MysqlCompany__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.tester.model.entities.MysqlCompany.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index>=0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			// Publishes the same deselect events as the value-change listener, and only when there
			// are no keys or a stored id exists that was not matched above.
			if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.tester.model.entities.MysqlCompany.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.tester.model.entities.MysqlCompany.id",
						"net.pelnono.app.tester.model.tables.mysqlCompanies");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__MysqlCompany__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.tester.model.tables.mysqlCompanies");
						idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/**
	 * Support persistent columns.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		/*
		 * Load the visible columns from user property. If they are not
		 * available, keep the current table settings.
		 */
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// The saved order is used only when it has as many entries as the table has visible
		// columns. It is applied only if some position maps to a different column id, for example
		// {0→0, 1→2, 2→1}.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// A size mismatch or an order the table rejects replaces the stored order with the
			// identity map {0→0, 1→1, …} for the current columns.
			if (resetStoredPositions) {
				// reset old positions from before!
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}

		}
		/*
		 * Load column widths from user properties.
		 */
		for (Object visibleId : table.getVisibleColumns()) {
			// NumberFormatException is an IllegalArgumentException, so a stored width that is not
			// a number is logged and that column keeps its current width.
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// A column is collapsed when the user saved it as collapsed, or when its property id, used
		// as an index into the headers, names a header ending in "__ID__".
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if ((collapsedColumn != null) || (((Integer) propertyId >= 0) && ((Integer) propertyId < headers.length)
						&& headers[(Integer) propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}

	/**
	 * Refreshes without rebuilding when possible. A thread without a current UI borrows the first
	 * table's UI. If there is no container, or the container cannot absorb the new cell set,
	 * renderData rebuilds everything. Every table then gets its selection restored. Any exception
	 * is logged with its full stack trace and not rethrown.
	 */
	public void dataRefresh() {
		try {
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if ((dataSourceContainer == null) || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Returns true unless getSelectById is true, which it is not here. In that mode it counts
	 * ID-type filters that carry SQL and every non-optional other filter. It refuses to render
	 * when the count is zero or allOptionalOrSet ends false.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : this.datamartInstance.getFilters()) {
				if (filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			if (!allOptionalOrSet || cnt <= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Pushes the new locale to the filter decorator, every table, every lookup and the container,
	 * then retranslates the view label under the key "mysqlCompanies".
	 */
	public void localeChanged(Locale locale) {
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),
					"mysqlCompanies"));
		}
	}

	/**
	 * Reacts to dispatcher events for this view; events that this view sent itself are ignored in
	 * every handled case.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT: {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
						.getActive(MPart.class)).getTransientData().get("accepted_senders");

				// A SELECT is skipped when it names another perspective, comes from a sender
				// missing from the active part's "accepted_senders" list, or was sent by this
				// view. A full render follows only when the filter generator accepts the
				// selection.
				if ((event.getPerspective() != null)
						&& ((perspective == null) || !event.getPerspective().equals(perspective))) {
					break;
				}
				if ((allowedSenderParts != null) && !allowedSenderParts.contains(event.getSender())) {
					break;
				}
				if (event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlCompanies")) {
					// do not render if sender is the part itself
					break;
				}
				if (!filterGenerator.selectItem(event, getSelectById())) {
					return;
				}
				log.debug("case SELECT - sender:{}", event.getSender());
				renderData();
			}
			break;
		}
		// Refreshes only on the UI that created the tables and only for the MysqlCompany entity
		// topic. The datamart cache is cleared first so the refresh reads new data.
		case REFRESH: {
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlCompanies")) {
				if (UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.tester.model.entities.MysqlCompany")) {
						datamartInstance.clearCache();
						dataRefresh();
					}
				}
			}
			break;
		}
		// The cache is cleared for every foreign save or delete on the entity topic, but the
		// refresh runs only when the datamart contains the event's ID.
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlCompanies")) {
				if (topic.equals("net.pelnono.app.tester.model.entities.MysqlCompany")) {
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

	/**
	 * Announces the changed filter's selected data as a SELECT event whose topic is the filter
	 * name, then refreshes. A null filter only refreshes.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.mysqlCompanies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}

	/**
	 * lastRefresh is set to 0 in the constructor and is otherwise changed only through
	 * setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
