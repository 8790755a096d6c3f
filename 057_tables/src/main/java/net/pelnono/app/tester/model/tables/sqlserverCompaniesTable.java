/*
 * Shows the rows of a datamart's cell set as a filterable Vaadin table inside an Eclipse e4 view,
 * and keeps row selection in step with the perspective's SelectionStore and the event dispatcher.
 * createView builds the layout, the datamart and its filter generator. activate then registers the
 * view for locale, event and filter callbacks. createComponents fetches a limited cell set and
 * builds one table, or nested tab sheets of tables when there are more than two axes, and may
 * fetch the full data on a background thread. Incoming events and filter changes lead to
 * dataRefresh, which updates the shared container in place, or to renderData, which rebuilds the
 * view.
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

import net.pelnono.app.tester.model.datamarts.SqlserverCompanyDatamart;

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

@SuppressWarnings("all")
public class sqlserverCompaniesTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name is the class name with "tables." in front, so logging can be configured for
	 * all tables under one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+sqlserverCompaniesTable.class.getName());
	private VerticalLayout parent;
	/**
	 * Set to true only at the end of createView; localeChanged does nothing until then, because
	 * the decorator, tables and lookup map do not exist yet.
	 */
	private boolean initDone = false;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell-set axis. createComponents fills it with zeros, createTabSheet sets
	 * the entries for the tab axes, and the tab-change listener replaces its contents with the
	 * coordinates of the selected tab. It is handed to each CellSetIndexedContainer.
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
	private long lastRefresh = 0L;
	private SqlserverCompanyDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; when true, createComponents starts the
	 * unlimited background fetch.
	 */
	private boolean moreToLoad = false;	
	/**
	 * The root component placed in the data area: a table layout or the outermost tab sheet. It is
	 * removed before a new one is added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	
	/**
	 * Column lookups keyed by column name and passed to every container; localeChanged updates the
	 * locale of each entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, one coordinate snapshot per tab, in tab order, so a tab's position
	 * indexes its snapshot.
	 */
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced on every initTableData call, so it belongs to the most recently initialised table.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created since createComponents last cleared the list; the refresh, focus and
	 * locale paths walk it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	/**
	 * The UI that was current when the last table was created; REFRESH events are handled only
	 * when that UI is current.
	 */
	private UI parentUi;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	
	@Inject
	public sqlserverCompaniesTable(VerticalLayout parent, IEclipseContext context,MApplication app) {
		super(parent,context,app);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so that a null result leaves no stale container. The
	 * limited flag is passed to the datamart unchanged, and moreToLoad is read only after the
	 * fetch so that it describes this result.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}
		
	@Focus
	public void setFocus(){
		if(tables != null && !tables.isEmpty()){
			tables.get(0).focus();
		}
	}
	
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
		
	}	
	
	@PreDestroy
	public void deactivate(){
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@SuppressWarnings("unused")
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new SqlserverCompanyDatamart();
		datamartInstance.setUser(user);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem =  new ArrayList<Integer>();
		attributeLookupMap = new  HashMap<String,PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}
	
	/**
	 * Fills the SQL of id filters from the perspective's stored selection, then builds the data
	 * area. Because getSelectById returns false, only filters that report isSelectbyid enter the
	 * inner branch, and renderAllowed returns true, so the rendering block always runs.
	 */
	public void createComponents() {
		boolean render = false;
		List<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for(DatamartFilter filter : datamartInstance.getFilters()){
			if((filter.getType()==DatamartFilter.FilterType.BY_ID) || (filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)){
				if(filter.isSelectbyid() || (getSelectById() && (filters.lastIndexOf(filter) != lastindex))){
					//selectById? choose selection
					for(DatamartPrimary primary : datamartInstance.getPrimaryList().values()){
						// Matches a primary whose entity name ends with "." plus the filter's
						// entity name. The stored selection key is the primary's entity name, a
						// dot and its attribute name.
						if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
							// Cleared first, so a filter with no stored selection keeps empty SQL.
							filter.setSql("");
							String key = primary.getEntityName()+"."+primary.getAttributeName();
							Object idSelectedObj =  SelectionStore.getSelectionFromPerspectiveContext(this.getPart(),key);
							if(idSelectedObj != null){
								// An Integer 42 becomes 42; a String abc becomes 'abc' in single
								// quotes; a UUIDHist gives its id in quotes; any other type gives
								// empty SQL.
								if(idSelectedObj instanceof Integer){
									filter.setSql(((Integer)idSelectedObj).toString());
								}else if(idSelectedObj instanceof String){			
									filter.setSql("'"+(String)idSelectedObj+"'");
								}else if(idSelectedObj instanceof UUIDHist){			
									filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
								}else{
									filter.setSql("");	
								}
								render = true;
							}
						}
					}
				}
			}
		}
		if(render || renderAllowed()){
		
			// Limited fetch. A null result shows the translated "securityMessage" and returns
			// before the data area is cleared.
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet==null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),"securityMessage"), layoutManager.getDataArea());
				return;				
			} 
			// The data area, coordinates and table list are all reset, because every table is
			// recreated below.
			layoutManager.getDataArea().removeAllComponents();
	
			getCoordinateSystem().clear();
			tables.clear();
			if(cellSet != null){
				//additional fetch
				if(moreToLoad){
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							//update container and refresh each table in ui thread
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(sqlserverCompaniesTable.this);
									}
								}
							});
						}
					};

					new Thread(backgroundFetch).start();
					// Cleared right away; the background fetch sets only the data, not this flag.
					moreToLoad = false;
				}else{
					filterGenerator.addFilterChangeListener(this);
				}

				// One zero per axis, so that createTabSheet can set the entries by index.
				for (int axis=0; axis<cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// A table needs a row axis and a column axis, so with fewer than two axes nothing
				// is rendered and only an error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart SqlserverCompany are needed to render sqlserverCompanies");
				} else {
					// The axis count is passed as axisNo. With 3 axes, for example, this makes one
					// tab sheet over axis 2, with a table in each tab.
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());

					if (dataComponent != null) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);						
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
					}
				}
			} else {
				log.error("referenced datamart SqlserverCompany generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	/**
	 * Always false. This turns off the select-by-id paths in createComponents and renderAllowed,
	 * and is passed as false to filterGenerator.selectItem.
	 */
	private boolean getSelectById(){
		return false;
	}
	
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
  		return session;
	}

	
	/**
	 * Recursive. When axisNo is 2 it returns a table over axes 0 and 1. Otherwise it makes a tab
	 * sheet over axis axisNo-1, with one tab per position, each holding the result for axisNo-1.
	 * With 4 axes this gives a sheet over axis 3, each of whose tabs holds a sheet over axis 2,
	 * whose tabs hold tables. Callers pass at least 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;	
	
		TabSheet tabsheet;

		if (axisNo.intValue() != 2) {
			final Integer axis = axisNo.intValue() - 1;
			
			tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// Reacts only to sheets recorded in tabSheets. It follows selected tabs down to the
			// innermost sheet and copies that tab's snapshot into coordinateSystem.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				// Recurses while the selected tab is itself a tab sheet; otherwise uses the
				// selected tab's position to index this sheet's snapshots.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet)  {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// Joins the translated captions of all members of the position with " / ", for
					// example "North / 2020" for two members.
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The tab's index is written before recursing, so the snapshot and any tables
				// built for this tab see it. The snapshot is a copy, so later changes to
				// coordinateSystem do not alter it.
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
				tabNo += 1;
			}
		} else {
			return createTable(cellSet);
		}		
		return tabsheet;
	}
	
	/**
	 * Returns the VerticalLayout that wraps the table, not the table itself. The table is added to
	 * tables before its data is set. Its listeners store column order, width and collapse state in
	 * the user's properties under keys that begin with the enclosing class's canonical name.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
			final CellSetFilterTable table = new CellSetFilterTable();
			// Captured here so receiveEvent can compare it with the current UI.
			parentUi = UI.getCurrent();
			final VerticalLayout tableLayout =  new VerticalLayout();
			
			/***************************************************************+
			 *   INIT of table
			 ****************************************************************/
						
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
			initTableData(table, cellSet);
			
			// Turns the selected item id into a row index. It accepts an Integer, or a collection
			// holding exactly one Integer; anything else leaves -1. The index picks the key from
			// each primary list: item id 3 selects primaryListKeys.get(3).
			table.addValueChangeListener(new Property.ValueChangeListener() {
                public void valueChange(Property.ValueChangeEvent event) {
                	
                	log.debug("valueChange {}",event);
                	Object value = table.getValue();
                	int selection = -1;
					if (value instanceof Integer) {					
						selection = ((Integer)value).intValue();						
					} else if (value instanceof Collection<?>) {
						if (((Collection<?>)value).size() == 1) {
							value = ((Collection<?>)value).iterator().next();
							if (value instanceof Integer) {					
								selection = ((Integer)value).intValue();						
							}
						}						
					} 
					List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SqlserverCompany__ID__");
					
					if (selection!=-1 && !primaryListKeys.isEmpty()) {
						MPart  part = sqlserverCompaniesTable.this.getPart();
						Object idObj;
						idObj=primaryListKeys.get(selection);
						
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverCompany.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.tester.model.entities.SqlserverCompany.id","net.pelnono.app.tester.model.tables.sqlserverCompanies");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
	        			log.debug("sendEvent from Valuechange {}",evnt);
						eventDispatcher.sendEvent(evnt);
						// Every other alias with non-empty keys has its key at the same row index
						// stored and sent, so the lists are expected to line up row by row.
						for(String alias : datamartInstance.getPrimaryList().keySet()){ 
				        	if(!"__SqlserverCompany__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
				        		String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
				        		evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.tester.model.tables.sqlserverCompanies");
				        		idObj=datamartInstance.getPrimaryListKeys(alias).get(selection);
				        		SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			        			log.debug("sendEvent from Valuechange {}",evnt);
								eventDispatcher.sendEvent(evnt);
				        	}
			        	}
					} else {
            			// A deselect is sent only when the primary list is empty or a selection is
            			// already stored.
            			Object idSelectedObj =  SelectionStore.getSelectionFromPerspectiveContext(sqlserverCompaniesTable.this.getPart(),"net.pelnono.app.tester.model.entities.SqlserverCompany.id");
	        			if (primaryListKeys.isEmpty() || idSelectedObj != null) { // ansonsten war von Hand die ersteSelektierung gemacht
	        				MPart part = sqlserverCompaniesTable.this.getPart();
	    					Object idObj = idSelectedObj;
		    				Object id = null;
							// The stored selection is replaced by a value chosen by the old id's
							// type: "xxx" for String or UUIDHist ids, -1 for Integer ids, null
							// otherwise.
							if(idObj instanceof String || idObj instanceof UUIDHist){
								id="xxx";
							}
							if(idObj instanceof Integer){
								id=-1;
							}
	    					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverCompany.id", id);
							EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.tester.model.entities.SqlserverCompany.id","net.pelnono.app.tester.model.tables.sqlserverCompanies");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
							log.debug("sendDeselectEvent {}",evnt);
							eventDispatcher.sendEvent(evnt);
			        		for(String alias : datamartInstance.getPrimaryList().keySet()){ 
					    		@SuppressWarnings("unchecked")
								List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
			        			if(!"__SqlserverCompany__ID__".equals(alias) && !pLKs.isEmpty()) {
						        	DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						    		String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					        		evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.tester.model.tables.sqlserverCompanies");
					        		// Only the first key of the alias is read, and only to pick
					        		// the value's type, as above.
					        		idObj = pLKs.get(0);
			        				id = null;
									if(idObj instanceof String || idObj instanceof UUIDHist){
										id="xxx";
									}
									if(idObj instanceof Integer){
										id=-1;
									}
					        		SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
									log.debug("sendDeselectEvent {}",evnt);
									eventDispatcher.sendEvent(evnt);
			        			}
			        		}
				        }
					}
					SelectionStore.dumpSelectionOfPerspective(sqlserverCompaniesTable.this.getPart());
                }
            });
		
			// Collapsing stores "true" under the class name, the column id and ".collapsed";
			// expanding removes that key. tableSettingsByUserProperties reads the same keys.
			table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

				@Override
				public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
					Object columnId = event.getPropertyId();
					Object source = event.getSource();					
					String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";

					if (source instanceof CustomTable) {
						CustomTable table = (CustomTable) source;
						if (table.isColumnCollapsed(columnId)) {
							user.addToProperties(propertyKey, "true");
						} else {
							user.removeFromProperties(propertyKey);
						}
					}
				}
			});
			
			// Stores a map from position to column id. Visible columns [2, 0, 1], for example,
			// give {0=2, 1=0, 2=1}. The cast requires Integer column ids.
			table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
				@Override
				public void columnReorder(final CustomTable.ColumnReorderEvent event) {
					Object source = event.getSource();		
					String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
					if (source instanceof CellSetFilterTable) {
						Map<Object,Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
						Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
						for (int i=0; i < visibleColumns.length; i++) {
							Object visibleColumnKey = visibleColumns[i];
							visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
						}	
						if (visibleColumns != null) {
							log.debug("storePositions for table {}: {}",getClass().getCanonicalName(),visibleColumnsPositions);	
							user.addToProperties(propertyKey,visibleColumnsPositions);
						}
					}
				}
			});
			// The width is stored as a string under the class name, the column id and ".width",
			// and tableSettingsByUserProperties parses it back.
			table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
				
				@Override
				public void columnResize(CustomTable.ColumnResizeEvent event) {
					int width = event.getCurrentWidth();
					Object columnId = event.getPropertyId();
					user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
					
				}
			});
			table.setImmediate(true);
			return tableLayout;
	}
	
	/**
	 * Builds a new container over the given cell set with the shared lookups and coordinates, and
	 * sets it on the table. User settings are applied only after the container is set, so the
	 * visible columns exist.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Re-registered on each call; the lookup for this id column is created with collapsing
		// turned on.
		attributeLookupMap.put("__SQLSERVERCOMPANY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
			
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
   		dataSourceContainer.addExtras(table);
		// apply user settings
		tableSettingsByUserProperties(table);
	}

	
	/**
	 * Selects the row whose key equals the stored selection and scrolls so that the row sits near
	 * the middle of the page. Index 40 with page length 15 starts the page at 33; index 5 gives
	 * -2, which is not above 0, so there is no scroll.
	 */
	public void manageSelection(CellSetFilterTable table){
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SqlserverCompany__ID__");

		MPart  part = this.getPart();
		Object idSelectedObj =  SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.tester.model.entities.SqlserverCompany.id");
		if (idSelectedObj!= null && !primaryListKeys.isEmpty()){
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index>=0 && table.getItemIds().size()>0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl/2;
					if (newIndex>0)
						table.setCurrentPageFirstItemIndex(newIndex);
				}
				// Runs whenever the stored id is found and the table has items, even if the row
				// itself was not selected.
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null){
			Object idObj = idSelectedObj;
			Object id = null;
			if(idObj instanceof String || idObj instanceof UUIDHist){
				id="xxx";
			}
			if(idObj instanceof Integer){
				id=-1;
			}
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.SqlserverCompany.id", id);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.tester.model.entities.SqlserverCompany.id","net.pelnono.app.tester.model.tables.sqlserverCompanies");		
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
			log.debug("sendDeselectEvent {}",evnt);
			eventDispatcher.sendEvent(evnt);
			for(String alias : datamartInstance.getPrimaryList().keySet()){ 
				@SuppressWarnings("unchecked")
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if(!"__SqlserverCompany__ID__".equals(alias) && !pLKs.isEmpty()) {
		        	DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
		    		String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
	        		evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.tester.model.tables.sqlserverCompanies");
	        		idObj = pLKs.get(0);
    				id = null;
					if(idObj instanceof String || idObj instanceof UUIDHist){
						id="xxx";
					}
					if(idObj instanceof Integer){
						id=-1;
					}
	        		SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
					log.debug("sendDeselectEvent {}",evnt);
					eventDispatcher.sendEvent(evnt);
    			}
    		}
		 }
	}
	
	 
    /**
     * Applies the stored column order, widths and collapse flags. The stored order is a map from
     * position to column id and is used only when its size matches the current visible column
     * count.
     */
    public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A map equal to the identity ({0=0, 1=1, ...}) leaves the order untouched; any entry
			// whose key differs from its value triggers reordering.
			if (keySet.size()==table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for(Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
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
						resetStoredPositions = true;
					}
				}
			}
			
			// Runs when the counts differ or the stored order was rejected. It overwrites the
			// stored order with the identity over the current columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());	
				Map<Object,Integer> visibleColumnsPositions = new HashMap<Object,Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}	
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);
			}
		}
		
		// set width by user settings
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A non-numeric width throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// set collapsed by _ID__ column headers
		String[] headers = table.getColumnHeaders();		
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if a collapse flag is stored for it, or if its header,
				// looked up by the Integer property id as an index, ends with "__ID__".
				if ((collapsedColumn != null) || ((Integer)propertyId>=0 && (Integer)propertyId<headers.length && headers[(Integer)propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}
	/**
	 * Off the request thread UI.getCurrent may be null, so the first table's UI is borrowed. It
	 * tries to update the container in place with a limited fetch, and falls back to a full
	 * rebuild through renderData. Exceptions are logged with their stack trace and are not
	 * rethrown.
	 */
	public void dataRefresh() {
		try {	
			if(UI.getCurrent() == null){
				for(CellSetFilterTable table : tables){
			    	UI.setCurrent(((CellSetFilterTable)table).getUI());
					break;
				}
    		}
    		
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for(CellSetFilterTable table : tables) {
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
	 * Returns true whenever getSelectById is false. Otherwise it counts required non-id filters
	 * and id filters that have SQL. A required filter with no selected data clears the flag, and a
	 * later id filter with SQL sets it again; the result is true only if the flag holds and the
	 * count is above zero.
	 */
	public boolean renderAllowed(){
		boolean allOptionalOrSet = true;
		if(getSelectById()){
			int cnt = 0;
			for(DatamartFilter filter : datamartInstance.getFilters()){
				if(!filter.isOptional() && filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID){
					cnt++;
					if(filter.getSelectedData().isEmpty()){
						allOptionalOrSet = false;
					}
				}else{
					if((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()){
						cnt++;
						allOptionalOrSet = true;
					}
				}
			}
			if(allOptionalOrSet && cnt > 0){
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}		
	}
	/**
	 * Pushes the new locale to the decorator, every table, every lookup and the container, then
	 * re-translates the view label.
	 */
	public void localeChanged(Locale locale) {
		if(initDone){
			// set locale of table filter decorator to new value
			tableFilterDecorator.setLocale(locale);		
			for(CellSetFilterTable table : tables){
				// set new locale of table
				table.setLocale(locale);
			}			
			for(String key : attributeLookupMap.keySet()){
				PropertyLookup lookup = attributeLookupMap.get(key);
				lookup.setLocale(locale);
			}
			// update container to new display locale
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);	
			}
			// update localizable labels
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "sqlserverCompanies"));
		}
	}
		

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
	        String topic = event.getTopic();	        
	        switch (event.getCommand()) {
        	case SELECT:
	        	MPerspective perspective = eclipseContext.get(MPerspective.class); 
	        	if(perspective != null){
		        	MPart part = eclipseContext.getActive(MPart.class);
		        	@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
		        	// A null event perspective counts as a match, and a part without an
		        	// "accepted_senders" list accepts every sender.
		        	if((event.getPerspective() == null || event.getPerspective().equals(perspective)) && (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))){
			    		if(!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverCompanies")){
			    			// The view is rebuilt only if the filter generator reports that the
			    			// selection changed a filter.
			    			if (filterGenerator.selectItem(event, getSelectById())){
								log.debug("case SELECT - sender:{}",event.getSender());
			    				renderData();
			    			}
			    		}
		        	}
	        	}         
	    		break;
	    	case REFRESH:
	    		if(!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverCompanies")){
	    			// REFRESH on the company entity topic clears the datamart cache and refreshes,
	    			// but only when the current UI is the one that created the tables.
	    			if(UI.getCurrent() == this.parentUi) {
	    				if(topic.equals("net.pelnono.app.tester.model.entities.SqlserverCompany")){		    		
	    					datamartInstance.clearCache();
	    					dataRefresh();
	    				}
	    			}
	    		}      
	    		break;
	    	case SAVE:
	    	case DELETE: 
			    if(!event.getSender().equals("net.pelnono.app.tester.model.tables.sqlserverCompanies")){
	    			if(topic.equals("net.pelnono.app.tester.model.entities.SqlserverCompany")){	
	    				datamartInstance.clearCache();
	    				// The cache is cleared for every SAVE or DELETE of a company, but the
	    				// refresh runs only if the event's id is in the datamart.
	    				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) 
	    					dataRefresh();
	    			}
	    		}
	    		break;
	    	default:
	    		break;
	    	}
	}
	
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if(changedFilter != null){
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,changedFilter.getName(),"net.pelnono.app.tester.model.tables.sqlserverCompanies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}
	
	protected long getLastRefresh() {
		return lastRefresh;
	}
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
