/*
 * Runs the install step: a click while the button's tag is "install" starts an AssetCopyTask that
 * copies the "download" asset folder to external storage, and this activity receives its
 * ProgressListener callbacks. onFinish switches the tag to "next" and shows a success toast, after
 * which a click opens StarsActivity with an ad and reloads the banner. onError keeps the tag so
 * the copy can be retried.
 */
package app.maps.mods.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.maps.mods.transformers.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InstallFileActivity extends AppCompatActivity implements View.OnClickListener, ProgressListener {

    private ProgressBar progressBar;
    private TextView progressText;
    private Button installButton;
    InterstitialAd interstitial;
    /**
     * Kept as a field so the "next" click can request a new banner.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_file);
        bindViews();
        loadAds();
    }

    public void loadAds(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
    }

    private void bindViews(){
        progressBar = findViewById(R.id.progressDownload);
        progressText = findViewById(R.id.progressText);
        installButton = findViewById(R.id.btnInstallation);
        installButton.setOnClickListener(this);
        // The tag decides what onClick does; it moves only between "install" and "next", set here
        // and in onFinish.
        installButton.setTag("install");
    };

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.btnInstallation){
            switch ((String) v.getTag()){
                case "install":{
                    // This activity implements ProgressListener, which the task's constructor
                    // requires or it throws ClassCastException; the argument "download" becomes
                    // params[0], the asset folder to copy.
                    AssetCopyTask assetCopyTask = new AssetCopyTask(this);
                    assetCopyTask.execute("download");
                    Log.e("[INSTALL]","installing...");
                    break;
                }
                case "next":{
                    Intent intent = new Intent(this, StarsActivity.class);
                    startActivity(intent);
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                    else
                        StartAppAd.showAd(this);
                    // A fresh banner request is made while StarsActivity opens on top.
                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest2);
                }
            }
        }
    }

    @Override
    public void onTaskStart() {
        // The button is disabled so a second copy cannot start until onFinish or onError enables
        // it again.
        installButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("0%");
    }

    @Override
    public void onProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent+"%");
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(View.INVISIBLE);
        progressText.setVisibility(View.INVISIBLE);
        // With the tag set to "next", the button's final label is the next string set below.
        installButton.setTag("next");
        installButton.setText(R.string.install);
        installButton.setEnabled(true);
        installButton.setText(R.string.next);
        Toast.makeText(this,getResources().getString(R.string.successfully_installed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError() {
        // The tag stays "install", so the next click tries the copy again.
        progressBar.setVisibility(View.INVISIBLE);
        progressText.setVisibility(View.INVISIBLE);
        installButton.setEnabled(true);
        Toast.makeText(this,getResources().getString(R.string.install_failed), Toast.LENGTH_LONG).show();
    }
}
