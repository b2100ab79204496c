/*
 * Copies a folder tree from the app's assets onto the external storage root on a background
 * thread, keeping the same relative paths. doInBackground walks the tree from the folder named in
 * params[0], copying each file in 1 KB chunks and publishing a per-file percentage. The context
 * passed in must implement ProgressListener and gets onTaskStart, onProgress and then onFinish or
 * onError on the UI thread. The failed field carries any copy error from the background walk to
 * onPostExecute.
 */
package app.maps.mods.myapplication;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopyTask    extends AsyncTask<String, Integer, Void> {
    private int totalSize;
    private boolean failed;
    private ProgressListener listener;
    private Context context;
    /**
     * Fixed when the class loads; every target is this prefix plus the asset path, so
     * "download/a.txt" becomes the storage root followed by download/a.txt.
     */
    final static String basePath = Environment.getExternalStorageDirectory()+"/";

    public AssetCopyTask(Context activityContext) {
        try {
            // The cast happens here so a context lacking ProgressListener fails at construction
            // with a readable message, before any callback runs.
            listener = (ProgressListener) activityContext;
        }catch (ClassCastException e){
            throw new ClassCastException(activityContext.toString() + " must implement ProgressListener");
        }
        context = activityContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onTaskStart();
    }

    protected Void doInBackground(String... params) {
        copyAssetPath(params[0]);
        return null;
    }

    private void copyAssetPath(String path){
        AssetManager am = context.getAssets();

        try {
            String[] list = am.list(path);
            // An asset file lists no children, so an empty listing is treated as a file to copy.
            if (list.length == 0) {
                copyFile(path);
            } else {
                final String fullPath = basePath+path;
                File file = new File(fullPath);

                // Folders whose path starts with images, sounds or webkit are neither created nor
                // descended into, so nothing under them is copied.
                if(!file.exists() && !path.startsWith("images") && !path.startsWith("sounds") && !path.startsWith("webkit"))
                    file.mkdirs();

                for (int i = 0; i < list.length; ++i) {
                    String posfix = "";
                    // At the asset root the path is empty, so children are joined without a
                    // leading slash.
                    if (!path.equals("")) posfix = "/";
                    String item = path + posfix + list[i];
                    if(!path.startsWith("images") && !path.startsWith("sounds") && !path.startsWith("webkit"))
                        copyAssetPath(item);
                }
            }
        } catch (IOException e) {
        }
    }

    private void copyFile(String file) {
        AssetManager am = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = am.open(file);
            // available() is taken as the file size, so the percentage restarts for each file: a
            // 2048-byte file publishes 50 after the first 1024-byte read and 100 after the second.
            totalSize = in.available();
            // ".jpg" is dropped from the target name
            if(file.endsWith(".jpg")){
                out = new FileOutputStream(basePath+file.substring(0, file.length()-4));
            }
            else {
                out = new FileOutputStream(basePath + file);
            }

            byte[] buffer = new byte[1024];
            int read;
            long progress = 0;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
                progress += read;
                publishProgress((int) ((progress * 100) / totalSize));
            }
            in.close();
            out.flush();
            out.close();
        } catch(Exception e) {
            failed = true;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A file that could not be copied is reported instead of the finish.
        if (failed) {
            listener.onError();
        }
        else {
            listener.onFinish();
        }
    }
}
