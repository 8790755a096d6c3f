/*
 * Shows company rows from a datamart as a filterable table inside a workbench view and keeps that
 * table in step with the selections and data changes of other views. createView builds the filter
 * bar, the datamart and the shared maps. createComponents queries a cell set and hands it to
 * createTabSheet, which nests tab sheets over the axes beyond the second and calls createTable for
 * the last two. Row clicks are written into the perspective's SelectionStore and broadcast as
 * SELECT events. Incoming events, filter changes and locale changes route through receiveEvent,
 * filterChanged and localeChanged to dataRefresh or renderData. activate uses filterGenerator,
 * which only createView assigns, so createView must have run before activate.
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

import net.pelnono.app.tester.model.datamarts.DerbylocalfileCompanyDatamart;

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

/**
 * Acts at once as the view, a user-locale listener, an event-dispatcher receiver, the IE4Table
 * registered in the context and a listener on the datamart filter generator.
 */
public class derbylocalfileCompaniesTable extends AbstractHybridVaaclipseView
																							implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger category is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+derbylocalfileCompaniesTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged checks it so it never touches the
	 * decorator, layout manager or lookup map before they exist.
	 */
	private boolean initDone = false;

    // reference to the parent layout
	private VerticalLayout parent;

	/**
	 * Captured in createTable; receiveEvent compares it with UI.getCurrent() so a REFRESH is only
	 * handled in the UI session that built the table.
	 */
	private UI parentUi;

    // reference to the eclipse context
	@Inject
	private IEclipseContext eclipseContext;

    // reference to the current user
	@Inject
	private IUser user;

    // reference to the event dispatcher
	@Inject
	private IEventDispatcher eventDispatcher;

    // list holding the coordinates of leaf tabsheet entries
    private ArrayList<Integer> coordinateSystem;

    // the default layout manager implementation
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;

    // last refresh timestamp
	private long lastRefresh;
	
	/**
	 * Created in createView; supplies cell sets, filter definitions and the per-alias primary key
	 * lists that map a table row index to an entity id.
	 */
	private DerbylocalfileCompanyDatamart datamartInstance;
	/**
	 * Built in createView from the datamart; renders the filter UI and reports changes back
	 * through filterChanged.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart by getCellSet; when true after the limited query, createComponents
	 * starts a background fetch of the complete result and then clears it.
	 */
	private boolean moreToLoad = false;

    // the reference to the display component  
	private Component dataComponent;

	private boolean mustRefresh = false;

    // every attribute holds a data provider to get values for the different dto and attribute type
	private HashMap<String, PropertyLookup> attributeLookupMap;

    // every tabsheet knows the coordinate array list of its leafs   
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	// the data container used in cellset layout
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Holds the container taken from the latest cell set; getCellSet nulls it before each query so
	 * a failed query leaves no earlier container behind.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	// the table component holding the rendered data
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator shared by every table; its locale is updated in localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public derbylocalfileCompaniesTable(VerticalLayout parent, final IEclipseContext context, MApplication app) {
		// All setup beyond the superclass happens later, in createView and activate.
		super(parent, context, app);
	}
	
	/**
	 * Gets the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list, not a copy; createComponents, the tab listeners and
		// createTabSheet mutate it, and the same instance is passed to each
		// CellSetIndexedContainer in initTableData.
		return coordinateSystem;
	}

    /**
     * retrieves the cellset from the datamart instance
     * 
     * @return the cell set
     */
	public DerivedCellSet getCellSet(boolean limited) {
		// query the data
		operativeDtoContainer = null;
		// limited is true for the first rendering and for dataRefresh, and false only in the
		// background fetch of the complete result.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		// A null cell set is what createComponents treats as a security refusal, so the container
		// is only read from a non-null result.
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer(); 
		}
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		// Only the first table gets focus, even when nested tab sheets created several.
		if (tables != null && !tables.isEmpty()) tables.get(0).focus();
	}

	@PostConstruct
	public void activate() {
		// initView runs first so the view is built before the listeners below can deliver events
		// into it.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// Needs filterGenerator, which is non-null only after createView has run.
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * does cleanup by removing the registered listeners and destroys the view.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before destroyView so no locale, dispatcher or filter callback
		// reaches a view being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Creates the parent layout and initializes some necessary data holding members.
	 *
	 * @param parent the parent
	 */
	public void createView(final VerticalLayout parent) {
		// Publishes this view in its own context under IE4Table so other components can look it up
		// there.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text fields wait 500 ms after typing before they report a change.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		// The layout manager owns the data area and the view label used later by createComponents
		// and localeChanged.
		layoutManager.init(parent);
		// store the parent reference
		this.parent = parent;
		
		datamartInstance = new DerbylocalfileCompanyDatamart();
		datamartInstance.setUser(user);
		// The filter generator needs the datamart instance, so the datamart must be created and
		// given the user first.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		// Filter controls are placed through the layout manager, which is why it is initialised
		// before this call.
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Marks the fields above as ready for localeChanged.
		initDone=true;
	}

    /**
     * 
     * Searches for the current selected item and creates the components.
     */
	public void createComponents() {
	    // Becomes true once any id filter has been filled from a stored selection; then the query
	    // runs even if renderAllowed would refuse.
	    boolean render = false;
	    ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
	    // Index of the last filter, used only when getSelectById is true to exclude the last
	    // filter from id selection.
	    int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById always returns false here, so only filters flagged selectbyid and of
			// type BY_ID or BY_HISTUUID are filled from the selection store.
			if ((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) &&
			   (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches by suffix, so a filter entity "DerbylocalfileCompany" matches a
					// primary whose entity name ends in ".DerbylocalfileCompany".
					if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
						// Cleared first so a filter with no stored selection keeps no SQL from an
						// earlier run.
						filter.setSql("");
						String key = primary.getEntityName()+"."+primary.getAttributeName();
						// The selection store is keyed by "entity.attribute", the same key format
						// the value change listener writes.
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null ) { 
							if (idSelectedObj instanceof Integer) {
								// An Integer 42 becomes the unquoted literal 42; a String abc
								// becomes 'abc'; a UUIDHist uses its id field quoted the same way.
								filter.setSql(((Integer)idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'"+(String)idSelectedObj+"'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
							} else {
								filter.setSql("");
							}
							// Set for any non-null selection, including one of an unknown type
							// whose SQL stays empty.
							render = true;
						}
					}
				}
			}
		}
		// check if sufficient filter value are available
		if (render || renderAllowed()) {
			// query the data
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				// A null cell set is reported as a translated security message in the data area,
				// and nothing is cleared or rendered.
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// Old content and coordinates are reset before the new cell set is laid out.
			layoutManager.getDataArea().removeAllComponents();
			// reset the coordinate system flags
			this.getCoordinateSystem().clear();
	
			tables.clear();
			// check if data is available
			if (cellSet != null) {
				// The full result is loaded on a separate thread; table updates go through
				// UI.access so they run under the UI session lock.
				if (moreToLoad) {
					// fetch the complete data in the background
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// query the data
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									// Replaces the container from the limited query with the one
									// from the complete result, or null when that query returns
									// nothing.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table,cellSetAll);
										// Re-applies the stored selection after the table's data
										// has been replaced.
										manageSelection(table);
										filterGenerator.addFilterChangeListener(derbylocalfileCompaniesTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared at once so the next getCellSet starts from the datamart's fresh
					// value.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// populate the coordinate system
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					// One zero per axis, for example [0, 0, 0] for three axes; createTabSheet
					// overwrites the entries for tab axes.
					this.getCoordinateSystem().add(0);
				}
				// in case the container was rendered, it must be refreshed
				if (dataComponent != null) {
					// Removes the previously rendered tab sheet or table so the new one does not
					// stack below it.
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// The table needs a column axis and a row axis; with fewer the method logs and
				// renders nothing.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart DerbylocalfileCompany are needed to render "+"derbylocalfileCompanies");
					return;
				}
				// create the tab sheets and the table for the axes
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// Expand ratio 1 lets the data component take all free height of the data
					// area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart DerbylocalfileCompany generates no results");
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Always false, which disables id selection in createComponents, receiveEvent and
	 * renderAllowed.
	 */
	private boolean getSelectById() {
		return false;
	}
	
	public ISession getSession() {
		// Returns whatever ISession the Eclipse context holds, possibly null.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

    /**
     * Does recursive tabsheet layout builder.
     * 
     * @param cellSet the cell set
     * @param axisNo the axis no
     * @return the component
     */
	@SuppressWarnings("serial")
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		// Recursion over axisNo: with 3 axes the top tab sheet iterates axis index 2 and each tab
		// holds createTabSheet(2), a table; with 4 axes there is one more nested tab level on axis
		// index 3.
		Component component = null;
		// Only the last two axes go into a table; each further axis becomes a tab sheet level.
		if (axisNo != 2) {
		    // tabsheet is needed if more than two axes are available
		    // otherwise anything behind the second axe must be grouped in the table
			Integer axis = axisNo - 1;
			// create a new tab sheet
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// add a selected tab change listener to maintain the coordinate system
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// do nothing if non registered tab sheets do change
					if (tabSheets.containsKey(event.getTabSheet())) {
						// reset the corresponding coordinate system
						getCoordinateSystem().clear();
						// pull the corresponding coordinate system data
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows selected tabs down through nested tab sheets to the innermost one and
				// returns the coordinate list stored for its selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// store the new tabbsheet with its empty list of corresponding 
			// coordinates
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			// get the corresponding axis
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			// walk through all positions of every axis
			// initialize the counter for tab no
			int tabNo = 0;
			// Each position on this axis becomes one tab whose coordinate is its index tabNo.
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// create a concatenated caption
				for (DerivedMember member : column.getMembers()) {
					// Member captions are translated for the user's locale and joined with " / ",
					// for example "North" and "Retail" give "North / Retail".
					if (title == null) title = dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());

					else title = title+" / "+dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
				}
				// set the current coordinate
				getCoordinateSystem().set(axis, tabNo);
				// store the coordinates of the leaf entry with its corresponding tab sheet
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// Recurses with the axis index, one less than axisNo, so each deeper call handles
				// the next lower axis.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					// add the component with caption
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				// tabNo stays in step with the order tabs were added, which getCoordinates relies
				// on when it looks up the tab position.
				tabNo++;
			}
			// Each tab in the returned sheet holds the component built for the next lower axis.
			return (Component) tabsheet;
		} else {
			// At depth 2 the recursion ends in a table over the first two axes.
			return createTable(cellSet);
		}
	}

    /**
     * Adds the table for the second axis.
     * 
     * @param cellSet the cell set
     * @return the component
     */
	@SuppressWarnings("serial")
	public Component createTable(final DerivedCellSet cellSet) {
		// Each call creates a new table and adds it to tables, so nested tab sheets can produce
		// several tables sharing one view.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table for the REFRESH check in receiveEvent.
		parentUi = UI.getCurrent();
		// The returned component is this layout, not the table itself.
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

		// Data is loaded before the listeners are attached, so filling the container does not fire
		// the value change listener.
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				// A single selection is an Integer row id; a one-element collection is unwrapped;
				// anything else, including multi-element collections, leaves selection at -1.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) selection = ((Integer) value).intValue();
					}
				}
				// The key list is indexed by row, so row id 5 selects primaryListKeys.get(5).
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__DerbylocalfileCompany__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// Stored in the perspective context so other views, and createComponents on
					// the next render, can read the chosen id.
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", idObj);
					EventDispatcherEvent evnt	= new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, 
									"net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", 
									"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary alias with keys is broadcast too, using its key from the
					// same row index.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__DerbylocalfileCompany__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, 
									attribute, 
									"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);						
						}
					}
				} else {
					// No row is selected or no keys exist: the stored id is replaced and a SELECT
					// event sends out that new value.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The new id keeps the kind of the old one: the fixed string "xxx" for
						// String or UUIDHist ids, -1 for Integer ids, otherwise null.
						if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) idObj = "xxx";
						if ((idObj1 instanceof Integer)) idObj = -1;
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, 
										"net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", 
										"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
			  	  		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			  	  		log.debug("sendDeselectEvent {}", evnt);
			  	  		eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__DerbylocalfileCompany__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
												getContext().get(MPerspective.class),
												EventDispatcherEvent.EventDispatcherCommand.SELECT, 
												attribute, 
												"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
								// For the other aliases the kind of the first key in their list
								// decides which value is sent.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) idObj = "xxx";
								if ((idObj1 instanceof Integer)) idObj = -1;
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);						
							}
						}
					}
				}
				// Runs after both branches, logging the perspective's current selections.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getClass() is the anonymous listener, so getEnclosingClass() gives this view's
				// class, matching the keys read in tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					// Collapsing stores "true"; expanding removes the entry, and
					// tableSettingsByUserProperties only checks whether an entry exists.
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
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
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Maps each position to its column id, for example {0:0, 1:2, 2:1} after
						// swapping the last two columns; column ids must be Integers or the cast
						// throws.
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						// Stored under the same ".columns" key that tableSettingsByUserProperties
						// reads on the next load.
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
				// Width is stored as a string and parsed back with Integer.parseInt when settings
				// are reapplied.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		// Registers a lookup for the company id column that marks it as collapsed; each call
		// replaces the earlier entry for that key.
		attributeLookupMap.put("__DERBYLOCALFILECOMPANY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// A new container replaces the field on each call, so with several tables the field refers
		// to the last one initialised.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		// Applied after the data source is set, because visible columns and headers come from the
		// container.
		tableSettingsByUserProperties(table);
	}

	public void manageSelection(final CellSetFilterTable table) {
		// Restores the stored company selection in the table by finding its index in the primary
		// key list.
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__DerbylocalfileCompany__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// indexOf uses equals, so the stored id must be of the same type as the keys for a
			// match.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Centres the row in the viewport: index 40 with page length 15 gives first
					// index 40 - 7 = 33; a result of 0 or less leaves the scroll position
					// unchanged.
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) idObj = "xxx";
			// Same type-matched replacement as in the value change listener: "xxx" for String or
			// UUIDHist, -1 for Integer, otherwise null.
			if ((idObj1 instanceof Integer)) idObj = -1;
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, 
							"net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", 
							"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
    		evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
    		log.debug("sendDeselectEvent {}", evnt);
    		eventDispatcher.sendEvent(evnt);
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__DerbylocalfileCompany__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, 
							attribute, 
							"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
					// Other aliases take the kind of their first key to decide what value to
					// broadcast.
					idObj1 = pLKs.get(0);
					idObj = null;
					if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) idObj = "xxx";
					if ((idObj1 instanceof Integer)) idObj = -1;
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);						
				}
			}
		}
	}

	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		
		// The stored map goes from position to column id, written by the column reorder listener
		// or by the reset below.
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are applied only when their count equals the table's current
			// visible column count; otherwise they are reset.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any entry whose position differs from its column id, for example 1 to 2,
					// means the user reordered columns.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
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
			// Reset writes the identity order, for example {0:0, 1:1, 2:2} for three columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
	
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// NumberFormatException extends IllegalArgumentException, so an unparsable
					// stored width is caught here too.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if the user collapsed it before or if its header ends with
				// "__ID__"; property ids are cast to Integer and used as header indexes.
				if (collapsedColumn != null ||(((Integer) propertyId).intValue()>=0 && ((Integer) propertyId).intValue() < headers.length && headers[((Integer) propertyId).intValue()].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	
	/**
	 * checks whether a changed condition affects the query and retrieves the data and rerenders the table.
	 */
	public void dataRefresh() {
		try {
			// When called outside a request thread there is no current UI, so the first table's UI
			// is made current before any UI work.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// The container is updated in place from a limited query when possible; otherwise, or
			// with no container yet, renderData runs a full rebuild.
			if (dataSourceContainer != null && dataSourceContainer.updateContainer(getCellSet(true))) {
			} else {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Each table has its stored selection restored after the refresh.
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
		// With getSelectById false the method returns true without checking any filter.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// Optional and id filters count only when their SQL is set; every other filter
				// counts and must have selected data.
				if (filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			// Refuses rendering when a required filter is empty or when no filter counted at all.
			if (!allOptionalOrSet || cnt <= 0) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void localeChanged(Locale locale) {
		// Ignores locale changes that arrive before createView has finished.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) dataSourceContainer.setLocale(locale);
			// The view label is translated for the new locale's language tag.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "derbylocalfileCompanies"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart active = ((MPart) eclipseContext.getActive(MPart.class));
				// The active part may restrict senders through its "accepted_senders" transient
				// data; a null list accepts every sender.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) active.getTransientData().get("accepted_senders");
				if ( (event.getPerspective() == null || perspective != null && event.getPerspective().equals(perspective))
						&&
						((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) ) {
						// Ignores this view's own SELECT events, so its selection broadcasts do
						// not trigger its own rendering.
						if (!event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfileCompanies")) {
							// selectItem reports whether the event changed a filter; only then is
							// the table rendered again.
							if (filterGenerator.selectItem(event, getSelectById())) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							}
						}
 				}
			}
			break;

		case REFRESH:
			if (! event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfileCompanies")) {
				// Only the UI that built the table handles the refresh, and only for company
				// entity events.
				if (UI.getCurrent() == parentUi && topic.equals("net.pelnono.app.tester.model.entities.DerbylocalfileCompany")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
	    	}
			break;

		case DELETE:
		case SAVE:
			if (! event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfileCompanies")) {
				if (topic.equals("net.pelnono.app.tester.model.entities.DerbylocalfileCompany")) {
					datamartInstance.clearCache();
					// The cache is cleared in every case, but the table reloads only when the
					// saved or deleted id is in the current datamart result.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
	    	}
			break;

		default:
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A non-null filter is broadcast as a SELECT event named after the filter and carrying its
		// selected data.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					changedFilter.getName(), 
					"net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);				
		}
		// Refreshes the data for both a changed filter and a null argument.
		dataRefresh();
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
