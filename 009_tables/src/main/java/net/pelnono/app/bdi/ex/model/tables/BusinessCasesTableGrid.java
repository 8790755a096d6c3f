/*
 * Shows business cases in an info grid inside an Eclipse e4 workbench view, filtered to the
 * interchange head that is currently selected. createView sets up the layout manager, filter
 * decorator and toolbar. createComponents then places an injected SingleInfoGridComponent in the
 * data area. receiveEvent is registered in activate and removed in deactivate. In it, SELECT
 * events swap the grid's owner filter, REFRESH, SAVE and DELETE events reload the grid, and this
 * view's toolbar ACTION events export tables or render a report PDF on a background thread for
 * download.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.BusinessCasesTableToolbarToolbar;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessCasesTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + BusinessCasesTableGrid.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, tables, lookup map and layout manager it uses are still null.
	 */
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

	private long lastRefresh = 0;

	/**
	 * Value that the owner filter compares headEntry.id against: the id from the last accepted
	 * SELECT event, or the placeholder "xxx" when there is none.
	 */
	private Object lastOwner;

	/**
	 * Lock object that makes receiveEvent handle one event at a time for this instance.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	private SingleInfoGridComponent grid;

	/**
	 * Grid currently placed in the data area; createComponents removes it before adding a new one.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	@SuppressWarnings("unused")
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView; each export action and localeChanged iterate over it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Written by the report render thread and read by the stream resource when the user downloads.
	 */
	private ByteArrayInputStream pdfStream = null;

	/**
	 * Random per view instance, so ACTION events from this view's toolbar can be told apart from
	 * those of other toolbars.
	 */
	private String toolbarUUID;

	private BusinessCasesTableToolbarToolbar toolbarClass;

	/**
	 * Most recently started render thread, kept so the dialog's Close button can stop it while it
	 * is alive.
	 */
	private Thread reportPDFRendererThread;

	/**
	 * Non-null while the download dialog is open; DOWNLOAD_REPORT ignores requests while it is
	 * set, and the close listener resets it.
	 */
	private Window pdfRenderWindow;

	@Inject
	public BusinessCasesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Returns null for every value of limited and leaves operativeDtoContainer null, because the
	 * branch that would copy the container is only taken for a non-null cell set.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// no cell set source is configured for this grid
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs initView before registering as locale listener and event receiver; deactivate
	 * unregisters both before calling destroyView.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);

		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {

		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context so that other code can look it up.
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
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// A new UUID on each createView call, shared with the toolbar so that the toolbar's ACTION
		// events carry it as their topic.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new BusinessCasesTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;
	}

	/**
	 * Removing the old grid first keeps repeated calls from stacking grids; an expand ratio of 1
	 * lets the new grid take the remaining space.
	 */
	public void createComponents() {

		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
		// nothing to do for this grid
	}

	public void setInput(Object dto) {
		// nothing to do for this grid
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);

		return session;
	}

	/**
	 * Builds a child context holding the locale, grid source id, selection events, optional input
	 * data and owner filter, then has SingleInfoGridComponent injected from it, so these values
	 * stay local to the grid.
	 */
	public Component createDtoGrid() {

		IEclipseContext childContext = eclipseContext.createChild();

		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.BusinessCasesTableGrid");
		// Keyed by topic; the LinkedHashMap keeps the business case entry ahead of the interchange
		// head entry.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs reach the grid only when the task's operative DTO type is the business
		// case DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_BusinessCaseDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// Ensures the owner filter never compares against null, so a grid built before any SELECT
		// uses the placeholder.
		if (lastOwner == null) // placeholder owner until a head entry is selected
			lastOwner = "xxx";
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));

		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				PropertyLookup lookup = attributeLookupMap.get(key);
				lookup.setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The caption is translated again with the new language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "BusinessCasesTable"));

		}
	}

	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// SELECT events are handled only when a perspective is present in this view's
				// context.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart activePart = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData()
							.get("accepted_senders");
					// Drops the event when it names a perspective other than this one, or when the
					// active part lists accepted senders and the event's sender is not among them;
					// without an accepted_senders list any sender passes.
					if (event.getPerspective() != null && !(perspective == null || (perspective != null
							&& event.getPerspective().equals(perspective)))
							|| !(allowedSenderParts == null || (allowedSenderParts != null
									&& allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
						break;
					}

					// no data
					if (!event.getData().containsKey(EventDispatcherDataTag.ID)
							// self published
							|| event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.BusinessCasesTable")
							|| !"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						break;
					}
					Compare.Equal equal = null;
					Filter f = null;
					Object id = null;
					Object dto = null;
					id = event.getData().get(EventDispatcherDataTag.ID);
					dto = event.getData().get(EventDispatcherDataTag.DTO);
					// A null id selects nothing, so the placeholder is used; an id of 42 yields
					// the filter headEntry.id = 42.
					if (id == null) {
						// no reference
						lastOwner = "xxx";
						equal = new Compare.Equal("headEntry.id", lastOwner);
					} else {
						lastOwner = id;
						equal = new Compare.Equal("headEntry.id", lastOwner);
					}
					// If the grid is not built yet, lastOwner is still updated, so the next
					// createDtoGrid starts with this filter.
					if (grid != null) {
						grid.setContainerOwnerFilter(equal);
					}
				}
				break;

			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent from this view's own table are skipped; for business case events
				// from other senders, the grid reloads unless isSelected returns true for the
				// command.
				if (!(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.BusinessCasesTable"))) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase")) {
						if (grid != null) {
							if (!grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;

			case ACTION:
				// Only ACTION events whose topic is this view's toolbar UUID are handled.
				if (toolbarUUID.equals(topic)) {
					if (!event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
						break;
					}
					Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
					// Button ids that are not TableActionEnum values are ignored.
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						case EXPORT_EXCEL:
							// One export per table, with the layout caption as title and collapsed
							// columns left out; EXPORT_CSV and EXPORT_PDF below do the same with
							// their own exporter.
							for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for (CellSetFilterTable table : tables) {
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for (CellSetFilterTable table : tables) {
								PdfExport pdfExport = new PdfExport(table, themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						case DOWNLOAD_REPORT:
							// A second download request is ignored while the dialog from an
							// earlier one is still open.
							if (pdfRenderWindow != null) {
								break;
							}

							// The report name from the STRING tag is used for the registry lookup,
							// the button caption and the file name.
							String reportName = (String) event.getData().get(EventDispatcherDataTag.STRING);
							final IReportRegistration registration = ReportRegistrationServiceBinder
									.getReportRegistrationService(reportName);

							pdfRenderWindow = new Window();
							// Clearing the field on close lets the next DOWNLOAD_REPORT open a new
							// dialog.
							pdfRenderWindow.addCloseListener(e -> pdfRenderWindow = null);
							Button downloadButton = new Button(
									dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " "
											+ reportName + ".pdf");
							Label progressLabel = new Label(
									dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")
											+ "...");

							ProgressBar progressBar = new ProgressBar();
							progressBar.setIndeterminate(true);

							// Captured on the request thread because UI.getCurrent is
							// thread-bound; the render thread uses it for ui.access.
							final UI ui = UI.getCurrent();
							Runnable r = new Runnable() {

								@Override
								public void run() {
									try {
										VerticalLayout vl = new VerticalLayout();

										RuntimeBaseReport newInstance = registration
												.instantiateReport(vl, eclipseContext, getApplication(),
														dslMetadataService, themeResourceService, user);
										// If the report's id filters cannot be reset, the dialog
										// is closed, a warning is shown, and the return skips the
										// download setup.
										if (!newInstance.resetIdFilters()) {
											ui.access(() -> {
												if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
													pdfRenderWindow.close();
												}
												OurNotification.show("preparing for download failed",
														"preparing report for download failed",
														OurNotification.Type.WARNING_MESSAGE, reportName);
											});
											return;
										}
										// Each file name gets the current time in milliseconds,
										// for example "Report_1234.pdf" for a report named Report
										// at millisecond 1234.
										FileDownloader fileDownloader = new FileDownloader(new StreamResource(
												newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {

											@Override
											public DownloadStream getStream() {
												// This reads the pdfStream field when the download
												// is requested, not when the resource is built. So
												// it serves the PDF assigned below.
												DownloadStream ds = new DownloadStream(pdfStream, getMIMEType(),
														getFilename());
												ds.setBufferSize(getBufferSize());
												ds.setCacheTime(getCacheTime());
												return ds;
											}

										});
										pdfStream = newInstance.getPDF();
										// Back on the UI, this attaches the downloader to the
										// button, enables it, and swaps the progress bar for the
										// ready label.
										ui.access(() -> {
											fileDownloader.extend(downloadButton);
											progressLabel.setValue(dslMetadataService
													.translate(user.getLocale().toLanguageTag(), "Ready to download"));
											downloadButton.setEnabled(true);
											progressBar.setVisible(false);
										});
									} finally {
										try {
											if (pdfStream != null) {
												pdfStream.close();
											}
										} catch (Exception e) {
										}
									}
								}
							};
							// The download button stays disabled until the render thread enables
							// it inside ui.access.
							downloadButton.setEnabled(false);

							Button closeButton = new Button(
									dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
							closeButton.addClickListener(new Button.ClickListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void buttonClick(ClickEvent event) {
									// The window is closed in finally whether or not stopping the
									// thread throws; a ThreadDeath is logged and rethrown.
									try {
										if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
											reportPDFRendererThread.stop();
										}
									} catch (ThreadDeath td) {
										log.info("ThreadDeath exception caught");
										throw td;
									} finally {
										pdfRenderWindow.close();
									}
								}
							});

							// The dialog shows a progress row above a row holding the download and
							// close buttons.
							HorizontalLayout hl1 = new HorizontalLayout();
							hl1.setMargin(true);
							hl1.addComponent(progressBar);
							hl1.addComponent(progressLabel);
							hl1.setSpacing(true);
							HorizontalLayout hl2 = new HorizontalLayout();
							hl2.setMargin(true);
							hl2.addComponent(downloadButton);
							hl2.addComponent(closeButton);
							VerticalLayout vl = new VerticalLayout();
							vl.setMargin(true);
							vl.addComponent(hl1);
							vl.addComponent(hl2);
							pdfRenderWindow.setContent(vl);

							// The dialog is shown before the render thread starts, so its progress
							// row is visible while rendering runs.
							UI.getCurrent().addWindow(pdfRenderWindow);
							pdfRenderWindow.center();
							pdfRenderWindow.bringToFront();

							// The thread is kept in a field so the Close button can stop it.
							reportPDFRendererThread = new Thread(r);
							reportPDFRendererThread.start();

							OurNotification.show("preparing for download", "preparing report for download",
									OurNotification.Type.TRAY_NOTIFICATION, reportName);
							break;

						default:
							break;
						}
					}

				}

				break;

			default:
				break;
			}
		}
	}

	/**
	 * lastRefresh is only read and written through these protected accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
