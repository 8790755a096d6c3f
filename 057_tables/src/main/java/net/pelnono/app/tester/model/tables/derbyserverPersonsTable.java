/*
 * Shows the rows of a person datamart as a filterable Vaadin table inside an Eclipse e4 view,
 * nesting it in tab sheets when the cell set has more than two axes. createView builds the layout,
 * the datamart and its filter bar; createComponents turns id selections stored in the perspective
 * into id filters, fetches a limited cell set and, if more rows remain, loads the full set on a
 * background thread. Selecting a table row writes the ids to the perspective's selection store and
 * broadcasts SELECT events, while incoming SELECT, REFRESH, SAVE and DELETE events and filter
 * changes reload data through renderData or dataRefresh. Column order, width and collapse state
 * are saved as user properties by table listeners and reapplied by tableSettingsByUserProperties
 * whenever table data is bound. The coordinateSystem list is shared by the tab sheets, their
 * listeners and the data containers, and marks which tab is current on each axis.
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

import net.pelnono.app.tester.model.datamarts.DerbyserverPersonDatamart;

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
 * This is the runtime version of the view-part model class DerbyserverPersonsTable.
 */
@SuppressWarnings("restriction")
public class derbyserverPersonsTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name carries a "tables." prefix in front of the class name, so logging
	 * configuration must use that full name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + derbyserverPersonsTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, lookups and layout manager it touches are created there.
	 */
	private boolean initDone = false;

	// everything happens inside parent
	private VerticalLayout parent;
	/**
	 * Holds the UI that was current when the latest table was built; receiveEvent handles REFRESH
	 * only when the calling thread's current UI is this one.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;

	// for tabulars it contains data rows, which shows data coordinates of tabsheets for position restoring
	private ArrayList<Integer> coordinateSystem;

	// Global Layout Manager
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh; nothing else in this class
	 * changes it.
	 */
	private long lastRefresh = 0;

	/**
	 * Created in createView; every data fetch, filter list and primary-key lookup in this class
	 * goes through this instance.
	 */
	private DerbyserverPersonDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;

	// if the time for get the results exceeded, we should work with multithreads
	private boolean moreToLoad = false;

	// the only *top-level* data component and the others into tabsheet
	private Component dataComponent;

	// MERGE flag 
	private boolean mustRefresh = false;

	// for support derived columns
	private HashMap<String, PropertyLookup> attributeLookupMap;
	// here we store for a tabsheet in which order the axes were traversed
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Replaced each time initTableData runs, so it refers to the container of the last table
	 * bound; dataRefresh tries to update it in place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Taken from the latest cell set; getCellSet and the background fetch reset it, so it is null
	 * whenever no cell set came back.
	 */
	private OperativeDtoContainer operativeDtoContainer;

	// possibly more lists we might manage
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	// adjust styling and style element
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator is shared by all tables built here, so localeChanged updates its locale once
	 * for all of them.
	 */
	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public derbyserverPersonsTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// Only hands the arguments to the base view; the layout and data objects are built later
		// in createView.
		super(parent, context, app);
		 
	}

	/**
	 * Returns the live list, not a copy: one Integer per cell set axis giving the current position
	 * on that axis, read and changed by createTabSheet, the tab listeners and the containers.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null cell set leaves no stale DTO container behind.
		operativeDtoContainer = null;
		// The limited flag decides whether the datamart may stop early; moreToLoad then tells
		// createComponents whether a full fetch must follow.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Only the first table gets focus, and nothing happens before createComponents has built
		// at least one table.
		if (tables != null && !tables.isEmpty()) tables.get(0).focus();
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is assigned only in createView, so that method must already have run
		// when this line executes, or the call fails with a NullPointerException.
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three listeners activate registers, before the base view is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
		// TODO destroy layout manager
	}

	@Override
	public void createView(VerticalLayout parent) {

		// Publishes this view as the IE4Table of its context so other code using the context can
		// reach it.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// A 500 ms timeout means table filter text is applied once typing pauses, not on every
		// keystroke.
		tableFilterDecorator.setTextChangeTimeout(500); // millisecs. timeout for text input

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		// create Layout manager
		layoutManager = new ViewLayoutManager();
		// The layout manager takes over the parent; filter bar and data area used later both come
		// from it.
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new DerbyserverPersonDatamart();
		// The datamart needs the user before the filter generator below reads its filters.
		datamartInstance.setUser(user);
		// the auto-generated filters neednt any filterValues
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		// create prefilled filter-bar
		filterGenerator.createUIFilters(layoutManager);

		// These collections must exist before createComponents, which clears the coordinate list
		// and fills tabSheets.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	@Override
	public void createComponents() {
		// Becomes true when a stored selection is turned into an id filter; that forces rendering
		// even when renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// An id-type filter (BY_ID or BY_HISTUUID) is filled from the stored selection when it
			// is marked select-by-id, or, because getSelectById always returns true, when it is
			// not the last element of the filter list; with three id filters, the first two
			// qualify through the second rule.
			if ((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex))
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches by name suffix, so a primary entity "a.b.Person" fits a filter whose
					// entity name is "Person".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// SQL is cleared first, so a filter with no stored selection stays empty,
						// which renderAllowed treats as unset.
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								// An Integer id is inserted as a bare number, for example 42
								// becomes "42".
								filter.setSql(((Integer) idSelectedObj).toString());
							} else {
								if (idSelectedObj instanceof String) {
									// quotes are doubled so the id stays a single SQL literal
									filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
								} else {
									if (idSelectedObj instanceof UUIDHist) {
										// A UUIDHist contributes only its id field, quoted and
										// escaped the same way as a String, for example O'Neil
										// becomes 'O''Neil'.
										filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''") + "'");
									} else {
										// Other id types leave the SQL empty, yet render is still
										// set to true below.
										filter.setSql("");
									}
								}
							}
							render = true;
						}
					}
				}
			}
		}

		if (render || renderAllowed()) {
			// First fetch is limited so the table appears quickly; the full set follows in the
			// background when moreToLoad is set.
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				// A null cell set shows the translated "securityMessage" text in the data area,
				// and nothing else is rebuilt.
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// The old content, coordinates and table list are dropped before rebuilding, so tables
			// from an earlier render no longer receive data.
			layoutManager.getDataArea().removeAllComponents();
			
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					// if there are moreto load, well do it inside the background
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// The unlimited fetch runs on a separate thread; its result is applied
							// inside UI.access so table changes happen under the session lock.
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									// Each table built by this render gets the full data and its
									// selection restored; the filter listener is added once per
									// table.
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(derbyserverPersonsTable.this);
									}
								}
							});
						}
					};
					// The thread is started before the tab sheets and tables are built below, so
					// the background result is applied to the tables list as it stands when
					// UI.access runs.
					new Thread(backgroundFetch).start();
					// Reset at once; the background fetch sets only the data, not the flag.
					moreToLoad = false;
				} else {
					// nothing to load by background - we can immediate attach
					// our filter listener ...
					filterGenerator.addFilterChangeListener(this);
				}

				// initialize the getCoordinateSystem with zero coordinates
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					// One zero per axis, for example three axes give [0, 0, 0]; createTabSheet
					// overwrites entries as it walks the tabs.
					getCoordinateSystem().add(0);
				}

				// now we can call the recursive binding of sheets over the axes
				if (dataComponent != null) {
					// The previous data component is removed so only one top-level component sits
					// in the data area.
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent=null;
				}
		
				// With fewer than two axes there are no rows and columns to show; an error is
				// logged and the data area stays empty.
				if (cellSet.getAxes().size()<2) {
					log.error("at least 2 axes from referenced datamart DerbyserverPerson are needed to render derbyserverPersons");
					return;
				}
				// The axis count starts the recursion: two axes give a bare table, more give
				// nested tab sheets.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 lets the data component take all spare space in the
					// data area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart DerbyserverPerson generates no results");
			}
		}
		return;
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Always returns true, so renderAllowed always runs its filter check and createComponents
	 * treats id filters as select-by-id.
	 */
	private boolean getSelectById() {
		@SuppressWarnings("unused")
		boolean retVal=true;
		return retVal;
	}
	
	public ISession getSession() {
		// Looked up in the injected context on each call, so it reflects whatever session the
		// context holds now.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	// compose as most as possible tabsheets over all axes recursive
	public Component createTabSheet (DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		// axisNo is a count of remaining axes: at 2 a table is built from the first two axes;
		// otherwise axis axisNo-1 becomes tabs. With four axes, axis 3 gives the outer tabs, axis
		// 2 the inner tabs, and each inner tab holds a table.
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here are in the map; switching tabs replaces the
					// shared coordinates with the snapshot stored for the newly shown tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// Descends through nested selected tab sheets to the innermost one, then
					// returns the snapshot stored for its selected tab position.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return  tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});
			// Registered before any tab is added, so position n in the list lines up with tab
			// position n.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of all members of the position with
				// " / ", for example "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The current tab index is written to this axis, then the whole list is copied, so
				// the snapshot for tab n holds that tab's full coordinates.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// recurse with lower axes
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	public Component createTable(DerivedCellSet cellSet) {

		CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so REFRESH events are only acted on from the UI that owns the tables.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		
		table.setImmediate(true);
		// Single selection keeps the value an Integer item id, which the value-change listener
		// uses as a row index.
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
		// Added to the list before data binding, so setFocus, dataRefresh and the background fetch
		// can reach it.
		tables.add(table);

		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {
	
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);
					// The value may be an Integer or a one-element collection holding one;
					// anything else leaves selection at -1, which is handled as a deselect.
					Object value = table.getValue();
					int selection=-1;
					if (value instanceof Integer) {
						selection = ((Integer)value).intValue();
					} else if ((value instanceof Collection) 
								&& (((Collection<?>) value).size() == 1)) {
						value=((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer)value).intValue();
						}
					}
					// Positions in this key list match table item ids, so row 5 selects
					// primaryListKeys.get(5).
					List<Object> primaryListKeys = datamartInstance
							.getPrimaryListKeys("__DerbyserverPerson__ID__");
					if ((selection!=-1) && !primaryListKeys.isEmpty()) {
						MPart part = getPart();
						Object idObj = primaryListKeys.get(selection);
						// Stored under the entity id key, so createComponents and manageSelection
						// in views of the same perspective can read it back.
						SelectionStore.putSelectionToPerspectiveContext(
								part, "net.pelnono.app.tester.model.entities.DerbyserverPerson.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.DerbyserverPerson.id",
							"net.pelnono.app.tester.model.tables.derbyserverPersons");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendEvent from Valuechange {}",evnt);
						eventDispatcher.sendEvent(evnt);
						// Every other alias with keys is indexed by the same row number, so each
						// related id of the selected row is stored and sent as its own SELECT
						// event.
						for (String alias : datamartInstance
								.getPrimaryList().keySet()) {
							if (!"__DerbyserverPerson__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias)
										.isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias)
											.getEntityName()
											+ "."
											+ datamartInstance.getPrimaryList().get(alias)
													.getAttributeName();
									evnt = new EventDispatcherEvent(
											getContext().get(
													MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute,
										"net.pelnono.app.tester.model.tables.derbyserverPersons");
									idObj = datamartInstance
											.getPrimaryListKeys(alias).get(selection);
									SelectionStore.putSelectionToPerspectiveContext(
											part, attribute, idObj);
									evnt.addItem(
											EventDispatcherEvent.EventDispatcherDataTag.ID,
											idObj);
									log.debug("sendEvent from Valuechange {}",evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					} else {
						// Without a valid row, a deselect is published only when the key list is
						// empty or a selection is stored.
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
									getPart(), "net.pelnono.app.tester.model.entities.DerbyserverPerson.id");
						if (primaryListKeys.isEmpty() || idSelectedObj != null) {
							MPart part = getPart();
							Object idValue = idSelectedObj;
							Object idObj = null;
							if ((idValue instanceof String)
									|| (idValue instanceof UUIDHist)) {
								// The stored id is overwritten by "xxx" for String or UUIDHist
								// ids, by -1 for Integer ids, and by null for anything else,
								// including no stored value.
								idObj = "xxx";
							}
							if (idValue instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.putSelectionToPerspectiveContext(
									part, "net.pelnono.app.tester.model.entities.DerbyserverPerson.id", idObj);
							EventDispatcherEvent evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									"net.pelnono.app.tester.model.entities.DerbyserverPerson.id",
									"net.pelnono.app.tester.model.tables.derbyserverPersons");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}",evnt);
							eventDispatcher.sendEvent(evnt);
							for (String alias : datamartInstance
									.getPrimaryList().keySet()) {
								if (!"__DerbyserverPerson__ID__".equals(alias)) {
									if (!datamartInstance
											.getPrimaryListKeys(alias).isEmpty()) {
										String attribute = datamartInstance.getPrimaryList().get(alias)
												.getEntityName()
												+ "."
												+ datamartInstance.getPrimaryList().get(alias)
														.getAttributeName();
										evnt = new EventDispatcherEvent(
												getContext().get(
														MPerspective.class),
												EventDispatcherEvent.EventDispatcherCommand.SELECT,
												attribute,
												"net.pelnono.app.tester.model.tables.derbyserverPersons");
										// For other aliases the type of their first key picks the
										// replacement value.
										idValue = datamartInstance
												.getPrimaryListKeys(alias).get(0);
										idObj = null;
										if ((idValue instanceof String)
												|| (idValue instanceof UUIDHist)) {
											idObj = "xxx";
										}
										if (idValue instanceof Integer) {
											idObj = -1;
										}
										SelectionStore.putSelectionToPerspectiveContext(
												part, attribute, idObj);
										evnt.addItem(
												EventDispatcherEvent.EventDispatcherDataTag.ID,
												idObj);
										log.debug("sendDeselectEvent {}",evnt);
										eventDispatcher.sendEvent(evnt);
									}
								}
							}
						}
					}
					// Logs the perspective's current selections after every value change,
					// whichever branch ran.
					SelectionStore.dumpSelectionOfPerspective(getPart());
			
				}
	
			});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass on the anonymous listener yields this view's class, so the key
				// "<view class>.<column>.collapsed" matches the one read in
				// tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						// Showing a column again removes the key, so a missing key means not
						// collapsed.
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// The stored map goes from position to column id; swapping the first two
						// of three columns stores {0=1, 1=0, 2=2}, which
						// tableSettingsByUserProperties later applies.
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",
								this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is saved as text and parsed with Integer.parseInt when reapplied.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});
		
		table.setImmediate(true);

		// The wrapping layout is returned, not the table, so createTabSheet receives a
		// VerticalLayout.
		return tableLayout;

	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// add additional lookup to label id columns:
		attributeLookupMap.put("__DERBYSERVERPERSON__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));

		
		// Both id columns get a lookup marked to collapse, keyed by their column names.
		attributeLookupMap.put("__DERBYSERVERCOMPANY__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));

		
		// TODO better use weak refs
		log.debug("initTableData");
		
		// The container receives the live coordinate list, not a copy, so later tab changes reach
		// it without rebinding.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, 
				cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		// Extras are added only after the table has its data source.
		dataSourceContainer.addExtras(table);
		
		// Stored user settings run last because they need the columns the container has just set.
		tableSettingsByUserProperties(table);
		
	}

	public void manageSelection(CellSetFilterTable table) {
	
		List<Object> primaryListKeys = datamartInstance
				.getPrimaryListKeys("__DerbyserverPerson__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
				part, "net.pelnono.app.tester.model.entities.DerbyserverPerson.id");
		if ((idSelectedObj != null) && !primaryListKeys.isEmpty()) {
			// The key's position in the list is the table item id of its row; a stored id missing
			// from the list leaves the table untouched.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index < 0)
				return;
			if (table.getItemIds().size() > 0) {
				// if not in the actual page -> set into beginning of page
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// The page is scrolled to centre the row: index 30 with page length 15 gives
					// first index 23; results of 0 or less leave the page as is.
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// sanitizeSelection runs whenever the table has rows, even if the stored index was
				// not among its item ids.
				table.sanitizeSelection();
			}
		} else {
			// Same deselect rule as the value-change listener, so other views also drop a
			// selection this table cannot show.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idValue = idSelectedObj;
				Object idObj = null;
				if ((idValue instanceof String)
						|| (idValue instanceof UUIDHist)) {
					idObj = "xxx";
				}
				if (idValue instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.putSelectionToPerspectiveContext(
						part, "net.pelnono.app.tester.model.entities.DerbyserverPerson.id",
						idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.tester.model.entities.DerbyserverPerson.id",
						"net.pelnono.app.tester.model.tables.derbyserverPersons");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
						idObj);
				log.debug("sendDeselectEvent {}",evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance
						.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance
							.getPrimaryListKeys(alias);
					if (!"__DerbyserverPerson__ID__".equals(alias)) {
						if (!pLKs.isEmpty()) {
							DatamartPrimary pL4alias =
									datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias
									.getEntityName()
									+ "."
									+ pL4alias
											.getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(
											MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.tester.model.tables.derbyserverPersons");
							idValue = pLKs.get(0);
							idObj = null;
							if ((idValue instanceof String)
									|| (idValue instanceof UUIDHist)) {
								idObj = "xxx";
							}
							if (idValue instanceof Integer) {
								idObj = -1;
							}
							SelectionStore
									.putSelectionToPerspectiveContext(
											part,
											attribute,
											idObj);
							evnt.addItem(
									EventDispatcherEvent.EventDispatcherDataTag.ID,
									idObj);
							log.debug("sendDeselectEvent {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		}
	
	}


	public void tableSettingsByUserProperties (CellSetFilterTable table) {
		// Stored map of column position to column id, written by the reorder listener or by the
		// reset below.
		Map<Object, Integer> visibleColumnsMap = user
				.getColumnUtil().getVisibleColumns(
						this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are used only when their count equals the visible column count; any
			// other count resets them.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// An identity map such as {0=0, 1=1} means default order and changes nothing;
					// the first mismatch triggers reordering.
					if (!((Integer)visibleColumnKey).equals(colHash)) {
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
						// If the table rejects the stored column list, the stored positions are
						// replaced by the default order.
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",
						this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// The reset writes the identity map, for example {0=0, 1=1, 2=2} for three
					// columns.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns",
						visibleColumnsPositions);
			}
		}
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A stored width that does not parse as an int throws NumberFormatException,
					// an IllegalArgumentException, and is logged and skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed when a collapse property exists for it, whatever its
				// value, or when its header at that index ends with "__ID__".
				if (collapsedColumn != null ||  
						(((Integer)propertyId)>=0 && ((Integer)propertyId).intValue() < headers.length && 
						headers[(((Integer)propertyId)).intValue()].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", 
						collapsedColumn, e);
			}
		}
	}
	
	public void dataRefresh() {
		try {
				// Event or background threads may run without a current UI; the first table's UI
				// is borrowed, and nothing changes when there are no tables.
				if (UI.getCurrent() == null) {
					for (CellSetFilterTable table : tables) {
						UI.setCurrent(table.getUI());
						break;
					}
				}
				// The container is updated in place with a limited fetch; without a container or
				// when the update fails, the whole view is rendered again.
				if (dataSourceContainer == null ||
						(!dataSourceContainer.updateContainer(getCellSet(true)))) {
					log.debug("cannot update container - full refresh");
					renderData();
				}
				// Selections are restored after every refresh, since the rows and their indexes
				// may have changed.
				for (CellSetFilterTable table : tables) {
					manageSelection(table);
				}

		} catch (Exception e) {
			// Any failure is logged with its full stack trace and not thrown further.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);
		}
	}
	
	/**
	 * The render is allowed when each filter is optional or has a selection if
	 * we want only selection by id.
	 */
	public boolean renderAllowed () {
		// Mandatory non-id filters must all have a selection, and at least one id filter with SQL
		// or one mandatory filter must exist: only optional filters with none set give count 0 and
		// return false.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.isOptional() || (filter
						.getType() == DatamartFilter.FilterType.BY_ID)|| (filter
						.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
					if (((filter
							.getType() == DatamartFilter.FilterType.BY_ID)||(filter
							.getType() == DatamartFilter.FilterType.BY_HISTUUID))
							&& !(filter.getSql().isEmpty())) {
						allOptionalOrSet = true;
						cnt++;
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty())
						allOptionalOrSet = false;
				}
			}
			return (allOptionalOrSet && cnt>0);
		} else
			return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Changes before createView has finished are ignored, since the objects updated here do
		// not exist yet.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// if container already created set it new
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view caption is translated again from the key "derbyserverPersons" in the new
			// locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "derbyserverPersons"));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT:
			// SELECT is handled only when the context has a perspective.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				// The active part may list accepted senders in its transient data; when the list
				// is present, other senders are ignored.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
						.getActive(MPart.class).getTransientData()
						.get("accepted_senders");
				// Events bound to another perspective are ignored; events with no perspective
				// pass.
				if (event.getPerspective() != null) {
					if (perspective == null
							|| !event.getPerspective().equals(perspective)) {
						return;
					}
				}
				if (allowedSenderParts != null) {
					if (!allowedSenderParts.contains(event.getSender())) {
						return;
					}
				}
				// Events sent by this view itself are dropped so its own selections do not
				// re-render it.
				if (event.getSender().equals(
						"net.pelnono.app.tester.model.tables.derbyserverPersons")) {
					return;
				}
				// Renders again only when the filter generator reports that the event changed a
				// filter.
				if (filterGenerator.selectItem(event, getSelectById())) {
					log.debug("case SELECT - sender:{}",event.getSender());
					renderData();
				}
			}
			break;
		case REFRESH:
			// REFRESH is handled only from another sender and on the UI thread that built the
			// tables, and only for the two entity topics this datamart reads.
			if (!event.getSender().equals(
					"net.pelnono.app.tester.model.tables.derbyserverPersons")
					&& UI.getCurrent() == parentUi) {
				if (topic.equals("net.pelnono.app.tester.model.entities.DerbyserverCompany")
						|| 	topic.equals("net.pelnono.app.tester.model.entities.DerbyserverPerson")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SAVE:
		case DELETE:


			if (!event
					.getSender()
					.equals("net.pelnono.app.tester.model.tables.derbyserverPersons")) {
				if (topic.equals("net.pelnono.app.tester.model.entities.DerbyserverCompany")
						||	topic.equals("net.pelnono.app.tester.model.entities.DerbyserverPerson")) {
					
					// The cache is always cleared for a matching topic, but data is refreshed only
					// when the datamart contains the changed id.
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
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
		// A non-null filter is broadcast as SELECT with the filter name as topic and its selected
		// data; a null filter only refreshes data.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.derbyserverPersons");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);
		}
		// Data is refreshed after the event is sent, whether or not a filter was given.
		dataRefresh();
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
