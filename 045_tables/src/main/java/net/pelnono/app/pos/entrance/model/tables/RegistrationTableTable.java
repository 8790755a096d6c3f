/*
 * Shows the results of the MdRegistration datamart as filterable Vaadin tables inside an e4 view,
 * and keeps the row selection in step with the rest of the perspective. createView builds the
 * layout, the datamart, the filter generator and the empty state collections. createComponents
 * fills by-id filters from the stored selection, fetches a limited cell set and builds one table,
 * or nested tab sheets when there are more than two axes. A row selection is written to
 * SelectionStore and broadcast as SELECT events through the event dispatcher. Incoming SELECT,
 * REFRESH, SAVE, DELETE and FINISHED events, filter changes and locale changes trigger a rerender,
 * a data refresh or a relabel. Column order, widths and collapse state are saved to, and restored
 * from, the user's properties.
 */
package net.pelnono.app.pos.entrance.model.tables;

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
import com.vaadin.ui.TabSheet.SelectedTabChangeListener;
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

import net.pelnono.app.pos.entrance.model.datamarts.MdRegistrationDatamart;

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

/**
 * A hybrid view that acts as the IE4Table for its context, while also listening to locale changes,
 * dispatcher events and datamart filter changes.
 */
@SuppressWarnings("serial")
public class RegistrationTableTable extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table, FilterChangeListener{
		
	/**
	 * The logger category is "tables." followed by the class name, so it differs from the plain
	 * class name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." +RegistrationTableTable.class.getName());
	/**
	 * Set to true only at the end of createView. localeChanged does nothing until then, because
	 * the decorator, layout manager and lookup map do not exist before that point.
	 */
	private boolean initDone = false;
	/**
	 * Becomes true when the user selects a row and false when a deselect is broadcast. While it is
	 * true, dataRefresh skips events from other perspectives and events that carry no perspective.
	 */
	private boolean isSelected = false;
	
	private VerticalLayout parent;
	private UI parentUi;
	
	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one index per cell set axis: the position currently chosen on that axis. It is handed
	 * to every CellSetIndexedContainer, rebuilt in createComponents, set per tab in
	 * createTabSheet, and replaced by the tab-change listener.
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
	 * Lock object for receiveEvent, so that dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	private MdRegistrationDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call. When true, createComponents starts a
	 * background fetch of the full result and then clears the flag.
	 */
	private boolean moreToLoad = false;

	private Component dataComponent;	

