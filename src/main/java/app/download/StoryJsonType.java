package app.download;

import app.reflect.TypeCapture;

import ixsano.photoeditor.photomontage.newmodels.StoryJsonModel;

/**
 * Access to type information for {@link StoryJsonModel}.
 */
public final class StoryJsonType extends TypeCapture<StoryJsonModel> {}
