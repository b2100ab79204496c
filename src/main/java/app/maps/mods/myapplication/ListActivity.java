/*
 * Pages through the titles and descriptions string arrays, one item per click, with an image per
 * item taken from drawables named p1, p2 and so on. A click past the last item opens
 * DownloadActivity; back steps to the previous item and leaves the screen only from the first.
 * Every click and back press also shows an ad.
 */
package app.maps.mods.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.maps.mods.transformers.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ListActivity extends AppCompatActivity implements View.OnClickListener {
    public Integer currentIndex = 0;
    public Integer lastIndex = 0;
    /**
     * An item's image is this prefix plus its index plus one, so index 0 uses p1 and index 2 uses
     * p3.
     */
    public final String imageUriBase = "android.resource://app.maps.mods.transformers/drawable/p";
    public TextView titleText;
    public TextView descText;
    public ImageView imageView;
    public String[] titles;
    public String[] descriptions;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setupViews();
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

    public void setupViews(){
        Button knopkaNext = findViewById(R.id.knopkaNext);
        knopkaNext.setOnClickListener(this);
        titleText = findViewById(R.id.textTitle);
        descText = findViewById(R.id.textDesc);
        imageView = findViewById(R.id.imageView2);
        titles = getResources().getStringArray(R.array.titles);
        descriptions = getResources().getStringArray(R.array.descriptions);
        // Only titles sets the bound, so descriptions needs at least as many entries as titles or
        // a later item throws ArrayIndexOutOfBoundsException.
        lastIndex = titles.length-1;
        titleText.setText(titles[currentIndex]);
        descText.setText(descriptions[currentIndex]);
        imageView.setImageURI(Uri.parse(imageUriBase + Integer.toString(1)));
    }

    @Override
    public void onClick(View view) {
        // With three titles lastIndex is 2: clicks move the index from 0 to 1 to 2, and the third
        // click makes it 3, which opens DownloadActivity.
        currentIndex++;
        if (currentIndex > lastIndex){
            // Stay just past the last item so a later back press shows the last one
            currentIndex = lastIndex + 1;
            Intent intent = new Intent(this, DownloadActivity.class);
            startActivity(intent);
        }
        else {
            titleText.setText(titles[currentIndex]);
            descText.setText(descriptions[currentIndex]);
            imageView.setImageURI(Uri.parse(imageUriBase + Integer.toString(currentIndex + 1)));
        }
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else {
            // The interstitial is reloaded only when it was not ready; a StartApp ad fills in
            // meanwhile.
            StartAppAd.showAd(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed(){
        StartAppAd.showAd(this);
        // From the parked value lastIndex + 1 the first back press shows the last item again; from
        // index 0 it drops to -1 and the screen closes.
        currentIndex--;
        if (currentIndex >= 0){
            titleText.setText(titles[currentIndex]);
            descText.setText(descriptions[currentIndex]);
            imageView.setImageURI(Uri.parse(imageUriBase + Integer.toString(currentIndex + 1)));
        }
        else
        {
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }
}
