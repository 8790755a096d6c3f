package net.pelnono.app.bdi.ex.model.dtos;

/**
 * Legt fest ob etwas eine Bestellung oder eine Marktplaceorder war.
 * 
 *
 */
public enum EDataOrigin {

	/**
	 * Only two origins; any switch over them must handle both.
	 */
	E,
	M   // Marketplace-Order
}
