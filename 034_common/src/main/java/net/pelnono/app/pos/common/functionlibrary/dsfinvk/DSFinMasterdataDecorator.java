/*
 * Gives DSFinV-K master data DTOs value-based equality, so they can be compared or used as keys in
 * hash-based collections. equals and hashCode each test the wrapped object's runtime type against
 * the same six DTO classes in the same order and hand off to a type-specific helper. Several types
 * share the address helper and the cash-register-version helper. Two wrappers match only when both
 * hold the same one of these types and the chosen fields agree. Any other pairing is unequal, and
 * an unhandled type hashes to 0.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import net.pelnono.app.pos.common.dtos.DSFin_AddressDto;
import net.pelnono.app.pos.common.dtos.DSFin_BaseDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashRegisterVersionDto;
import net.pelnono.app.pos.common.dtos.DSFin_CashTerminalDto;
import net.pelnono.app.pos.common.dtos.DSFin_ClosingMasterdataDto;
import net.pelnono.app.pos.common.dtos.DSFin_StoreDto;
import net.pelnono.app.pos.common.dtos.DSFin_TSEDto;
import net.pelnono.app.pos.common.dtos.DSFin_TaxRatesDto;

public class DSFinMasterdataDecorator {
	/**
	 * The wrapped DTO is read on every equals and hashCode call. If its fields change while the
	 * wrapper is in a hash set or map, the wrapper can become unreachable there.
	 */
	private DSFin_BaseDto data;

	public DSFinMasterdataDecorator(DSFin_BaseDto data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {

		boolean result = false;

		// Anything that is not a decorator, null included, is unequal.
		if (!(o instanceof DSFinMasterdataDecorator)) {
			return false;
		}

		DSFin_BaseDto otherData = ((DSFinMasterdataDecorator) o).getData();

		// Both sides must be the same handled type. If the types differ, or if neither side
		// matches any branch, result stays false.
		if (data instanceof DSFin_ClosingMasterdataDto && otherData instanceof DSFin_ClosingMasterdataDto) {
			result = closingMasterdataEqual((DSFin_ClosingMasterdataDto) data,
										    (DSFin_ClosingMasterdataDto) otherData);
		} else if (data instanceof DSFin_StoreDto && otherData instanceof DSFin_StoreDto) {
			result = storesEqual((DSFin_StoreDto) data, (DSFin_StoreDto) otherData);
		} else if (data instanceof DSFin_CashRegisterDto && otherData instanceof DSFin_CashRegisterDto) {
			result = cashRegistersEqual((DSFin_CashRegisterDto) data, (DSFin_CashRegisterDto) otherData);
		} else if (data instanceof DSFin_CashTerminalDto && otherData instanceof DSFin_CashTerminalDto) {
			result = cashTerminalsEqual((DSFin_CashTerminalDto) data, (DSFin_CashTerminalDto) otherData);
		} else if (data instanceof DSFin_TaxRatesDto && otherData instanceof DSFin_TaxRatesDto) {
			result = taxRatesEqual((DSFin_TaxRatesDto) data, (DSFin_TaxRatesDto) otherData);
		} else if (data instanceof DSFin_TSEDto && otherData instanceof DSFin_TSEDto) {
			result = tsesEqual((DSFin_TSEDto) data, (DSFin_TSEDto) otherData);
		}

		return result;
	}

	/**
	 * Matches on the DSFinV-K version string and on the full address. Each getter on the left side
	 * must return non-null, because equals is called on its result.
	 */
	private boolean closingMasterdataEqual(DSFin_ClosingMasterdataDto data, DSFin_ClosingMasterdataDto otherData) {
		boolean result = false;

		result = data.getVersionDSFinVK().equals(otherData.getVersionDSFinVK())
				&& addressesEqual(data.getAddress(), otherData.getAddress());

		return result;
	}

	private boolean storesEqual(DSFin_StoreDto store, DSFin_StoreDto otherStore) {
		boolean result = false;

		result = (store.getStoreNumber() == otherStore.getStoreNumber())
				&& addressesEqual(store.getAddress(), otherStore.getAddress());

		return result;
	}

	/**
	 * All seven address fields must match. The address objects and every field of the left address
	 * must be non-null, whereas addressHashCode maps null fields to 0.
	 */
	private boolean addressesEqual(DSFin_AddressDto address, DSFin_AddressDto otherAddress) {
		boolean result = false;

		result = address.getCompany().equals(otherAddress.getCompany())
				&& address.getStreet().equals(otherAddress.getStreet())
				&& address.getPostalCode().equals(otherAddress.getPostalCode())
				&& address.getCity().equals(otherAddress.getCity())
				&& address.getCountry().equals(otherAddress.getCountry())
				&& address.getTaxNumber().equals(otherAddress.getTaxNumber())
				&& address.getUstid().equals(otherAddress.getUstid());

		return result;
	}

	private boolean cashRegistersEqual(DSFin_CashRegisterDto register, DSFin_CashRegisterDto otherRegister) {

		// Registers are compared only through their version master data, and no other register
		// field takes part.
		boolean result = cashRegisterVersionsEqual(register.getMasterData(), otherRegister.getMasterData());

		return result;
	}

	private boolean cashTerminalsEqual(DSFin_CashTerminalDto terminal, DSFin_CashTerminalDto otherTerminal) {
		boolean result = false;

		// Terminals need the same terminal id as well as equal version master data. Two terminals
		// with identical hardware but different ids are therefore unequal.
		result = terminal.getTerminalID().equals(otherTerminal.getTerminalID())
				&& cashRegisterVersionsEqual(terminal.getMasterData(), otherTerminal.getMasterData());

		return result;
	}

	private boolean cashRegisterVersionsEqual(DSFin_CashRegisterVersionDto version,
			DSFin_CashRegisterVersionDto otherVersion) {
		boolean result = false;

		// Register checks and terminal checks both use this helper, so changing the fields
		// compared here changes both.
		result = version.getBrand().equals(otherVersion.getBrand()) && version.getModel().equals(otherVersion.getModel())
				&& version.getSerialNumber().equals(otherVersion.getSerialNumber())
				&& version.getSoftwareBrand().equals(otherVersion.getSoftwareBrand())
				&& version.getSoftwareVersion().equals(otherVersion.getSoftwareVersion())
				&& version.getCurrency().equals(otherVersion.getCurrency());

		return result;
	}

	private boolean taxRatesEqual(DSFin_TaxRatesDto taxRate, DSFin_TaxRatesDto otherRate) {
		boolean result = false;

		// Tax rates count as equal when they differ by less than 0.001. For example, 19.0 and
		// 19.0005 match, but 19.0 and 19.01 do not.
		result = taxRate.getTaxDescription().equals(otherRate.getTaxDescription())
				&& taxRate.getTaxID() == otherRate.getTaxID()
				&& Math.abs(taxRate.getTaxRate() - otherRate.getTaxRate()) < 0.001;

		return result;
	}

	private boolean tsesEqual(DSFin_TSEDto tse, DSFin_TSEDto otherTSE) {
		boolean result = false;

		// TSE ids are compared with ==. The string fields use equals and must be non-null on the
		// left side.
		result = (tse.getTseId() == otherTSE.getTseId()) && tse.getSerialNumber().equals(otherTSE.getSerialNumber())
				&& tse.getSignatureAlgorithm().equals(otherTSE.getSignatureAlgorithm())
				&& tse.getTimeFormat().equals(otherTSE.getTimeFormat())
				&& tse.getEncoding().equals(otherTSE.getEncoding())
				&& tse.getPublicKey().equals(otherTSE.getPublicKey());

		return result;
	}

	@Override
	public int hashCode() {
		// The branches follow the same type order as equals, so objects that equals can match
		// reach the same helper here.
		if (data instanceof DSFin_ClosingMasterdataDto) {
			return closingMasterdataHashCode((DSFin_ClosingMasterdataDto) data);
		} else if (data instanceof DSFin_StoreDto) {
			return storeHashCode((DSFin_StoreDto) data);
		} else if (data instanceof DSFin_CashRegisterDto) {
			return registerHashCode((DSFin_CashRegisterDto) data);
		} else if (data instanceof DSFin_CashTerminalDto) {
			return terminalHashCode((DSFin_CashTerminalDto) data);
		} else if (data instanceof DSFin_TaxRatesDto) {
			return taxRateHashCode((DSFin_TaxRatesDto) data);
		} else if (data instanceof DSFin_TSEDto) {
			return tseHashCode((DSFin_TSEDto) data);
		}

		// Any other DTO type hashes to 0. This agrees with equals, which never matches such
		// objects.
		return 0;
	}

	private int closingMasterdataHashCode(DSFin_ClosingMasterdataDto data) {
		final int prime = 31;
		int result = 1;

		result = prime * result + data.getVersionDSFinVK().hashCode();
		result = prime * result + addressHashCode(data.getAddress());

		return result;
	}

	private int storeHashCode(DSFin_StoreDto store) {
		// Each helper folds in its fields with a multiply-by-31 step. For example, a store number
		// of 5 gives 31 * 1 + 5 = 36, and the address hash is then mixed in as 36 * 31 +
		// addressHash.
		final int prime = 31;
		int result = 1;

		result = prime * result + store.getStoreNumber();
		result = prime * result + addressHashCode(store.getAddress());

		return result;
	}

	private int addressHashCode(DSFin_AddressDto address) {
		final int prime = 31;
		int result = 1;

		// Null fields count as 0 here, so the hash is still defined when a field value is missing.
		result = prime * result + ((address.getCompany() == null) ? 0 : address.getCompany().hashCode());
		result = prime * result + ((address.getStreet() == null) ? 0 : address.getStreet().hashCode());
		result = prime * result + ((address.getPostalCode() == null) ? 0 : address.getPostalCode().hashCode());
		result = prime * result + ((address.getCity() == null) ? 0 : address.getCity().hashCode());
		result = prime * result + ((address.getCountry() == null) ? 0 : address.getCountry().hashCode());
		result = prime * result + ((address.getTaxNumber() == null) ? 0 : address.getTaxNumber().hashCode());
		result = prime * result + ((address.getUstid() == null) ? 0 : address.getUstid().hashCode());

		return result;
	}

	private int registerHashCode(DSFin_CashRegisterDto register) {
		// Mirrors cashRegistersEqual: only the version master data feeds the hash.
		return cashRegisterVersionHashCode(register.getMasterData());
	}

	private int terminalHashCode(DSFin_CashTerminalDto terminal) {
		final int prime = 31;
		int result = 1;

		result = (prime * result) + (terminal.getTerminalID() == null ? 0 : terminal.getTerminalID().hashCode());
		result = prime * result + cashRegisterVersionHashCode(terminal.getMasterData());

		return result;
	}

	private int cashRegisterVersionHashCode(DSFin_CashRegisterVersionDto registerVersion) {
		final int prime = 31;
		int result = 1;

		result = (prime * result) + (registerVersion.getBrand() == null ? 0 : registerVersion.getBrand().hashCode());
		result = (prime * result) + (registerVersion.getModel() == null ? 0 : registerVersion.getModel().hashCode());
		result = (prime * result) + (registerVersion.getSerialNumber() == null ? 0
				: registerVersion.getSerialNumber().hashCode());
		result = (prime * result) + (registerVersion.getSoftwareBrand() == null ? 0
				: registerVersion.getSoftwareBrand().hashCode());
		result = (prime * result) + (registerVersion.getSoftwareVersion() == null ? 0
				: registerVersion.getSoftwareVersion().hashCode());
		result = (prime * result) + (registerVersion.getCurrency() == null ? 0 : registerVersion.getCurrency().hashCode());

		return result;
	}

	private int taxRateHashCode(DSFin_TaxRatesDto taxRate) {
		final int prime = 31;
		int result = 1;

		result = (prime * result) + (taxRate.getTaxDescription() == null ? 0 : taxRate.getTaxDescription().hashCode());
		result = prime * result + taxRate.getTaxID();
		// The rate is boxed so that Double.hashCode can be used, which derives the hash from the
		// bits of the exact value.
		result = prime * result + ((Double) taxRate.getTaxRate()).hashCode();

		return result;
	}

	private int tseHashCode(DSFin_TSEDto tse) {
		final int prime = 31;
		int result = 1;

		result = prime * result + tse.getTseId();
		result = (prime * result) + (tse.getSerialNumber() == null ? 0 : tse.getSerialNumber().hashCode());
		result = (prime * result) + (tse.getSignatureAlgorithm() == null ? 0 : tse.getSignatureAlgorithm().hashCode());
		result = (prime * result) + (tse.getTimeFormat() == null ? 0 : tse.getTimeFormat().hashCode());
		result = (prime * result) + (tse.getEncoding() == null ? 0 : tse.getEncoding().hashCode());
		result = (prime * result) + (tse.getPublicKey() == null ? 0 : tse.getPublicKey().hashCode());

		return result;
	}

	/**
	 * Returns the wrapped DTO itself, which is what equals reads from the other wrapper.
	 */
	public DSFin_BaseDto getData() {
		return data;
	}
}
