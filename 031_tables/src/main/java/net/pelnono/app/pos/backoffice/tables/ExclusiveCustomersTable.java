/*
 * Shows the ExclusiveCustomers datamart as filterable Vaadin tables inside an Eclipse e4 part, and
 * keeps the row selection in sync with other parts. createView builds the layout, the datamart and
 * the filter UI. createComponents turns the filters into SQL, fetches a cell set and nests tab
 * sheets over the higher axes until each leaf holds a table. Row selection writes primary keys
 * into the perspective's SelectionStore and broadcasts SELECT events. Incoming SELECT, REFRESH,
 * SAVE, DELETE and FINISHED events, plus filter changes, go through dataRefresh or renderData and
 * then restore the stored selection.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnCollapseEvent;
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

import net.pelnono.app.pos.backoffice.datamarts.ExclusiveCustomersDatamart;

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

@SuppressWarnings("restriction")
public class ExclusiveCustomersTable extends AbstractHybridVaaclipseView implements
		UserLocaleListener, SynchronizingReceiver, IE4Table,
		FilterChangeListener {
	/**
	 * The logger name is the class name prefixed with "tables.", so this view's logging can be set
	 * apart from other loggers for the same class.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables."
					+ ExclusiveCustomersTable.class.getName());

	/**
	 * Set at the end of createView, and localeChanged does nothing until then, because the
	 * decorator, lookups and layout manager it touches do not exist before.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a real row and false after a deselect; while true, dataRefresh
	 * ignores events from other perspectives so a refresh elsewhere cannot disturb this selection.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI current when the last table was built; receiveEvent drops REFRESH events delivered
	 * while a different UI is current.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis. createTabSheet writes each tab's position into it while
	 * building, the tab-change listener restores the stored snapshot, and initTableData hands the
	 * list to the container it creates.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object that serializes receiveEvent, so events from several threads cannot rebuild or
	 * refresh the view at the same time.
	 */
	private Object eventSynchronizer = new Object();

	private ExclusiveCustomersDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Copied from the datamart after each getCellSet; when true, createComponents starts a
	 * background fetch of the full result.
	 */
	private boolean moreToLoad = false;

	/**
	 * The top-level tab sheet or table layout placed in the data area; it is removed before a new
	 * one is added so rebuilds do not stack components.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by upper-case id column names. initTableData fills it, and
	 * localeChanged pushes new locales into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps every tab sheet built by createTabSheet to its coordinate snapshots, one per tab in tab
	 * order, so a tab's position indexes its coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by createTable since the last createComponents; setFocus, dataRefresh,
	 * localeChanged and the background refill iterate it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public ExclusiveCustomersTable(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null result leaves it null instead of holding the
	 * previous query's container. The limited flag is passed to the datamart, and moreToLoad
	 * reports whether it held rows back.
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
		// Focuses only the first table; nested tab sheets may hold more.
		if(tables != null &&  !tables.isEmpty()) {
			tables.get(0).focus();
		}
	} // focus

	/**
	 * filterGenerator is only assigned in createView, so createView must have run by the time
	 * initView returns or the listener registration below fails.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	} // PostConstruct

	@PreDestroy
	public void deactivate() {
		// Unregisters from the same three sources activate registered with, so the destroyed view
		// stops getting locale, dispatcher and filter callbacks.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	} // Predestroy

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context so other code resolving that type
		// from the context reaches this instance.
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Filter bar text changes are applied only after 500 ms, so typing does not fire a query
		// per keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new ExclusiveCustomersDatamart();
		datamartInstance.setUser(user);
		// Reads a per-table configuration flag for showing filter captions, defaulting to false;
		// the generator below also gets 10 as a further setting.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// These collections are created here, not at field declaration, so each createView starts
		// from empty coordinates, lookups and tab sheet maps.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	public void createComponents() {
		boolean render = false;

		// getSelectById is fixed to true, so every filter except the last one in the list
		// qualifies, plus the last if it is itself marked select-by-id. Only BY_ID and BY_HISTUUID
		// filters are then filled from the perspective's selection.
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid() || (getSelectById() && ! (filters.lastIndexOf(filter) == lastindex)) ) {
				if(filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
				for (DatamartPrimary primary : datamartInstance
						.getPrimaryList().values()) {
					// Matches a primary whose entity name ends with "." plus the filter's entity,
					// so a short entity name finds the fully qualified primary without matching a
					// longer name that merely ends with the same letters.
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						filter.setSql(""); // start fresh
						String key = primary.getEntityName()+"."+ primary.getAttributeName();

						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
									getPart(), key);
						if (idSelectedObj != null) {
							// Integers become bare numbers. Strings are quoted with embedded
							// quotes doubled, so O'Neil becomes 'O''Neil'. UUIDHist uses its
							// quoted id. Any other type leaves the SQL empty, but still sets
							// render.
							if(idSelectedObj instanceof Integer) 
								filter.setSql(((Integer)idSelectedObj).toString());
							else if(idSelectedObj instanceof String) 
								filter.setSql("'"+((String)idSelectedObj).replace("'", "''")+"'" ); 
							else if(idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'" );
							} else filter.setSql(""); 
							render = true;
						}
					}
				}
				}
			}
		}

		// A selection found above forces rendering even if renderAllowed would refuse, for example
		// when a mandatory non-id filter is still unset.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				// A null cell set is shown as a translated security message in the data area, and
				// the old content is left in place.
				promptSecurityMessage(dslMetadataService.translate(user
						.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				// The visible tables are first built from the limited result. A new thread then
				// fetches everything, and UI.access refills each table and restores its selection
				// on the UI thread, because Vaadin components must only be changed while holding
				// the session lock.
				if (moreToLoad) {
					// load the complete result in the background and refill the tables afterwards
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(ExclusiveCustomersTable.this);
									}
								}
							});
						}
					};

					new Thread(backgroundFetch).start();
					// Cleared at once so a later getCellSet or createComponents sees no pending
					// load until the datamart reports more again.
					moreToLoad = false;

				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// One zero per axis; createTabSheet later overwrites the tab axes with tab
				// positions.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0); // set start values for
					// coordinate system
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// Axes 0 and 1 are the table's columns and rows, so fewer than two axes leave
				// nothing to put in a table.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart ExclusiveCustomers are needed to render ExclusiveCustomers");
					return;
				} else {
					// The axis count is passed in so the outermost tab sheet splits the highest
					// axis. With three axes it makes one tab per position of axis 2, each holding
					// a table.
					dataComponent = createTabSheet(cellSet, cellSet.getAxes()
							.size()); // always top axis to create

					if (dataComponent != null) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(
								dataComponent, 1f);
					} 
					return;
				}
			} else {
				log.error("referenced datamart ExclusiveCustomers generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Fixed to true, so the select-by-id branches in createComponents and renderAllowed always
	 * apply.
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive. Called with axis count n, it builds a tab sheet over axis n-1 and, for each
	 * position, recurses with n-1, reaching createTable once n is 2. With four axes: tabs for axis
	 * 3, each holding tabs for axis 2, each holding a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener(){
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Only sheets registered in tabSheets are handled. The coordinate system is
					// replaced by the snapshot of the innermost selected tab, so a table's
					// container sees the axis positions of the tab the user is on.
					if(tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
					
				}
				// Descends through nested selected tab sheets until the selected tab is not a
				// sheet, then uses that tab's position to pick from that sheet's snapshot list.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			
			// Registered before the tabs are added so the selection listener can find this sheet's
			// snapshot list.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Multi-member positions get their translated captions joined with " / ", for
				// example "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user
								.getLocale().toLanguageTag(), member
								.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user
										.getLocale().toLanguageTag(), member
										.getCaption());
					}
				}
				// The snapshot must be taken before recursing, because nested calls overwrite
				// lower axes; each tab's stored copy reflects the positions in effect when it was
				// built.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent(((CellSetFilterTable)component));
					}
				}
				tabNo++;
			}
			component = (Component)tabsheet;
		} else {
			component = createTable(cellSet);
		}

		return component;
	}

	/**
	 * Returns the VerticalLayout that wraps the table, not the table itself. The table is added to
	 * tables before its data is loaded so the background refill and dataRefresh can reach it.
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
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);

		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		
		// Data and user settings are applied before the listeners below are attached, so restoring
		// stored widths, order and collapse state does not write those settings back.
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				Object msg = null;
				Object id = null;
				String target = null;

				// Item ids are row indexes into the datamart's primary key lists, so an Integer
				// value, or a one-element collection holding one, is the selected row. Anything
				// else leaves selection at -1.
				Object value = table.getValue();
				int selection = -1;
				if(value instanceof Integer) {
					selection = (int)value;
				} 
				else if(value instanceof Collection) {
					if(((Collection)value).size() == 1 ) {
					value = ((Collection)value).iterator().next();
					if(value instanceof Integer) {
						selection = (int)value;
					} }
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CustomrsExclusivGroup__ID__");
				// Deselect path: taken when there is no single row or no primary keys. Below, a
				// stored selection is replaced only if the key list is empty or a value is stored.
				if (selection == -1 || primaryListKeys.isEmpty()) {
					Object idSelectedObj = SelectionStore
								.getSelectionFromPerspectiveContext(
										getPart(),
										"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id");
    				if (primaryListKeys.isEmpty() || idSelectedObj != null) {
    				
					MPart part = getPart();
					Object idObj1 = idSelectedObj;
					Object idObj = null;
					// The replacement keeps the stored id's type: String and UUIDHist become a
					// fixed string, Integer becomes -1, and anything else becomes null. Receivers
					// therefore get an id of the kind they expect that matches no row.
					if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if(idObj1 instanceof Integer) {
						idObj = -1;
					}
					
    				SelectionStore
						.removeSelectionFromPerspectiveContext(
						 part,
						 "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
						 null);
					SelectionStore
						.putSelectionToPerspectiveContext(
						  part,
						 "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
								idObj);
					// Marks the view as unselected, so dataRefresh no longer ignores refreshes
					// from other perspectives.
					isSelected = false;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
								"net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");
					evnt.addItem(EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Every other alias with keys gets the same treatment, typed by its first key,
					// so parts listening on related entities are deselected too.
					for(String alias : datamartInstance.getPrimaryList().keySet()) {
					primaryListKeys = datamartInstance.getPrimaryListKeys(alias);
					if(!"__CustomrsExclusivGroup__ID__".equals(alias) && !primaryListKeys.isEmpty()) {
					String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");
	
						idObj1 = primaryListKeys.get(0);
						idObj = null;
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if(idObj1 instanceof Integer) {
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
    			} } else {
				// Select path: the customer exclusive group key at the selected row index is
				// stored and broadcast.
				MPart part = getPart();
				SelectionStore
					.removeSelectionFromPerspectiveContext(
					 part,
					 "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
					 null);
				SelectionStore
					.putSelectionToPerspectiveContext(
					  part,
					 "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
					 primaryListKeys.get(selection));
				isSelected = true;

				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
						"net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
						primaryListKeys.get(selection));
				log.debug("sendEvent from Valuechange {}", evnt);
				eventDispatcher.sendEvent(evnt);
			
				// Each other alias with keys publishes its key at the same row index, so all
				// entities shown in the row are selected together. Each key list needs at least
				// selection+1 entries.
				for(String alias : datamartInstance.getPrimaryList().keySet()) {
				if(!"__CustomrsExclusivGroup__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
				String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");

					Object idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);


				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
						idObj);
				log.debug("sendEvent from Valuechange {}", evnt);
				eventDispatcher.sendEvent(evnt);
				}
				}
			
		}
		// Dumped after either path, so the logged state reflects the updated selection.
		SelectionStore.dumpSelectionOfPerspective(getPart());
	}
	});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass on the anonymous listener gives ExclusiveCustomersTable, so
				// the key matches the one tableSettingsByUserProperties reads when the runtime
				// class is this class.
				String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName()
						+ "." + columnId.toString() + ".collapsed";

				if (source instanceof CustomTable) {
					// Collapsing stores "true" under the column key; expanding removes the key so
					// the stored state falls back to the default.
					if (((CustomTable)source).isColumnCollapsed(columnId)) { 
						user.addToProperties(
								propertyKey, "true");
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
				String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName()
						+ ".columns";

				if (source instanceof CellSetFilterTable) {
					// Maps each visible position to its column id, so a table whose second and
					// third columns were swapped stores 0→0, 1→2, 2→1.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					int i = 0;
					for(Object visibleColumnKey : visibleColumns) {
						visibleColumnsPositions.put(i++, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this
								.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(
								propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		
		table.addColumnResizeListener(new ColumnResizeListener() {
			
			@Override
			public void columnResize(ColumnResizeEvent event) {
				// Widths are stored as strings per column id and parsed back with Integer.parseInt
				// in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this
						.getClass().getEnclosingClass()
						.getCanonicalName()
						+ "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * The three upper-case id columns get lookups with collapse set. A new container is built from
	 * the cell set and the current coordinate system, then the user's stored settings are applied.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__CUSTOMRSEXCLUSIVGROUP__ID__",
				(new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()))
				.setCollapseColumn(true));
		attributeLookupMap.put("__EXCLUSIVEPRODUCTGROUP__ID__",
			(new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()))
			.setCollapseColumn(true));
		attributeLookupMap.put("__MCUSTOMER__ID__",
			(new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()))
			.setCollapseColumn(true));
		log.debug("initTableData");

		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, getCoordinateSystem(), false);

		table.setContainerDataSource(dataSourceContainer);
		// Extras are added after setContainerDataSource so they attach to the table that now uses
		// this container.
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Reapplies the perspective's stored customer exclusive group id to the table after data
	 * changes. A stored id is matched against the primary key list by indexOf, and that index is
	 * the item id.
	 */
	public void manageSelection(CellSetFilterTable table) {
	List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CustomrsExclusivGroup__ID__");
	MPart part = getPart();
	Object idSelectedObj = SelectionStore
				.getSelectionFromPerspectiveContext(
						part,
"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id");
	if(idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			
			// Ids not in the current key list, or a table with no items, leave the selection as it
			// is.
			if(index >= 0) {
				if(table.getItemIds().size() > 0) {
					if(table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits about mid-page: index 40 with page
						// length 15 starts the page at 33. Indexes in the first half page stay at
						// the top.
						int newIndex = index- pl/2;
						if(newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					table.sanitizeSelection();
				}
			}
	} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
		Object idObj1 = idSelectedObj;
		Object idObj = null;
				if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if(idObj1 instanceof Integer) {
					idObj = -1;
				}
				
		SelectionStore
			.removeSelectionFromPerspectiveContext(
				part,
"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
				null);
		SelectionStore
			.putSelectionToPerspectiveContext(
					  part,
"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
					idObj);
		
		EventDispatcherEvent evnt = new EventDispatcherEvent(
				getContext().get(MPerspective.class),
				EventDispatcherCommand.SELECT,
"net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id",
					"net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");
		evnt.addItem(EventDispatcherDataTag.ID,
				idObj);
		log.debug("sendDeselectEvent {}", evnt);
		eventDispatcher.sendEvent(evnt);
		
		for(String alias : datamartInstance.getPrimaryList().keySet()) {
			List<Object> pLKs = datamartInstance
					.getPrimaryListKeys(alias);
			if (!"__CustomrsExclusivGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
				DatamartPrimary pL4alias = datamartInstance
						.getPrimaryList().get(alias);
				String attribute = pL4alias.getEntityName()
						+ "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							attribute,
						"net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");

					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String
							|| idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(
							part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							attribute, idObj);
	
					evnt.addItem(
							EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	/**
	 * Restores column order, widths and collapse state from the user's properties under this
	 * class's canonical name. Stored order is a position-to-column map written by the reorder
	 * listener.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user
				.getColumnUtil().getVisibleColumns(
						this.getClass().getCanonicalName() + ".columns");
		boolean modifiedVisibleColumns = false;
		// Property keys: map of Visible Column by position
		if (visibleColumnsMap != null) {
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are used only when their count matches the current visible column
			// count. Any entry whose key differs from its value marks a custom order; an identity
			// map like 0→0, 1→1 changes nothing.
			if (keySet.size() == table.getVisibleColumns().length) {
				// same amount
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer)visibleColumnKey).equals(colHash)) {
						// different keys
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						// The new order follows the map's value iteration. If the table rejects
						// it, for example because of unknown column ids, the stored order is
						// reset.
						Object[] visibleColumns = visibleColumnsMap.values()
								.toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// Replaces the stored order with identity positions, so for three columns {0→0, 1→1,
			// 2→2}, and later reorders start from the current layout.
			if (resetStoredPositions) {
				// different amount or keys unknown in current bean
				log.debug("resetStoredPositions for table {})", this.getClass()
						.getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0;i<visibleColumns.length;i++) {
					visibleColumnsPositions.put(i,i);
				}
				user.addToProperties(this.getClass()
						.getCanonicalName() + ".columns",
						visibleColumnsPositions);
			}
		}

		// Property keys: column width
		Object[] visibleColumns = table.getVisibleColumns();
		for (Object visibleId : visibleColumns) {
			String widthStr = user
					.getColumnUtil().getColumnWidth(
							this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			// A stored width that fails to parse or is rejected is logged and skipped, so one bad
			// value does not stop the remaining columns.
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// Property keys: collapsed column
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource()
				.getContainerPropertyIds()) {
			String collapsedColumn = user
					.getColumnUtil().getColumnCollapsed(
							this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if a collapse entry is stored for it, or if its header
				// contains "__ID__", so key columns start hidden. The bounds check keeps property
				// ids outside the header array from being indexed.
				if (collapsedColumn != null || (((Integer)propertyId>=0) && ((Integer)propertyId<headers.length) && headers[(int)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected here, events from other perspectives are ignored; events without
		// a perspective still refresh.
		if(isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			// Background and dispatcher threads may have no current UI, so it is borrowed from the
			// first table to let the Vaadin calls below work.
			if(UI.getCurrent() == null) {
				for(CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update with a limited cell set first; if there is no container yet
			// or the update is refused, renderData rebuilds the view.
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			
			// Runs after every refresh, since new data can move the stored id to another row index
			// or remove it.
			for(final CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Exceptions are logged with the full stack trace as text instead of being thrown back
			// to the event dispatcher.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();

			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Counts the filters that matter: each non-id filter, and each id filter whose SQL is set.
	 * Rendering needs at least one, and an unset mandatory non-id filter blocks it.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
		    boolean allOptionalOrSet = true;
		    int cnt = 0;
			
				for (DatamartFilter filter : datamartInstance
						.getFilters()) {
					if(filter.getType() != FilterType.BY_ID && filter.getType() != FilterType.BY_HISTUUID) {
						cnt++;
						if (!filter.isOptional()
								&& filter.getSelectedData().isEmpty()) {
							allOptionalOrSet = false;
						}
					} else if(filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
						// A set id filter resets the flag to true, so order matters: [unset
						// mandatory, set id] renders, but [set id, unset mandatory] does not.
						if(!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Pushes the new locale into the filter decorator, every table, every lookup and the
	 * container, then retranslates the view label.
	 */
	public void localeChanged(Locale locale) {
		if(initDone){
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables)
				table.setLocale(locale);
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager
					.setLabelValue(dslMetadataService.translate(
							locale.toLanguageTag(), "ExclusiveCustomers"));
		}
	}

	/**
	 * Runs under eventSynchronizer, so events arriving on different threads are handled one at a
	 * time.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// SELECT is handled only when a perspective is in context. The event must come
				// from that perspective or none, and from a sender listed in the active part's
				// "accepted_senders" transient data, or any sender if that list is absent.
				MPerspective perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					MPart part = (MPart) eclipseContext
							.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");
					if (((event.getPerspective() == null) || (perspective != null
									&& event.getPerspective().equals(
											perspective)))
							&& (((allowedSenderParts != null && allowedSenderParts
									.contains(event.getSender())))
									|| allowedSenderParts == null)) {
						// Ignores its own events, so a selection made here does not rebuild this
						// view.
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers"))
							return;
						// Only when the filter generator takes the selected item does a topic
						// matching one of the three entity id attributes trigger renderData.
						if (filterGenerator.selectItem(event,
								getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id");
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id");
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mcustomer.id");
							if(isTrue) {
							log.debug("case SELECT - sender:{}",
									event.getSender());
							renderData();
						} }
					}
				}
				break;

			case REFRESH:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers"))
					return;
				// The UI check drops refreshes delivered while another UI is current, which keeps
				// one browser session from rebuilding a view owned by another.
				if (UI.getCurrent() != parentUi)
					return;

				if (topic.equals("net.pelnono.app.pos.common.entities.CustomersExclusiveGroup")
	|| topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")
	|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer")
						) {

					// The datamart cache is cleared before refreshing so the new query does not
					// return data cached before the entity changed.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;

			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers"))
					return;

				if (topic.equals("net.pelnono.app.pos.common.entities.CustomersExclusiveGroup")
	|| topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")
	|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer")
						) {
					datamartInstance.clearCache();
					// A save or delete refreshes only when the datamart contains the event's ID,
					// so changes to unrelated rows cost no query.
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;

			case FINISHED:
				// Appending "#" anchors the match at the end of the name: topic "Mcustomer"
				// matches through ".Mcustomer#", but "customer" does not, since ".customer#" is
				// not a suffix.
				if ("net.pelnono.app.pos.common.entities.CustomersExclusiveGroup#".endsWith("."+topic+"#")
	|| "net.pelnono.app.pos.common.entities.ExclusiveProductGroup#".endsWith("."+topic+"#")
	|| "net.pelnono.app.pos.common.entities.Mcustomer#".endsWith("."+topic+"#")
						) {
					dataRefresh(event);
				}
				break;

			default:
			}
		}
	}

	/**
	 * Broadcasts a SELECT named after the changed filter with its selected data, then refreshes
	 * this view with the same event. A null filter is ignored.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherCommand.SELECT, changedFilter.getName(),
								"net.pelnono.app.pos.backoffice.tables.ExclusiveCustomers");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	@SuppressWarnings("restriction")
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
}
