/*
 * Captures the same list type as StoriesReadType, used when StoryPrefs has Gson write the story
 * list.
 */
package facebook.story;

import java.util.List;

import app.reflect.TypeCapture;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

public final class StoriesWriteType extends TypeCapture<List<FaceBookStoryModel>> {

}
