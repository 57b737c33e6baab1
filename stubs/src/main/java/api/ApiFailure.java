// Stand-in for Google Play services' ApiException: status.code is the status code.
package api;

public class ApiFailure extends Exception {
    public Status status;

    public static class Status {
        public int code;
    }
}
