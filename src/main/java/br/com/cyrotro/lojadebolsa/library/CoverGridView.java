/*
 * Shows the library as a list whose rows are cover groups. It picks how many covers fit per row
 * from the measured width in dp and pushes that count into its CoverAdapter. Construction injects
 * dependencies, reads the spacing and banner settings, and adds header views: an optional
 * entitlement banner, then a spacer as tall as the vertical spacing. A LibraryModel change handler
 * shows or hides the banner when sign-in changes.
 */
package br.com.cyrotro.lojadebolsa.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.configuration.SettingsService;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.model.Orientation;
import br.com.cyrotro.lojadebolsa.model.PropertyChange;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.AssetUtils;
import br.com.cyrotro.lojadebolsa.utils.DeviceUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Custom list view that sets the number of cover columns according to the view width.
 */
public class CoverGridView extends ListView {

    /**
     * Set only through setAdapter; until a CoverAdapter is given it stays null and onMeasure skips
     * column sizing.
     */
    private CoverAdapter _adapter;

    @Inject
    DeviceUtils _deviceUtils;
    @Inject
    SettingsService _settingsService;
    @Inject
    LibraryModel _libraryModel;
    @Inject
    AssetUtils _assetUtils;

    // The amount of spacing to be placed between items vertically in pixels
    private int _verticalSpacing = 0;
    // The amount of spacing to be placed between items horizontally in pixels
    private int _horizontalSpacing = 0;
    // The amount of pixels for each dp. A pixel is a dp when this number is 1
    private float _dpiMultiplier;

    private Context _context;
    private AttributeSet _attrs;

    /**
     * Inflated only when entitlementBannerConfigured() is true at construction, so it is null
     * otherwise.
     */
    private EntitlementBannerView _entitlementBanner;
    private boolean _bannerAvailable = false;
    /**
     * Boxed setting; null is treated like false, so the banner stays allowed after sign-in.
     */
    private Boolean _bannerAutoHide;

    /**
     * Sets the banner only for sign-in changes where the allowed visibility differs from the
     * current one. post() moves the visibility change onto the UI thread, where it is set to what
     * is allowed then. Registered while the view is attached, so a discarded view is let go.
     */
    private final Signal.Handler<List<PropertyChange<LibraryModel>>> _changeHandler
            = new Signal.Handler<List<PropertyChange<LibraryModel>>>() {
        @Override
        public void onDispatch(List<PropertyChange<LibraryModel>> changes) {
            for (PropertyChange<LibraryModel> change : changes) {
                if (change.getPropertyName().equals("isSignedIn") &&
                        (canShowEntitlementBanner() != isShowingEntitlementBanner())) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!canShowEntitlementBanner()) {
                                _entitlementBanner.setVisibility(View.GONE);
                            } else {
                                _entitlementBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }
    };

    public CoverGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Injector
        ((MainApplication) context.getApplicationContext()).getApplicationGraph().inject(this);

        _context = context;
        _attrs = attrs;
        processAttributes();

        // Pixels per dp, taken as horizontal physical dpi over the 160 dpi baseline: an xdpi of
        // 320 gives 2.
        _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    public CoverGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injector
        ((MainApplication) context.getApplicationContext()).getApplicationGraph().inject(this);

        _context = context;
        _attrs = attrs;
        processAttributes();

        _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The handler is removed before the superclass detaches, so a detached view stops
        // receiving sign-in changes.
        _libraryModel.getChangedSignal().remove(_changeHandler);
        super.onDetachedFromWindow();
    }

    private void processAttributes() {
        // Banner settings are read before addHeaders, since addEntitlementBanner uses them to
        // decide whether to inflate the banner.
        _bannerAutoHide = _settingsService.getBoolean("AutoHideEntitlementBanner");
        _bannerAvailable = _assetUtils.evaluateBannerAvailability();

        TypedArray a = _context.obtainStyledAttributes(_attrs, R.styleable.CoverGridView);
        // Attribute index 0 is the horizontal and index 1 the vertical spacing in pixels; both
        // default to 0.
        _horizontalSpacing = a.getDimensionPixelOffset(0, 0);
        _verticalSpacing = a.getDimensionPixelOffset(1, 0);
        // Called after the spacing is read, because the top spacer's height is _verticalSpacing,
        // and before recycle.
        addHeaders();
        a.recycle();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Ignore adapters that are not a CoverAdapter
        if (adapter instanceof CoverAdapter) {
            ((CoverAdapter) adapter).setSpacing(_horizontalSpacing, _verticalSpacing);
            // Spacing is handed to the adapter before it is attached, so the first CoverGroups are
            // built with it.
            super.setAdapter(adapter);
            _adapter = (CoverAdapter) adapter;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Columns are set after the superclass measures, since the bands use getMeasuredWidth;
        // setNumColumns notifies the list only when the count changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A measured width of 1080 px with a multiplier of 2 is 540 dp, which gives 3 columns in
        // portrait and 4 in landscape.
        float dpWidth = getMeasuredWidth() / _dpiMultiplier;

        if (_adapter != null) {
            // Set the number of columns according to the width of this view
            if (_deviceUtils.getCurrentOrientation() == Orientation.PORTRAIT) {
                // Portrait
                if (dpWidth < 300) {
                    _adapter.setNumColumns(1);
                } else if (dpWidth < 512) {
                    _adapter.setNumColumns(2);
                } else if (dpWidth < 1024) {
                    _adapter.setNumColumns(3);
                } else {
                    _adapter.setNumColumns(4);
                }
            } else {
                // Landscape
                if (dpWidth < 400) {
                    _adapter.setNumColumns(2);
                } else if (dpWidth < 500) {
                    _adapter.setNumColumns(3);
                } else if (dpWidth < 700) {
                    _adapter.setNumColumns(4);
                } else if (dpWidth < 1024) {
                    _adapter.setNumColumns(5);
                } else {
                    _adapter.setNumColumns(6);
                }
            }
        }
    }

    private void addHeaders() {

        addEntitlementBanner();

        View topSpacer = new View(getContext());
        // Spacer height is the vertical spacing, so a spacing of 0 yields an empty header row.
        topSpacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, _verticalSpacing));
        addHeaderView(topSpacer);
    }

    private void addEntitlementBanner() {
        if (entitlementBannerConfigured()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View bannerContainer = inflater.inflate(R.layout.entitlement_banner, null);
            _entitlementBanner = (EntitlementBannerView) bannerContainer.findViewById(R.id.entitlement_banner);
            // The banner is added hidden, then shown only if the current sign-in state allows it.
            _entitlementBanner.setVisibility(GONE);
            addHeaderView(bannerContainer);
            if (canShowEntitlementBanner()) {
                _entitlementBanner.setVisibility(VISIBLE);
            }
        }
    }

    private boolean canShowEntitlementBanner() {
        // Signed in with AutoHideEntitlementBanner true gives false. Signed out, or with the
        // setting false or unset, gives true whenever the banner is configured.
        return (entitlementBannerConfigured() && (!_libraryModel.isSignedIn() ||
                (_bannerAutoHide == null) || !_bannerAutoHide));
    }

    private boolean entitlementBannerConfigured() {
        // Configured means the asset check reported a banner and the settings service's viewer
        // check returns false.
        return (_bannerAvailable && !_settingsService.isAdobeContentViewer());
    }

    private boolean isShowingEntitlementBanner() {
        // Checks the configuration first, so the banner field, which is null when no banner was
        // inflated, is not read in that case.
        return (entitlementBannerConfigured() && _entitlementBanner.getVisibility() != GONE);
    }
}
