/*
 * Shows the Measurement datamart as a Vaadin table view inside an e4 workbench part, with a filter
 * panel, a toolbar and one CellSetFilterTable per combination of the higher cell-set axes.
 * createView builds the fixed parts, and createComponents fetches a limited cell set and turns it
 * into nested tab sheets whose leaves are tables. coordinateSystem, tabSheets and tables are
 * shared state: tab building records one coordinate list per tab, and tab selection writes the
 * chosen list back into coordinateSystem. Row selection, filter changes and toolbar actions go out
 * as EventDispatcher events. Incoming SELECT, REFRESH, SAVE, DELETE and ACTION events from other
 * views trigger re-filtering, cache clearing and container refreshes, and each user's column
 * layout is saved to and restored from user properties.
 */
package net.pelnono.app.it.model.tables;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Measurement_tableToolbar;
import net.pelnono.app.it.model.datamarts.MeasurementDatamart;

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
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.TableActionEnum;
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
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View part that reacts to user locale changes, dispatcher events and datamart filter changes, and
 * registers itself in its context as the IE4Table.
 */
@SuppressWarnings("all")
public class MeasurementsTable extends AbstractHybridVaaclipseView
		implements 	IUser.UserLocaleListener, 
					IEventDispatcher.Receiver,
					IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * Shared logger named "tables", not named after this class.
	 */
	private static Logger log = LoggerFactory.getLogger("tables");

	// set once the view has been created
	private boolean initDone = false;

	// widget's and control's
	private VerticalLayout parent;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one tab index per cell-set axis and describes which slice of the cell set is in focus.
	 * The same list object is handed to every CellSetIndexedContainer built here.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created in createView; it supplies the data area that holds the tables and the caption used
	 * as the export report title.
	 */
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Created once per createView; every data fetch and every primary-key lookup for selections
	 * goes through it.
	 */
	private MeasurementDatamart datamartInstance;

	/**
	 * Created in createView, so activate and deactivate need createView to have run before they
	 * use it.
	 */
	private IDatamartFilterGenerator filterGenerator;
	// control flow - datamart got more data then initially fetched
	private boolean moreToLoad = false;

	/**
	 * Top-level tab sheet or table layout currently placed in the data area; it is removed before
	 * a new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column-name to lookup map passed to every container; initTable fills it with the five ID
	 * columns, each collapsed by default.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * Maps each TabSheet to the coordinate lists of its tabs, in tab order, so a selected tab can
	 * be turned back into axis indices.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Container of the most recently built or refreshed table; dataRefresh and
	 * tableSettingsByUserProperties work on this one.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Taken from the latest cell set and reset to null before each fetch, so it never refers to an
	 * older result.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every leaf table of the current rendering; it is used for focus, locale updates, refresh and
	 * export.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Random per-view id that the toolbar is created with; ACTION events are handled only when
	 * their topic equals it.
	 */
	private String toolbarUUID;
	private Measurement_tableToolbar toolbarClass;


	/**
	 * Passes the injected parent layout, context and application straight to the hybrid view base
	 * class.
	 */
	@Inject
	public MeasurementsTable(VerticalLayout parent, IEclipseContext eclipseContext, MApplication app) {

		super(parent, eclipseContext, app);

	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Fetches the cell set from the datamart, limited or complete, and records whether more data
	 * remains. The DTO container is cleared first so a null result leaves it null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// get result cell set from datamart
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		// Read right after the fetch; createComponents uses it to decide whether a full background
		// fetch is needed.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Focuses only the first leaf table; with no tables rendered yet, focusing does nothing.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Hooks this view into user locale changes, dispatcher events and filter changes after the
	 * base class has set up the view.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the three listeners added in activate before handing teardown to the base class.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Builds the parts that outlive a data rendering: context registration, filter decorator, root
	 * layout, datamart, filter panel, bookkeeping maps and toolbar. initDone is set last, so
	 * localeChanged ignores calls made before this finishes.
	 */
	public void createView(VerticalLayout parent) {

		// inject part
		getContext().set(IE4Table.class, this);

		// create table array
		tables = new ArrayList<>();

		// create table format
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		// Timeout passed to the decorator for reacting to text typed into column filters.
		tableFilterDecorator.setTextChangeTimeout(500);

		// set root layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// create layout manager
		layoutManager = new ViewLayoutManager();

		// init layout manager
		layoutManager.init(parent);

		// model
		this.parent = parent;
		
		// create an instance of the datamart
		datamartInstance = new MeasurementDatamart();
		datamartInstance.setUser(user);
		
		// The filter generator reads its filters from this datamart and places its panel through
		// the layout manager on the next line.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		
		// uses a view layout manager to add the filter panel to north
		filterGenerator.createUIFilters(layoutManager);
		
		// These collections are created empty here and filled by createComponents and the builders
		// it calls.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Toolbar
		toolbarUUID = UUID.randomUUID().toString();
		// The toolbar is bound to toolbarUUID, which receiveEvent compares against the topic of
		// ACTION events.
		toolbarClass = new Measurement_tableToolbar();
		toolbarClass.createToolbar(eclipseContext,renderingEngine, themeResourceService, toolbarUUID);

		// init done	
		initDone = true;
	}

	/**
	 * Rebuilds the whole data area from a fresh limited cell set. With more rows pending, a
	 * background thread later swaps every table's container for one built from the complete
	 * result.
	 */
	public void createComponents() {

		// With getSelectById returning false here, renderAllowed returns true.
		if (renderAllowed()) {

			// get result cell set from datamart, limited (parameter is true)
			DerivedCellSet cellSet = getCellSet(true);

			// A null cell set is treated as missing permission: a translated security message
			// replaces the data and nothing else is built.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),
						"securityMessage"), layoutManager.getDataArea());
				return;
			}

			// clear the entire layout
			layoutManager.getDataArea().removeAllComponents();

			// Coordinates and the table list belong to the previous rendering and are cleared
			// before the new tables register themselves.
			getCoordinateSystem().clear();
			tables.clear();
			
			if (cellSet != null) {

				// Intial creating...
				if (moreToLoad) {
					// Runs the complete fetch off the request thread; moreToLoad is reset right
					// after the thread starts so it is not started twice for this result.
					Runnable backgroundFetch = new
							Runnable() {
							    @Override
							    public void run() {
							        
							    	// Unlimited fetch, passing false where getCellSet is called
							    	// with true.
							    	final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
							    	// Table changes from the worker thread go through UI.access,
							    	// which runs them while the Vaadin session is locked.
							    	UI.getCurrent().access(new Runnable() {
							    		@Override public void run() {
							    	operativeDtoContainer = null;
							    	
							    	if (cellSetAll != null) {
										operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
									}
							    	
							    	// Every existing table gets a new container built from the
							    	// complete result and the current coordinateSystem, then has
							    	// its user column settings reapplied.
							    	for (CellSetFilterTable table : tables) {
								    	dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
								    	
								    	// push to ui
							    				  
							    			    table.setContainerDataSource(dataSourceContainer);
												dataSourceContainer.addExtras(table);
												tableSettingsByUserProperties(table);

			    			    				// set listener
										    	filterGenerator.addFilterChangeListener(MeasurementsTable.this);
										    	
							    	}
							    		}
							    	});
							    }
							};
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				}
				else {
					// set listener
			    	filterGenerator.addFilterChangeListener(MeasurementsTable.this);
				}

				
				// Adds one zero per axis so createTabSheet can set any axis index without running
				// past the end of the list.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				// remove old view
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// Tables need a row and a column axis; with fewer than two axes the data area
				// stays empty and only an error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart Measurement are needed to render Measurements");
					return;
				}

				// Starts the tab nesting at the axis count, for example 3 axes give one tab sheet
				// over axis 2 with a table per tab.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());

				if (dataComponent != null) {
					// add data component
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}

			} else {
				log.error("referenced datamart Measurement generates no results");
			}
		}
	}

	/**
	 * Manual input is not supported by this view; the call has no effect.
	 */
	public void setEnableManualInput(boolean manualInput) {
		return;
	}

	public void setInput(Object dto) {
		//NOP
	}
	
	/**
	 * Fixed to false, which disables the by-id checks in renderAllowed and is passed to
	 * filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Recursively nests tab sheets from the highest axis down and returns a table once axisNo
	 * reaches 2. Each tab stores a snapshot of coordinateSystem with its own index set. For 3 axes
	 * with two positions on axis 2, the stored lists are [0,0,0] and [0,0,1], and each tab holds
	 * one table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {	
		Component component = null;
		if (axisNo != 2) {
	        // axisNo is an axis count, so the highest axis handled here has index axisNo-1, and
	        // the recursion below passes that index as the next count.
	        Integer axis = axisNo-1;
	        final TabSheet tabsheet = new TabSheet();
	        tabsheet.setSizeFull();
	        
	        // When the user switches tabs, coordinateSystem is replaced with the coordinates
	        // stored for the selected leaf tab.
	        tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets registered during building are handled.
					if( tabSheets.containsKey(event.getTabSheet())){
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				
				// Follows nested tab sheets through their selected tabs down to a sheet whose
				// selected tab is not a TabSheet, then returns the list stored for that tab's
				// position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)){
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}else{
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
	        
            // Registered before the tabs are added, so each tab's coordinate list is appended in
            // the same order as its tab position.
            tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
            
   	        DerivedAxis tabAxis = cellSet.getAxes().get(axis);
	        int tabNo = 0;
	        // Each position on this axis becomes one tab, titled with its members' translated
	        // captions joined by " / ", for example "North / 2020".
	        for (DerivedPosition column : tabAxis.getPositions()) {
	            String title = null;
	            for (DerivedMember member : column.getMembers()) {
	                if(title == null){
	                	title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
	                }else {
	                    title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
	                }
	            }

	            // Sets this axis to the tab's index and keeps a copy, so later changes to
	            // coordinateSystem do not alter the stored list.
	            getCoordinateSystem().set(axis, tabNo);
	            tabSheets.get(tabsheet).add(new ArrayList<>(getCoordinateSystem()));
	            // Called while coordinateSystem holds this tab's index, so the nested sheet or
	            // table below is built for this slice.
	            component = createTabSheet(cellSet, axis);
            	if (component != null) {
            		component.setCaption(title);
                	tabsheet.addComponent(component);
                	// createTable returns the VerticalLayout that wraps the table, so this check
                	// does not match the components built in this class.
                	if (component instanceof CellSetFilterTable) {
                		tabsheet.addComponent((CellSetFilterTable)component);
                	}
            	}
	            tabNo++;
	        }
	        return tabsheet;
	    } else {
            // At two axes the remaining rows and columns fit one table, which is built for the
            // coordinates set so far.
            return createTable(cellSet);
	    }
	}

	/**
	 * Creates one single-select filter table with collapsible, reorderable columns and a hidden
	 * filter bar, registers it in tables and wraps it in a layout that createTabSheet places in a
	 * tab.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		
		// Called after the table is in the layout and in tables, so it is registered before its
		// container and listeners are set.
		initTable(table, cellSet);
		
		return tableLayout;
	}

	/**
	 * Registers collapsed-by-default lookups for the ID columns, binds a container for the current
	 * coordinates and reapplies saved column settings. It then attaches listeners that broadcast
	 * row selections and save collapse, order and width changes to user properties.
	 */
	public void initTable(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		attributeLookupMap.put("__TIMELINE__ID__", new PropertyLookup(
				themeResourceService,
				dslMetadataService, blobService, user.getLocale())
		.setCollapseColumn(true));
		attributeLookupMap.put("__DEVICES__ID__", new PropertyLookup(
				themeResourceService,
				dslMetadataService, blobService, user.getLocale())
		.setCollapseColumn(true));
		attributeLookupMap.put("__MEASURE__ID__", new PropertyLookup(
				themeResourceService,
				dslMetadataService, blobService, user.getLocale())
		.setCollapseColumn(true));
		attributeLookupMap.put("__PARTITIONS__ID__", new PropertyLookup(
				themeResourceService,
				dslMetadataService, blobService, user.getLocale())
		.setCollapseColumn(true));
		attributeLookupMap.put("__MEASUREMENT__ID__", new PropertyLookup(
				themeResourceService,
				dslMetadataService, blobService, user.getLocale())
		.setCollapseColumn(true));
		// The new container also becomes dataSourceContainer, which tableSettingsByUserProperties
		// reads just after.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);

		// Converts the selection into a row index and publishes the primary key found at that
		// index. For example, row 3 sends the fourth key of the ID list.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
				// -1 stands for no usable selection, such as null or a multi-element collection,
				// and suppresses every event below.
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				}
				else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value).intValue();
					}
				}

				// Primary-key values of the Measurement ID column in row order; an empty list also
				// suppresses the events.
				List<Object> primaryListKeys = datamartInstance
						.getPrimaryListKeys("__Measurement__ID__");
				if ((selection != -1) && !primaryListKeys.isEmpty()) {
						// The row index is used directly as the position in the key list.
						Object idObj = primaryListKeys.get(selection);

						// push selection to UI context
						SelectionStore.putSelectionToPerspectiveContext(
								getPart(),
								"net.pelnono.app.it.model.entities.Measurement.id",
								idObj);

						// inform other views
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.it.model.entities.Measurement.id",
								"net.pelnono.app.it.model.tables.Measurements");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						eventDispatcher.sendEvent(evnt);


						// Sends one extra SELECT per other primary list that has keys, using the
						// same row index and entityName.attributeName as the topic.
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							// ignore the ID-field
							if (!"__Measurement__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									evnt = new EventDispatcherEvent(
											getContext().get(MPerspective.class),
											EventDispatcherEvent.EventDispatcherCommand.SELECT,
											datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(),
											"net.pelnono.app.it.model.tables.Measurements");
									evnt.addItem(
											EventDispatcherEvent.EventDispatcherDataTag.ID,
											datamartInstance.getPrimaryListKeys(alias).get(selection));
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
				}
			}
		});

		// Saves the collapsed state per column under "<view class>.<column>.collapsed", the same
		// key that tableSettingsByUserProperties reads.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass gives MeasurementsTable, so the key matches the one built from
				// this.getClass() in tableSettingsByUserProperties.
				String propertyKey =
						this
								.getClass()
								.getEnclosingClass()
								.getCanonicalName()
								+ "."
								+ columnId.toString()
								+ ".collapsed";
				if (source instanceof CustomTable) {
					// A collapsed column stores "true"; expanding it removes the key, so only
					// collapsed columns are saved.
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// Saves the visible column order as an ordered map from column id to a fingerprint of that
		// column's members under "<view class>.columns".
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey =
						this
								.getClass()
								.getEnclosingClass()
								.getCanonicalName()
								+ ".columns";
				if (source instanceof CellSetFilterTable) {
					// LinkedHashMap keeps insertion order, which is the visible order the table
					// will be given again.
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable)source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						// Fingerprint is the sum of each member's unique-name hash, or of the
						// member's own hash when the name is null; the sum wraps on int overflow.
						// Columns without a container or position get 0.
						int membersHash = 0;
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode();
								}
							}
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}
					if (visibleColumns != null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// Saves every width change as a string under "<view class>.<column>.width".
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId =  event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);
	}


	/**
	 * search the user.properties and set the available properties on table
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// Restores saved order only if every stored fingerprint still matches the current columns,
		// then applies saved widths and collapsed flags. Column ids the table rejects are skipped
		// through the IllegalArgumentException catches.
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this
				.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			// One changed fingerprint, for example after members were renamed, drops the whole
			// saved order and keeps the default.
			boolean unmodifiedVisibleColumns = true;
			for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode();
						}
					}
				}
				// Recomputes the same member-hash sum used by the reorder listener, for the
				// container bound most recently.
				if (membersHash != visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if (unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				}
				catch(IllegalArgumentException e){
				}
			}
		}
		// A stored width that is not a number throws NumberFormatException, a subclass of
		// IllegalArgumentException, so the width is skipped.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this
					.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				}
				catch(IllegalArgumentException e){
				}
			}
		}
		// Any non-null saved value collapses the column, since the collapse listener only ever
		// saves "true".
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this
					.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			}
			catch(IllegalArgumentException e){
			}
		}
	}

	/**
	 * Refreshes the existing tables in place from a new limited fetch and falls back to renderData
	 * when no container exists or the update is refused. Errors are logged with their stack trace
	 * instead of being thrown.
	 */
	public void dataRefresh() {
		try {
			// With no current UI, as on a non-request thread, the first table's UI is set as
			// current; the loop stops after one table.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// try to update the container
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// update did not work - full re-render
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// After the data changes, each table checks its selection against its new rows.
			for (CellSetFilterTable table : tables) {
				table.sanitizeSelection();
			}
		}
		catch (Exception e) {
			// Writes the full stack trace into the log message.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
			
		}
	}

	/**
	 * With getSelectById true, cnt counts required non-id filters plus id filters that carry SQL.
	 * A required filter with no selection clears the flag, but a later id filter with SQL sets it
	 * back to true, so the result depends on filter order. At least one counted filter is needed.
	 */
	public boolean renderAllowed() {
		// render is allowed, if all not optional(e.g. BE gauge selection) filters means DatamartFilter.getSelectedData() are set
		// except a by_id selection is used
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() 
						&& filter.getType() != DatamartFilter.FilterType.BY_ID
						&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
				else {
					// this is the by_id case
					if (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
						// allow rendering
							cnt++;
							allOptionalOrSet = true;
						}
					}
				}
			}
			
			// all non-optional filters are set at least once
			if (allOptionalOrSet && cnt > 0) {
				// Reached only when the flag is still set and at least one filter was counted.
				return true;
			}
			return false;
		}
		return true;		
	}

	/**
	 * Applies a new locale to the decorator, tables, lookups and container, and retranslates the
	 * view label.
	 */
	public void localeChanged(Locale locale) {
		// Before createView these fields are null, so the change is ignored.
		if (initDone) {
			// table's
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
			
			// The label is the translated "Measurements" key for the new locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Measurements"));

			return;
		}
	}

	
	/*
	 * event dispatcher part
	 */
	
	public void receiveEvent(EventDispatcherEvent event) {
		
		switch (event.getCommand()) {
		case SELECT:
			{
				// check same perspective
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				// SELECT events are handled only while this part sits in a perspective.
				if (perspective != null) {
					// only accept messages from allowed senders, never from ourself
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					
					// Returns early for events from another perspective, from a sender outside the
					// part's accepted_senders list when that list exists, or sent by this view
					// itself.
					if ((event.getPerspective() != null) && ((perspective != null) && !event.getPerspective().equals(perspective)) ||
							((allowedSenderParts != null) && !allowedSenderParts.contains(event.getSender())) &&
							(allowedSenderParts != null) ||
							event.getSender().equals("net.pelnono.app.it.model.tables.Measurements")) {
						return;
					}
	
					// The filter generator applies the selection to its filters; the view is
					// rendered again only when it reports a change.
					if (filterGenerator.selectItem(event, getSelectById())) {
						renderData();
					}
				}
			}
			break;
		// For the five entity topics this view shows, a refresh from another sender clears the
		// datamart cache and reloads the tables.
		case REFRESH:
			if (event.getSender().equals(
					"net.pelnono.app.it.model.tables.Measurements")) {
				// ignore
			} else {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		// Save and delete refresh only if the datamart still holds the id carried by the event;
		// the cache is cleared in both cases.
		case SAVE:
		case DELETE:
			if (event.getSender().equals(
					"net.pelnono.app.it.model.tables.Measurements")) {
				// ignore
			} else {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(
							EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		// Toolbar buttons arrive as ACTION events; only events whose topic is this view's toolbar
		// id are handled.
		case ACTION:
			if (toolbarUUID.equals(event.getTopic())) {
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
				Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					// Button ids that are not TableActionEnum values are ignored.
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						case EXPORT_EXCEL:
							// Each leaf table is exported separately, so a view with several tabs
							// produces one export per table.
							for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(
	
										// the table to export
										table,
	
										// the ThemeResource Provider
										themeResourceService);
	
								// the columns with property CollapsedColumn == true
								// will not be exported
								excelExport.excludeCollapsedColumns();
	
								// the view caption is used as report title
								excelExport.setReportTitle(layoutManager.getCaption());
	
								// at least - the export is fired...
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for (CellSetFilterTable table : tables) {
								CsvExport csvExport = new CsvExport(
	
										// the table to export
										table,
	
										// the ThemeResource Provider
										themeResourceService);
	
								// the columns with property CollapsedColumn == true
								// will not be exported
								csvExport.excludeCollapsedColumns();
	
								// the view caption is used as report title
								csvExport.setReportTitle(layoutManager.getCaption());
	
								// at least - the export is fired...
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for (CellSetFilterTable table : tables) {
								PdfExport pdfExport = new PdfExport(
	
										// the table to export
										table,
	
										// the ThemeResource Provider
										themeResourceService);
	
								// the columns with property CollapsedColumn == true
								// will not be exported
								pdfExport.excludeCollapsedColumns();
	
								// the view caption is used as report title
								pdfExport.setReportTitle(layoutManager.getCaption());
	
								// at least - the export is fired...
								pdfExport.export();
							}
							break;
						default:
							break;
						}
					}
				}				
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Broadcasts the changed filter as a SELECT event with its selected data so other views can
	 * follow, then reloads this view. A null filter skips the broadcast but still refreshes.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		// inform other views
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);

			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.it.model.tables.Measurements");
			// The event topic is the filter's name, and its data is the filter's current
			// selection.
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
			
			
		}
		// reload the data for the changed filter
		dataRefresh();
	}


}
