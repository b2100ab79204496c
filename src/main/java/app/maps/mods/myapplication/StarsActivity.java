/*
 * Asks for a rating and offers a button that opens the package in targetPackage, or its store page
 * when it isn't installed. Any rating change relabels the button by that install check and makes
 * it visible, and a rating of 4 or more also opens this app's own store page.
 */
package app.maps.mods.myapplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import app.maps.mods.transformers.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StarsActivity extends AppCompatActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    private Button openButton;
    private RatingBar ratingBar;
    /**
     * Used both for the button label check and by openOrInstall, so changing it switches both.
     */
    private String targetPackage = "com.mojang.minecraftpe";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stars);
        bindViews();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void bindViews(){
        openButton = findViewById(R.id.btnOpenInstall);
        openButton.setOnClickListener(this);
        ratingBar = findViewById(R.id.rating);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onClick(View view){
        if(view.getId() == R.id.btnOpenInstall){
            // The id check guards against other views, though only this button registers the
            // listener.
            openOrInstall(targetPackage);
        }
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {

        PackageManager manager = this.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, which picks the install label.
        Intent intent = manager.getLaunchIntentForPackage(targetPackage);
        if (intent == null) {
            openButton.setText(R.string.install_app);
        }
        else {
            openButton.setText(R.string.open);
        }
        openButton.setVisibility(View.VISIBLE);
        ratingBar.setRating(rating);
        // The cast truncates, so 3.5 stars stays below the threshold and only 4 or 5 open the
        // store.
        int ratingnum = (int) rating;
        if(ratingnum >= 4){
            Intent intentMarket = new Intent(Intent.ACTION_VIEW);
            intentMarket.setData(Uri.parse("market://details?id="+this.getPackageName()));
            try {
                startActivity(intentMarket);
            } catch (ActivityNotFoundException e) {
                // No app store on the device handles the link, so no store page opens.
            }
        }
    }

    public void openOrInstall(String packageName){
        PackageManager manager = this.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The flag is set only on the store intent; the launch intent from the package manager
            // is started as returned.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app store on the device handles the link, so no store page opens.
            }
        }
        else {
            startActivity(intent);
        }
    }
}
