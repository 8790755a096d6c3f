/*
 * Shows the results of a country datamart as a filterable Vaadin table inside an Eclipse e4 view,
 * nested in tab sheets when the result has more than two axes. createView builds the layout, the
 * datamart and its filter UI, and createComponents queries the datamart and builds the tab sheets
 * and tables. Row selection is written to the perspective's SelectionStore and published as SELECT
 * events. Incoming dispatcher events, locale changes and filter changes lead to a re-render or
 * refresh. The coordinate system, the table list, the tab-sheet map and the current data container
 * are shared by all of these paths. activate registers with filterGenerator, which is only
 * assigned in createView, so createView must have run by then.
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

import net.pelnono.app.pos.backoffice.datamarts.CountryDatamart;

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
 * View bound into the e4 context as IE4Table; it listens for user locale changes, dispatcher
 * events and datamart filter changes, and reacts to each by re-rendering, refreshing or
 * relocalizing its tables.
 */
@SuppressWarnings("restriction")
public class CountryTableTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener{
	
	private static Logger log = LoggerFactory.getLogger("tables." + CountryTableTable.class.getName());

	/**
	 * Set to true only at the end of createView; localeChanged does nothing while it is false,
	 * because the decorator, layout manager and lookup map do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after a row of this view was selected and false after a deselection; while true,
	 * dataRefresh ignores events that carry another perspective.
	 */
	private boolean isSelected = false;

	private VerticalLayout parent;

	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis. createTabSheet writes the current tab position into each
	 * outer axis, and the tab listener replaces the whole list with the selected tab's saved
	 * coordinates; the container of each table reads it.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0l;

	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so that at most one dispatcher event is handled at a time.
	 */
	private Object eventSynchronizer = new Object();


	private CountryDatamart datamartInstance; 

	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Set by getCellSet when the datamart reports that only a limited result was returned;
	 * createComponents then starts the full fetch and resets it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The tab sheet or table layout currently placed in the data area; it is removed before a new
	 * one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column lookups keyed by column name, handed to each data container; localeChanged updates
	 * every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to a list indexed by tab position, where each entry is a copy of the
	 * coordinate system that was current when that tab was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the most recently initialized table; dataRefresh first tries to update it in
	 * place.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by the last render; focus, locale, refresh and selection handling all loop
	 * over it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;


