/*
 * Shows cash drawer rows from a DrawerSelectionDatamart as filterable Vaadin tables inside an e4
 * view, and keeps the selected drawer id in step with the perspective's SelectionStore and the
 * event dispatcher. createView builds the layout, datamart and filter generator; createComponents
 * then fetches a limited cell set, may start a background full fetch, and builds nested tab sheets
 * that end in tables. Selecting a row writes the id into the perspective context and broadcasts a
 * SELECT event. Incoming dispatcher events and filter changes lead to dataRefresh or renderData.
 * Column order, width and collapse state are saved to user properties and applied again on every
 * table data load.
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

import net.pelnono.app.pos.backoffice.datamarts.DrawerSelectionDatamart;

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
 * Plays four listener roles at once; activate registers it with the user, the event dispatcher and
 * the filter generator, and deactivate removes it from all three before the view is destroyed.
 */
@SuppressWarnings("serial")
public class DrawerSelectionTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger category is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + DrawerSelectionTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until then because the
	 * decorator, tables and lookup map are still null.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row, false after a deselect; dataRefresh uses it to ignore
	 * refreshes raised in other perspectives.
	 */
	private boolean isSelected = false;

	@SuppressWarnings("restriction")
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are handled only while
	 * this same UI is current.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell-set axis. createTabSheet writes entries while building tabs, the
	 * tab change listener replaces it with the selected leaf tab's coordinates, and it is handed
	 * to every CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object so that receiveEvent handles only one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();
	private DrawerSelectionDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart by getCellSet; true means the limited fetch did not return every
	 * row.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level tab sheet or table layout now in the data area; it is removed before a new one
	 * is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Keyed by column name; initTableData puts fresh lookups for the two id columns on every call.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet built, a list of coordinate vectors with one entry per tab in tab order;
	 * getCoordinates indexes it by tab position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced on every initTableData call, so it always refers to the container of the table
	 * initialized last.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table of the current render; cleared by createComponents before rebuilding and used
	 * for focus, locale and selection updates.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public DrawerSelectionTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Resets operativeDtoContainer before fetching so that a null result does not leave the
	 * previous container in place; the limited flag is passed straight to the datamart, which also
	 * reports whether more rows remain.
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

	/**
	 * Puts keyboard focus on the first table, if one has been built.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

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
	 * Registers this view as the IE4Table in its context, then creates the filter decorator,
	 * layout manager, datamart and UI filters; initDone is set last so locale changes are ignored
	 * until all of these exist.
	 */
	@SuppressWarnings("restriction")
	@Override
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
		datamartInstance = new DrawerSelectionDatamart();
		datamartInstance.setUser(user);

		// Whether filter captions are shown comes from the "Userinterface" configuration and
		// defaults to false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.DrawerSelection showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Builds the data area, but only if a by-id filter was filled from the perspective selection
	 * or renderAllowed agrees. Any old content is cleared first, then a tab sheet or table tree is
	 * built for the cell set.
	 */
	public void createComponents() {

		boolean render = false;
		// check if render parameters available
		ArrayList<DatamartFilter> filters = (ArrayList<DatamartFilter>) datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById returns false here, only filters marked select-by-id pass this
			// test; otherwise every filter except the last would qualify.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches the datamart primary whose full entity name ends with "." plus
						// the filter's entity name, then copies the stored selection into the
						// filter's SQL.
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// Integer ids are used as they are and String or UUIDHist ids are
								// quoted; for example 42 gives 42 and "ab" gives 'ab'. Any other
								// type leaves the SQL empty but still sets render.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + ((String) idSelectedObj) + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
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
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set gets a translated security message in the data area and the method
			// stops, leaving the old content in place.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(),"securityMessage"),layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {

				// When the limited fetch left rows out, a new thread fetches the full results and
				// then, through UI.access, reloads every table and reapplies the selection;
				// moreToLoad is cleared at once so the flag does not carry over.
				if (moreToLoad) {
					// use for background fetch all task
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(DrawerSelectionTable.this);
									}
								}
							});
						}
					};

					// Start secondary thread
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// Starts with coordinate 0 on every axis; createTabSheet overwrites these while
				// building tabs.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes there are no rows and columns to show, so an error is
				// logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart " + "DrawerSelection" + " are needed to render " + "DrawerSelection");
					return;
				}
				// The axis count starts the recursion; with exactly two axes the result is a
				// single table layout and no tab sheet.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}

			} else {
				log.error("referenced datamart " + "DrawerSelection" + " generates no results");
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

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * With axisNo 2 it builds a table. For any other value it builds a tab sheet over axis
	 * axisNo-1, adding one tab per position and recursing with that axis index. For example, 3
	 * axes give a tab sheet over axis 2 whose tabs each hold a table built by
	 * createTabSheet(cellSet, 2).
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;

			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets recorded in tabSheets update the coordinates; the new
					// coordinates come from the deepest selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				//this method returns tabSheet coordinates
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getTab(tabsheet.getSelectedTab()).getComponent() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getTab(tabsheet.getSelectedTab()).getComponent());
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Joins the translated captions of all members with " / ", for example "Store A /
				// Drawer 1".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Sets this axis to the current tab number before the copy below, so each tab
				// records its own index.
				getCoordinateSystem().set(axis, tabNo);
				
				// A copy is stored because coordinateSystem keeps changing as later tabs are
				// built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if ( component instanceof CellSetFilterTable) {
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
	
	/**
	 * Builds a single-select table with a filter bar, column collapsing and column reordering,
	 * wraps it in a VerticalLayout and returns that layout. The table is added to tables and
	 * loaded before the listeners are attached.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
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
		tables.add(table);
		initTableData(table, cellSet);

		// Turns a row selection into a perspective selection. The selected item id is used as an
		// index into the datamart's CashDrawer key list; a one-element collection is unwrapped
		// first.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				EventDispatcherEvent evnt;
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = (Object) table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;

				}
				else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = (Object) ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawer__ID__");
				// A valid selection replaces the stored CashDrawer id and broadcasts a SELECT
				// event that carries it.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// This depends on table item ids being row positions in the datamart's key
					// list.
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", idObj);
					isSelected = true;
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CashDrawer.id", "net.pelnono.app.pos.backoffice.tables.DrawerSelection");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CashDrawer.id");
					// With no selection, the stored id is replaced only if the key list is empty
					// or an id was stored. The new value has the same kind as the old one: a fixed
					// string for String or UUIDHist, -1 for Integer, and null otherwise. This
					// value is then broadcast as a SELECT.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", idObj);
						isSelected = false;
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.CashDrawer.id", "net.pelnono.app.pos.backoffice.tables.DrawerSelection");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Saves collapse state under "<view class>.<column id>.collapsed"; getEnclosingClass turns
		// this anonymous class into the view class. Collapsing stores "true" and expanding removes
		// the key.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// Saves a map from position to column id under "<view class>.columns", the key that
		// tableSettingsByUserProperties reads; visible column ids are cast to Integer.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = (Object[]) ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(), visibleColumnsPositions );
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
					return;
				}
			}
		});

		// Saves the new width as a string under "<view class>.<column id>.width".
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		}); 
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Marks both id columns as collapse columns, builds a new container from the cell set and the
	 * current coordinates, binds it to the table, then applies the saved user settings on top.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__CASHDRAWER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MSTORE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Reapplies the stored CashDrawer selection to a table. If the stored id is in the key list,
	 * that row is selected and scrolled into view; if the id is not found, nothing happens.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawer__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits about mid-page; for example index 40
						// with page length 15 makes row 33 the first shown. Results of 0 or less
						// leave the scroll position unchanged.
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Runs whenever the table has items, even if the matching row is not present.
					table.sanitizeSelection();
				}
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawer.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.CashDrawer.id", "net.pelnono.app.pos.backoffice.tables.DrawerSelection");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// For every other alias with keys, the stored selection for that entity attribute is
			// also replaced. The replacement kind is chosen from the first key's type, and a
			// SELECT event is sent for each.
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__CashDrawer__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.pos.backoffice.tables.DrawerSelection");
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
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

	/**
	 * Restores column order, widths and collapse state from user properties. Saved order is a map
	 * from position to column id under "<view class>.columns".
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The saved order is used only when it has as many entries as there are visible
			// columns and at least one entry is not the identity order; the map's values, in
			// iteration order, become the column order.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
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
						// A rejected column list, or a saved map whose size does not fit, is
						// overwritten with the identity order 0→0, 1→1 and so on.
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = (Object[]) table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if a collapsed entry is saved for it, or if its integer
				// property id points to a header that contains "__ID__".
				if (collapsedColumn != null || (((int) propertyId) >= 0 && ((int) propertyId) < headers.length && headers[(int) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}

	/**
	 * Reloads the data while keeping the selection. While a row is selected, events from a
	 * different perspective are ignored. Any exception is logged with its stack trace and not
	 * rethrown.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {

			// When no UI is bound to the thread, the UI of the first table is bound so the Vaadin
			// calls below have one.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// First tries to update the current container from a limited cell set; if there is no
			// container or the update returns false, renderData rebuilds the whole view.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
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
	 * Because getSelectById returns false here, this always returns true. On the other branch it
	 * counts filled id filters and all other filters, and it refuses when a non-optional non-id
	 * filter has nothing selected.
	 */
	public boolean renderAllowed() {

		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				} else {
					cnt++;
					if (!filter.isOptional()) {
						if (filter.getSelectedData().isEmpty()) {
							allOptionalOrSet = false;
						}
					}
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
		} else {
			return true;
		}
		return false;
	}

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

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"DrawerSelection"));
		}
	}

	/**
	 * Handles dispatcher events one at a time under eventSynchronizer. REFRESH, SELECT, SAVE and
	 * DELETE events sent by this view's own id are ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case REFRESH:

				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DrawerSelection")) {
					if (UI.getCurrent() == parentUi) {
						// Only CashDrawer and Mstore changes matter here; the datamart cache is
						// cleared so the refresh fetches fresh rows.
						if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer") || topic.equals("net.pelnono.app.pos.common.entities.Mstore")) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}

				break;
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					// The event must come from this perspective or from none. Its sender must be
					// listed in the active part's "accepted_senders" transient data, or that list
					// must be missing. It must also not come from this view.
					if (((event.getPerspective() == null) || (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || (allowedSenderParts == null))
							&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DrawerSelection")) {
						// A full render follows only if the filter generator accepted the
						// selection and the topic is the CashDrawer id.
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashDrawer.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());								
								renderData();
							}
						}
					}
				}
				break;
			case DELETE:
			case SAVE:

				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DrawerSelection")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer") || topic.equals("net.pelnono.app.pos.common.entities.Mstore")) {
						datamartInstance.clearCache();
						// After clearing the cache, the view refreshes only if the changed
						// entity's id is one of this datamart's rows.
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}

				}
				break;
			case FINISHED:
				// Compares by suffix with a "." before the topic, so topic "CashDrawer" or
				// "entities.CashDrawer" matches but "Drawer" does not.
				if ("net.pelnono.app.pos.common.entities.CashDrawer#".endsWith("." + topic + "#") || "net.pelnono.app.pos.common.entities.Mstore#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Broadcasts a SELECT on the changed filter's name with its selected data, then refreshes this
	 * view with the same event; because it names the current perspective, the isSelected check in
	 * dataRefresh does not skip it.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {

		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.DrawerSelection");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);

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
