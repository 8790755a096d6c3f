/*
 * Shows the results of the SqlserverPerson datamart as filterable Vaadin tables inside an Eclipse
 * e4 view, and links row selection with other views through the event dispatcher and the
 * perspective's selection store. createView builds the layout, the datamart and its filter
 * generator. activate then registers the view with the user, the dispatcher and that generator.
 * createComponents fetches a limited cell set, nests one tab sheet per axis beyond the first two
 * and builds one table per two-dimensional slice; when more rows remain, a background thread loads
 * the full result. Select, refresh, save, delete and filter events lead to dataRefresh or
 * renderData, and column order, widths and collapse states are kept in user properties keyed by
 * the class name.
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

import net.pelnono.app.tester.model.datamarts.SqlserverPersonDatamart;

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

@SuppressWarnings("restriction")
public  class sqlserverPersonsTable extends
		AbstractHybridVaaclipseView	
	implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The "tables." prefix puts this view's messages under their own logger name, apart from the
	 * plain class name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + sqlserverPersonsTable.class.getName());

	/** The init done. */
	private boolean initDone = false;

	/** The vaadin parent container. */
	private VerticalLayout parent;
	
	/**
	 * Recorded in createTable; receiveEvent handles REFRESH only when the current UI is this one,
	 * so only the session that built the tables reloads them.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/** The master data table coordinate system. */
	private ArrayList<Integer> coordinateSystem;

	/** The layout manager. */
	private IViewLayoutManager layoutManager;

	/** The dsl metadata service. */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/** The blob service. */
	@Inject
	private IBlobService blobService;

	/** Time of the last refresh. */
	private long lastRefresh = 0l;

	/** The datamart instance. */
	private SqlserverPersonDatamart datamartInstance;

	/** The filter generator. */
	private IDatamartFilterGenerator filterGenerator;

	/** backgroundFetch activated. */
	private boolean moreToLoad = false;

	/** The data component. */
	private Component dataComponent;

	/** A refresh is needed. */
	private boolean mustRefresh = false;

	/** The attribute lookup map. */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** The tabSheets, mapped against their coordinate systems. */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

 	/** The data source container. */
	private CellSetIndexedContainer dataSourceContainer;
	
	/** The operative dto container. */
	private OperativeDtoContainer operativeDtoContainer;

	/** The tables of the view. */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	/** The filter decorator. */
	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public sqlserverPersonsTable(VerticalLayout parent, IEclipseContext context, MApplication app){
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @param limited whether only a limited result is fetched
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null result leaves no container from an earlier fetch behind.
		operativeDtoContainer = null;
		
		// With limited set to true only the first part of the result is fetched, and isMoreToLoad
		// then tells whether rows remain.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, this.getTaskOperativeDtoClass(), this.getTaskInitialOperativeDtos());
		
		moreToLoad = datamartInstance.isMoreToLoad();
		
		if (cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();	
		}
		
		return cellSet;
	}

  @Focus
  public void setFocus() {
  	// tables is null until createView has run, so the guard keeps focus requests before then from
  	// failing; only the first table gets focus.
  	if (tables!=null && !tables.isEmpty()) {
			tables.get(0).focus();
  	}
  }

	@PostConstruct
	public void activate() {
		// The filter-change registration below needs filterGenerator, which only createView
		// assigns, so createView must already have run by the time this line is reached.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three registrations that activate added, before the base view is torn
		// down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {

		// Publishes this view in its context under IE4Table so other components can look it up.
		getContext().set(IE4Table.class, this);
		
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text typed into a column filter is applied only after a 500 ms pause.
		this.tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		
		this.datamartInstance = new SqlserverPersonDatamart();
		
		this.datamartInstance.setUser(user);

		this.filterGenerator = new DatamartFilterGenerator(datamartInstance, this.getContext(), false, 10);
		
		this.filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged does nothing until every field it touches exists.
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Becomes true when a stored selection was found for at least one by-id filter; in that
		// case the view renders even if renderAllowed would refuse.
		boolean render = false;
		
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// && binds tighter than ||, and getSelectById always returns true, so every filter
			// qualifies except the last one, which qualifies only if isSelectbyid is set. With
			// three filters, the first two always qualify and the third only when flagged.
			if (filter.isSelectbyid() || getSelectById() && filters.lastIndexOf(filter) != lastindex) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID){
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// A primary matches when its entity name ends with "." plus the filter's
						// entity name, for example a qualified name ending in ".SqlserverPerson"
						// matches the filter entity "SqlserverPerson".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())){
							// The clause is reset before the lookup so that, with no stored
							// selection, it stays empty; renderAllowed counts only by-id filters
							// with non-empty SQL.
							filter.setSql("");
							
							// get selection from perspective context for sql clause
							
							String key = primary.getEntityName() + "." + primary.getAttributeName();

							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj!=null) {
								// Integers go into the clause as-is (42 becomes 42), while Strings
								// and UUIDHist ids are quoted ("abc" becomes 'abc'); any other
								// type leaves the clause empty but still sets render.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(idSelectedObj.toString());
								} else 	if( idSelectedObj instanceof String) {
									filter.setSql("'"+(String)idSelectedObj+"'");
								} else	if( idSelectedObj instanceof UUIDHist) {
									filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
								} else {
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}
		// Nothing is rendered while no stored selection was found and the filters do not yet allow
		// it; the data area keeps its old content.
		if (!render && !renderAllowed()){
			return;
		}
		
		// fetch the first, limited part of the results
		DerivedCellSet cellSet = getCellSet(true);
		
		// A null cell set shows the translated security message in the data area and stops before
		// anything is cleared.
		if (cellSet==null){
			promptSecurityMessage(dslMetadataService.translate(this.user
				.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			return;
		}
		
		// clear the view
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();

		if (cellSet != null) {
			
			// in case of more to load launch the background fetch and
			// refill all filter tables
			if (moreToLoad) {
				// The full fetch runs off the request thread; the table updates then go through
				// UI.access so they run while the session is locked.
				Runnable backgroundFetch = new Runnable() {
					public void run() {
				
						// fetch the complete result
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						
						// initialize the table data from this dataSource
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								// The full result's DTO container replaces the limited one that
								// getCellSet stored.
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
								
									// Each table gets a new container filled from the complete
									// result, and its selection is restored from the perspective
									// context.
									initTableData(table, cellSetAll);
									//Management of selection 
									manageSelection(table);
									
									filterGenerator.addFilterChangeListener(sqlserverPersonsTable.this);							
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// The flag is cleared right after the thread starts. The thread's fetch sets
				// only the data, not the flag.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}
			
			// initialize the coordinate system
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(Integer.valueOf(0));
			}
			// remove an already existing master data table
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			
			// Tables need rows and columns, so a result with fewer than two axes is logged and the
			// data area stays empty.
			if (cellSet.getAxes().size()<2){
				log.error(
						"at least 2 axes from referenced datamart {} are needed to render {}", "SqlserverPerson", "sqlserverPersons"
				);
				return;
			}
			
			// For exactly two axes this returns the table's layout directly; for more it returns
			// the outermost tab sheet.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				// Add to the data area
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);			 
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			}
		} else {
			log.error("referenced datamart {} generates no results", "SqlserverPerson");
		}
	}

    
	@Override
	public void setEnableManualInput(boolean manualInput){
		
	}
	
	@Override
	public void setInput(Object dto){
		
	}
	

    /**
     * Always true, so the select-by-id branches in createComponents, renderAllowed and
     * receiveEvent are always taken.
     */
    private boolean getSelectById(){
    	
    	return true;
    }	

    
    public ISession getSession(){
    	ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
    }


	/**
	 * Creates the tab sheet.
	 *
	 * @param cellSet the cell set
	 * @param axisNo the axis no
	 * @return the component
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		// Works recursively from the highest axis down: axis axisNo-1 becomes tabs, and each tab
		// gets the result of the same call for one axis fewer. With three axes, axis 2 becomes
		// tabs and each tab holds a table; with four, axis 3 tabs contain axis 2 tab sheets, which
		// contain tables.
		Component component = null;
		if (axisNo == 2) { // done if we are in the depth of the axes to create the 2 dim result tables
			return createTable(cellSet);
		}
		
		//create TableSheets until we have two dimensions left
		Integer axis = axisNo - 1;
		final TabSheet tabsheet = new TabSheet();
		tabsheet.setSizeFull();
		 
		// When the user switches tabs, the shared coordinate system is replaced by the stored
		// coordinates of the innermost selected tab, so code that reads it sees the visible slice.
		tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

			@Override
			public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
				if (tabSheets.containsKey(event.getTabSheet())) {
					getCoordinateSystem().clear();
					getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
				}
			}

			// Descends through nested tab sheets along their selected tabs; at the innermost
			// sheet, the selected tab's position indexes that sheet's coordinate list.
			private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
				if (tabsheet.getSelectedTab() instanceof TabSheet) {
					return getCoordinates((TabSheet)tabsheet.getSelectedTab());
				} else {
					int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
					return tabSheets.get(tabsheet).get(index);
				}
			}
		});
		// Registered before the tabs are added so that list index and tab position line up.
		tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
		
		DerivedAxis tabAxis = cellSet.getAxes().get(axis);
		int tabNo = 0;
		for (DerivedPosition column : tabAxis.getPositions()) {
			// The tab title joins the translated captions of the position's members with " / ",
			// for example "A / B" for two members.
			String title = null;
			for (DerivedMember member :column.getMembers()) {
				if (title == null) {
					title = dslMetadataService.translate(this.user.getLocale().toLanguageTag(),member.getCaption());
				} else {
					title += " / " + dslMetadataService.translate(this.user.getLocale().toLanguageTag(),member.getCaption());
				}
			}

			// Sets this axis to the tab's index and stores a copy, for example [0, 0, 1] for the
			// second tab of axis 2. The recursive call below builds its table while this value is
			// in place.
			getCoordinateSystem().set(axis, tabNo);
			tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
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
	}

	/**
	 * Creates the table.
	 *
	 * @param cellSet the cell set
	 * @return the component
	 */
	public Component createTable(DerivedCellSet cellSet) {
			
		// The table is wrapped in a vertical layout and the layout is returned, while the table
		// itself is kept in tables for focus, refresh and locale changes.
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
		
		// Reads the coordinate system as it stands now, so the table shows the slice of the tab
		// being built.
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				
				// we cannot trust the event. because of filtering we have to get the selected item from the table directly...
				
				Object value = table.getValue();
				// -1 means no row; a single Integer, or a collection holding one Integer, gives
				// the row index.
				int selection = -1;
				if (value instanceof Integer){
					selection = (Integer)value;
				} else if (value instanceof Collection && ((Collection)value).size()==1){
					value = ((Collection)value).iterator().next();
					if (value instanceof Integer){
						selection = (Integer)value;
					}
				}
				
				// get all the Primary Keys from the datamart for the selected row
				
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SqlserverPerson__ID__");
				// The selected item id doubles as the row index into the primary keys, so row 3
				// publishes the fourth key.
				if (selection!=-1 && !primaryListKeys.isEmpty()){
					MPart part = getPart();

					Object idObj = primaryListKeys.get(selection);
					// Stores the id in the perspective context first, then announces it as a
					// SELECT event under the same entity.attribute topic.
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverPerson.id", idObj);
				
					EventDispatcherEvent evnt;
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.SqlserverPerson.id", "net.pelnono.app.tester.model.tables.sqlserverPersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj); 
					// send it to all receivers including the selecter
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Each other primary alias with keys publishes its key from the same row, so
					// views bound to related entities follow the selection.
					for (String alias:datamartInstance.getPrimaryList().keySet()){
						if (!"__SqlserverPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
							String attribute = 
									datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.sqlserverPersons");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj); 
							// send it to all receivers including the selecter
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// With no row selected, the stored id is replaced by a value of its own type,
					// "xxx" for String or UUIDHist and -1 for Integer, or null for other types,
					// and that value is published. This happens only when the key list is empty or
					// something was stored before.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.tester.model.entities.SqlserverPerson.id");
					if (primaryListKeys.isEmpty() || idSelectedObj!=null){
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist){
							idObj="xxx";
						}
						if (idObj1 instanceof Integer){
							idObj=-1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverPerson.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.SqlserverPerson.id",
									"net.pelnono.app.tester.model.tables.sqlserverPersons");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);

						for (String alias:datamartInstance.getPrimaryList().keySet()){
							if (!"__SqlserverPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								String attribute = 
										datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.sqlserverPersons");
								// For the other aliases the type is taken from the first row's
								// key.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj=null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist){
									idObj="xxx";
								}
								if (idObj1 instanceof Integer){
									idObj=-1;
								}
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}

				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		
		// store collapsed columns in user properties
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Uses the enclosing view's class name, so the key matches the one
				// tableSettingsByUserProperties reads, for example the view name plus
				// ".3.collapsed" for column 3; expanding the column removes the entry.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ "." +columnId.toString()+".collapsed";
				if (source instanceof CustomTable){
					if (((CustomTable)source).isColumnCollapsed(columnId)){
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		
		// store the column order to the user properties
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				if (source instanceof CellSetFilterTable){
					// Maps each visible position to its column id; visible columns [2, 0, 1] are
					// stored as {0: 2, 1: 0, 2: 1} under the ".columns" key.
					Map<Object,Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0;i<visibleColumns.length;i++){
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns!=null){
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);	
					}
				}
			}
		});

		// store the last column size to user properties
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string under the view name, the column id and ".width",
				// and is read back as an integer in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}
	
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet){

		// Both ID columns get lookups marked as collapsed columns.
		attributeLookupMap.put("__SQLSERVERPERSON__ID__", 
				new PropertyLookup(themeResourceService, dslMetadataService,
						blobService, user.getLocale()).setCollapseColumn(true)
		);
		attributeLookupMap.put("__SQLSERVERCOMPANY__ID__", 
				new PropertyLookup(themeResourceService, dslMetadataService,
						blobService, user.getLocale()).setCollapseColumn(true)
		);

		log.debug("initTableData");
		// A new container is built on each call, so dataSourceContainer holds the container of the
		// table set up most recently; dataRefresh and localeChanged work on that one.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap,
				cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);

		dataSourceContainer.addExtras(table);
		// Stored column settings are applied after the container is set, because they refer to the
		// container's columns.
		tableSettingsByUserProperties(table);
	}
	
	/*
	 * manages the selection
	 */
	public void manageSelection(CellSetFilterTable table){
			
			// The stored id is looked up among the row keys, and its index is used as the table's
			// item id, matching what the value-change listener stores.
			List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SqlserverPerson__ID__");
			{
				MPart part = getPart();

				Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.tester.model.entities.SqlserverPerson.id"); 

				if (idSelectedObj!=null && !primaryListKeys.isEmpty()) {
					int index = primaryListKeys.indexOf(idSelectedObj);
					if (index >= 0 && table.getItemIds().size() > 0) {
						if (table.containsId(index)) {
							// reset the selection
							table.setValue(index);

							// scroll to the first child
							int pl = table.getPageLength();
							// Scrolls so the selected row sits about mid-page: with a page length
							// of 15 and row 40 the first shown row becomes 33; near the top no
							// scrolling happens.
							int newIndex = index - (pl / 2);
							if (newIndex > 0) {
								table.setCurrentPageFirstItemIndex(newIndex);
							}
						}
						table.sanitizeSelection();
					}
				} else {
					// Same reset as in the value-change listener: the stored id is replaced by a
					// value of its own type and announced, and related aliases follow, using the
					// type of their first key.
					if (primaryListKeys.isEmpty() || idSelectedObj!=null){
						
					
					Object idObj1 = idSelectedObj;
					Object idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist){
						idObj="xxx";
					}
					if (idObj1 instanceof Integer){
						idObj=-1;
					}
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverPerson.id", idObj);
				
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.SqlserverPerson.id", "net.pelnono.app.tester.model.tables.sqlserverPersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					// send it to all receivers including the selecter
					eventDispatcher.sendEvent(evnt);

					for (String alias:datamartInstance.getPrimaryList().keySet()){
						List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
						if (!"__SqlserverPerson__ID__".equals(alias) && !pLKs.isEmpty()){
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = 
									pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.sqlserverPersons");
							idObj1 = pLKs.get(0);
							idObj=null;
							if (idObj1 instanceof String || idObj1 instanceof UUIDHist){
								idObj="xxx";
							}
							if (idObj1 instanceof Integer){
								idObj=-1;
							}

							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							// send it to all receivers including the selecter
							eventDispatcher.sendEvent(evnt);
						}
					}
					}					
				}
			}
	}

	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		
		// get the column order from user properties - or restore it, if the table has changed
		
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				this.getClass().getCanonicalName()
				+".columns");
		if (visibleColumnsMap!=null){
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are used only when their count matches the current visible columns;
			// otherwise the table has changed and they are reset.
			if (keySet.size()==table.getVisibleColumns().length){
				resetStoredPositions = false;
				// A map where every position holds its own index, such as {0: 0, 1: 1}, is the
				// default order, so the columns are rearranged only when some entry differs.
				for (Object visibleColumnKey:keySet){
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer)visibleColumnKey).equals(colHash)){
						modifiedVisibleColumns=true;
						break;
					};
				}
				if (modifiedVisibleColumns){
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e){
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions=true;
					}
				}
			}
			if (resetStoredPositions){
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());
				// Writes the identity order for the current columns, for example {0: 0, 1: 1, 2:
				// 2} for three columns.
				Map<Object,Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0;i<visibleColumns.length;i++){
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()
						+".columns", visibleColumnsPositions);	
			}
		}
				
		// get the column widhts from user properties
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass()
					.getCanonicalName()
					+ "." + visibleId.toString() + ".width");
			if (widthStr!=null){
				try {
					// A non-numeric width throws NumberFormatException, which is an
					// IllegalArgumentException, so it is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e){
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// get the previously collapsed columns from user properties, id columns are collapsed too
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"." + propertyId + ".collapsed");
			try {
				// A column is collapsed when the user collapsed it before, or when its header,
				// indexed by the property id, ends with "__ID__".
				if (collapsedColumn != null || ((Integer)propertyId>=0 && (Integer)propertyId<headers.length && headers[(Integer)propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
				
			}
		}
	}

	public void dataRefresh() {
		
		try {
		
			// without a current UI (e.g. when called outside a request) take it from the tables
			if (UI.getCurrent()==null){
				// Takes the UI from the first table only, so later Vaadin calls find a current UI.
				for (CellSetFilterTable table:tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// First tries to update the existing container in place with a new limited fetch; when
			// there is none or the update is refused, renderData runs instead.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
	
			// The selection is restored after every refresh because the row indexes may have
			// moved.
			for (CellSetFilterTable table:tables) {
				// Management of selection
				manageSelection(table);
			}
		} catch (Exception e){
			// Exceptions are logged with their full stack trace and not passed on, so an event
			// handler that calls this keeps running.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		} 
	}
	
    // render only if the setbyid clauses are set
	public boolean renderAllowed() {
    	if (getSelectById()){
    		
	    	boolean allOptionalOrSet = true;
	    	int cnt=0;
			// Counts by-id filters with a non-empty clause and non-optional other filters;
			// optional non-id filters are not counted. Rendering is allowed only when something
			// was counted and the flag is still true at the end. For example, a single by-id
			// filter with an empty clause gives a count of 0, so nothing renders until a selection
			// arrives.
			for (DatamartFilter f:datamartInstance.getFilters()){
				if (f.isOptional() || f.getType()==DatamartFilter.FilterType.BY_ID || f.getType()==DatamartFilter.FilterType.BY_HISTUUID){
					if (f.getType()==DatamartFilter.FilterType.BY_ID || f.getType()==DatamartFilter.FilterType.BY_HISTUUID){
						if (!f.getSql().isEmpty()){
							cnt++;
							allOptionalOrSet=true;
						} 
					}
				} else {
					cnt++;
					if (f.getSelectedData().isEmpty()){
						allOptionalOrSet=false;
					}
				}
			}
			if (allOptionalOrSet && cnt>0 ){
				return true;
			} else {
				 return false;
			}
	
    	} else {
    		return true;
    	}
    }	
    
	@Override
	public void localeChanged(Locale locale) {
		// Calls before createView are ignored, because the decorator, tables and lookups do not
		// exist yet.
		if (initDone){

			// The new locale is passed to the filter decorator, each table, each lookup, the
			// current container and the view title.
			tableFilterDecorator.setLocale(locale);
			
			for (CellSetFilterTable table:tables) {
 				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"sqlserverPersons"));
						
		}
	}

		/**
		 * Gets the last refresh.
		 *
		 * @return the last refresh
		 */
		protected long getLastRefresh() {
			return lastRefresh;
		}
	
		/**
		 * Sets the last refresh.
		 *
		 * @param lastRefresh the new last refresh
		 */
		protected void setLastRefresh(long lastRefresh) {
			this.lastRefresh = lastRefresh;
		}
	

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		MPart part;
		MPerspective perspective;
		switch (event.getCommand()) {
		case SELECT:
			
				// The event is ignored when it comes from another perspective, or when the active
				// part lists accepted senders and this sender is not among them. The view's own
				// events are skipped, and data is re-rendered only when the filter generator
				// accepts the selection.
				perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					Object obj = eclipseContext.getActive(MPart.class);
					part = (MPart) obj;
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");
					if (event.getPerspective() != null
							&& perspective != null
							&& !event.getPerspective().equals(perspective)
							|| (allowedSenderParts != null
									&& !allowedSenderParts.contains(event
											.getSender()) && allowedSenderParts != null)) {
						// instance is not the same as perspective so ignore the
						// send command
					} else {
						// check if the sender is not the view itself
						if (!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverPersons")) {
							if (filterGenerator.selectItem(event, getSelectById())) {
								log.debug("case SELECT - sender:{}",event.getSender());
								renderData();
							}
						}
					}
				}
			break;
		case REFRESH: {
			 // Reloads only for the two entity topics, only when another sender raised the event
			 // and only in the session whose UI built the tables; the cache is cleared first so
			 // the refresh reads new data.
			 if (!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverPersons")
	    				&& (UI.getCurrent() == parentUi)) {
	    			if (topic.equals("net.pelnono.app.tester.model.entities.SqlserverCompany")
	    					|| topic.equals("net.pelnono.app.tester.model.entities.SqlserverPerson")) {
	    				datamartInstance.clearCache();
	    				dataRefresh();
	    			}
	    		}
		}
			break;
		case SAVE:
		case DELETE: {
	    			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverPersons")) {
	    				if (topic
	    						.equals("net.pelnono.app.tester.model.entities.SqlserverCompany")
	    						|| topic
	    								.equals("net.pelnono.app.tester.model.entities.SqlserverPerson")) {
	    					// The cache is cleared for any matching save or delete, but the table
	    					// refreshes only when the affected id is among the datamart's rows.
	    					datamartInstance.clearCache();
	    					if (datamartInstance.contains(event.getData().get(
	    							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
	    						dataRefresh();
	    					}
	    				}
	    			}
	    	}
			break;
		}
	}

	@Override
	public void filterChanged(final DatamartFilter changedFilter) {
		EventDispatcherEvent evnt;
		// A changed filter is published as a SELECT event under the filter's name, carrying its
		// selected data; with a null filter only the refresh runs.
		if (changedFilter!=null){
			MPerspective perspective = (MPerspective) eclipseContext
	    			.get(MPerspective.class);
			evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.tester.model.tables.sqlserverPersons");
			evnt.addData(changedFilter.getSelectedData());
			// send it to all receivers including the selecter
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();

	}
}