	@Inject
	public CountryTableTable(VerticalLayout parent, IEclipseContext eclipseContext, MApplication application) {
		super(parent,eclipseContext,application);
	}

	


	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	
	/**
	 * Runs the datamart query; limited asks for the limited result. The operative DTO container is
	 * reset first, so a null result leaves it null instead of keeping the previous one.
	 */
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}


	/**
	 * Puts keyboard focus on the first table, if any was built.
	 */
	@Focus
	public void setFocus() {
		if(tables != null && !tables.isEmpty()){
			tables.get(0).focus();
		}
	}	

	/**
	 * Registers this view with the user, the dispatcher and the filter generator; deactivate
	 * removes the same three registrations.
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
	 * Builds the view once: publishes this object as IE4Table in the context, prepares the filter
	 * decorator and layout, creates the datamart with the current user, and lets the filter
	 * generator place its filter controls before any data is loaded.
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


		// create a new instance of the datamart 
		datamartInstance = new CountryDatamart();
		datamartInstance.setUser(user);

			
		// Reads whether filter captions are shown; false is used when the configuration has no
		// entry.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",	"Table net.pelnono.app.pos.backoffice.tables.CountryTable showCaption",false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		// Coordinates, lookups and tab sheets start empty here and are filled during rendering.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Renders the data area: fills any select-by-id filters from the stored selection, loads the
	 * limited result, and replaces the previous data component with a tab sheet or table.
	 */
	public void createComponents(){
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Index of the last filter, compared with lastIndexOf so that only the last by-id filter
		// can force rendering.
		int lastindex = filters.size() - 1;
		for(DatamartFilter filter : datamartInstance.getFilters()){
// in case of a by_id filter we always want to render
// the last of these filters must force rendering
// any earlier will be deactivated by this rendering
			if(filter.isSelectbyid()  || getSelectById() && filters.lastIndexOf(filter) == lastindex){ 
				if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					
					// find the primary with the indicated entityname=alias
					for(DatamartPrimary primary : datamartInstance.getPrimaryList().values()){
						// A primary matches when its qualified entity name ends with "." plus the
						// filter's entity name, so an alias of "Country" matches an entity name
						// ending in ".Country".
						if(primary.getEntityName().endsWith("." + filter.getEntityName())){
							// The SQL is cleared before the lookup so that no id from an earlier
							// render remains when nothing is stored now.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if(idSelectedObj != null) {
								
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									// quote the id as sql literal, escaping embedded quotes
									filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									// A historized id is quoted through its id field.
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								// Rendering is forced only when a stored selection was found for a
								// matching primary.
								render = true;
							}
						}
					}
				}
			}
		}
		// renderAllowed returns true whenever getSelectById is false, so with the current code
		// this branch is always entered.
		if(render || renderAllowed()){
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				// A null result is treated as a missing permission: a translated security message
				// is shown in the data area and nothing else changes.
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}

			// The old components, coordinates and table list are cleared before rebuilding, so no
			// listener or refresh reaches tables of the previous render.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if(cellSet != null){
				// Only the limited result was loaded; the full result is fetched on a new thread
				// and then put into every current table, with the selection restored on each.
				if(moreToLoad){
					// Only the limited result was loaded. The full result is fetched on a separate
					// thread, and the table updates are applied under the UI access lock.
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSet = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
	
								@Override
								public void run() {
									operativeDtoContainer = cellSet != null ? cellSet.getOperativeDtoContainer() : null;
									for(final CellSetFilterTable table : tables){
										initTableData(table, cellSet);
										manageSelection(table);
										// Registers this view again as filter listener once per
										// table after the full load.
										filterGenerator.addFilterChangeListener(CountryTableTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared at once so that the next render does not start another fetch unless
					// getCellSet sets it again.
					moreToLoad = false;
				}else{
					// With a complete result, the filter listener is registered right away.
					filterGenerator.addFilterChangeListener(this);
				}
				// Starts with index 0 on every axis; for three axes the list becomes [0, 0, 0].
				for(int axis = 0; axis < cellSet.getAxes().size(); axis++){
					getCoordinateSystem().add(0);
				}
				if(dataComponent != null){
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Rows and columns need two axes; with fewer, an error is logged and the data area
				// stays empty.
				if(cellSet.getAxes().size() < 2){
					log.error("at least 2 axes from referenced datamart Country are needed to render CountryTable");
					return;
				}else{
				    // Passing the axis count makes createTabSheet start at the outermost axis.
				    dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
					if(dataComponent != null){
					  dataComponent.setSizeFull();
					  dataComponent.setId("dataComponent");
					  layoutManager.getDataArea().addComponent(dataComponent);
					  layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
					}
					return;
				}
			}else{
				log.error("referenced datamart Country generates no results");
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}
	
	// always false for tables
	private boolean getSelectById() {
		return false;
	}
	
	/**
	 * Returns the ISession found in the Eclipse context, or null when none is set.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		if(session != null){
			return session;
		}
		return null;
	}
	
        /**
         * Builds nested tab sheets recursively: when axisNo is not 2, axis axisNo - 1 becomes a
         * row of tabs and each tab is built with axisNo reduced by one; at 2, a table over axes 0
         * and 1 is returned. With 4 axes, tabs for axis 3 each hold tabs for axis 2, and each of
         * those holds a table.
         */
        public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo){
                if(axisNo != 2){
                        final Integer axis = axisNo - 1;
                        final TabSheet tabsheet = new TabSheet();
                        tabsheet.setSizeFull();
                        tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

                                @Override
                                public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
                                        // Only sheets registered in tabSheets are handled; the
                                        // coordinate system is then replaced by the selected tab's
                                        // saved copy, so later refreshes show that slice.
                                        if(tabSheets.containsKey(event.getTabSheet())){
                                                getCoordinateSystem().clear();
                                                                getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
                                        }
                                }

                                // Walks down through nested selected tab sheets until the selected
                                // tab is not a tab sheet, then returns the coordinates saved for
                                // that tab's position in the innermost sheet.
                                private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
                                        if(!(tabsheet.getSelectedTab() instanceof TabSheet)){
                                                int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
                                                return tabSheets.get(tabsheet).get(index);
                                        }else{
                                                return getCoordinates((TabSheet) tabsheet.getSelectedTab());
                                        }
                                        
                                }
                                
                        });
                        // Registers the sheet before its tabs are built, so the snapshot list
                        // exists when tabs are appended.
                        tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
                        DerivedAxis tabAxis = cellSet.getAxes().get(axis);
                        int tabNo = 0;
                        for(DerivedPosition column : tabAxis.getPositions()){
                                // The tab title joins the translated captions of all members of
                                // the position with " / ", giving for example "Europe / Germany".
                                String title = null;
                                for(DerivedMember member : column.getMembers()){
                                        if(title == null){
                                                title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
                                        }else{
                                                title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
                                        }
                                }
                                // The tab's own index is written before recursing, so nested
                                // sheets, nested tables and the snapshot all see this tab's
                                // coordinate; for tab 1 on axis 2 of [0, 0, 0] the list becomes
                                // [0, 0, 1].
                                getCoordinateSystem().set(axis, tabNo);
                                // Stores a copy, since the shared list keeps changing while later
                                // tabs are built.
                                tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
                                Component component = createTabSheet(cellSet, axis);
                                if(component != null){
                                	component.setCaption(title);
	                                tabsheet.addComponent(component);
	                                if(component instanceof CellSetFilterTable){
	                                		tabsheet.addComponent((CellSetFilterTable)component);
	                                }
                                }
                                tabNo++;
                        }
                        return tabsheet;
                }else{
                	// 2 axes: render a table
                	return createTable(cellSet);
                }

        	
        }

        // Table creation
	public Component createTable(final DerivedCellSet cellSet) {
		
		// Builds one filterable, single-select table in its own layout, loads its data, and
		// attaches listeners that publish selections and save column collapse, order and width to
		// the user properties.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table; receiveEvent drops REFRESH events that arrive on
		// a different UI.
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
    	// Listing the table lets refresh, locale, focus and selection handling reach it.
    	tables.add(table);
    	
    	// Data and stored column settings are applied before the listeners are attached.
    	initTableData(table, cellSet);
    	
    	table.addValueChangeListener(new Property.ValueChangeListener() {
    	    @Override
    	    public void valueChange(Property.ValueChangeEvent event) {
    	    	
    	    	log.debug("valueChange {}", event);

    			Object msg = null;
    			Object id = null;
    			String target = null;

    			// determine current selection
    			Object value = table.getValue();
    			// -1 means no single row is selected; a collection holding exactly one Integer is
    			// unwrapped to that row, while an empty or larger collection counts as a
    			// deselection.
    			int selection = -1;
    			if (value instanceof Integer) {
    				selection = ((Integer) value).intValue();
    			} else if (value instanceof Collection<?>) {
    				if (((Collection<?>) value).size() == 1) {
    					value = ((Collection<?>) value).iterator().next();
    					if (value instanceof Integer) {
    						selection = ((Integer) value).intValue();
    					}
    				}
    			}

    			// Primary keys of the Country alias in row order; the row index picks the key, so
    			// row 3 publishes the fourth key.
    			List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Country__ID__");

    			if (selection != -1 && !primaryListKeys.isEmpty()) {
    				MPart part = getPart();
    				Object idObj = primaryListKeys.get(selection);

    				// send this to all listeners
    				// remove old selection from store
    				SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Country.id", null);

    				// put new selection to store
    				SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Country.id", idObj);
    				isSelected = true;
    				// A SELECT event carries the Country id topic and this table's id as sender;
    				// receiveEvent in this view ignores events with its own sender id.
    				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
    						EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.Country.id", "net.pelnono.app.pos.backoffice.tables.CountryTable");
    				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

    				log.debug("sendEvent from Valuechange {}", evnt);
    				eventDispatcher.sendEvent(evnt);

    				// iterate over all other identified entities of this datamart and 
    				// set these to selection, too
    				for (String alias : datamartInstance.getPrimaryList().keySet()) {
    					if (!"__Country__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
    						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();

    						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
    								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CountryTable");

    						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

        				SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
        				SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
    						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

    						log.debug("sendEvent from Valuechange {}", evnt);
    						eventDispatcher.sendEvent(evnt);
    					}
    				}
    			}else{
    				// deselection
    				Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.Country.id");
    				if(primaryListKeys.isEmpty() || idSelectedObj != null)  {
    					MPart part = getPart();
    					// The placeholder depends on the type of the stored id: "xxx" for String
    					// or UUIDHist ids, -1 for Integer ids, and null otherwise.
    					Object idObj = (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist)? "xxx" : null;
    					if (idSelectedObj instanceof Integer) idObj = -1;

    					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Country.id", null);
    					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Country.id", idObj);
    					isSelected = false;
    					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
    							EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.Country.id", "net.pelnono.app.pos.backoffice.tables.CountryTable");
    					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
    					log.debug("sendDeselectEvent {}", evnt);
    					eventDispatcher.sendEvent(evnt);

    					// iterate over all other identified entities of this datamart and 
    					// set these to selection, too
    					for (String alias : datamartInstance.getPrimaryList().keySet()) {
    						if (!"__Country__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
    							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();

    							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
    									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CountryTable");

    							// For other aliases the placeholder type follows the type of the
    							// alias's first key.
    							Object aliasKey = datamartInstance.getPrimaryListKeys(alias).get(0);
    	        				idObj= (aliasKey instanceof String || aliasKey instanceof UUIDHist)? "xxx" : null;
    	        				if (aliasKey instanceof Integer) idObj = -1;
        				SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
        				SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
    							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

    							log.debug("sendDeselectEvent {}", evnt);
    							eventDispatcher.sendEvent(evnt);
    						}
    					}
    				}
    			}
    			// Runs after every value change, whether a selection or a deselection was handled.
    			SelectionStore.dumpSelectionOfPerspective(getPart());
    	    }
    	});
    	
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				
				// Inside the anonymous listener, getClass().getEnclosingClass() is
				// CountryTableTable, so the key matches the one tableSettingsByUserProperties
				// reads, for example "...CountryTableTable.3.collapsed".
				String propertyKey = new StringBuilder(getClass().getEnclosingClass().getCanonicalName()).append(".").append(columnId.toString()).append(".collapsed").toString(); 
				if (source instanceof CustomTable) {
					
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsed columns are stored as "true"; an expanded column has its entry
						// removed.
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
				
				String propertyKey = new StringBuilder(getClass().getEnclosingClass().getCanonicalName()).append(".columns").toString(); 
				if (source instanceof CellSetFilterTable) {
					// Maps each visible position to the column id shown there; column ids are
					// Integers, so after a swap of the first two columns the map reads {0=1, 1=0,
					// ...}.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					  Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					  for (int i = 0; i < visibleColumns.length; i++) {
					   Object visibleColumnKey = visibleColumns[i];
					   visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					  }
					  if(visibleColumns != null){
					   log.debug("storePositions for table {}: {}", getClass().getCanonicalName(),
					     visibleColumnsPositions);
					   user.addToProperties(propertyKey, visibleColumnsPositions);
					  }
					  
				}
			}

		});
    	
    	
		// listen to changes of column widths
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// Each width is stored as text under a key per column, which
				// tableSettingsByUserProperties parses back.
				int width = event.getCurrentWidth(); 
				Object columnId = event.getPropertyId();
				user.addToProperties(new StringBuilder(getClass().getEnclosingClass().getCanonicalName()).append(".").append(columnId.toString()).append(".").append("width").toString(), String.valueOf(width));
			}
		});

		
    	// Immediate mode is set again after the listeners are attached.
    	table.setImmediate(true);

		return tableLayout;
	}

    /**
     * Builds a new data container for the cell set using the current coordinate system, so the
     * table shows the slice chosen by its enclosing tabs, and then applies the user's stored
     * column settings.
     */
    public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
 		// The country id column gets a lookup that marks it as collapsed.
 		attributeLookupMap.put("__COUNTRY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
    	
 		log.debug("initTableData");
    	
    	// Replaces the view-wide container reference, so after several tables are built only the
    	// last one is kept here.
    	dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false /*editable*/ );
    	table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
    	tableSettingsByUserProperties(table);
    }

    /**
     * Selects the row matching the Country id in the SelectionStore; when nothing matches a stored
     * id, or there are no keys, the placeholder deselection is published as in the table's value
     * listener.
     */
    public void manageSelection(CellSetFilterTable table){
    	// make existing selection
    	List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Country__ID__");
    	MPart part = getPart();
    	Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Country.id");
	
    	if(idSelectedObj != null && !primaryListKeys.isEmpty()){
    		// Row item ids are positions in the primary key list, so indexOf yields the row to
    		// select; -1 leaves the table unchanged.
    		int index = primaryListKeys.indexOf(idSelectedObj);
			// select in this table

			if (index >= 0 && (table.getItemIds().size() > 0)) {
				if(table.containsId(index)){
					table.setValue(index);
				
					int pl = table.getPageLength();
					// Scrolls the selected row towards the middle: with page length 15 and row 40,
					// the first visible row becomes 33; for row 5 the result is -2 and the
					// position is kept.
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Called whenever the stored id was found among the keys and the table has rows,
				// even if the table lacks that row.
				table.sanitizeSelection();
			}
		}else
			// deselection
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {

				Object idObj = (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) ? "xxx" : null;
				if (idSelectedObj instanceof Integer)
					idObj = -1;

				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Country.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Country.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Country.id", "net.pelnono.app.pos.backoffice.tables.CountryTable");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);

				// iterate over all other identified entities of this datamart
				// and
				// set these to selection, too
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					// Each other alias with keys gets a placeholder based on its first key's type.
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__Country__ID__".equals(alias)	&& !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();

						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.CountryTable");

						Object aliasKey = pLKs.get(0);
						idObj = (aliasKey instanceof String || aliasKey instanceof UUIDHist) ? "xxx" : null;
						if (aliasKey instanceof Integer)
							idObj = -1;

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
     * Applies the stored column order, widths and collapsed state from the user properties, and
     * replaces a stored order that does not fit this table with the identity order.
     */
    public void tableSettingsByUserProperties(CellSetFilterTable table){
		// retrieve the arrangement of the table from its user properties
    	Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(new StringBuilder(getClass().getCanonicalName()).append(".columns").toString());
		if(visibleColumnsMap != null){
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A stored order is used only when it has as many entries as the table has visible
			// columns; otherwise it is replaced below.
			if(keySet.size() == table.getVisibleColumns().length){
				resetStoredPositions = false;
				for(Object visibleColumnKey : keySet){
					Integer colHash = visibleColumnsMap.get((visibleColumnKey));
					// The order counts as changed when any position maps to a different column id;
					// {0=0, 1=2, 2=1} is changed, {0=0, 1=1} is not.
					if(!((Integer)visibleColumnKey).equals(colHash)){
						modifiedVisibleColumns = true;
						break;
					}
				}
				if(modifiedVisibleColumns){
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// If the table rejects the stored columns, the stored order is replaced
						// with the identity order.
						resetStoredPositions = true;
					}
				}
			}
			if(resetStoredPositions){
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// Identity order: position i holds column i.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(new StringBuilder(getClass().getCanonicalName()).append(".columns").toString(), visibleColumnsPositions);
			}
		}

		// set stored widths of the columns
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(new StringBuilder(getClass().getCanonicalName()).append(".").append(visibleId.toString()).append(".").append("width").toString());
			// Columns without a stored width keep their default; a value that cannot be parsed is
			// logged and skipped.
			if(widthStr != null){
				try{
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				}catch(IllegalArgumentException e){
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		String[] headers = table.getColumnHeaders();

		Collection<?> containerPropertyIds = table.getContainerDataSource().getContainerPropertyIds();
		for (Object propertyId : containerPropertyIds) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(new StringBuilder(getClass().getCanonicalName()).append(".").append(propertyId).append(".collapsed").toString());
			try {
				// A stored collapse entry always collapses the column; without one, a column whose
				// header contains "__ID__" is collapsed by default.
				if(collapsedColumn != null){
					table.setColumnCollapsed(propertyId, true);
				}else if((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__")){
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Reloads the limited result and tries to update the current container in place; if there is
	 * no container or the update fails, the view is fully re-rendered. The selection is then
	 * restored on every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			// ignore refresh from different perspective due to selection
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			// When called without a current UI, the UI of the first table is made current before
			// any rendering.
			if(UI.getCurrent() == null){
				for(CellSetFilterTable table : tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				// This is a full refresh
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
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	/**
	 * With select-by-id on, rendering is allowed when at least one filter counts and all mandatory
	 * filters have data; a by-id filter holding SQL counts and sets the flag back to true. With
	 * select-by-id off, which is the case here, it always returns true.
	 */
	public boolean renderAllowed(){
		if(getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for(DatamartFilter filter : datamartInstance.getFilters()){
				if(filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID){
					cnt++;
					if(!filter.isOptional() && filter.getSelectedData().isEmpty()){
						allOptionalOrSet = false;
					}
				}else if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if(allOptionalOrSet && cnt > 0){
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}


	
	/**
	 * Pushes the new locale to the filter decorator, every table, all column lookups and the
	 * current container, and translates the table description and the view label; nothing is done
	 * before createView has finished.
	 */
	public void localeChanged(Locale locale) {
		if(!initDone){
			return;
		}
		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table : tables) {
			table.setLocale(locale);
			table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "countries"));
		}
		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if(dataSourceContainer != null){
			dataSourceContainer.setLocale(locale);
		}
 		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CountryTable"));
	}
	
	/**
	 * Handles dispatcher events one at a time: SELECT on the Country id re-renders, REFRESH
	 * re-queries the data, SAVE and DELETE refresh only when the changed id is in the datamart,
	 * and FINISHED refreshes when the topic names the Country entity. Events sent by this table
	 * are ignored for SELECT, REFRESH, SAVE and DELETE.
	 */
	public void receiveEvent(final EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
				case SELECT: {
						MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
						if (perspective == null) {
							return;
						}
						
						// event must be for this owner
						MPart activePart = eclipseContext.getActive(MPart.class);
						// Part data listing the sender ids that this active part accepts; when it
						// is present, events from other senders are dropped.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
						// Events tagged with another perspective are ignored.
						if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) {
							return;
						}
						if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
							return;
						}
	
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CountryTable")) {
							return;
						}
	
						// The filter generator applies the event to its filters; when it reports
						// false, the event is dropped before the topic check.
						if(!filterGenerator.selectItem(event, getSelectById())){
							return;
						}
						Boolean isTrue = false;
						
						// Only the Country id topic leads to a re-render; other SELECT topics end
						// after updating the filters.
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Country.id");
						
					
						if (isTrue) {
	
							log.debug("case SELECT - sender:{}", event.getSender());
	
							renderData();
						}
						break;
					}
				case REFRESH: {
						// event must not be consumed by sender
						// this prevents endless refresh loops from same sender
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CountryTable")) {
							return;
						}
						// reject refresh in case of vaadin ui issue
						UI current = UI.getCurrent();
						// A refresh is dropped unless the current UI is the one that built the
						// last table.
						if (current != parentUi) {
							return;
						}

						if (topic.equals("net.pelnono.app.pos.common.entities.Country")) {
							// invalidate datamart cache
							datamartInstance.clearCache();
							dataRefresh(event);
						}
						break;
					}
				case SAVE: 
				case DELETE: {
						// event must not be consumed by sender
						// this prevents endless refresh loops from same sender
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CountryTable")) {
							return;
						}
						if (topic.equals("net.pelnono.app.pos.common.entities.Country")) {
							// invalidate datamart cache
							datamartInstance.clearCache();
							// After clearing the cache, a saved or deleted id leads to a refresh
							// only if the datamart contains it.
							if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
								dataRefresh(event);
							}
						}
						break;
					}
				case FINISHED:
					// The topic matches when it is a dot-separated suffix of the Country entity
					// name, so "Country" and "entities.Country" refresh, while "ountry" does not.
					if ("net.pelnono.app.pos.common.entities.Country#".endsWith("." + topic + "#")) {
						dataRefresh(event);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Publishes the changed filter's name and selected data as a SELECT event from this table,
	 * then refreshes this view with that event; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if(changedFilter == null){
			return;
		}
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.CountryTable");
		evnt.addData(changedFilter.getSelectedData());
		log.debug("sendEvent for filterchange {}", evnt);
		eventDispatcher.sendEvent(evnt);
		dataRefresh(evnt);
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


}
