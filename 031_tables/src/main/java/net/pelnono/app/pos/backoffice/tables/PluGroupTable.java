/*
 * Shows the results of the PluGroup datamart as one or more filterable Vaadin tables, nested in
 * tab sheets when the result has more than two axes, and keeps them in step with selections and
 * data changes elsewhere in the perspective. createView builds the layout, the filter bar and the
 * shared state. createComponents fetches a limited cell set, may load the remaining rows on a
 * background thread, and builds the tables through createTabSheet and createTable. A row click
 * stores the row's primary keys in the perspective's SelectionStore and broadcasts SELECT events;
 * receiveEvent and filterChanged react by rerendering or through dataRefresh, which tries an
 * in-place container update before a full rerender and then restores the selection. Column order,
 * width and collapse state are saved to the user's properties by table listeners and read back in
 * tableSettingsByUserProperties.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnCollapseEvent;
import com.vaadin.ui.CustomTable.ColumnCollapseListener;
import com.vaadin.ui.CustomTable.ColumnReorderEvent;
import com.vaadin.ui.CustomTable.ColumnReorderListener;
import com.vaadin.ui.CustomTable.ColumnResizeEvent;
import com.vaadin.ui.CustomTable.ColumnResizeListener;
import com.vaadin.ui.CustomTable.RowHeaderMode;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
import com.vaadin.ui.TabSheet.SelectedTabChangeListener;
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

import net.pelnono.app.pos.backoffice.datamarts.PluGroupDatamart;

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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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
 * Acts as locale listener, event receiver, filter change listener and IE4Table; activate
 * subscribes it to the first three, and createView puts it into the context as IE4Table.
 */
