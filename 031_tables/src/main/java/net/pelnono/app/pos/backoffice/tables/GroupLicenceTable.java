/*
 * Shows the GroupLicence datamart as one or more filterable Vaadin tables inside an Eclipse e4
 * part. createView builds the layout, the filter UI and the datamart. createComponents then
 * fetches a cell set, and createTabSheet recurses over every axis beyond the second to nest tab
 * sheets, ending in tables that createTable builds and initTableData fills. Row selections go into
 * the perspective's SelectionStore and out as SELECT events. Incoming events (receiveEvent) and
 * filter edits (filterChanged) lead back into dataRefresh or the inherited renderData. The
 * coordinateSystem list holds one index per axis and is shared by the tab sheets and every table
 * container. Column order, width and collapse state are kept per user in IUser properties keyed by
 * the class name.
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

import net.pelnono.app.pos.backoffice.datamarts.GroupLicenceDatamart;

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
 * Serves as the e4 table (IE4Table), a locale listener, a synchronizing event receiver and a
 * filter change listener. activate and deactivate register and unregister the last three;
 * createView puts the IE4Table binding into the context.
 */
@SuppressWarnings("serial")
public class GroupLicenceTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	// ----- own fields
	private final static Logger log = LoggerFactory.getLogger(new StringBuilder().append("tables.").append(GroupLicenceTable.class.getName()).toString());
	/**
	 * Set as the last step of createView; localeChanged does nothing until then, because the
	 * decorator, tables and lookups it touches are still null.
	 */
	private boolean initDone = false;
	/**
	 * True after a row selection has been published, false after a deselect; dataRefresh uses it
	 * to ignore refreshes coming from other perspectives.
	 */
	private boolean isSelected = false;
		
	private VerticalLayout parent;
	/**
	 * The UI that was current when the latest table was built; REFRESH events are handled only
	 * when the current UI is this same one.
	 */
	private UI parentUi;
		
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject 
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell set axis. createComponents fills it with zeros, createTabSheet
	 * writes the tab index of each tab axis, and a tab change replaces the whole content with that
	 * tab's stored snapshot.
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
	 * Lock object, so receiveEvent handles one event at a time.
	 */
	private Object eventSynchronizer = new Object();
	private GroupLicenceDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set from the datamart after each fetch; when it is true after a limited fetch,
	 * createComponents starts the background load of the full result.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level tab sheet or table layout currently placed in the data area.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column name to PropertyLookup; rebuilt on every initTableData call and re-localised by
	 * localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, a list with one coordinate snapshot per tab, in tab order; the snapshot
	 * at index i is the coordinateSystem content when tab i was created.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the most recently initialised table; dataRefresh tries an in-place update
	 * through it before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table of the current rendering, in creation order; cleared whenever createComponents
	 * rebuilds the view.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;
	
	
	@Inject
	public GroupLicenceTable(VerticalLayout part, IEclipseContext context, MApplication app) {
		
		super(part, context, app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {

		return coordinateSystem;
	}
	
	/**
	 * The limited flag is passed to the datamart. operativeDtoContainer is reset first, so a null
	 * result leaves no stale container behind. moreToLoad then records whether the datamart
	 * reports rows beyond what it returned.
	 */
	public DerivedCellSet getCellSet(boolean limited) {

		DerivedCellSet cellSet;
		operativeDtoContainer = null;

		cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}
	
	@Focus
	public void setFocus() {

		// set focus to the first table in the view
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}
	
	@PostConstruct
	public void activate() {

		super.initView();
		

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	

	@PreDestroy
	public void deactivate() {

		user.removeUserLocaleListener(this);		
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	/**
	 * Order matters here. The tables list and filter decorator must exist before any table is
	 * built. The layout manager must be initialised before createUIFilters places the filter
	 * controls into it. showCaption comes from the "Userinterface" configuration and defaults to
	 * false.
	 */
	public void createView(VerticalLayout parent) {

		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		datamartInstance = new GroupLicenceDatamart();
		datamartInstance.setUser(user);
		Boolean showCaption = (Boolean) ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.GroupLicence showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}
	
	/**
	 * Runs in two phases. First it pushes the current perspective selection into id filters. Then,
	 * if rendering is allowed, it fetches a limited cell set and rebuilds the tab sheets and
	 * tables from it.
	 */
	public void createComponents() {

		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false here, so only filters flagged isSelectbyid pass; the
			// second clause would exclude the last filter of the list.
			if (filter.isSelectbyid() || (getSelectById() && (filters.lastIndexOf(filter) != lastindex))) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					// search primary of the downstream dtos and inject the
					// current value
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// The match needs a dot before the filter's entity name. Filter entity
						// "GroupLicence" matches
						// "net.pelnono.app.pos.common.entities.GroupLicence", but not an entity
						// ending in "SubGroupLicence".
						if (primary.getEntityName().endsWith(new StringBuilder().append(".").append(filter.getEntityName()).toString())) {
							Object idSelectedObj;
							// Cleared first, so a filter keeps no value from an earlier run when
							// nothing is stored now.
							filter.setSql("");
							String key = new StringBuilder().append(primary.getEntityName()).append(".").append(primary.getAttributeName()).toString();
							idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// Integer ids go into the SQL unquoted (42 gives 42). String ids
								// and the id of a UUIDHist are wrapped in single quotes. Any other
								// type leaves the SQL empty but still sets render to true.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql(new StringBuilder().append("'").append((String) idSelectedObj).append("'").toString());
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql(new StringBuilder().append("'").append(((UUIDHist) idSelectedObj).id).append("'").toString());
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

		// renderAllowed returns true here because getSelectById is false, so this block runs on
		// every call.
		if (render || renderAllowed()) {

			// The limited fetch shows data quickly; the remainder is loaded in the background
			// below.
			DerivedCellSet cellSet = getCellSet(true);

			// A null cell set is treated as no access. The message goes into the data area before
			// anything is removed, so earlier components stay in place.
			if (cellSet==null){
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),"securityMessage"), layoutManager.getDataArea());
				return;
			}

			// allways remove all old components
			layoutManager.getDataArea().removeAllComponents();

			// allways reset the coordinate system to new
			// cellsets
			getCoordinateSystem().clear();
			// Clearing the list means the background fetch, setFocus and dataRefresh see only the
			// tables of this rendering.
			tables.clear();


			if (cellSet != null) {

				if (moreToLoad) {
					// fetch the remaining rows in the background and refill the tables
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							
			
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									// Replaced with the full result's container, or null if the
									// full fetch returned nothing.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(GroupLicenceTable.this);
		
									}
								}
							});
							
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared at once on the calling thread; the background fetch sets only the
					// data, not this flag.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(GroupLicenceTable.this);
				}
				// One zero per axis, so createTabSheet can call set(axis, ...) on an existing
				// index. Three axes give [0, 0, 0].
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				
				


				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// With fewer than two axes nothing is rendered, and the data area stays empty
				// because it was cleared above.
				if (cellSet.getAxes().size()<2){
					log.error("at least 2 axes from referenced datamart GroupLicence are needed to render GroupLicence");
					return;
				}
				
				// The recursion starts at the axis count. Two axes produce a single table
				// directly; three axes produce one tab sheet over axis index 2, with one table per
				// tab.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 gives the component all the space the filters leave in
					// the data area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			
			} else {
				log.error("referenced datamart GroupLicence generates no results");
			}
		}
		
	}
	
	/**
	 * Manual input is not supported by this view; the call has no effect.
	 */
	public void setEnableManualInput(boolean manualInput) {

	}
	
	
	/**
	 * Has no effect in this view.
	 */
	public void setInput(Object dto) {

	}
	
	/**
	 * Always false, so the select-by-id branches in createComponents, renderAllowed and
	 * filterGenerator.selectItem all receive false.
	 */
	private boolean getSelectById() {
		
		return false;
	}

	/**
	 * Reads the session from the injected context; IEclipseContext.get yields null when none is
	 * set.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	
	/**
	 * axisNo is the number of axes not yet split. At 2, the remaining row and column axes become a
	 * table. Otherwise axis index axisNo - 1 becomes a tab sheet with one tab per position, and
	 * each tab recurses with axisNo - 1. Four axes give an outer sheet over axis 3, inner sheets
	 * over axis 2, and a table in each inner tab.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {

		// recursive tabsheet cascading for axes #3 . . #n
		Component component = null;
		if (axisNo != 2) {

			// the tabsheet content is split by triggered axis
			final Integer axis = axisNo - 1;
			// define the tabsheet
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {

					// Only sheets built here are in the map, so events from any other tab sheet
					// leave the coordinates unchanged.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}

				}

				// Follows the selected tab through nested tab sheets down to the innermost sheet
				// whose tabs hold tables, and returns the snapshot of that sheet's selected tab.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {

					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						// recurse internal tabsheet component
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						// Tabs are added in position order, the same order in which snapshots were
						// appended, so the tab position indexes the matching snapshot.
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});

			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			// create all sheets per member in the tabsheet axis
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {

				// construct the title from the members captions
				String title = null;

				// Member captions are translated and joined with " / ", so captions "North" and
				// "Retail" give the title "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = new StringBuilder().append(title).append(" / ").append(dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption())).toString();
					}
				}

				// set the tabsheet backlink

				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				component = createTabSheet(cellSet, axis);

				if (component != null) {
					// render tabsheet(s) or table
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo += 1;

			}

			component = tabsheet;

		} else {

			// produce the contents of a tab => a table with filters
			component = createTable(cellSet);
		}

		return component;

	}
	
	/**
	 * Returns the wrapping VerticalLayout, not the table. The table is added to the tables list
	 * before initTableData fills it, and single-select mode makes its value either one Integer
	 * item id or null.
	 */
	public Component createTable(DerivedCellSet cellSet){
		final CellSetFilterTable table = new CellSetFilterTable();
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
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {

				log.debug("valueChange {}", event);
				
				Object idObj = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// Handles both value shapes: a plain Integer id, or a collection holding exactly
				// one Integer. Anything else leaves selection at -1 and takes the deselect branch.
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection<?>
							&& ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) value;
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__GroupLicence__ID__");
				// With a row selected and keys present, the row's GroupLicence id is stored under
				// the entity id key and published as a SELECT event.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.GroupLicence.id", "net.pelnono.app.pos.backoffice.tables.GroupLicence");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Each other alias that has keys also publishes its id at the same row. For a
					// product group alias, that row's ProductGroup key is sent with topic entity
					// name plus "." plus attribute name.
					for (String alias: datamartInstance.getPrimaryList().keySet()) {
						if (!"__GroupLicence__ID__".equals(alias) 
								&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = new StringBuilder().append(datamartInstance.getPrimaryList().get(alias).getEntityName()).append(".").append(datamartInstance.getPrimaryList().get(alias).getAttributeName()).toString();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.GroupLicence");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
				else {
					Object selectedBeanId = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.GroupLicence.id");
					// A deselect is published only when there are no keys or something is still
					// stored; with keys present and nothing stored, there is nothing to clear.
					if (primaryListKeys.isEmpty() || selectedBeanId != null) {
						MPart part = getPart();
						idObj = null;
						// The placeholder keeps the stored id's kind: "xxx" for String or UUIDHist
						// ids, -1 for Integer ids, and null for any other type.
						if (selectedBeanId instanceof String || selectedBeanId instanceof UUIDHist) {
							idObj = "xxx";					
						}
						if (selectedBeanId instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.GroupLicence.id", "net.pelnono.app.pos.backoffice.tables.GroupLicence");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias: datamartInstance.getPrimaryList().keySet()) {
							if (!"__GroupLicence__ID__".equals(alias) 
									&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = new StringBuilder().append(datamartInstance.getPrimaryList().get(alias).getEntityName()).append(".").append(datamartInstance.getPrimaryList().get(alias).getAttributeName()).toString();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.GroupLicence");
								// No row is selected, so the first key of the alias decides which
								// kind of placeholder is sent.
								Object aliasId = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (aliasId instanceof String || aliasId instanceof UUIDHist) {
									idObj = "xxx";					
								}
								if (aliasId instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
	
				return;
			}
		});
		
		
		
		
		
		
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {

				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Inside the anonymous listener getClass() is the listener class, so
				// getEnclosingClass yields GroupLicenceTable; this matches the key
				// tableSettingsByUserProperties reads through getClass().getCanonicalName().
				String propertyKey = new StringBuilder().append(getClass().getEnclosingClass().getCanonicalName()).append(".").append(columnId.toString()).append(".collapsed")
						.toString();
				if (source instanceof CustomTable) {
					// Collapsing stores "true"; expanding removes the key, and
					// tableSettingsByUserProperties treats any stored value as collapsed.
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
				return;
			}

		});

		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// The stored map goes from visible position to column id. Visible columns [2, 0,
				// 1] give {0: 2, 1: 0, 2: 1}. Column ids are cast to Integer.
				String propertyKey = new StringBuilder().append(getClass().getEnclosingClass().getCanonicalName()).append(".columns").toString();
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColums = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColums.length; i++) {
						Object visibleColumnKey = visibleColums[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColums != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
				return;
			}

		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The width is stored as a string under the column's ".width" key;
				// tableSettingsByUserProperties parses it back.
				user.addToProperties(new StringBuilder().append(getClass().getEnclosingClass().getCanonicalName()).append(".").append(columnId.toString()).append(".width").toString(),
						String.valueOf(width));
			}

		});
		
		
		table.setImmediate(true);
		
		return tableLayout;
	}
	
	/**
	 * Each call creates fresh lookups for the four id columns, all marked to collapse. It then
	 * binds a new container to the given cell set and the shared coordinateSystem, and only after
	 * that applies the user's settings, because those read the table's visible columns.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet){
		attributeLookupMap.put("__PRODUCTGROUP__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__LICENCETYPE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__FEEGROUP__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__GROUPLICENCE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");
		// The field is overwritten on every call, so after several tables it refers to the
		// container of the last one initialised.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Selects the row whose primary key equals the stored GroupLicence id and scrolls to it. If no
	 * primary keys exist, it publishes deselect placeholders instead.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__GroupLicence__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) { 
			// The key's position in the list is also the table item id, as in the value change
			// listener.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// The selected row is scrolled to about the middle of the page. With page
						// length 15 and index 40 the first visible item becomes 33; with index 5
						// the result is -2, so no scrolling happens.
						int newIndex = index - (pl / 2);
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);							
						}
					}
					table.sanitizeSelection();
				}
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// deselect by publishing an id that matches no entry
			Object idObj = null;
			if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
				idObj = "xxx";					
			}
			if (idSelectedObj instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupLicence.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.GroupLicence.id", "net.pelnono.app.pos.backoffice.tables.GroupLicence");
			evnt.addItem(EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			for (String alias: datamartInstance.getPrimaryList().keySet()) {
				DatamartPrimary pL4alias;
				List<Object> pLKs;
				if (!"__GroupLicence__ID__".equals(alias)
						&& !(pLKs = datamartInstance.getPrimaryListKeys(alias)).isEmpty()) {
					pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = new StringBuilder().append(pL4alias.getEntityName()).append(".").append(pL4alias.getAttributeName()).toString();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.GroupLicence");
					Object aliasId = pLKs.get(0);
					idObj = null;
					if (aliasId instanceof String || aliasId instanceof UUIDHist) {
						idObj = "xxx";					
					}
					if (aliasId instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}
	
	/**
	 * Restores column order, widths and collapse state from the user's properties. Keys use
	 * getClass().getCanonicalName(), matching the keys the listeners in createTable write.
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {

		@SuppressWarnings("unchecked")
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(new StringBuilder().append(getClass().getCanonicalName()).append(".columns").toString());
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are applied only when their count equals the number of visible
			// columns; any other count resets them to the identity order.
			if (keySet.size()==table.getVisibleColumns().length){
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// An entry counts as modified when position and column id differ. For {0: 1,
					// 1: 0}, key 0 maps to 1, so the stored order is applied.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException iae) {
						log.error("tableSettingsByUserProperties: exception ignored", iae);
						resetStoredPositions = true;
					}
				}
			}
			// The reset writes the identity mapping. Three visible columns give {0: 0, 1: 1, 2:
			// 2}.
			if (resetStoredPositions){
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColums = table.getVisibleColumns();
				for (int i = 0; i<visibleColums.length; i ++){
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(new StringBuilder().append(getClass().getCanonicalName()).append(".columns").toString(), visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(new StringBuilder().append(getClass().getCanonicalName()).append(".").append(visibleId.toString()).append(".width").toString());
			if (widthStr!=null){
				// NumberFormatException is an IllegalArgumentException, so a stored width that is
				// not a number is caught here and logged.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException iae) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", iae);
				}
			}
		}

		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(new StringBuilder().append(getClass().getCanonicalName()).append(".").append(propertyId).append(".collapsed").toString());
			try {
				// A column is collapsed when a collapsed flag is stored, or when its header
				// contains "__ID__". The property id is used as an index into the header array, so
				// a header "__PRODUCTGROUP__ID__" at index 0 collapses column 0.
				if (collapsedColumn != null || ((((Integer) propertyId).intValue() >= 0 ) && (((Integer) propertyId).intValue() < headers.length) && (headers[((Integer) propertyId).intValue()].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException ia) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, ia);
			}
		}
	}
	
	/**
	 * Once a row is selected here, refresh events from another perspective are ignored. Events
	 * without a perspective, or a null event, still refresh.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// Without a current UI, the UI of the first table is borrowed so the Vaadin calls
			// below have one.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table: tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// If the container is null, no cell set is fetched and a full render follows.
			// Otherwise the limited cell set is applied in place, and a false return also forces a
			// full render.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// The selection is reapplied after every refresh, since the rows may have moved.
			for (CellSetFilterTable table: tables) {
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
	 * The filter checks run only when getSelectById is true; here the method returns true at once.
	 * cnt counts id filters that carry SQL plus all other filters, and rendering is refused when
	 * nothing is counted.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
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

			if (!allOptionalOrSet || cnt <= 0) {
				return false;
			}
		}
		return true;
	}


	 @Override
		public void localeChanged(Locale locale) {

		 if (initDone) {
			 tableFilterDecorator.setLocale(locale);
			 for (CellSetFilterTable table: tables) {
				 table.setLocale(locale);
			 }
			 for (String key: attributeLookupMap.keySet()) {
				 attributeLookupMap.get(key).setLocale(locale);
			 }
			 if (dataSourceContainer!= null) {
				 dataSourceContainer.setLocale(locale);
			 }
			 layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "GroupLicence"));
		 }
		return;

	 }
	 
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// All event handling shares one lock, so cache clearing and refreshing never interleave
		// between events.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT:
	
				// A SELECT is handled only when a perspective is in the context. The event must
				// come from the same perspective or carry none, its sender must be in the active
				// part's "accepted_senders" list (a missing list accepts all), and it must not
				// come from this table itself.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) &&
							((allowedSenderParts == null || allowedSenderParts.contains(event.getSender())) && 
									!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.GroupLicence"))) {
						// selectItem decides whether the event changed a filter. A re-render
						// follows only when the topic is the id of one of the four entities shown
						// here.
						if (filterGenerator.selectItem(event, getSelectById())) {
								Boolean isTrue = false;
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.FeeGroup.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.GroupLicence.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceType.id");
								isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProductGroup.id");
								if (isTrue) {
									log.debug("case SELECT - sender:{}", event.getSender());
									renderData();
								}
						}
					}
				}
				break;
			case REFRESH:
				// Handled only for other senders, in the UI this view's tables were built in, and
				// for the four entity topics. The cache is cleared so the refresh reads fresh
				// data.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.GroupLicence")
						&& UI.getCurrent() == parentUi
						&& (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup") 
								|| topic.equals("net.pelnono.app.pos.common.entities.GroupLicence")
								|| topic.equals("net.pelnono.app.pos.common.entities.LicenceType")
								|| topic.equals("net.pelnono.app.pos.common.entities.ProductGroup"))) {
					
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				// The cache is cleared for any matching topic, but a refresh happens only when the
				// saved or deleted id is among the datamart's results.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.GroupLicence")
						&& (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup")
								|| topic.equals("net.pelnono.app.pos.common.entities.GroupLicence")
								|| topic.equals("net.pelnono.app.pos.common.entities.LicenceType")
								|| topic.equals("net.pelnono.app.pos.common.entities.ProductGroup"))) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			// Only a simple entity name matches here: topic "GroupLicence" becomes
			// ".GroupLicence#", which ends "net.pelnono.app.pos.common.entities.GroupLicence#". A
			// fully qualified topic gets an extra leading dot and so never matches.
			case FINISHED:
				if ("net.pelnono.app.pos.common.entities.FeeGroup#".endsWith(new StringBuilder().append(".").append(topic).append("#").toString()) 
						|| "net.pelnono.app.pos.common.entities.GroupLicence#".endsWith(new StringBuilder().append(".").append(topic).append("#").toString())
						|| "net.pelnono.app.pos.common.entities.LicenceType#".endsWith(new StringBuilder().append(".").append(topic).append("#").toString())
						|| "net.pelnono.app.pos.common.entities.ProductGroup#".endsWith(new StringBuilder().append(".").append(topic).append("#").toString())) {
					dataRefresh(event);
				}
			}
		}
	}
	
	
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.GroupLicence");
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
