/*
 * Shows the PostgreSQLPerson datamart result in a Vaadin view hosted in an Eclipse e4 workbench,
 * with filter widgets above the data. createView builds the filter UI and the shared collections.
 * createComponents then fetches a limited cell set, nests tab sheets for every axis beyond the
 * last two and puts a filterable table at each leaf, and starts a background thread to load the
 * full result when more rows exist. Row selection is stored in the perspective's SelectionStore
 * and broadcast as SELECT events. Incoming REFRESH, SAVE, DELETE and SELECT events, filter changes
 * and locale changes trigger refreshes or rebuilds. Column width, order and collapse state are
 * saved to and restored from user properties.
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

import net.pelnono.app.tester.model.datamarts.PostgreSQLPersonDatamart;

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
 * Table view showing the results of the PostgreSQLPerson datamart.
 */
@SuppressWarnings("restriction")
public class PostgreSQLPersonsTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	
	/**
	 * The logger category is the class name with the prefix "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+PostgreSQLPersonsTable.class.getName());
	

	/**
	 * Becomes true only at the end of createView; localeChanged does nothing until then, because
	 * the decorator, lookup map and layout manager it touches are still null.
	 */
	private boolean initDone = false;
	
	/** The parent. */
	private VerticalLayout parent;

	/** The parent UI. */
	private UI parentUi;

	/** The eclipse context. */
	@Inject
	private IEclipseContext eclipseContext;

	/** The user. */
	@Inject
	private IUser user;

	/** The event dispatcher. */
	@Inject
	private IEventDispatcher eventDispatcher;

	/** The coordinate system. */
	 private ArrayList<Integer> coordinateSystem;

	/** The layout manager. */
	private IViewLayoutManager layoutManager;

	/** The metadata service. */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/** The blob service. */
	@Inject
	private IBlobService blobService;

	/** The last refresh. */
	private long lastRefresh = 0;
	
	/** The model Datamart instance. */
	// create datamart instance: determines datasource and authorized columns
	private PostgreSQLPersonDatamart datamartInstance;
	
	/** The filter generator. */
	private IDatamartFilterGenerator filterGenerator;
	
	/** is more information to load in background */
	private boolean moreToLoad = false;
	
	/** The data component. */
	// further page-members
	private Component dataComponent;

	/** The must refresh. */
	private boolean mustRefresh = false;

	/** The attribute lookup map. */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** The tab sheets. */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	
	/** The data source container (IndexedContainer variant) */
	private CellSetIndexedContainer dataSourceContainer;
	
	/** The OperativeDtoContainer of result */
	private OperativeDtoContainer operativeDtoContainer;

	/** The list of tables currently filled */
	private ArrayList<CellSetFilterTable> tables;

	/** The rendering engine */
	@Inject
	private IPresentationEngine renderingEngine;

	/** The themeResourceService */
	@Inject
	private IThemeResourceService themeResourceService;
		
	/** The filterbar filter decorator **/
	private TableFilterDecorator tableFilterDecorator;
	
	/**
	 * Instantiates a new table.
	 *
	 * @param parent the parent
	 * @param context the context
	 * @param app the app
	 */
	@Inject
	public PostgreSQLPersonsTable(VerticalLayout parent, IEclipseContext context, MApplication app){
		// Only passes the arguments to the base view; the injected fields are filled after
		// construction, so none of them is used here.
		super(parent,context,app);
	}
	
	/**
	 * Gets the coordinate system.
	 *
	 * @return the coordinates
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list rather than a copy: createComponents and the tab listeners clear
		// and refill it, and each CellSetIndexedContainer is built over this same list.
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @param limited limit result for initially fast visualization
	 * @return the cellSet
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null result leaves no container from a previous fetch behind.
		operativeDtoContainer = null;
		// With limited set to true the datamart returns a reduced result for a quick first
		// display; the caller checks moreToLoad afterwards to decide whether a full fetch is still
		// needed.
		DerivedCellSet cs = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		// Read after getResults, because the datamart sets the flag during that call.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cs != null) {
			operativeDtoContainer = cs.getOperativeDtoContainer();
		}
		return cs;
	}

	/**
	 * Focuses only the first table, and does nothing before createComponents has filled the list.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}
	
	/**
	 * Registers this view for locale changes, dispatcher events and filter changes;
	 * filterGenerator is assigned only in createView, so that must have run by the time the
	 * listener is added, or the call fails with a NullPointerException.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes the same three registrations before the base view is torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table so that other code holding the context
		// can reach it.
		getContext().set(IE4Table.class, this);
		tables=new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter bar text input takes effect 500 ms after the last keystroke.
		tableFilterDecorator.setTextChangeTimeout(500); // ms
		// inherit SASS-style from PELNONO main css
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		// The layout manager owns the data area, which later receives dataComponent and the
		// security message.
		layoutManager.init(parent);
		
		this.parent = parent;

		// create datamart instance: determines datasource and authorized columns
		datamartInstance = new PostgreSQLPersonDatamart();
		datamartInstance.setUser(user);

		// createUIFilters places one filter widget per datamart filter into the layout manager,
		// before any data is fetched.
		filterGenerator = new DatamartFilterGenerator(datamartInstance,getContext(),false,10);
		filterGenerator.createUIFilters(layoutManager);

		// These collections must exist before createComponents, createTabSheet and initTableData
		// run, since all of them write to them.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		initDone = true;
	}
	
	/**
	 * Creates the components of the view.
	 */
	@Override
	public void createComponents() {
		// render becomes true when a stored selection supplied an id filter value; otherwise
		// renderAllowed decides whether there is enough filter input to fetch data.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById always returns true, a filter qualifies if it is marked
			// selectbyid or is not the last filter; with three filters, the ones at index 0 and 1
			// always qualify and the one at index 2 only when marked.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary dp : datamartInstance.getPrimaryList().values()) {
						// Matches a primary key's fully qualified entity name against the filter's
						// short name, so "a.b.Person" matches the filter entity "Person".
						if (dp.getEntityName().endsWith("."+filter.getEntityName())) {
							// Cleared first so that a missing or unsupported selection leaves the
							// filter empty.
							filter.setSql("");
							String key = dp.getEntityName()+"."+dp.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
							// An Integer id is written bare and a String or UUIDHist id is quoted,
							// so 42 gives 42 and "abc" gives 'abc'; any other type gives an empty
							// SQL value but still sets render.
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer)idSelectedObj).toString());
								}
								else if (idSelectedObj instanceof String) {
									filter.setSql("'"+((String)idSelectedObj)+"'");
								}
								else if (idSelectedObj instanceof UUIDHist){
									filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
								}
								else {
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}
		if (render || renderAllowed()) { 
			// First fetch is limited so the table shows quickly.
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is treated as missing authorization: a translated security message
			// goes into the data area and the view is left as it was.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());
				return;
			}

			// Everything is cleared before rebuilding, because createTable appends to tables and
			// the coordinate list is refilled below.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
				
			if (cellSet != null) {
				// When the limited fetch left rows out, a separate thread loads the full result
				// and then swaps it into every table.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// Blocks only the worker thread until the complete result is
							// available.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos()); // wait for whole result
							// Changes to Vaadin components from the worker thread go through
							// UI.access, which runs them under the session lock.
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (CellSetFilterTable table : tables) {
										// initTableData replaces the data source container, so
										// manageSelection then reapplies the stored selection to
										// the new rows.
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(PostgreSQLPersonsTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset right away so that later code in this method does not start a second
					// background fetch.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				
				// One zero per axis: every axis starts at its first position; createTabSheet
				// overwrites the entries of the tab axes as it builds the tabs.
				for (int axis=0; axis<cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// A table needs two axes, columns and rows; with fewer, the error is logged and
				// the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart PostgreSQLPerson are needed to render PostgreSQLPersons");
					return;
				}
				
				// Passes the total axis count; createTabSheet counts it down until two axes
				// remain.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// Ratio 1 lets the data component take all vertical space left by the filters.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart PostgreSQLPerson generates no results");
			}
		}
	}
	
	/**
	 * Manual input has no effect on this view.
	 */
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	/**
	 * A DTO passed in as input is ignored.
	 */
	@Override
	public void setInput(Object dto){
	}

	/**
	 * Select by id has priority even if there are other filters set
	 */
	private boolean getSelectById() {
		// Always true, so createComponents treats every non-last filter as a select-by-id
		// candidate and renderAllowed always checks the filters.
		return true;
	}

	/**
	 * Gets the session.
	 *
	 * @return the session
	 */
	public ISession getSession() {
		// Reads the session from the injected context; the result is whatever the context holds,
		// null if nothing is registered.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Creates the tab sheet.
	 *
	 * @param cellSet the cell set
	 * @param axisNo the axis no
	 * @return the component
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		// Recurses over the axes from the highest down: for axisNo n greater than 2 it builds a
		// tab sheet over axis n-1 whose tabs each hold the structure for n-1 axes; at 2 it returns
		// a table. With four axes the top sheet has tabs over axis 3, each holding a sheet over
		// axis 2, each holding a table built from axes 0 and 1.
		Component component = null;
		// the last two axes are rendered as a table, every further axis as a tab sheet
		if (axisNo != 2) {
			
			Integer axis = axisNo - 1;
	
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change, the shared coordinate system is replaced by the coordinates saved
			// for the selected tab, following nested sheets down to the selected leaf tab.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends while the selected tab is itself a TabSheet; at a leaf, the tab's
				// position is used as an index into the coordinate snapshots stored for that
				// sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet)tabsheet.getSelectedTab());
				}
			});
	
			// The snapshot list is registered under this sheet so the listener can find it; its
			// entries are added in the same order as the tabs.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			// Create a tab for each position in the dimension
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Joins the translated captions of the position's members with " / ", so members
				// captioned A and B give the title "A / B".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());						
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());						
					}
				}
				// The coordinate for this axis is set before recursing so that nested sheets and
				// tables are built for this tab's position.
				getCoordinateSystem().set(axis, tabNo);
				
				// remember the coordinates of this tab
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
		}
		// Base case: the last two axes become a table.
		return createTable(cellSet);
	}

	
	/**
	 * Creates the table.
	 *
	 * @param cellSet the cell set
	 * @return the component
	 */
	public Component createTable(DerivedCellSet cellSet) {
		// Each table is added to tables so that refresh, locale change, focus and the background
		// load reach it.
		final CellSetFilterTable table = new CellSetFilterTable();
		// receiveEvent compares the current UI with this one before reacting to REFRESH events.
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
		tables.add(table);
		
		// Data is loaded before the listeners are attached, so filling the container does not go
		// through the selection handler.
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				// In single-select mode the value is the row index as an Integer; a collection
				// holding exactly one Integer is accepted too, and anything else counts as no
				// selection (-1).
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}
				// The key list of the person id alias is indexed by row, so the row index selects
				// the id of the chosen row.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PostgreSQLPerson__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",
					"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// send selection events for all other primary keys of the selected row
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__PostgreSQLPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id");
					// Deselection is published only when there are no keys at all or a selection
					// was stored before, so repeated empty selections do not send events again.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The placeholder follows the type of the stored id: "xxx" for a String or
						// UUIDHist, -1 for an Integer, null otherwise.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",
						"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// send event for deselection of all other primary keys
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__PostgreSQLPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute,
								"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
								// The first key of the alias decides which placeholder type is
								// sent for it.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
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
	
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The anonymous class's enclosing class is this view, so the key has the form
				// "<view class>.<column id>.collapsed", the same key tableSettingsByUserProperties
				// reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true" and expanding removes the entry, so only
						// collapsed columns are recorded.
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
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Records position to column id; visible columns [2, 0, 1] give {0=2, 1=0,
						// 2=1}.
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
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
				// The width is stored as a string under "<view class>.<column id>.width" and
				// parsed again on restore.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width", String.valueOf(width));
			}
		});
	
		table.setImmediate(true);
		// The wrapping layout is returned, not the table itself.
		return tableLayout;
	}
	
	/**
	 * Init table data.
	 *
	 * @param table the table
	 * @param cellSet the cell set
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		
		// The two id columns get lookups marked as collapsed columns; both entries are replaced on
		// every call so they carry the current locale.
		attributeLookupMap.put("__POSTGRESQLCOMPANY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__POSTGRESQLPERSON__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");
		// Each call creates a new container over the cell set and the live coordinate list, and
		// only the latest one is kept for dataRefresh and localeChanged.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// User settings are applied after the container is set, because the visible columns come
		// from the container.
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * set the selection of the actual part according to context.
	 * if nothing can be selected, send deselection events
	 * for this and all other primary keys.
	 *
	 * @param table the table
	 */
	public void manageSelection(CellSetFilterTable table) {
		// Reapplies the selection stored in the perspective context; if the stored id cannot be
		// used, deselection events are sent as in the value change listener.
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PostgreSQLPerson__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id");
		if ((idSelectedObj != null) && (!primaryListKeys.isEmpty())) {
			// The position of the stored id in the key list is also the table's item id.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if ((index >= 0) && (table.getItemIds().size() > 0)) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so that the selected row sits near the middle of the page: index 40
					// with page length 15 gives 33, while index 5 gives -2 and no scrolling.
					int newIndex = index - pl/2;
			        if (newIndex > 0) {
			        	table.setCurrentPageFirstItemIndex(newIndex);
			        }
				}
				// Runs whenever the id was found and the table has rows, whether or not the item
				// could be selected.
				table.sanitizeSelection();
			}
		} else {
			// Same rule as in the value change listener: deselection is sent only when there are
			// no keys or an id was stored.
			if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				} 
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				} 
				SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(
				(MPerspective) getContext().get(MPerspective.class),
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.tester.model.entities.PostgreSQLPerson.id",
				"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);

				eventDispatcher.sendEvent(evnt);
				// send event for deselection of all other tables / trees as well as other selections

				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__PostgreSQLPerson__ID__".equals(alias) && (!pLKs.isEmpty())) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(
						(MPerspective) getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						attribute,
						"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
						// The first key of each other alias decides the placeholder type sent for
						// that alias.
						idSelectedObj = pLKs.get(0);
						idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						} 
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						} 
						SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);

						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}
	
	/**
	 * Sets the last table setting.
	 *
	 * @param table the new table setting
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		
		// The stored map holds column position to column id, as written by the column reorder
		// listener.
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();

			// Stored positions are applied only when their count matches the current visible
			// columns; an identity mapping such as {0=0, 1=1} leaves the order as it is.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						// A stored map such as {0=1, 1=0} differs from identity, so its values
						// become the new visible column order; a rejected order makes the
						// positions reset.
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			
			if (resetStoredPositions) {
				// stored positions don't fit
				// reset them
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				// The saved positions are replaced with identity, e.g. {0=0, 1=1, 2=2} for three
				// columns, so the next restore matches.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0; i<visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);
			}
		}
		
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr != null) {
				// set last width
				try {
					// A stored width that is not a number raises NumberFormatException, an
					// IllegalArgumentException, so it is logged and the column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
			try {
				// A column is collapsed if the user collapsed it or if its header ends with
				// "__ID__"; the header check applies only when the Integer property id lies within
				// the header array.
				if (collapsedColumn != null || 
					((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}
	
	/**
	 * Data refresh -> create or refresh table data.
	 */
	public void dataRefresh() {
		try {
			// When called outside a request, as from event delivery, the UI of the first table is
			// made current so that UI-bound code can run.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// First tries to update the existing container in place from a limited fetch; if there
			// is no container or it refuses the update, the whole view is rebuilt.
			if ((dataSourceContainer == null) || (!dataSourceContainer.updateContainer(getCellSet(true)))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// The selection is reapplied to each table after its rows have changed.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any failure is logged with its stack trace and not rethrown, so the caller, often an
			// event handler, continues.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	

	/**
	 * Counts filters that need a value. An id filter counts only when its SQL is set, optional
	 * non-id filters are skipped, and every other filter counts and must have selected data.
	 * Rendering proceeds only if at least one filter counted; with only optional filters and no id
	 * set, cnt stays 0 and the result is false.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			// guard length of needed filter-fields
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.isOptional() || (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}

				cnt++;
				if (filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
				} 
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			// Passes the new locale to the filter decorator, every table, every attribute lookup
			// and the current container, then retranslates the view label.
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table: tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "PostgreSQLPersons"));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		// refresh events for Part
		switch (event.getCommand()) {
		case REFRESH:
			// Events sent by this view are ignored. A refresh runs only in the UI that built the
			// tables, and only for the company or person entity topics.
			if (!(event.getSender().equals("net.pelnono.app.tester.model.tables.PostgreSQLPersons"))) {
				if (UI.getCurrent()==parentUi) {
					if (topic.equals("net.pelnono.app.tester.model.entities.PostgreSQLCompany") || topic.equals("net.pelnono.app.tester.model.entities.PostgreSQLPerson")) {
						// PostgreSQLPerson Dto-object was changed in database 
						// cached objects in cache may be expired
						datamartInstance.clearCache();
						dataRefresh();
					}
				}
			}
			break;
		case SAVE:
		case DELETE:
			if (!(event.getSender().equals("net.pelnono.app.tester.model.tables.PostgreSQLPersons"))) {
				if (topic.equals("net.pelnono.app.tester.model.entities.PostgreSQLCompany") || topic.equals("net.pelnono.app.tester.model.entities.PostgreSQLPerson")) {
					// PostgreSQLPerson Dto-object was changed in database 
					// cached objects in cache may be expired
					datamartInstance.clearCache();

					// After a save or delete, the view is refreshed only if the id carried by the
					// event is in the datamart's data.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				if (
						((event.getPerspective()==null) || (perspective==null) ||
								event.getPerspective().equals(perspective)) &&
						(
						   ((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())) ||
						   (allowedSenderParts == null)
						) && 
						// do not consider own selects
						!(event.getSender().equals("net.pelnono.app.tester.model.tables.PostgreSQLPersons")) && 
						filterGenerator.selectItem(event, getSelectById())) {
					log.debug("case SELECT - sender:{}", event.getSender());
					renderData();
				}
			}
			break;
		default:
		}
	}
	
	/**
	 * filterChange method.
	 *
	 * @param changedFilter the changed filter
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			// A filter change is broadcast as a SELECT event whose topic is the filter name and
			// whose data is the filter's selected values.
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.PostgreSQLPersons");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		// The view is refreshed even when no filter is given.
		dataRefresh();
	}

	/**
	 * Accessors for lastRefresh, which starts at 0 and is changed only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
