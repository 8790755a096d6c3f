/*
 * Shows the results of a datamart as one or more filterable tables inside an Eclipse e4 view. It
 * keeps the row selection in sync with other parts through the perspective's SelectionStore and
 * the event dispatcher. createView builds the layout, datamart and filter generator.
 * createComponents then fetches a limited cell set and builds nested tab sheets, one level for
 * each axis beyond the second, with a table at the innermost level. If rows are left over, it
 * loads the full result on a background thread and applies it through UI.access. Selecting a row
 * publishes SELECT events. Incoming events, filter changes and locale changes trigger a re-render
 * or an in-place refresh. Column order, width and collapse state are saved to and restored from
 * the user's properties.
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

import net.pelnono.app.pos.backoffice.datamarts.TareDatamart;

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

@SuppressWarnings("all")
public class TareTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	private static Logger log = LoggerFactory.getLogger("tables." + TareTable.class.getName());
	/**
	 * Set only at the very end of createView. Until then localeChanged does nothing, because the
	 * decorator, tables and layout manager do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after a row selection has been published and false after a deselect. While it is true,
	 * dataRefresh ignores events that come from another perspective.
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
	 * Holds one position for each cell set axis and tells the container which slice of the cell
	 * set to show. createComponents refills it with zeros, createTabSheet overwrites entries while
	 * building tabs, and tab changes replace it with a stored snapshot.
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
	private Object lastOwner;
	/**
	 * Lock held by receiveEvent, so dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	private TareDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call. A true value means the limited fetch
	 * did not return every row, and createComponents starts the background fetch.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Keyed by column alias. initTableData puts its two entries again on every call, replacing the
	 * earlier lookups, and localeChanged updates every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to a list indexed by tab position. Each element is a copy of
	 * coordinateSystem taken when that tab was built, so selecting a tab can restore the exact
	 * slice.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;	
	/**
	 * Every table built by createTable. createComponents clears it before rebuilding, the
	 * background fetch reloads each one, and setFocus uses the first.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;	
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	
	@Inject
	public TareTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);			
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null result leaves it null rather than stale.
	 * Passing limited true asks the datamart for a truncated result, and moreToLoad records
	 * whether rows were left out.
	 */
	public DerivedCellSet getCellSet (boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = this.datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos()); 
		this.moreToLoad = this.datamartInstance.isMoreToLoad(); 
		if (cellSet != null) {
			this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
	}
		return cellSet;
	}		
	
	/**
	 * Focuses only the first table; nothing happens before any table exists.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}	

	/**
	 * Registers for locale, dispatcher and filter change callbacks after superclass
	 * initialization. filterGenerator is assigned only in createView, so createView must have run
	 * by the time this executes.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);	
		this.eventDispatcher.addEventReceiver(this);
		this.filterGenerator.addFilterChangeListener(this);
		
	}

	/**
	 * Removes the same three registrations that activate added, before the superclass tears the
	 * view down.
	 */
	@PreDestroy
	public void deactivate() {
		this.user.removeUserLocaleListener(this);	
		this.eventDispatcher.removeEventReceiver(this);	
		this.filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Puts this view into the context under IE4Table, so lookups of that type resolve here. It
	 * then prepares the shared fields that the later rendering steps dereference without null
	 * checks.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);

		this.parent = parent;								
		this.datamartInstance = new TareDatamart();
		this.datamartInstance.setUser(this.user);
		
		// Reads a per-table flag from the "Userinterface" configuration and falls back to false
		// when it is not configured.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.Tare showCaption", false);
		
		this.filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), showCaption, 10);
		this.filterGenerator.createUIFilters(this.layoutManager);
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Marks the view ready for localeChanged; everything it touches has been assigned above.
		this.initDone = true;
	}

	/**
	 * Pushes ids saved in the perspective's SelectionStore into the id filters, then builds the
	 * data area from a limited cell set.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = this.datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : this.datamartInstance.getFilters()) {
			// && binds tighter than ||, so a filter is skipped when it is not select-by-id
			// (getSelectById is always false here), or when its type is neither BY_ID nor
			// BY_HISTUUID. Only select-by-id filters of those two types reach the inner loop.
			if (!filter.isSelectbyid() && (!getSelectById() || 
					filters.lastIndexOf(filter) == lastindex) ||
					filter.getType()!= DatamartFilter.FilterType.BY_ID && 
					filter.getType()!= DatamartFilter.FilterType.BY_HISTUUID)
				continue;
			// Matches primaries by suffix. A filter whose entity name is "Tare" matches a primary
			// whose entity name ends in ".Tare".
			for (DatamartPrimary primary : this.datamartInstance.getPrimaryList().values()) {
				if (!primary.getEntityName().endsWith("."+filter.getEntityName()))
						continue;
				// Cleared first, so a primary with no stored selection leaves the filter with an
				// empty SQL value instead of an older id.
				filter.setSql("");
				String key = primary.getEntityName() + "." + primary.getAttributeName();
				Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
				if (idSelectedObj != null) {
					// Turns the stored id into an SQL literal. Integer 42 becomes 42, String abc
					// becomes 'abc', a UUIDHist becomes its quoted id, and any other type becomes
					// empty.
					if (idSelectedObj instanceof Integer)
						filter.setSql(((Integer)idSelectedObj).toString());
					else
					if (idSelectedObj instanceof String)
						filter.setSql("'" + (String)idSelectedObj + "'");
					else if(idSelectedObj instanceof UUIDHist){
						filter.setSql("'" + ((UUIDHist) idSelectedObj).id  + "'");
					}
					else
						filter.setSql("");
					// Any stored selection, even one of an unsupported type, forces rendering.
					render = true;
				}
				
			}
		}
		// getSelectById returns false, so renderAllowed returns true and this branch runs on every
		// call.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = this.getCellSet(true); 
			// Shows the translated "securityMessage" and returns before the data area is cleared,
			// so existing content stays in place.
			if (cellSet == null) {
				promptSecurityMessage(this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "securityMessage"), this.layoutManager.getDataArea());
				return;
			}
			// Old tables are dropped before the rebuild, so the background fetch and setFocus only
			// reach the new ones.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet == null) {
				log.error("referenced datamart Tare generates no results");
				return;
			}
			// The limited result is shown at once. The full result is fetched off the UI thread
			// and then applied to every current table inside UI.access, which holds the session
			// lock. moreToLoad is reset at once so later refreshes do not start another fetch.
			if (this.moreToLoad) {
				Runnable backgroundFetch = new Runnable() {
					@Override
					public void run() {
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								// The full result replaces the DTO container, and it becomes null
								// when the fetch returned nothing.
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(TareTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				this.moreToLoad = false;
			} else
				filterGenerator.addFilterChangeListener(this);

			// Starts every axis at position 0; createTabSheet then sets the positions for the axes
			// it turns into tabs.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (this.dataComponent != null) {
				layoutManager.getDataArea().removeComponent(this.dataComponent);
				dataComponent = null;
			}
			// With fewer than two axes there are no columns and rows to lay out, so the data area
			// stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart Tare are needed to render Tare");
				return;
			}
			// With two axes this yields a table directly. Each further axis adds one level of tab
			// sheets.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
			}
		}
	}
	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession(){
		ISession session = (ISession)this.eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Recursive. axisNo is the number of axes still to lay out. At 2 it builds a table. Otherwise
	 * axis axisNo - 1 becomes the tabs and each tab recurses with one axis fewer. Example with 4
	 * axes: tabs over axis 3, each holding tabs over axis 2, each holding a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {	
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Reacts only to sheets registered in tabSheets. The coordinates are replaced
					// in place, because the same list instance is handed to each container.
					if (TareTable.this.tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates((TabSheet)event.getTabSheet()));
					}
				}
				
				// Follows selected tabs down through nested sheets until the selected tab is not a
				// TabSheet. It then returns that sheet's snapshot for the selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return TareTable.this.tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
			this.tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// Joins the translated captions of all members at this position with " / ". A
					// position with members Year and Q1 gets the title "Year / Q1".
					if (title == null) 
						title = dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					else
						title += " / " + dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());						
				}
				// Sets this axis to the current tab before taking the snapshot and recursing. With
				// 3 axes and 2 positions on axis 2, the snapshots are [0,0,0] and [0,0,1].
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null){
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
	 * Returns the layout that wraps the table, not the table itself. It records the current UI in
	 * parentUi, which REFRESH handling compares against, and adds the table to tables before
	 * loading its data.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		this.parentUi = UI.getCurrent();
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
		// Translates the selected row into ids and publishes them; an empty selection publishes a
		// typed dummy id instead.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;

				// The value is either an Integer row id or a one-element collection holding one.
				// Anything else leaves selection at -1. A value of 3 selects
				// primaryListKeys.get(3).
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value).intValue();
					}
				}
				List<Object> primaryListKeys = TareTable.this.datamartInstance.getPrimaryListKeys("__Tare__ID__");
				// The row index serves as an index into every alias's key list, so those lists run
				// parallel to the table rows.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part  = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id",idObj);
					TareTable.this.isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Tare.id", "net.pelnono.app.pos.backoffice.tables.Tare");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					TareTable.this.eventDispatcher.sendEvent(evnt);
					// Repeats the store-and-send step for every other alias that has keys, using
					// that alias's key at the same row.
					for (String alias : TareTable.this.datamartInstance.getPrimaryList().keySet()) {
						if (!"__Tare__ID__".equals(alias) && !TareTable.this.datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = ((DatamartPrimary)TareTable.this.datamartInstance.getPrimaryList().get(alias)).getEntityName() 
								+ "." + ((DatamartPrimary)TareTable.this.datamartInstance.getPrimaryList().get(alias)).getAttributeName();
							evnt = new EventDispatcherEvent((MPerspective)getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,"net.pelnono.app.pos.backoffice.tables.Tare");
							idObj = TareTable.this.datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							TareTable.this.eventDispatcher.sendEvent(evnt);
						}
				}
				}	else {
					// Deselection is published only when there are no keys or an id is currently
					// stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.Tare.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null){
						MPart part  = getPart();
						Object idValue = idSelectedObj;
						Object idObj = null;
						// Sends a dummy of the same type as the stored id: "xxx" for String or
						// UUIDHist, -1 for Integer, and null otherwise.
						if (idValue instanceof String || idValue instanceof UUIDHist)
							idObj = "xxx";
						if (idValue instanceof Integer)
		 					idObj = -1;
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id",idObj);
						TareTable.this.isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Tare.id", "net.pelnono.app.pos.backoffice.tables.Tare");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
						log.debug("sendDeselectEvent {}", evnt);
						TareTable.this.eventDispatcher.sendEvent(evnt);
						for (String alias : TareTable.this.datamartInstance.getPrimaryList().keySet()) {
							if (!"__Tare__ID__".equals(alias) && !TareTable.this.datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = ((DatamartPrimary)TareTable.this.datamartInstance.getPrimaryList().get(alias)).getEntityName() 
									+ "." + ((DatamartPrimary)TareTable.this.datamartInstance.getPrimaryList().get(alias)).getAttributeName();
								evnt = new EventDispatcherEvent((MPerspective)getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,"net.pelnono.app.pos.backoffice.tables.Tare");
								// For the other aliases, the dummy's type is taken from the
								// alias's first key, because nothing is stored for it here.
								idValue = TareTable.this.datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idValue instanceof String || idValue instanceof UUIDHist)
									idObj = "xxx";
								if (idValue instanceof Integer)
				 					idObj = -1;
								SelectionStore.removeSelectionFromPerspectiveContext(part,attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
								log.debug("sendDeselectEvent {}", evnt);
								TareTable.this.eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		// getEnclosingClass() of this listener is TareTable, so the key prefix matches the one
		// tableSettingsByUserProperties builds when the view's class is TareTable itself. A
		// collapsed column stores "true" and an expanded one removes the key.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						TareTable.this.user.addToProperties(propertyKey, "true");
					} else {
						TareTable.this.user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		
		// Saves the new order as a map from position to column id; column ids are cast to Integer.
		// An order of [2,0,1] is stored as {0=2, 1=0, 2=1}.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + "columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(), visibleColumnsPositions);
						TareTable.this.user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		
		// Saves the width in text form under the column's ".width" key;
		// tableSettingsByUserProperties parses it back.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				TareTable.this.user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}
	
  	/**
  	 * Each call builds a new container over the cell set and the shared coordinateSystem, binds it
  	 * to the table and applies the saved column settings. With several tables, dataSourceContainer
  	 * ends up holding the last table's container.
  	 */
  	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		this.attributeLookupMap.put("__TARE__ID__", 
			new PropertyLookup(this.themeResourceService, this.dslMetadataService,this.blobService,this.user.getLocale()).setCollapseColumn(true));	
		this.attributeLookupMap.put("__MPRODUCT__ID__", 
			new PropertyLookup(this.themeResourceService, this.dslMetadataService,this.blobService,this.user.getLocale()).setCollapseColumn(true));	
		log.debug("initTableData");
		this.dataSourceContainer = new CellSetIndexedContainer(this.eclipseContext, this.attributeLookupMap, cellSet, this.coordinateSystem, false);
		table.setContainerDataSource(this.dataSourceContainer);
		this.dataSourceContainer.addExtras(table);
	    tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the stored id's row, or publishes a deselect when the datamart has no keys. A
	 * stored id that is not among the keys is left unchanged.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = this.datamartInstance.getPrimaryListKeys("__Tare__ID__");
		MPart part  = getPart();	
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			// Selects the row and scrolls it to about the middle of the page. Index 30 with a page
			// length of 15 puts item 23 first, and results of 0 or less leave the scroll position
			// unchanged.
			if ((index >= 0) && (table.getItemIds().size()>0)){
				if (table.containsId(index)){
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl/2;
					if (newIndex > 0){
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}	
				table.sanitizeSelection();
			}	
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// deselect by publishing a dummy id of the same type as the stored selection
			Object idValue = idSelectedObj;
			Object idObj = null;
			if (idValue instanceof String || idValue instanceof UUIDHist)
				idObj = "xxx";
			if (idValue instanceof Integer)
				idObj = -1;
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Tare.id",idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.Tare.id", "net.pelnono.app.pos.backoffice.tables.Tare");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
			log.debug("sendDeselectEvent {}", evnt);
			this.eventDispatcher.sendEvent(evnt);
			for (String alias : this.datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = this.datamartInstance.getPrimaryListKeys(alias);
				if (!"__Tare__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = this.datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()	+ "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent((MPerspective)getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,"net.pelnono.app.pos.backoffice.tables.Tare");
					idValue = pLKs.get(0);
					idObj = null;
					if (idValue instanceof String || idValue instanceof UUIDHist)
						idObj = "xxx";
					if (idValue instanceof Integer)
	 					idObj = -1;
					SelectionStore.removeSelectionFromPerspectiveContext(part,attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part,attribute,idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendDeselectEvent {}", evnt);
					this.eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}
	
	/**
	 * Reapplies the saved column order, widths and collapsed columns in that order, and rewrites
	 * the saved order when it no longer fits the table.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = (Map<Object, Integer>) user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName() + "." + "columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// An identity map such as {0=0, 1=1} means the default order. Any key that differs
			// from its value means a custom order that must be applied.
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
						// Uses the map's values as the new visible column order.
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (java.lang.IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// Triggered when the saved column count differs from the table or the saved order was
			// rejected. The saved order is replaced by the identity order of the current columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + "." + "columns", visibleColumnsPositions);

			}
		}
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = this.user.getColumnUtil().getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				// A width that is not a number throws NumberFormatException, an
				// IllegalArgumentException. It is logged and that column keeps its width.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (java.lang.IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		
		final String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource()
				.getContainerPropertyIds()) {
			String collapsedColumn = this.user
					.getColumnUtil()
					.getColumnCollapsed(
							getClass().getCanonicalName() + "." + propertyId
									+ ".collapsed"); 
			try {
				// A column is collapsed when a flag is saved for it, or when its header at the
				// same index contains "__ID__", so id columns start hidden.
				if (collapsedColumn != null
						|| ((((Integer) propertyId >= 0)
										&& ((Integer) propertyId < headers.length) && headers[(Integer) propertyId]
										.contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);	
				}
			} catch (IllegalArgumentException e) {	
				log.error(
						"tableSettingsByUserProperties: exception ignored for column '{}'",
						collapsedColumn, e);
			}
		}
	}
	
	/**
	 * Ignores refreshes from other perspectives while a row is selected. When no UI is bound to
	 * the current thread, it borrows the first table's UI.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null &&
				!event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;			
		}
		try {
			if (UI.getCurrent() == null)
				for (CellSetFilterTable table : tables) {
					UI.setCurrent((table).getUI());
					break;
			}
			// Tries an in-place container update from a limited cell set first. When there is no
			// container or the update is refused, it rebuilds through renderData.
			if (this.dataSourceContainer == null || !this.dataSourceContainer.updateContainer(getCellSet(true))) {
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
	 * When selection by id is required, rendering needs at least one counted filter. Each
	 * mandatory non-id filter must have data, unless a later id filter with SQL sets the flag back
	 * to true.
	 */
	public boolean renderAllowed() {
		
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : this.datamartInstance.getFilters()) {
				if (filter.getType()!= DatamartFilter.FilterType.BY_ID && 
						filter.getType()!= DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty())
						allOptionalOrSet = false;
					continue;
				}
				// Execution gets here only for BY_ID or BY_HISTUUID filters, so in practice only
				// an empty SQL value skips the filter.
				if ((filter.getType()!= DatamartFilter.FilterType.BY_ID && 
					filter.getType()!= DatamartFilter.FilterType.BY_HISTUUID) || filter.getSql().isEmpty())
						continue;
				cnt++;
				allOptionalOrSet = true;
			}
			if (allOptionalOrSet && cnt > 0)
				return true;
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Does nothing before createView has finished. Afterwards it updates the filter decorator,
		// tables, lookups and container, and retitles the view with the translation of "Tare".
		if (this.initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for (String key : this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(key).setLocale(locale);
			}
			if (this.dataSourceContainer != null)				
				this.dataSourceContainer.setLocale(locale);

			this.layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "Tare"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Events this view sent itself are skipped in every branch except FINISHED.
		synchronized(this.eventSynchronizer) {
			String topic = event.getTopic();
			switch(event.getCommand()) {
			case SELECT:
				// SELECT is handled only in this view's perspective, or when the event has no
				// perspective. The sender must be listed in the active part's "accepted_senders"
				// transient data, and every sender is accepted when that list is absent.
				MPerspective perspective = (MPerspective) this.eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part  = (MPart) this.eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
					if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
						if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
							if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Tare")) {
								// Re-renders only when the filter generator accepted the selection
								// and the topic is the Mproduct or Tare id.
								if (this.filterGenerator.selectItem(event, getSelectById())) {
									Boolean isTrue = false;
									isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
									isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Tare.id");
									if (isTrue) {
										log.debug("case SELECT - sender:{}", event.getSender());
										renderData();
									}
								}
							}
						}
					}
				}
				break;
			case REFRESH:
				// Handles refreshes only on the UI the tables were built on. The datamart cache is
				// cleared first so the refresh reads fresh rows.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Tare") &&
					UI.getCurrent() == this.parentUi)
					if (topic.equals("net.pelnono.app.pos.common.entities.Mproduct") ||
					topic.equals("net.pelnono.app.pos.common.entities.Tare")) {
					this.datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Tare")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.Mproduct")||
						topic.equals("net.pelnono.app.pos.common.entities.Tare")) {
						this.datamartInstance.clearCache();
						// After clearing the cache, refreshes only when the saved or deleted id is
						// one the datamart currently holds.
						if (this.datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID)))
							dataRefresh(event);
						}		
					}
				break;
			case FINISHED:
				// The topic must be the bare entity name: "Tare" becomes ".Tare#", which ends
				// "net.pelnono.app.pos.common.entities.Tare#", while a fully qualified topic gains a
				// leading dot and never matches.
				if ("net.pelnono.app.pos.common.entities.Mproduct#".endsWith("." + topic + "#") ||
				"net.pelnono.app.pos.common.entities.Tare#".endsWith("." + topic + "#")) {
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
			MPerspective perspective = (MPerspective) this.eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.Tare");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			this.eventDispatcher.sendEvent(evnt);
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
