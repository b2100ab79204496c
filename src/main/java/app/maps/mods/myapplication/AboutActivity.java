/*
 * Shows the about screen with a banner and a preloaded interstitial, and its single back button
 * returns to MainActivity while an ad is shown over the transition.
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

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupButtons and loadAds, since both look up views in it
        // and would get null otherwise.
        setContentView(R.layout.activity_about);
        setupButtons();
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
        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // This StartApp ad is requested on every click; the branch below then shows the AdMob
        // interstitial if it finished loading, or asks StartApp again.
        StartAppAd.showAd(this);
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            StartAppAd.showAd(this);
        }
    }
}
