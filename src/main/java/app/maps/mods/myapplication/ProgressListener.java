/*
 * Callbacks a screen implements to follow a background task: its start, percent updates, then
 * finish or error.
 */
package app.maps.mods.myapplication;

/**
 * Screen callbacks of ProgressTask and AssetCopyTask, called on the UI thread.
 */
public interface ProgressListener {
    void onTaskStart();

    void onProgress(int percent);

    void onFinish();

    /** Called instead of onFinish when the task could not do all its work. */
    default void onError() {
    }
}
