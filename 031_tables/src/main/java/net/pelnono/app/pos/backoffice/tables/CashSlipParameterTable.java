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

import net.pelnono.app.pos.backoffice.datamarts.CashSlipParameterDatamart;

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

public class CashSlipParameterTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables." + CashSlipParameterTable.class.getName());
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	// the lastRefresh time is used to store the time of the last refresh
	// happening on this view
	private long lastRefresh = 0;
	private Object lastOwner;
	private Object eventSynchronizer = new Object();

	// main datamart instance variable
	private CashSlipParameterDatamart datamartInstance;

	// datamartfilter Handling
	private IDatamartFilterGenerator filterGenerator;

	// flag in order to notice that more content is available
	private boolean moreToLoad = false;

	// data rendering
	private Component dataComponent;
	private boolean mustRefresh = false;

	// a map with for each attribute lookup fields needed for representation
	// in the table
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// a map which stores for each created tab sheet an array with the
	// appropriate coordinates relationship
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	// all relevant data will be stored and can be retrieved later in order to
	// avoid the
	// new execution of the datamart
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	// the tables produced by the render method will be stored here for later
	// delivery
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Will be called by the DI framework after the injections and before
	 * activation-lifecycle.
	 */
	@Inject
	public CashSlipParameterTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * The DTO container is cleared first, so a null result leaves none behind. moreToLoad is taken
	 * from the datamart after every fetch; limited=true asks for the first part only.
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
	 * Will be called whenever a view is activated by the DI framework.
	 */
	@Focus
	public void setFocus() {
		// Only the first table receives focus.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Will be called by the DI framework on creation after injection. This
	 * method is an implementation of the {@link AbstractHybridVaaclipseView}.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is assigned only in createView, so that has to have run during initView
		// before this line.
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Will be called by the DI framework on destruction. This method is an
	 * implementation of the {@link AbstractHybridVaaclipseView}.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before the view is destroyed, so no event reaches torn-down
		// components.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);

		super.destroyView();
	}

	/**
	 * Will be called by the DI framework.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);

		// init of the return list
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text filters apply after 500 ms without typing.
		tableFilterDecorator.setTextChangeTimeout(500);

		// init osbp layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// instance needed to produce results
		datamartInstance = new CashSlipParameterDatamart();
		datamartInstance.setUser(user);

		// create interaction fields for the on true implemented filters
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.CashSlipParameter showCaption", false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// init coordinate system
		coordinateSystem = new ArrayList<>();

		// init lookupfields and tabsheet coordinate system
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		initDone = true;
	}

	public void createComponents() {
		// look for the actual datamart filter values
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;

		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// && binds tighter than ||, so this reads isSelectbyid() || (getSelectById() && not
			// last). getSelectById() always returns false here, so only filters flagged
			// select-by-id of type BY_ID or BY_HISTUUID get past.
			if ((filter.isSelectbyid() || getSelectById() && filters.lastIndexOf(filter) != lastindex)
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				// look if the filter is related to the primary table of the
				// selfdatamart
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// initialize filter string - not to search by Id
						// anymore
						filter.setSql("");

						// Look, if the filter's table is the same as the
						// selection's table
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);

						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								String str = (String) idSelectedObj;
								// String and UUIDHist ids are wrapped in single quotes for the
								// filter SQL; Integer ids are used unquoted.
								filter.setSql("'" + str + "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								UUIDHist str = (UUIDHist) idSelectedObj;
								filter.setSql("'" + str.id + "'");
							} else {
								// An id of any other type leaves the filter empty but still forces
								// rendering.
								filter.setSql("");
							}
							render = true;
						}
					}
				}
			}
		}

		// getSelectById() is false, so renderAllowed() always returns true here and the cell set
		// is always fetched.
		if (render || renderAllowed()) {

			// get an initial cellset
			DerivedCellSet cellSet = getCellSet(true);
			// Returns before the data area is cleared, so the previous tables remain visible under
			// the security message.
			if(cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				// check if cellset is used for a kind of lazy loading all
				// needed data will be fetched
				if (moreToLoad) {
					// put all into a deferred loading
					Runnable backgroundFetch = new Runnable() {

						@Override
						public void run() {
							// The full result is fetched off the request thread, and each table is
							// updated inside UI.access so the session lock is held while touching
							// components.
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);				
										filterGenerator.addFilterChangeListener(CashSlipParameterTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset right away; the background fetch sets only the data, not this flag.
					moreToLoad = false;
				} else {
					// all loaded
					filterGenerator.addFilterChangeListener(this);
				}

				// Build the axis coordinate system with an start coordinate of
				// 0
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					// One zero per axis, e.g. 3 axes give [0,0,0]. createTabSheet overwrites
					// entries by axis index, so the list must have this size first.
					getCoordinateSystem().add(0);
				}

				// replace / insert the table area
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes nothing is placed, and the data area stays empty after
				// the clear above.
				if (cellSet.getAxes().size() >= 2) {

					// build the component for later placing in the layout
					// manager
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());

					if (dataComponent != null) {
						// rendered components are directly added to the layout
						// manager
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
					}

				} else {
					log.error(
							"at least 2 axes from referenced datamart " + "CashSlipParameter" + " are needed to render " + "CashSlipParameter");
				}
			} else {
				// handle cellset null
				log.error("referenced datamart " + "CashSlipParameter" + " generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
		// not needed in table view.
	}

	public void setInput(Object dto) {
		// not needed in table view.
	}

	/**
	 * Fixed to false, which disables the select-by-id paths in createComponents and renderAllowed.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("deprecation")
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		// axisNo counts the axes left. At 2 (rows and columns) a table is built. Each level above
		// adds a tab sheet over the positions of axis axisNo-1, and that axis's coordinate is set
		// to the tab number before recursing.
		if (axisNo != 2) {
			// it is not the last axis there should be more than one elements
			// generate a TABSHEET first

			// create a tabsheet for scrolling
			final Integer axis = (Integer) axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only sheets registered in tabSheets update the coordinates, so registration
					// at creation must stay.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Nested tab sheets are followed down to the innermost selected tab, whose stored
				// coordinates are used.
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

			// get the values from the axis (the columns)
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// the title for the tab is built from the captions of the
				// column members

				String title = null;

				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					}
				}

				// we are handling the tabSheet for later showing to the user
				// and handling his own tabSheet calculation
				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored per tab, e.g. with 3 axes and 4 tab positions: [0,0,0],
				// [0,0,1], [0,0,2], [0,0,3]. The tab change listener restores these into the
				// shared coordinate system.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				// recursively build the component
				component = createTabSheet(cellSet, axis);

				if (component != null) {
					// rendered components are directly added to the layout
					// manager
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
			// generate a TABLE
			return createTable(cellSet);
		}
	}

	public Component createTable(final DerivedCellSet cellSet) {

		final CellSetFilterTable table = new CellSetFilterTable();
		// The UI that built the tables. REFRESH events from another UI are ignored by comparing
		// with it.
		parentUi = UI.getCurrent();

		VerticalLayout tableLayout = new VerticalLayout();
		// init table

		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);

		// handle set for filtering
		table.setFilterDecorator(tableFilterDecorator);

		// support filter manager
		table.setFilterBarVisible(true);

		// support style manager
		table.setSelectable(true);

		// always full size
		table.setSizeFull();

		tableLayout.addComponent(table);
		tables.add(table);

		initTableData(table, cellSet);

		// input interact - put the selected id into the selection store
		// and share it with all others via the event dispatcher
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				Object msg = null, id = null;
				String target = null;

				// selection reaction
				Object value = table.getValue();

				// normally the case when there are no referenced filters
				int selection = -1;
				// The item id is used as a row index into the primary key lists, so item ids must
				// be 0-based positions in the same order as those lists. A multi-select value
				// counts only when it holds exactly one Integer; otherwise selection stays -1 and
				// the deselect branch runs.
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashSlipParameter__ID__");
				// The Filter List is empty (non referenced filter list) ;
				if (!(selection == -1) && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new one is put, for the own id and for
					// each other alias.
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.CashSlipParameter.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.CashSlipParameter.id", idObj);
					isSelected = true;

					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CashSlipParameter.id",
							"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Every other alias with keys gets its own SELECT, using the same row index
					// into that alias's key list.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__CashSlipParameter__ID__".equals(alias)
								&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							final String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}

				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.CashSlipParameter.id");
					// sonderfall, da mit Sicherheit keine Referenzen
					// selektiert sind
					// Bedeutung:
					// keine Selektion und (kein Filter oder
					// Selektion nach Filter)
					if (primaryListKeys.isEmpty() || (idSelectedObj != null && !primaryListKeys.isEmpty())) {
						MPart part = getPart();
						Object idObj = null, idObj1 = idSelectedObj;

						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CashSlipParameter.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.CashSlipParameter.id", idObj);
						isSelected = false;

						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.CashSlipParameter.id",
								"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__CashSlipParameter__ID__".equals(alias)
									&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								final String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()
										+ "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
								// Only the first key of the alias is read, and only to choose the
								// type of the replacement value. Its content is not sent.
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

								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Writes the perspective's whole selection state to the log after every change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}

		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();

				Object source = event.getSource();

				// getClass() is the anonymous listener, so getEnclosingClass() names this view.
				// The key must match the one built in tableSettingsByUserProperties, e.g. "<view
				// class>.3.collapsed".
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".collapsed";
				if (source instanceof CustomTable) {
					CustomTable tableLocal = (CustomTable) source;
					if (tableLocal.isColumnCollapsed(columnId)) {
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
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Column ids are cast to Integer, so the stored map is position to column
						// id, e.g. {0=2, 1=0, 2=1} after moving column 2 to the front.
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

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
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

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// Both id columns are looked up with collapsing enabled. The map is shared by all tables,
		// and each call replaces the entries.
		attributeLookupMap.put("__CASHSLIPPARAMETER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__CASHREGISTER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setCollapseColumn(true));
		// input the data

		log.debug("initTableData");

		// A new container is built per call, so dataSourceContainer holds only the last
		// initialised table's container.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);

		dataSourceContainer.addExtras(table);

		// expand the settings due to user needs
		tableSettingsByUserProperties(table);
	}

	public void manageSelection(CellSetFilterTable table) {
		// get primary list values
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashSlipParameter__ID__");

		// A Prio are in the selection pool all selected primaries
		MPart part = getPart();

		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.CashSlipParameter.id");

		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// selection exists and selection is referenced by itself
			Object idObj = idSelectedObj;
			int index = primaryListKeys.indexOf(idObj);

			if (index >= 0 && table.getItemIds().size() > 0) {
				// id is visible - table can be focused
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the selected row sits near the middle of the page. With page
					// length 15 and index 40, the first visible row becomes 33; indexes up to 7
					// leave the scroll position unchanged.
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			// no prior selection exists
			if (primaryListKeys.isEmpty() || idSelectedObj != null && !primaryListKeys.isEmpty()) {
				// The Filter List is empty (non referenced filter list) ;
				Object idObj = null, idObj1 = idSelectedObj;

				// The replacement keeps the type family of the old selection: a fixed String for
				// String or UUIDHist ids, -1 for Integer ids, and null for anything else,
				// including no selection.
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.CashSlipParameter.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.CashSlipParameter.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashSlipParameter.id",
						"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__CashSlipParameter__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						final String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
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

						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}

	}

	/**
	 * Handle table settings due to user options
	 * 
	 * @param table
	 */
	@SuppressWarnings("boxing")
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// evaluate user's properties -

		// the new settings order, which was defined by the user via table - but
		// stored
		// in the user properties
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();

			// A stored order is applied only when it covers exactly as many columns as are visible
			// now. Otherwise, or when applying fails, the stored positions are reset to the
			// identity order.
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
					// only in case of a differentOrder map we change the table
					// settings itself
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// the visible columns format is somehow wrong
						resetStoredPositions = true;
					}
				}
			}

			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());

				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// Identity order, e.g. three columns give {0=0, 1=1, 2=2}.
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// define the width settings by user property for existing columns
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// NumberFormatException extends IllegalArgumentException, so a non-numeric
					// stored width is logged and skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		String[] headers = table.getColumnHeaders();

		// collapse columns for _ID columns and also based on user settings
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// Only the presence of the stored property counts, not its value. The collapse
				// listener removes it on expand, so presence means collapsed. Column ids are cast
				// to int, and the range check keeps the headers lookup in bounds.
				if (collapsedColumn != null
						|| (int) propertyId >= 0 && (int) propertyId < headers.length
								&& headers[(int) propertyId].contains("__ID__")) {
				table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * The method refreshes all data within the view
	 * 
	 * @param event
	 *            - the triggering event, may be null
	 */
	public void dataRefresh(EventDispatcherEvent event) {

		// While a row is selected here, refreshes triggered from another perspective are ignored.
		// A null event or perspective still refreshes.
		if (isSelected && event != null && event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {

			// Off a request thread there is no current UI. The first table's UI is taken before
			// any container is touched.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// An incremental update is tried first; without a container, or when the update fails,
			// the whole view is rebuilt.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}

			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// may occur if the datamart was not able to refresh the data
			// any information will be logged

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionDetails = sw.toString();

			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Checks if all mandatory filters are set and SelectById filter equals
	 * selfFilter.
	 * 
	 * @return true if rendering is allowed.
	 */
	public boolean renderAllowed() {
		// With select-by-id, every non-id filter counts. A non-optional filter with no selection
		// blocks rendering, but any id filter that has SQL resets the flag to true, whatever came
		// before. At least one counted filter is needed.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() != DatamartFilter.FilterType.BY_ID
						&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if ((filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
					cnt++;
					allOptionalOrSet = true;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {

		// Locale events before createView has run are ignored, since decorator, tables and layout
		// do not exist yet.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// set this locale also for table header filter updates whenever the
			// locale of the user will be set
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashSlipParameter"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Events are handled one at a time per view.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {

			case SAVE:
			case DELETE:
				// Own events are skipped. The cache is cleared for any foreign change on either
				// entity, but data is reloaded only when the changed id is part of the current
				// result.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipParameter")
						&& (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")
								|| topic.equals("net.pelnono.app.pos.common.entities.CashSlipParameter"))) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}

				break;

			case REFRESH:
				// Here we configure the tables datamarts we are interested
				// in
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipParameter")
						&& UI.getCurrent() == parentUi
						&& (topic.equals("net.pelnono.app.pos.common.entities.CashRegister")
								|| topic.equals("net.pelnono.app.pos.common.entities.CashSlipParameter"))) {
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;

			case FINISHED:
				// reaction on data change from main perspective
				if ("net.pelnono.app.pos.common.entities.CashRegister#"
						.endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.CashSlipParameter#"
								.endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;

			case SELECT:
				// ONLY from the own FilterPerspective
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {

					// Accepted senders come from the active part's transient data; null accepts
					// every sender.
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = ((ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData()
							.get("accepted_senders"));
					// Do not handle the event due to different perspectives
					// or not selected within the binding list
					if ((event.getPerspective() == null
							|| (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts == null || (allowedSenderParts.contains(event.getSender())))
									|| allowedSenderParts == null)) {

						// ignore self events
						if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipParameter")) {

							// The filter is updated for any matching selection, but a rebuild
							// follows only for the two id topics.
							boolean selectDone = filterGenerator.selectItem(event, getSelectById());
							if (selectDone) {
								Boolean isTrue = false;

								isTrue = isTrue
										|| topic.equals("net.pelnono.app.pos.common.entities.CashRegister.id");
								isTrue = isTrue
										|| topic.equals("net.pelnono.app.pos.common.entities.CashSlipParameter.id");

								if (isTrue) { // on sending a Selection
									// event it came to a render action
									log.debug("case SELECT - sender:{}", event.getSender());
									renderData();
								}
							}
						}
					}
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
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// The filter change is broadcast as a SELECT under the filter's name, then the view
			// refreshes itself. Its own SELECT is ignored by the sender check in receiveEvent.
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.CashSlipParameter");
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
