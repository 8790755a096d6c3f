/*
 * Shows the rows of the DrawerCloseSelection datamart as filterable Vaadin tables inside an
 * Eclipse e4 view, and links the chosen CashDrawerClose id to the rest of the perspective.
 * createView builds the layout, the filter generator and the shared maps. activate then registers
 * the view as a locale, event and filter listener, which needs the filter generator from
 * createView. createComponents fills select-by-id filters from the perspective's SelectionStore
 * and fetches a limited cell set. It then builds nested tab sheets for axes beyond the second,
 * with a table at each leaf, and loads the remaining rows on a background thread. Table selections
 * are written to SelectionStore and sent as SELECT events, and incoming events on the cash drawer
 * entities trigger dataRefresh or renderData.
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

import net.pelnono.app.pos.backoffice.datamarts.DrawerCloseSelectionDatamart;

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
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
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

public class CloseSelectionTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The "tables." prefix puts this logger under a common category, so logging for table views
	 * can be configured in one place.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CloseSelectionTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing before then, because the
	 * decorator, maps and layout manager do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * True after this table published a real selection and false after it published a deselect;
	 * dataRefresh uses it to ignore events from other perspectives while a row is selected here.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events that arrive while
	 * another UI is current are skipped.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object that receiveEvent holds, so events are handled one at a time even when the
	 * dispatcher calls in from several threads.
	 */
	private Object eventSynchronizer = new Object();
	private DrawerCloseSelectionDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after every getCellSet call; true means the limited result was cut
	 * short and createComponents must fetch the rest.
	 */
	private boolean moreToLoad = false;
	/**
	 * Root of the rendered data (a tab sheet, or the layout around a single table), kept so it can
	 * be taken out of the data area before the next render.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Column formatting rules keyed by datamart column name; initTableData refills it before each
	 * container is built.
	 */
	private HashMap<String, org.eclipse.osbp.xtext.table.common.PropertyLookup> attributeLookupMap;

	/**
	 * For each tab sheet, one coordinate vector per tab in tab order, so that a tab's position
	 * indexes the coordinates it stands for.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the table initialized last; dataRefresh first tries to update this one in place
	 * before it falls back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every leaf table of the current render; it is cleared at the start of each createComponents
	 * and read by focus, refresh, locale and background-load code.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	
		/**
		 * One decorator is shared by all tables, so a locale change reaches every filter bar
		 * through a single call.
		 */
		private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public CloseSelectionTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);

	}

	/**
	 * One entry per cell set axis; entries from index 2 up hold the tab position chosen on that
	 * axis. The same list instance goes to each CellSetIndexedContainer, so it is always changed
	 * in place (clear, set, addAll) and never replaced.
	 */
	private ArrayList<Integer> coordinateSystem;

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * operativeDtoContainer is reset before the query, so a null result leaves it null instead of
	 * keeping stale DTOs. With limited true only the first chunk is read, and moreToLoad tells the
	 * caller whether a full fetch is still needed.
	 */
	public org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	private org.eclipse.osbp.ui.api.layout.IViewLayoutManager layoutManager;

	@Focus
	public void setFocus() {
		// Only the first table gets focus; before any render the list is empty and nothing
		// happens.
		if (tables != null && !tables.isEmpty())
			tables.get(0).focus();
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is created in createView, so that method must have run before activate
		// reaches this line.
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		
				// Registers this view as the IE4Table of its context, so other parts can look it
				// up there.
				getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new org.eclipse.osbp.xtext.table.common.TableFilterDecorator(dslMetadataService, user.getLocale()); 
		// Filter text typed into a table's filter bar takes effect after a 500 ms pause, not on
		// every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		// The layout manager must be initialized before createUIFilters, which places the filter
		// fields into its layout.
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new DrawerCloseSelectionDatamart();
		// The datamart receives the user before the filter generator is built from it.
		datamartInstance.setUser(user);

		// Whether filter captions are shown comes from the "Userinterface" configuration; it is
		// false when nothing is configured.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.CloseSelection showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, org.eclipse.osbp.xtext.table.common.PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	/**
	 * Works in three steps: it copies perspective selections into id filters, checks whether
	 * rendering may go ahead, and then rebuilds the data area from a limited cell set.
	 */
	public void createComponents() {
		boolean render = false;

		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : filters) {
			// if selectbyId is set, but not used, because another selectById
			// filter was changed, then reset this selectById sql text
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				// Only id filters (BY_ID, BY_HISTUUID) are rewritten. Their SQL is cleared and
				// then set from the SelectionStore entry "entity.attribute" of each primary whose
				// entity name ends with "." plus the filter's entity name.
				if ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// The stored id is turned into an SQL literal: Integer 42 becomes
								// 42, String abc becomes 'abc', a UUIDHist becomes its quoted id
								// field, and any other type leaves the SQL empty.
								if (idSelectedObj instanceof Integer)
									filter.setSql(((Integer) idSelectedObj).toString());
								else if (idSelectedObj instanceof String)
									filter.setSql("'" + (String) idSelectedObj + "'");
								else if (idSelectedObj instanceof UUIDHist)
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								else
									filter.setSql("");
								// Any selection found forces a render, even when renderAllowed
								// would refuse.
								render = true;
							}
						}
					}
				}
			}
		}

		if (!render && !renderAllowed())
			return;

		// A null cell set is shown as a security message. The data area is not cleared first, so
		// whatever was rendered before stays next to the prompt.
		final DerivedCellSet cellSet = getCellSet(true);
		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}

		layoutManager.getDataArea().removeAllComponents();
		this.getCoordinateSystem().clear();
		tables.clear();
		if (cellSet != null) {
			// The limited rows are shown at once. A new thread then loads all rows and, through
			// UI.access, loads them into every table and restores its selection.
			if (moreToLoad) {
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
									filterGenerator.addFilterChangeListener(CloseSelectionTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// Cleared right after the thread starts; the next getCellSet call sets it again
				// from the datamart.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// Starts every axis coordinate at 0, so coordinateSystem has as many entries as the
			// cell set has axes before createTabSheet sets them.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				this.getCoordinateSystem().add(0);
			}

			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// Axes 0 and 1 form a table's rows and columns, so with fewer than two axes nothing is
			// added and the data area stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart "
						+ "DrawerCloseSelection are needed to render CloseSelection");
				return;
			}

			// The axis count starts the recursion: two axes give a single table, three give a tab
			// sheet over axis 2 with one table per tab.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				// preselect the first row of each table
				UI.getCurrent().access(new Runnable() {
					@Override
					public void run() {
						for (CellSetFilterTable table : tables) {
							List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerClose__ID__");
							if (!primaryListKeys.isEmpty()) {
								 table.setValue(0);										
								 table.sanitizeSelection();
							}												
						}
					}
				});
			}
		}
		else log.error("referenced datamart DrawerCloseSelection generates no results");

	}


	@Override
	public void setEnableManualInput(boolean manualInput) {
		//empty implementation
	}

	@Override
	public void setInput(Object dto) {
		//empty implementation
	}
	
			/**
			 * Always true, so the select-by-id handling in createComponents, renderAllowed and
			 * receiveEvent is always active.
			 */
			private boolean getSelectById() {
		return true;
	}

	public org.eclipse.osbp.runtime.common.session.ISession getSession() {
		// Looks up the session in the injected context, not in the view context that createView
		// uses.
		org.eclipse.osbp.runtime.common.session.ISession session = (org.eclipse.osbp.runtime.common.session.ISession) eclipseContext
				.get(org.eclipse.osbp.runtime.common.session.ISession.class);
		return session;
	}

	/**
	 * dimension is the number of axes still to lay out. At 2 it returns a table; otherwise it
	 * builds a tab sheet over axis dimension-1 with one tab per position and recurses with that
	 * axis. With four axes you get a tab sheet over axis 3, whose tabs hold tab sheets over axis
	 * 2, whose tabs hold tables.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer dimension) {
		Component component = null;
		/*
		 * If dimension is 2 no more tabSheets to create
		 */
		if (dimension != 2) {
			/*
			 * Set tabSheet for next axis
			 */
			final Integer axis = dimension - 1;
			/*
			 * Create new tabSheet
			 */
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only registered tab sheets are handled; the shared coordinate list gets the
					// stored vector of the innermost selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// Nested tab sheets are followed down through their selected tabs. At a tab
					// sheet whose selected tab is not a tab sheet, that tab's position picks the
					// stored coordinate vector.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});

			/*
			 * Add tab sheet to collection
			 */
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			/*
			 * Get all positions of an axis for tab sheet
			 */
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			/*
			 * Create tabs
			 */
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The title joins the translated captions of the position's members with " / ", so
				// members A and B give "A / B"; a position without members leaves the title null.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored, so later changes to the shared list do not alter this tab's
				// coordinates.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// coordinateSystem already holds this tab's position on this axis, so the nested
				// tab sheet or table is built for these coordinates.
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

	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// parentUi is taken here so receiveEvent can tell later whether a REFRESH arrives in the
		// UI that owns these tables.
		parentUi = com.vaadin.ui.UI.getCurrent();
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
		
		// The table is wrapped in a layout, and that layout is returned; the table itself is
		// recorded in tables.
		tableLayout.addComponent(table);
		tables.add(table);

		// Data is bound before the listeners are attached.
		initTableData(table, cellSet);
		
						table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;

				// The selected row index comes from an Integer value or from a collection holding
				// exactly one Integer; any other value leaves selection at -1.
				Object value = table.getValue();
				int selection = -1;
				if ( value instanceof Integer )
					selection = ( (Integer) value);
				else
				if ((value instanceof Collection<?>) && (((Collection<?>) value).size()==1)) {
					value = ((Collection<?>) value).iterator().next();
					if ( value instanceof Integer )
						selection = ( (Integer) value);
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerClose__ID__");
				// Row indexes match positions in the key list, so selecting row 3 publishes
				// primaryListKeys.get(3) as the CashDrawerClose id.
				if ((selection != -1) && (!primaryListKeys.isEmpty())) {

					MPart part = getPart();
					Object idObj  = primaryListKeys.get(selection);
					// The old entry is removed before the new one is put, so the store holds only
					// the current id.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt =
							new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									"net.pelnono.app.pos.common.entities.CashDrawerClose.id",
									"net.pelnono.app.pos.backoffice.tables.CloseSelection");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

				} else {

					/*
					 * deselect handling due to no primary list field set by most
					 * top operative class anymore (e.g. decoupled filters), but
					 * either the one has a real selection or no other tab has a
					 * primary list field set
					 */
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CashDrawerClose.id");
					// The deselect is published only when this datamart has no keys, or when a
					// stored selection exists that needs to be cleared.
					if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
						/*
						 * no selection in valuechangelistener for deselect in
						 * client table
						 */
						MPart part = getPart();
						Object idObj = null;
						// The deselect marker matches the type of the old id: "xxx" for String or
						// UUIDHist ids, -1 for Integer ids, null otherwise.
						if ((idSelectedObj instanceof String) || (idSelectedObj instanceof UUIDHist))
							idObj = "xxx";
						if ((idSelectedObj instanceof Integer))
							idObj = -1;
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt =
								new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										"net.pelnono.app.pos.common.entities.CashDrawerClose.id",
										"net.pelnono.app.pos.backoffice.tables.CloseSelection");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				// Logs the perspective's selection state after every value change, whichever
				// branch ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The enclosing class of this listener is CloseSelectionTable, so the key matches
				// the one tableSettingsByUserProperties reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true" and expanding removes the property, so the
						// presence of the key alone means collapsed.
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

				if (source instanceof org.eclipse.osbp.xtext.table.common.CellSetFilterTable) {
					// Stores a map from display position to column id; visible columns [2, 0, 1]
					// are stored as {0=2, 1=0, 2=1}.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((org.eclipse.osbp.xtext.table.common.CellSetFilterTable) source)
							.getVisibleColumns();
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

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The width is stored as a string under "<class>.<columnId>.width" and parsed back
				// in tableSettingsByUserProperties.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Rebuilds the column lookups and binds a new container to the table, replacing
	 * dataSourceContainer. User settings are applied last, once the container has given the table
	 * its columns.
	 */
	public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
		// The three id columns are collapsed by default.
		attributeLookupMap.put("__CASHDRAWERCLOSE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		attributeLookupMap.put("__CASHDRAWERDAY__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		attributeLookupMap.put("__CASHDRAWER__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		
			// CLOSINGTIME is shown with the MEDIUMDATELONGTIME format and keeps its label.
			attributeLookupMap.put("CLOSINGTIME", new PropertyLookup(themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setFormat("MEDIUMDATELONGTIME").setHideLabel(false)
				.setCollapseColumn(false));
		
		
		
			log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet,
				coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the table selection from the stored CashDrawerClose id, whose index in the key list
	 * is the row id. Otherwise it publishes deselects for this entity and for every other primary
	 * alias that has keys.
	 */
	public void manageSelection(CellSetFilterTable table) {

		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashDrawerClose__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id");
		if ((idSelectedObj != null) && (!primaryListKeys.isEmpty())) {

			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits near the middle of the page: index 40
						// with page length 15 gives first item 33. A result of 0 or less leaves
						// the scroll position as it is.
						int newIndex = index - (pl / 2);
						if (newIndex > 0)
							table.setCurrentPageFirstItemIndex(newIndex);
					}
					table.sanitizeSelection();
				}
			}

		} else {
			/*
			 * deselect handling due to no primary list field set by most top
			 * operative class anymore (e.g. decoupled filters), but either the
			 * one has a real selection or no other tab has a primary list field
			 * set
			 */
			if ((primaryListKeys.isEmpty()) || (idSelectedObj != null)) {
				/*
				 * no selection in valuechangelistener for deselect in client
				 * table
				 */
				Object idObj = null;
				if ((idSelectedObj instanceof String) || (idSelectedObj instanceof UUIDHist))
					idObj = "xxx";
				if ((idSelectedObj instanceof Integer))
					idObj = -1;
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashDrawerClose.id", idObj);
				EventDispatcherEvent evnt =
						new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.CashDrawerClose.id",
								"net.pelnono.app.pos.backoffice.tables.CloseSelection");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);

				/*
				 * look up possibly hidden tabs to clear selection too
				 * 
				 */
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ((!"__CashDrawerClose__ID__".equals(alias)) && (!pLKs.isEmpty())) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.CloseSelection");
						Object firstKey = pLKs.get(0);
						idObj = null;
						if ((firstKey instanceof String) || (firstKey instanceof UUIDHist))
							idObj = "xxx";
						if ((firstKey instanceof Integer))
							idObj = -1;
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
	 * Applies the user's saved column order, widths and collapse state to a freshly bound table.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		// COLUMN REORDERING
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// Without a saved map nothing is reordered or stored here.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The saved order is used only when it covers exactly the current number of visible
			// columns. Otherwise resetStoredPositions stays true and an identity map such as {0=0,
			// 1=1, 2=2} is saved over it.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// An entry whose key equals its value means that position is unchanged; one
					// mismatch is enough to apply the saved order.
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
						// If the table rejects the saved column ids, the stored order is
						// overwritten with the identity map.
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// COLUMN WIDTHS
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				// A width that is not a number throws NumberFormatException, which is an
				// IllegalArgumentException, so it is logged and that column keeps its width.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// COLUMN COLLAPSING
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// Property ids are used as Integer column indexes into the headers. A column is
				// collapsed when a saved collapse key exists or its header contains "__ID__".
				if (collapsedColumn != null || (((Integer)propertyId >= 0 && (Integer)propertyId < headers.length) && headers[(Integer)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}


	/**
	 * Skips the refresh when this table holds a selection and the event comes from another
	 * perspective. Otherwise it updates in place, or calls renderData when the container is
	 * missing or refuses the update, and then restores every table's selection.
	 */
	public void dataRefresh(final EventDispatcherEvent event) {
		if (!(isSelected && event != null && event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective()))) {
			try {
				// When called from a thread without a current UI, the first table's UI is made
				// current for the work that follows.
				if (UI.getCurrent() == null) {
					for (CellSetFilterTable table : tables) {
						UI.setCurrent(table.getUI());
						break;
					}
				}
				// try to update container with new data
				if (dataSourceContainer == null
						|| !dataSourceContainer.updateContainer(getCellSet(true))) {
					// do a full refresh
					log.debug("cannot update container - full refresh");
					renderData();
				}

				for (CellSetFilterTable table : tables) {
					manageSelection(table);
				}

			} catch (Exception e1) {
				// Errors are logged with their full stack trace, and the refresh ends without
				// rethrowing.
				StringWriter sw = new StringWriter();
				e1.printStackTrace(new PrintWriter(sw));
				String exceptionDetails = sw.toString();
				log.error("table data refresh:{}", exceptionDetails);
			}
		} else {
			log.debug("ignore refresh from different perspective due to selection");
		}
	}

	/**
	 * Id filters count only once their SQL is set. Other filters always count and block rendering
	 * if they are required and empty. A lone BY_ID filter with empty SQL gives cnt 0, so nothing
	 * renders until a selection arrives.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))&& !filter.getSql().isEmpty()) {
						/*
						 * the selectById filter are processed similar to required
						 * filter if they are set
						 */
						allOptionalOrSet = true;
						cnt++;
					}
				} else {
					cnt++;
					if (!filter.isOptional() && (filter.getSelectedData().isEmpty()))
						allOptionalOrSet = false;
				}
			}
			if (!(allOptionalOrSet && (cnt > 0)))
				return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables)
				table.setLocale(locale);
			for (String key : attributeLookupMap.keySet())
				attributeLookupMap.get(key).setLocale(locale);
			if (dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);
			// The view label is translated again with the new locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CloseSelection"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case REFRESH:
				// Refreshes sent by this view, or arriving while another UI is current, are
				// ignored.
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CloseSelection")
				|| (UI.getCurrent() != parentUi)) break;
				if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer") || topic.equals("net.pelnono.app.pos.common.entities.CashDrawerClose") || topic.equals("net.pelnono.app.pos.common.entities.CashDrawerDay")) {
					// The datamart cache is cleared before the refresh, so the query reads current
					// data.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CloseSelection")) break;
				if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer") || topic.equals("net.pelnono.app.pos.common.entities.CashDrawerClose") || topic.equals("net.pelnono.app.pos.common.entities.CashDrawerDay")) {
					datamartInstance.clearCache();
					// The cache is cleared for any save or delete on these entities, but a refresh
					// runs only when the changed id is among the datamart's rows.
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
						break;
					}
				}
				break;
			case FINISHED:
				// The topic is checked with "." and "#" around it, so "entities.CashDrawer"
				// matches only the CashDrawer entry and not CashDrawerClose.
				if ("net.pelnono.app.pos.common.entities.CashDrawer#".endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.CashDrawerClose#".endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.CashDrawerDay#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);

				if (perspective != null) {
					MPart part = (MPart) eclipseContext.getActive(MPart.class);

					// The active part may list the senders it accepts in its transient data under
					// "accepted_senders"; without such a list every sender is accepted.
					@SuppressWarnings("unchecked") ArrayList<String> allowedSenderParts = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");
					if (((event.getPerspective() == null) || ((perspective != null) && (event.getPerspective().equals(perspective))))
							&& ((allowedSenderParts == null) || (allowedSenderParts.contains(event.getSender())))) {
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CloseSelection")) break;
						// A render happens only when the filter generator accepts the event and
						// the topic is one of the three entity id attributes.
						if (filterGenerator.selectItem(event,getSelectById())) {
							Boolean isTrue = false;

							isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer.id")
										);
							isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.CashDrawerClose.id")
										);
							isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.CashDrawerDay.id")
										);

							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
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
		// A changed filter is broadcast as a SELECT event named after the filter and then applied
		// here. This view's own sender name makes its receiveEvent skip the echo.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.CloseSelection");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * lastRefresh is read and written only through these two accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


}
