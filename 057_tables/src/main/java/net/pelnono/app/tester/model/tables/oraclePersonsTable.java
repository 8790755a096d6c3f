/*
 * Shows the results of the OraclePerson datamart as a filterable Vaadin table, nested inside tab
 * sheets when the cell set has more than two axes. createView builds the layout, the filter UI and
 * the datamart; createComponents checks the filters, queries the datamart and renders. Selecting a
 * row writes the row's primary keys to the perspective's SelectionStore and sends SELECT events
 * through the event dispatcher. Incoming events and filter changes lead to dataRefresh, which
 * first tries to update the existing container in place and falls back to renderData. Column
 * order, width and collapse state are stored in the user's properties under keys built from the
 * class name.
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

import net.pelnono.app.tester.model.datamarts.OraclePersonDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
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
 * The View oraclePersons is a themeable view.
 */
@SuppressWarnings("all")
public class oraclePersonsTable extends AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	// logging
	private static Logger log = LoggerFactory.getLogger("tables."
			+ oraclePersonsTable.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * tables and lookups it touches don't exist yet.
	 */
	private boolean initDone;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private org.eclipse.e4.core.contexts.IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * One entry per cell-set axis, each the position currently shown on that axis. The same list
	 * object is passed to every CellSetIndexedContainer and rewritten in place by the tab
	 * listeners, so it must be cleared and refilled rather than replaced.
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
	private long lastRefresh = 0;
	/**
	 * Created in createView and used by every query, filter check and primary-key lookup, so
	 * createView must run before any of them.
	 */
	private OraclePersonDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; true means the limited query left rows
	 * behind, which createComponents then fetches on a background thread.
	 */
	private boolean moreToLoad=false;

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

  /**
   * Runs the datamart query, limited or full, and records whether more rows remain.
   */
  public DerivedCellSet getCellSet(boolean limited){
		// Cleared first so that a query returning null leaves no container from an earlier result
		// behind.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos() );
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
  
	/**
	 * Gives focus to the first table built by the latest render, if there is one.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}	
	}

	/**
	 * Registers this view for locale, dispatcher and filter-change callbacks. filterGenerator is
	 * created in createView, so it has to exist once initView returns or the last line fails.
	 */
	@PostConstruct
	public void activate(){
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		this.filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the same three listeners as activate before the base class tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		this.filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Inject
	public oraclePersonsTable(VerticalLayout parent,
			org.eclipse.e4.core.contexts.IEclipseContext context,
			org.eclipse.e4.ui.model.application.MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Per-column lookups keyed by column name; initTableData refills it and localeChanged pushes
	 * new locales into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, a list indexed by tab position holding a copy of the coordinate system
	 * that belongs to that tab; the tab-change listener reads it back.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced by every initTableData call, so with several tables it holds the container of the
	 * most recently initialised one; dataRefresh updates only this one.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by the current render, in creation order; cleared at the start of each
	 * render in createComponents.
	 */
	private ArrayList<CellSetFilterTable> tables;
	private boolean mustRefresh;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	@Override
	public void createView(VerticalLayout parent) {
		// Prepares everything that stays fixed for the view's lifetime; the data itself is fetched
		// later in createComponents.
		IEclipseContext ctx = getContext();
		// register this view as the table of the context
		ctx.set(IE4Table.class, this);
		tables = new ArrayList<>();
		// The filter decorator is shared by all tables and later receives locale changes from
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale() );
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		// save for later use
		this.parent = parent;
		// the following is needed to get the cell set
		datamartInstance = new OraclePersonDatamart();
		datamartInstance.setUser(user);
		// The filter generator takes the datamart and this context, and creates the filter
		// controls in the layout manager's area on the next line.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, ctx, false, (int) 10);
		filterGenerator.createUIFilters(layoutManager);
		// establish empty default coordinate system
		coordinateSystem = new ArrayList<>();
		// Both maps start empty and are filled while tables and tab sheets are built.
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		initDone = true;
	}

	
	/**
	 * Fills by-id filters from the current selection, decides whether to render, queries a limited
	 * result and replaces the data area with tabs or a table.
	 */
	public void createComponents() {
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		boolean render = false;
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById always returns true, a filter is skipped only when it is not
			// flagged select-by-id and is also the last filter in the list.
			if (!filter.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(filter) == lastindex) )
				continue;
			// Only id filters are filled from the selection store; other filter types keep
			// whatever the filter UI selected.
			if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches a primary key whose fully qualified entity name ends in the filter's
					// entity name, for example a name ending in ".OraclePerson".
					if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
						// Cleared first, so with no stored selection the filter ends up with empty
						// SQL, which renderAllowed does not count.
						filter.setSql("");
						
						
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						// The stored id becomes an SQL literal: Integer 42 gives 42, String abc
						// gives 'abc', a UUIDHist gives its id in quotes, and any other type gives
						// an empty string.
						if (idSelectedObj != null ) {
							if (idSelectedObj instanceof Integer) 
								filter.setSql(((Integer) idSelectedObj).toString());
							else if (idSelectedObj instanceof String) 
								filter.setSql("'"+(String) idSelectedObj+"'");
							else if (idSelectedObj instanceof UUIDHist) 
								filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
							else
								filter.setSql("");
							// Any stored selection forces rendering even when renderAllowed would
							// refuse.
							render = true;
						}
					}
				}
			}
		} // end for
		
		if ((render || renderAllowed()) ) {

			// ask the datamart for the cellset
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is shown as the translated security message in the data area and
			// nothing else is rendered.
			if (cellSet == null) {
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// The old content is removed before the coordinate system and table list are reset, so
			// nothing from the last render stays visible.
			layoutManager.getDataArea().removeAllComponents();
			// basically the conversion to a tabsheet or table
			// always begins with a fresh - cleared coordinate system
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				
				// The limited result is rendered straight away below; the background task later
				// replaces each table's data with the full result.
				if (moreToLoad) { //start background process for loading remaining data
					Runnable backgroundFetch = new Runnable() {
		                public void run() {
		                	// Full, unlimited query, run off the calling thread; the UI access
		                	// block then updates the operative DTO container, rebuilds each
		                	// table's data and restores its selection.
		                	DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		        			UI.getCurrent().access(new Runnable() { //ensure the correct uiContext
		    					public void run() { 
	                        	   operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
	                        	   for (final CellSetFilterTable table : tables) {
	               				       initTableData(table, cellSetAll);
	               				       manageSelection(table);
	                		           //add filterchangelistener after updating the table 
	             	                   filterGenerator.addFilterChangeListener(oraclePersonsTable.this);
	                			   }
	                		    }
		        	        });
	                    }
                    };
 					new Thread(backgroundFetch).start();  
 					// This is reset on the calling thread right after the thread starts. The
 					// background fetch sets only the data, not moreToLoad.
 					moreToLoad=false;
				}	
				else {
				  //no background process - add filterchangelistener after updating the table
	              filterGenerator.addFilterChangeListener(oraclePersonsTable.this);
				}  
				// establish default coordinate system
				// with 0 coordinates
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					// Starts every axis at its first position, for example [0, 0, 0] for three
					// axes.
					getCoordinateSystem().add(0);
				}
				// render new data
				// initialize table with cell set on the current coordinates
				// begin with most right axis
				if (dataComponent != null) {
					// remove old component
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// The data area has already been cleared, so with fewer than two axes the view
				// stays empty apart from this log entry.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart OraclePerson are needed"
							+ " to render oraclePersons");
					return;
				}
				// Starts from the highest axis count; createTabSheet recurses down to a table at
				// two axes.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes()
						.size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent,
							1.0f);
				}
			} else {
				log.error("referenced datamart OraclePerson generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private Component dataComponent;

	/**
	 * Fixed to true, which createComponents and renderAllowed rely on.
	 */
	private boolean getSelectById() {
		return true;
	}

	

	
	
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Method creates tabsheet from cellset.
	 *
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		// With axisNo 3 this builds one tab sheet over axis 2 whose tabs each hold a table; with
		// axisNo 2 it returns a table at once; every level above 2 adds one tab-sheet layer.
		Component component = null;
		// axis is the zero-based index of the axis this tab sheet spans, one below axisNo.
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// The coordinate system must always show the current selected tab
			// changes. In a table the data
			// always reflects the current selected tab index number
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets registered in tabSheets rewrite the coordinate system, in
					// place, so containers that hold the list see the selected tab's coordinates.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(
								getCoordinates(event.getTabSheet()));
					}
				}

				// Follows nested tab sheets down through the selected tabs and returns the stored
				// coordinates of the innermost selected tab.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// if the selected tab is a tabsheet itself
					// the result is computed recursively
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the tab loop so that the loop can append one coordinate snapshot
			// per tab.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			// switch for each tab in the axis the datasubset
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// Joins the translated captions of all members of a position with " / ", for
					// example "Smith / Sales".
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale()
								.toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the current tab and stores a copy, since the live list keeps
				// changing while later tabs are built.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));
				// Recursion with axis, which is one less than axisNo, so each level handles the
				// next lower axis.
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

	
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Method creates table from cellset.
	 *
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		// Builds one single-select, filterable table inside its own vertical layout, loads the
		// data and attaches listeners for selection and column changes.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that REFRESH events are handled only when they arrive on this UI.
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
		// Added to tables before the data is loaded, so background refreshes and dataRefresh find
		// it.
		tables.add(table);

		initTableData(table, cellSet);
		// Add a value change listener
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(final Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object value = table.getValue();
				// The row item id is treated as a row index; -1 means nothing or more than one
				// item is selected.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				}
				else
				if (value instanceof Collection<?> && ((Collection<?>) value).size() == 1) {
					final Object objectId = ((Collection<?>) value).iterator().next();
					if (objectId instanceof Integer) {
						selection = (int) objectId;
					}
				}
						
				// Row indices line up with this key list, so the selected row index picks its
				// primary key.
				final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__OraclePerson__ID__");
				if (selection != -1 && ! primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// Example: selecting row 3 publishes element 3 of the OraclePerson id list as
					// the selection.
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.OraclePerson.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.OraclePerson.id", "net.pelnono.app.tester.model.tables.oraclePersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary key with values is published too, using the same row
					// index, with the entity and attribute name as topic.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__OraclePerson__ID__".equals(alias)) continue;
						if (! datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName(); 
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.oraclePersons");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}			
					}
				}
								
				else {
					// Deselect path: publishes a placeholder of the same type as the stored
					// selection, "xxx" for String or UUIDHist and -1 for Integer, otherwise null.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.tester.model.entities.OraclePerson.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) { //when getSelection is null - deselectEvent already sent with correct idObj
	  	                MPart part = getPart();
	  	                Object idObj1 = idSelectedObj;
						//set idObj to null to make sure not to take an existing selection
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) { 
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.OraclePerson.id", idObj);
	        			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
	        					EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.OraclePerson.id", "net.pelnono.app.tester.model.tables.oraclePersons");
	        			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
	           			eventDispatcher.sendEvent(evnt);
	     			    for (String alias : datamartInstance.getPrimaryList().keySet()) {
				        	if ("__OraclePerson__ID__".equals(alias)) continue;
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				        	if (! pLKs.isEmpty()) {
				        		DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
								String attribute = pL4alias.getEntityName() + "."
											+ pL4alias.getAttributeName(); 
	  							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
											EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.oraclePersons");
								// For other aliases the placeholder type follows the alias's first
								// key instead of a stored selection.
								idObj1 = pLKs.get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) { 
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);									
				        	}	     				
		     			}        
					}
				}
				// Runs for both select and deselect, after all events have been sent.
				SelectionStore.dumpSelectionOfPerspective(getPart());			
     		}
		});

		// store changes of columns to the user's properties
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				// Stores "true" under the column's collapsed key, or removes the key when the
				// column is expanded again.
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The anonymous class's enclosing class is this view, so the key prefix matches
				// the one tableSettingsByUserProperties reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";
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
				// Stored as a map from display position to column id, so column ids have to be
				// Integers here.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns(); 
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Example: after moving column 2 to the front, the map holds 0→2, 1→0,
						// 2→1.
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
				// Width is stored as text and parsed back in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// store width in properties
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".width", String.valueOf(width));
			}
		});
		
		// Returns the layout, not the table, so callers and tab sheets receive the wrapper.
		table.setImmediate(true);
		return tableLayout;
	}
	
		
	/**
	 * Builds a new container over the given cell set and the shared coordinate system, attaches it
	 * to the table and then applies the stored user settings, which need the container's columns.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet ) {
		// Both id columns get lookups that mark them as collapsible.
		attributeLookupMap.put("__ORACLEPERSON__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		attributeLookupMap.put("__ORACLECOMPANY__ID__", new PropertyLookup(
				themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		log.debug("initTableData");
 		dataSourceContainer = new  CellSetIndexedContainer(eclipseContext, attributeLookupMap, 
				 cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// Must follow setContainerDataSource, since the settings read the visible columns and
		// property ids of the new container.
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Selects and scrolls to the row whose primary key equals the stored OraclePerson selection;
	 * without a match it publishes the same deselect placeholders as the value change listener.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__OraclePerson__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.tester.model.entities.OraclePerson.id");
		if (idSelectedObj != null && ! primaryListKeys.isEmpty()) {
			// indexOf uses equals, so the stored id must have the same type as the keys; a miss
			// gives -1 and nothing is selected.
			int index = primaryListKeys.indexOf(idSelectedObj);
		    if (index >= 0 && table.getItemIds().size() > 0) { 
				if (table.containsId(index)) { //test existence - otherwise exception, if id from event is not in table
					table.setValue(index);  
					//put found item in the middle of the page
					int pl = table.getPageLength();
					// Centres the row: index 40 with page length 15 starts the page at 33; results
					// of 0 or less leave the page position unchanged.
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex); 
					}
				}
				table.sanitizeSelection(); 
			}
		}
		else {
			// Also reached when the stored id is not in a non-empty key list, so that stale
			// selection is replaced by a placeholder.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) { //when getSelection is null - deselectEvent already sent with correct idObj
				Object idObj1 = idSelectedObj;
				//set idObj to null to make sure not to take an existing selection
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) { 
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.OraclePerson.id", idObj);
				
    			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.OraclePerson.id", "net.pelnono.app.tester.model.tables.oraclePersons");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
   			    eventDispatcher.sendEvent(evnt);
			    for (String alias : datamartInstance.getPrimaryList().keySet()) {
		        	if ("__OraclePerson__ID__".equals(alias)) continue;
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
		        	if (! pLKs.isEmpty()) {
		        		DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "."
									+ pL4alias.getAttributeName(); 
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.oraclePersons");
						// The placeholder type follows the alias's first key.
						idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) { 
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);									
		        	}	     				
     			}        
			}
		}
	}
	
	/**
	 * Applies stored column order, widths and collapse state, in that order, under keys prefixed
	 * with this class's name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table){
		// get stored visible columns from properties
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				this.getClass().getCanonicalName() + ".columns");
		// The stored map runs from position to column id; without a stored map the order is left
		// untouched.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A stored map whose size differs from the visible column count is discarded and
			// rewritten as the identity order.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any entry whose column id differs from its position marks the order as
					// changed; {0:0, 1:1, 2:2} changes nothing.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
	    			}
    			}
	    		  
				// Applies the stored column ids in the order the map's values iterate.
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
					    table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						// OK - got ignored exception
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// Columns the table rejects cause the stored order to be reset.
						resetStoredPositions = true;
					}
				}
			}
			// Writes 0→0, 1→1, … for the current visible columns, so later reorders start from the
			// table's own order.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns(); 
				for (int i=0; i<visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, (Integer) i);
				}
			    user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
		    }
    	}

		// Stored widths are applied column by column; parseInt throws NumberFormatException, an
		// IllegalArgumentException, so unreadable values are logged and skipped.
		for (Object visibleId : table.getVisibleColumns()) {
			// get stored column width from properties
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					// OK
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// Headers are indexed by property id, so integer ids double as column positions.
		String[] headers = table.getColumnHeaders();
		// get stored collapsed columns from properties
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String propValue = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column collapses when the user stored it collapsed or when its header ends in
				// "__ID__", which keeps key columns hidden by default.
				if (propValue != null || ((Integer) propertyId >= 0 && (Integer) propertyId < headers.length && headers[(Integer) propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				// OK ignore this
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", propValue, e);
			}			
		}
	}
	

	/**
	 * Reloads data after a filter change or an event: tries an in-place container update first,
	 * falls back to a full render, then restores the selection in every table.
	 */
	public void dataRefresh() {
		try {
			// Without a current UI on this thread, the first table's UI is borrowed so that UI
			// access later on works.
			if (UI.getCurrent() == null) {
				for (final CellSetFilterTable table : tables) {
	        	   UI.setCurrent(table.getUI()); 
	               break;		   
			  }
			}
			// getCellSet(true) runs here before the update, so moreToLoad and the operative DTO
			// container are renewed even when the update fails.
			if (dataSourceContainer != null && dataSourceContainer.updateContainer(getCellSet(true))) {
			  //container updated			
			}
			else {  // no container or update failed => render complete data
			  log.debug("cannot update container - full refresh");				
			  renderData();
			}
			for (final CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Errors are only logged with their full stack trace; the caller never sees them.
			StringWriter sw = new StringWriter();
	        e.printStackTrace(new PrintWriter(sw));
	        String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Returns true only when at least one filter counts and the flag is set. Mandatory non-id
	 * filters count and clear the flag when nothing is selected; id filters with SQL count and set
	 * it back to true.
	 */
	public boolean renderAllowed() {
			//check if some filter must be set and is set
	   	if (getSelectById()) {
	   		boolean allOptionalOrSet = true;
	   		int cnt = 0;
	   		for (DatamartFilter filter : datamartInstance.getFilters()) {
	   			// Example: one mandatory filter without selection and no id filters gives cnt 1
	   			// with the flag false, so nothing is rendered; with no filters at all cnt stays 0
	   			// and the result is also false.
	   			if (!filter.isOptional() && !(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
	   				cnt++;
	   				if (filter.getSelectedData().isEmpty()) {
	   					allOptionalOrSet = false;
	   				}
	   			}
	   			else if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
	 				// An id filter with empty SQL is ignored, neither counted nor changing the
	 				// flag.
	 				if (filter.getSql().isEmpty()) {
	   				}
	   				else {
		   				cnt++;
	   					allOptionalOrSet = true;
	    			}
				}
			}
	   		if (allOptionalOrSet && cnt>0) {
	   			return true;
	   		}
	   		else {
	   			return false;
	   		}
	   	}
		else return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (final CellSetFilterTable table : tables) {
				table.setLocale(locale);
					
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale
					.toLanguageTag(), "oraclePersons"));

		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();

		switch (event.getCommand()) {
		case SELECT: {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
		
			if (perspective != null) {
				// The active part may list the senders it accepts under "accepted_senders";
				// without such a list every sender passes this check.
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
	           	// Events from another perspective, from senders outside the accepted list, or sent
	           	// by this view itself fall into the empty branch and are ignored.
	           	if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) || 
							 	(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())) ||	
	           					event.getSender().equals("net.pelnono.app.tester.model.tables.oraclePersons") ) {
	           		}
				else {
	          		// The filter generator applies the selection to its filters; only when it
	          		// reports a change is the view rendered again.
	          		if (filterGenerator.selectItem(event, getSelectById()) ) {
	        		  log.debug("case SELECT - sender:{}",event.getSender());
	        		  renderData();
	                }
	            }
			}
			break; 
			}
		case REFRESH:
			// Only refreshes on the UI that built the tables and only for events from other
			// senders.
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.oraclePersons") && UI.getCurrent() == parentUi) {
				if (   topic.equals("net.pelnono.app.tester.model.entities.OracleCompany") 
					|| topic.equals("net.pelnono.app.tester.model.entities.OraclePerson") ) {
					// The cache is cleared before dataRefresh so the new query does not reuse old
					// results.
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SAVE:
		case DELETE:
			// The cache is cleared for every matching save or delete, but dataRefresh runs only
			// when the affected id is part of the current result.
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.oraclePersons")) {
				if (   topic.equals("net.pelnono.app.tester.model.entities.OracleCompany") 
				    || topic.equals("net.pelnono.app.tester.model.entities.OraclePerson") ) {
					datamartInstance.clearCache();
					Object id =  event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID); 
					if (datamartInstance.contains(id)) {
					   dataRefresh();
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Broadcasts a changed filter as a SELECT event, with the filter name as topic and its
	 * selected data, then reloads; a null filter only reloads.
	 */
	@Override // interface FilterChangeListener
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				      EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.tester.model.tables.oraclePersons");
 			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
 	}

	/**
	 * lastRefresh is only changed through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


	
}
