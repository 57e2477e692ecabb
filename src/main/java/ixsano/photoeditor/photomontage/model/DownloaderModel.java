package ixsano.photoeditor.photomontage.model;

/**
 * One queued Twitter download: the same record as the Instagram queue's PathModel (media URL, file
 * name and kind), under the name the Twitter fragment uses.
 */
public class DownloaderModel extends PathModel {
}