public class PluGroupTable extends AbstractHybridVaaclipseView
		implements UserLocaleListener, SynchronizingReceiver, IE4Table,
		FilterChangeListener {
	private static Logger log = LoggerFactory
			.getLogger("tables."
					+ PluGroupTable.class.getName());
	/**
	 * Set to true only at the end of createView; until then localeChanged does nothing, because
	 * the fields it touches are still null.
	 */
	private boolean initDone = false;
	/**
	 * True while a row of this view is selected, as set by the value change listener; dataRefresh
	 * then drops refresh events from other perspectives.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; receiveEvent skips REFRESH events
	 * that arrive on any other UI.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one index per cell set axis, naming the tab position shown on that axis.
	 * createComponents fills it with zeros, createTabSheet sets tab indices, the tab listener
	 * swaps in a saved copy, and the list itself is passed to each CellSetIndexedContainer.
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
	 * Lock held by receiveEvent so that dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	private PluGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Taken from the datamart after each fetch; when it is true, createComponents starts a
	 * background fetch of all rows.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root component currently in the data area, either a table layout or a tab sheet.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one saved coordinate list per tab, in tab order.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the most recently initialised table; dataRefresh tries to update it in place.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Tables built since the last createComponents, which clears the list before building new
	 * ones.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/**
	 * Only hands the injected layout, context and application to the hybrid view base; all other
	 * state is set up in createView.
	 */
	@Inject
	public PluGroupTable(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Fetches the datamart result, limited or full, and records whether more rows remain and which
	 * operative DTO container came with it. operativeDtoContainer is cleared first, so a null cell
	 * set leaves it null rather than stale.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,
				getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Before any table exists the list is null or empty, and nothing gets the focus.
		if (this.tables != null && !this.tables.isEmpty()) {
			this.tables.get(0).focus();
		}
	}

	/**
	 * Builds the view through the base class, then subscribes to locale, dispatcher and filter
	 * events. filterGenerator is assigned only in createView, so createView must have run before
	 * the last registration.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unsubscribes from all three sources before the base class tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Sets up what the other methods rely on: the tables list, the filter decorator, the layout
	 * manager with its data area, the datamart and its filter generator, and the empty coordinate,
	 * lookup and tab sheet collections.
	 */
	public void createView(VerticalLayout parent) {
		this.getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text typed into the filter bar is applied after a 500 ms pause.
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new PluGroupDatamart();
		datamartInstance.setUser(user);
		// Whether the filter generator shows captions comes from configuration and defaults to
		// false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.PluGroup showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance,
				this.getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged acts only once every field above exists.
		initDone = true;
	}

	/**
	 * Copies the perspective's current selection into the select-by-id filters, then rebuilds the
	 * data area from a fresh limited fetch.
	 */
	public void createComponents() {
		// check for set conditions
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		// Because getSelectById returns false, only filters flagged select-by-id get past this
		// test; every other filter is skipped.
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid()
					|| (this.getSelectById() && (filters.lastIndexOf(filter) == lastindex))) {

			} else {
				continue;
			}
			// An id filter binds to a primary whose entity name ends with "." plus the filter's
			// entity name. Its SQL is cleared, then set to the stored selection as a literal:
			// Integer 42 gives 42, String A7 gives 'A7', a UUIDHist gives its quoted id, and any
			// other type stays empty.
			if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					if (primary.getEntityName()
							.endsWith("." + filter.getEntityName())) {
						filter.setSql("");
						String key = primary.getEntityName() + "."
								+ primary.getAttributeName();
						Object idSelectedObj = SelectionStore
								.getSelectionFromPerspectiveContext(
										this.getPart(), key);
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj)
										.toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'" + ((String) idSelectedObj)
										+ "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"
										+ ((UUIDHist) idSelectedObj).id + "'");
							} else {
								filter.setSql("");
							}
							// Any stored selection, even one of an unknown type, forces rendering.
							render = true;
						}
					}
				}
			}
		}
		// With getSelectById false, renderAllowed returns true, so this branch always runs.
		if (render || renderAllowed()) {
			// create data component
			DerivedCellSet cellSet = getCellSet(true);
			// A null result shows a translated security message in the data area, and nothing else
			// is built.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// Old components, coordinates and tables are dropped first, because createTable
			// appends to tables.
			layoutManager.getDataArea().removeAllComponents();
			this.getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				// The limited result is shown at once. A background thread fetches every row, then
				// inside UI.access loads them into each table and restores the selection.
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
										filterGenerator.addFilterChangeListener(PluGroupTable.this);
									}	
								}
							});
						}
					};
					// moreToLoad is reset right after the thread starts, as the existing comment
					// below notes.
					new Thread(backgroundFetch).start();
					// Reset at once; the background fetch sets only the data, not this flag.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}				

				// Adds one zero per axis, so that createTabSheet can set the entry for any axis
				// index.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Axes 0 and 1 form the table itself; with fewer axes the data area is left empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart PluGroup are needed to render PluGroup");
					return;
				}
				// always next axis because axis0 will be rendered as table
				dataComponent = createTabSheet(cellSet,
						cellSet.getAxes().size());
				// Starting at the axis count, createTabSheet nests one tab level for each axis
				// beyond the second; with exactly two axes it returns a plain table layout.
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 gives the data component all the space left below the
					// filters.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart PluGroup generates no results");
			}

		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Fixed at false: createComponents then considers only filters marked select-by-id, and
	 * renderAllowed skips its filter checks.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		// Read from the injected context on every call; IEclipseContext.get yields null when no
		// session is set there.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the component for the axes below axisNo recursively. For any axisNo other than 2 it
	 * makes a TabSheet over axis axisNo-1, with one tab per position, each holding
	 * createTabSheet(cellSet, axisNo-1); at 2 it returns createTable. For three axes, the call
	 * with 3 makes tabs over axis 2, each wrapping a table over axes 0 and 1.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		int tabNo;
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Acts only for tab sheets built here, and replaces the shared coordinate list
					// with the copy saved for the newly chosen tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem()
								.addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows nested tab sheets down to the innermost selected tab, and returns the
				// coordinates saved for that tab's position in its own sheet.
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates( (TabSheet) tabsheet.getSelectedTab() );
					}
				}

			});
			this.tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			tabNo = 0;
			// Each position on the tab axis becomes one tab, titled with its members' translated
			// captions joined by " / ".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title = title
								+ " / "
								+ dslMetadataService.translate(
										user.getLocale().toLanguageTag(),
										member.getCaption());
					}
				}
				// Sets this tab's index on its axis and saves a copy of the whole list, so later
				// changes to the shared list leave the copy alone; the copy's index in the list
				// equals the tab position.
				getCoordinateSystem().set(axis, tabNo);
				this.tabSheets.get(tabsheet).add(
						new ArrayList<Integer>(getCoordinateSystem()));
				// The recursive call sees the shared list with this tab's index already set.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo = tabNo + 1;
			}
			component = (Component) tabsheet;
		} else {
			component = createTable(cellSet);
		}
		return component;
	}

	/**
	 * Creates a single-select filterable table over the current coordinates, adds it to tables and
	 * loads its data. It then attaches listeners that publish selections and save the column
	 * layout, and returns the table wrapped in a VerticalLayout.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the creating UI for the REFRESH check in receiveEvent.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		initTableData(table, cellSet);
		table.addValueChangeListener(new ValueChangeListener() {
			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object keyValue;
				Object msg = null;
				Object id = null;
				String target = null;
				// Row item ids are integer row indices. A one-element collection is unwrapped, and
				// any other value leaves selection at -1, which means nothing is selected.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value);
				} else if (value instanceof Collection<?> && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value);
					}
				}
				// The row index is also the index into each alias's primary key list, so row 3
				// publishes the fourth key of every list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PluGroup__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old selection is removed before the new key is stored; a SELECT event
					// then carries the key to other parts.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PluGroup.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PluGroup.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PluGroup.id", "net.pelnono.app.pos.backoffice.tables.PluGroup");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Each other alias that has keys gets its own selection entry and SELECT
					// event, using the same row index.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__PluGroup__ID__".equals(alias)
								&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PluGroup");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// On deselection a reset is sent only if there are no keys or a selection is
					// stored. The stored key is replaced by a marker of the same kind: "xxx" for
					// String or UUIDHist, -1 for Integer, and null otherwise.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.PluGroup.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						Object idObj;
						MPart part = getPart();
						keyValue = idSelectedObj;
						idObj = null;
						if (keyValue instanceof String || keyValue instanceof UUIDHist)
							idObj = "xxx";
						if (keyValue instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PluGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PluGroup.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PluGroup.id", "net.pelnono.app.pos.backoffice.tables.PluGroup");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__PluGroup__ID__".equals(alias)
									&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PluGroup");
								// For other aliases, the marker's type follows the alias's first
								// key.
								keyValue = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (keyValue instanceof String || keyValue instanceof UUIDHist)
									idObj = "xxx";
								if (keyValue instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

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
		table.addColumnCollapseListener(new ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key joins the enclosing view's class name, the column id and ".collapsed",
				// the same form of key that tableSettingsByUserProperties reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
					+ ".collapsed";
				if (source instanceof CustomTable) {
					// Collapsing saves "true"; expanding removes the entry instead of saving
					// false.
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		table.addColumnReorderListener(new ColumnReorderListener() {
			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					// Saves display position to column id. Moving column 2 to the front gives
					// {0=2, 1=0, 2=1}; column ids are cast to Integer.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new ColumnResizeListener() {
			@Override
			public void columnResize(ColumnResizeEvent event) {
				// Each resize saves the new width as a string under the class name, the column id
				// and ".width".
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() 
						+ "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Builds a new container from the cell set and the shared coordinate list, attaches it to the
	 * table, then applies the user's saved layout. Both id columns get lookups marked to collapse.
	 * dataSourceContainer ends up pointing at the container of the last table initialised.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// create property lookup
		attributeLookupMap.put(
				"__PLUGROUP__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService,
						blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put(
				"__PLUGROUPSET__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService,
						blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
				attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// Comes last, because the saved settings refer to the columns the container has just
		// supplied.
		tableSettingsByUserProperties(table);
	}

	/**
	 * Brings the table in line with the stored PluGroup selection. A key found in the primary key
	 * list selects its row; otherwise a deselect marker is stored and broadcast, as in the value
	 * change listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		int index;
		int pl;
		int newIndex;
		Object idObj;
		Object keyValue;
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PluGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PluGroup.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The key's position in the list is the row's item id in the table.
			index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					pl = table.getPageLength();
					// Scrolls so the row sits near the middle of the page: index 40 with page
					// length 15 starts the page at 33, while index 5 gives -2, which is not
					// positive, so the page stays put.
					newIndex = index - pl / 2;
					if (newIndex > 0)
						table.setCurrentPageFirstItemIndex(newIndex);
				}
				// Runs whenever the key was found and the table has rows, even when that row id is
				// absent.
				table.sanitizeSelection();
			}
		} else {
			// With keys present and nothing stored, nothing happens. Otherwise SELECT events with
			// same-kind markers go out for PluGroup.id and for each other alias that has keys.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				keyValue = idSelectedObj;
				idObj = null;
				if (keyValue instanceof String || keyValue instanceof UUIDHist)
					idObj = "xxx";
				if (keyValue instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.PluGroup.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.PluGroup.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.PluGroup.id",
						"net.pelnono.app.pos.backoffice.tables.PluGroup");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__PluGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PluGroup");
						keyValue = pLKs.get(0);
						idObj = null;
						if (keyValue instanceof String || keyValue instanceof UUIDHist)
							idObj = "xxx";
						if (keyValue instanceof Integer) {
							idObj = -1;
						}						
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/**
	 * Restores column order, widths and collapse state from the user's properties, all keyed by
	 * this view's class name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				this.getClass().getCanonicalName() + ".columns");
		// The stored map holds position to column id. When its size equals the visible column
		// count and any entry differs from its position, its values become the column order: {0=0,
		// 1=2, 2=1} reorders, while {0=0, 1=1, 2=2} does nothing.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false; 
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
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
						resetStoredPositions = true;
					}
				}
			}
			// A size mismatch or a rejected order replaces the stored map with identity positions,
			// for example {0=0, 1=1, 2=2} for three columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		String widthStr;
		for (Object visibleId : table.getVisibleColumns()) {
			widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "."
							+ visibleId.toString() + ".width");
			// Parse failures are caught as well, since NumberFormatException is an
			// IllegalArgumentException; the column then keeps its current width.
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error(
							"tableSettingsByUserProperties: exception ignored",
							e);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource()
				.getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId
							+ ".collapsed");
			// Property ids double as header indexes. A column is collapsed if the user saved it
			// collapsed or its header contains "__ID__"; an id outside the header range is
			// collapsed only when saved.
			try {
				// collapse columns stored as collapsed and all id columns
				if (collapsedColumn == null
						&& ((Integer) propertyId < 0
								|| (Integer) propertyId >= headers.length || !headers[(Integer) propertyId]
									.contains("__ID__"))) {

				} else {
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
	 * After a data change, updates the container in place from a limited fetch when possible,
	 * otherwise rerenders fully, then restores the selection on every table. Any exception is
	 * logged with its full stack trace and not rethrown.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected, refreshes tied to another perspective are dropped; with no
		// selection they are accepted.
		if (isSelected && event != null && event.getPerspective() != null) {
			if (!event.getPerspective().equals(getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// When no UI is current, the first table's UI is made current; with no tables it stays
			// unset.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// renderData runs when no container exists yet or when updateContainer returns false.
			if (dataSourceContainer == null
					|| !dataSourceContainer.updateContainer(getCellSet(true))) {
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
	 * With select-by-id off, returns true. Otherwise cnt counts id filters that have SQL plus
	 * every other filter, and a mandatory non-id filter without selected data clears
	 * allOptionalOrSet. The result is false when cnt is 0 or the flag ends false.
	 */
	public boolean renderAllowed() {
		boolean allOptionalOrSet;
		int cnt;

		if (this.getSelectById()) {
			allOptionalOrSet = true;
			cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
				}
			}
			if (!allOptionalOrSet || cnt <= 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has finished, locale changes are ignored; after it, the decorator,
		// tables, lookups, container and view label are all relocalised.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				((PropertyLookup) attributeLookupMap.get(key)).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "PluGroup"));
		}
	}

	/**
	 * Handles one event at a time under eventSynchronizer. SELECT from another sender updates the
	 * filter generator and may rerender; REFRESH, SAVE, DELETE and FINISHED for PluGroup or
	 * PluGroupSet lead to dataRefresh.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					
					// The active part's transient "accepted_senders" list, if present, limits
					// which senders are heard; without it every sender is accepted.
					MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
					if ((event.getPerspective() == null)
							|| ((perspective != null) && event.getPerspective().equals(perspective))) {
						if (((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())) || (allowedSenderParts == null)) {
							// This table's own events are ignored, so its own selections do not
							// trigger a rerender.
							if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PluGroup")) {
								// Rerenders only when the filter generator accepted the selection
								// and the topic is the PluGroup or PluGroupSet id.
								if (filterGenerator.selectItem(event, getSelectById())) {
									Boolean isTrue = false;
									isTrue |= topic.equals("net.pelnono.app.pos.common.entities.PluGroup.id");
									isTrue |= topic.equals("net.pelnono.app.pos.common.entities.PluGroupSet.id");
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
				// Skips this table's own refreshes and those arriving on a UI other than the one
				// that built the table.
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PluGroup")
					|| !(UI.getCurrent() == parentUi)) {
						break;
					}
				if (topic.equals("net.pelnono.app.pos.common.entities.PluGroup") || topic.equals("net.pelnono.app.pos.common.entities.PluGroupSet")) {
					// The cache is cleared before dataRefresh, so the next fetch queries the
					// datamart again.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PluGroup")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.PluGroup") || topic.equals("net.pelnono.app.pos.common.entities.PluGroupSet")) {
						datamartInstance.clearCache();
						// Refreshes only if the saved or deleted id occurs in the datamart; the
						// cache is cleared either way.
						if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Accepts a topic that is the trailing part of a qualified name: "PluGroup" gives
				// ".PluGroup#", a suffix of the first string. The "#" anchors the end, so
				// "PluGroup" cannot match through "PluGroupSet#", and "Group" fails on the leading
				// dot.
				if (("net.pelnono.app.pos.common.entities.PluGroup#".endsWith("." + topic + "#")) 
						|| ("net.pelnono.app.pos.common.entities.PluGroupSet#".endsWith("." + topic + "#")))  {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Broadcasts the changed filter's selected data as a SELECT event whose topic is the filter
	 * name, then refreshes this table with the same event. A null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext
					.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.PluGroup");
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
