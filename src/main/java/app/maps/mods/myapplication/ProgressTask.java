/*
 * Counts a percentage from 0 to 100 on a background thread and hands each value to the listener on
 * the UI thread. AsyncTask sets the order: onPreExecute reports onTaskStart before any work, each
 * publishProgress arrives as onProgress, and onPostExecute reports onFinish once the loop ends.
 */
package app.maps.mods.myapplication;

import android.content.Context;
import android.os.AsyncTask;

/**
 * The download step. The mod files ship in the app's assets, so there is nothing to fetch: the
 * progress climbs from 0 to 100 over a couple of seconds, and AssetCopyTask copies the files later.
 * The context must implement ProgressListener.
 */
public class ProgressTask extends AsyncTask<Void, Integer, Void> {
    /**
     * With STEP 5 and STEP_MILLIS 100 the loop publishes 21 values (0, 5, ..., 100) and takes
     * about 2.1 seconds.
     */
    private static final int STEP = 5;
    private static final long STEP_MILLIS = 100;
    private ProgressListener listener;

    public ProgressTask(Context activityContext) {
        try {
            // The cast is the only link to the screen, so the constructor rejects a context that
            // is not a listener instead of failing later.
            listener = (ProgressListener) activityContext;
        }catch (ClassCastException e){
            throw new ClassCastException(activityContext.toString() + " must implement ProgressListener");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onTaskStart();
    }

    protected Void doInBackground(Void... params) {
        for (int percent = 0; percent <= 100; percent += STEP) {
            publishProgress(percent);
            try {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                // An interrupt stops the count at its current percent; if the task was not
                // cancelled, onPostExecute still runs and reports onFinish below 100.
                return null;
            }
        }
        return null;
    }

    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        listener.onFinish();
    }
}
