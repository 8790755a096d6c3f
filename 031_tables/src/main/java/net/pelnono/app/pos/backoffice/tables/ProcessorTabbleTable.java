/*
 * Shows the results of the Processor datamart as a table inside a Vaadin view that lives in an
 * Eclipse e4 workbench, with nested tab sheets when the results have more than two axes.
 * createView builds the shared state: the datamart, the filter generator, the layout manager and
 * the lookup maps. createComponents fetches a cell set through getCellSet and then builds the tab
 * sheets and tables recursively through createTabSheet and createTable. A row selection in a table
 * is written into the perspective's SelectionStore and sent as SELECT events. Events received from
 * other parts, and filter changes, come back through receiveEvent and filterChanged into
 * dataRefresh or renderData. Column order, width and collapse state are saved to and restored from
 * the user's properties.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnReorderEvent;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
import com.vaadin.ui.TabSheet.SelectedTabChangeListener;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.backoffice.datamarts.ProcessorDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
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
 * Registers itself as a user-locale, event-dispatcher and filter-change listener. activate uses
 * filterGenerator, which only createView assigns, so createView must have run by the time activate
 * adds the filter listener.
 */
@SuppressWarnings("restriction")
public class ProcessorTabbleTable extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/** The logger. */
	private static Logger log = LoggerFactory.getLogger(new StringBuilder(
			"tables.").append(ProcessorTabbleTable.class.getName()).toString());

	/**
	 * Becomes true only at the end of createView. localeChanged does nothing until then, because
	 * the decorator, lookup map and layout manager it updates are created in createView.
	 */
	private boolean initDone = false;
	/**
	 * Set true after a row selection is sent and false after a deselect is sent. While it is true,
	 * dataRefresh ignores events that come from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;

	/**
	 * Holds the UI that was current when the last table was built. REFRESH events are handled only
	 * while UI.getCurrent() is this same instance.
	 */
	private UI parentUi;

	/** The eclipse context. */
	@Inject
	private IEclipseContext eclipseContext;

	/** The user. */
	@Inject
	private IUser user;

	/** The event dispatcher. */
	@Inject
	private IEventDispatcher eventDispatcher;

	/** The coordinate system. */
	private ArrayList<Integer> coordinateSystem;

	/** The layout manager. */
	private IViewLayoutManager layoutManager;

	/**
	 * Translates member captions, the security message and the view label. It is also passed to
	 * the filter decorator and to each PropertyLookup.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/** the IBlobService */
	@Inject
	private IBlobService blobService;

	/**
	 * Backs the base class's getLastRefresh and setLastRefresh pair and starts at 0.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so each view instance handles one dispatcher event
	 * at a time.
	 */
	private Object eventSynchronizer = new Object();

	/**
	 * Created in createView. It supplies the filters, the cell sets (limited and full), the
	 * primary key lists per alias and the cache that SAVE, DELETE and REFRESH events clear.
	 */
	private ProcessorDatamart datamartInstance;

	/** Binding of datamart and filters' view */
	private IDatamartFilterGenerator filterGenerator;

	/** indicator to refresh in background */
	private boolean moreToLoad = false;

	/** The data component */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/** lookup maps for converters and formatters */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** map to store tabSheet items coordinates */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/** container datasource */
	private CellSetIndexedContainer dataSourceContainer;

	/**
	 * Replaced on each getCellSet call and again when the background fetch in createComponents
	 * completes.
	 */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by createTable is added here before its data is loaded. createComponents
	 * clears it on each rebuild. setFocus focuses the first table, and dataRefresh and
	 * localeChanged iterate over all of them.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	/**
	 * Passed into each PropertyLookup created in initTableData.
	 */
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * A single decorator shared by every table. localeChanged updates its locale.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Instantiates a new processor tabble table.
	 * 
	 * @param parent
	 *            the parent
	 * @param context
	 *            the context
	 * @param application
	 *            the application
	 */
	@Inject
	public ProcessorTabbleTable(VerticalLayout parent,
			IEclipseContext context, MApplication application) {
		// Hands the parent layout, context and application to the hybrid view base class.
		super(parent, context, application);
	}

	/**
	 * Get the coordinate system.
	 * 
	 * @return cS - the coordinate system as int array
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the field itself, not a copy. It is the same list that createComponents resets,
		// that the tab-change listener overwrites and that initTableData hands to the container.
		// Clearing or changing it therefore changes what all of them see.
		return coordinateSystem;
	}

	/**
	 * get cellset according to datamart selected.
	 *
	 * @param limited
	 *            flag
	 * @return DerivedCellSet containing the Data
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null cell set, which createComponents treats as "not
		// authorized", leaves no container from an earlier fetch.
		operativeDtoContainer = null;
		// build new CellSet with setups
		DerivedCellSet cellSet = datamartInstance
				.getResults(limited, getTaskOperativeDtoClass(),
						getTaskInitialOperativeDtos());
		// set the indicator to more data
		moreToLoad = datamartInstance.isMoreToLoad();
		// moreToLoad was read from the datamart just before this, so it reflects this call even
		// when the cell set is null.
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * react on focus
	 */
	@Focus
	public void setFocus() {
		// A focus request can arrive before any table exists, or after a render that produced none
		// because there were fewer than two axes.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * On activation.
	 */
	@PostConstruct
	public void activate() {
		// The base view is initialised first. The three listener registrations follow, and
		// deactivate undoes them in the same order before destroying the view.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * On deactivation
	 */
	@PreDestroy
	public void deactivate() {
		// Removes the same three registrations that activate added, then lets the base class
		// destroy the view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table so that other code can look it up from
		// the context.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Filter text typed into a table's filter bar is applied 500 milliseconds after typing
		// stops.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// The datamart must exist before the filter generator, which is built around it.
		datamartInstance = new ProcessorDatamart();
		datamartInstance.setUser(user);
		// Reads the showCaption flag from the "Userinterface" configuration, defaulting to false
		// when it is not set.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean(
						"Userinterface",
						"Table net.pelnono.app.pos.backoffice.tables.ProcessorTabble showCaption",
						false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption, 10);
		// Filter widgets are placed through the layout manager, so the layout manager is
		// initialised on the parent first.
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, after every structure that localeChanged touches has been created.
		initDone = true;
	}

	/**
	 * Creates the components of view. For several cell set axes a number of
	 * tab-sheet axes are built. The content such as a table or a grid is
	 * created recursively.
	 */
	@Override
	public void createComponents() {
		// allow temporarily single Primary injection without renderAllowed
		boolean render = false;

		// Before fetching, feeds selections stored in the perspective into BY_ID and BY_HISTUUID
		// filters. Because getSelectById always returns false, only filters whose isSelectbyid is
		// true are handled here. A filter applies to a primary whose entity name ends with "."
		// plus the filter's entity name.
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// lastIndexOf compares by equals, so the last filter and any filter equal to it count as
		// last.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// if not selectbyid then filter is generated OR
			// if selectable by id and beyond single natural filters
			// if ==> then all the BY_ID filters
			if (filter.isSelectbyid()
					|| (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == FilterType.BY_ID
						|| filter.getType() == FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance
							.getPrimaryList().values()) {
						// check in datamart datamartPrimary filterpoint, if it
						// is a BY_ID or BY_HISTUUID
						if (primary.getEntityName().endsWith(
								new StringBuilder(".").append(filter
										.getEntityName()).toString())) {
							// reset the filter clause
							filter.setSql("");
							// if thats so, check, if a selection from outside
							// is stored on the same primary
							String key = new StringBuilder(
									String.valueOf(primary.getEntityName()))
									.append(".")
									.append(primary.getAttributeName())
									.toString();
							// The key has the form "<entity name>.<attribute name>". This is the
							// same form that the selection listeners in createTable and
							// manageSelection write.
							Object idSelectedObj = SelectionStore
									.getSelectionFromPerspectiveContext(
											getPart(), key);
							// Without a stored selection the filter keeps the empty SQL set just
							// above.
							if (idSelectedObj != null) {
								// and transform the selection object to
								// setup the filter
								if (idSelectedObj instanceof Integer) {
									// An Integer id goes in unquoted. For example, 42 becomes the
									// SQL value 42.
									filter.setSql(((Integer) idSelectedObj)
											.toString());
								} else if (idSelectedObj instanceof String) {
									// A String id is quoted and any embedded single quote is
									// doubled. For example, O'Neil becomes 'O''Neil'.
									filter.setSql(new StringBuilder("'")
											.append(((String) idSelectedObj).replace("'", "''"))
											.append("'").toString());
								} else if (idSelectedObj instanceof UUIDHist) {
									// For a UUIDHist only its id field is used, quoted the same
									// way as a String.
									filter.setSql(new StringBuilder("'")
											.append(String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''"))
											.append("'").toString());
								} else {
									// force datamart reset
									filter.setSql("");
								}
								// Any stored selection forces rendering even when renderAllowed
								// would refuse.
								render = true;
							}
						}
					}
				}
			}
		}
		// renderAllowed returns true while getSelectById is false, so this block normally always
		// runs.
		if (render || renderAllowed()) {
			// The first fetch is limited. If the datamart reports more rows, a full fetch follows
			// in the background.
			DerivedCellSet cellSet = getCellSet(true /* limitation */);

			// A null cell set is handled as a lack of authorization: the message replaces the data
			// area and nothing is built.
			if (cellSet == null) { // not authorized
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// The old components, coordinates and table list are cleared before the rebuild, so no
			// leftovers from an earlier render stay reachable.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				// When the limited fetch left rows out, a new thread fetches the unlimited cell
				// set. UI.access then reloads every table and re-applies the stored selection
				// under the UI's session lock.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// Runs outside the UI thread. The full result is fetched here before
							// any table is touched.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									// Updated inside access so that it changes together with the
									// tables it belongs to.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator
												.addFilterChangeListener(ProcessorTabbleTable.this);
									}
								}
							});
						}
					};
					// The thread is started and moreToLoad is reset at once, so this render does
					// not start a second fetch.
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				} else {
					// Without a background fetch the filter listener is registered straight away.
					// Otherwise the background callback registers it once per table.
					filterGenerator.addFilterChangeListener(this);
				}
				// The coordinate list gets one zero per axis. For example, a cell set with 3 axes
				// starts as [0, 0, 0].
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				// Removes the component from an earlier render before the new one is added.
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Axes 0 and 1 form the table itself, so fewer than two axes leaves nothing to
				// show.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart Processor are needed to render ProcessorTabble");
				} else {
					// Starts the recursion with the axis count. The tab sheets cover every axis
					// above index 1.
					dataComponent = createTabSheet(cellSet, cellSet.getAxes()
							.size());
					if (dataComponent != null) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(
								dataComponent, 1);
					}
				}
			} else {
				log.error("referenced datamart Processor generates no results");
			}
		}
	}

	/**
	 * Input is ignored by this view.
	 * 
	 * @param input
	 *            the new input
	 */
	@Override
	public void setInput(Object input) {
	}

	/**
	 * Manual input is ignored by this view.
	 * 
	 * @param enableManualInput
	 *            the new enable manual input
	 */
	@Override
	public void setEnableManualInput(boolean enableManualInput) {
	}

	/**
	 * Checks if is select by id.
	 * 
	 * @return true, if is select by id
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Gets the session.
	 * 
	 * @return the session
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Method creating TabSheet components recursively into the corresponding
	 * tab-axis-levels. an array list will accumulate the coordinates of the
	 * selected tabSheet components. So always the table is reachable that holds
	 * the data for the current data selection.
	 * 
	 * @param cellSet
	 *            datamart cellSet with result data.
	 * @param axisNo
	 *            number of axis containing table.
	 *
	 * @return component dataComponent.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		// With axisNo 2 the call returns a table. Otherwise it builds a tab sheet over axis
		// axisNo-1, with one tab per position, each holding the result of recursing with that
		// axis. For example, 3 axes give a sheet over axis 2 with a table in each tab. 4 axes give
		// a sheet over axis 3 whose tabs are sheets over axis 2.
		Component component = null;
		if (axisNo != 2) { // TableSheet
			final Integer axis = axisNo.intValue() - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change the shared coordinate list is replaced by the coordinates recorded
			// for the tab now selected, following nested selections down to the innermost level.
			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Only sheets registered in tabSheets have recorded coordinates.
					if (tabSheets.containsKey(event.getTabSheet())) {
						// clear former coordinates
						getCoordinateSystem().clear();
						// copy new coordinates into the array
						getCoordinateSystem().addAll(
								getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are themselves tab sheets. At the first tab
				// that is not a tab sheet, its position in that sheet indexes that sheet's list of
				// recorded coordinates.
				private java.util.Collection<? extends Integer> getCoordinates(
						TabSheet tS) {
					if (!(tS.getSelectedTab() instanceof TabSheet)) {
						int index = tS.getTabPosition(tS.getTab(tS
								.getSelectedTab()));
						return tabSheets.get(tS).get(index);
					} else {
						return getCoordinates((TabSheet) tS.getSelectedTab());
					}
				}

			});
			// Registered before its tabs are built. Each tab then appends one coordinate snapshot
			// in tab order, so the list index matches the tab position.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);

			// tabNo counts the positions on this axis and becomes this axis's coordinate for each
			// tab.
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of the position's members with " /
				// ". For example, members with captions A and B give the title "A / B".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), member.getCaption());
					} else {
						title = new StringBuilder(String.valueOf(title))
								.append(" / ")
								.append(dslMetadataService.translate(user
										.getLocale().toLanguageTag(),
												member.getCaption()))
								.toString();
					}
				}
				// Sets this axis's entry to the tab index and stores a copy. The deeper recursion
				// below then writes the lower axes into the shared list.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));

				// Recurses one axis lower. At axis 2 this produces the table layout.
				component = createTabSheet(cellSet, axis /* new axis */);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				// Advances the coordinate for the next position on this axis.
				tabNo++;
			}
			return tabsheet;

		} else { // Table
			// At the lowest level the table is built for whatever coordinates the shared list
			// holds at this point.
			return createTable(cellSet);
		}
	}

	/**
	 * Creates the table component and does the initialization with data. Table
	 * resides in a vertical layout that may render together with context menu
	 * extras.
	 * 
	 * @param cellSet
	 *            datamart cellSet with result data.
	 *
	 * @return the layout containing the table.
	 * 
	 */
	public Component createTable(DerivedCellSet cellSet) {
		// Builds one single-select, filterable table in its own layout. The table is registered in
		// tables and filled before its listeners are attached.
		final CellSetFilterTable table = new CellSetFilterTable();

		// Remembers the UI that built this table, for the REFRESH check in receiveEvent.
		parentUi = UI.getCurrent();

		final VerticalLayout tableLayout = new VerticalLayout();

		// tables fetch data and popup context menu
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true); // column menu
		table.setColumnReorderingAllowed(true); // column menu
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);

		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		// Added before initTableData, so the table is already registered if loading its data
		// fails.
		tables.add(table);
		initTableData(table, cellSet);
		// Turns the selected row index into ids and publishes them. Selecting a row stores the
		// Processor id, and the same row's id for each other primary alias, in the perspective's
		// SelectionStore and sends a SELECT event for each. Clearing the selection sends the same
		// events with a substitute id of the same kind instead.
		table.addValueChangeListener(new ValueChangeListener() {
			/**
			 * listen to value change events
			 * 
			 * @param event
			 *            the event
			 */
			@Override
			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// The value can be an Integer item id, or a collection when multi-select is on. A
				// collection counts only when it holds exactly one Integer.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof java.util.Collection<?>) {
					if (((java.util.Collection<?>) value).size() == 1) {
						value = ((java.util.Collection<?>) value).iterator()
								.next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
				// The row index is used directly as an index into this key list, so rows and keys
				// must share the same order.
				List<Object> primaryListKeys = datamartInstance
						.getPrimaryListKeys("__Processor__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get((int) selection);
					// The old value is removed before the new one is put for the same key.
					SelectionStore
							.removeSelectionFromPerspectiveContext(
									part,
									"net.pelnono.app.pos.common.entities.Processor.id",
									null);
					SelectionStore
							.putSelectionToPerspectiveContext(
									part,
									"net.pelnono.app.pos.common.entities.Processor.id",
									idObj);
					// Marks that this view now owns a selection, which makes dataRefresh ignore
					// events from other perspectives.
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Processor.id",
							"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every alias except the Processor one that has keys gets the key at the same
					// row index, stored and sent under "<entity>.<attribute>".
					for (String alias : datamartInstance.getPrimaryList()
							.keySet()) {
						if (!"__Processor__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias)
									.isEmpty()) {
								String attribute = new StringBuilder(
										String.valueOf(datamartInstance
												.getPrimaryList().get(alias)
												.getEntityName()))
										.append(".")
										.append(datamartInstance
												.getPrimaryList().get(alias)
												.getAttributeName()).toString();
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute,
										"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
								idObj = datamartInstance.getPrimaryListKeys(
										alias).get((int) selection);
								SelectionStore
										.removeSelectionFromPerspectiveContext(
												part, attribute, null);
								SelectionStore
										.putSelectionToPerspectiveContext(
												part, attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					// Runs when no row is selected or no Processor keys exist.
					Object idSelectedObj = SelectionStore
							.getSelectionFromPerspectiveContext(getPart(),
									"net.pelnono.app.pos.common.entities.Processor.id");
					// if datamart is not declaring a BY_ID filter a deselect
					// event has to be sent, otherwise a BY_ID selection has
					// occurred from elsewhere and is lying deep in the filter
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						// The replacement id follows the type of the stored one: "xxx" for a
						// String or UUIDHist, -1 for an Integer, otherwise null.
						Object idObj = null;
						if (idSelectedObj instanceof String
								|| idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore
								.removeSelectionFromPerspectiveContext(
										part,
										"net.pelnono.app.pos.common.entities.Processor.id",
										null);
						SelectionStore
								.putSelectionToPerspectiveContext(
										part,
										"net.pelnono.app.pos.common.entities.Processor.id",
										idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Processor.id",
								"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList()
								.keySet()) {
							if (!"__Processor__ID__".equals(alias)) {
								if (!datamartInstance
										.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = new StringBuilder(
											String.valueOf(datamartInstance
													.getPrimaryList()
													.get(alias).getEntityName()))
											.append(".")
											.append(datamartInstance
													.getPrimaryList()
													.get(alias)
													.getAttributeName())
											.toString();
									evnt = new EventDispatcherEvent(
											getContext().get(
													MPerspective.class),
											EventDispatcherEvent.EventDispatcherCommand.SELECT,
											attribute,
											"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
									// Only the type of the alias's first key matters here. It
									// decides between "xxx", -1 and null in the same way as above.
									Object idObj1 = datamartInstance.getPrimaryListKeys(
											alias).get(0);
									idObj = null;
									if (idObj1 instanceof String
											|| idObj1 instanceof UUIDHist) {
										idObj = "xxx";
									}
									if (idObj1 instanceof Integer) {
										idObj = -1;
									}
									SelectionStore
											.removeSelectionFromPerspectiveContext(
													part, attribute, null);
									SelectionStore
											.putSelectionToPerspectiveContext(
													part, attribute, idObj);
									evnt.addItem(EventDispatcherDataTag.ID,
											idObj);
									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				// Dumps the perspective's stored selections after each change.
				SelectionStore
						.dumpSelectionOfPerspective(ProcessorTabbleTable.this
								.getPart());
			}
		});
		// add collapse listener for save user properties
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(
					CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass on this anonymous listener yields this view class, so the key
				// matches the one used when the settings are read back.
				String propertyKey = new StringBuilder(
						String.valueOf(getClass().getEnclosingClass()
								.getCanonicalName())).append(".")
						.append(columnId.toString()).append(".collapsed")
						.toString();
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// Saves the new order as a map from position to column id under "<view class>.columns".
		// The cast requires column ids to be Integers.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = new StringBuilder(String.valueOf(getClass().getEnclosingClass().getCanonicalName())).append('.').append("columns").toString();
				if(source instanceof CellSetFilterTable){
					// column order in the table changed
					// store the positions of the columns
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					// Column i of the visible order is stored under key i. For example, after
					// swapping the first two of three columns, the map becomes {0:1, 1:0, 2:2}.
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if(visibleColumns != null){
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		
		// add resize listener for save user properties
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			// Saves the new width in pixels as a string under "<view class>.<column>.width".
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						new StringBuilder(String.valueOf(getClass()
								.getEnclosingClass().getCanonicalName()))
								.append(".").append(columnId.toString())
								.append(".width").toString(),
						String.valueOf(width));
			}
		});

		// Ensures selection changes reach the server immediately so the value-change listener
		// fires.
		table.setImmediate(true); // react at once when something is selected
		return tableLayout;
	}

	/**
	 * Inits the table data and puts the content to the data model view.
	 * 
	 * @param table
	 *            the table
	 * @param cellSet
	 *            cellset containing result data
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Both id columns get a lookup flagged to collapse. The map entries are replaced on every
		// call.
		attributeLookupMap.put("__PROCESSINGTYPE__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService, blobService, user
						.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__PROCESSOR__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService, blobService, user
						.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// The container is built from the cell set and the shared coordinate list, which selects
		// the slice for the current tab.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		// addExtras is called after the table is bound to the container.
		dataSourceContainer.addExtras(table);
		// Stored user settings are applied after the data is bound, because they address the
		// container's column ids.
		tableSettingsByUserProperties(table);
	}

	/**
	 * Manage selection.
	 * 
	 * @param table
	 *            the table
	 */
	public void manageSelection(CellSetFilterTable table) {
		// Restores a stored Processor selection into the table, or, when this datamart has no
		// Processor keys, publishes deselect events for every primary alias.
		List<Object> primaryListKeys = datamartInstance
				.getPrimaryListKeys("__Processor__ID__");
		// check out the selection from the stored selection
		MPart part = getPart();
		Object idSelectedObj = SelectionStore
				.getSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.Processor.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// indexOf uses equals, so the stored id must equal a key in type and value to be
			// found.
			int index = primaryListKeys.indexOf(idSelectedObj /*natural primary*/);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so that the selected row sits about mid-page. For example, index 30
					// with page length 15 makes 23 the first visible row. If the result is 0 or
					// less, the scroll position is left unchanged.
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Runs whenever the id was found and the table has items, even when the index is
				// not among the table's ids.
				table.sanitizeSelection();
			}
		} else if(primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj = null;
			if (idSelectedObj instanceof String
					|| idSelectedObj instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idSelectedObj instanceof Integer) {
				idObj = -1;
			}
			SelectionStore
					.removeSelectionFromPerspectiveContext(
							part,
							"net.pelnono.app.pos.common.entities.Processor.id",
							null);
			SelectionStore.putSelectionToPerspectiveContext(
					part,
					"net.pelnono.app.pos.common.entities.Processor.id",
					idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.Processor.id",
					"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
			evnt.addItem(EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// The other aliases with keys get a replacement id chosen from the type of their first
			// key, in the same way as in the table's deselect branch.
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__Processor__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance
							.getPrimaryList().get(alias);
					String attribute = new StringBuilder(String.valueOf(pL4alias
							.getEntityName())).append(".")
							.append(pL4alias
									.getAttributeName())
							.toString();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
					Object idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String
							|| idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore
							.removeSelectionFromPerspectiveContext(
									part, attribute, null);
					SelectionStore
							.putSelectionToPerspectiveContext(
									part, attribute, idObj);
					evnt.addItem(EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendDeselectEvent {}",
							evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}

		}
	}

	/**
	 * Applies the saved column order, widths and collapse states that createTable's listeners
	 * store. A saved order that does not fit the current columns is replaced by the identity
	 * order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(new StringBuilder(String.valueOf(getClass().getCanonicalName())).append(".columns").toString());
		boolean modifiedVisibleColumns = false;
		boolean resetStoredPositions = false;
		// read the positions of the columns
		if (visibleColumnsMap != null) {
			// A saved order whose size differs from the number of visible columns is treated as
			// stale.
			resetStoredPositions = true; // suppose reset is necessary
			Set<Object> keySet = visibleColumnsMap.keySet();
			// otherwise check if all columns where stored that are requested
			// now
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// An order that maps every position to the same column is the default, so only a
				// permutation is applied.
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						// The map's values, in its iteration order, become the visible columns. A
						// column the table rejects causes a reset.
						Object[] visibleColumns = visibleColumnsMap.values()
								.toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error(
								"tableSettingsByUserProperties: exception ignored",
								e);
						resetStoredPositions = true;
					}
				}
			}
		}
		if(resetStoredPositions){
			log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
			Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
			Object[] visibleColumns = table.getVisibleColumns();
			for (int i = 0; i < visibleColumns.length; i++) {
				// The identity order maps i to i for each visible column. For example, 3 columns
				// give {0:0, 1:1, 2:2}.
				visibleColumnsPositions.put(i,i);
			}
			user.addToProperties(new StringBuilder(String.valueOf(getClass().getCanonicalName())).append(".columns").toString(), visibleColumnsPositions);
		}
		
		// read the sizes of the visible columns
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user
					.getColumnUtil()
					.getColumnWidth(
							new StringBuilder(String.valueOf(getClass()
									.getCanonicalName())).append(".")
									.append(visibleId.toString())
									.append(".width").toString());
			if (widthStr != null) {
				try {
					// A width that is not a number raises NumberFormatException, which is an
					// IllegalArgumentException, so it is logged and skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// collapse stored collapsed columns and all caption containing "__ID__" columns
		String[] headers = table.getColumnHeaders();
		// A column is collapsed if a collapse flag is saved for it, or if its header contains
		// "__ID__". A property id outside the header range counts as false.
		for (Object propertyId : table.getContainerDataSource()
				.getContainerPropertyIds()) {
			String collapsedColumn = user
					.getColumnUtil()
					.getColumnCollapsed(
							new StringBuilder(String.valueOf(getClass()
									.getCanonicalName())).append(".")
									.append(propertyId).append(".collapsed")
									.toString());
			try {
				if (collapsedColumn != null
						|| ((((Integer) propertyId) < 0 || ((Integer) propertyId) >= headers.length) ? (false)
								: headers[((Integer) propertyId).intValue()]
										.contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'",
						collapsedColumn, e);
			}
		}
	}

	/**
	 * update components containing dynamic data content.
	 * 
	 * @param event
	 *            the event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// perspective based change on filter and selection values
		if (isSelected) {
			// While this view owns a selection, events from another perspective are ignored.
			// Events without a perspective still pass.
			if (event != null) {
				if (event.getPerspective() != null) {
					if (!event.getPerspective().equals(getPerspective())) {
						log.debug("ignore refresh from different perspective due to selection");
						return;
					}
				}
			}
		}
		try {
			// When called without a current UI, the first table's UI is borrowed so that the
			// component updates have a UI to work in.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					// fill once
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update from a new limited fetch first. If there is no container or
			// the update fails, renderData rebuilds everything.
			if (dataSourceContainer == null
					|| !dataSourceContainer
							.updateContainer(getCellSet(true /* limitation */))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Re-applies the stored selection after the data changed.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any failure is logged with its full stack trace and not rethrown, so a faulty
			// refresh does not break the event dispatch that called it.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Always renders unless selection by id is active. Then every non BY_ID
	 * filter must be optional or have a value, a BY_ID filter with a value
	 * assigned as sql allows rendering, and at least one filter must count.
	 * 
	 * @return true, if r allowed
	 */
	public boolean renderAllowed() {
		// Because getSelectById always returns false, the method returns true from its last line.
		// The counting below does not run while that holds.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID
						|| filter.getType() == FilterType.BY_HISTUUID) {
					if (filter.getType() == FilterType.BY_ID
							|| filter.getType() == FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) { // provide one data
															// range
							cnt++;
							allOptionalOrSet = true;
						}
					}
				} else { // count up not optional or optional with value
					cnt++;
					if (filter.isOptional()) { // one may lack in case of
												// optional
						continue;
					}
					// A required filter with no selected data blocks rendering.
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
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
	 * On locale changed.
	 * 
	 * @param locale
	 *            the locale
	 */
	@Override
	public void localeChanged(Locale locale) {
		// Pushes the new locale into every component that formats or translates, then retranslates
		// the view label.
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
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "ProcessorTabble"));
		}
	}

	/**
	 * receive events.
	 * 
	 * @param event
	 *            the event
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// SELECT re-renders only for this perspective's Processor or ProcessingType topics.
		// REFRESH, SAVE, DELETE and FINISHED refresh the data. Each case skips events whose sender
		// is this view, except FINISHED.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {

			case SELECT:
				// respond to select events within the active perspective of
				// this view and left out own source
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				// Without an active perspective in the context, SELECT events are dropped.
				if (perspective != null) {
					// The active part's "accepted_senders" list limits which senders are obeyed. A
					// missing list accepts every sender.
					MPart currentPart = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) currentPart
							.getTransientData().get("accepted_senders");
					// if incoming request from parts, that are not on this
					// perspective, they must be ignored.
					if (event.getPerspective() != null && 
							perspective != null &&
							!event.getPerspective().equals(perspective)
							) {
						break;
					}
					if ((allowedSenderParts == null || allowedSenderParts
							.contains(event.getSender()))
							&& !event.getSender()
									.equals("net.pelnono.app.pos.backoffice.tables.ProcessorTabble")) {
						// renderData runs only if the filter generator accepts the selection and
						// the topic is one of the two entity id attributes.
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue
									|| topic.equals("net.pelnono.app.pos.common.entities.ProcessingType.id");
							isTrue = isTrue
									|| topic.equals("net.pelnono.app.pos.common.entities.Processor.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}",
										event.getSender());
								renderData();
							}
						}
					}
				}
				break;
			// REFRESH is handled only in the UI that built the tables, and only for the two exact
			// entity names. The datamart cache is cleared first so the refresh reads new data.
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessorTabble")
						&& UI.getCurrent()== parentUi
						&& (topic.equals("net.pelnono.app.pos.common.entities.ProcessingType")
						|| topic.equals("net.pelnono.app.pos.common.entities.Processor"))) {
					// accept
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			// SAVE and DELETE clear the cache, then refresh only when the datamart reports that it
			// contains the event's ID.
			case SAVE:
			case DELETE:
				if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessorTabble")
						&& (topic.equals("net.pelnono.app.pos.common.entities.ProcessingType")
						|| topic.equals("net.pelnono.app.pos.common.entities.Processor"))){
					datamartInstance.clearCache();
					if(datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))){
						dataRefresh(event);
					}
				}
				break;
			// The topic is matched by suffix: a topic of "Processor" becomes ".Processor#", which
			// ends "net.pelnono.app.pos.common.entities.Processor#", so short entity names are
			// accepted. The trailing "#" keeps "Processor" from matching a longer name such as
			// "ProcessorX".
			case FINISHED:
				if ("net.pelnono.app.pos.common.entities.ProcessingType#"
						.endsWith(new StringBuilder(".").append(topic).append(
								"#").toString())
						|| "net.pelnono.app.pos.common.entities.Processor#"
								.endsWith(new StringBuilder(".").append(topic)
										.append("#").toString())) {
					dataRefresh(event);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * filterChanged - operate on different values of datamart filter.
	 * 
	 * @param changedFilter
	 *            the changed filter
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// Forwards a filter change as a SELECT event whose topic is the filter's name and whose
		// data is its selection, then refreshes this view with the same event. A null filter is
		// ignored.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.ProcessorTabble");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}

	}

	/**
	 * Returns the time value the base class last stored through setLastRefresh.
	 */
	@Override
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the time the base class passes in for getLastRefresh to return.
	 */
	@Override
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
