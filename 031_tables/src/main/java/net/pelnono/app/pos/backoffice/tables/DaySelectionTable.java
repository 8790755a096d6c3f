/*
 * Shows the cash drawer days from a datamart in a filterable Vaadin table inside an e4 view, and
 * keeps the chosen day in step with the perspective's SelectionStore and the event dispatcher.
 * createView builds the layout, the datamart and its filter bar. createComponents turns stored
 * selections into id filters, fetches a limited cell set and nests tab sheets down to one table
 * per pair of inner axes; when more rows remain it fetches the full set on a background thread. A
 * row choice stores the day id and broadcasts SELECT, while incoming events and filter changes
 * lead to renderData or dataRefresh. Column order, width and collapse state are kept in the user's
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

import net.pelnono.app.pos.backoffice.datamarts.DrawerDaySelectionDatamart;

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
 * Acts as locale listener, synchronizing event receiver, IE4Table and filter change listener;
 * activate registers the first, second and fourth of these roles and deactivate removes the same
 * three.
 */
@SuppressWarnings("all")
public class DaySelectionTable extends AbstractHybridVaaclipseView
    implements 
    		   IUser.UserLocaleListener,
    		   IEventDispatcher.SynchronizingReceiver,
    		   IE4Table,
    		   IDatamartFilterGenerator.FilterChangeListener
{

	/**
	 * The logger category is the class name prefixed with "tables.", so logging can be configured
	 * for it under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + DaySelectionTable.class.getName());

	/**
	 * Set last in createView; localeChanged does nothing until then because the fields it touches
	 * are still null.
	 */
	private boolean initDone = false;
	
	/**
	 * True after the user picks a row and false after a deselect; dataRefresh reads it to ignore
	 * refreshes coming from other perspectives while a row is chosen.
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
	 * Holds one position per cell set axis. createTabSheet writes the tab axes while building, the
	 * tab change listener refills the list in place, and every container gets this same list
	 * instance.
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
	 * Lock object that makes receiveEvent handle one event at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	private DrawerDaySelectionDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;
	
	/**
	 * Copied from the datamart after each getCellSet; when true, createComponents starts a full
	 * fetch in the background.
	 */
	private boolean moreToLoad = false;

	/**
	 * The tab sheet or table layout currently in the data area, removed before a new one is added.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	/**
	 * PropertyLookup per column alias, filled by initTableData and relocalized by localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	/*
	 * 
	 * key = TabSheet
	 * value = List of currently selected Tabs as Tab-Positions in Coordinate-System
	 * 
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * Only the container built by the latest initTableData call; dataRefresh tries to update it in
	 * place before it falls back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table made by createTable since createComponents last cleared the list; focus, locale,
	 * refresh and the background fetch all iterate it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream inputStream = null;

	@Inject
  public DaySelectionTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
    super(parent, context, app);
  }

	public ArrayList<Integer> getCoordinateSystem() {	
		return this.coordinateSystem;
	}
	

	/**
	 * Clears operativeDtoContainer first, so a null result leaves no stale container behind;
	 * limited=true asks for a first chunk, and moreToLoad records whether rows remain.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		
		return cellSet;
	}

	@Override
	@Focus
	public void setFocus() {
		// Focuses only the first table, and does nothing before any table exists.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}
	
	@PostConstruct
	public void activate()
	{
		// filterGenerator is only assigned in createView, so it must have run by the time the
		// listener is added below.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}


	@PreDestroy
	public void deactivate()
	{
	    // Removes the three registrations made in activate before the base view is destroyed.
	    user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
	    super.destroyView();
	}
	

	@Override
	public void createView(VerticalLayout parent) {

		// put ourselves into the context
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text change timeout of 500, in Vaadin's milliseconds, for the filter bar's text fields.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		//create the board using DSL
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		datamartInstance = new DrawerDaySelectionDatamart();
		datamartInstance.setUser(user);

		// Read from the configuration service under a key specific to this table, with false as
		// the default, then handed to the filter generator.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface","Table net.pelnono.app.pos.backoffice.tables.DaySelection showCaption",false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		// The filter UI goes into the layout manager before the data area gets any content.
		filterGenerator.createUIFilters(layoutManager);
		
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set only after every collection exists, so localeChanged can rely on all of them.
		initDone = true;
	}
	
	
	/**
	 * Fills the id filters from stored selections, then renders if a selection was found or
	 * renderAllowed agrees. A null cell set is shown as a security message, fewer than two axes is
	 * logged, and otherwise the data area is rebuilt from scratch.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById always returns true, every filter except the last one in the
			// list qualifies even without isSelectbyid. Example: with 3 filters lastindex is 2, so
			// filters 0 and 1 qualify. For a filter object listed twice, lastIndexOf compares its
			// last occurrence.
			if (filter.isSelectbyid() || (getSelectById()&& filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					
					// remove any set values
					// set selected datamart element as filter value for BY_ID filter
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Suffix match after a dot: the entity "x.y.CashDrawer" matches the filter
						// entity "CashDrawer" but not "Drawer".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							//sanitize the last selection 
							filter.setSql("");
							
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// Turns the stored id into a SQL literal: Integer 42 becomes 42,
								// String O'Hara becomes 'O''Hara' with the quote doubled, UUIDHist
								// becomes its id in quotes, and any other type leaves the SQL
								// empty.
								if (idSelectedObj instanceof java.lang.Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
									
								} else if (idSelectedObj instanceof java.lang.String) {
									filter.setSql( "'" + ((String) idSelectedObj).replace("'", "''") + "'");
									
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql( "'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									//sanitize the last selection 
									filter.setSql("");
								}
								// Set whenever a stored value exists, even when its type left the
								// SQL empty.
								render = true;
							} 
						}
					}
				}
			}
		}
		if ((render) || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is treated as access denied: a message translated for the user's
			// locale goes into the data area and nothing is rendered.
			if (cellSet == null) {
			    promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			} 
			
			// layout data area with selection
			// clear everything
			layoutManager.getDataArea().removeAllComponents();
			// Coordinates and tables are reset so the rebuild below starts from an empty state.
			getCoordinateSystem().clear();
			tables.clear();
			
			if(cellSet != null) {
				
				if(moreToLoad) {
					// Fetches the full result off the UI thread, then inside UI.access refills
					// every current table with it, reapplies the stored selection and adds the
					// filter change listener once per table.
					Runnable backgroundFetch = new Runnable() {  
						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(DaySelectionTable.this);
									}
								}
							});
						}
					};  
					new Thread(backgroundFetch).start(); 
	
					// Cleared right after the thread starts, before the full result arrives.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				
				// One zero per axis, e.g. three axes give [0,0,0]; createTabSheet then overwrites
				// the entries of the tab axes.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				// layout components
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// With fewer than two axes the method logs and returns, leaving the data area
				// empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart DrawerDaySelection are needed to render DaySelection");
					return;
				}
				// With two axes this returns a single table; with three it returns one tab sheet
				// holding a table per position of axis 2.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());				
					
				// add the component only if valid
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
					
					// If the datamart returned any CashDrawerDay keys, row 0 is selected in every
					// table, which runs the value change listener and so stores and broadcasts the
					// first day's id.
					UI.getCurrent().access(new Runnable() {
						@Override
						public void run() {
							for(final CellSetFilterTable table : tables) {
								List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerDay__ID__");
								if (!primaryListKeys.isEmpty()) {
									table.setValue(0);
									table.sanitizeSelection();
								}
							}
						}
					});
				}
			} else {
				log.error("referenced datamart DrawerDaySelection generates no results");
			}
		}
	}
	
	/**
	 * Both input setters are no-ops in this view.
	 */
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}
	

	/**
	 * Always true, so createComponents and renderAllowed always take their select-by-id branches.
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive: axisNo is the number of axes still to place. Above 2 it builds a tab sheet over
	 * axis axisNo-1 and recurses once per position with axisNo-1; at 2 it returns a table over
	 * axes 0 and 1. Example: four axes give a sheet over axis 3 whose tabs hold sheets over axis 2
	 * whose tabs hold tables.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			
			Integer axis = (axisNo - 1);
			
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					
					// Only sheets made here are keys of tabSheets. The list is cleared and
					// refilled rather than replaced because the containers hold this same
					// instance.
					if(tabSheets.containsKey(event.getTabSheet())) {
						//sync tab coordinates in tabSheets with getCoordinateSystem()
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
					
				}
				
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					
					// Descends through nested sheets to the innermost selected tab, whose position
					// indexes the snapshots recorded for its sheet in tab order.
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)) {

						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						
						return tabSheets.get(tabsheet).get(index);

					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab()); 
					}
					
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;

			for (DerivedPosition column : tabAxis.getPositions()) {
				
				// Joins the translated member captions with " / ", e.g. "North" and "Shop" give
				// "North / Shop".
				String title = null;
				for(DerivedMember member: column.getMembers()) {
					if(title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				
				// Sets this axis's position before recursing, so the inner sheets and tables are
				// built for this tab.
				getCoordinateSystem().set(axis, tabNo);
				
				// A copy, so later set calls on the shared list do not change the stored snapshot.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				
				component = createTabSheet(cellSet, axis);

				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					
					if(component instanceof CellSetFilterTable) {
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

	/**
	 * Builds a single-select table with a filter bar, allowing column collapse and reorder, inside
	 * its own layout. It registers the table, loads data, then adds listeners for selection and
	 * for saving column settings.
	 */
	public Component createTable(DerivedCellSet cellSet) {

		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so receiveEvent handles REFRESH only when it runs under this same UI.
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
		// Data is loaded before the listeners below are attached, so they only see later changes.
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				EventDispatcherEvent evnt = null;
				Object msg = null;
				Object id = null;
				String target = null;
				// Not using this.getSelection() here, because we support single/multi-selection.
				Object value = table.getValue();
				// -1 means no single row. A collection holding exactly one Integer also counts,
				// e.g. {3} gives 3, while an empty or larger set stays -1.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>)value).size() == 1) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
				
				// Row ids are indexes into this key list, so selection 3 maps to
				// primaryListKeys.get(3) as the CashDrawerDay id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerDay__ID__");
				if ((selection != -1) && !primaryListKeys.isEmpty()) {
					//Neue Regel: 	Nur 1 ID wird mit SelectionStore verwaltet
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);

					// Removing before putting leaves exactly this id under the CashDrawerDay id
					// key.
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",null);	
					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",idObj);	
					
					isSelected = true;
					
					// Ereignis an die Datamarts schicken
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.CashDrawerDay.id","net.pelnono.app.pos.backoffice.tables.DaySelection");
					
			        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					
			        log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					
				} else {
					
					// Deselect path, entered when no single row is chosen but either the datamart
					// returned no keys or an id is stored. The stored id is replaced by a
					// placeholder of the same kind: "xxx" for String or UUIDHist, -1 for Integer,
					// and null otherwise, including when nothing was stored. The placeholder is
					// then sent as SELECT.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.CashDrawerDay.id");
					
					if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						
						//fake idObj to trigger selection-eventHandling 
						Object idObj = null;
						if (idObj1 instanceof java.lang.String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof java.lang.Integer) {
							idObj = -1;
						}

						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",idObj);
						isSelected = false;

						//prepare deselect			
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.CashDrawerDay.id", "net.pelnono.app.pos.backoffice.tables.DaySelection");
				        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				        log.debug("sendDeselectEvent {}", evnt);

						// Ereignis an die Datamarts schicken
						eventDispatcher.sendEvent(evnt);
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener(){

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source   = event.getSource();
				
				// Key is the enclosing class name, the column id and ".collapsed"; "true" is
				// stored on collapse and removed on expand, and tableSettingsByUserProperties
				// reads it back.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()+"."+ columnId.toString()+".collapsed";
				
				if ( source instanceof CustomTable){
				   if(((CustomTable)source).isColumnCollapsed(columnId)){
					   user.addToProperties(propertyKey, "true");
				   } else {
					   user.removeFromProperties(propertyKey);
				   }
				}
			}	
		});
		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener(){

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source   = event.getSource();
				
				// Stores display position mapped to column id, e.g. visible columns [2,0,1] give
				// {0:2,1:0,2:1}; the column ids are cast to Integer.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()+".columns";

				if(source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}

					if(visibleColumns != null){
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}	
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener(){

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width      = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				
				// Width is saved as text under the column's ".width" key and parsed back when
				// settings load.
				user.addToProperties (getClass().getEnclosingClass().getCanonicalName()+"."+ columnId.toString()+".width",String.valueOf(width));
			}
		});
					
		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Makes fresh lookups, with collapse enabled, for the two id aliases, then builds a new
	 * container from the cell set and the shared coordinates. Each call replaces
	 * dataSourceContainer, so with several tables it refers to the last one.
	 */
	public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
		
		PropertyLookup propertyLookup0 = new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true);
		attributeLookupMap.put("__CASHDRAWERDAY__ID__", propertyLookup0);

		PropertyLookup propertyLookup1 = new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true);
		attributeLookupMap.put("__CASHDRAWER__ID__", propertyLookup1);
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
		
	}

		/**
		 * When the stored day id is in the key list, selects its row and scrolls so it sits about
		 * mid-page: index 40 with page length 15 gives first item 33, while index 5 gives -2 and
		 * no scroll. Otherwise it stores placeholders and sends SELECT events.
		 */
		public void manageSelection(CellSetFilterTable table) {
			// Selektion anzeigen
			List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerDay__ID__");
			
			// holen
			MPart part = getPart();
			Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashDrawerDay.id");
			
			if ((idSelectedObj != null) && !primaryListKeys.isEmpty()) {
			
				int index = primaryListKeys.indexOf(idSelectedObj);
				 
				// If the row id is not in the table, the value is left as it was.
				if ((index >= 0) && (table.getItemIds().size() > 0)) {
					if (table.containsId(index)) {
						table.setValue(index);
						// TODO: Make page size dependent from window height
						int pl = table.getPageLength();
						int newIndex = index - (pl / 2);
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					} 		

					table.sanitizeSelection();
				}
			} else {
				// Reached only when the key list is empty: the outer test failed, so a non-null
				// stored id here implies no keys, and with no stored id the placeholder is null.
				if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
					MPart part1 = part;
					Object idObj1 = idSelectedObj;
					//fake idObj to trigger selection-eventHandling 
					Object idObj = null;
					if (idObj1 instanceof java.lang.String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof java.lang.Integer) {
						idObj = -1;
					}

					SelectionStore.removeSelectionFromPerspectiveContext(part1,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part1,"net.pelnono.app.pos.common.entities.CashDrawerDay.id",idObj);

					//prepare deselect			
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.CashDrawerDay.id", "net.pelnono.app.pos.backoffice.tables.DaySelection");
			        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			        log.debug("sendDeselectEvent {}", evnt);

					// Ereignis an die Datamarts schicken
					eventDispatcher.sendEvent(evnt);
					
					// For every other alias that has keys, the placeholder follows the type of its
					// first key and is stored under entity.attribute before a SELECT is sent.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
						if ("__CashDrawerDay__ID__".equals(alias) || (pLKs.isEmpty())) {
							continue;
						}
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					    String attribute = pL4alias.getEntityName() + "."+pL4alias.getAttributeName();
					    
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.DaySelection");	
						//fake idObj to trigger selection-eventHandling 
						idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof java.lang.String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof java.lang.Integer) {
							idObj = -1;
						}
						
						SelectionStore.removeSelectionFromPerspectiveContext(part1,attribute,null);
						SelectionStore.putSelectionToPerspectiveContext(part1,attribute,idObj);	
				        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				        log.debug("sendDeselectEvent {}", evnt);

						// Ereignis an die Datamarts schicken
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
	}
	
	/**
	 * Reads the stored properties of the view and updates the table accordingly.
	 * 
	 * @param table
	 *            the table to update
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// sets the stored visible columns and position to the table. if the property does not exists, then it writes the current table visible columns and positions to the properties.
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		
		// Map of position to column id, written by the reorder listener or by the reset below.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions apply only when their count matches the table's visible columns.
			if(keySet.size() == table.getVisibleColumns().length) {
				// stored positions are only applied if the number of stored columns matches the table, otherwise they are reset
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any position holding another column id means a custom order, e.g.
					// {0:0,1:2,2:1}.
					if(!((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if(modifiedVisibleColumns) {
					try{
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						resetStoredPositions = true;
						log.error("tableSettingsByUserProperties: exception ignored", e);
					}
				}
			}
			
			// Writes the identity order {0:0,1:1,...} for the current visible columns.
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);
			}
		}
		
		// Sets the column width to the table
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if(widthStr != null){
				try{
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// collapse columns
		String[] headers = table.getColumnHeaders();
		// A column is collapsed if any collapsed value is stored for it, or if its header contains
		// "__ID__", e.g. "__CASHDRAWERDAY__ID__"; the property ids are cast to Integer header
		// indexes.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
			
			try {
				if ( (collapsedColumn == null) && (((Integer)propertyId < 0) || ((Integer)propertyId >= headers.length) ||
						!headers[(Integer)propertyId].contains("__ID__"))) {
					continue;
				}
				table.setColumnCollapsed(propertyId, true);
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
		
	}
	
		
	/**
	 * Reloads a limited cell set into the existing container, or renders everything when that
	 * update fails, then reapplies the stored selection to each table. Exceptions are logged
	 * rather than thrown.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// Standardanforderung: alles neu einlesen und anzeigen
		if (isSelected && (event != null) && (event.getPerspective() != null) && !event.getPerspective().equals(getPerspective())) {
			// no change outside our perspective if parts are active...
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}	
		try {
			// Threads without a current UI borrow the first table's UI.
			if(UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// A missing container or a false result from updateContainer leads to a full
			// renderData.
			if((dataSourceContainer == null) || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {	
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);
		}	
	}
	
	
	/*
	 * Rendering is allowed if all mandatory filters have a selection
	 * or an id filter is set.
	 */
	public boolean renderAllowed() {
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType()==DatamartFilter.FilterType.BY_ID)|| (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if(!filter.isOptional()) {
					if(filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			if(allOptionalOrSet && (cnt > 0)) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (!initDone ) {
			// the view has not been created yet
			return;
		}
		
		tableFilterDecorator.setLocale(locale);
		for(CellSetFilterTable table : tables) {
			table.setLocale(locale);
		}
		
		for(String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if(dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		// The view's label is translated again for the new locale.
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "DaySelection"));
	}
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {	
		synchronized (eventSynchronizer ) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
				// Accepts a selection only if the event has no perspective or ours, its sender is
				// in the part's "accepted_senders" list when that list exists, it did not come
				// from this table, and filterGenerator.selectItem takes it. Only the CashDrawer id
				// topic then triggers renderData.
				case SELECT:
					MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						MPart part = (MPart) eclipseContext.getActive(MPart.class);
						//events beyond our perspective
						ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");;
			
						// allow selection events  (external data entry event or events from the same perspective)
						if (((event.getPerspective() == null) || ((perspective != null) && event.getPerspective().equals(perspective)))
							// acept only defined Transient initial_selections
							&& (((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())) || (allowedSenderParts == null))
							// do nothing for yourself
							&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DaySelection")
							&& filterGenerator.selectItem(event, getSelectById())) {
						    Boolean isTrue = false;
						    isTrue |= (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer.id"));
						    
						    if (isTrue) {
						        log.debug("case SELECT - sender:{}", event.getSender());
						        renderData(); 
						    }
						}
					}
					break;
				// Skips its own events and UIs other than parentUi, and for the CashDrawer or
				// CashDrawerDay topics clears the datamart cache before refreshing.
				case REFRESH:
					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DaySelection")) {
						break;
					}
					if (UI.getCurrent()==parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer")
							|| topic.equals("net.pelnono.app.pos.common.entities.CashDrawerDay")
							) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					} 		
					break;
				// After the cache is cleared, refreshes only if the saved or deleted id is among
				// the datamart's results.
				case SAVE:
				case DELETE:
					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DaySelection")) {
						break;
					}
					if ((topic.equals("net.pelnono.app.pos.common.entities.CashDrawer")
						|| topic.equals("net.pelnono.app.pos.common.entities.CashDrawerDay")
						)) {
						datamartInstance.clearCache();						
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
					break;
				case FINISHED:
					// Matches short topics: "CashDrawer" gives ".CashDrawer#", which ends the
					// first string, but the fully qualified name or "Drawer" do not match.
					if (("net.pelnono.app.pos.common.entities.CashDrawer#".endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.CashDrawerDay#".endsWith("." + topic + "#")
					)) {
						// Die Daten werden in jedem Fall neu eingelesen
						dataRefresh(event);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sends a SELECT with the filter's name as topic and its selected data, then refreshes this
	 * view directly; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {

		if( changedFilter != null ) {
			MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.DaySelection");
			
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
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
