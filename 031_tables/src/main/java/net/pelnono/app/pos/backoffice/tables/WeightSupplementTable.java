/*
 * Shows the results of the WeightSupplement datamart as filterable Vaadin tables inside an e4
 * view, nesting them in tab sheets for every cell set axis beyond the first two. createView builds
 * the filters, layout and empty state; createComponents runs the query and builds the tab sheet or
 * table tree; initTableData binds each table to a CellSetIndexedContainer that shares the live
 * coordinateSystem list. Row selections are written to the perspective's SelectionStore and
 * broadcast as SELECT events, and manageSelection restores a stored selection after each refresh.
 * Incoming dispatcher events, filter changes and locale changes end in renderData, dataRefresh or
 * a locale update. Column order, width and collapse state are saved to and reapplied from user
 * properties.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnCollapseEvent;
import com.vaadin.ui.CustomTable.ColumnCollapseListener;
import com.vaadin.ui.CustomTable.ColumnReorderEvent;
import com.vaadin.ui.CustomTable.ColumnReorderListener;
import com.vaadin.ui.CustomTable.ColumnResizeEvent;
import com.vaadin.ui.CustomTable.ColumnResizeListener;
import com.vaadin.ui.CustomTable.RowHeaderMode;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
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

import net.pelnono.app.pos.backoffice.datamarts.WeightSupplementDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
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
 * One instance receives locale changes, dispatcher events and datamart filter changes, and is
 * published in its context as the IE4Table.
 */
