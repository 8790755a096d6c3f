/*
 * Shows the Supplier datamart result as filterable Vaadin tables inside an e4 view, and keeps the
 * selected row in step with the perspective's SelectionStore and the event dispatcher. createView
 * builds the layout, the datamart and its filter UI. createComponents fetches a cell set and nests
 * tab sheets until the last two axes become one table, and initTableData binds each table to a
 * CellSetIndexedContainer and reapplies saved column settings. Row clicks are stored and broadcast
 * as SELECT events. Incoming events and filter changes lead to renderData or dataRefresh. Column
 * collapse, order and width changes are written to user properties and read back on load.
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

import net.pelnono.app.pos.backoffice.datamarts.SupplierDatamart;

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
 * View for the Supplier table, acting as locale listener, synchronizing event receiver, e4 table
 * and filter change listener; the listener roles are registered in activate and removed in
 * deactivate.
 */
@SuppressWarnings("all")
public class SupplierTableTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("tables." + SupplierTableTable.class.getName());
	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * lookup map and layout manager do not exist before it.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row and false after a deselect; while true, dataRefresh ignores
	 * events coming from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	@SuppressWarnings("unused")
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one entry per cell set axis, each the tab position currently shown on that axis; the
	 * same list is handed to every CellSetIndexedContainer and is rewritten on tab changes.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	@SuppressWarnings("unused")
	private long lastRefresh = 0;
	@SuppressWarnings("unused")
	private Object lastOwner;
	/**
	 * Lock that lets only one receiveEvent call run at a time.
	 */
	private Object eventSynchronizer = new Object();
	private SupplierDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each fetch; when true, createComponents starts a background
	 * fetch of the full result.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	@SuppressWarnings("unused")
	private boolean mustRefresh = false;
	/**
	 * Per-column lookups handed to each container; initTableData sets the entry for the supplier
	 * id column.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each TabSheet built by createTabSheet to one coordinate list per tab, in tab order.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the table initialised most recently; dataRefresh tries an in-place update on it
	 * before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	@SuppressWarnings("unused")
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created since the last render; cleared in createComponents before new tables are
	 * built.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Shared by all tables' filter bars; createView gives it a 500 ms text change timeout and
	 * localeChanged updates its locale.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public SupplierTableTable(final VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so a null result does not leave the previous one in
	 * place. limited is passed straight to the datamart, and moreToLoad is read after the call so
	 * it matches this fetch.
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

	/**
	 * Only the first table gets focus; with no tables this does nothing.
	 */
	@Focus
	public void setFocus() {
		if (!(tables == null || tables.isEmpty())) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned only in createView, so that must have run by the time the filter
	 * listener is added on the last line.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Listeners are removed before destroyView so no callbacks arrive during teardown.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Registers this view in the context as the IE4Table. Filters are placed into the layout
	 * manager before the data area is filled. The collections used by createComponents are created
	 * here, and initDone is set last.
	 */
	public void createView(final VerticalLayout parent) {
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
		datamartInstance = new SupplierDatamart();
		datamartInstance.setUser(user);
		// The caption flag comes from the "Userinterface" configuration and is false when no entry
		// exists.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean("Userinterface",
						"Table net.pelnono.app.pos.backoffice.tables.SupplierTable showCaption", false)
				.booleanValue();
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption.booleanValue(), 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		initDone = true;
	}

	/**
	 * Runs in two phases. First, id filters get their SQL from the perspective's stored selection.
	 * Then, if rendering is allowed, it rebuilds the data area from a limited cell set and builds
	 * the tab sheet and table tree.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false, so only filters flagged selectbyid take part here.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches on the entity's simple name; for example, a primary entity
						// "a.b.Supplier" matches a filter whose entity name is "Supplier".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// SQL is blanked before the lookup, so a filter whose stored selection
							// is missing keeps an empty value.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// Integers go in bare and strings and UUIDHist ids are quoted; for
								// example, 42 becomes 42 and "A7" becomes 'A7'. Any other type
								// leaves the SQL empty but still sets render.
								if (idSelectedObj instanceof Integer) {
									int idSelected = (int) (Integer) idSelectedObj;
									filter.setSql(((Integer) idSelected).toString());
								} else if (idSelectedObj instanceof String) {
									String idSelected = (String) idSelectedObj;
									filter.setSql("'" + idSelected + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									String idSelected = ((UUIDHist) idSelectedObj).id;
									filter.setSql("'" + idSelected + "'");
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

		// With getSelectById returning false, renderAllowed returns true, so this block runs on
		// every call.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set shows the translated security message and returns before the data
			// area is cleared, so the earlier content stays.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				if (moreToLoad) {
					// load the remaining rows in the background and update each table in its UI
					Runnable backgroundFetch = new Runnable() {

						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(SupplierTableTable.this);
									}
								}
							});
						}

					};
					new Thread(backgroundFetch).start();
					// Reset right away so the background fetch is started only once for this
					// render.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// Starts every axis at tab position 0; createTabSheet then overwrites the entries
				// for the tabbed axes.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Rows and columns need two axes; with fewer, the data area stays empty after the
				// clear above.
				if (cellSet.getAxes().size() < 2) {
					log.error(
							"at least 2 axes from referenced datamart Supplier are needed to render SupplierTable");
					return;
				}
				// The axis count picks the nesting depth; for example, 3 axes give one tab sheet
				// of tables and 2 axes give a single table.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}
				return;
			} else {
				log.error("referenced datamart Supplier generates no results");
				return;
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	/**
	 * Always false, which turns off the select-by-id paths in createComponents and renderAllowed.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive. axisNo 2 gives a table. A larger count gives a tab sheet over axis axisNo-1 whose
	 * tabs hold the result for one axis fewer. For example, with 4 axes the outer sheet tabs axis
	 * 3, each tab holds a sheet over axis 2, and each of those tabs holds a table.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						// Only tab sheets recorded in tabSheets change the coordinates; the list
						// is refilled in place so containers holding it see the new values.
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}

				}

				// Goes down through nested selected tab sheets to the innermost one, then returns
				// the coordinates saved for its selected tab position.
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
			// Each position on the tab axis becomes one tab, titled with its members' translated
			// captions joined by " / "; for example, "North / 2020".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// This axis is set to the current tab before both the snapshot and the recursive
				// call, so the tab's table is built for the right slice and later tab changes can
				// restore it.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((Component) component);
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
	 * Returns the table wrapped in a VerticalLayout. The table is added to tables before its data
	 * is bound. parentUi is captured here and checked by the REFRESH case in receiveEvent.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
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
		// Turns a row selection into a stored selection plus SELECT events, first for the supplier
		// id and then for every other primary alias that has keys; with no row or no keys, it
		// publishes a deselect instead.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// The value is the row index, either directly or as the only element of a
				// collection; anything else leaves -1 and leads to the deselect branch.
				if (value instanceof Integer) {
					selection = (int) (Integer) value;
				} else if ((value instanceof Collection<?>) && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) (Integer) value;
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Supplier__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// The row index is also the index into the primary key list; for example,
					// selecting row 3 publishes primaryListKeys.get(3).
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.Supplier.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.Supplier.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Supplier.id",
							"net.pelnono.app.pos.backoffice.tables.SupplierTable");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Other aliases use the same row index, so their key lists must line up with
					// the supplier id list.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Supplier__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.SupplierTable");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.Supplier.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// deselect by publishing a placeholder id of the same kind
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.Supplier.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.Supplier.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Supplier.id",
								"net.pelnono.app.pos.backoffice.tables.SupplierTable");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__Supplier__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.SupplierTable");
								// Only the first key of each other alias is read, to pick the kind
								// of value to send.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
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
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		// Saves collapse state under the enclosing class name plus column id plus ".collapsed";
		// collapsing stores "true" and expanding removes the key.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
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
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Saves a map from visible position to column id under the class name plus
				// ".columns"; tableSettingsByUserProperties reads it back. The cast assumes
				// integer column ids.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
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
		// Saves the new pixel width as a string under the class name plus column id plus ".width";
		// it is parsed back on the next load.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(com.vaadin.ui.CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Sets the supplier id lookup to collapse its column, builds a new container over the shared
	 * coordinateSystem, and only then applies user settings, because those read the visible
	 * columns the container supplies.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__SUPPLIER__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the stored supplier id as the table's selected row. If nothing matches and either
	 * the key list is empty or an id is stored, it publishes the same kind of deselect as the
	 * value change listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Supplier__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.Supplier.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The row index is the stored id's position in the key list; an id that is not there
			// gives -1 and no row is selected.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the selected row is about mid-page; for example, index 40 with
					// page length 15 gives first item 33, while index 5 gives a negative value and
					// leaves the page unchanged.
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.Supplier.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Supplier.id",
						idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Supplier.id",
						"net.pelnono.app.pos.backoffice.tables.SupplierTable");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__Supplier__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.SupplierTable");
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
	}

	/**
	 * Reapplies the saved column order, widths and collapse state. A saved order is used only when
	 * its size matches the current visible column count; otherwise, or when setVisibleColumns
	 * rejects it, the saved map is reset to the identity order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Every position that still maps to itself means the default order, so nothing
					// needs to be applied.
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

			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// Identity map, for example {0=0, 1=1, 2=2} for three columns.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		Object[] visibleColumns = table.getVisibleColumns();
		int length = visibleColumns.length;
		for (int i = 0; i < length; i++) {
			Object visibleId = visibleColumns[i];
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A width that does not parse throws NumberFormatException, which is an
					// IllegalArgumentException, so it is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// collapse columns stored as collapsed and all id columns
				if (collapsedColumn != null || (((Integer) propertyId).intValue() >= 0
						&& ((Integer) propertyId).intValue() < headers.length
						&& headers[((Integer) propertyId).intValue()].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Refreshes data after an external change. It tries an in-place container update with a
	 * limited fetch, falls back to renderData when there is no container or the update fails, then
	 * restores the selection in each table. Exceptions are logged with their stack trace and not
	 * rethrown.
	 */
	public void dataRefresh(final EventDispatcherEvent event) {
		// A null event or an event without a perspective always passes this check.
		if (isSelected) {
			if (event != null && event.getPerspective() != null
					&& !event.getPerspective().equals(getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// Event threads may have no current UI, so the first table's UI is borrowed for the
			// update.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}

			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * When select-by-id is off, this always returns true. Otherwise it needs at least one filter
	 * counted and no mandatory non-id filter left empty. Id filters with empty SQL are skipped;
	 * for example, a single id filter with no SQL gives cnt 0 and returns false.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getSql().isEmpty()) {
						continue;
					}
					cnt++;
					allOptionalOrSet = true;
				} else {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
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

	/**
	 * Passes the new locale to the filter decorator, every table, every lookup and the container,
	 * then retranslates the view label.
	 */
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierTable"));
		}
	}

	/**
	 * Handles one event at a time. Events sent by this table are skipped in the SELECT, REFRESH,
	 * SAVE and DELETE cases.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData()
							.get("accepted_senders");
					// Accepts a SELECT only from the same perspective or with none given, from a
					// sender in the part's "accepted_senders" list (or any sender when no list
					// exists), and never from this table.
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
							&& (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())
									|| allowedSenderParts == null)
							&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierTable")) {
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = Boolean.valueOf(false).booleanValue();
							// Starts from false, so only a SELECT on the supplier id topic
							// triggers a re-render once the filter generator has accepted it.
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Supplier.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							}
						}
					}
				}
				break;
			case REFRESH:
				// Refreshes only on the UI that built the tables, and only for the Supplier entity
				// topic; the cache is cleared first so the refetch reads fresh data.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierTable") && UI.getCurrent() == parentUi && topic.equals("net.pelnono.app.pos.common.entities.Supplier")) {
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SupplierTable")
						&& topic.equals("net.pelnono.app.pos.common.entities.Supplier")) {
					datamartInstance.clearCache();
					// The cache is cleared for every Supplier save or delete, but the view
					// refreshes only when the datamart holds the affected id.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches a topic that is a dotted suffix of the entity name; for example,
				// "Supplier" or "entities.Supplier" match, but the full qualified name does not,
				// because the compared string has no leading dot.
				if ("net.pelnono.app.pos.common.entities.Supplier#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Broadcasts the changed filter as a SELECT whose topic is the filter's name and whose data is
	 * its selection, then refreshes this view with that same event. A null filter is ignored.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.SupplierTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Plain accessors; nothing in this class writes lastRefresh except the setter below.
	 */
	@SuppressWarnings("unused")
	protected long getLastRefresh() {
		return lastRefresh;
	}

	@SuppressWarnings("unused")
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
