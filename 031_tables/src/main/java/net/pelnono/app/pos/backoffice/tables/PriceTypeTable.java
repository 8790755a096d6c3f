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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.common.datamarts.PriceTypeDatamart;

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
 * The PriceTypeTable is part of the view layer of the MVC.
 * It consists of a table based data view.
 * The data is a persistent list of entities.
 */
@SuppressWarnings("all")
public class PriceTypeTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * the log instance shared by this class.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." +PriceTypeTable.class.getName());
	
	/**
	 * The initDone boolean indicates, if this part is already initialized.
	 */
	private boolean initDone = false;
	
	/**
	 * The isSelected boolean indicates, if this table is currently selected
	 * in the perspective by the user.
	 */
	private boolean isSelected = false;	

	/**
	 * The parent component
	 */
	private VerticalLayout parent;

	/**
	 * The parentUi component
	 */
	private com.vaadin.ui.UI parentUi;
	
	/**
	 * The eclipseContext instance.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * The coordinate system is a list of integers.
	 * The order of the integers represents the order of the axes.
	 * The integer itself represents the position inside the axis.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	/**
	 * The layoutmanager handles the proper layouting of all elements
	 */
	private IViewLayoutManager layoutManager;
	
	/**
	 * The dsl metadata service
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	/**
	 * This service provides handling for blobs.
	 */
	@Inject
	private IBlobService blobService;
	
	/**
	 * The time of the last refresh
	 */
	private long lastRefresh = 0;

	/**
	 * The owner of the last sendEvent
	 */
	private Object lastOwner;
	
	/**
	 * Use an object for synchronization of the eventBroker.
	 * This ensures, that only one event is executed after another.
	 */
	private Object eventSynchronizer = new Object();
	
	
	/**
	 * The datamart instance contains the logic to transfer presentation
	 * requests to the database and filter/aggregate the data.
	 */
	private PriceTypeDatamart datamartInstance;
	
	/**
	 * The filterGenerator takes care of creating ui filters
	 */
	private IDatamartFilterGenerator filterGenerator;
	
	/**
	 * Signal that there are more data sets to load
	 */
	private boolean moreToLoad = false;
	
	/**
	 * The dataComponent is the tabsheet or the table.
	 * It is used to remove it from the UI on refresh.
	 */
	private Component dataComponent;
	
	/**
	 * the must refresh allows to make a data refresh from the outside of this view
	 */
	private boolean mustRefresh = false;

	/**
	 * The attributeLookupMap contains one lookup entity for each header name
	 * if the entity contains a reference on name and icon
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	/**
	 * The tabSheets map containing the tabsheets with their
	 * coordinates in the coordinate system
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * The datasource container for the tables in the tabsheets
	 */
	private CellSetIndexedContainer dataSourceContainer;

	/**
	 * The operative dto container of the last fetched cell set
	 */
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * the table array list contains all tables
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	
	/**
	 * The rendering engine
	 */
	@Inject
	private IPresentationEngine renderingEngine;
	
	/**
	 * The theme resource service provides access to theme resources (icons)
	 */
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * For each table type exists a filter decorator object.
	 * This allows a configuration of the filters across the table type.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public PriceTypeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Returns the coordinate system of this view.
	 * 
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		// The limited flag is passed to the datamart, and moreToLoad is read right after so it
		// reflects this exact fetch. The dto container is reset first so that a null result leaves
		// no container from an earlier fetch.
		DerivedCellSet cellSet = datamartInstance.getResults(
				limited, 
				getTaskOperativeDtoClass(), 
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Sets the focus to the first table.
	 */
	@Focus
	public void setFocus() {
		// With no tables yet, focus is left unchanged.
		if(tables != null && ! tables.isEmpty()){
			tables.get(0).focus();
		}
	}

	/**
	 * Called after construction; initializes the view and registers the listeners.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is only assigned in createView. It must therefore exist by the time
		// initView returns, or this registration fails on null.
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Called before destruction; unregisters the listeners and destroys the view.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before the view is destroyed, so no event or locale change reaches
		// a torn-down view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * The createView() method.
	 * 
	 * @param parent the parent layout
	 */
	public void createView(VerticalLayout parent) {
		// This view is published as the IE4Table of its context, so other parts can find it there.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// create a table filter decorator instance
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());

		// The text filter waits 500 ms after the last keystroke before it is applied.
		tableFilterDecorator.setTextChangeTimeout(500);         // 500ms
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		// create a new datamart instance
		datamartInstance = new PriceTypeDatamart();
		datamartInstance.setUser(user);

		// create a filter generator that creates UI filters dependent from the datamart's filters
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean(
				"Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.PriceType showCaption",
				false);
		// The filter generator reads the datamart's filters, so the datamart and its user must be
		// set before this call.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption,10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Setting this flag last means locale changes are handled only once every field used by
		// localeChanged exists.
		initDone = true;

	}

	/**
	 * The createComponents method creates all elements of the view.
	 */
	public void createComponents() {

		// look, if the datamart can be filled
		boolean render = false;
		
		// look, if there are filters that enforce an intitial selection
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for(DatamartFilter filter : datamartInstance.getFilters()){
			// Because getSelectById() is always false here, only filters marked select-by-id get
			// past this check.
			if((!filter.isSelectbyid()) && !(getSelectById() && filters.lastIndexOf(filter)!=lastindex )){
				continue;
			}

			if(filter.getType()!=DatamartFilter.FilterType.BY_ID && filter.getType()!=DatamartFilter.FilterType.BY_HISTUUID){
				continue;
			}

			// try to find the datamart primary 
			for(DatamartPrimary primary : datamartInstance.getPrimaryList().values()){
				if(primary.getEntityName().endsWith("."+filter.getEntityName())){
					// The SQL is cleared before the lookup so that a filter with no stored
					// selection stays empty. Integer ids are used unquoted and String or UUIDHist
					// ids are quoted. For example, 7 gives 7 and "ab" gives 'ab'.
					filter.setSql("");
					// this filter will be handled
					String key = primary.getEntityName()+"."+primary.getAttributeName();
					// try to find the selection of the filter
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
					if(idSelectedObj != null){
						if(idSelectedObj instanceof Integer){
							filter.setSql(idSelectedObj.toString());
						}else
						if(idSelectedObj instanceof String){
							filter.setSql("'"+(String)idSelectedObj+"'");
						}else
						if(idSelectedObj instanceof UUIDHist){
							filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
						}else{
							filter.setSql("");
						}
						render = true;
					}
				}
			}
		}
		
		if(render || renderAllowed()){
			DerivedCellSet cellSet = getCellSet(true);
			
			// A null cell set is answered with the security message, and the data area is left as
			// it was.
			if(cellSet == null){
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if(cellSet != null){
				if(moreToLoad){
					// start a job that fetches all data
					// and update lazy loading indexed container with fetched data
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(final CellSetFilterTable table : tables){
										initTableData(table,cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(PriceTypeTable.this);
									}
								}});
						}
					};
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				}else{
					filterGenerator.addFilterChangeListener(PriceTypeTable.this);
				}
				
				// One zero is added per axis, so 3 axes give [0,0,0]. createTabSheet then sets
				// each entry by index, which requires the list to have exactly that many entries.
				for(int axis = 0; axis < cellSet.getAxes().size(); axis++){
					getCoordinateSystem().add(0);
				}
	
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
	
				// At least 2 axes are needed to render a table
				// So the following case does not make sense.
				if(cellSet.getAxes().size() < 2){
					log.error("at least 2 axes from referenced datamart {} are needed to render {}", "PriceType", "PriceType");
					return;
				}
				
				// create the tabsheet
				dataComponent = createTabSheet(cellSet,cellSet.getAxes().size());
				if(dataComponent != null){
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}
			}else{
				log.error("referenced datamart {} generates no results", "PriceType");
				return;
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}
	
	/**
	 * This method is a central elements
	 * It is running recursive using the coordinate system
	 * Each tabsheet tells the next tabsheet on the next axis it's coordinate by converting the coordinate system
	 * The innermost tabsheet returns the table with the content of each coordinate of this axis
	 * @param cellSet
	 * @param axisNo
	 * @return Component
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo ) {
		Component component = null;
		
		// The recursion ends at axis 2, where axes 0 and 1 become the rows and columns of one
		// table. Each higher axis adds one tabsheet level with one tab per position. With 3 axes
		// this gives one tabsheet over axis 2 whose tabs each hold a table, and with 2 axes just
		// the table.
		if(axisNo != 2){
			
			Integer	axis = axisNo - 1;

			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tabsheets created by this view are registered in tabSheets. Events from
					// any other tabsheet leave the coordinate system unchanged.
					if(tabSheets.containsKey(event.getTabSheet())){
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)){
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}else{
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});

			((HashMap) tabSheets).put(tabsheet,new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			// stuff creating the tabsheet
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// title of tab
				String title = null;
				
				for(DerivedMember member : column.getMembers()){
					if(title == null){
						// The translated captions of all members of a position are joined into the
						// tab title. For example, two members give "A / B".
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}else{
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				getCoordinateSystem().set(axis, tabNo);
				// A copy of the coordinate system is stored for each tab, because the live list is
				// changed again for the next tab and by the recursion. With 3 axes and 2 positions
				// on axis 2, the tabsheet stores [0,0,0] and [0,0,1].
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// recursive call
				component = createTabSheet(cellSet, axis);
				if(component != null){
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable){
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo ++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}
	

	/**
	 * Method to create the table component
	 * It contains the datasource and the related Eventlisteners
	 * 
	 * @param cellSet
	 * @return Component
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		CellSetFilterTable table = new CellSetFilterTable();
		parentUi = com.vaadin.ui.UI.getCurrent();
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
		
		// build the table gui
		initTableData(table, cellSet);
		
		// define a value change listener 
		// this listener is called, if the selection of the table has changed
		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);

				// send the change to the outsiders
				Object msg = null;
				Object id = null;
				String target = null;
				
				Object value = table.getValue();
				int selection = -1;
				// The selection is taken from an Integer item id or from a collection holding
				// exactly one item. Anything else counts as no selection, which is -1.
				if(value instanceof Integer){
					selection = (int)value;
				}else
				if(value instanceof Collection<?>){
					if(((Collection<?>)value).size()==1){
						value = ((Collection<?>)value).iterator().next();
						if(value instanceof Integer){
							selection = (int)value;
						}						
					}
				}
				
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PriceType__ID__"); 
				if(selection != -1 && ! primaryListKeys.isEmpty()){
					// fire events for each primary column that is defined in the datamart
					MPart part = getPart();
					// The table item id is used directly as an index into every primary key list.
					// Rows must therefore be numbered in the same order as those lists, and all
					// lists must have at least as many entries as the table has rows.
					Object idObj = primaryListKeys.get(selection);
	
					/* primary column for this datamart is pricetype.id */
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", idObj);
					
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.PriceType.id",
							"net.pelnono.app.pos.backoffice.tables.PriceType");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
			
					for(String alias : datamartInstance.getPrimaryList().keySet()){
						if("__PriceType__ID__".equals(alias)){
							continue;
						}
						if(datamartInstance.getPrimaryListKeys(alias).isEmpty()){
							continue;
						}
						/* avoid sending of empty strings - no null values possible in this list */
						
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute,
								"net.pelnono.app.pos.backoffice.tables.PriceType");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}					
				}else{
					// nothing is selected
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.PriceType.id");
					// A deselection is published only when there are no primary keys or when a
					// selection is currently stored, so an empty state is not announced twice.
					if(primaryListKeys.isEmpty() || idSelectedObj != null){
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// A deselection still publishes an id of the same kind as the stored one.
						// String and UUIDHist ids become the fixed string, Integer ids become -1,
						// and any other type, or none, gives null.
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
							idObj = "xxx";
						}
						if(idObj1 instanceof Integer){
							idObj = -1;
						}
						
						/* primary column for this datamart is pricetype.id */
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", idObj);
						
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.PriceType.id",
								"net.pelnono.app.pos.backoffice.tables.PriceType");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
				
						for(String alias : datamartInstance.getPrimaryList().keySet()){
							if("__PriceType__ID__".equals(alias)){
								continue;
							}
							if(datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								continue;
							}
							/* avoid sending of empty strings - no null values possible in this list */
							
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.pos.backoffice.tables.PriceType");
							// The first key of the other alias is read only to learn its id type.
							// The value itself is never sent, and empty lists are skipped just
							// above, so get(0) cannot fail here.
							idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
							idObj = null;
							if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
								idObj = "xxx";
							}
							if(idObj1 instanceof Integer){
								idObj = -1;
							}
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
		
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		/*
		 * Add Properties row collapse
		 */
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Inside this anonymous listener getClass() is the listener class itself. The
				// enclosing class is needed so the key matches the
				// "PriceTypeTable.<column>.collapsed" key read in tableSettingsByUserProperties.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()+"."
										+columnId.toString()+".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId))
						user.addToProperties(propertyKey, "true");
					else
						user.removeFromProperties(propertyKey);
				}
			}
		});

		/*
		 * Add Properties row reorder
		 */
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// all Columnids
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()+".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
					Object visibleColumns[] = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// remeber order in visibleid/order pairs
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey,visibleColumnsPositions);
					}
				}
			}
		});

		/*
		 * Add Properties columns resize
		 */
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName()+"."
										+columnId.toString()+".width",String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		
		return tableLayout;
	}
	
	public void initTableData(CellSetFilterTable table,	DerivedCellSet cellSet) {
		// Both id columns get a lookup that marks them collapsible. The lookup map is shared by
		// all tables and receives locale changes in localeChanged.
		attributeLookupMap.put("__PRICETYPE__ID__", 
				new PropertyLookup(
						themeResourceService, dslMetadataService, blobService, user.getLocale()
						).setCollapseColumn(true));
		attributeLookupMap.put("__SELECTIONTYPE__ID__", 
				new PropertyLookup(
						themeResourceService, dslMetadataService, blobService, user.getLocale()
						).setCollapseColumn(true));
		log.debug("initTableData");
		// The container is bound to the shared coordinate system, so tab changes that rewrite that
		// list decide which slice the container reads.
		dataSourceContainer = new CellSetIndexedContainer(
				eclipseContext,
				attributeLookupMap, 
				cellSet,
				coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// User column settings are applied after the data source is set, because they refer to the
		// columns the container provides.
		tableSettingsByUserProperties(table);
	}
	
	public void manageSelection(CellSetFilterTable table){
		// if the pricetype.id selection exists, select the matching row in the datamart rows
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PriceType__ID__"); 

		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.PriceType.id");
		// When a selection is stored, the matching row is selected only if its id is among the
		// current keys. Otherwise, in the branch below, a deselection is published and the stored
		// selection is overwritten.
		if(idSelectedObj != null && !primaryListKeys.isEmpty()){
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >=0 && table.getItemIds().size()>0){
				if(table.containsId(index)){
					table.setValue(index);
					int pl = table.getPageLength();
					// The selected row is scrolled to the middle of the page. With index 40 and
					// page length 15 the first shown row becomes 40 - 7 = 33. With index 5 the
					// result is -2 and the table is not scrolled.
					int newIndex = index - pl/2;
					if(newIndex > 0){
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		}else
		if(primaryListKeys.isEmpty() || idSelectedObj != null){
			// fire events for each primary column that is defined in the datamart
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
				idObj = "xxx";
			}
			if(idObj1 instanceof Integer){
				idObj = -1;
			}
			
			/* primary column for this datamart is pricetype.id */
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PriceType.id", idObj);
			
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.PriceType.id",
					"net.pelnono.app.pos.backoffice.tables.PriceType");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
	
			for(String alias : datamartInstance.getPrimaryList().keySet()){
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if("__PriceType__ID__".equals(alias)){
					continue;
				}
				if(pLKs.isEmpty()){
					continue;
				}
				DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
				String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
				evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						attribute,
						"net.pelnono.app.pos.backoffice.tables.PriceType");
				idObj1 = pLKs.get(0);
				idObj = null;
				if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
					idObj = "xxx";
				}
				if(idObj1 instanceof Integer){
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
				SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
			}
		}
	}
	
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		/*
		 * Sort table columns by user properties
		 */
		Map<Object, Integer /* position*/ > visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName()+".columns");
		if(visibleColumnsMap != null){
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are applied only when their count equals the current visible column
			// count. An identity map such as {0:0,1:1} means no reordering was stored, so nothing
			// is changed.
			if(keySet.size()==table.getVisibleColumns().length){
				resetStoredPositions = false;
				// sanity check successful
				for (Object visibleColumnKey : keySet) {
					Integer colHash =  visibleColumnsMap.get(visibleColumnKey);
					if(!((Integer)visibleColumnKey).equals(colHash)){
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object visibleColumns[] = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (java.lang.IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored",e);
						resetStoredPositions = true;
					}
				}				
			}
			// On a count mismatch or a rejected column array, the stored order is replaced by the
			// identity map. For 4 columns that is {0:0,1:1,2:2,3:3}.
			if(resetStoredPositions){
				// reassign indices
				log.debug("resetStoredPositions for table {})",getClass().getCanonicalName());
				Map<Object,Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
				Object visibleColumns[] = table.getVisibleColumns();
				for (int i=0; i<visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName()+".columns",visibleColumnsPositions);
			}
		}
		
		/*
		 * Sort table columns width by user properties
		 */
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if(widthStr != null){
				// A non-numeric stored width throws NumberFormatException, which is an
				// IllegalArgumentException. It is logged and that column keeps its default width.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (java.lang.IllegalArgumentException e1) {
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored",e1);
				}
			}
		}
		/*
		 * Sort table columns collapsed state by user properties
		 */
		String[] headers = table.getColumnHeaders();
		list:
			for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
				String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName()+"."+propertyId+".collapsed");
				try {
					if(collapsedColumn != null){
						table.setColumnCollapsed(propertyId, true);
					} else
					if( (int)propertyId < 0 || (int)propertyId >= headers.length || ! headers[(int)propertyId].contains("__ID__") ) {
						continue list;
					} else {
						table.setColumnCollapsed(propertyId, true);
					}
				} catch (java.lang.IllegalArgumentException e1) {
					log.error("tableSettingsByUserProperties: exception ignored for column '{}'",collapsedColumn,e1);
				}				
			}
	}
	
	/**
	 * Used to force a data refresh
	 * 
	 * @return void
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While this table holds a selection, refreshes that come from another perspective are
		// ignored so that the selection is not disturbed.
		if(isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())){
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// for table UI required
			if(UI.getCurrent()==null){
				for(CellSetFilterTable table : tables){
					UI.setCurrent(table.getUI());
					// exit after first setting, because current applies to all components
					break;
				}
			}
			// An incremental update is tried first. Only when there is no container yet, or the
			// container rejects the new cell set, is the whole view rendered again.
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// if the cube is selected, select the matching cell
			for(CellSetFilterTable table : tables){
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);			
		}
	}


	/**
	 * checks whether a render call is allowed
	 */
	public boolean renderAllowed() {
		if(getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for(DatamartFilter filter : datamartInstance.getFilters()){
				if((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)){
					// filter rendering allowance by BY_ID and BY_HISTUUID filters
					if((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()){
						cnt++;
						allOptionalOrSet = true;						
					}
				} else {
					cnt++;
					// filter rendering allowance by other filters
					allOptionalOrSet = allOptionalOrSet && (filter.isOptional() || !filter.getSelectedData().isEmpty());
				}
			}
			return allOptionalOrSet && cnt>0;			
		}else{
			return true;
		}
	}
	
	/**
	 * The IUserLocaleListener interface implementation
	 */
	public void localeChanged(Locale locale) {
		// Before createView has run, the decorator, tables, lookup map and layout manager are
		// still null, so locale changes are ignored until then.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables){
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "price types"));
			}
			for(String key : attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "PriceType"));
		}
	}

	/**
	 * For the use of the event interface @link IReceiver.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		// All incoming events are handled one at a time under this lock.
		synchronized (eventSynchronizer) {
			// get the topic of the event
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The accepted senders come from the transient data of the active part. When
					// that entry is absent, the sender check does not apply.
					ArrayList<String> allowedSenderParts = (ArrayList) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					if (
							event.getPerspective() != null
							&&
							(perspective == null || !event.getPerspective().equals(perspective)) 
						|| 
							(allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null 
						|| 
							event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PriceType")
						){
					} else if(filterGenerator.selectItem(event, getSelectById())){
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.PriceType.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id");
						// refresh table based events
						if(isTrue){
							log.debug("case SELECT - sender:{}",event.getSender());
							renderData();
						}			
					}
				}
				break;

			case REFRESH:
				if(
						event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PriceType"))
					{
				}else{
					// Refreshes are handled only on the UI thread that created the tables.
					// parentUi is set in createTable, so events on other UIs are skipped.
					if(UI.getCurrent() == parentUi){
						if(   topic.equals("net.pelnono.app.pos.common.entities.PriceType")
							||topic.equals("net.pelnono.app.pos.common.entities.SelectionType")
							){
							/* no tableselection defined */
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				// Events sent by this table itself are ignored here, as in SELECT and REFRESH, so
				// its own notifications do not trigger a refresh of this table.
				if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PriceType")){
					if(   topic.equals("net.pelnono.app.pos.common.entities.PriceType")
						||topic.equals("net.pelnono.app.pos.common.entities.SelectionType")
						){
						/* no tableselection defined */
						datamartInstance.clearCache();
						// After a save or delete, the view is refreshed only when the affected id
						// is part of the current datamart result.
						if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))){
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// The topic is matched as a suffix with a leading dot and a trailing "#". A short
				// topic such as "PriceType" becomes ".PriceType#", which ends
				// "net.pelnono.app.pos.common.entities.PriceType#" and matches. The full name
				// "net.pelnono.app.pos.common.entities.PriceType" becomes ".net.pelnono...PriceType#",
				// which does not match, so FINISHED topics must be short entity names.
				if(
						"net.pelnono.app.pos.common.entities.PriceType#".endsWith("."+topic+"#")
					||
						"net.pelnono.app.pos.common.entities.SelectionType#".endsWith("."+topic+"#")
				){
					/* 
					 * the pricetype or one of the referenced entities was finished,
					 * so a refresh must be done
					 */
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
		// A null filter is ignored, so no event is sent and nothing is refreshed.
		if(changedFilter != null){
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			/* first notify the others */
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.PriceType");
			// Other views are notified before this one refreshes, and the same event is then
			// passed to dataRefresh.
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);

			/* now refresh this view */
			dataRefresh(evnt);
		}
	}

	/*
	 * Getter for selectById flag
	 */
	private boolean getSelectById() {
		// This is always false. As a result, renderAllowed() always returns true and dataRefresh
		// never needs a select-by-id filter to be set.
		return false;
	}

	/*
	 * Getter for lastRefresh timestamp
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/*
	 * Setter for lastRefresh timestamp
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/*
	 * Getter for the session from the eclipse context
	 */
	@Override
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

}
