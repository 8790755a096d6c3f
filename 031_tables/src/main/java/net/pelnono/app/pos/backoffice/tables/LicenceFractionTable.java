/*
 * Shows the LicenceFraction datamart's cell set as a filterable Vaadin table inside an Eclipse e4
 * part, and nests tab sheets when the cell set has more than two axes. createView builds the
 * layout, the filter controls and the datamart. createComponents then fetches a limited cell set
 * and builds the tables through createTabSheet and createTable; when rows were left out, it
 * fetches the full set on a background thread. A row selection is stored in the perspective's
 * SelectionStore and broadcast as a SELECT event. receiveEvent reacts to other parts' SELECT,
 * REFRESH, SAVE, DELETE and FINISHED events by re-rendering or by calling dataRefresh, and column
 * order, widths and collapsed state are kept per user in the IUser properties.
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

import net.pelnono.app.pos.backoffice.datamarts.LicenceFractionDatamart;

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
public class LicenceFractionTable extends AbstractHybridVaaclipseView
    implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables."+LicenceFractionTable.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * lookup map and layout manager it touches are created there.
	 */
	private boolean initDone = false;
	/**
	 * True after this view published a row selection and false after it published a deselection;
	 * while true, dataRefresh ignores events from other perspectives.
	 */
	private boolean isSelected = false;

	// generated views
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; receiveEvent handles REFRESH only
	 * when it is called on this same UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one entry per cell-set axis, each the chosen position index on that axis.
	 * createComponents fills it with zeros, createTabSheet sets the tab-axis entries while
	 * building, and a tab change restores it from tabSheets.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject 
	private IBlobService blobService;
	
	private long lastRefresh = 0;
	private Object lastOwner;
	private Object eventSynchronizer = new Object();

	private LicenceFractionDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet when the limited fetch did not return every row; createComponents then
	 * starts the full background fetch and resets it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The component currently shown in the data area; it is removed before a new one is added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by id-column name; initTableData refills it and localeChanged updates
	 * each entry's locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each TabSheet, holds one copy of coordinateSystem per tab, in the order the tabs were
	 * built, so the coordinates of a tab can be restored when that tab is selected.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Container of the most recently initialised table; with several tables only the last one is
	 * kept here, and dataRefresh and localeChanged act on it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * Every table built by createTable since createComponents last cleared the list; setFocus,
	 * dataRefresh, localeChanged and the background fetch iterate over it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public LicenceFractionTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * operativeDtoContainer is cleared first, so it stays null when the datamart returns no cell
	 * set. The limited flag asks for a partial result, and moreToLoad records whether rows were
	 * left out.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table built, which in a tab layout is the table under the first
		// tab.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so this registration depends on
		// super.initView having created the view first; otherwise the field would still be null.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three listeners that activate added, before the base class tears the
		// view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Registers this view in its own context under IE4Table, so context lookups for that
		// interface resolve to this table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// One decorator is shared by all tables; its locale follows user locale changes through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		datamartInstance = new LicenceFractionDatamart();
		datamartInstance.setUser(user);
		
        // showCaption comes from the Userinterface configuration under a key specific to this
        // table, and is false when the key is unset.
        Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean
                ("Userinterface","Table net.pelnono.app.pos.backoffice.tables.LicenceFraction showCaption", false);
		// The generator builds its filter controls into the layout manager; changes to those
		// controls reach filterChanged through the listener added in activate.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		

		// Fresh, empty state for coordinates, lookups and tab sheets; createComponents and
		// createTabSheet fill it.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	@Override
	public void createComponents() {
		
		// Becomes true once a by-id filter has taken a value from the perspective's
		// SelectionStore.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() -1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById returns false, this condition reduces to filter.isSelectbyid()
			// together with a BY_ID or BY_HISTUUID filter type.
			if ((filter.isSelectbyid() || getSelectById() && filters.lastIndexOf(filter) != lastindex ) && 
				(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// The filter's entity is matched as the last dotted segment of the primary's
					// qualified name; for example "LicenceType" matches
					// "net.pelnono.app.pos.common.entities.LicenceType".
					if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
						// The SQL is cleared before the lookup, so a filter with no stored
						// selection keeps no value from an earlier render.
						filter.setSql("");
						String key = primary.getEntityName()+"."+primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						// do not render when no selection there
						if (idSelectedObj != null) {
							// Integer ids are inserted bare and String or UUIDHist ids are quoted,
							// so 42 becomes 42 and abc becomes 'abc'; any other type leaves the
							// SQL empty but still sets render.
							if (idSelectedObj instanceof Integer) {							filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {					filter.setSql("'" + ((String)idSelectedObj) + "'");
							} else if (idSelectedObj instanceof UUIDHist) {					filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
							} else {
								filter.setSql("");
							}
							render = true;
						}
					}
				}
			}
		}

		// renderAllowed returns true here because getSelectById is false, so this branch runs
		// whether or not render was set.
		if(render || renderAllowed()) {
			// The limited result comes first. A null cell set means the datamart gave nothing
			// back, and the translated security message is shown instead.
			DerivedCellSet cellSet = getCellSet(true);
			if(cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// The data area, the coordinate system and the table list are all emptied, because
			// createTabSheet and createTable add to them while rebuilding from the new cell set.
			layoutManager.getDataArea().removeAllComponents();
			// update coordinate system for new cellset
			getCoordinateSystem().clear();
			tables.clear();
	
			if (cellSet != null) {
				if(moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							// The full, unlimited result is fetched off the request thread, and
							// the UI changes then run inside access so that they hold the session
							// lock.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override 
								public void run() {
									// operativeDtoContainer is replaced with the full result's
									// container, or with null when the full fetch returned no cell
									// set.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										// Each table built so far gets the full data and has its
										// stored selection reapplied.
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(LicenceFractionTable.this);
									}
								}
							});
						}
						
					};
					new Thread(backgroundFetch).start();
					// Reset right away; the background fetch sets only the data, not moreToLoad.
					moreToLoad = false;
				} else {
					// When there is no background fetch, the filter listener is registered here
					// instead.
					filterGenerator.addFilterChangeListener(this);
				}
		
				// Adds one zero per axis; for example, three axes give [0, 0, 0], and
				// createTabSheet then overwrites the tab-axis entries.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
		
				if(dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}				
		
				// With fewer than two axes, an error is logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart LicenceFraction are needed to render LicenceFraction");
					return;
				}
				// With two axes the result is a single table. With three axes it is a TabSheet
				// with one tab per position of axis 2, each tab holding a table.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if(dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
				return;
			}
			log.error("referenced datamart LicenceFraction generates no results");
		}
	}

	
	@Override
	public void setEnableManualInput(boolean manualInput) {
		// noop
	}

	@Override
	public void setInput(Object dto) {
		// noop
	}
	
    /**
     * Always false here, so by-id selection is off: renderAllowed returns true and receiveEvent
     * passes false to selectItem.
     */
    private boolean getSelectById() { return false; }

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive: axisNo counts the axes still to lay out. At 2 it returns a table; above 2 it
	 * builds a TabSheet over axis axisNo - 1 and fills each tab by a call with axisNo - 1. With
	 * four axes this gives tabs over axis 3, each holding tabs over axis 2, each of those holding
	 * a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo == 2) {
			// Table
			return createTable(cellSet);
		} else {
			// TabSheet
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change, coordinateSystem is replaced with the coordinates stored for the
			// selected tab, descending through nested tab sheets to the innermost selected one.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// For a selected tab that is not a TabSheet, its tab position indexes the
				// coordinate list stored for this sheet; a selected nested TabSheet is followed
				// recursively instead.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// The coordinate list is registered before any tab is added, so the entry added for
			// each position lines up with that tab.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Member captions are translated and joined with " / "; for example, members A and
				// B give the title "A / B".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The tab-axis entry is set before recursing, so the child built next sees this
				// tab's coordinates; the stored copy lets the selection listener restore them
				// later.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable) {
						tabsheet.addComponent(((CellSetFilterTable) component));
					}
				}
				tabNo++;
			}
			return tabsheet;
		}
	}

	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered for receiveEvent, which handles REFRESH only on this UI.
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
		// The table joins the tables list before its data is loaded, so refresh and locale loops
		// reach it.
		tables.add(table);
		
		// Data is loaded before the listeners below are attached.
		initTableData(table, cellSet);

		// value change
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null, id = null;
				String target = null;
				// The selection is an Integer row id, or a collection holding exactly one Integer.
				// Anything else, including an empty selection, leaves selection at -1.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}

				// Row ids serve as indexes into this key list; manageSelection relies on the same
				// mapping when it calls setValue with the index of a stored id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceFraction__ID__");
				if ((selection == -1) || primaryListKeys.isEmpty()) {
					Object idObj = null;
					Object idSelectedObj= SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.LicenceFraction.id");
					// Reached when no row is selected or the key list is empty. A deselection is
					// published only when there are no keys or a selection was stored, so clearing
					// a row when nothing was stored sends nothing.
					if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						// The replacement value follows the kind of the previous selection: String
						// or UUIDHist give "xxx", Integer gives -1, and no previous selection
						// gives null.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", idObj);
						// Clearing isSelected lets dataRefresh accept events from other
						// perspectives again.
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFraction.id", "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// additional events
						for (String alias: datamartInstance.getPrimaryList().keySet()) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if (!("__LicenceFraction__ID__".equals(alias)) && (!pLKs.isEmpty())) {
								DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
								String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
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
					SelectionStore.dumpSelectionOfPerspective(getPart());
					return;
				}
				MPart part = getPart();
				// For example, selecting row 3 stores and sends primaryListKeys.get(3), and each
				// other alias sends its own key at index 3.
				Object idObj = primaryListKeys.get(selection);
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", idObj);
				// Set so that dataRefresh ignores events from other perspectives while this row is
				// selected.
				isSelected = true;
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFraction.id", "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendEvent from Valuechange {}", evnt);
				eventDispatcher.sendEvent(evnt);
				// additional events
				for (String alias: datamartInstance.getPrimaryList().keySet()) {
					if (!("__LicenceFraction__ID__".equals(alias)) && (!datamartInstance.getPrimaryListKeys(alias).isEmpty())) {
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
						// Every alias's key list is read at the same row index as the main
						// LicenceFraction list.
						idObj= datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			/* when a column is collapsed/open persist the state to open next time in user session */
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key is built from this class's canonical name, the column id and
				// ".collapsed", which is the key tableSettingsByUserProperties reads back.
				// Collapsing stores "true"; expanding removes the entry.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." 
						+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if( ((CustomTable)source).isColumnCollapsed(columnId) == true ) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}		
			}
		});
		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			/* when columns are reordered persist their positions in the user properties */
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					// Maps each display position to a column id, with the ids cast to Integer; for
					// example, visible columns [2, 0, 1] are stored as {0:2, 1:0, 2:1}.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i= 0; i< visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if( visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions );
						user.addToProperties(propertyKey, visibleColumnsPositions);						
					}
				}		
			}
		});
		
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			/* when a column is resized, save the width to the user table settings */
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The width is stored as a decimal string under the class name, the column id and
				// ".width", and is parsed back in tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." 
					+ columnId.toString() + ".width";
				user.addToProperties(propertyKey, String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// The three id columns get lookups marked as collapsible; each call replaces the lookups
		// from the previous call.
		attributeLookupMap.put("__LICENCEFRACTION__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,  user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__LICENCETYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,  user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MPRODUCT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,  user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
	
		// data
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
	
		// load table settings from user properties
		tableSettingsByUserProperties(table);
	}

	/**
	 * Reapplies the stored LicenceFraction selection to a table after its data changed, or
	 * publishes a deselection when the datamart has no keys.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceFraction__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id");
		if (((idSelectedObj != null)) && (! primaryListKeys.isEmpty())) {
			// The stored id is located in the key list; the position found is the row id used for
			// setValue.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if(table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// The view scrolls so that the selected row sits about mid-page. For
						// example, index 40 with page length 15 starts the page at 33, while index
						// 5 gives -2 and leaves the page where it is.
						int newIndex = index - (pl / 2);
						if(newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// sanitizeSelection runs whenever the id was found and the table has items,
					// even when that row id is not in the table.
					table.sanitizeSelection();
				}
			}
		} else if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
			Object idObj = null;
			Object idObj1 = idSelectedObj;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFraction.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFraction.id", "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// additional events
			for (String alias: datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!("__LicenceFraction__ID__".equals(alias)) && (!pLKs.isEmpty())) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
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

	/**
	 * load table settings (column positions, widths and collapsed state) from the user properties
	 * 
	 * @param table must not be null
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// The stored map of display position to column id, as written by the reorder listener
		// under the class name plus ".columns".
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			// stored positions are only used if the number of columns still matches
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are applied only when their count equals the number of visible
			// columns.
			if(keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// A map in which every position holds its own index is the default order, so a
					// single differing entry is enough to trigger reordering.
					if(! ((Integer) visibleColumnKey).equals(colHash)) {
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
						// A column order the table rejects is logged and the stored positions are
						// reset.
						resetStoredPositions = true;
					}
				}
			}
			// The default order is written back; for example, five columns store {0:0, 1:1, 2:2,
			// 3:3, 4:4}.
			if(resetStoredPositions ) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i= 0; i< visibleColumns.length; i++) {
					visibleColumnsPositions.put(i,(Integer)i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);					
			}
		}
						
		// NumberFormatException is an IllegalArgumentException, so an unparsable stored width is
		// logged and skipped, and the other columns still get theirs.
		for (Object visibleId : table.getVisibleColumns()) {
			String propertyKey = this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width";
            String widthStr= user.getColumnUtil().getColumnWidth(propertyKey);
            if (widthStr != null) {
				try {
	            table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
            }
		}

		// reapply collapsed state from the user properties; id columns are always collapsed
		String[] headers = table.getColumnHeaders();
		// A column is collapsed when any collapsed value is stored for it, or when its header
		// contains "__ID__"; property ids are used as Integer indexes into the headers array.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
            String collapsedColumn= user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
            try {
		            if(collapsedColumn != null || (        
		            	( (Integer)propertyId) >= 0
		            	&& ((Integer)propertyId) < headers.length 
		            	&& headers[((Integer)propertyId)].contains("__ID__")
		            	)){
		            	table.setColumnCollapsed(propertyId, true);
		            }
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}
	

	/**
	 * Refreshes the tables in place where possible. It skips events from other perspectives while
	 * a row is selected, tries an incremental container update, falls back to a full re-render,
	 * and then reapplies the selection to every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// Events that carry no perspective are never skipped by this check.
		if (isSelected && event != null && event.getPerspective() != null) {
				if (!event.getPerspective().equals(this.getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// When no UI is current, the UI of the first table is made current so that the
			// container and table updates below have one.
			if(UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// The limited cell set is tried first. When there is no container yet, or
			// updateContainer returns false, renderData rebuilds everything.
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (final CellSetFilterTable table : tables) {
				manageSelection(table);
			}
			return;
		} catch (Exception e) {
			// Any failure is logged with its full stack trace and then swallowed, so callers such
			// as receiveEvent carry on.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	@Override
	public boolean renderAllowed() {
		// check if select by id is supported
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			// check if at least one non ByID/ByHistUUID filter is not set 
			// let at least one not optional Filter	 or a ById/HistUUID Filter succeed
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!	(	filter.getType() == DatamartFilter.FilterType.BY_ID ||
							filter.getType() == DatamartFilter.FilterType.BY_HISTUUID )) {
					cnt++;
					if(!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					} 
				} else if (	(	filter.getType() == DatamartFilter.FilterType.BY_ID ||
								filter.getType() == DatamartFilter.FilterType.BY_HISTUUID ) &&
							!filter.getSql().isEmpty() ) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if(allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}


	@Override 
	public void localeChanged(Locale locale) {
		// Propagates the new locale to the shared decorator, every table, every column lookup and
		// the current container.
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view label is retranslated under the key LicenceFraction.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "LicenceFraction"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Handling is serialized on eventSynchronizer, so two events never run their refresh logic
		// at the same time.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {

			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
							.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// SELECT events from another perspective are skipped; events without a
					// perspective pass.
					if ((event.getPerspective() != null)
							&& ((perspective == null) || (!event.getPerspective().equals(perspective))))
						break;
					// When the active part lists accepted_senders, only senders on that list pass;
					// without a list, any sender passes.
					if ((((allowedSenderParts == null) || (!allowedSenderParts.contains(event.getSender())))
							&& (allowedSenderParts != null)))
						break;
					// This view's own events are ignored, so the broadcast sent by filterChanged
					// does not make it re-render here.
					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFraction"))
						break;

					/*
					 * update only when the current part is in the same perspective as the sent event 
					 * AND this part is in the accepted senders list
					 */
					if (filterGenerator.selectItem(event, getSelectById()) ) {
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceFraction.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceType.id");
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				break;

			case REFRESH:
				// REFRESH is handled only on the UI that built the tables, and only when another
				// part sent it.
				if ((!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFraction")) && UI.getCurrent() == parentUi) {
					if (	topic.equals("net.pelnono.app.pos.common.entities.LicenceFraction") || 
							topic.equals("net.pelnono.app.pos.common.entities.LicenceType") || 
							topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
					) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;

			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFraction")) {
					if (	topic.equals("net.pelnono.app.pos.common.entities.LicenceFraction") || 
							topic.equals("net.pelnono.app.pos.common.entities.LicenceType") || 
							topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
					) {
						// The cache is cleared for any matching topic, but the tables refresh only
						// when the saved or deleted id is part of this datamart's data.
						datamartInstance.clearCache();
			    		// only refresh table when dto concerned is in datamart
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
				
			case FINISHED:
			    // The topic must equal the whole qualified entity name or one of its trailing
			    // dotted parts; for example, "Mproduct" or "entities.Mproduct" match, but
			    // "product" does not.
			    if 	(	"net.pelnono.app.pos.common.entities.LicenceFraction#".endsWith("."+topic+"#") ||
			    		"net.pelnono.app.pos.common.entities.LicenceType#".endsWith("."+topic+"#") ||
			    		"net.pelnono.app.pos.common.entities.Mproduct#".endsWith("."+topic+"#")   		) {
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
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.LicenceFraction");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}


	/**
	 * lastRefresh is read and written only through these two accessors in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	
}
