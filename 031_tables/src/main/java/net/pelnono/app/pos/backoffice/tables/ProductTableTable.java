/*
 * Shows the product datamart as a filterable Vaadin table inside an Eclipse e4 view, and keeps it
 * in step with selection and data events. createView builds the layout, the datamart and the
 * filter generator once. createComponents then fetches a limited cell set, nests one tab sheet per
 * axis beyond the second around a table, and may reload all rows on a background thread. A row
 * selection is written to the perspective's SelectionStore and sent as SELECT events, while
 * incoming events and filter changes re-render or refresh the data. The shared coordinateSystem
 * list holds the current position on each axis, and column order, widths and collapse state are
 * saved to and restored from user properties.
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

import net.pelnono.app.pos.backoffice.datamarts.ProductsDatamart;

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
 * The view is a locale listener, an event receiver, an IE4Table and a filter change listener at
 * once; activate registers it for locale, dispatcher and filter notifications and deactivate
 * removes those registrations again.
 */
@SuppressWarnings("all")
public class ProductTableTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/*************************************************************
	 * internals
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ ProductTableTable.class.getName());

	/**
	 * Set to true only at the end of createView; localeChanged does nothing before then, because
	 * the decorator, tables and lookups it touches do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after the user selects a row and false after a deselect; while true, dataRefresh
	 * ignores refresh events that come from another perspective.
	 */
	private boolean isSelected = false;
	
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are handled only when
	 * they arrive on this same UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * One entry per cell set axis, holding the current position index on that axis; it is refilled
	 * in createComponents, written while tabs are built, replaced by the tab change listener and
	 * handed to each CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	// DSLMetadataService is always needed
	@Inject
	private IDSLMetadataService dslMetadataService;

	// BLOB-support, needed for showing images in table columns
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;	
	/**
	 * Lock object that makes receiveEvent handle one event at a time for this view.
	 */
	private Object eventSynchronizer = new Object();

	// datamart section
	private ProductsDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after every getCellSet; when it is true, createComponents starts a
	 * background fetch of all rows.
	 */
	private boolean moreToLoad = false;
	/**
	 * The tab sheet or table layout currently placed in the data area; it is removed before a new
	 * one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	// table section
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to its coordinate snapshots, one per tab in tab order, so that selecting
	 * a tab can restore coordinateSystem for that tab.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	// This is the main data container of the table
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Reset to null on every getCellSet call and set again only when a cell set comes back.
	 */
	private OperativeDtoContainer operativeDtoContainer;	
	/**
	 * Every CellSetFilterTable built by createTable; it is cleared before each rebuild, and the
	 * first entry receives focus.
	 */
	private ArrayList<CellSetFilterTable> tables;

	// UI features
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator is shared by all tables so that a locale change can be applied in one place.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;
	
	
	/*************************************************************
	 * constructor, init and destroy section
	 */
	@Inject
	public ProductTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// Construction only hands parent, context and application to the base view; tables,
		// datamart and filter generator are created in createView.
		super(parent, context, app);
	}
	
   	/**
   	 * Returns the live list rather than a copy; the tab listener clears and refills it in place,
   	 * and the containers are given the same list.
   	 */
   	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Fetches results from the datamart; limited is true for the first render and for refreshes,
	 * and false for the background full load. The DTO container is cleared first, so a null cell
	 * set leaves it null, and moreToLoad is updated on every call.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null) {
			operativeDtoContainer =(OperativeDtoContainer) cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
      // Focus goes to the first table, if any table has been built.
      if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is used right after initView, so it must already exist by then.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Mirrors activate, removing the three registrations before the base view is destroyed.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context, so other code can reach the table
		// through the context.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// main parent layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// create the layout manager
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// create and init datamart instance(s)
		datamartInstance = new ProductsDatamart();
		datamartInstance.setUser(user);

		// create FilterGenerator
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean(
				        "Userinterface", 
				        "Table net.pelnono.app.pos.backoffice.tables.ProductTable showCaption", 
				        false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(),
				showCaption, 10);
		// The filter controls are created in the layout manager here; the data area is filled
		// later by createComponents.
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, so initDone is true only after every collection and helper above exists.
		initDone = true;
	}

	/**
	 * Builds the data area: it applies stored id selections to the id filters, fetches a limited
	 * cell set, clears the old component and builds tab sheets or a table for the axes. It returns
	 * early when rendering is not allowed, when the cell set is null, or when there are fewer than
	 * two axes.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() -1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// A BY_ID or BY_HISTUUID filter qualifies when its selectbyid flag is set; the second
			// alternative also needs getSelectById, which returns false here, so only the flag
			// decides.
			if((filter.isSelectbyid() || (getSelectById()&&filters.lastIndexOf(filter) != lastindex)) && (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				// iterate on all PrimaryList-entries
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches a primary whose qualified entity name ends with a dot plus the
					// filter's entity name; for example, "pkg.Entity" matches the filter entity
					// "Entity".
					if(primary.getEntityName().endsWith("."+filter.getEntityName())) {
						// The SQL is cleared before the lookup, so no stored selection means no id
						// restriction.
						filter.setSql("");
						String key = primary.getEntityName()+"."+primary.getAttributeName();
						// The selection key has the form entity name plus "." plus attribute name,
						// the same form used when selections are stored.
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
	    				if(idSelectedObj != null) {
	    					// An Integer becomes a bare number, a String is quoted with inner
	    					// quotes doubled (ab'c becomes 'ab''c'), a UUIDHist becomes its quoted
	    					// id, and any other type clears the SQL.
	    					if(idSelectedObj instanceof Integer) {
	    						filter.setSql("" + ((Integer)idSelectedObj).toString());
	    					} else if(idSelectedObj instanceof String) {
	    						// quotes inside the id are doubled to keep the SQL literal intact
	    						filter.setSql("'" + ((String)idSelectedObj).replace("'", "''") + "'");
	    					} else if(idSelectedObj instanceof UUIDHist) {
	    						filter.setSql("'" + ((UUIDHist)idSelectedObj).id + "'");
	    					} else {
	    						filter.setSql("");
	    					}
	        				// Any stored selection forces rendering, even one of an unknown type
	        				// that left the SQL empty.
	        				render = true;
	    				}
					}
				}
			}
		}
		
		// Without a stored selection, renderAllowed decides; because getSelectById is false, it
		// returns true.
		if (!render && !renderAllowed()) {
			return;
		}
		DerivedCellSet cellSet = getCellSet(true);
		
		// A null cell set is taken as missing permission: a translated security message goes into
		// the data area and the current view is left unchanged.
		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user
					.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			return;
		}

		// The data area, the coordinates and the table list are all cleared, so the rebuild starts
		// from nothing.
		layoutManager.getDataArea().removeAllComponents();

		getCoordinateSystem().clear();
		tables.clear();
		
		if (cellSet != null) {
			// When the limited fetch reports more rows, the full result is loaded off the request
			// thread; under UI.access every table is then refilled, its selection is re-applied
			// and the filter listener is registered again.
			if (moreToLoad) {
				// defer loading of all data to a background thread
				Runnable backgroundFetch = new Runnable() {

					public void run() {
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									// fill table with data from background
									// thread
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator
											.addFilterChangeListener(ProductTableTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();

				// Reset once the fetch has started; the next getCellSet call sets it again from
				// the datamart.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// Starts every axis at position 0; createTabSheet later overwrites the entries for the
			// tab axes.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent=null;
			}
			// A cell set with fewer than two axes is only logged, and the data area stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart Products are needed to render ProductTable");
				return;
			} else {
				// The axis count is the start value for the recursion; for example, with three
				// axes one tab sheet is built over axis index 2, with a table in each tab.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			}
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				// Expand ratio 1 lets the data component take the space the filter area leaves
				// free.
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
			}
		}
		else {
			log.error("referenced datamart Products generates no results");
		}
		
		
	}

	/**
	 * Required by IE4Table; this table has no manual input mode, so the call has no effect.
	 */
	public void setEnableManualInput(boolean manualInput) {
	}

	/**
	 * Required by IE4Table; a DTO passed here has no effect on this table.
	 */
	public void setInput(Object dto) {
	}

	/***** begin own methods *****/

	// selection by id is not used by this table
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		// The session is looked up in the injected context on every call, not cached.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	
	/*************************************************************
	 * 
	 * UI and data creation
	 * 
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		// Recurses from the highest axis down: each level above 2 builds a tab sheet over axis
		// index axisNo-1 and calls itself with that index, and level 2 builds the table. Four axes
		// therefore give sheets over axes 3 and 2 with tables inside.
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// A tab change replaces coordinateSystem with the stored snapshot of the selected tab,
			// but only for tab sheets registered in tabSheets.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
					    public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					        if (tabSheets.containsKey(event.getTabSheet())) {
					        	getCoordinateSystem().clear();
		                        getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					        }
					    }

						// Follows selected tabs down through nested tab sheets to the innermost
						// one, then looks up that sheet's snapshot by the selected tab's position.
						private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
							if(!(tabsheet.getSelectedTab() instanceof TabSheet)) {
								int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
								return tabSheets.get(tabsheet).get(index);
							}
							return getCoordinates((TabSheet) (tabsheet.getSelectedTab()));
						}
					});
			// Registered before any tab is added, so the listener can find this sheet as soon as
			// tabs exist.
			tabSheets.put(tabsheet,new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// Translated member captions of a position are joined with " / "; for example,
					// captions A and B give the tab title "A / B".
					if(title==null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
					else {
						title += (" / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption()));						
					}
				}
				// The axis coordinate is set before the snapshot and the recursive call, so both
				// see this tab's position.
				getCoordinateSystem().set(axis,tabNo);
				// A copy is stored, because the live list is overwritten for the next tab.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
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
	 * Builds a single-select filter table with collapsible and reorderable columns, fills it from
	 * the cell set, and wires listeners for selection and for persisting column settings. The
	 * returned component is the layout that wraps the table.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		// create a container based on the metadata
		final CellSetFilterTable table = new CellSetFilterTable();
		
		// Recorded here so that REFRESH handling can compare the calling UI with the UI that owns
		// the tables.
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
		// The table joins the list before it is filled, so the background fetch and the refresh
		// loops can reach it.
		tables.add(table);
		
		initTableData(table, cellSet);

		// add listeners and providers for table
		table.addValueChangeListener(new Property.ValueChangeListener() {

			// Turns the table value into a row index, then stores and broadcasts the matching
			// primary keys, or sends a deselect when there is no valid selection.
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);

				String msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();

				// -1 stands for no selection; an Integer value, or a collection holding exactly
				// one Integer, gives the row index, and anything else leaves -1.
				int selection = -1;
				if(value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if(value instanceof Collection<?>) {
					if(((Collection) value).size() == 1) {
						value = ((Collection) value).iterator().next();
						if(value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}
				

				// Row item ids serve as indexes into this key list, so row 3 selects the key at
				// position 3.
				final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mproduct__ID__"); 
				if(selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new id is stored under the entity id
					// key.
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id", idObj);
					isSelected = true;
					
					// send the event even there is no listener in the same perspective to trigger other perspectives
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, 
							"net.pelnono.app.pos.common.entities.Mproduct.id", 
							"net.pelnono.app.pos.backoffice.tables.ProductTable");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendEvent from Valuechange {}",evnt);
					eventDispatcher.sendEvent(evnt);

					// send the event also for detected key-attributes of DATAMARTs
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						// Every other primary alias with keys gets its own SELECT event, using the
						// same row index into its own key list.
						if("__Mproduct__ID__".equals(alias)) {continue;} //skip the own PK-event
						if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							// send the event even there is no listener in the same perspective to trigger other perspectives
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, 
									attribute, 
									"net.pelnono.app.pos.backoffice.tables.ProductTable");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part,attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
							log.debug("sendEvent from Valuechange {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// deselect: the empty selection of the user (e.g. ctrl-click on the selected row or clearing a filter field)
					// resets the stored selection and notifies the other parts with a placeholder id
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),"net.pelnono.app.pos.common.entities.Mproduct.id");
					// Runs when the key list is empty or a selection is stored; the placeholder
					// matches the type of the stored id: a fixed string for String or UUIDHist, -1
					// for Integer, and null otherwise.
					if(primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {idObj = "xxx";}
						if(idObj1 instanceof Integer) {idObj = -1;}
						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id",idObj);
						isSelected = false;
						
						// send the event even there is no listener in the same perspective to trigger other perspectives
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, 
								"net.pelnono.app.pos.common.entities.Mproduct.id", 
								"net.pelnono.app.pos.backoffice.tables.ProductTable");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
						log.debug("sendDeselectEvent {}",evnt);
						eventDispatcher.sendEvent(evnt);
	
						// send the event also for detected key-attributes of DATAMARTs
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if("__Mproduct__ID__".equals(alias)) {continue;} //skip the own PK-event
							if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								// send the event even there is no listener in the same perspective to trigger other perspectives
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, 
										attribute, 
										"net.pelnono.app.pos.backoffice.tables.ProductTable");
								// For the other aliases, the placeholder type is taken from the
								// first key in their list.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {idObj = "xxx";}
								if(idObj1 instanceof Integer) {idObj = -1;}
								SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
								SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
								log.debug("sendDeselectEvent {}",evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// The whole perspective selection is dumped after every value change, whether it
				// was a select or a deselect.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}

		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			// The key is the enclosing view's canonical name plus the column id plus ".collapsed";
			// collapsing stores "true" and expanding removes the key, which
			// tableSettingsByUserProperties reads back.
			@Override
			public void columnCollapseStateChange(
					CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// allowed prefixes: package-name of this tables-class + propertyId
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId
						.toString()+".collapsed";
				if (source instanceof CustomTable) {
					if(((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(
					CustomTable.ColumnReorderEvent event) {
				// Stores a map from visible position to column id under the ".columns" key; for
				// example, visible columns [2, 0, 1] are stored as {0=2, 1=0, 2=1}.
				Object source = event.getSource();
				
				// allowed prefixes: package-name of this tables-class 
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				
				if (source instanceof CellSetFilterTable) {
					
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = (Object) visibleColumns[i];						
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					
					if (visibleColumns != null ) {
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);									
					}
				}
			}
		});

		// The new width is stored as a decimal string under a per-column ".width" key, and
		// tableSettingsByUserProperties parses it back.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				
				// allowed prefixes: package-name of this tables-class + propertyId
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName()+"."+
						columnId.toString()+".width", 
						String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Registers collapsed lookups for the two id columns and builds a new container over the cell
	 * set and the shared coordinates. It replaces dataSourceContainer, so the field holds the
	 * container of the table filled last, and user settings are applied only after the columns
	 * exist.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__MPRODUCT_CLASS__ID__", new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MPRODUCT__ID__", new PropertyLookup(themeResourceService,dslMetadataService,blobService,user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}


	/**
	 * Re-selects the stored product id in the table and scrolls to it; when there are no product
	 * keys, it stores placeholders and sends deselect events instead.
	 */
	public void manageSelection(CellSetFilterTable table) {
		final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mproduct__ID__"); 

		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id");
		if(idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// indexOf maps the stored id to a row index, and -1 means the id is not among the
			// current rows.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the row sits near the middle of the page; index 40 with page
					// length 15 gives first item 33, while index 5 gives -2 and no scrolling.
					int newIndex = index - pl / 2;
					if(newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else if(primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {idObj = "xxx";}
			if(idObj1 instanceof Integer) {idObj = -1;}
			SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id",null);
			SelectionStore.putSelectionToPerspectiveContext(part,"net.pelnono.app.pos.common.entities.Mproduct.id",idObj);

			// send the event even there is no listener in the same perspective to trigger other perspectives
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					"net.pelnono.app.pos.common.entities.Mproduct.id", 
					"net.pelnono.app.pos.backoffice.tables.ProductTable");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
			log.debug("sendDeselectEvent {}",evnt);
			eventDispatcher.sendEvent(evnt);

			// send the event also for detected key-attributes of DATAMARTs
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				// The keys are read before the own alias is skipped, so the emptiness check below
				// uses this alias's list.
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if("__Mproduct__ID__".equals(alias)) {continue;} //skip the own PK-event
				if(!pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, 
							attribute, 
							"net.pelnono.app.pos.backoffice.tables.ProductTable");
					idObj1 = pLKs.get(0);
					idObj = null;
					if(idObj1 instanceof String || idObj1 instanceof UUIDHist) {idObj = "xxx";}
					if(idObj1 instanceof Integer) {idObj = -1;}
					SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
					SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendDeselectEvent {}",evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	
	/**
	 * Restores the saved column order, widths and collapse state for this view's columns from user
	 * properties.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// read user-property for visible columns (result is an indexmap of original-columns (or CellSetCURPOS.propertyId) to visible-columns (or CellSetCURPOS.value))
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		
		if (visibleColumnsMap != null) {
			// check whether stored positions still match or must be reset
			boolean  modifiedVisibleColumns = false;
			boolean  resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are kept only when their count equals the current visible column
			// count; otherwise they are reset to the default order.
			if (keySet.size() == table.getVisibleColumns().length) {
				// lengths are OK
				resetStoredPositions = false;
				// test individual key/value combinations
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// An identity map such as {0=0, 1=1} means default order and needs no change;
					// any other pair, such as 0 to 1, triggers a reorder.
					if (!((Integer)visibleColumnKey).equals((Integer)colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if (modifiedVisibleColumns) {
					// try setting changed column positions 
					try {
						// try to set visible columns, reset stored positions if this fails
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						// If the container rejects the stored columns with an
						// IllegalArgumentException, the stored positions are reset instead.
						table.setVisibleColumns(visibleColumns);
					}
					catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// the stored positions do not match
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",this.getClass().getCanonicalName());
				// The reset writes the identity map 0 to n-1 for the current visible columns.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()+".columns", visibleColumnsPositions);									
			}
		}
		
		// check for correct column widths
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr != null) {
				try {
					// An unparsable width throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and the column keeps its width.
					table.setColumnWidth(visibleId , Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		
		// check for correct collapsed columns
		String[] headers	= table.getColumnHeaders();
		// A column is collapsed when a user property exists for it or, without one, when its
		// header contains "__ID__"; this loop only ever collapses columns and never expands them.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
			try {
				// if columns are not defined on user-level, collapse columns with header containing '__ID__'
				if (collapsedColumn != null || (((Integer)propertyId >= 0 && ((Integer)propertyId < headers.length) && headers[(Integer) propertyId].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);						
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}	
	
	

	/*************************************************************
		 * 
		 * Event handling and other listeners
		 * 
		 */
		public void dataRefresh(EventDispatcherEvent event) {
			// ignore refreshes from other perspectives while a selection exists in this one
			if(isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
				// Ignoring it keeps a selection made here from being reset by data changes that
				// start in another perspective.
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}

			try {
				// Events can arrive on a thread with no current UI; the first table's UI is then
				// used so that UI work has a session.
				if (UI.getCurrent() == null) {
					for (CellSetFilterTable table : tables) {
						UI.setCurrent(table.getUI());
						break;
					}
				}
				// Tries an in-place update with a fresh limited cell set, and falls back to
				// renderData when there is no container or the update reports failure.
				if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
					log.debug("cannot update container - full refresh");
					// full rebuild is desired
					renderData();
				}
				// The selection is re-applied after every refresh, since the rows may have
				// shifted.
				for (CellSetFilterTable table : tables) {
					manageSelection(table);
				}
			} catch (Exception e) {
				// Exceptions are logged with the full stack trace and not rethrown, so event
				// dispatch continues.
				String exceptionDetails;
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				exceptionDetails = sw.toString();
				log.error("table data refresh:{}", exceptionDetails);
			}
		}

		public boolean renderAllowed() {
			// With getSelectById false, rendering is always allowed. Otherwise non-empty id
			// filters and all other filters are counted, and a required filter with no data
			// blocks; a single empty BY_ID filter gives a count of 0 and returns false.
			if(getSelectById()) {
				boolean allOptionalOrSet = true;
				int cnt = 0;
				for(final DatamartFilter filter : datamartInstance.getFilters()) {
					if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID ) {
							if(!filter.getSql().isEmpty()) {
								cnt++;
								allOptionalOrSet = true;
							}
						}
					} else {
						cnt++;
						if(!filter.isOptional() && filter.getSelectedData().isEmpty()) {allOptionalOrSet = false;}
					}
				}
				if(allOptionalOrSet && cnt > 0) {
					return true;
				} else {
					return false;			
				}
			}
			return true;
		}		

		/**
		 * UserLocaleListener interface implementation
		 * 
		 * This method is called when the user's locale changes. The UI components
		 * have to react by relocalize their texts, labels, etc.
		 * 
		 * @param locale
		 */
		public void localeChanged(Locale locale) {
			// Before createView has finished, the fields used below are still null, so the change
			// is skipped.
			if (initDone) {
				tableFilterDecorator.setLocale(locale);
				// translate header
				for (CellSetFilterTable table : tables) {
					table.setLocale(locale);
					table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "My products"));
				}
				// datacontainer has a statefull locale per grid-column because this is
				// also needed to format columns
				for (String key : attributeLookupMap.keySet()) {
					// Each lookup keeps its own locale for formatting its column, so each one is
					// updated separately.
					attributeLookupMap.get(key).setLocale(locale);
				}
				if (dataSourceContainer != null) {
					dataSourceContainer.setLocale(locale);
				}
				layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductTable"));
			}
		}

		@Override
		public void receiveEvent(final EventDispatcherEvent event) {
			// All commands are handled under the lock, which serializes concurrent dispatcher
			// calls.
			synchronized(this.eventSynchronizer) {
				String topic = event.getTopic();
				switch(event.getCommand()) {
				case SELECT:
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						MPart part = eclipseContext.getActive(MPart.class);
						// An "accepted_senders" list in the active part acts as a whitelist;
						// without it, any sender passes. The event is dropped when it names a
						// different perspective, or when a whitelist exists and does not contain
						// the sender.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");

						// take only events from target perspective
						if (
								 // if we are in the correct perspective
								 event.getPerspective() != null && (perspective == null ||
								   // event from other perspective?
								   !event.getPerspective().equals(perspective)) ||
								// make sure the sender is allowed to send events to this part (whitelist)
								 ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) &&
								  allowedSenderParts != null)
								) {
							return;
						}

						// ignore events from myself
						if( event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductTable")) return;

						// The data is re-rendered only when the filter generator accepts the event
						// and the topic is the product id topic.
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							}
						}
					}
					break;

				case REFRESH:
					// ignore events from myself 
					if( event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductTable")) break;
					// prevent notifications from other ui instances
					if (UI.getCurrent() != parentUi) {
						break;
					}
					if (topic.equals("net.pelnono.app.pos.common.entities.Mproduct") || topic.equals("net.pelnono.app.pos.common.entities.Mproduct_class")) {
						// clear the cache of the datamart instance
						datamartInstance.clearCache();
						dataRefresh(event);
					}
					break;
				case SAVE:
				case DELETE:
					// ignore events from myself 
					if( event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductTable")) break;
					// Only product and product class changes matter here; the cache is cleared
					// first, and the refresh runs only if the datamart contains the changed id.
					if (topic.equals("net.pelnono.app.pos.common.entities.Mproduct") || topic.equals("net.pelnono.app.pos.common.entities.Mproduct_class")) {
						// clear the cache of the datamart instance
						datamartInstance.clearCache();
						// refresh only if the datamart contains the affected entity
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
					break;
				case FINISHED:
					// Matches any dotted suffix of the two entity names; for example, topic
					// "Mproduct" or "entities.Mproduct" matches, but "Product" does not.
					if ("net.pelnono.app.pos.common.entities.Mproduct#".endsWith("." + topic + "#")	|| "net.pelnono.app.pos.common.entities.Mproduct_class#".endsWith("." + topic + "#")) {
						dataRefresh(event);
					}
					break;
				default:
				}
			}
		}

		/**
		 * Sends the changed filter's data as a SELECT event with the filter name as topic, then
		 * refreshes directly, since receiveEvent drops events from this sender.
		 */
		public void filterChanged(DatamartFilter changedFilter) {
			if (changedFilter != null) {
				// send SELECT filterChange-Event now
				// It must have the proper perspective!
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
						EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), 
						"net.pelnono.app.pos.backoffice.tables.ProductTable");
				evnt.addData(changedFilter.getSelectedData());
				log.debug("sendEvent for filterchange {}",evnt);
				eventDispatcher.sendEvent(evnt);
				dataRefresh(evnt);
			}
		}

		/**
		 * lastRefresh is read and written only through these two accessors within this class.
		 */
		protected long getLastRefresh() {
			return lastRefresh;
		}

		protected void setLastRefresh(long lastRefresh) {
			this.lastRefresh = lastRefresh;
		}

}