@SuppressWarnings("all")
public class WeightSupplementTable extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	// logging
	private static Logger log = LoggerFactory.getLogger("tables."
			+ WeightSupplementTable.class.getName());

	// state stuff
	private boolean initDone = false;
	/**
	 * Set true when the user picks a row and false on a deselect; while true, dataRefresh ignores
	 * events that carry a different perspective.
	 */
	private boolean isSelected =false;
	/**
	 * Assigned in createView; the same layout is handed to layoutManager, which owns the data
	 * area.
	 */
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are handled only when
	 * the current UI is this one.
	 */
	private UI parentUi;

	/**
	 * Used to look up the ISession, the MPerspective and the active MPart, and passed to each
	 * CellSetIndexedContainer.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	/**
	 * Supplies the locale for translations and stores column order, width and collapse state as
	 * user properties.
	 */
	@Inject
	private IUser user;
	/**
	 * Carries SELECT events out when rows or filters change, and delivers events to receiveEvent
	 * after activate registers this view.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	// Olap cube coordinates
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created in createView; its data area receives the tab sheet or table, or the security
	 * message when the query returns nothing.
	 */
	private IViewLayoutManager layoutManager;
	/**
	 * Translates member captions into tab titles, the security message and the view label.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;
	/**
	 * Only passed on to the PropertyLookup objects built in initTableData.
	 */
	@Inject
	private IBlobService blobService;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Monitor held for all of receiveEvent, so events from different threads are handled one at a
	 * time.
	 */
	private Object eventSynchronizer = new Object();

	// filter handling
	private WeightSupplementDatamart datamartInstance;
	/**
	 * Assigned in createView; it builds the filter UI and reports changes through filterChanged.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart; true means the limited query left rows out, which makes
	 * createComponents start a full fetch in the background.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level tab sheet or table layout in the data area, removed before a new one is added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	/**
	 * Keyed by column attribute name; initTableData marks the two ID columns as collapsed, and
	 * localeChanged pushes a new locale into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each TabSheet built by createTabSheet, one coordinate list per tab in tab order; the tab
	 * change listener copies the selected tab's list into coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container created by the most recent initTableData call; dataRefresh tries to update it
	 * in place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Reset on every getCellSet call and taken from the cell set when there is one.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * All tables of the current render; cleared in createComponents and filled by createTable.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Shared by every table's filter bar; created with the user's locale and updated in
	 * localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Only passes the parent, context and application to the base view; the fields are filled in
	 * createView, not here.
	 */
	@javax.inject.Inject
	public WeightSupplementTable(final VerticalLayout parent,
			final IEclipseContext context, final MApplication app) {
		super(parent, context, app);

	}

	/**
	 * Returns the live list, which is shared with each CellSetIndexedContainer and changed in
	 * place by createComponents, createTabSheet and the tab listener, one entry per cell set axis.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * limited=true asks the datamart for a partial result. operativeDtoContainer is cleared first,
	 * so a null cell set leaves none behind, and moreToLoad records whether rows were left out.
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
	 * Focuses the first table only; before createComponents has built one, or after a null query,
	 * it does nothing.
	 */
	@Focus
	public void setFocus() {
		if(tables != null && !tables.isEmpty())
			tables.get(0).focus();
	}

	/**
	 * initView runs first, and filterGenerator is assigned only in createView, so that method must
	 * have run by the time the filter listener is registered.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters from the same three sources as activate before the base view is torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Builds everything except the data: filter UI, layout manager, datamart instance and empty
	 * state collections. No query runs here. initDone is set last, so localeChanged touches
	 * nothing before these fields exist.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		// publish this table in the view context
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Vaadin counts this timeout in milliseconds, so typing in a filter field is reported
		// after half a second.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		this.datamartInstance = new WeightSupplementDatamart();
		this.datamartInstance.setUser(user);

		// The per-table key is read from the "Userinterface" configuration section, with false as
		// the default when it is not set.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean("Userinterface",
						"Table net.pelnono.app.pos.backoffice.tables.WeightSupplement showCaption",
						false);

		this.filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Fills ID filters from the perspective's stored selection and then, if one was filled or
	 * renderAllowed agrees, runs a limited query and rebuilds the data area. When the datamart
	 * reports more rows, a background thread fetches the full set and loads it into every table
	 * through UI.access.
	 */
	public void createComponents() {
		boolean render = false;

		// fill the id filters from the selection stored in the perspective
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// getSelectById returns false here, so only filters flagged isSelectbyid enter the branch;
		// with select-by-id on, the last filter in the list would be left out.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if ((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex))
			&& ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter
					.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList()
						.values()) {
					// Matches by suffix: a primary entity "a.b.WeightSupplement" matches a filter
					// entity "WeightSupplement".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// Cleared first so that a filter whose key has no stored selection ends
						// with empty SQL instead of keeping an earlier value.
						filter.setSql("");
						// check if id is selected by perspectiveContext (EMF
						// get)
						String key = primary.getEntityName() + "."
								+ primary.getAttributeName();
						// The selection is stored under the key entity name plus "." plus
						// attribute name, the same form that createTable writes.
						Object idSelectedObj = SelectionStore
								.getSelectionFromPerspectiveContext(
										getPart(), key);
						if (idSelectedObj != null) {
							// Turns the stored id into a SQL literal: Integer 42 gives 42, the
							// String abc gives 'abc', a UUIDHist gives its id field in quotes, and
							// any other type gives empty SQL.
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj)
										.toString());
							} else if (idSelectedObj instanceof java.lang.String) {
								filter.setSql("'"
										+ (java.lang.String) idSelectedObj
										+ "'");
							} else if (idSelectedObj instanceof org.eclipse.osbp.runtime.common.historized.UUIDHist) {
								filter.setSql("'"
										+ ((org.eclipse.osbp.runtime.common.historized.UUIDHist) idSelectedObj).id
										+ "'");
							} else {
								filter.setSql("");
							}
							// Set for any non-null stored value, including one of an unhandled
							// type whose SQL was left empty.
							render = true;
						}
					}
				}
			} 
		}
		// A null cell set shows the translated security message and returns before the data area
		// is cleared, so the old content stays visible.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), 
						layoutManager.getDataArea());
				return;
			}
			// The data area, coordinates and table list are all reset before building, because
			// createTabSheet and createTable append to them.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					// The full query runs off the UI thread; only the part that touches tables is
					// passed to UI.access, so it runs under the session lock.
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									// Each table gets a fresh container for the full cell set,
									// then its selection is restored from the perspective.
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										// The filter listener is added here only after the full
										// data has arrived, while the else branch adds it at once.
										filterGenerator.addFilterChangeListener(WeightSupplementTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared once the thread has started; the next getCellSet call sets it again
					// from the datamart.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(WeightSupplementTable.this);
				}
				// One zero per axis, so a three-axis cell set starts at [0, 0, 0]; createTabSheet
				// later sets the tab axes.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// Axes 0 and 1 form the table's rows and columns, so a cell set with fewer than
				// two axes is logged and not shown.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart WeightSupplement are needed to render WeightSupplement");
					return;
				}
				// Passes the axis count, so two axes give a single table and each further axis
				// adds one level of tab sheets.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes()
								.size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart WeightSupplement generates no results");
			}

		}

	}

	/**
	 * Always false in this class, so renderAllowed returns true and only filters flagged
	 * isSelectbyid are filled from the perspective.
	 */
	private boolean getSelectById() { return false; }

	/**
	 * Both methods accept the call and do nothing for this table.
	 */
	@SuppressWarnings("all")
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Read from the injected context on each call; nothing is cached.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses once per axis above two. With axisNo 3, axis 2 is the tab axis: for each of its
	 * positions, coordinateSystem[2] is set to the tab index, a copy is recorded for this tab
	 * sheet, and createTabSheet(cellSet, 2) builds that tab's table. With axisNo 4, each tab holds
	 * a tab sheet for axis 2. Tab titles join the translated member captions with " / ", for
	 * example "North / 2020".
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab is picked, the listener follows selected tabs down through nested tab
			// sheets to the innermost one and copies that tab's recorded coordinates into
			// coordinateSystem, so the shared list describes the visible slice.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					// A tab whose content is not a TabSheet is a leaf, and its position indexes
					// this tab sheet's list of recorded coordinates.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet
								.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the loop so that tabs.add below and the listener both find the
			// entry.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				getCoordinateSystem().set(axis, tabNo);
				// A copy is needed because the list is mutated again for later tabs and for inner
				// axes.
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
			// The tab sheet replaces the last child in component, so the caller receives the whole
			// tab sheet.
			component = tabsheet;
		} else {
			component = createTable(cellSet);
		}

		return component;
	}

	/**
	 * Creates one single-select, filterable table, adds it to tables, loads its data and attaches
	 * listeners that publish selection and save column collapse, order and width as user
	 * properties. The table is returned wrapped in a VerticalLayout.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Stored so that receiveEvent handles REFRESH only in the UI that built the tables.
		parentUi = UI.getCurrent();

		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);

		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		// Added before initTableData, so the background fetch in createComponents reaches this
		// table too.
		tables.add(table);

		initTableData(table, cellSet);
		
		// Reads the selected row index from either an Integer or a collection holding exactly one
		// Integer; anything else leaves -1, which takes the deselect path.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(final Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer)value;
				} else if (value instanceof Collection<?> && ((Collection<?>)value).size() == 1) {
					value = ((Collection<?>)value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer)value;
					}
				}
				// The row index is used directly as an index into this list, so row order and
				// primary key order must match.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__WeightSupplement__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old value is removed before the new one is put for the same key.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(
							MPerspective.class),
							EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.WeightSupplement.id",
							"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
	
					// Every other alias that has keys gets its own SELECT event and stored
					// selection, using its key at the same row index.
					for (String alias: datamartInstance.getPrimaryList().keySet()) {
						if (!"__WeightSupplement__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(
										MPerspective.class),
										EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
										idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					// On deselect the stored id is replaced by "xxx" for String or UUIDHist ids,
					// by -1 for Integer ids and by null otherwise, and that value is sent as a
					// SELECT.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.WeightSupplement.id");
					// Nothing is sent when the datamart has keys and no selection is stored.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null; 
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj =  "xxx";
						} 
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(
								MPerspective.class),
								EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.WeightSupplement.id",
								"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias: datamartInstance.getPrimaryList().keySet()) {
							if (!"__WeightSupplement__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(
											MPerspective.class),
											EventDispatcherCommand.SELECT, attribute,
											"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
									// For other aliases, the kind of value is chosen from the
									// alias's first key, because no row is selected to read it
									// from.
									Object idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
										idObj = "xxx";  
									} 
									if (idObj1 instanceof Integer) {
										idObj = -1;		
									}
									SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
											idObj);
									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
	
		// Saves "<class>.<columnId>.collapsed" as "true" when a column is collapsed and removes
		// the key when it is expanded; tableSettingsByUserProperties reads the same key back.
		table.addColumnCollapseListener(new ColumnCollapseListener() {
			public void columnCollapseStateChange(final ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
		
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
	
		// Saves the order as position-to-column-id, so the visible order [2, 0, 1] is stored as
		// {0:2, 1:0, 2:1}. The cast requires column ids to be Integers.
		table.addColumnReorderListener(new ColumnReorderListener() {
			public void columnReorder(final ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
	
		// Saves the new width as a string under "<class>.<columnId>.width", which is parsed back
		// in tableSettingsByUserProperties.
		table.addColumnResizeListener(new ColumnResizeListener() {
			public void columnResize(final ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
		
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Rebuilds the container on every call: registers lookups that collapse the two ID columns,
	 * wraps cellSet with the shared coordinateSystem, binds it to the table and reapplies the
	 * stored column settings. dataSourceContainer ends up holding the container of the table set
	 * up last.
	 */
	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
			attributeLookupMap.put("__WEIGHTSUPPLEMENT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
				attributeLookupMap.put("__POSITIONSUPPLEMENTTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");

		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * When a selection is stored and found among the primary keys, that row is selected and
	 * scrolled to mid-page. The else branch is reached only when the key list is empty, and then
	 * sends the same deselect events as the value listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__WeightSupplement__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// manage table selection according to EMF Context Object
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Centers the row: with index 40 and a page length of 15, the first visible
					// item becomes 33. For index 5 the result is -2, so the table does not scroll.
					int newIndex = index - pl /2;
					if(newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}	
				}	
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty()  || idSelectedObj != null) {
			Object idObj = null; 
			if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
				idObj =  "xxx";
			} 
			if (idSelectedObj instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.WeightSupplement.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(
					MPerspective.class),
					EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.WeightSupplement.id",
					"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
					idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			for (String alias: datamartInstance.getPrimaryList().keySet()) {
				// The list is fetched for every alias, but only aliases other than the main ID
				// that have keys produce an event.
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__WeightSupplement__ID__".equals(alias)) {
					if (!pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(
								MPerspective.class),
								EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
						Object idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";  
						} 
						if (idObj1 instanceof Integer) {
							idObj = -1;		
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/**
	 * Reconciles the stored column order with the table, then applies stored widths and collapses.
	 * If the stored map has as many entries as visible columns and is not the identity map, its
	 * values become the visible order, for example {0:2, 1:0, 2:1} gives 2, 0, 1 in the map's
	 * iteration order. A size mismatch, or a rejected order, overwrites the stored map with {0:0,
	 * 1:1, ...}.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// check if saved ids are different from the real table ids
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
						Object[] visibleColumns = visibleColumnsMap.values()
								.toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns",
						visibleColumnsPositions);
			}
		}
		
		// set column widths
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString()
							+ ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);

					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// collapse stored collapsed columns and "__ID__" columns
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null
						|| ((Integer) propertyId).intValue() >= 0
						&& ((Integer) propertyId).intValue() < headers.length && headers[(Integer) propertyId].contains("__ID__")) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Ignores events from another perspective while a row is selected. It tries to update the
	 * existing container with a limited query, falls back to renderData when there is no container
	 * or the update fails, then restores the selection on every table. Any exception is logged
	 * with its stack trace and not rethrown.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}		
		try {
			// When called without a current UI, it borrows the UI of the first table so that the
			// Vaadin calls below have a session.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}

			if (dataSourceContainer == null
					|| !dataSourceContainer.updateContainer(getCellSet(true))) {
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
	 * With select-by-id on, rendering needs at least one counted filter, every mandatory non-ID
	 * filter to have a selection, and any ID filter to have SQL. An ID filter with SQL sets the
	 * flag back to true, so {mandatory empty, ID set} passes but {ID set, mandatory empty} fails.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.getType() != DatamartFilter.FilterType.BY_ID) 
				&& (filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt += 1;
					if ((!filter.isOptional()) && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if (((filter.getType() == DatamartFilter.FilterType.BY_ID) 
				|| (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) 
				&& (!filter.getSql().isEmpty()))  {
					cnt += 1;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Does nothing before createView has set initDone, because the decorator, the tables and the
	 * lookups do not exist yet.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table: tables) {
				table.setLocale(locale);
			}
				for (String key : attributeLookupMap.keySet()) {
					attributeLookupMap.get(key).setLocale(locale);
				}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "WeightSupplement"));

		}
	}

	/**
	 * SELECT re-renders for one of the two id topics from another sender, when the perspective
	 * matches (a null perspective matches any) and the active part's "accepted_senders" list
	 * allows the sender (no list allows all). REFRESH, SAVE and DELETE on either entity clear the
	 * datamart cache before dataRefresh.
	 */
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {		
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// check perspective match
					if ((event.getPerspective() == null) || (perspective != null && event.getPerspective().equals(perspective))) { 
						// now filter to allowed senders - only accept senders
						// specified in E4 Accepted_senders
						if (((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
							// selectItem is evaluated for every foreign sender before the topic
							// test, so it runs even for topics that do not lead to a re-render.
							if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.WeightSupplement")
									// refresh if one of the following affected
									&& filterGenerator.selectItem(event, getSelectById())) {
								Boolean isTrue = false;
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.WeightSupplement.id");

								if (isTrue) {
									log.debug("case SELECT - sender:{}", event.getSender()
											);
									renderData();
											}
							}
						}
					}
				}	
				break;
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.WeightSupplement")
				&& UI.getCurrent() == parentUi
				) {
					if(topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType")
							|| topic.equals("net.pelnono.app.pos.common.entities.WeightSupplement")) {
						// Cleared first so that the refresh queries the database again instead of
						// serving cached results.
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.WeightSupplement")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType")
							|| topic.equals("net.pelnono.app.pos.common.entities.WeightSupplement")) {
						// The cache is cleared for every such event, but the refresh runs only
						// when the changed id is one the datamart currently holds.
						datamartInstance.clearCache();
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Matches a bare entity name by suffix. Topic "WeightSupplement" gives
				// ".WeightSupplement#", a suffix of
				// "net.pelnono.app.pos.common.entities.WeightSupplement#"; the fully qualified name
				// does not match.
				if("net.pelnono.app.pos.common.entities.PositionSupplementType#".endsWith("."+topic+"#") || 
				"net.pelnono.app.pos.common.entities.WeightSupplement#".endsWith("."+topic+"#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	
	}	
		
 	/**
 	 * A null filter is ignored. Otherwise the selection is broadcast with the filter's name as
 	 * topic and this view as sender, so receiveEvent here skips it, and this view refreshes
 	 * directly.
 	 */
 	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.WeightSupplement");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Both accessors only expose the field; nothing in this class updates it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
