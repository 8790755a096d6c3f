/*
 * Shows the results of a currency-unit datamart as a filterable Vaadin table inside an Eclipse e4
 * view, with filter controls placed above the data area. createView builds the layout, the
 * datamart and the filter generator. createComponents then turns selections held in the
 * perspective into by-id filter values, fetches a limited cell set, and builds nested tab sheets
 * down to a table, one level per cell-set axis beyond the second. When the datamart reports more
 * rows, a background thread fetches the full set and hands it to every table through UI.access.
 * Selecting or clearing a row writes ids into the perspective's SelectionStore and broadcasts
 * SELECT events; incoming Currency or CurrencyUnit events, handled under one lock, refresh or
 * re-render the data. Column order, width and collapse state are saved as user properties and
 * reapplied each time table data is loaded.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.common.datamarts.UnitsDatamart;
import net.pelnono.app.pos.common.entities.TypeCurrencyUnit;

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
 * Listens for user locale changes, dispatcher events and datamart filter changes, and registers
 * itself as the IE4Table of its context.
 */
@SuppressWarnings("restriction")
public class		UnitsTable
extends			AbstractHybridVaaclipseView
implements 		IUser.UserLocaleListener,
				IEventDispatcher.SynchronizingReceiver,
				IE4Table, 
				IDatamartFilterGenerator.FilterChangeListener {
	
	/**
	 * The "tables." prefix puts this logger under its own category, so its level can be set apart
	 * from the class name alone.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+UnitsTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, lookups and layout manager do not exist before.
	 */
	private boolean			initDone = false;
	/**
	 * True after the user selects a row and false after a deselect; while true, dataRefresh
	 * ignores events that come from another perspective.
	 */
	private boolean			isSelected = false;
	
	private VerticalLayout 	parent;
	private UI 				parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser			user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis. The same list instance is passed to every
	 * CellSetIndexedContainer, so it is changed in place with clear, add and set and is never
	 * reassigned.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService 	blobService;
	/**
	 * Read and written only through getLastRefresh and setLastRefresh.
	 */
	private long 			lastRefresh = 0;
	private Object 			lastOwner;
	/**
	 * Lock object that receiveEvent holds, so only one dispatcher event is handled at a time.
	 */
	private Object 			eventSynchronizer = new Object();
	private UnitsDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; when true, createComponents starts the
	 * unlimited background fetch and then clears it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level tab sheet or table layout currently in the data area; it is removed before a
	 * new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	@Inject
	public UnitsTable(VerticalLayout parent, IEclipseContext eclipseContext,
			MApplication application) {
		super(parent, eclipseContext, application);
	}

	/**
	 * Maps column attribute names (TYPE and the two id columns) to the lookups that format their
	 * cells; initTableData refills it on each load.
	 */
	private 		HashMap <String, PropertyLookup> 			attributeLookupMap;
	/**
	 * For each tab sheet, one coordinate snapshot per tab, in tab order; the tab-change listener
	 * looks up the selected tab's snapshot by position.
	 */
	private 		HashMap <Component, ArrayList<ArrayList <Integer>>> 
																tabSheets;
	private 		CellSetIndexedContainer 					dataSourceContainer;
	private 		OperativeDtoContainer 						operativeDtoContainer;
	/**
	 * Every table created since the last createComponents call; refresh, selection, focus and
	 * locale changes are applied to each one.
	 */
	private 		ArrayList<CellSetFilterTable> 				tables;

	@Inject
	private			IPresentationEngine renderingEngine;

	@Inject
	private			IThemeResourceService themeResourceService;
	private 		TableFilterDecorator tableFilterDecorator;
	private 		ByteArrayInputStream is = null;

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null result leaves it null instead of keeping the
	 * previous set's container. limited=true asks for the first part of the rows only, and
	 * moreToLoad records whether more exist.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = (DerivedCellSet) datamartInstance
				.getResults(limited, getTaskOperativeDtoClass(),
						getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// tables is null until createView runs and empty until a table is built, so focus is
		// skipped in both cases.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * This method is called when the view is about to be activated.
	 */
	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so createView must have run before the
		// listener registration at the end of this method.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * This method is called when the view must be deactivated.
	 */
	@PreDestroy
	public void deactivate() {
		// Removes the same three listeners activate added, before the base view is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	

	public void createView(VerticalLayout parent) {
	
		// Publishes this view in its context under IE4Table, so code that reads the context can
		// reach it.
		getContext().set(IE4Table.class, this);
	
		this.tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter-bar text fields wait 500 ms after typing stops before they apply their filter.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		this.layoutManager=new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		this.datamartInstance  = new UnitsDatamart();
		datamartInstance.setUser(user);
		// Reads a per-table configuration flag for filter captions, defaulting to false when it is
		// not set.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.Units showCaption",false);		
		this.filterGenerator = new DatamartFilterGenerator(datamartInstance,getContext(),showCaption,10);

		// Filter controls are created in the layout manager before any data, so they sit above the
		// data area.
		this.filterGenerator.createUIFilters(layoutManager);
		coordinateSystem  	= new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>(); 
		tabSheets 			= new HashMap<Component, ArrayList<ArrayList <Integer>>>();
		
		initDone = true;
	}
	
	/**
	 * Builds or rebuilds the data area. It first fills by-id filters from the perspective
	 * selection, then renders only if a selection was found or renderAllowed agrees.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById always returns false here, so only filters flagged selectbyid are
			// filled from the selection store.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
			if (filter.getType() == DatamartFilter.FilterType.BY_ID 
					|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					// Matches a primary by the filter's entity name as a dotted suffix; for
					// example, "a.b.CurrencyUnit" matches the filter entity "CurrencyUnit".
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							
							// Cleared first, so a missing selection leaves the filter without a
							// value.
							filter.setSql("");
	
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							
							Object idSelectedObj = SelectionStore
									.getSelectionFromPerspectiveContext(getPart(), key);
							// Integer ids are inserted as they are and string or UUIDHist ids are
							// quoted; for example, 42 becomes 42 and abc becomes 'abc'. Any
							// non-null selection sets render, even one of an unknown type that
							// leaves the SQL empty.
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
								render = true;
							}
						}
					}
				}
			}
		}
		if (render || renderAllowed()) {
		
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is treated as refused access: a translated security message replaces
			// the data area, and nothing is cleared.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());
				return;
			}

			// Old components, coordinates and table references are dropped before anything is
			// rebuilt from the new cell set.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
	
			if (cellSet != null) {
				if (moreToLoad) {
					// Runs the unlimited fetch on a separate thread so the limited rows can show
					// first. Then, inside UI.access, each existing table gets the full data and
					// its selection restored.
					Runnable backgroundFetch = new Runnable() {
						
						@Override
						public void run() { 
							// blocking feed
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							
							// let the UI run in async mode again	
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(UnitsTable.this);	
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared right away, so the next render does not start a second fetch unless
					// getCellSet sets it again.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);			
				}
				// Seeds one zero per axis; createTabSheet writes entries with set(axis, …), which
				// would throw on a list that is too short.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Two axes (columns and rows) are the minimum, because createTabSheet stops
				// recursing and builds a table when exactly two axes remain.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart Units are needed to render Units");
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet
						.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// Expand ratio 1 gives the data component all the space left over below the
					// filters.
					layoutManager.getDataArea().setExpandRatio(dataComponent,
							1f);
				}
			} else {
				log.error("referenced datamart Units generates no results");
			}
		}

		
	}
	
	public void setEnableManualInput(boolean manualInput) {
		
	}

	@Override
	public void setInput(Object object) {
		
	}
		
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}

	
	/**
	 * axisNo is the number of axes still to lay out. At 2 it returns a table; otherwise it builds
	 * a tab sheet over axis axisNo-1 and recurses once per tab. For example, with 3 axes, axis 2
	 * becomes tabs that each hold a table over axes 0 and 1; with 4, those tabs hold nested tab
	 * sheets for axis 2.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab changes, the shared coordinate list is replaced in place with the
			// snapshot of the innermost selected tab, so the containers read the matching slice.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are themselves tab sheets, then returns the
				// stored snapshot at the position of the selected tab.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return (Collection<? extends Integer>) tabSheets.get(tabsheet).get(index);
					}
					else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
								
			});
			((HashMap <Component, ArrayList<ArrayList <Integer>>>)tabSheets).put(tabsheet, new ArrayList<ArrayList <Integer>>());
			
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// A tab title joins the translated captions of the position's members with " / ",
				// for example "Unit / Currency".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
					else {
						title += " / "+dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Writes this tab's index for the axis and stores a copy, because the shared list
				// keeps changing for later tabs and inner levels.
				getCoordinateSystem().set(axis, tabNo);
				((HashMap <Component, ArrayList<ArrayList <Integer>>>)tabSheets).get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = (Component) createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}			
			return (Component) tabsheet;
		} else {
			return (Component) createTable(cellSet);
		}
	}
	
	/**
	 * Builds one single-select table wrapped in a vertical layout, registers it in tables and
	 * loads its data. It then attaches listeners that publish row selection and save column
	 * collapse, order and width as user properties.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Stored so receiveEvent can apply REFRESH only when the current UI is the one that built
		// the table.
		this.parentUi = UI.getCurrent();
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

		// Data and saved column settings are applied before the listeners below are attached.
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object id = null;
				String target = null;
				Object value = table.getValue();
				// Item ids are row indexes. A single-element collection is unwrapped, and anything
				// else leaves selection at -1, which takes the deselect path.
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection && ((Collection) value).size() == 1) {
					value = ((Collection) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value).intValue();
					}
				}
				// The row index selects the id at the same position; for example, selection 2
				// publishes primaryListKeys.get(2) under CurrencyUnit.id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CurrencyUnit__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					List<Object> pLKs;
			
						MPart part = getPart();
						id = primaryListKeys.get(selection);
						// The old entry is removed before the new id is stored, and the SELECT
						// event is sent only after the store is updated.
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
								null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
								id);
						isSelected = true;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
									"net.pelnono.app.pos.backoffice.tables.Units");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// Every other primary alias with keys publishes its key at the same row
						// index, under "entity.attribute".
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							pLKs = datamartInstance.getPrimaryListKeys(alias);
							if (!"__CurrencyUnit__ID__".equals(alias) && !pLKs.isEmpty()) {
						
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.Units");
								id = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
				} else {
					// Deselect runs only when there are no keys or when a CurrencyUnit selection
					// is still stored.
					Object idSelectedObj = SelectionStore
							.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id");
					
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idSelectedCheckedObject = idSelectedObj;
						id = null;
						// The replacement id keeps the kind of the previous one: "xxx" for String
						// or UUIDHist, -1 for Integer, and null otherwise. It is stored and
						// broadcast like a real selection.
						if (idSelectedCheckedObject instanceof String || idSelectedCheckedObject instanceof UUIDHist) {
							id = "xxx";
						}
						if (idSelectedCheckedObject instanceof Integer) {
							id = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
								null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
								id);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
									"net.pelnono.app.pos.backoffice.tables.Units");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if (!"__CurrencyUnit__ID__".equals(alias) && !pLKs.isEmpty()) {
								DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
								String attribute = pL4alias.getEntityName() + "."
										+ pL4alias.getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.Units");
								// For other aliases, the kind of the replacement comes from that
								// alias's first key.
								id = datamartInstance.getPrimaryListKeys(alias).get(0);
								idSelectedCheckedObject = id;
								id = null;
								if (idSelectedCheckedObject instanceof String || idSelectedCheckedObject instanceof UUIDHist) {
									id = "xxx";
								}
								if (idSelectedCheckedObject instanceof Integer) {
									id = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Saves or removes "<UnitsTable name>.<column>.collapsed"; getEnclosingClass turns the
		// anonymous listener's class into UnitsTable, so the keys match the ones read in
		// tableSettingsByUserProperties.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				final String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		
		});

		// Saves a map from position to column id; for example, visible columns [2, 0, 1] are
		// stored as {0:2, 1:0, 2:1}. The cast requires column ids to be Integers.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				final String propertyKey = this.getClass().getEnclosingClass()
						.getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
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
					
					// The width is stored as a string under "<UnitsTable name>.<column>.width" and
					// parsed back with Integer.parseInt when data is loaded.
					user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
				}
		
		});
		table.setImmediate(true);
		return (Component) tableLayout;
	}

	/**
	 * Formats TYPE as the TypeCurrencyUnit enum and collapses the two id columns. It then gives
	 * the table a fresh container bound to the shared coordinate list and reapplies the saved
	 * column settings.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("TYPE", new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale())
			.setEnum(true, TypeCurrencyUnit.class));
		attributeLookupMap.put("__CURRENCYUNIT__ID__", new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale())
			.setCollapseColumn(true));
		attributeLookupMap.put("__CURRENCY__ID__", new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale())
			.setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);		
		tableSettingsByUserProperties(table);
	}
			
	/**
	 * Restores the stored CurrencyUnit selection into the table. If there are no keys, or a stored
	 * id is not in the current rows, it broadcasts a deselect instead.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CurrencyUnit__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore
				.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The index of the stored id among the keys equals the table's item id.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits near mid-page; for example, index 40
						// with page length 15 starts the page at 33, and an index of 7 or less
						// does not scroll.
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has items, even when the stored id has no matching
					// row.
					table.sanitizeSelection();
				}
			}
		} else {
			// Repeats the deselect broadcast of the value-change listener, for the stored id and
			// for every other alias that has keys.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idSelectedCheckedObject = idSelectedObj;
				Object id = null;
				if (idSelectedCheckedObject instanceof String || idSelectedCheckedObject instanceof UUIDHist) {
					id = "xxx";
				}
				if (idSelectedCheckedObject instanceof Integer) {
					id = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
						null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
						id);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.CurrencyUnit" + ".id",
							"net.pelnono.app.pos.backoffice.tables.Units");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__CurrencyUnit__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "."
								+ pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.Units");
						idSelectedCheckedObject = pLKs.get(0);
						id = null;
						if (idSelectedCheckedObject instanceof String || idSelectedCheckedObject instanceof UUIDHist) {
							id = "xxx";
						}
						if (idSelectedCheckedObject instanceof Integer) {
							id = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, id);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, id);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
			
	}
			
	/**
	 * Three passes over saved settings: column order, then widths, then collapse state. An order
	 * that does not fit is replaced by the identity order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns"); 
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The saved order is used only if it has as many entries as there are visible columns;
			// an identity map such as {0:0, 1:1} means the default order, so nothing is changed.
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
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						// Ignore if assumed colums not available anymore
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// Columns that can no longer be set cause the saved order to be rewritten
						// below.
						resetStoredPositions = true;
					}
				}
			}
			// Saves the identity order; with three visible columns that is {0:0, 1:1, 2:2}. This
			// also runs when the column count differs.
			if (resetStoredPositions) {						
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}				
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// Applies each saved width; a width the table rejects is logged and skipped.
		for (Object id : table.getVisibleColumns()) {
			final String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + id.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(id, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					// Ignore if assumed colums not available anymore
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		final String[] headers = table.getColumnHeaders();
		// A column is collapsed if a collapsed flag is saved for it, or if its header contains
		// "__ID__". The header check applies only when the id is an Integer that indexes into
		// headers.
		for (Object id : table.getContainerDataSource().getContainerPropertyIds()) {
			final String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + id.toString() + ".collapsed");
			try {
				if (collapsedColumn != null ||
						((((Integer)id).intValue() >= 0) 
								&& (((Integer)id).intValue() < headers.length)
								&& headers[((Integer)id).intValue()].contains("__ID__")
								)) {
					table.setColumnCollapsed(id, true);
				}
			} catch (IllegalArgumentException e) {
				// Ignore if assumed colums not available anymore
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'",collapsedColumn, e);
			}
		}
	}
	
	/**
	 * Skips the refresh when a row is selected and the event comes from another perspective.
	 * Otherwise it updates the container in place, re-renders if that fails, and reapplies the
	 * selection to each table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// Assign a current UI from the first table if there is none
			if (UI.getCurrent() == null) {
				Iterator<CellSetFilterTable> iterator = tables.iterator();
				if (iterator.hasNext()) {
					CellSetFilterTable table = iterator.next();
					UI.setCurrent(table.getUI());
				}
			}
			// If there is no container, the check short-circuits before any fetch; a false result
			// from updateContainer also falls back to renderData.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (final CellSetFilterTable table : tables) {
				manageSelection(table);				
			}
		} catch (Exception e) {
			// Every exception is logged with its stack trace as text and is not rethrown, so a
			// failed refresh leaves the view as it was.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);
		}
	}

	/**
	 * With getSelectById false, rendering is always allowed. Otherwise it needs at least one
	 * counted filter: a by-id filter counts only with SQL set, any other filter always counts, and
	 * a non-optional filter with no selected data blocks rendering.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;		
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID 
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID 
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				} else {
					cnt++;
					if (!filter.isOptional()) {
						if (filter.getSelectedData().isEmpty()) {
							allOptionalOrSet = false;
						}
					}
				}
			}
			return (allOptionalOrSet && cnt > 0);		
		} else {
			return true;
		}
	}
	
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (final CellSetFilterTable table : tables) {
				table.setLocale(locale);
				// The tooltip is translated from an empty key for the new locale.
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), ""));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// Renames the view title to the "Units" translation for the new locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Units"));
		}
	}

	/**
	 * Events this view sent itself are ignored, judged by sender name. Only topics for Currency or
	 * CurrencyUnit and their id selections lead to a refresh.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String sender;
		synchronized (eventSynchronizer) {
			switch (event.getCommand()) {
			case REFRESH:
				sender = event.getSender();
				final String topic = event.getTopic();
				if (!sender.equals("net.pelnono.app.pos.backoffice.tables.Units")) {
					// REFRESH is applied only on the UI that built this view's tables.
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.Currency") 
								|| topic.equals("net.pelnono.app.pos.common.entities.CurrencyUnit")
							) {
							// The cache is cleared first, so the refresh reads fresh data rather
							// than cached rows.
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				sender = event.getSender();
				if (!sender.equals("net.pelnono.app.pos.backoffice.tables.Units")) {
					final String topic1 = event.getTopic();
					if (topic1.equals("net.pelnono.app.pos.common.entities.Currency") 
							|| topic1.equals("net.pelnono.app.pos.common.entities.CurrencyUnit")
						) {
						datamartInstance.clearCache();
						// The cache is cleared for any matching topic, but data is refreshed only
						// if the saved or deleted id is among the current results.
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = 
						(ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// Returns when the event's perspective differs, when an accepted-senders list
					// exists and does not name the sender, or when the sender is this view.
					if (!((event.getPerspective() == null || perspective == null || 
							event.getPerspective().equals(perspective)) 
							&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender())
							|| allowedSenderParts == null)
							)
							|| (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Units"))) {
						return;
					}
					// selectItem applies the event to the filters, and a re-render follows only
					// for Currency.id or CurrencyUnit.id topics.
					if (filterGenerator.selectItem(event, getSelectById())) {
						final String topic2 = event.getTopic();
						Boolean isTrue = false;
						isTrue = isTrue || topic2.equals("net.pelnono.app.pos.common.entities.Currency.id");
						isTrue = isTrue || topic2.equals("net.pelnono.app.pos.common.entities.CurrencyUnit.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				return;
			case FINISHED:
				// The topic must match a whole dotted tail: "CurrencyUnit" and "entities.Currency"
				// match, while "Unit" does not, because ".Unit#" is not a suffix.
				if ("net.pelnono.app.pos.common.entities.Currency#".endsWith("." + event.getTopic() + "#")
						|| "net.pelnono.app.pos.common.entities.CurrencyUnit#".endsWith("." + event.getTopic() + "#")) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	/**
	 * A null filter is ignored. Otherwise the filter's selection is broadcast under the filter's
	 * name and the same event drives a local refresh.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.Units");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}
	
	/**
	 * Accessors for lastRefresh, which is kept for callers and not read elsewhere in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
