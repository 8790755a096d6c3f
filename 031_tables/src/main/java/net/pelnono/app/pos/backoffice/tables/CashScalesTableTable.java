/*
 * Shows the results of the CashScales datamart as filterable Vaadin tables inside an Eclipse e4
 * view, and keeps the row selection in step with other parts of the same perspective. After the
 * superclass is built, createView sets up the layout, the datamart, the filter UI and the shared
 * collections. createComponents then fetches the results and builds one table per combination of
 * the outer axes, nesting tab sheets when there are more than two axes. Selections are written to
 * the perspective's SelectionStore and broadcast as SELECT events. Incoming dispatcher events,
 * filter changes and locale changes call dataRefresh, renderData or localeChanged to update the
 * tables, and each user's column order, widths and collapsed columns are stored in their user
 * properties and applied again on load.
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
 * View part that renders the CashScales datamart. It listens for user locale changes, dispatcher
 * events and filter changes, and exposes itself to the context as IE4Table.
 */
@SuppressWarnings("restriction")
public class CashScalesTableTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name is the class name prefixed with "tables.", so logging for all tables can be
	 * configured under that one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CashScalesTableTable.class.getName());
	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * layout manager and lookup map do not exist before that point.
	 */
	private boolean initDone = false;
	/**
	 * True while a row of this table is selected; while it is true, dataRefresh ignores events
	 * from other perspectives.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * UI that was current when the last table was built; a REFRESH event is handled only when it
	 * arrives on this same UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one index per datamart axis and points at the cell slice being built or shown;
	 * createComponents fills it with zeros, and tab building and tab switching overwrite it.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	private long lastRefresh = 0L;
	private Object lastOwner;
	/**
	 * Lock that makes receiveEvent handle one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	private CashScalesDatamart datamartInstance;
	
	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Set by getCellSet when the limited fetch did not return every row, and cleared once a
	 * background fetch for the rest has started.
	 */
	private boolean moreToLoad = false;
	/**
	 * Top-level table layout or tab sheet in the data area; it is removed before a new one is
	 * added, so the area never shows two at once.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Per-column display settings, keyed by column name, that are handed to every container
	 * created in initTableData.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate snapshot per tab, stored in tab order, so that a tab
	 * position gives the coordinates of its slice.
	 */
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the table initialised most recently; dataRefresh tries to update it in place
	 * before it falls back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by the last render, in creation order; setFocus and dataRefresh pick the
	 * first one.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator shared by all filter bars, so that a locale change updates every table's
	 * filters at once.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	
	/**
	 * Receives its arguments by injection and only hands them to the superclass; the tables are
	 * built later, in createView and createComponents.
	 */
	@Inject
	public CashScalesTableTable(VerticalLayout parent, IEclipseContext context,MApplication app) {
		super(parent, context,app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * Discards the previous operative DTO container before fetching, so a null result also leaves
	 * the container null. When limited is true only the first batch is fetched, and moreToLoad
	 * then records whether rows are still missing.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Moves focus to the first table, if a render has produced one.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Runs after injection. It registers for locale, event and filter callbacks, and it relies on
	 * filterGenerator having been created by createView, which must therefore run first.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the same three listeners that activate added, so that the disposed view receives
	 * no more callbacks.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView() ;
	}

	/**
	 * Publishes this view as the context's IE4Table, builds the layout and the datamart, and
	 * creates the filter UI; every collection used later is created here, and initDone is set
	 * last.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes reach the table only after 500 ms without typing.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		datamartInstance = new CashScalesDatamart();
		
		datamartInstance.setUser(user);
		// The caption setting is read from the "Userinterface" configuration and defaults to false
		// when no value is present.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.CashScalesTable showCaption", false);
		
		// The filter generator is bound to this datamart instance and creates its filter widgets
		// in the layout manager's filter area.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		initDone = true;
	}
	
	/**
	 * Fills id filters from the current perspective selection, then fetches the limited result set
	 * and replaces the whole data area with new tables.
	 */
	@Override
	public void createComponents() {
		boolean render = false;
    	// rerender only if all mandatory filters selected any value
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Index of the final filter; when getSelectById is true, that filter is excluded from id
		// matching.
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
    		// Because getSelectById returns false, only filters that are themselves marked as
    		// select-by-id go on to the id handling.
    		if (filter.isSelectbyid() || ((getSelectById() && filters.lastIndexOf(filter) != lastindex))) {
   				if (filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID ) {
    				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
    					// Matches a primary key to the filter through the last segment of its
    					// entity name; for example, a filter entity "CashScales" matches a primary
    					// whose entity name is "net.pelnono.app.pos.common.entities.CashScales".
    					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
    						// The SQL is cleared first, so a filter whose entity has no stored
    						// selection is left empty rather than keeping an older value.
    						filter.setSql("");
    						String key = primary.getEntityName() + "." + primary.getAttributeName();
    						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
    						if (idSelectedObj != null) {
    							// Integer ids are written unquoted and string ids quoted, so a
    							// selection of 42 becomes "42" and a selection of abc becomes
    							// "'abc'"; a UUIDHist contributes its quoted id field.
    							if (idSelectedObj instanceof Integer) {
    								filter.setSql(((Integer)idSelectedObj).toString());
    							} else if (idSelectedObj instanceof String ) {
    								filter.setSql("'"+(String)idSelectedObj+"'");
    							} else if (idSelectedObj instanceof UUIDHist ) {
    								filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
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
    	// render is true if any id filter found a stored selection; renderAllowed decides the
    	// remaining cases.
    	if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null result set leads to the security message instead of a table.
			if (cellSet != null) {
				layoutManager.getDataArea().removeAllComponents();
				getCoordinateSystem().clear();
				tables.clear();
				if (cellSet != null) {
					// When only part of the data was fetched, the tables show that part now while
					// a separate thread fetches everything; the results are applied through
					// UI.access, because UI components may only be changed while the session is
					// locked.
					if (moreToLoad) {
						// not all loaded in first run - load the remaining rows in background
						final Runnable backgroundFetch = new Runnable() {
						    public void run() {
						    	final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						    	UI.getCurrent().access(new Runnable() {
						    		@Override
						    		public void run() {
						    			// Each table gets the complete data and has its selection
						    			// applied again; the filter-change listener is registered
						    			// only after that.
						    			operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
						    			for (CellSetFilterTable table : tables) {
						                        // Update the UI here
						                        initTableData(table,cellSetAll);
									    		manageSelection(table);
									    		filterGenerator.addFilterChangeListener(CashScalesTableTable.this);
						    			}
						    		}
						    	});
						    }
						};
						new Thread(backgroundFetch).start();
						// Reset now; the background fetch sets only the data, not this flag.
						moreToLoad = false;
					} else {
						// all loaded - eventListener may proceed
			    		filterGenerator.addFilterChangeListener(CashScalesTableTable.this);
					}
					// Starts with one zero per axis, so the first tab of each tab axis is selected
					// before createTabSheet overwrites the indexes.
					for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
						getCoordinateSystem().add(0);
					}
					if (dataComponent != null) {
						layoutManager.getDataArea().removeComponent(dataComponent);
						dataComponent = null;
					}
					// Needs at least a column axis and a row axis. For example, three axes lead to
					// one tab sheet over axis 2, with a table in each tab.
					if (cellSet.getAxes().size() >= 2) {
						dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
						if (dataComponent != null) {
							dataComponent.setSizeFull();
							dataComponent.setId("dataComponent");
							layoutManager.getDataArea().addComponent(dataComponent);
							layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
						}
					} else {
						log.error("at least 2 axes from referenced datamart CashScales are needed to render CashScalesTable");
					}
				} else {
					log.error("referenced datamart CashScales generates no results");
				}
			} else {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());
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
	 * Always false here, which makes renderAllowed return true and removes the last-filter
	 * exclusion in createComponents.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Reads the session from the injected context on each call; the result is null if the context
	 * holds no session.
	 */
	public ISession getSession(){
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the outer axes from the outside in. For axisNo 3, it tabs over axis 2 and calls
	 * itself with 2 for each tab; axisNo 2 ends the recursion with a table. With four axes, it
	 * produces tab sheets over axis 3 that contain tab sheets over axis 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
			    @Override
			    public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
			    	// Only registered tab sheets update the shared coordinates when the user
			    	// switches tabs.
			    	if (tabSheets.containsKey(event.getTabSheet())) {
			    		getCoordinateSystem().clear();
			    		getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
			    	}
			    }

			    // Follows nested selected tabs down to the innermost tab sheet and returns the
			    // coordinate snapshot that was stored for its selected tab position.
			    private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
				    	int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
				    	return tabSheets.get(tabsheet).get(index);
			    	} else {
			    		return getCoordinates((TabSheet)tabsheet.getSelectedTab());
			    	}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// Joins the translated captions of each position's members with " / " to form the tab
			// title; for example, members A and B give the title "A / B".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the current tab index and stores a copy of the whole
				// coordinate list, so that later changes to the shared list do not alter the
				// snapshot of this tab.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo = tabNo + 1;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Builds one single-select table with a filter bar, loads its data, and attaches listeners
	 * that publish the selection and store the user's column layout; it returns the layout that
	 * wraps the table.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// The current UI is recorded here so that receiveEvent can accept REFRESH events only from
		// this UI.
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
		
		// The table is registered before its data is loaded, so the background fetch and
		// dataRefresh also reach it.
		tables.add(table);
		initTableData(table, cellSet);

		// Turns the selected row index into entity ids and publishes them. The row index also
		// indexes each alias's primary key list.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// The row is taken from the value itself or from a collection with exactly one
				// element; any other value leaves selection at -1, which leads to the deselect
				// branch.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection && ((Collection<?>)value).size() == 1) {
					value = ((Collection<?>)value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashScales__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new one is stored, and the stored id is
					// then sent as a SELECT event for the CashScales id.
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", idObj);
					isSelected  = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);		
					// test for other entities in the refers many-to many, one-to-many and many-to-one list of the dto list 
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						// Each other alias that has keys publishes its own id for the same row, so
						// parts that listen to related entities follow the selection.
						if (!"__CashScales__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);		
						}
					}
				} else {
					// Deselect path, taken when no row is selected. It runs only when there are no
					// keys or a selection is still stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.CashScales.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// we need a value "xxx" to force deselection
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = new Integer(-1);
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", idObj);
						isSelected  = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);		
						// test for other entities in the refers many-to many, one-to-many and many-to-one list of the dto list 
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__CashScales__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
								// The type of the first key of each alias decides which
								// placeholder that alias receives.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = new Integer(-1);
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
								SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);		
							}
						}
						
					}
				}
				
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Stores "true" under "<class>.<column>.collapsed" when a column is collapsed and removes
		// the key when it is expanded; tableSettingsByUserProperties reads this key.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				// store collapse state of the column given by event.getPropertyId()
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass returns the view class, so the key has the same prefix that
				// tableSettingsByUserProperties uses.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + 
						columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					boolean isCollapsed = ((CustomTable)source).isColumnCollapsed(columnId);
					if (isCollapsed) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		
		// Stores the new column order under "<class>.columns" as a map from display position to
		// column key; for example, swapping the first two of three columns stores {0:1, 1:0, 2:2}.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable){
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Integer visibleColumnKey = (Integer) visibleColumns[i];
						visibleColumnsPositions.put(i, visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName() ,visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
					return;
				}
			}
		});
		
		
		// Stores the new pixel width as a string under "<class>.<column>.width";
		// tableSettingsByUserProperties parses it again.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId =event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + 
						columnId.toString() + ".width", String.valueOf(width));
			
			}
		});
		

		table.setImmediate(true);
		
		return tableLayout;
	}

	/**
	 * Fills table with data.
	 *
	 * @param table the table
	 * @param cellSet the data to show
	 */
	
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Both id columns are marked as collapsed, so they are hidden by default while their
		// values stay available.
		attributeLookupMap.put("__CASHSCALES__ID__",  new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__CASHREGISTER__ID__",  new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// A new container is created on every call and replaces the field, which therefore always
		// refers to the container of the table initialised last.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		// The user's saved column settings are applied only after the data source is set, because
		// they refer to the columns that the container defines.
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Selects again the row whose id is stored in the perspective, or publishes a deselection when
	 * the stored id cannot be used.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashScales__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The position in the primary key list is also the table's item id, so index -1 means
			// the stored id is not among the current rows.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so that the selected row sits near the middle of the page; for
					// example, index 30 with page length 15 makes row 23 the first visible row.
					// Rows in the first half page cause no scrolling.
					int newIndex = index-pl/2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			// deselect event
				if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
					Object idObj1 = idSelectedObj;
					Object idObj = null;
					// we need a value "xxx" to force deselection
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = new Integer(-1);
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CashScales.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// test for other entities in the refers many-to many, one-to-many and many-to-one list of the dto list 
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
						if (!"__CashScales__ID__".equals(alias) && !pLKs.isEmpty()) {
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
							idObj1 = pLKs.get(0);
							idObj = null;
							if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (idObj1 instanceof Integer) {
								idObj = new Integer(-1);
							}
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
	}

	/**
	 * Apply user specific table column settings
	 *
	 * @param table the table, which columns should set by user property
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {		
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");	
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			// stored positions equal? -> only positions must be changed
			// stored positions different (column names added?) then reset all stored positions
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A map of the same size is treated as the same set of columns. A difference in size
			// makes the stored order stale, and it is replaced with the identity order.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
			 	// column names and positions equal?
				for (Object visibleColumnKey : keySet) {
					Integer colHash = (Integer)visibleColumnsMap.get(visibleColumnKey);
					// An entry whose key differs from its value means the order was changed; for
					// example, {0:0, 1:2, 2:1} differs at key 1.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try{
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						// The stored column keys are applied in the map's iteration order. A key
						// that the table rejects falls back to resetting the stored order.
						table.setVisibleColumns(visibleColumns);
					}
					catch (IllegalArgumentException e){
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				// reset stored positions
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// Stores the identity order, where each position maps to itself, matching the
					// current visible columns.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		
		for (Object visibleId : table.getVisibleColumns()){
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try{
					// A stored width that is not a number throws NumberFormatException, which is
					// an IllegalArgumentException and is caught here.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				}
				catch (IllegalArgumentException e){
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
	    }
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try{
				// A column is collapsed if the user collapsed it before, or if the header at its
				// numeric position contains "__ID__".
				if (collapsedColumn != null || ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__"))) { 
					table.setColumnCollapsed(propertyId, true);
				}
			}
			catch (IllegalArgumentException e){
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}		
		}
	}
	
	/**
	 * Reloads the limited results and merges them into the existing container if possible.
	 * Otherwise the view is rendered again in full, and the stored selection is then applied to
	 * every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While this table has a selection, refresh events from another perspective are ignored;
		// events without a perspective are still handled.
		if (isSelected && event != null &&  event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			// ignore refreshes for different perspective
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// without a current UI take the one of the first table
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// A false result from updateContainer means the new data does not fit the container,
			// and a full rebuild follows.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch(Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String exceptionDetails = sw.toString();
            log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * With select-by-id active, it counts id filters that already have SQL and all other filters.
	 * A mandatory non-id filter without selected data clears the flag, and an id filter with SQL
	 * sets it again. Rendering is allowed only if at least one filter was counted and the flag is
	 * still set.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
	    	for (DatamartFilter filter :  datamartInstance.getFilters()) {
				if (filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID ) {
	    			if ((filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID ) && !(filter.getSql().isEmpty())) {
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
		};
		return true;
	}
	
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				PropertyLookup lookup = attributeLookupMap.get(key);
				lookup.setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashScalesTable"));
		}
	}


	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part may list the senders it accepts under the transient key
					// "accepted_senders"; if there is no list, every sender is accepted.
					ArrayList<String> allowedSenderParts = (ArrayList) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
						&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)
						&& !(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashScalesTable"))) {
						// Passes the selection to the filter generator. The view is rendered again
						// only if the generator reports a change and the topic is the CashRegister
						// id or the CashScales id.
						boolean _switch_ = filterGenerator.selectItem(event, (boolean)getSelectById());
						if (_switch_) {
							Boolean isTrue = false;
						    isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashRegister.id");
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashScales.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							}
						}
					}
				}
				break;
			case REFRESH:
				if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashScalesTable")) && UI.getCurrent() == parentUi && (topic.equals("net.pelnono.app.pos.common.entities.CashRegister") || topic.equals("net.pelnono.app.pos.common.entities.CashScales"))) {
					// The cache is cleared before refreshing, so the refresh reads current data
					// rather than cached results.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashScalesTable")) && (topic.equals("net.pelnono.app.pos.common.entities.CashRegister") || topic.equals("net.pelnono.app.pos.common.entities.CashScales"))) {
					datamartInstance.clearCache();
					// After a save or delete, a refresh happens only if the affected id is among
					// the datamart's current results.
					if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches a topic against the end of each entity name; for example, the topic
				// "CashScales" gives ".CashScales#", which ends
				// "net.pelnono.app.pos.common.entities.CashScales#", while a topic equal to the
				// full entity name does not match.
				if ("net.pelnono.app.pos.common.entities.CashRegister#".endsWith("."+topic+"#")
				    || "net.pelnono.app.pos.common.entities.CashScales#".endsWith("."+topic+"#")
				    ) {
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
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.CashScalesTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Accessors for the timestamp of the last refresh; the field starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
