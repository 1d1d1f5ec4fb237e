package tech.elvedor.mybaby;

public final class EncryptedPayload {
    public final String recordKey;
    public final String store;
    /**
     * Stored by reference, not copied.
     */
    public final byte[] sealed;
    public final String value;

    /**
     * The parameter order differs from the field order: store, record key, plain value, then
     * the sealed bytes.
     */
    public EncryptedPayload(
            String store,
            String recordKey,
            String value,
            byte[] sealed
    ) {
        this.store = store;
        this.recordKey = recordKey;
        this.sealed = sealed;
        this.value = value;
    }
}
