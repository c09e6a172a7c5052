/*
 * Registers the given file with the media scanner through its own connection: the constructor
 * connects, the connected callback asks for a scan of the file's absolute path, and the completion
 * callback disconnects before passing the path and uri on to the listener, if there is one.
 */
package mobi.ixtevan.raylibrary.Download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Tells the media scanner about one downloaded file, so galleries and file pickers list it. The
 * scan starts on construction; the listener, when given, hears when it is done.
 */
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private final File file;
    private final MediaScannerConnection.OnScanCompletedListener listener;

    public SingleMediaScanner(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        this.file = file;
        this.listener = listener;
        // The connection holds the application context rather than the given one, so a scan that
        // is still running does not keep a passed activity alive.
        this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The connection disconnects before the listener is told, so each scanner makes exactly
        // one scan and cannot be reused.
        connection.disconnect();
        if (listener != null)
            listener.onScanCompleted(path, uri);
    }
}
