/*
 * Runs the download step, with the button's tag holding its state. The tag starts as "download",
 * and a click then starts a ProgressTask with this activity as its listener. The ProgressListener
 * callbacks disable the button and show a percentage while the task runs, then onFinish flips the
 * tag to "install", so the next click opens InstallFileActivity with an interstitial or StartApp
 * ad. Every click first asks for storage permission.
 */
package app.maps.mods.myapplication;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.maps.mods.transformers.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class DownloadActivity extends AppCompatActivity implements View.OnClickListener, ProgressListener {

    private Button downloadButton;
    private ProgressBar progressBar;
    private TextView progressText;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        bindViews();
        loadAds();
    }

    public void loadAds(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // Load a fresh interstitial whenever the listener callback fires
        interstitial.setAdListener(new AdListener(){
            @Override public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });
    }

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write are requested, but checkStoragePermission tests only write, so write
     * access alone lets clicks through.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void bindViews(){
        progressBar = findViewById(R.id.progressDownload);
        progressText = findViewById(R.id.progressText);
        downloadButton = findViewById(R.id.btnDownload);
        // The tag, not the id, picks the action in onClick; onFinish later changes it to
        // "install".
        downloadButton.setTag("download");
        downloadButton.setOnClickListener(this);
    }

    private void requestStoragePermission(){
        if (checkStoragePermission() != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, PERMISSIONS,REQUEST_EXTERNAL_STORAGE);
        }
    }

    private int checkStoragePermission(){
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View v) {
        Log.i("[DEVLOG]","click");

        // requestPermissions returns before the user answers, so on a click without permission the
        // check below fails and nothing happens; the user must click again once access is granted.
        requestStoragePermission();
        if (checkStoragePermission() == PackageManager.PERMISSION_GRANTED){
            if(v.getId() == R.id.btnDownload){
                // The cast assumes the tag is a String, which holds because bindViews and onFinish
                // only ever set String tags.
                switch ((String) v.getTag()){
                    case "download":{
                        new ProgressTask(this).execute();
                        break;
                    }
                    case "install":{
                        Intent intent = new Intent(this, InstallFileActivity.class);
                        startActivity(intent);
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        }
                        else
                            StartAppAd.showAd(this);
                        break;
                    }
                }}
        }
    }

    @Override
    public void onTaskStart() {
        // Disabling the button stops a second task from starting while this one runs.
        downloadButton.setEnabled(false);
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
        // Re-enabling with the "install" tag turns the same button into the way forward to
        // InstallFileActivity.
        downloadButton.setTag("install");
        downloadButton.setText(R.string.install);
        downloadButton.setEnabled(true);
    }
}
