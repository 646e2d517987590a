/*
 * Replaces the zxing camera wrapper (thirdparty.zxing.camera.CameraManager) that
 * widget/component/zxing/ViewfinderView holds.
 * Plain stand-in: the camera; no member of it is called.
 */
package com.brarotix.handlearning.thirdparty.zxing.camera;

/**
 * Empty here; zxing's version opens the camera.
 */
public class CameraManager {
}
