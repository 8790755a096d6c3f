/*
 * Shows the Devices datamart result as selectable tables, nesting them in tab sheets when the
 * result has more than two axes. createView builds the layout, filters and toolbar once.
 * createComponents fetches a limited result, rebuilds the tab/table tree and may start a
 * background fetch of the full result. Table selections are broadcast as SELECT events, while
 * receiveEvent reacts to selections, entity refresh/save/delete events and toolbar exports. The
 * user's column order, widths and collapsed state are saved to user properties and applied again
 * whenever a table gets a data source.
 */
package net.pelnono.app.it.model.tables;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Devices_tableToolbar;
import net.pelnono.app.it.model.datamarts.DevicesDatamart;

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
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.TableActionEnum;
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
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One object serves as locale listener, event receiver and filter-change listener; activate
 * registers all three and deactivate removes them.
 */
@SuppressWarnings("all")
public class DevicesTable extends AbstractHybridVaaclipseView implements 
		IUser.UserLocaleListener, IEventDispatcher.Receiver,
		IE4Table,IDatamartFilterGenerator.FilterChangeListener{

	private static Logger log = LoggerFactory.getLogger("tables");
	
	/**
	 * Stays false until createView has built the decorator, layout manager and lookup map, so
	 * localeChanged does nothing before then.
	 */
	private boolean initDone = false;
	
	private VerticalLayout parent;

	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one position index per cell-set axis; createTabSheet writes entries while it recurses,
	 * and tab changes overwrite the whole list with a saved snapshot.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager; 

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;

	private DevicesDatamart datamartInstance;
	
	private IDatamartFilterGenerator filterGenerator;
	
	/**
	 * Copied from the datamart after each fetch; when true, createComponents starts one background
	 * fetch for the remaining rows and resets it.
	 */
	private boolean moreToLoad = false;

	/**
	 * The root tab sheet or table layout currently in the data area, removed before a new one is
	 * added.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	
	/**
	 * Keyed by column name and passed to every container; localeChanged updates each lookup's
	 * locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * For each tab sheet, a list indexed by tab position holding the coordinate snapshot taken
	 * when that tab was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * The container most recently created; dataRefresh tries to update it in place before falling
	 * back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * All tables of the current render; refresh, locale changes and exports iterate this list, and
	 * createComponents clears it before rebuilding.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Random per view instance, so receiveEvent can tell ACTION events from this view's own
	 * toolbar apart from those of other views.
	 */
	private String toolbarUUID;

	private Devices_tableToolbar toolbarClass;

	
	@Inject
	public DevicesTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so a null result leaves none behind; limited=true asks
	 * the datamart for a partial result, after which isMoreToLoad tells whether rows remain.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table built, if any.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/* listen to locale changes */
	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so the listener registration on the last
		// line depends on createView having run by then.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/* stop listening to locale changes */
	@PreDestroy
	public void deactivate() {
		// Removes the same three registrations that activate added, before the view itself is
		// destroyed.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its context so other parts can look it up.
		getContext().set(IE4Table.class, this);
		tables =  new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text fields wait 500 ms after typing before reacting.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new DevicesDatamart();
		datamartInstance.setUser(user);
		filterGenerator = new DatamartFilterGenerator(datamartInstance,getContext(),false,10);
		// The filter UI is placed through the layout manager, so layoutManager must be initialised
		// before this call.
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new Devices_tableToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		// Set last so a locale change never sees a partly built view.
		initDone = true;
	}

	@Override
	public void createComponents() {
		
		// getSelectById returns false here, so renderAllowed always lets rendering proceed.
		if(renderAllowed()){
			DerivedCellSet cellSet = getCellSet(true);
			/*
			 * check if user has any access rights to this view
			 */
			if(cellSet == null) {
				// A null cell set is treated as missing access rights: a translated message is
				// shown and the previous content is left untouched.
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			
			// Data area, coordinates and table list are reset together; stale tables left in the
			// list would still receive refreshes and exports.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();

			tables.clear();
			
			if(cellSet != null){
				if (moreToLoad) {
					/*
					 * the visible area is rendered, but more data need to be fetched in the background
					 */
					Runnable backgroundFetch = new Runnable() {
						// Starts as the limited result and is replaced by the full result inside
						// run.
						DerivedCellSet cellSetAll = cellSet;
						public void run() {
							/*
							 * regenerate the sql output to retrieve all records
							 */
							operativeDtoContainer = null;
							// The unlimited fetch (limited=false) runs on the background thread so
							// the visible rows appear first.
							cellSetAll = datamartInstance.getResults(false,getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
							if(cellSetAll != null) {
								operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
							}

							// Component changes are passed to UI.access so they run with the
							// Vaadin session locked.
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									for(final CellSetFilterTable table : tables) {
										// The table already has the cube and all its styling attached. We just need to set a data source container.
										// For that, we need to convert that freshly fetched result into a different model
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap,cellSetAll,coordinateSystem, false);
										table.setContainerDataSource(dataSourceContainer);
										dataSourceContainer.addExtras(table);
										tableSettingsByUserProperties(table);
										filterGenerator.addFilterChangeListener(DevicesTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset so a later check of the flag does not start a second background fetch.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// Seeds one zero per axis, e.g. three axes give [0, 0, 0]; createTabSheet uses
				// set, which needs these slots to exist.
				for(int axis = 0; axis < cellSet.getAxes().size(); axis++){
					getCoordinateSystem().add(0);
				}
				if(dataComponent != null){
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes there are no rows and columns for a table, so only an
				// error is logged and the data area stays empty.
				if(cellSet.getAxes().size()<2){
					log.error("at least 2 axes from referenced datamart Devices are needed to render Devices");
					return;
				}
				// The recursion starts from the full axis count and peels one axis off per
				// tab-sheet level.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if(dataComponent != null){
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart Devices generates no results");
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput){
			// not yet implemented
	}
	
	public void setInput(Object dto) {
		// not yet implemented
	}

	
	/**
	 * selection by id is not used by this view
	 * @return false
	 */
	private boolean getSelectById() {
		return false;
	}
	
	/**
	 * axisNo is the number of axes still to place; at 2 a table is built over axes 0 and 1, above
	 * that axis axisNo-1 becomes tabs and each tab recurses with axisNo-1. With 3 axes this gives
	 * one tab sheet over axis 2 whose tabs each hold a table; with 4 axes the tabs of axis 3 hold
	 * tab sheets over axis 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if(axisNo != 2){
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			
			tabsheet.setSizeFull();
			// On a tab change, coordinateSystem is replaced by the snapshot of the tab finally
			// selected, descending through nested sheets.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if(tabSheets.containsKey(event.getTabSheet())){
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				// Follows selected tabs while they are themselves tab sheets, then returns the
				// snapshot stored at the selected tab's position in the innermost sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)){
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before its tabs are built so the snapshot list exists when each tab
			// appends to it.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis.intValue());
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Joins the translated member captions with " / ", e.g. members captioned A and B
				// give the title "A / B".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						final String memberTranslatedCaption = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
						title += " / " + memberTranslatedCaption;
					}
				}
				// A copy is stored because coordinateSystem keeps changing as later tabs and
				// deeper levels are built.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// The child is built while this axis holds the current tab index, so its contents
				// belong to this tab.
				component = createTabSheet(cellSet, axis);
				if(component != null){
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable){
						tabsheet.addComponent(((CellSetFilterTable)component));
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}


	/**
	 * Returns a layout wrapping the table; the table is added to tables before initTable so
	 * refresh, locale and export code can reach it.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		final VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);

		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		initTable(table,cellSet);
		return tableLayout;
	}

	public void initTable(final CellSetFilterTable table,DerivedCellSet cube) {
		// The two id columns get lookups that collapse them by default.
		attributeLookupMap.put("__FIRM__ID__",new PropertyLookup(themeResourceService, dslMetadataService,blobService, user.getLocale()).setCollapseColumn(true));		attributeLookupMap.put("__DEVICES__ID__",new PropertyLookup(themeResourceService, dslMetadataService,blobService, user.getLocale()).setCollapseColumn(true));
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap,cube,coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);

		dataSourceContainer.addExtras(table);
		// Saved user settings are applied only after the data source is set, since they refer to
		// its columns.
		tableSettingsByUserProperties(table);
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				// The value may be an Integer or a one-element collection; anything else leaves
				// selection at -1 and nothing is sent.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if ((value instanceof Collection)
						&& (((Collection<?>) value).size() == 1)) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value).intValue();
					}
				}
				// The selected row number indexes the key list, e.g. row 3 picks the fourth key.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Devices__ID__");
				if (selection == -1 || primaryListKeys.isEmpty()) {
					return;
				}
				
				Object idObj= primaryListKeys.get(selection);
				// The sender name here is the one receiveEvent ignores, so the view does not react
				// to its own selection.
				SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Devices.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.it.model.entities.Devices.id", "net.pelnono.app.it.model.tables.Devices");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				eventDispatcher.sendEvent(evnt);

				// Every other primary alias with keys also gets a SELECT for entity.attribute,
				// using the key at the same row index.
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					if(!"__Devices__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName(), "net.pelnono.app.it.model.tables.Devices");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
					}
				}
			}});
		
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// this.getClass() is the anonymous listener, so its enclosing class is used. The
				// key then matches what tableSettingsByUserProperties reads, e.g.
				// "net.pelnono.app.it.model.tables.DevicesTable.<column>.collapsed".
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if(source instanceof CustomTable ){
					// Only collapsed columns are stored; expanding removes the key, and restoring
					// treats any stored value as collapsed.
					if(((CustomTable) source).isColumnCollapsed(columnId)){
						user.addToProperties(propertyKey, "true");
					}else {
						user.removeFromProperties(propertyKey);
					}
				}

			}
		});
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			public void columnReorder(CustomTable.ColumnReorderEvent event) {

				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if(source instanceof CellSetFilterTable ){

					// A LinkedHashMap keeps the visible column order, which
					// tableSettingsByUserProperties replays through keySet.
					Map<Object,Integer> visibleColumnsPositions = new LinkedHashMap<Object,Integer>();

					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();

					for(int i=0;i<visibleColumns.length;i++){

						CellSetIndexedContainer container = ((CellSetFilterTable)source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						// Specify default value now, in case our cellset container has not been initialized
						int membersHash = 0;
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if(pos != null){
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									// The column's fingerprint is the sum of its members'
									// unique-name hashes, e.g. hashes 10 and 20 give 30; a member
									// without a unique name contributes its own hashCode.
									membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
								}
							}							
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}
					if(visibleColumns!=null){
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});


		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Widths are stored per column as decimal strings under the class name, column id
				// and ".width".
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		
	}
	
	/**
	 * Uses this.getClass().getCanonicalName(), which matches the enclosing-class name used by the
	 * listeners in initTable, so saved and read keys line up.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table){
		//column ordering
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if(visibleColumnsMap!=null){
			boolean unmodifiedVisibleColumns = true;
			for(Object visibleColumnKey : visibleColumnsMap.keySet()){
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if(pos != null){
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
						}
					}							
				}
				// Fingerprints are recomputed from dataSourceContainer; if any saved column's
				// members differ, or the column is gone and sums to 0, the whole saved order is
				// discarded.
				if(membersHash != visibleColumnsMap.get(visibleColumnKey)){
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if(unmodifiedVisibleColumns){
				// An IllegalArgumentException from setVisibleColumns is ignored, keeping the
				// table's current order.
				try{
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				}catch (IllegalArgumentException e){}
			}
		}

		Object[] visibleColumns = table.getVisibleColumns();
		for (Object visibleId : visibleColumns) {
			// A non-numeric width raises NumberFormatException, which the catch below covers as an
			// IllegalArgumentException, so that width is skipped.
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if(widthStr != null)
			try{
				table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
			}catch (IllegalArgumentException e){}
		}

		// Every container property is checked, not just visible ones, so hidden columns keep their
		// collapsed state.
		for(Object propertyId : table.getContainerDataSource().getContainerPropertyIds()){
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try{
				if(collapsedColumn != null){
						table.setColumnCollapsed(propertyId, true);
				}
			}catch (IllegalArgumentException e){	}
		}
	}

	@Override
	public void dataRefresh() {
		try {
			// When called outside a request thread, the first table's UI is made current so
			// UI-dependent code below can run.
			if(UI.getCurrent() == null && tables.iterator().hasNext()){
				CellSetFilterTable table = tables.iterator().next();
				UI.setCurrent(table.getUI());				
			}
				// A limited fetch is tried first as an in-place update; with no container yet, or
				// when updateContainer returns false, the whole view is rendered again.
				if(dataSourceContainer==null || !dataSourceContainer.updateContainer(getCellSet(true))){
					log.debug("cannot update container - full refresh");
					renderData();
				}
			for (CellSetFilterTable table : tables) {
				// Runs after the data change so each table's selection matches the new rows.
				table.sanitizeSelection();
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();                            
			log.error("table data refresh:{}",exceptionDetails);
		}
		
	}

	
	/*
	 * The purpose of this method is to figure out if the data refresh operation should continue.  Rendering is not allowed unless
	 * required query parameters have been set. If there is any pending optional query parameters that have been activated, 
	 * rendering is allowed.
	 */
	public boolean renderAllowed() {
		// When enabled, rendering needs at least one counted filter: each required non-id filter
		// must have a selection, and an id or history-uuid filter with SQL counts and sets the
		// flag back to true; e.g. one required filter left empty and no id filter gives false.
		if(getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for(DatamartFilter filter : datamartInstance.getFilters()) {
				if(!filter.isOptional() &&
						filter.getType() != DatamartFilter.FilterType.BY_ID
						&&
						filter.getType() != DatamartFilter.FilterType.BY_HISTUUID
						) {
					cnt++;
					if(filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if((filter.getType() == DatamartFilter.FilterType.BY_ID
						||
						filter.getType() == DatamartFilter.FilterType.BY_HISTUUID
						)
						&&
						!filter.getSql().isEmpty()
						) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		} 
		return true;
	}

	/*
	 * Method is called when the locale is changed by the user.  We update all labels with their translations.
	 */
	public void localeChanged(final Locale locale) {
		// Before createView has finished, the fields used below are not set, so the change is
		// ignored.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view caption is translated again for the new locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"Devices"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				// The active part's transient data may hold a list of sender names it accepts.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
						.getActive(MPart.class).getTransientData()
						.get("accepted_senders");
				// The event is dropped when it names another perspective, when its sender is not
				// in a present accepted-senders list, or when it came from this view.
				if (((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
							|| ((allowedSenderParts != null) && !allowedSenderParts
								.contains(event.getSender())
								&& allowedSenderParts != null))
						|| event.getSender().equals("net.pelnono.app.it.model.tables.Devices")) {
					return;
				}
				// The filters take the selection, and the view renders again only when selectItem
				// reports a change.
				if(filterGenerator.selectItem(event, getSelectById())) {
					renderData();
				}
			}
			break;
		case REFRESH:
			// Own events are skipped; for the Devices or Firm topics the cache is cleared first so
			// the refresh fetches fresh rows.
			if(!event.getSender().equals("net.pelnono.app.it.model.tables.Devices")) {
				if(event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				if(event.getTopic().equals("net.pelnono.app.it.model.entities.Firm")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SAVE:
		case DELETE:
			if(!event.getSender().equals("net.pelnono.app.it.model.tables.Devices")) {
				if(event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					// After a save or delete the view refreshes only if the datamart contains the
					// affected id.
					if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				if(event.getTopic().equals("net.pelnono.app.it.model.entities.Firm")) {
					datamartInstance.clearCache();
					if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		case ACTION:
			// Only button events from this view's toolbar, carrying a TableActionEnum id, are
			// handled.
			if(toolbarUUID.equals(event.getTopic())) {
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum){
						TableActionEnum enumId = (TableActionEnum) id;
						
						switch(enumId){
							case EXPORT_EXCEL:{
								// One export per table, without collapsed columns, titled with the
								// layout caption; the CSV and PDF cases below follow the same
								// steps.
								for(CellSetFilterTable table : tables){
									ExcelExport excelExport = new ExcelExport(table,themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							}
							case EXPORT_CSV:{
								for(CellSetFilterTable table : tables){
									CsvExport csvExport = new CsvExport(table,themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							}
							case EXPORT_PDF:{
								for(CellSetFilterTable table : tables){
									PdfExport pdfExport = new PdfExport(table,themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							}
							default:
								break;
						}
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
		// A changed filter is broadcast as a SELECT named after the filter with its selected data;
		// with a null filter nothing is sent, but the data is still refreshed.
		if(changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,changedFilter.getName(),"net.pelnono.app.it.model.tables.Devices");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}

}
