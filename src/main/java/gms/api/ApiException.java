package gms.api;

import com.google.android.gms.common.api.Status;

/** Exception carrying the {@link Status} of a failed call. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is T, a colon, then U. When U is null the suffix is empty rather than the
        // text "null".
        super(status.T + ": " + (status.U == null ? "" : status.U));
        this.status = status;
    }
}
