// Stand-in for Google Play services' GmsClient, whose getService() is the bound service's proxy.
package service;

import api.ApiClient;

public interface ServiceClient extends ApiClient {
    Object getService();
}
