/*
 * Shows the results of the LicenceType datamart as a Vaadin filter table inside an Eclipse e4
 * view, and keeps it in step with selections made elsewhere. createView builds the filter bar, the
 * layout and the datamart. createComponents copies id selections from the perspective's
 * SelectionStore into the filters, fetches a limited cell set, and builds nested tab sheets down
 * to one table per two-axis slice, optionally loading the full result on a background thread.
 * Selecting a row writes ids into the SelectionStore and broadcasts SELECT events, while
 * receiveEvent and filterChanged react to such events by re-rendering or refreshing. The
 * coordinate list, the tab sheet map and the data container are shared between rendering and
 * refresh, so they are rebuilt together.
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

import net.pelnono.app.pos.backoffice.datamarts.LicenceTypeDatamart;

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
public class LicenceTypeTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name is "tables." followed by this class's name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(LicenceTypeTable.class.getName()));

	/**
	 * Set true only at the end of createView. localeChanged does nothing until then, because the
	 * decorator, tables and lookup map it touches are created there.
	 */
	private boolean initDone = false;
	/**
	 * True while this table has a row selected. While it is true, dataRefresh ignores refresh
	 * events that come from other perspectives.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the most recent table was built. REFRESH events are acted on
	 * only when the current UI is this one.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * One entry per cell-set axis, holding the position shown on that axis. The same list is
	 * handed to every CellSetIndexedContainer, so changing it changes which slice a container
	 * reads.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	public LicenceTypeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0l;

	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so dispatched events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	private LicenceTypeDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after each fetch. When it is true, createComponents
	 * starts a full fetch in the background and then clears it.
	 */
	private boolean moreToLoad = false;

	/**
	 * The tab sheet or table layout currently in the data area. It is removed before a new one is
	 * added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column lookup settings, keyed by column name, passed to every data container. initTableData
	 * puts in the ID column entry with collapsing enabled.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * For each tab sheet, holds one coordinate list per tab in tab order, captured when the tab
	 * was created. The tab change listener restores coordinateSystem from these lists.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the table initialised most recently. dataRefresh tries an in-place update on it
	 * before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by createTable since the last createComponents. Focus, locale changes,
	 * background loading and refreshes walk this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	// returning limited result set in case of limited=true
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet;

		// The DTO container is cleared first, so a null cell set leaves no container from an
		// earlier fetch.
		operativeDtoContainer = null;
		cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();

		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Gives focus to the first table only. If no table has been built yet, it does nothing.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers this view for locale, dispatcher and filter events after the base view is
	 * initialised. filterGenerator is assigned only in createView, so that method must have run
	 * before its listener is added here.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the same three listeners that activate added, then tears down the base view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Builds everything that survives re-rendering: the filter decorator, the layout manager, the
	 * datamart bound to the current user, the filter UI, and the empty coordinate, lookup and tab
	 * sheet collections.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text fields wait 500 ms after typing before their change is processed.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new LicenceTypeDatamart();
		datamartInstance.setUser(user);
		// The caption flag is read from the "Userinterface" configuration and defaults to false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.LicenceType showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Re-renders the data area. It copies stored id selections into the select-by-id filters,
	 * fetches a limited cell set, and replaces the displayed component with a fresh tab sheet or
	 * table tree.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false, so this skips every filter that is not select-by-id,
			// and only select-by-id filters go on.
			if (!filter.isSelectbyid()
					&& (!getSelectById() || filters.lastIndexOf(filter) == lastindex)) {
				continue;
			}

			if (filter.getType() != DatamartFilter.FilterType.BY_ID
					&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
				continue;
			}

			// Matches primaries whose entity name ends with "." plus the filter's entity name. For
			// example, "a.b.LicenceType" matches filter entity "LicenceType". The selection is
			// read under the key "entity.attribute".
			for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
				if (!primary.getEntityName().endsWith("." + filter.getEntityName())) {
					continue;
				}
				// The SQL is cleared first, so a missing selection leaves no value from a previous
				// render.
				filter.setSql("");
				String key = primary.getEntityName() + "." + primary.getAttributeName();
				Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
				if (idSelectedObj != null) {
					// Integer 7 becomes 7, String abc becomes 'abc', and a UUIDHist contributes
					// its id in quotes. Any other type leaves the SQL empty but still marks the
					// view for rendering.
					if (idSelectedObj instanceof Integer) {
						filter.setSql((((Integer) idSelectedObj).toString()));
					} else if (idSelectedObj instanceof String) {
						filter.setSql(("'" + ((String) idSelectedObj) + "'"));
					} else if (idSelectedObj instanceof UUIDHist) {
						filter.setSql(("'" + ((UUIDHist) idSelectedObj).id + "'"));
					} else {
						filter.setSql("");
					}
					render = true;
				}
			}
		}

		// render is set when a stored selection was found. renderAllowed returns true whenever
		// getSelectById is false, which it is here.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);

			if (cellSet == null) {
				// A null cell set is shown as the translated security message in the data area
				// instead of a table.
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
			} else {

				// Old components, coordinates and the table list are cleared together before
				// rebuilding, since the tab listeners and the refresh logic index into them.
				layoutManager.getDataArea().removeAllComponents();

				getCoordinateSystem().clear();
				tables.clear();
				if (cellSet == null) {
					log.error("referenced datamart LicenceType generates no results");
					return;
				}

				// The limited result is shown at once. The full result is then fetched on a new
				// thread and, inside UI.access, loaded into every existing table with the
				// selection reapplied.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(LicenceTypeTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// Seeds one 0 per axis, so createTabSheet can set positions by index.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// Fewer than two axes cannot form a table, so rendering stops after logging.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart LicenceType are needed to render LicenceType");
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());

				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			}
		}

	}

	public void setEnableManualInput(boolean manualInput) {
	}
	public void setInput(Object dto) {
	}

	/**
	 * Returns false, which switches off the select-by-id paths in createComponents and
	 * renderAllowed.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Returns whatever ISession the injected context holds, which may be null.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the view recursively from the highest axis down. When axisNo is not 2, it makes a tab
	 * sheet over axis axisNo-1 and recurses with axisNo-1 for each tab; at 2 it returns a table.
	 * For example, with three axes the outer tab sheet has one tab per position of axis 2, and
	 * each tab holds a table. createComponents only calls this with at least 2 axes.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				// When the tab changes in a registered tab sheet, coordinateSystem is replaced by
				// the coordinates saved for the innermost selected tab.
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows selected tabs that are themselves tab sheets down to a tab that is not a
				// tab sheet. It then returns the coordinate list stored for that tab's position in
				// its own sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}

			});

			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;

			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab caption joins the translated member captions with " / ", so members A
				// and B give "A / B". A position with no members leaves the caption null.
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// The coordinate is set before recursing, so nested tables and the saved list see
				// this tab's position. The saved list is a copy, so later tabs do not overwrite
				// it.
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
		}
		return createTable(cellSet);
	}

	/**
	 * Creates one single-select filter table wrapped in a vertical layout, registers it in tables
	 * and fills it. It also attaches listeners that publish selections and store the column layout
	 * in the user's properties.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		CellSetFilterTable table = new CellSetFilterTable();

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

		tables.add(table);

		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// The table value is a row index. A one-element collection is unwrapped; anything
				// else leaves selection at -1 and is handled as a deselection.
				Object value = table.getValue();
				int selection = -1;

				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection) {
					if (((Collection) value).size() == 1) {
						value = ((Collection) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceType__ID__");
				// With a row selected, the LicenceType id at that index is stored in the
				// perspective and sent as SELECT. Other primaries with keys send their id at the
				// same index, so all key lists are indexed by row: row 3 sends the fourth id of
				// each list.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.LicenceType.id", "net.pelnono.app.pos.backoffice.tables.LicenceType");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__LicenceType__ID__".equals(alias)) {
							continue;
						}
						if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
								+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.LicenceType");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				} else {
					// Deselection replaces the stored id with "xxx" for String or UUIDHist ids, -1
					// for Integer ids and null otherwise, then broadcasts it as SELECT. This runs
					// only when there are no keys or an id was stored before.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.LicenceType.id");

					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = idSelectedObj;
						idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.LicenceType.id", "net.pelnono.app.pos.backoffice.tables.LicenceType");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if ("__LicenceType__ID__".equals(alias)) {
								continue;
							}
							if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								continue;
							}
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.LicenceType");
							// The type of each other primary's first key decides which value
							// replaces its selection.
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
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {

				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key is this class's canonical name, the column id and ".collapsed", so
				// column 3 gives "<class>.3.collapsed". Collapsing stores "true" and expanding
				// removes the key. tableSettingsByUserProperties reads the same key.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName().concat(".")
						.concat(columnId.toString()).concat(".collapsed");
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

			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName().concat(".")
						.concat("columns");
				if (source instanceof CellSetFilterTable) {
					int i = 0;
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();

					// Stores display position to column id, so visible columns 2,0,1 give {0=2,
					// 1=0, 2=1}. Column ids are cast to Integer, and the map is saved under
					// "<class>.columns".
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (Object visibleColumnKey : visibleColumns) {
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
						i++;
					}

					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is saved as a string under "<class>.<column>.width" and parsed back in
				// tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName().concat(".")
						.concat(columnId.toString()).concat(".width"), String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Builds a new container over the given cell set that shares coordinateSystem and
	 * attributeLookupMap, binds it to the table, then reapplies saved column settings.
	 * dataSourceContainer ends up pointing at the last table initialised.
	 */
	public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__LICENCETYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}


	/**
	 * Reapplies the perspective's stored LicenceType id to the table. A found id selects its row
	 * and scrolls to it; an id not in the key list changes nothing. When the key list is empty,
	 * stored selections are replaced by deselect values and broadcast, as in the value listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		int index;
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceType__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.LicenceType.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the row sits mid-page: index 30 with page length 15 gives
						// first row 23. A result of 0 or below keeps the current scroll.
						int newIndex = index - (pl / 2);
						// check boundaries
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Make sure this is done. Change above might not scroll.
					table.sanitizeSelection();
				}
			}
		} else {
			// Reached when the key list is empty or no id is stored. With keys present and no
			// stored id, this is false and nothing is sent.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj = idSelectedObj;
				idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceType.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.LicenceType.id", "net.pelnono.app.pos.backoffice.tables.LicenceType");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ("__LicenceType__ID__".equals(alias)) {
						continue;
					}
					if (pLKs.isEmpty()) {
						continue;
					}
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.pos.backoffice.tables.LicenceType");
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

	/**
	 * Restores column order, widths and collapsed state from the user's properties, under keys
	 * built from this class's canonical name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName().concat(".columns"));
		// only set the stored column order if columns have been moved
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The stored order is applied only if it has as many entries as the table has visible
			// columns and some position maps to a different column id. A count mismatch or a
			// rejected column list rewrites the stored order as identity, such as {0=0, 1=1, 2=2}.
			if(keySet.size() == table.getVisibleColumns().length) {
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
						resetStoredPositions = true;
					} 
				}
			}
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName().concat(".columns"), visibleColumnsPositions);
			}
		}
		String widthStr;
		for (Object visibleId : table.getVisibleColumns()) {
			widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName().concat(".").concat(visibleId.toString()).concat(".width"));
			if (widthStr != null) {
				try {
					// A non-numeric width makes parseInt throw NumberFormatException, which is an
					// IllegalArgumentException. It is logged, and the column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// only modify collapsed columns, do not force non-collapsed columns to be visible
		String[] headers = table.getColumnHeaders();
		String collapsedColumn;

		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName().concat(".").concat(propertyId.toString()).concat(".collapsed"));
			try {
				// A column is collapsed if a collapsed flag is stored for it, or if its Integer id
				// indexes a header containing "__ID__". Columns are never expanded here.
				if (collapsedColumn != null || ((Integer) propertyId) >= 0 && ((Integer) propertyId) < headers.length&& headers[((Integer)propertyId)].contains("__ID__")) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Updates the displayed data after an event, or ignores it while a row is selected and the
	 * event belongs to another perspective.
	 */
	public void dataRefresh(final EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// With no current UI, for example on a non-UI thread, the first table's UI is made
			// current so the Vaadin calls below have one.
			if (UI.getCurrent() == null) {
				// if we have a table, set its ui
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update with a fresh limited cell set. If there is no container or
			// the update returns false, the whole view is rendered again. The selection is
			// reapplied to every table either way.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any failure is logged with its full stack trace and not rethrown to the caller.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Returns true while getSelectById is false. Otherwise it counts id filters with non-empty SQL
	 * and all other filters, and a mandatory non-id filter with nothing selected clears
	 * allOptionalOrSet.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!((filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)
							&& filter.getSql().isEmpty())) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if (!filter.isOptional()) {
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			return (allOptionalOrSet && cnt > 0);
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// locale change forces upating all translated column data!
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// table needs to know locale to reflect currency change
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(), "LicenceType"));
		}
	}


	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective == null) {
					break;
				}
				MPart part = (MPart) eclipseContext.getActive(MPart.class);
				ArrayList<String> allowedSenderParts = (ArrayList) part.getTransientData().get("accepted_senders");
				// A SELECT is dropped when it comes from another perspective, when the part has an
				// "accepted_senders" list without the sender, when this table sent it, or when
				// filterGenerator.selectItem returns false. selectItem is evaluated last, so it
				// runs only for events that passed the other checks.
				if ((event.getPerspective() != null && (perspective == null
						|| !event.getPerspective().equals(perspective)))
						|| ((allowedSenderParts == null || (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())))
						&& allowedSenderParts != null)
						|| (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceType")
					) || !filterGenerator.selectItem(event, getSelectById())) {
					break;
				}
				Boolean isTrue = false;
				// Only a selection on the LicenceType id topic triggers a re-render.
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceType.id");
				if (isTrue) {
					log.debug("case SELECT - sender:{}", event.getSender());
					renderData();
				}
				break;
			case REFRESH:
				// ignore events sent by this table
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceType")
						&& UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.pos.common.entities.LicenceType")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				// check if one of our referenced data elements has been
				// modified
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceType")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.LicenceType")) {
						datamartInstance.clearCache();
						// After a SAVE or DELETE on the entity, the cache is cleared. The view is
						// refreshed only if the datamart contains the event's ID.
						if (datamartInstance
								.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Matches a topic that forms a trailing dotted part of the entity name, such as
				// "LicenceType" or "entities.LicenceType", because "." + topic + "#" must end the
				// constant.
				if ("net.pelnono.app.pos.common.entities.LicenceType#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;

			}
		}
	}

	/**
	 * Broadcasts a SELECT whose topic is the filter's name and whose data is the filter's
	 * selection, then refreshes this table with the same event. A null filter does nothing.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.LicenceType");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Plain accessors for lastRefresh, which starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
