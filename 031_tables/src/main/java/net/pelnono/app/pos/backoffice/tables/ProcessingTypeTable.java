/*
 * Renders the ProcessingType datamart results as a filterable Vaadin table, nested inside tab
 * sheets when the cell set has more than two axes, and keeps it in step with selections and data
 * changes elsewhere in the perspective. createView builds the layout, the datamart and its UI
 * filters. createComponents later fetches a limited cell set, starts a background fetch of the
 * rest when more is pending, and builds the tab sheet and table tree. Row selections are written
 * to the perspective's SelectionStore and broadcast as SELECT events. receiveEvent, filterChanged
 * and dataRefresh react to incoming events by updating the container in place or rendering again.
 * Column order, widths and collapse states are saved in user properties by table listeners and
 * reapplied each time table data is initialized.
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
 * Acts at once as the E4 view part, locale listener, synchronizing event receiver and filter
 * change listener; activate registers the three listener roles and deactivate removes them again.
 */
@SuppressWarnings("restriction")
public class ProcessingTypeTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	
	// Logging
	private static Logger log = LoggerFactory.getLogger("tables." + ProcessingTypeTable.class.getName());

    /**
     * Set at the end of createView; localeChanged does nothing until then, because the decorator,
     * lookups and layout manager it touches are created there.
     */
    private boolean initDone = false;
	
	/**
	 * True while a row selection published by this table is active; dataRefresh then ignores
	 * events that carry a different perspective than this part's.
	 */
	private boolean isSelected = false;
	
	// current parent, from the last call to createView()
	private VerticalLayout parent;
	// stored parentUi, from the last call to createView()
	private UI parentUi;
	
	/**
	 * Context of this part; used for the session lookup, the active part, the perspective and as
	 * the context handed to each CellSetIndexedContainer.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * Supplies the locale, the column utility and the user property store that keeps column order,
	 * widths and collapse states.
	 */
	@Inject
	private IUser user;

	/**
	 * Both the outgoing channel for SELECT events and the source of the events handled in
	 * receiveEvent.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;
	
	// stores the current row/column coordinates of the table cells that are
	// mapped by multiple nested tabsheets and is filled in method createTabSheet()
	private ArrayList<Integer> coordinateSystem;
	
    // manages the filter and results areas
 	private IViewLayoutManager layoutManager;
 	
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	// timestamp of last refresh
	private long lastRefresh = 0l;

	// owning person of the E4 part
	private Object lastOwner;

	/**
	 * Lock for receiveEvent, so concurrent dispatcher calls handle one event at a time against the
	 * shared tables, container and datamart.
	 */
	private Object eventSynchronizer = new Object();

	// the datamart
	private ProcessingTypeDatamart datamartInstance;

	// the filter generator is constructed here
	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Copied from the datamart after each getCellSet; when true after a limited fetch,
	 * createComponents starts a background load of the complete results.
	 */
	private boolean moreToLoad = false;
	
	// The component that is used to render the data
	private Component dataComponent;
	
	// stores the possible selection event type
	@SuppressWarnings("unused")
	private boolean mustRefresh = false;

    // holds all PropertyLookup objects by the corresponding column id (in upper case)
    private HashMap<String, PropertyLookup> attributeLookupMap;

    // the tabSheets stored as keys of the map and with the corresponding cell coordinates as values, that are
    // the nested coordinates of the selected outer nested cells
    private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets; 
	
	// the indexed container to fill and store the cell data
	private CellSetIndexedContainer dataSourceContainer;
	
	// the operativeDto container that contains the data 
	private OperativeDtoContainer operativeDtoContainer;
	
	// the table that is updated and shown according to filter changes
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	// to provide access to theme dependent resources
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * A single decorator shared by every table built in createTable, so localeChanged updates its
	 * locale once for all of them.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Only forwards to the hybrid view base; tables, datamartInstance and the other view state
	 * stay null until createView runs.
	 */
	@Inject
	public ProcessingTypeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Returns the live list, not a copy, so clear, add and set calls by callers change the
	 * coordinates that createTabSheet and the tab listeners work with.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Queries the datamart with the task's operative DTO class and initial DTOs; limited=true asks
	 * for only a first part of the results. The container is nulled first, so a null cell set,
	 * which createComponents treats as a security refusal, leaves no stale container behind.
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
		// Only the first table gets focus; the guard covers calls before createView, when tables
		// is still null, and renders with no table yet.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	// --------------------------------------------------------------------------
	// OSGi Component implementation
	// --------------------------------------------------------------------------

	/**
	 * The activation method of OSGi. It creates the layout UI.
	 */
    @PostConstruct
	public void activate() {
    	// filterGenerator is assigned only in createView, so the base initView must have led to
    	// createView before the filter listener below is registered.
    	super.initView();
 		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
        filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * The deactivation method of OSGi.
	 */
	@PreDestroy
	public void deactivate() {
		// Unregisters all three listener roles before the base view is destroyed, so no locale,
		// event or filter callback reaches a torn-down view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
        filterGenerator.removeFilterChangeListener(this);
        super.destroyView();
	}

	// --------------------------------------------------------------------------
	// Interface implementations
	// --------------------------------------------------------------------------

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this object as the IE4Table in the view's context, so components resolving
		// IE4Table from that context reach this table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
    	// The decorator starts with the user's current locale; later locale changes reach it
    	// through localeChanged.
    	tableFilterDecorator = new TableFilterDecorator(dslMetadataService,  user.getLocale());
    	tableFilterDecorator.setTextChangeTimeout(500);
	    parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		// save parent for later reference
		this.parent = parent;
		// A new datamart on each createView; every later query, filter and primary-key lookup in
		// this class goes through this instance.
		datamartInstance = new ProcessingTypeDatamart();
		datamartInstance.setUser(user);
		
		// Boolean from the Userinterface configuration, false when unset; it decides whether the
		// generated filter components show captions.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.ProcessingType showCaption", false);

		// now the filters are generated, the view layout manager manages the
		// visibility by observing the result of filter component creation
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// Fresh empty structures per createView; the coordinate list gets its one entry per axis
		// only in createComponents.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// defer creation of data component to the dataRefresh trigger
		initDone = true;
	}

	@Override
	public void createComponents() {
        // Becomes true when a stored perspective selection was copied into an id filter; it forces
        // rendering even if renderAllowed would refuse.
        boolean render = false;
        // adjust the BY_ID or BY_HISTUUID filter if there is a selection
        ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
        int lastindex = filters.size() - 1;
        for (DatamartFilter filter : datamartInstance.getFilters()) {
            // Because getSelectById returns false, the right-hand operand is always true, so every
            // filter not flagged select-by-id is skipped; only flagged filters of type BY_ID or
            // BY_HISTUUID reach the primary lookup.
            if(!filter.isSelectbyid() && (!getSelectById() || (filters.lastIndexOf(filter) == lastindex))) {
                continue;
            }
            if(filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID ) {
                continue;
            }
            for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
                // Matches primaries whose entity name ends with a dot plus the filter's entity
                // name, e.g. filter entity ProcessingType matches
                // net.pelnono.app.pos.common.entities.ProcessingType. The SQL is cleared first, so
                // a missing selection leaves no old id in the filter.
                if(primary.getEntityName().endsWith("." + filter.getEntityName())) {
                    filter.setSql("");
                    String key = primary.getEntityName() + "." + primary.getAttributeName();
                    // The store key is entity name and attribute name joined by a dot, the same
                    // form the value change listener writes for other aliases.
                    Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
                    if(idSelectedObj != null) {            
                        // Integers go in bare and String or UUIDHist ids in single quotes, e.g. 42
                        // stays 42 and abc becomes 'abc'; any other type leaves the SQL empty but
                        // still sets render.
                        if(idSelectedObj instanceof Integer) {
                            filter.setSql(((Integer) idSelectedObj).toString());
                        } else if(idSelectedObj instanceof String) {
                            filter.setSql("'" + (String) idSelectedObj + "'");
                        } else if(idSelectedObj instanceof UUIDHist) {
                            filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
                        } else {
                            filter.setSql("");
                        }
                        render = true;
                    }
                }
            }
        }

        if( render || renderAllowed()) {
			// Loads only a limited first batch; the remainder is fetched in the background further
			// down when moreToLoad is set.
			DerivedCellSet cellSet = getCellSet(true);
			if(cellSet == null) {
                // A null cell set is shown as the translated securityMessage in the data area and
                // nothing else is rendered.
                promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
                        layoutManager.getDataArea());
                return;
            }
			// Data area, coordinates and table list are emptied before rebuilding, so the
			// background fetch, dataRefresh and manageSelection loops see only the tables created
			// by this render.
			layoutManager.getDataArea().removeAllComponents();

			getCoordinateSystem().clear();
			
			tables.clear();
			if (cellSet != null) {
				if(moreToLoad) {
					// load the remaining data in the background
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							// fetch everything
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for(final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
							            filterGenerator.addFilterChangeListener(ProcessingTypeTable.this);
									}
								}
							});
						}
					};						
					new Thread(backgroundFetch).start();
					// Cleared on the calling thread right after the thread starts, not when the
					// full fetch completes.
					moreToLoad = false;
				} else {
					// Without pending data the filter listener is registered right away instead of
					// after the background fetch.
					filterGenerator.addFilterChangeListener(this);
				}
			
				// One zero per axis, e.g. a 3-axis cell set starts at [0, 0, 0]; createTabSheet
				// then overwrites the entries of the tab axes.
				for(int axis = 0; axis < cellSet.getAxes().size();axis ++) {
					getCoordinateSystem().add(0);
				}
				
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// The innermost level always renders two axes as one table, so a cell set with
				// fewer axes only logs an error and shows nothing.
				if(cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart ProcessingType are needed to render ProcessingType");
					return;
				}
				// Recursion starts at the axis count: 2 axes give a plain table, 4 axes give a tab
				// sheet over axis 3 whose tabs hold tab sheets over axis 2 whose tabs hold tables.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// Expand ratio 1 lets the data component take all remaining height of the data
					// area next to the filter area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}
			} else {
			    log.error("referenced datamart ProcessingType generates no results");
			}
		}
	}

	/**
	 * Does nothing for this table; the manual input switch has no effect.
	 */
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	/**
	 * Does nothing for this table; an input DTO passed from outside is ignored.
	 */
	@Override
	public void setInput(Object dto) {
	}

	/**
	 * Fixed to false, which makes renderAllowed always return true and limits the id-filter loop
	 * in createComponents to select-by-id filters.
	 */
	private boolean getSelectById() {
		return false;
	}

	@Override
	public ISession getSession() {
		// Looks the session up in the injected context on every call instead of keeping it in a
		// field.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Creates a Vaadin TabSheet depending on the dimensionality of the cell set.
	 * In case of three and more dimensions, more than one TabSheet are nested.
	 * 
	 * @param cellSet the cell set to render
	 * @param axisNo the number of axes to start from
	 * @return a Vaadin Component
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		// Any axis count other than 2 produces a tab sheet level; exactly 2 ends the recursion
		// with a table.
		if(axisNo.intValue() != 2) {
			// the current tabsheet axis is 0 based 
			final Integer axis = axisNo.intValue() - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change the listener replaces the coordinate list in place with the
			// coordinates stored for the innermost selected tab, so the list keeps its identity.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if(tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are themselves tab sheets down to the
				// innermost sheet, then returns the coordinate copy recorded for its selected
				// tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if(tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
					int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
					return tabSheets.get(tabsheet).get(index);
				}
			});
			// Every tab sheet is registered with an empty list, filled below with one coordinate
			// copy per tab in tab order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// One tab per position on the tab axis; the title joins each member's translated
			// caption with ' / ', e.g. members A and B give 'A / B'.
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the tab number and stores a copy of the whole list; for 4
				// positions on axis 2 of a 3-axis set the copies are [0,0,0] up to [0,0,3].
				// Copying keeps later set calls from changing stored entries.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				// Passes the current axis index as the new axis count, so the next level builds
				// tabs from the axis one below.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			// axes == 2, render as table
			return createTable(cellSet);
		}
	}
	
	/**
	 * This method is called before the table component will be displayed.<br>
	 * Create the filter component table
	 */
	public Component createTable(DerivedCellSet cellSet) {
		// Builds one selectable, single-select filter table wrapped in a vertical layout, fills it
		// and installs listeners that publish selections and persist column settings; the layout,
		// not the table, is returned.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI of the rendering request; receiveEvent handles REFRESH only when the
		// current UI is this one.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		// install the filter decorator with additional properties
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		// The table joins tables before initTableData, so later background fetches, refreshes and
		// locale changes reach it.
		tables.add(table);
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object id = null;
				String target = null;
				// The item id is the row index; it may arrive as an Integer or as a one-element
				// collection, and anything else leaves selection at -1, which takes the deselect
				// path.
				Object value = table.getValue();
				int selection = -1;
				if(value instanceof Integer) {
					selection = ((Integer) value).intValue(); 
				} else {
					if(value instanceof Collection) {
						if(((Collection<Object>) value).size() == 1) {
							value = ((Collection<Object>) value).iterator().next();
							if(value instanceof Integer) {
								selection = ((Integer) value).intValue(); 
							}
						}
					}
				}
				// Primary keys of the id alias, indexed by row, so row 3 selects
				// primaryListKeys.get(3).
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProcessingType__ID__");
				if(selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
				    Object idObj = primaryListKeys.get(selection);
				    // store selection in the perspective context
				    SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);
					isSelected = true;

					// inform filterchain to update where clauses
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingType");
					// The event carries the perspective, the id attribute as topic and this
					// table's name as sender; receiveEvent drops SELECT events with that sender,
					// so this table does not react to its own selection.
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// inform other tables or forms to adjust their filter
                    for (String alias : datamartInstance.getPrimaryList().keySet()) {
                        // Every other alias with keys gets its own store entry and SELECT event,
                        // using the key at the same row index, so consumers filtering on related
                        // entities follow the selected row.
                        if ("__ProcessingType__ID__".equals(alias)) {
                            continue;
                        }
                        if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
                            continue;
                        }

                        // inform filterchain to update where clauses
                        String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
                                + datamartInstance.getPrimaryList().get(alias).getAttributeName();

                        evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
                                EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingType");
                        idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
                        // store selection in the perspective context
                        SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                        SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
                        log.debug("sendEvent from Valuechange {}", evnt);
                        eventDispatcher.sendEvent(evnt);
                    }
				} else {
	            	// Reached when no single row is selected; a deselect is published only when
	            	// this table has no primary keys or a selection for the id is still stored.
	            	Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.ProcessingType.id");
	            	if(primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null;
						String attribute;
						EventDispatcherEvent evnt;
	                	Object idObj1 = idSelectedObj;
	                	idObj = null;
	                	// The cleared value depends on the stored id's type: String or UUIDHist
	                	// ids become the literal placeholder, Integer ids become -1, and anything
	                	// else, including no stored id, becomes null.
	                	if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	                		idObj = "xxx";
	                	}
	                	if(idObj1 instanceof Integer) {
	                		idObj = -1;
	                	}
	                    // store empty selection in the perspective context
	                    SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
	                    SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);
						// Cleared here so dataRefresh stops ignoring refresh events from other
						// perspectives.
						isSelected = false;
	
						// inform filterchain to update where clauses
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingType");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
	
						// inform other tables or forms to adjust their filter
	                    for (String alias : datamartInstance.getPrimaryList().keySet()) {
	                        if ("__ProcessingType__ID__".equals(alias)) {
	                            continue;
	                        }
	                        List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
	                        if (pLKs.isEmpty()) {
	                            continue;
	                        }
	
	                        // inform filterchain to update where clauses
	    	                DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
	                        attribute = pL4alias.getEntityName() + "."
	                                + pL4alias.getAttributeName();
	
	                        evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
	                                EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingType");
	                        // The type of the alias's first key decides its placeholder, since no
	                        // selected row exists to take a value from.
	                        idObj1 = pLKs.get(0);
	                        idObj = null;
	                        if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
	                        	idObj = "xxx";
	                        }
	                        if(idObj1 instanceof Integer) {
	                        	idObj = -1;
	                        }
	                        // store empty selection in the perspective context
	                        SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
	                        SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
	                        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
	                        log.debug("sendDeselectEvent {}", evnt);
	                        eventDispatcher.sendEvent(evnt);
	                    }
	            	}
				}
                // Logs the perspective's whole selection state after every value change, selected
                // or not.
                SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Stores a collapsed property set to true when a column is hidden and removes it when
		// shown again; getEnclosingClass is needed because getClass here names the anonymous
		// class, e.g. column 5 gives
		// net.pelnono.app.pos.backoffice.tables.ProcessingTypeTable.5.collapsed.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// TODO: it may happen, that the positions/visibility have to be stored just after the event
				// TODO: store the hidden fields at the end of the column list
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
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

			@SuppressWarnings("unchecked")
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				// Saves the new order as a map from display position to column id, e.g. columns
				// shown as 2, 0, 1 give {0=2, 1=0, 2=1}; tableSettingsByUserProperties reads this
				// map back. The cast expects Integer column ids.
				Object source = event.getSource();
				// must use the full name, because the inner class does not have a name
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put( i, (Integer) visibleColumnKey);
					}
            		if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(), visibleColumnsPositions);
            			user.addToProperties(propertyKey, visibleColumnsPositions);
            		}
            		
				}
			}
		});

		// Saves each resized column's pixel width as a string under the enclosing class name, the
		// column id and .width, the key tableSettingsByUserProperties reads.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});
		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Rebuilds the table's data source from a cell set and then reapplies the saved column
	 * settings; createTable and the background fetch both call it.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// initialize PropertyLookups
		attributeLookupMap.put("__PROCESSINGTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");

		// create the data source and columns
		// note that the column gets its data from the attributeLookupMap using its column id (transformed to upper case)
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		
		dataSourceContainer.addExtras(table);
		// Settings are applied after the container is set, so the visible columns and headers they
		// read already exist.
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Reselects the row matching the stored id after data changes; otherwise publishes a deselect
	 * like the value change listener does.
	 */
	public void manageSelection(CellSetFilterTable table) {
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProcessingType__ID__");
		MPart part = getPart();
    	Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id");
		if(idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// select again from perspective context
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0 && table.getItemIds().size() > 0) {
				if(table.containsId(index)) {
					table.setValue(index);
					// ensure the selected entry is fully visible
					int pl = table.getPageLength();
					int newIndex = index - pl / 2;
					if(newIndex > 0) {	
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
        	// Inside this else branch the test holds only when primaryListKeys is empty, since a
        	// stored id together with keys took the first branch.
        	if(primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj;
				String attribute;
				EventDispatcherEvent evnt;
				Object idObj1 = idSelectedObj;
				idObj = null;
				if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if(idObj1 instanceof Integer) {
					idObj = -1;
				}
                // store empty selection in the perspective context
                SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", null);
                SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProcessingType.id", idObj);

				// inform filterchain to update where clauses
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProcessingType.id", "net.pelnono.app.pos.backoffice.tables.ProcessingType");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);

				// inform other tables or forms to adjust their filter
                for (String alias : datamartInstance.getPrimaryList().keySet()) {
                	List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
                    if ("__ProcessingType__ID__".equals(alias)) {
                        continue;
                    }
                    if (pLKs.isEmpty()) {
                        continue;
                    }

                    // inform filterchain to update where clauses
	                DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
                    attribute = pL4alias.getEntityName() + "."
                            + pL4alias.getAttributeName();

                    evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
                            EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ProcessingType");
                    // As in the listener, the first key's type picks the placeholder value stored
                    // for each other alias.
                    idObj1 = pLKs.get(0);
            		idObj = null;
    				if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {
    					idObj = "xxx";
    				}
    				if(idObj1 instanceof Integer) {
    					idObj = -1;
    				}
                    // store empty selection in the perspective context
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
	 * Applies the column order, widths and collapse states stored in the user properties to the table.
	 * 
	 * @param table
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		
		// Reads the saved position-to-column map; null means nothing was saved and the order step
		// is skipped.
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName() + ".columns");
		boolean modifiedVisibleColumns;
		if(visibleColumnsMap != null) {
			modifiedVisibleColumns = false;
			boolean resetStoredPositions = true; //in case of changed attributes
			Set<Object> keySet = visibleColumnsMap.keySet();
			// needed to avoid the case where a new attribute is introduced into the view
			if(keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for(Object visibleColumnKey: keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// A position holding another column's id means the user reordered, e.g. {0=2,
					// 1=0, 2=1}; only then is the stored order applied.
					if(!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						// The map's values become the new visible column order; if the table
						// rejects them, the stored positions are reset below.
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
						
					} catch(IllegalArgumentException ex) {
						log.error("tableSettingsByUserProperties: exception ignored", ex);
						resetStoredPositions = true;
					}
				}

			}
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
			
		}
		// A non-numeric stored width makes parseInt throw NumberFormatException, a subclass of
		// IllegalArgumentException, so it is logged and the column keeps its current width.
		for (Object visibleId : table.getVisibleColumns()) {
			// set width
			String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException ex) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", ex);
				}
			}
		}
		// make tech columns invisible, all names in upper case containing __ (ending )
		// TODO: do this in the reset part, to minimize the influence of errors on system columns
		String[] headers = table.getColumnHeaders();
		// A column collapses when any collapsed property exists for it, whatever its value, or
		// when the header at its index contains __ID__; property ids are treated as header
		// indexes.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if ((collapsedColumn != null) // user property set
					|| (((Integer) propertyId >= 0)
							&& ((Integer) propertyId < headers.length)
							&& (headers[(Integer) propertyId].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);
				}
			}
			catch(IllegalArgumentException argEx) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, argEx);
			}
		}
	}
	
	/**
	 * Reloads the data after an event, preferring an in-place container update and falling back to
	 * renderData, and then restores the selection in each table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
        if(isSelected && event != null) {
			// While a selection of this table is active, events carrying another perspective are
			// ignored; events with no perspective still refresh.
			if(event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// Calls from outside a Vaadin request have no current UI, so the UI of the first table
			// is borrowed; with no tables the UI stays unset.
			if(UI.getCurrent() == null) {
				for(CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Fetches a limited cell set and lets the container update itself; a missing container
			// or a failed update leads to renderData.
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Runs after either path, so the stored selection is reapplied or a deselect published
			// for every table.
			for(CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch(Exception e) {
			// Any failure is logged with its full stack trace and not rethrown, so the dispatcher
			// calling this keeps running.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
    /* (non-Javadoc)
     * @see org.eclipse.osbp.ui.api.e4.IE4Table#renderAllowed()
     */
    @Override
    public boolean renderAllowed() {
		// With select-by-id on, rendering requires at least one counted filter and every required
		// non-id filter to have selected data, e.g. one filled BY_ID filter and one empty optional
		// filter give true.
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
	        for (DatamartFilter filter : datamartInstance.getFilters()) {
	            if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID ) {
	            	if(!filter.getSql().isEmpty()) {
	            		allOptionalOrSet = true;
	            		cnt++;
	            	}
	            } else {
	            	cnt++;
	            	if(!filter.isOptional() && filter.getSelectedData().isEmpty()) {
		            	allOptionalOrSet = false;
	            	}
	            }
			}
            if(!allOptionalOrSet || cnt == 0) {
            	return false;
            }
			return true;
		} else {
			return true;
		}
	}
	
	@Override
	public void localeChanged(Locale locale) {
		// Updates the decorator, each table, each lookup, the container and the translated label
		// in the view header.
		if(initDone) {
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
	        // The view label is the translation of the key ProcessingType for the new locale.
	        layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProcessingType"));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// rule1: if perspective context exists only allow events with the the same context
                MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if(perspective != null) {
					// The active part's accepted_senders list limits whose SELECT events count;
					// with no list every sender is accepted.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					if((event.getPerspective() == null) 
						|| (perspective == null)
						|| event.getPerspective().equals(perspective)) {
						// Stops on events from a sender not in the list and on this table's own
						// events; events from another perspective stop in the else branch.
						if(!(((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null))
							|| event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingType")) {
							break;
						}
					} else {
						break;
					}
					// The filter generator applies the selection to its filters; only an event on
					// the id topic then triggers renderData.
					if(filterGenerator.selectItem(event, getSelectById())) {
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProcessingType.id");
						if(isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					} else {
						break;
					}
				}
				break;
			case REFRESH:
				// Refreshes on others' REFRESH events for the entity, and only from the UI this
				// table was rendered in; the datamart cache is cleared first so the reload queries
				// fresh data.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingType") && UI.getCurrent() == parentUi) {
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProcessingType");
					if(isTrue) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProcessingType")) {
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProcessingType");
					if(isTrue) {
						datamartInstance.clearCache();
						// SAVE and DELETE clear the cache, but refresh only if the datamart
						// contains the event's id.
						if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Matches when the topic is a trailing part of the entity name, e.g.
				// ProcessingType gives .ProcessingType# and matches, while the full entity name
				// gives a longer string and does not.
				if(("net.pelnono.app.pos.common.entities.ProcessingType#").endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

    /* (non-Javadoc)
     * @see org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener#filterChanged(org.eclipse.osbp.ui.api.datamart.DatamartFilter)
     */
    @Override
    public void filterChanged(DatamartFilter changedFilter) {
        // Republishes the changed filter's selection as a SELECT event named after the filter,
        // then refreshes this table with the same event; a null filter does nothing.
        if(changedFilter != null) {
            MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

            // inform filterchain to update where clauses
            EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
                    changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.ProcessingType");
            // The event carries the filter's selected data, not a single id.
            evnt.addData(changedFilter.getSelectedData());
            log.debug("sendEvent for filterchange {}", evnt);
            eventDispatcher.sendEvent(evnt);

            // inform DataprovidingComponent
            this.dataRefresh(evnt);
        }
    }
    
	/**
	 * No method in this class changes the value except the setter, so it stays 0 unless a caller
	 * sets it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
