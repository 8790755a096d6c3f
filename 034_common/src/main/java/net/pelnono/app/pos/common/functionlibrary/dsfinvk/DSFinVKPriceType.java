/*
 * Names the three price kinds, each with the lower-case label held in name.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

enum DSFinVKPriceType {
	BaseAmount("base_amount"), Discount("discount"), ExtraAmount("extra_amount");

	// fields
	public String name;

	// constructor
	DSFinVKPriceType(String name) {
		this.name = name;
	}
}
