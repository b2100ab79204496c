/*
 * Shows the disclaimer screen with a banner ad and a preloaded interstitial; its next button opens
 * ListActivity and then shows the interstitial if loaded, otherwise a StartApp ad.
 */
package app.maps.mods.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import app.maps.mods.transformers.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class DisclamerActivity extends AppCompatActivity implements View.OnClickListener {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclamer);
        setupButtons();
        // loadAds runs after setContentView because it finds the banner view in this layout.
        loadAds();
    }

    public void loadAds(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
    }

    public void setupButtons(){
        Button knopkaNext = findViewById(R.id.knopkaNext);
        knopkaNext.setOnClickListener(this);
    }

    /**
     * Clicks are not told apart by view, since the next button is the only view registered with
     * this listener.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, ListActivity.class);
        startActivity(intent);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else
            StartAppAd.showAd(this);
    }
}
