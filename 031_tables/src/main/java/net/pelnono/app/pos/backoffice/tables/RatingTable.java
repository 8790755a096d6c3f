/*
 * Shows the rows of a Rating datamart as one or more filterable tables in a workbench view, and
 * keeps a selected Rating id in step with other views through the perspective selection store and
 * the event dispatcher. The view is built in createView, and createComponents then fetches a cell
 * set and turns it into tables, nested inside tab sheets when the cell set has more than two axes.
 * Selecting a row stores the row's primary keys and broadcasts SELECT events. Incoming SELECT,
 * REFRESH, SAVE, DELETE and FINISHED events, filter changes and locale changes rebuild or refresh
 * the data. Column order, widths and collapse states are saved to and restored from the user's
 * properties.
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

import net.pelnono.app.pos.backoffice.datamarts.RatingDatamart;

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
 * Workbench view that renders the Rating datamart as tables, listens for locale, dispatcher and
 * filter changes, and publishes its own row selections.
 */
public class RatingTable extends AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			IE4Table,
			IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The Constant log.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + RatingTable.class.getName());

	/** flag indicating that the view has been created */
	private boolean initDone = false;

	/**
	 * True after a row selection has been sent and false after a deselect has been sent; while
	 * true, dataRefresh ignores events from other perspectives.
	 */
	private boolean isSelected = false;

	/**
	 * the parent
	 */
	private VerticalLayout parent;

	/**
	 * the parent ui (used to check the origin of refresh events)
	 */
	private UI parentUi;
	

	/**
	 * the eclipseContext
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * the UI user
	 */
	@Inject
	private IUser user;

	/**
	 * the event dispatcher
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/* the current Tab coordinate */
	private ArrayList<Integer> coordinateSystem;

	
	
	/**
	 * the view's layout manager
	 */
	private IViewLayoutManager layoutManager;

	/**
	 * the dsl metadata service
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/**
	 * the blob service
	 */
	@Inject
	private IBlobService blobService;

	/** the last refresh timestamp */
	private long lastRefresh = 0;

	/**
	 * the last dispatch owner
	 */
	private Object lastOwner;
	/** synchronizer for event dispatcher events */
	private Object eventSynchronizer = new Object();

	/** the datamart instance */
	private RatingDatamart datamartInstance;

	/** the filter generator instance */
	private IDatamartFilterGenerator filterGenerator;

	/** more to load indicator */
	private boolean moreToLoad = false;

	/** the created component */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * the attributeLookupMap
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * Maps each tab sheet to one coordinate list per tab, in tab order, so a tab change can
	 * restore the coordinate system that was current when that tab's content was built.
	 */
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * The container most recently set on a table by initTableData; dataRefresh first tries to
	 * update it in place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * the operativeDtoContainer
	 */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * All tables built by the current render; it is cleared before each rebuild and used for
	 * focus, locale changes, selection handling and the background reload.
	 */
	private ArrayList<CellSetFilterTable> tables;
	

	/**
	 * the renderingEngine
	 */
	@Inject
	private IPresentationEngine renderingEngine;

	/**
	 * the themeResourceService
	 */
	@Inject
	private IThemeResourceService themeResourceService;
	
	/**
	 * Shared by every table of this view, so a locale change only needs to be applied to this one
	 * decorator.
	 */
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * the is
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Injected constructor; the widgets are created later in createView, not here.
	 */
	@Inject
	public RatingTable(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	
	
	
	/**
	 * @return the coordinateSystem
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	


	/**
	 * get cellset from the datamart instance depending on the limit parameter
	 * 
	 * @param limited
	 * @return
	 */
	public DerivedCellSet getCellSet(boolean limited){
		// Cleared first so that a query returning null leaves no container from an earlier fetch.
		operativeDtoContainer = null;
		// The limited flag selects a limited or a full result; isMoreToLoad then reports whether
		// rows were left out, which createComponents uses to start a full fetch in the background.
		DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Gives keyboard focus to the first table only, and does nothing when no table has been built
	 * yet.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers the view for locale, dispatcher and filter events; filterGenerator is only
	 * assigned in createView, so that method must have run before the last registration.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes the same three listeners added in activate before the view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Sets up the layout, the datamart, its UI filters and the empty shared state; it must run
	 * before createComponents, which relies on every object created here.
	 */
	public void createView(VerticalLayout view) {
		// Publishes this view under IE4Table in its context so other code can look it up there.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();

		
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		// Filter text fields fire their change only after 500 milliseconds without typing.
		tableFilterDecorator.setTextChangeTimeout(500);
		view.setPrimaryStyleName("osbp");
		view.setId("parent");
		view.setSizeFull();

		// create the layout manager
		layoutManager = new ViewLayoutManager();
		// The layout manager supplies the data area that createComponents fills and the label that
		// localeChanged updates.
		layoutManager.init(view);

		// remember some variables
		this.parent = view;

		// create a datamart for our query language
		datamartInstance = new RatingDatamart();
		// The datamart needs the user before any query is run.
		datamartInstance.setUser(user);
		
		// create filter generator
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.Rating showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance,getContext(),showCaption,10);
		filterGenerator.createUIFilters(layoutManager);

		// create a coordinate system for the datamart
		coordinateSystem = new ArrayList<Integer>();

		// Lookups are keyed by column name; initTableData adds the ID column entry.
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// localeChanged does nothing until this is set, because its fields are null before
		// createView.
		initDone =true;
	}

	/**
	 * Fills select-by-id filters from the stored selection, fetches a limited cell set, rebuilds
	 * the tab sheets and tables, and starts a background fetch of the full result when rows were
	 * left out.
	 */
	@Override
	public void createComponents() {

		// getSelectById always returns false, so only filters marked select-by-id reach the body
		// of the loop below.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (!filter.isSelectbyid()
					&& (!getSelectById() || filters.lastIndexOf(filter) == lastindex)) {
				continue;
			}
			// For id filters, each primary whose entity name ends in "." plus the filter's entity
			// name takes its SQL from the stored selection: Integer 42 gives 42, String abc gives
			// 'abc', UUIDHist gives its quoted id, and any other kind gives an empty string.
			if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj)
										.toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'"+(String) idSelectedObj+"'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
							} else {
								filter.setSql("");
							}
							render = true;
						}
					}
				}
			}
		}
		// renderAllowed returns true while getSelectById is false, so this block always runs in
		// the code as shown.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);

			if (cellSet == null) {
				// A null cell set is treated as denied access: a translated security message is
				// shown and nothing is rendered.
				promptSecurityMessage(dslMetadataService.translate(user
					.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// remove all components for clean startup
			layoutManager.getDataArea().removeAllComponents();
			// The coordinate system and the table list are rebuilt from scratch below, so their
			// old contents are dropped here.
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				// The limited result is shown at once; the full result is fetched on a separate
				// thread and then applied to every table through UI.access, so the widgets change
				// only under the session lock.
				if (moreToLoad) {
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
										filterGenerator.addFilterChangeListener(RatingTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset at once; the background fetch sets only the data, not moreToLoad.
					moreToLoad = false;
				}else{
					// Without a background fetch, the filter listener is registered here instead.
					filterGenerator.addFilterChangeListener(this);
				}
			} else {
				log.error("referenced datamart Rating generates no results");
				return;
			}

			
			// initialize coordinate system
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				// One coordinate per axis, each starting at zero; for example, three axes give [0,
				// 0, 0].
				getCoordinateSystem().add(0);
			}
			

			// Any component from an earlier render is removed before the new one is added.
			if (dataComponent != null) {
				layoutManager.getDataArea()
						.removeComponent(dataComponent);
				dataComponent = null;
			}

			// create a visual data component from the main axis
			if (cellSet.getAxes().size() < 2) {
				// Two axes are the minimum because the last two form a table's columns and rows.
				log.error("at least 2 axes from referenced datamart Rating are needed to render Rating");
				return;
			}
			// The first call passes the full axis count; createTabSheet nests one tab sheet level
			// for every axis above two.
			dataComponent = createTabSheet(cellSet,
					cellSet.getAxes().size());
			// The new component fills the data area and takes all of the spare space.
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea()
						.addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent,	1f);
			}
			
		}
	}
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}
	@Override
	public void setInput(Object input) {
	}

	/**
	 * Fixed to false, which turns off the select-by-id branches in createComponents, renderAllowed
	 * and the filter generator's selectItem call.
	 */
	private boolean getSelectById() {
		return false;
	}
	
	/**
	 * get the session from IEclipseContext containing the ISession
	 * 
	 * @return
	 */
	public ISession getSession() {
		// Reads the session from the injected context; the result is null if none is registered.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * create a nested tabSheet from the cell set tab axes
	 * 
	 * @param cellSet
	 * @param axisNo
	 * @return
	 */
	public Component createTabSheet(final DerivedCellSet cellSet,
			Integer axisNo) {
		// With exactly two axes left it returns a table; otherwise it builds a tab sheet with one
		// tab per position on axis axisNo-1 and recurses with that index for each tab's content.
		// For example, four axes give tab sheets over axes 3 and 2 and then tables.
		Component component = null;
		
		if (axisNo != 2) {
			final Integer axis = axisNo-1;
			// we need a new TabSheet for this axis
			TabSheet tabsheet = new TabSheet(); 
			
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only registered tab sheets update the coordinate system; it is replaced by
					// the coordinates stored for the tab that is now shown.
					if (tabSheets.containsKey(event.getTabSheet())) {
						// update the coordinate system for this tab
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows selected tabs down through nested tab sheets to the innermost one and
				// returns the coordinate list stored for its selected tab.
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}else{
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before any tabs are added so that the listener and the loop below can
			// find its coordinate list.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// Each tab title joins the translated captions of the position's members with " / ",
			// for example "North / Shop A".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(
										user.getLocale().toLanguageTag(),
										member.getCaption());
					}
				}
				// The coordinate for this axis is set before recursing, so the nested tab sheets
				// and tables below are built for this tab.
				getCoordinateSystem().set(axis, tabNo);

				// A copy is stored because the shared coordinate list keeps changing as later tabs
				// are built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// create the tab content
				component = createTabSheet(cellSet, axis);
				// Each nested component becomes a captioned tab of this sheet.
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
			// create the table
			return createTable(cellSet);
		}
	}

	/**
	 * create the table containing the cell set data
	 * @param cellSet
	 * @return
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		
		// Builds one selectable, filterable table inside a vertical layout, fills it, and attaches
		// listeners for selection, column collapse, reorder and resize. The current UI is stored
		// in parentUi so that receiveEvent only handles REFRESH events that arrive on this same
		// UI.
		final CellSetFilterTable table;
		table = new CellSetFilterTable();

		// remember the current UI
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		// only one row can be selected
		table.setMultiSelect(false);
		/**
		 * allow column collapsing
		 */
		table.setColumnCollapsingAllowed(true);
		/**
		 * allow column reordering
		 */
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		// don't show row headers
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);

		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);

		// add to the list of tables of this view
		tables.add(table);
		
		// initialize all table columns and rows
		initTableData(table, cellSet);
		
		// add selection logic
		table.addValueChangeListener(new Property.ValueChangeListener() {
			// Turns the selected row index into primary key values, stores them in the selection
			// store and sends SELECT events; with no row selected or no keys it sends deselect
			// events instead.
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// A single selection comes as an Integer row index, or as a one-element collection
				// holding that index; anything else leaves selection at -1.
				Object value = table.getValue();
				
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
				// The keys are listed in row order, so the selected row index also indexes this
				// list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Rating__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					// we have a selected element from the container and this has
					// a set of primaries, we can build an restricted event from
					// it
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// remove the current selection from context
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",null);
					// add the current selection to context
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",idObj);
					
					// The old entry is removed before the new one is put, for every attribute this
					// listener updates.
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.Rating.id", "net.pelnono.app.pos.backoffice.tables.Rating");
					evnt.addItem(
							EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					
					// send event for all other joins to be able to reload
					for (String alias : datamartInstance.getPrimaryList().keySet()){
						// Every other join alias with keys also gets a SELECT event, using the
						// same row index into its own key list.
						if (!"__Rating__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute, "net.pelnono.app.pos.backoffice.tables.Rating");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							// remove the current selection from context
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
							// add the current selection to context
							SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj);
							evnt.addItem(
									EventDispatcherEvent.EventDispatcherDataTag.ID,
									idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// nothing selected or no primary keys in this table, look if there is actually a selected element anywhere and send proper deselect events
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.Rating.id");
					// A deselect is sent when the table has no Rating keys or some Rating id is
					// still stored.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// there was a selection and the current table does not show any id
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						// remove the current selection from context
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",null);
						// add the current selection to context
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",idObj);

						// The stored id is replaced by a fixed value of the same kind: "xxx" for
						// String or UUIDHist ids, -1 for Integer ids, and null for any other kind
						// or when nothing was stored.
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.Rating.id", "net.pelnono.app.pos.backoffice.tables.Rating");
						evnt.addItem(
								EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						
						// send event for all other joins to be able to reload
						for (String alias : datamartInstance.getPrimaryList().keySet()){
							// For other aliases, the kind of value is taken from the alias's first
							// key, since no row is selected.
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if (!"__Rating__ID__".equals(alias) && !pLKs.isEmpty()){
								DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
								String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute, "net.pelnono.app.pos.backoffice.tables.Rating");
								idObj1 = pLKs.get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								// remove the current selection from context
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
								// add the current selection to context
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(
										EventDispatcherEvent.EventDispatcherDataTag.ID,
										idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
			    // Logs the selection state of the perspective after either branch.
			    SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(
					CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The anonymous class has no canonical name of its own, so its enclosing class is
				// used; this gives the same key prefix that tableSettingsByUserProperties reads.
				String propertyKey = this.getClass()
						.getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source)
							.isColumnCollapsed(columnId)) {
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
				// The whole column order is stored under one ".columns" key for the view.
				String propertyKey = this.getClass()
						.getEnclosingClass().getCanonicalName()
						+ ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source)
							.getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Stores the column at position i, for example {0: 2, 1: 0, 2: 1} after
						// moving column 2 to the front; the cast assumes Integer column ids.
						visibleColumnsPositions.put(
								i,
								(Integer) visibleColumnKey
						);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass()	.getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey,	visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string and is read back with Integer.parseInt when the
				// table is set up.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass()
						.getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
	
		return tableLayout;
	}
	/**
	 * initialize table column and and row data
	 * @param table
	 * @param cellSet
	 */
	public void initTableData(CellSetFilterTable table,	DerivedCellSet cellSet) {
		
		// Adds a lookup that collapses the ID column, builds a new container from the cell set
		// with the current coordinate system, attaches it to the table, and then applies the
		// user's saved column settings.
		attributeLookupMap.put("__RATING__ID__", new PropertyLookup(themeResourceService,	dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
	
		// create the container rows (from the tuple set)
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,	attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
	
	}

	/**
	 * Re-selects the stored Rating id in the table if it is among the current keys; if the table
	 * has no keys, or a stored id is not found, it sends the same deselect events as the value
	 * change listener.
	 */
	public void manageSelection(CellSetFilterTable table){
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Rating__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// preselect element in this table
			int index = primaryListKeys.indexOf(idSelectedObj);
			// indexOf gives -1 when the stored id is not a key of this result, and then nothing is
			// selected.
			if (index >= 0) {
				if (table.getItemIds().size()>0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// set the current page to avoid showing the selection at the bottom of the table
						int newIndex = index - (pl/2);
						// Scrolls so the selection sits near the middle of the page: index 30 with
						// a page length of 15 starts the page at item 23, while index 5 gives -2
						// and leaves the page unchanged.
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has items and the id was found, whether or not the
					// row is in the container.
					table.sanitizeSelection();
				}
			}
		}else if (primaryListKeys.isEmpty()	|| idSelectedObj != null) {
			// there was a selection and the current table does not show any id
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			// remove the current selection from context
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",null);
			// add the current selection to context
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Rating.id",idObj);

			// The deselect event mirrors the one sent from the value change listener, using the
			// same fixed "xxx", -1 or null value.
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.Rating.id", "net.pelnono.app.pos.backoffice.tables.Rating");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			
			// send event for all other joins to be able to reload
			for (String alias : datamartInstance.getPrimaryList().keySet()){
				// The other aliases are handled in the same way, with the kind of each value taken
				// from that alias's first key.
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__Rating__ID__".equals(alias) && !pLKs.isEmpty()){
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute, "net.pelnono.app.pos.backoffice.tables.Rating");
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					// remove the current selection from context
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
					// add the current selection to context
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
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
	 * settings columns and column widths as stored in the user properties
	 * @param table	the table
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {

		// restore stored columns (if available) for this table
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		
		// Restores the column order only if the stored map has as many entries as the table has
		// visible columns; if that check fails, or applying the order throws, the stored order is
		// replaced by the identity order.
		boolean modifiedVisibleColumns;
		if (visibleColumnsMap != null) {
			modifiedVisibleColumns = false;
			/**
			 * reset stored column positions if they don't match the table
			 */
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();

			// If the sizes match, the order counts as changed when any key differs from its value;
			// for example, {0: 0, 1: 2, 2: 1} differs at key 1.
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
					} catch (IllegalArgumentException iae) {
						log.error(
								"tableSettingsByUserProperties: exception ignored",
								iae);
						resetStoredPositions = true;
					}
				}
			}
			// Writes the identity order, for example {0: 0, 1: 1, 2: 2, 3: 3} for four columns, so
			// the next check sees an unchanged table.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass()
						.getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(
						this.getClass().getCanonicalName() + ".columns",
						visibleColumnsPositions);

			}

		}

		// restore column widths for this table
		for (Object visibleId : table.getVisibleColumns()) {
			// Widths saved by the resize listener are applied per column; a value that cannot be
			// parsed is logged and skipped.
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "."
							+ visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException iae) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", iae);
				}
			}
		}

		String[] headers = table.getColumnHeaders();

		// A column is collapsed when a collapse entry was stored for it, or when its header
		// contains "__ID__"; this relies on Integer property ids that index the headers array.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			// restore collapse states for this table
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "."
							+ propertyId + ".collapsed");
			// collapse id columns by default
			try {
				if (collapsedColumn != null
						|| (((Integer)propertyId) >= 0
						&& ((Integer)propertyId) < headers.length
						&& headers[(Integer)propertyId]
								.contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException iae) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn,iae);
			}
		}

	}


	
	/**
	 * general dataRefresh for tables 
	 * @param event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// ignore events from other perspectives while this table has a selection
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			// With a row selected, refresh events from another perspective are skipped; events
			// with no perspective are still handled.
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		// Refreshes the data in place when possible and otherwise renders it again, then reapplies
		// the stored selection to every table; any exception is logged with its stack trace
		// instead of being thrown.
		try {
			// On a thread with no current UI, the UI of the first table is set as current before
			// widgets are touched.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// A fresh limited fetch is applied to the existing container; with no container, or
			// when updateContainer returns false, the whole view is rendered again.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// fall back to a full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// after refresh manage the selection of active items
			for (CellSetFilterTable table : tables) {
				// Reapplies the stored selection to every table after the data has been refreshed.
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
	 * With select-by-id active, rendering needs at least one counted filter and every non-id
	 * filter must be optional or have a selection. A non-empty id filter counts and resets the
	 * flag to true, so an id filter listed after a failing filter still allows rendering.
	 * Otherwise this returns true.
	 */
	@SuppressWarnings("unused")
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter: datamartInstance.getFilters()) {
				if (!(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt++;
					if (!(filter.isOptional() || !filter.getSelectedData().isEmpty())) {
						allOptionalOrSet = false;
					}
				}else if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}
	
	/**
	 * localeChanged
	 * 
	 * @param locale
	 */
	public void localeChanged(Locale locale) {
		// Applies the new locale to the decorator, the tables, every lookup and the container,
		// then translates the view label again.
		if(initDone){
			 tableFilterDecorator.setLocale(locale);
			 for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			 for (String key: attributeLookupMap.keySet()){
				 attributeLookupMap.get(key).setLocale(locale);
			 }
			 if(dataSourceContainer != null){
				 dataSourceContainer.setLocale(locale);
			 }
			 layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Rating"));
		}
	}

	/**
	 * Handles one event at a time under eventSynchronizer, whatever thread delivers it.
	 */
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			// check if the sent event data shall target our render method
			switch (event.getCommand()) {
			case SELECT:

				// SELECT events are only handled when the view has a perspective; the active
				// part's accepted_senders list, if present, limits which senders are accepted.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// table accepts select events
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// The event must come from this perspective or carry none, come from an
					// accepted sender, and not come from this table itself.
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
						&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)
						&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Rating")) {
						// let the filter generator process the selection
						if (filterGenerator.selectItem(event,getSelectById())) {
							
							// Only a Rating id selection that the filter generator accepted leads
							// to a full render.
							Boolean isTrue = false;
							
							// Selection
							isTrue = isTrue	|| topic.equals("net.pelnono.app.pos.common.entities.Rating.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								// rebuild the view
								renderData();
							}
						}
					}
				}
				break;
			case REFRESH:
				// prevent own events from firing an update
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Rating") 
						&& UI.getCurrent() == parentUi
						&& topic.equals("net.pelnono.app.pos.common.entities.Rating")) {
					// The cache is cleared before refreshing so that the new data is read instead
					// of cached rows.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case DELETE:
			case SAVE:
				// prevent own events from firing an update
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Rating") 
						&& topic.equals("net.pelnono.app.pos.common.entities.Rating")) {
					datamartInstance.clearCache();
					// A save or delete triggers a refresh only when the datamart contains the id
					// named in the event.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches when the topic is a dotted tail of the Rating entity name: the topic
				// Rating gives ".Rating#", which matches, while the topic Rat gives ".Rat#", which
				// does not.
				if ("net.pelnono.app.pos.common.entities.Rating#".endsWith("."+topic+"#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Broadcasts the changed filter's selected data as a SELECT event named after the filter and
	 * then refreshes this view with that same event; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.Rating");
			// The filter's selected data is sent as the event data, not as an ID item.
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// perform own refresh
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
