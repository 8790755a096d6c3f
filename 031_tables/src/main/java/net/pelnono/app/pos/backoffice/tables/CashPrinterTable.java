/*
 * Shows the results of a datamart as filterable Vaadin tables inside an Eclipse e4 view.
 * createView builds the layout, the filter bar and the shared collections. createComponents
 * fetches a limited cell set and builds nested tab sheets for every axis above the first two, with
 * one table at each leaf; when more rows exist, a background thread loads the rest. Selecting a
 * row publishes primary keys to the perspective context and the event dispatcher. Incoming
 * dispatcher events, locale changes and filter changes lead to quick or full refreshes. Column
 * order, width and collapse state are stored as user properties and reapplied whenever a table is
 * filled.
 */
package net.pelnono.app.pos.backoffice.tables;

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

import net.pelnono.app.pos.backoffice.datamarts.CashPrinterDatamart;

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
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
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
 * Acts as the receiver for four callback kinds: user locale changes, dispatcher events, filter
 * changes and the IE4Table contract. All four reach the same shared state (tables,
 * dataSourceContainer, coordinateSystem).
 */
@SuppressWarnings("all")
public class CashPrinterTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener { 
	
	/**
	 * The logger category is the class name prefixed with "tables.", so output from all generated
	 * tables can be configured under one prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(CashPrinterTable.class.getName()));

	// flag, to protect the code from being run more than once
	private boolean initDone = false;
	// flag to indicate a selected table row
	private boolean isSelected = false;
	// the parent component of this view
	private VerticalLayout parent;
	// the UI the table was created in
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one tab index per cell set axis. createTabSheet writes into it while building, and the
	 * tab change listener rewrites it with the selected leaf's coordinates. initTableData hands it
	 * to each CellSetIndexedContainer. It is always cleared and refilled in place, never
	 * reassigned, so holders of the reference keep seeing the current object.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0l;
	private Object lastOwner;

	/**
	 * Lock held by receiveEvent, so this view handles dispatcher events one at a time.
	 */
	private Object eventSynchronizer = new Object();

	// the instance of a CashPrinterDatamart
	private CashPrinterDatamart datamartInstance;
	// creates the filters with their needed fields
	private IDatamartFilterGenerator filterGenerator;
	// is set true if the model is too large to get loaded at once
	private boolean moreToLoad = false;
	// the root component of the calculated data tree
	private Component dataComponent;
	private boolean mustRefresh = false;

	// the flat attribute map holds all column names and the serialization
	// information
	private HashMap<String, PropertyLookup> attributeLookupMap;
	// used to store all rendered tab sheets with their coordinates
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	// the base data source container used by the tables
	private CellSetIndexedContainer dataSourceContainer;
	// the currently converted OperativeDtoContainer
	private OperativeDtoContainer operativeDtoContainer;
	// a list of all rendered tables
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;

