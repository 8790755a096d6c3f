/*
 * A back-office view that shows datamart results as one or more filterable Vaadin tables and keeps
 * the selected row in step with the other parts of the same Eclipse e4 perspective. createView
 * builds the layout, the datamart and its filter bar. createComponents fetches a first, limited
 * cell set, can start a background thread for the full set, and builds nested tab sheets over the
 * extra axes with one table per leaf. Picking a row writes its primary keys to the perspective's
 * SelectionStore and sends SELECT events. Incoming SELECT, REFRESH, SAVE, DELETE and FINISHED
 * events, and filter changes, lead to a re-render or an in-place container refresh. Column order,
 * width and collapse state are kept in the user's properties and applied again on each table fill.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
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

import net.pelnono.app.pos.backoffice.datamarts.ProcessorDatamart;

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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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

@SuppressWarnings("restriction")
public class ProcessorTable extends AbstractHybridVaaclipseView implements UserLocaleListener,
		SynchronizingReceiver, IE4Table, FilterChangeListener {

	/**
	 * Each logger name gets the "tables." prefix, so logging for these views can be tuned as a
	 * group.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ProcessorTable.class.getName());

	/**
	 * Stays false until createView has run; localeChanged does nothing before then because the
	 * decorator, layout manager and lookup map do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row and false after a deselect. While it is true, dataRefresh
	 * ignores events that come from another perspective, so the chosen row is not reloaded away.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built. REFRESH events are handled only when
	 * the calling thread's current UI is this same instance.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * One entry per cell-set axis, each the position index on that axis. createComponents sets
	 * them all to 0, createTabSheet writes a value for each tab while it builds, and a tab change
	 * copies back the snapshot of the chosen tab.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private  long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so events from several threads are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	private ProcessorDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by each getCellSet call from the datamart. When a limited fetch leaves rows behind,
	 * createComponents starts the background load and then clears this flag.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level tab sheet or table layout in the data area, kept so the next render can remove
	 * it first.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Property lookups by column key, shared by every container built in initTableData and reset
	 * to the new locale in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, one coordinate snapshot per tab, in tab order. The tab change listener
	 * reads it to rebuild coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * All tables of the current render in creation order. setFocus uses the first one; refresh,
	 * locale change and the background load walk the whole list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream inputStream = null;

	@Inject
	public ProcessorTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public java.util.ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the cached operative DTO container before the fetch, so a null result leaves no stale
	 * container behind. limited=true asks the datamart for the first, bounded part; moreToLoad
	 * then records whether more rows remain.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(
				limited,
				getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// With no table rendered yet, focus is simply left where it is.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The listener registrations below use filterGenerator, which createView assigns, so that
		// field has to be set before they run.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	

	@PreDestroy
	public void deactivate() {
		// Removes the three registrations made in activate before the base view is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		this.getContext().set(IE4Table.class, this);  // injectable in etable datamart filter parts
		// A new list each time, so the tables of an earlier view are not kept.
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The filter bar fires a text change only after 500 ms of no typing, not on every key
		// stroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new ProcessorDatamart();
		datamartInstance.setUser(user);
		// Reads an optional flag from the configuration service and passes it to the filter
		// generator. It defaults to false when nothing is configured.
		Boolean showCaption =  ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.Processor showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, once all the objects that localeChanged touches exist.
		initDone = true;
	}

	public void createComponents() {

		// Set when an id-based filter picked up a current selection, which forces the render even
		// if renderAllowed says no.
		boolean render =  false;
		java.util.ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter f : datamartInstance.getFilters()) {
			// Skips each filter not marked select-by-id. Because getSelectById returns false, the
			// second half of the test is true for every filter, so only select-by-id filters go
			// on.
			if (!f.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(f) == lastindex)) {
				continue;
			}
			if (f.getType() == FilterType.BY_ID
					||
					f.getType() == FilterType.BY_HISTUUID		) {
				// !!! we must render when we use the attribute in case we have no primaryLookupData !!!
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches primaries whose entity name ends in "." plus the filter's entity,
					// then looks up the perspective selection stored under "entity.attribute".
					if (primary.getEntityName().endsWith("." + f.getEntityName())) {
						// Cleared first, so a primary without a stored selection leaves the filter
						// empty and not holding an old id.
						f.setSql("");
						String key = primary.getEntityName()+"."+primary.getAttributeName();
						Object  idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
								getPart()
								,key);
						// The selection becomes an SQL literal by type: Integer 42 gives 42,
						// String abc gives 'abc', a UUIDHist gives its id in quotes, and any other
						// type gives an empty string.
						if(idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								f.setSql(((Integer) idSelectedObj ).toString());
							}
							else if (idSelectedObj instanceof String) {
								f.setSql("'" + ((String) idSelectedObj ) + "'");
							}
							else if (idSelectedObj instanceof UUIDHist) {
								f.setSql("'" + ((UUIDHist) idSelectedObj ).id + "'");
							}
							else {
								f.setSql("");
							}
							render = true;
						}
					}
				}
			}
		}		
		if (render || renderAllowed()) {

			final Runnable backgroundFetch;
			// Only the limited first part is fetched here, to keep the first render fast. A null
			// result leads to the security message in place of data.
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(
						user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());
			}else{
				// Old tables, coordinates and the data area are cleared before anything new is
				// built, since createTabSheet adds to them.
				layoutManager.getDataArea().removeAllComponents();
				getCoordinateSystem().clear();
				tables.clear();
				if (cellSet != null) {
					// When rows remain, the full result is loaded on a new thread. The filter
					// listener is added back only after that load, so filter changes do not
					// trigger refreshes while the tables still hold partial data.
					if(moreToLoad){
						backgroundFetch = new Runnable() {
							@Override
							public void run() {
								// Runs off the UI thread. Only the table updates below go through
								// UI.access, which runs them under the session lock.
								DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
								UI.getCurrent().access(new Runnable() {
									@Override
									public void run() {
										// Each table is refilled from the full cell set and its
										// stored selection applied again.
										operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
										for(CellSetFilterTable table : tables){
											initTableData(table, cellSetAll);
											manageSelection(table);
											//activate filters now again as table exists
											filterGenerator.addFilterChangeListener(ProcessorTable.this);
										}
									}
								});

							}
						};
						// moreToLoad is cleared right after the start, so a later createComponents
						// does not start the load a second time.
						new Thread(backgroundFetch).start();
						moreToLoad = false;
					}else{
						filterGenerator.addFilterChangeListener(this);
					}
					// Every coordinate starts at 0, and createTabSheet then writes the tab index
					// for each axis it builds.
					for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
						getCoordinateSystem().add(new Integer(0));
					}
					if(dataComponent!=null){
						layoutManager.getDataArea().removeComponent(dataComponent);
						dataComponent =null;
					}
					// Two axes are the least needed, one for columns and one for rows. With fewer,
					// nothing is added and the data area stays empty.
					if (cellSet.getAxes().size() < 2) {
						log.error(
								"at least 2 axes from referenced datamart Processor are needed to render Processor");
						return;
					}
					// The axis count picks the nesting depth. Two axes give one table, three give
					// one tab sheet of tables, and so on.
					dataComponent = createTabSheet(cellSet,cellSet.getAxes().size());
					if(dataComponent!=null){
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
					}
				} else {
					log.error(
							"referenced datamart Processor generates no results");
				}

			}
		}
	}

	public void setEnableManualInput(boolean manualInput) { }
	public void setInput(Object dto) { }

	/**
	 * Always false, which makes renderAllowed return true and lets createComponents skip every
	 * filter not marked select-by-id.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession()
	{
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	// build a table first on level 2, then tabs, ...
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		// Recurses down the axes. For axisNo 3 it builds a tab sheet over axis 2, sets
		// coordinateSystem[2] to each tab's index, and calls itself with 2, which returns a table.
		// A four-axis set nests tab sheets over axes 3 and 2 in the same way.
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab is picked, coordinateSystem is replaced with the snapshot of the
			// innermost selected tab, so later work uses the coordinates of the table on screen.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// find this very TabSheet in the coordinateSystem and set coordinates ...
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows the chosen tab down through nested tab sheets until it reaches a tab
				// that is not a TabSheet, then returns the snapshot kept at that tab's position.
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab())); 
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});
			// The snapshot list is registered before any tabs are added, so it is ready for the
			// tab change events that adding tabs can fire.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// A tab's title joins the translated captions of its position's members with " / ".
			// Captions A and B give "A / B".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Each snapshot is a copy taken after setting this axis, so every tab keeps its
				// own coordinates even as the shared list changes.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<>(getCoordinateSystem()));
				// Recurses with the same axis value, which the next level reads as axisNo, so it
				// builds the level for axis-1.
				component = createTabSheet(cellSet, axis);
				if(component!=null){
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent(((CellSetFilterTable) component));
					}
				}
				tabNo += 1;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	public Component createTable(DerivedCellSet cellSet) {

		CellSetFilterTable table = new CellSetFilterTable();
		// Captured so REFRESH handling in receiveEvent can tell whether it runs on this view's UI.
		parentUi = UI.getCurrent();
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
		// Added to the list before it is filled, so later refresh, locale and selection code
		// reaches every table.
		tables.add(table);
		initTableData(table, cellSet);
		table.addValueChangeListener(new ValueChangeListener() {

			@Override
			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// Only a single Integer item id, or a collection holding exactly one, counts as a
				// selection. The item id is used as a row index into the datamart's primary key
				// lists.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof java.lang.Integer) {
					selection = (int) value;
				} else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) value;
					}
				}
				
				// Primary key values in row order for this table's own id column. Row 5 selected
				// means the id at index 5.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Processor__ID__");				
				// With a row and keys present, the old entry for the id key is removed, the new id
				// is stored and a SELECT event is sent. The same is then done for each other
				// primary alias that has keys.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					//remove old and set new selection
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id",idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Processor.id", "net.pelnono.app.pos.backoffice.tables.Processor");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					//fire event for all primary keys
					for(String alias : datamartInstance.getPrimaryList().keySet()){
						if("__Processor__ID__".equals(alias)) continue;
						if(datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.Processor");
						// Each other alias is read at the same row index, so every key sent
						// belongs to the one chosen row.
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						//remove old and set new selection
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj);
						
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				else {
					// Deselect path, taken only when there are no keys or a selection is stored.
					// The stored id is replaced by a value of the same kind: text for String or
					// UUIDHist, -1 for Integer, and null for anything else.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.Processor.id");
					if(primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if( idObj1 instanceof String 
								|| 
								idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if( idObj1 instanceof Integer) {
							idObj = -1;
						}
						//remove old and set new selection
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id",idObj);
						isSelected = false;
						
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Processor.id", "net.pelnono.app.pos.backoffice.tables.Processor");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						//fire event for all primary keys
						for(String alias : datamartInstance.getPrimaryList().keySet()){
							if("__Processor__ID__".equals(alias)) continue;
							if(datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								continue;
							}
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
									attribute, "net.pelnono.app.pos.backoffice.tables.Processor");
							// For the other aliases, the replacement's kind is taken from the
							// alias's first key, not from a stored value.
							idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
							idObj = null;
							if( idObj1 instanceof String 
									|| 
									idObj1 instanceof UUIDHist) {
								idObj = "xxx";
							}
							if( idObj1 instanceof Integer) {
								idObj = -1;
							}
							//remove old and set new selection
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj);

							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
				// Runs after both paths, so the store's current state for this part is dumped once
				// per value change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
			
		});
		// Collapse state is saved per column under the view's class name plus ".collapsed".
		// Expanding a column removes the entry, so only collapsed columns are stored.
		table.addColumnCollapseListener(new ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+ "." + columnId.toString() + ".collapsed"; 
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}

		});
		table.addColumnReorderListener(new ColumnReorderListener() {

			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				// Column order is kept under a single key for the view. The value maps each
				// on-screen position to the column id found there, and
				// tableSettingsByUserProperties reads it back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+ ".columns";
				if (source instanceof CellSetFilterTable) {					
					Object columnKey;
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for(int i=0; i<visibleColumns.length; i++){
						columnKey = visibleColumns[i];
						// Column ids are cast to Integer, so this listener expects a container
						// whose property ids are integers.
						visibleColumnsPositions.put(i, (Integer)columnKey);
					}
					if(visibleColumns !=null){
						log.debug("storePositions for table {}: {}",
								this.getClass().getCanonicalName(),
								visibleColumnsPositions);						
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
					return;
				}
			}
			
		});	
		table.addColumnResizeListener(new ColumnResizeListener() {

			@Override
			public void columnResize(ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Widths are kept as strings, one entry per column, and are parsed again in
				// tableSettingsByUserProperties.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+ "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {		
		// Both lookups collapse their column by default. Putting them again on each call replaces
		// the earlier entries under the same keys.
		attributeLookupMap.put("__PROCESSINGTYPE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		attributeLookupMap.put("__PROCESSOR__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		log.debug("initTableData");
		// Each call builds a new container from the shared coordinateSystem. With several tables,
		// this field holds the container of the most recent call.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);
	}

	public void manageSelection(CellSetFilterTable table) {
		// Restores the stored perspective selection on a table once its data changes. It only
		// selects a row whose index still exists in the table.
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Processor__ID__");
		MPart part = getPart();
		Object  idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
				part
				,"net.pelnono.app.pos.common.entities.Processor.id");
		// The stored id is found by equality in the key list, and its index is used as the item
		// id. An id absent from the new data gives -1 and nothing is selected.
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size()>0) {

				if (table.containsId(index)) {
					table.setValue(index);
					// Scrolls so the chosen row sits near the middle of the page. Index 30 with
					// page length 10 starts the page at 25, while index 3 gives -2 and the page is
					// not moved.
					int pl = table.getPageLength();
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				//select the item and scroll to the page
				table.sanitizeSelection();
			}
		}
		else {
			// Same replacement and event rules as the deselect path in the value change listener,
			// applied when the stored id cannot be matched.
			if(primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if( idObj1 instanceof String 
						|| 
						idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if( idObj1 instanceof Integer) {
					idObj = -1;
				}
				//remove old and set new selection
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id",null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Processor.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Processor.id", "net.pelnono.app.pos.backoffice.tables.Processor");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				//fire event for all primary keys
				for(String alias : datamartInstance.getPrimaryList().keySet()){
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if("__Processor__ID__".equals(alias)) continue;
					if(pLKs.isEmpty()) {
						continue;
					}
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,
							attribute, "net.pelnono.app.pos.backoffice.tables.Processor");
					// The replacement's kind comes from the alias's first key, which the isEmpty
					// check above ensures exists.
					idObj1 = pLKs.get(0);
					idObj = null;
					if( idObj1 instanceof String 
							|| 
							idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if( idObj1 instanceof Integer) {
						idObj = -1;
					}
					//remove old and set new selection
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute,idObj);

					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// propertie for visible columns - specific for current  table
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// Nothing stored means the table keeps its default column order, and no order is written
		// here.
		if(visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			//columns model changed?
			boolean resetStoredPositions = true;
			// The stored map goes from position to column id. Any entry whose position differs
			// from its id means the user reordered the columns.
			Set<Object> keySet = visibleColumnsMap.keySet();
			//same amount of columns?
			if(keySet.size() == table.getVisibleColumns().length){
				// A size mismatch leaves the reset flag set, because the column model no longer
				// fits the stored order.
				resetStoredPositions = false;
				Object visibleColumnKey;
				Integer colHash;
				for(Iterator<Object> iter = keySet.iterator(); iter.hasNext();){
					visibleColumnKey = iter.next();
					colHash = visibleColumnsMap.get(visibleColumnKey);
					//is the position identical? 
					if(!((Integer)visibleColumnKey).equals(colHash)){
						modifiedVisibleColumns = true;
						break;
					}
				}
				if(modifiedVisibleColumns){
					//apply the stored columns layout to the table
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
						
					} catch (IllegalArgumentException e) {
						// model has changed - apply the default one from the table and store it
						log.error("tableSettingsByUserProperties: exception ignored" , e);						
						resetStoredPositions = true;
					}
				}
			}
			if(resetStoredPositions){
				log.debug("resetStoredPositions for table {})",
						this.getClass().getCanonicalName());
				// The default order is stored as an identity map, so three columns give {0:0, 1:1,
				// 2:2}.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns",	visibleColumnsPositions);
			}
		}
		
		//set column widths
		for (Object visibleId : table.getVisibleColumns()) {
			// A stored width that does not parse throws NumberFormatException, a subclass of
			// IllegalArgumentException, so it is logged and skipped.
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));	
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}" , widthStr);	
					log.error("tableSettingsByUserProperties: exception ignored" , e);
				}
			}
		}
		//collapse the column with headers that include __ID__ (i.e. are relations)
		String[] headers = table.getColumnHeaders();
		// A column is collapsed if the user collapsed it before, or if its header at the index
		// given by its Integer id contains "__ID__". Headers ["Name", "__PROCESSOR__ID__"]
		// collapse column 1.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");				
			try {
				if (collapsedColumn == null
						&& ((Integer)propertyId< 0 || (Integer)propertyId >= headers.length
								|| !headers[(Integer) propertyId].contains("__ID__"))) {
					continue;
				}
				table.setColumnCollapsed(propertyId, true);
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'"
						, collapsedColumn
						, e);
			}
		}
	}

	/**
	 * Refreshes the data in place when it can and re-renders fully only when it must, then
	 * restores the selection on every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) { 
		// when we are selected and listen to another perspective => ignore command
		if(isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			// Events with no perspective still pass, so only a known foreign perspective is
			// ignored.
			log.debug("ignore refresh from different perspective due to selection");				
			return;
		}
		// Any failure is logged with its full stack trace and not rethrown, so one bad refresh
		// does not break the event sender.
		try {
			// Event threads may have no current UI. Using the first table's UI lets the container
			// update and UI.access calls find a session.
			if (UI.getCurrent() == null) {
				for(CellSetFilterTable table : tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// A missing container, or one that cannot take the new limited cell set, falls back to
			// renderData.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for(CellSetFilterTable table : tables){
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);
		}
	}

	/**
	 * Only used while getSelectById is true. Then every id filter with SQL counts, every other
	 * filter counts, and rendering needs at least one counted filter and no required non-id filter
	 * left empty.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (
						filter.getType() == FilterType.BY_ID
						||
						filter.getType() == FilterType.BY_HISTUUID
						) {
					if (
							(filter.getType() == FilterType.BY_ID
							||
							filter.getType() == FilterType.BY_HISTUUID
							)
							&&
							!filter.getSql().isEmpty()) {
						
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
				}
			}
			if (allOptionalOrSet) {
				if (cnt > 0) return true;
			}
			return false;

		}
		return true;
	}


	/**
	 * Updates the decorator, tables, lookups, container and view label in place, so the tables are
	 * not rebuilt when the locale changes.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables){
				table.setLocale(locale);
			}
			for(String key : attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer!=null){
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Processor"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// The whole dispatch runs under the lock, including any renderData or dataRefresh it
		// calls.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch(event.getCommand()) {
			// SELECT is handled only when this context has a perspective.
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part's transient data may list accepted senders. When that list
					// exists, events from senders outside it are dropped.
					MPart part = (MPart) eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					// Events from another perspective are dropped. Events with no perspective are
					// kept.
					if(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))){
						return;
					}
					if((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts!=null){
						return;
					}
					if(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Processor")){
						return;
					}
					// Events sent by this view itself are skipped, and the filter generator must
					// accept the event, before a re-render is considered.
					if(!filterGenerator.selectItem(event, getSelectById()))
						return;
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProcessingType.id");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Processor.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			// Clears the datamart cache before the refresh so the fetch reads current data. It
			// runs only on this view's own UI and only for the two listed entity topics.
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Processor") && UI.getCurrent() == parentUi
						&& (topic.equals( "net.pelnono.app.pos.common.entities.ProcessingType") || topic.equals("net.pelnono.app.pos.common.entities.Processor"))) {
					datamartInstance.clearCache();	
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Processor")
						&& (topic.equals( "net.pelnono.app.pos.common.entities.ProcessingType") || topic.equals("net.pelnono.app.pos.common.entities.Processor"))) {
					datamartInstance.clearCache();	
					// After a save or delete, the table refreshes only if the datamart contains
					// the event's id. The cache is cleared either way.
					if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches a topic that is a dotted suffix of either entity name. "Processor"
				// passes because "...entities.Processor#" ends with ".Processor#", and the '#'
				// keeps "ssor" from matching.
				if (
						("net.pelnono.app.pos.common.entities.ProcessingType" 
								+ "#").endsWith("." + topic + "#") ||
								("net.pelnono.app.pos.common.entities.Processor" 
										+ "#").endsWith("." + topic + "#")) { 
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
		// A null filter is ignored. Otherwise the new filter values go out as a SELECT under the
		// filter's name, and this view then refreshes using the same event.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, changedFilter.getName(),"net.pelnono.app.pos.backoffice.tables.Processor");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Plain accessors for lastRefresh. Nothing else here reads or changes the field.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
