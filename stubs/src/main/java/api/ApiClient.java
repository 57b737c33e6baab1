// Stand-in for Google Play services' client base type (GoogleApi's client) handed to a RemoteCall.
package api;

public interface ApiClient {
}
