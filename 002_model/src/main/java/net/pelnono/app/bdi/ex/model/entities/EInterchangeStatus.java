package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 *Status values for the BDI-Interface processing.
 * <p>
 * Initial initialization: *headEntryCreating
 */
public enum EInterchangeStatus {
	// ========== OK-Status-Values
	// Head-Entry is being created
	headEntryCreating, 
	// Head-Entry is created
	headEntryCreated, 
	// getting the data from the server
	rawDataReceiving, 
	// receiving the data from the server has finished
	rawDataReceived,
	// dumping all Importable-Items into the DB
	rawDataPersisting,
	// dumping all Importable-Items into the DB has finished
	rawDataPersisted,
	// convert data from Importable items to app-entities
	dataConverting,
	// converting data from Importable items to app-entities has finished
	dataConverted,
	// persisting all new-entites into the application-DB
	dataPersisting,
	//uploading the data
	dataUploading,
	// data successfully persisted into the DB
	dataPersisted,

	// ========== Error-Status-Values
	//Error: Creation of Head-Entry isn't possible
	errorOnHeadCreate,
	// Error: Receiving the data from the server isn't possible
	errorOnRawDataReceive,
	// Error: Dumping all Importable-Items into the DB isn't possible
	errorOnRawDataPersist,
	// Error: Converting Importable-Item isn't possible
	errorOnDataConvert,
	// Error: Persisting all new-entites into the application-DB isn't possible
	errorOnDataPersist,
	// Error: uploading the data isn't possible
	errorOnDataUpload,
	// Error: complete-Download is needed - wrong data
	needsCompleteDownload,

	// return after load without action (e.g. when previously completely
	// processed a completely stored delta)
	alreadyPersisted,
	// return after load without action (e.g. when another import is running)
	alreadyRunning,
	// Error value again also when exception is not caught
	unhandledException,
}
