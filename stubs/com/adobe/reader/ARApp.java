// Stand-in for the maker's PDF reader application class, an outside package this app does not
// have; only named in ApplicationModule's staticInjections.
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp {
    @Inject static Context _context;
}
