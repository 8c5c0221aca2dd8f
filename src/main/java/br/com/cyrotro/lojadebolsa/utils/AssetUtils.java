/*
 * Checks the app's bundled assets for entry pages. Each method lists one asset folder through the
 * injected Context and reports whether that folder holds a file named index.html. A listing
 * failure is logged and counted as absent, so both methods return false instead of throwing.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.content.Context;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AssetUtils {
	private Context _context;

	@Inject public AssetUtils(Context context) {
		this._context = context;
	}
	
	public boolean evaluateBannerAvailability() {
		try {
			// AssetManager.list names only the folder's direct children, so index.html must sit
			// directly inside banner, not in a subfolder.
			String bannerFiles[] = _context.getAssets().list("banner");
			for (String bannerFile : bannerFiles) {
				if ("index.html".equals(bannerFile)) {
					return true;
				}
			}
		} catch (IOException e) {
			DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of EntitlementBanner. No Banner will be shown.");			
		}
		
		return false;
	}

	public boolean isHtmlLibraryAvailable() {	
		try {
			String libraryFiles[] = _context.getAssets().list("library");
			List<String> libraryFilesList = Arrays.asList(libraryFiles);
			
			if (libraryFilesList.contains("index.html")) { 
				return true;
			} else {
				return false;
			}
			
		} catch (IOException e) {
			DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of HTML library.");
		}		
		
		return false;
	}
}
