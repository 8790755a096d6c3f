/*
 * Shows the results of the Department datamart as filterable, selectable Vaadin tables inside an
 * Eclipse e4 view, and keeps the selected row in sync with other parts of the perspective.
 * createView builds the datamart, the filter bar and the shared state; createComponents fetches a
 * cell set and builds nested tab sheets down to tables, sometimes followed by a full fetch in a
 * background thread. Selecting a row writes the primary keys to the perspective's SelectionStore
 * and sends SELECT events. Incoming dispatcher events and filter changes lead to renderData or
 * dataRefresh. Column order, widths and collapse flags are saved to user properties and applied
 * again on every data load.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.data.Property.ValueChangeEvent;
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
import com.vaadin.ui.TabSheet.SelectedTabChangeListener;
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

import net.pelnono.app.pos.backoffice.datamarts.DepartmentDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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

@SuppressWarnings("all")
public class DepartmentTable extends AbstractHybridVaaclipseView implements
		UserLocaleListener,
		SynchronizingReceiver,
		IE4Table,
		FilterChangeListener {

	/** The logger. */
	private static Logger LOGGER = LoggerFactory.getLogger("tables."
			+ DepartmentTable.class.getName());

	/** The init done. */
	private boolean initDone = false;
	/**
	 * Set to true when a row selection is published and to false when a deselection is published;
	 * dataRefresh uses it to ignore refresh events from other perspectives while this table holds
	 * a selection.
	 */
	private boolean isSelected = false;

	/** The parent. */
	private VerticalLayout parent;

	/**
	 * UI that was current when the last table was created; receiveEvent drops REFRESH events that
	 * arrive while a different UI is current.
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

	/** The dsl metadata service. */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/**
	 * Passed to every PropertyLookup created in initTableData.
	 */
	@Inject
	private IBlobService blobService;

	/** The last refresh. */
	private long lastRefresh = 0;

	/** The last owner. */
	private Object lastOwner;

	/**
	 * Lock that serializes receiveEvent, so concurrent dispatcher events are handled one at a
	 * time.
	 */
	private Object eventSynchronizer = new Object();

	/**
	 * Created in createView and used for every fetch, for the filter list and for the primary key
	 * lists that map row indexes to entity ids.
	 */
	private DepartmentDatamart datamartInstance;
	/**
	 * Created in createView; activate registers this view on it right after super.initView(), so
	 * it must already be set by then.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; when true, createComponents starts a
	 * second, full fetch and then clears the flag.
	 */
	private boolean moreToLoad = false;

	/**
	 * Top-level tab sheet or table layout in the data area; it is removed before a replacement is
	 * added, so the area never holds two copies.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/** The attribute lookup map. */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** The tab sheets. */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/** The Data source container. */
	private CellSetIndexedContainer dataSourceContainer;

	/** The OperativeDto container. */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every CellSetFilterTable built by createTable. The list is emptied before each rebuild and
	 * read by focus, background fetch, refresh and locale handling.
	 */
	private ArrayList<CellSetFilterTable> tables;

	/** The rendering engine. */
	@Inject
	private IPresentationEngine renderingEngine;

	/** The theme resource service. */
	@Inject
	private IThemeResourceService themeResourceService;

	/** The table filter decorator. */
	private TableFilterDecorator tableFilterDecorator;

	
	
	private ByteArrayInputStream is=null;
	
	/**
	 * Instantiates a new department view.
	 * 
	 * @param parent
	 *            the parent
	 * @param context
	 *            the context
	 * @param app
	 *            the app
	 */
	@Inject
	public DepartmentTable(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Gets the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first, so that a null cell set leaves no stale container from an earlier fetch.
		operativeDtoContainer = null;

		// The limited flag is passed through unchanged; createComponents passes true for the first
		// fetch and false for the background fetch. moreToLoad then records whether the datamart
		// reports further rows.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * sets initial focus.
	 */

	@Focus
	public void setFocus() {
		// The list is null before createView and empty before any table is built, so focus is only
		// requested when a table exists.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * activates ui event listeners.
	 */
	public @PostConstruct void activate() {
		// Listeners are registered only after the view is initialized, because filterGenerator is
		// null until then.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * deactivates ui event listeners.
	 */
	public @PreDestroy void deactivate() {
		// Undoes the three registrations made in activate before the view is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Publishes this view in its context under IE4Table so it can be looked up through that
		// interface.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Filter text edits take effect after a 500 ms delay instead of on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		datamartInstance = new DepartmentDatamart();
		datamartInstance.setUser(user);

		// Whether the filter bar shows captions is read from the "Userinterface" configuration,
		// defaulting to false.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean("Userinterface",
						"Table net.pelnono.app.pos.backoffice.tables.Department showCaption",
						false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption,10);

		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// From here on localeChanged acts; locale changes that arrive earlier are ignored.
		initDone = true;
	}

	/**
	 * Creates the initial components.
	 */
	public void createComponents() {
		// Before fetching, filters marked select-by-id take their SQL value from the id stored in
		// the perspective. Example: a stored Integer 7 gives "7", a String ab gives "'ab'", and a
		// UUIDHist gives its id in single quotes.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		final int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById is always false here, so only filters flagged with isSelectbyid get
			// past this test, and of those only BY_ID and BY_HISTUUID filters are filled in.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if(filter.getType()!=FilterType.BY_ID && filter.getType()!=FilterType.BY_HISTUUID) continue;
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// A primary matches when its qualified entity name ends with "." plus the
					// filter's entity name.
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// The SQL is reset before the lookup, so a filter without a stored
						// selection carries no id from an earlier call.
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer)
								filter.setSql(((Integer) idSelectedObj).toString());
							else if (idSelectedObj instanceof String)
								filter.setSql("'" + (String) idSelectedObj + "'");
							else if (idSelectedObj instanceof UUIDHist)
								filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
							else
								filter.setSql("");
							// A stored id forces rendering regardless of renderAllowed.
							render = true;
						}
					}
				}
			}
		}
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set leads to a translated security message and an early return, leaving
			// the current data area untouched.
			if (cellSet == null) {
				promptSecurityMessage(
						dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								"securityMessage"), layoutManager.getDataArea());
				return;
			}
			// The data area, the coordinates and the table list are cleared together, because the
			// tab sheets built below re-fill all three.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {

				// The first fetch is limited; when more rows exist, the full query runs on a new
				// thread, and UI.access then pushes the complete cell set into every table built
				// below and restores its selection.
				if (moreToLoad) { // do a 2nd fetch
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(DepartmentTable.this);// again
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared right after the thread starts, so the background fetch is not
					// started again until a later fetch reports more rows.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// One zero per axis; for example, a cell set with 3 axes starts at coordinates [0,
				// 0, 0].
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than 2 axes there is no row and column grid, so an error is logged
				// and nothing is rendered.
				if (cellSet.getAxes().size() < 2) {
					LOGGER.error("at least 2 axes from referenced datamart Department are needed to render Department");
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet.getAxes()
						.size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent,
							1.0f);
				}
			} else {
				LOGGER.error("referenced datamart Department generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput)
	{};

	public void setInput(Object dto)
	{};

	/**
	 * Whether filters select by id.
	 * 
	 * @return always false for this table
	 */
	private boolean getSelectById(){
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
	 * Creates the tab sheet.
	 * 
	 * @param cellSet
	 *            the cell set
	 * @param axisNo
	 *            the axis no
	 * @return the component
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {

		Component component = null;
		// Recurses down the axes: for axisNo 2 it builds a plain table, otherwise it builds a tab
		// sheet over axis axisNo-1 whose tabs each recurse with that lower axis number. Example: 3
		// axes give one tab sheet over axis 2 with one table per tab.
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;

			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// On a tab change the shared coordinates are replaced with the snapshot stored
					// for the selected tab. Nested sheets are followed down to the innermost
					// selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(
								getCoordinates(event.getTabSheet()));
					}
				}

				/**
				 * Gets the coordinates.
				 * 
				 * @param tabsheet
				 *            the tabsheet
				 * @return the coordinates
				 */
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(
								tabsheet.getTab(tabsheet.getSelectedTab()));
						// The tab position indexes the list of coordinate snapshots that was
						// filled in the same order as the tabs were added.
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the tabs are built, so snapshots can be appended per tab in the
			// loop.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Tab title is the translated captions of the position's members joined by " / ",
				// for example "North / Food".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title = title
								+ " / "
								+ dslMetadataService.translate(user.getLocale()
										.toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the tab's index and stores a copy, so with two positions on
				// axis 2 the sheet records [[0,0,0],[0,0,1]].
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));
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
	 * Creates the table.
	 * 
	 * @param cellSet
	 *            the cell set
	 * @return the component
	 */
	public Component createTable(DerivedCellSet cellSet) {
		
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered for the UI check on REFRESH events in receiveEvent.
		parentUi=UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();

		// Settings of table.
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
		// Added to the list before initTableData, so the background fetch and refreshes reach this
		// table too.
		tables.add(table);

		// Attach the collection data source to the table
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(ValueChangeEvent event) {
				LOGGER.debug("valueChange {}", event);
				MPart part = null;
				Object id = null;
				String target = null;
				Object idSelectedObj = null;
				Object idObj = null;
				EventDispatcherEvent evnt=null;
				// The row index comes from either an Integer value or a collection with exactly
				// one Integer; any other value keeps -1 and is handled as a deselection.
				Object value=table.getValue();
				int selection=-1;
				if(value instanceof Integer){
					 selection = (int) value;
				}
				else if(value instanceof Collection){
					if(((Collection) value).size()==1){
						value=((Collection) value).iterator().next();
						if(value instanceof Integer){
							 selection = (int) value;
						}
					}
				}
				// Row index i maps to entry i of the Department id key list; the same index is
				// used for every other primary alias below.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Department__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					part= getPart();
					idObj= primaryListKeys.get(selection);
					// The old entry is removed before the new id is stored, and a SELECT event
					// with that id is then sent under the Department id topic.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", idObj);
					isSelected=true;
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Department.id",
							"net.pelnono.app.pos.backoffice.tables.Department");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					LOGGER.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Publishes the key at the same row for each further primary alias that has
					// keys, each under its entity.attribute topic.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__Department__ID__".equals(alias)
								|| datamartInstance.getPrimaryListKeys(alias).isEmpty()) continue;
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
								+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT,
								attribute,
								"net.pelnono.app.pos.backoffice.tables.Department");
						idObj=datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherDataTag.ID,idObj);
						LOGGER.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				} else {
					// Deselection is published only when there are no keys or a selection was
					// stored. The new value follows the type of the previous one: "xxx" for String
					// or UUIDHist, -1 for Integer, otherwise null.
					idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.Department.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						part= getPart();
						Object idObj1=idSelectedObj;
						idObj=null;
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist) idObj="xxx";
						if(idObj1 instanceof Integer) idObj=-1;
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", idObj);
						isSelected=false;
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Department.id",
								"net.pelnono.app.pos.backoffice.tables.Department");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						LOGGER.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if ("__Department__ID__".equals(alias)
									|| datamartInstance.getPrimaryListKeys(alias).isEmpty()) continue;
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.pos.backoffice.tables.Department");
							// For other aliases the value type is taken from the alias's first key
							// instead of a stored selection.
							idObj1=datamartInstance.getPrimaryListKeys(alias).get(0);
							idObj=null;
							if(idObj1 instanceof String || idObj1 instanceof UUIDHist) idObj="xxx";
							if(idObj1 instanceof Integer) idObj=-1;
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID,idObj);
							LOGGER.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
				// Logs the perspective's whole selection state after each change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		table.addColumnCollapseListener(new ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				// A collapsed column is stored as "true" under "<class>.<columnId>.collapsed";
				// expanding removes the entry, so only collapsed columns are kept.
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass() resolves to DepartmentTable, giving keys such as
				// "net.pelnono.app.pos.backoffice.tables.DepartmentTable.3.collapsed". These match
				// the keys read back in tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					boolean columnCollapsed = ((CustomTable) source).isColumnCollapsed(columnId);
					if (columnCollapsed) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		table.addColumnReorderListener(new ColumnReorderListener() {
			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				// Stores a map from position to column id, for example visible columns [3, 0, 1]
				// become {0=3, 1=0, 2=1}; the cast requires Integer column ids.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						LOGGER.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new ColumnResizeListener() {
			@Override
			public void columnResize(ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Width is stored as a string under "<class>.<columnId>.width" and parsed again in
				// tableSettingsByUserProperties.
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	 
	/**
	 * Inits the table data.
	 *
	 * @param table
	 *            the table
	 * @param cellSet
	 *            the cell set
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		
		// Both id columns get a lookup flagged to collapse. The lookups are rebuilt with the
		// current locale on every call, replacing earlier entries.
		attributeLookupMap
				.put("__DEPARTMENT__ID__",
						new PropertyLookup(themeResourceService,
								dslMetadataService, blobService, user
										.getLocale()).setCollapseColumn(
								true));
		attributeLookupMap.put("__MSTORE__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setCollapseColumn(true));
		LOGGER.debug("initTableData");

		// Create the data source container
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, coordinateSystem, false);

		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// User settings are applied after the data source is set, because they work on the columns
		// that the container provides.
		tableSettingsByUserProperties(table);

	}
	
	/**
	 * Restores the stored Department id as the table selection and scrolls it toward the middle of
	 * the page. Example: key at index 40 with page length 15 sets the first visible item to 33;
	 * index 5 gives -2, so the view does not scroll.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Department__ID__");
		MPart part= getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index>=0){
				if(table.getItemIds().size()>0){
					if(table.containsId(index)){
						table.setValue(index);
						int pl = table.getPageLength();
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Runs whenever the table has items, including when the stored id is not among
					// the loaded row ids.
					table.sanitizeSelection();	
				}
			}
		} else {
			// When the stored id is absent or no keys are loaded, the same deselection events as
			// in the table's value listener are sent: typed by the previous value for the
			// Department id, and by each alias's first key for the others.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj1=idSelectedObj;
				Object idObj=null;
				if(idObj1 instanceof String || idObj1 instanceof UUIDHist) idObj="xxx";
				if(idObj1 instanceof Integer) idObj=-1;
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Department.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Department.id",
						"net.pelnono.app.pos.backoffice.tables.Department");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				LOGGER.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ("__Department__ID__".equals(alias) || pLKs.isEmpty()) continue;
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.pos.backoffice.tables.Department");
					idObj1=pLKs.get(0);
					idObj=null;
					if(idObj1 instanceof String || idObj1 instanceof UUIDHist) idObj="xxx";
					if(idObj1 instanceof Integer) idObj=-1;
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					evnt.addItem(EventDispatcherDataTag.ID,idObj);
					LOGGER.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	/**
	 * Applies saved column order, widths and collapse flags. A saved order is used only if its
	 * size equals the visible column count and some entry differs from position order; a size
	 * mismatch or a rejected order replaces the stored map with the identity map, for example
	 * {0=0, 1=1, 2=2}.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				this.getClass().getCanonicalName() + ".columns");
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
						LOGGER.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				LOGGER.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// A stored width that is not a number raises NumberFormatException, a subclass of
		// IllegalArgumentException, so it is logged and the column keeps its width.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					LOGGER.debug("widthStr: {}", widthStr);
					LOGGER.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			
			try {
				// A column is collapsed if a flag is stored for it or if its header contains
				// "__ID__"; the index check keeps the header lookup within the array.
				if (collapsedColumn != null || (!((int) propertyId < 0) && ((int) propertyId < headers.length)	&& headers[(int) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				LOGGER.error(
						"tableSettingsByUserProperties: exception ignored for column '{}'",
						collapsedColumn, e);
			}
		}

	}
	
	/**
	 * Data refresh.
	 * 
	 * @param event the event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		
		// While this table holds a selection, refresh events from another perspective are ignored
		// so that the selection stays in place.
		if(isSelected && event!=null && event.getPerspective()!=null && !event.getPerspective().equals(getPerspective())){
			LOGGER.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			// When no UI is bound to the thread, the first table's UI is bound before the
			// container is touched.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// First tries an in-place update with a fresh limited cell set; without a container,
			// or when the update is refused, renderData rebuilds the view.
			if (dataSourceContainer == null
					|| !dataSourceContainer
							.updateContainer(getCellSet(true))) {

				LOGGER.debug("cannot update container - full refresh");
				// cannot update the container -> set the cellSet and
				// refresh the data container
				renderData();
			}
			// Each refreshed table gets its stored selection back.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			LOGGER.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Render allowed.
	 * 
	 * @return true, if successful
	 */
	public boolean renderAllowed() {
		// getSelectById always returns false, so this method always returns true for this table.
		if(getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID
						|| filter.getType() == FilterType.BY_HISTUUID) {
					if ((filter.getType() == FilterType.BY_ID
							|| filter.getType() == FilterType.BY_HISTUUID)
							&& !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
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
	 * Translatables.
	 * 
	 * @param locale
	 *            the locale
	 */
	public void localeChanged(Locale locale) {
		// Updates the filter decorator, tables, lookups, container and the translated view label;
		// calls arriving before createView has finished are ignored.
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
					locale.toLanguageTag(),
					"Department"));
		}
	}

	/**
	 * Receive event.
	 * 
	 * @param event
	 *            the event
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// SELECT events are ignored when this context has no perspective, come from another
		// perspective, come from a sender outside the active part's "accepted_senders" list when
		// that list exists, come from this table, or are rejected by the filter generator. Only
		// Department id and Mstore id topics trigger renderData.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null) break;
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				if (event.getPerspective()!=null && (perspective==null || !event.getPerspective().equals(perspective))) break;
				if ((allowedSenderParts==null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts!=null) break;
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Department")) break;
				if(!filterGenerator.selectItem(event,getSelectById())){
					break;
				}
				Boolean isTrue = false;
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Department.id");
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mstore.id");
				if (isTrue){
					LOGGER.debug("case SELECT - sender:{}",event.getSender());
					renderData();
				}
				break;
			}
			case REFRESH:
				// Ignores its own events and events arriving while a different UI is current, then
				// clears the datamart cache before refreshing for Department or Mstore topics.
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Department")) break;
				if (UI.getCurrent() != parentUi) break;

				if (topic.equals("net.pelnono.app.pos.common.entities.Department") || topic.equals("net.pelnono.app.pos.common.entities.Mstore")) {
						datamartInstance.clearCache();
						dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Department")) break;
				if (topic.equals("net.pelnono.app.pos.common.entities.Department") || topic.equals("net.pelnono.app.pos.common.entities.Mstore")) {
					datamartInstance.clearCache();

					// The cache is cleared for any matching topic, but the view refreshes only if
					// the saved or deleted id occurs in the datamart.
					if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches any dotted suffix of the qualified name: topic "Department" or
				// "entities.Mstore" matches, while "Dept" does not.
				if ("net.pelnono.app.pos.common.entities.Department#".endsWith("." + topic + "#") || "net.pelnono.app.pos.common.entities.Mstore#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// Forwards the filter's selected data as a SELECT event under the filter's name, then
		// refreshes this table with that same event.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.Department");
			evnt.addData(changedFilter.getSelectedData());
			LOGGER.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
