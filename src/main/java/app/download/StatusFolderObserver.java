package app.download;

// Watches the WhatsApp status folder and reloads the list when a file is moved into it.
public final class StatusFolderObserver extends android.os.FileObserver {

    public final WhatsAppStatusListFragment owner;

    public StatusFolderObserver(WhatsAppStatusListFragment owner) {
        // Events arrive on the observer's own thread, and only after startWatching is called.
        super(android.os.Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String path) {
        // path is the file name relative to the watched folder. A file not yet listed reloads the
        // list once, on the main thread, where the adapter reads the list.
        if (event == android.os.FileObserver.MOVED_TO) {
            boolean listed = false;
            for (int i = 0; i < owner.statuses.size(); i++) {
                if (owner.statuses.get(i).getPath().contains(path)) {
                    listed = true;
                }
            }
            if (!listed) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(owner::loadStatuses);
            }
        }
    }
}
