package talvanex.com.conversation.first.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import talvanex.com.conversation.first.R;

/**
 * Every screen of the app: binds the shared header and shows the ads. Subclasses find their views
 * in initGUI and load their data in initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected TextView titleBar;
    protected View menuRefresh;
    private InterstitialAd interstitialAd;

    public abstract void initGUI();

    public abstract void initData();

    /**
     * Binds inc_header; the back button closes the screen, the refresh button stays hidden until a
     * screen shows it.
     */
    protected void onCreateHeader() {
        titleBar = findViewById(R.id.title);
        menuRefresh = findViewById(R.id.menu_refresh);
        findViewById(R.id.menu_back).setOnClickListener(v -> finish());
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    protected void loadAdsBanner() {
        AdView adView = findViewById(R.id.adView);
        adView.setAdUnitId(getString(R.string.ads_banner));
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.ads_banner), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows a loaded interstitial and starts the intent when it closes; without one the intent
     * starts at once.
     */
    protected void startInterstitialAd(Intent intent) {
        if (interstitialAd == null) {
            startActivity(intent);
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                startActivity(intent);
            }
        });
        interstitialAd.show(this);
        interstitialAd = null;
    }
}
