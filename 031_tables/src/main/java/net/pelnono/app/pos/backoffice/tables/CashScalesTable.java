/*
 * Renders the result of a CashScales datamart query as filterable Vaadin tables inside an e4 view,
 * and keeps row selection in step with the perspective's SelectionStore and the event dispatcher.
 * createView builds the layout, datamart and filter UI; createComponents fetches a limited cell
 * set, starts a background full fetch if more rows exist, and nests tab sheets by recursion until
 * two axes remain, each leaf being a table bound through initTableData. Tables, coordinateSystem,
 * tabSheets and dataSourceContainer are shared state that each render clears and rebuilds.
 * Incoming events and filter changes end in dataRefresh, which updates the container in place or
 * falls back to renderData, then reapplies the stored selection. Selecting or clearing a row
 * stores the keys and broadcasts SELECT events, and column order, width and collapse state are
 * saved to and restored from the user's properties.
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

import net.pelnono.app.pos.backoffice.datamarts.CashScalesDatamart;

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
 * One instance acts as locale listener, event receiver and filter-change listener at once;
 * activate registers it with all three services and deactivate removes it from the same three.
 */
@SuppressWarnings("all")
public class CashScalesTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger category is the fully qualified class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+CashScalesTable.class.getName());
	/**
	 * Set only at the end of createView, so localeChanged ignores locale changes until every field
	 * it touches exists.
	 */
	private boolean initDone = false;
	/**
	 * True after a row selection was broadcast and false after a deselection; dataRefresh reads it
	 * to skip refreshes coming from another perspective while a row is selected.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * Set by createTable from the UI current at that moment; REFRESH events are handled only when
	 * the receiving thread's current UI is this one.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis, filled with zeros in createComponents; createTabSheet
	 * writes the tab number for each tab axis, the same list is handed to every
	 * CellSetIndexedContainer, and the tab-change listener swaps in the selected tab's stored
	 * coordinates.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject private IBlobService blobService;
	private long lastRefresh = 0;
	private Object lastOwner = null;
	/**
	 * Lock object that makes receiveEvent handle one event at a time for this view.
	 */
	private Object eventSynchronizer = new Object();
	
	// Datamart Instance
	private CashScalesDatamart datamartInstance;
	/**
	 * Assigned only in createView, so activate's filter-listener registration needs createView to
	 * have run by then.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; true means the limited fetch did not
	 * return every row, which makes createComponents start a full fetch in the background.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root component (a tab sheet or a table layout) currently in the data area; it is removed
	 * before a new one is added so renders do not stack.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Per-column lookups keyed by column name; initTableData registers the two ID columns as
	 * collapsed, and localeChanged pushes new locales into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet built by createTabSheet to a list holding, for each tab in tab order, a
	 * snapshot of coordinateSystem taken while that tab was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Holds the container of the most recently initialised table; dataRefresh updates only this
	 * one.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Reset to null before each fetch and filled from the cell set, so a fetch returning null
	 * leaves it null.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created in the current render; cleared at the start of each render and used for
	 * focus, locale changes, selection restore and the background refill.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * One decorator shared by all tables of the view; its locale is updated in localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;

	/**
	 * Only passes the injected parent layout, context and application to the base view; the
	 * widgets are built later in createView.
	 */
	@Inject
	public CashScalesTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the live list, so callers that clear or fill it, such as createComponents and the
	 * tab listener, change the state read by the containers.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the DTO container first, fetches from the datamart with the given limit flag and
	 * records whether rows remain; returns null when the datamart yields no cell set, which
	 * createComponents reports with a security message.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		final DerivedCellSet cellSet = datamartInstance.getResults(limited,
				getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Focuses the first table only, and does nothing before a render has created any table.
	 */
	@Focus
	public void setFocus() {
		if (tables != null) {
			if (!tables.isEmpty()) {
				tables.get(0).focus();
			}
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);
		this.eventDispatcher.addEventReceiver(this);
		this.filterGenerator.addFilterChangeListener(this);

	}

	/**
	 * Unregisters from the same three services activate registered with, before the base view
	 * tears down.
	 */
	@PreDestroy
	public void deactivate() {
		this.user.removeUserLocaleListener(this);
		this.eventDispatcher.removeEventReceiver(this);
		this.filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Order matters here: the layout manager must be initialised on the parent before the filter
	 * generator creates its filter widgets in it, and the datamart must exist before the generator
	 * that wraps it; initDone is set last so locale changes only take effect once everything is
	 * built.
	 */
	@SuppressWarnings("serial")
	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table of its context so anything resolving IE4Table from
		// that context receives this instance.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter-bar text fields wait 500 milliseconds after typing before their change is
		// applied.
		tableFilterDecorator.setTextChangeTimeout(500);

		// default views CSS class for styling all views in this application
		parent.setPrimaryStyleName("osbp");
		// default id for the root component
		parent.setId("parent");
		// stretching root view component to fill entire parent.
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		
		// datamart instance
		datamartInstance = new CashScalesDatamart();
		datamartInstance.setUser(user);
		// Caption visibility is read from the "Userinterface" configuration group under a key
		// naming this table, defaulting to false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.CashScales showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// application specific
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Before fetching, each select-by-id filter of type BY_ID or BY_HISTUUID gets its SQL from the
	 * selection stored under the matching primary's entity.attribute key; for example a stored
	 * Integer 42 gives "42", a String abc gives "'abc'" and a UUIDHist gives its id in quotes; any
	 * other type leaves empty SQL.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false, so only filter.isSelectbyid() decides here; the
			// lastIndexOf part would exclude the last filter if it ever returned true.
			if (filter.isSelectbyid() || (getSelectById() && (filters.lastIndexOf(filter) != lastindex))) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// SQL is emptied first so a filter whose key has no stored selection
							// ends up with empty SQL rather than a value from an earlier render.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore
									.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								// Any non-null stored selection forces a render, even one of an
								// unknown type whose SQL stayed empty.
								render = true;
							}
						}
					}
				}
			}
		}
		// renderAllowed returns true whenever getSelectById is false, so with this class as shown
		// the fetch below runs on every call.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// On a null cell set the translated "securityMessage" text is shown and the method
			// returns before the previous components are cleared.
			if (cellSet == null) {
				promptSecurityMessage(
						this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// clean grid views
			layoutManager.getDataArea().removeAllComponents();
			// Coordinates must start empty because one zero per axis is appended below.
			getCoordinateSystem().clear();
				tables.clear();
			
			if (cellSet != null) {
				// spawn an thread if more data is coming from server
				if (moreToLoad) {
					// refresh data which should show all results even if there was more than limit results
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							// update the ui
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										CashScalesTable.this.filterGenerator.addFilterChangeListener(CashScalesTable.this);
									}
								}
							});
						};
					};
					new Thread(backgroundFetch).start();
					// Cleared as soon as the thread starts; the next getCellSet call sets it again
					// from the datamart.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				
				// build default coordinate
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				
				// if data component is set, then remove it from data area
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				
				// A table needs rows and columns, so a cell set with fewer than two axes is only
				// logged and leaves the data area empty.
				if(cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart CashScales are needed to render CashScales");
					return;
				}
				
				// create the component and set it into the data area
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
				
			} else {
				log.error("referenced datamart CashScales generates no results");
				return;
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
	 * Returns false, which disables the select-by-id path in renderAllowed and createComponents
	 * and is the flag passed to filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}
	
	/**
	 * Looks up the session in the injected context on each call, so the result is null when the
	 * context holds none.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	// ----Grid UI rendering----------------------------------------------------

	@SuppressWarnings("serial")
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
		// Recurses on the number of axes left: for any count other than 2 it builds a tab sheet
		// over axis axisNo-1 whose tabs hold the result for axisNo-1, and at 2 it returns a table.
		// With four axes, an outer sheet over axis 3 holds sheets over axis 2 whose tabs hold
		// tables.
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets registered by createTabSheet are handled; for those the
					// shared coordinates are replaced with the innermost selected tab's snapshot.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are themselves tab sheets and returns the
				// snapshot stored for the selected tab position of the innermost sheet. With four
				// axes, outer tab 1 and inner tab 2 give [0, 0, 2, 1], because the inner sheet was
				// built while axis 3 held 1.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the tabs are built so each tab can append its coordinate snapshot.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			final DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;

			for (final DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of all members of the position with
				// " / ", e.g. Store and North become "Store / North"; it stays null for a position
				// without members.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// A copy is stored because coordinateSystem keeps changing while later tabs are
				// built; storing the live list would give every tab the final values.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	@SuppressWarnings("serial")
	public Component createTable(final DerivedCellSet cellSet) {
		// Builds one single-select table with collapsible, reorderable columns and a filter bar,
		// wraps it in its own vertical layout and returns that layout rather than the table.
		// Listeners on the table broadcast row selection and save column collapse, order and width
		// to the user's properties.
		final CellSetFilterTable table = new CellSetFilterTable();

		// remember the UI this table belongs to
		parentUi = UI.getCurrent();

		final VerticalLayout tableLayout = new VerticalLayout();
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
		
		// init data binding to table
		tables.add(table);
		initTableData(table, cellSet);

		// Item ids are used as row indexes into the datamart's primary key lists. Selecting item 3
		// with keys [101, 102, 103, 104] stores and broadcasts 104 for CashScales.id, then does
		// the same with index 3 of every other alias that has keys, under that alias's
		// entity.attribute name.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;

				Object value = table.getValue();
				// Stays -1 unless the value is an Integer or a one-element collection holding an
				// Integer, which sends the listener to the deselection branch.
				int selection = -1;
				if(value instanceof Integer) {
					selection = (Integer) value;
				} else if(value instanceof Collection<?> && ((Collection<?>)value).size() == 1){
					value = ((Collection<?>)value).iterator().next();
					if(value instanceof Integer) {
						selection = (Integer) value;
					}
				} 
				

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashScales__ID__");
				if ((selection != -1) && (!primaryListKeys.isEmpty())) {
					// send to id selection event
					
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);

					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashScales.id", idObj);
					isSelected = true;
						
					// The sender string matches the one receiveEvent compares against, so this
					// view drops its own SELECT events.
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScales");
					// add the selected id to the event
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					// fire the event
					eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()){
						if(!"__CashScales__ID__".equals(alias))
							if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								//send event, select property of 'alias' and value of idObj 
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+ "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT,
										attribute, "net.pelnono.app.pos.backoffice.tables.CashScales");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								// fire the event
								eventDispatcher.sendEvent(evnt);
							}
					}
					
				} else {
					Object idSelectedObj = SelectionStore
							.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.CashScales.id");
					// With keys present and nothing stored yet, no deselection event is sent; it
					// is sent when the key list is empty or a selection was stored before.
					if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
						// send null selection
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;

						// The value put in place of the selection follows the old value's type:
						// the fixed string "xxx" for String or UUIDHist, -1 for Integer, and null
						// otherwise, including when nothing was stored.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}

						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashScales.id", idObj);
						isSelected = false;
						
						EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScales");
						// add the deselection id to the event
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						// fire the event
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()){
							if(!"__CashScales__ID__".equals(alias))
								if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()){
									//send event, select property of 'alias' and value of idObj 
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+ "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(
											getContext().get(MPerspective.class),
											EventDispatcherCommand.SELECT,
											attribute, "net.pelnono.app.pos.backoffice.tables.CashScales");
									// No row index exists in this branch, so each alias's value
									// type is taken from its first key.
									idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if(idObj1 instanceof String || idObj1 instanceof UUIDHist)
										idObj = "xxx";
									if(idObj1 instanceof Integer)
										idObj = -1;
									
									SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
									
									evnt.addItem(EventDispatcherDataTag.ID, idObj);
									log.debug("sendDeselectEvent {}", evnt);
									// fire the event
									eventDispatcher.sendEvent(evnt);
								}
						}
					}
				}
				// The perspective's selection is dumped after every value change, whichever branch
				// ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key is the enclosing view's canonical name plus column id and ".collapsed";
				// "true" is stored when collapsed and the key is removed on expand, and
				// tableSettingsByUserProperties reads the same key on rebind.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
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
					// Saves visible position to column id, which the cast requires to be Integer;
					// dragging column 2 to the front of [0, 1, 2] stores {0=2, 1=0, 2=1} under the
					// view's ".columns" key.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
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
				// Widths are stored as decimal strings under the view name, column id and
				// ".width", and tableSettingsByUserProperties parses them back.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});


		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Each call creates a fresh container from the cell set and the shared coordinate list, binds
	 * it, adds the container's extras and then reapplies saved column settings; the same path
	 * serves the first build and the background refill.
	 */
	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		attributeLookupMap.put("__CASHSCALES__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__CASHREGISTER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	// set selection
	public void manageSelection(CellSetFilterTable table) {
		// Restores the stored CashScales id as the table's selection: its position in the primary
		// key list is the item id, and the table scrolls so the row sits about mid-page. With
		// index 40 and page length 15 the first visible row becomes 33; index 5 gives -2, so no
		// scroll happens.
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashScales__ID__");
		MPart part = getPart();

		final Object idSelectedObj = SelectionStore.
				getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.CashScales.id");
		if ((idSelectedObj != null) && (!primaryListKeys.isEmpty())) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			// Selection is set only when the table actually contains an item with that index; an
			// id not found in the keys changes nothing.
			if ((index >= 0) && (table.getItemIds().size() > 0)) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - (pl / 2);
					if (newIndex > 0)
						table.setCurrentPageFirstItemIndex(newIndex);
				}
						
				
				table.sanitizeSelection();
			}
		} else {
			// This branch runs when nothing is stored or the key list is empty, and the condition
			// here holds only when the key list is empty; a stored selection is then replaced and
			// broadcast the same way as in the table's deselection path.
			if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
				// send null selection
				Object idObj1 = idSelectedObj;
				Object idObj = null;

				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}

				SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashScales.id", idObj);
					
				EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScales");
				// add the deselection id to the event
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				// fire the event
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if(!"__CashScales__ID__".equals(alias))
					if(!pLKs.isEmpty()) {
						//send event, select property of 'alias' and value of idObj 
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName()+ "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.CashScales");
						idObj1 = pLKs.get(0);
						idObj = null;
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist)
							idObj = "xxx";
						if(idObj1 instanceof Integer)
							idObj = -1;
						
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						// fire the event
						eventDispatcher.sendEvent(evnt);
					}
				}
			} 		
		}
	}
	
	
	/**
	 * Reapplies saved column order, widths and collapse state. A saved order is used only when it
	 * has as many entries as visible columns and differs from identity: {0=0, 1=2, 2=1} with three
	 * columns applies it. A size mismatch or a rejected order rewrites the saved map as identity,
	 * e.g. {0=0, 1=1, 2=2}.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// Recreate state for visibleColumns
		Map<Object,Integer> visibleColumnsMap = (Map<Object,Integer>)user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;

			Set<Object> keySet = visibleColumnsMap.keySet();
			if(keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if(((Integer)visibleColumnKey).equals(colHash))
						continue;
					
					modifiedVisibleColumns = true;
					break;
				}
	
				if(modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch( IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored",(Throwable)e);
						resetStoredPositions = true;
					}
				}
			} 
			
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object,Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
						visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+ ".columns", visibleColumnsPositions);
			}
		} 
		for(Object visibleId : table.getVisibleColumns()){
			// A width that is not a number throws NumberFormatException, a subclass of
			// IllegalArgumentException, so it is logged and that column keeps its width.
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+ "." + visibleId.toString() + ".width");
			if(widthStr != null){
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch(IllegalArgumentException e) {
					log.debug("widthStr: {}",widthStr);
					log.error("tableSettingsByUserProperties: exception ignored",(Throwable)e);
				}
			}
		}
		String [] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			 try {
				// always collapse __ID__ columns
				if((collapsedColumn != null) || (((int)propertyId >= 0) && (((Integer) propertyId < headers.length) && headers[(Integer) propertyId].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch( IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	// ---- Event processing --------------------------------------------------

	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected, events from another perspective are ignored; a null event or
		// one without a perspective passes this check.
		if (isSelected
				&& event != null
				&& event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			// if there is a selection in a different perspective 
			// the screen is rendered in an unexpected selection context
			// refresh should ignored
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// A caller thread without a current UI borrows the first table's UI, so the Vaadin
			// calls below can find one; with no tables it stays null.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update of the current container from a limited fetch and falls
			// back to a full renderData when no container exists or the update reports false;
			// every table's selection is then reapplied, and any exception is logged with its
			// stack trace instead of being thrown.
			if ((dataSourceContainer != null)
					&& (dataSourceContainer
							.updateContainer(getCellSet(true)))) {
				// don't mind
			} else {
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
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	// return true if rendering is not restricted by entity and optional filters
	public boolean renderAllowed() {
		// With getSelectById false this returns true. Otherwise it counts set ID filters and every
		// non-ID filter, and returns true only if some were counted and the flag still holds; a
		// mandatory non-ID filter without selected data clears it, while a later ID filter with
		// SQL sets it again, so filter order affects the result.
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID){
					if(!filter.getSql().isEmpty()) {
						cnt ++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt ++;
				if(!filter.isOptional() && filter.getSelectedData().isEmpty())
					allOptionalOrSet = false;
			}
			if(allOptionalOrSet && cnt > 0)
				return true;
			else
				return false;
		} else {
			return true;
		}
	}

	/**
	 * Pushes the new locale into the decorator, every table, every column lookup and the
	 * container, then relabels the view with the translation of "CashScales".
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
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
			layoutManager.setLabelValue(dslMetadataService
					.translate(locale.toLanguageTag(), "CashScales" ));
		}
	}

	/**
	 * Handles events one at a time. SELECT is dropped when no perspective is in the context, the
	 * event's perspective differs, the active part's accepted_senders list excludes the sender, or
	 * this table sent it; otherwise, if the filter generator applies the selection and the topic
	 * is the CashRegister or CashScales id, the view rerenders.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// Check that this instance has to process the event
				MPerspective perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);

				if (perspective != null) {

					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
							.getActive(MPart.class).getTransientData()
							.get("accepted_senders");

					// check if it is the same perspective
					if (event.getPerspective() != null)
						if (perspective == null
								|| !event.getPerspective().equals(perspective))
							break;

					// ignore the event if a sender is set and mismatches
					if (allowedSenderParts != null)
						if (!allowedSenderParts.contains(event.getSender()))
							break;

					// Check if 'this' is isn't the sender
					if (event.getSender().equals(
							"net.pelnono.app.pos.backoffice.tables.CashScales"))
						break;

					// check if the filter can be modified due to event
					if (filterGenerator.selectItem(event, getSelectById())) {
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashRegister.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashScales.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				break;
			// REFRESH from other senders is handled only in the UI that created the tables and
			// only for the two entity topics: the datamart cache is cleared before refreshing so
			// the fetch reads fresh data.
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashScales")) {
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")||topic.equals("net.pelnono.app.pos.common.entities.CashScales")) {

							// clear the cache of the datamart and update UI from cellset of the datamart.
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			// For SAVE and DELETE on the two entity topics the cache is cleared in every case, but
			// a refresh runs only if the datamart contains the event's ID.
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashScales")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")||topic.equals("net.pelnono.app.pos.common.entities.CashScales")) {

						// clear the cache of the datamart and update UI from cellset of the datamart.
						datamartInstance.clearCache();
						if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))){
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Matches any dot-aligned tail of either entity name: topic "CashRegister" or
				// "entities.CashRegister" matches, while "Register" does not, because ".Register#"
				// is not a suffix.
				if ("net.pelnono.app.pos.common.entities.CashRegister#".endsWith("." + topic + "#") || "net.pelnono.app.pos.common.entities.CashScales#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	/**
	 * Broadcasts a SELECT whose topic is the filter's name and whose data is its selected values,
	 * then refreshes this view directly with the same event; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.CashScales");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			this.dataRefresh(evnt);
		}
	}
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
