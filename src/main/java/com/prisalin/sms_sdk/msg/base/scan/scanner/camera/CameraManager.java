/*
 * Holds one android.hardware.Camera and its cached Camera.Parameters. openDriver opens the default
 * camera when needed and lets CameraConfigurationManager read its parameters once per manager. It
 * then applies the desired settings, falling back to the saved values and a second attempt if the
 * camera rejects them. flashHandlers and closeHandlers switch the torch by editing the cached
 * parameters and writing them back. closeDriver releases the camera so a later openDriver opens it
 * again.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.io.IOException;

/**
 * 管理Camera打开关闭
 * 调节Camera配置
 */
public final class CameraManager {

  private static final String TAG = CameraManager.class.getSimpleName();

  /**
   * Created once in the constructor and used for both reading and applying camera settings.
   */
  private final CameraConfigurationManager configManager;
  private Camera camera;
  /**
   * Never reset by closeDriver, so initFromCameraParameters runs only on the first openDriver for
   * this manager, even after close and reopen.
   */
  private boolean initialized;
  /**
   * Cache refreshed at the end of openDriver; the flash methods change it and write it back to the
   * camera.
   */
  private Camera.Parameters parameters;

  public CameraManager(Context context) {
    this.configManager = new CameraConfigurationManager(context);
  }

  /**
   * Opens the camera driver and initializes the hardware parameters.
   *
   * @throws IOException Indicates the camera driver failed to open.
   */
  public synchronized void openDriver() throws IOException {
    // If a camera is already open it is reused, so repeated calls do not open a second instance.
    Camera theCamera = camera;
    if (theCamera == null) {
      theCamera = Camera.open();
      if (theCamera == null) {
        // Camera.open() returns null when the device has no back-facing camera; that case is
        // reported as an IOException.
        throw new IOException();
      }
      camera = theCamera;
    }

    if (!initialized) {
      initialized = true;
      configManager.initFromCameraParameters(theCamera);
    }
    /*重新获取相机参数*/
    parameters = camera.getParameters();
    // Saves the current parameters as a string so they can be restored if applying the desired
    // configuration throws.
    String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily

    try {
      // The first attempt passes false; after a rejection the saved parameters are restored and
      // the call is retried with true.
      configManager.setDesiredCameraParameters(theCamera, false);
    } catch (RuntimeException re) {
      LogUtils.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
      LogUtils.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
      // Reset:
      if (parametersFlattened != null) {
        // Takes fresh parameters and overwrites them with the saved string to get back to the
        // state before the attempt. If nothing was saved, no reset or retry happens.
        parameters = camera.getParameters();
        parameters.unflatten(parametersFlattened);
        try {
          camera.setParameters(parameters);
          configManager.setDesiredCameraParameters(theCamera, true);
        } catch (RuntimeException re2) {
          // Give up
          LogUtils.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
        }
      }
    }
    // Re-reads the parameters whichever path ran, so the cache matches what the camera actually
    // holds.
    parameters = camera.getParameters();

  }

  public synchronized boolean isOpen() {
    return camera != null;
  }

  /**
   * Not synchronized, and returns null while the driver is closed.
   */
  public Camera getCamera() {
    return camera;
  }

  /**
   * Closes the camera driver if still in use.
   */
  public synchronized void closeDriver() {
    if (camera != null) {
      camera.release();
      // Nulling the field makes isOpen false and lets the next openDriver open a new camera.
      camera = null;
    }
  }

  /**
   * 切换闪光灯开关
   */
  public void flashHandlers() {
    // Without an open camera, the method only shows a toast asking the user to open the scan frame
    // and changes nothing.
    if (this.camera == null) {
      UIUtils.showToastSafe("请打开扫描框");
      return;
    }
    if (this.camera == null) {
      try {
        this.camera = Camera.open();
        if (this.camera == null) {
          return;
        }
      } catch (Exception e) {
        return;
      }
    }
    // Fills the cache if openDriver has not done so yet.
    if (parameters == null)
      this.parameters = camera.getParameters();
    // Toggles the flash: OFF becomes TORCH, and a failure there shows an "unsupported" toast.
    // TORCH becomes OFF, and any other mode, such as auto, is left alone.
    if (this.parameters != null &&
        Camera.Parameters.FLASH_MODE_OFF.equals(this.parameters.getFlashMode())) {
      try {
        this.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        this.camera.setParameters(this.parameters);
      } catch (Exception e) {
        UIUtils.showToastSafe("您的设备暂不支持闪光灯");
        e.printStackTrace();
        return;
      }


    } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(this.parameters.getFlashMode())) {

      this.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      this.camera.setParameters(this.parameters);
    }

  }

  /**
   * 关闭闪光灯
   */
  public void closeHandlers() {
    // Reads the cached parameters without fetching them, so openDriver must have run first. Only
    // torch mode is switched off.
    if (Camera.Parameters.FLASH_MODE_TORCH.equals(this.parameters.getFlashMode())) {
      this.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      this.camera.setParameters(this.parameters);
    }
  }

  /**
   * Gets the camera resolution.
   *
   * @return the camera resolution
   */
  public Point getCameraResolution() {
    return configManager.getCameraResolution();
  }

}
