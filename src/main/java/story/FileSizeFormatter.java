package story;

import android.content.Context;
import android.text.format.Formatter;

import java.util.concurrent.Callable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import facebook.story.FacebookSession;
import ixsano.photoeditor.photomontage.ApplicationClass;

/**
 * Formats media sizes for the SD/HD download dialog, and fetches the Facebook post page whose
 * source holds the media links.
 */
public final class FileSizeFormatter {
    public final Context context;

    public FileSizeFormatter(Context context) {
        this.context = context;
    }

    /** Content-Length as "1.23 MB"; -1 (no Content-Length) gives "Unknown". */
    public final String format(int bytes) {
        if (bytes < 0) {
            return "Unknown";
        }
        return Formatter.formatFileSize(context, bytes);
    }

    /** GETs the post page with the saved Facebook cookie and the session's browser user agent. */
    public final class DocumentFetchTask implements Callable<Document> {
        public final String url;

        public DocumentFetchTask(String url) {
            this.url = url;
        }

        @Override
        public final Document call() throws Exception {
            return Jsoup.connect(url)
                    .userAgent(new FacebookSession(context).userAgent)
                    .header("cookie", ApplicationClass.getCookie())
                    .maxBodySize(0)
                    .get();
        }
    }
}
