package ixsano.photoeditor.photomontage.model;

/**
 * Reply of the ads server's qureka-ad call (APIInterFace.getBtnAd). Nothing reads its fields.
 */
public class QurekaModel {
}
