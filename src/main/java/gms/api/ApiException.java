package gms.api;

import com.google.android.gms.common.api.Status;

/** Exception carrying the {@link Status} of a failed call. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is the status code, a colon, then the status message. When the message is
        // null the suffix is empty rather than the text "null".
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
