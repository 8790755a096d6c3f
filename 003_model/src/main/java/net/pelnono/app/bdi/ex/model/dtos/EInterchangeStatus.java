/*
 * Enumerates interchange status values: progress stages for head entry, raw data and converted
 * data, an error per stage, and special outcomes.
 */
package net.pelnono.app.bdi.ex.model.dtos;

public enum EInterchangeStatus {

	headEntryCreating,
	headEntryCreated,
	rawDataReceiving,
	rawDataReceived,
	rawDataPersisting,
	rawDataPersisted,
	dataConverting,
	dataConverted,
	dataPersisting,
	dataUploading,
	dataPersisted,
	errorOnHeadCreate,
	errorOnRawDataReceive,
	errorOnRawDataPersist,
	errorOnDataConvert,
	errorOnDataPersist,
	errorOnDataUpload,
	needsCompleteDownload,
	alreadyPersisted,
	alreadyRunning,
	unhandledException
}
