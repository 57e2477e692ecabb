/*
 * Captures the generic List of FaceBookStoryModel type so StoryPrefs can have Gson read the saved
 * story list.
 */
package facebook.story;

import java.util.List;

import app.reflect.TypeCapture;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

public final class StoriesReadType extends TypeCapture<List<FaceBookStoryModel>> {

}
