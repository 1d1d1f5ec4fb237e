package tech.elvedor.mybaby;

public final class EncryptedPayload {
    public final String algorithm;
    public final String keyAlias;
    /**
     * Stored by reference, not copied.
     */
    public final byte[] ciphertext;
    public final String wrappedKey;

    /**
     * The parameter order differs from the field order: alias, algorithm, wrapped key, then
     * ciphertext.
     */
    public EncryptedPayload(
            String keyAlias,
            String algorithm,
            String wrappedKey,
            byte[] ciphertext
    ) {
        this.keyAlias = keyAlias;
        this.algorithm = algorithm;
        this.ciphertext = ciphertext;
        this.wrappedKey = wrappedKey;
    }
}
