/*
 * A checked exception for file transfer failures that carries an ErrorCode along with the message
 * and an optional cause. Each ErrorCode pairs its constant name with a fixed description, and both
 * appear when the exception is printed.
 */
package com.obroren.dcm.framework.filetransfer.common;

/**
 * File transfer protocol (FTP)/ secure shell (SSH)/ secure file transfer
 * protocol (SFTP)/ secure copy (SCP) related exception
 *
 */
public class FileTransferException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Error codes
     */
    public enum ErrorCode {
        PASSWORD_DECRYPTION_FAILED("Unable to descrypt the file transfer server password"),
        IO_ERROR("IO Exception occurred during file transfer"),
        FTP_EXCEPTION("Exception occurred at underlying FTP connection"),
        SSH_EXCEPTION("Exception occurred at underlying SSH connection"),
        SFTP_EXCEPTION("Exception occurred at underlying SFTP connection protocol subsystem"),
        FILE_TRANSFER_EXCEPTION("File transfer using SFTP cancelled abruptly"),
        SCP_EXCEPTION("Exception occurred at during SCP file transfer"),
        UNKNOWN_HANDLER("Unable to deletermine file transfer handler."
                + "Required file transfer servers (supported by switches/devices) are not configured"),
        /**
         * NO_SERVERS_CONFIGURED is the last constant, so the semicolon here ends the constant
         * list.
         */
        NO_SERVERS_CONFIGURED("No file transfer servers configured");

        private String description = null;

        /**
         * @param description
         */
        ErrorCode(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            // Formats as "Code: <name>, Details: <description>". For example, IO_ERROR gives
            // "Code: IO_ERROR, Details: IO Exception occurred during file transfer".
            StringBuilder builder = new StringBuilder();
            builder.append("Code: ").append(this.name());
            builder.append(", Details: ").append(this.description);
            return builder.toString();
        }
    }

    /**
     * Set only by the constructors and never changed afterwards, so callers read it through
     * getErrorCode.
     */
    private ErrorCode errorCode = null;

    /**
     * @param errorCode
     * @param message
     */
    public FileTransferException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * @param errorCode
     * @param message
     * @param cause
     */
    public FileTransferException(ErrorCode errorCode, String message, Throwable cause) {
        // Passing the cause to super keeps it in the chained stack trace and in getCause.
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String toString() {
        StringBuilder errorString = new StringBuilder();
        // Builds a string from the code text followed by Throwable.toString. For example, IO_ERROR
        // with message "x" gives "Error code Code: IO_ERROR, Details: IO Exception occurred during
        // file transfer com.obroren.dcm.framework.filetransfer.common.FileTransferException: x".
        errorString.append("Error code ").append(this.errorCode.toString());
        errorString.append(" ").append(super.toString());

        return errorString.toString();
    }
}
