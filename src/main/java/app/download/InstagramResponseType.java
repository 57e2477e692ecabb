package app.download;

import app.reflect.TypeCapture;

import ixsano.photoeditor.photomontage.model.InstagramResponseModel;

/**
 * Access to type information for {@link InstagramResponseModel}.
 */
public final class InstagramResponseType extends TypeCapture<InstagramResponseModel> {}
