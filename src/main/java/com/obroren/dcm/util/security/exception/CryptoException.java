package com.obroren.dcm.util.security.exception;

/**
 * Checked exception for encryption, decryption and key set-up failures, tagged with an ErrorCode.
 */
public class CryptoException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Tells callers which step failed without parsing the message.
     */
    public enum ErrorCode {
        ENCRYPTION_ERROR, DECRYPTION_ERROR, INITIALIZE_KEY_ERROR
    };
    private final ErrorCode errorCode;

    public CryptoException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * @return the errorCode
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
