package ixsano.photoeditor.photomontage.dpcreater;

import app.permission.PermissionGrantHandler;

import ixsano.photoeditor.photomontage.ApplicationClass;

/**
 * Reloads the app's image list when storage permissions are granted.
 */
public final class PermissionGrantedCallback extends PermissionGrantHandler {

    @Override
    public final void onGranted() {
        ApplicationClass.instance.loadImages();
    }
}
