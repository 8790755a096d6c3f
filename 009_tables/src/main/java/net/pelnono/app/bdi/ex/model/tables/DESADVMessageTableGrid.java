/*
 * Hosts a Vaadin info grid inside an Eclipse e4 part, listing BID_DESADVMessage rows filtered to
 * one owning interchange head, and answers event dispatcher traffic for it. The lifecycle runs
 * from injection to activate, which registers locale and event listeners; then createView builds
 * the layout, filter decorator and toolbar, and createComponents builds the grid through
 * createDtoGrid with a child context. receiveEvent, serialized on eventSynchronizer, does three
 * jobs: it moves the owner filter on interchange head selections, it reloads data on refresh, save
 * or delete events, and it handles this view's toolbar actions. Those actions are table exports
 * and a PDF report rendered on a background thread into a popup window. The fields lastOwner,
 * grid, pdfRenderWindow and pdfStream carry state across these calls.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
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

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.DESADVTableToolbarToolbar;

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

public class DESADVMessageTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger category is this class's fully qualified name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(DESADVMessageTableGrid.class.getName()));

	/**
	 * Set to true only as the last step of createView; localeChanged does nothing until then,
	 * because the decorator, lists and layout manager it touches are built there.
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
	private long lastRefresh = 0l;
	/**
	 * Id of the interchange head the grid is currently filtered by, or the string "xxx" when none
	 * is selected; createDtoGrid reads it so a rebuilt grid keeps the last owner filter.
	 */
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Written by the report render thread and served by the download resource's getStream
	 * override.
	 */
	private ByteArrayInputStream pdfStream = null;
	private String toolbarUUID;

	private DESADVTableToolbarToolbar toolbarClass;

	/**
	 * The current background report renderer; the popup's Close button stops it if it is still
	 * alive.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report popup is open; DOWNLOAD_REPORT returns early in that case, and the
	 * window's close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

	/**
	 * Constructed by e4 injection; all arguments go straight to the hybrid view superclass.
	 */
	@Inject
	public DESADVMessageTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {

		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/*
	 * No cell set backs this grid, so this always returns null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;

		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;

	}

	/*
	 * focus the grid
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are available when this view
	 * registers itself as a locale listener and event receiver.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters both listeners before the superclass tears the view down, so no locale or
	 * dispatcher callback reaches a destroyed view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishes this view as the IE4Table in its context, then builds the filter decorator, layout
	 * manager, empty lookup collections and toolbar; initDone is set at the end.
	 */
	@SuppressWarnings("unchecked")
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// set theme
		parent.setPrimaryStyleName("osbp");

		// set id
		parent.setId("parent");

		// initialize the e4 sizeable
		parent.setSizeFull();

		// init layout manager
		layoutManager = new org.eclipse.osbp.utils.vaadin.ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// create the coordinate system
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// create tab sheet
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// initialize toolbar
		toolbarUUID = java.util.UUID.randomUUID().toString();
		toolbarClass = new DESADVTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;

	}

	/*
	 * (Re)creates the data component on the existing layoutManager
	 */
	public void createComponents() {
		// Removes any previous grid before adding the new one, so repeated calls replace the data
		// component instead of stacking grids; an expand ratio of 1 lets it take the free space.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		// set id
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	/**
	 * does nothing
	 */
	public void setInput(Object dto) {

	}

	private boolean getSelectById() {
		return true;
	}

	@Override
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the grid in a child context so the grid-specific keys (locale, gridSourceId,
	 * selectionEvnt, inputdata, ownerFilter) do not leak into this part's context;
	 * ContextInjectionFactory.make then injects them into a new SingleInfoGridComponent.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.DESADVMessageTableGrid");

		// Maps each id topic to a SELECT event that names DESADVMessageTable as its sender; the
		// LinkedHashMap keeps the four entries in the order added: message, interchange head,
		// despatch advice item, reference list item.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		EventDispatcherEvent evnt;
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem.id",
				"net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem.id",
				"net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);
		// pass injected task data to the grid

		if ("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// With no owner chosen yet, the filter compares headEntry.id to "xxx", so the grid always
		// starts with an owner filter in place.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", this.lastOwner));

		// The grid reference is kept for setFocus, owner filter updates and data refreshes in
		// receiveEvent.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;

	}

	@Override
	public void localeChanged(final Locale locale) {
		// Pushes the new locale to the filter decorator, each filter table, each attribute lookup
		// and the data container if there is one, then retranslates the view label.
		if (initDone) {
			// update the data filtering decorator.
			tableFilterDecorator.setLocale(locale);

			// localize the table filters
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			// set locale to data source container
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "DESADVMessageTable"));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				// A SELECT is accepted only if it names no perspective or this one, and only if
				// the active part either has no "accepted_senders" list or lists the sender; a
				// sender "A" against a list ["B"] is dropped.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
							.getTransientData().get("accepted_senders");
					if ((event.getPerspective() == null || event.getPerspective().equals(perspective))
							&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
						if (event.getData().containsKey(EventDispatcherDataTag.ID)) {
							// Skips events whose sender is DESADVMessageTable, the sender name
							// this grid puts on its own selection events, so its own selections do
							// not refilter it.
							if (!(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable"))) {
								if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
									Compare.Equal f = null;
									Object id = event.getData().get(EventDispatcherDataTag.ID);
									Object dto = event.getData().get(EventDispatcherDataTag.DTO);

									// A null id resets the owner to "xxx"; any other id becomes
									// lastOwner. In both cases the grid's owner filter is replaced
									// with headEntry.id equal to lastOwner.
									if (id == null) {
										lastOwner = "xxx";
										f = new Compare.Equal("headEntry.id", this.lastOwner);
									} else {
										lastOwner = id;
										f = new Compare.Equal("headEntry.id", this.lastOwner);
									}
									if (grid != null) {
										grid.setContainerOwnerFilter(f);
									}
								}
							}
						}
					}
				}
				break;
			}
			case REFRESH:
			case SAVE:
			case DELETE:
				// Reloads only for events from other senders on the BID_DESADVMessage topic, and
				// only when grid.isSelected returns false for the command.
				if (!(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.DESADVMessageTable"))
						&& topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage")) {
					if (grid != null) {
						if (!grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			case ACTION:
				// Only actions whose topic is this view's toolbar UUID are handled; button ids
				// that are not TableActionEnum values fall through untouched.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);

						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;

							switch (enumId) {
							case EXPORT_EXCEL: {

								// Each export runs once per table in tables, leaves out collapsed
								// columns and uses the layout caption as the report title.
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							}
							case EXPORT_CSV: {
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							}
							case EXPORT_PDF: {

								for (CellSetFilterTable table : tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							}

							// Report PDF
							case DOWNLOAD_REPORT:
								// Returning here also leaves the synchronized block, so a second
								// report request while a popup is open is simply dropped.
								if (pdfRenderWindow != null)
									return;

								// The report name from the STRING data tag selects the
								// registration and also appears in the button caption and the
								// downloaded file name.
								String reportName = (String) event.getData().get(EventDispatcherDataTag.STRING);

								// Look up the registration
								final IReportRegistration registration = ReportRegistrationServiceBinder
										.getReportRegistrationService(reportName);

								// Create a window
								pdfRenderWindow = new Window();
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										pdfRenderWindow = null;
									}
								});

								// Create the download button
								final Button downloadButton = new Button(dslMetadataService
										.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName
										+ ".pdf");

								// create label
								final Label progressLabel = new Label(dslMetadataService
										.translate(user.getLocale().toLanguageTag(), "generating") + "...");

								// create indefinite progress bar
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);

								// Captured on the event thread because the render thread has no
								// current UI; every UI change from the runnable goes through
								// reportUi.access to hold the session lock.
								final UI reportUi = UI.getCurrent();
								Runnable r = new Runnable() {
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();

											// Create the report
											RuntimeBaseReport newInstance = registration.instantiateReport(vl,
													eclipseContext, getApplication(), dslMetadataService,
													themeResourceService, user);

											// Clear the item's filter
											boolean filterResult = newInstance.resetIdFilters();

											// evaluate the result
											if (!filterResult) {
												reportUi.access(new Runnable() {
													@Override
													public void run() {
														if (pdfRenderWindow != null && pdfRenderWindow.isClosable())
															pdfRenderWindow.close();
														OurNotification.show("preparing for download failed",
																"preparing report for download failed",
																OurNotification.Type.WARNING_MESSAGE, new String[] {
																		reportName });
													}
												});
												return;
											}

											// Create a filedownloader
											final FileDownloader fileDownloader = new FileDownloader(
													new StreamResource(newInstance,
															reportName + "_" + System.currentTimeMillis() + ".pdf") {
														@Override
														public DownloadStream getStream() {
															DownloadStream ds = new DownloadStream(pdfStream,
																	getMIMEType(), getFilename());
															ds.setBufferSize(getBufferSize());
															ds.setCacheTime(getCacheTime());
															return ds;
														}
													});
											// extend the download button of the popup
											reportUi.access(new Runnable() {
												@Override
												public void run() {
													fileDownloader.extend(downloadButton);
												}
											});

											// render the PDF
											pdfStream = newInstance.getPDF();

											// After rendering, the label switches to "Ready to
											// download", the button is enabled and the progress
											// bar is hidden.
											reportUi.access(new Runnable() {
												@Override
												public void run() {
													// update the progress label
													progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(),"Ready to download"));

													// show the button is downloadable and hide the
													// progress bar
													downloadButton.setEnabled(true);
													progressBar.setVisible(false);
												}
											});

										} finally {
											try {
												if (pdfStream != null)
													pdfStream.close();
											} catch (Exception e) {
											}
										}
									}
								};

								// default the button to false
								downloadButton.setEnabled(false);

								// create a cancel button. disable the progress, kill the renderer.
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(),"Close"));
								// Stops a still-running renderer; ThreadDeath is logged and
								// rethrown, and the finally block always closes the window, whose
								// close listener clears pdfRenderWindow.
								closeButton.addClickListener(new Button.ClickListener() {
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try {
											if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive())
												reportPDFRendererThread.stop();
										} catch (java.lang.ThreadDeath tde) {
											log.info("ThreadDeath exception caught");
											throw tde;
										} finally {
											pdfRenderWindow.close();
										}
									}
								});

								// The popup has two rows: the progress bar and label on top, the
								// download and close buttons below.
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

								// set content of the window
								pdfRenderWindow.setContent(vl);

								// At last, center the window and open it
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();

								// start the rendering thread;
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();

								OurNotification.show("preparing for download", "preparing report for download",
										OurNotification.Type.TRAY_NOTIFICATION, new String[] { reportName });
								break;

							default:
								break;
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

	/**
	 * The last refresh timestamp starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
