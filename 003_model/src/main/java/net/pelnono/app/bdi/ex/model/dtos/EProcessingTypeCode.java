package net.pelnono.app.bdi.ex.model.dtos;

public enum EProcessingTypeCode {

    /**
     * name() returns the code text, so renaming a constant changes that code.
     */
    TX,   // DC Absatz zu Listenpreisen, Reparaturtransaktion
    TA,   // Verkaufsdaten-Korrektur
    ZEC,  // Lagerbestand
    ZTX,  // Transaktion
    ZTS,  // Transaktionen(Summen-)Report
    ZEPD  // Ausbuchung
}
