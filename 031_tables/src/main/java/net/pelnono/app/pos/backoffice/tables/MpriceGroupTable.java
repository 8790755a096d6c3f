/*
 * Shows the results of the PriceGroup datamart as a Vaadin table inside an Eclipse e4 view and
 * keeps the selected row in sync with the perspective's SelectionStore and the event dispatcher.
 * createView builds the layout, the datamart and its filter UI. createComponents then resolves id
 * filters from stored selections, fetches a limited cell set, and nests tab sheets over the extra
 * axes until it reaches a table, starting a background full fetch when more rows exist. Row clicks
 * store and broadcast SELECT events. Incoming SELECT, REFRESH, SAVE, DELETE and FINISHED events
 * and local filter changes lead back to renderData or dataRefresh. The shared fields
 * coordinateSystem, tables and dataSourceContainer tie these paths together.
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

import net.pelnono.app.pos.common.datamarts.PriceGroupDatamart;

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

public class MpriceGroupTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger category is "tables." followed by the fully qualified class name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(MpriceGroupTable.class.getName()));
	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, tables and layout manager do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after this table sent a row selection and false after it sent a deselect; while it is
	 * true, dataRefresh ignores events from another perspective.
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
	 * One index per cell set axis. createComponents fills it with zeros, createTabSheet sets the
	 * entries of the tab axes, and the tab change listener replaces it with the vector stored for
	 * the selected tab. It is handed to every CellSetIndexedContainer built in initTableData.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	private long lastRefresh = 0L;
	private Object lastOwner;
	// synchronize all events
	private Object eventSynchronizer = new Object();
	private PriceGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; createComponents reads it to decide
	 * whether the unlimited results must still be fetched in the background.
	 */
	private boolean moreToLoad = false;
	/**
	 * The tab sheet or table layout currently placed in the data area; it is removed before a new
	 * one is built.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Property lookups keyed by column alias; initTableData registers the id column, and
	 * localeChanged relocalises every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each generated TabSheet to one coordinate vector per tab, in tab order, so a tab
	 * position can be turned back into a full coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by createTable; cleared on each createComponents run and walked for
	 * refreshes, locale changes and selection.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public MpriceGroupTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null result leaves it null instead of keeping the
	 * previous cell set's container. The limited flag is passed straight to the datamart;
	 * createComponents asks for limited results first and the background task asks for all of
	 * them.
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
	 * Only the first table receives focus when the view is focused; with no tables yet, nothing
	 * happens.
	 */
	@Focus
	public void setFocus() {
		if (tables !=null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is only assigned in createView, so the listener registration after
	 * super.initView() relies on createView having already run.
	 */
	@Override
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters from the same three sources that activate registered with, before the base view
	 * is torn down.
	 */
	@Override
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Publishes this view in the context under IE4Table. It then builds the filter decorator, the
	 * layout manager, the datamart and its filter UI, and finally the empty coordinate, lookup and
	 * tab sheet maps. initDone is set last.
	 */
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

		datamartInstance = new PriceGroupDatamart();
		datamartInstance.setUser(user);
		// Reads the showCaption flag from the "Userinterface" configuration, with false as the
		// default when it is not set.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.MpriceGroup showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Becomes true when some id filter was filled from a stored selection, which forces
		// rendering even when renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Only BY_ID and BY_HISTUUID filters take part. Since getSelectById returns false, the
			// filter's own isSelectbyid flag alone decides.
			if ((filter.isSelectbyid()
					|| (getSelectById() && filters.lastIndexOf(filter) != lastindex))
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches a primary whose qualified entity name ends in "." plus the filter's
					// entity name. The SQL is reset first, so a missing selection leaves the
					// filter empty.
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null) {
							// Turns the stored selection into SQL by its type: Integer 42 gives
							// 42, String abc gives 'abc', and UUIDHist gives its id in quotes. Any
							// other type leaves the SQL empty but still sets render.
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
		// renderAllowed always returns true here because getSelectById is false, so this return is
		// reached only if that flag changes.
		if (!render && !renderAllowed()) {
			return;
		}

		DerivedCellSet cellSet = getCellSet(true);
		// A null limited result is reported as a translated "securityMessage" in the data area,
		// and nothing else is built.
		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}
		// Empties the data area, the coordinates and the table list before rebuilding, so stale
		// tables from an earlier render are not refreshed later.
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();
		if (cellSet != null) {
			// When the limited fetch left rows behind, the unlimited fetch runs on a new thread.
			// UI.access then applies it on the UI side: each table gets the full cell set and its
			// selection reapplied. moreToLoad is reset right away so a later render does not start
			// a second fetch for the same data.
			if (moreToLoad) {
				Runnable task = new Runnable() {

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
									filterGenerator
											.addFilterChangeListener(MpriceGroupTable.this);
								}
							}
						});
					}

				};

				Thread backgroundFetch = new Thread(task);
				backgroundFetch.start();
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}
			// Starts with all coordinates at zero, one per axis; createTabSheet overwrites the
			// entries of the axes it turns into tabs.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// A cell set with fewer than two axes cannot form rows and columns, so the data area
			// is left empty after logging.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart PriceGroup are needed to render MpriceGroup");
				return;
			}
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
			}
		} else {
			log.error("referenced datamart PriceGroup generates no results");
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses from the highest axis down. With 2 axes it returns a table. With n > 2 axes it
	 * builds a TabSheet over axis n-1 whose tabs each hold createTabSheet(cellSet, n-1). For
	 * example, 4 axes give tabs over axis 3, each holding tabs over axis 2, each holding a table.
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
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Walks down through nested selected TabSheets until the selected tab is not
				// itself a TabSheet. It then returns the coordinate vector stored for that tab's
				// position in its own sheet.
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
			// Each position of the tab axis becomes one tab. Its title is the translated member
			// captions joined with " / ", for example "Retail / Store".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += (" / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),
								member.getCaption()));
					}
				}
				// Sets this axis to the tab number and stores a new list built from the whole
				// vector. Later set calls therefore do not alter tabs already recorded, such as
				// [0,0,1] for the second tab over axis 2.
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
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Remembers the current UI in parentUi, which receiveEvent compares against before honouring
	 * REFRESH. The table joins the tables list before its data is loaded, and the method returns
	 * the wrapping layout rather than the table itself.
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
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// The selection is a row index, taken either from an Integer value or from a
				// collection with exactly one element; anything else counts as no selection (-1).
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection && ((Collection) value).size() == 1) {
					value = ((Collection) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}
				// Row indexes match positions in the datamart's primary key lists. With keys [10,
				// 11, 12, 13], selecting row 3 sends id 13.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MpriceGroup__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);

					// Removing before putting leaves only the new id stored under this key in the
					// perspective context.
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.MpriceGroup.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.MpriceGroup.id", idObj);

					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							(MPerspective) getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.MpriceGroup.id",
							"net.pelnono.app.pos.backoffice.tables.MpriceGroup");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Sends one more SELECT for every other primary alias that has keys. Its topic
					// is "entity.attribute", and its id is taken from the same row index of that
					// alias's key list.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__MpriceGroup__ID__".equals(alias) || datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
								+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.MpriceGroup");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

						SelectionStore.removeSelectionFromPerspectiveContext(part,
								attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								attribute, idObj);
						
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}

				} else {

					// deselect only if something selected
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
							MpriceGroupTable.this.getPart(), "net.pelnono.app.pos.common.entities.MpriceGroup.id");
					// A deselect is sent when there are no keys or something is already stored, so
					// repeated empty selections do not keep broadcasting.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();

						// The deselect id follows the type of the previous selection: String or
						// UUIDHist gives "xxx", Integer gives -1, and anything else gives null.
						Object idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist)
							idObj = "xxx";
						if (idSelectedObj instanceof Integer)
							idObj = -1;

						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.MpriceGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.MpriceGroup.id", idObj);

						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								(MPerspective) getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.MpriceGroup.id",
								"net.pelnono.app.pos.backoffice.tables.MpriceGroup");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if ("__MpriceGroup__ID__".equals(alias) || datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								continue;
							}
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.MpriceGroup");
							// For the other aliases, the first key of each list decides the
							// deselect id's type, using the same rule as for the main id.
							Object keyObj = datamartInstance.getPrimaryListKeys(alias).get(0);

							idObj = null;
							if (keyObj instanceof String || keyObj instanceof UUIDHist)
								idObj = "xxx";
							if (keyObj instanceof Integer)
								idObj = -1;
							
							SelectionStore.removeSelectionFromPerspectiveContext(part,
									attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part,
									attribute, idObj);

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
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass of this anonymous listener is MpriceGroupTable, so the key
				// prefix matches the one tableSettingsByUserProperties reads.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".collapsed";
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
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					// Stores position-to-column-id pairs, for example visible columns [2, 0, 1]
					// become {0=2, 1=0, 2=1}. Column ids are cast to Integer here.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}

		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// Each resize stores the new width as a string under "<class>.<columnId>.width",
				// which tableSettingsByUserProperties parses back.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Creates a new CellSetIndexedContainer on each call and stores it in the shared field. After
	 * several tables are initialised, dataRefresh updates the last one built. User column settings
	 * are applied after the container is attached.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__MPRICEGROUP__ID__",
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
	 * Applies the stored selection to the table or, when none is found, broadcasts a deselect in
	 * the same way as the value change listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MpriceGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.MpriceGroup.id");

		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// inverse lookup
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the selected row sits near the middle of the page. With index 40
					// and page length 15, the first visible row becomes 33; results of 0 or below
					// leave the scroll position unchanged.
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {

			// deselect only if something selected
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {

				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist)
					idObj = "xxx";
				if (idSelectedObj instanceof Integer)
					idObj = -1;

				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.MpriceGroup.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.MpriceGroup.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MpriceGroup.id",
						"net.pelnono.app.pos.backoffice.tables.MpriceGroup");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ("__MpriceGroup__ID__".equals(alias) || pLKs.isEmpty()) {
						continue;
					}
					DatamartPrimary pL4alias  = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "."
							+ pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent((MPerspective) getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.MpriceGroup");
					Object keyObj = pLKs.get(0);

					idObj = null;
					if (keyObj instanceof String || keyObj instanceof UUIDHist)
						idObj = "xxx";
					if (keyObj instanceof Integer)
						idObj = -1;
					
					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,
							null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute,
							idObj);

					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}

			}
		}
	}

	/**
	 * Restores column order, widths and collapsed state from the user's properties, using the same
	 * key scheme that the listeners in createTable write.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			// check for changes and if no change is needed check if positions
			// are there
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored positions are only used when their count equals the current visible column
			// count. A map where each position equals its column id means the default order, and
			// nothing is changed.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!(((Integer) visibleColumnKey).equals(colHash))) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();

						table.setVisibleColumns(visibleColumns);
					} catch (java.lang.IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// Resets the stored order to identity when the counts differ or the stored order was
			// rejected. For example, 4 stored entries against 3 visible columns become {0=0, 1=1,
			// 2=2}.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				// NumberFormatException is an IllegalArgumentException, so a malformed stored
				// width is logged and skipped as well.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (java.lang.IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed when the user collapsed it earlier or when its header
				// contains "__ID__"; the index check keeps the header lookup within the headers
				// array.
				if (collapsedColumn != null || ((Integer) propertyId >=0 && (Integer) propertyId < headers.length && headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (java.lang.IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
		
	}
	/**
	 * Tries an incremental container update with a limited cell set and falls back to renderData
	 * when there is no container or the update fails. It then reapplies the stored selection to
	 * every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// When called off a UI request, borrows the UI of the first table so that UI-bound
			// calls further on have a current UI.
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
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	@Override
	public boolean renderAllowed() {
		// Counts non-id filters and id filters that have SQL. A required non-id filter with no
		// selection clears the flag, and a later id filter with SQL sets it again. The result is
		// true only if the flag is set and at least one filter was counted.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!(filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if (!filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Pushes the new locale into the filter decorator, every table (together with a translated
		// description), every lookup, the container and the view label.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "price group"));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MpriceGroup"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// All incoming events are handled one at a time under eventSynchronizer.
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart mPart = (MPart) eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) mPart.getTransientData()
							.get("accepted_senders");
					// A SELECT is dropped when it comes from another perspective, when the part's
					// "accepted_senders" list exists and lacks the sender, or when this table sent
					// it itself.
					if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) || ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) || event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MpriceGroup"))) {
						return;
					}
					// The filter generator applies the event to its filters first; a false result
					// ends handling without rerendering.
					if (!filterGenerator.selectItem(event, getSelectById())) {
						return;
					}
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.MpriceGroup.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			case REFRESH:
				// A REFRESH is honoured only from other senders, on the UI this table was created
				// in, and for the entity topic. The datamart cache is cleared before the refresh
				// so fresh data is fetched.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MpriceGroup") && UI.getCurrent() == parentUi
						&& topic.equals("net.pelnono.app.pos.common.entities.MpriceGroup")) {
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MpriceGroup") && topic.equals("net.pelnono.app.pos.common.entities.MpriceGroup")) {
					// The cache is cleared for every SAVE or DELETE on the topic, but a refresh
					// follows only when the event's id is among the datamart's current rows.
					datamartInstance.clearCache();
					// only if this component renders an entity of this topic!
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// Matches when the topic is a dot-separated suffix of the entity name. For
				// example, topic "MpriceGroup" gives ".MpriceGroup#" and matches, while
				// "PriceGroup" gives ".PriceGroup#" and does not.
				if ("net.pelnono.app.pos.common.entities.MpriceGroup#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * lastRefresh is only read and written through these accessors in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Broadcasts a SELECT that uses the changed filter's name as its topic and carries its
	 * selected data. The table then refreshes itself with the same event; a null filter is
	 * ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.MpriceGroup");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}
}
