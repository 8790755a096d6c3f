/*
 * Shows the SupplierProduct datamart results as a filterable Vaadin table inside an e4 view, and
 * keeps its row selection in step with other views through the perspective's SelectionStore and
 * the event dispatcher. createView builds the layout, the datamart and its filter generator;
 * createComponents fetches a cell set, turns it into nested tab sheets or a table through
 * createTabSheet, createTable and initTableData, and may fetch the remaining rows on a background
 * thread. Row clicks store the selected ids of every primary alias and send SELECT events, while
 * receiveEvent, filterChanged and dataRefresh bring outside selections, saves, deletes and filter
 * changes back into the table. Table listeners save column order, width and collapse state as user
 * properties, and tableSettingsByUserProperties applies them again whenever table data is
 * initialised.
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

import net.pelnono.app.pos.backoffice.datamarts.SupplierProductDatamart;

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
 * Data reference: Datamart - SupplierProduct
 * List reference: Component - Table - SupplierProductTable
 */
@SuppressWarnings("serial")
public class SupplierProductTableTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
			IDatamartFilterGenerator.FilterChangeListener
 {

	private static Logger log = LoggerFactory.getLogger("tables."
			+ SupplierProductTableTable.class.getName());

	/**
	 * Becomes true only at the end of createView; localeChanged does nothing before that, because
	 * the decorator, lookups and layout manager it touches are created there.
	 */
	private boolean initDone = false;

	/**
	 * True after the user picks a row here and false after a deselect; while true, dataRefresh
	 * ignores events that come from a different perspective.
	 */
	private boolean isSelected = false;
	
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; receiveEvent handles REFRESH only
	 * when the calling thread's current UI is this same object.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell-set axis and is reset to zeros in createComponents. createTabSheet
	 * writes tab positions into it, the tab change listener overwrites it from stored snapshots,
	 * and initTableData passes this list to every data container it creates.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	private long lastRefresh = 0;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	private Object lastOwner;
	
	/**
	 * Lock object for receiveEvent, so that dispatcher events reaching this view are handled one
	 * at a time.
	 */
	private Object eventSynchronizer = new Object();

	/**
	 * Created in createView; it supplies results, filters, per-alias primary key lists and the
	 * cache that the event handlers clear.
	 */
	private SupplierProductDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;
	
	/**
	 * Read from the datamart after every getCellSet; when it is true after the first limited
	 * fetch, createComponents starts a background fetch of the full result and clears the flag.
	 */
	private boolean moreToLoad = false;

	/**
	 * The component currently placed in the data area; createComponents removes it and builds a
	 * new one on every run that reaches rendering.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Per-attribute display settings handed to every data container; localeChanged pushes a new
	 * locale into each entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * For each tab sheet built by createTabSheet, the coordinate snapshots of its tabs in tab
	 * order. Entry i is the copy of coordinateSystem taken when tab i was created, so the tab
	 * change listener can restore it by tab position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * The container from the most recent initTableData call; dataRefresh first tries to update it
	 * in place and calls renderData only when it is missing or the update returns false.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built during the current render; createComponents clears it before rebuilding,
	 * and setFocus, dataRefresh, localeChanged and the background fetch walk it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;


	private TableFilterDecorator  tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public SupplierProductTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent,context,app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer before fetching, so a null result leaves no stale container
	 * behind. The limited flag is passed to the datamart unchanged, and moreToLoad records whether
	 * rows are still missing from the returned set.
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

	@Override
	@Focus
	public void setFocus() {
		// Only the first table gets focus; nothing happens before createTable has run or after
		// createComponents has cleared the list.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}
	
	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so that method must have run by the time
		// the listener is added on the last line here.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three registrations that activate made, before the base class tears the
		// view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	@Override 
	public void createView(VerticalLayout parent) {
		// Puts this view into its own context under IE4Table, so code that looks up that type in
		// this context finds this table.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text typed into the filter bar is applied only after this timeout has passed without
		// further typing.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new SupplierProductDatamart();
		datamartInstance.setUser(user);

		// The caption flag comes from the "Userinterface" configuration under a key built from the
		// table name, and falls back to false when no value is set.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean(
				"Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.SupplierProductTable showCaption",
				false);
		// The filter generator works on this datamart instance and builds its filter widgets into
		// the layout manager on the next line.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// Fresh collections are made here because createComponents, createTabSheet and
		// initTableData write into them without any null checks.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, so localeChanged only acts once every object it uses exists.
		initDone = true;
	}

	

	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		// getSelectById returns false, so the first test skips every filter that is not marked
		// select-by-id. The second test then keeps only BY_ID and BY_HISTUUID filters, and only
		// those get their SQL value from the stored selection.
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (!filter.isSelectbyid() && 
					(!getSelectById() || filters.lastIndexOf(filter)==lastindex)) {
				continue;
			}
			if (filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
				continue;
			}
			for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
				// A primary matches when its entity name ends with a dot plus the filter's entity
				// name; a filter entity "Supplier" matches "x.Supplier" but not "x.MySupplier".
				if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
					// The SQL is cleared first, so a filter whose selection is missing from the
					// perspective contributes an empty value.
					filter.setSql("");
					String key = primary.getEntityName()+"."+primary.getAttributeName();
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
					if (idSelectedObj != null) {
						// quotes inside the selected id are doubled to keep the SQL literal intact
						if (idSelectedObj instanceof Integer) {
							// An Integer selection is written unquoted, for example 42 becomes 42,
							// while String and UUIDHist ids are wrapped in single quotes.
							filter.setSql(((Integer) idSelectedObj).toString());
						} else if (idSelectedObj instanceof String) {
							filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
						} else if (idSelectedObj instanceof UUIDHist) {
							filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''") + "'");
						} else {
							filter.setSql("");
						}
						// Any stored selection forces rendering, even when renderAllowed would say
						// no.
						render = true;
					}
				}
			}
		}

		// With getSelectById returning false, renderAllowed returns true, so this early return is
		// never taken in this class.
		if (!render && !renderAllowed()) {
			return;
		}
		// The first fetch is limited; a null cell set makes the view show the translated
		// "securityMessage" text in the data area instead of a table.
		DerivedCellSet cellSet = getCellSet(true);
		if (cellSet == null) {
			// prompt security message 
			promptSecurityMessage(dslMetadataService.translate(
					user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}
		// The data area, the coordinates and the table list are all emptied before rebuilding, so
		// the tables of an earlier render are not updated by later refreshes.
		layoutManager.getDataArea().removeAllComponents();

		getCoordinateSystem().clear();
		tables.clear();

		if (cellSet != null) {
			if (moreToLoad) {
				// The full result is fetched off the UI thread, and the tables are refilled and
				// their selection restored inside UI.access, which runs on the UI session. The
				// tables iterated there are the ones in the list when the callback runs.
				Runnable backgroundFetch = new Runnable() {
					@Override
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(SupplierProductTableTable.this);
								}
							}
						});
					}
				}; 
				new Thread(backgroundFetch).start();
				// Cleared right away, so a later run of createComponents starts a new background
				// fetch only if getCellSet reports more rows again.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(SupplierProductTableTable.this);
			}
			
			// Starts every axis at position 0; createTabSheet overwrites the tab axes as it builds
			// tabs.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// Two axes are needed because the table uses two of them as columns and rows; with
			// fewer, an error is logged and the data area stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart SupplierProduct are needed to render SupplierProductTable");
				return;
			}
			// The axis count starts the recursion: three axes give one tab sheet over axis 2 with
			// a table in every tab, and two axes give a single table.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
			}
		} else {
			log.error("referenced datamart SupplierProduct generates no results");
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}

	/**
	 * Always false here, which fixes the behaviour of createComponents, renderAllowed and
	 * filterGenerator.selectItem in receiveEvent.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	
	/**
	 * For an axisNo other than 2, builds a tab sheet over axis axisNo-1 with one tab per position
	 * and recurses with axisNo-1 for each tab's content. At 2 it returns a table layout. For
	 * example, with 4 axes the tabs of axis 3 each hold tab sheets over axis 2, and each of those
	 * tabs holds a table.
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
					// Only sheets registered in tabSheets restore coordinates; the whole
					// coordinate list is replaced by the stored snapshot of the selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(
								getCoordinates(event.getTabSheet()));
					}
				}

				// Follows the selected tab down through nested tab sheets until the selected tab
				// is no longer a TabSheet, then returns that innermost sheet's snapshot at the
				// tab's position.
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet
								.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before tabs are added, so snapshots can be appended while the tabs are
			// created.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of all members at that position with
				// " / ", for example members "Supplier" and "2020" give "Supplier / 2020" after
				// translation.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(
										user.getLocale().toLanguageTag(),
										member.getCaption());
					}
				}
				// The tab number is written into this axis, and a copy of the whole coordinate
				// list is stored as the tab's snapshot, so later changes to coordinateSystem do
				// not alter it.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));
				// The recursion runs while this axis still holds the current tab number, so deeper
				// levels take their snapshots with it in place.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)
							component);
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
	 * Builds a single-select table with a filter bar and collapsible, reorderable columns, fills
	 * it with the cell set, and wraps it in a vertical layout, which is the component returned.
	 * Listeners sync the selection and save the column layout.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// The UI current at build time is kept so that receiveEvent can accept REFRESH only on the
		// thread of this UI.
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
		// The table joins the list before its data is set, so refreshes that walk tables include
		// it.
		tables.add(table);
		initTableData(table, cellSet);

		// Turns the selected row into id selections: the row index picks the key from each primary
		// alias list, stores it in the perspective's SelectionStore and sends one SELECT event per
		// alias. No row, or no keys, instead sends deselect values.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(final Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				
				// The table value is a row index, either as an Integer or as a one-element
				// collection; anything else leaves selection at -1 and is handled as a deselect.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>)value).size()==1) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					} 
				}
				
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SupplierProduct__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// Row index and key list index are taken as the same position: row 3 selects
					// primaryListKeys.get(3).
					Object idObj = primaryListKeys.get(selection);

					// The old entry is removed before the new id is put, so the key holds exactly
					// the latest selection.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", idObj);
					isSelected = true;

					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.SupplierProduct.id",
							"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Every other alias with keys gets its key at the same row index, each under
					// an "entity.attribute" key and in its own SELECT event.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__SupplierProduct__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute, 
									"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// The deselect is sent only when no keys exist or the perspective already
					// holds a SupplierProduct id; otherwise nothing is stored or sent.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
							getPart(),
							"net.pelnono.app.pos.common.entities.SupplierProduct.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null;
						// The value stored depends on the old id's type: Integer ids become -1,
						// String and UUIDHist ids become "xxx", and any other type, including
						// none, becomes null.
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						} 
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", idObj);
						isSelected = false;
	
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.SupplierProduct.id",
								"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
	
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__SupplierProduct__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute, 
										"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
								// For the other aliases, the type of the first key in the alias
								// list picks the deselect value, because no row is selected to
								// index into.
								idSelectedObj = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
									idObj = "xxx";
								} 
								if (idSelectedObj instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Runs after every value change, whether a selection or a deselect was sent or
				// neither.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Inside the anonymous listener, getClass() is the listener class, so
				// getEnclosingClass gives the view's class name, the same prefix
				// tableSettingsByUserProperties reads when the view is this class itself.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()
								+ "."
								+ columnId.toString()
								+ ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true" and expanding removes the property, so the
						// reader only checks whether the property is present.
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
				String propertyKey = getClass().getEnclosingClass().getCanonicalName()
								+ ".columns";
				if (source instanceof CellSetFilterTable) {
					// Stores screen position to column id; visible columns [2, 0, 1] are saved as
					// {0:2, 1:0, 2:1} under the ".columns" key.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass()
								.getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The new width is stored as a string under "class.columnId.width" and parsed back
				// in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName()
						+ "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);

		return tableLayout;
	}

	
	/**
	 * Sets up collapsed lookups for the three id attributes, then builds a new container over the
	 * cell set and the shared coordinate list, attaches it, and reapplies saved column settings.
	 * Each call replaces the three lookup entries and dataSourceContainer.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// the generic transient attributes
		attributeLookupMap.put("__SUPPLIER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		// the generic transient attributes
		attributeLookupMap.put("__SUPPLIERPRODUCT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		// the generic transient attributes
		attributeLookupMap.put("__MPRODUCT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// The container is made from the shared coordinateSystem list, and it replaces whatever
		// dataSourceContainer held before.
		dataSourceContainer = new CellSetIndexedContainer(
				eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// Runs after the data source is set, because the saved settings refer to the column ids
		// and headers of the new container.
		tableSettingsByUserProperties(table);
	}

	
	/**
	 * Restores the stored SupplierProduct selection: if the id is in this result's key list, it
	 * selects that row and scrolls toward it. When no id is stored but keys exist, nothing
	 * changes. Otherwise the stored ids are replaced by deselect values and deselect events are
	 * sent, as in the table's value listener.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SupplierProduct__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
				part,
				"net.pelnono.app.pos.common.entities.SupplierProduct.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The position of the stored id in the key list is used as the row id, matching how
			// the value listener maps rows to keys.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the row sits about mid-page: index 40 with page length 15 gives
					// first item 33, while index 5 gives -2 and leaves the scroll position
					// unchanged.
					int newIndex = (index - (pl / 2));
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				} 
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SupplierProduct.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.SupplierProduct.id",
						"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);

				DatamartPrimary pL4alias;
				List<Object> pLKs;

				// Each other alias with keys gets a deselect value typed after its first key,
				// stored in the perspective and sent as its own SELECT event.
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__SupplierProduct__ID__".equals(alias) && !pLKs.isEmpty()) {
						pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute, 
								"net.pelnono.app.pos.backoffice.tables.SupplierProductTable"); 
						idSelectedObj = pLKs.get(0);
						idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						} 
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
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
	 * Applies saved column order, widths and collapse state from user properties. The saved order
	 * is used only when its size equals the number of visible columns and it differs from the
	 * identity order; a size mismatch or a rejected order overwrites it with the identity order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A size mismatch, for example 5 saved positions against 6 visible columns, leaves
			// resetStoredPositions true, so the saved order is discarded.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// The order counts as changed as soon as one position holds a different column
					// id, for example {0:0, 1:2, 2:1} differs at position 1.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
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
						// Column ids the table rejects cause the stored order to be reset instead
						// of aborting the settings.
						resetStoredPositions = true;
					}
				}				
			}
			// The reset stores position i mapped to column i for every visible column, for example
			// {0:0, 1:1, 2:2}.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})",
						getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// set stored width properties for all columns
		for (final Object visibleId : table.getVisibleColumns()) {
			// A stored width that is not a number throws NumberFormatException, an
			// IllegalArgumentException, so it is logged and that column keeps its width.
			String widthStr = user.getColumnUtil().getColumnWidth(
					getClass().getCanonicalName() + "."
							+ visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// set stored collapsed properties for all columns
		String[] headers = table.getColumnHeaders();
		// Column ids are used as header indexes, so a column is collapsed when the user collapsed
		// it before or when its header contains "__ID__".
		for (final Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					getClass().getCanonicalName() + "."
							+ propertyId + ".collapsed");
			try {
				if (collapsedColumn != null || ((int) propertyId >= 0 && (int) propertyId < headers.length && headers[(int) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	@Override
	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected here, events from another perspective are ignored; events
		// without a perspective still refresh.
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// When called off a UI thread, the first table's UI is made current so that later UI
			// work has a session.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// The limited cell set is first tried as an in-place update; renderData is called only
			// when there is no container yet or the update returns false.
			if (dataSourceContainer == null  || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Selection is reapplied after every refresh, because the row positions of the stored
			// ids may have changed.
			for (final CellSetFilterTable table : tables) {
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
	 * With select-by-id on, returns true only if at least one filter counts and none blocks. Other
	 * filters count and block when mandatory and empty; id filters count when they have SQL, and
	 * that also clears an earlier block. With select-by-id off it returns true.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional()
							&& filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
					continue;
				}
				if (filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					continue;
				} else if (!filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has finished are ignored.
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
			// The view's label is re-translated from the "SupplierProductTable" key in the new
			// locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierProductTable"));
		}
	}
	
	
	@Override
	// for updates from external
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// SELECT needs a perspective in this view's context; without one the event is
				// dropped.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null) {
					break;
				}
				// The active part may list accepted sender ids in its transient data under
				// "accepted_senders"; when that entry is absent, every sender is accepted.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				// A SELECT is applied only if it has no perspective or the same perspective, comes
				// from an accepted sender other than this table, and the filter generator accepts
				// the item.
				if (
						(event.getPerspective() == null
						|| (perspective != null && event.getPerspective().equals(perspective)))
						&& 
						(
						(allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
						|| allowedSenderParts == null
						)
						&& 
						!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierProductTable")
						&& 
						filterGenerator.selectItem(event, getSelectById()) 
						) 
				{
					// Only selections on Mproduct, Supplier or SupplierProduct ids cause
					// renderData.
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Supplier.id");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SupplierProduct.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			case REFRESH:
				// REFRESH skips this table's own events and events handled on another UI, and only
				// reacts to the three entity topics; the cache is cleared before refreshing.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierProductTable") 
						&&
						UI.getCurrent() == parentUi 
						&&
						(topic.equals("net.pelnono.app.pos.common.entities.Mproduct") 
						|| topic.equals("net.pelnono.app.pos.common.entities.Supplier") 
						|| topic.equals("net.pelnono.app.pos.common.entities.SupplierProduct"))) {
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				// The cache is cleared for any matching SAVE or DELETE, but a refresh follows only
				// when the event's ID is in the datamart.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierProductTable")
					&&
					(topic.equals("net.pelnono.app.pos.common.entities.Mproduct") 
					|| topic.equals("net.pelnono.app.pos.common.entities.Supplier") 
					|| topic.equals("net.pelnono.app.pos.common.entities.SupplierProduct"))) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData()
								.get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {	
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// The topic is matched as a suffix starting after a dot: "Supplier" matches
				// ".Supplier#", while "Product" does not match "SupplierProduct#" because the dot
				// is missing before it.
				if ("net.pelnono.app.pos.common.entities.Mproduct#".endsWith("."
						+ topic + "#")
						|| "net.pelnono.app.pos.common.entities.Supplier#"
								.endsWith("." + topic + "#")
								|| "net.pelnono.app.pos.common.entities.SupplierProduct#"
									.endsWith("." + topic + "#")
									) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	@Override
	// for updates from internal filter change
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter does nothing; otherwise the selected filter data is sent as a SELECT event
		// with the filter name as topic, and this table refreshes itself with the same event.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.SupplierProductTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
	
			// receiveEvent skips SELECT events from this table's own sender id, so this direct
			// call is how the table refreshes after its own filter change.
			dataRefresh(evnt);
		}
	}

	/**
	 * lastRefresh is only read and written through these two accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
