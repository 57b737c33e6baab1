// Stand-in for Google Mobile Ads' static service registry (library code): appServices.launcher.
package services;

import actions.Launcher;

public class ServiceHolder {
    public static final ServiceHolder appServices = new ServiceHolder();
    public final Launcher launcher = new Launcher();
}
