/*
 * Holds the views of scan_qr, each found by id once in bind. barcodeView is the camera scanner
 * view of the journeyapps barcode library, and the other three views are plain Views used as the
 * torch, camera-switch and cancel controls.
 */
package com.pridalia.dps.mobile.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Holds the views of scan_qr: the camera scanner and its torch, camera-switch and cancel buttons. */
public final class ScanQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * torch, rotateCamera and btnCancel are typed only as View, so any view type can carry these ids
   * as long as it takes clicks.
   */
  @NonNull
  public final View torch;

  @NonNull
  public final View rotateCamera;

  @NonNull
  public final View btnCancel;

  private ScanQrBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView barcodeView, @NonNull View torch,
      @NonNull View rotateCamera, @NonNull View btnCancel) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.torch = torch;
    this.rotateCamera = rotateCamera;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller decides where the root goes and
    // supplies its layout parameters.
    return bind(inflater.inflate(R.layout.scan_qr, null, false));
  }

  @NonNull
  public static ScanQrBinding bind(@NonNull View rootView) {
    // The root of scan_qr must be a FrameLayout, or this cast throws ClassCastException.
    return new ScanQrBinding((FrameLayout) rootView, rootView.findViewById(R.id.barcode_view),
        rootView.findViewById(R.id.torch), rootView.findViewById(R.id.rotate_camera),
        rootView.findViewById(R.id.btn_cancel));
  }
}
