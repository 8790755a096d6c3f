/*
 * Shows a datamart's result set as a filterable Vaadin table inside an Eclipse e4 view, and keeps
 * the selection in step with other parts of the same perspective. createView builds the layout,
 * the datamart, the UI filters and the shared state. createComponents then fetches the cell set
 * and builds nested tab sheets down to one table per slice, and may load the full result in the
 * background. A row selection is written to the perspective's SelectionStore and broadcast as
 * SELECT events. Incoming dispatcher events, filter changes and locale changes lead to a data
 * refresh or a re-render, and column layout changes are saved to and restored from user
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

import net.pelnono.app.pos.common.datamarts.ProductsMandatoryGroupDatamart;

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
 * The view is also registered as an IE4Table under getContext() in createView. It listens for user
 * locale changes, dispatcher events and datamart filter changes, and it is registered for all
 * three in activate and removed from all three in deactivate.
 */
public class ProductsMandatoryGroupTable
        extends
            AbstractHybridVaaclipseView
        implements
            IUser.UserLocaleListener,
            IEventDispatcher.SynchronizingReceiver,
            IE4Table,
            IDatamartFilterGenerator.FilterChangeListener {

	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("tables."+ProductsMandatoryGroupTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged returns early until then because the
	 * decorator, layout manager and lookup map do not exist before that point.
	 */
	private boolean initDone = false;
	/**
	 * True after a row is selected and false after a deselect in the value-change listener; while
	 * true, dataRefresh ignores events that come from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI current when the last table was built; a REFRESH event is handled only when it
	 * arrives on this same UI.
	 */
	private UI parentUi;
	
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one index per cell-set axis and picks the slice that the next table is built from; the
	 * tab sheet code overwrites entries before each nested table is created.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	// stores last refresh time
	private long lastRefresh = 0;
	
	// stores last refresh logic object 
	private Object lastOwner;
	
	/**
	 * Lock for receiveEvent, so that only one dispatcher event at a time runs a refresh or a
	 * render.
	 */
	private Object eventSynchronizer = new Object();
	
	private ProductsMandatoryGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set from the datamart after every limited fetch; when true, createComponents starts one
	 * background fetch of the full result and then clears the flag.
	 */
	private boolean moreToLoad = false;
	
	/**
	 * The top tab sheet or table layout currently in the data area; it is removed before a new one
	 * is added.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	
	/**
	 * Column lookups keyed by column name, passed to each CellSetIndexedContainer; initTableData
	 * fills the three id columns so that they start collapsed.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;	
	/**
	 * For each tab sheet, one saved copy of the coordinate system per tab, in tab order; the
	 * tab-change listener reads the copy at the selected tab's position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;	
	/**
	 * Container of the most recently initialised table; dataRefresh updates it in place when it
	 * can.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table made by createTable since the last render; createComponents clears the list
	 * before building new tables.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;
	
    @Inject
    public ProductsMandatoryGroupTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
    	super(parent, context, app);
    }
    
    /**
     * Returns the live list, not a copy, so callers that clear or change it affect every later
     * table build.
     */
    public ArrayList<Integer> getCoordinateSystem() {
    	return coordinateSystem;
    }
    
	/**
	 * Fetches the cell set from the datamart.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a failed fetch leaves no stale DTO container from an earlier
		// result.
		operativeDtoContainer = null;
		// With limited set to true the datamart may return only part of the rows; isMoreToLoad on
		// the next line then reports whether more exist.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) operativeDtoContainer = cellSet.getOperativeDtoContainer();
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		// Only the first table gets focus when the view is focused.
		if (tables!=null && !tables.isEmpty()) tables.get(0).focus();;
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so createView must have run by the time
		// the listener registration below executes.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters from the same three sources that activate registered with, before the base
		// view is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	public void createView(VerticalLayout parent) {
		// publish view in the context
		getContext().set(IE4Table.class, this);
		
		// The table list, decorator, layout manager, datamart and filter generator are all created
		// here, and every later method relies on them.
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(
			dslMetadataService,
			user.getLocale()
		);
		// The decorator applies this text change timeout to the filter bar input of each table
		// built with it.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
    	// The layout manager owns the data area that createComponents fills and the label that
    	// localeChanged translates.
    	layoutManager = new ViewLayoutManager();
    	layoutManager.init(parent);
		this.parent = parent;
		
		// instantiate datamart
		datamartInstance = new ProductsMandatoryGroupDatamart();
		datamartInstance.setUser(user);
		
		// instantiate filters
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup showCaption", false);
		// showCaption is read from the configuration service under this table's key, and defaults
		// to false when it is not set; the generator then places its filter UI through the layout
		// manager.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		
		initDone = true;
	}
	
	/**
	 * Fills id filters from the perspective's current selection, fetches the limited cell set, and
	 * rebuilds the data area from it. A missing cell set shows a security message instead, and
	 * fewer than two axes renders nothing.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// A filter also counts as select-by-id when getSelectById is on and the filter is not the
		// last one in the list.
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					// A primary matches when its full entity name ends with "." plus the filter's
					// short entity name, so "a.b.Mproduct" matches "Mproduct" but "a.b.XMproduct"
					// does not.
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// The SQL is cleared before the lookup, so without a stored selection
							// the filter stays empty.
							filter.setSql("");
		   					String key = primary.getEntityName()+"."+primary.getAttributeName();
							// The selection key is entity name, a dot and attribute name, the same
							// form the value-change listener writes.
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// The id becomes an SQL literal: Integer 42 gives 42, String A1
								// gives 'A1', and a UUIDHist gives its id quoted the same way; any
								// other type leaves the SQL empty.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist)idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								// Any stored selection forces a render, even when renderAllowed
								// would say no.
								render = true;
							}
						}
					}
				}
			}
		}
		
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is shown as a security message in the data area, and the old content
			// is left in place.
			if (cellSet==null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),"securityMessage"),layoutManager.getDataArea());
				return; 
			}
			// The data area, the coordinates and the table list are reset together, so the
			// coordinates are rebuilt to the new axis count and no old table gets the background
			// update.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			
				if (cellSet!=null) {
					if (moreToLoad) {
						Runnable backgroundFetch = new Runnable() {
							@Override
							public void run() {
								// Runs on a new thread and fetches the unlimited result, with the
								// same task DTO class and initial DTOs as the limited fetch.
								final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
								// UI changes from the background thread are posted through
								// UI.access, which holds the session lock while the UI is
								// modified.
								UI.getCurrent().access(new Runnable() {
									@Override
									public void run() {
										operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
										for (CellSetFilterTable table:tables) {
											final CellSetFilterTable tableFinal = table;
											// Each table gets a new container on the full result,
											// and then the stored perspective selection is applied
											// to it again.
											initTableData(tableFinal, cellSetAll);
											manageSelection(tableFinal);
											filterGenerator.addFilterChangeListener(ProductsMandatoryGroupTable.this);
										}
									}
								});
							}
						};
						new Thread(backgroundFetch).start();
						moreToLoad=false;
					} else {
						// Without a background fetch the filter listener is added here straight
						// away.
						filterGenerator.addFilterChangeListener(this);
					}
					// One zero per axis, so every first build starts at the first position of each
					// tab axis.
					for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
						getCoordinateSystem().add(0);
					}
					if (dataComponent != null) {
						layoutManager.getDataArea().removeComponent(dataComponent);
						dataComponent = null; 
					}
					// createTabSheet only creates a table once it reaches axis count 2, so a cell
					// set with fewer axes is not rendered.
					if (cellSet.getAxes().size() < 2) {
						log.error("at least 2 axes from referenced datamart ProductsMandatoryGroup are needed to render ProductsMandatoryGroup");
						return;
					}
					// The axis count is passed in, and the recursion builds one tab level for each
					// axis above the first two.
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
					if (null != dataComponent) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
					}
				} else {
				log.error("referenced datamart ProductsMandatoryGroup generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
		// not possible on table
	}

	public void setInput(Object dto) {
		// not possible on table
	}
	
	/**
	 * Returns false in this class, which turns off the select-by-id branches in createComponents
	 * and renderAllowed.
	 */
	@SuppressWarnings("unused")
	private boolean getSelectById() { return false;	}
	
	/**
	 * Looked up from the injected context on every call.
	 */
	public ISession getSession() {
		final ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Generate a tabsheet for the tables 
	 * 
	 * @param cellSet
	 * @param axisNo
	 * 
	 * @return Tabsheet object
	 */
	@SuppressWarnings("serial")
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		// Recursive: axisNo counts the axes still to lay out. With 3 axes, axis index 2 becomes a
		// tab sheet with one tab per position, and each tab holds a table built from axes 0 and 1.
		Component component = null;
		// Exactly two axes left means rows and columns, so a table is built instead of another tab
		// level.
		if(axisNo != 2) {
			// The tab level uses the highest axis that remains; recursing with this value moves
			// one axis down.
			final Integer axis = axisNo-1; 
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab is selected, the coordinate system is replaced with the coordinates saved
			// for the innermost selected tab.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// check if it is a table of the event tabsheet
					if(tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						// set the last index for the current tab
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// Nested tab sheets are followed down to the tab that holds a table, and that
					// tab's position indexes the copies saved for its own sheet.
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
			// The list of saved coordinates is registered before the tabs are added, so the
			// listener can find this sheet.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			int tabNo = 0;
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of all members of the position with
				// " / ", for example "Drinks / Small".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					}
				}
				
				// The tab index is written into this axis's slot before recursing, so the nested
				// tables are built for this slice; a copy is saved because the live list changes
				// on the next tab.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (null != component) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo++;
			}
			// After the loop the method returns the tab sheet itself, not the last nested
			// component.
			component = tabsheet;
		} else {
			component = createTable(cellSet);
		}
		return component;
	}
	
	/**
	 * Builds one selectable single-select table inside a vertical layout and returns the layout,
	 * not the table. The table is also added to tables, so refreshes and locale changes reach it.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Captured here for the UI check on REFRESH events in receiveEvent.
		parentUi = UI.getCurrent();
		// vertical layout for table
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
		
		// Data is loaded before the listeners are attached.
		initTableData(table, cellSet);
		
		// Turns a row selection into perspective selections and SELECT events. The row index is
		// used as the index into each primary key list, and a cleared selection resets the stored
		// ids.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// The value is a row index; a collection counts only when it has exactly one
				// Integer element, and otherwise selection stays at -1 and the deselect branch
				// runs.
				if (value instanceof Integer) {
					selection = (Integer)value;
				} else if (value instanceof Collection) {
					if (((Collection<?>)	value).size() == 1) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer)value;
						}
					}
				}
				
				// Keys of the primary entity in row order, so row 3 maps to the fourth id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProductsMandatoryGroup__ID__");
				
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					// send the selected postions to perspective context
					MPart part = getPart();
   					// The old entry is removed before the new one is put, and the same id is sent
   					// in a SELECT event with this table as sender; receiveEvent ignores that
   					// sender.
   					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(
							part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", null);
					SelectionStore.putSelectionToPerspectiveContext(
							part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = 
							new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									"net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id",
									"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}",evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary alias that has keys publishes its own id for the same
					// row, under the key entity name, a dot and attribute name.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__ProductsMandatoryGroup__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +  datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = 
									new EventDispatcherEvent(
										getContext().get(MPerspective.class), 
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute, 
										"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(
									part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(
									part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
							log.debug("sendEvent from Valuechange {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// The deselect branch runs only when no keys exist or a selection was stored
					// earlier, so an empty selection with nothing stored sends no events.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id");
					
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// send the selected postions to perspective context
						MPart part = getPart();
	   					Object idObj1 = idSelectedObj;
	   					Object idObj = null;
	   					// The value written depends on the type of the old id: "xxx" for a String
	   					// or UUIDHist, -1 for an Integer, and null otherwise.
	   					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	   						idObj = "xxx";
	   					}
	   					if (idObj1 instanceof Integer) {
	   						idObj = -1;
	   					}
						SelectionStore.removeSelectionFromPerspectiveContext(
								part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(
								part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt =  
								new EventDispatcherEvent(
										getContext().get(MPerspective.class), 
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										"net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id",
										"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}",evnt);
						eventDispatcher.sendEvent(evnt);
						
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__ProductsMandatoryGroup__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +  datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = 
										new EventDispatcherEvent(
											getContext().get(MPerspective.class), 
											EventDispatcherEvent.EventDispatcherCommand.SELECT,
											attribute, 
											"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
								// For other aliases the type comes from the alias's first key, not
								// from a stored selection.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
			   						idObj = "xxx";
			   					}
			   					if (idObj1 instanceof Integer) {
			   						idObj = -1;
			   					}
								SelectionStore.removeSelectionFromPerspectiveContext(
										part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(
										part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
								log.debug("sendDeselectEvent {}",evnt);
								eventDispatcher.sendEvent(evnt);
								
							}
						}
					}
				}
				// Logs the perspective's full selection after each change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		// Store column settings in user properties
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// this refers to the anonymous listener, so getEnclosingClass is needed to build
				// the same key that tableSettingsByUserProperties reads, such as
				// "...ProductsMandatoryGroupTable.3.collapsed".
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
								+ columnId.toString() + ".collapsed";
				// A collapsed column stores "true"; expanding it removes the property.
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});	
		
		// Store column settings in user properties
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			
			@Override
			@SuppressWarnings("unchecked")
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = 
						this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				
				if (source instanceof CellSetFilterTable) {
										
					Object visibleColumnKey = null;
					
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					
					// Stores position to column id, for example {0=2, 1=0, 2=1} after column 2 is
					// moved to the front. Column ids are cast to Integer.
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i=0; i < visibleColumns.length; i++) {
						visibleColumnKey = visibleColumns[i];
							visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					
					if (visibleColumns!=null) {
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
					
				}
			}
		});		
		
		// Store column settings in user properties
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string under the column's ".width" key and parsed back
				// when the settings are restored.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
								+ columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}	
	
	/**
	 * Builds a new container on the given cell set with the current coordinate system, attaches it
	 * to the table, and then applies the saved column order, widths and collapsed state.
	 */
	public void initTableData(CellSetFilterTable table,DerivedCellSet cellSet) {
		// lookups for the id columns, collapsed by default
		attributeLookupMap.put("__PRODUCTSMANDATORYGROUP__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MNDTORYSUPPLEMENTGROUP__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MPRODUCT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// The container is kept in a field, so after several tables are built only the last one is
		// used by dataRefresh.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Selects the row of the stored perspective id and scrolls it into view. If nothing is stored
	 * but keys exist it does nothing; otherwise it resets the stored ids and sends deselect
	 * events, as the value-change listener does.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProductsMandatoryGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The id's position in the key list is taken as the table's item id, because rows are
			// indexed in key order.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					// Centres the row: with index 40 and a page length of 15, the first visible
					// item becomes 40 - 7 = 33; when the result is 0 or less, the page is not
					// moved.
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Called whenever the id was found and the table has rows, even if the index is
				// not one of the table's item ids.
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// Reached when the key list is empty; the values written follow the same type rule as
			// in the value-change listener.
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
			if (idObj1 instanceof Integer) {
					idObj = -1;
				}
			SelectionStore.removeSelectionFromPerspectiveContext(
					part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", null);
			SelectionStore.putSelectionToPerspectiveContext(
					part, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", idObj);

			EventDispatcherEvent evnt =  
					new EventDispatcherEvent(
							getContext().get(MPerspective.class), 
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id",
							"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}",evnt);
			eventDispatcher.sendEvent(evnt);
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				final List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__ProductsMandatoryGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." +  pL4alias.getAttributeName();
					evnt =  
							new EventDispatcherEvent(
								getContext().get(MPerspective.class), 
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup" );
					// The type of each other alias's reset value is taken from its first key.
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
   						idObj = "xxx";
   					}
   					if (idObj1 instanceof Integer) {
   						idObj = -1;
   					}
					SelectionStore.removeSelectionFromPerspectiveContext(
							part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(
							part, attribute, idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}",evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}
	
	/**
	 * Settings which are done by userproperties
	 * 
	 * @param table
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// set stored columns visible
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		// The stored map goes from position to column id; nothing about order is restored when no
		// map has been saved.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			// Stays true when the saved map has a different size from the visible columns, so a
			// stale layout is replaced with the default.
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any entry whose position differs from its column id means the user
					// reordered: {0=0, 1=2, 2=1} sets the columns to the saved values in map
					// order.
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
						//  ignore if not valid; reset settings
						log.error("tableSettingsByUserProperties: exception ignored",e);
						// A saved layout that the table rejects is discarded and replaced with the
						// default order.
						resetStoredPositions = true;
					}
				}
			}
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());
				Object visibleColumnKey = null;
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				// The default maps every position to itself, for example {0=0, 1=1, 2=2} for three
				// columns.
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnKey = i;
					visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// set last stored column width
		for (Object visibleId : table.getVisibleColumns()) {
			// Only columns with a saved width are changed; NumberFormatException is an
			// IllegalArgumentException, so a bad stored value is logged and skipped.
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored",e);
				}
			}
		}
		// Headers are indexed by property id, so each property id is treated as a column position.
		String[] headers = table.getColumnHeaders();
		// set last stored column collapsed
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			// set collapsed
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn == null) {
					// With no saved entry, only columns whose header contains "__ID__" are
					// collapsed; the range check prevents reading outside the headers array.
					if ((Integer)propertyId<0 || (Integer)propertyId>=headers.length || !(headers[(Integer)propertyId].contains("__ID__"))) {
						continue;
					}	
				}
				// A saved entry of any value collapses the column, because expanding a column
				// removes its entry.
				table.setColumnCollapsed(propertyId, true);
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'",collapsedColumn,e);
			}
		}
	}

	/**
	 * Tries to update the current container in place from a new limited fetch, falls back to
	 * renderData when that is not possible, and then applies the stored selection to every table
	 * again. Any exception is logged with its full stack trace.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// A table with an active selection ignores events from other perspectives, so that
		// selection is not lost.
		if (isSelected && event!=null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// On threads that have no current UI, the UI of the first table is made current before
			// any component is touched.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table:tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// updateContainer returning false, or no container existing yet, leads to a full
			// render.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table:tables) {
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
	 * Returns true unless select-by-id is on. In that mode at least one filter must count, and
	 * every required non-id filter must have a selected value.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			return allOptionalOrSet && cnt > 0;
		}
		return true;
	}

	/**
	 * Pushes the new locale to the decorator, the tables, the lookups and the container, and
	 * translates the view label again.
	 */
	public void localeChanged(Locale locale) {
		if (!initDone)
			return;
		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table:tables) {
			table.setLocale(locale);
			table.setDescription(dslMetadataService.translate(locale.toLanguageTag(),"")); 
		}
		for (String key : attributeLookupMap.keySet()) {
			PropertyLookup propertyLookup = attributeLookupMap.get(key);
			propertyLookup.setLocale(locale);
		}
		if (dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"ProductsMandatoryGroup"));
	}

	/**
	 * Dispatches on the command. SELECT on a related id topic re-renders. REFRESH, SAVE and DELETE
	 * on a related entity clear the datamart cache and refresh. FINISHED on a related short name
	 * refreshes.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// Without a perspective in the context, no SELECT is handled.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null) return;
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				// The event is dropped if it comes from another perspective, if the active part's
				// "accepted_senders" list exists and lacks the sender, if it was sent by this
				// table, or if the filter generator does not accept the selected item.
				if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
						|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)
					|| event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup") || !filterGenerator.selectItem(event, getSelectById())) return;
				// The event is acted on only when its topic is the id of one of the three entities
				// this datamart reads.
				Boolean isTrue = false;
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id");
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id");
				if (isTrue) {
					log.debug("case SELECT - sender:{}",event.getSender());
					renderData();
				}
				break;
			case REFRESH:
				// Only non-self REFRESH events handled on the UI that built the tables are
				// processed, so views in other UIs are not touched.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup") &&
						UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")
							|| topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
							|| topic.equals("net.pelnono.app.pos.common.entities.ProductsMandatoryGroup")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			// SAVE and DELETE refresh only when the datamart contains the changed id; the cache is
			// cleared either way.
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup") &&
					(topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")
						|| topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
						|| topic.equals("net.pelnono.app.pos.common.entities.ProductsMandatoryGroup"))) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				} 
				break;
			case FINISHED:
				// FINISHED topics are short entity names. Wrapping the topic as "." + topic + "#"
				// makes the match cover only the whole last segment: topic "Mproduct" becomes
				// ".Mproduct#" and matches "net.pelnono.app.pos.common.entities.Mproduct#", while
				// "product" would not match.
				if (("net.pelnono.app.pos.common.entities.MandatorySupplementGroup#".endsWith("." + topic + "#")) ||
					("net.pelnono.app.pos.common.entities.Mproduct#".endsWith("." + topic + "#")) ||
					("net.pelnono.app.pos.common.entities.ProductsMandatoryGroup#".endsWith("." + topic + "#"))) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	/**
	 * Broadcasts the changed filter's selected data as a SELECT under the filter's name, then
	 * refreshes this table. Our own SELECT is not processed again, because receiveEvent drops
	 * events sent by this table.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter!=null) {
			MPerspective perspective = 
					eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = 
					new EventDispatcherEvent(
							perspective, 
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							changedFilter.getName(),
							"net.pelnono.app.pos.backoffice.tables.ProductsMandatoryGroup");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Accessors for the lastRefresh timestamp; no code in this class reads or writes it apart from
	 * these two methods.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
