// Stand-in for the maker's viewer SDK service, an outside package this app does not have; only
// named in ApplicationModule's injects.
package com.adobe.dps.sdk;

public class ViewerSdkService {
    public static class SdkBinder {
    }
}
