package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 * Whenever something should be transported, the change type {@link EChangeType#INSERTORUPDATE} is used, 
 * {@link EChangeType#DELETE} is only used for tables when the deletion of a row id will be transported.
 * 
 */
public enum EChangeType {
	// apply also update
	INSERTORUPDATE,
	// applying deletion
	DELETE 
}
