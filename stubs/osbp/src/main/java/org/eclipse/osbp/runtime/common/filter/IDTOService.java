// Stand-in for the host platform's DTO service: reads and writes the DTOs of one class through JPA.
package org.eclipse.osbp.runtime.common.filter;

import java.util.Collection;

import javax.persistence.LockModeType;

public interface IDTOService<A> {

	Class<A> getDtoClass();

	/** The DTO with the id, or null. */
	A get(Object id) throws DtoServiceException;

	/** The DTO with the id read within the transaction that transactionBegin opened under the context, or null. */
	A get(Object id, Object transactionContext, LockModeType lockMode) throws DtoServiceException;

	Collection<A> find(IQuery query) throws DtoServiceException;

	/** Finds within the transaction that transactionBegin opened under the context. */
	Collection<A> find(IQuery query, Object transactionContext, LockModeType lockMode) throws DtoServiceException;

	/** The first matching DTO, or null. */
	A getFirst(IQuery query) throws DtoServiceException;

	/** Stores the DTO: a new one is inserted, a stored one is changed. */
	void update(A dto) throws DtoServiceException;

	boolean update(A dto, Object transactionContext, LockModeType lockMode) throws DtoServiceException;

	void persist(A dto) throws DtoServiceException;

	void persist(A dto, Object transactionContext, LockModeType lockMode) throws DtoServiceException;

	/** Stores a new DTO within the transaction that transactionBegin opened under the context. */
	boolean insert(A dto, Object transactionContext, LockModeType lockMode) throws DtoServiceException;

	/** The DTO read again from the database. */
	A reload(A dto) throws DtoServiceException;

	void delete(A dto) throws DtoServiceException;

	Object getId(A dto);

	void transactionBegin(Object transactionContext);

	boolean transactionCommit(Object transactionContext);

	void transactionRollback(Object transactionContext);

	/** Whether the DTOs' list changes fire property change events. */
	boolean isSendEventNotificationsSet();

	/** Switches the property change events of the DTOs' list changes on or off. */
	void setSendEventNotifications(boolean sendEventNotifications);

	/** Stores the DTO and returns it read again from the database. */
	A updateAndReload(A dto) throws DtoServiceException;

	A updateAndReload(A dto, Object transactionContext) throws DtoServiceException;
}
