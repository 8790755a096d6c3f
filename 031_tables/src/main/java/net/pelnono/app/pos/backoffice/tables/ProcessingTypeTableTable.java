/*
 * Shows the rows of the ProcessingType datamart as filterable Vaadin tables inside an Eclipse e4
 * view, keeps the selected row in sync with other views, and stores each user's column layout.
 * createView builds the layout, the datamart, the filter generator and the shared maps.
 * createComponents then fetches a limited cell set and builds one table, or nested tab sheets of
 * tables when the cell set has more than two axes. A full fetch may follow on a background thread.
 * Row selection is written to SelectionStore and broadcast as SELECT events, and receiveEvent
 * answers other views' events with renderData or dataRefresh. The filterGenerator field is only
 * assigned in createView, so activate's listener registration relies on createView having run
 * first.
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

import net.pelnono.app.pos.backoffice.datamarts.ProcessingTypeDatamart;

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

public class ProcessingTypeTableTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger category is the class name prefixed with "tables.", so logging configuration can
	 * address every table view through that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ProcessingTypeTableTable.class.getName());
	
	// init flags
	private boolean initDone = false;
	/**
	 * Set true when the user picks a row and false on deselect; dataRefresh uses it to ignore
	 * events from other perspectives while a row is selected.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	// injected context
	@Inject
		private IEclipseContext eclipseContext;
	@Inject
		private IUser user;
	@Inject
		private IEventDispatcher eventDispatcher;
	
	// layout
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	// event management
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object that makes receiveEvent handle one event at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	// datamart and data
	private ProcessingTypeDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart on each getCellSet; true means the limited result left rows behind,
	 * which makes createComponents start a full fetch.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	
	/**
	 * Column key to PropertyLookup; initTableData registers the ID column here with collapsing on.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each TabSheet, a list indexed by tab position holding the coordinate snapshot taken when
	 * that tab was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced by each initTableData call; dataRefresh first tries an in-place update of this
	 * container before a full re-render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every CellSetFilterTable built by createTable; it is cleared before each rebuild, and the
	 * first entry receives focus.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject 
	private IThemeResourceService themeResourceService;
	
	/**
	 * One decorator shared by all tables so that a locale change can be pushed to every filter bar
	 * at once.
	 */
	private TableFilterDecorator tableFilterDecorator;
	
 private ByteArrayInputStream is = null;

	@Inject
	public ProcessingTypeTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the operative DTO container, queries the datamart with the limited flag, records
	 * whether more rows remain, and takes the new container from the cell set when there is one. A
	 * null cell set leaves the container null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;

		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers this view for locale changes, dispatcher events and filter changes; deactivate
	 * removes the same three registrations before destroyView.
	 */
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
	 * Registers this view in the context under IE4Table, then builds the layout manager, datamart,
	 * filter UI and the empty coordinate, lookup and tab sheet maps.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new ProcessingTypeDatamart();
		datamartInstance.setUser(user);

	    // Reads a per-table configuration flag for filter captions; false is used when nothing is
	    // configured.
	    Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable showCaption", false);
	    filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
	    filterGenerator.createUIFilters(layoutManager);
	    
	 	coordinateSystem = new ArrayList<Integer>();
	 	attributeLookupMap = new HashMap<String, PropertyLookup>();
	 	tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
	 	
		// Set last so localeChanged only runs once every field used there exists.
		initDone = true;
	}

	public void createComponents() {
		// input given by events
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById always returns false here, so only filters flagged select-by-id take
			// this branch.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter)!=lastindex)) {
				if(filter.getType() == DatamartFilter.FilterType.BY_ID  || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID){
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches primaries by entity suffix, so a filter entity "ProcessingType"
						// matches the primary entity
						// "net.pelnono.app.pos.common.entities.ProcessingType".
						if(primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// The SQL is cleared first so the filter carries an empty value when
							// no stored selection exists.
							filter.setSql("");
							String key = primary.getEntityName()+"."+primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
							if (idSelectedObj != null) {
								// Formats the stored id as SQL: an Integer 42 becomes 42, a String
								// abc becomes 'abc', and a UUIDHist gives its id in quotes. Any
								// other type gives an empty value.
								if(idSelectedObj instanceof Integer){
									filter.setSql(((Integer)idSelectedObj).toString());
								} else if(idSelectedObj instanceof String) {
									filter.setSql("'"+(String)idSelectedObj+"'");
								} else if (idSelectedObj instanceof UUIDHist){
									filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
								} else {
									filter.setSql("");
								}
								// A stored selection forces rendering and skips the renderAllowed
								// check below.
								render = true;
							}
						}
					}
				}
			}
		}

		// Without a selection-driven filter, renderAllowed decides; it returns true whenever
		// getSelectById is false.
		if (!render) {
			if (!renderAllowed()) {
				return;
			}
		}

		// Fetches the limited result first; a null result is treated as denied access, and a
		// translated security message is shown in the data area instead.
		DerivedCellSet cellSet = getCellSet(true);
			if (cellSet==null){
		promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),  layoutManager.getDataArea());
		return;
		}
		// clean up
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();
		

		if (cellSet != null) {
			
			if (moreToLoad) {
				// new thread to add the rows
				Runnable backgroundFetch = new Runnable() {
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(ProcessingTypeTableTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// The background fetch sets only the data, not moreToLoad.
				moreToLoad = false;
			} else {
				// final already
				filterGenerator.addFilterChangeListener(this);
			}

			// Starts every axis at index 0; three axes give [0, 0, 0].
			for (int axis=0; axis<cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// A table needs columns and rows, so a cell set with fewer than two axes is logged and
			// leaves the data area empty.
			if (cellSet.getAxes().size()<2) {
				log.error("at least 2 axes from referenced datamart ProcessingType are needed to render ProcessingTypeTable");
				return;
			}
			// Two axes give a plain table; each extra axis adds one level of tab sheets.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			}
		} else {
			log.error("referenced datamart ProcessingType generates no results");
		}
	}

	public void setEnableManualInput(boolean manualInput) {}
	
	public void setInput(Object dto) {}

	
	/**
	 * Fixed at false, which turns off the by-id paths in createComponents and renderAllowed.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses from the highest axis down: when axisNo is not 2, axis axisNo-1 becomes a row of
	 * tabs and each tab holds createTabSheet(cellSet, axisNo-1). When axisNo is 2, a table over
	 * axes 0 and 1 is built. With four axes, outer tabs follow axis 3, each holds tabs for axis 2,
	 * and each of those holds a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if(axisNo!=2){

			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab switch, replaces coordinateSystem with the snapshot of the innermost
			// selected tab, following nested tab sheets down through getCoordinates.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
					
				}

				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
				    if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
				    	int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
				    	return tabSheets.get(tabsheet).get(index);
				    } else {
				    	return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				    }
				}
			});
			// Registered before any tab is added, so list positions line up with tab positions.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			
			
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if(title==null){
					// Joins the translated captions of all members of the position, e.g. "Cash /
					// Card".
					title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// Sets this axis to the tab number and stores a copy. With three axes the third
				// tab stores [0, 0, 2]. This is done before the recursion so nested snapshots
				// include this tab's index.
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
		}else 
			return (Component) createTable(cellSet);
	}
	
	@SuppressWarnings("deprecation")
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that receiveEvent only handles REFRESH events on this UI.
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
		// Added to the list before its data is set, so the background fetch and dataRefresh reach
		// it too.
		tables.add(table);
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				// The row id is taken from an Integer value or a one-element collection; anything
				// else leaves -1, which means nothing is selected.
				int selection = -1;
				if(value instanceof Integer) {
					selection = (int) value;
				} else if(value instanceof Collection<?> && ((Collection<?>)value).size()==1){
					value = ((Collection<?>)value).iterator().next();
					if(value instanceof Integer) {
						selection = (int) value;
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProcessingType__ID__");
				if(selection!=-1 && !primaryListKeys.isEmpty()){

					MPart part = getPart();

					// The row id doubles as a position in the primary key list, so row 3 publishes
					// primaryListKeys.get(3).
					Object idObj = primaryListKeys.get(selection);
					// Removes then puts the id so that the store holds only the new selection. The
					// event carries this table's own sender name, so receiveEvent ignores it when
					// it comes back.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
					evnt.addItem(EventDispatcherDataTag.ID,idObj);
					log.debug("sendEvent from Valuechange {}",evnt);
					eventDispatcher.sendEvent(evnt);

					// Publishes the same row's key for every other primary alias that has keys,
					// each under its entity.attribute topic.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__ProcessingType__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
	
	
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						    SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
	
							evnt.addItem(EventDispatcherDataTag.ID,idObj);							
							log.debug("sendEvent from Valuechange {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// On deselect, a stored id (or an empty key list) leads to storing and
					// broadcasting a deselect value chosen by the old id's type: "xxx" for String
					// or UUIDHist, -1 for Integer, null otherwise.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.ProcessingType.id");
					if(primaryListKeys.isEmpty() || idSelectedObj!=null){
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
							idObj = "xxx";
						}
						if(idObj1 instanceof Integer){
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);
						isSelected = false;
						
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
						log.debug("sendDeselectEvent {}",evnt);
						eventDispatcher.sendEvent(evnt);
						
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__ProcessingType__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
								// For the other aliases, the type of the first key decides the
								// deselect value.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
		
								idObj = null;
								if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
									idObj = "xxx";
								}
								if(idObj1 instanceof Integer){
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							    SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
	
								evnt.addItem(EventDispatcherDataTag.ID,idObj);							
								log.debug("sendDeselectEvent {}",evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
        });

		// The enclosing class of this anonymous listener is the view class, so the key
		// "<view>.<columnId>.collapsed" matches the one read in tableSettingsByUserProperties.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {  			
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".collapsed";
				if(source instanceof CustomTable){
					if(((CustomTable)source).isColumnCollapsed(columnId)){
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}		
			}
		});
		
		// Stores visible position to column id, so the order [2, 0, 1] is saved as {0:2, 1:0,
		// 2:1}. The cast requires integer column ids.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {			
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
			    Object source = event.getSource();
			    String propertyKey = getClass().getEnclosingClass().getCanonicalName()+".columns";
			    if(source instanceof CellSetFilterTable){
			        Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
			        Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
			    }
			}
		});

		// The width is stored as a string under "<view>.<columnId>.width" and read back through
		// getColumnWidth.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width", String.valueOf(width));						
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Registers the ID column as collapsed, wraps the cell set and the shared coordinates in a new
	 * container, binds it, and reapplies the user's stored column settings. It runs both at first
	 * build and after the background full fetch.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__PROCESSINGTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,user.getLocale()).setCollapseColumn(true));
		
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Reselects the stored ProcessingType id, using its position in the primary key list as the
	 * row id. The table then scrolls so the row sits about mid-page: index 30 with page length 20
	 * starts the page at row 20, while a result of 0 or less leaves the scroll as it is.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProcessingType__ID__");

			MPart part = getPart();

			Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.ProcessingType.id");				

		if(idSelectedObj!=null && !primaryListKeys.isEmpty()) {

			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index>=0 && table.getItemIds().size()>0) {
				if(table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl/2;
					if(newIndex>0){
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}

		} else if(primaryListKeys.isEmpty() || idSelectedObj!=null){
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
				idObj = "xxx";
			}
			if(idObj1 instanceof Integer){
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
			evnt.addItem(EventDispatcherDataTag.ID,idObj);
			log.debug("sendDeselectEvent {}",evnt);
			eventDispatcher.sendEvent(evnt);
		
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__ProcessingType__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
					idObj1 = pLKs.get(0);
					idObj = null;
					if(idObj1 instanceof String || idObj1 instanceof UUIDHist){
						idObj = "xxx";
					}
					if(idObj1 instanceof Integer){
						idObj = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
				    SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

					evnt.addItem(EventDispatcherDataTag.ID,idObj);							
					log.debug("sendDeselectEvent {}",evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}

	}

	/**
	 * Stored positions are applied only when their count equals the number of visible columns and
	 * some position differs from its column id. Then the map's values are passed as the new
	 * visible order. A count mismatch or a rejected order overwrites the stored map with the
	 * identity map {0:0, 1:1, ...}.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
	    Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName()+ ".columns");
		if (visibleColumnsMap!=null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if(!((Integer)visibleColumnKey).equals(colHash)){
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
		    if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		for (Object visibleId : table.getVisibleColumns()){
			String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr!=null){
				try {
					// NumberFormatException is an IllegalArgumentException, so an unparsable
					// stored width is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName()+"."+propertyId+".collapsed");
			try {
				// Collapses a column that the user collapsed, and any column whose header contains
				// "__ID__", once the property id is found to be a valid header index.
				if (collapsedColumn!=null || (((Integer)propertyId)>=0 && ((Integer)propertyId)<headers.length && headers[(Integer)propertyId].contains("__ID__"))){
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * While a row is selected, refresh events from another perspective are skipped. When the call
	 * comes with no current UI, the first table's UI is used. The method tries an in-place
	 * container update with a limited fetch, re-renders everything when that fails, and then
	 * reapplies the stored selection. Exceptions are logged with the stack trace, not rethrown.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event!=null && event.getPerspective()!=null && 
				    !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
        try {
            if (UI.getCurrent()==null) {
               for (CellSetFilterTable table : tables) {
                   UI.setCurrent(table.getUI());
                   break;
               }
            }

            if (dataSourceContainer==null || !dataSourceContainer.updateContainer(getCellSet(true))) {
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
	
	/**
	 * In the by-id mode, rendering needs at least one counted filter. By-id filters count only
	 * when they hold SQL, and a mandatory non-id filter with no selected data blocks rendering.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if(filter.getType() == DatamartFilter.FilterType.BY_ID  || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID){
					if(!filter.getSql().isEmpty()){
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
			if (allOptionalOrSet && cnt>0) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Pushes the new locale to the filter decorator, tables, column lookups and container, and
	 * retranslates the view title.
	 */
	@Override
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProcessingTypeTable"));
			
		}
	}

	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective!=null) {
				// A null "accepted_senders" list on the active part accepts every sender;
				// otherwise the sender must be listed.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				if ((event.getPerspective()==null || (perspective!=null && event.getPerspective().equals(perspective))) &&
						((allowedSenderParts!=null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts==null) &&
						!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable")) {
					// a select event from other view received - check filter
					if (filterGenerator.selectItem(event, getSelectById())) {
						Boolean isTrue=false;
						// Re-renders only when the accepted selection is on the ProcessingType id
						// topic.
						isTrue |= topic.equals("net.pelnono.app.pos.common.entities.ProcessingType.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				}
				break;
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable")) {
					// Only the UI that built the tables handles refreshes, so other sessions'
					// threads do not update these components.
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.ProcessingType")) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.ProcessingType")) {
						datamartInstance.clearCache();
						// The cache is cleared either way, but the view refreshes only when the
						// saved or deleted id is among the datamart's rows.
						if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// The topic must be a dotted suffix of the entity name: "ProcessingType" turns the
				// check into whether the entity name ends in ".ProcessingType#", which holds.
				if ("net.pelnono.app.pos.common.entities.ProcessingType#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * lastRefresh is read and written only through these accessors in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
