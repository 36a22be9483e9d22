// Stand-in for Play services' Status (code T, message U); Play services are not served.
package com.google.android.gms.common.api;

public final class Status {
    public final int T;
    public final String U;

    public Status(int code, String message) {
        this.T = code;
        this.U = message;
    }
}
