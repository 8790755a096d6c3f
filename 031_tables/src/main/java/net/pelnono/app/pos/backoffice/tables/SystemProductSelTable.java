/*
 * Shows the rows of a product datamart as a filterable Vaadin table inside an Eclipse e4 part, and
 * keeps its row selection in step with other views of the same perspective. createView builds the
 * layout, the datamart and its filter bar, and createComponents later fetches a cell set and nests
 * tab sheets around one table per slice. Row clicks write the selected keys into the perspective's
 * SelectionStore and broadcast SELECT events. Incoming dispatcher events and filter changes go
 * through receiveEvent, filterChanged and dataRefresh, which reload the container and reapply the
 * stored selection. Column order, widths and collapsed state are saved to and restored from the
 * user's properties.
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

import net.pelnono.app.pos.backoffice.datamarts.SystemProductTblDatamart;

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

@SuppressWarnings("all")
public class SystemProductSelTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name is the class name with a "tables." prefix, so this view's output can be
	 * grouped under that prefix.
	 */
	static private Logger log = LoggerFactory.getLogger("tables."+SystemProductSelTable.class.getName());
	
	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * tables and lookup map are still null.
	 */
	private boolean initDone = false;
	/**
	 * True while this view has a row selected; dataRefresh then ignores events whose perspective
	 * differs from this view's.
	 */
	private boolean isSelected = false;
	
	private VerticalLayout parent;
	private com.vaadin.ui.UI parentUi;

	@Inject
    private IEclipseContext eclipseContext;
	@Inject
    private IUser user;
	@Inject
    private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell set axis; createTabSheet overwrites entries while building tabs,
	 * and the tab listener replaces the whole list with the coordinates of the selected tab.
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
	 * Lock taken by receiveEvent so that dispatched events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
    
	private SystemProductTblDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; true means the limited fetch did not
	 * return every row.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate list per tab, in tab order, so a tab position can be
	 * turned back into the axis indexes it shows.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream inputStream = null;
	
	@Inject
	public SystemProductSelTable(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}

	public ArrayList<Integer> getCoordinateSystem() {
    	return coordinateSystem;
	}

    /**
     * Clears operativeDtoContainer first so that a null result leaves no container from an earlier
     * fetch; with limited true the datamart may return only part of the rows.
     */
    public DerivedCellSet getCellSet(boolean limited) {
    	operativeDtoContainer = null;
    	DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
    	moreToLoad = datamartInstance.isMoreToLoad();
    	if(cellSet!=null){
    		operativeDtoContainer = cellSet.getOperativeDtoContainer();
    	}
    	return cellSet;
	}
    
    // called only from eclipse context, not from vaadin ui
    @Focus
    public void setFocus() {
    	// Only the first table gets focus; when the view has not built a table yet, the call does
    	// nothing.
    	if(tables!=null && !tables.isEmpty()){
    		tables.get(0).focus();
    	}	
    }
        
	/**
	 * called at startup time, creates the UI components
	 */
	@PostConstruct
	public void activate() {
		// filterGenerator is assigned in createView, so the view must be built before the filter
		// listener can be registered on the next lines.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * called if view is closed
	 * unregister all
	 */
	@PreDestroy
	public void deactivate() {
		// Unregisters the same three listeners that activate registered, before the base class
		// tears the view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// register this table to enable selection by filters
		getContext().set(IE4Table.class, this);
		// create it
		tables = new ArrayList<CellSetFilterTable>();
        // Created before any table, because createTable hands this one decorator to every table it
        // builds.
        tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
        tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// delegate all requests for data to the datamart
	    datamartInstance = new  SystemProductTblDatamart();
	    datamartInstance.setUser(user);
		// creates a UI view base on the Filterdescription  
	    Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface","Table net.pelnono.app.pos.backoffice.tables.SystemProductSel showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		// These collections start empty here and are filled by createComponents, createTabSheet
		// and initTableData.
		coordinateSystem = new ArrayList<Integer>();
        attributeLookupMap=new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	 }

	@Override
	public void createComponents(){
		// Set when a selection from the perspective feeds an id filter, which forces rendering
		// even when renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for(DatamartFilter filter: datamartInstance.getFilters()){
			// getSelectById always returns false here, so only filters flagged with isSelectbyid
			// are turned into id restrictions.
			if(filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter)!=lastindex)	)
			if (filter.getType() == DatamartFilter.FilterType.BY_ID ||filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)
				{
				for(DatamartPrimary primary: datamartInstance.getPrimaryList().values()){
					if(primary.getEntityName().endsWith("."+filter.getEntityName())){
						// The SQL is cleared first, so a filter whose entity has no stored
						// selection ends up with an empty restriction rather than an old value.
						filter.setSql("");
						
						// the filter has to be caluculated from toplevel perspective, because it is possible
						// that some parents in between has no view, but should influence the filter
						String key = primary.getEntityName()+"."+primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext((MPart)getPart(), key);
						if(idSelectedObj != null){
							if (idSelectedObj instanceof Integer) {
								// Turns the stored selection into an SQL literal: the Integer 42
								// becomes 42, the String abc becomes 'abc', and a UUIDHist becomes
								// its id in quotes; any other type clears the SQL but still sets
								// render.
								filter.setSql((((Integer)idSelectedObj).toString())); 
							}else if (idSelectedObj instanceof String) {
								filter.setSql(("'"+(String)idSelectedObj+"'"));
							}else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql(("'"+((UUIDHist) idSelectedObj).id+"'"));
							}else{
								filter.setSql("");
							}
							render = true;
						}
					}
				}
			}
		}
		if(render ||renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is answered with the translated security message, and the data area
			// is left as it was, since the clearing below is skipped.
			if(cellSet==null){
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
	    	layoutManager.getDataArea().removeAllComponents();
	    	getCoordinateSystem().clear();
			tables.clear();
	    	if(cellSet!=null){
	    		if(moreToLoad){
	    			// The first render uses the limited result; this thread then fetches every row
	    			// and hands the update to the UI through access, so the tables are refilled
	    			// and their selection reapplied under the session lock.
	    			Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
			    			// fetch the rest
			    			final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
			    			UI.getCurrent().access (new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(CellSetFilterTable table : tables){
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(SystemProductSelTable.this);
									}
								}
			    			});
						}
					};
					Thread thread = new Thread(backgroundFetch);
					thread.start();
		    		// Cleared right after the thread starts. The background fetch sets only the
		    		// data, not this flag.
		    		moreToLoad = false;
	    		}else{
	    			filterGenerator.addFilterChangeListener(this);
	    		}
	    		
	    		// One zero per axis must exist before createTabSheet runs, because it sets entries
	    		// by index and would fail on an empty list.
	    		for(int axis=0; axis<cellSet.getAxes().size(); axis++){
	    			getCoordinateSystem().add(0);
	    		}
	    		
	    		if(dataComponent!=null){
	    			layoutManager.getDataArea().removeComponent(dataComponent);
	    			dataComponent = null;
	    		}
				// At least a row axis and a column axis are needed; with fewer, an error is logged
				// and the data area stays empty.
				if(cellSet.getAxes().size()<2){
		    		log.error("at least 2 axes from referenced datamart SystemProductTbl are needed to render SystemProductSel");
					return;
				}
    			// The axis count starts the recursion; for two axes it returns the table itself,
    			// for more it returns nested tab sheets.
    			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
    			if(dataComponent!=null){
	    			dataComponent.setSizeFull();
	    			dataComponent.setId("dataComponent");
		    		layoutManager.getDataArea().addComponent(dataComponent);
		    		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
    			}
    			return;
	    	}else{
	    		log.error("referenced datamart SystemProductTbl generates no results");
	    	}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}
    
	/**
	 * Builds one tab sheet level per axis above the second, recursing with axisNo minus one. For
	 * three axes, each position of axis 2 gets a tab whose coordinates are [0,0,k] for the k-th
	 * tab, and each tab holds a table built from the first two axes.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo){
		Component component = null;
		if(axisNo != 2){
			final Integer axis = axisNo - 1;
	    	TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
	    	tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only sheets built by this view are in tabSheets; the coordinates follow the
					// selected tab down through any nested sheets to the innermost one, whose
					// stored list is copied into coordinateSystem.
					if(tabSheets.containsKey(event.getTabSheet())){
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet){
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)){
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					else{
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
	    	tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
	    	DerivedAxis tabAxis = cellSet.getAxes().get(axis);
		    int tabNo = 0;
			for(DerivedPosition column: tabAxis.getPositions()){
				String title = null;
	    		for(DerivedMember member: column.getMembers()){
		    		if(title==null){
		    			// The tab title joins the translated captions of all members of the
		    			// position with " / ", for example "Food / Drinks".
		    			title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
		    		}else{
		    			title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
		    		}
	    		}
	    		// The current coordinateSystem is copied, so each tab keeps its own snapshot even
	    		// though the shared list is changed again for the next tab.
	    		getCoordinateSystem().set(axis, tabNo);
	    		tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if(component!=null){
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				++tabNo;
			}
	    	return tabsheet;
		}
		else{
			return createTable(cellSet);
		}
	}
    
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table; receiveEvent handles REFRESH only when the
		// current UI is this one.
		parentUi = UI.getCurrent();

		// create a vertical layout as root for the table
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

        // Added before initTableData, so the background fetch and dataRefresh find every table
        // through this list.
        tables.add(table);

        initTableData(table, cellSet);

        table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);
				// check the type of the selected value
				// if it is an instance of Collection, than set it to the collection type 
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// Item ids are row indexes. A single-element collection is unwrapped the same way;
				// anything else, including null after a deselect, leaves selection at -1 and takes
				// the deselect branch.
				if(value instanceof Integer){
					selection = (int)value;
				}else if(value instanceof Collection<?>){
					if(((Collection<?>)value).size()==1){
						value = ((Collection<?>)value).iterator().next();
						if(value instanceof Integer){
							selection = (int)value;
						}
					}
				}
				// The keys of this view's own primary alias, in row order, so the row index picks
				// the matching id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Systemproduct__ID__");
				if(selection!=-1 && !primaryListKeys.isEmpty()){
					
					MPart part = (MPart)getPart();

					Object idObj = primaryListKeys.get(selection);					
					// The old value is removed before the new one is put, so the perspective holds
					// one current selection for this key.
					SelectionStore.removeSelectionFromPerspectiveContext((MPart) part, "net.pelnono.app.pos.common.entities.Systemproduct.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id",idObj );
					
					isSelected = true;

					// build the event
					EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Systemproduct.id", 
							"net.pelnono.app.pos.backoffice.tables.SystemProductSel");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

					// send the event
					log.debug("sendEvent from Valuechange {}",evnt);
					eventDispatcher.sendEvent(evnt);
					// Each other primary alias with keys is published too, taking its key at the
					// same row index, so views tied to related entities follow the same row.
					for(String alias: datamartInstance.getPrimaryList().keySet()){
						if(!"__Systemproduct__ID__".equals(alias)){
							if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute,
										"net.pelnono.app.pos.backoffice.tables.SystemProductSel");

								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);					
								SelectionStore.removeSelectionFromPerspectiveContext((MPart) part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj );

								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

								// send the event
								log.debug("sendEvent from Valuechange {}",evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				else{
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext((MPart) getPart(), "net.pelnono.app.pos.common.entities.Systemproduct.id");
					// A deselect is published only when there are no keys or something was
					// selected before; with keys present and nothing stored, nothing is sent.
					if(primaryListKeys.isEmpty() || idSelectedObj != null){
						MPart part = (MPart)getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// String and UUIDHist ids are replaced by the fixed string "xxx" and
						// Integer ids by -1; any other type, including null, leaves null.
						if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)){
							idObj = "xxx"; 
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id",idObj );
					 
						isSelected = false;

						// build the event
						EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Systemproduct.id", 
								"net.pelnono.app.pos.backoffice.tables.SystemProductSel");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
	
						// send the event
						log.debug("sendDeselectEvent {}",evnt);
						eventDispatcher.sendEvent(evnt);
	
						for(String alias: datamartInstance.getPrimaryList().keySet()){
							if(!"__Systemproduct__ID__".equals(alias)){
								if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()){
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
											attribute,
											"net.pelnono.app.pos.backoffice.tables.SystemProductSel");
	
									// Only the first key's type matters here, to pick between
									// "xxx" and -1 for that alias.
									idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)){
										idObj = "xxx"; 
									}
									if (idObj1 instanceof Integer) {
										idObj = -1;
									}
									SelectionStore.removeSelectionFromPerspectiveContext((MPart) part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj );
	
									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
	
									// send the event
									log.debug("sendDeselectEvent {}",evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				
				// Runs after both branches, including when nothing was sent.
				SelectionStore.dumpSelectionOfPerspective((MPart) getPart());
			}
		});

        table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// store the collapse state in the user properties
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";  
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// A collapsed column is stored as "true" and an expanded one has its entry
						// removed, so only collapsed columns keep a property.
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
				// store the column positions in the user properties
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) { 
					
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns!=null) {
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
				// Every resize overwrites the stored width of that column under the same key that
				// tableSettingsByUserProperties reads back.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width", String.valueOf(width));
			}
		});
        table.setImmediate(true);
        return tableLayout;
    }

    /**
     * Each call builds a new container from the given cell set and current coordinateSystem and
     * replaces dataSourceContainer, so with several tables the field refers to the last one
     * filled. The seven id columns get lookups that collapse them.
     */
    public void initTableData(CellSetFilterTable table , final DerivedCellSet cellSet)  {
        attributeLookupMap.put("__SYSTEMPRODUCT__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__COUNTRY__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__SYSTEMPRODUCTTYPE__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__SELECTIONTYPE__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__SALESTAX__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__MPRODUCT__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
        attributeLookupMap.put("__SALESTAXCODE__ID__",new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
        // The lookup map is filled before this line because the container reads it while building
        // its columns.
        dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap,cellSet,coordinateSystem, false);
        table.setContainerDataSource(dataSourceContainer);  
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Finds where the stored id sits in this view's key list and selects the row with that index
	 * as item id. When the list is empty, a deselect is published for every alias instead.
	 */
	public void manageSelection(CellSetFilterTable table){
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Systemproduct__ID__");
		MPart part = (MPart) getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id");
		if(idSelectedObj != null && !primaryListKeys.isEmpty()){
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0){
				if(table.getItemIds().size()>0){				
					if(table.containsId(index)){
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits near the middle of the page: with a
						// page length of 15 and index 40 the first shown row becomes 33; for index
						// 5 the result is -2 and no scroll is done.
						int newIndex = index - (pl / 2);
						if (newIndex > 0 ) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has rows, including when the stored index is not
					// among its item ids.
					table.sanitizeSelection();
				}
			}
		}
		else{
			// This branch is reached when no id is stored or there are no keys; it publishes only
			// when there are no keys or an id is stored, so a table with keys and no selection
			// sends nothing.
			if(primaryListKeys.isEmpty() || idSelectedObj != null){
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)){
					idObj = "xxx"; 
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Systemproduct.id",idObj );
 
				// build the event
				EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Systemproduct.id",
						"net.pelnono.app.pos.backoffice.tables.SystemProductSel");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

				// send the event
				log.debug("sendDeselectEvent {}",evnt);
				eventDispatcher.sendEvent(evnt);

				// The same "xxx" or -1 rule as for the main key is applied to every other alias
				// that has keys.
				for(String alias: datamartInstance.getPrimaryList().keySet()){
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if(!"__Systemproduct__ID__".equals(alias)) {
						if(!pLKs.isEmpty()){
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.pos.backoffice.tables.SystemProductSel");

							idObj1 = pLKs.get(0);
							idObj = null;
							if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
								idObj = "xxx"; 
							}
							if (idObj1 instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.removeSelectionFromPerspectiveContext((MPart) part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj );
							
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

							// send the event
							log.debug("sendDeselectEvent {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}

			}
		}		
	}
		
	/**
	 * Restores column order, widths and collapsed state from the user properties written by the
	 * table listeners, all keyed by this class's canonical name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		if (visibleColumnsMap!=null) {						
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// only visibleColumnsMap were stored!
			if (keySet.size()==table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey:keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Keys are positions and values are column ids; if every position maps to the
					// same number the stored order is the default one. For {0:0, 1:2, 2:1}
					// position 1 differs, so the stored ids are applied as the visible columns.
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
						// When the stored ids no longer match the table's columns, the stored
						// order is replaced by the default one below.
						resetStoredPositions = true;
					}
				}
			}	
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0; i<visibleColumns.length; i++) {
					// Writes the default order {0:0, 1:1, ...}, which passes the check above on
					// the next load without reordering.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);
			}
		}						
		
		// reload columnWidth
		for (Object visibleId:table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr!=null) {
				try {
					// A stored width that is not a number raises NumberFormatException, a subclass
					// of IllegalArgumentException, so it is logged and that column keeps its
					// width.
					table.setColumnWidth(visibleId,Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// reload columnCollapsed
		String[] headers = table.getColumnHeaders();
		for(Object propertyId : table.getContainerDataSource().getContainerPropertyIds()){
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
			try {
				// A column is collapsed when the user stored it as collapsed, or when its header
				// contains "__ID__", so id columns start hidden without a stored entry.
				if (collapsedColumn!=null || (((Integer)propertyId>=0 && (Integer)propertyId<headers.length && headers[(Integer)propertyId].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}
	
	/* called from filter changes and dispatched events */
	public void dataRefresh(EventDispatcherEvent event){

		// While a row is selected, refreshes caused in another perspective are skipped so this
		// view's content stays as it is.
		if(isSelected && event != null && event.getPerspective() != null){
			if(!event.getPerspective().equals(this.getPerspective())){
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}			
		try {
			// When called outside a request, such as from the dispatcher, the UI of the first
			// table is made current so that Vaadin calls below have a session.
			if (UI.getCurrent() == null) {
				for(CellSetFilterTable table: tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries to update the existing container with a fresh limited cell set; when there is
			// no container yet or the update is refused, the whole view is rendered again.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				/* update impossible, renderData */
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for(CellSetFilterTable table: tables){
				// Each table then gets the perspective's current selection again, since reloading
				// may have moved or removed the row.
				manageSelection(table);
			}
		} catch (Exception e) {
			// Every failure during the refresh is caught and its stack trace logged, so a broken
			// refresh does not leave the dispatcher call.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails); 
		}		
	}

    /**
     * With getSelectById returning false, this always returns true. Otherwise it counts filters
     * that are not id filters and id filters with SQL set, and needs at least one; a mandatory
     * filter with no selection makes it false unless a later id filter with SQL sets it back to
     * true.
     */
    public boolean renderAllowed(){
    	if(getSelectById()){
    		boolean allOptionalOrSet = true;
    		int cnt = 0;
    		for(DatamartFilter filter: datamartInstance.getFilters()){
				if(filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID){
					cnt++;
					if(!filter.isOptional() && filter.getSelectedData().isEmpty()){
						allOptionalOrSet = false;
					}
    			}else{
    				if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)
    					if(!filter.getSql().isEmpty()){
    						cnt++;
    						allOptionalOrSet = true;
    					}
    			}
			}
			return allOptionalOrSet && cnt > 0;
    	}
    	else{
			return true;
    	}
    }
    
	/**
	 * Called when a User switches its locale
	 */
	@Override
	public void localeChanged(final Locale locale) {
		// ignore locale changes before the view is created
		if(initDone){
			// update the header of the table
		    tableFilterDecorator.setLocale(locale);
			// Tables, lookups and the container are all switched, so headers and cell labels
			// change without reloading the data.
			for(CellSetFilterTable table: tables){
				table.setLocale(locale);
			}
			for(String key: attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer!=null){
				// convert the label of every cell in the table according to the
				// new locale
				dataSourceContainer.setLocale(locale);
			}
			// fire the update for the viewTitle
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"SystemProductSel"));
		}
	}
	
	/* Event-Receiving Region */
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part may list the senders it accepts under "accepted_senders";
					// with no list every sender is accepted.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// event perspective == null => for all
					// event perspective != null => for a specific perspective
					if (event.getPerspective() != null && (perspective != null && !event.getPerspective().equals(perspective))) {
						return;
					}
					if (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())
							|| allowedSenderParts == null) {
						// Events sent by this view are ignored, so its own row clicks do not cause
						// it to render again.
						if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductSel")) {
							// The filter generator decides whether the event changes one of its
							// filters; only then and only for the seven entity id topics is the
							// view rendered again.
							if (filterGenerator.selectItem(event,getSelectById())){
					    		Boolean isTrue = false;
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Country.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SalesTax.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SalesTaxCode.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Systemproduct.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SystemproductType.id");
								if(isTrue){
									log.debug("case SELECT - sender:{}",event.getSender());
									renderData();
								}				    			
							}
						}
					}
				}
				break;
			case REFRESH:
				// refresh if another view in this UI changed an entity referenced by the datamart
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductSel")) {
					// Only REFRESH events arriving in the same UI that built the table are
					// handled, because dataRefresh works on that UI's components.
					if (UI.getCurrent() == parentUi) {
						if ((topic.equals("net.pelnono.app.pos.common.entities.Country") ||
							topic.equals("net.pelnono.app.pos.common.entities.Mproduct") ||
							topic.equals("net.pelnono.app.pos.common.entities.SalesTax") ||
							topic.equals("net.pelnono.app.pos.common.entities.SalesTaxCode") ||
							topic.equals("net.pelnono.app.pos.common.entities.SelectionType") ||
							topic.equals("net.pelnono.app.pos.common.entities.Systemproduct") ||
							topic.equals("net.pelnono.app.pos.common.entities.SystemproductType")) )
						{
							// The datamart cache is cleared first so the refresh fetches the
							// changed entities rather than earlier results.
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
					if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductSel")) {
						if ((topic.equals("net.pelnono.app.pos.common.entities.Country") ||
							topic.equals("net.pelnono.app.pos.common.entities.Mproduct") ||
							topic.equals("net.pelnono.app.pos.common.entities.SalesTax") ||
							topic.equals("net.pelnono.app.pos.common.entities.SalesTaxCode") ||
							topic.equals("net.pelnono.app.pos.common.entities.SelectionType") ||
							topic.equals("net.pelnono.app.pos.common.entities.Systemproduct") ||
							topic.equals("net.pelnono.app.pos.common.entities.SystemproductType")) )
						{
							datamartInstance.clearCache();
							// refresh only if the datamart contains the changed entity
							if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
								dataRefresh(event);
							}
						}
					}
				break;
			case FINISHED:
				// Matches when the topic is a trailing part of one of the entity names: topic
				// Country gives ".Country#", which ends
				// "net.pelnono.app.pos.common.entities.Country#", while a topic of Count does not
				// match.
				if("net.pelnono.app.pos.common.entities.Country#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.Mproduct#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.SalesTax#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.SalesTaxCode#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.SelectionType#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.Systemproduct#".endsWith("."+topic+"#") || "net.pelnono.app.pos.common.entities.SystemproductType#".endsWith("."+topic+"#") ){
					dataRefresh(event);
				}
				break;
			}
		}
	}
	
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if(changedFilter != null){
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// build the event
			EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					changedFilter.getName(), 	// the filter name is the topic
					"net.pelnono.app.pos.backoffice.tables.SystemProductSel");
			// The event carries the filter's selected values, so other views can apply the same
			// selection.
			evnt.addData(changedFilter.getSelectedData());
			//...and send it
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);
			// This view refreshes itself directly, because receiveEvent ignores events whose
			// sender is this view.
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