	/**
	 * Constructor This is called by E4 based applications
	 * 
	 * @param parent
	 *            - The parent layout
	 * @param context
	 *            - The context of this component
	 * @param app
	 *            - The MApplication
	 */
	@Inject
	public CashPrinterTable(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		// Field injection runs only after the constructor returns, so no injected field may be
		// used here.
		super(parent, context, app);
	}
	
	
	/**
	 * Returns the live list, not a copy; createComponents and the tab listener clear and refill it
	 * through this getter.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Resets operativeDtoContainer first, so a null result leaves it null rather than stale.
	 * limited=true asks the datamart for a first chunk. moreToLoad is read right after the query
	 * so that createComponents can decide whether to start the full background fetch.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer=null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,
				getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Only the first entry of tables gets focus; entries are added in build order, so this is the
	 * table of the first tab built.
	 */
	@Focus
	public void setFocus() {
		// set focus on first table
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * super.initView() must run first. The listener registrations below use filterGenerator, which
	 * only createView assigns, so createView must have run by the time these lines execute.
	 */
	@PostConstruct
	public void activate() {
		// ******** The super Method initView() has to be the first call **

		super.initView();

		// add yourself as listener for further refresh calls
		user.addUserLocaleListener(this);
		// From here on, dispatcher events reach receiveEvent, even while no table exists yet.
		eventDispatcher.addEventReceiver(this);
		
		filterGenerator.addFilterChangeListener(this);
		
	}

	/**
	 * Removes exactly the three listeners added in activate, before the base view is destroyed, so
	 * no callback arrives on a torn-down view.
	 */
	@PreDestroy
	public void deactivate() {
		// delete yourself as listener for further refresh calls
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		
		// Registers this view as the IE4Table in its context so that other code using that context
		// can look it up.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// One decorator is shared by all tables of this view, so localeChanged only needs to
		// update it once.
		tableFilterDecorator = new TableFilterDecorator(
				dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		// sets the main style of the parent component to the used theme
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new CashPrinterDatamart();
		datamartInstance.setUser(user);
		// Reads a per-table configuration switch, defaulting to false, that controls whether
		// filter captions are shown.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.CashPrinter showCaption", false);

		// creates the view filters and binds it to the datamart attributes
		filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// These collections are created here, before initDone is set, because createComponents,
		// initTableData and the tab listeners write into them without null checks.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged ignores locale events that arrive before every field above
		// exists.
		initDone = true;

	}

	@Override
	public void createComponents() {
		
		boolean render = false;
		// try to redraw the content, if an optional or already selected
		// filter's
		// value is set
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();

		// Because getSelectById returns false, only filters flagged isSelectbyid enter the inner
		// branch; lastindex only matters for the other half of the condition.
		final int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid()
					|| (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				// For id filters, finds each primary entry whose entity name ends with "." plus
				// the filter's entity name and turns the stored selection into the filter's SQL
				// literal.
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					for (DatamartPrimary pL4alias : datamartInstance
							.getPrimaryList().values()) {
						if (pL4alias.getEntityName()
								.endsWith("." + filter.getEntityName())) {
							// The SQL is cleared before the lookup, so without a stored selection
							// the filter carries an empty value.
							filter.setSql("");
							String key = pL4alias.getEntityName()
									+ "."
									+ pL4alias.getAttributeName();

							// fetch the selection from the context if it has been injected by another part
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							// Example: an Integer 42 becomes 42, a String A1 becomes 'A1', and a
							// UUIDHist becomes its id in quotes. Any other type leaves the SQL
							// empty but still forces rendering.
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								}
								else
								{
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}

		// Renders when an id selection was found above, or when renderAllowed approves the current
		// filter state.
		if (render || renderAllowed()) {
						
			// gets the data model from referenced datamart CashPrinterDatamart
			DerivedCellSet cellSet = getCellSet(true);
			
			// With no cell set, a translated security message is shown instead. The method returns
			// before the data area and tables list are reset.
			if (cellSet == null) {
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale().toLanguageTag(),
								"securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// Clears the old rendering and table list first, so only tables built below receive
			// focus, locale and refresh calls.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				// The first chunk is rendered at once. The full result is then loaded on a
				// separate thread and applied to every existing table inside the UI access block.
				if (moreToLoad) {
					// the thread is started to get the total array and fill
					// them into the tables
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// This query runs off the request thread, so a large unlimited load
							// does not delay drawing the first chunk.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									// Swaps in the full set's DTO container, mirroring what
									// getCellSet does for the limited set.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									Iterator<CellSetFilterTable> it = tables.iterator();
									while (it.hasNext()) {
										final CellSetFilterTable table = it.next();
										// should only be manipulated using the
										// synchronized view
										initTableData(table, cellSetAll);
										manageSelection(table);
										// each new filter on a changed sql set
										// needs to be added again
										filterGenerator
												.addFilterChangeListener(CashPrinterTable.this);
									}
								}
							});
						};
					};

					new Thread(backgroundFetch).start();

					// Reset right after the thread starts, not when it finishes; the next
					// getCellSet call sets the flag again from the datamart.
					moreToLoad = false;
				} else {
					// very small models don't have a hidden upper limit, so
					// this are just refreshes with optional filters
					filterGenerator.addFilterChangeListener(this);
				}
				// determines the amount of axes to display them
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				
				// At least a column axis and a row axis are needed for a table. With fewer, the
				// data area stays empty and only an error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error(
							"at least 2 axes from referenced datamart CashPrinter are needed to render CashPrinter");
					return;
				}
				// The axis count is passed as the recursion start; createTabSheet peels off one
				// axis per nesting level until two remain.
				dataComponent = createTabSheet(cellSet, cellSet
						.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent,
							1.0f);
				}
			} else {
				log.error("referenced datamart CashPrinter generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
		// nothing to do
	}

	@Override
	public void setInput(Object dto) {
	}

	/*
	 * Checks, if there is selection by id
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/*
	 * Creates a generic method to define the tab strip
	 * 
	 * @extension tabsheet add tabs based on the available structure
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
		// axisNo is the number of axes still to render and must be at least 2, which
		// createComponents checks. At 2 it returns a table for axes 0 and 1; above 2, axis
		// axisNo-1 becomes a tab strip. Example with 4 axes: an outer tab sheet on axis 3, a tab
		// sheet on axis 2 inside each tab, and a table in each of those.
		Component component = null;
		
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On tab change, the listener descends through nested selected TabSheets to the
			// innermost one and copies that tab's stored coordinates into coordinateSystem.
			// Example with 3 axes: choosing the second outer tab yields [0, 0, 1].
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet)
						return getCoordinates(
								(TabSheet) tabsheet.getSelectedTab());
					else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});

			// Registered before any tab is added, so the listener's containsKey check succeeds for
			// every later selection change of this sheet.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			final DerivedAxis tabAxis = cellSet.getAxes().get(axis);

			// adds a tab for each member of the current dataProvider

			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Translates each member caption and joins them with " / "; for example, members
				// North and Shop give "North / Shop". A position without members yields a null
				// caption.
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),
								member.getCaption());
					}
				}
				// adds the requested tabs and iterates through subtabs or grids
				getCoordinateSystem().set(axis, tabNo);
				// Stores a copy of the coordinates for this tab at its position index. This
				// happens before the tab is added, so a lookup by that tab's position already
				// finds an entry.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// Recurses with axis, which is one less than axisNo, moving one level closer to
				// the table case.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable){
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
		// Records the UI that built the table; REFRESH events are only handled when the current UI
		// equals this one.
		parentUi = UI.getCurrent();

		// the layout holding the table
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);

		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		// adds all tables to a flat map
		tables.add(table);

		// filling of currently chosen tab with data
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {
	        @Override
	        public void valueChange(Property.ValueChangeEvent event) {
	            log.debug("valueChange {}", event);
	            MPart part;
	            Object msg = null;
	            Object id = null;
	            String target = null;
	            // retrieves the table from the component
	            Object value = table.getValue();
	            int selection = -1;
	            // in case of single selection, value is an integer
	            if (value instanceof Integer) {
                    selection = ((Integer) value).intValue();
	            } else if (value instanceof Collection<?>) {
	                // if exactly one selection, select it
	                if (((Collection<?>) value).size() == 1) {
    	                value = ((Collection<?>) value).iterator().next();
                        if (value instanceof Integer) {
                            selection = ((Integer) value).intValue();
                        }
                    }
	            }

                // Primary keys of the entity id column, one per row in row order. The row item id
                // is used directly as the index into this list.
                List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashPrinter__ID__");
	            // A selected row with known keys publishes that row's key. Otherwise the else
	            // branch runs when the list is empty or a previous selection is still stored.
	            if (selection != -1 && !primaryListKeys.isEmpty()) {
		            // inject my selection into the context of a perspective as a hint to view parts
		            // that they might take this selection according the datamart configurations
		            // work on current active part
	                part = (MPart) getPart();
		            
		            Object idObj = primaryListKeys.get(selection);
		            // Removing before putting replaces any earlier selection under this key rather
		            // than keeping both.
		            SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", null);
		            SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", idObj);
		            // While set, dataRefresh ignores refresh events coming from other
		            // perspectives.
		            isSelected = true;
		            		            
		            // send the HINT to parts using my current entity's datamart with the entity key
		            // create an event and dispatch
		            EventDispatcherEvent evnt =
		                new EventDispatcherEvent(getContext().get(MPerspective.class),
		                                         EventDispatcherCommand.SELECT,
		                                         "net.pelnono.app.pos.common.entities.CashPrinter.id",
		                                         "net.pelnono.app.pos.backoffice.tables.CashPrinter");
		            evnt.addItem(EventDispatcherDataTag.ID, idObj);
		            log.debug("sendEvent from Valuechange {}", evnt);
		            eventDispatcher.sendEvent(evnt);
		            
		            // send to other datamart attributes as well
		            for (String alias : datamartInstance.getPrimaryList().keySet()) {
		                if (!"__CashPrinter__ID__".equals(alias)) {
	                        List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
			                if (!pLKs.isEmpty()) {
	        		            String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + 
	       		                                   "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
	        		            evnt =
	        		                new EventDispatcherEvent(getContext().get(MPerspective.class),
	        		                                         EventDispatcherCommand.SELECT,
	        		                                         attribute,
	        		                                         "net.pelnono.app.pos.backoffice.tables.CashPrinter");
	                            idObj = pLKs.get(selection);
	        		            SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
	        		            SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
	       		                evnt.addItem(EventDispatcherDataTag.ID, idObj);
	        		            log.debug("sendEvent from Valuechange {}", evnt);
	        		            eventDispatcher.sendEvent(evnt);
		                    }
		                }		            
		            }
	            } else {
	 	            // fetch the selection from the context if it has been injected by another part
	 	            Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CashPrinter.id");
	 	            if (primaryListKeys.isEmpty() || idSelectedObj != null) {
	                    // work on current active part
	    	            part = (MPart) getPart();
	        		    
	 	                // The published value has the same kind as the stored one: "xxx" for a
	 	                // String or UUIDHist, -1 for an Integer, and null for anything else,
	 	                // including nothing stored.
	 	                Object idObj1 = idSelectedObj;
	 	                Object idObj = null;
	 	                if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	 	                    idObj = "xxx";
	 	                }
	 	                if (idObj1 instanceof Integer) {
	 	                    idObj = -1;
	 	                }

	        		    SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", null);
	                    SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", idObj);
	        		    // Cleared, so refreshes from other perspectives are processed again.
	        		    isSelected = false;
	                    
	        		    // create a corresponding fake selection and dispatch
	        		    EventDispatcherEvent evnt =
	        		        new EventDispatcherEvent(getContext().get(MPerspective.class),
	        		                                 EventDispatcherCommand.SELECT,
	        		                                 "net.pelnono.app.pos.common.entities.CashPrinter.id",
	        		                                 "net.pelnono.app.pos.backoffice.tables.CashPrinter");
	        		    evnt.addItem(EventDispatcherDataTag.ID, idObj);
	        		    log.debug("sendDeselectEvent {}", evnt);
	        		    eventDispatcher.sendEvent(evnt);
	        		    
	                    // send to other datamart attributes as well by selecting the first element
	                    for (String alias : datamartInstance.getPrimaryList().keySet()) {
	                        List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
	                        if (!"__CashPrinter__ID__".equals(alias) && !pLKs.isEmpty()) {
	                            DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
	                            String attribute = pL4alias.getEntityName() + 
	                                                   "." + pL4alias.getAttributeName();
	                            evnt =
	                                new EventDispatcherEvent(getContext().get(MPerspective.class),
	                                                         EventDispatcherCommand.SELECT,
	                                                         attribute,
	                                                         "net.pelnono.app.pos.backoffice.tables.CashPrinter");
	                            // For the other aliases, the kind of value is chosen from each
	                            // alias's first key, since no row is selected.
	                            idObj1 = pLKs.get(0);
	                            idObj = null;
	                            if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	                                idObj = "xxx";
	                            }
	                            if (idObj1 instanceof Integer) {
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
	 	        }
	            SelectionStore.dumpSelectionOfPerspective(getPart());
		    }
		});

		//add persistent functionality for column collapse
		table.addColumnCollapseListener(new ColumnCollapseListener(){
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				// The key is the enclosing class name, the column id and ".collapsed";
				// getEnclosingClass() gives the same prefix that tableSettingsByUserProperties
				// builds from this.getClass().
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				//store per page
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()+".collapsed";
				if(source instanceof CustomTable){
					// The key is stored only while the column is collapsed and removed on expand,
					// so at load time a key's presence alone means collapsed.
					if(((CustomTable) source).isColumnCollapsed(columnId)){
						user.addToProperties(propertyKey, "true");
					}else{
						user.removeFromProperties(propertyKey);
					}
				}
				
			}
			
		});
		
		//add persistent functionality for column reorder
		table.addColumnReorderListener(new ColumnReorderListener(){

			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if(source instanceof CellSetFilterTable){
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					// Builds a map from position to column id, casting each id to Integer.
					// Example: visible columns [2, 0, 1] are stored as {0=2, 1=0, 2=1} under the
					// ".columns" key.
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for(int i=0; i<visibleColumns.length; i++){
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if(visibleColumns!=null){
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
				
			}
			
		});
		
		//add persistent functionality for column resize
		table.addColumnResizeListener(new ColumnResizeListener() {
			
			@Override
			public void columnResize(ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				
				// Stores the width as a string under the column's ".width" key;
				// tableSettingsByUserProperties parses it back with Integer.parseInt.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()+".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Each call builds a new container for the given cell set. The dataSourceContainer field
	 * therefore keeps only the container of the most recently filled table.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// Both id columns get a lookup marked as collapsed. The lookups are recreated on every
		// call with the current user locale.
		attributeLookupMap.put("__CASHPRINTER__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__CASHREGISTER__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,attributeLookupMap, 
       			cellSet, coordinateSystem, false);
		
		// The data source must be set before addExtras and before the user settings, which read
		// the table's visible columns and property ids.
		table.setContainerDataSource(dataSourceContainer);

		dataSourceContainer.addExtras(table);

		//adapt table according to store user properties
		tableSettingsByUserProperties(table);
}
	
	public void manageSelection(CellSetFilterTable table) {
        // Restores the stored entity id as a row selection. The row is found as the id's position
        // in the primary key list, which must match the table's item ids.
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashPrinter__ID__");
        MPart part = (MPart) getPart();
	    Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id");
	    if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
	        int index = primaryListKeys.indexOf(idSelectedObj);
	        if (index >= 0 && table.getItemIds().size() > 0) {
    	        if (table.containsId(index)) {
    	            table.setValue(index);
    	            int pl = table.getPageLength();
    	            // Scrolls so the selected row sits near the middle of the page. Example: row
    	            // 40 with page length 15 gives first row 33; row 5 gives -2, so there is no
    	            // scroll.
    	            int newIndex = index-pl/2;
    	            if (newIndex > 0) {
                        table.setCurrentPageFirstItemIndex(newIndex);
    	            }
    	        }
                // Called whenever the stored id is found and the table has rows, even when that
                // index is not an item of this table.
                table.sanitizeSelection();
	        }
	    } else
	    if (primaryListKeys.isEmpty() || idSelectedObj != null) {
	        Object idObj1 = idSelectedObj;
	        Object idObj = null;
            if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
                idObj = "xxx";
            }
            if (idObj1 instanceof Integer) {
                idObj = -1;
            }
	        
	        SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", null);
	        SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashPrinter.id", idObj);
            
	        // create a corresponding fake selection and dispatch
	        EventDispatcherEvent evnt =
	            new EventDispatcherEvent(getContext().get(MPerspective.class),
	                                     EventDispatcherCommand.SELECT,
	                                     "net.pelnono.app.pos.common.entities.CashPrinter.id",
	                                     "net.pelnono.app.pos.backoffice.tables.CashPrinter");
	        evnt.addItem(EventDispatcherDataTag.ID, idObj);
	        log.debug("sendDeselectEvent {}", evnt);
	        eventDispatcher.sendEvent(evnt);

	        // send to other datamart attributes as well by selecting the first element
	        for (String alias : datamartInstance.getPrimaryList().keySet()) {
	            List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
	            if (!"__CashPrinter__ID__".equals(alias) && !pLKs.isEmpty()) {
	                DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
	                String attribute = pL4alias.getEntityName() + 
	                                       "." + pL4alias.getAttributeName();
	                evnt =
	                    new EventDispatcherEvent(getContext().get(MPerspective.class),
	                                             EventDispatcherCommand.SELECT,
	                                             attribute,
	                                             "net.pelnono.app.pos.backoffice.tables.CashPrinter");
	                idObj1 = pLKs.get(0);
	                idObj = null;
	                if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	                    idObj = "xxx";
	                }
	                if (idObj1 instanceof Integer) {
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
	}

	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		//handle re-ordering of the columns (not for collapsed columns)
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if(visibleColumnsMap!=null){
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if(keySet.size() == table.getVisibleColumns().length){
				resetStoredPositions = false;
				for(Object visibleColumnKey : keySet){
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					//check if the column was moved
					if(!((Integer) visibleColumnKey).equals(colHash)){
						modifiedVisibleColumns = true;
						break;
					}
				}
				if(modifiedVisibleColumns){
					try{
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					}catch(IllegalArgumentException e){
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// If the table rejects the stored ids, the stored positions are reset
						// below instead of being retried each time.
						resetStoredPositions = true;
					}
				}
			}
			if(resetStoredPositions){
				//reset the stored column positions 
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				// Writes an identity map {0=0, 1=1, ...} with one entry per visible column.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for(int i=0; i<visibleColumns.length; i++){
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		
		//handle all column width
		for(Object visibleId : table.getVisibleColumns()){
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString()+".width");
			if(widthStr!=null){
				try{
					// A malformed stored width raises NumberFormatException, which is an
					// IllegalArgumentException, so it is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				}catch(IllegalArgumentException e){
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		//handle collapse for ID columns and collapsed columns
		String[] headers = table.getColumnHeaders();
		for(Object propertyId: table.getContainerDataSource().getContainerPropertyIds()){
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId+".collapsed");
			try{
				// Collapses a column when a collapsed key exists for it, or when its header
				// contains "__ID__". The short-circuit skips the Integer cast when a key exists;
				// otherwise property ids are cast to Integer and bounded by the header array.
				if(collapsedColumn!=null ||
				   ((Integer)propertyId >= 0 && 
					(Integer)propertyId < headers.length && 
					headers[(Integer)propertyId].contains("__ID__")
				    )){
					table.setColumnCollapsed(propertyId, true);
				}
			}catch(IllegalArgumentException e){
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}		
	}
	
	public void dataRefresh(EventDispatcherEvent event) {
		// With a row selected here, refreshes sent from other perspectives are dropped so they
		// cannot replace the current selection.
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// For calls made without a current UI, the first table's UI is made current so that
			// later UI access has a session.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// try quick refresh
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}

			// Re-applies the stored selection after every refresh, because new rows can move the
			// selected key to another index.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}

		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	public boolean renderAllowed() {
		/* Checks, if the table can be rendered:
		 * - without selection by id it is always allowed
		 * - with selection by id all mandatory filters must be set or an id
		 *   filter must carry a selection
		 */
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			// Order matters: a BY_ID filter with SQL resets the result to true. Filters [mandatory
			// unset, id with SQL] give true; the reverse order gives false.
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() !=  FilterType.BY_ID && filter.getType() != FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					} 
				} else if ((filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)
						&& !filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			// at least one filter counted and all mandatory filters are set
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Guards against calls before createView, when the decorator, lists and layout manager are
		// still null.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table: tables){
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view label is translated again from the key "CashPrinter" in the new language.
			layoutManager
					.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashPrinter"));
		}
	}

	
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			//extract/configure topic
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT: 
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// Selections from another perspective are ignored, so equal parts in different
					// perspectives do not react to each other.
					if (event.getPerspective() != null && perspective != null && !event.getPerspective().equals(perspective)) {
						break;
					}
					// every receiver in the child containers receives this,
					// react only, if a selection event is comming from the parent
					// without this, the selection target (hopefully) filters his children
					if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
						// ignore self generated events
						if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashPrinter")) {
							// searches the current filters for the event´s
							// sender PartId
							if (filterGenerator.selectItem(event, getSelectById())) {
								Boolean isTrue = false;
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashPrinter.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashRegister.id");
								if (isTrue) {
									log.debug("case SELECT - sender:{}", event.getSender());
									renderData();
								}
							}
						}
					}
				}
				break;
			case REFRESH:
				// if not self generated and the correct UI
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashPrinter") && UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashPrinter")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					} else 
					if (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashPrinter")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashPrinter")) {
						datamartInstance.clearCache();
						// After clearing the cache, a refresh follows only when the datamart
						// reports that it holds the saved or deleted ID.
						if (datamartInstance.contains(((EventDispatcherEvent)event).getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					} else 
					if (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")) {
						datamartInstance.clearCache();
						if (datamartInstance.contains(((EventDispatcherEvent)event).getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}	
				break;
			case FINISHED:
				// Appending "#" turns endsWith into a dot-bounded suffix match. Topic CashPrinter
				// or entities.CashPrinter matches, while Printer fails because the character
				// before it is not a dot; the fully qualified name also fails, since no dot
				// precedes it.
				if ("net.pelnono.app.pos.common.entities.CashPrinter#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				} else 
				if ("net.pelnono.app.pos.common.entities.CashRegister#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				} 
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter is ignored. Otherwise its selected data is broadcast under the filter
		// name, with this table as sender, so its own SELECT handler skips the event.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective, EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.CashPrinter");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// Refreshes this table directly, since the broadcast above is ignored by this view's
			// own receiveEvent.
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
