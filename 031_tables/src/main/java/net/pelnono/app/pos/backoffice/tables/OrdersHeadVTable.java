/*
 * Shows the rows of the OrderHead datamart as a filterable Vaadin table inside an Eclipse e4 part,
 * and keeps it in step with other parts through the event dispatcher and the perspective's
 * SelectionStore. createView builds the layout, filter bar and datamart once, then
 * createComponents fetches a cell set and builds nested tab sheets ending in tables, one tab level
 * per axis beyond the second. Selecting a row stores the order id and any other primary keys in
 * the SelectionStore and broadcasts SELECT events, while incoming SELECT, REFRESH, SAVE, DELETE
 * and FINISHED events re-render or refresh the data. Column order, widths and collapsed state are
 * saved to and restored from the user's properties.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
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

import net.pelnono.app.pos.backoffice.datamarts.OrderHeadDatamart;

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
 * View part that owns one datamart instance, its filter generator and every table built from it;
 * the fields below are shared between the build, refresh and event paths.
 */
@SuppressWarnings("all")
public class OrdersHeadVTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * Logger name is the class name prefixed with "tables.", so logging for this view can be
	 * configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+OrdersHeadVTable.class.getName());
	
	/**
	 * Set at the end of createView; localeChanged does nothing until then because the decorator,
	 * tables and lookups do not exist before that point.
	 */
	private boolean initDone = false;
	/**
	 * True after a row was selected here and false after a deselection; dataRefresh uses it to
	 * ignore refreshes coming from other perspectives while a selection is held.
	 */
	private boolean isSelected = false;


	/**
	 * Root layout passed to createView; the filter area and data area are placed in it by the
	 * layout manager.
	 */
	private VerticalLayout parent;

	/**
	 * UI that was current when the last table was created; the REFRESH case only refreshes when
	 * the event arrives on this same UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis; createTabSheet writes the tab number for each tab axis
	 * and the tab listener restores the stored coordinates of the selected tab, and the list is
	 * handed to each CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so events from different threads are processed one at a time.
	 */
	private Object eventSynchronizer = new Object();

	private OrderHeadDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after a limited fetch; when true, createComponents
	 * starts a background fetch of the full result.
	 */
	private boolean moreToLoad = false;

	/**
	 * The tab sheet or table layout currently in the data area, removed before a new one is added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by column name, shared by every container built in initTableData and
	 * updated on locale change.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * For each TabSheet built in createTabSheet, one saved coordinate list per tab in tab order,
	 * so tab position i maps to element i.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Container of the most recently initialised table; dataRefresh first tries to update it in
	 * place.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by createTable since the last rebuild; the background fetch, refresh,
	 * focus and locale paths all iterate over it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Injected constructor that only hands the parent layout, context and application to the
	 * hybrid view base class.
	 */
	@Inject
	public OrdersHeadVTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	
	
	
	
	
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Fetches the datamart result, limited or full, and records whether more rows remain;
	 * operativeDtoContainer is cleared first so it stays null when no cell set comes back.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = 
		datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Gives keyboard focus to the first table, if any table has been built.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty())
			tables.get(0).focus();
	}


	/**
	 * Runs after injection; filterGenerator is only assigned in createView, so that must already
	 * have run before the listener is added on the last line.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes the three listeners added in activate before the base view is torn down, so no
	 * further events reach a destroyed view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	

	/**
	 * One-time setup: registers this view in the context as the IE4Table, creates the filter
	 * decorator, layout manager, datamart and filter generator, and builds the filter UI before
	 * any data is fetched.
	 */
	@Override
	public void createView(final VerticalLayout parent) {
		
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<>();
		
		// Decorator built with the user's locale; localeChanged updates it later.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();		
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;

		
		datamartInstance = new OrderHeadDatamart();
		datamartInstance.setUser(user);
		// Whether filter captions are shown comes from the "Userinterface" configuration entry for
		// this table and is off by default.
		filterGenerator = new DatamartFilterGenerator(datamartInstance,getContext(),ConfigurationServiceBinder.getConfigurationBoolean("Userinterface","Table net.pelnono.app.pos.backoffice.tables.OrdersHeadV showCaption",false),10);
		filterGenerator.createUIFilters(layoutManager);


		// These collections are created empty here and filled by createComponents and
		// createTabSheet.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();				

		initDone = true;
	}

	/**
	 * Builds the data area: first fills ID-based filters from the perspective selection, then,
	 * when rendering is allowed, fetches a limited cell set and builds the tab sheets and tables
	 * from it.
	 */
	@Override
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Index of the last filter, used to tell the last filter apart in the select-by-id
		// condition.
		int lastindex = filters.size() - 1;

		//check all filters for selectById flag 
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false, so only filters whose own selectbyid flag is set enter
			// this branch.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter)!=lastindex)) {
				// if rendering datamart selected by given (historized) id
				if ((filter.getType()== DatamartFilter.FilterType.BY_ID)
					||(filter.getType()== DatamartFilter.FilterType.BY_HISTUUID)) {
					// evaluate all primaries bound to filter
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// got primary for given filter
						if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
							// The filter SQL is cleared before each lookup, so a primary with no
							// stored selection leaves it empty.
							filter.setSql("");
							// Selection key is the full entity name and attribute, the same form
							// used when selections are stored from a row click.
							String key=primary.getEntityName()+"."+primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj!=null) {
								// check type of primary
								if (idSelectedObj instanceof Integer) {
									// The stored id becomes a SQL literal: Integer 42 gives 42,
									// String abc gives 'abc', and a UUIDHist gives its id in
									// quotes; any other type gives an empty string.
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'"+(String) idSelectedObj+"'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
								} else {
									filter.setSql("");								
								}
								// Any stored selection for an ID filter forces rendering even when
								// renderAllowed would refuse.
								render = true;
							}
						}
					}
				}
			}
		}

				
		if (render || renderAllowed()) {
			// Only a limited result is fetched here; the full result, if needed, comes from the
			// background task below.
			final DerivedCellSet cellSet = getCellSet(true);
			
			if (cellSet == null) {
				// A null cell set is shown as a translated security message in the data area and
				// nothing else is built.
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
	
			// The old data area, coordinates and table list are cleared because createTable
			// appends to tables and createTabSheet writes into coordinateSystem.
			layoutManager.getDataArea().removeAllComponents();
	
			getCoordinateSystem().clear();
			tables.clear();
	
			if (cellSet != null) {
				if (moreToLoad) {
					// start background task
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							// Full, unlimited fetch running off the UI thread.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							// put overall result into UI
							// Table updates from the background thread must go through
							// UI.access, which holds the session lock.
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									// When the full fetch returns, each existing table is refilled
									// with it, its stored selection is restored and this view
									// registers again as filter listener.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										// trigger UI as async refresh is now done
										manageSelection(table);
										filterGenerator.addFilterChangeListener(OrdersHeadVTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared once the background task has been started.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				
				// One zero per axis so that createTabSheet can call set(axis, tabNo); without
				// these entries set would throw IndexOutOfBoundsException.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
		
				// With fewer than two axes nothing is built and the data area stays empty after
				// the removal above.
				if(cellSet.getAxes().size()<2) {
					log.error("at least 2 axes from referenced datamart "+"OrderHead" + " are needed to render "+"OrdersHeadV");
					return;
				}
				// The axis count is the start level for createTabSheet; with two axes it returns a
				// table directly, with three one level of tabs, and so on.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
		
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// Expand ratio 1 lets the data component take the free height of the data
					// area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1F);
				}
			} else {
				log.error("referenced datamart "+"OrderHead" + " generates no results");
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Returning false means createComponents only looks at filters flagged selectbyid and
	 * renderAllowed skips its checks and returns true.
	 */
	private boolean getSelectById() {
		return false;
	}
	
	/**
	 * Looks up the session in the injected Eclipse context on each call.
	 */
	public ISession getSession() {
		ISession session=(ISession)eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Recursively turns the axes above the second into nested tab sheets: for axisNo 3 it takes
	 * axis 2, adds one tab per position on that axis and calls itself with 2, which returns a
	 * table. Before each recursive call the tab's axis entry in coordinateSystem is set to the tab
	 * number and a copy is stored in tabSheets, so with 3 axes and 2 positions the stored lists
	 * are [0,0,0] and [0,0,1].
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {

		Component component = null;
		if (axisNo != 2) {
			
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(
					new TabSheet.SelectedTabChangeListener() {

						// Restores coordinateSystem to the coordinates stored for the newly
						// selected tab, only for tab sheets built here.
						@Override
						public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
							if (tabSheets.containsKey(event.getTabSheet())) {
								getCoordinateSystem().clear();
								getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
							}
						}

						// Descends through nested tab sheets to the innermost selected tab and
						// returns the coordinates stored for its position in its own tab sheet.
						private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
							if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
								int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
								return tabSheets.get(tabsheet).get(index);
							} else {
								return getCoordinates((TabSheet) tabsheet.getSelectedTab());
							}
						}
					}
				);

			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {

				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						// Tab title joins the translated captions of all members of the position
						// with " / ", for example "2023 / Q1" for two members.
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored because coordinateSystem keeps changing as later tabs are
				// built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);

					if (component instanceof CellSetFilterTable) {
					tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				++tabNo;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Creates one filterable, single-select table in its own layout, fills it, and attaches
	 * listeners that publish row selections and save column collapse, order and width to the user
	 * properties; the returned component is the layout.
	 */
	public Component createTable(final DerivedCellSet cellSet) {

		CellSetFilterTable table = new CellSetFilterTable();
		// The current UI is remembered for the REFRESH check in receiveEvent.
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
		// Registered before initTableData so the background fetch and refresh paths can reach this
		// table.
		tables.add(table);
		
		initTableData(table, cellSet);
		
		
		table.addValueChangeListener(new Property.ValueChangeListener() {
			// Works out the selected row index and either publishes that row's keys or, with no
			// single row selected, publishes a deselection.
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// switch off multi selections
				if(value instanceof Integer) {
					selection = ((Integer)value).intValue();
				}
				else if(value instanceof Collection<?>) {
					if(((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if(value instanceof Integer) {
							selection = ((Integer)value).intValue();
						}
					}
				}
				
				// Row index selection is used as a position in this key list, so the container's
				// rows and the datamart's primary keys share the same order.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__COrder__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					// ================ FIRST STAGE - SEND SELECTION FOR COMMAND PRIMARY
					MPart part=getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new id is stored, so the perspective
					// holds one selection for the order id.
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.COrder.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.COrder.id", idObj);
					isSelected  = true;
					// The event carries this perspective, the order id topic and this table's name
					// as sender, which receiveEvent uses to skip events it sent itself.
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.COrder.id", "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
					evnt.addItem(
							EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// ================ SECOND STAGE - SEND SELECTION FOR OTHER (ADDITIONAL) PRIMARIES
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						// Every other primary with keys gets its own SELECT event carrying the key
						// at the same row index.
						if (!"__COrder__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+
										 	   datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute, "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}		
				}
				else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.COrder.id");
					// A deselection is published when the datamart has no order keys, or when an
					// order id is currently stored.
					if (primaryListKeys.isEmpty() || idSelectedObj!=null) {
						// ================ FIRST STAGE - SEND DESELECTION FOR COMMAND PRIMARY
						MPart part=getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The deselection value follows the type of the stored id: "xxx" for a
						// String or UUIDHist, -1 for an Integer, null otherwise.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.COrder.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.COrder.id", idObj);
						isSelected  = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.COrder.id", "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
						evnt.addItem(
								EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// ================ SECOND STAGE - SEND DESELECTION FOR OTHER (ADDITIONAL) PRIMARIES
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__COrder__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+
											 	   datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute, "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
								// The type of the other primaries' deselection value is taken from
								// their first key.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}				
					}
				}
				// Dumps the perspective's selection state after every value change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				final Object columnId = event.getPropertyId();
				Object source = event.getSource();

				// getEnclosingClass yields this view's class, so the key matches the one
				// tableSettingsByUserProperties reads, for example "<class>.3.collapsed" for
				// column 3.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed"; 
				
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						// Only collapsed columns are stored; expanding removes the key again.
						user.addToProperties(propertyKey, "true");
					}
					else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();

				// One property holds the whole column order as a map from position to column id.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns"; 
				
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i = 0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Column ids are cast to Integer, so position 0 holding column 4 is stored
						// as 0 to 4.
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
		        int width = event.getCurrentWidth();
		        Object columnId = event.getPropertyId();
		        // Width is stored as a string under "<class>.<column>.width" and parsed back when
		        // the table is set up.
		        user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Puts three collapsed-column lookups into the shared map, replacing earlier ones, then builds
	 * a new container over the cell set with the current coordinates, binds it to the table and
	 * applies the saved column settings.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		
		attributeLookupMap.put("__SELECTIONTYPEITEM__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__CORDER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MCUSTOMER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");
		
		dataSourceContainer = new CellSetIndexedContainer(this.eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the stored order selection in the table, or, when none can be restored, publishes a
	 * deselection for the order id and the other primaries.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__COrder__ID__");
		// ================ FIRST STAGE - SET VALUE FOR COMMAND PRIMARY COLUMN
		MPart part = getPart();

		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.COrder.id");
		if (idSelectedObj!=null && !primaryListKeys.isEmpty()) {
			// Row item ids are indexes into the key list, so the position of the stored id is the
			// row to select.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() >0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl=table.getPageLength();
					// calculate proper firstIndex
					int newIndex=index-(pl/2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Called whenever the key was found and the table has rows, even when the row id
				// is absent from the table.
				table.sanitizeSelection();
			}
		}
		else if (primaryListKeys.isEmpty() || idSelectedObj!=null) {		
			// ================ FIRST STAGE - SEND INITIAL DESELECTION FOR COMMAND PRIMARY
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.COrder.id",null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.COrder.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					"net.pelnono.app.pos.common.entities.COrder.id", "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);	
			eventDispatcher.sendEvent(evnt);		
			// ================ SECOND STAGE - SEND DESELECTION FOR OTHER (ADDITIONAL) PRIMARIES
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__COrder__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute, "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
					// The deselection type for each other primary follows its first key, as in the
					// row listener.
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}				
		}
	}
	
	
	/**
	 * Table settings by user properties
	 *
	 * @param table 
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// The saved map goes from position to column id; when its size matches the visible column
		// count and any entry differs from its key, the values become the column order, e.g.
		// {0:0,1:2,2:1} swaps the last two columns.
		Map<Object, Integer> visibleColumnsMap = (Map<Object, Integer>) user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A size mismatch, as after columns were added or removed, leaves resetStoredPositions
			// true and the stored order is replaced.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// set the order of the columns in the table
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// check whether we must update the visible columns
					if (!((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = (Object[]) visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// A rejected column order also leads to the stored positions being reset.
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i<visibleColumns.length; i++) {
					// The reset writes the identity order, position i to column i.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// set the width of the visible columns in the table
		for (Object visibleId : table.getVisibleColumns()) {
		    // Width key matches the one written by the resize listener.
		    String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if(widthStr != null) {
				try {
					// A non-numeric width throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and the column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// set the collapsed(collapsable) columns for the table
		String[] headers =table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed when the user collapsed it before or when its header
				// contains "__ID__"; the bounds check keeps the header lookup inside the headers
				// array.
				if(collapsedColumn != null 
						|| (((Integer)propertyId).intValue() >= 0 && ((Integer)propertyId).intValue() < headers.length && headers[((Integer)propertyId).intValue()].contains("__ID__")) 
						) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn,  e);
			}
		}
	}

	
	/**
	 * Refreshes the table data for the given event
	 *
	 * @param event the event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While this view holds a selection, refreshes triggered from another perspective are
		// ignored; a null event or null perspective never blocks.
		if (isSelected && event != null && event.getPerspective() != null && 
			!event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			
			// Refreshes may come from a non-UI thread; the first table's UI is then made current
			// for the update.
			if (UI.getCurrent() == null) { // take the UI of the first table if none is current
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// The limited cell set is applied to the existing container first; a full renderData
			// only happens when there is no container or the update reports false.
			if (dataSourceContainer != null && dataSourceContainer.updateContainer(getCellSet(true))) {
				// cool, only update is sufficient
			} else {
				log.debug("cannot update container - full refresh");
				renderData(); // recreate dto graph
			}

			// Each table's selection is restored after new data has been loaded.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);				
			}

		} catch (Exception e) {
			// Any failure is logged with its stack trace and not passed on to the event sender.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);		
		}
	}
	
	
	/**
	 * Counts non-ID filters and ID filters with SQL set; rendering is refused when none counts, or
	 * when a required non-ID filter is empty and no ID filter with SQL follows it, since a set ID
	 * filter resets the flag to true.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			int cnt = 0;
			boolean allOptionalOrSet = true;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// count only filters which are not from BY_ID
				if ((filter.getType()!= DatamartFilter.FilterType.BY_ID)
					&&(filter.getType()!= DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
				else {
					// count and set flag for set by id filter (if set)
					if (((filter.getType()== DatamartFilter.FilterType.BY_ID)
						|| (filter.getType()== DatamartFilter.FilterType.BY_HISTUUID))
						&& !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				}
			}
			if (!allOptionalOrSet || cnt == 0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Pushes the new locale to the filter decorator, every table, every lookup, the container and
	 * the translated view label; before createView has finished nothing is done.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone){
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "OrdersHeadV"));
		}
	}

	/**
	 * Handles dispatcher events under eventSynchronizer, switching on the command and matching the
	 * topic against the datamart's three entities.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = this.eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// accepted_senders in the active part's transient data, when present, limits
					// which senders this view reacts to.
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
					// Events from another perspective, from a sender not accepted, or sent by this
					// table itself are dropped.
					if (event.getPerspective() != null &&(perspective == null || !event.getPerspective().equals(perspective))
						|| allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())
						|| event.getSender().equals("net.pelnono.app.pos.backoffice.tables.OrdersHeadV")) {
						return;
					}
				
					// The filter generator applies the selection to its filters first; the data is
					// only re-rendered when that succeeds and the topic is the id of one of the
					// three entities.
					if (filterGenerator.selectItem(event, getSelectById())) {
						// check all primaries of the datamart for the type given in the event
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.COrder.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mcustomer.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				break;
			}
			case REFRESH:
				// Only refreshes for other senders and only on the UI that built the last table.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.OrdersHeadV") && UI.getCurrent() == parentUi) {
					// check all primaries of the datamart for the type given in the event
					if (
							topic.equals("net.pelnono.app.pos.common.entities.COrder")
							|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer")
							|| topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem") 
					) {
						// The cache is cleared first so dataRefresh fetches fresh rows.
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.OrdersHeadV")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.COrder")
							|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer")
							|| topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem")
							) {
						datamartInstance.clearCache();
						// After a save or delete, the view only refreshes when the datamart
						// contains the event's id.
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// The topic must be the last dotted segment of an entity name: topic "COrder"
				// builds ".COrder#", a suffix of "net.pelnono.app.pos.common.entities.COrder#",
				// while "Order" builds ".Order#" and fails because the character before it is "C",
				// not a dot. The trailing "#" stops a match on a name that merely starts with the
				// topic.
				if ("net.pelnono.app.pos.common.entities.COrder#"
					.endsWith("."+topic+"#")
				|| "net.pelnono.app.pos.common.entities.Mcustomer#"
				.endsWith("."+topic+"#")
				|| "net.pelnono.app.pos.common.entities.SelectionTypeItem#"
				.endsWith("."+topic+"#")
				) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A changed filter is broadcast as a SELECT event whose topic is the filter name and whose
	 * data is its selected values, then this view refreshes itself; receiveEvent skips the event
	 * because the sender is this table.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {		
			MPerspective perspective = this.eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.OrdersHeadV");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// refresh ourselves
			dataRefresh(evnt);
		}
	}

	/**
	 * Simple accessors for the lastRefresh timestamp field.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
