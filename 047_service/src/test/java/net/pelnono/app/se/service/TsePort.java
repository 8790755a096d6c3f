/*
 * Declares the SOAP operations the tests call. The @WebService name and namespace tie it to the
 * port published in the WSDL, and Service.getPort builds a proxy that turns each call into a
 * request. Methods returning short give the service's return code, which the tests treat as
 * success when it is 0; the other methods return output objects that carry that code together with
 * further fields.
 */
package net.pelnono.app.se.service;

import javax.jws.WebService;

/**
 * The client's view of the service, as a cash register generates it from the published contract.
 */
@WebService(name = "SecureElementWSWrapper", targetNamespace = "http://service.se.app.pelnono.net/")
public interface TsePort {
	AuthenticateUserOutput authenticateUser(String userId, byte[] pin);

	InitializeOutput initializeWithDescription(String userId, String description);

	short updateTimeToGivenTime(String userId, String newUTCDateTimeYYMMDDhhmmss);

	short updateTime(String userId);

	short registerNewUser(String activeUserId, String newUserId, byte[] pin, byte[] puk, String role);

	GetNumberOfClientsOutput getCurrentNumberOfClients(String userId);

	StartTransactionOutput startTransaction(String userId, String clientId, byte[] processData, String processType,
			byte[] additionalData);

	UpdateTransactionOutput updateTransaction(String userId, String clientId, long transactionNumber,
			byte[] processData, String processType);

	FinishTransactionOutput finishTransaction(String userId, String clientId, long transactionNumber,
			byte[] processData, String processType, byte[] additionalData);

	ReadLogMessageOutput readLogMessage(String userId);

	ExportDataOutput exportData(String userId, int maximumNumberRecords);

	short restoreFromBackup(String userId, byte[] restoreData);
}
