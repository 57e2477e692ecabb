/*
 * Permission callback that, once the requested permissions are granted, has the shared application
 * instance load its images.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import com.nabinbhandari.android.permissions.PermissionHandler;

import ixsano.photoeditor.photomontage.ApplicationClass;

public final class PermissionGrantedCallback extends PermissionHandler {

    @Override
    public final void onGranted() {
        ApplicationClass.instance.loadImages();
    }
}
