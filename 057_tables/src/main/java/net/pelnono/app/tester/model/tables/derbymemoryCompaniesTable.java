/*
 * Shows a company datamart as a filterable Vaadin table inside an e4 view and keeps it in step
 * with selections made elsewhere in the same perspective. createView builds the layout, the filter
 * UI, the datamart and the shared state. createComponents turns any stored selection into
 * select-by-id filter SQL, fetches a limited cell set, and builds one table for two axes or nested
 * tab sheets of tables for more, loading the remaining rows on a background thread. A row
 * selection is written to the SelectionStore and sent as SELECT events; receiveEvent,
 * filterChanged and localeChanged react to outside changes. Column order, widths and collapsed
 * state are saved as user properties and restored on each new table.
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

import net.pelnono.app.tester.model.datamarts.DerbymemoryCompanyDatamart;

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

@SuppressWarnings("unused")
public class derbymemoryCompaniesTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name is the class name prefixed with "tables.", so table logging can be set apart
	 * from other packages.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + derbymemoryCompaniesTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged checks it because the decorator, tables and
	 * lookup map it touches exist only after that point.
	 */
	private boolean initDone = false;

	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * One index per cell set axis, filled with zeros in createComponents. createTabSheet and the
	 * tab listener overwrite the entries for the tab axes, and the same list is handed to every
	 * CellSetIndexedContainer, which reads it to decide which slice of the cell set a table shows.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Read and written only through getLastRefresh and setLastRefresh at the end of the class.
	 */
	private long lastRefresh = 0;

	private DerbymemoryCompanyDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; true means the limited fetch left rows
	 * out, and createComponents then starts a full fetch in the background and clears the flag.
	 */
	private boolean moreToLoad = false;

	/**
	 * Whatever createTabSheet returned last, kept so the next render can remove it from the data
	 * area before adding its replacement.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column lookups by upper-case column alias; initTableData adds the ID column entry and
	 * localeChanged updates every entry's locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet built by createTabSheet to one coordinate list per tab, in tab order, so
	 * a tab change can restore the coordinates of the table that tab holds.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by createTable during the current render; createComponents clears it, and
	 * setFocus, dataRefresh and localeChanged work on its entries.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	@Inject
	public derbymemoryCompaniesTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// The superclass receives the parent layout, context and application; the view itself is
		// built later, in createView.
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a failed fetch leaves no container from the earlier
	 * result. The boolean is passed straight to the datamart; createComponents uses true for a
	 * first, limited load and the background fetch uses false for all rows.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table built; with no tables yet this does nothing.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so that method must already have run by
		// the time the filter listener is added two lines below.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three listeners that activate added, before the superclass tears the
		// view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {

		// Puts this view in its own context under IE4Table, so other code using that context can
		// reach the table.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		// One shared decorator for all tables of this view; the 500 delay on the next line spaces
		// out filter updates while the user is still typing.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		this.layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// init the necessary things for updates and refresh
		this.datamartInstance = new DerbymemoryCompanyDatamart();

		this.datamartInstance.setUser(user);
		// The filter generator needs the datamart and the context, so it can only be created after
		// datamartInstance. Its UI filters are placed through the layout manager, which is why
		// layoutManager.init runs first.
		this.filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		this.coordinateSystem = new ArrayList<Integer>();

		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	/**
	 * Decides whether to render and then rebuilds the data area. Filters that are select-by-id and
	 * of type BY_ID or BY_HISTUUID get their SQL from the selection stored for the primary entity
	 * whose name ends with the filter's entity name: an Integer 42 becomes 42, a String abc
	 * becomes 'abc', a UUIDHist becomes its id in quotes. Any stored selection allows rendering
	 * even when renderAllowed would not.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		// Because getSelectById returns false, the condition below skips every filter that is not
		// select-by-id, whatever its position.
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// the filters in the hierarchical order
			if (!filter.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(filter) == lastindex))
				continue;
			if (filter.getType() != DatamartFilter.FilterType.BY_ID
					&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)
				continue;
			// which entity field is the shared primary
			for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
				if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
					// The SQL is emptied before the lookup, so a primary with no stored selection
					// leaves the filter without a stale id.
					filter.setSql("");
					// just take the filterentity id field
					String idAlias = primary.getEntityName() + "." + primary.getAttributeName();

					// if we have conditional select, we do only render if the
					// entity field is not null
					// and then we set this id as a filterId
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), idAlias);
					if (idSelectedObj != null) {
						// set the required filter id
						if (idSelectedObj instanceof Integer) {
							// id is numeric
							filter.setSql(((Integer) idSelectedObj).toString());
						} else if (idSelectedObj instanceof String) {
							// id is string
							filter.setSql("'" + (String) idSelectedObj + "'");
						} else if (idSelectedObj instanceof UUIDHist) {
							filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
						} else {
							filter.setSql("");
						}
						// allow rendering
						render = true;
					}
				}
			}
		}
		// A null cell set returned under the limited fetch is treated as no access, and the data
		// area shows the translated security message instead of a table.
		if (render || this.renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// The old content, the coordinates and the table list are cleared before anything new
			// is built, so no listener or refresh reaches tables from the previous render.
			layoutManager.getDataArea().removeAllComponents();

			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					// The first render used a limited result. This thread fetches all rows and
					// then, inside UI.access so the session is locked, rebuilds each table's
					// container and selection from the full cell set.
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(derbymemoryCompaniesTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared right after the thread starts, so a later call does not launch a
					// second full fetch for the same load.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// One zero per axis, so that createTabSheet can set entries by axis index; set
				// would throw on a shorter list.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Two axes are the minimum because columns and rows come from the first two; with
				// fewer the data area stays empty and only an error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart DerbymemoryCompany are needed to render derbymemoryCompanies");
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart DerbymemoryCompany generates no results");
			}
		}

	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(final Object dto) {
	}

	/*
	 * this examples always shows a list
	 */
	private boolean getSelectById() {
		// Always false, which makes renderAllowed return true and makes createComponents read only
		// filters marked as select-by-id.
		return false;
	}

	public ISession getSession() {
		// The session is looked up in the injected context on each call and is not cached.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("unused")
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		if (axisNo == 2) {
			return (Component) createTable(cellSet);
		}

		// The tab axis index, also passed on as the axis count for the nested call, so the
		// recursion stops when it reaches 2.
		final Integer axis = axisNo - 1;

		TabSheet tabsheet = new TabSheet();
		tabsheet.setSizeFull();
		tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
			@Override
			public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
				// Only sheets recorded in tabSheets are handled. The coordinate list is swapped in
				// place, because the containers keep a reference to this list object.
				if (tabSheets.containsKey(event.getTabSheet())) {
					getCoordinateSystem().clear();
					getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
				}
			}

			// Follows the selected tab down through nested tab sheets to the innermost one, then
			// returns the coordinates saved for its selected tab position.
			private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
				if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
					int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
					return tabSheets.get(tabsheet).get(index);
				} else {
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			}
		});
		tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
		DerivedAxis tabAxis = cellSet.getAxes().get(axis);
		int tabNo = 0;
		for (DerivedPosition column : tabAxis.getPositions()) {
			// A position with several members gets a title joining their translated captions with
			// " / ", such as "North / 2020" for two members.
			String title = null;
			for (DerivedMember member : column.getMembers()) {
				if (title == null) {
					title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
				} else {
					title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
				}
			}
			// Sets this axis to the tab's index before recursing, so the nested tables are built
			// with that slice. Example with three axes and two tab positions: the stored lists are
			// [0,0,0] and [0,0,1].
			getCoordinateSystem().set(axis, tabNo);
			// A copy is stored, so later changes to the shared coordinate list do not change what
			// this tab remembers.
			tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
			component = createTabSheet(cellSet, axis);
			if (component != null) {
				component.setCaption(title);
				tabsheet.addComponent(component);
				if (component instanceof CellSetFilterTable) {
					(tabsheet).addComponent((CellSetFilterTable) component);
				}
			}
			tabNo++;
		}
		return (Component) tabsheet;
	}

	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Builds one filterable table in its own layout, fills it through initTableData and attaches
	 * the listeners for selection, column collapsing, reordering and resizing. The returned layout
	 * is what createTabSheet places in a tab or in the data area.
	 */
	public Component createTable(final DerivedCellSet cellSet) {

		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table; receiveEvent only refreshes on REFRESH when the
		// current UI is this one.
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
		// Added before initTableData so the table belongs to the current render even if filling it
		// fails.
		tables.add(table);

		initTableData(table, cellSet);
		table.addValueChangeListener(new Property.ValueChangeListener() {

			// Item ids are row indexes, so the selected row number indexes straight into the
			// datamart's key list for each primary alias. A single Integer, or a one-item
			// collection holding an Integer, counts as a selection; anything else leaves -1 and is
			// treated as no selection.
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection<?> && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__DerbymemoryCompany__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// The company key at the selected row is stored in the perspective and sent as
					// a SELECT event, so other parts of the same perspective can follow this
					// table.
					Object idObj = primaryListKeys.get(selection); // Note: the
																	// selection
																	// is the
																	// row
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id",
							"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// honorize all other than
					// __DerbymemoryCompany__ID__ for __DerbymemoryCompany__ID__
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						// Each other primary alias that has keys gets its own stored selection and
						// SELECT event, with the key at the same row. Example: row 3 sends key 3
						// of every such alias.
						if (!"__DerbymemoryCompany__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection); // Note:
																								// the
																								// selection
																								// is
																								// the
																								// row
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// Deselection path, taken when nothing is selected or the key list is empty.
					// It acts only if there are no keys or a company id is already stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id");
					// if (selection != -1) && primaryListKeys.isEmpty -> sort and compress the list but no empty entry!
					// if ((selection == -1) && !primaryListKeys.isEmpty) -> there is an unselection and is allowed
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj;
						idObj = null;
						// The value chosen matches the type of the stored id: string-like ids get
						// the string marker, Integer ids get -1, and anything else gets null.
						if ((idSelectedObj instanceof String) || (idSelectedObj instanceof UUIDHist)) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", idObj); // we send
																										// always
																										// an
																										// invalid
																										// ID
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id",
								"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);

						// honorize all other than __DerbymemoryCompany__ID__ even for __DerbymemoryCompany__ID__
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__DerbymemoryCompany__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
								idObj = null;
								// For the other aliases the type of the first key decides the
								// value sent, in the same way as for the company id above.
								Object idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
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
				// Logs the perspective's whole selection state after each change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		// listens on the column collapsed event and stores the state to the user
		// table property
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				final Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key combines the enclosing view's class name and the column id, such as a
				// name ending in ".2.collapsed", which is the same key
				// tableSettingsByUserProperties reads. Expanding the column removes the property
				// instead of storing false.
				final String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// listens on the column reorder event and stores the order of the columns to
		// the user table property
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Saves a map from position to column id under the view's ".columns" key. Column
				// ids are cast to Integer, so the container's property ids have to be Integers.
				final String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// listens on the column resize event and stores the width to the user
		// table property
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The new width is saved as text under the column's ".width" key;
				// tableSettingsByUserProperties parses it back when the next table is built.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});
		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Builds a fresh container over the cell set and the shared coordinate list, binds it to the
	 * table, then restores the user's column settings. The field keeps only the most recent
	 * container, and dataRefresh updates that one.
	 */
	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {

		// The ID column lookup is created collapsed, so the key column is hidden by default.
		attributeLookupMap.put("__DERBYMEMORYCOMPANY__ID__", new PropertyLookup(themeResourceService,
				dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");

		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);

	}

	/**
	 * Puts the stored company id back on the table after its data changed. If that id is among the
	 * primary keys, its row is selected and scrolled to the middle: with index 40 and page length
	 * 15, the first visible row becomes 33. When the target is 7 or less, no scroll is needed and
	 * none is done.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__DerbymemoryCompany__ID__");

		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id");

		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						(table).setCurrentPageFirstItemIndex(newIndex);
					}
				}
				(table).sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// we must unselect
			DatamartPrimary pL4alias;
			String attribute;
			Object idObj;
			Object idObj1;
			EventDispatcherEvent evnt;
			idObj = null;
			if ((idSelectedObj instanceof String) || (idSelectedObj instanceof UUIDHist)) {
				idObj = "xxx";
			}
			if (idSelectedObj instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", idObj); // we
																																						// send
																																						// always
																																						// an
																																						// invalid
																																						// ID
			evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", "net.pelnono.app.tester.model.tables.derbymemoryCompanies");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// honorize all other than __DerbymemoryCompany__ID__
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__DerbymemoryCompany__ID__".equals(alias) && !pLKs.isEmpty()) {
					pL4alias = datamartInstance.getPrimaryList().get(alias);
					attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
					idObj = null;
					idObj1 = pLKs.get(0);
					if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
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

	/**
	 * Restores column order, widths and collapsed columns from user properties. A stored order is
	 * used only if its size matches the number of visible columns and some position maps to a
	 * different column. Example: {0:0,1:2,2:1} applies the map's values, while {0:0,1:1,2:2}
	 * changes nothing.
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// get the user specific table settings:
		// the order of columns
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			// check all columns for each position of container = stored table
			// visible column property
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						// the stored order differs from the default order
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					Object[] visibleColumns = visibleColumnsMap.values().toArray();
					try {
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// A stored map of the wrong size, or one the table rejects, is overwritten with the
			// identity order for the current columns, so the next build starts from a consistent
			// state.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					Object visibleColumnKey = i;
					visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			int width = -1;
			if (widthStr != null) {
				try {
					// A width that is not a number raises NumberFormatException, which is an
					// IllegalArgumentException, so it is logged and that column keeps its default
					// width.
					width = Integer.parseInt(widthStr);
					table.setColumnWidth(visibleId, width);
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// the collapsed columns
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");

			try {
				// A column is collapsed if the user stored that, or if its header ends with
				// "__ID__", which hides key columns by default.
				if (collapsedColumn != null || (((Integer) propertyId) >= 0 && ((Integer) propertyId) < headers.length
						&& headers[(Integer) propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}

	/**
	 * Tries to update the existing container with a new limited cell set and rebuilds fully
	 * through renderData when there is no container or updateContainer returns false. Selection is
	 * then put back on each table. Without a current UI, the first table's UI is used. Any
	 * exception is logged with its stack trace and not passed on.
	 */
	public void dataRefresh() {
		try {
			if (UI.getCurrent() == null) {
				for (final CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// no update possible, do full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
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

	// ##########################################################
	// handle master-detail combinations
	// 1) a new select and select-by-id in the master sink
	// here we constrain the entity field to be filled to get the data
	// here we intercept a filterChanged event and then evaluate the
	// filter fields
	// 2) a new filter values set in an optional filter but the main
	// filter is "by id" then we also have to render the masterdata
	//
	// here we check, if a rendering must be performed
	// ##########################################################
	public boolean renderAllowed() {
		if (this.getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// the filters in the hierarchical order
				if (filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			if ((allOptionalOrSet) && (cnt > 0)) {
				return true;
			}
			;
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Re-localizes the filter decorator, tables, lookups and container in place, then sets the
		// view label to the translated "derbymemoryCompanies" text; the data is not refetched.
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "derbymemoryCompanies"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective == null) {
				break;
			}
			
			MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
			ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
			if ((event.getPerspective() == null) || (perspective != null && event.getPerspective().equals(perspective))) {
				// With a list present, senders missing from it are ignored; with no list, all
				// senders are accepted.
				if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
					break;
				}
				// The table ignores its own SELECT events, so its own selection does not cause it
				// to render again.
				if (event.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryCompanies")) {
					break;
				}
				if (!filterGenerator.selectItem(event, this.getSelectById())) break;
				log.debug("case SELECT - sender:{}", event.getSender());
				renderData();
			}
			break;
		case REFRESH:
			// dialog tells about a modification
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryCompanies")) {
				// Only the UI that built the tables refreshes, so the refresh runs for this view's
				// own session UI.
				if (UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.tester.model.entities.DerbymemoryCompany")) {
						datamartInstance.clearCache();
						dataRefresh();
					}
				}
			}
			break;
		case SAVE:
		case DELETE:
			// dialog tells about a modification
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryCompanies")) {
				if (topic.equals("net.pelnono.app.tester.model.entities.DerbymemoryCompany")) {
					datamartInstance.clearCache();
					// After SAVE or DELETE the data is refreshed only if the event's ID is in the
					// datamart.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.derbymemoryCompanies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}

	/**
	 * Read and written only by callers outside this class; nothing here sets lastRefresh except
	 * setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}


	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
