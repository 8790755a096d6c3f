/*
 * Shows the rows of a fee-group datamart as Vaadin filter tables inside an e4 part and keeps them
 * in step with selections and data changes from other parts. createView builds the layout, the
 * datamart and the filter controls. createComponents fetches a limited cell set, nests one tab
 * sheet for every axis beyond the second with a table at the innermost level, and may load the
 * full result on a background thread. A row selection is written to the perspective's
 * SelectionStore and broadcast as SELECT events, while incoming events and filter changes lead to
 * renderData or dataRefresh. Column order, width and collapse state are saved to and restored from
 * user properties. coordinateSystem holds one index per axis and is shared by the tab sheets, the
 * container and the tab-change listener.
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

import net.pelnono.app.pos.backoffice.datamarts.FeeGroupDatamart;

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
 * Serves at once as the e4 table, a locale listener, a synchronizing event receiver and a filter
 * change listener; activate registers the last three and deactivate removes them.
 */
@SuppressWarnings("all")
public class FeeGroupTable extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name is "tables." followed by the class name, so table logging can be configured
	 * under one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			+ FeeGroupTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing before then, because the
	 * decorator, layout manager and lookup map it touches are built there.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row and false after a deselect; dataRefresh uses it to ignore
	 * refreshes from other perspectives while a row is selected.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are handled only when
	 * they arrive on this same UI.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell-set axis; createTabSheet writes the tab axes and stores copies per
	 * tab, and each container is built on this same list.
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
	 * Lock for receiveEvent, so that events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	private FeeGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet; when true after the limited fetch,
	 * createComponents starts the full background load and clears it.
	 */
	private boolean moreToLoad = false;

	/**
	 * The tab sheet or table layout now in the data area; it is removed before a new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by column name; initTableData adds the ID column lookup and
	 * localeChanged updates every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate list per tab, in tab order, so a tab position can be
	 * turned back into coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the table initialized last; dataRefresh first tries to update it in place
	 * before a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by the current render; createComponents clears it before building new
	 * ones.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public FeeGroupTable(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the shared list itself, so callers see the changes made by createTabSheet and the
	 * tab-change listener.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Returns a fully generated CellSet with all data for display
	 * 
	 * @param limited
	 * @return
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null cell set leaves no container from an earlier fetch behind.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,
				getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		// Read after every fetch; a limited fetch that did not get all rows sets it to true.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focuses the first table only, and does nothing when no table has been built yet.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned in createView, so that method must have run before the
		// listener registration below can succeed.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// clean up e4 listeners
		user.removeUserLocaleListener(this);
		// Removes the listeners that activate registered before the view is destroyed.
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(final VerticalLayout parent) {
		// Publishes this view in the context under IE4Table so other components can find the
		// table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// The filter bar waits 500 ms after typing stops before applying a text filter.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);
		this.parent = parent;
		this.datamartInstance = new FeeGroupDatamart();
		this.datamartInstance.setUser(user);

		// The caption flag is read from the user interface configuration and defaults to false
		// when the key is missing.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean("Userinterface",
						"Table net.pelnono.app.pos.backoffice.tables.FeeGroup showCaption", false);
		this.filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption, 10);
		// Filter controls are created in the layout before any data is fetched, so their
		// selections can constrain the first query.
		this.filterGenerator.createUIFilters(layoutManager);
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * *
	 * Create Table components from Datamart data
	 * 
	 * This method gets called each time a new dataset is fetched from the
	 * Datamart
	 */
	public void createComponents() {
		
		// Becomes true when a by-id filter took a selected id from the perspective; rendering then
		// goes ahead even if renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance
				.getFilters();
		// lastindex only matters together with getSelectById, which always returns false here, so
		// only filters flagged isSelectbyid take part.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if ((filter.isSelectbyid()||(getSelectById()&&filters.lastIndexOf(filter)!=lastindex))
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID||filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance
						.getPrimaryList().values()) {
					// A primary matches when its qualified entity name ends with a dot plus the
					// filter's entity name, e.g. filter entity "FeeGroup" matches "a.b.FeeGroup".
					if (primary.getEntityName().endsWith(
							"." + filter.getEntityName())) {

						// Reset first so that a filter with no stored selection for this primary
						// ends up with empty SQL.
						filter.setSql("");
						String key = primary.getEntityName()
								+ "." + primary.getAttributeName();
						// The key has the form entity name plus "." plus attribute, the same form
						// the value change listener uses when it stores a selection.
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key); 
						if (idSelectedObj!=null){
							// An Integer goes in unquoted, e.g. 42 gives "42"; a String or
							// UUIDHist id is quoted, e.g. abc gives "'abc'"; any other type leaves
							// empty SQL but still sets render.
							if(idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if(idSelectedObj instanceof String) {
								filter.setSql("'"+(String) idSelectedObj+"'");
							} else if(idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
							} else  {
								filter.setSql("");
							}

							render =true;
						}
					}
				}
			}
		}
		if (!render && !renderAllowed()) {
			return;
		}
		// A limited fetch first, so the first rows show quickly; the rest may follow in the
		// background below.
		final DerivedCellSet cellSet = getCellSet(true);
		if (cellSet == null) {
			// A null cell set shows the translated security message in the data area and leaves
			// the old components in place.
			promptSecurityMessage(
					dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			return;
		}

		// Old components, coordinates and tables are cleared before anything new is built.
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();
		
		if (cellSet != null) {

			if (moreToLoad) {
				// The full result is fetched off the request thread; the tables are then changed
				// inside UI.access so the update runs under the session lock.
				Runnable backgroundFetch = new Runnable() {

					@Override
					public void run() {

						// Run the task in a background thread
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false,
								getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

						//make UI update explicity
						UI.getCurrent().access(new Runnable() { public void run() {
						// Every table built by this render gets the full data and has its stored
						// selection applied again.
						operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
						for (final CellSetFilterTable table : tables) {
							initTableData(table, cellSetAll);
							manageSelection(table);
							filterGenerator
									.addFilterChangeListener(FeeGroupTable.this);
						}
						} });
					}

				};
				new Thread(backgroundFetch).start();
				// Cleared right away so that a later fetch decides again whether a background load
				// is needed.
				moreToLoad = false;
			} else {
				// Without a background load the listener is registered here; the background task
				// registers it after its own update.
				filterGenerator.addFilterChangeListener(this);
			}
		}

		if (cellSet != null) {
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				// One zero per axis is needed before createTabSheet calls set on the tab axes.
				getCoordinateSystem().add(0);
			}

			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// With fewer than two axes there are no rows and columns to show, so the data area
			// stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart FeeGroup are needed to render FeeGroup");
				return;
			}
			// E.g. 3 axes give one tab sheet over axis 2 with a table in every tab, while 2 axes
			// give a single table.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
			}
		} else {
			log.error("referenced datamart FeeGroup generates no results");
		}
	}

	/**
	 * Manual input and DTO input are not used by this table, so both overrides do nothing.
	 */
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(final Object dto) {
	}

	/**
	 * Always false in this class; it turns off the select-by-id branches in createComponents and
	 * renderAllowed and is passed on to filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}

	@Override
	public ISession getSession() {
		// Taken from the injected context, so it is null when no session was placed there.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * axisNo is the number of axes still to lay out; above 2 it builds tabs over axis axisNo-1 and
	 * recurses, e.g. 4 axes give tabs over axis 3 holding tab sheets over axis 2 holding tables.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet,
			Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here are handled; the coordinate system is replaced by
					// the stored copy for the selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(
								getCoordinates(event.getTabSheet()));
					}
				}

				private java.util.Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					// When the selected tab is itself a tab sheet, the lookup descends into it
					// until it reaches a tab that holds a table.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}

			});

			// Registered before the tabs are added, so the list below fills in tab order and list
			// index equals tab position.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The title joins the translated captions of all members with " / ", e.g. captions
				// A and B give "A / B".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), member.getCaption());
					} else {
						title += " / " + 
								dslMetadataService.translate(user.getLocale()
										.toLanguageTag(), member.getCaption());
					}

				}

				// The tab axis is set to this tab's number before the copy is stored and before
				// recursing, so nested tabs and tables see the full coordinates.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				// Counts tabs so that tabNo matches the position given by getTabPosition in the
				// listener.
				tabNo++;

			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Builds one filterable table inside a vertical layout, registers it, fills it and installs
	 * listeners that broadcast selections and store layout changes; the layout, not the table, is
	 * returned.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that receiveEvent can tell whether a REFRESH comes from the UI that owns
		// these tables.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		
		// Enable immediate updates for fast feedback
		table.setImmediate(true);
	

		// disallow multi selection
		table.setMultiSelect(false);

		// enable resize and reorder of columns by user
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);

		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);

		// apply settings in the decorator
		table.setFilterBarVisible(true);

		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);

		// Registered before the data is set, so the background load and setFocus can reach this
		// table.
		tables.add(table); // add table to tables

		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(
					com.vaadin.data.Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				// receiver
				String target = null;
				// -1 stands for no row; only an Integer value or a one-element collection holding
				// an Integer gives a row index.
				int selection = -1;
				Object value = table.getValue();
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection
						&& ((Collection<Object>) value).size() == 1) {
					value = ((Collection<Object>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}

				}
				// The primary key list is row-aligned, so the selected row index picks that row's
				// id directly.
				List<Object> primaryListKeys = datamartInstance
						.getPrimaryListKeys("__FeeGroup__ID__");
				if (selection != -1
						&& !(primaryListKeys.isEmpty())) {

					MPart part = getPart();
					Object idObj = primaryListKeys
							.get(selection);
					// Removing before putting replaces any earlier stored id for this key.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", null); 
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", idObj);
					isSelected = true;
					// The SELECT event names the FeeGroup id attribute as topic and this table as
					// sender, and carries the id so receivers can filter.
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.FeeGroup.id",
							"net.pelnono.app.pos.backoffice.tables.FeeGroup");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
											
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					
					// Every other primary that has keys gets the id from the same row, stored and
					// broadcast under its own entity and attribute key.
					for(String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__FeeGroup__ID__".equals(alias)
								&& !(datamartInstance.getPrimaryListKeys(alias).isEmpty())) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(); 
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.pos.backoffice.tables.FeeGroup");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
 						}
					}
				} else {
					// The deselect path runs when there are no keys at all or when an id was
					// stored earlier, so other parts drop their filters.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.FeeGroup.id"); 
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						// deselect by storing a dummy id of the same kind
						Object idObj = null;
						// A dummy of the same kind replaces the id: Integer gives -1, String or
						// UUIDHist gives "xxx", and any other type gives null.
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist) { 	
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", idObj);
						isSelected = false;		
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.FeeGroup.id",
								"net.pelnono.app.pos.backoffice.tables.FeeGroup");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for(String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__FeeGroup__ID__".equals(alias)
									&& !(datamartInstance.getPrimaryListKeys(alias).isEmpty())) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(); 
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute,
										"net.pelnono.app.pos.backoffice.tables.FeeGroup");
								// With no row selected, the kind of dummy is taken from the first
								// row's key of that alias.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if(idObj1 instanceof String || idObj1 instanceof UUIDHist) { 							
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
				// Logs the perspective's stored selections after every change.
				SelectionStore.dumpSelectionOfPerspective(getPart());	
			}

		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Inside this anonymous class getEnclosingClass gives FeeGroupTable, so the key
				// matches the one tableSettingsByUserProperties builds with this.getClass().
				String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName()
						+ "."
						+ columnId.toString()
						+ ".collapsed";

				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// A collapsed column stores "true"; expanding it removes the key, so a
						// missing key means not collapsed.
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
				String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					// Maps position to column id, e.g. moving column 2 to the front gives {0=2,
					// 1=0, 2=1}.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source)
							.getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i,
								(Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this
								.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey,
								visibleColumnsPositions);
					}
				}

			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The new width is stored as a string under the column's ".width" key and read
				// back when the table is set up again.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName()
								+ "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);

		// The layout holding the table is returned, and createTabSheet places it in a tab or in
		// the data area.
		return tableLayout;
	}

	public void initTableData(final CellSetFilterTable table,
			final DerivedCellSet cellSet) {
		// lookups for foreign key attributes
		attributeLookupMap
				.put("__FEEGROUP__ID__", new PropertyLookup(themeResourceService,
						dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true)
				);

		log.debug("initTableData");

		// A new container is built on every call from the given cell set and the shared coordinate
		// list, and it replaces dataSourceContainer.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// User column settings are applied last, after the container has set up the columns.
		tableSettingsByUserProperties(table);
	}
	
	
	/**
	 * This method tries to set the selection for the filtered topic using the SelectionStore inside the perspective
	 * context.
	 * 
	 * @param table
	 */
	public void manageSelection(CellSetFilterTable table) {
		// Applies the perspective's stored FeeGroup id to the table; when there are no primary
		// keys it stores and broadcasts dummy ids instead.
		List<Object> primaryListKeys = datamartInstance
				.getPrimaryListKeys("__FeeGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore
				.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id");
	
		if (idSelectedObj!=null && !primaryListKeys.isEmpty()) {
			// The row id in the table equals the index in the primary key list; an id that is not
			// found leaves the table unchanged.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0) {
				// Valid selection
				if (table.getItemIds().size() > 0) {
					if(table.containsId(index)) {
						table.setValue(index);
						int pl  = table.getPageLength();
						// Scrolls so the selected row sits about mid-page, e.g. page length 15 and
						// row 40 give first item 33; rows in the first half-page keep the current
						// position.
						int newIndex= index - pl/2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has rows, even when the stored index is not among
					// them.
					table.sanitizeSelection();
				}

			}

		} else if (primaryListKeys.isEmpty() || idSelectedObj!=null) {
			
			// Reached only when the primary key list is empty, since a stored id with a non-empty
			// list is handled above; a null stored id then stores null.
			Object idObj1 = idSelectedObj;
			// deselect by storing a dummy id of the same kind
			Object idObj =null;
			if(idObj1 instanceof String|| idObj1 instanceof UUIDHist) { 	
				idObj = "xxx";
			}
			if(idObj1 instanceof Integer){
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", null); 
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.FeeGroup.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.FeeGroup.id",
						"net.pelnono.app.pos.backoffice.tables.FeeGroup");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
				// Every other alias with keys is reset to a dummy of the same kind as its first
				// key and announced with its own SELECT event.
				for( String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ("__FeeGroup__ID__".equals(alias) || pLKs.isEmpty()) {
						continue;
					}
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName(); 
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.pos.backoffice.tables.FeeGroup");
					idObj1 = pLKs.get(0);
					idObj = null;
					if(idObj1 instanceof String || idObj1 instanceof UUIDHist) { 							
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
			return;
		}
		return;
	}

	/**
	 * Applies the column arrangements from user properties or set defaults
	 * @param table
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// The stored map runs from position to column id and is written by the reorder listener.
		Map<Object, Integer> visibleColumnsMap = user
				.getColumnUtil()
				.getVisibleColumns(
						this.getClass().getCanonicalName() + ".columns");
		// columns order
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			//Check consistency
			if(keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = (Object[]) visibleColumnsMap
								.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error(
								"tableSettingsByUserProperties: exception ignored",
								e);
						// A column order the table rejects is replaced by the identity order
						// below.
						resetStoredPositions=true;
					}
				}
			}
			//heal columns
			if (resetStoredPositions) {
				String propertyKey;
				Map<Object, Integer> visibleColumnsPositions;
				Object[] visibleColumns;
				log.debug("resetStoredPositions for table {})", this
						.getClass().getCanonicalName());
				propertyKey = this.getClass().getCanonicalName() + ".columns";
				visibleColumnsPositions= new HashMap<Object, Integer>();
				visibleColumns = table.getVisibleColumns();
				// The identity order, e.g. three columns give {0=0, 1=1, 2=2}, is stored over the
				// earlier entry.
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i,i);
				}
				user.addToProperties(propertyKey, visibleColumnsPositions);
			}
		}

		// columns width
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user
					.getColumnUtil()
					.getColumnWidth(
							this.getClass().getCanonicalName() + "."
									+ visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A non-numeric width throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored",
							e);
				}
			}
		}

		// columns collapsed
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource()
				.getContainerPropertyIds()) {
			String collapsedColumn = user
					.getColumnUtil()
					.getColumnCollapsed(
							this.getClass().getCanonicalName() + "."
									+ propertyId + ".collapsed");
			// if no user property stored, apply defaults:
			// - id columns are collapsed automatically
			try {
				// Any stored value collapses the column; with none, columns whose header contains
				// "__ID__" are collapsed.
				if (collapsedColumn != null
						|| ((Integer) propertyId >= 0
								&& (Integer) propertyId < headers.length && headers[(Integer) propertyId]
								.contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error(
						"tableSettingsByUserProperties: exception ignored for column '{}'",
						collapsedColumn, e);
			}
		}
	}

	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected, events from a different perspective do not reload the data.
		if (isSelected && event != null && event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}

		try {
			// we have to set the UI in case we have a pure TimerService handler
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// getCellSet runs only when a container exists; when there is none or it cannot update
			// in place, renderData does a full render.
			if (dataSourceContainer == null
					|| !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				// Selection is applied again after the update, because row indexes may have moved.
				manageSelection(table);
			}
		} catch (Exception e) {
			// Failures are logged with their stack trace and not rethrown, so an event handler
			// keeps running.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
		
	}

	@Override
	public boolean renderAllowed() {
		// With getSelectById false this always returns true; otherwise at least one filter must
		// count, and a by-id filter with SQL sets the flag back to true.
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() != DatamartFilter.FilterType.BY_ID&&filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet =false;
					}
				} else if((filter.getType() == DatamartFilter.FilterType.BY_ID||filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) 
						&& !filter.getSql().isEmpty()) {
					allOptionalOrSet =true;
					cnt++;
				}
			}
			if (allOptionalOrSet&&cnt>0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * UserLocaleChangeEventListener callback, which applies the new locale
	 * to the UI
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			// Decorator, tables, lookups and container all get the new locale before the label is
			// translated again.
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			// labels
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "FeeGroup"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Events are handled one at a time under the shared lock.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// This table is the selection receiver for filters and other values,
				// either from the same perspective or from different perspectives
				// than the sender, if the active part accepts the sender by accepted_senders
				{
					MPerspective perspective = eclipseContext
							.get(MPerspective.class);
					if (perspective != null) {
						
						ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						// Events from another perspective are skipped, and so are senders missing
						// from the active part's accepted_senders list when that list exists.
						if(event.getPerspective()!=null && (perspective==null || !event.getPerspective().equals(perspective)) 
								|| (allowedSenderParts==null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts!=null ){
							break;
						}
						// This table's own SELECT events are ignored, since it sent them.
						if( event.getSender().equals("net.pelnono.app.pos.backoffice.tables.FeeGroup")) {
							break;
						}
						Boolean isTrue = false;
						// The filter generator applies the selection; a render follows only when
						// it accepts it and the topic is the FeeGroup id attribute.
						if (filterGenerator.selectItem(event, getSelectById())) {
							isTrue = isTrue
									|| topic.equals("net.pelnono.app.pos.common.entities.FeeGroup.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							} 
						}
					}
				}
				break;

			case REFRESH:
				if (!event.getSender().equals(
						"net.pelnono.app.pos.backoffice.tables.FeeGroup")) {
					// Only the UI that built these tables handles the refresh, and only for the
					// FeeGroup entity topic.
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup")) {
									datamartInstance.clearCache();
									dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.FeeGroup")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup")) {
						// The cache is cleared for any save or delete of the entity, but data is
						// reloaded only when the changed id is among the datamart's rows.
						datamartInstance.clearCache();
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				} 
				break;
			case FINISHED:
					// Matches topics that are trailing dotted segments of the entity name, e.g.
					// "FeeGroup" or "entities.FeeGroup"; the full name needs a leading dot and so
					// does not match.
					if ("net.pelnono.app.pos.common.entities.FeeGroup#"
							.endsWith("." + topic+"#")) {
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
		// Handle filter changes by Datamart and render the new data from
		// filtered query
		if (changedFilter!=null) {
			// A changed filter is broadcast as SELECT with the filter name as topic and its
			// selected data, then the table reloads itself with that event.
			MPerspective perspective = eclipseContext.get(MPerspective.class); 
			
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.FeeGroup");
			evnt.addData(changedFilter.getSelectedData());
			
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			
			dataRefresh(evnt);
		}
	}

	/**
	 * Only these two accessors read or write lastRefresh in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
