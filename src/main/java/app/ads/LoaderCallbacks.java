package app.ads;

/**
 * What the rewarded loader reports back to its dialog.
 */
public interface LoaderCallbacks {
    /** The ad was closed: the dialog is left. */
    void onCancelled();

    /** The ad failed to load. */
    void showLoadFailure();

    /** The ad has loaded: the dialog gets ready to show it. */
    void startLoading();
}