	private boolean mustRefresh = false;
	/**
	 * Maps a column key to its PropertyLookup. The same map is passed to every container built in
	 * initTableData, and localeChanged updates each entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each TabSheet built by createTabSheet to one coordinate list per tab, in tab order. The
	 * tab-change listener indexes this list by tab position.
	 */
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Holds the container built by the most recent initTableData call. dataRefresh updates this
	 * container only.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created by createTable since the last createComponents call, which clears the
	 * list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public RegistrationTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}	
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer before the fetch, so a null result leaves it null. With limited
	 * set to true, the datamart may return a partial result, and isMoreToLoad then reports whether
	 * more rows exist.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		this.operativeDtoContainer  = null;
		DerivedCellSet cellSet = (DerivedCellSet) datamartInstance.getResults(limited,this.getTaskOperativeDtoClass(),this.getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table, if one has been built.
		if(tables != null && !tables.isEmpty()){
			tables.get(0).focus();
		} 
	}

    /**
     * Runs base view initialisation and then registers this view as locale listener, event
     * receiver and filter change listener. filterGenerator is created in createView, so createView
     * must have run before that registration.
     */
    @PostConstruct
    public void activate(){
        super.initView();
        user.addUserLocaleListener((UserLocaleListener)this);
        eventDispatcher.addEventReceiver((IEventDispatcher.EventReceiver) this);		
		filterGenerator.addFilterChangeListener((FilterChangeListener)this);
    }

    /**
     * Unregisters the same three listeners that activate added, then tears down the base view.
     */
    @PreDestroy
    public void deactivate(){
        user.removeUserLocaleListener((UserLocaleListener)this);
        eventDispatcher.removeEventReceiver((IEventDispatcher.EventReceiver) this);		
		filterGenerator.removeFilterChangeListener((FilterChangeListener)this);
        super.destroyView();
    }
    
	/**
	 * Publishes this view as IE4Table in its context. It then creates the filter decorator, layout
	 * manager, datamart and filter generator, and fresh collections for coordinates, lookups and
	 * tab sheets.
	 */
	public void createView(VerticalLayout parent){
 		getContext().set(IE4Table.class, this);
 		
		tables = new ArrayList<CellSetFilterTable>();
		
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
	    tableFilterDecorator.setTextChangeTimeout(500);
	    
        // configure parent view
        parent.setPrimaryStyleName("osbp");
        parent.setId("parent");
        parent.setSizeFull();
		
		// initialize the layout strategy
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		datamartInstance = new MdRegistrationDatamart();
		datamartInstance.setUser(user);
		
		// initialize the filter generator
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.entrance.model.tables.RegistrationTable showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}
	
	/**
	 * First writes the perspective's current selection into every select-by-id filter. It then
	 * renders only if such a selection was found or renderAllowed agrees.
	 */
	public void createComponents(){
		boolean render = false;
		// get the last filter of the datamart list
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for(DatamartFilter filter: datamartInstance.getFilters()){
			// && binds tighter than ||, and getSelectById returns false, so this condition reduces
			// to filter.isSelectbyid().
			if(filter.isSelectbyid() || (getSelectById()) && filters.lastIndexOf(filter) != lastindex){
				if(filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID){
					for(DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Pairs the filter with the primary key whose entity name ends in "." plus
						// the filter's entity name; for example, filter entity Registration
						// matches net.pelnono.app.pos.common.entities.Registration.
						if (primary.getEntityName().endsWith("."+filter.getEntityName())){
							// The SQL is emptied first, so a filter with no stored selection stays
							// empty.
							filter.setSql("");												
		 					// The key has the entity.attribute form, the same form the
		 					// value-change listener uses when it stores selections.
		 					String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(this.getPart(),
									key);								
							if (idSelectedObj != null){ 	
								// Integer ids are written unquoted and String or UUIDHist ids in
								// single quotes; for example, 42 becomes 42 and abc becomes 'abc'.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer)idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'"+(String)idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist){
									filter.setSql("'"+((UUIDHist)idSelectedObj).id + "'");
								} else
									filter.setSql("");
			 		               // Any non-null stored selection enables rendering, including a
			 		               // type that left the SQL empty.
			 		               render = true;
							}} }}}
		}
		if(render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set shows the translated security message in the data area and returns
			// before the old content is removed.
			if(cellSet == null){
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),"securityMessage"),layoutManager.getDataArea());
				return;				
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			

			tables.clear();
			if(cellSet != null){
				// When the limited fetch reported more rows, a new thread fetches the full result.
				// UI.access then applies it on the UI side: each table is reloaded, its selection
				// is reapplied, and this view is registered for filter changes.
				if (moreToLoad){
				    Runnable backgroundFetch = new Runnable() { 
				        public void run() { 
				        	DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() { 
								@Override
								public void run() { 
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(RegistrationTableTable.this);
									}
								}
							});
				        } 
				    }; 
				    new Thread(backgroundFetch).start();
				    moreToLoad = false;
				} else filterGenerator.addFilterChangeListener(this);				
				// Adds one zero per axis. createTabSheet later calls set(axis, …), which requires
				// the list to already have one entry for every axis.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				// dispose old data component if exists
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes the error is logged and the data area is left empty.
				if(cellSet.getAxes().size() < 2){
					log.error("at least 2 axes from referenced datamart MdRegistration are needed to render RegistrationTable");
					return;
				}
				// The axis count decides the nesting; for example, three axes give a tab sheet
				// over axis 2 whose tabs each hold a table.
				dataComponent = createTabSheet(cellSet,cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart MdRegistration generates no results");
			}		
		}
	}
		
	@Override
	public void setEnableManualInput(boolean manualInput) {
		// not supported
	}
	
	@Override
	public void setInput(Object dto){
		// not supported
	}
		
	/**
	 * Always false in this view, which makes renderAllowed return true.
	 */
	private boolean getSelectById() {
		return false;
	}
	
	@Override
 	public ISession getSession() {
		// The session is read from the injected Eclipse context on each call.
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Works recursively. Axis count 2 yields a table. Larger counts yield a tab sheet over axis
	 * axisNo-1 with one tab per position, each filled by recursing with the next lower count. For
	 * example, 4 axes give tabs over axis 3, inner tabs over axis 2, and tables over axes 0 and 1.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if(axisNo == 2){
			// then create a filterable grid at this point
			component = createTable(cellSet);
		} else {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Events from tab sheets not registered in tabSheets are ignored.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested tab sheets to the innermost selected one, then returns
				// the coordinate list stored for its selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					} else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			// The sheet is registered before tabs are added, so the list index matches the tab
			// order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			int tabNo = 0;
			DerivedAxis tabAxis = (DerivedAxis) cellSet.getAxes().get(axis);
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title=null;
				// The tab title joins the translated captions of the position's members with " /
				// "; for example, members A and B give A / B.
				for (DerivedMember member : column.getMembers()) {
					if (title == null)
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					else
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
				}
				// Points this axis at the current tab before recursing, so the nested table is
				// built for that tab.
				getCoordinateSystem().set(axis, tabNo);
				// Stores a copy of the coordinates, because the shared list keeps changing as
				// later tabs are built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet,axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable)
						tabsheet.addComponent((CellSetFilterTable)component);
				}
				tabNo++;
			}
			return tabsheet;
		}
		return component;
	}
	
	/**
	 * Builds a single-select table with a filter bar and collapsible, reorderable columns. It
	 * records the table in tables, loads its data and attaches listeners for selection and column
	 * changes, then returns the table wrapped in a VerticalLayout.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table. receiveEvent handles REFRESH only when the
		// current UI is this same one.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();

		table.setImmediate(true);
		
		//in an IE4Table component the selection is enabled
		table.setMultiSelect(false);

		// Table settings
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		
		table.setSelectable(true);

		table.setSizeFull();		

		tableLayout.addComponent(table);
		
		// The table is added to tables before its data is loaded.
		tables.add(table);
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);

				EventDispatcherEvent evnt;
				Object msg = null; 
				Object id = null; 
				String target = null;

				// Item ids are row indexes. An Integer value is used directly, a collection is
				// unwrapped only if it has exactly one element, and anything else leaves the
				// selection at -1.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>)value).size() == 1) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer)
							selection = (int) value;
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Registration__ID__");
				// With a row selected and primary keys present, the row's key is stored under
				// Registration.id and a SELECT event is sent. The same row index is then used for
				// every other alias that has keys.
				if(selection != -1 && !primaryListKeys.isEmpty()){
					MPart part = getPart();
					
					// The row index picks from the primary key list; for example, selection 3
					// gives the fourth key.
					Object idObj = primaryListKeys.get(selection);
					// The old selection is removed before the new one is stored.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", idObj);
					isSelected = true;
					evnt = new EventDispatcherEvent(
							((MPerspective)getContext().get(MPerspective.class)),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Registration"+".id", "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}",evnt);
		        	eventDispatcher.sendEvent(evnt);
					
					for (String alias : datamartInstance.getPrimaryList().keySet()){
						if(!"__Registration__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+ "." +datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									((MPerspective)getContext().get(MPerspective.class)),
									EventDispatcherCommand.SELECT,
									attribute, "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}",evnt);
				        	eventDispatcher.sendEvent(evnt);
						}
					}
					
				} else {
					// Nothing selected: if keys exist but nothing is stored, nothing happens.
					// Otherwise the stored id is replaced with "xxx" for a String or UUIDHist id,
					// -1 for an Integer id, or null for other types, and that value is stored and
					// broadcast as a SELECT.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.Registration"+".id");
					if(!primaryListKeys.isEmpty() && idSelectedObj == null){
					} else {
						MPart part = getPart();
						Object idObj = idSelectedObj;
						id = null;
						if (idObj instanceof String || idObj instanceof UUIDHist){
							id = "xxx";
						}
						if (idObj instanceof Integer){
							id = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", id);
						isSelected = false;
						evnt = new EventDispatcherEvent(
								((MPerspective)getContext().get(MPerspective.class)),
								EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Registration"+".id", "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
						log.debug("sendDeselectEvent {}", evnt);
			        	eventDispatcher.sendEvent(evnt);
			        	
						for (String alias : datamartInstance.getPrimaryList().keySet()){
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if(!"__Registration__ID__".equals(alias) && !pLKs.isEmpty()){
								DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
								String attribute = pL4alias.getEntityName()+ "." +pL4alias.getAttributeName();
								evnt = new EventDispatcherEvent(
										((MPerspective)getContext().get(MPerspective.class)),
										EventDispatcherCommand.SELECT,
										attribute, "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
								// For the other aliases, the replacement value's kind follows the
								// type of that alias's first key.
								idObj = pLKs.get(0);
								id = null;
								if (idObj instanceof String || idObj instanceof UUIDHist){
									id = "xxx";
								}
								if (idObj instanceof Integer){
									id = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
								log.debug("sendDeselectEvent {}", evnt);
					        	eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Dumps the perspective's selection state after each value change.
				SelectionStore.dumpSelectionOfPerspective(getPart());				
			}
        });		

		// add the column collapse listener
		table.addColumnCollapseListener( new ColumnCollapseListener(){
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				// For this anonymous listener, getEnclosingClass is RegistrationTableTable. The
				// key therefore matches the one tableSettingsByUserProperties builds from
				// this.getClass(). Collapsing stores "true" and expanding removes the key.
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
									+"."+columnId.toString()
									+".collapsed";
				if(source instanceof CustomTable){
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}		
		});
		
        // add the column reorder listener
        table.addColumnReorderListener(new ColumnReorderListener(){
			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				// Saves a map from position to column id; for example, visible columns [2, 0, 1]
				// give {0=2, 1=0, 2=1}. Column ids are cast to Integer.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				if(source instanceof CellSetFilterTable){
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for(int i=0;i<visibleColumns.length;i++){
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
        });
        
        // add the column resize listener
		table.addColumnResizeListener(new ColumnResizeListener() {
			@Override
			public void columnResize(ColumnResizeEvent event) {
				// Saves the width as a string under the column's .width key, which
				// tableSettingsByUserProperties parses back with Integer.parseInt.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName()
						+"."+columnId.toString()
						+".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		// The wrapping layout is returned rather than the table itself.
		return tableLayout;
	}

	/**
	 * Adds a collapsed lookup for the __REGISTRATION__ID__ column and builds a new container from
	 * the cell set and the current coordinate system. It binds the container to the table, then
	 * applies the user's saved column settings.
	 */
	public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
		this.attributeLookupMap.put("__REGISTRATION__ID__", (PropertyLookup) new PropertyLookup(
				themeResourceService, dslMetadataService,
				blobService, user.getLocale())
				.setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer =  new CellSetIndexedContainer(
				eclipseContext, this.attributeLookupMap,
				cellSet, getCoordinateSystem(), false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		// apply the table settings from stored user preferences
		this.tableSettingsByUserProperties(table);
	}

	/**
	 * Applies the stored Registration.id selection to the table. A key found in the list selects
	 * that row. Keys present with nothing stored leaves the table alone. An empty key list
	 * broadcasts a deselect in the same way the value-change listener does.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Registration__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.Registration"+".id");
		if(idSelectedObj != null && !primaryListKeys.isEmpty()){
			int index = primaryListKeys.indexOf(idSelectedObj);
			// set view on selection
			if(index>=0 && table.getItemIds().size() > 0){
				if(table.containsId(index)){
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the selected row sits near mid-page; for example, index 30 with
					// page length 15 puts row 23 first. Results of 0 or less leave the scroll
					// position unchanged.
					int newIndex = index-(pl/2);
					if(newIndex > 0){
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Runs whenever the key was found and the table has items, even if the row id is
				// missing from the table.
				table.sanitizeSelection();
			}
		} else if(!primaryListKeys.isEmpty() && idSelectedObj == null){
		} else {
			Object idObj = idSelectedObj;

			Object id = null;
			
			if (idObj instanceof String || idObj instanceof UUIDHist){
				id = "xxx";
			}
			if (idObj instanceof Integer){
				id = -1;
			}

			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Registration"+".id", id);

			EventDispatcherEvent evnt = new EventDispatcherEvent(
					((MPerspective)getContext().get(MPerspective.class)),
					EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.Registration"+".id", "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
			log.debug("sendDeselectEvent {}",evnt);
        	eventDispatcher.sendEvent(evnt);
        	
			for (String alias : datamartInstance.getPrimaryList().keySet()){
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if(!"__Registration__ID__".equals(alias) && !pLKs.isEmpty()){
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+ "." +pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							((MPerspective)getContext().get(MPerspective.class)),
							EventDispatcherCommand.SELECT,
							attribute, "net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
					idObj = pLKs.get(0);
					id = null;
					if (idObj instanceof String || idObj instanceof UUIDHist){
						id = "xxx";
					}
					if (idObj instanceof Integer){
						id = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
					log.debug("sendDeselectEvent {}", evnt);
		        	eventDispatcher.sendEvent(evnt);
				}
			}
			
		}		
	}

	/**
	 * Restores column order, then column widths, then collapse state, from the user's properties,
	 * using keys built from this class's canonical name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		
		// select column reorder
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		// Without a saved order map, the order is left unchanged and nothing is written back.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A saved map is used only if its size equals the visible column count; otherwise the
			// stored positions are reset.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// Any entry whose key differs from its value means a non-identity order; for
				// example, {0=0, 1=2, 2=1} is modified.
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if(modifiedVisibleColumns){
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					};
				}
			}
			// The reset writes the identity order {0=0, 1=1, …} for the current visible columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for(int i=0;i<visibleColumns.length;i++){
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);
			}
		}

	    // select column width
		for(Object visibleId : table.getVisibleColumns()){
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if(widthStr != null){
				try {
					// NumberFormatException is a subclass of IllegalArgumentException, so an
					// unparsable saved width is logged and skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// select column collapsed
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
            String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
            try {
            	// A column is collapsed if a collapse flag was saved for it, or if its header
            	// contains __ID__; for example, a header named __Registration__ID__ matches, so
            	// key columns start hidden. Property ids are cast to Integer.
            	if (collapsedColumn != null || (((Integer) propertyId >= 0) && ((Integer) propertyId < headers.length)
            					&& headers[((Integer) propertyId)].contains("__ID__"))) {
            		table.setColumnCollapsed(propertyId, true);
            	}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
        }
	}
		
	/**
	 * Refreshes with a limited cell set. If that fails, or no container exists yet, it rebuilds
	 * through renderData. It then reapplies the stored selection to every table and logs any
	 * exception with its full stack trace.
	 */
	public void dataRefresh(EventDispatcherEvent event){
		// check selection
		if(isSelected && event != null){
			if(event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
			if(event.getPerspective() == null) {
				log.debug("ignore refresh from database due to selection");
				return;
			}
		}
		
		try {
			// When no current UI is set, the first table's UI is used; the loop stops after one
			// table.
			if(UI.getCurrent() == null){
				for(CellSetFilterTable table: tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// A null container short-circuits the update and goes straight to renderData.
			if(dataSourceContainer != null && dataSourceContainer.updateContainer(getCellSet(true))){
				// is ok
			}else{
				// update container has to rebuild everything
				log.debug("cannot update container - full refresh");
				renderData(); // do rerender on failed update
			}
			for (CellSetFilterTable table : tables)
				manageSelection(table);
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	/**
	 * Because getSelectById returns false, this method returns true. In the other branch, by-id
	 * filters with SQL and all non-id filters add to cnt. A required non-id filter with no
	 * selection clears the flag, but a later by-id filter with SQL sets it again, so filter order
	 * matters. Rendering needs the flag set and cnt above 0.
	 */
	public boolean renderAllowed() {
		
		if(getSelectById()){
			// only render if some optional filters set
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for(DatamartFilter filter: datamartInstance.getFilters()){
				if(filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID){
					if((filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)&& !filter.getSql().isEmpty()){
						cnt++;
						allOptionalOrSet = true;
					}		
				}else{
					cnt++;
					if(!filter.isOptional()){
						if(filter.getSelectedData().isEmpty()){
							allOptionalOrSet = false;
						}
													
						
					}
				}
			}
			if(allOptionalOrSet && cnt > 0) {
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
		// Before createView finishes, a locale change is ignored.
		if (initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table: tables){
				table.setLocale(locale);
			}
			for(String key: this.attributeLookupMap.keySet()){
				this.attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view's label is retranslated for the new locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"RegistrationTable"));
		}
	}

	/*********** Event Section ***********/

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// Handles events one at a time under eventSynchronizer. The command decides between
		// rerender, refresh or no action.
		synchronized (eventSynchronizer) {
			Boolean isTrue = false;
			String topic = event.getTopic();
			switch(event.getCommand()){
			case SELECT:
				// check perspective
				MPerspective perspective =  (MPerspective)eclipseContext.get(MPerspective.class);
				if(perspective != null){
					ArrayList<String> allowedSenderParts = (ArrayList<String>)((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					if(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
					{
						break;
					}
					// check allowed sender parts for selection
					if(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()) ||
						// it does not make any sense to update the sending part on a receiving select event
						event.getSender().equals("net.pelnono.app.pos.entrance.model.tables.RegistrationTable")){
						break;
					}
					
					// check for relevance through interested type
					if (filterGenerator.selectItem(event,getSelectById())) {
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Registration"+".id");
						if(isTrue){
							log.debug("case SELECT - sender:{}",event.getSender());
			            	// and do a rerender instead
			            	renderData();
						}
					}
				}
				break;
			case REFRESH:
				// check type
				if (!event.getSender().equals("net.pelnono.app.pos.entrance.model.tables.RegistrationTable") && UI.getCurrent() == parentUi  && topic.equals("net.pelnono.app.pos.common.entities.Registration")) {
				// just refresh
					// clear the cache
					datamartInstance.clearCache();
					dataRefresh(event);					
				}
				break;
			case SAVE:
			case DELETE:
				// check type
				if (!event.getSender().equals("net.pelnono.app.pos.entrance.model.tables.RegistrationTable") && topic.equals("net.pelnono.app.pos.common.entities.Registration")) {
				
					// clear the cache
					datamartInstance.clearCache();
					if(datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))){
						dataRefresh(event);					
					}
				}
				break;
			case FINISHED:
				// FINISHED matches the topic as a dotted suffix; for example, Registration and
				// entities.Registration match, while Registration2 does not.
				if(("net.pelnono.app.pos.common.entities.Registration#".endsWith("."+topic+"#"))){
					dataRefresh(event);					
				}
				break;
			default:
				
			}
		}
	}
	
	/**
	 * the delegate method which is called on filter changed in table datamart filter
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter is ignored. Otherwise a SELECT carrying the filter's name and selected
		// data is sent to the whole perspective, and this view refreshes itself with the same
		// event.
		if(changedFilter != null){
			// propagate a select event to the whole perspective
			MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherCommand.SELECT,
					changedFilter.getName(),"net.pelnono.app.pos.entrance.model.tables.RegistrationTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
        	eventDispatcher.sendEvent(evnt);		
        	dataRefresh(evnt);
		}
	}
	
	/**
	 * lastRefresh starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
